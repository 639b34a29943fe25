package com.vmware.vapi.bindings.type;

/**
 * String type; maps StringValue to String.
 */
public class StringType implements Type {

    @Override
    public void accept(TypeVisitor visitor) {
        visitor.visit(this);
    }
}
