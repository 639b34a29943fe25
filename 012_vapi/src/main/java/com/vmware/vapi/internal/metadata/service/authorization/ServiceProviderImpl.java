/*
 * Serves the service catalogue from the injected DataSource. list returns every identifier of type
 * SERVICE, and get returns the details for one service id. Results and errors both go to the
 * AsyncContext, and a missing service becomes a NotFound error whose messages come from the
 * DataNotFound.
 */
package com.vmware.vapi.internal.metadata.service.authorization;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.internal.metadata.service.LoggingUtil;
import com.vmware.vapi.metadata.privilege.ServiceInfo;
import com.vmware.vapi.metadata.privilege.ServiceProvider;
import com.vmware.vapi.metadata.service.DataNotFound;
import com.vmware.vapi.metadata.service.authorization.DataSource;
import com.vmware.vapi.std.errors.NotFound;

import java.util.List;

import org.apache.commons.lang.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ServiceProviderImpl implements ServiceProvider {
    private static final Logger logger = LoggerFactory.getLogger(ServiceProviderImpl.class);

    private final DataSource dataProvider;

    public ServiceProviderImpl(DataSource dataProvider) {
        // A null source fails here with IllegalArgumentException instead of on the first request.
        Validate.notNull(dataProvider);
        this.dataProvider = dataProvider;
    }

    @Override
    public void list(AsyncContext<List<String>> asyncContext) {
        // This is the same listIdentifiers call the package provider uses, with only the DataType
        // changed.
        asyncContext.setResult(dataProvider.listIdentifiers(DataSource.DataType.SERVICE));
    }

    @Override
    public void get(String serviceId, AsyncContext<ServiceInfo> asyncContext) {
        try {
            asyncContext.setResult(dataProvider.getServiceInfo(serviceId));
        } catch (DataNotFound e) {
            LoggingUtil.logException(logger, "Get: data not found", e);
            // The exception is logged first, then reported as NotFound with null error data.
            asyncContext.setError(new NotFound(e.getExceptionMessages(), null));
        }
    }
}
