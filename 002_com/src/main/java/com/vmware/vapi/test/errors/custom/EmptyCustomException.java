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
 * Error binding with no static fields, so all of its data is held in __dynamicStructureFields.
 * EmptyCustomDerivedException extends it and reads that protected field directly.
 */
public class EmptyCustomException extends ApiError implements Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;

    /**
     * Dynamic structure fields associated with this structure
     */
    protected final StructValue __dynamicStructureFields;

    /**
     * Return a new instance of the <code>EmptyCustomException</code> class.
     */
    public EmptyCustomException() {
        // Names the empty value after empty_custom_exception. A subclass must pass its own value
        // to keep its own name.
        this(createEmptyStructValue());
    }

    /**
     * Return a new instance of the <code>EmptyCustomException</code> class.
     * @param __dynamicStructureFields A structure value used to initialize the dynamic 
     *  fields. The structure value must have the corresponding structure 
     *  type name {@link #_getCanonicalTypeName()}.
     */
    protected EmptyCustomException(StructValue __dynamicStructureFields) {
        // Rejects null here, so every other method can read the dynamic fields without a check.
        Validate.notNull(__dynamicStructureFields);
        this.__dynamicStructureFields = __dynamicStructureFields;
    }


    /**
     * Return type of the structure.
     *
     * @return Type of the structure.
     */
    @Override
    public ErrorType _getType() {
        // Subclasses override this. _validate and _setDynamicField call it, so they follow the
        // subclass type.
        return StructDefinitions.emptyCustomException;
    }

    /**
     * Return data value of the structure.
     *
     * @return Data value of the structure.
     */
    public StructValue _getDataValue() {
        // The copy keeps subclass overrides of _updateDataValue from writing into the stored
        // dynamic fields.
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
    }

    /**
     * Validate the fields in the structure.
     *
     * @throws com.vmware.vapi.bindings.error.ValidationError If the data
     *     definition constraints are not satisfied.
     */
    public void _validate() {
        // With no declared fields, only the dynamic fields are validated.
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
        // Overrides Throwable's message so a thrown instance reports its dynamic fields.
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
        // The type declares no fields, so no name is refused here.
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
        return StructDefinitions.emptyCustomException;
    }

    /**
     * Get the canonical name of this instance.
     *
     * @return Canonical name of this instance
     */
    public java.lang.String _getCanonicalName() {
        // Taken from the struct value, which can differ from _getCanonicalTypeName for an instance
        // made by _newInstance.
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
    public static EmptyCustomException _newInstance(StructValue structValue) {
        // Only null is rejected. The name of structValue is not checked against this type.
        return new EmptyCustomException(structValue);
    }

    /**
     * Create an empty instance of the ErrorValue class and data fields.
     */
    private static StructValue createEmptyStructValue() {
        // ErrorValue rather than a plain StructValue, because this type is an error.
        return new ErrorValue(StructDefinitions.emptyCustomException.getName());
    }

    /** Help build the the <code>EmptyCustomException</code> class instances. */
    public final static class Builder {

        /**
         * Create a <code>EmptyCustomException</code> builder.
         * 
         */
        public Builder(){
        }

        /**
         * Build a new {@code
         * com.vmware.vapi.test.errors.custom.EmptyCustomException} instance.
         */
        public EmptyCustomException build() {
            // Each call returns a new instance that holds no dynamic fields.
            EmptyCustomException result =  new EmptyCustomException();
            
            return result;
        }
    }
}
