package com.vmware.cis;

import com.vmware.vapi.bindings.ApiEnumeration;
import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.Map;

import org.apache.commons.lang.Validate;

/**
 * Interface consisting of inner class definitions for the nested data model types for the
 * <code>com.vmware.cis.task</code> API interface.
 */
public interface TaskTypes {
    /**
     * Identifier of the service.
     */
    public static final String _VAPI_SERVICE_ID = "com.vmware.cis.task";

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
            return TaskDefinitions.getSpec;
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
            return TaskDefinitions.getSpec;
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
            return new StructValue(TaskDefinitions.getSpec.getName());
        }
    }

    /**
     * Describes the condition to wait for and what data should be returned.
     */
    public static final class WaitSpec implements Serializable, StaticStructure {

        /**
         * Defines the conditions to wait for.
         */
        public static final class ConditionType extends ApiEnumeration<ConditionType> {
            private static final long serialVersionUID = 1L;

            /**
             * Mirrors the constants for use in switch statements. _UNKNOWN covers every name that has
             * no constant.
             */
            public enum Values {
                UPDATE,
                COMPLETE,
                _UNKNOWN
            }

            public static final ConditionType UPDATE = new ConditionType("UPDATE");
            public static final ConditionType COMPLETE = new ConditionType("COMPLETE");

            private static final ConditionType[] $VALUES = {
                UPDATE, COMPLETE
            };
            private static final Map<String, ConditionType> $NAME_TO_VALUE_MAP
                = ApiEnumeration.buildNameMap($VALUES);

            private ConditionType() {
                super(Values._UNKNOWN.name());
            }

            private ConditionType(final String name) {
                super(name);
            }

            public static ConditionType[] values() {
                return $VALUES.clone();
            }

            /**
             * A known name returns the shared constant; any other name gets a new unknown instance.
             */
            public static ConditionType valueOf(final String name) {
                if (name == null) {
                    throw new NullPointerException();
                }
                final ConditionType predefined = $NAME_TO_VALUE_MAP.get(name);
                if (predefined != null) {
                    return predefined;
                }
                // return new unknown instance
                return new ConditionType(name);
            }

            /**
             * Check whether this enum instance was created on an enum extension
             * in a bindings version not recognized by this runtime.
             *
             * @return
             * {@code true} if this enum was created as an unknown instance,
             * {@code false} otherwise.
             */
            public boolean isUnknown() {
                return getEnumValue() == Values._UNKNOWN;
            }

            /**
             * Return value to which this instance is mapped, or {@code _UNKNOWN}
             * if this instance was not created as a constant.
             *
             * @return Value to which this instance is mapped.
             */
            public Values getEnumValue() {
                try {
                    return Values.valueOf(name());
                } catch (IllegalArgumentException exception) {
                    return Values._UNKNOWN;
                }
            }

            /**
             * Resolve constant instances after deserialization.
             *
             * @return Object to be used as the result of deserialization
             */
            private Object readResolve() {
                return valueOf(name());
            }
        }

        private static final long serialVersionUID = 1L;

        /**
         * The condition to wait for.
         */
        private TaskTypes.WaitSpec.ConditionType condition;
        /**
         * Wait until this amount of work is completed.
         */
        private Long completed;
        /**
         * Maximum time in milliseconds to wait.
         */
        private Long timeout;
        /**
         * Whether to wait for all the tasks to reach the condition.
         */
        private Boolean waitForAll;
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
        public WaitSpec() {
            this(createEmptyStructValue());
        }

        /**
         * @param origStructValue  struct value backing this binding object.
         * @throws IllegalArgumentException if null "origStructValue" is provided.
         */
        protected WaitSpec(final StructValue origStructValue) {
            Validate.notNull(origStructValue);
            __origStructValue = origStructValue;
        }

        /**
         * Get "{@code condition}". The condition to wait for.
         *
         * @return "{@code condition}" instance of {@link TaskTypes.WaitSpec.ConditionType}.
         */
        public TaskTypes.WaitSpec.ConditionType getCondition() {
            return this.condition;
        }

        /**
         * Set "{@code condition}". The condition to wait for.
         *
         * @param condition "{@code condition}" instance of {@link TaskTypes.WaitSpec.ConditionType}.
         */
        public void setCondition(final TaskTypes.WaitSpec.ConditionType condition) {
            this.condition = condition;
        }

        /**
         * Get "{@code completed}". Wait until this amount of work is completed.
         *
         * @return "{@code completed}" instance of {@link Long}.
         */
        public Long getCompleted() {
            return this.completed;
        }

        /**
         * Set "{@code completed}". Wait until this amount of work is completed.
         *
         * @param completed "{@code completed}" instance of {@link Long}.
         */
        public void setCompleted(final Long completed) {
            this.completed = completed;
        }

        /**
         * Get "{@code timeout}". Maximum time in milliseconds to wait.
         *
         * @return "{@code timeout}" instance of {@link Long}.
         */
        public Long getTimeout() {
            return this.timeout;
        }

        /**
         * Set "{@code timeout}". Maximum time in milliseconds to wait.
         *
         * @param timeout "{@code timeout}" instance of {@link Long}.
         */
        public void setTimeout(final Long timeout) {
            this.timeout = timeout;
        }

        /**
         * Get "{@code waitForAll}". Whether to wait for all the tasks to reach the condition.
         *
         * @return "{@code waitForAll}" instance of {@link Boolean}.
         */
        public Boolean getWaitForAll() {
            return this.waitForAll;
        }

        /**
         * Set "{@code waitForAll}". Whether to wait for all the tasks to reach the condition.
         *
         * @param waitForAll "{@code waitForAll}" instance of {@link Boolean}.
         */
        public void setWaitForAll(final Boolean waitForAll) {
            this.waitForAll = waitForAll;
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
         * Get StructType of this {@link WaitSpec}.
         *
         * @return {@link StructType} of this type.
         */
        public StructType _getType() {
            return TaskDefinitions.waitSpec;
        }

        /**
         * Get the underlying struct value for this {@link WaitSpec}. The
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
            __origStructValue.setField("condition", BindingsUtil.toDataValue(this.condition,
                                                                    _getType(),
                                                                    "condition"));
            __origStructValue.setField("completed", BindingsUtil.toDataValue(this.completed,
                                                                    _getType(),
                                                                    "completed"));
            __origStructValue.setField("timeout", BindingsUtil.toDataValue(this.timeout,
                                                                    _getType(),
                                                                    "timeout"));
            __origStructValue.setField("wait_for_all", BindingsUtil.toDataValue(this.waitForAll,
                                                                    _getType(),
                                                                    "wait_for_all"));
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
            return TaskDefinitions.waitSpec;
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
        public static WaitSpec _newInstance(StructValue structValue) {
            return new WaitSpec(structValue);
        }

        /**
         * Returns a {@link StructValue} instance that has all the fields
         * initialized to the default values.
         */
        private static StructValue createEmptyStructValue() {
            return new StructValue(TaskDefinitions.waitSpec.getName());
        }
    }
}
