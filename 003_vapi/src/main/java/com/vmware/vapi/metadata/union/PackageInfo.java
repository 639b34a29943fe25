package com.vmware.vapi.metadata.union;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.Map;

import org.apache.commons.lang.Validate;

/**
 * 
 * The {@link PackageInfo} structure contains vAPI data values that represent the
 * Package object that contains the services in the package and all the
 * structures used by these services. Services in the package represent the
 * request-response endpoints that are used to complete the operations in the
 * package and which are gathered together as described in the
 * {@link ServiceInfo} class. Structures contain the elements of the structures
 * used by the operations.
 *
 * @see StructureInfo
 * @see ServiceInfo
 */

public final class PackageInfo
    implements Serializable, StaticStructure {

    private static final long serialVersionUID = 1; 

    /**
     * 
     * The map from a fully qualified structure name to the the structure with the
     * name. This map contains all the structures used in the
     * {@link ServiceInfo}s in the {@link PackageInfo}. The key of the map is the
     * fully qualified name of the structure represented by the value.
     * 
     */

    private Map<String, StructureInfo> structures;
    /**
     * 
     * The map from the name of the service to a data defining a service. Each
     * service contains a list of operations. The map key is the name of the
     * service represented in the value. The map contains all the services with
     * the operations.
     * 
     */

    private Map<String, ServiceInfo> services;

    /**
     * Backing struct value. The Java fields are copied into it only by _updateDataValue, so
     * between a setter and _getDataValue it can hold older values.
     */
    protected final StructValue __origStructValue;

    
    /** 
     * Constructs an empty PackageInfo.
     */
    public PackageInfo() {
        // Starts from an empty struct value named after StructDefinitions.packageInfo. Both maps
        // stay null until set.
        this(createEmptyStructValue());
    }

    
    /** 
     * Constructs the PackageInfo with the supplied struct value.
     *  
     * @param __origStructValue struct value of this PackageInfo 
     */
    protected PackageInfo(StructValue __origStructValue) {
        // A null struct value fails here with IllegalArgumentException.
        Validate.notNull(__origStructValue);
        this.__origStructValue = __origStructValue;
    }

    /**
     * 
     * @return {@link Map} the structures field of this {@link PackageInfo}.
     */
    public Map<String, StructureInfo> getStructures() {
        // Returns the stored map itself, not a copy. Changes made through it affect this object.
        return this.structures;
    }

    /**
     * 
     * @param structures The Map to be set as the structures field of this
     *     PackageInfo {@link PackageInfo}.
     */
    public void setStructures(Map<String, StructureInfo> structures) {
        // Stores the caller's map as given. Later changes to that map are seen here.
        this.structures = structures;
    }

    /**
     * 
     * @return {@link Map} the services field of this {@link PackageInfo}.
     */
    public Map<String, ServiceInfo> getServices() {
        return this.services;
    }

    /**
     * 
     * @param services The Map to be set as the services field of this
     *     PackageInfo {@link PackageInfo}.
     */
    public void setServices(Map<String, ServiceInfo> services) {
        this.services = services;
    }

    public StructType _getType() {
        return com.vmware.vapi.metadata.union.StructDefinitions.packageInfo;
    }

    /**
     * Copies the current fields into __origStructValue before returning it. The same instance is
     * returned on every call.
     */
    public StructValue _getDataValue() {
        _updateDataValue();
        return __origStructValue;
    }

    /**
     * Both fields are overwritten on every call. Null maps are handed to BindingsUtil as they are.
     */
    protected void _updateDataValue() {
        __origStructValue.setField("structures",
                BindingsUtil.toDataValue(structures, _getType(), "structures"));

        __origStructValue.setField("services",
                BindingsUtil.toDataValue(services, _getType(), "services"));

    }

    public void _validate() {
        // Validation runs on the synced struct value, so it checks the values last set through the
        // setters.
        _getType().validate(this._getDataValue());
    }

    /**
     * {@inheritDoc}
     */
    public boolean equals(Object obj) {
        // Equality and hashCode both delegate to BindingsUtil and must change together.
        return com.vmware.vapi.internal.bindings.BindingsUtil.areEqual(this, obj);
    }

    /**
     * {@inheritDoc}
     */
    public int hashCode() {
        return com.vmware.vapi.internal.bindings.BindingsUtil.computeHashCode(this);
    }

    /**
     * {@inheritDoc}
     */
    public String toString() {
        return com.vmware.vapi.internal.bindings.BindingsUtil.convertToString(this, __origStructValue);
    }

    /**
     * Checks whether the typename of the supplied Structure object matches the
     * type of the input Class object
     *
     * @param clazz Input Class to be checked.
     * @return true if the type names of both the input Class and the supplied
     *   Structure object are same, false otherwise.
     */
    public boolean _hasTypeNameOf(Class<? extends com.vmware.vapi.bindings.Structure> clazz) {
        return com.vmware.vapi.internal.bindings.BindingsUtil.hasTypeNameOf(__origStructValue, clazz);
    }

    /**
     * Converts this {@link PackageInfo} object to another object of the
     * Class specified in {@code clazz} input parameter.
     *
     * @param clazz Target class of the conversion. This class should be a
     *   subclass of Structure abstract class.
     * @return Object of type specified by the input parameter
     *    supplied class
     */
    public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(Class<T> clazz) {
        return com.vmware.vapi.internal.bindings.BindingsUtil.convertTo(this, clazz);
    }

    /**
     * Returns the class of this Structure object.
     * 
     * @return Class of this Structure.
     */
    public static com.vmware.vapi.bindings.type.StructType _getClassType() {
        return com.vmware.vapi.metadata.union.StructDefinitions.packageInfo;
    }

    /**
     * Returns the canonical name of this Structure type determined by the IDL.
     * 
     * @return Canonical Name of this Structure.
     */
    public String _getCanonicalName() {
        // The name comes from the wrapped struct value. For _newInstance this is whatever name the
        // supplied value carries.
        return  __origStructValue.getName();
    }

    /**
     * Returns the canonical type name of this Structure type determined by the IDL.
     * 
     * @return Canonical Name of this Structure type name.
     */
    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * Returns the structure instance
     * 
     * @return structure instance
     */
    public static PackageInfo _newInstance(StructValue structValue) {
        // Wraps the value without reading its fields. Structures and services stay null until set.
        return new PackageInfo(structValue);
    }

    /**
     * Constructs and returns an empty StructValue for a PackageInfo object.
     * 
     * @return empty StructValue of the PackageInfo type.
     */
    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.packageInfo.getName());

    }

}
