/*
 * Answers the list and get requests for the operations of a service by asking the injected
 * DataSource and completing the given AsyncContext. A successful lookup sets the data as the
 * result. A DataNotFound from the source is logged through LoggingUtil and turned into a NotFound
 * error on the context, so callers see it through the context and not as an exception.
 */
package com.vmware.vapi.internal.metadata.service.authorization;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.internal.metadata.service.LoggingUtil;
import com.vmware.vapi.metadata.privilege.OperationInfo;
import com.vmware.vapi.metadata.privilege.service.OperationProvider;
import com.vmware.vapi.metadata.service.DataNotFound;
import com.vmware.vapi.metadata.service.authorization.DataSource;
import com.vmware.vapi.std.errors.NotFound;

import java.util.List;

import org.apache.commons.lang.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class OperationProviderImpl implements OperationProvider {
    private static final Logger logger = LoggerFactory.getLogger(OperationProviderImpl.class);

    /**
     * Set once in the constructor and never reassigned, so every request reads the same source.
     */
    private final DataSource dataProvider;

    public OperationProviderImpl(DataSource dataProvider) {
        // Validate.notNull throws IllegalArgumentException for a null source, so the methods below
        // need no null check of their own.
        Validate.notNull(dataProvider);
        this.dataProvider = dataProvider;
    }

    @Override
    public void list(String serviceId,
        AsyncContext<List<String>> asyncContext) {
        try {
            // The operation list is scoped by serviceId, so an unknown service surfaces as
            // DataNotFound.
            asyncContext.setResult(dataProvider.listOperations(serviceId));
        } catch (DataNotFound e) {
            LoggingUtil.logException(logger, "List: data not found", e);
            // The messages of the DataNotFound become the NotFound messages, and the error data
            // argument is left null.
            asyncContext.setError(new NotFound(e.getExceptionMessages(), null));
        }
    }

    @Override
    public void get(String serviceId, String operationId,
        AsyncContext<OperationInfo> asyncContext) {
        try {
            asyncContext.setResult(dataProvider.getOperationInfo(serviceId, operationId));
        } catch (DataNotFound e) {
            LoggingUtil.logException(logger, "Get: data not found", e);
            asyncContext.setError(new NotFound(e.getExceptionMessages(), null));
        }
    }
}
