/*
 * Binds an error type that declares no fields of its own and keeps all its data in a StructValue,
 * which also holds its dynamic fields. Instances come from the no-arg constructor, which creates
 * an empty ErrorValue named after the type definition, or from _newInstance, which wraps a given
 * struct. _getDataValue returns a copy of that struct, and _updateDataValue is the hook where
 * static fields would be added. Equality, hashing, message text and conversion are all delegated
 * to BindingsUtil.
 */
package com.vmware.vapi.test.errors;

import com.vmware.vapi.bindings.ApiError;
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

import org.apache.commons.lang.Validate;

/**
 * Error binding named OperationNotFound in the test errors package.
 */
public class OperationNotFound
        extends ApiError
        implements Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;
    /**
     * Protected and final: subclasses share this one store, and the reference cannot be replaced
     * after construction.
     */
    protected final StructValue __dynamicStructureFields;

    /**
     * Creates an empty {@link OperationNotFound} instance.
     */
    public OperationNotFound() {
        this(createEmptyStructValue());
    }

    /**
     * Creates an {@link OperationNotFound} instance with the
     * specified {@link com.vmware.vapi.data.StructValue} representation.
     *
     * @param __dynamicStructureFields StructValue representation of the
     *  OperationNotFound instance
     */
    protected OperationNotFound(StructValue __dynamicStructureFields) {
        // Commons-lang Validate.notNull rejects a null struct with an IllegalArgumentException, so
        // every later access can assume the store exists.
        Validate.notNull(__dynamicStructureFields);
        this.__dynamicStructureFields = __dynamicStructureFields;
    }

    @Override
    public ErrorType _getType() {
        return StructDefinitions.operationNotFound;
    }

    public com.vmware.vapi.data.StructValue _getDataValue() {
        // The copy keeps callers of the returned value from changing this instance's stored
        // fields.
        StructValue dataValue = __dynamicStructureFields.copy();
        _updateDataValue(dataValue);
        return dataValue;
    }

    /**
     * Writes nothing, so the data value is exactly the copied dynamic fields.
     */
    protected void _updateDataValue(com.vmware.vapi.data.StructValue structValue) {
    }

    public void _validate() {
        // Checks the whole data value against the operationNotFound definition.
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

    public String getMessage() {
        return BindingsUtil.convertToString(this, __dynamicStructureFields);
    }

    public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
        return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
    }

    @SuppressWarnings("unchecked")
    public <T extends Structure> T _convertTo(Class<T> clazz) {
        return (T) BindingsUtil.convertTo(this, clazz);
    }

    public void _setDynamicField(String fieldName, DataValue fieldValue) {
        // A name listed among the type's static fields is refused, keeping dynamic and static
        // names apart.
        if (_getType().getFieldNames().contains(fieldName)) {
            throw new BindingsException(
                    "The structure contains static field with name " + fieldName);
        }
        __dynamicStructureFields.setField(fieldName, fieldValue);
    }

    public DataValue _getDynamicField(String fieldName) {
        // A missing name throws a BindingsException rather than returning null.
        if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
            throw new BindingsException(
                    "The structure doesn't contain dynamic field with name "
                    + fieldName);
        }
        return __dynamicStructureFields.getField(fieldName);
    }

    public Set<String> _getDynamicFieldNames() {
        return __dynamicStructureFields.getFieldNames();
    }

    public static ErrorType _getClassType() {
        return StructDefinitions.operationNotFound;
    }

    public String _getCanonicalName() {
        // Reports the backing struct's name, which for a wrapped struct may differ from
        // _getCanonicalTypeName.
        return __dynamicStructureFields.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * Creates a new instance of OperationNotFound using a DataValue instance.
     *
     * @param structValue StructValue instance holding the structure's data
     * @return New OperationNotFound instance representing the structure value
     */
    public static OperationNotFound _newInstance(
            com.vmware.vapi.data.StructValue structValue) {
        return new OperationNotFound(structValue);
    }

    private static StructValue createEmptyStructValue() {
        return new ErrorValue(StructDefinitions.operationNotFound.getName());
    }

    public static final class Builder {

        public Builder() {
        }

        public OperationNotFound build() {
            // No options exist, so build is the same as calling the no-arg constructor.
            OperationNotFound result = new OperationNotFound();
            return result;
        }
    }
}
