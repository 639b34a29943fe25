package com.vmware.vapi.metadata.union;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;

import org.apache.commons.lang.Validate;

/**
 * Contains information about fields which belong to some union 
 * structure.
 */
public final class FieldInfo implements Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;
    /**
     * Field name
     */
    private String name;
    /**
     * Field type
     */
    private Type type;

    /**
     * The backing struct value. It is final, so this binding keeps the same struct for its
     * lifetime, and this class writes into it only through _updateDataValue.
     */
    protected final StructValue __origStructValue;

    /**
     * In case of partial instantiation you would need to instantiate
     * the binding object and desired fields using the setters. For optional
     * fields you must use setters.
     *
     */
    public FieldInfo() {
        // The empty struct already carries the fieldInfo type name, so _getCanonicalName returns
        // that name before any setter is called.
        this(createEmptyStructValue());
    }

    /**
     * @param origStructValue  struct value backing this binding object.
     * @throws IllegalArgumentException if null "origStructValue" is provided.
     */
    protected FieldInfo(final StructValue origStructValue) {
        // Rejects null here because every other method reads the backing struct without checking
        // it.
        Validate.notNull(origStructValue);
        __origStructValue = origStructValue;
    }

    /**
     * Get "{@code name}". Field name
     *
     * @return "{@code name}" instance of {@link String}.
     */
    public String getName() {
        return this.name;
    }

    /**
     * Set "{@code name}". Field name
     *
     * @param name "{@code name}" instance of {@link String}.
     */
    public void setName(final String name) {
        this.name = name;
    }

    /**
     * Get "{@code type}". Field type
     *
     * @return "{@code type}" instance of {@link Type}.
     */
    public Type getType() {
        return this.type;
    }

    /**
     * Set "{@code type}". Field type
     *
     * @param type "{@code type}" instance of {@link Type}.
     */
    public void setType(final Type type) {
        this.type = type;
    }

    /**
     * Get StructType of this {@link FieldInfo}.
     * 
     * @return {@link StructType} of this type.
     */
    public StructType _getType() {
        return StructDefinitions.fieldInfo;
    }

    /**
     * Get the underlying struct value for this {@link FieldInfo}. The
     * {@link com.vmware.vapi.data.DataValue} is "lazy updated" with any changes made
     * to the corresponding binding.
     * 
     * @return {@link StructValue} corresponding to this binding type. 
     */
    public StructValue _getDataValue() {
        // Setters only write the Java fields. The struct catches up here, so anyone holding the
        // struct sees setter changes only after the next call to this method.
        _updateDataValue();
        return __origStructValue;
    }

    /**
     * Update the DataValue based on the current binding field values.
     */
    protected void _updateDataValue() {
        // Both fields are written on every refresh, whatever their current value.
        __origStructValue.setField("name", BindingsUtil.toDataValue(this.name,
                                                                _getType(), 
                                                                "name"));
        __origStructValue.setField("type", BindingsUtil.toDataValue(this.type,
                                                                _getType(), 
                                                                "type"));
    }

    /**
     * Validate binding.
     */
    public void _validate() {
        // Validation runs on the refreshed struct, so it checks the values last passed to the
        // setters.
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
        return StructDefinitions.fieldInfo;
    }

    /**
     * {@inheritDoc}
     */
    public String _getCanonicalName() {
        // Read from the backing struct, so an instance made by _newInstance reports that struct's
        // name, which need not equal _getCanonicalTypeName.
        return __origStructValue.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * @throws IllegalArgumentException if {@code structValue} is {@code null}
     */
    public static FieldInfo _newInstance(StructValue structValue) {
        // Only the struct is stored. Name and type are not read from it and stay null until their
        // setters are called.
        return new FieldInfo(structValue);
    }

    /**
     * Returns a {@link StructValue} instance that has all the fields
     * initialized to the default values.
     */
    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.fieldInfo.getName());
    }
}
