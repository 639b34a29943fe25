package com.vmware.vapi.bindings.type;

/**
 * Opaque type: any data value, passed to Java as the DataValue itself.
 */
public class OpaqueType implements Type {

    @Override
    public void accept(TypeVisitor visitor) {
        visitor.visit(this);
    }
}
