package com.vmware.vapi.test.structures.another;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;
import com.vmware.vapi.test.structures.TopLevelStructInFile;

import java.io.Serializable;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * A structure declared in this file, referring a structure declared in another
 * file
 */

public final class ReferringTopLevelStruct implements Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;

    private TopLevelStructInFile field1;
    /**
     * Never null, because the constructor checks it. _getCanonicalName, toString and
     * _hasTypeNameOf read the name from here.
     */
    protected final StructValue __dynamicStructureFields;

    /**
     * Creates a Structure
     */
    public ReferringTopLevelStruct() {
        // An empty value named after this struct's type, so the canonical name equals
        // _getCanonicalTypeName.
        this(createEmptyStructValue());
    }

    /**
     * Initializes a Structure with a dynamic StructValue.
     *
     * @param dynamicFlds The dynamic structure value to use.
     */
    protected ReferringTopLevelStruct(StructValue dynamicFlds) {
        Validate.notNull(dynamicFlds);
        this.__dynamicStructureFields = dynamicFlds;
    }

    /**
     * Return the field1 of the structure
     *
     * @return {@link TopLevelStructInFile} field1
     */
    public TopLevelStructInFile getField1() {
        return field1;
    }

    /**
     * Set the value of field1
     *
     * @param field1 to set
     */
    public void setField1(TopLevelStructInFile field1) {
        this.field1 = field1;
    }

    /**
    {@inheritDoc}
     */
    @Override public StructType _getType() {
        return StructDefinitions.referringTopLevelStruct;
    }

    /**
    {@inheritDoc}
     */
    @Override public StructValue _getDataValue() {
        // A copy keeps field1 out of the dynamic store. field1 is written last, so it overrides
        // any entry named "field1".
        StructValue dataValue = __dynamicStructureFields.copy();
        _updateDataValue(dataValue);
        return dataValue;
    }

    protected void _updateDataValue(StructValue dataValue) {
        // field1 is converted by the type of the "field1" field declared in this package's
        // StructDefinitions.
        dataValue.setField("field1",
                BindingsUtil.toDataValue(field1, _getType().getField("field1")));
    }

    /**
    {@inheritDoc}
     */
    @Override public void _validate() {
        _getType().validate(_getDataValue());
    }

    /**
    {@inheritDoc}
     */
    @Override public boolean equals(Object obj) {
        return BindingsUtil.areEqual(this, obj);
    }

    /**
    {@inheritDoc}
     */
    @Override public int hashCode() {
        return BindingsUtil.computeHashCode(this);
    }

    /**
    {@inheritDoc}
     */
    @Override public String toString() {
        return BindingsUtil.convertToString(this, __dynamicStructureFields);
    }

    /**
    {@inheritDoc}
     */
    @Override public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
        return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
    }

    /**
     {@inheritDoc}
     */
    @Override public <T extends Structure> T _convertTo(
                        Class<T> clazz) {
        return (T) BindingsUtil.convertTo(this, clazz);
    }

    /**
    {@inheritDoc}
     */
    @Override public void _setDynamicField(String fieldName, DataValue value) {
        // A dynamic "field1" would be silently replaced when _getDataValue runs, so it is refused
        // here.
        if (_getType().getFieldNames().contains(fieldName)) {
            throw new BindingsException(
                      "The structure contains static field with name "
                      + fieldName);
        }
        __dynamicStructureFields.setField(fieldName, value);
    }

    /**
    {@inheritDoc}
     */
    @Override public DataValue _getDynamicField(String fieldName) {
        // Looks only at the dynamic store. Asking for "field1" throws unless that name was placed
        // in the store directly.
        if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
            throw new BindingsException(
                      "The structure doesn't contain dynamic field with name "
                      + fieldName);
        }
        return __dynamicStructureFields.getField(fieldName);
    }

    /**
    {@inheritDoc}
     */
    @Override public Set<String> _getDynamicFieldNames() {
        return __dynamicStructureFields.getFieldNames();
    }

    /**
     * Get the generated StructType of this structure.
     *
     * @return {@link StructType} of this structure
     */
    public static StructType _getClassType() {
        return StructDefinitions.referringTopLevelStruct;
    }

    /**
     * Return the canonical name of this structure.
     *
     * @return Canonical name of this structure.
     */
    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * Return the canonical name of this structure.
     *
     * @return Canonical name of this structure.
     */
    @Override
    public String _getCanonicalName() {
        return __dynamicStructureFields.getName();
    }
    /**
     * Newly instance of this Structure
     *
     * @param structValue StructValue
     * @return ReferringTopLevelStruct
     */
    public static ReferringTopLevelStruct _newInstance(StructValue structValue) {
        // Uses structValue as the dynamic store without reading "field1" from it, so getField1
        // returns null here.
        return new ReferringTopLevelStruct(structValue);
    }

    private static StructValue createEmptyStructValue() {
        return new StructValue(
                StructDefinitions.referringTopLevelStruct.
                getName());
    }

    /**
     * ReferringTopLevelStruct.Builder class for building this structure
     */
    public static final class Builder {

        private TopLevelStructInFile field1;

        /**
         * field1 is the only field, so it is taken at construction instead of through a setter.
         * Null is not checked.
         */
        public Builder(TopLevelStructInFile field1) {
            this.field1 = field1;
        }

        /**
         * Build ReferringTopLevelStruct from Builder attributes
         *
         * @return {@link ReferringTopLevelStruct}
         */
        public ReferringTopLevelStruct build() {
            // A new instance on every call, built by the default constructor with an empty dynamic
            // store.
            ReferringTopLevelStruct referringTopLevelStruct = new ReferringTopLevelStruct();
            referringTopLevelStruct.setField1(this.field1);
            return referringTopLevelStruct;
        }
    }
}
