package com.vmware.vapi.test.errors.custom;

import com.vmware.vapi.bindings.ApiError;
import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.ErrorType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * Binding for the custom_exception error. Its one static field, explanation, is kept in a Java
 * field. Any other field received is kept in __dynamicStructureFields. The two are merged only
 * when _getDataValue is called.
 */
public class CustomException extends ApiError implements Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;

    /** 
     * Explanation
     */
    private String explanation;

    /**
     * Dynamic structure fields associated with this structure
     */
    protected final StructValue __dynamicStructureFields;

    /**
     * Return a new instance of the <code>CustomException</code> class.
     * @param explanation Explanation
     */
    public CustomException(java.lang.String explanation) {
        // Starts from an empty value named after custom_exception, so _getCanonicalName matches
        // _getCanonicalTypeName.
        this(createEmptyStructValue(), explanation);
    }

    /**
     * Return a new instance of the <code>CustomException</code> class.
     */
    public CustomException() {
        this(createEmptyStructValue());
    }

    /**
     * Return a new instance of the <code>CustomException</code> class.
     * @param __dynamicStructureFields A structure value used to initialize the dynamic 
     *  fields. The structure value must have the corresponding structure 
     *  type name {@link #_getCanonicalTypeName()}.
     */
    protected CustomException(StructValue __dynamicStructureFields) {
        // A null struct value fails here with an IllegalArgumentException, not later in each
        // accessor that reads the dynamic fields.
        Validate.notNull(__dynamicStructureFields);
        this.__dynamicStructureFields = __dynamicStructureFields;
    }

    /**
     * Return a new instance of the <code>CustomException</code> class.
     * @param __dynamicStructureFields A structure value used to initialize the dynamic 
     *  fields. The structure value must have the corresponding structure 
     *  type name {@link #_getCanonicalTypeName()}.
     * @param explanation Explanation
     */
    protected CustomException(StructValue __dynamicStructureFields, java.lang.String explanation) {
        // Delegates first, so the null check runs before explanation is assigned.
        this(__dynamicStructureFields);

        this.explanation = explanation;
    }

    /**
     * Gets Explanation.
     *
     * <p>Explanation
     * 
     * @return Explanation
     */
    public java.lang.String getExplanation() {
        return explanation;
    }

    /**
     * Sets Explanation.
     *
     * <p>Explanation
     * 
     * @param explanation Explanation
     */
    public void setExplanation(java.lang.String explanation) {
        this.explanation = explanation;
    }

    /**
     * Return type of the structure.
     *
     * @return Type of the structure.
     */
    @Override
    public ErrorType _getType() {
        return StructDefinitions.customException;
    }

    /**
     * Return data value of the structure.
     *
     * @return Data value of the structure.
     */
    public StructValue _getDataValue() {
        // Works on the copy so that the static field written below is not stored into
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
        // Replaces any entry named explanation that the dynamic value already holds, so the Java
        // field decides what the returned value carries.
        structValue.setField(
                "explanation",
                BindingsUtil.toDataValue(explanation, _getType().getField("explanation")));
    }

    /**
     * Validate the fields in the structure.
     *
     * @throws com.vmware.vapi.bindings.error.ValidationError If the data
     *     definition constraints are not satisfied.
     */
    public void _validate() {
        // Validates the merged value, so dynamic fields and the static explanation are checked
        // together against the custom_exception type.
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
    public String getMessage() {
        // Overrides Throwable's message so that a thrown instance reports its fields, dynamic ones
        // included.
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
        // Uses the name stored in this instance's struct value, not the static type name. The two
        // differ when _newInstance was given a value with another name.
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
        // would then replace with the Java field.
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
    public static ErrorType _getClassType() {
        return StructDefinitions.customException;
    }

    /**
     * Get the canonical name of this instance.
     *
     * @return Canonical name of this instance
     */
    public java.lang.String _getCanonicalName() {
        // Read from the struct value, so an instance made by _newInstance reports whatever name
        // that value carries.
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
    public static CustomException _newInstance(StructValue structValue) {
        // The name of structValue is not checked against this type. explanation is left null even
        // if structValue holds such a field. That entry stays among the dynamic fields and is
        // replaced in _getDataValue.
        return new CustomException(structValue);
    }

    /**
     * Create an empty instance of the ErrorValue class and data fields.
     */
    private static StructValue createEmptyStructValue() {
        // ErrorValue rather than a plain StructValue, because this type is an error.
        return new ErrorValue(StructDefinitions.customException.getName());
    }

    /** Help build the the <code>CustomException</code> class instances. */
    public final static class Builder {


        private String explanation;

        /**
         * Create a <code>CustomException</code> builder.
         * 
         * 
         * @param explanation Explanation
         */
        public Builder(java.lang.String explanation){
            this.explanation = explanation;
        }

        /**
         * Build a new {@code
         * com.vmware.vapi.test.errors.custom.CustomException} instance.
         */
        public CustomException build() {
            // Each call creates a new instance, so one builder can produce several independent
            // exceptions.
            CustomException result =  new CustomException();
            result.setExplanation(explanation);
            
            return result;
        }
    }
}
