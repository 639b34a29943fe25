package com.vmware.vapi.metadata.union;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.Validate;

/**
 * Contains information about an operation.
 */
public final class OperationInfo implements Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;
    /**
     * Union types
     */
    private Map<String, UnionInfo> unions;
    /**
     * Parameter types
     */
    private List<FieldInfo> params;
    /**
     * Output type
     */
    private Type outputType;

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
    public OperationInfo() {
        // The empty struct carries the operationInfo type name before any field is set.
        this(createEmptyStructValue());
    }

    /**
     * @param origStructValue  struct value backing this binding object.
     * @throws IllegalArgumentException if null "origStructValue" is provided.
     */
    protected OperationInfo(final StructValue origStructValue) {
        // Rejects null up front because every other method reads the struct.
        Validate.notNull(origStructValue);
        __origStructValue = origStructValue;
    }

    /**
     * Get "{@code unions}". Union types
     *
     * @return "{@code unions}" instance of {@link Map<String, UnionInfo>}.
     */
    public Map<String, UnionInfo> getUnions() {
        // Returns the stored map itself, so changes to it alter this binding.
        return this.unions;
    }

    /**
     * Set "{@code unions}". Union types
     *
     * @param unions "{@code unions}" instance of {@link Map<String, UnionInfo>}.
     */
    public void setUnions(final Map<String, UnionInfo> unions) {
        // Keeps the caller's map by reference. Later changes the caller makes show up at the next
        // _getDataValue.
        this.unions = unions;
    }

    /**
     * Get "{@code params}". Parameter types
     *
     * @return "{@code params}" instance of {@link List<FieldInfo>}.
     */
    public List<FieldInfo> getParams() {
        // Returns the stored list itself, so callers share it with this binding.
        return this.params;
    }

    /**
     * Set "{@code params}". Parameter types
     *
     * @param params "{@code params}" instance of {@link List<FieldInfo>}.
     */
    public void setParams(final List<FieldInfo> params) {
        // Keeps the caller's list by reference, so later edits by the caller also reach the struct
        // at the next refresh.
        this.params = params;
    }

    /**
     * Get "{@code outputType}". Output type
     *
     * @return "{@code outputType}" instance of {@link Type}.
     */
    public Type getOutputType() {
        return this.outputType;
    }

    /**
     * Set "{@code outputType}". Output type
     *
     * @param outputType "{@code outputType}" instance of {@link Type}.
     */
    public void setOutputType(final Type outputType) {
        this.outputType = outputType;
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
        // Converts the current Java fields into the struct on every call. The nested maps and
        // lists are converted again each time.
        _updateDataValue();
        return __origStructValue;
    }

    /**
     * Update the DataValue based on the current binding field values.
     */
    protected void _updateDataValue() {
        // All three fields are overwritten on each refresh, whatever their current values.
        __origStructValue.setField("unions", BindingsUtil.toDataValue(this.unions,
                                                                _getType(),
                                                                "unions"));
        __origStructValue.setField("params", BindingsUtil.toDataValue(this.params,
                                                                _getType(),
                                                                "params"));
        __origStructValue.setField("output_type", BindingsUtil.toDataValue(this.outputType,
                                                                _getType(),
                                                                "output_type"));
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
        // Wraps the struct only. unions, params and outputType stay null until set.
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
