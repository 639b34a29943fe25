/*
 * Binds an error type that adds one string field, 'str_field', to the fields it inherits from
 * TopLevelErrorInFile, and converts between this Java object and the generic StructValue form. The
 * inherited __dynamicStructureFields struct stores dynamic fields, while strField lives in a plain
 * Java field. _getDataValue joins the two by copying the struct and letting _updateDataValue write
 * the static fields into the copy. The type definition in StructDefinitions drives naming,
 * validation, field conversion and the check that keeps dynamic names apart from static ones.
 */
package com.vmware.vapi.test.errors;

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

public class ExtendingTopLevelErrorInFile
        extends TopLevelErrorInFile
        implements Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;

    /**
     * Held outside the struct, so it reaches the data value only when _updateDataValue writes it
     * into a copy.
     */
    private String strField;

    /**
     * @param dbl1 value of the 'dbl1' field
     * @param str1 value of the 'str1' field
     * @param strField value of the 'str_field' field
     */
    public ExtendingTopLevelErrorInFile(Double dbl1, String str1,
            String strField) {
        // Starts from a fresh empty ErrorValue named after the type definition, so the canonical
        // name of such instances matches _getCanonicalTypeName.
        this(createEmptyStructValue(), dbl1, str1, strField);
    }

    /**
     * Creates an empty {@link ExtendingTopLevelErrorInFile} instance.
     */
    public ExtendingTopLevelErrorInFile() {
        this(createEmptyStructValue());
    }

    /**
     * Creates an {@link ExtendingTopLevelErrorInFile} instance with the
     * specified {@link com.vmware.vapi.data.StructValue} representation.
     *
     * @param __dynamicStructureFields StructValue representation of the
     *  ExtendingTopLevelErrorInFile instance
     */
    protected ExtendingTopLevelErrorInFile(StructValue __dynamicStructureFields) {
        // Used by _newInstance: the given struct becomes the dynamic-field store, and strField
        // stays null until it is set.
        super(__dynamicStructureFields);
    }

    /**
     * @param dbl1 value of the 'dbl1' field
     * @param str1 value of the 'str1' field
     * @param strField value of the 'str_field' field
     */
    protected ExtendingTopLevelErrorInFile(
            StructValue __dynamicStructureFields, Double dbl1, String str1,
            String strField) {
        super(__dynamicStructureFields, dbl1, str1);
        this.strField = strField;
    }

    /**
     * Gets the 'str_field' field.
     *
     * @return Field from ExtendingTopLevelErrorInFile
     *
     */
    public String getStrField() {
        return strField;
    }

    /**
     * Sets the 'str_field' field.
     *
     * @param strField Field from ExtendingTopLevelErrorInFile
     */
    public void setStrField(String strField) {
        this.strField = strField;
    }

    @Override
    public com.vmware.vapi.bindings.type.ErrorType _getType() {
        return StructDefinitions.extendingTopLevelErrorInFile;
    }

    @Override
    public com.vmware.vapi.data.StructValue _getDataValue() {
        // Static fields are written into a copy, so repeated calls do not add them to the dynamic
        // store.
        StructValue dataValue = __dynamicStructureFields.copy();
        _updateDataValue(dataValue);
        return dataValue;
    }

    @Override
    protected void _updateDataValue(com.vmware.vapi.data.StructValue structValue) {
        // The superclass writes its fields first, then 'str_field' is set last, converted with the
        // field type from the definition; a null strField still goes through
        // BindingsUtil.toDataValue.
        super._updateDataValue(structValue);
        structValue.setField(
                "str_field",
                BindingsUtil.toDataValue(
                        strField,
                        _getType().getField("str_field")));
    }

    @Override
    public void _validate() {
        // Validates the merged value, so static and dynamic fields are checked together against
        // the definition.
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
    public String getMessage() {
        return BindingsUtil.convertToString(this, __dynamicStructureFields);
    }

    @Override
    public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
        return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Structure> T _convertTo(Class<T> clazz) {
        return (T) BindingsUtil.convertTo(this, clazz);
    }

    @Override
    public void _setDynamicField(String fieldName, DataValue fieldValue) {
        // Static names are refused because _updateDataValue would overwrite them in every data
        // value; for example, setting "str_field" here throws instead of being silently replaced.
        if (_getType().getFieldNames().contains(fieldName)) {
            throw new BindingsException(
                    "The structure contains static field with name " + fieldName);
        }
        __dynamicStructureFields.setField(fieldName, fieldValue);
    }

    @Override
    public DataValue _getDynamicField(String fieldName) {
        // An unknown name throws a BindingsException rather than returning null, so callers should
        // check _getDynamicFieldNames first.
        if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
            throw new BindingsException(
                    "The structure doesn't contain dynamic field with name "
                    + fieldName);
        }
        return __dynamicStructureFields.getField(fieldName);
    }

    @Override
    public Set<String> _getDynamicFieldNames() {
        return __dynamicStructureFields.getFieldNames();

    }

    public static ErrorType _getClassType() {
        return StructDefinitions.extendingTopLevelErrorInFile;
    }

    @Override
    public String _getCanonicalName() {
        // Taken from the backing struct, not the class, so an instance built by _newInstance from
        // a struct with a different name reports that name.
        return __dynamicStructureFields.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * Creates a new instance of ExtendingTopLevelErrorInFile using a DataValue instance.
     *
     * @param structValue StructValue instance holding the structure's data
     * @return New ExtendingTopLevelErrorInFile instance representing the structure value
     */
    public static ExtendingTopLevelErrorInFile _newInstance(
            com.vmware.vapi.data.StructValue structValue) {
        return new ExtendingTopLevelErrorInFile(structValue);
    }

    private static StructValue createEmptyStructValue() {
        return new ErrorValue(StructDefinitions.extendingTopLevelErrorInFile.getName());
    }

    public static final class Builder {

        private Double dbl1;
        private String str1;
        private String strField;

        /**
         * strField is required up front, while dbl1 and str1 stay null unless their setters are
         * called.
         */
        public Builder(
                String strField) {
            this.strField = strField;
        }

        public Builder setDbl1(Double dbl1) {
            this.dbl1 = dbl1;
            return this;
        }

        public Builder setStr1(String str1) {
            this.str1 = str1;
            return this;
        }

        public ExtendingTopLevelErrorInFile build() {
            // Each build makes a new empty instance and applies the three values through setters,
            // so the builder can be reused.
            ExtendingTopLevelErrorInFile result = new ExtendingTopLevelErrorInFile();
            result.setDbl1(dbl1);
            result.setStr1(str1);
            result.setStrField(strField);
            return result;
        }
    }
}
