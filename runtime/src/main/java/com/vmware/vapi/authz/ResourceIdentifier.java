package com.vmware.vapi.authz;

/**
 * A resource whose privileges are checked: an object of a type, or an operation.
 */
public final class ResourceIdentifier {

    private final String id;
    private final String type;
    private final boolean operation;

    /**
     * @param id identifier of the resource
     * @param type type of the resource
     * @param operation whether the resource is an operation rather than an object
     */
    public ResourceIdentifier(String id, String type, boolean operation) {
        this.id = id;
        this.type = type;
        this.operation = operation;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public boolean isOperation() {
        return operation;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ResourceIdentifier)) {
            return false;
        }
        ResourceIdentifier other = (ResourceIdentifier) obj;
        return operation == other.operation && java.util.Objects.equals(id, other.id)
                && java.util.Objects.equals(type, other.type);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(id, type, operation);
    }
}
