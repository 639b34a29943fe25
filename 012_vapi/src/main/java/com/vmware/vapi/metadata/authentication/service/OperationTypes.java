package com.vmware.vapi.metadata.authentication.service;

/**
 * Interface consisting of inner class definitions for the nested data model types for the
 * <code>com.vmware.vapi.metadata.authentication.service.operation</code> API interface.
 */
public interface OperationTypes {
    /**
     * Identifier of the service.
     */
    public static final String _VAPI_SERVICE_ID = "com.vmware.vapi.metadata.authentication.service.operation";
}
