/*
 * Serves authentication service metadata through the async binding API by delegating to a
 * DataSource. list returns the identifiers stored under the SERVICE data type, and get looks up
 * one service by id. A DataNotFound from the source is logged and reported to the caller as a
 * standard NotFound error on the AsyncContext instead of being thrown.
 */
package com.vmware.vapi.internal.metadata.service.authentication;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.internal.metadata.service.LoggingUtil;
import com.vmware.vapi.metadata.authentication.ServiceInfo;
import com.vmware.vapi.metadata.authentication.ServiceProvider;
import com.vmware.vapi.metadata.service.DataNotFound;
import com.vmware.vapi.metadata.service.authentication.DataSource;
import com.vmware.vapi.std.errors.NotFound;

import java.util.List;

import org.apache.commons.lang.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements API methods that access authentication data.
 *
 */
public final class ServiceProviderImpl implements ServiceProvider {

    private static final Logger logger =
            LoggerFactory.getLogger(ServiceProviderImpl.class);

    /**
     * Required: the constructor rejects null with Validate.notNull.
     */
    private final DataSource dataProvider;

    public ServiceProviderImpl(DataSource dataProvider) {
        Validate.notNull(dataProvider);
        this.dataProvider = dataProvider;
    }

    @Override
    public void list(AsyncContext<List<String>> asyncContext) {
        asyncContext.setResult(
                dataProvider.listIdentifiers(DataSource.DataType.SERVICE));
    }

    @Override
    public void get(String serviceId, AsyncContext<ServiceInfo> asyncContext) {
        try {
            // The result is set only if getServiceInfo returns, so an unknown id completes the
            // context with an error instead of a result.
            asyncContext.setResult(dataProvider.getServiceInfo(serviceId));
        } catch (DataNotFound e) {
            LoggingUtil.logException(
                    logger, "Get: data not found", e);
            asyncContext.setError(new NotFound(e.getExceptionMessages(), null));
        }
    }
}
