package com.vmware.vapi.router.provider;

import com.vmware.vapi.router.common.Location;

/**
 * Callers in this package treat a null Location as an unknown guid or ldu id.
 */
public interface EndpointMappingService {

    Location getEndpointLocationForServerGuid(String serverGuid);

    Location getEndpointLocationForLduId(String lduId);

    String getLduIdForLocation(Location location);

    /**
     * Retrieves the local data unit Id for the given serverGuid.
     */
    public String getLduIdForServerGuid(String serverGuid);

}
