/*
 * Binding for a structure with one static string field, sample_field, plus a StructValue of
 * dynamic fields that holds any extra fields and the structure's name. _getDataValue merges the
 * two by starting from the dynamic fields and writing sample_field on top. _validate checks that
 * merged value against StructDefinitions.includableTopLevel. Equality, hashing, the string form
 * and conversion to other structure classes are handed to BindingsUtil.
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

public final class IncludableTopLevel implements Serializable, com.vmware.vapi.bindings.StaticStructure {

    private static final long serialVersionUID = 1L;

    private String sampleField;

    /**
     * Holds fields not declared by the type, and its name is what _getCanonicalName reports; the
     * protected constructor rejects null, so it is never null.
     */
    protected final StructValue __dynamicStructureFields;

    public IncludableTopLevel() {
        // The default struct is named after the type definition and starts with no fields, so a
        // fresh instance has no dynamic fields.
        this(createEmptyStructValue());
    }

    protected IncludableTopLevel(StructValue dynamicStructureFields) {
        // A null argument makes Validate.notNull throw IllegalArgumentException, so the instance
        // is never built without a dynamic-field struct.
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
        return StructDefinitions.includableTopLevel;
    }

    public StructValue _getDataValue() {
        // Get the nested dynamic fields if any
        StructValue valueObj = __dynamicStructureFields.copy();
        _updateDataValue(valueObj);
        return valueObj;
    }

    protected void _updateDataValue(StructValue valueObj) {
        // The value is converted using the type's own field definition of sample_field, and a null
        // sampleField is passed to the converter as it is.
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
        // The string form is built from this object and the dynamic fields only, not from the
        // merged _getDataValue result.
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
        // a dynamic field that _getDataValue would later overwrite.
        if (_getType().getFieldNames().contains(fieldName)) {
            throw new BindingsException("The structure contains static field with name " + fieldName);
        }
        this.__dynamicStructureFields.setField(fieldName, fieldValue);
    }

    public DataValue _getDynamicField(String fieldName) {
        // A name never set as a dynamic field throws BindingsException instead of returning null.
        if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
            throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
        }
        return __dynamicStructureFields.getField(fieldName);
    }

    public Set<String> _getDynamicFieldNames() {
        return __dynamicStructureFields.getFieldNames();
    }

    public static StructType _getClassType() {
        return StructDefinitions.includableTopLevel;
    }

    public String _getCanonicalName() {
       // For objects from _newInstance this is the name of the supplied struct, which need not
       // equal _getCanonicalTypeName.
       return this.__dynamicStructureFields.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    public static IncludableTopLevel _newInstance(StructValue dynamicStructureFields) {
        return new IncludableTopLevel(dynamicStructureFields);
    }

    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.includableTopLevel.getName());
    }

    public static final class Builder {
        private String sampleField;

        public Builder(String sampleField) {
            this.sampleField = sampleField;
        }

        public IncludableTopLevel build() {
            // build starts from the default constructor, so a built object carries no dynamic
            // fields and only the sampleField given to the builder.
            IncludableTopLevel result = new IncludableTopLevel();
            result.setSampleField(this.sampleField);
            return result;
        }
    }
 }
