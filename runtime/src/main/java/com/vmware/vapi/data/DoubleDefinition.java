package com.vmware.vapi.data;

/**
 * Definition of double values. There is a single instance.
 */
public final class DoubleDefinition extends DataDefinition {
    private static final DoubleDefinition INSTANCE = new DoubleDefinition();

    private DoubleDefinition() {
    }

    public static DoubleDefinition getInstance() {
        return INSTANCE;
    }

    @Override
    public DataType getType() {
        return DataType.DOUBLE;
    }
}
