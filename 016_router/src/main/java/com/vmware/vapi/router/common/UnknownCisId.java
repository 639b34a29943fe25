/*
 * Marks a CIS id whose kind the router does not recognize; its category is always the fixed
 * "unknown" string, and accept sends the visitor to its overload for this class.
 */
package com.vmware.vapi.router.common;

/**
 * Implementation of {@link CisId} for unknown types of ids
 */
public class UnknownCisId extends CisId {

    public static final String UNKNOWN = "unknown";

    public UnknownCisId(String type, String id) {
        super(type, id);
    }

    @Override
    public String getIdCategory() {
        return UNKNOWN;
    }

    /**
     * A null id yields false rather than an exception.
     */
    public static boolean isUnknownId(CisId id) {
        return id != null && UNKNOWN.equals(id.getIdCategory());
    }

    @Override
    public String toString() {
        return "UnknownCisId [type=" + type + ", id=" + id + "]";
    }

    @Override
    public String accept(CisIdVisitor visitor) {
        return visitor.visit(this);
    }

}
