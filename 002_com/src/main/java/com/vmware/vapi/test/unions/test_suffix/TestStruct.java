/*
 * Java binding for the test_struct data shape. Typed fields hold the static members, and a
 * StructValue keeps any dynamic fields added by name. _getDataValue copies the dynamic fields and
 * overlays every static field through BindingsUtil using StructDefinitions.testStruct. _validate
 * runs that type's checks, including the union rule on test_enum, over the result. TestEnum is an
 * open enumeration: known names map to shared constants, and any other name still yields a value
 * that reports itself as unknown.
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
import java.net.URI;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;

public final class TestStruct implements Serializable, StaticStructure {




    /**
     * Open enumeration: besides the five constants, valueOf creates instances for any other name,
     * so values received from elsewhere are kept rather than rejected.
     */
    public final static class TestEnum extends ApiEnumeration<TestEnum> {

        public static enum Values {

            /**
             * _UNKNOWN has no TestEnum constant and is not in $VALUES; it only serves as the
             * getEnumValue result for names outside the first five.
             */
            LONG, BOOLEAN, STRING, URI, NONE, _UNKNOWN
        }
        /**
         * Long
         */
        public final static TestEnum LONG = new TestEnum("LONG");
        /**
         * Boolean
         */
        public final static TestEnum BOOLEAN = new TestEnum("BOOLEAN");
        /**
         * String
         */
        public final static TestEnum STRING = new TestEnum("STRING");
        /**
         * URI
         */
        public final static TestEnum URI = new TestEnum("URI");
        /**
         * None
         */
        public final static TestEnum NONE = new TestEnum("NONE");
        private static final long serialVersionUID = 1L;
        /**
         * Must be declared after the constants, because static initializers run in textual order
         * and the array would otherwise capture nulls; nameToValueMap depends on it in the same
         * way.
         */
        private static final TestEnum[] $VALUES = {LONG, BOOLEAN, STRING, URI, NONE};
        private static final Map<String, TestEnum> nameToValueMap = buildNameMap($VALUES);

        /**
         * Creates an instance whose name is the text of Values._UNKNOWN.
         */
        private TestEnum() {
            super(Values._UNKNOWN.name());
        }

        private TestEnum(String name) {
            super(name);
        }

        public static TestEnum[] values() {
            // Returns a clone so callers cannot alter the shared array behind nameToValueMap.
            return $VALUES.clone();
        }

        /**
         * For example, valueOf("LONG") returns the same LONG constant every time, while
         * valueOf("DISK") returns a new instance on each call whose getEnumValue is _UNKNOWN. A
         * null name throws NullPointerException.
         */
        public static TestEnum valueOf(String name) {
            if (name == null) {
                throw new NullPointerException();
            }
            TestEnum predefined = nameToValueMap.get(name);
            if (predefined != null) {
                return predefined;
            }
            return new TestEnum(name);
        }

        @Override
        public boolean isUnknown() {
            // True for any name other than the five predefined ones, including names created
            // through valueOf.
            return getEnumValue() == Values._UNKNOWN;
        }

        /**
         * @return The enumeration value, never null
         */
        @Override
        public Values getEnumValue() {
            try {
                // Enum.valueOf throws IllegalArgumentException for names outside Values, and that
                // exception is mapped to _UNKNOWN below.
                return Enum.valueOf(Values.class, name());
            } catch (IllegalArgumentException ex) {
                return Values._UNKNOWN;
            }
        }

        private Object readResolve() {
            // Swaps a deserialized copy for the shared constant with the same name, so reference
            // comparisons such as == LONG still hold after serialization.
            return TestEnum.valueOf(name());
        }
    };
    //Field test_enum
    private TestEnum testEnum;
    //Field long_val
    private Long longVal;
    //Field boolean_val
    private Boolean booleanVal;
    //Field string_val
    private String stringVal;
    //Field num_URI_fields
    private Long numURIFields;
    //Field URI_val
    private URI URIVal;
    //Field double_val
    private double doubleVal;
    private static final long serialVersionUID = 1L;
    /**
     * Holds only fields that are not part of the static type; _setDynamicField keeps the two sets
     * of names apart. Its name also supplies _getCanonicalName.
     */
    protected final StructValue __dynamicStructureFields;

    /**
     * Starts with an empty dynamic store named after testStruct; the static fields start as null,
     * and doubleVal as 0.0.
     */
    public TestStruct() {
        this(createEmptyStructValue());
    }

    protected TestStruct(StructValue __dynamicStructureFields) {
        // Validate.notNull throws IllegalArgumentException on null, so every instance has a
        // dynamic store.
        Validate.notNull(__dynamicStructureFields);
        this.__dynamicStructureFields = __dynamicStructureFields;
    }

    public TestEnum getTestEnum() {
        return testEnum;
    }

    public void setTestEnum(TestEnum testEnum) {
        this.testEnum = testEnum;
    }

    public Long getLongVal() {
        return longVal;
    }

    /**
     * Setters only assign; no union consistency is checked until _validate runs.
     */
    public void setLongVal(Long longVal) {
        this.longVal = longVal;
    }

    public Boolean getBooleanVal() {
        return booleanVal;
    }

    public void setBooleanVal(Boolean booleanVal) {
        this.booleanVal = booleanVal;
    }

    public String getStringVal() {
        return stringVal;
    }

    public void setStringVal(String stringVal) {
        this.stringVal = stringVal;
    }

    public Long getNumURIFields() {
        return numURIFields;
    }

    public void setNumURIFields(Long numURIFields) {
        this.numURIFields = numURIFields;
    }

    public URI getURIVal() {
        return URIVal;
    }

    public void setURIVal(URI URIVal) {
        this.URIVal = URIVal;
    }

    public double getDoubleVal() {
        return doubleVal;
    }

    public void setDoubleVal(double doubleVal) {
        this.doubleVal = doubleVal;
    }

    @Override
    public StructType _getType() {
        return StructDefinitions.testStruct;
    }

    @Override
    public StructValue _getDataValue() {
        // Dynamic fields come first and static fields are written over them, so the result carries
        // both.
        StructValue dataValue = __dynamicStructureFields.copy();
        _updateDataValue(dataValue);
        return dataValue;
    }

    protected void _updateDataValue(StructValue structValue) {
        // Each value is converted using the Type registered under the same name in testStruct, so
        // these strings must match the keys in StructDefinitions exactly.
        structValue.setField("test_enum", BindingsUtil.toDataValue(testEnum, _getType().getField("test_enum")));
        structValue.setField("long_val", BindingsUtil.toDataValue(longVal, _getType().getField("long_val")));
        structValue.setField("boolean_val", BindingsUtil.toDataValue(booleanVal, _getType().getField("boolean_val")));
        structValue.setField("string_val", BindingsUtil.toDataValue(stringVal, _getType().getField("string_val")));
        structValue.setField("num_URI_fields", BindingsUtil.toDataValue(numURIFields, _getType().getField("num_URI_fields")));
        structValue.setField("URI_val", BindingsUtil.toDataValue(URIVal, _getType().getField("URI_val")));
        structValue.setField("double_val", BindingsUtil.toDataValue(doubleVal, _getType().getField("double_val")));
    }

    @Override
    public void _validate() {
        // Builds the full data value first, so validation sees both static and dynamic fields,
        // including the test_enum union rule.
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
        // The dynamic fields are passed along so they are included in the text as well.
        return BindingsUtil.convertToString(this, __dynamicStructureFields);
    }

    @Override
    public boolean _hasTypeNameOf(Class<? extends Structure> structure) {
        return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, structure);
    }

    @Override
    public <T extends Structure> T _convertTo(Class<T> structureClass) {
        return BindingsUtil.convertTo(this, structureClass);
    }

    @Override
    public void _setDynamicField(String fieldName, DataValue fieldValue) {
        // A static name such as "long_val" is rejected with BindingsException, so a dynamic field
        // can never shadow a typed field.
        if (_getType().getFieldNames().contains(fieldName)) {
            throw new BindingsException("The structure contains static field with name " + fieldName);
        }
        __dynamicStructureFields.setField(fieldName, fieldValue);
    }

    @Override
    public DataValue _getDynamicField(String fieldName) {
        // An absent name throws BindingsException rather than returning null.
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
        return StructDefinitions.testStruct;
    }

    @Override
    public String _getCanonicalName() {
        // Read from the dynamic store's name: testStruct's name for the public constructor, but
        // whatever name the StructValue given to _newInstance carries.
        return __dynamicStructureFields.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    public static TestStruct _newInstance(StructValue structValue) {
        // The StructValue becomes the dynamic store as is; none of its fields are copied into the
        // typed fields, which stay null and 0.0.
        return new TestStruct(structValue);
    }

    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.testStruct.getName());
    }

    /**
     * The constructor takes the two required members, test_enum and double_val; the optional ones
     * are set through chained setters.
     */
    public static final class Builder {

        private TestEnum testEnum;
        private Long longVal;
        private Boolean booleanVal;
        private String stringVal;
        private Long numURIFields;
        private URI URIVal;
        private double doubleVal;

        public Builder(TestEnum testEnum, double doubleVal) {
            this.testEnum
                    = testEnum;
            this.doubleVal
                    = doubleVal;
        }

        public Builder setLongVal(Long longVal) {
            this.longVal
                    = longVal;
            return this;
        }

        public Builder setBooleanVal(Boolean booleanVal) {
            this.booleanVal
                    = booleanVal;
            return this;
        }

        public Builder setStringVal(String stringVal) {
            this.stringVal
                    = stringVal;
            return this;
        }

        public Builder setNumURIFields(Long numURIFields) {
            this.numURIFields
                    = numURIFields;
            return this;
        }

        public Builder setURIVal(URI URIVal) {
            this.URIVal
                    = URIVal;
            return this;
        }

        public TestStruct build() {
            // Each build call creates a fresh TestStruct, so one builder can produce several
            // independent instances.
            TestStruct result = new TestStruct();
            result.setTestEnum(testEnum);
            result.setLongVal(longVal);
            result.setBooleanVal(booleanVal);
            result.setStringVal(stringVal);
            result.setNumURIFields(numURIFields);
            result.setURIVal(URIVal);
            result.setDoubleVal(doubleVal);
            return result;
        }
    }
}
