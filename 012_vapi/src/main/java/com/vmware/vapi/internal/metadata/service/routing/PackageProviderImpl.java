/*
 * Serves package routing metadata by delegating to a DataSource given at construction: list
 * returns the identifiers of type PACKAGE, and get returns the info for one package. When the
 * source answers a lookup with DataNotFound, the exception is logged and its messages are set on
 * the AsyncContext as a NotFound error.
 */
package com.vmware.vapi.internal.metadata.service.routing;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.internal.metadata.service.LoggingUtil;
import com.vmware.vapi.metadata.routing.PackageInfo;
import com.vmware.vapi.metadata.routing.PackageProvider;
import com.vmware.vapi.metadata.service.DataNotFound;
import com.vmware.vapi.metadata.service.routing.DataSource;
import com.vmware.vapi.std.errors.NotFound;

import java.util.List;

import org.apache.commons.lang.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of the PackageProvider.
 */
public final class PackageProviderImpl implements PackageProvider {

    private static final Logger logger = LoggerFactory.getLogger(PackageProviderImpl.class);

    /** The DataProvider used to retrieve information about packages */
    private final DataSource dataProvider;

    /**
     * Constructor.
     *
     * @param dataProvider
     *            A DataProvider
     */
    public PackageProviderImpl(final DataSource dataProvider) {
        // Rejecting null here keeps list and get from ever running against a missing source.
        Validate.notNull(dataProvider);
        this.dataProvider = dataProvider;
    }

    @Override
    public void list(final AsyncContext<List<String>> asyncContext) {
        // Listing catches nothing, so any exception from the data source goes to the caller
        // instead of being set on the context.
        asyncContext.setResult(this.dataProvider
                .listIdentifiers(DataSource.DataType.PACKAGE));
    }

    @Override
    public void get(final String packageId,
            final AsyncContext<PackageInfo> asyncContext) {
        try {
            asyncContext.setResult(this.dataProvider
                    .getPackageInfo(packageId));
        } catch (DataNotFound e) {
            LoggingUtil.logException(logger, "Get: data not found", e);
            asyncContext.setError(new NotFound(e.getExceptionMessages(), null));
        }
    }
}
