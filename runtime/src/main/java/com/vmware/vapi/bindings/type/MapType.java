package com.vmware.vapi.bindings.type;

/**
 * Map type: a ListValue of entry structures with "key" and "value" fields on the wire,
 * java.util.Map in Java.
 */
public class MapType implements Type {

    private final Type keyType;
    private final Type valueType;

    public MapType(Type keyType, Type valueType) {
        this.keyType = keyType;
        this.valueType = valueType;
    }

    public Type getKeyType() {
        return keyType;
    }

    public Type getValueType() {
        return valueType;
    }

    @Override
    public void accept(TypeVisitor visitor) {
        visitor.visit(this);
    }
}
