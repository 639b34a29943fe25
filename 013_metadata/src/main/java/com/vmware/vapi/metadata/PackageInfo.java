package com.vmware.vapi.metadata;

import java.util.Set;

/**
 * Structural information about the package.
 *
 */
public interface PackageInfo extends MetadataEntity, AnnotationProvider {

    /**
     * Returns all services information.
     *
     * @return a set of service information
     */
    Set<ServiceInfo> getServices();

    /**
     * Returns all structures information.
     *
     * @return a set of structure information
     */
    Set<StructureInfo> getStructures();

    /**
     * Returns all enumerations information.
     *
     * @return a set of enumeration information
     */
    Set<EnumInfo> getEnumerations();

    /**
     * Returns the routing information for the package
     *
     * @return routing information of the package
     */
    RoutingInfo getRoutingInfo();
}
