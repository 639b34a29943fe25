package com.vmware.vapi.endpoint.diagnostic;

import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.endpoint.log.Logger;

import org.springframework.beans.factory.annotation.Required;

/**
 * A factory for creating diagnostic proxies.
 */
public class DiagnosticApiProviderFactory {

    /**
     * Logger used to log important information.
     */
    private final static Logger LOGGER = Logger
            .get(DiagnosticApiProviderFactory.class);

    /**
     * This flag is read only when a proxy is requested. Changing it later does not unwrap or wrap
     * providers that were already created.
     */
    private boolean diagnosticEnabled;
    private DiagnosticLogger diagnosticLogger;
    private DiagnosticHelper diagnosticHelper;

    /**
     * Return a {@link DiagnosticApiProvider} if diagnostic is enabled.
     *
     * @param providerToWrap {@link ApiProvider} to decorate
     * @param key a string to identify the interposed phase
     * @return {@link DiagnosticApiProvider}
     */
    public ApiProvider createDiagnosticProxyIfNeeded(ApiProvider providerToWrap,
            String key) {
        // When diagnostics is off, the same provider instance is returned unwrapped. No timing is
        // added and no counters are needed.
        if (diagnosticEnabled) {
            LOGGER.trace("Diagnostics is enabled - creating diagnostic proxy "
                    + "with key {0}", key);
            // The key should be one of the request phases given to DiagnosticStateBuilder, because
            // both build counter names with generateOperationLoggingKey. Any other key ends up on
            // the unknown-method counter.
            return new DiagnosticApiProvider(providerToWrap, diagnosticLogger,
                        key, diagnosticHelper);
        } else {
            LOGGER.trace("Diagnostics is disabled - skipping diagnostic proxy "
                    + "with key {0}", key);
            return providerToWrap;
        }
    }

    /**
     * Set the diagnostic helper.
     *
     * @param diagnosticHelper the diagnostic helper.
     */
    @Required
    public void setDiagnosticHelper(DiagnosticHelper diagnosticHelper) {
        this.diagnosticHelper = diagnosticHelper;
    }

    /**
     * Set the diagnosticEnabled.
     *
     * @param diagnosticEnabled the new value
     */
    @Required
    public void setDiagnosticEnabled(boolean diagnosticEnabled) {
        this.diagnosticEnabled = diagnosticEnabled;
    }

    /**
     * Set the diagnostic logger.
     *
     * @param diagnosticLogger diagnostic logger
     */
    @Required
    public void setDiagnosticLogger(DiagnosticLogger diagnosticLogger) {
        this.diagnosticLogger = diagnosticLogger;
    }
}
