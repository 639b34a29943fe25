package com.vmware.vapi.data;

/**
 * Definition of integer values. There is a single instance.
 */
public final class IntegerDefinition extends DataDefinition {
    private static final IntegerDefinition INSTANCE = new IntegerDefinition();

    private IntegerDefinition() {
    }

    public static IntegerDefinition getInstance() {
        return INSTANCE;
    }

    @Override
    public DataType getType() {
        return DataType.INTEGER;
    }
}
