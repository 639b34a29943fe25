package com.vmware.vapi.metadata.privilege;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * Contains the privilege information of a parameter element of an operation.
 */
public final class PrivilegeInfo implements Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;

    /**
     * The fully qualified name of the parameter element.
     */
    private String propertyPath;
    /**
     * List of privileges assigned to the parameter element.
     */
    private List<String> privileges;

    protected final StructValue __origStructValue;

    /**
     * In case of partial instantiation you would need to instantiate
     * the binding object and desired fields using the setters. For optional
     * fields you must use setters.
     */
    public PrivilegeInfo() {
        this(createEmptyStructValue());
    }

    /**
     * @param origStructValue  struct value backing this binding object.
     * @throws IllegalArgumentException if null "origStructValue" is provided.
     */
    protected PrivilegeInfo(final StructValue origStructValue) {
        Validate.notNull(origStructValue);
        __origStructValue = origStructValue;
    }

    /**
     * Get "{@code propertyPath}". The fully qualified name of the parameter element.
     *
     * @return "{@code propertyPath}" instance of {@link String}.
     */
    public String getPropertyPath() {
        return this.propertyPath;
    }

    /**
     * Set "{@code propertyPath}". The fully qualified name of the parameter element.
     *
     * @param propertyPath "{@code propertyPath}" instance of {@link String}.
     */
    public void setPropertyPath(final String propertyPath) {
        this.propertyPath = propertyPath;
    }

    /**
     * Get "{@code privileges}". List of privileges assigned to the parameter element.
     *
     * @return "{@code privileges}" instance of {@link List}.
     */
    public List<String> getPrivileges() {
        return this.privileges;
    }

    /**
     * Set "{@code privileges}". List of privileges assigned to the parameter element.
     *
     * @param privileges "{@code privileges}" instance of {@link List}.
     */
    public void setPrivileges(final List<String> privileges) {
        this.privileges = privileges;
    }

    /**
     * Get StructType of this {@link PrivilegeInfo}.
     *
     * @return {@link StructType} of this type.
     */
    public StructType _getType() {
        return StructDefinitions.privilegeInfo;
    }

    /**
     * Get the underlying struct value for this {@link PrivilegeInfo}. The
     * {@link com.vmware.vapi.data.DataValue} is "lazy updated" with any changes made
     * to the corresponding binding.
     *
     * @return {@link StructValue} corresponding to this binding type.
     */
    public StructValue _getDataValue() {
        _updateDataValue();
        return __origStructValue;
    }

    /**
     * Update the DataValue based on the current binding field values.
     */
    protected void _updateDataValue() {
        __origStructValue.setField("property_path", BindingsUtil.toDataValue(this.propertyPath,
                                                                _getType(),
                                                                "property_path"));
        __origStructValue.setField("privileges", BindingsUtil.toDataValue(this.privileges,
                                                                _getType(),
                                                                "privileges"));
    }

    /**
     * Validate binding.
     */
    public void _validate() {
        _getType().validate(_getDataValue());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object obj) {
        return BindingsUtil.areEqual(this, obj);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        return BindingsUtil.computeHashCode(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return BindingsUtil.convertToString(this, __origStructValue);
    }

    public boolean _hasTypeNameOf(Class<? extends com.vmware.vapi.bindings.Structure> clazz) {
        return BindingsUtil.hasTypeNameOf(this.__origStructValue, clazz);
    }

    public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(Class<T> clazz) {
        return BindingsUtil.convertTo(this, clazz);
    }

    public static StructType _getClassType() {
        return StructDefinitions.privilegeInfo;
    }

    /**
     * {@inheritDoc}
     */
    public String _getCanonicalName() {
        return __origStructValue.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * @throws IllegalArgumentException if {@code structValue} is {@code null}
     */
    public static PrivilegeInfo _newInstance(StructValue structValue) {
        return new PrivilegeInfo(structValue);
    }

    /**
     * Returns a {@link StructValue} instance that has all the fields
     * initialized to the default values.
     */
    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.privilegeInfo.getName());
    }
}
