package com.vmware.vapi.metadata.service.metamodel;

import com.vmware.vapi.internal.metadata.service.MergeRule;
import com.vmware.vapi.metadata.metamodel.ComponentData;
import com.vmware.vapi.metadata.metamodel.EnumerationInfo;
import com.vmware.vapi.metadata.metamodel.OperationInfo;
import com.vmware.vapi.metadata.metamodel.PackageInfo;
import com.vmware.vapi.metadata.metamodel.ServiceInfo;
import com.vmware.vapi.metadata.metamodel.StructureInfo;

import java.util.List;
import java.util.Set;

/*
 * Data source interface.
 */
public interface DataSource {
    /** DataType */
    static enum DataType {
        /** com.vmware.vapi.metadata.metamodel.ComponentData */
        COMPONENT,
        /** com.vmware.vapi.metadata.metamodel.EnumerationInfo */
        ENUMERATION,
        /** com.vmware.vapi.metadata.metamodel.PackageInfo */
        PACKAGE,
        /** com.vmware.vapi.metadata.metamodel.ServiceInfo */
        SERVICE,
        /** com.vmware.vapi.metadata.metamodel.StructureInfo */
        STRUCTURE
    }

    /**
     * Get all identifiers for given data type.
     *
     * @param dataType data type
     * @param mergeRule merge rule
     *
     * @return list of identifiers
     */
    public List<String> listIdentifiers(DataType dataType, MergeRule mergeRule);

    /**
     * Get all operations of a given service.
     *
     * @param identifier service identifier
     * @param mergeRule merge rule
     *
     * @return list of operations
     */
    public List<String> listOperations(String identifier, MergeRule mergeRule);

    /**
     * Get all base resources.
     *
     * @return set of identifiers
     */
    public Set<String> listResources();

    /**
     * Get all the resource models for the given component.
     *
     * @param componentId component id
     *
     * @return set of resource model URNs
     */
    public Set<String> listModels(String componentId);

    /**
     * Get {@link com.vmware.vapi.metadata.metamodel.ComponentData} for given
     * {@code componentId}
     *
     * @param componentId component identifier
     * @param mergeRule merge rule
     * @return {@link com.vmware.vapi.metadata.metamodel.ComponentData}
     */
    public ComponentData getComponentData(String componentId, MergeRule mergeRule);

    /**
     * Get {@link com.vmware.vapi.metadata.metamodel.PackageInfo} for given
     * {@code identifier}
     *
     * @param identifier package identifier to be checked.
     * @param mergeRule merge rule
     * @return PackageInfo
     */
    public PackageInfo getPackageInfo(String identifier, MergeRule mergeRule);

    /**
     * Get {@link com.vmware.vapi.metadata.metamodel.OperationInfo} for given
     * {@code operationId}
     *
     * @param operationId operation identifier to be checked
     * @param serviceId service identifier
     * @param mergeRule merge rule
     *
     * @return OperationInfo
     */
    public OperationInfo getOperationInfo(String operationId,
                                   String serviceId, MergeRule mergeRule);

    /**
     * Gets {@link com.vmware.vapi.metadata.metamodel.ServiceInfo} for given
     * {@code serviceId}.
     *
     * @param serviceId service identifier.
     * @param mergeRule merge rule
     *
     * @return ServiceInfo
     */
    public ServiceInfo getServiceInfo(String serviceId, MergeRule mergeRule);

    /**
     * Get {@link com.vmware.vapi.metadata.metamodel.StructureInfo} for given
     * {@code structureId}.
     *
     * @param structureId structure identifier
     * @param mergeRule merge rule
     *
     * @return StructureInfo
     */
    public StructureInfo getStructureInfo(String structureId, MergeRule mergeRule);

    /**
     * Get {@link com.vmware.vapi.metadata.metamodel.EnumerationInfo} for given
     * {@code enumerationId}.
     *
     * @param enumerationId enumeration identifier
     * @param mergeRule merge rule
     *
     * @return EnumerationInfo
     */
    public EnumerationInfo getEnumerationInfo(String enumerationId,
                                       MergeRule mergeRule);
}
