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

    /**
     * @param value a property holding characters (sent as a string, kept as a char array)
     * @return the characters, or <code>null</code> if the value is <code>null</code>
     */
    public static char[] toChars(Object value) {
        if (value instanceof char[]) {
            return (char[]) value;
        }
        return (value == null) ? null : value.toString().toCharArray();
    }
}
