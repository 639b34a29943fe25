package com.vmware.vapi.metadata;

import java.util.Set;

/**
 * Structural information about a service.
 *
 */
public interface ServiceInfo extends MetadataEntity, AnnotationProvider {

    /**
     * Returns all operations that are defined for the service.
     *
     * @return a set of operation information
     */
    Set<OperationInfo> getOperations();

    /**
     * Returns all structures that are defined within the service. Structures
     * may be defined within the context of the service but may not be used for
     * any of its operations. These structures are made available for third party
     * extensions, for example, to implement the service by communicating with
     * other proprietary clients via these structures.
     *
     * @return a set of structure information
     */
    Set<StructureInfo> getStructures();

    /**
     * Returns all enumerations that are defined within the service. Enumerations
     * may be defined within the context of the service but may not be used for
     * any of its operations. These enumerations are made available for third party
     * extensions, for example, to implement the service by communicating with
     * other proprietary clients via these enumerations.
     *
     * @return a set of enumeration information
     */
    Set<EnumInfo> getEnumerations();

    /**
     * Returns the routing information for the service
     *
     * @return routing information of the service
     */
    RoutingInfo getRoutingInfo();
}
