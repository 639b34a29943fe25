package com.vmware.vapi.metadata.enumeration;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.Validate;

/** 
 * Class representing the representation of a structure type.  
 * 
 * com.vmware.vapi.metadata.enumeration.structure_info
 */

public final class StructureInfo implements Serializable, StaticStructure
{

    /**
     * Serial version UID to be used while serializing an object.
     *
     */
    private static final long serialVersionUID = 1L;

    /**
     * Both values live in Java fields and reach __origStructValue only through _updateDataValue.
     */
    private Map<String, EnumerationInfo> enumerations;
    private List<FieldInfo> fields;

    /**
     * Backing field for the structure
     */
    protected final StructValue __origStructValue;

    /**
     * Default constructor to set up an empty instance of StructureInfo.
     */
    public StructureInfo()
    {
        // Starts from an empty StructValue carrying the structure_info name, with neither field
        // set.
        this(createEmptyStructValue());
    }

    /**
     * Implementation constructor. Called internally by the static
     * {@link #_newInstance(StructValue)}.
     */
    protected StructureInfo(StructValue __origStructValue)
    {
        // Throws IllegalArgumentException on null. The given value is kept as is, not copied.
        Validate.notNull(__origStructValue);
        this.__origStructValue = __origStructValue;
    }

    /**
     * Return a map from fully qualified names of all the enumeration types 
     * referenced in this structure type to their corresponding <code>EnumerationInfo</code> .
     *
     * @return Map from fully qualified names of all the enumeration types 
     *            referenced in this structure type to their corresponding <code>EnumerationInfo</code> . Note: The field will initially be <code>null</code>. It should be set explicitly.
     * @see #setEnumerations(Map)
     * @see com.vmware.vapi.bindings.type.StructType
     */
    public Map<String, EnumerationInfo> getEnumerations() 
    {
        // Reads only the Java field, which starts as null even when the instance wraps a populated
        // StructValue.
        return this.enumerations;
    }

    /**
     * Set a map from fully qualified names of all the enumeration types 
     * referenced in this structure type to their corresponding <code>EnumerationInfo</code> .
     *
     * @param enumerations Map from fully qualified names of all the enumeration types 
     *            referenced in this structure type to their corresponding <code>EnumerationInfo</code> .
     * @see #getEnumerations()
     * @see com.vmware.vapi.bindings.type.StructType
     */
    public void setEnumerations(Map<String, EnumerationInfo> enumerations) 
    {
        // Stored without a copy. Later changes to the caller's map show up in the next
        // _getDataValue.
        this.enumerations = enumerations;
    }

    /**
     * Return a list containing metadata for all the fields in the structure type.
     *
     * @return List containing metadata for all the fields in the structure type. Note: The field will initially be <code>null</code>. It should be set explicitly.
     * @see #setFields(List)
     * @see com.vmware.vapi.bindings.type.StructType
     */
    public List<FieldInfo> getFields() 
    {
        return this.fields;
    }

    /**
     * Set a list containing metadata for all the fields in the structure type.
     *
     * @param fields List containing metadata for all the fields in the structure type.
     * @see #getFields()
     * @see com.vmware.vapi.bindings.type.StructType
     */
    public void setFields(List<FieldInfo> fields) 
    {
        this.fields = fields;
    }

    /**
     * Returns the StructType of the structure
     *
     * @return StructType of the structure
     */
    public StructType _getType() 
    {
        return StructDefinitions.structureInfo;
    }
  
    /**
     * Returns the underlying StructValue for the structure
     *
     * @return StructValue representing the structure
     */
    public StructValue _getDataValue() {
        // Writes the current Java fields into the backing value before returning it, so each call
        // reflects the latest setter calls.
        _updateDataValue();
        return __origStructValue; 
    }

    protected void _updateDataValue() {
        // Both fields are written on every call. A null Java field is converted and written too,
        // replacing whatever the backing value held.
        __origStructValue.setField("enumerations", 
                                 BindingsUtil.toDataValue(
                                    enumerations, 
                                    this._getType(), 
                                    "enumerations"));
        __origStructValue.setField("fields", 
                                 BindingsUtil.toDataValue(
                                    fields, 
                                    this._getType(), 
                                    "fields"));
    }

    /**
     * Validates the structure.
     */
    public void _validate() 
    {
        // Validates the freshly synchronised backing value against structureInfo, including its
        // field types.
        this._getType().validate(this._getDataValue());
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     */
    @Override
    public boolean equals(Object obj)
    {
        return BindingsUtil.areEqual(this, obj);
    }

    /** 
     * Returns a hash code value for the structure.
     */
    @Override
    public int hashCode()
    {
        return BindingsUtil.computeHashCode(this);
    }

    /** 
     * Returns a string representation of the data value.
     */
    @Override
    public String toString()
    {
        // Uses the backing value as last synchronised. Setter changes made since the last
        // _getDataValue call may not appear.
        return BindingsUtil.convertToString(this, this.__origStructValue);
    }

    public boolean _hasTypeNameOf(Class<? extends com.vmware.vapi.bindings.Structure> clazz) {
        return BindingsUtil.hasTypeNameOf(this.__origStructValue, clazz);
    }

    public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(Class<T> clazz) {
        return BindingsUtil.convertTo(this, clazz);
    }

    public static StructType _getClassType() {
        return StructDefinitions.structureInfo;
    }

    public String _getCanonicalName() {
        // Taken from the backing value rather than the static type, so it reflects the name of the
        // StructValue passed to _newInstance.
        return this.__origStructValue.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * Wraps the given value without checking its name or fields. Only null is rejected, by the
     * constructor.
     */
    public static StructureInfo _newInstance(StructValue structValue) {
        return new StructureInfo(structValue);
    }

    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.structureInfo.getName());
    }

}
