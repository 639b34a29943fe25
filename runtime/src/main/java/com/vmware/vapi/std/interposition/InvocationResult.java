/*
 * Carries the outcome of an invoked operation to interposers as Java fields: a ResultType kind, an
 * opaque output and an error structure. Alongside them, a StructValue holds the type name and
 * extra dynamic fields. _getDataValue copies that StructValue and writes result_type, output and
 * error into the copy, each converted by BindingsUtil with its type from
 * StructDefinitions.invocationResult. The nested ResultType is an open enumeration: NORMAL_RESULT
 * and ERROR_RESULT are shared constants, and any other name yields a fresh instance that reports
 * itself unknown.
 */
package com.vmware.vapi.std.interposition;

import com.vmware.vapi.bindings.ApiEnumeration;
import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * Binding class for structure type
 * {@code com.vmware.vapi.std.interposition.invocation_result}: the outcome of an invoked
 * operation, either its output or its error, as passed to post interposers.
 */
public final class InvocationResult implements Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;

    /**
     * Nothing here ties resultType to whether output or error is set, and StructDefinitions
     * declares both of those optional.
     */
    private ResultType resultType;
    private DataValue output;
    /**
     * Any structure may be held here, which matches the dynamic structure type of the error field.
     */
    private Structure error;
    /**
     * Holds the type name and the fields outside the static type. Never null.
     */
    protected final StructValue __dynamicStructureFields;

    /**
     * Default constructor
     */
    public InvocationResult() {
        this(createEmptyStructValue());
    }

    /**
     * Constructor for internal use
     */
    protected InvocationResult(StructValue __dynamicStructureFields) {
        // Null is rejected up front, so the other methods use the store without checks.
        Validate.notNull(__dynamicStructureFields);
        this.__dynamicStructureFields = __dynamicStructureFields;
    }

    public ResultType getResultType() {
        return resultType;
    }

    public void setResultType(ResultType resultType) {
        this.resultType = resultType;
    }

    public DataValue getOutput() {
        return output;
    }

    public void setOutput(DataValue output) {
        this.output = output;
    }

    public Structure getError() {
        return error;
    }

    public void setError(Structure error) {
        this.error = error;
    }

    @Override
    public StructType _getType() {
        return StructDefinitions.invocationResult;
    }

    @Override
    public StructValue _getDataValue() {
        // Works on a copy, so the static fields never land in the dynamic-field store.
        StructValue dataValue = __dynamicStructureFields.copy();
        _updateDataValue(dataValue);
        return dataValue;
    }

    protected void _updateDataValue(StructValue structValue) {
        // The kind is converted through the enum type bound to ResultType, and output and error
        // through their optional types, which is what lets either of them be null.
        structValue.setField("result_type", BindingsUtil.toDataValue(resultType, _getType().getField("result_type")));
        structValue.setField("output", BindingsUtil.toDataValue(output, _getType().getField("output")));
        structValue.setField("error", BindingsUtil.toDataValue(error, _getType().getField("error")));
    }

    @Override
    public void _validate() {
        _getType().validate(_getDataValue());
    }

    @Override
    public boolean equals(Object obj) {
        return BindingsUtil.areEqual(this, obj);
    }

    @Override
    public int hashCode() {
        return BindingsUtil.computeHashCode(this);
    }

    @Override
    public String toString() {
        return BindingsUtil.convertToString(this, __dynamicStructureFields);
    }

    @Override
    public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
        return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
    }

    @Override
    public <T extends Structure> T _convertTo(Class<T> clazz) {
        return BindingsUtil.convertTo(this, clazz);
    }

    @Override
    public void _setDynamicField(String fieldName, DataValue fieldValue) {
        // Names declared by the static type are refused, because _updateDataValue would overwrite
        // them after copying.
        if (_getType().getFieldNames().contains(fieldName)) {
            throw new BindingsException("The structure contains static field with name " + fieldName);
        }
        __dynamicStructureFields.setField(fieldName, fieldValue);
    }

    @Override
    public DataValue _getDynamicField(String fieldName) {
        // An absent name throws instead of returning a missing value.
        if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
            throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
        }
        return __dynamicStructureFields.getField(fieldName);
    }

    @Override
    public Set<String> _getDynamicFieldNames() {
        return __dynamicStructureFields.getFieldNames();
    }

    public static StructType _getClassType() {
        return StructDefinitions.invocationResult;
    }

    @Override
    public String _getCanonicalName() {
        return __dynamicStructureFields.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * New instance given the underlying StructValue
     * @param structValue underlying StructValue
     * @return new instance of {@link InvocationResult}
     */
    public static InvocationResult _newInstance(StructValue structValue) {
        // Only stores the value; resultType, output and error stay null until set.
        return new InvocationResult(structValue);
    }

    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.invocationResult.getName());
    }

    /**
     * Kind of the outcome: a normal result carries an output, an error result an error.
     */
    public static final class ResultType extends ApiEnumeration<ResultType> {

        /**
         * Java enumeration of the known values; _UNKNOWN stands for any other name.
         */
        public static enum Values {
            NORMAL_RESULT,
            ERROR_RESULT,
            /**
             * _UNKNOWN is never a constant of ResultType; it only marks names that this binding
             * does not know.
             */
            _UNKNOWN
        }

        /**
         * These constants must be declared before $VALUES, because static fields initialise in
         * textual order and the array would otherwise hold nulls.
         */
        public static final ResultType NORMAL_RESULT = new ResultType("NORMAL_RESULT");
        public static final ResultType ERROR_RESULT = new ResultType("ERROR_RESULT");

        private ResultType() {
            super(Values._UNKNOWN.name());
        }

        private ResultType(String name) {
            super(name);
        }

        public static ResultType[] values() {
            // Returns a clone, so callers cannot alter the shared array behind the name map.
            return $VALUES.clone();
        }

        /**
         * Returns the shared constant for a known name, otherwise a new instance that reports
         * itself unknown.
         */
        public static ResultType valueOf(final String name) {
            // A null name is refused outright rather than treated as unknown.
            if (name == null) {
                throw new NullPointerException();
            }
            // A known name returns the shared constant, so results of valueOf("NORMAL_RESULT")
            // compare equal to NORMAL_RESULT by identity.
            ResultType predefined = $NAME_TO_VALUE_MAP.get(name);
            if (predefined != null) {
                return predefined;
            }
            // Each unknown name gets a new instance, so valueOf("CANCELLED") called twice gives
            // two distinct objects, both reporting isUnknown.
            return new ResultType(name);
        }

        @Override
        public boolean isUnknown() {
            return getEnumValue() == Values._UNKNOWN;
        }

        @Override
        public Values getEnumValue() {
            try {
                // Maps the name onto the Java enum; for a name outside it, such as CANCELLED,
                // Values.valueOf throws IllegalArgumentException and the result falls back to
                // _UNKNOWN.
                return Values.valueOf(name());
            } catch (IllegalArgumentException e) {
                return Values._UNKNOWN;
            }
        }

        /**
         * Holds only the known constants, so values() never returns an unknown instance.
         */
        private static final ResultType[] $VALUES = {
            NORMAL_RESULT,
            ERROR_RESULT,
        };

        /**
         * Declared after $VALUES, so the array already exists when the map is built from it.
         */
        private static final Map<String, ResultType> $NAME_TO_VALUE_MAP = ApiEnumeration.buildNameMap($VALUES);

        private static final long serialVersionUID = 1L;

        private Object readResolve() {
            // Swaps a deserialized copy of a known value for the shared constant, which keeps
            // identity comparison working; an unknown name still yields a fresh instance.
            return valueOf(name());
        }
    }
}
