package com.vmware.vapi.test.structures.diff.test_suffix;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * Values of the static fields dbl1 and str1 live in Java fields. Any other fields are kept in
 * __dynamicStructureFields and merged in by _getDataValue.
 */
public final class AnotherTopLevelStruct implements java.io.Serializable, StaticStructure {

    /**
     * Builder class for {@link AnotherTopLevelStruct} instances.
     */
    public final static class Builder {

        private double dbl1;
        private java.lang.String str1;

        /**
         * Initialize the required fields.
         * 
         * @param dbl1 value of the dbl1 field
         * @param str1 value of the str1 field
         */
        public Builder(double dbl1, java.lang.String str1) {
            this.dbl1 = dbl1;
            this.str1 = str1;
        }

        /**
         * Build a new {@link AnotherTopLevelStruct} instance using the data provided for the builder instance.
         *
         * @return A new {@link AnotherTopLevelStruct} instance.
         */
        public AnotherTopLevelStruct build() {
            // The no-arg constructor gives the result an empty StructValue named after this type.
            // str1 is passed on unchecked, so it may be null.
            AnotherTopLevelStruct result = new AnotherTopLevelStruct();
            result.setDbl1(dbl1);
            result.setStr1(str1);
            return result;
        }
    }

    private static final long serialVersionUID = 1L;

    private double dbl1;
    private java.lang.String str1;

    /**
     * Never null, because the constructor rejects null. The reference is final, but
     * _setDynamicField still adds entries to the value it points to.
     */
    protected final StructValue __dynamicStructureFields;

    /**
     * Create a new {@link AnotherTopLevelStruct} instance.
     */
    public AnotherTopLevelStruct() {
        this (createEmptyStructValue());
    }

    /**
     * Create a new {@link AnotherTopLevelStruct} instance backed by the provided argument.
     *
     * @param structValue the {@link StructValue} holding the dynamic structure fields
     */
    protected AnotherTopLevelStruct(StructValue structValue) {
        // Throws IllegalArgumentException when structValue is null.
        Validate.notNull(structValue);
        this.__dynamicStructureFields = structValue;
    }

    /**
     * Get the dbl1 field.
     */
    public double getDbl1() {
        return dbl1;
    }

    /**
     * Set the dbl1 field.
     * @param dbl1 param to be set
     */
    public void setDbl1(double dbl1) {
        this.dbl1 = dbl1;
    }

    /**
     * Get the str1 field.
     */
    public java.lang.String getStr1() {
        return str1;
    }

    /**
     * Set the str1 field.
     * @param str1 param to be set
     */
    public void setStr1(java.lang.String str1) {
        this.str1 = str1;
    }

    /**
     * {@inheritDoc}
     */
    public StructType _getType() {
        return StructDefinitions.anotherTopLevelStruct;
    }

    /**
     * {@inheritDoc}
     */
    public StructValue _getDataValue() {
        // The copy keeps the static fields written below out of the backing value. Because they
        // are written after the copy, dbl1 and str1 replace any same-named entries that came in
        // through _newInstance.
        final StructValue result = __dynamicStructureFields.copy();
        _updateDataValue(result);
        return result;
    }

    /**
     * {@inheritDoc}
     */
    protected void _updateDataValue(final StructValue result) {
        // Each static field is converted with its declared type from StructDefinitions: dbl1 as
        // DoubleType and str1 as StringType.
        result.setField("dbl1", BindingsUtil.toDataValue(dbl1, _getType().getField("dbl1")));
        result.setField("str1", BindingsUtil.toDataValue(str1, _getType().getField("str1")));
    }

    /**
     * {@inheritDoc}
     */
    public void _validate() {
        // Validation runs on the merged value, so dynamic and static fields are checked together.
        _getType().validate(_getDataValue());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        return BindingsUtil.areEqual(this, obj);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        return BindingsUtil.computeHashCode(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return BindingsUtil.convertToString(this,__dynamicStructureFields);
    }

    /**
     * {@inheritDoc}
     */
    public boolean _hasTypeNameOf(Class<? extends Structure> c) {
        return BindingsUtil.hasTypeNameOf(this.__dynamicStructureFields, c);
    }

    /**
     * {@inheritDoc}
     */
    public <T extends Structure> T _convertTo(Class<T> type) {
        // Unchecked cast; a mismatch with type surfaces at the caller's use of the result.
        return (T) BindingsUtil.convertTo(this, type);
    }

    /**
     * {@inheritDoc}
     */
    public void _setDynamicField(String fieldName, DataValue value) {
        // Names of static fields are refused here. _getDataValue would overwrite them anyway, so
        // the dynamic value would be lost.
        if (this._getType().getFieldNames().contains(fieldName)) {
            throw new BindingsException("The structure contains static field with name " + fieldName);
        }
        this.__dynamicStructureFields.setField(fieldName, value);
    }

    /**
     * {@inheritDoc}
     */
    public DataValue _getDynamicField(String fieldName) {
        // An absent name throws instead of returning null.
        if (!this.__dynamicStructureFields.getFieldNames().contains(fieldName)) {
            throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
        }
        return this.__dynamicStructureFields.getField(fieldName);
    }

    /**
     * {@inheritDoc}
     */
    public Set<String> _getDynamicFieldNames() {
        return this.__dynamicStructureFields.getFieldNames();
    }

    /**
     * Return the {@link StructType} representing the {@link AnotherTopLevelStruct} structure.
     *
     * @return The {@link StructType} representing the {@link AnotherTopLevelStruct} structure
     */
    public static StructType _getClassType() {
        return StructDefinitions.anotherTopLevelStruct;
    }

    /**
     * {@inheritDoc}
     */
    public String _getCanonicalName() {
        // Read from the backing value, so an instance made by _newInstance reports that value's
        // name, which may differ from _getCanonicalTypeName.
        return this.__dynamicStructureFields.getName();
    }

    /**
     * Return the canonical name of {@link AnotherTopLevelStruct} class.
     *
     * @return The canonical name of {@link AnotherTopLevelStruct} class
     */
    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * Create a new instance of {@link AnotherTopLevelStruct}.
     *
     * @param structValue {@link StructValue} that contains data used to populate {@link AnotherTopLevelStruct} instance
     * @return {@link AnotherTopLevelStruct} instance
     */
    public static AnotherTopLevelStruct _newInstance(StructValue structValue) {
        // The given value is kept as is and later gets dynamic fields added to it. dbl1 and str1
        // are not read from it, so they start as 0.0 and null.
        return new AnotherTopLevelStruct(structValue);
    }

    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.anotherTopLevelStruct.getName());
    }
}
