/*
 * Immutable string data value compared by its text; two values holding null are equal.
 */
package com.vmware.vapi.data;

import java.util.Objects;

/**
 * A string value. {@link #toString()} gives the string itself.
 */
public final class StringValue implements DataValue {
    private static final long serialVersionUID = 1L;

    private final String value;

    public StringValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public DataType getType() {
        return DataType.STRING;
    }

    @Override
    public void accept(ValueVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public StringValue copy() {
        // Strings are immutable and the field is final, so this instance serves as its own copy.
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof StringValue && Objects.equals(((StringValue) obj).value, value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        // A value built with null returns null here, not the text "null".
        return value;
    }
}
