/*
 * Holds a secret as a char array, compared and hashed by content; the getter returns the held
 * array itself, and toString prints only a fixed placeholder, so the characters never appear in
 * string output.
 */
package com.vmware.vapi.data;

import java.util.Arrays;

/**
 * A secret, such as a password. {@link #toString()} never shows it.
 */
public final class SecretValue implements DataValue {
    private static final long serialVersionUID = 1L;

    private final char[] value;

    public SecretValue(char[] value) {
        this.value = value;
    }

    public char[] getValue() {
        return value;
    }

    @Override
    public DataType getType() {
        return DataType.SECRET;
    }

    @Override
    public void accept(ValueVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public SecretValue copy() {
        // Cloning gives the copy its own array, so clearing one leaves the other intact.
        return new SecretValue(value == null ? null : value.clone());
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof SecretValue && Arrays.equals(((SecretValue) obj).value, value);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(value);
    }

    @Override
    public String toString() {
        return "<secret>";
    }
}
