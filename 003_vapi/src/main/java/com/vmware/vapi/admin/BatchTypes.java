/*
 * Defines eight serializable structures that hold data for a batch of operations. Condition and
 * Expression describe conditions, Parameter and Operation describe calls, and Environment,
 * OperationResult, Status and BatchResult describe results. Each class keeps plain Java fields,
 * which its setters edit, plus a final backing StructValue. _getDataValue copies every field into
 * that StructValue with BindingsUtil.toDataValue and returns it, so _validate checks current
 * values against the type descriptor held in BatchDefinitions. The classes share no state; they
 * link only through field types, for example Operation holds Parameters and two Expressions, and
 * BatchResult holds OperationResults and a Status.
 */
package com.vmware.vapi.admin;

import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * Holds only nested static classes, with no constants or methods of its own. A nested value such
 * as an Expression inside an Operation is its own object with its own backing StructValue.
 */
public interface BatchTypes {


    /**
     * Three fields: field and function are strings, while value is a raw DataValue that is passed
     * to toDataValue just like the strings.
     */
    public final static class Condition implements java.io.Serializable, com.vmware.vapi.bindings.StaticStructure {

        /**
         * Fixed at 1L, so instances serialized earlier still deserialize; by standard Java
         * serialization rules, changing it makes reading old streams fail with
         * InvalidClassException.
         */
        private final static long serialVersionUID = 1L;
        private String field;
        private String function;
        private DataValue value;
        /**
         * Final, so it is set once in the constructor. Each _getDataValue call writes into this
         * same object and returns it, so a caller holding an earlier returned reference sees later
         * refreshes too.
         */
        protected final StructValue __origStructValue;

        /**
         * Builds an empty StructValue named after BatchDefinitions.condition, so _getCanonicalName
         * on a default-built instance equals _getCanonicalTypeName.
         */
        public Condition() {
            this(createEmptyStructValue());
        }

        /**
         * Validate.notNull throws IllegalArgumentException for a null struct. Only the reference
         * is kept; the Java fields are not read from it, so every getter returns null until its
         * setter runs.
         */
        protected Condition(StructValue __structValue) {
            Validate.notNull(__structValue);
            __origStructValue = __structValue;
        }

        public String getField() {
            return field;
        }
    
        public void setField(String __value) {
            field = __value;
        }    
    
        public String getFunction() {
            return function;
        }
    
        public void setFunction(String __value) {
            function = __value;
        }    
    
        public DataValue getValue() {
            return value;
        }
    
        public void setValue(DataValue __value) {
            value = __value;
        }    
    
        /**
         * Returns the same static descriptor as _getClassType. _updateDataValue uses it for each
         * field conversion and _validate uses it to check the refreshed struct.
         */
        public com.vmware.vapi.bindings.type.StructType _getType() {
            return BatchDefinitions.condition;
        }

        /**
         * Refreshes before returning, so the struct reflects every setter call made so far;
         * returning __origStructValue without the refresh would hand out stale or empty fields.
         */
        public com.vmware.vapi.data.StructValue _getDataValue() {
            _updateDataValue();
            return __origStructValue;
        }

        /**
         * Each setField replaces the entry under its key, and null Java fields are converted too.
         * So a struct passed in through _newInstance has its entries overwritten with whatever
         * toDataValue makes of the current Java values. Each key string appears twice, as the
         * struct key and as the name toDataValue looks up in _getType(); rename both together.
         */
        protected void _updateDataValue() {
            __origStructValue.setField("field",
                BindingsUtil.toDataValue(field, _getType(), "field"));
            __origStructValue.setField("function",
                BindingsUtil.toDataValue(function, _getType(), "function"));
            __origStructValue.setField("value",
                BindingsUtil.toDataValue(value, _getType(), "value"));
        }

        /**
         * Goes through _getDataValue, so validation sees the values from the latest setters rather
         * than the struct's earlier contents; it also mutates the backing struct as a side effect.
         */
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        /**
         * Equality is delegated to BindingsUtil.areEqual; hashCode below delegates likewise, and
         * the two must change together to keep the equals/hashCode contract for hash-based
         * collections.
         */
        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }
    
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }
    
        /**
         * Passes the backing struct as it stands, without calling _updateDataValue. The text shows
         * the struct as of the last refresh, and setter changes appear only after _getDataValue or
         * _validate has run.
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __origStructValue);
        }

        /**
         * Checks the name carried by the backing struct, not the static descriptor. An instance
         * wrapped around a differently named struct through _newInstance answers by that struct's
         * name.
         */
        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__origStructValue, clazz);
        }

        /**
         * Conversion to another Structure class is delegated entirely to BindingsUtil.convertTo
         * with this instance and the target class.
         */
        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        /**
         * Static, so the descriptor can be reached without an instance; it returns the same object
         * as _getType.
         */
        public static com.vmware.vapi.bindings.type.StructType _getClassType() {
            return BatchDefinitions.condition;
        }

        /**
         * Reads the backing struct's name, which matches _getCanonicalTypeName only when the
         * struct came from createEmptyStructValue.
         */
        @Override
        public String _getCanonicalName() {
            return __origStructValue.getName();
        }

        /**
         * Name taken from the static descriptor, independent of any instance's backing struct.
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Wraps an existing struct through the protected constructor; as there, fields stay null
         * until set, and the struct must not be null.
         */
        public static Condition _newInstance(StructValue __value) {
            return new Condition(__value);
        }

        /**
         * Must be static because it runs inside this(...) in the default constructor, before the
         * instance exists, where Java forbids calling instance methods.
         */
        private static StructValue createEmptyStructValue() {
            return new StructValue(BatchDefinitions.condition.getName());
        }
    }


    /**
     * Pairs a list of Conditions with a function string; each Condition keeps its own backing
     * struct.
     */
    public final static class Expression implements java.io.Serializable, com.vmware.vapi.bindings.StaticStructure {

        private final static long serialVersionUID = 1L;
        private List<Condition> conditions;
        private String function;
        protected final StructValue __origStructValue;

        /**
         * Creates an empty struct named after BatchDefinitions.expression, so the canonical name
         * matches the type name.
         */
        public Expression() {
            this(createEmptyStructValue());
        }

        /**
         * Null throws IllegalArgumentException; conditions and function stay null until set
         * because the struct is not read.
         */
        protected Expression(StructValue __structValue) {
            Validate.notNull(__structValue);
            __origStructValue = __structValue;
        }

        public List<Condition> getConditions() {
            return conditions;
        }
    
        /**
         * Stores the caller's list reference without copying, so later edits to that list are
         * picked up at the next _getDataValue.
         */
        public void setConditions(List<Condition> __value) {
            conditions = __value;
        }    
    
        public String getFunction() {
            return function;
        }
    
        public void setFunction(String __value) {
            function = __value;
        }    
    
        public com.vmware.vapi.bindings.type.StructType _getType() {
            return BatchDefinitions.expression;
        }

        public com.vmware.vapi.data.StructValue _getDataValue() {
            _updateDataValue();
            return __origStructValue;
        }

        /**
         * The whole list goes to toDataValue in one call under the key "conditions"; a null list
         * is passed as null like any other unset field.
         */
        protected void _updateDataValue() {
            __origStructValue.setField("conditions",
                BindingsUtil.toDataValue(conditions, _getType(), "conditions"));
            __origStructValue.setField("function",
                BindingsUtil.toDataValue(function, _getType(), "function"));
        }

        /**
         * Refreshes this struct through _getDataValue, then validates it against
         * BatchDefinitions.expression.
         */
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }
    
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }
    
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __origStructValue);
        }

        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__origStructValue, clazz);
        }

        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        public static com.vmware.vapi.bindings.type.StructType _getClassType() {
            return BatchDefinitions.expression;
        }

        @Override
        public String _getCanonicalName() {
            // Name of the wrapped struct; after _newInstance it can differ from
            // BatchDefinitions.expression's name.
            return __origStructValue.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Wraps the given struct; null throws IllegalArgumentException from the protected
         * constructor.
         */
        public static Expression _newInstance(StructValue __value) {
            return new Expression(__value);
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(BatchDefinitions.expression.getName());
        }
    }


    /**
     * Five string-or-value fields; value is a DataValue, the others are strings.
     */
    public final static class Parameter implements java.io.Serializable, com.vmware.vapi.bindings.StaticStructure {

        private final static long serialVersionUID = 1L;
        private String name;
        private String type;
        private DataValue value;
        private String opId;
        private String field;
        protected final StructValue __origStructValue;

        /**
         * Default instance gets an empty struct named after BatchDefinitions.parameter.
         */
        public Parameter() {
            this(createEmptyStructValue());
        }

        /**
         * Only the reference is stored; name, type, value, opId and field remain null until their
         * setters run.
         */
        protected Parameter(StructValue __structValue) {
            Validate.notNull(__structValue);
            __origStructValue = __structValue;
        }

        public String getName() {
            return name;
        }
    
        public void setName(String __value) {
            name = __value;
        }    
    
        public String getType() {
            return type;
        }
    
        public void setType(String __value) {
            type = __value;
        }    
    
        public DataValue getValue() {
            return value;
        }
    
        public void setValue(DataValue __value) {
            value = __value;
        }    
    
        public String getOpId() {
            return opId;
        }
    
        /**
         * Java name opId maps to the struct key "op_id" in _updateDataValue.
         */
        public void setOpId(String __value) {
            opId = __value;
        }    
    
        public String getField() {
            return field;
        }
    
        public void setField(String __value) {
            field = __value;
        }    
    
        public com.vmware.vapi.bindings.type.StructType _getType() {
            return BatchDefinitions.parameter;
        }

        public com.vmware.vapi.data.StructValue _getDataValue() {
            _updateDataValue();
            return __origStructValue;
        }

        /**
         * Writes five keys; the struct uses "op_id" while the Java field is opId, so a search for
         * one name will not find the other.
         */
        protected void _updateDataValue() {
            __origStructValue.setField("name",
                BindingsUtil.toDataValue(name, _getType(), "name"));
            __origStructValue.setField("type",
                BindingsUtil.toDataValue(type, _getType(), "type"));
            __origStructValue.setField("value",
                BindingsUtil.toDataValue(value, _getType(), "value"));
            __origStructValue.setField("op_id",
                BindingsUtil.toDataValue(opId, _getType(), "op_id"));
            __origStructValue.setField("field",
                BindingsUtil.toDataValue(field, _getType(), "field"));
        }

        /**
         * Validation runs on the struct freshly rebuilt from all five fields.
         */
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }
    
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }
    
        @Override
        public String toString() {
            // Shows the struct as last refreshed, not necessarily the current field values.
            return BindingsUtil.convertToString(this, __origStructValue);
        }

        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__origStructValue, clazz);
        }

        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        public static com.vmware.vapi.bindings.type.StructType _getClassType() {
            return BatchDefinitions.parameter;
        }

        @Override
        public String _getCanonicalName() {
            return __origStructValue.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Wraps an existing struct; the caller keeps ownership of it, and later refreshes
         * overwrite its entries.
         */
        public static Parameter _newInstance(StructValue __value) {
            return new Parameter(__value);
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(BatchDefinitions.parameter.getName());
        }
    }


    /**
     * Nine fields: three string identifiers (id, parentOpId, dependentOpId), type, interfaceName
     * and methodName strings, a Parameter list, and two Expressions, resultFilters and
     * ifExpression.
     */
    public final static class Operation implements java.io.Serializable, com.vmware.vapi.bindings.StaticStructure {

        private final static long serialVersionUID = 1L;
        private String id;
        private String parentOpId;
        private String dependentOpId;
        private Expression resultFilters;
        private String type;
        private String interfaceName;
        private String methodName;
        private List<Parameter> parameters;
        private Expression ifExpression;
        protected final StructValue __origStructValue;

        /**
         * Default instance gets an empty struct named after BatchDefinitions.operation.
         */
        public Operation() {
            this(createEmptyStructValue());
        }

        /**
         * Fields are not copied from the struct, so all nine getters return null after
         * _newInstance until set.
         */
        protected Operation(StructValue __structValue) {
            Validate.notNull(__structValue);
            __origStructValue = __structValue;
        }

        public String getId() {
            return id;
        }
    
        public void setId(String __value) {
            id = __value;
        }    
    
        public String getParentOpId() {
            return parentOpId;
        }
    
        public void setParentOpId(String __value) {
            parentOpId = __value;
        }    
    
        public String getDependentOpId() {
            return dependentOpId;
        }
    
        public void setDependentOpId(String __value) {
            dependentOpId = __value;
        }    
    
        public Expression getResultFilters() {
            return resultFilters;
        }
    
        /**
         * Stores the Expression reference as given; its own fields are read only when this
         * Operation's data value is built.
         */
        public void setResultFilters(Expression __value) {
            resultFilters = __value;
        }    
    
        public String getType() {
            return type;
        }
    
        public void setType(String __value) {
            type = __value;
        }    
    
        public String getInterfaceName() {
            return interfaceName;
        }
    
        public void setInterfaceName(String __value) {
            interfaceName = __value;
        }    
    
        public String getMethodName() {
            return methodName;
        }
    
        public void setMethodName(String __value) {
            methodName = __value;
        }    
    
        public List<Parameter> getParameters() {
            return parameters;
        }
    
        /**
         * Keeps the caller's list reference unchanged, with no copy and no null check.
         */
        public void setParameters(List<Parameter> __value) {
            parameters = __value;
        }    
    
        public Expression getIfExpression() {
            return ifExpression;
        }
    
        public void setIfExpression(Expression __value) {
            ifExpression = __value;
        }    
    
        public com.vmware.vapi.bindings.type.StructType _getType() {
            return BatchDefinitions.operation;
        }

        public com.vmware.vapi.data.StructValue _getDataValue() {
            _updateDataValue();
            return __origStructValue;
        }

        /**
         * Converts nine fields in turn; the nested Expressions and the Parameter list go to
         * toDataValue as objects. The camelCase Java names map to snake_case keys such as
         * "parent_op_id" and "if_expression".
         */
        protected void _updateDataValue() {
            __origStructValue.setField("id",
                BindingsUtil.toDataValue(id, _getType(), "id"));
            __origStructValue.setField("parent_op_id",
                BindingsUtil.toDataValue(parentOpId, _getType(), "parent_op_id"));
            __origStructValue.setField("dependent_op_id",
                BindingsUtil.toDataValue(dependentOpId, _getType(), "dependent_op_id"));
            __origStructValue.setField("result_filters",
                BindingsUtil.toDataValue(resultFilters, _getType(), "result_filters"));
            __origStructValue.setField("type",
                BindingsUtil.toDataValue(type, _getType(), "type"));
            __origStructValue.setField("interface_name",
                BindingsUtil.toDataValue(interfaceName, _getType(), "interface_name"));
            __origStructValue.setField("method_name",
                BindingsUtil.toDataValue(methodName, _getType(), "method_name"));
            __origStructValue.setField("parameters",
                BindingsUtil.toDataValue(parameters, _getType(), "parameters"));
            __origStructValue.setField("if_expression",
                BindingsUtil.toDataValue(ifExpression, _getType(), "if_expression"));
        }

        /**
         * Validates the struct just rebuilt by _getDataValue against BatchDefinitions.operation.
         */
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }
    
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }
    
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __origStructValue);
        }

        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__origStructValue, clazz);
        }

        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        public static com.vmware.vapi.bindings.type.StructType _getClassType() {
            return BatchDefinitions.operation;
        }

        @Override
        public String _getCanonicalName() {
            // Name of the backing struct; it matches _getCanonicalTypeName only for default-built
            // instances.
            return __origStructValue.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Factory over the protected constructor; a null argument throws IllegalArgumentException.
         */
        public static Operation _newInstance(StructValue __value) {
            return new Operation(__value);
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(BatchDefinitions.operation.getName());
        }
    }


    /**
     * Simple name/value pair in which value is a String, unlike the DataValue in Condition and
     * Parameter.
     */
    public final static class Environment implements java.io.Serializable, com.vmware.vapi.bindings.StaticStructure {

        private final static long serialVersionUID = 1L;
        private String name;
        private String value;
        protected final StructValue __origStructValue;

        /**
         * Builds an empty struct named after BatchDefinitions.environment.
         */
        public Environment() {
            this(createEmptyStructValue());
        }

        /**
         * Stores the struct only; name and value stay null until set.
         */
        protected Environment(StructValue __structValue) {
            Validate.notNull(__structValue);
            __origStructValue = __structValue;
        }

        public String getName() {
            return name;
        }
    
        public void setName(String __value) {
            name = __value;
        }    
    
        public String getValue() {
            return value;
        }
    
        public void setValue(String __value) {
            value = __value;
        }    
    
        public com.vmware.vapi.bindings.type.StructType _getType() {
            return BatchDefinitions.environment;
        }

        public com.vmware.vapi.data.StructValue _getDataValue() {
            _updateDataValue();
            return __origStructValue;
        }

        /**
         * Two keys, "name" and "value", written from the matching Java fields.
         */
        protected void _updateDataValue() {
            __origStructValue.setField("name",
                BindingsUtil.toDataValue(name, _getType(), "name"));
            __origStructValue.setField("value",
                BindingsUtil.toDataValue(value, _getType(), "value"));
        }

        /**
         * Refreshes, then validates against BatchDefinitions.environment.
         */
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }
    
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }
    
        @Override
        public String toString() {
            // Uses the backing struct without a refresh.
            return BindingsUtil.convertToString(this, __origStructValue);
        }

        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__origStructValue, clazz);
        }

        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        public static com.vmware.vapi.bindings.type.StructType _getClassType() {
            return BatchDefinitions.environment;
        }

        @Override
        public String _getCanonicalName() {
            return __origStructValue.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Wraps the given struct without reading its entries.
         */
        public static Environment _newInstance(StructValue __value) {
            return new Environment(__value);
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(BatchDefinitions.environment.getName());
        }
    }


    /**
     * Seven fields: id, method and status strings, a field stored as _Interface, lists of
     * Environment and Parameter, and a DataValue output.
     */
    public final static class OperationResult implements java.io.Serializable, com.vmware.vapi.bindings.StaticStructure {

        private final static long serialVersionUID = 1L;
        private String id;
        /**
         * Accessors are get_Interface and set_Interface, and _updateDataValue writes this field
         * under the key "_interface".
         */
        private String _Interface;
        private String method;
        private List<Environment> environments;
        private List<Parameter> parameters;
        private String status;
        private DataValue output;
        protected final StructValue __origStructValue;

        /**
         * Empty struct named after BatchDefinitions.operationResult.
         */
        public OperationResult() {
            this(createEmptyStructValue());
        }

        /**
         * Only the reference is kept; every field reads null until its setter runs.
         */
        protected OperationResult(StructValue __structValue) {
            Validate.notNull(__structValue);
            __origStructValue = __structValue;
        }

        public String getId() {
            return id;
        }
    
        public void setId(String __value) {
            id = __value;
        }    
    
        public String get_Interface() {
            return _Interface;
        }
    
        public void set_Interface(String __value) {
            _Interface = __value;
        }    
    
        public String getMethod() {
            return method;
        }
    
        public void setMethod(String __value) {
            method = __value;
        }    
    
        public List<Environment> getEnvironments() {
            return environments;
        }
    
        public void setEnvironments(List<Environment> __value) {
            environments = __value;
        }    
    
        public List<Parameter> getParameters() {
            return parameters;
        }
    
        /**
         * Takes the list reference as is; the same Parameter list object can be shared with an
         * Operation.
         */
        public void setParameters(List<Parameter> __value) {
            parameters = __value;
        }    
    
        public String getStatus() {
            return status;
        }
    
        public void setStatus(String __value) {
            status = __value;
        }    
    
        public DataValue getOutput() {
            return output;
        }
    
        public void setOutput(DataValue __value) {
            output = __value;
        }    
    
        public com.vmware.vapi.bindings.type.StructType _getType() {
            return BatchDefinitions.operationResult;
        }

        public com.vmware.vapi.data.StructValue _getDataValue() {
            _updateDataValue();
            return __origStructValue;
        }

        /**
         * Seven keys written in turn; "_interface" is the only key here with a leading underscore.
         */
        protected void _updateDataValue() {
            __origStructValue.setField("id",
                BindingsUtil.toDataValue(id, _getType(), "id"));
            __origStructValue.setField("_interface",
                BindingsUtil.toDataValue(_Interface, _getType(), "_interface"));
            __origStructValue.setField("method",
                BindingsUtil.toDataValue(method, _getType(), "method"));
            __origStructValue.setField("environments",
                BindingsUtil.toDataValue(environments, _getType(), "environments"));
            __origStructValue.setField("parameters",
                BindingsUtil.toDataValue(parameters, _getType(), "parameters"));
            __origStructValue.setField("status",
                BindingsUtil.toDataValue(status, _getType(), "status"));
            __origStructValue.setField("output",
                BindingsUtil.toDataValue(output, _getType(), "output"));
        }

        /**
         * Validation covers the struct rebuilt from all seven fields.
         */
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }
    
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }
    
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __origStructValue);
        }

        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__origStructValue, clazz);
        }

        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        public static com.vmware.vapi.bindings.type.StructType _getClassType() {
            return BatchDefinitions.operationResult;
        }

        @Override
        public String _getCanonicalName() {
            // Returns the wrapped struct's name, not the static type name.
            return __origStructValue.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Wraps an existing struct; its entries are overwritten at the next _getDataValue.
         */
        public static OperationResult _newInstance(StructValue __value) {
            return new OperationResult(__value);
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(BatchDefinitions.operationResult.getName());
        }
    }


    /**
     * Holds two long counters and three strings: state, startTime and endTime.
     */
    public final static class Status implements java.io.Serializable, com.vmware.vapi.bindings.StaticStructure {

        private final static long serialVersionUID = 1L;
        /**
         * Primitive, so an unset count is 0 rather than null and is written as 0 by
         * _updateDataValue.
         */
        private long totalItems;
        private long itemsCompleted;
        private String state;
        private String startTime;
        private String endTime;
        protected final StructValue __origStructValue;

        /**
         * Empty struct named after BatchDefinitions.status; both counters start at 0.
         */
        public Status() {
            this(createEmptyStructValue());
        }

        /**
         * Counters stay 0 and the strings stay null until set, since the struct is not read.
         */
        protected Status(StructValue __structValue) {
            Validate.notNull(__structValue);
            __origStructValue = __structValue;
        }

        public long getTotalItems() {
            return totalItems;
        }
    
        /**
         * No range check: negatives are accepted, and itemsCompleted is never compared with
         * totalItems.
         */
        public void setTotalItems(long __value) {
            totalItems = __value;
        }    
    
        public long getItemsCompleted() {
            return itemsCompleted;
        }
    
        public void setItemsCompleted(long __value) {
            itemsCompleted = __value;
        }    
    
        public String getState() {
            return state;
        }
    
        public void setState(String __value) {
            state = __value;
        }    
    
        public String getStartTime() {
            return startTime;
        }
    
        /**
         * Stored as a plain string with no parsing or format check here.
         */
        public void setStartTime(String __value) {
            startTime = __value;
        }    
    
        public String getEndTime() {
            return endTime;
        }
    
        public void setEndTime(String __value) {
            endTime = __value;
        }    
    
        public com.vmware.vapi.bindings.type.StructType _getType() {
            return BatchDefinitions.status;
        }

        public com.vmware.vapi.data.StructValue _getDataValue() {
            _updateDataValue();
            return __origStructValue;
        }

        /**
         * The long counters are autoboxed to Long for toDataValue; the string fields can still be
         * null.
         */
        protected void _updateDataValue() {
            __origStructValue.setField("total_items",
                BindingsUtil.toDataValue(totalItems, _getType(), "total_items"));
            __origStructValue.setField("items_completed",
                BindingsUtil.toDataValue(itemsCompleted, _getType(), "items_completed"));
            __origStructValue.setField("state",
                BindingsUtil.toDataValue(state, _getType(), "state"));
            __origStructValue.setField("start_time",
                BindingsUtil.toDataValue(startTime, _getType(), "start_time"));
            __origStructValue.setField("end_time",
                BindingsUtil.toDataValue(endTime, _getType(), "end_time"));
        }

        /**
         * Whatever constraints BatchDefinitions.status declares are checked on the refreshed
         * struct.
         */
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }
    
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }
    
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __origStructValue);
        }

        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__origStructValue, clazz);
        }

        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        public static com.vmware.vapi.bindings.type.StructType _getClassType() {
            return BatchDefinitions.status;
        }

        @Override
        public String _getCanonicalName() {
            return __origStructValue.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Wraps an existing struct; counters read 0 until set.
         */
        public static Status _newInstance(StructValue __value) {
            return new Status(__value);
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(BatchDefinitions.status.getName());
        }
    }


    /**
     * Top-level result: a list of OperationResults plus one Status.
     */
    public final static class BatchResult implements java.io.Serializable, com.vmware.vapi.bindings.StaticStructure {

        private final static long serialVersionUID = 1L;
        private List<OperationResult> results;
        private Status batchStatus;
        protected final StructValue __origStructValue;

        /**
         * Empty struct named after BatchDefinitions.batchResult.
         */
        public BatchResult() {
            this(createEmptyStructValue());
        }

        /**
         * Null throws IllegalArgumentException; results and batchStatus stay null until set.
         */
        protected BatchResult(StructValue __structValue) {
            Validate.notNull(__structValue);
            __origStructValue = __structValue;
        }

        public List<OperationResult> getResults() {
            return results;
        }
    
        /**
         * Stores the list reference without copying.
         */
        public void setResults(List<OperationResult> __value) {
            results = __value;
        }    
    
        public Status getBatchStatus() {
            return batchStatus;
        }
    
        public void setBatchStatus(Status __value) {
            batchStatus = __value;
        }    
    
        public com.vmware.vapi.bindings.type.StructType _getType() {
            return BatchDefinitions.batchResult;
        }

        public com.vmware.vapi.data.StructValue _getDataValue() {
            _updateDataValue();
            return __origStructValue;
        }

        /**
         * Converts the result list and the nested Status under "results" and "batch_status".
         */
        protected void _updateDataValue() {
            __origStructValue.setField("results",
                BindingsUtil.toDataValue(results, _getType(), "results"));
            __origStructValue.setField("batch_status",
                BindingsUtil.toDataValue(batchStatus, _getType(), "batch_status"));
        }

        /**
         * Refreshes, then validates against BatchDefinitions.batchResult.
         */
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }
    
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }
    
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __origStructValue);
        }

        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__origStructValue, clazz);
        }

        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        public static com.vmware.vapi.bindings.type.StructType _getClassType() {
            return BatchDefinitions.batchResult;
        }

        @Override
        public String _getCanonicalName() {
            // Name of the backing struct, which equals the type name only for default-built
            // instances.
            return __origStructValue.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Wraps the given struct through the protected constructor.
         */
        public static BatchResult _newInstance(StructValue __value) {
            return new BatchResult(__value);
        }

        /**
         * Static so it can run inside this(...) in the default constructor, before the instance
         * exists.
         */
        private static StructValue createEmptyStructValue() {
            return new StructValue(BatchDefinitions.batchResult.getName());
        }
    }
}
