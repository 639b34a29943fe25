package com.vmware.vapi.test.unions;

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
 * The {@code Service1Types} module of the <em>unions</em>
 * component.
 */
public interface Service1Types {

    /* Enumerated Types */
    /**
     * The {@code Service1Types.TestEnum} class represents the
     * <em>unions.test_enum</em> enumerated type.
     * @see Value
     */
    public static final class TestEnum
            extends ApiEnumeration<TestEnum> {

        /**
         * Defines the possible values of the {@link TestEnum} class
         */
        public static enum Values {
            LONG,
            STRING,
            NONE,
            /**
             * This entry is used to represent unknown enumeration values
             * that may be introduced in future API revisions. It should not
             * be used when using an explicit enumeration value is expected.
             */
            _UNKNOWN
        }

        /**
         * Predefined enumeration value for {@link Values#LONG}
         */
        public static final TestEnum LONG = new TestEnum("LONG");

        /**
         * Predefined enumeration value for {@link Values#STRING}
         */
        public static final TestEnum STRING = new TestEnum("STRING");

        /**
         * Predefined enumeration value for {@link Values#NONE}
         */
        public static final TestEnum NONE = new TestEnum("NONE");

        /**
         * Must stay fixed. A different value makes streams written with this one fail to
         * deserialize with InvalidClassException.
         */
        private static final long serialVersionUID = 1L;
        /**
         * Static fields are initialized in text order, so this array must stay below LONG, STRING
         * and NONE; placed above them it would hold three nulls, and the name map built from it
         * would be built from those nulls. _UNKNOWN has no entry here, so neither values() nor
         * valueOf hands out a shared instance for it.
         */
        private static final TestEnum[] $VALUES = { LONG, STRING, NONE };
        /**
         * Only the names of the three predefined instances become keys, and valueOf consults
         * nothing else. A value added to Values but not to $VALUES would come back from valueOf as
         * a new, non-shared instance instead of a constant.
         */
        private static final Map<String, TestEnum> $NAME_TO_VALUE_MAP =
                ApiEnumeration.buildNameMap($VALUES);

        /**
         * The constructor used for the {@link Values#_UNKNOWN} enumeration value
         */
        private TestEnum() {
            // The stored name is the text of Values._UNKNOWN, so getEnumValue maps such an
            // instance straight back to _UNKNOWN and isUnknown reports true.
            super(Values._UNKNOWN.name());
        }

        /**
         * Constructs an enumeration value with the specified name
         *
         * @param name The name of the enumeration value to be constructed
         */
        private TestEnum(final String name) {
            super(name);
        }

        /**
         * Gets the enumeration values of this class
         *
         * @return An array of the enumeration values of this class
         */
        public static TestEnum[] values() {
            // Returns a copy so a caller writing into the result cannot change the shared array
            // seen by later callers.
            return $VALUES.clone();
        }

        /**
         * Get the {@link TestEnum}
         * for the specified {@code name}
         *
         * @param name The name of the {@link TestEnum}
         * @return The {@code TestEnum}
         * corresponding to the specified {@code name}
         */
        public static TestEnum valueOf(final String name) {
            // Values.valueOf(null) throws NullPointerException, which the catch in getEnumValue
            // does not handle, so a null name is refused here before any instance can hold it.
            if (name == null) {
                throw new NullPointerException();
            }
            // The lookup is exact and case-sensitive. "LONG" yields the shared constant; "long"
            // falls through to a new instance.
            final TestEnum result = $NAME_TO_VALUE_MAP.get(name);
            if (result != null) {
                return result;
            }
            // Any other name, including one introduced by a later API revision, gets a new
            // instance that keeps the name so it can be passed through unchanged. Each call
            // returns a separate object, so == between two lookups of the same unknown name is
            // false.
            return new TestEnum(name);
        }

        /**
         * Return whether or not this enumeration value represents an unknown value
         *
         * @return {@code true} if this enumeration value represents an unknown value,
         *         {@code false} otherwise
         */
        @Override
        public boolean isUnknown() {
            // True for every name other than LONG, STRING and NONE, and also for the literal name
            // "_UNKNOWN".
            return getEnumValue() == Values._UNKNOWN;
        }

        /**
         * Return the enumeration value represented by this object.
         *
         * @return The enumeration value represented by this object
         */
        public Values getEnumValue() {
            try {
                // Values.valueOf matches exactly. A name not declared in Values raises
                // IllegalArgumentException, which is caught below.
                return Values.valueOf(name());
            } catch (final IllegalArgumentException ex) {
                // Unrecognised names map to _UNKNOWN instead of failing, so callers can switch on
                // getEnumValue without a try block.
                return Values._UNKNOWN;
            }
        }

        /**
         * Ensures that this object is resolved to a canonical object upon deserialization.
         *
         * @return The unique object representing this class
         */
        private Object readResolve() {
            // Going through valueOf makes a deserialized LONG, STRING or NONE the shared constant
            // again, so == against the predefined fields keeps working after deserialization; any
            // other name comes back as a new instance.
            return valueOf(name());
        }
    }

    /**
     * The {@code Service1Types.TestEnum2} class represents the
     * <em>unions.test_enum2</em> enumerated type.
     * @see Value
     */
    public static final class TestEnum2
            extends ApiEnumeration<TestEnum2> {

        /**
         * Defines the possible values of the {@link TestEnum2} class
         */
        public static enum Values {
            LOCAL,
            REMOTE,
            NONE,
            /**
             * This entry is used to represent unknown enumeration values
             * that may be introduced in future API revisions. It should not
             * be used when using an explicit enumeration value is expected.
             */
            _UNKNOWN
        }

        /**
         * Predefined enumeration value for {@link Values#LOCAL}
         */
        public static final TestEnum2 LOCAL = new TestEnum2("LOCAL");

        /**
         * Predefined enumeration value for {@link Values#REMOTE}
         */
        public static final TestEnum2 REMOTE = new TestEnum2("REMOTE");

        /**
         * Predefined enumeration value for {@link Values#NONE}
         */
        public static final TestEnum2 NONE = new TestEnum2("NONE");

        /**
         * Must stay fixed. A different value makes streams written with this one fail to
         * deserialize with InvalidClassException.
         */
        private static final long serialVersionUID = 1L;
        /**
         * Must stay below LOCAL, REMOTE and NONE, because static fields are initialized in text
         * order; placed earlier, it would hold nulls. _UNKNOWN is not listed.
         */
        private static final TestEnum2[] $VALUES = { LOCAL, REMOTE, NONE };
        /**
         * valueOf finds only these three names. Anything else becomes a new instance rather than a
         * shared constant.
         */
        private static final Map<String, TestEnum2> $NAME_TO_VALUE_MAP =
                ApiEnumeration.buildNameMap($VALUES);

        /**
         * The constructor used for the {@link Values#_UNKNOWN} enumeration value
         */
        private TestEnum2() {
            // Stores the text of Values._UNKNOWN as the name, so getEnumValue maps the instance
            // back to _UNKNOWN.
            super(Values._UNKNOWN.name());
        }

        /**
         * Constructs an enumeration value with the specified name
         *
         * @param name The name of the enumeration value to be constructed
         */
        private TestEnum2(final String name) {
            super(name);
        }

        /**
         * Gets the enumeration values of this class
         *
         * @return An array of the enumeration values of this class
         */
        public static TestEnum2[] values() {
            // A copy, so callers cannot change the shared array.
            return $VALUES.clone();
        }

        /**
         * Get the {@link TestEnum2}
         * for the specified {@code name}
         *
         * @param name The name of the {@link TestEnum2}
         * @return The {@code TestEnum2}
         * corresponding to the specified {@code name}
         */
        public static TestEnum2 valueOf(final String name) {
            // Refused here because Values.valueOf(null) in getEnumValue would throw
            // NullPointerException, which that method does not catch.
            if (name == null) {
                throw new NullPointerException();
            }
            // Exact, case-sensitive match. Only "LOCAL", "REMOTE" and "NONE" return a shared
            // constant.
            final TestEnum2 result = $NAME_TO_VALUE_MAP.get(name);
            if (result != null) {
                return result;
            }
            // Unrecognised names are kept as a fresh instance, one per call, so == between two
            // such lookups is false.
            return new TestEnum2(name);
        }

        /**
         * Return whether or not this enumeration value represents an unknown value
         *
         * @return {@code true} if this enumeration value represents an unknown value,
         *         {@code false} otherwise
         */
        @Override
        public boolean isUnknown() {
            // True for any name outside LOCAL, REMOTE and NONE, and for the literal name
            // "_UNKNOWN".
            return getEnumValue() == Values._UNKNOWN;
        }

        /**
         * Return the enumeration value represented by this object.
         *
         * @return The enumeration value represented by this object
         */
        public Values getEnumValue() {
            try {
                // Values.valueOf throws IllegalArgumentException for names it does not declare;
                // that case is caught below.
                return Values.valueOf(name());
            } catch (final IllegalArgumentException ex) {
                // Unrecognised names report _UNKNOWN instead of throwing.
                return Values._UNKNOWN;
            }
        }

        /**
         * Ensures that this object is resolved to a canonical object upon deserialization.
         *
         * @return The unique object representing this class
         */
        private Object readResolve() {
            // Restores the shared constant for LOCAL, REMOTE and NONE after deserialization, so ==
            // keeps working; other names come back as a new instance.
            return valueOf(name());
        }
    }

    /* Structure Types */
    /**
     * The {@code Service1Types.SimpleStruct} represents the structure.
     *
     * @see Value
     */
    public static final class SimpleStruct
            implements Serializable, StaticStructure {

        /**
         * Must stay fixed, or previously serialized instances fail to deserialize with
         * InvalidClassException.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Holds the structure name and any dynamic fields. The typed fields live in the Java
         * fields below and are merged in only by _getDataValue. It is never null, since every
         * constructor passes through the null check.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Field {@code longVal} of the structure.
         *
         * @see #getLongVal()
         */
        private long longVal;

        /**
         * Field {@code stringVal} of the structure.
         *
         * @see #getStringVal()
         */
        private String stringVal;

        /**
         * Creates an instance of the {@link SimpleStruct} class with
         * initial values for all its fields.
         */
        public SimpleStruct() {
            // Starts from a StructValue that carries only the type name of
            // Service1Definitions.simpleStruct and no fields.
            this(createEmptyStructValue());
        }

        /**
         * Creates an instance of the {@link SimpleStruct} class with
         * the provided {@link StructValue}.
         *
         * @param structValue Contains initial values for the fields of
         *                   the structure.
         */
        protected SimpleStruct(final StructValue structValue) {
            // Validate.notNull throws IllegalArgumentException for null, so later methods can use
            // __dynamicStructureFields without their own checks.
            Validate.notNull(structValue);
            // Kept by reference, not copied. Writes made through _setDynamicField reach the
            // caller's StructValue, and later outside changes to that StructValue show up here.
            __dynamicStructureFields = structValue;
        }

        /**
         * Get the field {@code longVal} of the current instance.
         *
         * @return The value of <em>unions.simple_struct.long_val</em>.
         * @see #setLongVal
         */
        public long getLongVal() {
            return longVal;
        }

        /**
         * Set the field {@code longVal} of the current instance.
         *
         * @param longVal New value of <em>unions.simple_struct.long_val</em>.
         * @see #getLongVal()
         */
        public void setLongVal(final long longVal) {
            this.longVal = longVal;
        }

        /**
         * Get the field {@code stringVal} of the current instance.
         *
         * @return The value of <em>unions.simple_struct.string_val</em>.
         * @see #setStringVal
         */
        public String getStringVal() {
            return stringVal;
        }

        /**
         * Set the field {@code stringVal} of the current instance.
         *
         * @param stringVal New value of <em>unions.simple_struct.string_val</em>.
         * @see #getStringVal()
         */
        public void setStringVal(final String stringVal) {
            this.stringVal = stringVal;
        }

        /**
         * Get the runtime {@link StructType} of the current instance.
         *
         * @return {@link StructType} representing <em>unions.simple_struct</em>.
         */
        @Override
        public StructType _getType() {
            return Service1Definitions.simpleStruct;
        }

        /**
         * Convert the current instance to its corresponding {@link StructValue}.
         *
         * @return {@link StructValue} representing the current instance.
         */
        @Override
        public StructValue _getDataValue() {
            // Works on a copy so the static fields written next never enter
            // __dynamicStructureFields. Without the copy, long_val and string_val would show up in
            // _getDynamicFieldNames and become readable through _getDynamicField.
            final StructValue value = __dynamicStructureFields.copy();
            // Static values are written after the copy is taken, so on a name clash with the
            // wrapped value they are what the result holds.
            _updateDataValue(value);
            return value;
        }

        /**
         * Update a {@link StructValue} to represent the current {@link SimpleStruct} instance. The
         * existing fields of the {@link StructValue} will be preserved.
         *
         * @param value {@link StructValue} that will be updated with the current {@link SimpleStruct}
         *              instance.
         */
        protected void _updateDataValue(StructValue value) {
            // longVal is a primitive, so it is always written, as 0 when it was never set.
            value.setField("long_val",
                           BindingsUtil.toDataValue(Long.valueOf(longVal), _getType().getField("long_val")));
            // stringVal may be null. How a null converts is left to BindingsUtil and the field's
            // declared type.
            value.setField("string_val",
                           BindingsUtil.toDataValue(stringVal, _getType().getField("string_val")));
        }

        /**
         * Validate the current instance.
         *
         * @throws ValidationError if the current instance is invalid.
         */
        @Override
        public void _validate() {
            // A fresh data value is built on every call, so dynamic fields and the current static
            // values are checked together; nothing is cached between calls.
            _getType().validate(_getDataValue());
        }

        /**
         * Check whether a specified object is equal to the current instance.
         *
         * @param obj object to be compared to the current instance.
         * @return {@code true} if the specified object is equal to the
         *               current instance; otherwise {@code false}.
         */
        @Override
        public boolean equals(Object obj) {
            // equals and hashCode both delegate to BindingsUtil. Change them together so equal
            // instances keep equal hash codes.
            return BindingsUtil.areEqual(this, obj);
        }

        /**
         * Compute the hash code for the current instance.
         *
         * @return hash code for the current instance.
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Convert the current instance to {@link String}.
         *
         * @return {@link String}representation of the current instance.
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * Get the name of the CLDK Structure of the current type.
         *
         * @return the name of the CLDK Structure.
         */
        @Override
        public String _getCanonicalName() {
            // Returns whatever name the wrapped StructValue carries. _newInstance does not compare
            // it with _getCanonicalTypeName, so the two can differ.
            return __dynamicStructureFields.getName();
        }

        /**
         * Get the name of the CLDK structure type corresponding to this class.
         *
         * @return the name of the CLDK structure type.
         */
        public static String _getCanonicalTypeName() {
            // Static counterpart of _getCanonicalName, read from the type definition rather than
            // from an instance.
            return _getClassType().getName();
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public boolean _hasTypeNameOf(final Class<? extends Structure> clazz) {
            // Decided from the wrapped StructValue, not from this class.
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public <T extends Structure> T _convertTo(final Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public void _setDynamicField(final String fieldname, final DataValue value) {
            // Checked against the type's declared fields, not against the dynamic set. A static
            // name such as long_val throws, while a name already present as a dynamic field is
            // written again.
            if (_getType().getFieldNames().contains(fieldname)) {
                throw new BindingsException("The structure contains static field with name " + fieldname);
            }
            __dynamicStructureFields.setField(fieldname, value);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public DataValue _getDynamicField(String fieldname) {
            // Only the dynamic set is consulted. For an instance made by the default constructor
            // it never holds long_val or string_val, because _setDynamicField refuses those names,
            // so asking for them throws.
            if (!__dynamicStructureFields.getFieldNames().contains(fieldname)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldname);
            }
            return __dynamicStructureFields.getField(fieldname);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public Set<String> _getDynamicFieldNames() {
            // Returns the wrapped value's own name set; no copy is made here.
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * Get the {@link StructType} of the <em>unions.simple_struct</em> structure.
         *
         * @return {@link StructType} corresponding to <em>unions.simple_struct</em>.
         */
        public static StructType _getClassType() {
            return Service1Definitions.simpleStruct;
        }

        /**
         * Create a new {@link SimpleStruct}
         * instance from the specified {@link StructValue}.
         * The specified {@link StructValue} will be used
         * to initialize the fields of the new instance.
         *
         * @param value  The {@link StructValue} representing a value of
         *                   <em>unions.simple_struct</em>.
         * @return {@link SimpleStruct} instance corresponding to the
         *               specified {@link StructValue}.
         */
        public static SimpleStruct _newInstance(StructValue value) {
            // Wraps value as the dynamic field set only. The typed Java fields are not filled in
            // from it here.
            return new SimpleStruct(value);
        }

        /**
         * Create an empty {@link StructValue} representing the {@link SimpleStruct}.
         *
         * @return {@link StructValue} representing the empty {@link SimpleStruct}.
         */
        private static StructValue createEmptyStructValue() {
            // Sets only the type name. A new instance therefore starts with no dynamic fields.
            return new StructValue(Service1Definitions.simpleStruct.getName());
        }

        /**
         * Builder class for the {@link SimpleStruct}.
         *
         */
        public static final class Builder {

            /**
             * The {@code longVal} field to be used for building the structure.
             */
            private long longVal;

            /**
             * The {@code stringVal} field to be used for building the structure.
             */
            private String stringVal;

            /**
             * Create a new builder with the provided required fields.
             *
             * @param longVal The {@code longVal} to be used for building the structure.
             * @param stringVal The {@code stringVal} to be used for building the structure.
             */
            public Builder(final long longVal,
                    final String stringVal) {
                // Both arguments are stored as given; nothing here rejects a null stringVal.
                this.longVal = longVal;
                this.stringVal = stringVal;
            }

            /**
             * Build a new {@link SimpleStruct} with the
             * previously configured fields.
             *
             * @return a new {@link SimpleStruct} instance.
             */
            public SimpleStruct build() {
                // Each call builds a new instance from the builder's current values, so one
                // builder can be reused, and later setter calls do not touch structures already
                // built.
                final SimpleStruct result = new SimpleStruct();
                result.setLongVal(longVal);
                result.setStringVal(stringVal);
                return result;
            }
        }
    }

    /**
     * The {@code Service1Types.LocalTestStruct} represents the structure.
     *
     * @see Value
     */
    public static final class LocalTestStruct
            implements Serializable, StaticStructure {

        /**
         * Must stay fixed, or previously serialized instances fail to deserialize.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Struct name plus dynamic fields only. testEnum, longVal and stringVal are kept in Java
         * fields and merged in by _getDataValue.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Field {@code testEnum} of the structure.
         *
         * @see #getTestEnum()
         */
        private TestEnum testEnum;

        /**
         * Optional field {@code longVal} of the structure.
         *
         * @see #getLongVal()
         */
        private Long longVal;

        /**
         * Optional field {@code stringVal} of the structure.
         *
         * @see #getStringVal()
         */
        private String stringVal;

        /**
         * Creates an instance of the {@link LocalTestStruct} class with
         * initial values for all its fields.
         */
        public LocalTestStruct() {
            // Begins with a StructValue that carries only the name of
            // Service1Definitions.localTestStruct.
            this(createEmptyStructValue());
        }

        /**
         * Creates an instance of the {@link LocalTestStruct} class with
         * the provided {@link StructValue}.
         *
         * @param structValue Contains initial values for the fields of
         *                   the structure.
         */
        protected LocalTestStruct(final StructValue structValue) {
            // Null is refused with IllegalArgumentException, so the field below is never null.
            Validate.notNull(structValue);
            // Stored by reference; the caller's StructValue and this instance share dynamic
            // fields.
            __dynamicStructureFields = structValue;
        }

        /**
         * Get the field {@code testEnum} of the current instance.
         *
         * @return The value of <em>unions.local_test_struct.test_enum</em>.
         * @see #setTestEnum
         */
        public TestEnum getTestEnum() {
            return testEnum;
        }

        /**
         * Set the field {@code testEnum} of the current instance.
         *
         * @param testEnum New value of <em>unions.local_test_struct.test_enum</em>.
         * @see #getTestEnum()
         */
        public void setTestEnum(final TestEnum testEnum) {
            this.testEnum = testEnum;
        }

        /**
         * Get the field {@code longVal} of the current instance.
         *
         * @return The value of <em>unions.local_test_struct.long_val</em>.
         * @see #setLongVal
         */
        public Long getLongVal() {
            return longVal;
        }

        /**
         * Set the field {@code longVal} of the current instance.
         *
         * @param longVal New value of <em>unions.local_test_struct.long_val</em>.
         * @see #getLongVal()
         */
        public void setLongVal(final Long longVal) {
            this.longVal = longVal;
        }

        /**
         * Get the field {@code stringVal} of the current instance.
         *
         * @return The value of <em>unions.local_test_struct.string_val</em>.
         * @see #setStringVal
         */
        public String getStringVal() {
            return stringVal;
        }

        /**
         * Set the field {@code stringVal} of the current instance.
         *
         * @param stringVal New value of <em>unions.local_test_struct.string_val</em>.
         * @see #getStringVal()
         */
        public void setStringVal(final String stringVal) {
            this.stringVal = stringVal;
        }

        /**
         * Get the runtime {@link StructType} of the current instance.
         *
         * @return {@link StructType} representing <em>unions.local_test_struct</em>.
         */
        @Override
        public StructType _getType() {
            return Service1Definitions.localTestStruct;
        }

        /**
         * Convert the current instance to its corresponding {@link StructValue}.
         *
         * @return {@link StructValue} representing the current instance.
         */
        @Override
        public StructValue _getDataValue() {
            // The copy keeps test_enum, long_val and string_val out of the dynamic set.
            final StructValue value = __dynamicStructureFields.copy();
            _updateDataValue(value);
            return value;
        }

        /**
         * Update a {@link StructValue} to represent the current {@link LocalTestStruct} instance. The
         * existing fields of the {@link StructValue} will be preserved.
         *
         * @param value {@link StructValue} that will be updated with the current {@link LocalTestStruct}
         *              instance.
         */
        protected void _updateDataValue(StructValue value) {
            // testEnum may be one of the shared constants or an instance that valueOf built for an
            // unrecognised name; either is passed on to BindingsUtil.
            value.setField("test_enum",
                           BindingsUtil.toDataValue(testEnum, _getType().getField("test_enum")));
            // longVal is a boxed Long, unlike the primitive in SimpleStruct, so an unset value
            // stays null rather than becoming 0.
            value.setField("long_val",
                           BindingsUtil.toDataValue(longVal, _getType().getField("long_val")));
            value.setField("string_val",
                           BindingsUtil.toDataValue(stringVal, _getType().getField("string_val")));
        }

        /**
         * Validate the current instance.
         *
         * @throws ValidationError if the current instance is invalid.
         */
        @Override
        public void _validate() {
            // Checks a freshly built value that combines the dynamic fields with the current
            // static ones.
            _getType().validate(_getDataValue());
        }

        /**
         * Check whether a specified object is equal to the current instance.
         *
         * @param obj object to be compared to the current instance.
         * @return {@code true} if the specified object is equal to the
         *               current instance; otherwise {@code false}.
         */
        @Override
        public boolean equals(Object obj) {
            // Keep equals and hashCode delegating together so equal instances hash alike.
            return BindingsUtil.areEqual(this, obj);
        }

        /**
         * Compute the hash code for the current instance.
         *
         * @return hash code for the current instance.
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Convert the current instance to {@link String}.
         *
         * @return {@link String}representation of the current instance.
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * Get the name of the CLDK Structure of the current type.
         *
         * @return the name of the CLDK Structure.
         */
        @Override
        public String _getCanonicalName() {
            // The name comes from the wrapped StructValue and is not checked against
            // _getCanonicalTypeName.
            return __dynamicStructureFields.getName();
        }

        /**
         * Get the name of the CLDK structure type corresponding to this class.
         *
         * @return the name of the CLDK structure type.
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public boolean _hasTypeNameOf(final Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public <T extends Structure> T _convertTo(final Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public void _setDynamicField(final String fieldname, final DataValue value) {
            // Static names such as test_enum are refused; an existing dynamic name is written
            // again.
            if (_getType().getFieldNames().contains(fieldname)) {
                throw new BindingsException("The structure contains static field with name " + fieldname);
            }
            __dynamicStructureFields.setField(fieldname, value);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public DataValue _getDynamicField(String fieldname) {
            // Only the dynamic set is searched, so static names throw on an instance from the
            // default constructor.
            if (!__dynamicStructureFields.getFieldNames().contains(fieldname)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldname);
            }
            return __dynamicStructureFields.getField(fieldname);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * Get the {@link StructType} of the <em>unions.local_test_struct</em> structure.
         *
         * @return {@link StructType} corresponding to <em>unions.local_test_struct</em>.
         */
        public static StructType _getClassType() {
            return Service1Definitions.localTestStruct;
        }

        /**
         * Create a new {@link LocalTestStruct}
         * instance from the specified {@link StructValue}.
         * The specified {@link StructValue} will be used
         * to initialize the fields of the new instance.
         *
         * @param value  The {@link StructValue} representing a value of
         *                   <em>unions.local_test_struct</em>.
         * @return {@link LocalTestStruct} instance corresponding to the
         *               specified {@link StructValue}.
         */
        public static LocalTestStruct _newInstance(StructValue value) {
            // Only wraps value; the typed fields are not read from it here.
            return new LocalTestStruct(value);
        }

        /**
         * Create an empty {@link StructValue} representing the {@link LocalTestStruct}.
         *
         * @return {@link StructValue} representing the empty {@link LocalTestStruct}.
         */
        private static StructValue createEmptyStructValue() {
            return new StructValue(Service1Definitions.localTestStruct.getName());
        }

        /**
         * Builder class for the {@link LocalTestStruct}.
         *
         */
        public static final class Builder {

            /**
             * The {@code testEnum} field to be used for building the structure.
             */
            private TestEnum testEnum;

            /**
             * Optional {@code longVal} field to be used for building the structure.
             *
             * @see #setLongVal(Long)
             */
            private Long longVal;

            /**
             * Optional {@code stringVal} field to be used for building the structure.
             *
             * @see #setStringVal(String)
             */
            private String stringVal;

            /**
             * Create a new builder with the provided required fields.
             *
             * @param testEnum The {@code testEnum} to be used for building the structure.
             */
            public Builder(final TestEnum testEnum) {
                // testEnum is the only constructor argument; longVal and stringVal stay null
                // unless their setters are called.
                this.testEnum = testEnum;
            }

            /**
             * Set an optional {@code longVal} field to be used for building the structure.
             *
             * @param longVal The {@code longVal} to be used for building the structure.
             * @return This object.
             */
            public Builder setLongVal(final Long longVal) {
                this.longVal = longVal;
                return this;
            }

            /**
             * Set an optional {@code stringVal} field to be used for building the structure.
             *
             * @param stringVal The {@code stringVal} to be used for building the structure.
             * @return This object.
             */
            public Builder setStringVal(final String stringVal) {
                this.stringVal = stringVal;
                return this;
            }

            /**
             * Build a new {@link LocalTestStruct} with the
             * previously configured fields.
             *
             * @return a new {@link LocalTestStruct} instance.
             */
            public LocalTestStruct build() {
                // A new instance per call. Reusing the builder after build leaves earlier results
                // unchanged.
                final LocalTestStruct result = new LocalTestStruct();
                result.setTestEnum(testEnum);
                result.setLongVal(longVal);
                result.setStringVal(stringVal);
                return result;
            }
        }
    }

    /**
     * The {@code Service1Types.StructureWithTwoUnionTags} represents the structure.
     *
     * @see Value
     */
    public static final class StructureWithTwoUnionTags
            implements Serializable, StaticStructure {

        /**
         * Must stay fixed, or previously serialized instances fail to deserialize.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Struct name and dynamic fields only; the six typed fields are merged in by
         * _getDataValue.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Field {@code testEnum1} of the structure.
         *
         * @see #getTestEnum1()
         */
        private TestEnum testEnum1;

        /**
         * Field {@code testEnum2} of the structure.
         *
         * @see #getTestEnum2()
         */
        private TestEnum testEnum2;

        /**
         * Optional field {@code longVal1} of the structure.
         *
         * @see #getLongVal1()
         */
        private Long longVal1;

        /**
         * Optional field {@code stringVal1} of the structure.
         *
         * @see #getStringVal1()
         */
        private String stringVal1;

        /**
         * Optional field {@code longVal2} of the structure.
         *
         * @see #getLongVal2()
         */
        private Long longVal2;

        /**
         * Optional field {@code stringVal2} of the structure.
         *
         * @see #getStringVal2()
         */
        private String stringVal2;

        /**
         * Creates an instance of the {@link StructureWithTwoUnionTags} class with
         * initial values for all its fields.
         */
        public StructureWithTwoUnionTags() {
            // Begins with a StructValue that carries only the name of
            // Service1Definitions.structureWithTwoUnionTags.
            this(createEmptyStructValue());
        }

        /**
         * Creates an instance of the {@link StructureWithTwoUnionTags} class with
         * the provided {@link StructValue}.
         *
         * @param structValue Contains initial values for the fields of
         *                   the structure.
         */
        protected StructureWithTwoUnionTags(final StructValue structValue) {
            // Null is refused with IllegalArgumentException.
            Validate.notNull(structValue);
            // Stored by reference, so dynamic fields are shared with the caller's StructValue.
            __dynamicStructureFields = structValue;
        }

        /**
         * Get the field {@code testEnum1} of the current instance.
         *
         * @return The value of <em>unions.structure_with_two_union_tags.test_enum1</em>.
         * @see #setTestEnum1
         */
        public TestEnum getTestEnum1() {
            return testEnum1;
        }

        /**
         * Set the field {@code testEnum1} of the current instance.
         *
         * @param testEnum1 New value of <em>unions.structure_with_two_union_tags.test_enum1</em>.
         * @see #getTestEnum1()
         */
        public void setTestEnum1(final TestEnum testEnum1) {
            this.testEnum1 = testEnum1;
        }

        /**
         * Get the field {@code testEnum2} of the current instance.
         *
         * @return The value of <em>unions.structure_with_two_union_tags.test_enum2</em>.
         * @see #setTestEnum2
         */
        public TestEnum getTestEnum2() {
            return testEnum2;
        }

        /**
         * Set the field {@code testEnum2} of the current instance.
         *
         * @param testEnum2 New value of <em>unions.structure_with_two_union_tags.test_enum2</em>.
         * @see #getTestEnum2()
         */
        public void setTestEnum2(final TestEnum testEnum2) {
            this.testEnum2 = testEnum2;
        }

        /**
         * Get the field {@code longVal1} of the current instance.
         *
         * @return The value of <em>unions.structure_with_two_union_tags.long_val1</em>.
         * @see #setLongVal1
         */
        public Long getLongVal1() {
            return longVal1;
        }

        /**
         * Set the field {@code longVal1} of the current instance.
         *
         * @param longVal1 New value of <em>unions.structure_with_two_union_tags.long_val1</em>.
         * @see #getLongVal1()
         */
        public void setLongVal1(final Long longVal1) {
            this.longVal1 = longVal1;
        }

        /**
         * Get the field {@code stringVal1} of the current instance.
         *
         * @return The value of <em>unions.structure_with_two_union_tags.string_val1</em>.
         * @see #setStringVal1
         */
        public String getStringVal1() {
            return stringVal1;
        }

        /**
         * Set the field {@code stringVal1} of the current instance.
         *
         * @param stringVal1 New value of <em>unions.structure_with_two_union_tags.string_val1</em>.
         * @see #getStringVal1()
         */
        public void setStringVal1(final String stringVal1) {
            this.stringVal1 = stringVal1;
        }

        /**
         * Get the field {@code longVal2} of the current instance.
         *
         * @return The value of <em>unions.structure_with_two_union_tags.long_val2</em>.
         * @see #setLongVal2
         */
        public Long getLongVal2() {
            return longVal2;
        }

        /**
         * Set the field {@code longVal2} of the current instance.
         *
         * @param longVal2 New value of <em>unions.structure_with_two_union_tags.long_val2</em>.
         * @see #getLongVal2()
         */
        public void setLongVal2(final Long longVal2) {
            this.longVal2 = longVal2;
        }

        /**
         * Get the field {@code stringVal2} of the current instance.
         *
         * @return The value of <em>unions.structure_with_two_union_tags.string_val2</em>.
         * @see #setStringVal2
         */
        public String getStringVal2() {
            return stringVal2;
        }

        /**
         * Set the field {@code stringVal2} of the current instance.
         *
         * @param stringVal2 New value of <em>unions.structure_with_two_union_tags.string_val2</em>.
         * @see #getStringVal2()
         */
        public void setStringVal2(final String stringVal2) {
            this.stringVal2 = stringVal2;
        }

        /**
         * Get the runtime {@link StructType} of the current instance.
         *
         * @return {@link StructType} representing <em>unions.structure_with_two_union_tags</em>.
         */
        @Override
        public StructType _getType() {
            return Service1Definitions.structureWithTwoUnionTags;
        }

        /**
         * Convert the current instance to its corresponding {@link StructValue}.
         *
         * @return {@link StructValue} representing the current instance.
         */
        @Override
        public StructValue _getDataValue() {
            // The copy keeps the six static fields out of the dynamic set.
            final StructValue value = __dynamicStructureFields.copy();
            _updateDataValue(value);
            return value;
        }

        /**
         * Update a {@link StructValue} to represent the current {@link StructureWithTwoUnionTags} instance. The
         * existing fields of the {@link StructValue} will be preserved.
         *
         * @param value {@link StructValue} that will be updated with the current {@link StructureWithTwoUnionTags}
         *              instance.
         */
        protected void _updateDataValue(StructValue value) {
            // Both tags use TestEnum. Each tag and each value field is written under its own name,
            // and null optional values are left to BindingsUtil to convert.
            value.setField("test_enum1",
                           BindingsUtil.toDataValue(testEnum1, _getType().getField("test_enum1")));
            value.setField("test_enum2",
                           BindingsUtil.toDataValue(testEnum2, _getType().getField("test_enum2")));
            value.setField("long_val1",
                           BindingsUtil.toDataValue(longVal1, _getType().getField("long_val1")));
            value.setField("string_val1",
                           BindingsUtil.toDataValue(stringVal1, _getType().getField("string_val1")));
            value.setField("long_val2",
                           BindingsUtil.toDataValue(longVal2, _getType().getField("long_val2")));
            value.setField("string_val2",
                           BindingsUtil.toDataValue(stringVal2, _getType().getField("string_val2")));
        }

        /**
         * Validate the current instance.
         *
         * @throws ValidationError if the current instance is invalid.
         */
        @Override
        public void _validate() {
            // Checks a freshly built value, so dynamic and static fields are validated together.
            _getType().validate(_getDataValue());
        }

        /**
         * Check whether a specified object is equal to the current instance.
         *
         * @param obj object to be compared to the current instance.
         * @return {@code true} if the specified object is equal to the
         *               current instance; otherwise {@code false}.
         */
        @Override
        public boolean equals(Object obj) {
            // Keep equals and hashCode delegating together so equal instances hash alike.
            return BindingsUtil.areEqual(this, obj);
        }

        /**
         * Compute the hash code for the current instance.
         *
         * @return hash code for the current instance.
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Convert the current instance to {@link String}.
         *
         * @return {@link String}representation of the current instance.
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * Get the name of the CLDK Structure of the current type.
         *
         * @return the name of the CLDK Structure.
         */
        @Override
        public String _getCanonicalName() {
            // The name comes from the wrapped StructValue and is not checked against
            // _getCanonicalTypeName.
            return __dynamicStructureFields.getName();
        }

        /**
         * Get the name of the CLDK structure type corresponding to this class.
         *
         * @return the name of the CLDK structure type.
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public boolean _hasTypeNameOf(final Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public <T extends Structure> T _convertTo(final Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public void _setDynamicField(final String fieldname, final DataValue value) {
            // Refuses any of the six declared names; an existing dynamic name is written again.
            if (_getType().getFieldNames().contains(fieldname)) {
                throw new BindingsException("The structure contains static field with name " + fieldname);
            }
            __dynamicStructureFields.setField(fieldname, value);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public DataValue _getDynamicField(String fieldname) {
            // Searches the dynamic set only, so declared names throw on an instance from the
            // default constructor.
            if (!__dynamicStructureFields.getFieldNames().contains(fieldname)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldname);
            }
            return __dynamicStructureFields.getField(fieldname);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * Get the {@link StructType} of the <em>unions.structure_with_two_union_tags</em> structure.
         *
         * @return {@link StructType} corresponding to <em>unions.structure_with_two_union_tags</em>.
         */
        public static StructType _getClassType() {
            return Service1Definitions.structureWithTwoUnionTags;
        }

        /**
         * Create a new {@link StructureWithTwoUnionTags}
         * instance from the specified {@link StructValue}.
         * The specified {@link StructValue} will be used
         * to initialize the fields of the new instance.
         *
         * @param value  The {@link StructValue} representing a value of
         *                   <em>unions.structure_with_two_union_tags</em>.
         * @return {@link StructureWithTwoUnionTags} instance corresponding to the
         *               specified {@link StructValue}.
         */
        public static StructureWithTwoUnionTags _newInstance(StructValue value) {
            // Only wraps value; the typed fields are not read from it here.
            return new StructureWithTwoUnionTags(value);
        }

        /**
         * Create an empty {@link StructValue} representing the {@link StructureWithTwoUnionTags}.
         *
         * @return {@link StructValue} representing the empty {@link StructureWithTwoUnionTags}.
         */
        private static StructValue createEmptyStructValue() {
            return new StructValue(Service1Definitions.structureWithTwoUnionTags.getName());
        }

        /**
         * Builder class for the {@link StructureWithTwoUnionTags}.
         *
         */
        public static final class Builder {

            /**
             * The {@code testEnum1} field to be used for building the structure.
             */
            private TestEnum testEnum1;

            /**
             * The {@code testEnum2} field to be used for building the structure.
             */
            private TestEnum testEnum2;

            /**
             * Optional {@code longVal1} field to be used for building the structure.
             *
             * @see #setLongVal1(Long)
             */
            private Long longVal1;

            /**
             * Optional {@code stringVal1} field to be used for building the structure.
             *
             * @see #setStringVal1(String)
             */
            private String stringVal1;

            /**
             * Optional {@code longVal2} field to be used for building the structure.
             *
             * @see #setLongVal2(Long)
             */
            private Long longVal2;

            /**
             * Optional {@code stringVal2} field to be used for building the structure.
             *
             * @see #setStringVal2(String)
             */
            private String stringVal2;

            /**
             * Create a new builder with the provided required fields.
             *
             * @param testEnum1 The {@code testEnum1} to be used for building the structure.
             * @param testEnum2 The {@code testEnum2} to be used for building the structure.
             */
            public Builder(final TestEnum testEnum1,
                    final TestEnum testEnum2) {
                // Both tags are required by the constructor but are not checked for null here.
                this.testEnum1 = testEnum1;
                this.testEnum2 = testEnum2;
            }

            /**
             * Set an optional {@code longVal1} field to be used for building the structure.
             *
             * @param longVal1 The {@code longVal1} to be used for building the structure.
             * @return This object.
             */
            public Builder setLongVal1(final Long longVal1) {
                this.longVal1 = longVal1;
                return this;
            }

            /**
             * Set an optional {@code stringVal1} field to be used for building the structure.
             *
             * @param stringVal1 The {@code stringVal1} to be used for building the structure.
             * @return This object.
             */
            public Builder setStringVal1(final String stringVal1) {
                this.stringVal1 = stringVal1;
                return this;
            }

            /**
             * Set an optional {@code longVal2} field to be used for building the structure.
             *
             * @param longVal2 The {@code longVal2} to be used for building the structure.
             * @return This object.
             */
            public Builder setLongVal2(final Long longVal2) {
                this.longVal2 = longVal2;
                return this;
            }

            /**
             * Set an optional {@code stringVal2} field to be used for building the structure.
             *
             * @param stringVal2 The {@code stringVal2} to be used for building the structure.
             * @return This object.
             */
            public Builder setStringVal2(final String stringVal2) {
                this.stringVal2 = stringVal2;
                return this;
            }

            /**
             * Build a new {@link StructureWithTwoUnionTags} with the
             * previously configured fields.
             *
             * @return a new {@link StructureWithTwoUnionTags} instance.
             */
            public StructureWithTwoUnionTags build() {
                // A new instance per call with all six values copied from the builder as
                // references.
                final StructureWithTwoUnionTags result = new StructureWithTwoUnionTags();
                result.setTestEnum1(testEnum1);
                result.setTestEnum2(testEnum2);
                result.setLongVal1(longVal1);
                result.setStringVal1(stringVal1);
                result.setLongVal2(longVal2);
                result.setStringVal2(stringVal2);
                return result;
            }
        }
    }

    /**
     * The {@code Service1Types.StructWithUnionCaseOfStruct} represents the structure.
     *
     * @see Value
     */
    public static final class StructWithUnionCaseOfStruct
            implements Serializable, StaticStructure {

        /**
         * Must stay fixed, or previously serialized instances fail to deserialize.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Struct name and dynamic fields only; testEnum, longVal and simpleStruct are merged in by
         * _getDataValue.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Field {@code testEnum} of the structure.
         *
         * @see #getTestEnum()
         */
        private TestEnum testEnum;

        /**
         * Optional field {@code longVal} of the structure.
         *
         * @see #getLongVal()
         */
        private Long longVal;

        /**
         * Optional field {@code simpleStruct} of the structure.
         *
         * @see #getSimpleStruct()
         */
        private SimpleStruct simpleStruct;

        /**
         * Creates an instance of the {@link StructWithUnionCaseOfStruct} class with
         * initial values for all its fields.
         */
        public StructWithUnionCaseOfStruct() {
            // Begins with a StructValue that carries only the name of
            // Service1Definitions.structWithUnionCaseOfStruct.
            this(createEmptyStructValue());
        }

        /**
         * Creates an instance of the {@link StructWithUnionCaseOfStruct} class with
         * the provided {@link StructValue}.
         *
         * @param structValue Contains initial values for the fields of
         *                   the structure.
         */
        protected StructWithUnionCaseOfStruct(final StructValue structValue) {
            // Null is refused with IllegalArgumentException.
            Validate.notNull(structValue);
            // Stored by reference, so dynamic fields are shared with the caller's StructValue.
            __dynamicStructureFields = structValue;
        }

        /**
         * Get the field {@code testEnum} of the current instance.
         *
         * @return The value of <em>unions.struct_with_union_case_of_struct.test_enum</em>.
         * @see #setTestEnum
         */
        public TestEnum getTestEnum() {
            return testEnum;
        }

        /**
         * Set the field {@code testEnum} of the current instance.
         *
         * @param testEnum New value of <em>unions.struct_with_union_case_of_struct.test_enum</em>.
         * @see #getTestEnum()
         */
        public void setTestEnum(final TestEnum testEnum) {
            this.testEnum = testEnum;
        }

        /**
         * Get the field {@code longVal} of the current instance.
         *
         * @return The value of <em>unions.struct_with_union_case_of_struct.long_val</em>.
         * @see #setLongVal
         */
        public Long getLongVal() {
            return longVal;
        }

        /**
         * Set the field {@code longVal} of the current instance.
         *
         * @param longVal New value of <em>unions.struct_with_union_case_of_struct.long_val</em>.
         * @see #getLongVal()
         */
        public void setLongVal(final Long longVal) {
            this.longVal = longVal;
        }

        /**
         * Get the field {@code simpleStruct} of the current instance.
         *
         * @return The value of <em>unions.struct_with_union_case_of_struct.simple_struct</em>.
         * @see #setSimpleStruct
         */
        public SimpleStruct getSimpleStruct() {
            return simpleStruct;
        }

        /**
         * Set the field {@code simpleStruct} of the current instance.
         *
         * @param simpleStruct New value of <em>unions.struct_with_union_case_of_struct.simple_struct</em>.
         * @see #getSimpleStruct()
         */
        public void setSimpleStruct(final SimpleStruct simpleStruct) {
            // Stores the nested SimpleStruct by reference. Changes made to it later are picked up
            // by the next _getDataValue, because conversion happens only there.
            this.simpleStruct = simpleStruct;
        }

        /**
         * Get the runtime {@link StructType} of the current instance.
         *
         * @return {@link StructType} representing <em>unions.struct_with_union_case_of_struct</em>.
         */
        @Override
        public StructType _getType() {
            return Service1Definitions.structWithUnionCaseOfStruct;
        }

        /**
         * Convert the current instance to its corresponding {@link StructValue}.
         *
         * @return {@link StructValue} representing the current instance.
         */
        @Override
        public StructValue _getDataValue() {
            // The copy keeps the static fields out of the dynamic set.
            final StructValue value = __dynamicStructureFields.copy();
            _updateDataValue(value);
            return value;
        }

        /**
         * Update a {@link StructValue} to represent the current {@link StructWithUnionCaseOfStruct} instance. The
         * existing fields of the {@link StructValue} will be preserved.
         *
         * @param value {@link StructValue} that will be updated with the current {@link StructWithUnionCaseOfStruct}
         *              instance.
         */
        protected void _updateDataValue(StructValue value) {
            value.setField("test_enum",
                           BindingsUtil.toDataValue(testEnum, _getType().getField("test_enum")));
            value.setField("long_val",
                           BindingsUtil.toDataValue(longVal, _getType().getField("long_val")));
            // The nested SimpleStruct is converted at this point, from its state at the time of
            // the call; null is left to BindingsUtil.
            value.setField("simple_struct",
                           BindingsUtil.toDataValue(simpleStruct, _getType().getField("simple_struct")));
        }

        /**
         * Validate the current instance.
         *
         * @throws ValidationError if the current instance is invalid.
         */
        @Override
        public void _validate() {
            // Checks a freshly built value that includes the converted nested structure.
            _getType().validate(_getDataValue());
        }

        /**
         * Check whether a specified object is equal to the current instance.
         *
         * @param obj object to be compared to the current instance.
         * @return {@code true} if the specified object is equal to the
         *               current instance; otherwise {@code false}.
         */
        @Override
        public boolean equals(Object obj) {
            // Keep equals and hashCode delegating together so equal instances hash alike.
            return BindingsUtil.areEqual(this, obj);
        }

        /**
         * Compute the hash code for the current instance.
         *
         * @return hash code for the current instance.
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Convert the current instance to {@link String}.
         *
         * @return {@link String}representation of the current instance.
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * Get the name of the CLDK Structure of the current type.
         *
         * @return the name of the CLDK Structure.
         */
        @Override
        public String _getCanonicalName() {
            // The name comes from the wrapped StructValue and is not checked against
            // _getCanonicalTypeName.
            return __dynamicStructureFields.getName();
        }

        /**
         * Get the name of the CLDK structure type corresponding to this class.
         *
         * @return the name of the CLDK structure type.
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public boolean _hasTypeNameOf(final Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public <T extends Structure> T _convertTo(final Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public void _setDynamicField(final String fieldname, final DataValue value) {
            // Refuses test_enum, long_val and simple_struct; an existing dynamic name is written
            // again.
            if (_getType().getFieldNames().contains(fieldname)) {
                throw new BindingsException("The structure contains static field with name " + fieldname);
            }
            __dynamicStructureFields.setField(fieldname, value);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public DataValue _getDynamicField(String fieldname) {
            // Searches the dynamic set only, so declared names throw on an instance from the
            // default constructor.
            if (!__dynamicStructureFields.getFieldNames().contains(fieldname)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldname);
            }
            return __dynamicStructureFields.getField(fieldname);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * Get the {@link StructType} of the <em>unions.struct_with_union_case_of_struct</em> structure.
         *
         * @return {@link StructType} corresponding to <em>unions.struct_with_union_case_of_struct</em>.
         */
        public static StructType _getClassType() {
            return Service1Definitions.structWithUnionCaseOfStruct;
        }

        /**
         * Create a new {@link StructWithUnionCaseOfStruct}
         * instance from the specified {@link StructValue}.
         * The specified {@link StructValue} will be used
         * to initialize the fields of the new instance.
         *
         * @param value  The {@link StructValue} representing a value of
         *                   <em>unions.struct_with_union_case_of_struct</em>.
         * @return {@link StructWithUnionCaseOfStruct} instance corresponding to the
         *               specified {@link StructValue}.
         */
        public static StructWithUnionCaseOfStruct _newInstance(StructValue value) {
            // Only wraps value; the typed fields are not read from it here.
            return new StructWithUnionCaseOfStruct(value);
        }

        /**
         * Create an empty {@link StructValue} representing the {@link StructWithUnionCaseOfStruct}.
         *
         * @return {@link StructValue} representing the empty {@link StructWithUnionCaseOfStruct}.
         */
        private static StructValue createEmptyStructValue() {
            return new StructValue(Service1Definitions.structWithUnionCaseOfStruct.getName());
        }

        /**
         * Builder class for the {@link StructWithUnionCaseOfStruct}.
         *
         */
        public static final class Builder {

            /**
             * The {@code testEnum} field to be used for building the structure.
             */
            private TestEnum testEnum;

            /**
             * Optional {@code longVal} field to be used for building the structure.
             *
             * @see #setLongVal(Long)
             */
            private Long longVal;

            /**
             * Optional {@code simpleStruct} field to be used for building the structure.
             *
             * @see #setSimpleStruct(SimpleStruct)
             */
            private SimpleStruct simpleStruct;

            /**
             * Create a new builder with the provided required fields.
             *
             * @param testEnum The {@code testEnum} to be used for building the structure.
             */
            public Builder(final TestEnum testEnum) {
                // Only testEnum is required; longVal and simpleStruct stay null unless set.
                this.testEnum = testEnum;
            }

            /**
             * Set an optional {@code longVal} field to be used for building the structure.
             *
             * @param longVal The {@code longVal} to be used for building the structure.
             * @return This object.
             */
            public Builder setLongVal(final Long longVal) {
                this.longVal = longVal;
                return this;
            }

            /**
             * Set an optional {@code simpleStruct} field to be used for building the structure.
             *
             * @param simpleStruct The {@code simpleStruct} to be used for building the structure.
             * @return This object.
             */
            public Builder setSimpleStruct(final SimpleStruct simpleStruct) {
                this.simpleStruct = simpleStruct;
                return this;
            }

            /**
             * Build a new {@link StructWithUnionCaseOfStruct} with the
             * previously configured fields.
             *
             * @return a new {@link StructWithUnionCaseOfStruct} instance.
             */
            public StructWithUnionCaseOfStruct build() {
                // The nested SimpleStruct is passed by reference, so the builder and every
                // structure it built share that object.
                final StructWithUnionCaseOfStruct result = new StructWithUnionCaseOfStruct();
                result.setTestEnum(testEnum);
                result.setLongVal(longVal);
                result.setSimpleStruct(simpleStruct);
                return result;
            }
        }
    }

    /**
     * The {@code Service1Types.LocalTestStruct2} represents the structure.
     *
     * @see Value
     */
    public static final class LocalTestStruct2
            implements Serializable, StaticStructure {

        /**
         * Must stay fixed, or previously serialized instances fail to deserialize.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Struct name and dynamic fields only; testEnum, remoteHost and port are merged in by
         * _getDataValue.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Field {@code testEnum} of the structure.
         *
         * @see #getTestEnum()
         */
        private TestEnum2 testEnum;

        /**
         * Optional field {@code remoteHost} of the structure.
         *
         * @see #getRemoteHost()
         */
        private String remoteHost;

        /**
         * Optional field {@code port} of the structure.
         *
         * @see #getPort()
         */
        private Long port;

        /**
         * Creates an instance of the {@link LocalTestStruct2} class with
         * initial values for all its fields.
         */
        public LocalTestStruct2() {
            // Begins with a StructValue that carries only the name of
            // Service1Definitions.localTestStruct2.
            this(createEmptyStructValue());
        }

        /**
         * Creates an instance of the {@link LocalTestStruct2} class with
         * the provided {@link StructValue}.
         *
         * @param structValue Contains initial values for the fields of
         *                   the structure.
         */
        protected LocalTestStruct2(final StructValue structValue) {
            // Null is refused with IllegalArgumentException.
            Validate.notNull(structValue);
            // Stored by reference, so dynamic fields are shared with the caller's StructValue.
            __dynamicStructureFields = structValue;
        }

        /**
         * Get the field {@code testEnum} of the current instance.
         *
         * @return The value of <em>unions.local_test_struct2.test_enum</em>.
         * @see #setTestEnum
         */
        public TestEnum2 getTestEnum() {
            return testEnum;
        }

        /**
         * Set the field {@code testEnum} of the current instance.
         *
         * @param testEnum New value of <em>unions.local_test_struct2.test_enum</em>.
         * @see #getTestEnum()
         */
        public void setTestEnum(final TestEnum2 testEnum) {
            this.testEnum = testEnum;
        }

        /**
         * Get the field {@code remoteHost} of the current instance.
         *
         * @return The value of <em>unions.local_test_struct2.remote_host</em>.
         * @see #setRemoteHost
         */
        public String getRemoteHost() {
            return remoteHost;
        }

        /**
         * Set the field {@code remoteHost} of the current instance.
         *
         * @param remoteHost New value of <em>unions.local_test_struct2.remote_host</em>.
         * @see #getRemoteHost()
         */
        public void setRemoteHost(final String remoteHost) {
            this.remoteHost = remoteHost;
        }

        /**
         * Get the field {@code port} of the current instance.
         *
         * @return The value of <em>unions.local_test_struct2.port</em>.
         * @see #setPort
         */
        public Long getPort() {
            return port;
        }

        /**
         * Set the field {@code port} of the current instance.
         *
         * @param port New value of <em>unions.local_test_struct2.port</em>.
         * @see #getPort()
         */
        public void setPort(final Long port) {
            this.port = port;
        }

        /**
         * Get the runtime {@link StructType} of the current instance.
         *
         * @return {@link StructType} representing <em>unions.local_test_struct2</em>.
         */
        @Override
        public StructType _getType() {
            return Service1Definitions.localTestStruct2;
        }

        /**
         * Convert the current instance to its corresponding {@link StructValue}.
         *
         * @return {@link StructValue} representing the current instance.
         */
        @Override
        public StructValue _getDataValue() {
            // The copy keeps test_enum, remote_host and port out of the dynamic set.
            final StructValue value = __dynamicStructureFields.copy();
            _updateDataValue(value);
            return value;
        }

        /**
         * Update a {@link StructValue} to represent the current {@link LocalTestStruct2} instance. The
         * existing fields of the {@link StructValue} will be preserved.
         *
         * @param value {@link StructValue} that will be updated with the current {@link LocalTestStruct2}
         *              instance.
         */
        protected void _updateDataValue(StructValue value) {
            // testEnum here is TestEnum2, not TestEnum; names outside LOCAL, REMOTE and NONE
            // arrive as instances built by its valueOf.
            value.setField("test_enum",
                           BindingsUtil.toDataValue(testEnum, _getType().getField("test_enum")));
            value.setField("remote_host",
                           BindingsUtil.toDataValue(remoteHost, _getType().getField("remote_host")));
            // port is a boxed Long, so an unset port stays null rather than 0.
            value.setField("port", BindingsUtil.toDataValue(port, _getType().getField("port")));
        }

        /**
         * Validate the current instance.
         *
         * @throws ValidationError if the current instance is invalid.
         */
        @Override
        public void _validate() {
            // Checks a freshly built value, so dynamic and static fields are validated together.
            _getType().validate(_getDataValue());
        }

        /**
         * Check whether a specified object is equal to the current instance.
         *
         * @param obj object to be compared to the current instance.
         * @return {@code true} if the specified object is equal to the
         *               current instance; otherwise {@code false}.
         */
        @Override
        public boolean equals(Object obj) {
            // Keep equals and hashCode delegating together so equal instances hash alike.
            return BindingsUtil.areEqual(this, obj);
        }

        /**
         * Compute the hash code for the current instance.
         *
         * @return hash code for the current instance.
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Convert the current instance to {@link String}.
         *
         * @return {@link String}representation of the current instance.
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * Get the name of the CLDK Structure of the current type.
         *
         * @return the name of the CLDK Structure.
         */
        @Override
        public String _getCanonicalName() {
            // The name comes from the wrapped StructValue and is not checked against
            // _getCanonicalTypeName.
            return __dynamicStructureFields.getName();
        }

        /**
         * Get the name of the CLDK structure type corresponding to this class.
         *
         * @return the name of the CLDK structure type.
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public boolean _hasTypeNameOf(final Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public <T extends Structure> T _convertTo(final Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public void _setDynamicField(final String fieldname, final DataValue value) {
            // Refuses test_enum, remote_host and port; an existing dynamic name is written again.
            if (_getType().getFieldNames().contains(fieldname)) {
                throw new BindingsException("The structure contains static field with name " + fieldname);
            }
            __dynamicStructureFields.setField(fieldname, value);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public DataValue _getDynamicField(String fieldname) {
            // Searches the dynamic set only, so declared names throw on an instance from the
            // default constructor.
            if (!__dynamicStructureFields.getFieldNames().contains(fieldname)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldname);
            }
            return __dynamicStructureFields.getField(fieldname);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * Get the {@link StructType} of the <em>unions.local_test_struct2</em> structure.
         *
         * @return {@link StructType} corresponding to <em>unions.local_test_struct2</em>.
         */
        public static StructType _getClassType() {
            return Service1Definitions.localTestStruct2;
        }

        /**
         * Create a new {@link LocalTestStruct2}
         * instance from the specified {@link StructValue}.
         * The specified {@link StructValue} will be used
         * to initialize the fields of the new instance.
         *
         * @param value  The {@link StructValue} representing a value of
         *                   <em>unions.local_test_struct2</em>.
         * @return {@link LocalTestStruct2} instance corresponding to the
         *               specified {@link StructValue}.
         */
        public static LocalTestStruct2 _newInstance(StructValue value) {
            // Only wraps value; the typed fields are not read from it here.
            return new LocalTestStruct2(value);
        }

        /**
         * Create an empty {@link StructValue} representing the {@link LocalTestStruct2}.
         *
         * @return {@link StructValue} representing the empty {@link LocalTestStruct2}.
         */
        private static StructValue createEmptyStructValue() {
            return new StructValue(Service1Definitions.localTestStruct2.getName());
        }

        /**
         * Builder class for the {@link LocalTestStruct2}.
         *
         */
        public static final class Builder {

            /**
             * The {@code testEnum} field to be used for building the structure.
             */
            private TestEnum2 testEnum;

            /**
             * Optional {@code remoteHost} field to be used for building the structure.
             *
             * @see #setRemoteHost(String)
             */
            private String remoteHost;

            /**
             * Optional {@code port} field to be used for building the structure.
             *
             * @see #setPort(Long)
             */
            private Long port;

            /**
             * Create a new builder with the provided required fields.
             *
             * @param testEnum The {@code testEnum} to be used for building the structure.
             */
            public Builder(final TestEnum2 testEnum) {
                // Only testEnum is required; remoteHost and port stay null unless set.
                this.testEnum = testEnum;
            }

            /**
             * Set an optional {@code remoteHost} field to be used for building the structure.
             *
             * @param remoteHost The {@code remoteHost} to be used for building the structure.
             * @return This object.
             */
            public Builder setRemoteHost(final String remoteHost) {
                this.remoteHost = remoteHost;
                return this;
            }

            /**
             * Set an optional {@code port} field to be used for building the structure.
             *
             * @param port The {@code port} to be used for building the structure.
             * @return This object.
             */
            public Builder setPort(final Long port) {
                this.port = port;
                return this;
            }

            /**
             * Build a new {@link LocalTestStruct2} with the
             * previously configured fields.
             *
             * @return a new {@link LocalTestStruct2} instance.
             */
            public LocalTestStruct2 build() {
                // A new instance per call, so reusing the builder leaves earlier results
                // unchanged.
                final LocalTestStruct2 result = new LocalTestStruct2();
                result.setTestEnum(testEnum);
                result.setRemoteHost(remoteHost);
                result.setPort(port);
                return result;
            }
        }
    }

    /**
     * The {@code Service1Types.LocalTestStruct3} represents the structure.
     *
     * @see Value
     */
    public static final class LocalTestStruct3
            implements Serializable, StaticStructure {

        /**
         * Must stay fixed, or previously serialized instances fail to deserialize.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Struct name and dynamic fields only; the four typed fields are merged in by
         * _getDataValue.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Field {@code testEnum} of the structure.
         *
         * @see #getTestEnum()
         */
        private TestEnum2 testEnum;

        /**
         * Optional field {@code remoteHost} of the structure.
         *
         * @see #getRemoteHost()
         */
        private String remoteHost;

        /**
         * Optional field {@code port} of the structure.
         *
         * @see #getPort()
         */
        private Long port;

        /**
         * Field {@code testStruct} of the structure.
         *
         * @see #getTestStruct()
         */
        private TestStruct testStruct;

        /**
         * Creates an instance of the {@link LocalTestStruct3} class with
         * initial values for all its fields.
         */
        public LocalTestStruct3() {
            // Begins with a StructValue that carries only the name of
            // Service1Definitions.localTestStruct3.
            this(createEmptyStructValue());
        }

        /**
         * Creates an instance of the {@link LocalTestStruct3} class with
         * the provided {@link StructValue}.
         *
         * @param structValue Contains initial values for the fields of
         *                   the structure.
         */
        protected LocalTestStruct3(final StructValue structValue) {
            // Null is refused with IllegalArgumentException.
            Validate.notNull(structValue);
            // Stored by reference, so dynamic fields are shared with the caller's StructValue.
            __dynamicStructureFields = structValue;
        }

        /**
         * Get the field {@code testEnum} of the current instance.
         *
         * @return The value of <em>unions.local_test_struct3.test_enum</em>.
         * @see #setTestEnum
         */
        public TestEnum2 getTestEnum() {
            return testEnum;
        }

        /**
         * Set the field {@code testEnum} of the current instance.
         *
         * @param testEnum New value of <em>unions.local_test_struct3.test_enum</em>.
         * @see #getTestEnum()
         */
        public void setTestEnum(final TestEnum2 testEnum) {
            this.testEnum = testEnum;
        }

        /**
         * Get the field {@code remoteHost} of the current instance.
         *
         * @return The value of <em>unions.local_test_struct3.remote_host</em>.
         * @see #setRemoteHost
         */
        public String getRemoteHost() {
            return remoteHost;
        }

        /**
         * Set the field {@code remoteHost} of the current instance.
         *
         * @param remoteHost New value of <em>unions.local_test_struct3.remote_host</em>.
         * @see #getRemoteHost()
         */
        public void setRemoteHost(final String remoteHost) {
            this.remoteHost = remoteHost;
        }

        /**
         * Get the field {@code port} of the current instance.
         *
         * @return The value of <em>unions.local_test_struct3.port</em>.
         * @see #setPort
         */
        public Long getPort() {
            return port;
        }

        /**
         * Set the field {@code port} of the current instance.
         *
         * @param port New value of <em>unions.local_test_struct3.port</em>.
         * @see #getPort()
         */
        public void setPort(final Long port) {
            this.port = port;
        }

        /**
         * Get the field {@code testStruct} of the current instance.
         *
         * @return The value of <em>unions.local_test_struct3.test_struct</em>.
         * @see #setTestStruct
         */
        public TestStruct getTestStruct() {
            return testStruct;
        }

        /**
         * Set the field {@code testStruct} of the current instance.
         *
         * @param testStruct New value of <em>unions.local_test_struct3.test_struct</em>.
         * @see #getTestStruct()
         */
        public void setTestStruct(final TestStruct testStruct) {
            // Stored by reference; later changes to the object are seen by the next _getDataValue.
            this.testStruct = testStruct;
        }

        /**
         * Get the runtime {@link StructType} of the current instance.
         *
         * @return {@link StructType} representing <em>unions.local_test_struct3</em>.
         */
        @Override
        public StructType _getType() {
            return Service1Definitions.localTestStruct3;
        }

        /**
         * Convert the current instance to its corresponding {@link StructValue}.
         *
         * @return {@link StructValue} representing the current instance.
         */
        @Override
        public StructValue _getDataValue() {
            // The copy keeps the four static fields out of the dynamic set.
            final StructValue value = __dynamicStructureFields.copy();
            _updateDataValue(value);
            return value;
        }

        /**
         * Update a {@link StructValue} to represent the current {@link LocalTestStruct3} instance. The
         * existing fields of the {@link StructValue} will be preserved.
         *
         * @param value {@link StructValue} that will be updated with the current {@link LocalTestStruct3}
         *              instance.
         */
        protected void _updateDataValue(StructValue value) {
            value.setField("test_enum",
                           BindingsUtil.toDataValue(testEnum, _getType().getField("test_enum")));
            value.setField("remote_host",
                           BindingsUtil.toDataValue(remoteHost, _getType().getField("remote_host")));
            value.setField("port", BindingsUtil.toDataValue(port, _getType().getField("port")));
            // testStruct is converted from its state at the time of this call.
            value.setField("test_struct",
                           BindingsUtil.toDataValue(testStruct, _getType().getField("test_struct")));
        }

        /**
         * Validate the current instance.
         *
         * @throws ValidationError if the current instance is invalid.
         */
        @Override
        public void _validate() {
            // Checks a freshly built value, so dynamic and static fields are validated together.
            _getType().validate(_getDataValue());
        }

        /**
         * Check whether a specified object is equal to the current instance.
         *
         * @param obj object to be compared to the current instance.
         * @return {@code true} if the specified object is equal to the
         *               current instance; otherwise {@code false}.
         */
        @Override
        public boolean equals(Object obj) {
            // Keep equals and hashCode delegating together so equal instances hash alike.
            return BindingsUtil.areEqual(this, obj);
        }

        /**
         * Compute the hash code for the current instance.
         *
         * @return hash code for the current instance.
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Convert the current instance to {@link String}.
         *
         * @return {@link String}representation of the current instance.
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * Get the name of the CLDK Structure of the current type.
         *
         * @return the name of the CLDK Structure.
         */
        @Override
        public String _getCanonicalName() {
            // The name comes from the wrapped StructValue and is not checked against
            // _getCanonicalTypeName.
            return __dynamicStructureFields.getName();
        }

        /**
         * Get the name of the CLDK structure type corresponding to this class.
         *
         * @return the name of the CLDK structure type.
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public boolean _hasTypeNameOf(final Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public <T extends Structure> T _convertTo(final Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public void _setDynamicField(final String fieldname, final DataValue value) {
            // Refuses all four declared names; an existing dynamic name is written again.
            if (_getType().getFieldNames().contains(fieldname)) {
                throw new BindingsException("The structure contains static field with name " + fieldname);
            }
            __dynamicStructureFields.setField(fieldname, value);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public DataValue _getDynamicField(String fieldname) {
            // Searches the dynamic set only, so declared names throw on an instance from the
            // default constructor.
            if (!__dynamicStructureFields.getFieldNames().contains(fieldname)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldname);
            }
            return __dynamicStructureFields.getField(fieldname);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * Get the {@link StructType} of the <em>unions.local_test_struct3</em> structure.
         *
         * @return {@link StructType} corresponding to <em>unions.local_test_struct3</em>.
         */
        public static StructType _getClassType() {
            return Service1Definitions.localTestStruct3;
        }

        /**
         * Create a new {@link LocalTestStruct3}
         * instance from the specified {@link StructValue}.
         * The specified {@link StructValue} will be used
         * to initialize the fields of the new instance.
         *
         * @param value  The {@link StructValue} representing a value of
         *                   <em>unions.local_test_struct3</em>.
         * @return {@link LocalTestStruct3} instance corresponding to the
         *               specified {@link StructValue}.
         */
        public static LocalTestStruct3 _newInstance(StructValue value) {
            // Only wraps value; the typed fields are not read from it here.
            return new LocalTestStruct3(value);
        }

        /**
         * Create an empty {@link StructValue} representing the {@link LocalTestStruct3}.
         *
         * @return {@link StructValue} representing the empty {@link LocalTestStruct3}.
         */
        private static StructValue createEmptyStructValue() {
            return new StructValue(Service1Definitions.localTestStruct3.getName());
        }

        /**
         * Builder class for the {@link LocalTestStruct3}.
         *
         */
        public static final class Builder {

            /**
             * The {@code testEnum} field to be used for building the structure.
             */
            private TestEnum2 testEnum;

            /**
             * Optional {@code remoteHost} field to be used for building the structure.
             *
             * @see #setRemoteHost(String)
             */
            private String remoteHost;

            /**
             * Optional {@code port} field to be used for building the structure.
             *
             * @see #setPort(Long)
             */
            private Long port;

            /**
             * The {@code testStruct} field to be used for building the structure.
             */
            private TestStruct testStruct;

            /**
             * Create a new builder with the provided required fields.
             *
             * @param testEnum The {@code testEnum} to be used for building the structure.
             * @param testStruct The {@code testStruct} to be used for building the structure.
             */
            public Builder(final TestEnum2 testEnum,
                    final TestStruct testStruct) {
                // testEnum and testStruct are both required here, unlike LocalTestStruct5 where
                // testStruct is optional; neither is checked for null.
                this.testEnum = testEnum;
                this.testStruct = testStruct;
            }

            /**
             * Set an optional {@code remoteHost} field to be used for building the structure.
             *
             * @param remoteHost The {@code remoteHost} to be used for building the structure.
             * @return This object.
             */
            public Builder setRemoteHost(final String remoteHost) {
                this.remoteHost = remoteHost;
                return this;
            }

            /**
             * Set an optional {@code port} field to be used for building the structure.
             *
             * @param port The {@code port} to be used for building the structure.
             * @return This object.
             */
            public Builder setPort(final Long port) {
                this.port = port;
                return this;
            }

            /**
             * Build a new {@link LocalTestStruct3} with the
             * previously configured fields.
             *
             * @return a new {@link LocalTestStruct3} instance.
             */
            public LocalTestStruct3 build() {
                // testStruct is passed by reference, so the builder and every structure it built
                // share that object.
                final LocalTestStruct3 result = new LocalTestStruct3();
                result.setTestEnum(testEnum);
                result.setRemoteHost(remoteHost);
                result.setPort(port);
                result.setTestStruct(testStruct);
                return result;
            }
        }
    }

    /**
     * The {@code Service1Types.LocalTestStruct4} represents the structure.
     *
     * @see Value
     */
    public static final class LocalTestStruct4
            implements Serializable, StaticStructure {

        /**
         * Must stay fixed, or previously serialized instances fail to deserialize.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Struct name and dynamic fields only; the four typed fields are merged in by
         * _getDataValue.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Field {@code testEnum} of the structure.
         *
         * @see #getTestEnum()
         */
        private TestEnum2 testEnum;

        /**
         * Optional field {@code remoteHost} of the structure.
         *
         * @see #getRemoteHost()
         */
        private String remoteHost;

        /**
         * Optional field {@code port} of the structure.
         *
         * @see #getPort()
         */
        private Long port;

        /**
         * Field {@code testStruct} of the structure.
         *
         * @see #getTestStruct()
         */
        private LocalTestStruct2 testStruct;

        /**
         * Creates an instance of the {@link LocalTestStruct4} class with
         * initial values for all its fields.
         */
        public LocalTestStruct4() {
            // Begins with a StructValue that carries only the name of
            // Service1Definitions.localTestStruct4.
            this(createEmptyStructValue());
        }

        /**
         * Creates an instance of the {@link LocalTestStruct4} class with
         * the provided {@link StructValue}.
         *
         * @param structValue Contains initial values for the fields of
         *                   the structure.
         */
        protected LocalTestStruct4(final StructValue structValue) {
            // Null is refused with IllegalArgumentException.
            Validate.notNull(structValue);
            // Stored by reference, so dynamic fields are shared with the caller's StructValue.
            __dynamicStructureFields = structValue;
        }

        /**
         * Get the field {@code testEnum} of the current instance.
         *
         * @return The value of <em>unions.local_test_struct4.test_enum</em>.
         * @see #setTestEnum
         */
        public TestEnum2 getTestEnum() {
            return testEnum;
        }

        /**
         * Set the field {@code testEnum} of the current instance.
         *
         * @param testEnum New value of <em>unions.local_test_struct4.test_enum</em>.
         * @see #getTestEnum()
         */
        public void setTestEnum(final TestEnum2 testEnum) {
            this.testEnum = testEnum;
        }

        /**
         * Get the field {@code remoteHost} of the current instance.
         *
         * @return The value of <em>unions.local_test_struct4.remote_host</em>.
         * @see #setRemoteHost
         */
        public String getRemoteHost() {
            return remoteHost;
        }

        /**
         * Set the field {@code remoteHost} of the current instance.
         *
         * @param remoteHost New value of <em>unions.local_test_struct4.remote_host</em>.
         * @see #getRemoteHost()
         */
        public void setRemoteHost(final String remoteHost) {
            this.remoteHost = remoteHost;
        }

        /**
         * Get the field {@code port} of the current instance.
         *
         * @return The value of <em>unions.local_test_struct4.port</em>.
         * @see #setPort
         */
        public Long getPort() {
            return port;
        }

        /**
         * Set the field {@code port} of the current instance.
         *
         * @param port New value of <em>unions.local_test_struct4.port</em>.
         * @see #getPort()
         */
        public void setPort(final Long port) {
            this.port = port;
        }

        /**
         * Get the field {@code testStruct} of the current instance.
         *
         * @return The value of <em>unions.local_test_struct4.test_struct</em>.
         * @see #setTestStruct
         */
        public LocalTestStruct2 getTestStruct() {
            return testStruct;
        }

        /**
         * Set the field {@code testStruct} of the current instance.
         *
         * @param testStruct New value of <em>unions.local_test_struct4.test_struct</em>.
         * @see #getTestStruct()
         */
        public void setTestStruct(final LocalTestStruct2 testStruct) {
            // Stores the nested LocalTestStruct2 by reference; its later changes are seen by the
            // next _getDataValue.
            this.testStruct = testStruct;
        }

        /**
         * Get the runtime {@link StructType} of the current instance.
         *
         * @return {@link StructType} representing <em>unions.local_test_struct4</em>.
         */
        @Override
        public StructType _getType() {
            return Service1Definitions.localTestStruct4;
        }

        /**
         * Convert the current instance to its corresponding {@link StructValue}.
         *
         * @return {@link StructValue} representing the current instance.
         */
        @Override
        public StructValue _getDataValue() {
            // The copy keeps the four static fields out of the dynamic set.
            final StructValue value = __dynamicStructureFields.copy();
            _updateDataValue(value);
            return value;
        }

        /**
         * Update a {@link StructValue} to represent the current {@link LocalTestStruct4} instance. The
         * existing fields of the {@link StructValue} will be preserved.
         *
         * @param value {@link StructValue} that will be updated with the current {@link LocalTestStruct4}
         *              instance.
         */
        protected void _updateDataValue(StructValue value) {
            value.setField("test_enum",
                           BindingsUtil.toDataValue(testEnum, _getType().getField("test_enum")));
            value.setField("remote_host",
                           BindingsUtil.toDataValue(remoteHost, _getType().getField("remote_host")));
            value.setField("port", BindingsUtil.toDataValue(port, _getType().getField("port")));
            // The nested LocalTestStruct2 is converted here, including any dynamic fields it
            // carries in its own StructValue.
            value.setField("test_struct",
                           BindingsUtil.toDataValue(testStruct, _getType().getField("test_struct")));
        }

        /**
         * Validate the current instance.
         *
         * @throws ValidationError if the current instance is invalid.
         */
        @Override
        public void _validate() {
            // Checks a freshly built value, so nested and dynamic fields are validated together.
            _getType().validate(_getDataValue());
        }

        /**
         * Check whether a specified object is equal to the current instance.
         *
         * @param obj object to be compared to the current instance.
         * @return {@code true} if the specified object is equal to the
         *               current instance; otherwise {@code false}.
         */
        @Override
        public boolean equals(Object obj) {
            // Keep equals and hashCode delegating together so equal instances hash alike.
            return BindingsUtil.areEqual(this, obj);
        }

        /**
         * Compute the hash code for the current instance.
         *
         * @return hash code for the current instance.
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Convert the current instance to {@link String}.
         *
         * @return {@link String}representation of the current instance.
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * Get the name of the CLDK Structure of the current type.
         *
         * @return the name of the CLDK Structure.
         */
        @Override
        public String _getCanonicalName() {
            // The name comes from the wrapped StructValue and is not checked against
            // _getCanonicalTypeName.
            return __dynamicStructureFields.getName();
        }

        /**
         * Get the name of the CLDK structure type corresponding to this class.
         *
         * @return the name of the CLDK structure type.
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public boolean _hasTypeNameOf(final Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public <T extends Structure> T _convertTo(final Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public void _setDynamicField(final String fieldname, final DataValue value) {
            // Refuses all four declared names; an existing dynamic name is written again.
            if (_getType().getFieldNames().contains(fieldname)) {
                throw new BindingsException("The structure contains static field with name " + fieldname);
            }
            __dynamicStructureFields.setField(fieldname, value);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public DataValue _getDynamicField(String fieldname) {
            // Searches the dynamic set only, so declared names throw on an instance from the
            // default constructor.
            if (!__dynamicStructureFields.getFieldNames().contains(fieldname)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldname);
            }
            return __dynamicStructureFields.getField(fieldname);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * Get the {@link StructType} of the <em>unions.local_test_struct4</em> structure.
         *
         * @return {@link StructType} corresponding to <em>unions.local_test_struct4</em>.
         */
        public static StructType _getClassType() {
            return Service1Definitions.localTestStruct4;
        }

        /**
         * Create a new {@link LocalTestStruct4}
         * instance from the specified {@link StructValue}.
         * The specified {@link StructValue} will be used
         * to initialize the fields of the new instance.
         *
         * @param value  The {@link StructValue} representing a value of
         *                   <em>unions.local_test_struct4</em>.
         * @return {@link LocalTestStruct4} instance corresponding to the
         *               specified {@link StructValue}.
         */
        public static LocalTestStruct4 _newInstance(StructValue value) {
            // Only wraps value; the typed fields are not read from it here.
            return new LocalTestStruct4(value);
        }

        /**
         * Create an empty {@link StructValue} representing the {@link LocalTestStruct4}.
         *
         * @return {@link StructValue} representing the empty {@link LocalTestStruct4}.
         */
        private static StructValue createEmptyStructValue() {
            return new StructValue(Service1Definitions.localTestStruct4.getName());
        }

        /**
         * Builder class for the {@link LocalTestStruct4}.
         *
         */
        public static final class Builder {

            /**
             * The {@code testEnum} field to be used for building the structure.
             */
            private TestEnum2 testEnum;

            /**
             * Optional {@code remoteHost} field to be used for building the structure.
             *
             * @see #setRemoteHost(String)
             */
            private String remoteHost;

            /**
             * Optional {@code port} field to be used for building the structure.
             *
             * @see #setPort(Long)
             */
            private Long port;

            /**
             * The {@code testStruct} field to be used for building the structure.
             */
            private LocalTestStruct2 testStruct;

            /**
             * Create a new builder with the provided required fields.
             *
             * @param testEnum The {@code testEnum} to be used for building the structure.
             * @param testStruct The {@code testStruct} to be used for building the structure.
             */
            public Builder(final TestEnum2 testEnum,
                    final LocalTestStruct2 testStruct) {
                // The nested LocalTestStruct2 is required here; neither argument is checked for
                // null.
                this.testEnum = testEnum;
                this.testStruct = testStruct;
            }

            /**
             * Set an optional {@code remoteHost} field to be used for building the structure.
             *
             * @param remoteHost The {@code remoteHost} to be used for building the structure.
             * @return This object.
             */
            public Builder setRemoteHost(final String remoteHost) {
                this.remoteHost = remoteHost;
                return this;
            }

            /**
             * Set an optional {@code port} field to be used for building the structure.
             *
             * @param port The {@code port} to be used for building the structure.
             * @return This object.
             */
            public Builder setPort(final Long port) {
                this.port = port;
                return this;
            }

            /**
             * Build a new {@link LocalTestStruct4} with the
             * previously configured fields.
             *
             * @return a new {@link LocalTestStruct4} instance.
             */
            public LocalTestStruct4 build() {
                // The nested structure is shared by reference between the builder and each built
                // instance.
                final LocalTestStruct4 result = new LocalTestStruct4();
                result.setTestEnum(testEnum);
                result.setRemoteHost(remoteHost);
                result.setPort(port);
                result.setTestStruct(testStruct);
                return result;
            }
        }
    }

    /**
     * The {@code Service1Types.LocalTestStruct5} represents the structure.
     *
     * @see Value
     */
    public static final class LocalTestStruct5
            implements Serializable, StaticStructure {

        /**
         * Must stay fixed, or previously serialized instances fail to deserialize.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Struct name and dynamic fields only; testEnum, remoteHost and testStruct are merged in
         * by _getDataValue.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Field {@code testEnum} of the structure.
         *
         * @see #getTestEnum()
         */
        private TestEnum2 testEnum;

        /**
         * Optional field {@code remoteHost} of the structure.
         *
         * @see #getRemoteHost()
         */
        private String remoteHost;

        /**
         * Optional field {@code testStruct} of the structure.
         *
         * @see #getTestStruct()
         */
        private LocalTestStruct2 testStruct;

        /**
         * Creates an instance of the {@link LocalTestStruct5} class with
         * initial values for all its fields.
         */
        public LocalTestStruct5() {
            // Begins with a StructValue that carries only the name of
            // Service1Definitions.localTestStruct5.
            this(createEmptyStructValue());
        }

        /**
         * Creates an instance of the {@link LocalTestStruct5} class with
         * the provided {@link StructValue}.
         *
         * @param structValue Contains initial values for the fields of
         *                   the structure.
         */
        protected LocalTestStruct5(final StructValue structValue) {
            // Null is refused with IllegalArgumentException.
            Validate.notNull(structValue);
            // Stored by reference, so dynamic fields are shared with the caller's StructValue.
            __dynamicStructureFields = structValue;
        }

        /**
         * Get the field {@code testEnum} of the current instance.
         *
         * @return The value of <em>unions.local_test_struct5.test_enum</em>.
         * @see #setTestEnum
         */
        public TestEnum2 getTestEnum() {
            return testEnum;
        }

        /**
         * Set the field {@code testEnum} of the current instance.
         *
         * @param testEnum New value of <em>unions.local_test_struct5.test_enum</em>.
         * @see #getTestEnum()
         */
        public void setTestEnum(final TestEnum2 testEnum) {
            this.testEnum = testEnum;
        }

        /**
         * Get the field {@code remoteHost} of the current instance.
         *
         * @return The value of <em>unions.local_test_struct5.remote_host</em>.
         * @see #setRemoteHost
         */
        public String getRemoteHost() {
            return remoteHost;
        }

        /**
         * Set the field {@code remoteHost} of the current instance.
         *
         * @param remoteHost New value of <em>unions.local_test_struct5.remote_host</em>.
         * @see #getRemoteHost()
         */
        public void setRemoteHost(final String remoteHost) {
            this.remoteHost = remoteHost;
        }

        /**
         * Get the field {@code testStruct} of the current instance.
         *
         * @return The value of <em>unions.local_test_struct5.test_struct</em>.
         * @see #setTestStruct
         */
        public LocalTestStruct2 getTestStruct() {
            return testStruct;
        }

        /**
         * Set the field {@code testStruct} of the current instance.
         *
         * @param testStruct New value of <em>unions.local_test_struct5.test_struct</em>.
         * @see #getTestStruct()
         */
        public void setTestStruct(final LocalTestStruct2 testStruct) {
            // Stored by reference; later changes to the nested structure are seen by the next
            // _getDataValue.
            this.testStruct = testStruct;
        }

        /**
         * Get the runtime {@link StructType} of the current instance.
         *
         * @return {@link StructType} representing <em>unions.local_test_struct5</em>.
         */
        @Override
        public StructType _getType() {
            return Service1Definitions.localTestStruct5;
        }

        /**
         * Convert the current instance to its corresponding {@link StructValue}.
         *
         * @return {@link StructValue} representing the current instance.
         */
        @Override
        public StructValue _getDataValue() {
            // The copy keeps the static fields out of the dynamic set.
            final StructValue value = __dynamicStructureFields.copy();
            _updateDataValue(value);
            return value;
        }

        /**
         * Update a {@link StructValue} to represent the current {@link LocalTestStruct5} instance. The
         * existing fields of the {@link StructValue} will be preserved.
         *
         * @param value {@link StructValue} that will be updated with the current {@link LocalTestStruct5}
         *              instance.
         */
        protected void _updateDataValue(StructValue value) {
            value.setField("test_enum",
                           BindingsUtil.toDataValue(testEnum, _getType().getField("test_enum")));
            value.setField("remote_host",
                           BindingsUtil.toDataValue(remoteHost, _getType().getField("remote_host")));
            // testStruct is optional here and may be null; conversion of null is left to
            // BindingsUtil.
            value.setField("test_struct",
                           BindingsUtil.toDataValue(testStruct, _getType().getField("test_struct")));
        }

        /**
         * Validate the current instance.
         *
         * @throws ValidationError if the current instance is invalid.
         */
        @Override
        public void _validate() {
            // Checks a freshly built value, so nested and dynamic fields are validated together.
            _getType().validate(_getDataValue());
        }

        /**
         * Check whether a specified object is equal to the current instance.
         *
         * @param obj object to be compared to the current instance.
         * @return {@code true} if the specified object is equal to the
         *               current instance; otherwise {@code false}.
         */
        @Override
        public boolean equals(Object obj) {
            // Keep equals and hashCode delegating together so equal instances hash alike.
            return BindingsUtil.areEqual(this, obj);
        }

        /**
         * Compute the hash code for the current instance.
         *
         * @return hash code for the current instance.
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Convert the current instance to {@link String}.
         *
         * @return {@link String}representation of the current instance.
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * Get the name of the CLDK Structure of the current type.
         *
         * @return the name of the CLDK Structure.
         */
        @Override
        public String _getCanonicalName() {
            // The name comes from the wrapped StructValue and is not checked against
            // _getCanonicalTypeName.
            return __dynamicStructureFields.getName();
        }

        /**
         * Get the name of the CLDK structure type corresponding to this class.
         *
         * @return the name of the CLDK structure type.
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public boolean _hasTypeNameOf(final Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public <T extends Structure> T _convertTo(final Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public void _setDynamicField(final String fieldname, final DataValue value) {
            // Refuses test_enum, remote_host and test_struct; an existing dynamic name is written
            // again.
            if (_getType().getFieldNames().contains(fieldname)) {
                throw new BindingsException("The structure contains static field with name " + fieldname);
            }
            __dynamicStructureFields.setField(fieldname, value);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public DataValue _getDynamicField(String fieldname) {
            // Searches the dynamic set only, so declared names throw on an instance from the
            // default constructor.
            if (!__dynamicStructureFields.getFieldNames().contains(fieldname)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldname);
            }
            return __dynamicStructureFields.getField(fieldname);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * Get the {@link StructType} of the <em>unions.local_test_struct5</em> structure.
         *
         * @return {@link StructType} corresponding to <em>unions.local_test_struct5</em>.
         */
        public static StructType _getClassType() {
            return Service1Definitions.localTestStruct5;
        }

        /**
         * Create a new {@link LocalTestStruct5}
         * instance from the specified {@link StructValue}.
         * The specified {@link StructValue} will be used
         * to initialize the fields of the new instance.
         *
         * @param value  The {@link StructValue} representing a value of
         *                   <em>unions.local_test_struct5</em>.
         * @return {@link LocalTestStruct5} instance corresponding to the
         *               specified {@link StructValue}.
         */
        public static LocalTestStruct5 _newInstance(StructValue value) {
            // Only wraps value; the typed fields are not read from it here.
            return new LocalTestStruct5(value);
        }

        /**
         * Create an empty {@link StructValue} representing the {@link LocalTestStruct5}.
         *
         * @return {@link StructValue} representing the empty {@link LocalTestStruct5}.
         */
        private static StructValue createEmptyStructValue() {
            return new StructValue(Service1Definitions.localTestStruct5.getName());
        }

        /**
         * Builder class for the {@link LocalTestStruct5}.
         *
         */
        public static final class Builder {

            /**
             * The {@code testEnum} field to be used for building the structure.
             */
            private TestEnum2 testEnum;

            /**
             * Optional {@code remoteHost} field to be used for building the structure.
             *
             * @see #setRemoteHost(String)
             */
            private String remoteHost;

            /**
             * Optional {@code testStruct} field to be used for building the structure.
             *
             * @see #setTestStruct(LocalTestStruct2)
             */
            private LocalTestStruct2 testStruct;

            /**
             * Create a new builder with the provided required fields.
             *
             * @param testEnum The {@code testEnum} to be used for building the structure.
             */
            public Builder(final TestEnum2 testEnum) {
                // Only testEnum is required; remoteHost and testStruct stay null unless set.
                this.testEnum = testEnum;
            }

            /**
             * Set an optional {@code remoteHost} field to be used for building the structure.
             *
             * @param remoteHost The {@code remoteHost} to be used for building the structure.
             * @return This object.
             */
            public Builder setRemoteHost(final String remoteHost) {
                this.remoteHost = remoteHost;
                return this;
            }

            /**
             * Set an optional {@code testStruct} field to be used for building the structure.
             *
             * @param testStruct The {@code testStruct} to be used for building the structure.
             * @return This object.
             */
            public Builder setTestStruct(final LocalTestStruct2 testStruct) {
                this.testStruct = testStruct;
                return this;
            }

            /**
             * Build a new {@link LocalTestStruct5} with the
             * previously configured fields.
             *
             * @return a new {@link LocalTestStruct5} instance.
             */
            public LocalTestStruct5 build() {
                // A new instance per call; the nested structure, if set, is shared by reference.
                final LocalTestStruct5 result = new LocalTestStruct5();
                result.setTestEnum(testEnum);
                result.setRemoteHost(remoteHost);
                result.setTestStruct(testStruct);
                return result;
            }
        }
    }

    /**
     * The {@code Service1Types.LocalTestStruct6} represents the structure.
     *
     * @see Value
     */
    public static final class LocalTestStruct6
            implements Serializable, StaticStructure {

        /**
         * Must stay fixed, or previously serialized instances fail to deserialize.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Struct name and dynamic fields only; testEnum, remoteHost and the list are merged in by
         * _getDataValue.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Field {@code testEnum} of the structure.
         *
         * @see #getTestEnum()
         */
        private TestEnum2 testEnum;

        /**
         * Optional field {@code remoteHost} of the structure.
         *
         * @see #getRemoteHost()
         */
        private String remoteHost;

        /**
         * Optional field {@code testStruct} of the structure.
         *
         * @see #getTestStruct()
         */
        private List<LocalTestStruct2> testStruct;

        /**
         * Creates an instance of the {@link LocalTestStruct6} class with
         * initial values for all its fields.
         */
        public LocalTestStruct6() {
            // Begins with a StructValue that carries only the name of
            // Service1Definitions.localTestStruct6.
            this(createEmptyStructValue());
        }

        /**
         * Creates an instance of the {@link LocalTestStruct6} class with
         * the provided {@link StructValue}.
         *
         * @param structValue Contains initial values for the fields of
         *                   the structure.
         */
        protected LocalTestStruct6(final StructValue structValue) {
            // Null is refused with IllegalArgumentException.
            Validate.notNull(structValue);
            // Stored by reference, so dynamic fields are shared with the caller's StructValue.
            __dynamicStructureFields = structValue;
        }

        /**
         * Get the field {@code testEnum} of the current instance.
         *
         * @return The value of <em>unions.local_test_struct6.test_enum</em>.
         * @see #setTestEnum
         */
        public TestEnum2 getTestEnum() {
            return testEnum;
        }

        /**
         * Set the field {@code testEnum} of the current instance.
         *
         * @param testEnum New value of <em>unions.local_test_struct6.test_enum</em>.
         * @see #getTestEnum()
         */
        public void setTestEnum(final TestEnum2 testEnum) {
            this.testEnum = testEnum;
        }

        /**
         * Get the field {@code remoteHost} of the current instance.
         *
         * @return The value of <em>unions.local_test_struct6.remote_host</em>.
         * @see #setRemoteHost
         */
        public String getRemoteHost() {
            return remoteHost;
        }

        /**
         * Set the field {@code remoteHost} of the current instance.
         *
         * @param remoteHost New value of <em>unions.local_test_struct6.remote_host</em>.
         * @see #getRemoteHost()
         */
        public void setRemoteHost(final String remoteHost) {
            this.remoteHost = remoteHost;
        }

        /**
         * Get the field {@code testStruct} of the current instance.
         *
         * @return The value of <em>unions.local_test_struct6.test_struct</em>.
         * @see #setTestStruct
         */
        public List<LocalTestStruct2> getTestStruct() {
            // Returns the stored list itself, so a caller adding to or removing from it changes
            // this structure.
            return testStruct;
        }

        /**
         * Set the field {@code testStruct} of the current instance.
         *
         * @param testStruct New value of <em>unions.local_test_struct6.test_struct</em>.
         * @see #getTestStruct()
         */
        public void setTestStruct(final List<LocalTestStruct2> testStruct) {
            // The list is stored without copying; later changes made through the caller's
            // reference show up in the next _getDataValue.
            this.testStruct = testStruct;
        }

        /**
         * Get the runtime {@link StructType} of the current instance.
         *
         * @return {@link StructType} representing <em>unions.local_test_struct6</em>.
         */
        @Override
        public StructType _getType() {
            return Service1Definitions.localTestStruct6;
        }

        /**
         * Convert the current instance to its corresponding {@link StructValue}.
         *
         * @return {@link StructValue} representing the current instance.
         */
        @Override
        public StructValue _getDataValue() {
            // The copy keeps the static fields out of the dynamic set.
            final StructValue value = __dynamicStructureFields.copy();
            _updateDataValue(value);
            return value;
        }

        /**
         * Update a {@link StructValue} to represent the current {@link LocalTestStruct6} instance. The
         * existing fields of the {@link StructValue} will be preserved.
         *
         * @param value {@link StructValue} that will be updated with the current {@link LocalTestStruct6}
         *              instance.
         */
        protected void _updateDataValue(StructValue value) {
            value.setField("test_enum",
                           BindingsUtil.toDataValue(testEnum, _getType().getField("test_enum")));
            value.setField("remote_host",
                           BindingsUtil.toDataValue(remoteHost, _getType().getField("remote_host")));
            // The list is converted from its contents at the time of this call. An empty list and
            // a null list are different inputs here; both are left to BindingsUtil.
            value.setField("test_struct",
                           BindingsUtil.toDataValue(testStruct, _getType().getField("test_struct")));
        }

        /**
         * Validate the current instance.
         *
         * @throws ValidationError if the current instance is invalid.
         */
        @Override
        public void _validate() {
            // Checks a freshly built value, so every list element is validated with the current
            // contents.
            _getType().validate(_getDataValue());
        }

        /**
         * Check whether a specified object is equal to the current instance.
         *
         * @param obj object to be compared to the current instance.
         * @return {@code true} if the specified object is equal to the
         *               current instance; otherwise {@code false}.
         */
        @Override
        public boolean equals(Object obj) {
            // Keep equals and hashCode delegating together so equal instances hash alike.
            return BindingsUtil.areEqual(this, obj);
        }

        /**
         * Compute the hash code for the current instance.
         *
         * @return hash code for the current instance.
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Convert the current instance to {@link String}.
         *
         * @return {@link String}representation of the current instance.
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * Get the name of the CLDK Structure of the current type.
         *
         * @return the name of the CLDK Structure.
         */
        @Override
        public String _getCanonicalName() {
            // The name comes from the wrapped StructValue and is not checked against
            // _getCanonicalTypeName.
            return __dynamicStructureFields.getName();
        }

        /**
         * Get the name of the CLDK structure type corresponding to this class.
         *
         * @return the name of the CLDK structure type.
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public boolean _hasTypeNameOf(final Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public <T extends Structure> T _convertTo(final Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public void _setDynamicField(final String fieldname, final DataValue value) {
            // Refuses test_enum, remote_host and test_struct; an existing dynamic name is written
            // again.
            if (_getType().getFieldNames().contains(fieldname)) {
                throw new BindingsException("The structure contains static field with name " + fieldname);
            }
            __dynamicStructureFields.setField(fieldname, value);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public DataValue _getDynamicField(String fieldname) {
            // Searches the dynamic set only, so declared names throw on an instance from the
            // default constructor.
            if (!__dynamicStructureFields.getFieldNames().contains(fieldname)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldname);
            }
            return __dynamicStructureFields.getField(fieldname);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * Get the {@link StructType} of the <em>unions.local_test_struct6</em> structure.
         *
         * @return {@link StructType} corresponding to <em>unions.local_test_struct6</em>.
         */
        public static StructType _getClassType() {
            return Service1Definitions.localTestStruct6;
        }

        /**
         * Create a new {@link LocalTestStruct6}
         * instance from the specified {@link StructValue}.
         * The specified {@link StructValue} will be used
         * to initialize the fields of the new instance.
         *
         * @param value  The {@link StructValue} representing a value of
         *                   <em>unions.local_test_struct6</em>.
         * @return {@link LocalTestStruct6} instance corresponding to the
         *               specified {@link StructValue}.
         */
        public static LocalTestStruct6 _newInstance(StructValue value) {
            // Only wraps value; the typed fields are not read from it here.
            return new LocalTestStruct6(value);
        }

        /**
         * Create an empty {@link StructValue} representing the {@link LocalTestStruct6}.
         *
         * @return {@link StructValue} representing the empty {@link LocalTestStruct6}.
         */
        private static StructValue createEmptyStructValue() {
            return new StructValue(Service1Definitions.localTestStruct6.getName());
        }

        /**
         * Builder class for the {@link LocalTestStruct6}.
         *
         */
        public static final class Builder {

            /**
             * The {@code testEnum} field to be used for building the structure.
             */
            private TestEnum2 testEnum;

            /**
             * Optional {@code remoteHost} field to be used for building the structure.
             *
             * @see #setRemoteHost(String)
             */
            private String remoteHost;

            /**
             * Optional {@code testStruct} field to be used for building the structure.
             *
             * @see #setTestStruct(List)
             */
            private List<LocalTestStruct2> testStruct;

            /**
             * Create a new builder with the provided required fields.
             *
             * @param testEnum The {@code testEnum} to be used for building the structure.
             */
            public Builder(final TestEnum2 testEnum) {
                // Only testEnum is required; remoteHost and the list stay null unless set.
                this.testEnum = testEnum;
            }

            /**
             * Set an optional {@code remoteHost} field to be used for building the structure.
             *
             * @param remoteHost The {@code remoteHost} to be used for building the structure.
             * @return This object.
             */
            public Builder setRemoteHost(final String remoteHost) {
                this.remoteHost = remoteHost;
                return this;
            }

            /**
             * Set an optional {@code testStruct} field to be used for building the structure.
             *
             * @param testStruct The {@code testStruct} to be used for building the structure.
             * @return This object.
             */
            public Builder setTestStruct(final List<LocalTestStruct2> testStruct) {
                // Keeps the caller's list itself, not a copy.
                this.testStruct = testStruct;
                return this;
            }

            /**
             * Build a new {@link LocalTestStruct6} with the
             * previously configured fields.
             *
             * @return a new {@link LocalTestStruct6} instance.
             */
            public LocalTestStruct6 build() {
                final LocalTestStruct6 result = new LocalTestStruct6();
                result.setTestEnum(testEnum);
                result.setRemoteHost(remoteHost);
                // The same list object goes to every structure this builder builds, so a change
                // through one of them is seen by all the others and by the builder.
                result.setTestStruct(testStruct);
                return result;
            }
        }
    }

    /**
     * The {@code Service1Types.OptionalCaseStruct} represents the structure.
     *
     * @see Value
     */
    public static final class OptionalCaseStruct
            implements Serializable, StaticStructure {

        /**
         * Must stay fixed, or previously serialized instances fail to deserialize.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Struct name and dynamic fields only; tag, longCase, optionalString and requiredString
         * are merged in by _getDataValue.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Field {@code tag} of the structure.
         *
         * @see #getTag()
         */
        private TestEnum tag;

        /**
         * Field {@code longCase} of the structure.
         *
         * @see #getLongCase()
         */
        private Long longCase;

        /**
         * Optional field {@code optionalString} of the structure.
         *
         * @see #getOptionalString()
         */
        private String optionalString;

        /**
         * Field {@code requiredString} of the structure.
         *
         * @see #getRequiredString()
         */
        private String requiredString;

        /**
         * Creates an instance of the {@link OptionalCaseStruct} class with
         * initial values for all its fields.
         */
        public OptionalCaseStruct() {
            // Begins with a StructValue that carries only the name of
            // Service1Definitions.optionalCaseStruct.
            this(createEmptyStructValue());
        }

        /**
         * Creates an instance of the {@link OptionalCaseStruct} class with
         * the provided {@link StructValue}.
         *
         * @param structValue Contains initial values for the fields of
         *                   the structure.
         */
        protected OptionalCaseStruct(final StructValue structValue) {
            // Null is refused with IllegalArgumentException.
            Validate.notNull(structValue);
            // Stored by reference, so dynamic fields are shared with the caller's StructValue.
            __dynamicStructureFields = structValue;
        }

        /**
         * Get the field {@code tag} of the current instance.
         *
         * @return The value of <em>unions.optional_case_struct.tag</em>.
         * @see #setTag
         */
        public TestEnum getTag() {
            return tag;
        }

        /**
         * Set the field {@code tag} of the current instance.
         *
         * @param tag New value of <em>unions.optional_case_struct.tag</em>.
         * @see #getTag()
         */
        public void setTag(final TestEnum tag) {
            this.tag = tag;
        }

        /**
         * Get the field {@code longCase} of the current instance.
         *
         * @return The value of <em>unions.optional_case_struct.long_case</em>.
         * @see #setLongCase
         */
        public Long getLongCase() {
            return longCase;
        }

        /**
         * Set the field {@code longCase} of the current instance.
         *
         * @param longCase New value of <em>unions.optional_case_struct.long_case</em>.
         * @see #getLongCase()
         */
        public void setLongCase(final Long longCase) {
            this.longCase = longCase;
        }

        /**
         * Get the field {@code optionalString} of the current instance.
         *
         * @return The value of <em>unions.optional_case_struct.optional_string</em>.
         * @see #setOptionalString
         */
        public String getOptionalString() {
            return optionalString;
        }

        /**
         * Set the field {@code optionalString} of the current instance.
         *
         * @param optionalString New value of <em>unions.optional_case_struct.optional_string</em>.
         * @see #getOptionalString()
         */
        public void setOptionalString(final String optionalString) {
            this.optionalString = optionalString;
        }

        /**
         * Get the field {@code requiredString} of the current instance.
         *
         * @return The value of <em>unions.optional_case_struct.required_string</em>.
         * @see #setRequiredString
         */
        public String getRequiredString() {
            return requiredString;
        }

        /**
         * Set the field {@code requiredString} of the current instance.
         *
         * @param requiredString New value of <em>unions.optional_case_struct.required_string</em>.
         * @see #getRequiredString()
         */
        public void setRequiredString(final String requiredString) {
            this.requiredString = requiredString;
        }

        /**
         * Get the runtime {@link StructType} of the current instance.
         *
         * @return {@link StructType} representing <em>unions.optional_case_struct</em>.
         */
        @Override
        public StructType _getType() {
            return Service1Definitions.optionalCaseStruct;
        }

        /**
         * Convert the current instance to its corresponding {@link StructValue}.
         *
         * @return {@link StructValue} representing the current instance.
         */
        @Override
        public StructValue _getDataValue() {
            // The copy keeps the four static fields out of the dynamic set.
            final StructValue value = __dynamicStructureFields.copy();
            _updateDataValue(value);
            return value;
        }

        /**
         * Update a {@link StructValue} to represent the current {@link OptionalCaseStruct} instance. The
         * existing fields of the {@link StructValue} will be preserved.
         *
         * @param value {@link StructValue} that will be updated with the current {@link OptionalCaseStruct}
         *              instance.
         */
        protected void _updateDataValue(StructValue value) {
            // All four fields are written whatever the tag says, including nulls; any rule tying a
            // field to the tag value is applied by the type in _validate, not here.
            value.setField("tag", BindingsUtil.toDataValue(tag, _getType().getField("tag")));
            value.setField("long_case",
                           BindingsUtil.toDataValue(longCase, _getType().getField("long_case")));
            value.setField("optional_string",
                           BindingsUtil.toDataValue(optionalString, _getType().getField("optional_string")));
            value.setField("required_string",
                           BindingsUtil.toDataValue(requiredString, _getType().getField("required_string")));
        }

        /**
         * Validate the current instance.
         *
         * @throws ValidationError if the current instance is invalid.
         */
        @Override
        public void _validate() {
            // Checks a freshly built value, so tag-dependent rules are checked against the current
            // field values.
            _getType().validate(_getDataValue());
        }

        /**
         * Check whether a specified object is equal to the current instance.
         *
         * @param obj object to be compared to the current instance.
         * @return {@code true} if the specified object is equal to the
         *               current instance; otherwise {@code false}.
         */
        @Override
        public boolean equals(Object obj) {
            // Keep equals and hashCode delegating together so equal instances hash alike.
            return BindingsUtil.areEqual(this, obj);
        }

        /**
         * Compute the hash code for the current instance.
         *
         * @return hash code for the current instance.
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Convert the current instance to {@link String}.
         *
         * @return {@link String}representation of the current instance.
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * Get the name of the CLDK Structure of the current type.
         *
         * @return the name of the CLDK Structure.
         */
        @Override
        public String _getCanonicalName() {
            // The name comes from the wrapped StructValue and is not checked against
            // _getCanonicalTypeName.
            return __dynamicStructureFields.getName();
        }

        /**
         * Get the name of the CLDK structure type corresponding to this class.
         *
         * @return the name of the CLDK structure type.
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public boolean _hasTypeNameOf(final Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public <T extends Structure> T _convertTo(final Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public void _setDynamicField(final String fieldname, final DataValue value) {
            // Refuses the four declared names; an existing dynamic name is written again.
            if (_getType().getFieldNames().contains(fieldname)) {
                throw new BindingsException("The structure contains static field with name " + fieldname);
            }
            __dynamicStructureFields.setField(fieldname, value);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public DataValue _getDynamicField(String fieldname) {
            // Searches the dynamic set only, so declared names throw on an instance from the
            // default constructor.
            if (!__dynamicStructureFields.getFieldNames().contains(fieldname)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldname);
            }
            return __dynamicStructureFields.getField(fieldname);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * Get the {@link StructType} of the <em>unions.optional_case_struct</em> structure.
         *
         * @return {@link StructType} corresponding to <em>unions.optional_case_struct</em>.
         */
        public static StructType _getClassType() {
            return Service1Definitions.optionalCaseStruct;
        }

        /**
         * Create a new {@link OptionalCaseStruct}
         * instance from the specified {@link StructValue}.
         * The specified {@link StructValue} will be used
         * to initialize the fields of the new instance.
         *
         * @param value  The {@link StructValue} representing a value of
         *                   <em>unions.optional_case_struct</em>.
         * @return {@link OptionalCaseStruct} instance corresponding to the
         *               specified {@link StructValue}.
         */
        public static OptionalCaseStruct _newInstance(StructValue value) {
            // Only wraps value; the typed fields are not read from it here.
            return new OptionalCaseStruct(value);
        }

        /**
         * Create an empty {@link StructValue} representing the {@link OptionalCaseStruct}.
         *
         * @return {@link StructValue} representing the empty {@link OptionalCaseStruct}.
         */
        private static StructValue createEmptyStructValue() {
            return new StructValue(Service1Definitions.optionalCaseStruct.getName());
        }

        /**
         * Builder class for the {@link OptionalCaseStruct}.
         *
         */
        public static final class Builder {

            /**
             * The {@code tag} field to be used for building the structure.
             */
            private TestEnum tag;

            /**
             * Optional {@code longCase} field to be used for building the structure.
             *
             * @see #setLongCase(Long)
             */
            private Long longCase;

            /**
             * Optional {@code optionalString} field to be used for building the structure.
             *
             * @see #setOptionalString(String)
             */
            private String optionalString;

            /**
             * Optional {@code requiredString} field to be used for building the structure.
             *
             * @see #setRequiredString(String)
             */
            private String requiredString;

            /**
             * Create a new builder with the provided required fields.
             *
             * @param tag The {@code tag} to be used for building the structure.
             */
            public Builder(final TestEnum tag) {
                // Only the tag is required here; requiredString goes through its own setter and
                // stays null if that setter is never called.
                this.tag = tag;
            }

            /**
             * Set an optional {@code longCase} field to be used for building the structure.
             *
             * @param longCase The {@code longCase} to be used for building the structure.
             * @return This object.
             */
            public Builder setLongCase(final Long longCase) {
                this.longCase = longCase;
                return this;
            }

            /**
             * Set an optional {@code optionalString} field to be used for building the structure.
             *
             * @param optionalString The {@code optionalString} to be used for building the structure.
             * @return This object.
             */
            public Builder setOptionalString(final String optionalString) {
                this.optionalString = optionalString;
                return this;
            }

            /**
             * Set an optional {@code requiredString} field to be used for building the structure.
             *
             * @param requiredString The {@code requiredString} to be used for building the structure.
             * @return This object.
             */
            public Builder setRequiredString(final String requiredString) {
                this.requiredString = requiredString;
                return this;
            }

            /**
             * Build a new {@link OptionalCaseStruct} with the
             * previously configured fields.
             *
             * @return a new {@link OptionalCaseStruct} instance.
             */
            public OptionalCaseStruct build() {
                // The result can have requiredString null; nothing before _validate looks at it.
                final OptionalCaseStruct result = new OptionalCaseStruct();
                result.setTag(tag);
                result.setLongCase(longCase);
                result.setOptionalString(optionalString);
                result.setRequiredString(requiredString);
                return result;
            }
        }
    }

    /**
     * The {@code Service1Types.OptionalTagStruct} represents the structure.
     *
     * @see Value
     */
    public static final class OptionalTagStruct
            implements Serializable, StaticStructure {

        /**
         * Must stay fixed, or previously serialized instances fail to deserialize.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Struct name and dynamic fields only; the four typed fields are merged in by
         * _getDataValue.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Field {@code tag} of the structure.
         *
         * @see #getTag()
         */
        private TestEnum tag;

        /**
         * Optional field {@code longCase} of the structure.
         *
         * @see #getLongCase()
         */
        private Long longCase;

        /**
         * Optional field {@code optionalString} of the structure.
         *
         * @see #getOptionalString()
         */
        private String optionalString;

        /**
         * Optional field {@code requiredString} of the structure.
         *
         * @see #getRequiredString()
         */
        private String requiredString;

        /**
         * Creates an instance of the {@link OptionalTagStruct} class with
         * initial values for all its fields.
         */
        public OptionalTagStruct() {
            // Begins with a StructValue that carries only the name of
            // Service1Definitions.optionalTagStruct.
            this(createEmptyStructValue());
        }

        /**
         * Creates an instance of the {@link OptionalTagStruct} class with
         * the provided {@link StructValue}.
         *
         * @param structValue Contains initial values for the fields of
         *                   the structure.
         */
        protected OptionalTagStruct(final StructValue structValue) {
            // Null is refused with IllegalArgumentException.
            Validate.notNull(structValue);
            // Stored by reference, so dynamic fields are shared with the caller's StructValue.
            __dynamicStructureFields = structValue;
        }

        /**
         * Get the field {@code tag} of the current instance.
         *
         * @return The value of <em>unions.optional_tag_struct.tag</em>.
         * @see #setTag
         */
        public TestEnum getTag() {
            return tag;
        }

        /**
         * Set the field {@code tag} of the current instance.
         *
         * @param tag New value of <em>unions.optional_tag_struct.tag</em>.
         * @see #getTag()
         */
        public void setTag(final TestEnum tag) {
            this.tag = tag;
        }

        /**
         * Get the field {@code longCase} of the current instance.
         *
         * @return The value of <em>unions.optional_tag_struct.long_case</em>.
         * @see #setLongCase
         */
        public Long getLongCase() {
            return longCase;
        }

        /**
         * Set the field {@code longCase} of the current instance.
         *
         * @param longCase New value of <em>unions.optional_tag_struct.long_case</em>.
         * @see #getLongCase()
         */
        public void setLongCase(final Long longCase) {
            this.longCase = longCase;
        }

        /**
         * Get the field {@code optionalString} of the current instance.
         *
         * @return The value of <em>unions.optional_tag_struct.optional_string</em>.
         * @see #setOptionalString
         */
        public String getOptionalString() {
            return optionalString;
        }

        /**
         * Set the field {@code optionalString} of the current instance.
         *
         * @param optionalString New value of <em>unions.optional_tag_struct.optional_string</em>.
         * @see #getOptionalString()
         */
        public void setOptionalString(final String optionalString) {
            this.optionalString = optionalString;
        }

        /**
         * Get the field {@code requiredString} of the current instance.
         *
         * @return The value of <em>unions.optional_tag_struct.required_string</em>.
         * @see #setRequiredString
         */
        public String getRequiredString() {
            return requiredString;
        }

        /**
         * Set the field {@code requiredString} of the current instance.
         *
         * @param requiredString New value of <em>unions.optional_tag_struct.required_string</em>.
         * @see #getRequiredString()
         */
        public void setRequiredString(final String requiredString) {
            this.requiredString = requiredString;
        }

        /**
         * Get the runtime {@link StructType} of the current instance.
         *
         * @return {@link StructType} representing <em>unions.optional_tag_struct</em>.
         */
        @Override
        public StructType _getType() {
            return Service1Definitions.optionalTagStruct;
        }

        /**
         * Convert the current instance to its corresponding {@link StructValue}.
         *
         * @return {@link StructValue} representing the current instance.
         */
        @Override
        public StructValue _getDataValue() {
            // The copy keeps the four static fields out of the dynamic set.
            final StructValue value = __dynamicStructureFields.copy();
            _updateDataValue(value);
            return value;
        }

        /**
         * Update a {@link StructValue} to represent the current {@link OptionalTagStruct} instance. The
         * existing fields of the {@link StructValue} will be preserved.
         *
         * @param value {@link StructValue} that will be updated with the current {@link OptionalTagStruct}
         *              instance.
         */
        protected void _updateDataValue(StructValue value) {
            // tag may be null here, since the builder never requires it; null and the other fields
            // are passed to BindingsUtil as they are.
            value.setField("tag", BindingsUtil.toDataValue(tag, _getType().getField("tag")));
            value.setField("long_case",
                           BindingsUtil.toDataValue(longCase, _getType().getField("long_case")));
            value.setField("optional_string",
                           BindingsUtil.toDataValue(optionalString, _getType().getField("optional_string")));
            value.setField("required_string",
                           BindingsUtil.toDataValue(requiredString, _getType().getField("required_string")));
        }

        /**
         * Validate the current instance.
         *
         * @throws ValidationError if the current instance is invalid.
         */
        @Override
        public void _validate() {
            // Checks a freshly built value, including the case where tag is unset.
            _getType().validate(_getDataValue());
        }

        /**
         * Check whether a specified object is equal to the current instance.
         *
         * @param obj object to be compared to the current instance.
         * @return {@code true} if the specified object is equal to the
         *               current instance; otherwise {@code false}.
         */
        @Override
        public boolean equals(Object obj) {
            // Keep equals and hashCode delegating together so equal instances hash alike.
            return BindingsUtil.areEqual(this, obj);
        }

        /**
         * Compute the hash code for the current instance.
         *
         * @return hash code for the current instance.
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Convert the current instance to {@link String}.
         *
         * @return {@link String}representation of the current instance.
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * Get the name of the CLDK Structure of the current type.
         *
         * @return the name of the CLDK Structure.
         */
        @Override
        public String _getCanonicalName() {
            // The name comes from the wrapped StructValue and is not checked against
            // _getCanonicalTypeName.
            return __dynamicStructureFields.getName();
        }

        /**
         * Get the name of the CLDK structure type corresponding to this class.
         *
         * @return the name of the CLDK structure type.
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public boolean _hasTypeNameOf(final Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public <T extends Structure> T _convertTo(final Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public void _setDynamicField(final String fieldname, final DataValue value) {
            // Refuses the four declared names; an existing dynamic name is written again.
            if (_getType().getFieldNames().contains(fieldname)) {
                throw new BindingsException("The structure contains static field with name " + fieldname);
            }
            __dynamicStructureFields.setField(fieldname, value);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public DataValue _getDynamicField(String fieldname) {
            // Searches the dynamic set only, so declared names throw on an instance from the
            // default constructor.
            if (!__dynamicStructureFields.getFieldNames().contains(fieldname)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldname);
            }
            return __dynamicStructureFields.getField(fieldname);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * Get the {@link StructType} of the <em>unions.optional_tag_struct</em> structure.
         *
         * @return {@link StructType} corresponding to <em>unions.optional_tag_struct</em>.
         */
        public static StructType _getClassType() {
            return Service1Definitions.optionalTagStruct;
        }

        /**
         * Create a new {@link OptionalTagStruct}
         * instance from the specified {@link StructValue}.
         * The specified {@link StructValue} will be used
         * to initialize the fields of the new instance.
         *
         * @param value  The {@link StructValue} representing a value of
         *                   <em>unions.optional_tag_struct</em>.
         * @return {@link OptionalTagStruct} instance corresponding to the
         *               specified {@link StructValue}.
         */
        public static OptionalTagStruct _newInstance(StructValue value) {
            // Only wraps value; the typed fields are not read from it here.
            return new OptionalTagStruct(value);
        }

        /**
         * Create an empty {@link StructValue} representing the {@link OptionalTagStruct}.
         *
         * @return {@link StructValue} representing the empty {@link OptionalTagStruct}.
         */
        private static StructValue createEmptyStructValue() {
            return new StructValue(Service1Definitions.optionalTagStruct.getName());
        }

        /**
         * Builder class for the {@link OptionalTagStruct}.
         *
         */
        public static final class Builder {

            /**
             * Optional {@code tag} field to be used for building the structure.
             *
             * @see #setTag(TestEnum)
             */
            private TestEnum tag;

            /**
             * Optional {@code longCase} field to be used for building the structure.
             *
             * @see #setLongCase(Long)
             */
            private Long longCase;

            /**
             * Optional {@code optionalString} field to be used for building the structure.
             *
             * @see #setOptionalString(String)
             */
            private String optionalString;

            /**
             * Optional {@code requiredString} field to be used for building the structure.
             *
             * @see #setRequiredString(String)
             */
            private String requiredString;

            /**
             * Create a new builder with the provided required fields.
             */
            public Builder() {
            }

            /**
             * Set an optional {@code tag} field to be used for building the structure.
             *
             * @param tag The {@code tag} to be used for building the structure.
             * @return This object.
             */
            public Builder setTag(final TestEnum tag) {
                // The builder takes no arguments, so without this call tag stays null in the built
                // structure.
                this.tag = tag;
                return this;
            }

            /**
             * Set an optional {@code longCase} field to be used for building the structure.
             *
             * @param longCase The {@code longCase} to be used for building the structure.
             * @return This object.
             */
            public Builder setLongCase(final Long longCase) {
                this.longCase = longCase;
                return this;
            }

            /**
             * Set an optional {@code optionalString} field to be used for building the structure.
             *
             * @param optionalString The {@code optionalString} to be used for building the structure.
             * @return This object.
             */
            public Builder setOptionalString(final String optionalString) {
                this.optionalString = optionalString;
                return this;
            }

            /**
             * Set an optional {@code requiredString} field to be used for building the structure.
             *
             * @param requiredString The {@code requiredString} to be used for building the structure.
             * @return This object.
             */
            public Builder setRequiredString(final String requiredString) {
                this.requiredString = requiredString;
                return this;
            }

            /**
             * Build a new {@link OptionalTagStruct} with the
             * previously configured fields.
             *
             * @return a new {@link OptionalTagStruct} instance.
             */
            public OptionalTagStruct build() {
                // Every field may still be null at this point, since the builder requires nothing.
                final OptionalTagStruct result = new OptionalTagStruct();
                result.setTag(tag);
                result.setLongCase(longCase);
                result.setOptionalString(optionalString);
                result.setRequiredString(requiredString);
                return result;
            }
        }
    }

    /**
     * The {@code Service1Types.UnionWithOptionalByDefaultStruct} represents the structure.
     *
     * @see Value
     */
    public static final class UnionWithOptionalByDefaultStruct
            implements Serializable, StaticStructure {

        /**
         * Must stay fixed, or previously serialized instances fail to deserialize.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Struct name and dynamic fields only; the four typed fields are merged in by
         * _getDataValue.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Field {@code tag} of the structure.
         *
         * @see #getTag()
         */
        private TestEnum tag;

        /**
         * Optional field {@code longCase} of the structure.
         *
         * @see #getLongCase()
         */
        private Long longCase;

        /**
         * Optional field {@code optionalString} of the structure.
         *
         * @see #getOptionalString()
         */
        private String optionalString;

        /**
         * Field {@code requiredString} of the structure.
         *
         * @see #getRequiredString()
         */
        private String requiredString;

        /**
         * Creates an instance of the {@link UnionWithOptionalByDefaultStruct} class with
         * initial values for all its fields.
         */
        public UnionWithOptionalByDefaultStruct() {
            // Begins with a StructValue that carries only the name of
            // Service1Definitions.unionWithOptionalByDefaultStruct.
            this(createEmptyStructValue());
        }

        /**
         * Creates an instance of the {@link UnionWithOptionalByDefaultStruct} class with
         * the provided {@link StructValue}.
         *
         * @param structValue Contains initial values for the fields of
         *                   the structure.
         */
        protected UnionWithOptionalByDefaultStruct(final StructValue structValue) {
            // Null is refused with IllegalArgumentException.
            Validate.notNull(structValue);
            // Stored by reference, so dynamic fields are shared with the caller's StructValue.
            __dynamicStructureFields = structValue;
        }

        /**
         * Get the field {@code tag} of the current instance.
         *
         * @return The value of <em>unions.union_with_optional_by_default_struct.tag</em>.
         * @see #setTag
         */
        public TestEnum getTag() {
            return tag;
        }

        /**
         * Set the field {@code tag} of the current instance.
         *
         * @param tag New value of <em>unions.union_with_optional_by_default_struct.tag</em>.
         * @see #getTag()
         */
        public void setTag(final TestEnum tag) {
            this.tag = tag;
        }

        /**
         * Get the field {@code longCase} of the current instance.
         *
         * @return The value of <em>unions.union_with_optional_by_default_struct.long_case</em>.
         * @see #setLongCase
         */
        public Long getLongCase() {
            return longCase;
        }

        /**
         * Set the field {@code longCase} of the current instance.
         *
         * @param longCase New value of <em>unions.union_with_optional_by_default_struct.long_case</em>.
         * @see #getLongCase()
         */
        public void setLongCase(final Long longCase) {
            this.longCase = longCase;
        }

        /**
         * Get the field {@code optionalString} of the current instance.
         *
         * @return The value of <em>unions.union_with_optional_by_default_struct.optional_string</em>.
         * @see #setOptionalString
         */
        public String getOptionalString() {
            return optionalString;
        }

        /**
         * Set the field {@code optionalString} of the current instance.
         *
         * @param optionalString New value of <em>unions.union_with_optional_by_default_struct.optional_string</em>.
         * @see #getOptionalString()
         */
        public void setOptionalString(final String optionalString) {
            this.optionalString = optionalString;
        }

        /**
         * Get the field {@code requiredString} of the current instance.
         *
         * @return The value of <em>unions.union_with_optional_by_default_struct.required_string</em>.
         * @see #setRequiredString
         */
        public String getRequiredString() {
            return requiredString;
        }

        /**
         * Set the field {@code requiredString} of the current instance.
         *
         * @param requiredString New value of <em>unions.union_with_optional_by_default_struct.required_string</em>.
         * @see #getRequiredString()
         */
        public void setRequiredString(final String requiredString) {
            this.requiredString = requiredString;
        }

        /**
         * Get the runtime {@link StructType} of the current instance.
         *
         * @return {@link StructType} representing <em>unions.union_with_optional_by_default_struct</em>.
         */
        @Override
        public StructType _getType() {
            return Service1Definitions.unionWithOptionalByDefaultStruct;
        }

        /**
         * Convert the current instance to its corresponding {@link StructValue}.
         *
         * @return {@link StructValue} representing the current instance.
         */
        @Override
        public StructValue _getDataValue() {
            // The copy keeps the four static fields out of the dynamic set.
            final StructValue value = __dynamicStructureFields.copy();
            _updateDataValue(value);
            return value;
        }

        /**
         * Update a {@link StructValue} to represent the current {@link UnionWithOptionalByDefaultStruct} instance. The
         * existing fields of the {@link StructValue} will be preserved.
         *
         * @param value {@link StructValue} that will be updated with the current {@link UnionWithOptionalByDefaultStruct}
         *              instance.
         */
        protected void _updateDataValue(StructValue value) {
            // All four fields are written as they stand, nulls included; checks against the tag
            // are left to _validate.
            value.setField("tag", BindingsUtil.toDataValue(tag, _getType().getField("tag")));
            value.setField("long_case",
                           BindingsUtil.toDataValue(longCase, _getType().getField("long_case")));
            value.setField("optional_string",
                           BindingsUtil.toDataValue(optionalString, _getType().getField("optional_string")));
            value.setField("required_string",
                           BindingsUtil.toDataValue(requiredString, _getType().getField("required_string")));
        }

        /**
         * Validate the current instance.
         *
         * @throws ValidationError if the current instance is invalid.
         */
        @Override
        public void _validate() {
            // Checks a freshly built value, so the rules of the type see the current tag and case
            // values together.
            _getType().validate(_getDataValue());
        }

        /**
         * Check whether a specified object is equal to the current instance.
         *
         * @param obj object to be compared to the current instance.
         * @return {@code true} if the specified object is equal to the
         *               current instance; otherwise {@code false}.
         */
        @Override
        public boolean equals(Object obj) {
            // Keep equals and hashCode delegating together so equal instances hash alike.
            return BindingsUtil.areEqual(this, obj);
        }

        /**
         * Compute the hash code for the current instance.
         *
         * @return hash code for the current instance.
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Convert the current instance to {@link String}.
         *
         * @return {@link String}representation of the current instance.
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * Get the name of the CLDK Structure of the current type.
         *
         * @return the name of the CLDK Structure.
         */
        @Override
        public String _getCanonicalName() {
            // The name comes from the wrapped StructValue and is not checked against
            // _getCanonicalTypeName.
            return __dynamicStructureFields.getName();
        }

        /**
         * Get the name of the CLDK structure type corresponding to this class.
         *
         * @return the name of the CLDK structure type.
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public boolean _hasTypeNameOf(final Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public <T extends Structure> T _convertTo(final Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public void _setDynamicField(final String fieldname, final DataValue value) {
            // Refuses the four declared names; an existing dynamic name is written again.
            if (_getType().getFieldNames().contains(fieldname)) {
                throw new BindingsException("The structure contains static field with name " + fieldname);
            }
            __dynamicStructureFields.setField(fieldname, value);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public DataValue _getDynamicField(String fieldname) {
            // Searches the dynamic set only, so declared names throw on an instance from the
            // default constructor.
            if (!__dynamicStructureFields.getFieldNames().contains(fieldname)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldname);
            }
            return __dynamicStructureFields.getField(fieldname);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * Get the {@link StructType} of the <em>unions.union_with_optional_by_default_struct</em> structure.
         *
         * @return {@link StructType} corresponding to <em>unions.union_with_optional_by_default_struct</em>.
         */
        public static StructType _getClassType() {
            return Service1Definitions.unionWithOptionalByDefaultStruct;
        }

        /**
         * Create a new {@link UnionWithOptionalByDefaultStruct}
         * instance from the specified {@link StructValue}.
         * The specified {@link StructValue} will be used
         * to initialize the fields of the new instance.
         *
         * @param value  The {@link StructValue} representing a value of
         *                   <em>unions.union_with_optional_by_default_struct</em>.
         * @return {@link UnionWithOptionalByDefaultStruct} instance corresponding to the
         *               specified {@link StructValue}.
         */
        public static UnionWithOptionalByDefaultStruct _newInstance(StructValue value) {
            // Only wraps value; the typed fields are not read from it here.
            return new UnionWithOptionalByDefaultStruct(value);
        }

        /**
         * Create an empty {@link StructValue} representing the {@link UnionWithOptionalByDefaultStruct}.
         *
         * @return {@link StructValue} representing the empty {@link UnionWithOptionalByDefaultStruct}.
         */
        private static StructValue createEmptyStructValue() {
            return new StructValue(Service1Definitions.unionWithOptionalByDefaultStruct.getName());
        }

        /**
         * Builder class for the {@link UnionWithOptionalByDefaultStruct}.
         *
         */
        public static final class Builder {

            /**
             * Optional {@code tag} field to be used for building the structure.
             *
             * @see #setTag(TestEnum)
             */
            private TestEnum tag;

            /**
             * Optional {@code longCase} field to be used for building the structure.
             *
             * @see #setLongCase(Long)
             */
            private Long longCase;

            /**
             * Optional {@code optionalString} field to be used for building the structure.
             *
             * @see #setOptionalString(String)
             */
            private String optionalString;

            /**
             * Optional {@code requiredString} field to be used for building the structure.
             *
             * @see #setRequiredString(String)
             */
            private String requiredString;

            /**
             * Create a new builder with the provided required fields.
             */
            public Builder() {
            }

            /**
             * Set an optional {@code tag} field to be used for building the structure.
             *
             * @param tag The {@code tag} to be used for building the structure.
             * @return This object.
             */
            public Builder setTag(final TestEnum tag) {
                // The builder requires nothing, so tag stays null unless set here.
                this.tag = tag;
                return this;
            }

            /**
             * Set an optional {@code longCase} field to be used for building the structure.
             *
             * @param longCase The {@code longCase} to be used for building the structure.
             * @return This object.
             */
            public Builder setLongCase(final Long longCase) {
                this.longCase = longCase;
                return this;
            }

            /**
             * Set an optional {@code optionalString} field to be used for building the structure.
             *
             * @param optionalString The {@code optionalString} to be used for building the structure.
             * @return This object.
             */
            public Builder setOptionalString(final String optionalString) {
                this.optionalString = optionalString;
                return this;
            }

            /**
             * Set an optional {@code requiredString} field to be used for building the structure.
             *
             * @param requiredString The {@code requiredString} to be used for building the structure.
             * @return This object.
             */
            public Builder setRequiredString(final String requiredString) {
                this.requiredString = requiredString;
                return this;
            }

            /**
             * Build a new {@link UnionWithOptionalByDefaultStruct} with the
             * previously configured fields.
             *
             * @return a new {@link UnionWithOptionalByDefaultStruct} instance.
             */
            public UnionWithOptionalByDefaultStruct build() {
                // Any field, tag and requiredString included, may be null in the result.
                final UnionWithOptionalByDefaultStruct result = new UnionWithOptionalByDefaultStruct();
                result.setTag(tag);
                result.setLongCase(longCase);
                result.setOptionalString(optionalString);
                result.setRequiredString(requiredString);
                return result;
            }
        }
    }

    /**
     * The {@code Service1Types.OptionalByDefaultStruct} represents the structure.
     *
     * @see Value
     */
    public static final class OptionalByDefaultStruct
            implements Serializable, StaticStructure {

        /**
         * Must stay fixed, or previously serialized instances fail to deserialize.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Struct name and dynamic fields only; the four typed fields are merged in by
         * _getDataValue.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Optional field {@code tag} of the structure.
         *
         * @see #getTag()
         */
        private TestEnum tag;

        /**
         * Optional field {@code longCase} of the structure.
         *
         * @see #getLongCase()
         */
        private Long longCase;

        /**
         * Optional field {@code optionalString} of the structure.
         *
         * @see #getOptionalString()
         */
        private String optionalString;

        /**
         * Optional field {@code requiredString} of the structure.
         *
         * @see #getRequiredString()
         */
        private String requiredString;

        /**
         * Creates an instance of the {@link OptionalByDefaultStruct} class with
         * initial values for all its fields.
         */
        public OptionalByDefaultStruct() {
            // Begins with a StructValue that carries only the name of
            // Service1Definitions.optionalByDefaultStruct.
            this(createEmptyStructValue());
        }

        /**
         * Creates an instance of the {@link OptionalByDefaultStruct} class with
         * the provided {@link StructValue}.
         *
         * @param structValue Contains initial values for the fields of
         *                   the structure.
         */
        protected OptionalByDefaultStruct(final StructValue structValue) {
            // Null is refused with IllegalArgumentException.
            Validate.notNull(structValue);
            // Stored by reference, so dynamic fields are shared with the caller's StructValue.
            __dynamicStructureFields = structValue;
        }

        /**
         * Get the field {@code tag} of the current instance.
         *
         * @return The value of <em>unions.optional_by_default_struct.tag</em>.
         * @see #setTag
         */
        public TestEnum getTag() {
            return tag;
        }

        /**
         * Set the field {@code tag} of the current instance.
         *
         * @param tag New value of <em>unions.optional_by_default_struct.tag</em>.
         * @see #getTag()
         */
        public void setTag(final TestEnum tag) {
            this.tag = tag;
        }

        /**
         * Get the field {@code longCase} of the current instance.
         *
         * @return The value of <em>unions.optional_by_default_struct.long_case</em>.
         * @see #setLongCase
         */
        public Long getLongCase() {
            return longCase;
        }

        /**
         * Set the field {@code longCase} of the current instance.
         *
         * @param longCase New value of <em>unions.optional_by_default_struct.long_case</em>.
         * @see #getLongCase()
         */
        public void setLongCase(final Long longCase) {
            this.longCase = longCase;
        }

        /**
         * Get the field {@code optionalString} of the current instance.
         *
         * @return The value of <em>unions.optional_by_default_struct.optional_string</em>.
         * @see #setOptionalString
         */
        public String getOptionalString() {
            return optionalString;
        }

        /**
         * Set the field {@code optionalString} of the current instance.
         *
         * @param optionalString New value of <em>unions.optional_by_default_struct.optional_string</em>.
         * @see #getOptionalString()
         */
        public void setOptionalString(final String optionalString) {
            this.optionalString = optionalString;
        }

        /**
         * Get the field {@code requiredString} of the current instance.
         *
         * @return The value of <em>unions.optional_by_default_struct.required_string</em>.
         * @see #setRequiredString
         */
        public String getRequiredString() {
            return requiredString;
        }

        /**
         * Set the field {@code requiredString} of the current instance.
         *
         * @param requiredString New value of <em>unions.optional_by_default_struct.required_string</em>.
         * @see #getRequiredString()
         */
        public void setRequiredString(final String requiredString) {
            this.requiredString = requiredString;
        }

        /**
         * Get the runtime {@link StructType} of the current instance.
         *
         * @return {@link StructType} representing <em>unions.optional_by_default_struct</em>.
         */
        @Override
        public StructType _getType() {
            return Service1Definitions.optionalByDefaultStruct;
        }

        /**
         * Convert the current instance to its corresponding {@link StructValue}.
         *
         * @return {@link StructValue} representing the current instance.
         */
        @Override
        public StructValue _getDataValue() {
            // The copy keeps the four static fields out of the dynamic set.
            final StructValue value = __dynamicStructureFields.copy();
            _updateDataValue(value);
            return value;
        }

        /**
         * Update a {@link StructValue} to represent the current {@link OptionalByDefaultStruct} instance. The
         * existing fields of the {@link StructValue} will be preserved.
         *
         * @param value {@link StructValue} that will be updated with the current {@link OptionalByDefaultStruct}
         *              instance.
         */
        protected void _updateDataValue(StructValue value) {
            // tag, longCase and optionalString may be null; all four are passed to BindingsUtil as
            // they stand.
            value.setField("tag", BindingsUtil.toDataValue(tag, _getType().getField("tag")));
            value.setField("long_case",
                           BindingsUtil.toDataValue(longCase, _getType().getField("long_case")));
            value.setField("optional_string",
                           BindingsUtil.toDataValue(optionalString, _getType().getField("optional_string")));
            value.setField("required_string",
                           BindingsUtil.toDataValue(requiredString, _getType().getField("required_string")));
        }

        /**
         * Validate the current instance.
         *
         * @throws ValidationError if the current instance is invalid.
         */
        @Override
        public void _validate() {
            // Checks a freshly built value, so dynamic and static fields are validated together.
            _getType().validate(_getDataValue());
        }

        /**
         * Check whether a specified object is equal to the current instance.
         *
         * @param obj object to be compared to the current instance.
         * @return {@code true} if the specified object is equal to the
         *               current instance; otherwise {@code false}.
         */
        @Override
        public boolean equals(Object obj) {
            // Keep equals and hashCode delegating together so equal instances hash alike.
            return BindingsUtil.areEqual(this, obj);
        }

        /**
         * Compute the hash code for the current instance.
         *
         * @return hash code for the current instance.
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Convert the current instance to {@link String}.
         *
         * @return {@link String}representation of the current instance.
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * Get the name of the CLDK Structure of the current type.
         *
         * @return the name of the CLDK Structure.
         */
        @Override
        public String _getCanonicalName() {
            // The name comes from the wrapped StructValue and is not checked against
            // _getCanonicalTypeName.
            return __dynamicStructureFields.getName();
        }

        /**
         * Get the name of the CLDK structure type corresponding to this class.
         *
         * @return the name of the CLDK structure type.
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public boolean _hasTypeNameOf(final Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public <T extends Structure> T _convertTo(final Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public void _setDynamicField(final String fieldname, final DataValue value) {
            // Refuses the four declared names; an existing dynamic name is written again.
            if (_getType().getFieldNames().contains(fieldname)) {
                throw new BindingsException("The structure contains static field with name " + fieldname);
            }
            __dynamicStructureFields.setField(fieldname, value);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public DataValue _getDynamicField(String fieldname) {
            // Searches the dynamic set only, so declared names throw on an instance from the
            // default constructor.
            if (!__dynamicStructureFields.getFieldNames().contains(fieldname)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldname);
            }
            return __dynamicStructureFields.getField(fieldname);
        }

        /**
         * {@inheritDoc}
         *
         * @see StaticStructure
         */
        @Override
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * Get the {@link StructType} of the <em>unions.optional_by_default_struct</em> structure.
         *
         * @return {@link StructType} corresponding to <em>unions.optional_by_default_struct</em>.
         */
        public static StructType _getClassType() {
            return Service1Definitions.optionalByDefaultStruct;
        }

        /**
         * Create a new {@link OptionalByDefaultStruct}
         * instance from the specified {@link StructValue}.
         * The specified {@link StructValue} will be used
         * to initialize the fields of the new instance.
         *
         * @param value  The {@link StructValue} representing a value of
         *                   <em>unions.optional_by_default_struct</em>.
         * @return {@link OptionalByDefaultStruct} instance corresponding to the
         *               specified {@link StructValue}.
         */
        public static OptionalByDefaultStruct _newInstance(StructValue value) {
            // Only wraps value; the typed fields are not read from it here.
            return new OptionalByDefaultStruct(value);
        }

        /**
         * Create an empty {@link StructValue} representing the {@link OptionalByDefaultStruct}.
         *
         * @return {@link StructValue} representing the empty {@link OptionalByDefaultStruct}.
         */
        private static StructValue createEmptyStructValue() {
            return new StructValue(Service1Definitions.optionalByDefaultStruct.getName());
        }

        /**
         * Builder class for the {@link OptionalByDefaultStruct}.
         *
         */
        public static final class Builder {

            /**
             * Optional {@code tag} field to be used for building the structure.
             *
             * @see #setTag(TestEnum)
             */
            private TestEnum tag;

            /**
             * Optional {@code longCase} field to be used for building the structure.
             *
             * @see #setLongCase(Long)
             */
            private Long longCase;

            /**
             * Optional {@code optionalString} field to be used for building the structure.
             *
             * @see #setOptionalString(String)
             */
            private String optionalString;

            /**
             * The {@code requiredString} field to be used for building the structure.
             */
            private String requiredString;

            /**
             * Create a new builder with the provided required fields.
             *
             * @param requiredString The {@code requiredString} to be used for building the structure.
             */
            public Builder(final String requiredString) {
                // requiredString is the only constructor argument and has no setter on this
                // builder; it is not checked for null.
                this.requiredString = requiredString;
            }

            /**
             * Set an optional {@code tag} field to be used for building the structure.
             *
             * @param tag The {@code tag} to be used for building the structure.
             * @return This object.
             */
            public Builder setTag(final TestEnum tag) {
                this.tag = tag;
                return this;
            }

            /**
             * Set an optional {@code longCase} field to be used for building the structure.
             *
             * @param longCase The {@code longCase} to be used for building the structure.
             * @return This object.
             */
            public Builder setLongCase(final Long longCase) {
                this.longCase = longCase;
                return this;
            }

            /**
             * Set an optional {@code optionalString} field to be used for building the structure.
             *
             * @param optionalString The {@code optionalString} to be used for building the structure.
             * @return This object.
             */
            public Builder setOptionalString(final String optionalString) {
                this.optionalString = optionalString;
                return this;
            }

            /**
             * Build a new {@link OptionalByDefaultStruct} with the
             * previously configured fields.
             *
             * @return a new {@link OptionalByDefaultStruct} instance.
             */
            public OptionalByDefaultStruct build() {
                // tag, longCase and optionalString stay null unless their setters were called.
                final OptionalByDefaultStruct result = new OptionalByDefaultStruct();
                result.setTag(tag);
                result.setLongCase(longCase);
                result.setOptionalString(optionalString);
                result.setRequiredString(requiredString);
                return result;
            }
        }
    }

}
