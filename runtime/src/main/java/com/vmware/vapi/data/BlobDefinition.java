package com.vmware.vapi.data;

/**
 * Definition of binary values. There is a single instance.
 */
public final class BlobDefinition extends DataDefinition {
    private static final BlobDefinition INSTANCE = new BlobDefinition();

    private BlobDefinition() {
    }

    public static BlobDefinition getInstance() {
        return INSTANCE;
    }

    @Override
    public DataType getType() {
        return DataType.BLOB;
    }
}
