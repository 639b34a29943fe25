package com.vmware.vapi.metadata.metamodel;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.Map;

import org.apache.commons.lang.Validate;

/**
 * Describes an enumeration value element.
 */
public final class EnumerationValueInfo implements Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;

    /**
     * Value in the enumerated type.
     */
    private String value;
    /**
     * Generic metadata elements for the element, keyed by annotation name.
     */
    private Map<String, ElementMap> metadata;
    /**
     * English language documentation for the element.
     */
    private String documentation;

    protected final StructValue __origStructValue;

    /**
     * In case of partial instantiation you would need to instantiate
     * the binding object and desired fields using the setters. For optional
     * fields you must use setters.
     */
    public EnumerationValueInfo() {
        this(createEmptyStructValue());
    }

    /**
     * @param origStructValue  struct value backing this binding object.
     * @throws IllegalArgumentException if null "origStructValue" is provided.
     */
    protected EnumerationValueInfo(final StructValue origStructValue) {
        Validate.notNull(origStructValue);
        __origStructValue = origStructValue;
    }

    /**
     * Get "{@code value}". Value in the enumerated type.
     *
     * @return "{@code value}" instance of {@link String}.
     */
    public String getValue() {
        return this.value;
    }

    /**
     * Set "{@code value}". Value in the enumerated type.
     *
     * @param value "{@code value}" instance of {@link String}.
     */
    public void setValue(final String value) {
        this.value = value;
    }

    /**
     * Get "{@code metadata}". Generic metadata elements for the element, keyed by annotation name.
     *
     * @return "{@code metadata}" instance of {@link Map}.
     */
    public Map<String, ElementMap> getMetadata() {
        return this.metadata;
    }

    /**
     * Set "{@code metadata}". Generic metadata elements for the element, keyed by annotation name.
     *
     * @param metadata "{@code metadata}" instance of {@link Map}.
     */
    public void setMetadata(final Map<String, ElementMap> metadata) {
        this.metadata = metadata;
    }

    /**
     * Get "{@code documentation}". English language documentation for the element.
     *
     * @return "{@code documentation}" instance of {@link String}.
     */
    public String getDocumentation() {
        return this.documentation;
    }

    /**
     * Set "{@code documentation}". English language documentation for the element.
     *
     * @param documentation "{@code documentation}" instance of {@link String}.
     */
    public void setDocumentation(final String documentation) {
        this.documentation = documentation;
    }

    /**
     * Get StructType of this {@link EnumerationValueInfo}.
     *
     * @return {@link StructType} of this type.
     */
    public StructType _getType() {
        return StructDefinitions.enumerationValueInfo;
    }

    /**
     * Get the underlying struct value for this {@link EnumerationValueInfo}. The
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
        __origStructValue.setField("value", BindingsUtil.toDataValue(this.value,
                                                                _getType(),
                                                                "value"));
        __origStructValue.setField("metadata", BindingsUtil.toDataValue(this.metadata,
                                                                _getType(),
                                                                "metadata"));
        __origStructValue.setField("documentation", BindingsUtil.toDataValue(this.documentation,
                                                                _getType(),
                                                                "documentation"));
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
        return StructDefinitions.enumerationValueInfo;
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
    public static EnumerationValueInfo _newInstance(StructValue structValue) {
        return new EnumerationValueInfo(structValue);
    }

    /**
     * Returns a {@link StructValue} instance that has all the fields
     * initialized to the default values.
     */
    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.enumerationValueInfo.getName());
    }
}
