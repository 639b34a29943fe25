package com.vmware.vapi.internal.security;

/**
 * Helpers for values stored in security contexts.
 */
public final class SecurityUtil {

    private SecurityUtil() {
    }

    /**
     * @param value a value
     * @param type the expected type
     * @return the value as the given type, or <code>null</code> if it is <code>null</code> or
     *         of another type
     */
    public static <T> T narrowType(Object value, Class<T> type) {
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
