package com.vmware.vapi.metadata.impl;

import com.vmware.vapi.metadata.ComponentInfo;
import com.vmware.vapi.metadata.EnumInfo;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.metadata.PackageInfo;
import com.vmware.vapi.metadata.ServiceInfo;
import com.vmware.vapi.metadata.StructureInfo;
import com.vmware.vapi.metadata.UnionInfo;

import java.util.Map;

/**
 * Definition of the methods used for transforming/retrieving the metadata.
 */
interface ComponentModel {

    /**
     * Get the {@link ComponentInfo} stored in the {@link ComponentModel}
     *
     * @return {@link ComponentInfo}
     */
    ComponentInfo getComponentInfo();

    /**
     * Provides the {@link PackageInfo} for the registered package
     *
     * @param packageName name of the package for which information is required
     * @return package information
     */
    PackageInfo getPackageInfo(String packageName);

    /**
     * Provide the details of all the registered packages
     *
     * @return map of the {@link PackageInfo} mapped against their
     * {@link PackageInfo#getIdentifier()} identifier
     */
    Map<String, PackageInfo> getAllPackages();

    /**
     * Provides the interface specification for the requested interface
     *
     * @param serviceName interface name for which specification is required
     * @return interface specification
     */
    ServiceInfo getServices(String serviceName);

    /**
     * Provide the service specification for all the services
     *
     * @return map of the {@link ServiceInfo} mapped against their
     * {@link ServiceInfo#getIdentifier()} identifier
     */
    Map<String, ServiceInfo> getAllServices();

    /**
     * Get the {@link StructureInfo} for a structure identified by the
     * identifier
     *
     * @param identifier identifier for which the {@link StructureInfo} is
     * requested
     * @return {@link StructureInfo} for the identifier
     */
    StructureInfo getStructures(String identifier);

    /**
     * Get the {@link StructureInfo} for all the {@link StructureInfo} in
     * the component
     *
     * @return Map of {@link StructureInfo} mapped against their
     * {@link StructureInfo#getIdentifier()} identifier
     */
    Map<String, StructureInfo> getAllStructures();

    /**
     * Provides the method specification for the requested method
     *
     * @param serviceName interface identifier for which information is required
     * @param operationName method name for which information is required
     * @return method information
     */
    OperationInfo getOperations(String serviceName, String operationName);

    /**
     * Provide the operation specification for all the operations
     *
     * @return map of the {@link OperationInfo} mapped against their
     * {@link OperationInfo#getIdentifier()} identifier
     */
    Map<String, OperationInfo> getAllOperations();

    /**
     * Get the {@link EnumInfo} for an enum identified by the
     * identifier
     *
     * @param identifier identifier for which the {@link EnumInfo} is
     * requested
     * @return {@link EnumInfo} for the identifier
     */
    EnumInfo getEnums(String identifier);

    /**
     * Get the {@link EnumInfo} for all the {@link EnumInfo} in
     * the component
     *
     * @return Map of {@link EnumInfo} mapped against their
     * {@link EnumInfo#getIdentifier()} identifier
     */
    Map<String, EnumInfo> getAllEnums();

    /**
     * Get the {@link UnionInfo} for an union identified by the
     * identifier.
     *
     * @param identifier identifier for which the {@link UnionInfo} is
     * requested
     * @return {@link UnionInfo} for the identifier
     */
    UnionInfo getUnions(String identifier);

    /**
     * Get the {@link UnionInfo} for all the {@link UnionInfo}s in
     * the component
     *
     * @return Map of {@link UnionInfo} mapped against their
     * {@link UnionInfo#getIdentifier()} identifier
     */
    Map<String, UnionInfo> getAllUnions();

    /**
     * Provides the fingerprint for the model
     */
    String getFingerprint();

    /**
     * Error in case metadata model couldn't be parsed correctly
     */
    Exception getError();
}
