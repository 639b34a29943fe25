package com.vmware.vapi.is.test;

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
 * {@link com.vmware.vapi.bindings.Structure} class which is a part of IS interface
 * definition. <p>
 *
 * Nested model with simple {@link String} field
 *
 *
 */
public final  class NestedModel implements Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;

    /**
     * Simple string field
     */
    private String nestedId;

    /**
     * Holds only fields outside the static type. nestedId is kept separately and merged in only by
     * _getDataValue.
     */
    protected final StructValue __dynamicStructureFields;

    /**
     * Constructor
     *
     */
    public NestedModel() {
        this(createEmptyStructValue());
    }

    /**
     * Constructor
     *
     * @param  structValue Underlying dynamic structure
     */
    protected NestedModel(final StructValue structValue) {
        // A null struct fails here with IllegalArgumentException. nestedId is not read from the
        // struct and starts as null.
        Validate.notNull(structValue);
        __dynamicStructureFields = structValue;
    }

    /**
     * Simple string field
     *
     * @return  String nestedId
     *
     */
    public String getNestedId() {
        return nestedId;
    }

    /**
     * Simple string field
     *
     * @param nestedId required {@link String}
     *
     */
    public void setNestedId(String nestedId) {
        this.nestedId = nestedId;
    }


    @Override
    public StructType _getType() {
        return StructDefinitions.nestedModel;
    }

    @Override
    public StructValue _getDataValue() {
        // Works on a copy so the stored dynamic fields are not changed when nested_id is written.
        final StructValue dataValue = __dynamicStructureFields.copy();
        _updateDataValue(dataValue);
        return dataValue;
    }

    protected void _updateDataValue(final StructValue structValue) {
        // "nested_id" must match the field name in StructDefinitions.nestedModel, or getField has
        // no type to convert with.
        structValue.setField("nested_id", BindingsUtil.toDataValue(nestedId, _getType().getField("nested_id")));
    }

    @Override
    public void _validate() {
        _getType().validate(_getDataValue());
    }

    @Override
    public boolean equals(Object obj) {
        return BindingsUtil.areEqual(this, obj);
    }

    @Override
    public int hashCode() {
        return BindingsUtil.computeHashCode(this);
    }

    @Override
    public String toString() {
        return BindingsUtil.convertToString(this, __dynamicStructureFields);
    }

    @Override
    public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
        return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Structure> T _convertTo(Class<T> clazz) {
        return (T) BindingsUtil.convertTo(this, clazz);
    }

    @Override
    public void _setDynamicField(String fieldName, DataValue fieldValue) {
        // The static name nested_id is refused so a dynamic value cannot shadow the typed field.
        if (_getType().getFieldNames().contains(fieldName)) {
            throw new BindingsException("The structure contains static field with name " + fieldName);
        }
        __dynamicStructureFields.setField(fieldName, fieldValue);
    }

    @Override
    public DataValue _getDynamicField(String fieldName) {
        // An absent name throws instead of returning null.
        if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
            throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
        }
        return __dynamicStructureFields.getField(fieldName);
    }

    @Override
    public Set<String> _getDynamicFieldNames() {
        return __dynamicStructureFields.getFieldNames();
    }

    /**
     * Returns the registered struct type
     *
     * @return {@link com.vmware.vapi.bindings.type.StructType}
     */
    public static StructType _getClassType() {
        return StructDefinitions.nestedModel;
    }

    @Override
    public String _getCanonicalName() {
        // Taken from the wrapped struct, so an instance made by _newInstance reports that struct's
        // name, which may differ from _getCanonicalTypeName().
        return __dynamicStructureFields.getName();
    }

    /**
     * Returns the string with the canonical name of the type
     *
     * @return String
     */
    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * Returns a {@link com.vmware.vapi.bindings.Structure} instance of the same type having
     * the same internal {@link com.vmware.vapi.data.StructValue} representation
     *
     * @return NestedModel
     */
    public static NestedModel _newInstance(final StructValue structValue) {
        // The given struct becomes the dynamic-field store without a copy.
        return new NestedModel(structValue);
    }

    /**
     * Creates an empty internal representation of type {@link com.vmware.vapi.data.StructValue}
     *
     * @return {@link com.vmware.vapi.data.StructValue}
     */
    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.nestedModel.getName());
    }

    /**
     * {@link NestedModel} builder
     */
    public static final class Builder {
        /**
         * Simple string field
         */
        private String nestedId;

        /**
         * Builder constructor
         *
         * @param nestedId
         */
        public Builder(String nestedId) {
            this.nestedId = nestedId;
        }

        /**
         * Build new instance of {@link NestedModel}
         *
         * @return {@link NestedModel}
         */
        public NestedModel build() {
            // Each call returns a new instance with empty dynamic fields.
            final NestedModel result = new NestedModel();
            result.setNestedId(nestedId);

            return result;
        }
    }

}
