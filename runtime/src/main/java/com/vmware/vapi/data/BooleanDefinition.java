package com.vmware.vapi.data;

/**
 * Definition of boolean values. There is a single instance.
 */
public final class BooleanDefinition extends DataDefinition {
    private static final BooleanDefinition INSTANCE = new BooleanDefinition();

    private BooleanDefinition() {
    }

    public static BooleanDefinition getInstance() {
        return INSTANCE;
    }

    @Override
    public DataType getType() {
        return DataType.BOOLEAN;
    }
}
