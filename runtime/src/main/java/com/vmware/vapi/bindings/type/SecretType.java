package com.vmware.vapi.bindings.type;

/**
 * Secret type; maps SecretValue to char[].
 */
public class SecretType implements Type {

    @Override
    public void accept(TypeVisitor visitor) {
        visitor.visit(this);
    }
}
