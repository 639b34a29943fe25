// Stand-in for the telemetry upload library: one described object of a payload.
package com.vmware.ph.client.api.commondataformat.types;

import com.vmware.ph.client.api.commondataformat.types.nontoplevel.AnyPrimitive;

/**
 * An object of a given type and id with named attributes and optional child resources.
 */
public final class Resource {

    private final String type;
    private final String id;
    private final KeyValue[] attributes;
    private final Resource[] children;

    /**
     * @param nameValuePairs attribute names alternating with their values; integral numbers are
     *        kept as numbers, anything else as text
     */
    public Resource(String type, String id, Object[] nameValuePairs) {
        this(type, id, toKeyValues(nameValuePairs), null);
    }

    public Resource(String type, String id, KeyValue[] attributes, Resource[] children) {
        this.type = type;
        this.id = id;
        this.attributes = attributes == null ? new KeyValue[0] : attributes;
        this.children = children == null ? new Resource[0] : children;
    }

    private static KeyValue[] toKeyValues(Object[] pairs) {
        if (pairs.length % 2 != 0) {
            throw new IllegalArgumentException("Attribute names and values must come in pairs");
        }
        KeyValue[] result = new KeyValue[pairs.length / 2];
        for (int i = 0; i < result.length; i++) {
            Object value = pairs[2 * i + 1];
            result[i] = new KeyValue(String.valueOf(pairs[2 * i]),
                    value instanceof Long || value instanceof Integer || value instanceof Short
                            ? new AnyPrimitive(((Number) value).longValue())
                            : new AnyPrimitive(String.valueOf(value)));
        }
        return result;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public KeyValue[] getAttributes() {
        return attributes.clone();
    }

    public Resource[] getChildren() {
        return children.clone();
    }

    /** A named attribute value. */
    public static final class KeyValue {

        private final String key;
        private final AnyPrimitive value;

        public KeyValue(String key, AnyPrimitive value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public AnyPrimitive getValue() {
            return value;
        }
    }
}
