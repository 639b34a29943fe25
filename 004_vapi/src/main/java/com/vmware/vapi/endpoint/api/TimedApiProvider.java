package com.vmware.vapi.endpoint.api;

import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.DecoratorApiProvider;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.internal.core.abort.AbortHandleImpl;
import com.vmware.vapi.internal.core.abort.AbortableAsyncHandle;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Decorator ApiProvider aborting method invocations on the delegate Api Provider
 * after a given time.
 */
public class TimedApiProvider extends DecoratorApiProvider {
    private ScheduledExecutorService executor;
    private Integer timeInMs;
    
    /**
     * Initialize TimedApiProvider
     * 
     * @param decoratedProvider Decorated api provide used for the invocations
     * @param executor Scheduled executor service timing the requests
     * @param timeInMs Maximum allowed time for processing a request. After this time expires, the request will be aborted.
     */
    public TimedApiProvider(ApiProvider decoratedProvider, ScheduledExecutorService executor, Integer timeInMs) {
        super(decoratedProvider);
        this.executor = executor;
        this.timeInMs = timeInMs;
    }
    
    @Override
    public void invoke(String serviceId, String operationId,
                            DataValue input, ExecutionContext ctx, AsyncHandle<MethodResult> asyncHandle) {
        // A fresh abort handle per invocation, so a timeout aborts only this call.
        AbortHandleImpl ahi = new AbortHandleImpl();
        final AbortableAsyncHandle<MethodResult> abortAsyncHandle = new AbortableAsyncHandle<MethodResult>(asyncHandle,ahi);

        // Scheduled before delegating and never cancelled, so abort() runs timeInMs after every
        // call, finished or not. A null timeInMs fails on unboxing before the delegate is invoked.
        executor.schedule(new Runnable() {
            @Override
            public void run() {
                abortAsyncHandle.getAbortHandle().abort();
            }
            
        }, timeInMs, TimeUnit.MILLISECONDS);
        
        // The delegate gets the abortable wrapper rather than the caller's handle, which ties this
        // call to the abort handle above.
        decoratedProvider.invoke(serviceId, operationId, input, ctx, abortAsyncHandle);
    }

}
