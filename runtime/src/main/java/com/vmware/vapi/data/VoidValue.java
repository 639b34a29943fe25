/*
 * Represents the result of an operation that returns nothing, as one shared instance. Copying
 * returns that instance, equality is by class alone, and deserialization maps every read object
 * back to it, so identity checks against getInstance keep holding.
 */
package com.vmware.vapi.data;

/**
 * The value of an operation that returns nothing. There is a single instance.
 */
public final class VoidValue implements DataValue {
    private static final long serialVersionUID = 1L;

    private static final VoidValue INSTANCE = new VoidValue();

    private VoidValue() {
    }

    public static VoidValue getInstance() {
        return INSTANCE;
    }

    @Override
    public DataType getType() {
        return DataType.VOID;
    }

    @Override
    public void accept(ValueVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public VoidValue copy() {
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof VoidValue;
    }

    @Override
    public int hashCode() {
        return DataType.VOID.hashCode();
    }

    @Override
    public String toString() {
        return "<void>";
    }

    /**
     * Serialization calls this and swaps each deserialized copy for the shared instance.
     */
    private Object readResolve() {
        return INSTANCE;
    }
}
