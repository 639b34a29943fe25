package com.vmware.vapi.bindings.type;

/**
 * Optional type: the value may be absent. Maps OptionalValue to the element's Java value or null.
 */
public class OptionalType implements Type {

    private final Type elementType;

    public OptionalType(Type elementType) {
        this.elementType = elementType;
    }

    public Type getElementType() {
        return elementType;
    }

    @Override
    public void accept(TypeVisitor visitor) {
        visitor.visit(this);
    }
}
