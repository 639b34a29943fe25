package com.vmware.vapi.metadata.union;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.Validate;

/**
 * Contains information about registered type information.
 */
public final class StructureInfo
        implements Serializable, StaticStructure  {

    private static final long serialVersionUID = 1L;

    private Map<String, UnionInfo> unions;
    private List<FieldInfo> fields;

    /**
     * The setters change only the Java fields above. They are copied into this StructValue only
     * when _updateDataValue runs, through _getDataValue or _validate.
     */
    protected final StructValue __origStructValue;

    /**
     * Constructor for {@link StructureInfo}
     */
    public StructureInfo() {
        // Starts from an empty StructValue named after the structureInfo type, with no fields set.
        this(createEmptyStructValue());
    }

    /**
     * Constructor for {@link StructureInfo}
     * @param _origStructValue
     */
    protected StructureInfo(StructValue _origStructValue) {
        // A null value throws IllegalArgumentException.
        Validate.notNull(_origStructValue);
        this.__origStructValue = _origStructValue;
    }

    /**
     * Return struct variable unions.
     */
    public Map<String, UnionInfo> getUnions() {
        return unions;
    }

    /**
     * Set struct variable unions.
     *
     * @param unions (optional) New value for the variable
     */
    public void setUnions(Map<String, UnionInfo> unions) {
        this.unions = unions;
    }
    /**
     * Return struct variable fields.
     */
    public List<FieldInfo> getFields() {
        return fields;
    }

    /**
     * Set struct variable fields.
     *
     * @param fields (optional) New value for the variable
     */
    public void setFields(List<FieldInfo> fields) {
        this.fields = fields;
    }

    /**
     * Returns the {@link StructType} definition of the structure.
     */
    @Override
    public StructType _getType() {
        return StructDefinitions.structureInfo;
    }

    /**
     * Returns the {@link StructValue} representing this instance.
     * The <code>StructValue</code> returned contains all the fields added to this instance till now.
     */
    @Override
    public StructValue _getDataValue() {
        // Returns the same backing object on every call, refreshed from the current fields. Later
        // setter calls show up only after calling this again.
        _updateDataValue();
        return __origStructValue;
    }

    /**
     * Adds fields to the <code>StructValue</code> from the current state of this object.
     */
    protected void _updateDataValue() {
        // The names "unions" and "fields" must match the keys in StructDefinitions.structureInfo,
        // or the conversion cannot find their types.
        __origStructValue.setField("unions", BindingsUtil.toDataValue(unions, _getType(), "unions"));
        __origStructValue.setField("fields", BindingsUtil.toDataValue(fields, _getType(), "fields"));
    }



    /**
     * Verifies that this instance is valid according to the specification.
     *
     * @throws IllegalArgumentException if a field does not satisfy the constraints specified in the IDL definition
     */
    @Override
    public void _validate() {
        // Goes through _getDataValue, so the backing value is refreshed before it is checked
        // against the type and its validators.
        _getType().validate(_getDataValue());
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     * @param obj - the reference object with which to compare.
     * @return <code>true</code> if this object is the same as the obj
     * argument; <code>false</code> otherwise.
     */
    @Override
    public boolean equals(Object obj)   {
        return BindingsUtil.areEqual(this, obj);
    }

    /**
     * Returns a hash code value for this object
     * @return  a hash code value for this object.
     */
    @Override
    public int hashCode()   {
        return BindingsUtil.computeHashCode(this);
    }

    /**
     * Returns a string representation of the structure
     * @return  a string representation of the structure
     */
    @Override
    public String toString()  {
        return BindingsUtil.convertToString(this, this.__origStructValue);
    }

    /**
     * Indicates whether the vAPI type represented by this structure
     * matches with the vAPI type represented by the input structure.
     *
     * @param clazz to be compared
     * @return <code>true</code> if the vAPI structure type of the input
     *         structure and the vAPI structure type of this object are same,
     *         <code>false</code> otherwise
     */
    @Override
    public boolean _hasTypeNameOf(Class<? extends com.vmware.vapi.bindings.Structure> clazz) {
        // Uses the wrapped value's name. For an instance from _newInstance, that is whatever name
        // the caller's StructValue carries.
        return BindingsUtil.hasTypeNameOf(__origStructValue, clazz);
    }

    /**
     * Returns a Structure of another type.
     * Creates the Structure of given class from this instance.
     *
     * @param clazz different from this class
     * @return structure of given type with same values with respect to
     *         non mutually exclusive fields.
     */
    @Override
    public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(Class<T> clazz)   {
        return BindingsUtil.convertTo(this, clazz);
    }

    /**
     * Returns the {@link StructType} for this class.
     *
     * @return the {@link StructType} for this class
     */
    public static StructType _getClassType() {
        return StructDefinitions.structureInfo;
    }

    /**
     * Returns the canonical name of underlying vAPI type
     * @return name canonical name of vAPI type
     */
    public String _getCanonicalName() {
        // This can differ from _getCanonicalTypeName when the instance wraps a StructValue with
        // another name.
        return __origStructValue.getName();
    }

    /**
     * Returns the canonical name of vAPI structure type represented by this
     * class
     * @return canonical name of vAPI type represented by this class
     */
    public static String _getCanonicalTypeName()  {
        return _getClassType().getName();
    }

    /**
     * Create a new instance of the structure based on a {@link StructValue}.
     * @param structValue {@link StructValue} to be wrapped as this structure
     */
    public static StructureInfo _newInstance(StructValue structValue) {
        // The given StructValue becomes the backing value as is. The unions and fields members are
        // not filled from it.
        return new StructureInfo(structValue);
    }

    /**
     * Generate an empty instance of the StructValue corresponding to the structure
     */
    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.structureInfo.getName());
    }

}
