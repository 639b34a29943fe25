/*
 * Works like ComplexStructure but with a single string field: a static str plus a StructValue of
 * dynamic fields, merged by _getDataValue into copy() of the dynamic fields with str written under
 * its canonical name. Validation goes through StructDefinitions.simpleStructure, while equality,
 * hashing, string form and conversion are handed to BindingsUtil.
 */
package com.vmware.vapi.test.serialization;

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

public final class SimpleStructure
        implements Serializable, StaticStructure
{
    private static final long serialVersionUID = 1L;


    private String str;
    protected final StructValue __dynamicStructureFields;

    public SimpleStructure() {
        this(createEmptyStructValue());
    }

    /**
     * Keeps the given StructValue without copying; a null one is refused with
     * IllegalArgumentException from Validate.notNull.
     */
    protected SimpleStructure(StructValue __dynamicStructureFields) {
        Validate.notNull(__dynamicStructureFields);
        this.__dynamicStructureFields = __dynamicStructureFields;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    @Override
    public StructType _getType() {
        return StructDefinitions.simpleStructure;
    }

    /**
     * Writing str into the copy keeps the held dynamic set free of static fields; an unset str
     * goes to toDataValue as null.
     */
    @Override
    public StructValue _getDataValue() {
        StructValue dataValue = __dynamicStructureFields.copy();
        this._updateDataValue(dataValue);
        return dataValue;
    }

    protected void _updateDataValue(StructValue structValue) {
        structValue.setField("str", BindingsUtil.toDataValue(str, _getType().getField("str")));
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
    public boolean _hasTypeNameOf(Class <? extends Structure> clazz) {
        return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
    }

    @Override
    public <T extends Structure> T _convertTo(Class<T> clazz) {
        return BindingsUtil.convertTo(this, clazz);
    }

    @Override
    public void _setDynamicField(String fieldName, DataValue fieldValue) {
        if (_getType().getFieldNames().contains(fieldName)) {
            throw new BindingsException(
                    "The structure contains static field with name " + fieldName);
        }
        __dynamicStructureFields.setField(fieldName, fieldValue);
    }

    @Override
    public DataValue _getDynamicField(String fieldName) {
        if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
            throw new BindingsException(
                    "The structure doesn't contain dynamic field with name " + fieldName);
        }
        return __dynamicStructureFields.getField(fieldName);
    }

    @Override
    public Set<String> _getDynamicFieldNames() {
        return __dynamicStructureFields.getFieldNames();
    }

    public static StructType _getClassType() {
        return StructDefinitions.simpleStructure;
    }

    @Override
    public String _getCanonicalName() {
        return __dynamicStructureFields.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    public static SimpleStructure _newInstance(StructValue structValue) {
        return new SimpleStructure(structValue);
    }

    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.simpleStructure.getName());
    }

    /**
     * Requires str up front; each build returns a new instance whose dynamic-field set starts
     * empty.
     */
    public static final class Builder {

        private String str;

        public Builder(String str) {
            this.str = str;
        }

        public SimpleStructure build() {
            SimpleStructure result = new SimpleStructure();
            result.setStr(this.str);
            return result;
        }
    }
}
