package com.vmware.vapi.core;

/**
 * Identifies an API interface (service) by its fully qualified name.
 */
public final class InterfaceIdentifier {

    private final String name;

    /**
     * @param name fully qualified interface name; must not be <code>null</code>
     */
    public InterfaceIdentifier(String name) {
        if (name == null) {
            throw new IllegalArgumentException("Interface name must not be null");
        }
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof InterfaceIdentifier
                && name.equals(((InterfaceIdentifier) obj).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
