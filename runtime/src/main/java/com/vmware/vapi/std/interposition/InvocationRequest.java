/*
 * Holds one interposer request as plain Java fields: service and operation ids, the opaque
 * operation input, the calling user and groups. Alongside them, a StructValue carries the type
 * name and any extra dynamic fields. _getDataValue copies that StructValue and writes the five
 * static fields into the copy by canonical name, converting each one through BindingsUtil with its
 * field type from StructDefinitions.invocationRequest. Validation, equality, hashing and toString
 * all work from that view, and the dynamic-field accessors keep extra fields apart from the static
 * ones.
 */
package com.vmware.vapi.std.interposition;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * Binding class for structure type
 * {@code com.vmware.vapi.std.interposition.invocation_request}: the operation being invoked, its
 * input and the principal invoking it, as passed to interposers.
 */
public final class InvocationRequest implements Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;

    /**
     * Static fields live only in these Java fields and reach a data value only when _getDataValue
     * runs, so a setter change shows up in the next call.
     */
    private String serviceId;
    private String operationId;
    private DataValue operationInput;
    private SecurityPrincipal user;
    private List<SecurityPrincipal> groups;
    /**
     * Holds the type name and the fields outside the static type. Never null.
     */
    protected final StructValue __dynamicStructureFields;

    /**
     * Default constructor
     */
    public InvocationRequest() {
        this(createEmptyStructValue());
    }

    /**
     * Constructor for internal use
     */
    protected InvocationRequest(StructValue __dynamicStructureFields) {
        // Null is rejected up front, so every other method can use the store without a check.
        Validate.notNull(__dynamicStructureFields);
        // The value is kept by reference, so dynamic fields set later also change the caller's
        // StructValue.
        this.__dynamicStructureFields = __dynamicStructureFields;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public DataValue getOperationInput() {
        return operationInput;
    }

    public void setOperationInput(DataValue operationInput) {
        this.operationInput = operationInput;
    }

    public SecurityPrincipal getUser() {
        return user;
    }

    public void setUser(SecurityPrincipal user) {
        this.user = user;
    }

    public List<SecurityPrincipal> getGroups() {
        return groups;
    }

    public void setGroups(List<SecurityPrincipal> groups) {
        this.groups = groups;
    }

    @Override
    public StructType _getType() {
        return StructDefinitions.invocationRequest;
    }

    @Override
    public StructValue _getDataValue() {
        // Copying means the store never gains the static fields, so _getDynamicFieldNames keeps
        // listing only the extra ones.
        StructValue dataValue = __dynamicStructureFields.copy();
        _updateDataValue(dataValue);
        return dataValue;
    }

    protected void _updateDataValue(StructValue structValue) {
        // Each key must match a canonical name in StructDefinitions, and getField returns that
        // field's type, which tells toDataValue how to convert. For example, operation_input is
        // opaque and user is optional.
        structValue.setField("service_id", BindingsUtil.toDataValue(serviceId, _getType().getField("service_id")));
        structValue.setField("operation_id", BindingsUtil.toDataValue(operationId, _getType().getField("operation_id")));
        structValue.setField("operation_input", BindingsUtil.toDataValue(operationInput, _getType().getField("operation_input")));
        structValue.setField("user", BindingsUtil.toDataValue(user, _getType().getField("user")));
        structValue.setField("groups", BindingsUtil.toDataValue(groups, _getType().getField("groups")));
    }

    @Override
    public void _validate() {
        // Validation runs on the converted value, so the rules are those of the structure type,
        // such as user being optional while service_id is not.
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
        // Names declared by the static type are refused, because _updateDataValue would overwrite
        // them with the Java fields.
        if (_getType().getFieldNames().contains(fieldName)) {
            throw new BindingsException("The structure contains static field with name " + fieldName);
        }
        __dynamicStructureFields.setField(fieldName, fieldValue);
    }

    @Override
    public DataValue _getDynamicField(String fieldName) {
        // Looking up an absent name throws instead of returning a missing value.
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
        return StructDefinitions.invocationRequest;
    }

    @Override
    public String _getCanonicalName() {
        // The name comes from the backing value, which _newInstance may supply with any name;
        // _getCanonicalTypeName always gives the static type's name.
        return __dynamicStructureFields.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * New instance given the underlying StructValue
     * @param structValue underlying StructValue
     * @return new instance of {@link InvocationRequest}
     */
    public static InvocationRequest _newInstance(StructValue structValue) {
        // Only stores the value; the Java fields are not filled from it and stay null until the
        // setters are called.
        return new InvocationRequest(structValue);
    }

    private static StructValue createEmptyStructValue() {
        // A fresh value named after the type, holding no fields.
        return new StructValue(StructDefinitions.invocationRequest.getName());
    }
}
