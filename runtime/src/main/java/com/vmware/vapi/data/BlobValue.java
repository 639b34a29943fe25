/*
 * Wraps a byte array as a data value that compares and hashes by array content, not identity; the
 * getter hands out the held array itself, so changes through it show in this value.
 */
package com.vmware.vapi.data;

import java.util.Arrays;

/**
 * A binary value.
 */
public final class BlobValue implements DataValue {
    private static final long serialVersionUID = 1L;

    private final byte[] value;

    public BlobValue(byte[] value) {
        this.value = value;
    }

    public byte[] getValue() {
        return value;
    }

    @Override
    public DataType getType() {
        return DataType.BLOB;
    }

    @Override
    public void accept(ValueVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public BlobValue copy() {
        // Clones the array so the copy shares no bytes with this value; a null array stays null.
        return new BlobValue(value == null ? null : value.clone());
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof BlobValue && Arrays.equals(((BlobValue) obj).value, value);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(value);
    }

    @Override
    public String toString() {
        return "<blob of " + (value == null ? 0 : value.length) + " bytes>";
    }
}
