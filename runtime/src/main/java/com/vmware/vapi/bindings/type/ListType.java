package com.vmware.vapi.bindings.type;

/**
 * List type: maps ListValue to java.util.List of the element's Java values.
 */
public class ListType implements Type {

    private final Type elementType;

    public ListType(Type elementType) {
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
