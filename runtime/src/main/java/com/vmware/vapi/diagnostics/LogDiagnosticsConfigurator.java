package com.vmware.vapi.diagnostics;

import java.util.Collection;
import java.util.Map;

/**
 * Sets up and clears the diagnostic context (values added to every log line) of the
 * current thread.
 */
public interface LogDiagnosticsConfigurator {

    /**
     * Adds the given values to the diagnostic context of the current thread.
     *
     * @param context diagnostic keys and values; may be <code>null</code>
     */
    void configureContext(Map<String, String> context);

    /**
     * Removes the given keys from the diagnostic context of the current thread.
     *
     * @param keys diagnostic keys
     */
    void cleanUpContext(Collection<String> keys);
}
