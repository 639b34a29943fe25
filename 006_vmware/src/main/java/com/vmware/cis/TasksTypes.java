package com.vmware.cis;

import com.vmware.cis.task.Status;
import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * Interface consisting of inner class definitions for the nested data model types for the
 * <code>com.vmware.cis.tasks</code> API interface.
 */
public interface TasksTypes {
    /**
     * Identifier of the service.
     */
    public static final String _VAPI_SERVICE_ID = "com.vmware.cis.tasks";

    /**
     * Describes what data should be included when retrieving information about a task.
     */
    public static final class GetSpec implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;

        /**
         * If true, all data, including operation-specific data, will be returned.
         */
        private Boolean returnAll;
        /**
         * If true, the result will not be included in the task information.
         */
        private Boolean excludeResult;

        protected final StructValue __origStructValue;

        /**
         * In case of partial instantiation you would need to instantiate
         * the binding object and desired fields using the setters. For optional
         * fields you must use setters.
         */
        public GetSpec() {
            this(createEmptyStructValue());
        }

        /**
         * @param origStructValue  struct value backing this binding object.
         * @throws IllegalArgumentException if null "origStructValue" is provided.
         */
        protected GetSpec(final StructValue origStructValue) {
            Validate.notNull(origStructValue);
            __origStructValue = origStructValue;
        }

        /**
         * Get "{@code returnAll}". If true, all data, including operation-specific data, will be returned.
         *
         * @return "{@code returnAll}" instance of {@link Boolean}.
         */
        public Boolean getReturnAll() {
            return this.returnAll;
        }

        /**
         * Set "{@code returnAll}". If true, all data, including operation-specific data, will be returned.
         *
         * @param returnAll "{@code returnAll}" instance of {@link Boolean}.
         */
        public void setReturnAll(final Boolean returnAll) {
            this.returnAll = returnAll;
        }

        /**
         * Get "{@code excludeResult}". If true, the result will not be included in the task information.
         *
         * @return "{@code excludeResult}" instance of {@link Boolean}.
         */
        public Boolean getExcludeResult() {
            return this.excludeResult;
        }

        /**
         * Set "{@code excludeResult}". If true, the result will not be included in the task information.
         *
         * @param excludeResult "{@code excludeResult}" instance of {@link Boolean}.
         */
        public void setExcludeResult(final Boolean excludeResult) {
            this.excludeResult = excludeResult;
        }

        /**
         * Get StructType of this {@link GetSpec}.
         *
         * @return {@link StructType} of this type.
         */
        public StructType _getType() {
            return TasksDefinitions.getSpec;
        }

        /**
         * Get the underlying struct value for this {@link GetSpec}. The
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
            __origStructValue.setField("return_all", BindingsUtil.toDataValue(this.returnAll,
                                                                    _getType(),
                                                                    "return_all"));
            __origStructValue.setField("exclude_result", BindingsUtil.toDataValue(this.excludeResult,
                                                                    _getType(),
                                                                    "exclude_result"));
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
            return TasksDefinitions.getSpec;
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
        public static GetSpec _newInstance(StructValue structValue) {
            return new GetSpec(structValue);
        }

        /**
         * Returns a {@link StructValue} instance that has all the fields
         * initialized to the default values.
         */
        private static StructValue createEmptyStructValue() {
            return new StructValue(TasksDefinitions.getSpec.getName());
        }
    }

    /**
     * Contains properties used to filter the results when listing tasks.
     */
    public static final class FilterSpec implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;

        /**
         * Identifiers of tasks that can match the filter.
         */
        private Set<String> tasks;
        /**
         * Identifiers of services. Tasks created by operations in these services match the filter.
         */
        private Set<String> services;
        /**
         * Status that a task must have to match the filter.
         */
        private Set<Status> status;
        /**
         * Users who must have initiated the operation for the associated task to match the filter.
         */
        private Set<String> users;

        protected final StructValue __origStructValue;

        /**
         * In case of partial instantiation you would need to instantiate
         * the binding object and desired fields using the setters. For optional
         * fields you must use setters.
         */
        public FilterSpec() {
            this(createEmptyStructValue());
        }

        /**
         * @param origStructValue  struct value backing this binding object.
         * @throws IllegalArgumentException if null "origStructValue" is provided.
         */
        protected FilterSpec(final StructValue origStructValue) {
            Validate.notNull(origStructValue);
            __origStructValue = origStructValue;
        }

        /**
         * Get "{@code tasks}". Identifiers of tasks that can match the filter.
         *
         * @return "{@code tasks}" instance of {@link Set}.
         */
        public Set<String> getTasks() {
            return this.tasks;
        }

        /**
         * Set "{@code tasks}". Identifiers of tasks that can match the filter.
         *
         * @param tasks "{@code tasks}" instance of {@link Set}.
         */
        public void setTasks(final Set<String> tasks) {
            this.tasks = tasks;
        }

        /**
         * Get "{@code services}". Identifiers of services. Tasks created by operations in these services match the filter.
         *
         * @return "{@code services}" instance of {@link Set}.
         */
        public Set<String> getServices() {
            return this.services;
        }

        /**
         * Set "{@code services}". Identifiers of services. Tasks created by operations in these services match the filter.
         *
         * @param services "{@code services}" instance of {@link Set}.
         */
        public void setServices(final Set<String> services) {
            this.services = services;
        }

        /**
         * Get "{@code status}". Status that a task must have to match the filter.
         *
         * @return "{@code status}" instance of {@link Set}.
         */
        public Set<Status> getStatus() {
            return this.status;
        }

        /**
         * Set "{@code status}". Status that a task must have to match the filter.
         *
         * @param status "{@code status}" instance of {@link Set}.
         */
        public void setStatus(final Set<Status> status) {
            this.status = status;
        }

        /**
         * Get "{@code users}". Users who must have initiated the operation for the associated task to match the filter.
         *
         * @return "{@code users}" instance of {@link Set}.
         */
        public Set<String> getUsers() {
            return this.users;
        }

        /**
         * Set "{@code users}". Users who must have initiated the operation for the associated task to match the filter.
         *
         * @param users "{@code users}" instance of {@link Set}.
         */
        public void setUsers(final Set<String> users) {
            this.users = users;
        }

        /**
         * Get StructType of this {@link FilterSpec}.
         *
         * @return {@link StructType} of this type.
         */
        public StructType _getType() {
            return TasksDefinitions.filterSpec;
        }

        /**
         * Get the underlying struct value for this {@link FilterSpec}. The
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
            __origStructValue.setField("tasks", BindingsUtil.toDataValue(this.tasks,
                                                                    _getType(),
                                                                    "tasks"));
            __origStructValue.setField("services", BindingsUtil.toDataValue(this.services,
                                                                    _getType(),
                                                                    "services"));
            __origStructValue.setField("status", BindingsUtil.toDataValue(this.status,
                                                                    _getType(),
                                                                    "status"));
            __origStructValue.setField("users", BindingsUtil.toDataValue(this.users,
                                                                    _getType(),
                                                                    "users"));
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
            return TasksDefinitions.filterSpec;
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
        public static FilterSpec _newInstance(StructValue structValue) {
            return new FilterSpec(structValue);
        }

        /**
         * Returns a {@link StructValue} instance that has all the fields
         * initialized to the default values.
         */
        private static StructValue createEmptyStructValue() {
            return new StructValue(TasksDefinitions.filterSpec.getName());
        }
    }
}
