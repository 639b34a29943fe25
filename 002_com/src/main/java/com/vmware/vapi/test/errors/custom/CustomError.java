/*
 * Binds a custom error type that adds str_field, date_time_field and struct_field to the standard
 * Error's messages and data, and is the parent of CustomDerivedIncluderError. Static fields sit in
 * Java fields, and __dynamicStructureFields holds the type name plus any extra fields.
 * _getDataValue copies that value, then _updateDataValue writes Error's fields and these three;
 * subclasses extend the same hook. Equality, hashing, conversion and message text are delegated to
 * BindingsUtil. Builder takes everything except data up front and fills a default instance through
 * setters.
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
 * This error extends the standard error and adds additional fields.
 */
public class CustomError extends com.vmware.vapi.std.errors.Error implements Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;
    private String strField;
    /**
     * Stored by reference: setDateTimeField and the constructors keep the caller's Calendar, so
     * later changes to it show up here.
     */
    private Calendar dateTimeField;
    private TopLevelStructInFile structField;

    /**
     * @param messages Initial value of messages field.
     * @param data Initial value of data field.
     * @param strField Initial value of str_field field.
     * @param dateTimeField Initial value of date_time_field field.
     * @param structField Initial value of struct_field field.
     */
    public CustomError(
            List<LocalizableMessage> messages,
            Structure data,
            String strField,
            Calendar dateTimeField,
            TopLevelStructInFile structField) {
        // Both public constructors start from a fresh, empty ErrorValue named after this
        // descriptor.
        this(createEmptyStructValue(), messages, data, strField, dateTimeField, structField);
    }

    /**
     * Create new instance with default values for all fields
     */
    public CustomError() {
        this(createEmptyStructValue());
    }

    /**
     * Constructor that is used internally
     */
    protected CustomError(StructValue __dynamicStructureFields) {
        // Also used by subclasses and by _newInstance; the three added fields stay null here.
        super(__dynamicStructureFields);
    }

    /**
     * Constructor that is used internally
     * @see #CustomError(List, Structure, String, Calendar, TopLevelStructInFile)
     */
    protected CustomError(
            StructValue __dynamicStructureFields,
            List<LocalizableMessage> messages,
            Structure data,
            String strField,
            Calendar dateTimeField,
            TopLevelStructInFile structField) {
        // Error stores messages and data; this class keeps only its three added fields.
        super(__dynamicStructureFields, messages, data);
        this.strField = strField;
        this.dateTimeField = dateTimeField;
        this.structField = structField;
    }

    public String getStrField() {
        return strField;
    }

    public void setStrField(String strField) {
        this.strField = strField;
    }

    public Calendar getDateTimeField() {
        return dateTimeField;
    }

    public void setDateTimeField(Calendar dateTimeField) {
        this.dateTimeField = dateTimeField;
    }

    public TopLevelStructInFile getStructField() {
        return structField;
    }

    public void setStructField(TopLevelStructInFile structField) {
        this.structField = structField;
    }

    @Override
    public ErrorType _getType() {
        return StructDefinitions.customError;
    }

    @Override
    public StructValue _getDataValue() {
        // Copying keeps static entries out of __dynamicStructureFields; without it, each call
        // would add them to the stored dynamic set.
        StructValue dataValue = __dynamicStructureFields.copy();
        _updateDataValue(dataValue);
        return dataValue;
    }

    @Override
    protected void _updateDataValue(StructValue structValue) {
        // Error's fields are written first; subclasses call this method and then append their own,
        // so the order is parent fields, these three, then subclass fields.
        super._updateDataValue(structValue);
        // Each Java value is converted with the field type from the descriptor; for example,
        // dateTimeField as a Calendar goes through the type declared for date_time_field.
        structValue.setField("str_field", BindingsUtil.toDataValue(strField, _getType().getField("str_field")));
        structValue.setField("date_time_field", BindingsUtil.toDataValue(dateTimeField, _getType().getField("date_time_field")));
        structValue.setField("struct_field", BindingsUtil.toDataValue(structField, _getType().getField("struct_field")));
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
        // Conversion is delegated to BindingsUtil; the cast is unchecked, so a result not of type
        // T would only fail at the caller's assignment.
        return (T) BindingsUtil.convertTo(this, clazz);
    }

    @Override
    public void _setDynamicField(String fieldName, DataValue fieldValue) {
        // Refuses names the descriptor declares, since _updateDataValue would overwrite them in
        // every merged value.
        if (_getType().getFieldNames().contains(fieldName)) {
            throw new BindingsException("The structure contains static field with name " + fieldName);
        }
        __dynamicStructureFields.setField(fieldName, fieldValue);
    }

    @Override
    public DataValue _getDynamicField(String fieldName) {
        // Only the stored StructValue is searched; a missing name throws instead of returning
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
        return StructDefinitions.customError;
    }

    @Override
    public String _getCanonicalName() {
        // Reads the name from the stored value, so an instance from _newInstance reports the name
        // that value carries.
        return __dynamicStructureFields.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    public static CustomError _newInstance(StructValue structValue) {
        // Builds an instance around an existing value; str_field and the other added fields are
        // not read from it.
        return new CustomError(structValue);
    }

    private static StructValue createEmptyStructValue() {
        return new ErrorValue(StructDefinitions.customError.getName());
    }


    /**
     * data is the only field the constructor does not require; setData supplies it.
     */
    public final static class Builder {
        private List<LocalizableMessage> messages;
        private Structure data;
        private String strField;
        private Calendar dateTimeField;
        private TopLevelStructInFile structField;

        /**
         * Builder class for the CustomError structure type.
         * @param messages Initial value of messages field.
         * @param strField Initial value of str_field field.
         * @param dateTimeField Initial value of date_time_field field.
         * @param structField Initial value of struct_field field.
         */
        public Builder(List<LocalizableMessage> messages,
                       String strField,
                       Calendar dateTimeField,
                       TopLevelStructInFile structField) {
            this.messages = messages;
            this.strField = strField;
            this.dateTimeField = dateTimeField;
            this.structField = structField;
        }
        
        /**
         * 
         * @param data Initial value of data field. (optional, default to null)
         */
        public Builder setData(Structure data) {
            this.data = data;
            return this;
        }

        /**
         * 
         * @return New instance of CustomError
         */
        public CustomError build() {
            // Each build() creates a new instance, but the Calendar and structField objects are
            // handed over by reference, so instances from one Builder share them.
            CustomError result = new CustomError();
            result.setMessages(messages);
            result.setData(data);
            result.setStrField(strField);
            result.setDateTimeField(dateTimeField);
            result.setStructField(structField);
            return result;
        }

    }

}
