/*
 * Answers metamodel service queries from a shared DataSource. The list call gives the identifiers
 * of type SERVICE, and the get call gives one service's info. Both use the merge rule taken from
 * the current invocation context.
 */
package com.vmware.vapi.internal.metadata.service.metamodel;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.internal.metadata.service.LoggingUtil;
import com.vmware.vapi.internal.metadata.service.MergeRule;
import com.vmware.vapi.metadata.metamodel.ServiceInfo;
import com.vmware.vapi.metadata.metamodel.ServiceProvider;
import com.vmware.vapi.metadata.service.DataNotFound;
import com.vmware.vapi.metadata.service.metamodel.DataSource;
import com.vmware.vapi.std.errors.NotFound;

import java.util.List;

import org.apache.commons.lang.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of the metamodel ServiceProvider
 */
public final class ServiceProviderImpl implements ServiceProvider {

    private static final Logger logger = LoggerFactory.getLogger(ServiceProviderImpl.class);
    private final DataSource dataProvider;

    public ServiceProviderImpl(DataSource dataProvider) {
        // A null source is refused here rather than failing on the first request.
        Validate.notNull(dataProvider);
        this.dataProvider = dataProvider;
    }

    @Override
    public void list(AsyncContext<List<String>> asyncContext) {
        // The merge rule comes from this call's invocation context, so the same source can yield
        // different lists per caller.
        asyncContext.setResult(dataProvider.listIdentifiers(DataSource.DataType.SERVICE,
                                                            MergeRule.getMergeRule(asyncContext.getInvocationContext())));
    }

    @Override
    public void get(String serviceId, AsyncContext<ServiceInfo> asyncContext) {
        // A missing service ends as a NotFound error set on the context; the call itself returns
        // normally.
        try {
            asyncContext.setResult(dataProvider.getServiceInfo(serviceId,
                                                               MergeRule.getMergeRule(asyncContext.getInvocationContext())));
        } catch (DataNotFound e) {
            // The exception is logged before it is converted, because the caller only receives the
            // NotFound error.
            LoggingUtil.logException(logger, "Get: data not found", e);
            asyncContext.setError(new NotFound(e.getExceptionMessages(), null));
        }

    }

}
