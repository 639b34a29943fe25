package com.vmware.vapi.metadata.impl;

import com.vmware.vapi.metadata.ComponentInfo;
import com.vmware.vapi.metadata.EnumInfo;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.metadata.PackageInfo;
import com.vmware.vapi.metadata.ServiceInfo;
import com.vmware.vapi.metadata.StructureInfo;
import com.vmware.vapi.metadata.UnionInfo;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * Implementation of ComponentModel interface.
 */
class ComponentModelImpl implements ComponentModel {

    /** Describes the component. */
    private final ComponentInfo componentInfo;
    /** Maps the package identifiers to the corresponding Package object.*/
    private Map<String, PackageInfo> packages;
    /** Maps the service identifiers to the corresponding ServiceInfo object.*/
    private Map<String, ServiceInfo> services;
    /** Maps the structure identifiers to the corresponding StructureInfo object.*/
    private Map<String, StructureInfo> structures;
    /** Maps the method identifiers to operationInfo object.*/
    private Map<String, OperationInfo> operations;
    /** Maps the enum identifiers to the corresponding EnumInfo object.*/
    private Map<String, EnumInfo> enums;
    /** Maps the union tags to the corresponding UnionInfo object.*/
    private Map<String, UnionInfo> unions;
    /** Stores the finger print associated with the Component Model.*/
    private String checksum;
    /** Stores the error generated if component is not correctly populated */
    private Exception error;

    /**
     * Model constructor.
     *
     * @param componentInfo The component info describing the component
     */
    public ComponentModelImpl(ComponentInfo componentInfo) {
        // Every map starts empty, so a lookup for an unknown identifier returns null instead of
        // failing. The checksum and the error stay null until their setters are called.
        this.componentInfo = componentInfo;
        this.packages = new HashMap<String, PackageInfo>();
        this.services = new HashMap<String, ServiceInfo>();
        this.structures = new HashMap<String, StructureInfo>();
        this.operations = new HashMap<String, OperationInfo>();
        this.enums = new HashMap<String, EnumInfo>();
        this.unions = new HashMap<String, UnionInfo>();
    }

    /**
     * Model copy constructor
     *
     * @param model Model to copy
     * @param componentInfo componentInfo
     */
    public static ComponentModelImpl copy(ComponentModel model, ComponentInfo componentInfo) {
        // When model is a ComponentModelImpl, its getAll methods return its own maps. The copy and
        // the source then share those maps, so an add on either is seen by both. The checksum and
        // the error are not carried over; the copy starts with both null.
        ComponentModelImpl copy = new ComponentModelImpl(componentInfo);
        copy.packages = model.getAllPackages();
        copy.services = model.getAllServices();
        copy.structures = model.getAllStructures();
        copy.operations = model.getAllOperations();
        copy.enums = model.getAllEnums();
        copy.unions = model.getAllUnions();
        return copy;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ComponentInfo getComponentInfo() {
        return componentInfo;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public PackageInfo getPackageInfo(final String packageIdentifier) {
        return packages.get(packageIdentifier);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ServiceInfo getServices(final String serviceIdentifier) {
        return services.get(serviceIdentifier);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public StructureInfo getStructures(final String structureIdentifier) {
        return structures.get(structureIdentifier);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public OperationInfo getOperations(final String serviceIdentifier,
                                       final String methodIdentifier) {
        // The key must be built exactly as in addMethod. For example, service "a.b" and method
        // "get" give "a.b:get". A null argument becomes the text "null" in the key.
        String methodId = String.format("%s:%s", serviceIdentifier,
                                        methodIdentifier);
        return operations.get(methodId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public EnumInfo getEnums(final String enumIdentifier) {
        return enums.get(enumIdentifier);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public UnionInfo getUnions(final String unionTag) {
        return unions.get(unionTag);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getFingerprint() {
        return checksum;
    }

    /**
     * Gets the error generated, if component is not correctly populated.
     *
     * @return null if no error else the error
     */
    @Override
    public Exception getError() {
        return this.error;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, PackageInfo> getAllPackages() {
        // This is the live map, not a copy. Changes made through it alter this model and its
        // equals and hashCode results.
        return packages;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, ServiceInfo> getAllServices() {
        return services;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, StructureInfo> getAllStructures() {
        return structures;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, OperationInfo> getAllOperations() {
        return operations;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, EnumInfo> getAllEnums() {
        return enums;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, UnionInfo> getAllUnions() {
        return unions;
    }

    /**
     * Adds the {@code PackageInfo} object which can retrieved by its package
     * identifier. If the package identifier is already present, the value will be
     * overwritten.
     *
     * @param packageIdentifier
     *            Specifies the package identifier of the package.
     * @param packageInfo
     *            Specifies the package that should be added to the component.
     */
    public void addPackage(final String packageIdentifier, final PackageInfo packageInfo) {
        packages.put(packageIdentifier, packageInfo);
    }

    /**
     * Adds the {@code ServiceInfo} object which can retrieved by its service
     * identifier. If the service identifier is already present, the value will be
     * overwritten.
     *
     * @param serviceIdentifier
     *            Specifies the service identifier of the service.
     * @param serviceInfo
     *            Specifies the service that should be added to the component.
     */
    public void addService(final String serviceIdentifier, final ServiceInfo serviceInfo) {
        services.put(serviceIdentifier, serviceInfo);
    }

    /**
     * Adds the {@code OperationInfo} object which can retrieved by its service
     * identifier and method identifier. If the method identifier is already
     * present, the value will be overwritten.
     *
     * @param methodInfo
     *            Specifies the operation that should be added to the component.
     */
    public void addMethod(final OperationInfo methodInfo) {
        // The key format must match getOperations, or lookups will miss. A second operation with
        // the same service and method identifiers replaces the first.
        String methodId = String.format("%s:%s", methodInfo.getServiceIdentifier(),
                                        methodInfo.getIdentifier());
        operations.put(methodId, methodInfo);
    }

    /**
     *
     * Adds the {@code StructureInfo} to the Component Model
     *
     * @param structureIdentifer
     *            Structure Identifier of the structure
     * @param structureInfo
     *            Structure information of the structure
     */
    public void addStructure(final String structureIdentifer,
                             final StructureInfo structureInfo) {
        structures.put(structureIdentifer, structureInfo);
    }

    /**
     *
     * Adds the {@code EnumInfo} to the Component Model
     *
     * @param enumIdentifier
     *            Enum identifier of the corresponding enum
     * @param enumInfo
     *            Enum information of the enum
     */
    public void addEnum(final String enumIdentifier, final EnumInfo enumInfo) {
        enums.put(enumIdentifier, enumInfo);
    }

    /**
     * Adds the {@link UnionInfo} to the component Model
     *
     * @param unionTag the union tag
     * @param unionInfo union info
     */
    public void addUnion(final String unionTag, final UnionInfo unionInfo) {
        unions.put(unionTag, unionInfo);
    }

    /**
     *
     * @param checksum
     *            Finger print to be set
     */
    public void setCheckSum(final String checksum) {
        this.checksum = checksum;
    }

    /**
     * Sets the error generated, if component is not correctly populated.
     *
     * @param error error
     */
    public void setError(Exception error) {
        this.error = error;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The same fields as equals are hashed, so equal models get equal hashes. The maps stay
        // mutable, so the hash changes after any add. A model should not be changed while it is
        // held in a hash-based collection.
        result = prime * result + ((this.checksum == null) ? 0 : this.checksum.hashCode());
        result = prime * result + ((this.enums == null) ? 0 : this.enums.hashCode());
        result = prime * result + ((this.error == null) ? 0 : this.error.hashCode());
        result = prime * result + ((this.operations == null) ? 0 : this.operations.hashCode());
        result = prime * result + ((this.packages == null) ? 0 : this.packages.hashCode());
        result = prime * result + ((this.componentInfo == null) ? 0 : this.componentInfo.hashCode());
        result = prime * result + ((this.services == null) ? 0 : this.services.hashCode());
        result = prime * result + ((this.structures == null) ? 0 : this.structures.hashCode());
        result = prime * result + ((this.unions == null) ? 0 : this.unions.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // An exact class match is required, so a subclass instance is never equal to a
        // ComponentModelImpl. This keeps equals symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ComponentModelImpl other = (ComponentModelImpl)obj;
        if (this.checksum == null) {
            if (other.checksum != null) {
                return false;
            }
        } else if (!this.checksum.equals(other.checksum)) {
            return false;
        }
        if (this.enums == null) {
            if (other.enums != null) {
                return false;
            }
        } else if (!this.enums.equals(other.enums)) {
            return false;
        }
        // Exception does not override equals, so this is an identity check. Two models holding
        // different exception instances are never equal.
        if (this.error == null) {
            if (other.error != null) {
                return false;
            }
        } else if (!this.error.equals(other.error)) {
            return false;
        }
        if (this.operations == null) {
            if (other.operations != null) {
                return false;
            }
        } else if (!this.operations.equals(other.operations)) {
            return false;
        }
        if (this.packages == null) {
            if (other.packages != null) {
                return false;
            }
        } else if (!this.packages.equals(other.packages)) {
            return false;
        }
        if (this.componentInfo == null) {
            if (other.componentInfo != null) {
                return false;
            }
        } else if (!this.componentInfo.equals(other.componentInfo)) {
            return false;
        }
        if (this.services == null) {
            if (other.services != null) {
                return false;
            }
        } else if (!this.services.equals(other.services)) {
            return false;
        }
        if (this.structures == null) {
            if (other.structures != null) {
                return false;
            }
        } else if (!this.structures.equals(other.structures)) {
            return false;
        }
        if (this.unions == null) {
            if (other.unions != null) {
                return false;
            }
        } else if (!this.unions.equals(other.unions)) {
            return false;
        }
        return true;
    }

}
