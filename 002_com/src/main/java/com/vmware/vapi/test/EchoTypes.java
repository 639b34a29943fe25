package com.vmware.vapi.test;

import java.io.Serializable;
import java.util.Map;

/**
 * <p>
 * Constants, enumerations and structures of the echo test interface.
 * </p>
 */
public interface EchoTypes {

    /**
     * The scalar constants here are compile-time constants, so their values are copied into
     * calling code when it is compiled. Changing one requires recompiling those callers.
     */
    public static final String CONSTANT_STRING = "val";
    /**
     * The L suffix is required: 1000000000000 is 10^12, far above the int maximum of 2147483647.
     */
    public static final long CONSTANT_LONG = 1000000000000L;
    public static final boolean CONSTANT_BOOLEAN = true;
    public static final double CONSTANT_DOUBLE = 1.5;
    /**
     * Equals 0.0000000015.
     */
    public static final double CONSTANT_DOUBLE2 = 1.5e-9;
    /**
     * final fixes only the reference. The elements stay writable and are shared by everyone who
     * reads the field. Unlike the scalar constants, array constants are not copied into callers at
     * compile time.
     */
    public static final String[] CONSTANT_STRINGS = new String[] {"a", "b"};
    public static final long[] CONSTANT_LONGS = new long[] {100, 200};
    public static final double[] CONSTANT_DOUBLES = new double[] {1.5, 2.5};
    public static final boolean[] CONSTANT_BOOLEANS = new boolean[] {true, false};
    public static final String[] CONSTANT_STRINGS_DIFF_PKG =
            new String[] {"com.vmware.CDROM", "com.vmware.floppy"};

    /**
     * Fake enum.
     */
    public static final class TestEnum extends com.vmware.vapi.bindings.ApiEnumeration<TestEnum> {

        /**
         * Changing this value makes instances serialized with the current value unreadable.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Existing enumeration values.
         */
        public enum Values {
            /**
             * These names must match the names passed to the TestEnum constants below, because
             * getEnumValue maps an instance back to this enum by its name.
             */
            ONE,
            TWO,
            THREE,
            /**
             * Unknown value.
             */
            _UNKNOWN
        }

        public static final TestEnum ONE = new TestEnum(Values.ONE.name());
        public static final TestEnum TWO = new TestEnum(Values.TWO.name());
        public static final TestEnum THREE = new TestEnum(Values.THREE.name());

        /**
         * This array must stay declared after ONE, TWO and THREE. Static fields are initialized in
         * textual order, so moving it above them would fill it with nulls, and the name map built
         * from it next would be wrong too.
         */
        private static final TestEnum[] $VALUES = {ONE, TWO, THREE};

        /**
         * Built once from $VALUES during class initialization. A constant added later must also be
         * listed in $VALUES, or valueOf will not return it.
         */
        private static final Map<String, TestEnum> $NAME_TO_VALUE_MAP =
                com.vmware.vapi.bindings.ApiEnumeration.buildNameMap(TestEnum.$VALUES);

        private TestEnum() {
            // Names the instance after Values._UNKNOWN, so getEnumValue and isUnknown both treat
            // it as unknown.
            super(Values._UNKNOWN.name());
        }

        /**
         * Constructor
         *
         * @param name enum value
         */
        private TestEnum(String name) {
            // Takes any name as given; only valueOf and the constants below decide whether it
            // matches a predefined value.
            super(name);
        }

        /**
         * Returns the list of constant enumeration values.
         *
         * @return Constant enumeration values.
         */
        public static TestEnum[] values() {
            // Returns a fresh array each time, so callers cannot reorder or replace entries in the
            // shared $VALUES. The elements are still the shared constants.
            return $VALUES.clone();
        }

        /**
         * Returns the enum instance corresponding to the toplevel enum value.
         *
         * @param name A String object whose value is the name of the enum to be returned.
         * @return Enum
         */
        public static TestEnum valueOf(String name) {
            // A null name is rejected with NullPointerException before the map lookup, so no
            // instance is ever built from null here.
            if (name == null) {
                throw new NullPointerException();
            }
            // A predefined name returns the shared constant, so == works for ONE, TWO and THREE.
            // Unrecognized names get a fresh object on every call, so two unknown values with the
            // same name are never the same instance.
            TestEnum predefinedEnumConstant = $NAME_TO_VALUE_MAP.get(name);
            if (predefinedEnumConstant != null) {
                return predefinedEnumConstant;
            } else {
                // Unknown names get a new, non-shared instance.
                return new TestEnum(name);
            }
        }

        /**
         * Check whether enum value is undefined.
         *
         * @return true, if instance represents a unknown value.
         */
        public boolean isUnknown() {
            // True for every name other than ONE, TWO and THREE. That includes instances valueOf
            // made from an unrecognized name, not only the no-argument constructor.
            return getEnumValue() == Values._UNKNOWN;
        }

        /**
         * Returns the enum value or unknown if not defined.
         *
         * @return Defined enum
         */
        public Values getEnumValue() {
            try {
                // Enum.valueOf matches names exactly and is case-sensitive, so "one" or " ONE"
                // throws and falls into the catch, which reports _UNKNOWN. The name "_UNKNOWN"
                // itself matches directly and also yields _UNKNOWN.
                return Values.valueOf(this.name());
            } catch (IllegalArgumentException e) {
                return Values._UNKNOWN;
            }
        }

        /**
         * Resolves a deserialized instance to the predefined constant with the same name.
         *
         * @return Enum
         */
        private Object readResolve() {
            // Java serialization calls this after reading an instance and substitutes the result.
            // A deserialized ONE therefore becomes the same object as TestEnum.ONE. Unknown names
            // still come back as new instances.
            return valueOf(this.name());
        }

    }

    /**
     * TestStructureSimple defined using a builder to construct the instance.
     */
    public static final class TestStructureSimple implements Serializable, com.vmware.vapi.bindings.StaticStructure {

        /**
         * Declared members hold the typed fields, while __dynamicStructureFields holds the backing
         * StructValue for anything else. _getDataValue merges the two. Changing serialVersionUID
         * makes previously serialized instances unreadable.
         */
        private static final long serialVersionUID = 1L;
        private String stringField;

        /**
         * The __dynamicStructureFields will be used for deserializing the structure with unknown fields
         */
        protected final com.vmware.vapi.data.StructValue __dynamicStructureFields;

        /**
         * Creates an instance backed by an empty structure value.
         */
        public TestStructureSimple() {
            // The backing value is named after EchoDefinitions.testStructureSimple, so
            // _getCanonicalName equals _getCanonicalTypeName for instances built this way.
            this(createEmptyStructValue());
        }

        /**
         * The "_newInstance()" factory method should be used to construct an object instance.
         * This constructor is marked as protected to prevent callers from calling this
         * constructor from outside the intended factory method.
         *
         * @param __dynamicStructureFields Structure value
         */
        protected TestStructureSimple(
                com.vmware.vapi.data.StructValue __dynamicStructureFields) {
            // commons-lang Validate.notNull throws IllegalArgumentException on null. Every
            // instance therefore has a backing value, and no method below checks it for null.
            org.apache.commons.lang.Validate.notNull(__dynamicStructureFields);

            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        /**
         * field_doc
         *
         * @return the stringField
         */
        public String getStringField() {
            return this.stringField;
        }

        /**
         * Setter for stringField.
         *
         * @param stringField the stringField to set
         */
        public void setStringField(String stringField) {
            this.stringField = stringField;
        }

        public com.vmware.vapi.bindings.type.StructType _getType() {
            return EchoDefinitions.testStructureSimple;
        }

        public com.vmware.vapi.data.StructValue _getDataValue() {
            // Typed fields are written into the value returned by copy(), not into
            // __dynamicStructureFields through this call. Because the update runs after the copy,
            // a typed field replaces any same-named entry taken from the backing value.
            com.vmware.vapi.data.StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * "string_field" is the wire name and must match the field declared in
         * EchoDefinitions.testStructureSimple, since getField looks it up by that exact string.
         * setField is called whatever the Java value is, null included.
         */
        protected void _updateDataValue(com.vmware.vapi.data.StructValue structValue) {
            // Copying fields from type specific members to the structure value

            // field stringField
            structValue.setField("string_field",
                    com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(stringField, _getType().getField("string_field")));
        }

        public void _validate() {
            // Validates the merged value, so dynamic entries and current typed fields are checked
            // together, not the backing value alone.
            _getType().validate(_getDataValue());
        }

        /**
         * equals and hashCode both delegate to BindingsUtil. Change them together to keep the
         * equals/hashCode contract.
         */
        @Override
        public boolean equals(Object obj) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.areEqual(this, obj);
        }

        @Override
        public int hashCode() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.computeHashCode(this);
        }

        @Override
        public String toString() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        public boolean _hasTypeNameOf(
                Class<? extends com.vmware.vapi.bindings.Structure> clazz) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(
                Class<T> clazz) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertTo(this, clazz);
        }

        public void _setDynamicField(String fieldName, com.vmware.vapi.data.DataValue fieldValue) {
            // Names of declared fields are refused with BindingsException. _getDataValue writes
            // typed fields after copying, so a dynamic entry under such a name would be
            // overwritten anyway.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException("The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        public com.vmware.vapi.data.DataValue _getDynamicField(String fieldName) {
            // A missing name throws BindingsException instead of returning null. Only the backing
            // value is checked, so an entry that arrived through _newInstance under a declared
            // field's name can still be read here.
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        public java.util.Set<String> _getDynamicFieldNames() {
            // Can include declared field names if the StructValue given to _newInstance carried
            // them. _setDynamicField alone never adds one.
            return __dynamicStructureFields.getFieldNames();
        }

        public static com.vmware.vapi.bindings.type.StructType _getClassType() {
            return EchoDefinitions.testStructureSimple;
        }

        public String _getCanonicalName() {
            // Reads the name of the backing value. For _newInstance, that is whatever the caller's
            // StructValue carries, and it may differ from _getCanonicalTypeName.
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static TestStructureSimple _newInstance(com.vmware.vapi.data.StructValue structValue) {
            // Wraps structValue as given: no typed field is read from it. Getters return null
            // until set, and every entry in it counts as a dynamic field.
            return new TestStructureSimple(structValue);
        }

        /**
         * Create an empty StructValue named after this structure type
         * @return empty StructValue object
         */
        private static com.vmware.vapi.data.StructValue createEmptyStructValue() {

            com.vmware.vapi.data.StructValue structValue = null;

            // Needs EchoDefinitions.testStructureSimple to be initialized by the time the first
            // instance is created.
            structValue = new com.vmware.vapi.data.StructValue(EchoDefinitions.testStructureSimple.getName());

            return structValue;
        }

        /**
         * Builder class for TestStructureSimple
         */
        public static final class Builder {

            private String stringField;

            /**
             * Builder class for TestStructureSimple
             *
             * @param stringField field_doc
             */
            public Builder(String stringField) {
                // Stores only the reference; build() passes it to each new instance.
                this.stringField = stringField;
            }

            /**
             * Builds the structure instance from the builder values
             *
             * @return TestStructureSimple object
             */
            public TestStructureSimple build() {
                // Each call creates a new instance, so one builder can produce several structures
                // that start with the same values.
                TestStructureSimple instance = new TestStructureSimple();
                instance.setStringField(stringField);
                return instance;
            }
        }
    }

    /**
     * TestMultipleNestedStructures defined using a builder to construct the instance.
     */
    public static final class TestMultipleNestedStructures implements Serializable, com.vmware.vapi.bindings.StaticStructure {

        /**
         * Same layout as TestStructureSimple, with two nested TestStructureSimple members
         * converted alongside the string each time the data value is built.
         */
        private static final long serialVersionUID = 1L;
        private TestStructureSimple structureField1;
        private String stringField;
        private TestStructureSimple structureField2;

        /**
         * The __dynamicStructureFields will be used for deserializing the structure with unknown fields
         */
        protected final com.vmware.vapi.data.StructValue __dynamicStructureFields;

        /**
         * Creates an instance backed by an empty structure value.
         */
        public TestMultipleNestedStructures() {
            // Backing value named after EchoDefinitions.testMultipleNestedStructures, so the
            // instance and type canonical names agree.
            this(createEmptyStructValue());
        }

        /**
         * The "_newInstance()" factory method should be used to construct an object instance.
         * This constructor is marked as protected to prevent callers from calling this
         * constructor from outside the intended factory method.
         *
         * @param __dynamicStructureFields Structure value
         */
        protected TestMultipleNestedStructures(
                com.vmware.vapi.data.StructValue __dynamicStructureFields) {
            // Null is refused with IllegalArgumentException, as in every structure in this file.
            org.apache.commons.lang.Validate.notNull(__dynamicStructureFields);

            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        /**
         * field_doc
         *
         * @return the structureField1
         */
        public TestStructureSimple getStructureField1() {
            return this.structureField1;
        }

        /**
         * Setter for structureField1.
         *
         * @param structureField1 the structureField1 to set
         */
        public void setStructureField1(TestStructureSimple structureField1) {
            // Keeps the caller's object rather than a copy. Changes made to it later show up in
            // the next _getDataValue.
            this.structureField1 = structureField1;
        }

        /**
         * field_doc
         *
         * @return the stringField
         */
        public String getStringField() {
            return this.stringField;
        }

        /**
         * Setter for stringField.
         *
         * @param stringField the stringField to set
         */
        public void setStringField(String stringField) {
            this.stringField = stringField;
        }

        /**
         * field_doc
         *
         * @return the structureField2
         */
        public TestStructureSimple getStructureField2() {
            return this.structureField2;
        }

        /**
         * Setter for structureField2.
         *
         * @param structureField2 the structureField2 to set
         */
        public void setStructureField2(TestStructureSimple structureField2) {
            this.structureField2 = structureField2;
        }

        public com.vmware.vapi.bindings.type.StructType _getType() {
            return EchoDefinitions.testMultipleNestedStructures;
        }

        public com.vmware.vapi.data.StructValue _getDataValue() {
            // Nested structures are converted at call time, so the result reflects their state at
            // that moment, not at the time they were set.
            com.vmware.vapi.data.StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * The wire names "structure_field1", "string_field" and "structure_field2" must match the
         * fields declared in EchoDefinitions.testMultipleNestedStructures.
         */
        protected void _updateDataValue(com.vmware.vapi.data.StructValue structValue) {
            // Copying fields from type specific members to the structure value

            // field structureField1
            structValue.setField("structure_field1",
                    com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(structureField1, _getType().getField("structure_field1")));

            // field stringField
            structValue.setField("string_field",
                    com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(stringField, _getType().getField("string_field")));

            // field structureField2
            structValue.setField("structure_field2",
                    com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(structureField2, _getType().getField("structure_field2")));
        }

        public void _validate() {
            _getType().validate(_getDataValue());
        }

        @Override
        public boolean equals(Object obj) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.areEqual(this, obj);
        }

        @Override
        public int hashCode() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.computeHashCode(this);
        }

        @Override
        public String toString() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        public boolean _hasTypeNameOf(
                Class<? extends com.vmware.vapi.bindings.Structure> clazz) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(
                Class<T> clazz) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertTo(this, clazz);
        }

        public void _setDynamicField(String fieldName, com.vmware.vapi.data.DataValue fieldValue) {
            // Refuses the three declared wire names, so dynamic entries can never shadow a nested
            // structure or the string.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException("The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        public com.vmware.vapi.data.DataValue _getDynamicField(String fieldName) {
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        public java.util.Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        public static com.vmware.vapi.bindings.type.StructType _getClassType() {
            return EchoDefinitions.testMultipleNestedStructures;
        }

        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static TestMultipleNestedStructures _newInstance(com.vmware.vapi.data.StructValue structValue) {
            // Wraps the caller's value without reading fields from it. Both nested getters return
            // null until set.
            return new TestMultipleNestedStructures(structValue);
        }

        /**
         * Create an empty StructValue named after this structure type
         * @return empty StructValue object
         */
        private static com.vmware.vapi.data.StructValue createEmptyStructValue() {

            com.vmware.vapi.data.StructValue structValue = null;

            structValue = new com.vmware.vapi.data.StructValue(EchoDefinitions.testMultipleNestedStructures.getName());

            return structValue;
        }

        /**
         * Builder class for TestMultipleNestedStructures
         */
        public static final class Builder {

            private TestStructureSimple structureField1;
            private String stringField;
            private TestStructureSimple structureField2;

            /**
             * Builder class for TestMultipleNestedStructures
             *
             * @param structureField1 field_doc
             * @param stringField field_doc
             * @param structureField2 field_doc
             */
            public Builder(TestStructureSimple structureField1, String stringField, TestStructureSimple structureField2) {
                this.structureField1 = structureField1;
                this.stringField = stringField;
                this.structureField2 = structureField2;
            }

            /**
             * Builds the structure instance from the builder values
             *
             * @return TestMultipleNestedStructures object
             */
            public TestMultipleNestedStructures build() {
                TestMultipleNestedStructures instance = new TestMultipleNestedStructures();
                // The same nested objects held by the builder go to every instance it builds, so
                // changing one nested structure affects all of them.
                instance.setStructureField1(structureField1);
                instance.setStringField(stringField);
                instance.setStructureField2(structureField2);
                return instance;
            }
        }
    }

    /**
     * TestStructureComplex defined using a builder to construct the instance.
     */
    public static final class TestStructureComplex implements Serializable, com.vmware.vapi.bindings.StaticStructure {

        /**
         * Eleven typed fields. The primitives cannot be null and start at false, 0 and 0.0, so an
         * instance from _newInstance reports those values until set.
         */
        private static final long serialVersionUID = 1L;
        private boolean booleanField;
        private String stringField;
        private long longField;
        private double doubleField;
        private java.util.Calendar dateTimeField;
        private java.net.URI uriField;
        private char[] secretField;
        private TestEnum enumField;
        private java.util.List<String> listPrimitiveField;
        private String optionalPrimitiveField;
        private TestStructureSimple structureField;

        /**
         * The __dynamicStructureFields will be used for deserializing the structure with unknown fields
         */
        protected final com.vmware.vapi.data.StructValue __dynamicStructureFields;

        /**
         * Creates an instance backed by an empty structure value.
         */
        public TestStructureComplex() {
            // Backing value named after EchoDefinitions.testStructureComplex.
            this(createEmptyStructValue());
        }

        /**
         * The "_newInstance()" factory method should be used to construct an object instance.
         * This constructor is marked as protected to prevent callers from calling this
         * constructor from outside the intended factory method.
         *
         * @param __dynamicStructureFields Structure value
         */
        protected TestStructureComplex(
                com.vmware.vapi.data.StructValue __dynamicStructureFields) {
            // Null is refused with IllegalArgumentException.
            org.apache.commons.lang.Validate.notNull(__dynamicStructureFields);

            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        /**
         * field_doc
         *
         * @return the booleanField
         */
        public boolean getBooleanField() {
            // A primitive boolean, so an unset field reads as false and cannot be told apart from
            // an explicit false.
            return this.booleanField;
        }

        /**
         * Setter for booleanField.
         *
         * @param booleanField the booleanField to set
         */
        public void setBooleanField(boolean booleanField) {
            this.booleanField = booleanField;
        }

        /**
         * field_doc
         *
         * @return the stringField
         */
        public String getStringField() {
            return this.stringField;
        }

        /**
         * Setter for stringField.
         *
         * @param stringField the stringField to set
         */
        public void setStringField(String stringField) {
            this.stringField = stringField;
        }

        /**
         * field_doc
         *
         * @return the longField
         */
        public long getLongField() {
            // Reads 0 when never set; an explicit 0 looks the same.
            return this.longField;
        }

        /**
         * Setter for longField.
         *
         * @param longField the longField to set
         */
        public void setLongField(long longField) {
            this.longField = longField;
        }

        /**
         * field_doc
         *
         * @return the doubleField
         */
        public double getDoubleField() {
            return this.doubleField;
        }

        /**
         * Setter for doubleField.
         *
         * @param doubleField the doubleField to set
         */
        public void setDoubleField(double doubleField) {
            this.doubleField = doubleField;
        }

        /**
         * field_doc
         *
         * @return the dateTimeField
         */
        public java.util.Calendar getDateTimeField() {
            return this.dateTimeField;
        }

        /**
         * Setter for dateTimeField.
         *
         * @param dateTimeField the dateTimeField to set
         */
        public void setDateTimeField(java.util.Calendar dateTimeField) {
            // Calendar is mutable and kept by reference. Changes the caller makes afterwards show
            // up in the data value.
            this.dateTimeField = dateTimeField;
        }

        /**
         * field_doc
         *
         * @return the uriField
         */
        public java.net.URI getUriField() {
            return this.uriField;
        }

        /**
         * Setter for uriField.
         *
         * @param uriField the uriField to set
         */
        public void setUriField(java.net.URI uriField) {
            this.uriField = uriField;
        }

        /**
         * field_doc
         *
         * @return the secretField
         */
        public char[] getSecretField() {
            // Returns the stored array itself. Clearing the returned array also clears the value
            // this structure converts.
            return this.secretField;
        }

        /**
         * Setter for secretField.
         *
         * @param secretField the secretField to set
         */
        public void setSecretField(char[] secretField) {
            // Keeps the caller's array without copying, so the caller and the structure share the
            // same characters.
            this.secretField = secretField;
        }

        /**
         * field_doc
         *
         * @return the enumField
         */
        public TestEnum getEnumField() {
            return this.enumField;
        }

        /**
         * Setter for enumField.
         *
         * @param enumField the enumField to set
         */
        public void setEnumField(TestEnum enumField) {
            // Unknown TestEnum instances are accepted as well; isUnknown tells them apart from
            // ONE, TWO and THREE.
            this.enumField = enumField;
        }

        /**
         * field_doc
         *
         * @return the listPrimitiveField
         */
        public java.util.List<String> getListPrimitiveField() {
            return this.listPrimitiveField;
        }

        /**
         * Setter for listPrimitiveField.
         *
         * @param listPrimitiveField the listPrimitiveField to set
         */
        public void setListPrimitiveField(java.util.List<String> listPrimitiveField) {
            // Keeps the caller's list. Elements added or removed later change what the next
            // _getDataValue converts.
            this.listPrimitiveField = listPrimitiveField;
        }

        /**
         * field_doc
         *
         * @return the optionalPrimitiveField
         */
        public String getOptionalPrimitiveField() {
            return this.optionalPrimitiveField;
        }

        /**
         * Setter for optionalPrimitiveField.
         *
         * @param optionalPrimitiveField the optionalPrimitiveField to set
         */
        public void setOptionalPrimitiveField(String optionalPrimitiveField) {
            this.optionalPrimitiveField = optionalPrimitiveField;
        }

        /**
         * field_doc
         *
         * @return the structureField
         */
        public TestStructureSimple getStructureField() {
            return this.structureField;
        }

        /**
         * Setter for structureField.
         *
         * @param structureField the structureField to set
         */
        public void setStructureField(TestStructureSimple structureField) {
            this.structureField = structureField;
        }

        public com.vmware.vapi.bindings.type.StructType _getType() {
            return EchoDefinitions.testStructureComplex;
        }

        public com.vmware.vapi.data.StructValue _getDataValue() {
            com.vmware.vapi.data.StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * Every wire name here must match a field declared in
         * EchoDefinitions.testStructureComplex. Primitives are boxed when passed to toDataValue,
         * so they are always sent with a value.
         */
        protected void _updateDataValue(com.vmware.vapi.data.StructValue structValue) {
            // Copying fields from type specific members to the structure value

            // field booleanField
            structValue.setField("boolean_field",
                    com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(booleanField, _getType().getField("boolean_field")));

            // field stringField
            structValue.setField("string_field",
                    com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(stringField, _getType().getField("string_field")));

            // field longField
            structValue.setField("long_field",
                    com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(longField, _getType().getField("long_field")));

            // field doubleField
            structValue.setField("double_field",
                    com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(doubleField, _getType().getField("double_field")));

            // field dateTimeField
            structValue.setField("date_time_field",
                    com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(dateTimeField, _getType().getField("date_time_field")));

            // field uriField
            structValue.setField("uri_field",
                    com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(uriField, _getType().getField("uri_field")));

            // field secretField
            structValue.setField("secret_field",
                    com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(secretField, _getType().getField("secret_field")));

            // field enumField
            structValue.setField("enum_field",
                    com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(enumField, _getType().getField("enum_field")));

            // field listPrimitiveField
            structValue.setField("list_primitive_field",
                    com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(listPrimitiveField, _getType().getField("list_primitive_field")));

            // field optionalPrimitiveField
            structValue.setField("optional_primitive_field",
                    com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(optionalPrimitiveField, _getType().getField("optional_primitive_field")));

            // field structureField
            structValue.setField("structure_field",
                    com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(structureField, _getType().getField("structure_field")));
        }

        public void _validate() {
            // Validation runs on the merged value, so a typed field that is null is checked
            // against the type's field definition here.
            _getType().validate(_getDataValue());
        }

        @Override
        public boolean equals(Object obj) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.areEqual(this, obj);
        }

        @Override
        public int hashCode() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.computeHashCode(this);
        }

        @Override
        public String toString() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        public boolean _hasTypeNameOf(
                Class<? extends com.vmware.vapi.bindings.Structure> clazz) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(
                Class<T> clazz) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertTo(this, clazz);
        }

        public void _setDynamicField(String fieldName, com.vmware.vapi.data.DataValue fieldValue) {
            // Any of the eleven declared wire names is refused; only other names become dynamic
            // entries.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException("The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        public com.vmware.vapi.data.DataValue _getDynamicField(String fieldName) {
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        public java.util.Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        public static com.vmware.vapi.bindings.type.StructType _getClassType() {
            return EchoDefinitions.testStructureComplex;
        }

        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static TestStructureComplex _newInstance(com.vmware.vapi.data.StructValue structValue) {
            // Wraps the caller's value without reading fields from it: booleanField reads false
            // and the numbers read 0 until set.
            return new TestStructureComplex(structValue);
        }

        /**
         * Create an empty StructValue named after this structure type
         * @return empty StructValue object
         */
        private static com.vmware.vapi.data.StructValue createEmptyStructValue() {

            com.vmware.vapi.data.StructValue structValue = null;

            structValue = new com.vmware.vapi.data.StructValue(EchoDefinitions.testStructureComplex.getName());

            return structValue;
        }

        /**
         * Builder class for TestStructureComplex
         */
        public static final class Builder {

            private boolean booleanField;
            private String stringField;
            private long longField;
            private double doubleField;
            private java.util.Calendar dateTimeField;
            private java.net.URI uriField;
            private char[] secretField;
            private TestEnum enumField;
            private java.util.List<String> listPrimitiveField;
            private String optionalPrimitiveField;
            private TestStructureSimple structureField;

            /**
             * Builder class for TestStructureComplex
             *
             * @param booleanField field_doc
             * @param stringField field_doc
             * @param longField field_doc
             * @param doubleField field_doc
             * @param dateTimeField field_doc
             * @param uriField field_doc
             * @param secretField field_doc
             * @param enumField field_doc
             * @param listPrimitiveField field_doc
             * @param structureField field_doc
             */
            public Builder(boolean booleanField, String stringField, long longField, double doubleField, java.util.Calendar dateTimeField, java.net.URI uriField, char[] secretField, TestEnum enumField, java.util.List<String> listPrimitiveField, TestStructureSimple structureField) {
                // optionalPrimitiveField is not a constructor argument. It stays null unless
                // setOptionalPrimitiveField is called before build().
                this.booleanField = booleanField;
                this.stringField = stringField;
                this.longField = longField;
                this.doubleField = doubleField;
                this.dateTimeField = dateTimeField;
                this.uriField = uriField;
                // Stores the caller's array itself; every instance built from this builder shares
                // it.
                this.secretField = secretField;
                this.enumField = enumField;
                this.listPrimitiveField = listPrimitiveField;
                this.structureField = structureField;
            }

            /**
             * Setter for optionalPrimitiveField.
             *
             * @param optionalPrimitiveField field_doc
             */
            public Builder setOptionalPrimitiveField(String optionalPrimitiveField) {
                // Returns this so calls can be chained. A second call replaces the earlier value.
                this.optionalPrimitiveField = optionalPrimitiveField;
                return this;
            }

            /**
             * Builds the structure instance from the builder values
             *
             * @return TestStructureComplex object
             */
            public TestStructureComplex build() {
                // Each call creates a new instance, but mutable values (Calendar, array, list,
                // nested structure) are shared between the builder and every instance built.
                TestStructureComplex instance = new TestStructureComplex();
                instance.setBooleanField(booleanField);
                instance.setStringField(stringField);
                instance.setLongField(longField);
                instance.setDoubleField(doubleField);
                instance.setDateTimeField(dateTimeField);
                instance.setUriField(uriField);
                instance.setSecretField(secretField);
                instance.setEnumField(enumField);
                instance.setListPrimitiveField(listPrimitiveField);
                // Passes null when setOptionalPrimitiveField was never called.
                instance.setOptionalPrimitiveField(optionalPrimitiveField);
                instance.setStructureField(structureField);
                return instance;
            }
        }
    }

    /**
     * NestedStructureWithId defined using a builder to construct the instance.
     */
    public static final class NestedStructureWithId implements Serializable, com.vmware.vapi.bindings.StaticStructure {

        /**
         * Single-field structure used as the nested member of TestStructureWithId. Its foreign1 is
         * separate from the foreign1 of the enclosing structure.
         */
        private static final long serialVersionUID = 1L;
        private String foreign1;

        /**
         * The __dynamicStructureFields will be used for deserializing the structure with unknown fields
         */
        protected final com.vmware.vapi.data.StructValue __dynamicStructureFields;

        /**
         * Creates an instance backed by an empty structure value.
         */
        public NestedStructureWithId() {
            // Backing value named after EchoDefinitions.nestedStructureWithId.
            this(createEmptyStructValue());
        }

        /**
         * The "_newInstance()" factory method should be used to construct an object instance.
         * This constructor is marked as protected to prevent callers from calling this
         * constructor from outside the intended factory method.
         *
         * @param __dynamicStructureFields Structure value
         */
        protected NestedStructureWithId(
                com.vmware.vapi.data.StructValue __dynamicStructureFields) {
            // Null is refused with IllegalArgumentException.
            org.apache.commons.lang.Validate.notNull(__dynamicStructureFields);

            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        /**
         * field_doc
         *
         * @return the foreign1
         */
        public String getForeign1() {
            return this.foreign1;
        }

        /**
         * Setter for foreign1.
         *
         * @param foreign1 the foreign1 to set
         */
        public void setForeign1(String foreign1) {
            this.foreign1 = foreign1;
        }

        public com.vmware.vapi.bindings.type.StructType _getType() {
            return EchoDefinitions.nestedStructureWithId;
        }

        public com.vmware.vapi.data.StructValue _getDataValue() {
            com.vmware.vapi.data.StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * "foreign1" must match the field declared in EchoDefinitions.nestedStructureWithId.
         */
        protected void _updateDataValue(com.vmware.vapi.data.StructValue structValue) {
            // Copying fields from type specific members to the structure value

            // field foreign1
            structValue.setField("foreign1",
                    com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(foreign1, _getType().getField("foreign1")));
        }

        public void _validate() {
            _getType().validate(_getDataValue());
        }

        @Override
        public boolean equals(Object obj) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.areEqual(this, obj);
        }

        @Override
        public int hashCode() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.computeHashCode(this);
        }

        @Override
        public String toString() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        public boolean _hasTypeNameOf(
                Class<? extends com.vmware.vapi.bindings.Structure> clazz) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(
                Class<T> clazz) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertTo(this, clazz);
        }

        public void _setDynamicField(String fieldName, com.vmware.vapi.data.DataValue fieldValue) {
            // "foreign1" is the only declared name here, so it is the only one refused.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException("The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        public com.vmware.vapi.data.DataValue _getDynamicField(String fieldName) {
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        public java.util.Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        public static com.vmware.vapi.bindings.type.StructType _getClassType() {
            return EchoDefinitions.nestedStructureWithId;
        }

        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static NestedStructureWithId _newInstance(com.vmware.vapi.data.StructValue structValue) {
            // Wraps the caller's value; getForeign1 returns null until set.
            return new NestedStructureWithId(structValue);
        }

        /**
         * Create an empty StructValue named after this structure type
         * @return empty StructValue object
         */
        private static com.vmware.vapi.data.StructValue createEmptyStructValue() {

            com.vmware.vapi.data.StructValue structValue = null;

            structValue = new com.vmware.vapi.data.StructValue(EchoDefinitions.nestedStructureWithId.getName());

            return structValue;
        }

        /**
         * Builder class for NestedStructureWithId
         */
        public static final class Builder {

            private String foreign1;

            /**
             * Builder class for NestedStructureWithId
             *
             * @param foreign1 field_doc
             */
            public Builder(String foreign1) {
                // Nothing here rejects null; a null foreign1 is passed on to the built instance.
                this.foreign1 = foreign1;
            }

            /**
             * Builds the structure instance from the builder values
             *
             * @return NestedStructureWithId object
             */
            public NestedStructureWithId build() {
                NestedStructureWithId instance = new NestedStructureWithId();
                instance.setForeign1(foreign1);
                return instance;
            }
        }
    }

    /**
     * TestStructureWithId defined using a builder to construct the instance.
     */
    public static final class TestStructureWithId implements Serializable, com.vmware.vapi.bindings.StaticStructure {

        /**
         * Five typed fields, including a nested NestedStructureWithId. All five are Builder
         * constructor arguments, but none is checked for null.
         */
        private static final long serialVersionUID = 1L;
        private String primary;
        private String foreign1;
        private String foreign2;
        private String stringField;
        private NestedStructureWithId nested;

        /**
         * The __dynamicStructureFields will be used for deserializing the structure with unknown fields
         */
        protected final com.vmware.vapi.data.StructValue __dynamicStructureFields;

        /**
         * Creates an instance backed by an empty structure value.
         */
        public TestStructureWithId() {
            // Backing value named after EchoDefinitions.testStructureWithId.
            this(createEmptyStructValue());
        }

        /**
         * The "_newInstance()" factory method should be used to construct an object instance.
         * This constructor is marked as protected to prevent callers from calling this
         * constructor from outside the intended factory method.
         *
         * @param __dynamicStructureFields Structure value
         */
        protected TestStructureWithId(
                com.vmware.vapi.data.StructValue __dynamicStructureFields) {
            // Null is refused with IllegalArgumentException.
            org.apache.commons.lang.Validate.notNull(__dynamicStructureFields);

            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        /**
         * field_doc
         *
         * @return the primary
         */
        public String getPrimary() {
            return this.primary;
        }

        /**
         * Setter for primary.
         *
         * @param primary the primary to set
         */
        public void setPrimary(String primary) {
            this.primary = primary;
        }

        /**
         * field_doc
         *
         * @return the foreign1
         */
        public String getForeign1() {
            return this.foreign1;
        }

        /**
         * Setter for foreign1.
         *
         * @param foreign1 the foreign1 to set
         */
        public void setForeign1(String foreign1) {
            this.foreign1 = foreign1;
        }

        /**
         * field_doc
         *
         * @return the foreign2
         */
        public String getForeign2() {
            return this.foreign2;
        }

        /**
         * Setter for foreign2.
         *
         * @param foreign2 the foreign2 to set
         */
        public void setForeign2(String foreign2) {
            this.foreign2 = foreign2;
        }

        /**
         * field_doc
         *
         * @return the stringField
         */
        public String getStringField() {
            return this.stringField;
        }

        /**
         * Setter for stringField.
         *
         * @param stringField the stringField to set
         */
        public void setStringField(String stringField) {
            this.stringField = stringField;
        }

        /**
         * field_doc
         *
         * @return the nested
         */
        public NestedStructureWithId getNested() {
            return this.nested;
        }

        /**
         * Setter for nested.
         *
         * @param nested the nested to set
         */
        public void setNested(NestedStructureWithId nested) {
            // Keeps the caller's nested structure by reference; its later changes appear in the
            // next _getDataValue.
            this.nested = nested;
        }

        public com.vmware.vapi.bindings.type.StructType _getType() {
            return EchoDefinitions.testStructureWithId;
        }

        public com.vmware.vapi.data.StructValue _getDataValue() {
            com.vmware.vapi.data.StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * The wire names "primary", "foreign1", "foreign2", "string_field" and "nested" must match
         * EchoDefinitions.testStructureWithId. The nested structure is converted with its state at
         * call time.
         */
        protected void _updateDataValue(com.vmware.vapi.data.StructValue structValue) {
            // Copying fields from type specific members to the structure value

            // field primary
            structValue.setField("primary",
                    com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(primary, _getType().getField("primary")));

            // field foreign1
            structValue.setField("foreign1",
                    com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(foreign1, _getType().getField("foreign1")));

            // field foreign2
            structValue.setField("foreign2",
                    com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(foreign2, _getType().getField("foreign2")));

            // field stringField
            structValue.setField("string_field",
                    com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(stringField, _getType().getField("string_field")));

            // field nested
            structValue.setField("nested",
                    com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(nested, _getType().getField("nested")));
        }

        public void _validate() {
            _getType().validate(_getDataValue());
        }

        @Override
        public boolean equals(Object obj) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.areEqual(this, obj);
        }

        @Override
        public int hashCode() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.computeHashCode(this);
        }

        @Override
        public String toString() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        public boolean _hasTypeNameOf(
                Class<? extends com.vmware.vapi.bindings.Structure> clazz) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(
                Class<T> clazz) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertTo(this, clazz);
        }

        public void _setDynamicField(String fieldName, com.vmware.vapi.data.DataValue fieldValue) {
            // Refuses the five declared wire names; other names become dynamic entries.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException("The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        public com.vmware.vapi.data.DataValue _getDynamicField(String fieldName) {
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        public java.util.Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        public static com.vmware.vapi.bindings.type.StructType _getClassType() {
            return EchoDefinitions.testStructureWithId;
        }

        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static TestStructureWithId _newInstance(com.vmware.vapi.data.StructValue structValue) {
            // Wraps the caller's value; all five getters return null until set.
            return new TestStructureWithId(structValue);
        }

        /**
         * Create an empty StructValue named after this structure type
         * @return empty StructValue object
         */
        private static com.vmware.vapi.data.StructValue createEmptyStructValue() {

            com.vmware.vapi.data.StructValue structValue = null;

            structValue = new com.vmware.vapi.data.StructValue(EchoDefinitions.testStructureWithId.getName());

            return structValue;
        }

        /**
         * Builder class for TestStructureWithId
         */
        public static final class Builder {

            private String primary;
            private String foreign1;
            private String foreign2;
            private String stringField;
            private NestedStructureWithId nested;

            /**
             * Builder class for TestStructureWithId
             *
             * @param primary field_doc
             * @param foreign1 field_doc
             * @param foreign2 field_doc
             * @param stringField field_doc
             * @param nested field_doc
             */
            public Builder(String primary, String foreign1, String foreign2, String stringField, NestedStructureWithId nested) {
                this.primary = primary;
                this.foreign1 = foreign1;
                this.foreign2 = foreign2;
                this.stringField = stringField;
                this.nested = nested;
            }

            /**
             * Builds the structure instance from the builder values
             *
             * @return TestStructureWithId object
             */
            public TestStructureWithId build() {
                // Each call creates a new instance, but the nested structure object is shared by
                // all of them.
                TestStructureWithId instance = new TestStructureWithId();
                instance.setPrimary(primary);
                instance.setForeign1(foreign1);
                instance.setForeign2(foreign2);
                instance.setStringField(stringField);
                instance.setNested(nested);
                return instance;
            }
        }
    }

    /**
     * TestStructureWithConstants defined using a builder to construct the instance.
     */
    public static final class TestStructureWithConstants implements Serializable, com.vmware.vapi.bindings.StaticStructure {

        /**
         * Has no typed fields; its only declared members are the class constants below.
         */
        private static final long serialVersionUID = 1L;

        /**
         * A class constant that is never written into the data value. Like the interface
         * constants, it is copied into callers when they are compiled.
         */
        public static final String STRUCT_CONSTANT_STRING = "val";
        /**
         * Equals 100, unrelated to the interface's CONSTANT_LONG of 10^12.
         */
        public static final long STRUCT_CONSTANT_LONG = 100L;

        /**
         * The __dynamicStructureFields will be used for deserializing the structure with unknown fields
         */
        protected final com.vmware.vapi.data.StructValue __dynamicStructureFields;

        /**
         * Creates an instance backed by an empty structure value.
         */
        public TestStructureWithConstants() {
            // Backing value named after EchoDefinitions.testStructureWithConstants.
            this(createEmptyStructValue());
        }

        /**
         * The "_newInstance()" factory method should be used to construct an object instance.
         * This constructor is marked as protected to prevent callers from calling this
         * constructor from outside the intended factory method.
         *
         * @param __dynamicStructureFields Structure value
         */
        protected TestStructureWithConstants(
                com.vmware.vapi.data.StructValue __dynamicStructureFields) {
            // Null is refused with IllegalArgumentException.
            org.apache.commons.lang.Validate.notNull(__dynamicStructureFields);

            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        public com.vmware.vapi.bindings.type.StructType _getType() {
            return EchoDefinitions.testStructureWithConstants;
        }

        public com.vmware.vapi.data.StructValue _getDataValue() {
            com.vmware.vapi.data.StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            // With nothing to update, the result is just the copy of the backing value and holds
            // only its entries.
            return dataValue;
        }

        /**
         * Intentionally empty: the constants are static and belong to no instance.
         */
        protected void _updateDataValue(com.vmware.vapi.data.StructValue structValue) {
            // No type specific members to copy
        }

        public void _validate() {
            _getType().validate(_getDataValue());
        }

        @Override
        public boolean equals(Object obj) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.areEqual(this, obj);
        }

        @Override
        public int hashCode() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.computeHashCode(this);
        }

        @Override
        public String toString() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        public boolean _hasTypeNameOf(
                Class<? extends com.vmware.vapi.bindings.Structure> clazz) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(
                Class<T> clazz) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertTo(this, clazz);
        }

        public void _setDynamicField(String fieldName, com.vmware.vapi.data.DataValue fieldValue) {
            // Only names declared on the StructType are refused. With no typed members, which
            // names those are depends on EchoDefinitions.testStructureWithConstants.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException("The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        public com.vmware.vapi.data.DataValue _getDynamicField(String fieldName) {
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        public java.util.Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        public static com.vmware.vapi.bindings.type.StructType _getClassType() {
            return EchoDefinitions.testStructureWithConstants;
        }

        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static TestStructureWithConstants _newInstance(com.vmware.vapi.data.StructValue structValue) {
            // Wraps the caller's value; there are no typed fields to leave unset.
            return new TestStructureWithConstants(structValue);
        }

        /**
         * Create an empty StructValue named after this structure type
         * @return empty StructValue object
         */
        private static com.vmware.vapi.data.StructValue createEmptyStructValue() {

            com.vmware.vapi.data.StructValue structValue = null;

            structValue = new com.vmware.vapi.data.StructValue(EchoDefinitions.testStructureWithConstants.getName());

            return structValue;
        }

        /**
         * Builder class for TestStructureWithConstants
         */
        public static final class Builder {

            /**
             * Builder class for TestStructureWithConstants
             */
            public Builder() {
            }

            /**
             * Builds the structure instance
             *
             * @return TestStructureWithConstants object
             */
            public TestStructureWithConstants build() {
                // The builder takes no input, so build() gives the same result as calling the
                // public constructor.
                TestStructureWithConstants instance = new TestStructureWithConstants();
                return instance;
            }
        }
    }

    /**
     * TestStructureWithOptionalId defined using a builder to construct the instance.
     */
    public static final class TestStructureWithOptionalId implements Serializable, com.vmware.vapi.bindings.StaticStructure {

        /**
         * Both fields are optional: the Builder has no constructor arguments, and each field stays
         * null unless its setter is called.
         */
        private static final long serialVersionUID = 1L;
        private String primary;
        private String foreign;

        /**
         * The __dynamicStructureFields will be used for deserializing the structure with unknown fields
         */
        protected final com.vmware.vapi.data.StructValue __dynamicStructureFields;

        /**
         * Creates an instance backed by an empty structure value.
         */
        public TestStructureWithOptionalId() {
            // Backing value named after EchoDefinitions.testStructureWithOptionalId.
            this(createEmptyStructValue());
        }

        /**
         * The "_newInstance()" factory method should be used to construct an object instance.
         * This constructor is marked as protected to prevent callers from calling this
         * constructor from outside the intended factory method.
         *
         * @param __dynamicStructureFields Structure value
         */
        protected TestStructureWithOptionalId(
                com.vmware.vapi.data.StructValue __dynamicStructureFields) {
            // Null is refused with IllegalArgumentException.
            org.apache.commons.lang.Validate.notNull(__dynamicStructureFields);

            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        /**
         * field_doc
         *
         * @return the primary
         */
        public String getPrimary() {
            return this.primary;
        }

        /**
         * Setter for primary.
         *
         * @param primary the primary to set
         */
        public void setPrimary(String primary) {
            this.primary = primary;
        }

        /**
         * field_doc
         *
         * @return the foreign
         */
        public String getForeign() {
            return this.foreign;
        }

        /**
         * Setter for foreign.
         *
         * @param foreign the foreign to set
         */
        public void setForeign(String foreign) {
            this.foreign = foreign;
        }

        public com.vmware.vapi.bindings.type.StructType _getType() {
            return EchoDefinitions.testStructureWithOptionalId;
        }

        public com.vmware.vapi.data.StructValue _getDataValue() {
            com.vmware.vapi.data.StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * "primary" and "foreign" must match EchoDefinitions.testStructureWithOptionalId. setField
         * runs even when the Java value is null.
         */
        protected void _updateDataValue(com.vmware.vapi.data.StructValue structValue) {
            // Copying fields from type specific members to the structure value

            // field primary
            structValue.setField("primary",
                    com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(primary, _getType().getField("primary")));

            // field foreign
            structValue.setField("foreign",
                    com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(foreign, _getType().getField("foreign")));
        }

        public void _validate() {
            _getType().validate(_getDataValue());
        }

        @Override
        public boolean equals(Object obj) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.areEqual(this, obj);
        }

        @Override
        public int hashCode() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.computeHashCode(this);
        }

        @Override
        public String toString() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        public boolean _hasTypeNameOf(
                Class<? extends com.vmware.vapi.bindings.Structure> clazz) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(
                Class<T> clazz) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertTo(this, clazz);
        }

        public void _setDynamicField(String fieldName, com.vmware.vapi.data.DataValue fieldValue) {
            // Refuses "primary" and "foreign" as dynamic names.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException("The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        public com.vmware.vapi.data.DataValue _getDynamicField(String fieldName) {
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        public java.util.Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        public static com.vmware.vapi.bindings.type.StructType _getClassType() {
            return EchoDefinitions.testStructureWithOptionalId;
        }

        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static TestStructureWithOptionalId _newInstance(com.vmware.vapi.data.StructValue structValue) {
            return new TestStructureWithOptionalId(structValue);
        }

        /**
         * Create an empty StructValue named after this structure type
         * @return empty StructValue object
         */
        private static com.vmware.vapi.data.StructValue createEmptyStructValue() {

            com.vmware.vapi.data.StructValue structValue = null;

            structValue = new com.vmware.vapi.data.StructValue(EchoDefinitions.testStructureWithOptionalId.getName());

            return structValue;
        }

        /**
         * Builder class for TestStructureWithOptionalId
         */
        public static final class Builder {

            private String primary;
            private String foreign;

            /**
             * Setter for primary.
             *
             * @param primary field_doc
             */
            public Builder setPrimary(String primary) {
                // Returns this for chaining; a second call overwrites the first value.
                this.primary = primary;
                return this;
            }

            /**
             * Setter for foreign.
             *
             * @param foreign field_doc
             */
            public Builder setForeign(String foreign) {
                this.foreign = foreign;
                return this;
            }

            /**
             * Builds the structure instance from the builder values
             *
             * @return TestStructureWithOptionalId object
             */
            public TestStructureWithOptionalId build() {
                TestStructureWithOptionalId instance = new TestStructureWithOptionalId();
                // Passes null for any setter that was never called.
                instance.setPrimary(primary);
                instance.setForeign(foreign);
                return instance;
            }
        }
    }

    /**
     * TestStructureWithOptionalLists defined using a builder to construct the instance.
     */
    public static final class TestStructureWithOptionalLists implements Serializable, com.vmware.vapi.bindings.StaticStructure {

        /**
         * listOfOptionals is a Builder constructor argument; optionalList is set only through
         * setOptionalList.
         */
        private static final long serialVersionUID = 1L;
        private java.util.List<String> listOfOptionals;
        private java.util.List<String> optionalList;

        /**
         * The __dynamicStructureFields will be used for deserializing the structure with unknown fields
         */
        protected final com.vmware.vapi.data.StructValue __dynamicStructureFields;

        /**
         * Creates an instance backed by an empty structure value.
         */
        public TestStructureWithOptionalLists() {
            // Backing value named after EchoDefinitions.testStructureWithOptionalLists.
            this(createEmptyStructValue());
        }

        /**
         * The "_newInstance()" factory method should be used to construct an object instance.
         * This constructor is marked as protected to prevent callers from calling this
         * constructor from outside the intended factory method.
         *
         * @param __dynamicStructureFields Structure value
         */
        protected TestStructureWithOptionalLists(
                com.vmware.vapi.data.StructValue __dynamicStructureFields) {
            // Null is refused with IllegalArgumentException.
            org.apache.commons.lang.Validate.notNull(__dynamicStructureFields);

            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        /**
         * field_doc
         *
         * @return the listOfOptionals
         */
        public java.util.List<String> getListOfOptionals() {
            return this.listOfOptionals;
        }

        /**
         * Setter for listOfOptionals.
         *
         * @param listOfOptionals the listOfOptionals to set
         */
        public void setListOfOptionals(java.util.List<String> listOfOptionals) {
            // Keeps the caller's list. Elements added or removed later change what the next
            // _getDataValue converts.
            this.listOfOptionals = listOfOptionals;
        }

        /**
         * field_doc
         *
         * @return the optionalList
         */
        public java.util.List<String> getOptionalList() {
            return this.optionalList;
        }

        /**
         * Setter for optionalList.
         *
         * @param optionalList the optionalList to set
         */
        public void setOptionalList(java.util.List<String> optionalList) {
            this.optionalList = optionalList;
        }

        public com.vmware.vapi.bindings.type.StructType _getType() {
            return EchoDefinitions.testStructureWithOptionalLists;
        }

        public com.vmware.vapi.data.StructValue _getDataValue() {
            com.vmware.vapi.data.StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * "list_of_optionals" and "optional_list" must match
         * EchoDefinitions.testStructureWithOptionalLists; both lists are converted as they stand
         * at call time.
         */
        protected void _updateDataValue(com.vmware.vapi.data.StructValue structValue) {
            // Copying fields from type specific members to the structure value

            // field listOfOptionals
            structValue.setField("list_of_optionals",
                    com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(listOfOptionals, _getType().getField("list_of_optionals")));

            // field optionalList
            structValue.setField("optional_list",
                    com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(optionalList, _getType().getField("optional_list")));
        }

        public void _validate() {
            _getType().validate(_getDataValue());
        }

        @Override
        public boolean equals(Object obj) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.areEqual(this, obj);
        }

        @Override
        public int hashCode() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.computeHashCode(this);
        }

        @Override
        public String toString() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        public boolean _hasTypeNameOf(
                Class<? extends com.vmware.vapi.bindings.Structure> clazz) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(
                Class<T> clazz) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertTo(this, clazz);
        }

        public void _setDynamicField(String fieldName, com.vmware.vapi.data.DataValue fieldValue) {
            // Refuses the two declared list names as dynamic names.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException("The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        public com.vmware.vapi.data.DataValue _getDynamicField(String fieldName) {
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        public java.util.Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        public static com.vmware.vapi.bindings.type.StructType _getClassType() {
            return EchoDefinitions.testStructureWithOptionalLists;
        }

        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static TestStructureWithOptionalLists _newInstance(com.vmware.vapi.data.StructValue structValue) {
            // Wraps the caller's value; both list getters return null until set.
            return new TestStructureWithOptionalLists(structValue);
        }

        /**
         * Create an empty StructValue named after this structure type
         * @return empty StructValue object
         */
        private static com.vmware.vapi.data.StructValue createEmptyStructValue() {

            com.vmware.vapi.data.StructValue structValue = null;

            structValue = new com.vmware.vapi.data.StructValue(EchoDefinitions.testStructureWithOptionalLists.getName());

            return structValue;
        }

        /**
         * Builder class for TestStructureWithOptionalLists
         */
        public static final class Builder {

            private java.util.List<String> listOfOptionals;
            private java.util.List<String> optionalList;

            /**
             * Builder class for TestStructureWithOptionalLists
             *
             * @param listOfOptionals field_doc
             */
            public Builder(java.util.List<String> listOfOptionals) {
                // Stores the caller's list itself, so every instance built shares it.
                this.listOfOptionals = listOfOptionals;
            }

            /**
             * Setter for optionalList.
             *
             * @param optionalList field_doc
             */
            public Builder setOptionalList(java.util.List<String> optionalList) {
                // Returns this for chaining; a second call replaces the earlier list.
                this.optionalList = optionalList;
                return this;
            }

            /**
             * Builds the structure instance from the builder values
             *
             * @return TestStructureWithOptionalLists object
             */
            public TestStructureWithOptionalLists build() {
                TestStructureWithOptionalLists instance = new TestStructureWithOptionalLists();
                instance.setListOfOptionals(listOfOptionals);
                // Passes null when setOptionalList was never called.
                instance.setOptionalList(optionalList);
                return instance;
            }
        }
    }

    /**
     * EmptyStruct defined using a builder to construct the instance.
     */
    public static final class EmptyStruct implements Serializable, com.vmware.vapi.bindings.StaticStructure {

        /**
         * No Java fields of its own, so its data value holds only what is in
         * __dynamicStructureFields.
         */
        private static final long serialVersionUID = 1L;

        /**
         * The __dynamicStructureFields will be used for deserializing the structure with unknown fields
         */
        protected final com.vmware.vapi.data.StructValue __dynamicStructureFields;

        /**
         * Creates an instance backed by an empty structure value.
         */
        public EmptyStruct() {
            // Backing value named after EchoDefinitions.emptyStruct.
            this(createEmptyStructValue());
        }

        /**
         * The "_newInstance()" factory method should be used to construct an object instance.
         * This constructor is marked as protected to prevent callers from calling this
         * constructor from outside the intended factory method.
         *
         * @param __dynamicStructureFields Structure value
         */
        protected EmptyStruct(
                com.vmware.vapi.data.StructValue __dynamicStructureFields) {
            // Null is refused with IllegalArgumentException.
            org.apache.commons.lang.Validate.notNull(__dynamicStructureFields);

            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        public com.vmware.vapi.bindings.type.StructType _getType() {
            return EchoDefinitions.emptyStruct;
        }

        public com.vmware.vapi.data.StructValue _getDataValue() {
            com.vmware.vapi.data.StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * Intentionally empty: there are no typed members to copy.
         */
        protected void _updateDataValue(com.vmware.vapi.data.StructValue structValue) {
            // No type specific members to copy
        }

        public void _validate() {
            _getType().validate(_getDataValue());
        }

        @Override
        public boolean equals(Object obj) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.areEqual(this, obj);
        }

        @Override
        public int hashCode() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.computeHashCode(this);
        }

        @Override
        public String toString() {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        public boolean _hasTypeNameOf(
                Class<? extends com.vmware.vapi.bindings.Structure> clazz) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(
                Class<T> clazz) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.convertTo(this, clazz);
        }

        public void _setDynamicField(String fieldName, com.vmware.vapi.data.DataValue fieldValue) {
            // With no Java fields, whether a name is refused depends only on the names
            // EchoDefinitions.emptyStruct declares.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException("The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        public com.vmware.vapi.data.DataValue _getDynamicField(String fieldName) {
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        public java.util.Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        public static com.vmware.vapi.bindings.type.StructType _getClassType() {
            return EchoDefinitions.emptyStruct;
        }

        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static EmptyStruct _newInstance(com.vmware.vapi.data.StructValue structValue) {
            // Wraps the caller's value; every entry in it is treated as a dynamic field.
            return new EmptyStruct(structValue);
        }

        /**
         * Create an empty StructValue named after this structure type
         * @return empty StructValue object
         */
        private static com.vmware.vapi.data.StructValue createEmptyStructValue() {

            com.vmware.vapi.data.StructValue structValue = null;

            structValue = new com.vmware.vapi.data.StructValue(EchoDefinitions.emptyStruct.getName());

            return structValue;
        }

        /**
         * Builder class for EmptyStruct
         */
        public static final class Builder {

            /**
             * Builder class for EmptyStruct
             */
            public Builder() {
            }

            /**
             * Builds the structure instance
             *
             * @return EmptyStruct object
             */
            public EmptyStruct build() {
                // The builder takes no input, so every call gives a fresh instance equivalent to
                // the public constructor.
                EmptyStruct instance = new EmptyStruct();
                return instance;
            }
        }
    }

}
