package com.vmware.vapi.rest.navigation;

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
 * Binding for the reference structure: an href with the HTTP method to use on it.
 */
public final class Reference implements Serializable, StaticStructure {
    private static final long serialVersionUID = 1L;

    // Struct fields
    private String href;
    private HttpMethod method;

    protected final StructValue __dynamicStructureFields;

    /*
     * Default constructor. Creates the structure with an empty structure value.
     */
    public Reference() {
        this(createEmptyStructValue());
    }

    /**
     * Constructor which creates a structure instance from a provided
     * StructValue
     *
     * @param dataValue the structure value
     *
     */
    protected Reference(final StructValue dataValue) {
        Validate.notNull(dataValue);
        this.__dynamicStructureFields = dataValue;
    }

    /**
     * Get href.
     *
     * @return Field value.
     */
    public String getHref() {
        return href;
    }

    /**
     * Set href.
     *
     * @param href Field value to set.
     */
    public void setHref(String href) {
        this.href = href;
    }

    /**
     * Get method.
     *
     * @return Field value.
     */
    public HttpMethod getMethod() {
        return method;
    }

    /**
     * Set method.
     *
     * @param method Field value to set.
     */
    public void setMethod(HttpMethod method) {
        this.method = method;
    }

    /**
     * Returns the type definition of this class.
     *
     * @return Type definition of this class.
     */
    public StructType _getType() {
        return StructDefinitions.reference;
    }

    /**
     * Returns the DataValue representation of this class.
     *
     * @return DataValue representation of this class.
     */
    public StructValue _getDataValue() {
        final StructValue dataValue = __dynamicStructureFields.copy();
        _updateDataValue(dataValue);
        return dataValue;
    }

    /**
     * Updates the given structure value with the fields from this class.
     *
     * @param structValue structure value that is adjusted for this class
     */
    protected void _updateDataValue(final StructValue structValue) {
        structValue.setField("href",
                BindingsUtil.toDataValue(href,
                                         _getType().getField("href")));
        structValue.setField("method",
                BindingsUtil.toDataValue(method,
                                         _getType().getField("method")));
    }

    /**
     * Validates the structure fields against the type definition.
     */
    public void _validate() {
        _getType().validate(this._getDataValue());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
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
        return BindingsUtil.convertToString(this, __dynamicStructureFields);
    }

    /**
     * Checks if the structure has the same name with the provided class
     *
     * @param clazz the structure class
     * @return returns true if the structure has the same name otherwise false
     */
    public boolean _hasTypeNameOf(final Class<? extends Structure> clazz) {
        return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
    }

    /**
     * Converts the base structure to a more specific one.
     *
     * @param <T>   type, in which the structure is converted
     * @param clazz the structure class where to be converted
     * @return the converted structure
     */
    public <T extends Structure> T _convertTo(final Class<T> clazz) {
        return (T) BindingsUtil.convertTo(this, clazz);
    }

    /**
     * Sets the dynamic field.
     *
     * @param fieldName  The field name to set
     * @param fieldValue The <code>DataValue</code> to set
     */
    public void _setDynamicField(final String fieldName, final DataValue fieldValue) {
        if (this._getType().getFieldNames().contains(fieldName)) {
            throw new BindingsException(
                "The structure contains static field with name " + fieldName);
        }
        __dynamicStructureFields.setField(fieldName, fieldValue);
    }

    /**
     * Gets the value of a dynamic field.
     *
     * @param fieldName the field name
     * @return the dynamic {@code DataValue} of the field
     * @throws BindingsException if there is no dynamic field with that name
     */
    public DataValue _getDynamicField(final String fieldName) {
        if (__dynamicStructureFields.getFieldNames().contains(fieldName)) {
            return __dynamicStructureFields.getField(fieldName);
        } else {
            throw new BindingsException(
                "The structure doesn't contain dynamic field with name " + fieldName);
        }
    }

    /**
     * Gets the names of the dynamic fields
     *
     * @return the set of dynamic fields names
     */
    public Set<String> _getDynamicFieldNames() {
        return __dynamicStructureFields.getFieldNames();
    }

    /**
     * Gets the {@link StructType} for this class.
     *
     * @return the type of the struct {@link Reference}
     */
    public static StructType _getClassType() {
        return StructDefinitions.reference;
    }

    /**
     * Gets the structure name for this structure instance.
     *
     * @return the structure canonical name
     */
    public String _getCanonicalName() {
        return __dynamicStructureFields.getName();
    }

    /**
     * Gets the static structure name for this structure class.
     *
     * @return the static structure name
     */
    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * Creates new instance from the provided DataValue.
     *
     * @param structValue structure value
     * @return newly created structure {@link Reference}
     */
    public static Reference _newInstance(final StructValue structValue) {
        return new Reference(structValue);
    }

    /**
     * Creates an empty {@link StructValue} named after the type of this structure.
     *
     * @return newly constructed {@link StructValue}
     */
    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.reference.getName());
    }

    public static final class Builder {

        private String href;
        private HttpMethod method;

        public Builder() {
        }

        public Builder setHref(String href) {
            this.href = href;
            return this;
        }

        public Builder setMethod(HttpMethod method) {
            this.method = method;
            return this;
        }

        public Reference build() {
            final Reference result = new Reference();

            result.setHref(href);
            result.setMethod(method);
            return result;
        }
    }
}
