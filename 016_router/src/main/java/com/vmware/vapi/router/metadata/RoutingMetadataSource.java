package com.vmware.vapi.router.metadata;

/**
 * Metadata abstraction used to provide metadata information to other
 * components. Each implementation of this interface will provide routing
 * metadata info about service and operation stored in their specific way
 */
public interface RoutingMetadataSource {

    /**
     * Returns the routing metadata information for a specified service and
     * operation.
     *
     * @param serviceId service identifier
     * @param operationId method identifier
     * @return RoutingMetadataInfo associated with the service and operation
     */
    public RoutingMetadataInfo getRoutingMetadataInfo(String serviceId,
                                                      String operationId);

}
