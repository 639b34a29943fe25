package com.vmware.vapi.test.errors.custom;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * Plain structure, not an error. It uses StructType and StructValue where the error bindings use
 * ErrorType and ErrorValue, and it renders itself through toString instead of getMessage. The
 * class is final, so its protected constructor is reachable only from this package and through
 * _newInstance.
 */
public final class IncludableDescription implements Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;

    private String description;

    /**
     * Dynamic structure fields associated with this structure
     */
    protected final StructValue __dynamicStructureFields;

    /**
     * Return a new instance of the <code>IncludableDescription</code> class.
     */
    public IncludableDescription() {
        // Starts from an empty value named after includable_description, so _getCanonicalName
        // matches _getCanonicalTypeName.
        this(createEmptyStructValue());
    }

    /**
     * Return a new instance of the <code>IncludableDescription</code> class.
     * @param __dynamicStructureFields A structure value used to initialize the dynamic 
     *  fields. The structure value must have the corresponding structure 
     *  type name {@link #_getCanonicalTypeName()}.
     */
    protected IncludableDescription(StructValue __dynamicStructureFields) {
        // A null struct value fails here with an IllegalArgumentException instead of failing in
        // later accessors.
        Validate.notNull(__dynamicStructureFields);
        this.__dynamicStructureFields = __dynamicStructureFields;
    }

    /**
     * Gets the description.
     *
     * @return the description
     */
    public java.lang.String getDescription() {
        return description;
    }

    /**
     * Sets the description.
     *
     * @param description the description
     */
    public void setDescription(java.lang.String description) {
        this.description = description;
    }

    /**
     * Return type of the structure.
     *
     * @return Type of the structure.
     */
    public StructType _getType() {
        return StructDefinitions.includableDescription;
    }

    /**
     * Return data value of the structure.
     *
     * @return Data value of the structure.
     */
    public StructValue _getDataValue() {
        // Works on the copy so that description, written below, is not stored into
        // __dynamicStructureFields.
        StructValue dataValue = __dynamicStructureFields.copy();

        _updateDataValue(dataValue);

        return dataValue;
    }

    /**
     * Add all the fields of this class to the structure value. All dynamic
     * fields are not included.
     *
     * @param structValue Structure value for the dynamic fields.
     */
    protected void _updateDataValue(StructValue structValue) {
        // Replaces any dynamic entry named description, so the Java field decides the returned
        // value.
        structValue.setField(
                "description",
                BindingsUtil.toDataValue(description, _getType().getField("description")));
    }

    /**
     * Validate the fields in the structure.
     *
     * @throws com.vmware.vapi.bindings.error.ValidationError If the data
     *     definition constraints are not satisfied.
     */
    public void _validate() {
        // Validates the merged value against includable_description, so dynamic fields are checked
        // too.
        _getType().validate(_getDataValue());
    }

    /**
     * Check for equality with another object.
     *
     * @param obj Object to check for equality.
     * @return true if the otherObject is equal to this object. false otherwise.
     */
    @Override
    public boolean equals(Object obj) {
        return BindingsUtil.areEqual(this, obj);
    }

    /**
     * Return a hash code value for this object.
     *
     * @return a hash code value for this object.
     */
    @Override
    public int hashCode() {
        return BindingsUtil.computeHashCode(this);
    }
    
    /**
     * Return string representation of the instance.
     *
     * @return string representation of the instance.
     */
    @Override
    public String toString() {
        // Includes the dynamic fields in the text, not only description.
        return BindingsUtil.convertToString(this, __dynamicStructureFields);
    }

    /**
     * Check if the type name of this structure is same as the {@code canonicalName}.
     *
     * @param canonicalName Canonical name to check for equality.
     * @return true, if the type name of this structure is equal to {@code canonicalName}.
     *         false, otherwise.
     */
    public boolean _hasTypeNameOf(java.lang.Class<? extends Structure> canonicalName) {
        return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, canonicalName);
    }

    /**
     * Convert this structure value to its corresponding binding class.
     *
     * @param clazz The expected runtime type for the data value.
     * @param <T> A subclass of Structure.
     * @return A {@code Structure} object which has the corresponding binding
     *         class as the {@code _type}.
     * @throws BindingsException if the structure could not be converted.
     */
    @SuppressWarnings({
                              "unchecked", "rawtypes"
                      })
    public <T extends Structure> T _convertTo(Class<T> clazz) {
        return (T) BindingsUtil.convertTo(this, clazz);
    }

    /**
     * Set a dynamic field.
     *
     * @param fieldName Name of the field
     * @param fieldValue Value belonging to the field
     * @throws BindingsException if the field name contains static field with
     *                           the name {@code fieldName}
     */
    public void _setDynamicField(String fieldName, DataValue fieldValue) {
        // Static names are refused so that no dynamic entry can hold a value that _getDataValue
        // would replace.
        if (_getType().getFieldNames().contains(fieldName)) {
            throw new BindingsException("The structure contains static field with name " + fieldName);
        }
        this.__dynamicStructureFields.setField(fieldName, fieldValue);
    }

    /**
     * Return the value of dynamic field.
     *
     * @param fieldName Name of the field
     * @return Value of the dynamic field
     * @throws BindingsException if the structure doesn't contain dynamic field
     *                           with name {@code fieldName}
     */
    public DataValue _getDynamicField(String fieldName) {
        // An absent name throws instead of returning null.
        if (!this.__dynamicStructureFields.getFieldNames().contains(fieldName)) {
            throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
        }
        return this.__dynamicStructureFields.getField(fieldName);
    }

    /**
     * Returns the names of the dynamic fields present in the structure.
     *
     * @return Names of the dynamic fields present in the structure.
     */
    public Set<String> _getDynamicFieldNames() {
        return this.__dynamicStructureFields.getFieldNames();
    }

    /**
     * Get the class type.
     *
     * @return Type corresponding to the structure class.
     */
    public static StructType _getClassType() {
        return StructDefinitions.includableDescription;
    }

    /**
     * Get the canonical name of this instance.
     *
     * @return Canonical name of this instance
     */
    public java.lang.String _getCanonicalName() {
        // Read from the struct value, which for an instance from _newInstance may differ from the
        // static type name.
        return __dynamicStructureFields.getName();
    }

    /**
     * Get the canonical name of corresponding static type.
     *
     * @return Canonical name of corresponding static type
     */
    public static java.lang.String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * Return a new instance using the structure value provided as parameter.
     *
     * @param structValue A structure value
     * @return An instance initialized with {@code structValue}.
     */
    public static IncludableDescription _newInstance(StructValue structValue) {
        // description stays null here even if structValue holds such a field. That entry remains
        // dynamic and is replaced in _getDataValue.
        return new IncludableDescription(structValue);
    }

    /**
     * Create an empty instance of the StructValue class and data fields.
     */
    private static StructValue createEmptyStructValue() {
        // StructValue, not ErrorValue, because this type is not an error.
        return new StructValue(StructDefinitions.includableDescription.getName());
    }

    /** Help build the the <code>IncludableDescription</code> class instances. */
    public final static class Builder {


        private String description;

        /**
         * Create a <code>IncludableDescription</code> builder.
         * 
         * @param description the description
         */
        public Builder(java.lang.String description){
            this.description = description;
        }

        /**
         * Build a new {@code
         * com.vmware.vapi.test.errors.custom.IncludableDescription} instance.
         */
        public IncludableDescription build() {
            // A new instance is made on every call, so instances built from one builder share
            // nothing.
            IncludableDescription result =  new IncludableDescription();
            result.setDescription(description);
            
            return result;
        }
    }
}
