/*
 * Binds the StructDefinitions.invalidElementType error type to a Java exception class built on
 * Error. Declared fields, messages and data, are Java fields inherited from Error. The error name
 * and undeclared fields live in the __dynamicStructureFields value shared with Error. Producing
 * the wire form copies that value and lets _updateDataValue add the declared fields, and _validate
 * checks the result against this type. Public constructors create a fresh value named after the
 * type, while _newInstance wraps one the caller already has.
 */
package com.vmware.vapi.std.errors;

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
import java.util.List;
import java.util.Set;

/**
 * Standard error {@code com.vmware.vapi.std.errors.invalid_element_type}.
 * An element of the request has a type that the operation does not accept.
 */
public class InvalidElementType extends Error implements Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;

    /**
     * @param messages Initial value of messages field.
     * @param data Initial value of data field.
     */
    public InvalidElementType(List<LocalizableMessage> messages, Structure data) {
        // A fresh value named after the invalid-element-type definition is created on each call,
        // so no two instances share dynamic fields.
        this(createEmptyStructValue(), messages, data);
    }

    /**
     * Create new instance with default values for all fields
     */
    public InvalidElementType() {
        // Messages start as Error's empty list and data as null.
        this(createEmptyStructValue());
    }

    /**
     * Constructor that is used internally
     */
    protected InvalidElementType(StructValue __dynamicStructureFields) {
        // The value must not be null, because Error validates it; it is kept by reference, not
        // copied.
        super(__dynamicStructureFields);
    }

    /**
     * Constructor that is used internally
     * @see #InvalidElementType(List, Structure)
     */
    protected InvalidElementType(StructValue __dynamicStructureFields, List<LocalizableMessage> messages,
            Structure data) {
        super(__dynamicStructureFields, messages, data);
    }

    @Override
    public ErrorType _getType() {
        return StructDefinitions.invalidElementType;
    }

    @Override
    public StructValue _getDataValue() {
        // Working on the copy keeps the declared fields out of __dynamicStructureFields, so
        // _getDynamicFieldNames does not list messages or data for constructor-built instances.
        StructValue dataValue = __dynamicStructureFields.copy();
        _updateDataValue(dataValue);
        return dataValue;
    }

    @Override
    protected void _updateDataValue(StructValue structValue) {
        super._updateDataValue(structValue);
    }

    @Override
    public void _validate() {
        // Validates the merged form, so both dynamic entries and the messages and data fields are
        // checked against this type.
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
        // Rejects a declared name because it would duplicate a field that _updateDataValue sets on
        // every copy.
        if (_getType().getFieldNames().contains(fieldName)) {
            throw new BindingsException("The structure contains static field with name " + fieldName);
        }
        __dynamicStructureFields.setField(fieldName, fieldValue);
    }

    @Override
    public DataValue _getDynamicField(String fieldName) {
        // Looks only at the held value, so an undeclared name that was never set throws instead of
        // returning null.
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
        return StructDefinitions.invalidElementType;
    }

    @Override
    public String _getCanonicalName() {
        return __dynamicStructureFields.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    public static InvalidElementType _newInstance(StructValue structValue) {
        return new InvalidElementType(structValue);
    }

    private static StructValue createEmptyStructValue() {
        // Uses the type's own name so that _getCanonicalName on a constructor-built instance
        // equals _getCanonicalTypeName.
        return new ErrorValue(StructDefinitions.invalidElementType.getName());
    }
}
