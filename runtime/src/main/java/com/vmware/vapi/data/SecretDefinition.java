package com.vmware.vapi.data;

/**
 * Definition of secret values. There is a single instance.
 */
public final class SecretDefinition extends DataDefinition {
    private static final SecretDefinition INSTANCE = new SecretDefinition();

    private SecretDefinition() {
    }

    public static SecretDefinition getInstance() {
        return INSTANCE;
    }

    @Override
    public DataType getType() {
        return DataType.SECRET;
    }
}
