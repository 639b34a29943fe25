package com.vmware.vapi.metadata.metamodel;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.Validate;

/**
 * Contains metamodel information of an operation element.
 */
public final class OperationInfo implements Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;

    /**
     * Name of the operation element.
     */
    private String name;
    /**
     * Metamodel type for each of the parameter elements.
     */
    private List<FieldInfo> params;
    /**
     * Metamodel type for the output element.
     */
    private OperationResultInfo output;
    /**
     * List of error elements that might be reported by the operation.
     */
    private List<ErrorInfo> errors;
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
     * Get "{@code name}". Name of the operation element.
     *
     * @return "{@code name}" instance of {@link String}.
     */
    public String getName() {
        return this.name;
    }

    /**
     * Set "{@code name}". Name of the operation element.
     *
     * @param name "{@code name}" instance of {@link String}.
     */
    public void setName(final String name) {
        this.name = name;
    }

    /**
     * Get "{@code params}". Metamodel type for each of the parameter elements.
     *
     * @return "{@code params}" instance of {@link List}.
     */
    public List<FieldInfo> getParams() {
        return this.params;
    }

    /**
     * Set "{@code params}". Metamodel type for each of the parameter elements.
     *
     * @param params "{@code params}" instance of {@link List}.
     */
    public void setParams(final List<FieldInfo> params) {
        this.params = params;
    }

    /**
     * Get "{@code output}". Metamodel type for the output element.
     *
     * @return "{@code output}" instance of {@link OperationResultInfo}.
     */
    public OperationResultInfo getOutput() {
        return this.output;
    }

    /**
     * Set "{@code output}". Metamodel type for the output element.
     *
     * @param output "{@code output}" instance of {@link OperationResultInfo}.
     */
    public void setOutput(final OperationResultInfo output) {
        this.output = output;
    }

    /**
     * Get "{@code errors}". List of error elements that might be reported by the operation.
     *
     * @return "{@code errors}" instance of {@link List}.
     */
    public List<ErrorInfo> getErrors() {
        return this.errors;
    }

    /**
     * Set "{@code errors}". List of error elements that might be reported by the operation.
     *
     * @param errors "{@code errors}" instance of {@link List}.
     */
    public void setErrors(final List<ErrorInfo> errors) {
        this.errors = errors;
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
        __origStructValue.setField("name", BindingsUtil.toDataValue(this.name,
                                                                _getType(),
                                                                "name"));
        __origStructValue.setField("params", BindingsUtil.toDataValue(this.params,
                                                                _getType(),
                                                                "params"));
        __origStructValue.setField("output", BindingsUtil.toDataValue(this.output,
                                                                _getType(),
                                                                "output"));
        __origStructValue.setField("errors", BindingsUtil.toDataValue(this.errors,
                                                                _getType(),
                                                                "errors"));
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

    /**
     * Builder for {@link OperationInfo}. The constructor takes the required fields; optional
     * fields are set through the setters.
     */
    public static final class Builder {
        private String name;
        private List<FieldInfo> params;
        private OperationResultInfo output;
        private List<ErrorInfo> errors;
        private Map<String, ElementMap> metadata;
        private String documentation;

        /**
         * Constructor with parameters for the required properties of
         * {@link OperationInfo}.
         */
        public Builder(String name, List<FieldInfo> params, OperationResultInfo output, List<ErrorInfo> errors, Map<String, ElementMap> metadata, String documentation) {
            this.name = name;
            this.params = params;
            this.output = output;
            this.errors = errors;
            this.metadata = metadata;
            this.documentation = documentation;
        }

        /**
         * Every call returns a new, independent instance.
         */
        public OperationInfo build() {
            OperationInfo result = new OperationInfo();
            result.setName(this.name);
            result.setParams(this.params);
            result.setOutput(this.output);
            result.setErrors(this.errors);
            result.setMetadata(this.metadata);
            result.setDocumentation(this.documentation);
            return result;
        }
    }
}
