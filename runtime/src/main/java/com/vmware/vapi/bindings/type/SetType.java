package com.vmware.vapi.bindings.type;

/**
 * Set type: a ListValue on the wire, java.util.Set of the element's Java values in Java.
 */
public class SetType implements Type {

    private final Type elementType;

    public SetType(Type elementType) {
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
