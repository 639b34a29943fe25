/*
 * Boolean data value with two shared constants; getInstance picks one of them, but the public
 * constructor still makes new objects, so equality is by the held flag, not identity.
 */
package com.vmware.vapi.data;

/**
 * A boolean value.
 */
public final class BooleanValue implements DataValue {
    private static final long serialVersionUID = 1L;

    public static final BooleanValue TRUE = new BooleanValue(true);
    public static final BooleanValue FALSE = new BooleanValue(false);

    private final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    /**
     * @param value the boolean
     * @return {@link #TRUE} or {@link #FALSE}
     */
    public static BooleanValue getInstance(boolean value) {
        // Use this instead of the constructor to reuse TRUE or FALSE rather than allocating.
        return value ? TRUE : FALSE;
    }

    public boolean getValue() {
        return value;
    }

    @Override
    public DataType getType() {
        return DataType.BOOLEAN;
    }

    @Override
    public void accept(ValueVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public BooleanValue copy() {
        // Returning this is enough because the only field is final and primitive, so the value
        // cannot change.
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof BooleanValue && ((BooleanValue) obj).value == value;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(value);
    }

    @Override
    public String toString() {
        return Boolean.toString(value);
    }
}
