package com.vmware.vapi.router.aggregator;

import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.router.common.Location;
import com.vmware.vapi.router.common.errors.RouterInternalError;
import com.vmware.vapi.router.metadata.VapiRequest;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Required;

/**
 * The {@code LocalApiProvider} class is an implementation of {@link ApiProvider} interface that
 * represents the local provider.
 *
 */
public class LocalApiProvider implements ApiProvider {

    private final Map<Location, ApiProvider> providers;
    @Autowired
    private AsyncHandleListener asyncHandleListener;

    /**
     * Construct an instance of {@code LocalApiProvider}
     *
     * @param providers default providers
     */
    public LocalApiProvider(Map<Location, ApiProvider> providers) {
        this.providers = providers;
    }

    /**
     * Invoke the operation on the local provider.
     *
     * @param serviceId service ID
     * @param operationId operation ID
     * @param input operation input
     * @param ctx execution context
     * @param asyncHandle async handler
     */
    @Override
    public void invoke(String serviceId,
                       String operationId,
                       DataValue input,
                       ExecutionContext ctx,
                       AsyncHandle<MethodResult> asyncHandle) {
        // A missing LOCAL entry is thrown synchronously to the caller instead of being reported
        // through the async handle.
        ApiProvider localProvider = providers.get(Location.LOCAL);
        if (localProvider == null) {
            throw new RouterInternalError("LOCAL provider is not defined");
        }
        VapiRequest vapiRequest = new VapiRequest(serviceId, operationId, input, ctx, asyncHandle);
        // The caller's handle is reached only through the listener. The proxy tags every callback
        // with Location.LOCAL before the listener sees it.
        AsyncHandleProxy asyncHandleProxy = new AsyncHandleProxy(Location.LOCAL, vapiRequest, asyncHandleListener);
        localProvider.invoke(serviceId, operationId, input, ctx, asyncHandleProxy);
    }

    /**
     * The listener can be set either by field autowiring or by this setter. Either way it must be
     * present before invoke, or the proxy has nothing to forward to.
     */
    @Required
    public void setAsyncHandleListener(AsyncHandleListener asyncHandleListener) {
        this.asyncHandleListener = asyncHandleListener;
    }
}
