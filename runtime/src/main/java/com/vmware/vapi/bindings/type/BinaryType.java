package com.vmware.vapi.bindings.type;

/**
 * Binary type; maps BlobValue to byte[].
 */
public class BinaryType implements Type {

    @Override
    public void accept(TypeVisitor visitor) {
        visitor.visit(this);
    }
}
