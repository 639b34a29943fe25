/*
 * Serves operation requests from a metamodel DataSource. list returns the operation identifiers of
 * a service, and get returns the info of one operation in it. Both calls derive a merge rule from
 * the invocation context and pass it to the source. A DataNotFound is logged and reported as a
 * NotFound error on the async context instead of being thrown.
 */
package com.vmware.vapi.internal.metadata.service.metamodel;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.internal.metadata.service.LoggingUtil;
import com.vmware.vapi.internal.metadata.service.MergeRule;
import com.vmware.vapi.internal.util.Validate;
import com.vmware.vapi.metadata.metamodel.OperationInfo;
import com.vmware.vapi.metadata.metamodel.service.OperationProvider;
import com.vmware.vapi.metadata.service.DataNotFound;
import com.vmware.vapi.metadata.service.metamodel.DataSource;
import com.vmware.vapi.std.errors.NotFound;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of the {@link OperationProvider} interface
 */
public final class OperationProviderImpl implements OperationProvider {
    private static final Logger logger = LoggerFactory.getLogger(OperationProviderImpl.class);

    /**
     * Set once in the constructor, which rejects null.
     */
    private final DataSource dataProvider;

    /**
     * Constructor
     *
     * @param dataProvider Metamodel model data source
     */
    public OperationProviderImpl(DataSource dataProvider) {
        Validate.notNull(dataProvider);
        this.dataProvider = dataProvider;
    }

    @Override
    public void list(String serviceId, AsyncContext<List<String>> asyncContext) {
        try {
            // When the source raises DataNotFound for the service, the caller gets NotFound, not
            // an empty list.
            asyncContext.setResult(dataProvider.listOperations(serviceId,
                                                               MergeRule.getMergeRule(asyncContext.getInvocationContext())));
        } catch (DataNotFound e) {
            LoggingUtil.logException(logger, "List: data not found", e);
            asyncContext.setError(new NotFound(e.getExceptionMessages(), null));
        }
    }

    @Override
    public void get(String serviceId, String operationId, AsyncContext<OperationInfo> asyncContext) {
        try {
            // Both identifiers go to the source together, so the operation is looked up within
            // that service only.
            asyncContext.setResult(dataProvider.getOperationInfo(serviceId, operationId,
                                                                 MergeRule.getMergeRule(asyncContext.getInvocationContext())));
        } catch (DataNotFound e) {
            // Logged before the error is set, and no result is set on this path.
            LoggingUtil.logException(logger, "Get: data not found", e);
            asyncContext.setError(new NotFound(e.getExceptionMessages(), null));
        }
    }
}
