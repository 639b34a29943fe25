package com.vmware.vapi.metadata.union;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;

import org.apache.commons.lang.Validate;

/**
 * Stores information about a map type.
 */
public final class MapType implements Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;
    /**
     * Map key type.
     */
    private Type mapKeyType;
    /**
     * Map value type.
     */
    private Type mapValueType;

    /**
     * Final backing struct, written by this class only in _updateDataValue.
     */
    protected final StructValue __origStructValue;

    /**
     * In case of partial instantiation you would need to instantiate
     * the binding object and desired fields using the setters. For optional
     * fields you must use setters.
     *
     */
    public MapType() {
        // The empty struct already carries the mapType type name.
        this(createEmptyStructValue());
    }

    /**
     * @param origStructValue  struct value backing this binding object.
     * @throws IllegalArgumentException if null "origStructValue" is provided.
     */
    protected MapType(final StructValue origStructValue) {
        // Rejects null up front because later methods read the struct without checking.
        Validate.notNull(origStructValue);
        __origStructValue = origStructValue;
    }

    /**
     * Get "{@code mapKeyType}". Map key type.
     *
     * @return "{@code mapKeyType}" instance of {@link Type}.
     */
    public Type getMapKeyType() {
        return this.mapKeyType;
    }

    /**
     * Set "{@code mapKeyType}". Map key type.
     *
     * @param mapKeyType "{@code mapKeyType}" instance of {@link Type}.
     */
    public void setMapKeyType(final Type mapKeyType) {
        this.mapKeyType = mapKeyType;
    }

    /**
     * Get "{@code mapValueType}". Map value type.
     *
     * @return "{@code mapValueType}" instance of {@link Type}.
     */
    public Type getMapValueType() {
        return this.mapValueType;
    }

    /**
     * Set "{@code mapValueType}". Map value type.
     *
     * @param mapValueType "{@code mapValueType}" instance of {@link Type}.
     */
    public void setMapValueType(final Type mapValueType) {
        this.mapValueType = mapValueType;
    }

    /**
     * Get StructType of this {@link MapType}.
     * 
     * @return {@link StructType} of this type.
     */
    public StructType _getType() {
        return StructDefinitions.mapType;
    }

    /**
     * Get the underlying struct value for this {@link MapType}. The
     * {@link com.vmware.vapi.data.DataValue} is "lazy updated" with any changes made
     * to the corresponding binding.
     * 
     * @return {@link StructValue} corresponding to this binding type. 
     */
    public StructValue _getDataValue() {
        // Key and value types set through setters reach the struct only here, so each read
        // refreshes it first.
        _updateDataValue();
        return __origStructValue;
    }

    /**
     * Update the DataValue based on the current binding field values.
     */
    protected void _updateDataValue() {
        // Key and value entries are both overwritten on each refresh, whatever their current
        // values.
        __origStructValue.setField("map_key_type", BindingsUtil.toDataValue(this.mapKeyType,
                                                                _getType(), 
                                                                "map_key_type"));
        __origStructValue.setField("map_value_type", BindingsUtil.toDataValue(this.mapValueType,
                                                                _getType(), 
                                                                "map_value_type"));
    }

    /**
     * Validate binding.
     */
    public void _validate() {
        // Validates the refreshed struct, that is, the values currently held by the setters.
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
        return StructDefinitions.mapType;
    }

    /**
     * {@inheritDoc}
     */
    public String _getCanonicalName() {
        // Comes from the wrapped struct, so it may differ from _getCanonicalTypeName for an
        // instance made by _newInstance.
        return __origStructValue.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * @throws IllegalArgumentException if {@code structValue} is {@code null}
     */
    public static MapType _newInstance(StructValue structValue) {
        // Stores the struct only; mapKeyType and mapValueType stay null until set.
        return new MapType(structValue);
    }

    /**
     * Returns a {@link StructValue} instance that has all the fields
     * initialized to the default values.
     */
    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.mapType.getName());
    }
}
