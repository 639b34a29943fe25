package com.vmware.vapi.bindings.type;

/**
 * Boolean type; maps BooleanValue to Boolean.
 */
public class BooleanType implements Type {

    @Override
    public void accept(TypeVisitor visitor) {
        visitor.visit(this);
    }
}
