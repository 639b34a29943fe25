/*
 * Answers package list and get requests by delegating to a DataSource and reporting the answer
 * through the AsyncContext. get turns a DataNotFound for an unknown package id into a logged
 * NotFound error on the context. list does not catch DataNotFound.
 */
package com.vmware.vapi.internal.metadata.service.authentication;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.internal.metadata.service.LoggingUtil;
import com.vmware.vapi.internal.util.Validate;
import com.vmware.vapi.metadata.authentication.PackageInfo;
import com.vmware.vapi.metadata.authentication.PackageProvider;
import com.vmware.vapi.metadata.service.DataNotFound;
import com.vmware.vapi.metadata.service.authentication.DataSource;
import com.vmware.vapi.std.errors.NotFound;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of the authentication PackageProvider
 *
 */
public final class PackageProviderImpl implements PackageProvider {

    private static final Logger logger = LoggerFactory.getLogger(PackageProviderImpl.class);

    private final DataSource dataProvider;

    /**
     * Create a new PackageProviderImpl
     *
     * @param dataProvider data provider
     */
    public PackageProviderImpl(final DataSource dataProvider) {
        // The data source is required here, because both requests are delegated to it.
        Validate.notNull(dataProvider);
        this.dataProvider = dataProvider;
    }
    
    @Override
    public void list(final AsyncContext<List<String>> asyncContext) {
        // Only identifiers of the PACKAGE type are requested, and the list is handed to the
        // context exactly as the data source returns it.
        asyncContext.setResult(dataProvider.listIdentifiers(DataSource.DataType.PACKAGE));
    }

    @Override
    public void get(final String packageId, final AsyncContext<PackageInfo> asyncContext) {
        try {
            // setResult is reached only when the package exists; otherwise DataNotFound is caught
            // below and its messages are passed on in the NotFound error.
            asyncContext.setResult(dataProvider.getPackageInfo(packageId));
        } catch (DataNotFound e) {
            LoggingUtil.logException(logger, "Get: data not found", e);
            asyncContext.setError(new NotFound(e.getExceptionMessages(), null));
        }
    }
}
