package com.vmware.vapi.metadata.routing;

/**
 * Constants for the vAPI routing service.
 */
public interface ServiceTypes {

    /**
     * The same string ServiceSyncApiInterface passes to its superclass as its identifier, so
     * change both together.
     */
    public static final String _VAPI_SERVICE_ID = "com.vmware.vapi.metadata.routing.service";
    
    public static final String RESOURCE_TYPE = "com.vmware.vapi.service";

}
