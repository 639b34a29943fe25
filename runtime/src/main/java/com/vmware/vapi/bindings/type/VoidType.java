package com.vmware.vapi.bindings.type;

/**
 * Type of an operation that returns nothing; maps to VoidValue and Java null.
 */
public class VoidType implements Type {

    @Override
    public void accept(TypeVisitor visitor) {
        visitor.visit(this);
    }
}
