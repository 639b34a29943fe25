/*
 * Serves service routing metadata on top of a DataSource given at construction: list returns the
 * identifiers of type SERVICE, and get returns the ServiceInfo for one id. When the source raises
 * DataNotFound for an unknown id, get logs the exception and passes its messages back through the
 * AsyncContext as a NotFound error.
 */
package com.vmware.vapi.internal.metadata.service.routing;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.internal.metadata.service.LoggingUtil;
import com.vmware.vapi.metadata.routing.ServiceInfo;
import com.vmware.vapi.metadata.routing.ServiceProvider;
import com.vmware.vapi.metadata.service.DataNotFound;
import com.vmware.vapi.metadata.service.routing.DataSource;
import com.vmware.vapi.std.errors.NotFound;

import java.util.List;

import org.apache.commons.lang.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of the ServiceProvider.
 */
public final class ServiceProviderImpl implements ServiceProvider {

    private static final Logger logger = LoggerFactory.getLogger(ServiceProviderImpl.class);

    /**
     * DataProvider used to retrieve information about services.
     */
    private final DataSource dataProvider;

    /**
     * Constructor.
     *
     * @param dataProvider
     *            A DataProvider
     */
    public ServiceProviderImpl(final DataSource dataProvider) {
        // Rejecting null early keeps list and get free of null checks.
        Validate.notNull(dataProvider);
        this.dataProvider = dataProvider;
    }

    @Override
    public void list(final AsyncContext<List<String>> asyncContext) {
        // Exceptions from listing are not caught, so they reach the caller directly rather than
        // arriving on the context as an error.
        asyncContext.setResult(this.dataProvider
                .listIdentifiers(DataSource.DataType.SERVICE));
    }

    @Override
    public void get(final String serviceId,
            final AsyncContext<ServiceInfo> asyncContext) {
        try {
            asyncContext.setResult(this.dataProvider
                    .getServiceInfo(serviceId));
        } catch (DataNotFound e) {
            LoggingUtil.logException(logger, "Get: data not found", e);
            asyncContext.setError(new NotFound(e.getExceptionMessages(), null));
        }
    }
}
