package com.vmware.vapi.metadata.enumeration;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.Map;

import org.apache.commons.lang.Validate;

/**
 * Holds definitions associated with an API. Operations,
 *          structures and enumerations are described here
 *  (Stub Definition)
 *  (Server Definition)
 *
 */
public final class ServiceInfo implements java.io.Serializable,
    StaticStructure  {

    private static final long serialVersionUID = 1l;

    /**
     * These maps live only in Java fields and reach __origStructValue through _updateDataValue.
     * The load constructor does not fill them from the struct, so the getters return null until
     * the setters are called.
     */
    private Map<String,OperationInfo> operations;
    private Map<String,StructureInfo> structures;
    private Map<String,EnumerationInfo> enumerations;

    /**
     * Underlying data representation of this structure.
     * <code>internal</code>
     */
    protected final StructValue __origStructValue;

     /**
      * Default constructor.
      *
      */
    public ServiceInfo() {
        // Starts from an empty struct value named after the serviceInfo type.
        this(createEmptyStructValue());
    }

    /**
      * Load constructor.
      *
      * @param structValue to be loaded
      * <code>internal</code>
      */
     protected ServiceInfo(StructValue structValue) {
        // A null struct value is rejected with IllegalArgumentException.
        Validate.notNull(structValue);
        this.__origStructValue = structValue;
    }

    /**
     * 
     * <code>Map&lt;String, OperationInfo&gt;</code> containing metadata for
     *          operations
     * The endpoint with identifier {@link String} represents the canonical
     *          identifier of an operation
     *
     */
    public Map<String, OperationInfo> getOperations() {
        // Returns the held map, not a copy. Changes made through it appear in the next
        // _getDataValue.
        return this.operations;
    }

    /**
     * 
     * @param operations <code>Map&lt;String, OperationInfo&gt;</code> containing
     *          metadata for operations
     * The endpoint with identifier {@link String} represents the canonical
     *          identifier of an operation
     *
     */
    public void setOperations(Map<String, OperationInfo> operations) {
        // Stores the reference as given and accepts null. Whether the value is valid is checked
        // only by _validate.
        this.operations = operations;
    }

    /**
     * 
     * <code>Map&lt;String, StructureInfo&gt;</code> containing metadata for
     *          structures
     * The endpoint with identifier {@link String} represents the canonical
     *          identifier of a structure
     *
     */
    public Map<String, StructureInfo> getStructures() {
        return this.structures;
    }

    /**
     * 
     * @param structures <code>Map&lt;String, StructureInfo&gt;</code> containing
     *          metadata for structures
     * The endpoint with identifier {@link String} represents the canonical
     *          identifier of a structure
     *
     */
    public void setStructures(Map<String, StructureInfo> structures) {
        this.structures = structures;
    }

    /**
     * 
     * <code>Map&lt;String, EnumerationInfo&gt;</code> containing metadata for
     *          enumerations
     * The endpoint with identifier {@link String} represents the canonical
     *          identifier of an enumeration
     *
     */
    public Map<String, EnumerationInfo> getEnumerations() {
        return this.enumerations;
    }

    /**
     * 
     * @param enumerations <code>Map&lt;String, EnumerationInfo&gt;</code>
     *          containing metadata for enumerations
     * The endpoint with identifier {@link String} represents the canonical
     *          identifier of an enumeration
     *
     */
    public void setEnumerations(Map<String, EnumerationInfo> enumerations) {
        this.enumerations = enumerations;
    }

    /**
     * Returns the vAPI type of this structure.
     *
     * @return Type of this structure.
     * <code>internal</code>
     */
    public StructType _getType() {
        return StructDefinitions.serviceInfo;
    }

    /**
     * Returns the underlying data representation in vAPI type system.
     * This method should be used only by the bindings runtime.
     *
     * @return Native representation in vAPI type system
     * <code>internal</code>
     */
    public StructValue _getDataValue() {
        // Refreshes the struct from the current fields first, then returns the same StructValue
        // instance every time. Callers therefore see later updates to it.
        _updateDataValue();
        return __origStructValue;
    }

    /**
     * Updates the underlying data representation vAPI type system.
     * This method should be used only by the bindings runtime.
     *
     * <code>internal</code>
     */
    protected void _updateDataValue() {
        // Every call overwrites all three fields, including the ones whose maps were never set.
        // This replaces whatever a loaded struct held for them.
        this.__origStructValue.setField("operations", BindingsUtil.toDataValue(this.operations, _getType(), "operations"));
        this.__origStructValue.setField("structures", BindingsUtil.toDataValue(this.structures, _getType(), "structures"));
        this.__origStructValue.setField("enumerations", BindingsUtil.toDataValue(this.enumerations, _getType(), "enumerations"));
    }

    /**
     * Validates the structure using its underlying vAPI type.
     *
     * <code>internal</code>
     */
    public void _validate() {
        // Validates the refreshed value, so the check covers the current Java fields and not the
        // originally loaded data.
        _getType().validate(_getDataValue());
    }

    /**
     * Checks equality with the supplied object.
     *
     * @param obj Object to be compared.
     * @return Equality status.
     * <code>internal</code>
     */
    @Override
    public boolean equals(Object obj) {
        return BindingsUtil.areEqual(this, obj);
    }

    @Override
    public int hashCode() {
        // Both equals and hashCode go through BindingsUtil. Keep them paired so that equal objects
        // hash alike.
        return BindingsUtil.computeHashCode(this);
    }

    @Override
    public String toString() {
        return BindingsUtil.convertToString(this, __origStructValue);
    }

    /**
     * Checks if the underlying StructValue matches the structure identifier
     *
     * @param stuctureClass Structure class with TYPE_DEFINITION
     * @return True or False
     */
    public boolean _hasTypeNameOf(Class<? extends com.vmware.vapi.bindings.Structure> stuctureClass) {
        return BindingsUtil.hasTypeNameOf(this.__origStructValue, stuctureClass);
    }

    /**
     * Converts the structure to another data type
     *
     * @param dataClass Structure class with TYPE_DEFINITION
     * @return Object of dataClass.
     */
    public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(Class<T> dataClass) {
        return BindingsUtil.convertTo(this, dataClass);
    }

    /**
     * Returns the static vAPI type associated with this Bindings Class.
     * <code>internal</code>
     *
     * @return Static vAPI Type associated with this Bindings Class.
     */
    public static StructType _getClassType() {
        return StructDefinitions.serviceInfo;
    }

    /**
     * Returns the canonical name for this structure, used for serialization.
     *
     * @return String
     */
    public String _getCanonicalName() {
        // Taken from the struct value, so for a loaded instance this can differ from
        // _getCanonicalTypeName.
        return this.__origStructValue.getName();
    }

    /**
     * Returns the canonical type name for this structure, used for serialization.
     *
     * @return String
     */
    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * Creates an instance of this Bindings class with the StructValue
     * passed to it. This method should be used only by bindings runtime.
     * <code>internal</code>
     *
     * @param structValue StructValue to be used to create the object.
     * @return Instance of this Bindings class.
     */
    public static ServiceInfo _newInstance(StructValue structValue) {
        // Wraps the given value without copying it. The map fields start as null.
        return new ServiceInfo(structValue);
    }

    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.serviceInfo.getName());
    }
 }
