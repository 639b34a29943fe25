/*
 * Answers requests to list a service's operations or get one of them by delegating to a DataSource
 * and delivering the answer through the AsyncContext. Both calls catch DataNotFound, which the
 * data source raises for an unknown service or operation. They log it and report a NotFound error
 * built from its messages instead of throwing.
 */
package com.vmware.vapi.internal.metadata.service.authentication;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.internal.metadata.service.LoggingUtil;
import com.vmware.vapi.internal.util.Validate;
import com.vmware.vapi.metadata.authentication.OperationInfo;
import com.vmware.vapi.metadata.authentication.service.OperationProvider;
import com.vmware.vapi.metadata.service.DataNotFound;
import com.vmware.vapi.metadata.service.authentication.DataSource;
import com.vmware.vapi.std.errors.NotFound;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Authentication operation service implementation
 */
public final class OperationProviderImpl implements OperationProvider {

    private static final Logger logger = LoggerFactory.getLogger(OperationProviderImpl.class);

    private final DataSource dataProvider;

    /**
     * Create a new OperationProvider implementation
     *
     * @param dataProvider data source
     */
    public OperationProviderImpl(final DataSource dataProvider) {
        // The data source is required here, because both requests are delegated to it.
        Validate.notNull(dataProvider);
        this.dataProvider = dataProvider;
    }

    @Override
    public void list(final String serviceId, final AsyncContext<List<String>> asyncContext) {
        try {
            // An unknown service id ends up as a NotFound error on the context, not as an empty
            // list.
            asyncContext.setResult(dataProvider.listOperations(serviceId));
        } catch (DataNotFound e) {
            LoggingUtil.logException(logger, "List: data not found", e);
            asyncContext.setError(new NotFound(e.getExceptionMessages(), null));
        }

    }

    @Override
    public void get(final String serviceId, final String operationId,
                    final AsyncContext<OperationInfo> asyncContext) {
        try {
            // This fails when either the service or the operation within it is missing, and both
            // cases take the same NotFound path.
            asyncContext.setResult(dataProvider.getOperationInfo(serviceId, operationId));
        } catch (DataNotFound e) {
            LoggingUtil.logException(logger, "Get: data not found", e);
            asyncContext.setError(new NotFound(e.getExceptionMessages(), null));
        }
    }
}
