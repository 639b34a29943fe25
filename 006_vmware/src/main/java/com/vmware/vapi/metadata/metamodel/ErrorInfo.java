package com.vmware.vapi.metadata.metamodel;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;

import org.apache.commons.lang.Validate;

/**
 * Contains the metadata information about the error elements of an operation.
 */
public final class ErrorInfo implements Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;

    /**
     * Identifier for the structure element corresponding to the error.
     */
    private String structureId;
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
    public ErrorInfo() {
        this(createEmptyStructValue());
    }

    /**
     * @param origStructValue  struct value backing this binding object.
     * @throws IllegalArgumentException if null "origStructValue" is provided.
     */
    protected ErrorInfo(final StructValue origStructValue) {
        Validate.notNull(origStructValue);
        __origStructValue = origStructValue;
    }

    /**
     * Get "{@code structureId}". Identifier for the structure element corresponding to the error.
     *
     * @return "{@code structureId}" instance of {@link String}.
     */
    public String getStructureId() {
        return this.structureId;
    }

    /**
     * Set "{@code structureId}". Identifier for the structure element corresponding to the error.
     *
     * @param structureId "{@code structureId}" instance of {@link String}.
     */
    public void setStructureId(final String structureId) {
        this.structureId = structureId;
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
     * Get StructType of this {@link ErrorInfo}.
     *
     * @return {@link StructType} of this type.
     */
    public StructType _getType() {
        return StructDefinitions.errorInfo;
    }

    /**
     * Get the underlying struct value for this {@link ErrorInfo}. The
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
        __origStructValue.setField("structure_id", BindingsUtil.toDataValue(this.structureId,
                                                                _getType(),
                                                                "structure_id"));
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
        return StructDefinitions.errorInfo;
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
    public static ErrorInfo _newInstance(StructValue structValue) {
        return new ErrorInfo(structValue);
    }

    /**
     * Returns a {@link StructValue} instance that has all the fields
     * initialized to the default values.
     */
    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.errorInfo.getName());
    }

    /**
     * Builder for {@link ErrorInfo}. The constructor takes the required fields; optional
     * fields are set through the setters.
     */
    public static final class Builder {
        private String structureId;
        private String documentation;

        /**
         * Constructor with parameters for the required properties of
         * {@link ErrorInfo}.
         */
        public Builder(String structureId, String documentation) {
            this.structureId = structureId;
            this.documentation = documentation;
        }

        /**
         * Every call returns a new, independent instance.
         */
        public ErrorInfo build() {
            ErrorInfo result = new ErrorInfo();
            result.setStructureId(this.structureId);
            result.setDocumentation(this.documentation);
            return result;
        }
    }
}
