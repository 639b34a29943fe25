package com.vmware.vapi.bindings.type;

/**
 * Type of a value that may hold any error; maps ErrorValue to an ApiError subclass.
 */
public class AnyErrorType implements Type {

    @Override
    public void accept(TypeVisitor visitor) {
        visitor.visit(this);
    }
}
