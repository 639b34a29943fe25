package com.vmware.vapi.router.aggregator;

import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.router.broadcast.BroadcastAlarm;
import com.vmware.vapi.router.broadcast.BroadcastAsyncHandleListener;
import com.vmware.vapi.router.broadcast.BroadcastMethodResultHandler;
import com.vmware.vapi.router.common.Location;
import com.vmware.vapi.router.common.Logger;
import com.vmware.vapi.router.diagnostics.RouterDiagnosticLogger;
import com.vmware.vapi.router.metadata.VapiRequest;

import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Required;

/**
 * This class implements a broadcast operation invocation.
 *
 */
public class BroadcastApiProvider implements ApiProvider {
    private final Logger logger = Logger.get(BroadcastApiProvider.class);

    private final Map<Location, ApiProvider> providers;
    private final Integer timeout;

    private ScheduledExecutorService executorService;
    private RouterDiagnosticLogger diagnosticLogger;

    /**
     * Construct an instance of {@code BroadcastApiProvider}
     *
     * @param providers default providers
     * @param timeout broadcast timeout in seconds
     */
    public BroadcastApiProvider(Map<Location, ApiProvider> providers, Integer timeout) {
        this.providers = providers;
        this.timeout = timeout;
    }

    /**
     * Invoke the same operation on all providers known to this BroadcastApiProvider.
     * <p> A {@link BroadcastAlarm} is scheduled to fire after the broadcast timeout.
     */
    @Override
    public void invoke(String serviceId,
                       String operationId,
                       DataValue input,
                       ExecutionContext ctx,
                       AsyncHandle<MethodResult> asyncHandle) {
        // Initialize the broadcast method result handler which collects the results
        // of all providers
        BroadcastMethodResultHandler methdoResultHandler = new BroadcastMethodResultHandler(providers.size());
        // The result handler is created with providers.size(), the number of replies this
        // broadcast starts. The same listener instance is shared by every provider's proxy.
        BroadcastAsyncHandleListener broadcastAsyncHandleListener = new BroadcastAsyncHandleListener(methdoResultHandler);
        VapiRequest vapiRequest = new VapiRequest(serviceId, operationId, input, ctx, asyncHandle);

        // Schedule an alarm that fires once the broadcast timeout interval has elapsed
        executorService.schedule(new BroadcastAlarm(methdoResultHandler, asyncHandle),
                                 getTimeoutInMillis(),
                                 TimeUnit.MILLISECONDS);
        broadcast(vapiRequest, broadcastAsyncHandleListener, providers);
    }

    /**
     * Invoke the same operation on all given providers.
     */
    void broadcast(VapiRequest vapiRequest,
                   AsyncHandleListener asyncHandleListener,
                   Map<Location, ApiProvider> providers) {
        String serviceId = vapiRequest.getServiceId();
        String operationId = vapiRequest.getOperationId();
        DataValue input = vapiRequest.getInput();
        ExecutionContext ctx = vapiRequest.getContext();
        // Providers are invoked one after another on the calling thread, in map iteration order.
        // An exception thrown from one provider's invoke stops the loop, and the providers after
        // it are not called.
        for (Map.Entry<Location, ApiProvider> entry : providers.entrySet()) {
            // Get the information needed to invoke this operation
            Location location = entry.getKey();
            ApiProvider provider = entry.getValue();
            // Each provider gets its own proxy that carries its location, so the shared listener
            // can tell the replies apart.
            AsyncHandleProxy asyncHandleProxy = new AsyncHandleProxy(
                location, vapiRequest, asyncHandleListener);
             logger.debug("Broadcast invocation. Invoking method {0}.{1} on "
                     + "location {2}. Total number of providers is {3}",
                     serviceId, operationId, location, providers.size());
            provider.invoke(serviceId, operationId, input, ctx, asyncHandleProxy);
        }
    }

    /**
     * Converts the configured seconds to milliseconds, for example 30 gives 30000. timeout must
     * not be null, because it is unboxed here.
     */
    Integer getTimeoutInMillis() {
        return timeout * 1000;
    }

    /**
     * Setter for {@link RouterDiagnosticLogger}.
     *
     * @param diagnosticLogger {@link RouterDiagnosticLogger} instance to log
     *    the diagnostic messages.
     */
    @Required
    public void setDiagnosticLogger(RouterDiagnosticLogger diagnosticLogger) {
        this.diagnosticLogger = diagnosticLogger;
    }

    public void setExecutorService(ScheduledExecutorService scheduledExecutorSerivce) {
        this.executorService = scheduledExecutorSerivce;
    }
}
