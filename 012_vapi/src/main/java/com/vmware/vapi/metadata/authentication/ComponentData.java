package com.vmware.vapi.metadata.authentication;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;

import org.apache.commons.lang.Validate;

/**
 * Contains the metadata information of a component element and its fingerprint.
 */
public final class ComponentData implements Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;

    /**
     * Metadata information of the component element.
     */
    private ComponentInfo info;
    /**
     * Fingerprint of the metadata of the component element.
     */
    private String fingerprint;

    protected final StructValue __origStructValue;

    /**
     * In case of partial instantiation you would need to instantiate
     * the binding object and desired fields using the setters. For optional
     * fields you must use setters.
     */
    public ComponentData() {
        this(createEmptyStructValue());
    }

    /**
     * @param origStructValue  struct value backing this binding object.
     * @throws IllegalArgumentException if null "origStructValue" is provided.
     */
    protected ComponentData(final StructValue origStructValue) {
        Validate.notNull(origStructValue);
        __origStructValue = origStructValue;
    }

    /**
     * Get "{@code info}". Metadata information of the component element.
     *
     * @return "{@code info}" instance of {@link ComponentInfo}.
     */
    public ComponentInfo getInfo() {
        return this.info;
    }

    /**
     * Set "{@code info}". Metadata information of the component element.
     *
     * @param info "{@code info}" instance of {@link ComponentInfo}.
     */
    public void setInfo(final ComponentInfo info) {
        this.info = info;
    }

    /**
     * Get "{@code fingerprint}". Fingerprint of the metadata of the component element.
     *
     * @return "{@code fingerprint}" instance of {@link String}.
     */
    public String getFingerprint() {
        return this.fingerprint;
    }

    /**
     * Set "{@code fingerprint}". Fingerprint of the metadata of the component element.
     *
     * @param fingerprint "{@code fingerprint}" instance of {@link String}.
     */
    public void setFingerprint(final String fingerprint) {
        this.fingerprint = fingerprint;
    }

    /**
     * Get StructType of this {@link ComponentData}.
     *
     * @return {@link StructType} of this type.
     */
    public StructType _getType() {
        return StructDefinitions.componentData;
    }

    /**
     * Get the underlying struct value for this {@link ComponentData}. The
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
        __origStructValue.setField("info", BindingsUtil.toDataValue(this.info,
                                                                _getType(),
                                                                "info"));
        __origStructValue.setField("fingerprint", BindingsUtil.toDataValue(this.fingerprint,
                                                                _getType(),
                                                                "fingerprint"));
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
        return StructDefinitions.componentData;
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
    public static ComponentData _newInstance(StructValue structValue) {
        return new ComponentData(structValue);
    }

    /**
     * Returns a {@link StructValue} instance that has all the fields
     * initialized to the default values.
     */
    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.componentData.getName());
    }
}
