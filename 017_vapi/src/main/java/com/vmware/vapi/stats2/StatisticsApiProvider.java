/*
 * Wraps another ApiProvider and collects usage statistics around each invocation before delegating
 * to it. invoke counts the caller's $userAgent value and whether $doNotRoute is present in the
 * context's application data. It then wraps the async handle so that completion records the
 * latency as a success or failure in the ServiceTracker before passing the outcome on.
 * getDataAndReset drains the three collectors into a Statistic, which DataSender posts.
 */
package com.vmware.vapi.stats2;

import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.DecoratorApiProvider;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.internal.util.Validate;
import com.vmware.vapi.util.async.DecoratorAsyncHandle;

public class StatisticsApiProvider extends DecoratorApiProvider  {

    private ServiceTracker serviceTracker;
    private Counter<AgentData> agentCounter;
    private RoutedRequestsCounter routedRequestsCounter;

    public StatisticsApiProvider(ApiProvider decoratedProvider,
                                 ServiceTracker serviceTracker,
                                 Counter<AgentData> agentCounter,
                                 RoutedRequestsCounter routedRequestsCounter) {
        super(decoratedProvider);
        Validate.notNull(serviceTracker);
        Validate.notNull(agentCounter);
        Validate.notNull(routedRequestsCounter);
        this.serviceTracker = serviceTracker;
        this.agentCounter = agentCounter;
        this.routedRequestsCounter = routedRequestsCounter;
    }

    @Override
    public void invoke(final String serviceId,
                       final String operationId,
                       final DataValue input,
                       final ExecutionContext ctx,
                       final AsyncHandle<MethodResult> asyncHandle) {
        // Taken before delegation so the measured latency covers the whole call until the handle
        // completes.
        final long startTime = System.nanoTime();
        ExecutionContext.ApplicationData applicationData = ctx.retrieveApplicationData();
        // Without application data neither the agent nor routing is counted, but latency still is.
        if (applicationData != null) {
            agentCounter.count(applicationData.getProperty("$userAgent"));
            // Counts true when the $doNotRoute property is present at all, whatever its value.
            routedRequestsCounter.count((applicationData
                                            .getProperty("$doNotRoute") != null));
        }

        AsyncHandle<MethodResult> decoratedAsynchHandle =
              new DecoratorAsyncHandle<MethodResult>(asyncHandle) {
                  @Override
                  public void setResult(MethodResult result) {
                      long latencyMillis = computeLatencyMillis();
                      // A result that reports no success is recorded as a failure, just like a
                      // thrown error in setError.
                      if (result.success()) {
                          serviceTracker.updateSuccess(serviceId, operationId, latencyMillis);
                      } else {
                          serviceTracker.updateFail(serviceId, operationId, latencyMillis);
                      }
                      // Statistics are updated before the wrapped handle sees the result.
                      asyncHandle.setResult(result);
                  }

                  @Override
                  public void setError(RuntimeException error) {
                      long latencyMillis = computeLatencyMillis();
                      serviceTracker.updateFail(serviceId, operationId, latencyMillis);
                      asyncHandle.setError(error);
                  }

                  long computeLatencyMillis() {
                      long endTime = System.nanoTime();
                      // Dividing the nanosecond difference by 1000 gives microseconds: for
                      // example, 3,500,000 ns yields 3500.
                      long latencyMillis = (endTime - startTime) / 1000;
                      return latencyMillis;
                  }
              };
        super.invoke(serviceId, operationId, input, ctx, decoratedAsynchHandle);
    }

    public Statistic getDataAndReset() {
        // The three resets run one after another, not as one step, so a request arriving between
        // them can fall into different windows for each collector.
        return new Statistic(this.serviceTracker.resetAndGet(),
                             this.agentCounter.resetAndGet(),
                             this.routedRequestsCounter.resetAndGet());
    }
}
