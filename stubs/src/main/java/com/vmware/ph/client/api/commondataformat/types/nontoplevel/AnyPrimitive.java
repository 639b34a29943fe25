// Stand-in for the telemetry upload library: a primitive attribute value.
package com.vmware.ph.client.api.commondataformat.types.nontoplevel;

/**
 * A string or integer value.
 */
public final class AnyPrimitive {

    private final Object value;

    public AnyPrimitive(String value) {
        this.value = value;
    }

    public AnyPrimitive(long value) {
        this.value = value;
    }

    /** A {@link String} or a {@link Long}. */
    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
