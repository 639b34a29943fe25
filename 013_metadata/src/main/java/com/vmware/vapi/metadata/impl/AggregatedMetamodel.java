package com.vmware.vapi.metadata.impl;

import com.vmware.vapi.internal.util.Validate;
import com.vmware.vapi.metadata.EnumInfo;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.metadata.PackageInfo;
import com.vmware.vapi.metadata.ServiceInfo;
import com.vmware.vapi.metadata.StructureInfo;
import com.vmware.vapi.metadata.UnionInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Class that provides convenient map of all the metadata items that
 * span across different components.
 */
public final class AggregatedMetamodel {

    /**
     * Map of package identifier to packages
     */
    private Map<String, PackageInfo> packages = new HashMap<>();
    /**
     * Map of service identifier to services
     */
    private Map<String, ServiceInfo> services = new HashMap<>();
    /**
     * Map of structure identifier to structures
     */
    private Map<String, StructureInfo> structures = new HashMap<>();
    /**
     * Map of operation name to operation meta data
     */
    private Map<String, OperationInfo> operations = new HashMap<>();
    /**
     * Map of enumeration type name to meta data
     */
    private Map<String, EnumInfo> enums = new HashMap<>();
    /**
     * Map of union type name to meta data
     */
    private Map<String, UnionInfo> unions = new HashMap<>();

    /**
     * Initialize this class from the set of ComponentModel specified.
     *
     * @param models Set of component models.
     */
    public AggregatedMetamodel(final Set<ComponentModel> models) {
        // Both the set and every model in it must be non-null. A model's maps, however, may be
        // null and are then skipped.
        Validate.notNull(models);
        for (ComponentModel model : models) {
            Validate.notNull(model);
            if (model.getAllPackages() != null) {
                // On duplicate keys across models, the model iterated last wins. The iteration
                // order of a HashSet is unspecified, so which entry survives is not defined.
                this.packages.putAll(model.getAllPackages());
            }
            if (model.getAllServices() != null) {
                this.services.putAll(model.getAllServices());
            }
            if (model.getAllStructures() != null) {
                this.structures.putAll(model.getAllStructures());
            }
            if (model.getAllOperations() != null) {
                this.operations.putAll(model.getAllOperations());
            }
            if (model.getAllEnums() != null) {
                this.enums.putAll(model.getAllEnums());
            }
            if (model.getAllUnions() != null) {
                this.unions.putAll(model.getAllUnions());
            }
        }
    }

    /**
     * Get <code>PackageInfo</code> corresponding to the package identifier
     * specified.
     *
     * @param packageIdentifier Package identifier
     * @return <code>PackageInfo</code> corresponding to the package
     *    identifier specified.
     */
    public PackageInfo getPackageInfo(String packageIdentifier) {
        // This returns null for an unknown identifier. The same holds for every lookup below.
        return this.packages.get(packageIdentifier);
    }

    /**
     * Get <code>ServiceInfo</code> corresponding to the service
     * identifier specified.
     *
     * @param serviceIdentifier Service identifier
     * @return <code>ServiceInfo</code> corresponding to the service
     *    identifier specified.
     */
    public ServiceInfo getService(String serviceIdentifier) {
        return this.services.get(serviceIdentifier);
    }

    /**
     * Get <code>StructureInfo</code> corresponding to the structure
     * identifier specified.
     *
     * @param structureIdentifier Structure identifier
     * @return <code>StructureInfo</code> corresponding to the
     *    structure identifier specified.
     */
    public StructureInfo getStructure(String structureIdentifier) {
        return this.structures.get(structureIdentifier);
    }

    /**
     * Get <code>OperationInfo</code> corresponding to the service ID
     * and operation ID specified.
     *
     * @param serviceIdentifier Service ID
     * @param operationIdentifier Operation ID
     * @return <code>OperationInfo</code> corresponding to the operation
     *    ID specified.
     */
    public OperationInfo getOperation(String serviceIdentifier, String operationIdentifier) {
        // Operations are indexed under "service:operation", e.g. service "a.b" with operation
        // "get" gives "a.b:get". A null id becomes the text "null".
        String methodId = String.format("%s:%s",serviceIdentifier, operationIdentifier);
        return this.operations.get(methodId);
    }

    /**
     * Get <code>EnumInfo</code> corresponding to the enum identifier specified.
     *
     * @param enumIdentifier EnumInfo identifier
     * @return <code>EnumInfo</code> corresponding to the
     *    EnumInfo identifier specified.
     */
    public EnumInfo getEnum(String enumIdentifier) {
        return this.enums.get(enumIdentifier);
    }

    /**
     * Get <code>UnionInfo</code> corresponding to the Union tag name specified
     *
     * @param unionTag tag name
     * @return <code>UnionInfo</code> corresponding to the tag name specified.
     */
    public UnionInfo getUnion(String unionTag) {
        return this.unions.get(unionTag);
    }
}
