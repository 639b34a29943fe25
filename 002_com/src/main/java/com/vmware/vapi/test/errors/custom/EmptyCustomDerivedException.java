package com.vmware.vapi.test.errors.custom;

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

/**
 * Error binding that extends EmptyCustomException and declares no static fields of its own. It
 * overrides the instance methods so that type checks and names use empty_custom_derived_exception
 * instead of the parent's type.
 */
public class EmptyCustomDerivedException extends com.vmware.vapi.test.errors.custom.EmptyCustomException implements Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;

    /**
     * Return a new instance of the <code>EmptyCustomDerivedException</code> class.
     */
    public EmptyCustomDerivedException() {
        // Names the empty value after the derived type. The parent's no-arg constructor would name
        // it empty_custom_exception instead.
        this(createEmptyStructValue());
    }

    /**
     * Return a new instance of the <code>EmptyCustomDerivedException</code> class.
     * @param __dynamicStructureFields A structure value used to initialize the dynamic 
     *  fields. The structure value must have the corresponding structure 
     *  type name {@link #_getCanonicalTypeName()}.
     */
    protected EmptyCustomDerivedException(StructValue __dynamicStructureFields) {
        // The parent constructor performs the null check and stores the value in the shared
        // protected field.
        super(__dynamicStructureFields);
    }


    /**
     * Return type of the structure.
     *
     * @return Type of the structure.
     */
    @Override
    public ErrorType _getType() {
        // This override decides which names _setDynamicField refuses and which type _validate
        // checks against.
        return StructDefinitions.emptyCustomDerivedException;
    }

    /**
     * Return data value of the structure.
     *
     * @return Data value of the structure.
     */
    @Override
    public StructValue _getDataValue() {
        // The call to _updateDataValue is virtual, so it reaches the override below.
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
    @Override
    protected void _updateDataValue(StructValue structValue) {
        // The parent adds no fields, so the returned value holds only the dynamic fields.
        super._updateDataValue(structValue);
    }

    /**
     * Validate the fields in the structure.
     *
     * @throws com.vmware.vapi.bindings.error.ValidationError If the data
     *     definition constraints are not satisfied.
     */
    @Override
    public void _validate() {
        // Checked against the derived type, which declares no fields.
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
    public String getMessage() {
        // Renders the dynamic fields only, since no static fields exist.
        return BindingsUtil.convertToString(this, __dynamicStructureFields);
    }

    /**
     * Check if the type name of this structure is same as the {@code canonicalName}.
     *
     * @param canonicalName Canonical name to check for equality.
     * @return true, if the type name of this structure is equal to {@code canonicalName}.
     *         false, otherwise.
     */
    @Override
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
    @Override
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
    @Override
    public void _setDynamicField(String fieldName, DataValue fieldValue) {
        // The derived type declares no fields, so every name passes this check.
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
    @Override
    public DataValue _getDynamicField(String fieldName) {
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
    @Override
    public Set<String> _getDynamicFieldNames() {
        return this.__dynamicStructureFields.getFieldNames();
    }

    /**
     * Get the class type.
     *
     * @return Type corresponding to the structure class.
     */
    public static ErrorType _getClassType() {
        // Static, so this hides rather than overrides the parent's _getClassType. A call made
        // through EmptyCustomException still returns the parent type.
        return StructDefinitions.emptyCustomDerivedException;
    }

    /**
     * Get the canonical name of this instance.
     *
     * @return Canonical name of this instance
     */
    @Override
    public java.lang.String _getCanonicalName() {
        return __dynamicStructureFields.getName();
    }

    /**
     * Get the canonical name of corresponding static type.
     *
     * @return Canonical name of corresponding static type
     */
    public static java.lang.String _getCanonicalTypeName() {
        // Resolves to this class's _getClassType, giving the derived type's name.
        return _getClassType().getName();
    }

    /**
     * Return a new instance using the structure value provided as parameter.
     *
     * @param structValue A structure value
     * @return An instance initialized with {@code structValue}.
     */
    public static EmptyCustomDerivedException _newInstance(StructValue structValue) {
        return new EmptyCustomDerivedException(structValue);
    }

    /**
     * Create an empty instance of the ErrorValue class and data fields.
     */
    private static StructValue createEmptyStructValue() {
        return new ErrorValue(StructDefinitions.emptyCustomDerivedException.getName());
    }

    /** Help build the the <code>EmptyCustomDerivedException</code> class instances. */
    public final static class Builder {

        /**
         * Create a <code>EmptyCustomDerivedException</code> builder.
         * 
         */
        public Builder(){
        }

        /**
         * Build a new {@code
         * com.vmware.vapi.test.errors.custom.EmptyCustomDerivedException} instance.
         */
        public EmptyCustomDerivedException build() {
            // The no-arg constructor names the value after the derived type, so _getCanonicalName
            // returns that name.
            EmptyCustomDerivedException result =  new EmptyCustomDerivedException();
            
            return result;
        }
    }
}
