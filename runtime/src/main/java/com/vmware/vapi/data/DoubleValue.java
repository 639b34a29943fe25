/*
 * Immutable double data value whose equality follows bit patterns, so equals stays consistent with
 * hashCode.
 */
package com.vmware.vapi.data;

/**
 * A double precision floating point value. Two values are equal when their
 * bits are: NaN equals NaN, 0.0 differs from -0.0.
 */
public final class DoubleValue implements DataValue {
    private static final long serialVersionUID = 1L;

    private final double value;

    public DoubleValue(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }

    @Override
    public DataType getType() {
        return DataType.DOUBLE;
    }

    @Override
    public void accept(ValueVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public DoubleValue copy() {
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        // Comparing doubleToLongBits rather than using == makes NaN equal to NaN, which == never
        // does, and keeps 0.0 apart from -0.0, which == treats as equal.
        return obj instanceof DoubleValue
                && Double.doubleToLongBits(((DoubleValue) obj).value) == Double.doubleToLongBits(value);
    }

    @Override
    public int hashCode() {
        // Double.hashCode hashes the same bits, so equal values hash alike.
        return Double.hashCode(value);
    }

    @Override
    public String toString() {
        return Double.toString(value);
    }
}
