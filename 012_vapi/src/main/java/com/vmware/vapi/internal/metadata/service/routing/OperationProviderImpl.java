/*
 * Answers operation-list and operation-lookup requests by delegating to a DataSource fixed at
 * construction. Each method hands the source's answer to the AsyncContext as its result. When the
 * source throws DataNotFound for an unknown id, the method logs the exception and reports its
 * messages through the context as a NotFound error instead of throwing it to the caller.
 */
package com.vmware.vapi.internal.metadata.service.routing;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.internal.metadata.service.LoggingUtil;
import com.vmware.vapi.metadata.routing.OperationInfo;
import com.vmware.vapi.metadata.routing.service.OperationProvider;
import com.vmware.vapi.metadata.service.DataNotFound;
import com.vmware.vapi.metadata.service.routing.DataSource;
import com.vmware.vapi.std.errors.NotFound;

import java.util.List;

import org.apache.commons.lang.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of the OperationProvider.
 */
public final class OperationProviderImpl implements OperationProvider {

    private static final Logger logger = LoggerFactory.getLogger(OperationProviderImpl.class);

    /**
     * DataProvider used to retrieve routing requirements for operations.
     */
    private final DataSource dataProvider;

    /**
     * Constructor.
     *
     * @param dataProvider
     *            A DataProvider
     */
    public OperationProviderImpl(final DataSource dataProvider) {
        // Null is rejected up front, so list and get can use the data source without further
        // checks.
        Validate.notNull(dataProvider);
        this.dataProvider = dataProvider;
    }

    @Override
    public void list(final String serviceId,
            final AsyncContext<List<String>> asyncContext) {
        try {
            asyncContext.setResult(this.dataProvider
                    .listOperations(serviceId));
        } catch (DataNotFound e) {
            LoggingUtil.logException(logger, "List: data not found", e);
            asyncContext.setError(new NotFound(e.getExceptionMessages(), null));
        }
    }

    @Override
    public void get(final String serviceId, final String operationId,
            final AsyncContext<OperationInfo> asyncContext) {
        try {
            // Either the service id or the operation id may be unknown; a DataNotFound for either
            // one becomes the same NotFound error.
            asyncContext.setResult(this.dataProvider.getOperationInfo(serviceId,
                    operationId));
        } catch (DataNotFound e) {
            LoggingUtil.logException(logger, "Get: data not found", e);
            asyncContext.setError(new NotFound(e.getExceptionMessages(), null));
        }
    }
}
