package com.vmware.vapi.metadata.metamodel;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;

import org.apache.commons.lang.Validate;

/**
 * Contains metamodel information of a user defined type.
 */
public final class UserDefinedType implements Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;

    /**
     * Category of the user defined named type: structure or enumeration.
     */
    private String resourceType;
    /**
     * Identifier of the user defined named type.
     */
    private String resourceId;

    protected final StructValue __origStructValue;

    /**
     * In case of partial instantiation you would need to instantiate
     * the binding object and desired fields using the setters. For optional
     * fields you must use setters.
     */
    public UserDefinedType() {
        this(createEmptyStructValue());
    }

    /**
     * @param origStructValue  struct value backing this binding object.
     * @throws IllegalArgumentException if null "origStructValue" is provided.
     */
    protected UserDefinedType(final StructValue origStructValue) {
        Validate.notNull(origStructValue);
        __origStructValue = origStructValue;
    }

    /**
     * Get "{@code resourceType}". Category of the user defined named type: structure or enumeration.
     *
     * @return "{@code resourceType}" instance of {@link String}.
     */
    public String getResourceType() {
        return this.resourceType;
    }

    /**
     * Set "{@code resourceType}". Category of the user defined named type: structure or enumeration.
     *
     * @param resourceType "{@code resourceType}" instance of {@link String}.
     */
    public void setResourceType(final String resourceType) {
        this.resourceType = resourceType;
    }

    /**
     * Get "{@code resourceId}". Identifier of the user defined named type.
     *
     * @return "{@code resourceId}" instance of {@link String}.
     */
    public String getResourceId() {
        return this.resourceId;
    }

    /**
     * Set "{@code resourceId}". Identifier of the user defined named type.
     *
     * @param resourceId "{@code resourceId}" instance of {@link String}.
     */
    public void setResourceId(final String resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * Get StructType of this {@link UserDefinedType}.
     *
     * @return {@link StructType} of this type.
     */
    public StructType _getType() {
        return StructDefinitions.userDefinedType;
    }

    /**
     * Get the underlying struct value for this {@link UserDefinedType}. The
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
        __origStructValue.setField("resource_type", BindingsUtil.toDataValue(this.resourceType,
                                                                _getType(),
                                                                "resource_type"));
        __origStructValue.setField("resource_id", BindingsUtil.toDataValue(this.resourceId,
                                                                _getType(),
                                                                "resource_id"));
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
        return StructDefinitions.userDefinedType;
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
    public static UserDefinedType _newInstance(StructValue structValue) {
        return new UserDefinedType(structValue);
    }

    /**
     * Returns a {@link StructValue} instance that has all the fields
     * initialized to the default values.
     */
    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.userDefinedType.getName());
    }

    /**
     * Builder for {@link UserDefinedType}. The constructor takes the required fields; optional
     * fields are set through the setters.
     */
    public static final class Builder {
        private String resourceType;
        private String resourceId;

        /**
         * Constructor with parameters for the required properties of
         * {@link UserDefinedType}.
         */
        public Builder(String resourceType, String resourceId) {
            this.resourceType = resourceType;
            this.resourceId = resourceId;
        }

        /**
         * Every call returns a new, independent instance.
         */
        public UserDefinedType build() {
            UserDefinedType result = new UserDefinedType();
            result.setResourceType(this.resourceType);
            result.setResourceId(this.resourceId);
            return result;
        }
    }
}
