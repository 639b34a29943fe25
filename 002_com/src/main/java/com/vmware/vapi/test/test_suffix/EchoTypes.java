package com.vmware.vapi.test.test_suffix;

import com.vmware.vapi.bindings.ApiEnumeration;
import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.net.URI;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * Shared constants and the binding classes for one enumeration and several structures. Each
 * structure keeps its declared fields in Java fields and any other named field in a backing
 * StructValue.
 */
public interface EchoTypes {

    public final static String CONSTANT_STRING = "val";
    /**
     * The L suffix is required. 1000000000000 is above the int maximum of 2147483647, so the
     * literal does not compile without it.
     */
    public final static long CONSTANT_LONG = 1000000000000L;
    public final static boolean CONSTANT_BOOLEAN = true;
    public final static double CONSTANT_DOUBLE = 1.5;
    /**
     * 1.5E-9 is 0.0000000015.
     */
    public final static double CONSTANT_DOUBLE2 = 1.5E-9;
    public final static String[] CONSTANT_STRINGS = {"a", "b"};
    public final static long[] CONSTANT_LONGS = {100L, 200L};
    public final static double[] CONSTANT_DOUBLES = {1.5, 2.5};
    public final static boolean[] CONSTANT_BOOLEANS = {true, false};
    public final static String[] CONSTANT_STRINGS_DIFF_PKG = {"com.vmware.CDROM", "com.vmware.floppy"};

    /**
     * Enumeration values. Names not known to this client are kept as
     * instances whose enum value is {@link Values#_UNKNOWN}.
     */
    public final static class TestEnum extends ApiEnumeration<TestEnum> {

        /**
         * Only ONE, TWO and THREE have predefined instances. _UNKNOWN is what getEnumValue reports
         * for every other name.
         */
        public enum Values {
            ONE,
            TWO,
            THREE,
            /**
             * Stands for any value not known to this client.
             */
            _UNKNOWN
        }

        /**
         * These must be declared before $VALUES and $NAME_TO_VALUE_MAP. Static fields initialize
         * in source order, so moving these below would put nulls into the array and the map.
         */
        public static final TestEnum ONE = new TestEnum("ONE");
        public static final TestEnum TWO = new TestEnum("TWO");
        public static final TestEnum THREE = new TestEnum("THREE");

        private final static long serialVersionUID = 1L;

        /**
         * The order here is the order values() returns.
         */
        private static final TestEnum[] $VALUES = {TestEnum.ONE, TestEnum.TWO, TestEnum.THREE};

        /**
         * The map is built from $VALUES. A predefined constant missing from the array is not found
         * by valueOf, which then returns a fresh instance instead of the shared one.
         */
        private static final Map<String, TestEnum> $NAME_TO_VALUE_MAP = ApiEnumeration.buildNameMap(TestEnum.$VALUES);

        private TestEnum() {
            // The name is "_UNKNOWN", which getEnumValue maps to _UNKNOWN through the normal
            // lookup.
            super(Values._UNKNOWN.name());
        }

        private TestEnum(String name) {
            super(name);
        }

        /**
         * Returns the predefined values.
         */
        public static TestEnum[] values() {
            // This is a copy, so a caller that changes the returned array does not change $VALUES.
            return (TestEnum[]) $VALUES.clone();
        }

        /**
         * Returns the predefined instance for {@code name}, or a new instance
         * if the name is not predefined.
         */
        public static TestEnum valueOf(String name) {
            // Null is rejected before the lookup, so no instance is ever created with a null name.
            if (name == null) {
                throw new NullPointerException();
            }
            // A predefined name returns the shared instance, so valueOf("ONE") == ONE holds.
            TestEnum predefined = $NAME_TO_VALUE_MAP.get(name);
            if (predefined != null) {
                return predefined;
            }
            // An unknown name is kept rather than rejected. valueOf("FOUR") returns a new instance
            // named "FOUR" whose getEnumValue() is _UNKNOWN. Every such call makes a separate
            // instance, so these values cannot be compared with ==.
            return new TestEnum(name);
        }

        /**
         * This is true for any name other than ONE, TWO and THREE, including the literal name
         * "_UNKNOWN".
         */
        public boolean isUnknown() {
            return getEnumValue() == Values._UNKNOWN;
        }

        public Values getEnumValue() {
            // Values.valueOf throws IllegalArgumentException for a name it does not declare. That
            // exception becomes _UNKNOWN, so this method never throws for a non-predefined name.
            try {
                return Values.valueOf(name());
            } catch (IllegalArgumentException ex) {
                return Values._UNKNOWN;
            }
        }

        /**
         * Deserialization creates a new object. Passing its name through valueOf swaps predefined
         * names back to the shared constants, so == comparisons still work after a round trip. An
         * unknown name still comes back as a new instance.
         */
        private Object readResolve() {
            return valueOf(name());
        }
    }

    /**
     * Structure with a single string field.
     *
     */
    public final static class TestStructureSimple implements Serializable, StaticStructure {

        /**
         * This is part of the serialized form. Changing it makes streams written with the old
         * value fail to deserialize.
         */
        private final static long serialVersionUID = 1L;

        /**
         * Declared fields are held in Java fields like this one. Only names the type does not
         * declare are held in __dynamicStructureFields; see _setDynamicField.
         */
        private String stringField;

        /**
         * Constructs a instance of TestStructureSimple.
         */
        public TestStructureSimple() {
            // A new instance starts with an empty StructValue named after the type, so it has no
            // dynamic fields.
            this(createEmptyStructValue());
        }

        /**
         * Constructs a instance of TestStructureSimple to hold the dynamic
         * value.
         */
        protected TestStructureSimple(StructValue __dynamicStructureFields) {
            // Validate.notNull throws IllegalArgumentException on null. As a result
            // __dynamicStructureFields is never null, and the methods below use it without checks.
            Validate.notNull(__dynamicStructureFields);
            // The given value is kept, not copied. Later changes to it by the caller appear as
            // dynamic fields of this instance.
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        /**
         * @return a String value
         */
        public String getStringField() {
            return stringField;
        }

        /**
         * Sets a String value
         */
        public void setStringField(String stringField) {
            this.stringField = stringField;
        }

        /**
         * Gets {@link StructType} associated with this structure
         */
        @Override
        public StructType _getType() {
            return EchoDefinitions.testStructureSimple;
        }

        /**
         * Gets {@link StructValue} associated with this structure
         */
        @Override
        public StructValue _getDataValue() {
            // The method works on a copy. The backing value keeps only what it held before, and
            // repeated calls do not pile declared fields into it.
            StructValue dataValue = __dynamicStructureFields.copy();
            // Declared fields are written after the copy is made. When a name is present in both,
            // the Java field's value wins.
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * Prepares {@link StructValue} associated with this structure for later
         * serialization
         */
        protected void _updateDataValue(StructValue structValue) {
            // This field name must match the name in the type definition, because getField
            // supplies the type that toDataValue converts against. A null stringField is handed to
            // the conversion unchanged.
            structValue.setField("string_field", BindingsUtil.toDataValue(stringField, _getType().getField("string_field")));
        }

        /**
         * Validates this structure instance.
         */
        @Override
        public void _validate() {
            // The whole combined value is validated, dynamic and declared fields together. Each
            // call builds a fresh copy to validate.
            _getType().validate(_getDataValue());
        }

        /**
         * Checks equality of this structure instance with the specified object
         * {@code o}.
         */
        @Override
        public boolean equals(Object o) {
            // Equality and hashCode both go through BindingsUtil. Keep the two paired so that
            // equal instances hash alike.
            return BindingsUtil.areEqual(this, o);
        }

        /**
         * Computes hash code for this structure.
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Returns a string representation of this structure.
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * Checks whether type name of this structure matches canonical type
         * name of specified {@code clazz}.
         */
        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            // The check uses the name stored in the backing StructValue, not _getType(). An
            // instance built by _newInstance from a value with another name therefore reports that
            // name.
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        /**
         * This is an unchecked cast. The result type rests only on the clazz the caller passes.
         */
        @Override
        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return (T) BindingsUtil.<T>convertTo(this, clazz);
        }

        public void _setDynamicField(String name, DataValue value) {
            // Names declared by the type are refused, so a dynamic field can never shadow a
            // declared one. The check is against the type, not the current dynamic names, so an
            // existing dynamic name can be set again.
            if (_getType().getFieldNames().contains(name)) {
                throw new BindingsException("The structure contains static field with name " + name);
            } else {
                __dynamicStructureFields.setField(name, value);
            }
        }

        public DataValue _getDynamicField(String name) {
            // An absent name throws BindingsException instead of returning null. Check
            // _getDynamicFieldNames first when presence is uncertain.
            if (__dynamicStructureFields.getFieldNames().contains(name)) {
                return __dynamicStructureFields.getField(name);
            } else {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + name);
            }
        }

        @Override
        public Set<String> _getDynamicFieldNames() {
            // These are the names held in the backing value. For an instance made by _newInstance,
            // the set includes every field the given value carried, declared ones too.
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * Contains dynamic fields of this structure
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Gets type of this structure
         */
        public static StructType _getClassType() {
            // This is the static counterpart of _getType(), and both return the same definition.
            return EchoDefinitions.testStructureSimple;
        }

        /**
         * Gets canonical name of this structure
         */
        public String _getCanonicalName() {
            // The name is read from the backing value, so it can differ from
            // _getCanonicalTypeName() when the instance came from _newInstance.
            return __dynamicStructureFields.getName();
        }

        /**
         * Gets canonical type name of this structure
         */
        public static String _getCanonicalTypeName() {
            // The name comes from the type definition, not from any instance.
            return _getClassType().getName();
        }

        /**
         * Creates a new instances of this structure from the provided
         * {@link StructValue}
         */
        public static TestStructureSimple _newInstance(StructValue structValue) {
            // The typed fields are not read from structValue and stay at their defaults until set.
            // structValue itself becomes the backing value unchanged.
            return new TestStructureSimple(structValue);
        }

        private static StructValue createEmptyStructValue() {
            // The value starts empty and named after the type. Declared fields are added only in
            // the copies _getDataValue returns.
            return new StructValue(EchoDefinitions.testStructureSimple.getName());
        }

        /**
         * Builder class for {@link TestStructureSimple}
         */
        public final static class Builder {

            /**
             * @param stringField a String value
             */
            public Builder(String stringField) {
                // The value is only stored here. Nothing is checked until _validate is called on
                // the built instance.
                this.stringField = stringField;
            }

            public TestStructureSimple build() {
                // Each build() call creates a new instance, so one builder can produce several.
                // Those instances share the same field references.
                TestStructureSimple result = new TestStructureSimple();
                result.setStringField(this.stringField);
                return result;
            }

            private String stringField;
        }

    }

    /**
     * This structure exists for the testing of generators. It contains
     * embedded structures.
     *
     */
    public final static class TestMultipleNestedStructures implements Serializable, StaticStructure {

        private final static long serialVersionUID = 1L;

        /**
         * The layout matches TestStructureSimple: declared fields are held here and other names in
         * __dynamicStructureFields.
         */
        private TestStructureSimple structureField1;

        private String stringField;

        private TestStructureSimple structureField2;

        /**
         * Constructs a instance of TestMultipleNestedStructures.
         */
        public TestMultipleNestedStructures() {
            this(createEmptyStructValue());
        }

        /**
         * Constructs a instance of TestMultipleNestedStructures to hold the
         * dynamic value.
         */
        protected TestMultipleNestedStructures(StructValue __dynamicStructureFields) {
            // A null argument throws IllegalArgumentException, so the backing value is never null.
            Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        /**
         * @return a TestStructureSimple value
         */
        public TestStructureSimple getStructureField1() {
            return structureField1;
        }

        /**
         * Sets a TestStructureSimple value
         */
        public void setStructureField1(TestStructureSimple structureField1) {
            // The reference is stored as given. Later changes to the passed structure show through
            // this instance and through every data value built from it.
            this.structureField1 = structureField1;
        }

        /**
         * @return a String value
         */
        public String getStringField() {
            return stringField;
        }

        /**
         * Sets a String value
         */
        public void setStringField(String stringField) {
            this.stringField = stringField;
        }

        /**
         * @return a TestStructureSimple value
         */
        public TestStructureSimple getStructureField2() {
            return structureField2;
        }

        /**
         * Sets a TestStructureSimple value
         */
        public void setStructureField2(TestStructureSimple structureField2) {
            this.structureField2 = structureField2;
        }

        /**
         * Gets {@link StructType} associated with this structure
         */
        @Override
        public StructType _getType() {
            return EchoDefinitions.testMultipleNestedStructures;
        }

        /**
         * Gets {@link StructValue} associated with this structure
         */
        @Override
        public StructValue _getDataValue() {
            // The copy is made first so the backing value is not modified. The three declared
            // fields then overwrite any same-named entries in the copy.
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * Prepares {@link StructValue} associated with this structure for later
         * serialization
         */
        protected void _updateDataValue(StructValue structValue) {
            // All three declared fields are written on every call. A field never set is passed to
            // toDataValue as null.
            structValue.setField("structure_field1", BindingsUtil.toDataValue(structureField1, _getType().getField("structure_field1")));
            structValue.setField("string_field", BindingsUtil.toDataValue(stringField, _getType().getField("string_field")));
            structValue.setField("structure_field2", BindingsUtil.toDataValue(structureField2, _getType().getField("structure_field2")));
        }

        /**
         * Validates this structure instance.
         */
        @Override
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        /**
         * Checks equality of this structure instance with the specified object
         * {@code o}.
         */
        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }

        /**
         * Computes hash code for this structure.
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Returns a string representation of this structure.
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * Checks whether type name of this structure matches canonical type
         * name of specified {@code clazz}.
         */
        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        @Override
        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return (T) BindingsUtil.<T>convertTo(this, clazz);
        }

        public void _setDynamicField(String name, DataValue value) {
            // A name declared by this type, such as "string_field", is refused here.
            if (_getType().getFieldNames().contains(name)) {
                throw new BindingsException("The structure contains static field with name " + name);
            } else {
                __dynamicStructureFields.setField(name, value);
            }
        }

        public DataValue _getDynamicField(String name) {
            // An absent name throws BindingsException rather than returning null.
            if (__dynamicStructureFields.getFieldNames().contains(name)) {
                return __dynamicStructureFields.getField(name);
            } else {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + name);
            }
        }

        @Override
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * Contains dynamic fields of this structure
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Gets type of this structure
         */
        public static StructType _getClassType() {
            return EchoDefinitions.testMultipleNestedStructures;
        }

        /**
         * Gets canonical name of this structure
         */
        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        /**
         * Gets canonical type name of this structure
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Creates a new instances of this structure from the provided
         * {@link StructValue}
         */
        public static TestMultipleNestedStructures _newInstance(StructValue structValue) {
            // Field values are not taken from structValue. The typed getters return null until the
            // setters are called.
            return new TestMultipleNestedStructures(structValue);
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(EchoDefinitions.testMultipleNestedStructures.getName());
        }

        /**
         * Builder class for {@link TestMultipleNestedStructures}
         */
        public final static class Builder {

            /**
             * @param structureField1 a TestStructureSimple value
             * @param stringField a String value
             * @param structureField2 a TestStructureSimple value
             */
            public Builder(TestStructureSimple structureField1, String stringField, TestStructureSimple structureField2) {
                // None of the three arguments is checked. Null is stored as given.
                this.structureField1 = structureField1;
                this.stringField = stringField;
                this.structureField2 = structureField2;
            }

            public TestMultipleNestedStructures build() {
                // Each build() returns a new instance. Nested structures are shared by reference,
                // not copied.
                TestMultipleNestedStructures result = new TestMultipleNestedStructures();
                result.setStructureField1(this.structureField1);
                result.setStringField(this.stringField);
                result.setStructureField2(this.structureField2);
                return result;
            }

            private TestStructureSimple structureField1;

            private String stringField;

            private TestStructureSimple structureField2;

        }

    }

    /**
     * This structure is used for test purposes. It contains fields of many
     * different value types.
     *
     */
    public final static class TestStructureComplex implements Serializable, StaticStructure {

        private final static long serialVersionUID = 1L;

        /**
         * Primitive fields have no unset state. booleanField, longField and doubleField are false,
         * 0 and 0.0 until set.
         */
        private boolean booleanField;

        private String stringField;

        private long longField;

        private double doubleField;

        private Calendar dateTimeField;

        private URI uriField;

        /**
         * The getter and setter pass the same array reference. The caller and this instance see
         * each other's changes to its characters.
         */
        private char[] secretField;

        private TestEnum enumField;

        private List<String> listPrimitiveField;

        /**
         * This is the only field left out of the Builder constructor. It stays null unless
         * Builder.setOptionalPrimitiveField or the setter below is called.
         */
        private String optionalPrimitiveField;

        private TestStructureSimple structureField;

        /**
         * Constructs a instance of TestStructureComplex.
         */
        public TestStructureComplex() {
            this(createEmptyStructValue());
        }

        /**
         * Constructs a instance of TestStructureComplex to hold the dynamic
         * value.
         */
        protected TestStructureComplex(StructValue __dynamicStructureFields) {
            // A null argument throws IllegalArgumentException, so the backing value is never null.
            Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        /**
         * @return a boolean value
         */
        public boolean getBooleanField() {
            return booleanField;
        }

        /**
         * Sets a boolean value
         */
        public void setBooleanField(boolean booleanField) {
            this.booleanField = booleanField;
        }

        /**
         * @return a String value
         */
        public String getStringField() {
            return stringField;
        }

        /**
         * Sets a String value
         */
        public void setStringField(String stringField) {
            this.stringField = stringField;
        }

        /**
         * @return a long value
         */
        public long getLongField() {
            return longField;
        }

        /**
         * Sets a long value
         */
        public void setLongField(long longField) {
            this.longField = longField;
        }

        /**
         * @return a double value
         */
        public double getDoubleField() {
            return doubleField;
        }

        /**
         * Sets a double value
         */
        public void setDoubleField(double doubleField) {
            this.doubleField = doubleField;
        }

        /**
         * @return a Calendar value
         */
        public Calendar getDateTimeField() {
            return dateTimeField;
        }

        /**
         * Sets a Calendar value
         */
        public void setDateTimeField(Calendar dateTimeField) {
            this.dateTimeField = dateTimeField;
        }

        /**
         * @return a URI value
         */
        public URI getUriField() {
            return uriField;
        }

        /**
         * Sets a URI value
         */
        public void setUriField(URI uriField) {
            this.uriField = uriField;
        }

        /**
         * @return a char[] value
         */
        public char[] getSecretField() {
            return secretField;
        }

        /**
         * Sets a char[] value
         */
        public void setSecretField(char[] secretField) {
            this.secretField = secretField;
        }

        /**
         * @return a TestEnum value
         */
        public TestEnum getEnumField() {
            return enumField;
        }

        /**
         * Sets a TestEnum value
         */
        public void setEnumField(TestEnum enumField) {
            this.enumField = enumField;
        }

        /**
         * @return a List of String value
         */
        public List<String> getListPrimitiveField() {
            return listPrimitiveField;
        }

        /**
         * Sets a List of String value
         */
        public void setListPrimitiveField(List<String> listPrimitiveField) {
            // The list is stored by reference. Adding to the caller's list later changes what
            // _getDataValue produces.
            this.listPrimitiveField = listPrimitiveField;
        }

        /**
         * @return a String value
         */
        public String getOptionalPrimitiveField() {
            return optionalPrimitiveField;
        }

        /**
         * Sets a String value
         */
        public void setOptionalPrimitiveField(String optionalPrimitiveField) {
            this.optionalPrimitiveField = optionalPrimitiveField;
        }

        /**
         * @return a TestStructureSimple value
         */
        public TestStructureSimple getStructureField() {
            return structureField;
        }

        /**
         * Sets a TestStructureSimple value
         */
        public void setStructureField(TestStructureSimple structureField) {
            this.structureField = structureField;
        }

        /**
         * Gets {@link StructType} associated with this structure
         */
        @Override
        public StructType _getType() {
            return EchoDefinitions.testStructureComplex;
        }

        /**
         * Gets {@link StructValue} associated with this structure
         */
        @Override
        public StructValue _getDataValue() {
            // The copy keeps the backing value free of declared fields. _updateDataValue then
            // overwrites all eleven declared names.
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * Prepares {@link StructValue} associated with this structure for later
         * serialization
         */
        protected void _updateDataValue(StructValue structValue) {
            // Primitives are always written. A long field that was never set goes out as 0, not as
            // an absent value.
            structValue.setField("boolean_field", BindingsUtil.toDataValue(booleanField, _getType().getField("boolean_field")));
            structValue.setField("string_field", BindingsUtil.toDataValue(stringField, _getType().getField("string_field")));
            structValue.setField("long_field", BindingsUtil.toDataValue(longField, _getType().getField("long_field")));
            structValue.setField("double_field", BindingsUtil.toDataValue(doubleField, _getType().getField("double_field")));
            structValue.setField("date_time_field", BindingsUtil.toDataValue(dateTimeField, _getType().getField("date_time_field")));
            structValue.setField("uri_field", BindingsUtil.toDataValue(uriField, _getType().getField("uri_field")));
            // The char[] is converted when the data value is built, so the array's contents at
            // that moment are what gets written.
            structValue.setField("secret_field", BindingsUtil.toDataValue(secretField, _getType().getField("secret_field")));
            structValue.setField("enum_field", BindingsUtil.toDataValue(enumField, _getType().getField("enum_field")));
            structValue.setField("list_primitive_field", BindingsUtil.toDataValue(listPrimitiveField, _getType().getField("list_primitive_field")));
            // A null here is converted against the field's own type from the definition.
            structValue.setField("optional_primitive_field", BindingsUtil.toDataValue(optionalPrimitiveField, _getType().getField("optional_primitive_field")));
            structValue.setField("structure_field", BindingsUtil.toDataValue(structureField, _getType().getField("structure_field")));
        }

        /**
         * Validates this structure instance.
         */
        @Override
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        /**
         * Checks equality of this structure instance with the specified object
         * {@code o}.
         */
        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }

        /**
         * Computes hash code for this structure.
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Returns a string representation of this structure.
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * Checks whether type name of this structure matches canonical type
         * name of specified {@code clazz}.
         */
        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        @Override
        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return (T) BindingsUtil.<T>convertTo(this, clazz);
        }

        public void _setDynamicField(String name, DataValue value) {
            // Any of the eleven declared names, for example "secret_field", is refused as a
            // dynamic field.
            if (_getType().getFieldNames().contains(name)) {
                throw new BindingsException("The structure contains static field with name " + name);
            } else {
                __dynamicStructureFields.setField(name, value);
            }
        }

        public DataValue _getDynamicField(String name) {
            // An absent name throws BindingsException rather than returning null.
            if (__dynamicStructureFields.getFieldNames().contains(name)) {
                return __dynamicStructureFields.getField(name);
            } else {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + name);
            }
        }

        @Override
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * Contains dynamic fields of this structure
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Gets type of this structure
         */
        public static StructType _getClassType() {
            return EchoDefinitions.testStructureComplex;
        }

        /**
         * Gets canonical name of this structure
         */
        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        /**
         * Gets canonical type name of this structure
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Creates a new instances of this structure from the provided
         * {@link StructValue}
         */
        public static TestStructureComplex _newInstance(StructValue structValue) {
            // The typed fields keep their defaults (null, false, 0, 0.0). Only the backing value
            // comes from structValue.
            return new TestStructureComplex(structValue);
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(EchoDefinitions.testStructureComplex.getName());
        }

        /**
         * Builder class for {@link TestStructureComplex}
         */
        public final static class Builder {

            /**
             * @param booleanField a boolean value
             * @param stringField a String value
             * @param longField a long value
             * @param doubleField a double value
             * @param dateTimeField a Calendar value
             * @param uriField a URI value
             * @param secretField a char[] value
             * @param enumField a TestEnum value
             * @param listPrimitiveField a List of String value
             * @param structureField a TestStructureSimple value
             */
            public Builder(boolean booleanField, String stringField, long longField, double doubleField, Calendar dateTimeField, URI uriField, char[] secretField, TestEnum enumField, List<String> listPrimitiveField, TestStructureSimple structureField) {
                // Every field except optionalPrimitiveField is a constructor argument. Null
                // reference arguments are stored without any check.
                this.booleanField = booleanField;
                this.stringField = stringField;
                this.longField = longField;
                this.doubleField = doubleField;
                this.dateTimeField = dateTimeField;
                this.uriField = uriField;
                this.secretField = secretField;
                this.enumField = enumField;
                this.listPrimitiveField = listPrimitiveField;
                this.structureField = structureField;
            }

            /**
             * Sets the optionalPrimitiveField
             *
             * @param optionalPrimitiveField a String value
             */
            public Builder setOptionalPrimitiveField(String optionalPrimitiveField) {
                // Returns this builder so calls can be chained before build().
                this.optionalPrimitiveField = optionalPrimitiveField;
                return this;
            }

            public TestStructureComplex build() {
                // The builder's array, list and nested structure references are handed on
                // unchanged. Each built instance shares them with the builder.
                TestStructureComplex result = new TestStructureComplex();
                result.setBooleanField(this.booleanField);
                result.setStringField(this.stringField);
                result.setLongField(this.longField);
                result.setDoubleField(this.doubleField);
                result.setDateTimeField(this.dateTimeField);
                result.setUriField(this.uriField);
                result.setSecretField(this.secretField);
                result.setEnumField(this.enumField);
                result.setListPrimitiveField(this.listPrimitiveField);
                // This is null when the builder's setOptionalPrimitiveField was never called.
                result.setOptionalPrimitiveField(this.optionalPrimitiveField);
                result.setStructureField(this.structureField);
                return result;
            }

            private boolean booleanField;

            private String stringField;

            private long longField;

            private double doubleField;

            private Calendar dateTimeField;

            private URI uriField;

            private char[] secretField;

            private TestEnum enumField;

            private List<String> listPrimitiveField;

            private String optionalPrimitiveField;

            private TestStructureSimple structureField;

        }

    }

    /**
     * Nested structure
     *
     */
    public final static class NestedStructureWithId implements Serializable, StaticStructure {

        private final static long serialVersionUID = 1L;

        /**
         * This is the type's only declared field. Every other name goes to
         * __dynamicStructureFields.
         */
        private String foreign1;

        /**
         * Constructs a instance of NestedStructureWithId.
         */
        public NestedStructureWithId() {
            this(createEmptyStructValue());
        }

        /**
         * Constructs a instance of NestedStructureWithId to hold the dynamic
         * value.
         */
        protected NestedStructureWithId(StructValue __dynamicStructureFields) {
            // A null argument throws IllegalArgumentException, so the backing value is never null.
            Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        /**
         * @return a String value
         */
        public String getForeign1() {
            return foreign1;
        }

        /**
         * Sets a String value
         */
        public void setForeign1(String foreign1) {
            this.foreign1 = foreign1;
        }

        /**
         * Gets {@link StructType} associated with this structure
         */
        @Override
        public StructType _getType() {
            return EchoDefinitions.nestedStructureWithId;
        }

        /**
         * Gets {@link StructValue} associated with this structure
         */
        @Override
        public StructValue _getDataValue() {
            // The copy leaves the backing value unchanged, and foreign1 is written over any
            // same-named entry in it.
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * Prepares {@link StructValue} associated with this structure for later
         * serialization
         */
        protected void _updateDataValue(StructValue structValue) {
            structValue.setField("foreign1", BindingsUtil.toDataValue(foreign1, _getType().getField("foreign1")));
        }

        /**
         * Validates this structure instance.
         */
        @Override
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        /**
         * Checks equality of this structure instance with the specified object
         * {@code o}.
         */
        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }

        /**
         * Computes hash code for this structure.
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Returns a string representation of this structure.
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * Checks whether type name of this structure matches canonical type
         * name of specified {@code clazz}.
         */
        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        @Override
        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return (T) BindingsUtil.<T>convertTo(this, clazz);
        }

        public void _setDynamicField(String name, DataValue value) {
            // Only "foreign1" is refused. Any other name is accepted as dynamic.
            if (_getType().getFieldNames().contains(name)) {
                throw new BindingsException("The structure contains static field with name " + name);
            } else {
                __dynamicStructureFields.setField(name, value);
            }
        }

        public DataValue _getDynamicField(String name) {
            if (__dynamicStructureFields.getFieldNames().contains(name)) {
                return __dynamicStructureFields.getField(name);
            } else {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + name);
            }
        }

        @Override
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * Contains dynamic fields of this structure
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Gets type of this structure
         */
        public static StructType _getClassType() {
            return EchoDefinitions.nestedStructureWithId;
        }

        /**
         * Gets canonical name of this structure
         */
        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        /**
         * Gets canonical type name of this structure
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Creates a new instances of this structure from the provided
         * {@link StructValue}
         */
        public static NestedStructureWithId _newInstance(StructValue structValue) {
            // foreign1 is not read from structValue and stays null until set.
            return new NestedStructureWithId(structValue);
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(EchoDefinitions.nestedStructureWithId.getName());
        }

        /**
         * Builder class for {@link NestedStructureWithId}
         */
        public final static class Builder {

            /**
             * @param foreign1 a String value
             */
            public Builder(String foreign1) {
                this.foreign1 = foreign1;
            }

            public NestedStructureWithId build() {
                NestedStructureWithId result = new NestedStructureWithId();
                result.setForeign1(this.foreign1);
                return result;
            }

            private String foreign1;

        }

    }

    /**
     * Structure with a primary identifier, foreign identifiers and a nested
     * structure.
     *
     */
    public final static class TestStructureWithId implements Serializable, StaticStructure {

        private final static long serialVersionUID = 1L;

        private String primary;

        private String foreign1;

        private String foreign2;

        private String stringField;

        /**
         * The nested structure is held by reference. Changes made to it after setNested appear in
         * this instance's data value.
         */
        private NestedStructureWithId nested;

        /**
         * Constructs a instance of TestStructureWithId.
         */
        public TestStructureWithId() {
            this(createEmptyStructValue());
        }

        /**
         * Constructs a instance of TestStructureWithId to hold the dynamic
         * value.
         */
        protected TestStructureWithId(StructValue __dynamicStructureFields) {
            // A null argument throws IllegalArgumentException, so the backing value is never null.
            Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        /**
         * @return a String value
         */
        public String getPrimary() {
            return primary;
        }

        /**
         * Sets a String value
         */
        public void setPrimary(String primary) {
            this.primary = primary;
        }

        /**
         * @return a String value
         */
        public String getForeign1() {
            return foreign1;
        }

        /**
         * Sets a String value
         */
        public void setForeign1(String foreign1) {
            this.foreign1 = foreign1;
        }

        /**
         * @return a String value
         */
        public String getForeign2() {
            return foreign2;
        }

        /**
         * Sets a String value
         */
        public void setForeign2(String foreign2) {
            this.foreign2 = foreign2;
        }

        /**
         * @return a String value
         */
        public String getStringField() {
            return stringField;
        }

        /**
         * Sets a String value
         */
        public void setStringField(String stringField) {
            this.stringField = stringField;
        }

        /**
         * @return a NestedStructureWithId value
         */
        public NestedStructureWithId getNested() {
            return nested;
        }

        /**
         * Sets a NestedStructureWithId value
         */
        public void setNested(NestedStructureWithId nested) {
            this.nested = nested;
        }

        /**
         * Gets {@link StructType} associated with this structure
         */
        @Override
        public StructType _getType() {
            return EchoDefinitions.testStructureWithId;
        }

        /**
         * Gets {@link StructValue} associated with this structure
         */
        @Override
        public StructValue _getDataValue() {
            // The copy leaves the backing value unchanged. The five declared fields are then
            // written over it.
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * Prepares {@link StructValue} associated with this structure for later
         * serialization
         */
        protected void _updateDataValue(StructValue structValue) {
            structValue.setField("primary", BindingsUtil.toDataValue(primary, _getType().getField("primary")));
            structValue.setField("foreign1", BindingsUtil.toDataValue(foreign1, _getType().getField("foreign1")));
            structValue.setField("foreign2", BindingsUtil.toDataValue(foreign2, _getType().getField("foreign2")));
            structValue.setField("string_field", BindingsUtil.toDataValue(stringField, _getType().getField("string_field")));
            // The nested structure is converted with the field type taken from this type's
            // definition.
            structValue.setField("nested", BindingsUtil.toDataValue(nested, _getType().getField("nested")));
        }

        /**
         * Validates this structure instance.
         */
        @Override
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        /**
         * Checks equality of this structure instance with the specified object
         * {@code o}.
         */
        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }

        /**
         * Computes hash code for this structure.
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Returns a string representation of this structure.
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * Checks whether type name of this structure matches canonical type
         * name of specified {@code clazz}.
         */
        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        @Override
        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return (T) BindingsUtil.<T>convertTo(this, clazz);
        }

        public void _setDynamicField(String name, DataValue value) {
            // The five declared names, including "nested", are refused as dynamic fields.
            if (_getType().getFieldNames().contains(name)) {
                throw new BindingsException("The structure contains static field with name " + name);
            } else {
                __dynamicStructureFields.setField(name, value);
            }
        }

        public DataValue _getDynamicField(String name) {
            if (__dynamicStructureFields.getFieldNames().contains(name)) {
                return __dynamicStructureFields.getField(name);
            } else {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + name);
            }
        }

        @Override
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * Contains dynamic fields of this structure
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Gets type of this structure
         */
        public static StructType _getClassType() {
            return EchoDefinitions.testStructureWithId;
        }

        /**
         * Gets canonical name of this structure
         */
        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        /**
         * Gets canonical type name of this structure
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Creates a new instances of this structure from the provided
         * {@link StructValue}
         */
        public static TestStructureWithId _newInstance(StructValue structValue) {
            // The typed fields are not read from structValue and stay null until set.
            return new TestStructureWithId(structValue);
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(EchoDefinitions.testStructureWithId.getName());
        }

        /**
         * Builder class for {@link TestStructureWithId}
         */
        public final static class Builder {

            /**
             * @param primary a String value
             * @param foreign1 a String value
             * @param foreign2 a String value
             * @param stringField a String value
             * @param nested a NestedStructureWithId value
             */
            public Builder(String primary, String foreign1, String foreign2, String stringField, NestedStructureWithId nested) {
                // All five fields are required constructor arguments, but null is not rejected
                // here.
                this.primary = primary;
                this.foreign1 = foreign1;
                this.foreign2 = foreign2;
                this.stringField = stringField;
                this.nested = nested;
            }

            public TestStructureWithId build() {
                TestStructureWithId result = new TestStructureWithId();
                result.setPrimary(this.primary);
                result.setForeign1(this.foreign1);
                result.setForeign2(this.foreign2);
                result.setStringField(this.stringField);
                result.setNested(this.nested);
                return result;
            }

            private String primary;

            private String foreign1;

            private String foreign2;

            private String stringField;

            private NestedStructureWithId nested;

        }

    }

    /**
     * This structure is used for testing purpose
     *
     */
    public final static class TestStructureWithConstants implements Serializable, StaticStructure {

        private final static long serialVersionUID = 1L;

        /**
         * These are Java constants only. The type declares no fields, so these values are never
         * written into any StructValue.
         */
        public static final String STRUCT_CONSTANT_STRING = "val";
        public static final long STRUCT_CONSTANT_LONG = 100;

        /**
         * Constructs a instance of TestStructureWithConstants.
         */
        public TestStructureWithConstants() {
            this(createEmptyStructValue());
        }

        /**
         * Constructs a instance of TestStructureWithConstants to hold the
         * dynamic value.
         */
        protected TestStructureWithConstants(StructValue __dynamicStructureFields) {
            // A null argument throws IllegalArgumentException, so the backing value is never null.
            Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        /**
         * Gets {@link StructType} associated with this structure
         */
        @Override
        public StructType _getType() {
            return EchoDefinitions.testStructureWithConstants;
        }

        /**
         * Gets {@link StructValue} associated with this structure
         */
        @Override
        public StructValue _getDataValue() {
            // With no declared fields, _updateDataValue adds nothing. The result equals a copy of
            // the dynamic fields.
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * Prepares {@link StructValue} associated with this structure for later
         * serialization
         */
        protected void _updateDataValue(StructValue structValue) {
        }

        /**
         * Validates this structure instance.
         */
        @Override
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        /**
         * Checks equality of this structure instance with the specified object
         * {@code o}.
         */
        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }

        /**
         * Computes hash code for this structure.
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Returns a string representation of this structure.
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * Checks whether type name of this structure matches canonical type
         * name of specified {@code clazz}.
         */
        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        @Override
        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return (T) BindingsUtil.<T>convertTo(this, clazz);
        }

        public void _setDynamicField(String name, DataValue value) {
            // The type declares no fields, so this check rejects no name.
            if (_getType().getFieldNames().contains(name)) {
                throw new BindingsException("The structure contains static field with name " + name);
            } else {
                __dynamicStructureFields.setField(name, value);
            }
        }

        public DataValue _getDynamicField(String name) {
            if (__dynamicStructureFields.getFieldNames().contains(name)) {
                return __dynamicStructureFields.getField(name);
            } else {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + name);
            }
        }

        @Override
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * Contains dynamic fields of this structure
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Gets type of this structure
         */
        public static StructType _getClassType() {
            return EchoDefinitions.testStructureWithConstants;
        }

        /**
         * Gets canonical name of this structure
         */
        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        /**
         * Gets canonical type name of this structure
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Creates a new instances of this structure from the provided
         * {@link StructValue}
         */
        public static TestStructureWithConstants _newInstance(StructValue structValue) {
            return new TestStructureWithConstants(structValue);
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(EchoDefinitions.testStructureWithConstants.getName());
        }

        /**
         * Builder class for {@link TestStructureWithConstants}
         */
        public final static class Builder {

            public Builder() {
            }

            public TestStructureWithConstants build() {
                // The builder takes no arguments because the type declares no fields.
                TestStructureWithConstants result = new TestStructureWithConstants();
                return result;
            }

        }

    }

    /**
     * This structure is used for testing purpose
     *
     */
    public final static class TestStructureWithOptionalId implements Serializable, StaticStructure {

        private final static long serialVersionUID = 1L;

        /**
         * Both fields are optional, so either may be null at any time.
         */
        private String primary;

        private String foreign;

        /**
         * Constructs a instance of TestStructureWithOptionalId.
         */
        public TestStructureWithOptionalId() {
            this(createEmptyStructValue());
        }

        /**
         * Constructs a instance of TestStructureWithOptionalId to hold the
         * dynamic value.
         */
        protected TestStructureWithOptionalId(StructValue __dynamicStructureFields) {
            // A null argument throws IllegalArgumentException, so the backing value is never null.
            Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        /**
         * @return a String value
         */
        public String getPrimary() {
            return primary;
        }

        /**
         * Sets a String value
         */
        public void setPrimary(String primary) {
            this.primary = primary;
        }

        /**
         * @return a String value
         */
        public String getForeign() {
            return foreign;
        }

        /**
         * Sets a String value
         */
        public void setForeign(String foreign) {
            this.foreign = foreign;
        }

        /**
         * Gets {@link StructType} associated with this structure
         */
        @Override
        public StructType _getType() {
            return EchoDefinitions.testStructureWithOptionalId;
        }

        /**
         * Gets {@link StructValue} associated with this structure
         */
        @Override
        public StructValue _getDataValue() {
            // The copy leaves the backing value unchanged, and "primary" and "foreign" are written
            // over it, null or not.
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * Prepares {@link StructValue} associated with this structure for later
         * serialization
         */
        protected void _updateDataValue(StructValue structValue) {
            structValue.setField("primary", BindingsUtil.toDataValue(primary, _getType().getField("primary")));
            structValue.setField("foreign", BindingsUtil.toDataValue(foreign, _getType().getField("foreign")));
        }

        /**
         * Validates this structure instance.
         */
        @Override
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        /**
         * Checks equality of this structure instance with the specified object
         * {@code o}.
         */
        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }

        /**
         * Computes hash code for this structure.
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Returns a string representation of this structure.
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * Checks whether type name of this structure matches canonical type
         * name of specified {@code clazz}.
         */
        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        @Override
        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return (T) BindingsUtil.<T>convertTo(this, clazz);
        }

        public void _setDynamicField(String name, DataValue value) {
            if (_getType().getFieldNames().contains(name)) {
                throw new BindingsException("The structure contains static field with name " + name);
            } else {
                __dynamicStructureFields.setField(name, value);
            }
        }

        public DataValue _getDynamicField(String name) {
            if (__dynamicStructureFields.getFieldNames().contains(name)) {
                return __dynamicStructureFields.getField(name);
            } else {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + name);
            }
        }

        @Override
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * Contains dynamic fields of this structure
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Gets type of this structure
         */
        public static StructType _getClassType() {
            return EchoDefinitions.testStructureWithOptionalId;
        }

        /**
         * Gets canonical name of this structure
         */
        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        /**
         * Gets canonical type name of this structure
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Creates a new instances of this structure from the provided
         * {@link StructValue}
         */
        public static TestStructureWithOptionalId _newInstance(StructValue structValue) {
            // primary and foreign are not read from structValue and stay null until set.
            return new TestStructureWithOptionalId(structValue);
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(EchoDefinitions.testStructureWithOptionalId.getName());
        }

        /**
         * Builder class for {@link TestStructureWithOptionalId}
         */
        public final static class Builder {

            /**
             * Every field is optional, so the builder needs no arguments. Both fields stay null
             * unless their setters are called.
             */
            public Builder() {
            }

            /**
             * Sets the primary
             *
             * @param primary a String value
             */
            public Builder setPrimary(String primary) {
                this.primary = primary;
                return this;
            }

            /**
             * Sets the foreign
             *
             * @param foreign a String value
             */
            public Builder setForeign(String foreign) {
                this.foreign = foreign;
                return this;
            }

            public TestStructureWithOptionalId build() {
                TestStructureWithOptionalId result = new TestStructureWithOptionalId();
                result.setPrimary(this.primary);
                result.setForeign(this.foreign);
                return result;
            }

            private String primary;

            private String foreign;

        }

    }

    /**
     * This structure is used for testing purpose
     *
     */
    public final static class TestStructureWithOptionalLists implements Serializable, StaticStructure {

        private final static long serialVersionUID = 1L;

        /**
         * listOfOptionals is required in the Builder, while optionalList is optional. Both lists
         * are held by reference.
         */
        private List<String> listOfOptionals;

        private List<String> optionalList;

        /**
         * Constructs a instance of TestStructureWithOptionalLists.
         */
        public TestStructureWithOptionalLists() {
            this(createEmptyStructValue());
        }

        /**
         * Constructs a instance of TestStructureWithOptionalLists to hold the
         * dynamic value.
         */
        protected TestStructureWithOptionalLists(StructValue __dynamicStructureFields) {
            // A null argument throws IllegalArgumentException, so the backing value is never null.
            Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        /**
         * @return a List of String value
         */
        public List<String> getListOfOptionals() {
            return listOfOptionals;
        }

        /**
         * Sets a List of String value
         */
        public void setListOfOptionals(List<String> listOfOptionals) {
            this.listOfOptionals = listOfOptionals;
        }

        /**
         * @return a List of String value
         */
        public List<String> getOptionalList() {
            return optionalList;
        }

        /**
         * Sets a List of String value
         */
        public void setOptionalList(List<String> optionalList) {
            this.optionalList = optionalList;
        }

        /**
         * Gets {@link StructType} associated with this structure
         */
        @Override
        public StructType _getType() {
            return EchoDefinitions.testStructureWithOptionalLists;
        }

        /**
         * Gets {@link StructValue} associated with this structure
         */
        @Override
        public StructValue _getDataValue() {
            // The copy leaves the backing value unchanged. Both list fields are then written,
            // including when null.
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * Prepares {@link StructValue} associated with this structure for later
         * serialization
         */
        protected void _updateDataValue(StructValue structValue) {
            structValue.setField("list_of_optionals", BindingsUtil.toDataValue(listOfOptionals, _getType().getField("list_of_optionals")));
            structValue.setField("optional_list", BindingsUtil.toDataValue(optionalList, _getType().getField("optional_list")));
        }

        /**
         * Validates this structure instance.
         */
        @Override
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        /**
         * Checks equality of this structure instance with the specified object
         * {@code o}.
         */
        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }

        /**
         * Computes hash code for this structure.
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Returns a string representation of this structure.
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * Checks whether type name of this structure matches canonical type
         * name of specified {@code clazz}.
         */
        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        @Override
        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return (T) BindingsUtil.<T>convertTo(this, clazz);
        }

        public void _setDynamicField(String name, DataValue value) {
            if (_getType().getFieldNames().contains(name)) {
                throw new BindingsException("The structure contains static field with name " + name);
            } else {
                __dynamicStructureFields.setField(name, value);
            }
        }

        public DataValue _getDynamicField(String name) {
            if (__dynamicStructureFields.getFieldNames().contains(name)) {
                return __dynamicStructureFields.getField(name);
            } else {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + name);
            }
        }

        @Override
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * Contains dynamic fields of this structure
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Gets type of this structure
         */
        public static StructType _getClassType() {
            return EchoDefinitions.testStructureWithOptionalLists;
        }

        /**
         * Gets canonical name of this structure
         */
        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        /**
         * Gets canonical type name of this structure
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Creates a new instances of this structure from the provided
         * {@link StructValue}
         */
        public static TestStructureWithOptionalLists _newInstance(StructValue structValue) {
            // The lists are not read from structValue, and the getters return null until set.
            return new TestStructureWithOptionalLists(structValue);
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(EchoDefinitions.testStructureWithOptionalLists.getName());
        }

        /**
         * Builder class for {@link TestStructureWithOptionalLists}
         */
        public final static class Builder {

            /**
             * @param listOfOptionals a List of String value
             */
            public Builder(List<String> listOfOptionals) {
                // Only listOfOptionals is a constructor argument. optionalList stays null unless
                // setOptionalList is called.
                this.listOfOptionals = listOfOptionals;
            }

            /**
             * Sets the optionalList
             *
             * @param optionalList a List of String value
             */
            public Builder setOptionalList(List<String> optionalList) {
                this.optionalList = optionalList;
                return this;
            }

            public TestStructureWithOptionalLists build() {
                TestStructureWithOptionalLists result = new TestStructureWithOptionalLists();
                result.setListOfOptionals(this.listOfOptionals);
                result.setOptionalList(this.optionalList);
                return result;
            }

            private List<String> listOfOptionals;

            private List<String> optionalList;

        }

    }

    /**
     * This structure is used for testing purpose
     *
     */
    public final static class EmptyStruct implements Serializable, StaticStructure {

        private final static long serialVersionUID = 1L;

        /**
         * Constructs a instance of EmptyStruct.
         */
        public EmptyStruct() {
            this(createEmptyStructValue());
        }

        /**
         * Constructs a instance of EmptyStruct to hold the dynamic value.
         */
        protected EmptyStruct(StructValue __dynamicStructureFields) {
            // A null argument throws IllegalArgumentException, so the backing value is never null.
            Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        /**
         * Gets {@link StructType} associated with this structure
         */
        @Override
        public StructType _getType() {
            return EchoDefinitions.emptyStruct;
        }

        /**
         * Gets {@link StructValue} associated with this structure
         */
        @Override
        public StructValue _getDataValue() {
            // With no declared fields, the result is just a copy of whatever dynamic fields were
            // set.
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * Prepares {@link StructValue} associated with this structure for later
         * serialization
         */
        protected void _updateDataValue(StructValue structValue) {
        }

        /**
         * Validates this structure instance.
         */
        @Override
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        /**
         * Checks equality of this structure instance with the specified object
         * {@code o}.
         */
        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }

        /**
         * Computes hash code for this structure.
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Returns a string representation of this structure.
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * Checks whether type name of this structure matches canonical type
         * name of specified {@code clazz}.
         */
        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        @Override
        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return (T) BindingsUtil.<T>convertTo(this, clazz);
        }

        public void _setDynamicField(String name, DataValue value) {
            // The type declares no fields, so every name is accepted as dynamic.
            if (_getType().getFieldNames().contains(name)) {
                throw new BindingsException("The structure contains static field with name " + name);
            } else {
                __dynamicStructureFields.setField(name, value);
            }
        }

        public DataValue _getDynamicField(String name) {
            if (__dynamicStructureFields.getFieldNames().contains(name)) {
                return __dynamicStructureFields.getField(name);
            } else {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + name);
            }
        }

        @Override
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * Contains dynamic fields of this structure
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Gets type of this structure
         */
        public static StructType _getClassType() {
            return EchoDefinitions.emptyStruct;
        }

        /**
         * Gets canonical name of this structure
         */
        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        /**
         * Gets canonical type name of this structure
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Creates a new instances of this structure from the provided
         * {@link StructValue}
         */
        public static EmptyStruct _newInstance(StructValue structValue) {
            return new EmptyStruct(structValue);
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(EchoDefinitions.emptyStruct.getName());
        }

        /**
         * Builder class for {@link EmptyStruct}
         */
        public final static class Builder {

            public Builder() {
            }

            public EmptyStruct build() {
                // The builder takes no arguments because there is nothing to set.
                EmptyStruct result = new EmptyStruct();
                return result;
            }

        }

    }

}
