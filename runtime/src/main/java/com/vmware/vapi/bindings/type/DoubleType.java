package com.vmware.vapi.bindings.type;

/**
 * Floating point type; maps DoubleValue to Double.
 */
public class DoubleType implements Type {

    @Override
    public void accept(TypeVisitor visitor) {
        visitor.visit(this);
    }
}
