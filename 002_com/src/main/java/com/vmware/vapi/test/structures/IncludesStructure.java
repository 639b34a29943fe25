/*
 * Binding for a structure with a single static string field, sample_field, and a StructValue of
 * dynamic fields that carries any extra fields and the structure's name. _getDataValue builds the
 * wire value by copying the dynamic fields and writing sample_field into that copy. _validate
 * checks the result against StructDefinitions.includesStructure. Equality, hashing, the string
 * form and conversion to other structure classes are delegated to BindingsUtil.
 */
package com.vmware.vapi.test.structures;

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

public final class IncludesStructure implements Serializable, com.vmware.vapi.bindings.StaticStructure {

    private static final long serialVersionUID = 1L;

    private String sampleField;

    /**
     * Stores fields the type does not declare, and its name is what _getCanonicalName returns; the
     * protected constructor refuses null, so it is always present.
     */
    protected final StructValue __dynamicStructureFields;

    public IncludesStructure() {
        // The empty default struct takes its name from the type definition, so a new instance
        // begins with no dynamic fields.
        this(createEmptyStructValue());
    }

    protected IncludesStructure(StructValue dynamicStructureFields) {
        // Passing null makes Validate.notNull throw IllegalArgumentException before any field is
        // assigned.
        Validate.notNull(dynamicStructureFields);
        this.__dynamicStructureFields = dynamicStructureFields;
    }

    /**
     * A sample field
     */
    public String getSampleField() {
        return sampleField;
    }

    /**
     * @param sampleField
     *            the field value to set
     * 
     * @see {@link #getSampleField()}
     */
    public void setSampleField(String sampleField) {
        this.sampleField = sampleField;
    }

    @Override
    public StructType _getType() {
        return StructDefinitions.includesStructure;
    }

    public StructValue _getDataValue() {
        // Get the nested dynamic fields if any
        StructValue valueObj = __dynamicStructureFields.copy();
        _updateDataValue(valueObj);
        return valueObj;
    }

    protected void _updateDataValue(StructValue valueObj) {
        // Conversion uses the type's definition of sample_field, and a null sampleField is handed
        // to the converter unchanged.
        valueObj.setField("sample_field", BindingsUtil.toDataValue(this.sampleField,_getType().getField("sample_field")));
    }

    public void _validate() {
        _getType().validate(_getDataValue());
    }

    @Override
    public boolean equals(Object object) {
        return BindingsUtil.areEqual(this, object);
    }

    @Override
    public int hashCode() {
        return BindingsUtil.computeHashCode(this);
    }

    public String toString() {
        // Only the dynamic fields are passed alongside this object here, not the merged
        // _getDataValue result.
        return BindingsUtil.convertToString(this, __dynamicStructureFields);
    }

    public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
        return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
    }

    public <T extends Structure> T _convertTo(Class<T> clazz) {
        return (T) BindingsUtil.convertTo(this, clazz);
    }

    public void _setDynamicField(String fieldName, DataValue fieldValue) {
        // Names declared by the type, such as sample_field, are refused, so this method cannot add
        // a dynamic field that _getDataValue would overwrite.
        if (_getType().getFieldNames().contains(fieldName)) {
            throw new BindingsException("The structure contains static field with name " + fieldName);
        }
        this.__dynamicStructureFields.setField(fieldName, fieldValue);
    }

    public DataValue _getDynamicField(String fieldName) {
        // Requesting a name that was never set throws BindingsException instead of returning null.
        if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
            throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
        }
        return __dynamicStructureFields.getField(fieldName);
    }

    public Set<String> _getDynamicFieldNames() {
        return __dynamicStructureFields.getFieldNames();
    }

    public static StructType _getClassType() {
        return StructDefinitions.includesStructure;
    }

    public String _getCanonicalName() {
       // For objects made through _newInstance this is the supplied struct's name, which can
       // differ from _getCanonicalTypeName.
       return this.__dynamicStructureFields.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    public static IncludesStructure _newInstance(StructValue dynamicStructureFields) {
        return new IncludesStructure(dynamicStructureFields);
    }

    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.includesStructure.getName());
    }

    public static final class Builder {
        private String sampleField;

        public Builder(String sampleField) {
            this.sampleField = sampleField;
        }

        public IncludesStructure build() {
            // build goes through the default constructor, so a built object has no dynamic fields
            // and only the builder's sampleField.
            IncludesStructure result = new IncludesStructure();
            result.setSampleField(this.sampleField);
            return result;
        }
    }
 }
