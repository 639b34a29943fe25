/*
 * Binds an error type that extends CustomError with error_code and description, so it carries the
 * standard messages and data, CustomError's three fields and these two. The type descriptor comes
 * from the custom package's StructDefinitions. It names both the empty ErrorValue made by the
 * public constructors and the type returned by _getType. Conversion to the data form copies
 * __dynamicStructureFields and has _updateDataValue write CustomError's fields before these two.
 * Builder takes every field but data up front and fills a default instance through setters.
 */
package com.vmware.vapi.test.errors.custom;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.ErrorType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;
import com.vmware.vapi.std.LocalizableMessage;
import com.vmware.vapi.test.structures.TopLevelStructInFile;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

/**
 * This error extends non-standard parent one level up the inheritance.
 */
public class CustomDerivedIncluderError extends CustomError implements Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;
    /**
     * Primitive long, so a default-constructed instance reports 0, not null.
     */
    private long errorCode;
    private String description;

    /**
     * @param messages Initial value of _messages_ field.
     * @param data Initial value of _data_ field.
     * @param strField Initial value of _str_field_ field.
     * @param dateTimeField Initial value of _date_time_field_ field.
     * @param structField Initial value of _struct_field_ field.
     * @param errorCode Initial value of _error_code_ field.
     * @param description Initial value of _description_ field.
     */
    public CustomDerivedIncluderError(
            List<LocalizableMessage> messages,
            Structure data,
            String strField,
            Calendar dateTimeField,
            TopLevelStructInFile structField,
            long errorCode,
            String description) {
        // Chained to the protected constructor with a fresh empty ErrorValue, leaving no dynamic
        // fields.
        this(createEmptyStructValue(), messages, data, strField, dateTimeField, structField, errorCode, description);
    }

    /**
     * Create new instance with default values for all fields
     */
    public CustomDerivedIncluderError() {
        this(createEmptyStructValue());
    }

    /**
     * Constructor that is used internally
     */
    protected CustomDerivedIncluderError(StructValue __dynamicStructureFields) {
        // Wraps the given value as the dynamic-field store; errorCode stays 0 and description
        // stays null, since nothing is read from the value here.
        super(__dynamicStructureFields);
    }

    /**
     * Constructor that is used internally
     * @see #CustomDerivedIncluderError(List,Structure,String,Calendar,TopLevelStructInFile,long,String)
     */
    protected CustomDerivedIncluderError(
            StructValue __dynamicStructureFields,
            List<LocalizableMessage> messages,
            Structure data,
            String strField,
            Calendar dateTimeField,
            TopLevelStructInFile structField,
            long errorCode,
            String description) {
        // CustomError keeps strField, dateTimeField and structField and passes messages and data
        // further up.
        super(__dynamicStructureFields, messages, data, strField, dateTimeField, structField);
        this.errorCode = errorCode;
        this.description = description;
    }

    public long getErrorCode() {
        return errorCode;
    }

    /**
     * No range check: any long, negative values included, is stored as given.
     */
    public void setErrorCode(long errorCode) {
        this.errorCode = errorCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public ErrorType _getType() {
        return StructDefinitions.customDerivedIncluderError;
    }

    @Override
    public StructValue _getDataValue() {
        // Copies first so the static fields written below do not leak into
        // __dynamicStructureFields.
        StructValue dataValue = __dynamicStructureFields.copy();
        _updateDataValue(dataValue);
        return dataValue;
    }

    @Override
    protected void _updateDataValue(StructValue structValue) {
        // CustomError's fields, and the ones above it, are written before error_code and
        // description; each Java value is converted with the type the descriptor gives that field.
        super._updateDataValue(structValue);
        structValue.setField("error_code", BindingsUtil.toDataValue(errorCode, _getType().getField("error_code")));
        structValue.setField("description", BindingsUtil.toDataValue(description, _getType().getField("description")));
    }

    @Override
    public void _validate() {
        // Validation sees the merged value, so it covers static and dynamic fields together.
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
        // Names listed in this type's descriptor are refused; a dynamic entry with such a name
        // would be overwritten when _updateDataValue writes the static fields.
        if (_getType().getFieldNames().contains(fieldName)) {
            throw new BindingsException("The structure contains static field with name " + fieldName);
        }
        __dynamicStructureFields.setField(fieldName, fieldValue);
    }

    @Override
    public DataValue _getDynamicField(String fieldName) {
        // Looks only at the stored StructValue and throws for a missing name instead of returning
        // null.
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
        return StructDefinitions.customDerivedIncluderError;
    }

    @Override
    public String _getCanonicalName() {
        // Taken from the stored value rather than the descriptor, so an instance built by
        // _newInstance reports the name its value carries.
        return __dynamicStructureFields.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    public static CustomDerivedIncluderError _newInstance(StructValue structValue) {
        // Creates an instance around an existing value; the static fields are left at Java
        // defaults.
        return new CustomDerivedIncluderError(structValue);
    }

    private static StructValue createEmptyStructValue() {
        return new ErrorValue(StructDefinitions.customDerivedIncluderError.getName());
    }


    /**
     * Collects the six required values in its constructor; data is the only optional field and
     * defaults to null.
     */
    public final static class Builder {
        private List<LocalizableMessage> messages;
        private Structure data;
        private String strField;
        private Calendar dateTimeField;
        private TopLevelStructInFile structField;
        private long errorCode;
        private String description;
        
        /**
         * Builder class for the CustomDerivedIncluderError structure type.
         * @param messages Initial value of _messages_ field.
         * @param strField Initial value of _str_field_ field.
         * @param dateTimeField Initial value of _date_time_field_ field.
         * @param structField Initial value of _struct_field_ field.
         * @param errorCode Initial value of _error_code_ field.
         * @param description Initial value of _description_ field.
         */
        public Builder(List<LocalizableMessage> messages,
                       String strField,
                       Calendar dateTimeField,
                       TopLevelStructInFile structField,
                       long errorCode,
                       String description) {
            this.messages = messages;
            this.strField = strField;
            this.dateTimeField = dateTimeField;
            this.structField = structField;
            this.errorCode = errorCode;
            this.description = description;
        }

        /**
         * 
         * @param data Initial value of _data_ field. (optional, default to null)
         */
        public Builder setData(Structure data) {
            this.data = data;
            // Returns this so the call can be chained before build().
            return this;
        }
        
        /**
         * 
         * @return New instance of CustomDerivedIncluderError
         */
        public CustomDerivedIncluderError build() {
            // Each build() makes a new instance, but the Calendar and structField objects are
            // stored by reference (see setDateTimeField), so instances built from one Builder
            // share them.
            CustomDerivedIncluderError result = new CustomDerivedIncluderError();
            result.setMessages(messages);
            result.setData(data);
            result.setStrField(strField);
            result.setDateTimeField(dateTimeField);
            result.setStructField(structField);
            result.setErrorCode(errorCode);
            result.setDescription(description);
            return result;
        }
    }
    
}
