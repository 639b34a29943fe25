package com.vmware.vapi.diagnostics;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.MDC;

/**
 * {@link LogDiagnosticsConfigurator} which keeps the diagnostic context in the slf4j MDC.
 */
public class Slf4jMDCLogConfigurator implements LogDiagnosticsConfigurator {

    @Override
    public void configureContext(Map<String, String> context) {
        if (context == null) {
            return;
        }
        for (Map.Entry<String, String> entry : context.entrySet()) {
            if (entry.getValue() != null) {
                MDC.put(entry.getKey(), entry.getValue());
            }
        }
    }

    @Override
    public void cleanUpContext(Collection<String> keys) {
        for (String key : keys) {
            MDC.remove(key);
        }
    }

    /**
     * Removes the runtime's diagnostic keys from the context of the current thread.
     */
    public void cleanUpContext() {
        cleanUpContext(LogDiagnosticUtil.getDiagnosticKeys());
    }

    /**
     * @return a copy of the runtime's diagnostic values set for the current thread
     */
    public Map<String, String> getContext() {
        Map<String, String> result = new HashMap<String, String>();
        for (String key : LogDiagnosticUtil.getDiagnosticKeys()) {
            String value = MDC.get(key);
            if (value != null) {
                result.put(key, value);
            }
        }
        return result;
    }
}
