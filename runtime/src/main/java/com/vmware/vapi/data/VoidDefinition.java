package com.vmware.vapi.data;

/**
 * Definition of void values. There is a single instance.
 */
public final class VoidDefinition extends DataDefinition {
    private static final VoidDefinition INSTANCE = new VoidDefinition();

    private VoidDefinition() {
    }

    public static VoidDefinition getInstance() {
        return INSTANCE;
    }

    @Override
    public DataType getType() {
        return DataType.VOID;
    }
}
