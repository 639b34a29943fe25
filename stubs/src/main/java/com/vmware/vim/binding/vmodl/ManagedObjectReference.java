// Stand-in for the managed-object client bindings: a reference to an object on a server.
package com.vmware.vim.binding.vmodl;

import java.io.Serializable;

/**
 * Names a server-side object by its type and value.
 */
public class ManagedObjectReference implements Serializable {

    private static final long serialVersionUID = 1L;

    private String type;
    private String value;

    public ManagedObjectReference(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ManagedObjectReference
                && type.equals(((ManagedObjectReference) obj).type)
                && value.equals(((ManagedObjectReference) obj).value);
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 31 + value.hashCode();
    }

    @Override
    public String toString() {
        return type + ":" + value;
    }
}
