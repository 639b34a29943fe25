package com.vmware.vapi.test.is;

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
 *  This service defines external data structures
 */
final public class TopLevelModel implements Serializable, StaticStructure {

    /**
     * Fixed at 1 so that instances written before a field change can still be read.
     */
    private static final long serialVersionUID = 1L;

    private String primary;

    /**
     * The dynamically discovered structure fields
     */
    protected final StructValue __dynamicStructureFields;

    /**
     * Create a new instance with empty dynamic structure fields. This is
     * equivalent to calling {@link Builder#build()}.
     */
    public TopLevelModel() {
        // The held value starts named after StructDefinitions.topLevelModel with no fields.
        this(createEmptyStructValue());
    }

    /**
     * This constructor is invoked during the lifting of data values to
     * bindings.
     */
    protected TopLevelModel(StructValue __dynamicStructureFields) {
        // Null is rejected with IllegalArgumentException. Every later method dereferences the held
        // value without checking.
        Validate.notNull(__dynamicStructureFields);
        // Stored by reference. _setDynamicField writes into the caller's object.
        this.__dynamicStructureFields = __dynamicStructureFields;
    }

    /**
     * Test structure Id
     */
    public String getPrimary() {
        return primary;
    }

    public void setPrimary(String primary) {
        this.primary = primary;
    }


    /**
     * Structure type definition
     *
     * @return Type of the structure
     */
    public StructType _getType() {
        // This comes from StructDefinitions, not TestModelsDefinitions. _getClassType and
        // createEmptyStructValue must use the same source.
        return StructDefinitions.topLevelModel;
    }

    /**
     * Get the data value corresponding to this object without validity checks
     *
     * @return Data value corresponding
     */
    public StructValue _getDataValue() {
        // Make a clean copy of the dynamic struct value
        StructValue structValue = __dynamicStructureFields.copy();
        // Merging into a copy keeps "primary" out of the held dynamic value and out of
        // _getDynamicFieldNames.
        _updateDataValue(structValue);
        return structValue;
    }

    /**
     * Update given struct value with the data values of the
     * statically-defined fields of this object. Overwrite
     * statically-defined fields in given struct value; preserve
     * dynamically-defined fields of the struct value.
     *
     * @param structValue struct value to hold data values
     */
    protected void _updateDataValue(StructValue structValue) {

        // "primary" must match the field name in the topLevelModel definition.
        structValue.setField("primary", BindingsUtil.toDataValue(this.primary, _getType().getField("primary")));
    }

    public void _validate() {
        _getType().validate(_getDataValue());
    }

    /**
     * Equality check Compares the internal dataValue field
     *
     * @param object Object to be checked for equality
     * @return true if the given object is equal to this object
     */
    @Override
    public boolean equals(Object object) {
        return BindingsUtil.areEqual(this, object);
    }

    /**
     * Hash code
     *
     * @return hashCode for this structure
     */
    @Override
    public int hashCode() {
        return BindingsUtil.computeHashCode(this);
    }

    /**
     * String representation
     *
     * @return String representation of this object
     */
    @Override
    public String toString() {
        return BindingsUtil.convertToString(this, __dynamicStructureFields);
    }

    /**
     * Checks if the type name for this object is the same as that of provided
     * type. Structure inheritance will be honored
     *
     * {@inheritDoc}
     */
    public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
        return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
    }

    /**
     * Converts this structure to the desired view type. View inheritance will
     * be honored.
     *
     * {@inheritDoc}
     */
    public <T extends Structure> T _convertTo(Class<T> clazz) {
        return BindingsUtil.convertTo(this, clazz);
    }

    /**
     * Add a new field to the structure
     *
     * {@inheritDoc}
     */
    public void _setDynamicField(String fieldName, DataValue fieldValue) {
        // A dynamic "primary" is refused because the static value would overwrite it in
        // _getDataValue.
        if (_getType().getFieldNames().contains(fieldName)) {
            throw new BindingsException(
                    "The structure contains static field with name " + fieldName);
        }
        __dynamicStructureFields.setField(fieldName, fieldValue);
    }

    /**
     * Get the dynamic field from the structure
     *
     * {@inheritDoc}
     */
    public DataValue _getDynamicField(String fieldName) {
        // An absent name throws instead of returning null.
        if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
            throw new BindingsException(
                    "The structure doesn't contain dynamic field with name " + fieldName);
        }
        return __dynamicStructureFields.getField(fieldName);
    }

    /**
     * Returns names of dynamic fields
     *
     * {@inheritDoc}
     */
    public Set<String> _getDynamicFieldNames() {
        return __dynamicStructureFields.getFieldNames();
    }

    /**
     * Get the static {@link StructType} for this {@link TopLevelModel} class.
     * This static {@link StructType} is equivalent to the runtime {@link
     * StructType} obtained by calling {@link TopLevelModel#_getType()} method.
     *
     * @return The {@link StructType} for this {@link TopLevelModel} class
     */
    public static StructType _getClassType() {
        return StructDefinitions.topLevelModel;
    }

    /**
     * Get the structure name based on the data value.
     *
     * {@inheritDoc}
     */
    public String _getCanonicalName() {
        // The name comes from the held value, so a lifted instance reports the name it arrived
        // with.
        return this.__dynamicStructureFields.getName();
    }

    /**
     * Get the class structure name. This is the name of the runtime
     * {@link StructType} of the class in canonical format.
     *
     * @return The class structure name
     */
    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * Create a new {@link TopLevelModel} instance with the given {@link
     * StructValue}
     *
     * @param structValue {@link StructValue} with which the {@link
     * TopLevelModel} class should be created
     * @return A new {@link TopLevelModel} instance corresponding to the
     * given {@link StructValue}
     */
    public static TopLevelModel _newInstance(StructValue structValue) {
        return new TopLevelModel(structValue);
    }

    /**
     * Create a <code>StructValue</code> so that the corresponding
     * <code>TopLevelModel</code> object is a valid one
     *
     * @return an empty <code>StructValue</code> of type
     * <code>TopLevelModel</code>
     */
    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.topLevelModel.getName());
    }

    /**
     * StructValue builder
     */
    public final static class Builder {

        private String primary;

        /**
         * Builder class for creating TopLevelModel object
         *
         * @param primary Test structure Id
         */
        public Builder(String primary) {
        // Stored unchecked. A null primary is caught only by _validate.
        this.primary = primary;
        }

        /**
         * Build TopLevelModel object with initialized values
         *
         * @return com.vmware.vapi.test.is.TopLevelModel instance
         */
        public TopLevelModel build() {
            // Each build starts from a fresh empty dynamic value, so built instances never share
            // dynamic fields.
            TopLevelModel temp = new TopLevelModel();
            temp.setPrimary(this.primary);
        return temp;
        }
    }

}
