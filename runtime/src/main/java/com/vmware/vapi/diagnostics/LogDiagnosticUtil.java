package com.vmware.vapi.diagnostics;

import com.vmware.vapi.core.ExecutionContext;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Derives the diagnostic context of an invocation (currently its operation id) from its
 * execution context.
 */
public final class LogDiagnosticUtil {

    /** Application data property holding the operation id of a call. */
    static final String OP_ID = "opId";

    private static final Collection<String> DIAGNOSTIC_KEYS = Collections.singletonList(OP_ID);

    private LogDiagnosticUtil() {
    }

    /**
     * @return the keys of all diagnostic values the runtime sets
     */
    public static Collection<String> getDiagnosticKeys() {
        return DIAGNOSTIC_KEYS;
    }

    /**
     * @param ctx execution context of a call; may be <code>null</code>
     * @return diagnostic values of the call, taken from its application data
     */
    public static Map<String, String> getDiagnosticContext(ExecutionContext ctx) {
        Map<String, String> result = new HashMap<String, String>();
        if (ctx == null || ctx.retrieveApplicationData() == null) {
            return result;
        }
        for (String key : DIAGNOSTIC_KEYS) {
            String value = ctx.retrieveApplicationData().getProperty(key);
            if (value != null) {
                result.put(key, value);
            }
        }
        return result;
    }
}
