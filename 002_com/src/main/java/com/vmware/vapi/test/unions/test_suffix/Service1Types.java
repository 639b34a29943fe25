/*
 * Maps structure and enumeration definitions from Service1Definitions onto Java types: two open
 * enumerations and thirteen structures, most of which pair an enum-valued tag field with nullable
 * case fields. Each structure keeps its declared fields as plain Java fields and keeps any other
 * field in a StructValue named after its definition. _getDataValue merges the two by copying that
 * StructValue and writing every declared field into the copy. _validate checks the merged value
 * against the definition. Instances come from the no-argument constructor, from a Builder whose
 * constructor takes the fields it insists on, or from _newInstance wrapping an existing
 * StructValue.
 */
package com.vmware.vapi.test.unions.test_suffix;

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

public interface Service1Types {

    /**
     * An open enumeration: besides the three shared constants, valueOf accepts any other non-null
     * name and keeps it as its string instead of rejecting it. getEnumValue and isUnknown let
     * callers tell a predefined value from one made for an unlisted name.
     */
    public final static class TestEnum
        extends ApiEnumeration<TestEnum> {

        /**
         * A switch-friendly mirror of the known names plus _UNKNOWN. getEnumValue matches an
         * instance's name exactly against these entries. A constant added to the class without a
         * matching entry here would therefore report _UNKNOWN.
         */
        public static enum Values {
            LONG,
            STRING,
            NONE,
            _UNKNOWN
        }

        /**
         * These three objects are what $VALUES and, through buildNameMap, $NAME_TO_VALUE_MAP are
         * built from. They are the values valueOf and readResolve look up before falling back to a
         * new instance.
         */
        public final static TestEnum LONG = new TestEnum("LONG");
        public final static TestEnum STRING = new TestEnum("STRING");
        public final static TestEnum NONE = new TestEnum("NONE");

        private static final long serialVersionUID = 1L;
        /**
         * This must stay below the three constants. Static fields initialise in text order, so
         * moving this array above them would fill it with nulls. $NAME_TO_VALUE_MAP, built from it
         * on the next line, would then inherit those nulls.
         */
        private static final TestEnum[] $VALUES = new TestEnum[] {
            LONG,
            STRING,
            NONE
        };
        /**
         * The name lookup table used by valueOf. It is built once during class initialisation from
         * $VALUES, so unlisted names met later are never added to it.
         */
        private static final Map<String, TestEnum> $NAME_TO_VALUE_MAP =
                buildNameMap($VALUES);
        /**
         * Gives an instance whose name is _UNKNOWN. For that name getEnumValue finds
         * Values._UNKNOWN by a direct match rather than through the exception path.
         */
        private TestEnum() {
            super(Values._UNKNOWN.name());
        }
        /**
         * Stores the raw name through ApiEnumeration. Because it is private, outside code gets
         * instances only from the constants, valueOf or deserialization.
         */
        private TestEnum(final String value) {
            super(value);
        }
        /**
         * Returns a fresh array on each call, so a caller that sorts or overwrites the result
         * cannot disturb $VALUES. Only the three predefined constants appear in it, never
         * instances made for other names.
         */
        public static TestEnum[] values() {
            return $VALUES.clone();
        }
        /**
         * Tries $NAME_TO_VALUE_MAP first and falls back to a new instance, so no non-null name is
         * refused. For example, valueOf("string") yields an instance whose getEnumValue is
         * _UNKNOWN, because Values.valueOf matches names exactly and "string" is not "STRING".
         */
        public static TestEnum valueOf(final String value) {
            // A null name is stopped here with NullPointerException, before it can reach the map
            // lookup or the constructor.
            if (value == null) {
                throw new NullPointerException();
            }
            final TestEnum predefVal = $NAME_TO_VALUE_MAP.get(value);
            if (predefVal != null) {
                return predefVal;
            }
            // Each call for an unlisted name builds a separate object. Two results for the same
            // unlisted name are therefore distinct references, and == between them is false.
            return new TestEnum(value);
        }
        /**
         * True for any name other than LONG, STRING and NONE, and also for an instance whose name
         * is literally _UNKNOWN.
         */
        public boolean isUnknown() {
            return getEnumValue() == Values._UNKNOWN;
        }
        /**
         * Relies on the Java enum's valueOf throwing IllegalArgumentException for a name it lacks.
         * That exception is turned into _UNKNOWN instead of being propagated. Example: the name
         * LONG gives Values.LONG, while the name FOO fails the lookup and gives Values._UNKNOWN.
         */
        public Values getEnumValue() {
            try {
                return Values.valueOf(this.name());
            } catch (IllegalArgumentException ex) {
                return Values._UNKNOWN;
            }
        }
        /**
         * Override readResolve method to maintain the singleton
         *
         * @return de-serialized object
         */
        private Object readResolve() {
            // Java serialization calls this after reading the object. Passing the name back
            // through valueOf replaces a deserialized LONG, STRING or NONE with the entry from
            // $NAME_TO_VALUE_MAP, while any other name comes back as a new instance.
            return valueOf(name());
        }
    }

    /**
     * Uses the same open-enumeration scheme as TestEnum, but over LOCAL, REMOTE and NONE. The two
     * classes are unrelated, so TestEnum.NONE and TestEnum2.NONE are different objects of
     * different types even though they share a name.
     */
    public final static class TestEnum2
        extends ApiEnumeration<TestEnum2> {

        /**
         * getEnumValue matches against these four names. A TestEnum2 named LONG, which valueOf
         * accepts without complaint, therefore reports _UNKNOWN.
         */
        public static enum Values {
            LOCAL,
            REMOTE,
            NONE,
            _UNKNOWN
        }

        public final static TestEnum2 LOCAL = new TestEnum2("LOCAL");
        public final static TestEnum2 REMOTE = new TestEnum2("REMOTE");
        public final static TestEnum2 NONE = new TestEnum2("NONE");

        private static final long serialVersionUID = 1L;
        /**
         * Declared after LOCAL, REMOTE and NONE so that static initialisation has already created
         * them. The map on the next line is built from this array, so the same ordering constraint
         * carries over to it.
         */
        private static final TestEnum2[] $VALUES = new TestEnum2[] {
            LOCAL,
            REMOTE,
            NONE
        };
        private static final Map<String, TestEnum2> $NAME_TO_VALUE_MAP =
                buildNameMap($VALUES);
        private TestEnum2() {
            super(Values._UNKNOWN.name());
        }
        private TestEnum2(final String value) {
            super(value);
        }
        public static TestEnum2[] values() {
            return $VALUES.clone();
        }
        /**
         * Example: valueOf("REMOTE") returns the map's entry for that name. valueOf("remote")
         * misses the exact-match lookup in Values and produces an instance whose getEnumValue is
         * _UNKNOWN.
         */
        public static TestEnum2 valueOf(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            final TestEnum2 predefVal = $NAME_TO_VALUE_MAP.get(value);
            if (predefVal != null) {
                return predefVal;
            }
            return new TestEnum2(value);
        }
        public boolean isUnknown() {
            return getEnumValue() == Values._UNKNOWN;
        }
        /**
         * Matches the name exactly and case-sensitively against Values. A miss is caught and
         * mapped to _UNKNOWN, so this method does not throw for names that valueOf accepted.
         */
        public Values getEnumValue() {
            try {
                return Values.valueOf(this.name());
            } catch (IllegalArgumentException ex) {
                return Values._UNKNOWN;
            }
        }
        /**
         * Override readResolve method to maintain the singleton
         *
         * @return de-serialized object
         */
        private Object readResolve() {
            // Keeps deserialization from leaving a second object behind for a predefined name.
            // Unlisted names still produce a fresh instance on each read.
            return valueOf(name());
        }
    }

    /**
     * Simple struct with no tagged union
     * 
     * @link Service1Definitions#simpleStruct
     */
    public final static class SimpleStruct implements Serializable, StaticStructure {

        /**
         * Declared fields live in the Java fields below, while __dynamicStructureFields holds any
         * other fields. Changes made through setLongVal or setStringVal reach the StructValue form
         * only when _getDataValue builds a merged copy.
         */
        private static final long serialVersionUID = 1L;
        /**
         * This field is primitive, so it defaults to 0 and a value is always written when the data
         * value is built. Unlike the Long fields of the other structures here, there is no way to
         * leave it unset.
         */
        private long longVal;
        private String stringVal;

        /**
         * Starts from a new StructValue named after simpleStruct's definition. Until the setters
         * run, an instance made this way has 0 in longVal and null in stringVal.
         */
        public SimpleStruct() {
            this(createEmptyStructValue());
        }

        /**
         * Keeps the given StructValue as the holder for dynamic fields; it is stored by reference
         * and no declared field is read out of it. Validate.notNull throws
         * IllegalArgumentException for null, so the holder is never null afterwards.
         */
        protected SimpleStruct(final StructValue dataValue) {
            Validate.notNull(dataValue);
            this.__dynamicStructureFields = dataValue;
        }

        public long getLongVal() {
            return longVal;
        }

        public void setLongVal(final long longVal) {
            this.longVal = longVal;
        }

        public String getStringVal() {
            return stringVal;
        }

        public void setStringVal(final String stringVal) {
            this.stringVal = stringVal;
        }

        @Override
        public StructType _getType() {
            return Service1Definitions.simpleStruct;
        }

        @Override
        public StructValue _getDataValue() {
            // Writes the declared fields into the result of copy(), not into
            // __dynamicStructureFields. Repeated calls therefore leave the held StructValue as it
            // was, and each call reflects the setters' current values.
            final StructValue structValue = __dynamicStructureFields.copy();
            this._updateDataValue(structValue);
            return structValue;
        }

        protected void _updateDataValue(final StructValue structValue) {
            // Each value is converted using the field type that getField looks up by wire name in
            // simpleStruct's definition. The literal names serve both as that lookup key and as
            // the name written into the StructValue, so they must match the definition exactly.
            structValue.setField("long_val", BindingsUtil.toDataValue(this.longVal, this._getType().getField("long_val")));
            structValue.setField("string_val", BindingsUtil.toDataValue(this.stringVal, this._getType().getField("string_val")));
        }

        @Override
        public void _validate() {
            // Checks the merged value from _getDataValue, so dynamic fields and current declared
            // fields are validated together. Nothing is cached: each call builds a new copy first.
            final StructType structType = this._getType();
            structType.validate(this._getDataValue());
        }

        @Override
        public boolean equals(final Object obj) {
            // equals and hashCode both delegate to BindingsUtil, so they stay consistent with each
            // other. Changing only one of them would break instances used as map keys or set
            // members.
            return BindingsUtil.areEqual(this, obj);
        }

        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        @Override
        public String toString() {
            // Passes the held StructValue along with this object, giving BindingsUtil access to
            // dynamic fields as well as declared ones when forming the text.
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        @Override
        public boolean _hasTypeNameOf(final Class<? extends Structure> clazz) {
            // The decision is made from the held StructValue rather than from _getClassType. A
            // value wrapped by _newInstance is therefore judged by what it carries.
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        @Override
        public <T extends Structure> T _convertTo(final Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        @Override
        public void _setDynamicField(String fieldName, DataValue value) {
            // check for set a static field
            if (_getType().getFieldNames().contains(fieldName)) {
                // Example: long_val and string_val both end up here because simpleStruct declares
                // them, so they can only be changed through their setters. The held StructValue is
                // left untouched on this path.
                throw new BindingsException("The structure contains static field with name " + fieldName);
            }
            // Only names the definition does not declare reach this write. They then appear in
            // _getDynamicFieldNames and in every later _getDataValue copy.
            __dynamicStructureFields.setField(fieldName, value);
        }

        @Override
        public DataValue _getDynamicField(String fieldName) {
            // The check uses the held StructValue's own field names, not the definition. An absent
            // name throws BindingsException instead of returning null.
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        @Override
        public Set<String> _getDynamicFieldNames() {
            // Reports whatever names the held StructValue holds. For an instance from the
            // no-argument constructor, these are the names added through _setDynamicField.
            return __dynamicStructureFields.getFieldNames();
        }

        public static StructType _getClassType() {
            // A static counterpart of _getType, usable without an instance; both return the
            // simpleStruct definition.
            return Service1Definitions.simpleStruct;
        }

        @Override
        public String _getCanonicalName() {
            // Reads the name from the held StructValue rather than from the definition. It can
            // therefore differ from _getCanonicalTypeName when _newInstance wrapped a value
            // carrying another name.
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static SimpleStruct _newInstance(final StructValue value) {
            // Wraps the given value directly. longVal stays 0 and stringVal stays null on the
            // result, because nothing here copies the wrapped value's fields into the Java fields.
            return new SimpleStruct(value);
        }
        private static StructValue createEmptyStructValue() {
            // Names the new value after the definition, so a default-constructed instance's
            // _getCanonicalName equals _getCanonicalTypeName.
            return new StructValue(Service1Definitions.simpleStruct.getName());
        }
        /**
         * Takes both declared fields up front and offers no per-field setters. Every SimpleStruct
         * built this way gets exactly the two values passed in, and a null stringVal is passed
         * through as null.
         */
        public final static class Builder {
            private long longVal;
            private String stringVal;

            public Builder(long longVal, String stringVal) {
                this.longVal = longVal;
                this.stringVal = stringVal;
            }

            public SimpleStruct build() {
                // Each call creates a new SimpleStruct, so one Builder can produce several
                // independent instances with the same values. None of them starts with dynamic
                // fields.
                final SimpleStruct newElement = new SimpleStruct();
                newElement.setLongVal(longVal);
                newElement.setStringVal(stringVal);
                return newElement;
            }
        }

        /**
         * The holder for fields outside the definition. It is final, so the reference never
         * changes after construction, but its contents can change through _setDynamicField.
         */
        protected final StructValue __dynamicStructureFields;
    }

    /**
     * LocalTestStruct with tagged union
     * 
     * @link Service1Definitions#localTestStruct
     */
    public final static class LocalTestStruct implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;
        /**
         * The tag field. The setters accept any mix of testEnum, longVal and stringVal, and
         * nothing in this class ties a tag value to a particular case field; only _validate hands
         * them to the definition together.
         */
        private TestEnum testEnum;
        /**
         * Boxed, so null can stand for an absent value, unlike SimpleStruct's primitive longVal.
         */
        private Long longVal;
        private String stringVal;

        public LocalTestStruct() {
            this(createEmptyStructValue());
        }

        protected LocalTestStruct(final StructValue dataValue) {
            Validate.notNull(dataValue);
            this.__dynamicStructureFields = dataValue;
        }

        public TestEnum getTestEnum() {
            return testEnum;
        }

        public void setTestEnum(final TestEnum testEnum) {
            this.testEnum = testEnum;
        }

        public Long getLongVal() {
            return longVal;
        }

        public void setLongVal(final Long longVal) {
            this.longVal = longVal;
        }

        public String getStringVal() {
            return stringVal;
        }

        public void setStringVal(final String stringVal) {
            this.stringVal = stringVal;
        }

        @Override
        public StructType _getType() {
            return Service1Definitions.localTestStruct;
        }

        @Override
        public StructValue _getDataValue() {
            // Example: with testEnum STRING and stringVal "a", the copy receives test_enum,
            // long_val and string_val plus any dynamic fields. long_val is still written, from
            // whatever toDataValue returns for a null longVal.
            final StructValue structValue = __dynamicStructureFields.copy();
            this._updateDataValue(structValue);
            return structValue;
        }

        protected void _updateDataValue(final StructValue structValue) {
            // Each setField targets a different name, so reordering these three writes would not
            // change the resulting set of fields.
            structValue.setField("test_enum", BindingsUtil.toDataValue(this.testEnum, this._getType().getField("test_enum")));
            structValue.setField("long_val", BindingsUtil.toDataValue(this.longVal, this._getType().getField("long_val")));
            structValue.setField("string_val", BindingsUtil.toDataValue(this.stringVal, this._getType().getField("string_val")));
        }

        @Override
        public void _validate() {
            final StructType structType = this._getType();
            // The definition sees the tag and the case fields together only here. Call this after
            // building an instance field by field if the combination needs to be checked.
            structType.validate(this._getDataValue());
        }

        @Override
        public boolean equals(final Object obj) {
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
        public boolean _hasTypeNameOf(final Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        @Override
        public <T extends Structure> T _convertTo(final Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        @Override
        public void _setDynamicField(String fieldName, DataValue value) {
            // check for set a static field
            if (_getType().getFieldNames().contains(fieldName)) {
                // Example: test_enum is declared in localTestStruct, so passing it here ends with
                // this exception. The tag can only change through setTestEnum.
                throw new BindingsException("The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, value);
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
            return Service1Definitions.localTestStruct;
        }

        @Override
        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static LocalTestStruct _newInstance(final StructValue value) {
            // The wrapped value's test_enum, long_val and string_val are not read into the Java
            // fields. getTestEnum on the result returns null until setTestEnum runs.
            return new LocalTestStruct(value);
        }
        private static StructValue createEmptyStructValue() {
            return new StructValue(Service1Definitions.localTestStruct.getName());
        }
        /**
         * Takes the tag in its constructor and the case fields through setters that return this,
         * for example new Builder(TestEnum.LONG).setLongVal(5L).build().
         */
        public final static class Builder {
            private TestEnum testEnum;
            private Long longVal;
            private String stringVal;

            public Builder(TestEnum testEnum) {
                this.testEnum = testEnum;
            }

            public Builder setLongVal(Long longVal) {
                this.longVal = longVal;
                return this;
            }

            public Builder setStringVal(String stringVal) {
                this.stringVal = stringVal;
                return this;
            }

            public LocalTestStruct build() {
                // Copies all three builder fields, including any whose setter was never called;
                // those pass through as null.
                final LocalTestStruct newElement = new LocalTestStruct();
                newElement.setTestEnum(testEnum);
                newElement.setLongVal(longVal);
                newElement.setStringVal(stringVal);
                return newElement;
            }
        }

        protected final StructValue __dynamicStructureFields;
    }

    /**
     * Struct with two tagged unions
     * 
     * @link Service1Definitions#structureWithTwoUnionTags
     */
    public final static class StructureWithTwoUnionTags implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;
        /**
         * Two tags of the same TestEnum type, each with its own numbered longVal and stringVal
         * fields. The setters for one group do not touch the other group's fields.
         */
        private TestEnum testEnum1;
        private TestEnum testEnum2;
        private Long longVal1;
        private String stringVal1;
        private Long longVal2;
        private String stringVal2;

        public StructureWithTwoUnionTags() {
            this(createEmptyStructValue());
        }

        protected StructureWithTwoUnionTags(final StructValue dataValue) {
            Validate.notNull(dataValue);
            this.__dynamicStructureFields = dataValue;
        }

        public TestEnum getTestEnum1() {
            return testEnum1;
        }

        public void setTestEnum1(final TestEnum testEnum1) {
            this.testEnum1 = testEnum1;
        }

        public TestEnum getTestEnum2() {
            return testEnum2;
        }

        public void setTestEnum2(final TestEnum testEnum2) {
            this.testEnum2 = testEnum2;
        }

        public Long getLongVal1() {
            return longVal1;
        }

        public void setLongVal1(final Long longVal1) {
            this.longVal1 = longVal1;
        }

        public String getStringVal1() {
            return stringVal1;
        }

        public void setStringVal1(final String stringVal1) {
            this.stringVal1 = stringVal1;
        }

        public Long getLongVal2() {
            return longVal2;
        }

        public void setLongVal2(final Long longVal2) {
            this.longVal2 = longVal2;
        }

        public String getStringVal2() {
            return stringVal2;
        }

        public void setStringVal2(final String stringVal2) {
            this.stringVal2 = stringVal2;
        }

        @Override
        public StructType _getType() {
            return Service1Definitions.structureWithTwoUnionTags;
        }

        @Override
        public StructValue _getDataValue() {
            final StructValue structValue = __dynamicStructureFields.copy();
            this._updateDataValue(structValue);
            return structValue;
        }

        protected void _updateDataValue(final StructValue structValue) {
            // Six writes, one per declared field. Each wire name carries the numeric suffix of its
            // Java field, for example longVal2 goes to long_val2, so swapping two keys here would
            // put a value under the other group's name.
            structValue.setField("test_enum1", BindingsUtil.toDataValue(this.testEnum1, this._getType().getField("test_enum1")));
            structValue.setField("test_enum2", BindingsUtil.toDataValue(this.testEnum2, this._getType().getField("test_enum2")));
            structValue.setField("long_val1", BindingsUtil.toDataValue(this.longVal1, this._getType().getField("long_val1")));
            structValue.setField("string_val1", BindingsUtil.toDataValue(this.stringVal1, this._getType().getField("string_val1")));
            structValue.setField("long_val2", BindingsUtil.toDataValue(this.longVal2, this._getType().getField("long_val2")));
            structValue.setField("string_val2", BindingsUtil.toDataValue(this.stringVal2, this._getType().getField("string_val2")));
        }

        @Override
        public void _validate() {
            final StructType structType = this._getType();
            structType.validate(this._getDataValue());
        }

        @Override
        public boolean equals(final Object obj) {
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
        public boolean _hasTypeNameOf(final Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        @Override
        public <T extends Structure> T _convertTo(final Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        @Override
        public void _setDynamicField(String fieldName, DataValue value) {
            // check for set a static field
            if (_getType().getFieldNames().contains(fieldName)) {
                // Example: any of test_enum1, test_enum2, long_val1, string_val1, long_val2 or
                // string_val2 lands here, since each is a declared field of
                // structureWithTwoUnionTags.
                throw new BindingsException("The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, value);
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
            return Service1Definitions.structureWithTwoUnionTags;
        }

        @Override
        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static StructureWithTwoUnionTags _newInstance(final StructValue value) {
            return new StructureWithTwoUnionTags(value);
        }
        private static StructValue createEmptyStructValue() {
            return new StructValue(Service1Definitions.structureWithTwoUnionTags.getName());
        }
        public final static class Builder {
            private TestEnum testEnum1;
            private TestEnum testEnum2;
            private Long longVal1;
            private String stringVal1;
            private Long longVal2;
            private String stringVal2;

            /**
             * Both tags are required by the constructor. Each of the four case fields stays null
             * unless its setter is called, for example new Builder(TestEnum.LONG,
             * TestEnum.STRING).setLongVal1(1L).setStringVal2("x").build().
             */
            public Builder(TestEnum testEnum1, TestEnum testEnum2) {
                this.testEnum1 = testEnum1;
                this.testEnum2 = testEnum2;
            }

            public Builder setLongVal1(Long longVal1) {
                this.longVal1 = longVal1;
                return this;
            }

            public Builder setStringVal1(String stringVal1) {
                this.stringVal1 = stringVal1;
                return this;
            }

            public Builder setLongVal2(Long longVal2) {
                this.longVal2 = longVal2;
                return this;
            }

            public Builder setStringVal2(String stringVal2) {
                this.stringVal2 = stringVal2;
                return this;
            }

            public StructureWithTwoUnionTags build() {
                // Uses the no-argument constructor, so the result's held StructValue is newly
                // named after structureWithTwoUnionTags and has no dynamic fields.
                final StructureWithTwoUnionTags newElement = new StructureWithTwoUnionTags();
                newElement.setTestEnum1(testEnum1);
                newElement.setTestEnum2(testEnum2);
                newElement.setLongVal1(longVal1);
                newElement.setStringVal1(stringVal1);
                newElement.setLongVal2(longVal2);
                newElement.setStringVal2(stringVal2);
                return newElement;
            }
        }

        protected final StructValue __dynamicStructureFields;
    }

    /**
     * Struct with union case of struct
     * 
     * The case fields are: {@code long_val} and {@code simple_struct}
     * 
     * @link Service1Definitions#structWithUnionCaseOfStruct
     */
    public final static class StructWithUnionCaseOfStruct implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;
        private TestEnum testEnum;
        private Long longVal;
        /**
         * A nested structure used as a case field. This holds a reference to the caller's
         * SimpleStruct, so later setter calls on that object change what this structure produces.
         */
        private SimpleStruct simpleStruct;

        public StructWithUnionCaseOfStruct() {
            this(createEmptyStructValue());
        }

        protected StructWithUnionCaseOfStruct(final StructValue dataValue) {
            Validate.notNull(dataValue);
            this.__dynamicStructureFields = dataValue;
        }

        public TestEnum getTestEnum() {
            return testEnum;
        }

        public void setTestEnum(final TestEnum testEnum) {
            this.testEnum = testEnum;
        }

        public Long getLongVal() {
            return longVal;
        }

        public void setLongVal(final Long longVal) {
            this.longVal = longVal;
        }

        public SimpleStruct getSimpleStruct() {
            return simpleStruct;
        }

        public void setSimpleStruct(final SimpleStruct simpleStruct) {
            this.simpleStruct = simpleStruct;
        }

        @Override
        public StructType _getType() {
            return Service1Definitions.structWithUnionCaseOfStruct;
        }

        @Override
        public StructValue _getDataValue() {
            final StructValue structValue = __dynamicStructureFields.copy();
            this._updateDataValue(structValue);
            return structValue;
        }

        protected void _updateDataValue(final StructValue structValue) {
            structValue.setField("test_enum", BindingsUtil.toDataValue(this.testEnum, this._getType().getField("test_enum")));
            structValue.setField("long_val", BindingsUtil.toDataValue(this.longVal, this._getType().getField("long_val")));
            // The nested SimpleStruct is converted when _getDataValue runs. Its current longVal
            // and stringVal are what get written, not the values it had when setSimpleStruct was
            // called.
            structValue.setField("simple_struct", BindingsUtil.toDataValue(this.simpleStruct, this._getType().getField("simple_struct")));
        }

        @Override
        public void _validate() {
            final StructType structType = this._getType();
            structType.validate(this._getDataValue());
        }

        @Override
        public boolean equals(final Object obj) {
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
        public boolean _hasTypeNameOf(final Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        @Override
        public <T extends Structure> T _convertTo(final Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        @Override
        public void _setDynamicField(String fieldName, DataValue value) {
            // check for set a static field
            if (_getType().getFieldNames().contains(fieldName)) {
                // simple_struct is declared in this definition, so it cannot be supplied as a
                // dynamic field, even as a ready-made StructValue.
                throw new BindingsException("The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, value);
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
            return Service1Definitions.structWithUnionCaseOfStruct;
        }

        @Override
        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static StructWithUnionCaseOfStruct _newInstance(final StructValue value) {
            // simpleStruct stays null on the result, because a nested value inside the wrapped
            // StructValue is not turned into a SimpleStruct here.
            return new StructWithUnionCaseOfStruct(value);
        }
        private static StructValue createEmptyStructValue() {
            return new StructValue(Service1Definitions.structWithUnionCaseOfStruct.getName());
        }
        public final static class Builder {
            private TestEnum testEnum;
            private Long longVal;
            private SimpleStruct simpleStruct;

            /**
             * Takes the tag in the constructor, with longVal and simpleStruct set through chained
             * setters. new Builder(TestEnum.NONE).build() leaves both case fields null.
             */
            public Builder(TestEnum testEnum) {
                this.testEnum = testEnum;
            }

            public Builder setLongVal(Long longVal) {
                this.longVal = longVal;
                return this;
            }

            public Builder setSimpleStruct(SimpleStruct simpleStruct) {
                this.simpleStruct = simpleStruct;
                return this;
            }

            public StructWithUnionCaseOfStruct build() {
                final StructWithUnionCaseOfStruct newElement = new StructWithUnionCaseOfStruct();
                newElement.setTestEnum(testEnum);
                newElement.setLongVal(longVal);
                newElement.setSimpleStruct(simpleStruct);
                return newElement;
            }
        }

        protected final StructValue __dynamicStructureFields;
    }

    /**
     * @link Service1Definitions#localTestStruct2
     */
    public final static class LocalTestStruct2 implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;
        /**
         * Typed with TestEnum2, so a TestEnum value such as TestEnum.LONG cannot be assigned here
         * at compile time. Unlisted names made through TestEnum2.valueOf still fit.
         */
        private TestEnum2 testEnum;
        private String remoteHost;
        /**
         * A boxed Long that can be null. Nothing in this class limits its value, so a number such
         * as -1 or 70000 is passed through unchanged to the data value.
         */
        private Long port;

        public LocalTestStruct2() {
            this(createEmptyStructValue());
        }

        protected LocalTestStruct2(final StructValue dataValue) {
            Validate.notNull(dataValue);
            this.__dynamicStructureFields = dataValue;
        }

        public TestEnum2 getTestEnum() {
            return testEnum;
        }

        public void setTestEnum(final TestEnum2 testEnum) {
            this.testEnum = testEnum;
        }

        public String getRemoteHost() {
            return remoteHost;
        }

        public void setRemoteHost(final String remoteHost) {
            this.remoteHost = remoteHost;
        }

        public Long getPort() {
            return port;
        }

        public void setPort(final Long port) {
            this.port = port;
        }

        @Override
        public StructType _getType() {
            return Service1Definitions.localTestStruct2;
        }

        @Override
        public StructValue _getDataValue() {
            final StructValue structValue = __dynamicStructureFields.copy();
            this._updateDataValue(structValue);
            return structValue;
        }

        protected void _updateDataValue(final StructValue structValue) {
            structValue.setField("test_enum", BindingsUtil.toDataValue(this.testEnum, this._getType().getField("test_enum")));
            structValue.setField("remote_host", BindingsUtil.toDataValue(this.remoteHost, this._getType().getField("remote_host")));
            // port is written whether or not it was set; a null Long goes to toDataValue together
            // with the port field type from localTestStruct2.
            structValue.setField("port", BindingsUtil.toDataValue(this.port, this._getType().getField("port")));
        }

        @Override
        public void _validate() {
            final StructType structType = this._getType();
            structType.validate(this._getDataValue());
        }

        @Override
        public boolean equals(final Object obj) {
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
        public boolean _hasTypeNameOf(final Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        @Override
        public <T extends Structure> T _convertTo(final Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        @Override
        public void _setDynamicField(String fieldName, DataValue value) {
            // check for set a static field
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, value);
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
            return Service1Definitions.localTestStruct2;
        }

        @Override
        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static LocalTestStruct2 _newInstance(final StructValue value) {
            return new LocalTestStruct2(value);
        }
        private static StructValue createEmptyStructValue() {
            return new StructValue(Service1Definitions.localTestStruct2.getName());
        }
        public final static class Builder {
            private TestEnum2 testEnum;
            private String remoteHost;
            private Long port;

            /**
             * Only the tag is required. remoteHost and port come through chained setters, for
             * example new Builder(TestEnum2.REMOTE).setRemoteHost("h").setPort(443L).build().
             */
            public Builder(TestEnum2 testEnum) {
                this.testEnum = testEnum;
            }

            public Builder setRemoteHost(String remoteHost) {
                this.remoteHost = remoteHost;
                return this;
            }

            public Builder setPort(Long port) {
                this.port = port;
                return this;
            }

            public LocalTestStruct2 build() {
                final LocalTestStruct2 newElement = new LocalTestStruct2();
                newElement.setTestEnum(testEnum);
                newElement.setRemoteHost(remoteHost);
                newElement.setPort(port);
                return newElement;
            }
        }

        protected final StructValue __dynamicStructureFields;
    }

    /**
     * @link Service1Definitions#localTestStruct3
     */
    public final static class LocalTestStruct3 implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;
        private TestEnum2 testEnum;
        private String remoteHost;
        private Long port;
        /**
         * A nested structure that the Builder constructor requires alongside the tag, while
         * remoteHost and port stay optional there.
         */
        private TestStruct testStruct;

        public LocalTestStruct3() {
            this(createEmptyStructValue());
        }

        protected LocalTestStruct3(final StructValue dataValue) {
            Validate.notNull(dataValue);
            this.__dynamicStructureFields = dataValue;
        }

        public TestEnum2 getTestEnum() {
            return testEnum;
        }

        public void setTestEnum(final TestEnum2 testEnum) {
            this.testEnum = testEnum;
        }

        public String getRemoteHost() {
            return remoteHost;
        }

        public void setRemoteHost(final String remoteHost) {
            this.remoteHost = remoteHost;
        }

        public Long getPort() {
            return port;
        }

        public void setPort(final Long port) {
            this.port = port;
        }

        public TestStruct getTestStruct() {
            return testStruct;
        }

        public void setTestStruct(final TestStruct testStruct) {
            this.testStruct = testStruct;
        }

        @Override
        public StructType _getType() {
            return Service1Definitions.localTestStruct3;
        }

        @Override
        public StructValue _getDataValue() {
            final StructValue structValue = __dynamicStructureFields.copy();
            this._updateDataValue(structValue);
            return structValue;
        }

        protected void _updateDataValue(final StructValue structValue) {
            structValue.setField("test_enum", BindingsUtil.toDataValue(this.testEnum, this._getType().getField("test_enum")));
            structValue.setField("remote_host", BindingsUtil.toDataValue(this.remoteHost, this._getType().getField("remote_host")));
            structValue.setField("port", BindingsUtil.toDataValue(this.port, this._getType().getField("port")));
            // test_struct is converted last, using the field type from localTestStruct3's
            // definition. The nested object is read at that moment, so edits made to it after
            // setTestStruct still show.
            structValue.setField("test_struct", BindingsUtil.toDataValue(this.testStruct, this._getType().getField("test_struct")));
        }

        @Override
        public void _validate() {
            final StructType structType = this._getType();
            structType.validate(this._getDataValue());
        }

        @Override
        public boolean equals(final Object obj) {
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
        public boolean _hasTypeNameOf(final Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        @Override
        public <T extends Structure> T _convertTo(final Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        @Override
        public void _setDynamicField(String fieldName, DataValue value) {
            // check for set a static field
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, value);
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
            return Service1Definitions.localTestStruct3;
        }

        @Override
        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static LocalTestStruct3 _newInstance(final StructValue value) {
            // The wrapped value's test_struct entry is not turned into a TestStruct here, so
            // getTestStruct returns null on the result.
            return new LocalTestStruct3(value);
        }
        private static StructValue createEmptyStructValue() {
            return new StructValue(Service1Definitions.localTestStruct3.getName());
        }
        public final static class Builder {
            private TestEnum2 testEnum;
            private String remoteHost;
            private Long port;
            private TestStruct testStruct;

            /**
             * Example: new Builder(TestEnum2.NONE, inner).build() gives a structure whose
             * remoteHost and port are null and whose testStruct is the same inner reference.
             */
            public Builder(TestEnum2 testEnum, TestStruct testStruct) {
                this.testEnum = testEnum;
                this.testStruct = testStruct;
            }

            public Builder setRemoteHost(String remoteHost) {
                this.remoteHost = remoteHost;
                return this;
            }

            public Builder setPort(Long port) {
                this.port = port;
                return this;
            }

            public LocalTestStruct3 build() {
                final LocalTestStruct3 newElement = new LocalTestStruct3();
                newElement.setTestEnum(testEnum);
                newElement.setRemoteHost(remoteHost);
                newElement.setPort(port);
                newElement.setTestStruct(testStruct);
                return newElement;
            }
        }

        protected final StructValue __dynamicStructureFields;
    }

    /**
     * @link Service1Definitions#localTestStruct4
     */
    public final static class LocalTestStruct4 implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;
        private TestEnum2 testEnum;
        private String remoteHost;
        private Long port;
        /**
         * A nested LocalTestStruct2 that carries its own TestEnum2 tag. This structure therefore
         * holds two tags, one here and one inside testStruct, and they are set independently.
         */
        private LocalTestStruct2 testStruct;

        public LocalTestStruct4() {
            this(createEmptyStructValue());
        }

        protected LocalTestStruct4(final StructValue dataValue) {
            Validate.notNull(dataValue);
            this.__dynamicStructureFields = dataValue;
        }

        public TestEnum2 getTestEnum() {
            return testEnum;
        }

        public void setTestEnum(final TestEnum2 testEnum) {
            this.testEnum = testEnum;
        }

        public String getRemoteHost() {
            return remoteHost;
        }

        public void setRemoteHost(final String remoteHost) {
            this.remoteHost = remoteHost;
        }

        public Long getPort() {
            return port;
        }

        public void setPort(final Long port) {
            this.port = port;
        }

        public LocalTestStruct2 getTestStruct() {
            return testStruct;
        }

        public void setTestStruct(final LocalTestStruct2 testStruct) {
            this.testStruct = testStruct;
        }

        @Override
        public StructType _getType() {
            return Service1Definitions.localTestStruct4;
        }

        @Override
        public StructValue _getDataValue() {
            final StructValue structValue = __dynamicStructureFields.copy();
            this._updateDataValue(structValue);
            return structValue;
        }

        protected void _updateDataValue(final StructValue structValue) {
            structValue.setField("test_enum", BindingsUtil.toDataValue(this.testEnum, this._getType().getField("test_enum")));
            structValue.setField("remote_host", BindingsUtil.toDataValue(this.remoteHost, this._getType().getField("remote_host")));
            structValue.setField("port", BindingsUtil.toDataValue(this.port, this._getType().getField("port")));
            // Converted from the nested LocalTestStruct2's state at the time _getDataValue runs,
            // including that object's own tag, remote_host and port.
            structValue.setField("test_struct", BindingsUtil.toDataValue(this.testStruct, this._getType().getField("test_struct")));
        }

        @Override
        public void _validate() {
            final StructType structType = this._getType();
            structType.validate(this._getDataValue());
        }

        @Override
        public boolean equals(final Object obj) {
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
        public boolean _hasTypeNameOf(final Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        @Override
        public <T extends Structure> T _convertTo(final Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        @Override
        public void _setDynamicField(String fieldName, DataValue value) {
            // check for set a static field
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, value);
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
            return Service1Definitions.localTestStruct4;
        }

        @Override
        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static LocalTestStruct4 _newInstance(final StructValue value) {
            return new LocalTestStruct4(value);
        }
        private static StructValue createEmptyStructValue() {
            return new StructValue(Service1Definitions.localTestStruct4.getName());
        }
        public final static class Builder {
            private TestEnum2 testEnum;
            private String remoteHost;
            private Long port;
            private LocalTestStruct2 testStruct;

            /**
             * Example: new Builder(TestEnum2.LOCAL, inner).setPort(8080L).build() gives a
             * structure whose remoteHost is null and whose testStruct is the same inner object,
             * not a copy.
             */
            public Builder(TestEnum2 testEnum, LocalTestStruct2 testStruct) {
                this.testEnum = testEnum;
                this.testStruct = testStruct;
            }

            public Builder setRemoteHost(String remoteHost) {
                this.remoteHost = remoteHost;
                return this;
            }

            public Builder setPort(Long port) {
                this.port = port;
                return this;
            }

            public LocalTestStruct4 build() {
                final LocalTestStruct4 newElement = new LocalTestStruct4();
                newElement.setTestEnum(testEnum);
                newElement.setRemoteHost(remoteHost);
                newElement.setPort(port);
                newElement.setTestStruct(testStruct);
                return newElement;
            }
        }

        protected final StructValue __dynamicStructureFields;
    }

    /**
     * @link Service1Definitions#localTestStruct5
     */
    public final static class LocalTestStruct5 implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;
        private TestEnum2 testEnum;
        private String remoteHost;
        /**
         * Unlike LocalTestStruct4, this structure has no port field, and the nested
         * LocalTestStruct2 is optional in the Builder rather than a constructor argument.
         */
        private LocalTestStruct2 testStruct;

        public LocalTestStruct5() {
            this(createEmptyStructValue());
        }

        protected LocalTestStruct5(final StructValue dataValue) {
            Validate.notNull(dataValue);
            this.__dynamicStructureFields = dataValue;
        }

        public TestEnum2 getTestEnum() {
            return testEnum;
        }

        public void setTestEnum(final TestEnum2 testEnum) {
            this.testEnum = testEnum;
        }

        public String getRemoteHost() {
            return remoteHost;
        }

        public void setRemoteHost(final String remoteHost) {
            this.remoteHost = remoteHost;
        }

        public LocalTestStruct2 getTestStruct() {
            return testStruct;
        }

        public void setTestStruct(final LocalTestStruct2 testStruct) {
            this.testStruct = testStruct;
        }

        @Override
        public StructType _getType() {
            return Service1Definitions.localTestStruct5;
        }

        @Override
        public StructValue _getDataValue() {
            final StructValue structValue = __dynamicStructureFields.copy();
            this._updateDataValue(structValue);
            return structValue;
        }

        protected void _updateDataValue(final StructValue structValue) {
            structValue.setField("test_enum", BindingsUtil.toDataValue(this.testEnum, this._getType().getField("test_enum")));
            structValue.setField("remote_host", BindingsUtil.toDataValue(this.remoteHost, this._getType().getField("remote_host")));
            // Three writes only; no port entry is produced here, because this class declares no
            // port field.
            structValue.setField("test_struct", BindingsUtil.toDataValue(this.testStruct, this._getType().getField("test_struct")));
        }

        @Override
        public void _validate() {
            final StructType structType = this._getType();
            structType.validate(this._getDataValue());
        }

        @Override
        public boolean equals(final Object obj) {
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
        public boolean _hasTypeNameOf(final Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        @Override
        public <T extends Structure> T _convertTo(final Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        @Override
        public void _setDynamicField(String fieldName, DataValue value) {
            // check for set a static field
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, value);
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
            return Service1Definitions.localTestStruct5;
        }

        @Override
        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static LocalTestStruct5 _newInstance(final StructValue value) {
            return new LocalTestStruct5(value);
        }
        private static StructValue createEmptyStructValue() {
            return new StructValue(Service1Definitions.localTestStruct5.getName());
        }
        public final static class Builder {
            private TestEnum2 testEnum;
            private String remoteHost;
            private LocalTestStruct2 testStruct;

            /**
             * Only the tag is required. new Builder(TestEnum2.REMOTE).setRemoteHost("h").build()
             * leaves testStruct null.
             */
            public Builder(TestEnum2 testEnum) {
                this.testEnum = testEnum;
            }

            public Builder setRemoteHost(String remoteHost) {
                this.remoteHost = remoteHost;
                return this;
            }

            public Builder setTestStruct(LocalTestStruct2 testStruct) {
                this.testStruct = testStruct;
                return this;
            }

            public LocalTestStruct5 build() {
                final LocalTestStruct5 newElement = new LocalTestStruct5();
                newElement.setTestEnum(testEnum);
                newElement.setRemoteHost(remoteHost);
                newElement.setTestStruct(testStruct);
                return newElement;
            }
        }

        protected final StructValue __dynamicStructureFields;
    }

    /**
     * @link Service1Definitions#localTestStruct6
     */
    public final static class LocalTestStruct6 implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;
        private TestEnum2 testEnum;
        private String remoteHost;
        /**
         * A list of nested structures. setTestStruct stores the list reference as given, so adding
         * to or removing from that list later changes what _getDataValue writes. A null list and
         * an empty list are separate states here.
         */
        private List<LocalTestStruct2> testStruct;

        public LocalTestStruct6() {
            this(createEmptyStructValue());
        }

        protected LocalTestStruct6(final StructValue dataValue) {
            Validate.notNull(dataValue);
            this.__dynamicStructureFields = dataValue;
        }

        public TestEnum2 getTestEnum() {
            return testEnum;
        }

        public void setTestEnum(final TestEnum2 testEnum) {
            this.testEnum = testEnum;
        }

        public String getRemoteHost() {
            return remoteHost;
        }

        public void setRemoteHost(final String remoteHost) {
            this.remoteHost = remoteHost;
        }

        public List<LocalTestStruct2> getTestStruct() {
            return testStruct;
        }

        public void setTestStruct(final List<LocalTestStruct2> testStruct) {
            this.testStruct = testStruct;
        }

        @Override
        public StructType _getType() {
            return Service1Definitions.localTestStruct6;
        }

        @Override
        public StructValue _getDataValue() {
            final StructValue structValue = __dynamicStructureFields.copy();
            this._updateDataValue(structValue);
            return structValue;
        }

        protected void _updateDataValue(final StructValue structValue) {
            structValue.setField("test_enum", BindingsUtil.toDataValue(this.testEnum, this._getType().getField("test_enum")));
            structValue.setField("remote_host", BindingsUtil.toDataValue(this.remoteHost, this._getType().getField("remote_host")));
            // The whole list is handed to toDataValue with the test_struct field type, and its
            // elements are read at that moment rather than when the list was set.
            structValue.setField("test_struct", BindingsUtil.toDataValue(this.testStruct, this._getType().getField("test_struct")));
        }

        @Override
        public void _validate() {
            final StructType structType = this._getType();
            structType.validate(this._getDataValue());
        }

        @Override
        public boolean equals(final Object obj) {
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
        public boolean _hasTypeNameOf(final Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        @Override
        public <T extends Structure> T _convertTo(final Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        @Override
        public void _setDynamicField(String fieldName, DataValue value) {
            // check for set a static field
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, value);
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
            return Service1Definitions.localTestStruct6;
        }

        @Override
        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static LocalTestStruct6 _newInstance(final StructValue value) {
            return new LocalTestStruct6(value);
        }
        private static StructValue createEmptyStructValue() {
            return new StructValue(Service1Definitions.localTestStruct6.getName());
        }
        public final static class Builder {
            private TestEnum2 testEnum;
            private String remoteHost;
            private List<LocalTestStruct2> testStruct;

            public Builder(TestEnum2 testEnum) {
                this.testEnum = testEnum;
            }

            public Builder setRemoteHost(String remoteHost) {
                this.remoteHost = remoteHost;
                return this;
            }

            /**
             * The list is kept by reference from here through build, so the built LocalTestStruct6
             * shares the caller's list object.
             */
            public Builder setTestStruct(List<LocalTestStruct2> testStruct) {
                this.testStruct = testStruct;
                return this;
            }

            public LocalTestStruct6 build() {
                final LocalTestStruct6 newElement = new LocalTestStruct6();
                newElement.setTestEnum(testEnum);
                newElement.setRemoteHost(remoteHost);
                newElement.setTestStruct(testStruct);
                return newElement;
            }
        }

        protected final StructValue __dynamicStructureFields;
    }

    /**
     * @link Service1Definitions#optionalCaseStruct
     */
    public final static class OptionalCaseStruct implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;
        /**
         * The tag field. longCase, optionalString and requiredString sit beside it, and the Java
         * code treats all four alike: each can be null and none is checked before _validate.
         */
        private TestEnum tag;
        private Long longCase;
        private String optionalString;
        private String requiredString;

        public OptionalCaseStruct() {
            this(createEmptyStructValue());
        }

        protected OptionalCaseStruct(final StructValue dataValue) {
            Validate.notNull(dataValue);
            this.__dynamicStructureFields = dataValue;
        }

        public TestEnum getTag() {
            return tag;
        }

        public void setTag(final TestEnum tag) {
            this.tag = tag;
        }

        public Long getLongCase() {
            return longCase;
        }

        public void setLongCase(final Long longCase) {
            this.longCase = longCase;
        }

        public String getOptionalString() {
            return optionalString;
        }

        public void setOptionalString(final String optionalString) {
            this.optionalString = optionalString;
        }

        public String getRequiredString() {
            return requiredString;
        }

        public void setRequiredString(final String requiredString) {
            this.requiredString = requiredString;
        }

        @Override
        public StructType _getType() {
            return Service1Definitions.optionalCaseStruct;
        }

        @Override
        public StructValue _getDataValue() {
            final StructValue structValue = __dynamicStructureFields.copy();
            this._updateDataValue(structValue);
            return structValue;
        }

        protected void _updateDataValue(final StructValue structValue) {
            // All four fields are written even when null, so the definition's rules for tag,
            // long_case, optional_string and required_string are what decide how absent values are
            // judged.
            structValue.setField("tag", BindingsUtil.toDataValue(this.tag, this._getType().getField("tag")));
            structValue.setField("long_case", BindingsUtil.toDataValue(this.longCase, this._getType().getField("long_case")));
            structValue.setField("optional_string", BindingsUtil.toDataValue(this.optionalString, this._getType().getField("optional_string")));
            structValue.setField("required_string", BindingsUtil.toDataValue(this.requiredString, this._getType().getField("required_string")));
        }

        @Override
        public void _validate() {
            final StructType structType = this._getType();
            structType.validate(this._getDataValue());
        }

        @Override
        public boolean equals(final Object obj) {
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
        public boolean _hasTypeNameOf(final Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        @Override
        public <T extends Structure> T _convertTo(final Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        @Override
        public void _setDynamicField(String fieldName, DataValue value) {
            // check for set a static field
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, value);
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
            return Service1Definitions.optionalCaseStruct;
        }

        @Override
        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static OptionalCaseStruct _newInstance(final StructValue value) {
            return new OptionalCaseStruct(value);
        }
        private static StructValue createEmptyStructValue() {
            return new StructValue(Service1Definitions.optionalCaseStruct.getName());
        }
        public final static class Builder {
            private TestEnum tag;
            private Long longCase;
            private String optionalString;
            private String requiredString;

            /**
             * Only the tag is taken in the constructor. requiredString goes through an optional
             * setter, so build() without calling it leaves requiredString null.
             */
            public Builder(TestEnum tag) {
                this.tag = tag;
            }

            public Builder setLongCase(Long longCase) {
                this.longCase = longCase;
                return this;
            }

            public Builder setOptionalString(String optionalString) {
                this.optionalString = optionalString;
                return this;
            }

            public Builder setRequiredString(String requiredString) {
                this.requiredString = requiredString;
                return this;
            }

            public OptionalCaseStruct build() {
                final OptionalCaseStruct newElement = new OptionalCaseStruct();
                newElement.setTag(tag);
                newElement.setLongCase(longCase);
                newElement.setOptionalString(optionalString);
                newElement.setRequiredString(requiredString);
                return newElement;
            }
        }

        protected final StructValue __dynamicStructureFields;
    }

    /**
     * There is a field which is union tag
     * 
     * @link Service1Definitions#optionalTagStruct
     */
    public final static class OptionalTagStruct implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;
        /**
         * This class has the same four fields and types as OptionalCaseStruct, but its Builder
         * takes no constructor arguments, so the tag itself can be left null.
         */
        private TestEnum tag;
        private Long longCase;
        private String optionalString;
        private String requiredString;

        public OptionalTagStruct() {
            this(createEmptyStructValue());
        }

        protected OptionalTagStruct(final StructValue dataValue) {
            Validate.notNull(dataValue);
            this.__dynamicStructureFields = dataValue;
        }

        public TestEnum getTag() {
            return tag;
        }

        public void setTag(final TestEnum tag) {
            this.tag = tag;
        }

        public Long getLongCase() {
            return longCase;
        }

        public void setLongCase(final Long longCase) {
            this.longCase = longCase;
        }

        public String getOptionalString() {
            return optionalString;
        }

        public void setOptionalString(final String optionalString) {
            this.optionalString = optionalString;
        }

        public String getRequiredString() {
            return requiredString;
        }

        public void setRequiredString(final String requiredString) {
            this.requiredString = requiredString;
        }

        @Override
        public StructType _getType() {
            return Service1Definitions.optionalTagStruct;
        }

        @Override
        public StructValue _getDataValue() {
            final StructValue structValue = __dynamicStructureFields.copy();
            this._updateDataValue(structValue);
            return structValue;
        }

        protected void _updateDataValue(final StructValue structValue) {
            structValue.setField("tag", BindingsUtil.toDataValue(this.tag, this._getType().getField("tag")));
            structValue.setField("long_case", BindingsUtil.toDataValue(this.longCase, this._getType().getField("long_case")));
            structValue.setField("optional_string", BindingsUtil.toDataValue(this.optionalString, this._getType().getField("optional_string")));
            structValue.setField("required_string", BindingsUtil.toDataValue(this.requiredString, this._getType().getField("required_string")));
        }

        @Override
        public void _validate() {
            final StructType structType = this._getType();
            structType.validate(this._getDataValue());
        }

        @Override
        public boolean equals(final Object obj) {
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
        public boolean _hasTypeNameOf(final Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        @Override
        public <T extends Structure> T _convertTo(final Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        @Override
        public void _setDynamicField(String fieldName, DataValue value) {
            // check for set a static field
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, value);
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
            return Service1Definitions.optionalTagStruct;
        }

        @Override
        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static OptionalTagStruct _newInstance(final StructValue value) {
            return new OptionalTagStruct(value);
        }
        private static StructValue createEmptyStructValue() {
            return new StructValue(Service1Definitions.optionalTagStruct.getName());
        }
        public final static class Builder {
            private TestEnum tag;
            private Long longCase;
            private String optionalString;
            private String requiredString;

            /**
             * The Builder declares no constructor, so Java supplies a no-argument one. new
             * Builder().build() yields an instance with all four fields null.
             */
            public Builder setTag(TestEnum tag) {
                this.tag = tag;
                return this;
            }

            public Builder setLongCase(Long longCase) {
                this.longCase = longCase;
                return this;
            }

            public Builder setOptionalString(String optionalString) {
                this.optionalString = optionalString;
                return this;
            }

            public Builder setRequiredString(String requiredString) {
                this.requiredString = requiredString;
                return this;
            }

            public OptionalTagStruct build() {
                final OptionalTagStruct newElement = new OptionalTagStruct();
                newElement.setTag(tag);
                newElement.setLongCase(longCase);
                newElement.setOptionalString(optionalString);
                newElement.setRequiredString(requiredString);
                return newElement;
            }
        }

        protected final StructValue __dynamicStructureFields;
    }

    /**
     * @link Service1Definitions#unionWithOptionalByDefaultStruct
     */
    public final static class UnionWithOptionalByDefaultStruct implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;
        /**
         * The field set and types match OptionalTagStruct. Only the definition returned by
         * _getType differs, so any difference in what _validate accepts comes from that
         * definition.
         */
        private TestEnum tag;
        private Long longCase;
        private String optionalString;
        private String requiredString;

        public UnionWithOptionalByDefaultStruct() {
            this(createEmptyStructValue());
        }

        protected UnionWithOptionalByDefaultStruct(final StructValue dataValue) {
            Validate.notNull(dataValue);
            this.__dynamicStructureFields = dataValue;
        }

        public TestEnum getTag() {
            return tag;
        }

        public void setTag(final TestEnum tag) {
            this.tag = tag;
        }

        public Long getLongCase() {
            return longCase;
        }

        public void setLongCase(final Long longCase) {
            this.longCase = longCase;
        }

        public String getOptionalString() {
            return optionalString;
        }

        public void setOptionalString(final String optionalString) {
            this.optionalString = optionalString;
        }

        public String getRequiredString() {
            return requiredString;
        }

        public void setRequiredString(final String requiredString) {
            this.requiredString = requiredString;
        }

        @Override
        public StructType _getType() {
            return Service1Definitions.unionWithOptionalByDefaultStruct;
        }

        @Override
        public StructValue _getDataValue() {
            final StructValue structValue = __dynamicStructureFields.copy();
            this._updateDataValue(structValue);
            return structValue;
        }

        protected void _updateDataValue(final StructValue structValue) {
            structValue.setField("tag", BindingsUtil.toDataValue(this.tag, this._getType().getField("tag")));
            structValue.setField("long_case", BindingsUtil.toDataValue(this.longCase, this._getType().getField("long_case")));
            structValue.setField("optional_string", BindingsUtil.toDataValue(this.optionalString, this._getType().getField("optional_string")));
            structValue.setField("required_string", BindingsUtil.toDataValue(this.requiredString, this._getType().getField("required_string")));
        }

        @Override
        public void _validate() {
            final StructType structType = this._getType();
            structType.validate(this._getDataValue());
        }

        @Override
        public boolean equals(final Object obj) {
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
        public boolean _hasTypeNameOf(final Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        @Override
        public <T extends Structure> T _convertTo(final Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        @Override
        public void _setDynamicField(String fieldName, DataValue value) {
            // check for set a static field
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, value);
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
            return Service1Definitions.unionWithOptionalByDefaultStruct;
        }

        @Override
        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static UnionWithOptionalByDefaultStruct _newInstance(final StructValue value) {
            return new UnionWithOptionalByDefaultStruct(value);
        }
        private static StructValue createEmptyStructValue() {
            return new StructValue(Service1Definitions.unionWithOptionalByDefaultStruct.getName());
        }
        public final static class Builder {
            private TestEnum tag;
            private Long longCase;
            private String optionalString;
            private String requiredString;

            /**
             * As in OptionalTagStruct's Builder, every field including the tag is set through a
             * chained setter. new Builder().setLongCase(3L).build() leaves the tag null.
             */
            public Builder setTag(TestEnum tag) {
                this.tag = tag;
                return this;
            }

            public Builder setLongCase(Long longCase) {
                this.longCase = longCase;
                return this;
            }

            public Builder setOptionalString(String optionalString) {
                this.optionalString = optionalString;
                return this;
            }

            public Builder setRequiredString(String requiredString) {
                this.requiredString = requiredString;
                return this;
            }

            public UnionWithOptionalByDefaultStruct build() {
                final UnionWithOptionalByDefaultStruct newElement = new UnionWithOptionalByDefaultStruct();
                newElement.setTag(tag);
                newElement.setLongCase(longCase);
                newElement.setOptionalString(optionalString);
                newElement.setRequiredString(requiredString);
                return newElement;
            }
        }

        protected final StructValue __dynamicStructureFields;
    }

    /**
     * @link Service1Definitions#optionalByDefaultStruct
     */
    public final static class OptionalByDefaultStruct implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;
        /**
         * The same four fields again, paired with the optionalByDefaultStruct definition, whose
         * rules _validate applies.
         */
        private TestEnum tag;
        private Long longCase;
        private String optionalString;
        private String requiredString;

        public OptionalByDefaultStruct() {
            this(createEmptyStructValue());
        }

        protected OptionalByDefaultStruct(final StructValue dataValue) {
            Validate.notNull(dataValue);
            this.__dynamicStructureFields = dataValue;
        }

        public TestEnum getTag() {
            return tag;
        }

        public void setTag(final TestEnum tag) {
            this.tag = tag;
        }

        public Long getLongCase() {
            return longCase;
        }

        public void setLongCase(final Long longCase) {
            this.longCase = longCase;
        }

        public String getOptionalString() {
            return optionalString;
        }

        public void setOptionalString(final String optionalString) {
            this.optionalString = optionalString;
        }

        public String getRequiredString() {
            return requiredString;
        }

        public void setRequiredString(final String requiredString) {
            this.requiredString = requiredString;
        }

        @Override
        public StructType _getType() {
            return Service1Definitions.optionalByDefaultStruct;
        }

        @Override
        public StructValue _getDataValue() {
            final StructValue structValue = __dynamicStructureFields.copy();
            this._updateDataValue(structValue);
            return structValue;
        }

        protected void _updateDataValue(final StructValue structValue) {
            structValue.setField("tag", BindingsUtil.toDataValue(this.tag, this._getType().getField("tag")));
            structValue.setField("long_case", BindingsUtil.toDataValue(this.longCase, this._getType().getField("long_case")));
            structValue.setField("optional_string", BindingsUtil.toDataValue(this.optionalString, this._getType().getField("optional_string")));
            structValue.setField("required_string", BindingsUtil.toDataValue(this.requiredString, this._getType().getField("required_string")));
        }

        @Override
        public void _validate() {
            final StructType structType = this._getType();
            structType.validate(this._getDataValue());
        }

        @Override
        public boolean equals(final Object obj) {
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
        public boolean _hasTypeNameOf(final Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        @Override
        public <T extends Structure> T _convertTo(final Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        @Override
        public void _setDynamicField(String fieldName, DataValue value) {
            // check for set a static field
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, value);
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
            return Service1Definitions.optionalByDefaultStruct;
        }

        @Override
        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static OptionalByDefaultStruct _newInstance(final StructValue value) {
            return new OptionalByDefaultStruct(value);
        }
        private static StructValue createEmptyStructValue() {
            return new StructValue(Service1Definitions.optionalByDefaultStruct.getName());
        }
        public final static class Builder {
            private TestEnum tag;
            private Long longCase;
            private String optionalString;
            private String requiredString;

            /**
             * requiredString is the only constructor argument, and the tag is optional, which is
             * the reverse of OptionalCaseStruct's Builder. For example: new
             * Builder("r").setTag(TestEnum.LONG).setLongCase(7L).build().
             */
            public Builder(String requiredString) {
                this.requiredString = requiredString;
            }

            public Builder setTag(TestEnum tag) {
                this.tag = tag;
                return this;
            }

            public Builder setLongCase(Long longCase) {
                this.longCase = longCase;
                return this;
            }

            public Builder setOptionalString(String optionalString) {
                this.optionalString = optionalString;
                return this;
            }

            public OptionalByDefaultStruct build() {
                // Copies the constructor-supplied requiredString together with whichever optional
                // fields were set; unset ones stay null on the result.
                final OptionalByDefaultStruct newElement = new OptionalByDefaultStruct();
                newElement.setTag(tag);
                newElement.setLongCase(longCase);
                newElement.setOptionalString(optionalString);
                newElement.setRequiredString(requiredString);
                return newElement;
            }
        }

        /**
         * Assigned once in the constructor and shared by _getDataValue, toString and the
         * dynamic-field methods; _getDataValue only reads it through copy(), while
         * _setDynamicField writes into it.
         */
        protected final StructValue __dynamicStructureFields;
    }
}
