package com.vmware.vapi.bindings.type;

/**
 * 64-bit integer type; maps IntegerValue to Long.
 */
public class IntegerType implements Type {

    @Override
    public void accept(TypeVisitor visitor) {
        visitor.visit(this);
    }
}
