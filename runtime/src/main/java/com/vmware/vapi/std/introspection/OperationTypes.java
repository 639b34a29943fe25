/*
 * Client-side structures that describe operations: Info groups the input, output and error
 * definitions of one operation, and DataDefinition describes one data type. A DataDefinition is
 * recursive, through an element definition and a map of named fields that are themselves
 * DataDefinition values. Both classes keep their known fields as Java fields and everything else
 * in a StructValue. _getDataValue copies that StructValue and writes the Java fields over it, and
 * validation works on that combined form. DataType is an open enumeration: known kind names map to
 * shared constants, and any other name is still accepted as an instance that reports itself
 * unknown.
 */
package com.vmware.vapi.std.introspection;

import com.vmware.vapi.bindings.ApiEnumeration;
import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * Data types of the {@code com.vmware.vapi.std.introspection.operation} interface.
 */
public interface OperationTypes {

    /**
     * Describes one operation: its input structure, its output and the errors it may report.
     */
    public static final class Info implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;

        /**
         * All three are null until set, also in an Info built by _newInstance from a populated
         * StructValue, since that path stores only the given value.
         */
        private DataDefinition inputDefinition;
        private DataDefinition outputDefinition;
        private List<DataDefinition> errorDefinitions;
        /**
         * Holds the type name and the fields outside the static type. Never null.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Default constructor
         */
        public Info() {
            // Starts from an empty StructValue carrying the info type name, which
            // _getCanonicalName later reports.
            this(createEmptyStructValue());
        }

        /**
         * Constructor for internal use
         */
        protected Info(StructValue __dynamicStructureFields) {
            // Validate.notNull throws IllegalArgumentException on null, so every instance has a
            // StructValue for the later copy and field lookups.
            Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        public DataDefinition getInputDefinition() {
            return inputDefinition;
        }

        public void setInputDefinition(DataDefinition inputDefinition) {
            this.inputDefinition = inputDefinition;
        }

        public DataDefinition getOutputDefinition() {
            return outputDefinition;
        }

        public void setOutputDefinition(DataDefinition outputDefinition) {
            this.outputDefinition = outputDefinition;
        }

        public List<DataDefinition> getErrorDefinitions() {
            return errorDefinitions;
        }

        public void setErrorDefinitions(List<DataDefinition> errorDefinitions) {
            this.errorDefinitions = errorDefinitions;
        }

        @Override
        public StructType _getType() {
            return OperationDefinitions.info;
        }

        @Override
        public StructValue _getDataValue() {
            // Copying first leaves the stored StructValue untouched, so each call returns a fresh
            // value and repeated calls do not pile up changes.
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        protected void _updateDataValue(StructValue structValue) {
            // The static fields are written after the copy, so they replace any same-named entries
            // from the dynamic value. Each one is converted with the type that the info structure
            // declares under that field name.
            structValue.setField("input_definition", BindingsUtil.toDataValue(inputDefinition, _getType().getField("input_definition")));
            structValue.setField("output_definition", BindingsUtil.toDataValue(outputDefinition, _getType().getField("output_definition")));
            structValue.setField("error_definitions", BindingsUtil.toDataValue(errorDefinitions, _getType().getField("error_definitions")));
        }

        @Override
        public void _validate() {
            // Validates the combined value, so static and dynamic fields are both checked, and the
            // whole value is rebuilt on every call.
            _getType().validate(_getDataValue());
        }

        @Override
        public boolean equals(Object obj) {
            // Delegated to BindingsUtil together with hashCode, so the two must be changed
            // together to stay consistent.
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
            // Names declared in the info type are refused, so this method cannot put a dynamic
            // field under a static field's name. Other names change the stored StructValue in
            // place.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        @Override
        public DataValue _getDynamicField(String fieldName) {
            // An absent name throws BindingsException instead of returning null.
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
            return OperationDefinitions.info;
        }

        @Override
        public String _getCanonicalName() {
            // Reports the name stored in the dynamic StructValue, not the static type name. For an
            // instance from _newInstance, that is whatever name the given value carries.
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * New instance given the underlying StructValue
         * @param structValue underlying StructValue
         * @return new instance of {@link Info}
         */
        public static Info _newInstance(StructValue structValue) {
            // Keeps the given value by reference without copying, so later changes to it show
            // through this instance's dynamic fields. The Java fields are not filled from it here.
            return new Info(structValue);
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(OperationDefinitions.info.getName());
        }
    }

    /**
     * Describes a data type: its kind, the element type of a list or optional, the name of a
     * structure, error or structure reference, and the fields of a structure or error.
     */
    public static final class DataDefinition implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;

        /**
         * elementDefinition and fields refer back to DataDefinition, so nested types form a tree.
         * For example, a list of structures is type LIST whose elementDefinition has type
         * STRUCTURE, whose fields map names to further definitions.
         */
        private DataType type;
        private DataDefinition elementDefinition;
        private String name;
        private Map<String, DataDefinition> fields;
        /**
         * Holds the type name and the fields outside the static type. Never null.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Constructor that accepts all the fields
         */
        public DataDefinition(DataType type, DataDefinition elementDefinition, String name, Map<String, DataDefinition> fields) {
            // Starts from an empty StructValue named after the dataDefinition type, then stores
            // the four arguments as given.
            this(createEmptyStructValue());
            this.type = type;
            this.elementDefinition = elementDefinition;
            this.name = name;
            this.fields = fields;
        }

        /**
         * Default constructor
         */
        public DataDefinition() {
            this(createEmptyStructValue());
        }

        /**
         * Constructor for internal use
         */
        protected DataDefinition(StructValue __dynamicStructureFields) {
            Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        public DataType getType() {
            return type;
        }

        public void setType(DataType type) {
            this.type = type;
        }

        public DataDefinition getElementDefinition() {
            return elementDefinition;
        }

        public void setElementDefinition(DataDefinition elementDefinition) {
            this.elementDefinition = elementDefinition;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Map<String, DataDefinition> getFields() {
            return fields;
        }

        public void setFields(Map<String, DataDefinition> fields) {
            this.fields = fields;
        }

        @Override
        public StructType _getType() {
            return OperationDefinitions.dataDefinition;
        }

        @Override
        public StructValue _getDataValue() {
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * Writes all four static fields over the copy, nulls included, each converted with the
         * type declared for it in the dataDefinition structure.
         */
        protected void _updateDataValue(StructValue structValue) {
            structValue.setField("type", BindingsUtil.toDataValue(type, _getType().getField("type")));
            structValue.setField("element_definition", BindingsUtil.toDataValue(elementDefinition, _getType().getField("element_definition")));
            structValue.setField("name", BindingsUtil.toDataValue(name, _getType().getField("name")));
            structValue.setField("fields", BindingsUtil.toDataValue(fields, _getType().getField("fields")));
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
            // Same rule as in Info: names declared in the dataDefinition type are refused.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        @Override
        public DataValue _getDynamicField(String fieldName) {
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
            return OperationDefinitions.dataDefinition;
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
         * @return new instance of {@link DataDefinition}
         */
        public static DataDefinition _newInstance(StructValue structValue) {
            return new DataDefinition(structValue);
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(OperationDefinitions.dataDefinition.getName());
        }

        /**
         * Kind of a data definition.
         */
        public static final class DataType extends ApiEnumeration<DataType> {

            /**
             * Java enumeration of the known values; _UNKNOWN stands for any other name.
             */
            public static enum Values {
                /**
                 * _UNKNOWN has no matching constant below; apart from the private no-argument
                 * constructor, only getEnumValue produces it.
                 */
                LONG,
                DOUBLE,
                BOOLEAN,
                STRING,
                BINARY,
                LIST,
                STRUCTURE,
                OPTIONAL,
                VOID,
                SECRET,
                OPAQUE,
                ERROR,
                DYNAMIC_STRUCTURE,
                STRUCTURE_REF,
                ANY_ERROR,
                _UNKNOWN
            }

            /**
             * Each constant's name string equals its Values name, which getEnumValue relies on to
             * map back. Because of textual order, these are initialized before $VALUES reads them.
             */
            public static final DataType LONG = new DataType("LONG");
            public static final DataType DOUBLE = new DataType("DOUBLE");
            public static final DataType BOOLEAN = new DataType("BOOLEAN");
            public static final DataType STRING = new DataType("STRING");
            public static final DataType BINARY = new DataType("BINARY");
            public static final DataType LIST = new DataType("LIST");
            public static final DataType STRUCTURE = new DataType("STRUCTURE");
            public static final DataType OPTIONAL = new DataType("OPTIONAL");
            public static final DataType VOID = new DataType("VOID");
            public static final DataType SECRET = new DataType("SECRET");
            public static final DataType OPAQUE = new DataType("OPAQUE");
            public static final DataType ERROR = new DataType("ERROR");
            public static final DataType DYNAMIC_STRUCTURE = new DataType("DYNAMIC_STRUCTURE");
            public static final DataType STRUCTURE_REF = new DataType("STRUCTURE_REF");
            public static final DataType ANY_ERROR = new DataType("ANY_ERROR");

            private DataType() {
                super(Values._UNKNOWN.name());
            }

            private DataType(String name) {
                super(name);
            }

            public static DataType[] values() {
                // Returns a copy so callers cannot alter the shared array.
                return $VALUES.clone();
            }

            /**
             * Returns the shared constant for a known name, otherwise a new instance that reports
             * itself unknown.
             */
            public static DataType valueOf(final String name) {
                // Null is refused explicitly, and lookup is case-sensitive. valueOf("LONG")
                // returns the shared LONG constant, while valueOf("long") returns a new instance
                // whose getEnumValue is _UNKNOWN.
                if (name == null) {
                    throw new NullPointerException();
                }
                DataType predefined = $NAME_TO_VALUE_MAP.get(name);
                if (predefined != null) {
                    return predefined;
                }
                // Unknown names are kept rather than rejected, and each such call builds a
                // separate instance.
                return new DataType(name);
            }

            @Override
            public boolean isUnknown() {
                // True for any name outside Values, and also for the literal name "_UNKNOWN",
                // which Values.valueOf does accept.
                return getEnumValue() == Values._UNKNOWN;
            }

            @Override
            public Values getEnumValue() {
                try {
                    // Values.valueOf throws IllegalArgumentException for names it does not
                    // declare; catching that turns them into _UNKNOWN.
                    return Values.valueOf(name());
                } catch (IllegalArgumentException e) {
                    return Values._UNKNOWN;
                }
            }

            private static final DataType[] $VALUES = {
                LONG,
                DOUBLE,
                BOOLEAN,
                STRING,
                BINARY,
                LIST,
                STRUCTURE,
                OPTIONAL,
                VOID,
                SECRET,
                OPAQUE,
                ERROR,
                DYNAMIC_STRUCTURE,
                STRUCTURE_REF,
                ANY_ERROR,
            };

            /**
             * Built from $VALUES, so this declaration must stay after it: static fields initialize
             * in textual order, and $VALUES would otherwise still be null here.
             */
            private static final Map<String, DataType> $NAME_TO_VALUE_MAP = ApiEnumeration.buildNameMap($VALUES);

            private static final long serialVersionUID = 1L;

            /**
             * Deserialization goes through valueOf, so a known name comes back as the shared
             * constant rather than a duplicate instance.
             */
            private Object readResolve() {
                return valueOf(name());
            }
        }
    }
}
