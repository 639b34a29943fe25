package com.vmware.cis.task;

import com.vmware.vapi.bindings.ApiError;
import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;
import com.vmware.vapi.std.DynamicID;
import com.vmware.vapi.std.LocalizableMessage;

import java.io.Serializable;
import java.util.Calendar;

import org.apache.commons.lang.Validate;

/**
 * Contains information about a task.
 */
public final class Info implements Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;

    /**
     * Description of the operation associated with the task.
     */
    private LocalizableMessage description;
    /**
     * Identifier of the service containing the operation.
     */
    private String service;
    /**
     * Identifier of the operation associated with the task.
     */
    private String operation;
    /**
     * Identifier of the target created by the operation or an existing one the operation performed on.
     */
    private DynamicID target;
    /**
     * Status of the operation associated with the task.
     */
    private Status status;
    /**
     * Flag to indicate whether or not the operation can be cancelled.
     */
    private boolean cancelable;
    /**
     * Description of the error if the operation status is FAILED.
     */
    private ApiError error;
    /**
     * Time when the operation is started.
     */
    private Calendar startTime;
    /**
     * Time when the operation is completed.
     */
    private Calendar endTime;
    /**
     * Name of the user who performed the operation.
     */
    private String user;
    /**
     * Result of the operation.
     */
    private DataValue result;
    /**
     * Progress of the operation.
     */
    private Progress progress;

    protected final StructValue __origStructValue;

    /**
     * In case of partial instantiation you would need to instantiate
     * the binding object and desired fields using the setters. For optional
     * fields you must use setters.
     */
    public Info() {
        this(createEmptyStructValue());
    }

    /**
     * @param origStructValue  struct value backing this binding object.
     * @throws IllegalArgumentException if null "origStructValue" is provided.
     */
    protected Info(final StructValue origStructValue) {
        Validate.notNull(origStructValue);
        __origStructValue = origStructValue;
    }

    /**
     * Get "{@code description}". Description of the operation associated with the task.
     *
     * @return "{@code description}" instance of {@link LocalizableMessage}.
     */
    public LocalizableMessage getDescription() {
        return this.description;
    }

    /**
     * Set "{@code description}". Description of the operation associated with the task.
     *
     * @param description "{@code description}" instance of {@link LocalizableMessage}.
     */
    public void setDescription(final LocalizableMessage description) {
        this.description = description;
    }

    /**
     * Get "{@code service}". Identifier of the service containing the operation.
     *
     * @return "{@code service}" instance of {@link String}.
     */
    public String getService() {
        return this.service;
    }

    /**
     * Set "{@code service}". Identifier of the service containing the operation.
     *
     * @param service "{@code service}" instance of {@link String}.
     */
    public void setService(final String service) {
        this.service = service;
    }

    /**
     * Get "{@code operation}". Identifier of the operation associated with the task.
     *
     * @return "{@code operation}" instance of {@link String}.
     */
    public String getOperation() {
        return this.operation;
    }

    /**
     * Set "{@code operation}". Identifier of the operation associated with the task.
     *
     * @param operation "{@code operation}" instance of {@link String}.
     */
    public void setOperation(final String operation) {
        this.operation = operation;
    }

    /**
     * Get "{@code target}". Identifier of the target created by the operation or an existing one the operation performed on.
     *
     * @return "{@code target}" instance of {@link DynamicID}.
     */
    public DynamicID getTarget() {
        return this.target;
    }

    /**
     * Set "{@code target}". Identifier of the target created by the operation or an existing one the operation performed on.
     *
     * @param target "{@code target}" instance of {@link DynamicID}.
     */
    public void setTarget(final DynamicID target) {
        this.target = target;
    }

    /**
     * Get "{@code status}". Status of the operation associated with the task.
     *
     * @return "{@code status}" instance of {@link Status}.
     */
    public Status getStatus() {
        return this.status;
    }

    /**
     * Set "{@code status}". Status of the operation associated with the task.
     *
     * @param status "{@code status}" instance of {@link Status}.
     */
    public void setStatus(final Status status) {
        this.status = status;
    }

    /**
     * Get "{@code cancelable}". Flag to indicate whether or not the operation can be cancelled.
     *
     * @return "{@code cancelable}" instance of {@link boolean}.
     */
    public boolean getCancelable() {
        return this.cancelable;
    }

    /**
     * Set "{@code cancelable}". Flag to indicate whether or not the operation can be cancelled.
     *
     * @param cancelable "{@code cancelable}" instance of {@link boolean}.
     */
    public void setCancelable(final boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * Get "{@code error}". Description of the error if the operation status is FAILED.
     *
     * @return "{@code error}" instance of {@link ApiError}.
     */
    public ApiError getError() {
        return this.error;
    }

    /**
     * Set "{@code error}". Description of the error if the operation status is FAILED.
     *
     * @param error "{@code error}" instance of {@link ApiError}.
     */
    public void setError(final ApiError error) {
        this.error = error;
    }

    /**
     * Get "{@code startTime}". Time when the operation is started.
     *
     * @return "{@code startTime}" instance of {@link Calendar}.
     */
    public Calendar getStartTime() {
        return this.startTime;
    }

    /**
     * Set "{@code startTime}". Time when the operation is started.
     *
     * @param startTime "{@code startTime}" instance of {@link Calendar}.
     */
    public void setStartTime(final Calendar startTime) {
        this.startTime = startTime;
    }

    /**
     * Get "{@code endTime}". Time when the operation is completed.
     *
     * @return "{@code endTime}" instance of {@link Calendar}.
     */
    public Calendar getEndTime() {
        return this.endTime;
    }

    /**
     * Set "{@code endTime}". Time when the operation is completed.
     *
     * @param endTime "{@code endTime}" instance of {@link Calendar}.
     */
    public void setEndTime(final Calendar endTime) {
        this.endTime = endTime;
    }

    /**
     * Get "{@code user}". Name of the user who performed the operation.
     *
     * @return "{@code user}" instance of {@link String}.
     */
    public String getUser() {
        return this.user;
    }

    /**
     * Set "{@code user}". Name of the user who performed the operation.
     *
     * @param user "{@code user}" instance of {@link String}.
     */
    public void setUser(final String user) {
        this.user = user;
    }

    /**
     * Get "{@code result}". Result of the operation.
     *
     * @return "{@code result}" instance of {@link DataValue}.
     */
    public DataValue getResult() {
        return this.result;
    }

    /**
     * Set "{@code result}". Result of the operation.
     *
     * @param result "{@code result}" instance of {@link DataValue}.
     */
    public void setResult(final DataValue result) {
        this.result = result;
    }

    /**
     * Get "{@code progress}". Progress of the operation.
     *
     * @return "{@code progress}" instance of {@link Progress}.
     */
    public Progress getProgress() {
        return this.progress;
    }

    /**
     * Set "{@code progress}". Progress of the operation.
     *
     * @param progress "{@code progress}" instance of {@link Progress}.
     */
    public void setProgress(final Progress progress) {
        this.progress = progress;
    }

    /**
     * Get StructType of this {@link Info}.
     *
     * @return {@link StructType} of this type.
     */
    public StructType _getType() {
        return StructDefinitions.info;
    }

    /**
     * Get the underlying struct value for this {@link Info}. The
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
        __origStructValue.setField("description", BindingsUtil.toDataValue(this.description,
                                                                _getType(),
                                                                "description"));
        __origStructValue.setField("service", BindingsUtil.toDataValue(this.service,
                                                                _getType(),
                                                                "service"));
        __origStructValue.setField("operation", BindingsUtil.toDataValue(this.operation,
                                                                _getType(),
                                                                "operation"));
        __origStructValue.setField("target", BindingsUtil.toDataValue(this.target,
                                                                _getType(),
                                                                "target"));
        __origStructValue.setField("status", BindingsUtil.toDataValue(this.status,
                                                                _getType(),
                                                                "status"));
        __origStructValue.setField("cancelable", BindingsUtil.toDataValue(this.cancelable,
                                                                _getType(),
                                                                "cancelable"));
        __origStructValue.setField("error", BindingsUtil.toDataValue(this.error,
                                                                _getType(),
                                                                "error"));
        __origStructValue.setField("start_time", BindingsUtil.toDataValue(this.startTime,
                                                                _getType(),
                                                                "start_time"));
        __origStructValue.setField("end_time", BindingsUtil.toDataValue(this.endTime,
                                                                _getType(),
                                                                "end_time"));
        __origStructValue.setField("user", BindingsUtil.toDataValue(this.user,
                                                                _getType(),
                                                                "user"));
        __origStructValue.setField("result", BindingsUtil.toDataValue(this.result,
                                                                _getType(),
                                                                "result"));
        __origStructValue.setField("progress", BindingsUtil.toDataValue(this.progress,
                                                                _getType(),
                                                                "progress"));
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
        return StructDefinitions.info;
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
    public static Info _newInstance(StructValue structValue) {
        return new Info(structValue);
    }

    /**
     * Returns a {@link StructValue} instance that has all the fields
     * initialized to the default values.
     */
    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.info.getName());
    }

    /**
     * Builder for {@link Info}. The constructor takes the required fields; optional
     * fields are set through the setters.
     */
    public static final class Builder {
        private LocalizableMessage description;
        private String service;
        private String operation;
        private DynamicID target;
        private Status status;
        private boolean cancelable;
        private ApiError error;
        private Calendar startTime;
        private Calendar endTime;
        private String user;
        private DataValue result;
        private Progress progress;

        /**
         * Constructor with parameters for the required properties of
         * {@link Info}.
         */
        public Builder(LocalizableMessage description, String service, String operation, Status status, boolean cancelable) {
            this.description = description;
            this.service = service;
            this.operation = operation;
            this.status = status;
            this.cancelable = cancelable;
        }

        public Builder setTarget(DynamicID target) {
            this.target = target;
            return this;
        }

        public Builder setError(ApiError error) {
            this.error = error;
            return this;
        }

        public Builder setStartTime(Calendar startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setEndTime(Calendar endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder setUser(String user) {
            this.user = user;
            return this;
        }

        public Builder setResult(DataValue result) {
            this.result = result;
            return this;
        }

        public Builder setProgress(Progress progress) {
            this.progress = progress;
            return this;
        }

        /**
         * Every call returns a new, independent instance.
         */
        public Info build() {
            Info result = new Info();
            result.setDescription(this.description);
            result.setService(this.service);
            result.setOperation(this.operation);
            result.setTarget(this.target);
            result.setStatus(this.status);
            result.setCancelable(this.cancelable);
            result.setError(this.error);
            result.setStartTime(this.startTime);
            result.setEndTime(this.endTime);
            result.setUser(this.user);
            result.setResult(this.result);
            result.setProgress(this.progress);
            return result;
        }
    }
}
