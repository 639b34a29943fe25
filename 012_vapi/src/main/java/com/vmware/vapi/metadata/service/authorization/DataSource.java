package com.vmware.vapi.metadata.service.authorization;

import com.vmware.vapi.metadata.privilege.ComponentData;
import com.vmware.vapi.metadata.privilege.OperationInfo;
import com.vmware.vapi.metadata.privilege.PackageInfo;
import com.vmware.vapi.metadata.privilege.ServiceInfo;

import java.util.List;

/**
 * Data source of privilege metadata. Lookups of an unknown identifier throw
 * {@link com.vmware.vapi.metadata.service.DataNotFound}.
 */
public interface DataSource {
    /** DataType */
    static enum DataType {
        /** com.vmware.vapi.metadata.privilege.ComponentData */
        COMPONENT,
        /** com.vmware.vapi.metadata.privilege.PackageInfo */
        PACKAGE,
        /** com.vmware.vapi.metadata.privilege.ServiceInfo */
        SERVICE
    }

    /**
     * Get all identifiers for given data type.
     *
     * @param dataType data type
     *
     * @return list of identifiers
     */
    public List<String> listIdentifiers(DataType dataType);

    /**
     * Get all operations of a given service.
     *
     * @param serviceId service identifier
     *
     * @return list of operations
     */
    public List<String> listOperations(String serviceId);

    /**
     * Get the metadata of a component.
     *
     * @param componentId component identifier
     *
     * @return component data
     */
    public ComponentData getComponentData(String componentId);

    /**
     * Get the metadata of a package.
     *
     * @param packageId package identifier
     *
     * @return package info
     */
    public PackageInfo getPackageInfo(String packageId);

    /**
     * Get the metadata of an operation.
     *
     * @param serviceId service identifier
     * @param operationId operation identifier
     *
     * @return operation info
     */
    public OperationInfo getOperationInfo(String serviceId, String operationId);

    /**
     * Get the metadata of a service.
     *
     * @param serviceId service identifier
     *
     * @return service info
     */
    public ServiceInfo getServiceInfo(String serviceId);
}
