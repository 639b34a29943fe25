package com.vmware.vapi.endpoint.diagnostic;

import com.vmware.vapi.endpoint.log.Logger;

import org.apache.commons.lang.time.StopWatch;
import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Interceptor for diagnostic records.
 */
public class DiagnosticInterceptor {

    /**
     * Logger used to log important information.
     */
    private final static Logger LOGGER = Logger
            .get(DiagnosticInterceptor.class);

    private DiagnosticLogger diagnosticsLogger;

    /**
     * Perform the advice.
     *
     * @param pjp the join point
     * @param diagnostic the diagnostic annotation
     * @return return value of the method
     * @throws Throwable throws when the method throws
     */
    public Object invoke(ProceedingJoinPoint pjp, Diagnostic diagnostic)
            throws Throwable {
        LOGGER.trace("invoke called...");
        // The annotation value must name a registered counter. Otherwise createStopWatch throws
        // before the advised method runs, and that method is not invoked.
        StopWatch watch = diagnosticsLogger.createStopWatch(diagnostic.value());
        watch.start();
        try {
            return pjp.proceed();
        } finally {
            watch.stop();
        }
    }

    /**
     * Set the diagnostics logger.
     *
     * @param diagnosticsLogger diagnostics logger
     */
    public void setDiagnosticsLogger(DiagnosticLogger diagnosticsLogger) {
        this.diagnosticsLogger = diagnosticsLogger;
    }
}
