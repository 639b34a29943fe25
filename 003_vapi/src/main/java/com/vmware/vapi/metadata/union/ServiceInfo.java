package com.vmware.vapi.metadata.union;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.Map;

import org.apache.commons.lang.Validate;

/**
 * Information about a service
 * 
 */
public final class ServiceInfo implements Serializable, StaticStructure {
    /**
     * Serializable UID for this class.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Map from operation name to its OperationInfo.
     */
    private Map <String, OperationInfo> operations;
    /**
     * Map from structure name to its StructureInfo.
     */
    private Map <String, StructureInfo> structures;
    /**
     * StructValue representing the current state of the instance
     */
    protected final StructValue __origStructValue;

    /**
     * @return Map from operation name to its OperationInfo.
     */
    public Map <String, OperationInfo> getOperations()  {
        // Returns the held map itself, not a copy. Changes to it reach __origStructValue only on
        // the next _updateDataValue.
        return this.operations;
    }

    /**
     * @param operations Map from operation name to its OperationInfo.
     */
    public void setOperations(final Map <String, OperationInfo> operations)  {
        // Only the field is set here. The struct value is synced later, in _getDataValue.
        this.operations = operations;
    }

    /**
     * @return Map from structure name to its StructureInfo.
     */
    public Map <String, StructureInfo> getStructures()  {
        return this.structures;
    }

    /**
     * @param structures Map from structure name to its StructureInfo.
     */
    public void setStructures(final Map <String, StructureInfo> structures)  {
        this.structures = structures;
    }

    /**
     * Construct an instance with no properties set.
     */
    public ServiceInfo() {
        // The wrapped value carries only the serviceInfo type name. Both maps stay null until set.
        this(createEmptyStructValue());
    }

    /**
     * Construct an instance from StructValue representing the current state.
     *
     * @param origStructValue underlying StructValue used to initialize the instance 
     */
    protected ServiceInfo(StructValue origStructValue) {
        // Validate.notNull throws IllegalArgumentException on null.
        Validate.notNull(origStructValue);
        this.__origStructValue = origStructValue;
    }

    /**
     * @see StaticStructure#_getType()
     */
    @Override
    public StructType _getType() {
        return StructDefinitions.serviceInfo;
    }

    /**
     * @see StaticStructure#_getDataValue()
     */
    @Override
    public StructValue _getDataValue() {
        // Fields are synced first so the returned value reflects the setters. The same StructValue
        // is mutated in place on every call.
        _updateDataValue();
        return this.__origStructValue;
    }

    /**
     * Update the underlying data value with the current property values. This
     * method should be called after updating properties.
     */
    protected void _updateDataValue() {
        this.__origStructValue.setField("operations", BindingsUtil.toDataValue(this.operations, this._getType(), "operations"));
        this.__origStructValue.setField("structures", BindingsUtil.toDataValue(this.structures, this._getType(), "structures"));
    }

    /**
     * @see StaticStructure#_validate()
     */
    @Override
    public void _validate()  {
        // Validation goes through _getDataValue, so the current field values are written before
        // they are checked.
        this._getType().validate(this._getDataValue());
    }

    /**
     * Checks if the object is equal to this instance.
     * 
     * @param obj object to compare with
     * @return true if the underlying data value of both the objects are
     * equal, false otherwise.
     */
    @Override
    public boolean equals(Object obj) {
        return BindingsUtil.areEqual(this, obj);
    }

    /**
     * @return hash code for the underlying data value. It will be the hash
     * code of the underlying data value.
     */
    @Override
    public int hashCode() {
        return BindingsUtil.computeHashCode(this);
    }

    /**
     * @return string representation of the instance.
     */
    @Override
    public String toString() {
        return BindingsUtil.convertToString(this, __origStructValue);
    }

    @Override
    public boolean _hasTypeNameOf(Class <? extends Structure> boundType) {
        return BindingsUtil.hasTypeNameOf(this.__origStructValue, boundType);
    }

    @Override
    public <T extends Structure> T _convertTo(Class <T> boundType) {
        return BindingsUtil.convertTo(this, boundType);
    }

    /**
     * Return the {@link StructType} for this structure.
     *
     * @return {@link StructType} for this structure.
     */
    public static StructType _getClassType()  {
        return StructDefinitions.serviceInfo;
    }

    @Override
    public String _getCanonicalName() {
        // The name comes from the wrapped StructValue, not from _getType, so it reports whatever
        // name that value holds.
        return this.__origStructValue.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * Wraps structValue as-is. operations and structures are not read from it, so the getters
     * return null until set.
     */
    public static ServiceInfo _newInstance(StructValue structValue) {
        return new ServiceInfo(structValue);
    }

    /**
     * Creates a StructValue with only required fields and no optional fields
     * set.
     *
     * @return StructValue with minimal properties set.
     */
    private static StructValue createEmptyStructValue()  {
        return new StructValue(StructDefinitions.serviceInfo.getName());
    }

}
