package com.vmware.vapi.std.errors;

import com.vmware.vapi.bindings.ApiError;
import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.ErrorType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;
import com.vmware.vapi.std.LocalizableMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * Base of the standard errors ({@code com.vmware.vapi.std.errors.error}): a list of localizable
 * messages describing the failure and optional additional data. The standard errors and the
 * errors that extend the standard error inherit both fields.
 */
public class Error extends ApiError implements Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;

    /**
     * Starts empty rather than null, so an error built without messages reports none.
     */
    private List<LocalizableMessage> messages = new ArrayList<LocalizableMessage>();
    private Structure data;
    /**
     * Holds the error name and the fields outside the static type. Subclasses read and write the
     * same value.
     */
    protected final StructValue __dynamicStructureFields;

    /**
     * @param messages Initial value of messages field.
     * @param data Initial value of data field.
     */
    public Error(List<LocalizableMessage> messages, Structure data) {
        this(createEmptyStructValue(), messages, data);
    }

    /**
     * Create new instance with default values for all fields
     */
    public Error() {
        this(createEmptyStructValue());
    }

    /**
     * Constructor that is used internally
     */
    protected Error(StructValue __dynamicStructureFields) {
        Validate.notNull(__dynamicStructureFields);
        this.__dynamicStructureFields = __dynamicStructureFields;
    }

    /**
     * Constructor that is used internally
     * @see #Error(List, Structure)
     */
    protected Error(StructValue __dynamicStructureFields, List<LocalizableMessage> messages,
            Structure data) {
        this(__dynamicStructureFields);
        this.messages = messages;
        this.data = data;
    }

    public List<LocalizableMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<LocalizableMessage> messages) {
        this.messages = messages;
    }

    public Structure getData() {
        return data;
    }

    public void setData(Structure data) {
        this.data = data;
    }

    @Override
    public ErrorType _getType() {
        return StructDefinitions.error;
    }

    @Override
    public StructValue _getDataValue() {
        StructValue dataValue = __dynamicStructureFields.copy();
        _updateDataValue(dataValue);
        return dataValue;
    }

    /**
     * Writes messages and data. Subclasses call this first and then write their own fields.
     */
    protected void _updateDataValue(StructValue structValue) {
        structValue.setField("messages", BindingsUtil.toDataValue(messages, _getType().getField("messages")));
        structValue.setField("data", BindingsUtil.toDataValue(data, _getType().getField("data")));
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
        return BindingsUtil.convertTo(this, clazz);
    }

    @Override
    public void _setDynamicField(String fieldName, DataValue fieldValue) {
        if (_getType().getFieldNames().contains(fieldName)) {
            throw new BindingsException("The structure contains static field with name " + fieldName);
        }
        __dynamicStructureFields.setField(fieldName, fieldValue);
    }

    @Override
    public DataValue _getDynamicField(String fieldName) {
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
        return StructDefinitions.error;
    }

    @Override
    public String _getCanonicalName() {
        return __dynamicStructureFields.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    public static Error _newInstance(StructValue structValue) {
        return new Error(structValue);
    }

    private static StructValue createEmptyStructValue() {
        return new ErrorValue(StructDefinitions.error.getName());
    }
}
