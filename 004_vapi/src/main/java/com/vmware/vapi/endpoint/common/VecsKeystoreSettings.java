/*
 * Key store settings that add a store name to the type. Equality needs the same class, type and
 * name, and a null name is allowed.
 */
package com.vmware.vapi.endpoint.common;

import java.util.Objects;

/**
 * A key store of the local certificate store, named by its store name.
 */
public class VecsKeystoreSettings extends KeystoreSettings {

    private final String name;

    public VecsKeystoreSettings(String type, String name) {
        super(type);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + Objects.hashCode(name);
    }

    @Override
    public boolean equals(Object obj) {
        // The superclass check runs first and requires the same class, so the cast after && cannot
        // fail.
        return super.equals(obj) && Objects.equals(name, ((VecsKeystoreSettings) obj).name);
    }

    @Override
    public String toString() {
        return "VecsKeystoreSettings [type=" + getType() + ", name=" + name + "]";
    }
}
