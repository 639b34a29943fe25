/*
 * Represents a user or group as a name plus a domain, held in Java fields next to a StructValue
 * that carries the type name and extra dynamic fields. _getDataValue copies that value and writes
 * name and domain into the copy, using their string types from
 * StructDefinitions.securityPrincipal. InvocationRequest uses this type for both its user and its
 * groups.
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
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * Binding class for structure type
 * {@code com.vmware.vapi.std.interposition.security_principal}: a user or group name with its
 * domain.
 */
public final class SecurityPrincipal implements Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;

    /**
     * Both fields are declared as plain strings, not optional ones, in the structure type.
     */
    private String name;
    private String domain;
    /**
     * Holds the type name and the fields outside the static type. Never null.
     */
    protected final StructValue __dynamicStructureFields;

    /**
     * Default constructor
     */
    public SecurityPrincipal() {
        this(createEmptyStructValue());
    }

    /**
     * Constructor for internal use
     */
    protected SecurityPrincipal(StructValue __dynamicStructureFields) {
        // Null is rejected up front, so the other methods use the store without checks.
        Validate.notNull(__dynamicStructureFields);
        // The value is kept by reference, so later dynamic fields also change the caller's
        // StructValue.
        this.__dynamicStructureFields = __dynamicStructureFields;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    @Override
    public StructType _getType() {
        return StructDefinitions.securityPrincipal;
    }

    @Override
    public StructValue _getDataValue() {
        // Works on a copy, so name and domain never land in the dynamic-field store.
        StructValue dataValue = __dynamicStructureFields.copy();
        _updateDataValue(dataValue);
        return dataValue;
    }

    protected void _updateDataValue(StructValue structValue) {
        // Only these two keys are written; any other field in the copy comes from the
        // dynamic-field store.
        structValue.setField("name", BindingsUtil.toDataValue(name, _getType().getField("name")));
        structValue.setField("domain", BindingsUtil.toDataValue(domain, _getType().getField("domain")));
    }

    @Override
    public void _validate() {
        // Validation runs on the converted value, so the structure type's rules apply rather than
        // anything in the Java fields.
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
        // them after copying.
        if (_getType().getFieldNames().contains(fieldName)) {
            throw new BindingsException("The structure contains static field with name " + fieldName);
        }
        __dynamicStructureFields.setField(fieldName, fieldValue);
    }

    @Override
    public DataValue _getDynamicField(String fieldName) {
        // An absent name throws instead of returning a missing value.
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
        return StructDefinitions.securityPrincipal;
    }

    @Override
    public String _getCanonicalName() {
        // The name comes from the backing value passed in at construction, which need not equal
        // _getCanonicalTypeName.
        return __dynamicStructureFields.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * New instance given the underlying StructValue
     * @param structValue underlying StructValue
     * @return new instance of {@link SecurityPrincipal}
     */
    public static SecurityPrincipal _newInstance(StructValue structValue) {
        // Only stores the value; name and domain stay null until the setters are called.
        return new SecurityPrincipal(structValue);
    }

    private static StructValue createEmptyStructValue() {
        // A fresh value named after the type, holding no fields.
        return new StructValue(StructDefinitions.securityPrincipal.getName());
    }
}
