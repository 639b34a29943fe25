/*
 * Immutable 64-bit integer data value compared and hashed by its number.
 */
package com.vmware.vapi.data;

/**
 * A 64-bit integer value.
 */
public final class IntegerValue implements DataValue {
    private static final long serialVersionUID = 1L;

    private final long value;

    public IntegerValue(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    @Override
    public DataType getType() {
        return DataType.INTEGER;
    }

    @Override
    public void accept(ValueVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public IntegerValue copy() {
        // The single long is final, so sharing this instance is as good as a deep copy.
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof IntegerValue && ((IntegerValue) obj).value == value;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits together, which matches equals on the long.
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return Long.toString(value);
    }
}
