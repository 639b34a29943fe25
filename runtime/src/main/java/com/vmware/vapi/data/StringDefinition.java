package com.vmware.vapi.data;

/**
 * Definition of string values. There is a single instance.
 */
public final class StringDefinition extends DataDefinition {
    private static final StringDefinition INSTANCE = new StringDefinition();

    private StringDefinition() {
    }

    public static StringDefinition getInstance() {
        return INSTANCE;
    }

    @Override
    public DataType getType() {
        return DataType.STRING;
    }
}
