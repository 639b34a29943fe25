package com.vmware.vapi.endpoint.vapi.interposers;

import com.vmware.vapi.ErrorValueFactory;
import com.vmware.vapi.Message;
import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.DecoratorApiProvider;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.endpoint.log.Logger;

import java.util.concurrent.Semaphore;

/**
 * Decorator implementation that manages the concurrent task requests
 * limit.
 *
 * Applies only to synchronous task-enabled invocation.
 *
 */
public class BlockingTaskRequestsLimiter extends DecoratorApiProvider {
    private static final Logger LOGGER =
            Logger.get(BlockingTaskRequestsLimiter.class);
    private static final String MSG_TOO_MANY_BLOCKING_REQUESTS_ERR =
            "com.vmware.vapi.endpoint.tooManyBlockingRequestsErr";
    /**
     * Shared with every other limiter built on the same semaphore, so the limit covers all of them
     * together, not each decorator on its own.
     */
    private final Semaphore permits;
    private final TasksLookup tasksLookup;
    private MethodResult errorResult;

    /**
     * Create a new instance of this decorator implementaton.
     *
     * @param decoratedProvider intercepted {@code ApiProvider}
     * @param messageFactory Factory for vAPI messages creation
     * @param tasksLookup Contains the information regarding enabled operations
     * @param permitsState Semaphore used to guard the limited number of
     *            permits. The same object should be shared between all
     *            decorators as this is where the counter is kept.
     */
    public BlockingTaskRequestsLimiter(ApiProvider decoratedProvider,
            MessageFactory messageFactory, TasksLookup tasksLookup,
            Semaphore permitsState) {
        super(decoratedProvider);
        this.tasksLookup = tasksLookup;
        this.permits = permitsState;
        ErrorValue errMessage = ErrorValueFactory.buildErrorValue(
                "com.vmware.vapi.std.errors.service_unavailable", new Message[]{
                    messageFactory.buildMessage(
                            MSG_TOO_MANY_BLOCKING_REQUESTS_ERR)
                });
        // Built once and handed to every rejected request, so rejection builds no new error value.
        errorResult = MethodResult.newErrorResult(errMessage);
    }

    @Override
    public void invoke(String serviceId, String operationId, DataValue input,
            ExecutionContext ctx, AsyncHandle<MethodResult> asyncHandle) {
        boolean blockingTask =
                tasksLookup.isBlockingInvocation(serviceId, operationId, ctx);
        if (blockingTask) {
            // Does not wait. When no permit is free, the request is refused at once with a
            // service-unavailable result rather than queued.
            if (!permits.tryAcquire()) {
                rejectRequest(asyncHandle);
                // Exit
                return;
            }
            // Intercept with decorator
            asyncHandle = new BlockingTaskRequestHandle(asyncHandle);
        }
        // Calls that are not blocking skip the limiter entirely and take no permit.
        super.invoke(serviceId, operationId, input, ctx, asyncHandle);
    }

    /**
     * Handles the situation where blocking task limit is exceeded.
     *
     * @param asyncHandle associated with this request
     */
    private void rejectRequest(AsyncHandle<MethodResult> asyncHandle) {
        LOGGER.info("Request rejected. Blocking concurrent tasks "
                + "request limit exceeded.");
        asyncHandle.setResult(errorResult);
    }

    /**
     * Passes everything on to the wrapped handle, and frees the request's permit when a result or
     * an error is delivered.
     */
    private class BlockingTaskRequestHandle
            extends AsyncHandle<MethodResult>  {
        private final AsyncHandle<MethodResult> decoratedHandle;

        private BlockingTaskRequestHandle(
                AsyncHandle<MethodResult> decoratedHandle) {
            this.decoratedHandle = decoratedHandle;
        }

        @Override
        public void updateProgress(DataValue progress) {
            decoratedHandle.updateProgress(progress);
        }

        @Override
        public void setResult(MethodResult result) {
            // The permit is freed before the caller gets the result.
            permits.release();
            decoratedHandle.setResult(result);
        }

        @Override
        public void setError(RuntimeException error) {
            permits.release();
            decoratedHandle.setError(error);
        }
    }
}
