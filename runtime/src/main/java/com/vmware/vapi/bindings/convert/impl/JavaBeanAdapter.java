package com.vmware.vapi.bindings.convert.impl;

/**
 * Naming rules that map canonical (underscore separated) names to Java bean names.
 */
public final class JavaBeanAdapter {

    private JavaBeanAdapter() {
    }

    /**
     * Converts an underscore separated name to upper camel case: each part starts with an upper
     * case letter and the underscores are dropped, e.g. {@code lower_limit} gives
     * {@code LowerLimit}.
     *
     * @param name underscore separated name
     * @return camel case name
     */
    public static String underscoreToCamelCase(String name) {
        if (name == null) {
            return null;
        }
        StringBuilder result = new StringBuilder(name.length());
        boolean upperNext = true;
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c == '_') {
                upperNext = true;
            } else if (upperNext) {
                result.append(Character.toUpperCase(c));
                upperNext = false;
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }
}
