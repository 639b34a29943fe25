package com.vmware.vapi.core;

/**
 * Identifies an API method by its interface and its name within the interface.
 */
public final class MethodIdentifier {

    private final InterfaceIdentifier interfaceIdentifier;
    private final String name;

    /**
     * @param interfaceIdentifier the interface of the method; must not be <code>null</code>
     * @param name method name; must not be <code>null</code>
     */
    public MethodIdentifier(InterfaceIdentifier interfaceIdentifier, String name) {
        if (interfaceIdentifier == null || name == null) {
            throw new IllegalArgumentException("Interface and method name must not be null");
        }
        this.interfaceIdentifier = interfaceIdentifier;
        this.name = name;
    }

    /**
     * @param fullyQualifiedName "&lt;interface name&gt;.&lt;method name&gt;"
     */
    public MethodIdentifier(String fullyQualifiedName) {
        int dot = fullyQualifiedName.lastIndexOf('.');
        if (dot <= 0 || dot == fullyQualifiedName.length() - 1) {
            throw new IllegalArgumentException("Invalid method name: " + fullyQualifiedName);
        }
        this.interfaceIdentifier = new InterfaceIdentifier(fullyQualifiedName.substring(0, dot));
        this.name = fullyQualifiedName.substring(dot + 1);
    }

    public InterfaceIdentifier getInterfaceIdentifier() {
        return interfaceIdentifier;
    }

    public String getName() {
        return name;
    }

    /**
     * @return "&lt;interface name&gt;.&lt;method name&gt;"
     */
    public String getFullyQualifiedName() {
        return interfaceIdentifier.getName() + "." + name;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MethodIdentifier)) {
            return false;
        }
        MethodIdentifier other = (MethodIdentifier) obj;
        return interfaceIdentifier.equals(other.interfaceIdentifier) && name.equals(other.name);
    }

    @Override
    public int hashCode() {
        return 31 * interfaceIdentifier.hashCode() + name.hashCode();
    }

    @Override
    public String toString() {
        return getFullyQualifiedName();
    }
}
