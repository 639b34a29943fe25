package com.vmware.vapi.bindings.type;

/**
 * Binding type of a value: describes how a Java value of the bindings maps to a data value.
 */
public interface Type {

    /**
     * Dispatches to the {@link TypeVisitor} method for this kind of type.
     *
     * @param visitor visitor to call
     */
    void accept(TypeVisitor visitor);
}
