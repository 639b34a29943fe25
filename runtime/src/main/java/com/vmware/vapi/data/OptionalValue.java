package com.vmware.vapi.data;

import java.util.Objects;

/**
 * A value that may be set (holds an element value) or unset.
 */
public final class OptionalValue implements DataValue {
    private static final long serialVersionUID = 1L;

    /** The unset optional value. */
    public static final OptionalValue UNSET = new OptionalValue();

    private final DataValue value;

    /**
     * Creates an unset optional value.
     */
    public OptionalValue() {
        this(null);
    }

    /**
     * @param value the element value; {@code null} makes the optional unset
     */
    public OptionalValue(DataValue value) {
        this.value = value;
    }

    /**
     * @return whether an element value is present
     */
    public boolean isSet() {
        return value != null;
    }

    /**
     * @return the element value, {@code null} when unset
     */
    public DataValue getValue() {
        return value;
    }

    /**
     * @return the string held; the optional must hold a {@link StringValue}
     */
    public String getString() {
        return ((StringValue) value).getValue();
    }

    /**
     * @return the double held; the optional must hold a {@link DoubleValue}
     */
    public double getDouble() {
        return ((DoubleValue) value).getValue();
    }

    @Override
    public DataType getType() {
        return DataType.OPTIONAL;
    }

    @Override
    public void accept(ValueVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public OptionalValue copy() {
        return value == null ? this : new OptionalValue(value.copy());
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof OptionalValue && Objects.equals(((OptionalValue) obj).value, value);
    }

    @Override
    public int hashCode() {
        return 31 * DataType.OPTIONAL.ordinal() + Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return value == null ? "<unset>" : value.toString();
    }
}
