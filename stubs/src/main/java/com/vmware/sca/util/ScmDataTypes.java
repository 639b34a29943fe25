// Stand-in for the service configuration client library: value types of configuration properties.
package com.vmware.sca.util;

/**
 * Value types of configuration properties; {@link #toString()} gives the type name used in
 * type descriptors.
 */
public enum ScmDataTypes {
    STRING("string"), INTEGER("int"), BOOLEAN("boolean");

    private final String typeName;

    ScmDataTypes(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public String toString() {
        return typeName;
    }
}
