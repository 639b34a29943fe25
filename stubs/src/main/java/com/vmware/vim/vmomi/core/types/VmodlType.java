// Stand-in for the managed-object protocol library: a binding type and its wire name.
package com.vmware.vim.vmomi.core.types;

/**
 * A type of a loaded binding package and its name on the wire.
 */
public final class VmodlType {

    private final Class<?> typeClass;

    VmodlType(Class<?> typeClass) {
        this.typeClass = typeClass;
    }

    /** The wire name: the simple name of the binding interface. */
    public String getWsdlName() {
        return typeClass.getSimpleName();
    }
}
