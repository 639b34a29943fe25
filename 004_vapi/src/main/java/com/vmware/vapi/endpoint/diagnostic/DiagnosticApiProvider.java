package com.vmware.vapi.endpoint.diagnostic;

import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.DecoratorApiProvider;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;

import org.apache.commons.lang.time.StopWatch;

/**
 * Diagnostic API provider.
 */
public class DiagnosticApiProvider extends DecoratorApiProvider {

    private DiagnosticLogger logger;
    private String key;
    private DiagnosticHelper helper;

    /**
     * Constructor.
     *
     * @param decoratedProvider {@link ApiProvider} to decorate
     * @param logger {@link DiagnosticLogger} for logging diagnostic data
     * @param key a string to identify the interposed phase
     * @param diagnosticHelper utility for generating diagnostic key
     */
    public DiagnosticApiProvider(ApiProvider decoratedProvider,
            DiagnosticLogger logger, String key,
            DiagnosticHelper diagnosticHelper) {
        super(decoratedProvider);
        this.logger = logger;
        this.key = key;
        this.helper = diagnosticHelper;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void invoke(final String serviceId,
                       final String operationId,
                       final DataValue input,
                       final ExecutionContext ctx,
                       final AsyncHandle<MethodResult> asyncHandle) {
        // The phase key plus service and operation must name a counter that was registered in the
        // logger. Otherwise the call is timed under the generic unknown-method counter.
        final String loggingKey = helper.generateOperationLoggingKey(key, serviceId, operationId);
        final StopWatch watch = createStopWatch(loggingKey);
        // Timing starts before delegating. It ends only when the result or error arrives, so
        // asynchronous completion time is included.
        watch.start();
        super.invoke(serviceId, operationId, input, ctx,
                        new AsyncHandle<MethodResult>() {
            @Override
            public void updateProgress(DataValue progress) {
                // Progress updates pass straight through and do not touch the timer.
                asyncHandle.updateProgress(progress);
            }

            @Override
            public void setResult(MethodResult result) {
                // The caller's handle runs before the watch stops, so the recorded time includes
                // its handling of the result.
                asyncHandle.setResult(result);
                watch.stop();
            }

            @Override
            public void setError(RuntimeException error) {
                asyncHandle.setError(error);
                watch.stop();
            }
        });
    }

    /**
     * The fallback key must also be registered. Otherwise the IllegalArgumentException reaches the
     * caller of invoke.
     */
    private StopWatch createStopWatch(String loggingKey) {
        StopWatch retval;
        try {
            retval = logger.createStopWatch(loggingKey);
        } catch (IllegalArgumentException ex) {
            // This exception will be thrown in case the logging key
            // is not present in the diagnostic logger. In this case just
            // log on a generic key for unknown methods.
            retval = logger.createStopWatch("ENDPOINT:name=unknownMethod");
        }
        return retval;
    }
}
