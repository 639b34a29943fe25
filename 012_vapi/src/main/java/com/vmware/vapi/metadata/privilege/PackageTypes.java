package com.vmware.vapi.metadata.privilege;

/**
 * Interface consisting of inner class definitions for the nested data model types for the
 * <code>com.vmware.vapi.metadata.privilege.package</code> API interface.
 */
public interface PackageTypes {
    /**
     * Identifier of the service.
     */
    public static final String _VAPI_SERVICE_ID = "com.vmware.vapi.metadata.privilege.package";
}
