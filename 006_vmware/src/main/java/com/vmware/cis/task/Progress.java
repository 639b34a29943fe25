package com.vmware.cis.task;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;
import com.vmware.vapi.std.LocalizableMessage;

import java.io.Serializable;

import org.apache.commons.lang.Validate;

/**
 * Contains information describing the progress of an operation.
 */
public final class Progress implements Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;

    /**
     * Total amount of the work for the operation.
     */
    private long total;
    /**
     * The amount of work completed for the operation.
     */
    private long completed;
    /**
     * Message about the work progress.
     */
    private LocalizableMessage message;

    protected final StructValue __origStructValue;

    /**
     * In case of partial instantiation you would need to instantiate
     * the binding object and desired fields using the setters. For optional
     * fields you must use setters.
     */
    public Progress() {
        this(createEmptyStructValue());
    }

    /**
     * @param origStructValue  struct value backing this binding object.
     * @throws IllegalArgumentException if null "origStructValue" is provided.
     */
    protected Progress(final StructValue origStructValue) {
        Validate.notNull(origStructValue);
        __origStructValue = origStructValue;
    }

    /**
     * Get "{@code total}". Total amount of the work for the operation.
     *
     * @return "{@code total}" instance of {@link long}.
     */
    public long getTotal() {
        return this.total;
    }

    /**
     * Set "{@code total}". Total amount of the work for the operation.
     *
     * @param total "{@code total}" instance of {@link long}.
     */
    public void setTotal(final long total) {
        this.total = total;
    }

    /**
     * Get "{@code completed}". The amount of work completed for the operation.
     *
     * @return "{@code completed}" instance of {@link long}.
     */
    public long getCompleted() {
        return this.completed;
    }

    /**
     * Set "{@code completed}". The amount of work completed for the operation.
     *
     * @param completed "{@code completed}" instance of {@link long}.
     */
    public void setCompleted(final long completed) {
        this.completed = completed;
    }

    /**
     * Get "{@code message}". Message about the work progress.
     *
     * @return "{@code message}" instance of {@link LocalizableMessage}.
     */
    public LocalizableMessage getMessage() {
        return this.message;
    }

    /**
     * Set "{@code message}". Message about the work progress.
     *
     * @param message "{@code message}" instance of {@link LocalizableMessage}.
     */
    public void setMessage(final LocalizableMessage message) {
        this.message = message;
    }

    /**
     * Get StructType of this {@link Progress}.
     *
     * @return {@link StructType} of this type.
     */
    public StructType _getType() {
        return StructDefinitions.progress;
    }

    /**
     * Get the underlying struct value for this {@link Progress}. The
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
        __origStructValue.setField("total", BindingsUtil.toDataValue(this.total,
                                                                _getType(),
                                                                "total"));
        __origStructValue.setField("completed", BindingsUtil.toDataValue(this.completed,
                                                                _getType(),
                                                                "completed"));
        __origStructValue.setField("message", BindingsUtil.toDataValue(this.message,
                                                                _getType(),
                                                                "message"));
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
        return StructDefinitions.progress;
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
    public static Progress _newInstance(StructValue structValue) {
        return new Progress(structValue);
    }

    /**
     * Returns a {@link StructValue} instance that has all the fields
     * initialized to the default values.
     */
    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.progress.getName());
    }
}
