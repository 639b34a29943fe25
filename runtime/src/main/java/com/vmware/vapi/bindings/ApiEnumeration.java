package com.vmware.vapi.bindings;

import java.io.Serializable;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of generated enumeration classes. An instance is identified by its name; names unknown to
 * the class are kept as they are.
 *
 * @param <T> the enumeration class
 */
public abstract class ApiEnumeration<T extends ApiEnumeration<T>> implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final String UNKNOWN = "_UNKNOWN";

    private final String name;

    protected ApiEnumeration(String name) {
        if (name == null) {
            throw new IllegalArgumentException("Enumeration name must not be null");
        }
        this.name = name;
    }

    /**
     * @return the name of this value
     */
    public final String name() {
        return name;
    }

    /**
     * Returns the constant of the class's nested {@code Values} enumeration with this value's
     * name, or its {@code _UNKNOWN} constant if there is none.
     *
     * @return the enumeration constant; null if the class has no {@code Values} enumeration
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public Enum<?> getEnumValue() {
        for (Class<?> nested : getClass().getDeclaredClasses()) {
            if (nested.isEnum() && "Values".equals(nested.getSimpleName())) {
                try {
                    return Enum.valueOf((Class<? extends Enum>) nested, name);
                } catch (IllegalArgumentException ex) {
                    return Enum.valueOf((Class<? extends Enum>) nested, UNKNOWN);
                }
            }
        }
        return null;
    }

    /**
     * @return whether this value is not one of the values known to the class
     */
    public boolean isUnknown() {
        Enum<?> value = getEnumValue();
        return value == null || UNKNOWN.equals(value.name());
    }

    /**
     * Builds the name lookup map of the predefined values of an enumeration class.
     *
     * @param values predefined values
     * @return unmodifiable map from name to value
     */
    public static <E extends ApiEnumeration<E>> Map<String, E> buildNameMap(E[] values) {
        Map<String, E> map = new LinkedHashMap<String, E>();
        for (E value : values) {
            map.put(value.name(), value);
        }
        return Collections.unmodifiableMap(map);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && obj.getClass() == getClass()
                && name.equals(((ApiEnumeration<?>) obj).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
