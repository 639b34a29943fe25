/*
 * Binds the top_level_extending_error error type to a Java exception that adds str_field to the
 * dbl2 and str2 fields held by TopLevelError. Static fields live in Java fields, while
 * __dynamicStructureFields, a StructValue kept by the parent, carries the type name and any extra
 * fields. _getDataValue merges the two by copying that StructValue and letting _updateDataValue
 * write the static fields, parent first. _validate checks the merged value against the descriptor
 * from StructDefinitions, and Builder fills a default instance through setters.
 */
package com.vmware.vapi.test.errors.another;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.ErrorType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;
import com.vmware.vapi.test.errors.TopLevelError;

import java.io.Serializable;
import java.util.Set;

public class TopLevelExtendingError extends TopLevelError implements Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;
    private String strField;

    /**
     * @param dbl2 Initial value of dbl2 field.
     * @param str2 Initial value of str2 field.
     * @param strField Initial value of str_field field.
     */
    public TopLevelExtendingError(
            double dbl2,
            String str2,
            String strField) {
        // Starts from an empty ErrorValue named after the descriptor, so the new instance has no
        // dynamic fields.
        this(createEmptyStructValue(), dbl2, str2, strField);
    }

    /**
     * Create new instance with default values for all fields
     */
    public TopLevelExtendingError() {
        this(createEmptyStructValue());
    }

    /**
     * Constructor that is used internally
     */
    protected TopLevelExtendingError(StructValue __dynamicStructureFields) {
        // Used by _newInstance; this class does not read str_field out of the given value, so
        // strField starts null until it is set.
        super(__dynamicStructureFields);
    }

    /**
     * Constructor that is used internally
     * @see #TopLevelExtendingError(double, String, String)
     */
    protected TopLevelExtendingError(
            StructValue __dynamicStructureFields,
            double dbl2,
            String str2,
            String strField) {
        super(__dynamicStructureFields, dbl2, str2);
        this.strField = strField;
    }

    public String getStrField() {
        return strField;
    }

    public void setStrField(String strField) {
        this.strField = strField;
    }

    @Override
    public ErrorType _getType() {
        return StructDefinitions.topLevelExtendingError;
    }

    @Override
    public StructValue _getDataValue() {
        // Works on a copy so that writing the static fields does not change the stored dynamic
        // fields; two calls give two separate values.
        StructValue dataValue = __dynamicStructureFields.copy();
        _updateDataValue(dataValue);
        return dataValue;
    }

    @Override
    protected void _updateDataValue(StructValue structValue) {
        // The parent writes dbl2 and str2 first; each value is converted using the field type
        // looked up in the descriptor.
        super._updateDataValue(structValue);
        structValue.setField("str_field", BindingsUtil.toDataValue(strField, _getType().getField("str_field")));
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
    public String getMessage() {
        return BindingsUtil.convertToString(this, __dynamicStructureFields);
    }

    @Override
    public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
        return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
    }

    @Override
    public <T extends Structure> T _convertTo(Class<T> clazz) {
        return (T) BindingsUtil.convertTo(this, clazz);
    }

    @Override
    public void _setDynamicField(String fieldName, DataValue fieldValue) {
        // Names declared in the descriptor (dbl2, str2, str_field) are refused, since
        // _updateDataValue would overwrite such an entry in every merged value anyway.
        if (_getType().getFieldNames().contains(fieldName)) {
            throw new BindingsException("The structure contains static field with name " + fieldName);
        }
        __dynamicStructureFields.setField(fieldName, fieldValue);
    }

    @Override
    public DataValue _getDynamicField(String fieldName) {
        // An absent name throws rather than returning null.
        if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
            throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
        }
        return __dynamicStructureFields.getField(fieldName);
    }

    @Override
    public Set<String> _getDynamicFieldNames() {
        return __dynamicStructureFields.getFieldNames();
    }

    public static ErrorType _getClassType() {
        return StructDefinitions.topLevelExtendingError;
    }

    @Override
    public String _getCanonicalName() {
        // Read from the stored value, so an instance made by _newInstance reports whatever name
        // that value carries, not necessarily the descriptor's.
        return __dynamicStructureFields.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    public static TopLevelExtendingError _newInstance(StructValue structValue) {
        return new TopLevelExtendingError(structValue);
    }

    private static StructValue createEmptyStructValue() {
        return new ErrorValue(StructDefinitions.topLevelExtendingError.getName());
    }


    /**
     * Holds all three field values, each required by its constructor; there are no optional
     * setters.
     */
    public final static class Builder {
        private double dbl2;
        private String str2;
        private String strField;
        
        /**
         * Builder class for <code>com.vmware.vapi.test.errors.another.top_level_extending_error</code> structure type.
         * @param dbl2 Initial value of dbl2 field.
         * @param str2 Initial value of str2 field.
         * @param strField Initial value of str_field field.
         */
        public Builder(double dbl2,
                       String str2,
                       String strField) {
            this.dbl2 = dbl2;
            this.str2 = str2;
            this.strField = strField;
        }
        
        /**
         * 
         * @return New instance of TopLevelExtendingError
         */
        public TopLevelExtendingError build() {
            // setDbl2 and setStr2 are inherited; build makes a fresh instance on each call, so one
            // Builder can produce several separate errors.
            TopLevelExtendingError result = new TopLevelExtendingError();
            result.setDbl2(dbl2);
            result.setStr2(str2);
            result.setStrField(strField);
            return result;
        }
    }
    
}
