/*
 * Java binding for another_top_level_struct, holding the static fields dbl1 and str1 plus a
 * StructValue for dynamic fields that are not part of the type. _getDataValue starts from a copy()
 * of the dynamic holder and writes dbl1 and str1 over it, so the static values take the place of
 * any entries with those names. Validation runs on that combined value. Equality, hashing, string
 * form and conversion all delegate to BindingsUtil. The Builder takes both fields up front and
 * sets them on a new empty instance.
 */
package com.vmware.vapi.test.structures.diff;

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

public final class AnotherTopLevelStruct implements Serializable, StaticStructure {
    private static final long serialVersionUID = 1L;
    private double dbl1;
    private java.lang.String str1;

    /**
     * Holds fields outside dbl1 and str1, and its name is returned as the canonical name. It
     * starts as an empty value named after the type, or is the value supplied to _newInstance.
     */
    protected final StructValue __dynamicStructureFields;

    public AnotherTopLevelStruct() {
        this(createEmptyStructValue());
    }

    protected AnotherTopLevelStruct(StructValue __dynamicStructureFields) {
        // A null holder is rejected here because every dynamic-field method below dereferences it.
        Validate.notNull(__dynamicStructureFields);
        this.__dynamicStructureFields = __dynamicStructureFields;
    }

    /**
     * @return double
     */
    public double getDbl1() {
        return dbl1;
    }

    /**
     *@param dbl1 value for double
     */
    public void setDbl1(double dbl1) {
        this.dbl1 = dbl1;
    }

    /**
     * @return String
     */
    public java.lang.String getStr1() {
        return str1;
    }

    /**
     *@param str1 value for String
     */
    public void setStr1(java.lang.String str1) {
        this.str1 = str1;
    }

    /**
     * Get the Type for this structure object as defined in the IDL.
     * @return The Type for this structure
     */
    @Override
    @SuppressWarnings("unchecked")
    public StructType _getType() {
        return StructDefinitions.anotherTopLevelStruct;
    }

    @Override
    public StructValue _getDataValue() {
        // Works on the result of copy() rather than on __dynamicStructureFields itself, then
        // writes the static fields into it.
        StructValue dataValue = __dynamicStructureFields.copy();
        _updateDataValue(dataValue);
        return dataValue;
    }

    protected void _updateDataValue(StructValue structValue) {
        // Each value is converted with its declared field type from StructDefinitions: dbl1 as
        // DoubleType and str1 as StringType.
        structValue.setField("dbl1", BindingsUtil.toDataValue(dbl1, _getType().getField("dbl1")));
        structValue.setField("str1", BindingsUtil.toDataValue(str1, _getType().getField("str1")));
    }

    /**
     * Validate the structure
     */
    @Override
    public void _validate() {
        // Validates the combined value, so dynamic fields are included in what the type checks.
        _getType().validate(_getDataValue());
    }

    /**
     * Check structure objects for equality.
     *
     * @param obj {@link Object}  the object to be compared
     * @return true if both the objects are equal, otherwise false
     *
     * @see Structure#equals(Object)
     */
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

    @Override
    public <T extends Structure> T _convertTo(Class<T> clazz) {
        return BindingsUtil.convertTo(this, clazz);
    }

    @Override
    public void _setDynamicField(String fieldName, DataValue fieldValue) {
        // Static names are refused, so setting "dbl1" throws, while a name such as "extra" is
        // stored in the dynamic holder.
        if (_getType().getFieldNames().contains(fieldName)) {
            throw new BindingsException("The structure contains static field with name " + fieldName);
        }

        __dynamicStructureFields.setField(fieldName, fieldValue);
    }

    @Override
    public DataValue _getDynamicField(String fieldName) {
        // Only dynamic names are looked up; asking for "dbl1" throws even though it is a field of
        // the type.
        if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
            throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
        }

        return __dynamicStructureFields.getField(fieldName);
    }

    @Override
    public Set<String> _getDynamicFieldNames() {
        return __dynamicStructureFields.getFieldNames();
    }

    public static StructType _getClassType() {
        return StructDefinitions.anotherTopLevelStruct;
    }

    /**
     * @return the canonical name of the structure value
     */
    public String _getCanonicalName() {
        // Returns the held StructValue's name, which can differ from _getCanonicalTypeName when
        // _newInstance was given a value with another name.
        return __dynamicStructureFields.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * Wraps structValue as the dynamic holder only; dbl1 and str1 are not read from it and stay
     * 0.0 and null.
     */
    public static AnotherTopLevelStruct _newInstance(StructValue structValue) {
        return new AnotherTopLevelStruct(structValue);
    }


    /**
     * @return new empty instance of structure value
     */
    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.anotherTopLevelStruct.getName());
    }

    public final static class Builder {

        private double dbl1;
        private java.lang.String str1;

        /**
         * Both values are required up front, and each build() call creates a separate new instance
         * from them.
         */
        public Builder(double dbl1, java.lang.String str1) {
            this.dbl1 = dbl1;
            this.str1 = str1;
        }

        /**
         * Creates an object of {@link com.vmware.vapi.test.structures.diff.AnotherTopLevelStruct}
         * @return A new object of type {@link com.vmware.vapi.test.structures.diff.AnotherTopLevelStruct}
         */
        public AnotherTopLevelStruct build() {
            AnotherTopLevelStruct result = new AnotherTopLevelStruct();
            result.setDbl1(dbl1);
            result.setStr1(str1);
            return result;
        }
    }
}
