/*
 * Represents a vmomi id that also carries the guid of the server it came from, reports the fixed
 * "vmomi" category and sends visitors to their overload for this class. Equality and hashing add
 * the guid to what CisId compares, so ids with the same type and id from different servers stay
 * distinct.
 */
package com.vmware.vapi.router.common;

/**
 * Implementation of vmomi id. The server guid is required for correct
 * disambiguation of vmomi ids from different endpoints.
 */
public class VmomiId extends CisId implements PositionedCisId {

    public static final String VMOMI = "vmomi";

    private final String serverGuid;

    public VmomiId(String type, String id, String serverGuid) {
        super(type, id);
        this.serverGuid = serverGuid;
    }

    @Override
    public String getServerGuid() {
        return serverGuid;
    }

    @Override
    public String getIdCategory() {
        return VMOMI;
    }

    public static boolean isVMomiId(CisId id) {
        return id != null && VMOMI.equals(id.getIdCategory());
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // A null guid adds 0, which matches equals, where two null guids count as equal.
        result = prime * result + ((serverGuid == null) ? 0 : serverGuid.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        // Rejects subclasses and other CisId kinds even when the inherited fields match.
        if (getClass() != obj.getClass())
            return false;
        VmomiId other = (VmomiId) obj;
        if (serverGuid == null) {
            if (other.serverGuid != null)
                return false;
        } else if (!serverGuid.equals(other.serverGuid))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "VmomiId [serverGuid=" + serverGuid + ", type=" + type + ", id=" + id + "]";
    }

    @Override
    public String accept(CisIdVisitor visitor) {
        return visitor.visit(this);
    }

}
