package com.vmware.vapi.metadata.authentication;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * Contains the metadata information of an operation element.
 */
public final class OperationInfo implements Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;

    /**
     * List of authentication schemes to be used for the operation element.
     */
    private List<AuthenticationInfo> schemes;

    protected final StructValue __origStructValue;

    /**
     * In case of partial instantiation you would need to instantiate
     * the binding object and desired fields using the setters. For optional
     * fields you must use setters.
     */
    public OperationInfo() {
        this(createEmptyStructValue());
    }

    /**
     * @param origStructValue  struct value backing this binding object.
     * @throws IllegalArgumentException if null "origStructValue" is provided.
     */
    protected OperationInfo(final StructValue origStructValue) {
        Validate.notNull(origStructValue);
        __origStructValue = origStructValue;
    }

    /**
     * Get "{@code schemes}". List of authentication schemes to be used for the operation element.
     *
     * @return "{@code schemes}" instance of {@link List}.
     */
    public List<AuthenticationInfo> getSchemes() {
        return this.schemes;
    }

    /**
     * Set "{@code schemes}". List of authentication schemes to be used for the operation element.
     *
     * @param schemes "{@code schemes}" instance of {@link List}.
     */
    public void setSchemes(final List<AuthenticationInfo> schemes) {
        this.schemes = schemes;
    }

    /**
     * Get StructType of this {@link OperationInfo}.
     *
     * @return {@link StructType} of this type.
     */
    public StructType _getType() {
        return StructDefinitions.operationInfo;
    }

    /**
     * Get the underlying struct value for this {@link OperationInfo}. The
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
        __origStructValue.setField("schemes", BindingsUtil.toDataValue(this.schemes,
                                                                _getType(),
                                                                "schemes"));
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
        return StructDefinitions.operationInfo;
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
    public static OperationInfo _newInstance(StructValue structValue) {
        return new OperationInfo(structValue);
    }

    /**
     * Returns a {@link StructValue} instance that has all the fields
     * initialized to the default values.
     */
    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.operationInfo.getName());
    }
}
