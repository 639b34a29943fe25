/*
 * Decorates an ApiProvider so that each invocation is counted per serviceId/operationId, and
 * successful calls also have their latency recorded. invoke seeds counter entries in both
 * collectors, wraps the caller's handle to time the call, counts the call as received, then
 * forwards it. The wrapper classifies the outcome before handing it on to the original handle.
 */
package com.vmware.vapi.stats;

import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.DecoratorApiProvider;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.util.async.DecoratorAsyncHandle;

import org.apache.commons.lang.Validate;

public class StatisticsFilter extends DecoratorApiProvider {

    private RequestCounts requestCountes;
    private RequestLatency requestLatency;

    public StatisticsFilter(
            ApiProvider decoratedProvider,
            RequestCounts requestCountes,
            RequestLatency requestLatency) {
        super(decoratedProvider);
        Validate.notNull(requestCountes);
        Validate.notNull(requestLatency);
        this.requestCountes = requestCountes;
        this.requestLatency = requestLatency;
    }

    @Override
    public void invoke(
            String serviceId,
            String operationId,
            DataValue input,
            ExecutionContext ctx,
            AsyncHandle<MethodResult> asyncHandle) {
        // Joined as serviceId/operationId, which matches the middle part of the counter IDs built
        // by the collectors.
        final String id = new String(serviceId + "/" + operationId);
        requestCountes.createEntriesForOperation(id);
        requestLatency.createEntriesForOperation(id);

        AsyncHandle<MethodResult> cb = new DecoratorAsyncHandle<MethodResult>(asyncHandle) {
            // Set when the wrapper is created, before the call is forwarded, so the measured time
            // spans the whole decorated invocation.
            long startTime = System.nanoTime();

            @Override
            public void setError(RuntimeException error) {
                // A thrown error is counted as failed, adds no latency sample, and is passed
                // through unchanged.
                requestCountes.incrementFailedRequestsPerOperation(id);
                asyncHandle.setError(error);
            }

            @Override
            public void setResult(MethodResult result) {
                long endTime = System.nanoTime();
                //convert to microsecond unit
                long latency = (endTime - startTime) / 1000;
                // A result carrying an error counts as failed and adds no latency, so only
                // successful results feed the latency sums. For example, 2,500,000 ns elapsed is
                // recorded as 2500.
                if (result.getError() != null) {
                    requestCountes.incrementFailedRequestsPerOperation(id);
                } else {
                    requestCountes.incrementSuccessfulRequestsPerOperation(id);
                    requestLatency.updateLatency(id, latency);
                }
                asyncHandle.setResult(result);
            }
        };
        requestCountes.incrementReceivedRequestsPerOperation(id);
        super.invoke(serviceId, operationId, input, ctx, cb);
    }

}
