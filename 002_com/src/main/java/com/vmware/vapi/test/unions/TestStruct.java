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
import java.net.URI;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * Binding for test_struct. Static fields live in Java fields, while __dynamicStructureFields holds
 * the StructValue the instance was built from; _getDataValue merges the two.
 */
public final class TestStruct implements Serializable, StaticStructure {
    private static final long serialVersionUID = 1L;

    /**
     * Open enumeration: valueOf accepts names outside the predefined set, and such instances
     * report _UNKNOWN from getEnumValue.
     */
    public static final class TestEnum extends ApiEnumeration<TestEnum> {

        public enum Values {
            LONG,
            BOOLEAN,
            STRING,
            URI,
            NONE,
            _UNKNOWN
        }

        /* Static definitions of the predefined enum values */
        public static final TestEnum LONG = new TestEnum("LONG");
        public static final TestEnum BOOLEAN = new TestEnum("BOOLEAN");
        public static final TestEnum STRING = new TestEnum("STRING");
        public static final TestEnum URI = new TestEnum("URI");
        public static final TestEnum NONE = new TestEnum("NONE");

        private static final long serialVersionUID = 1L;
        /**
         * Must stay below the constants above. Static initializers run in textual order, so
         * declaring this array earlier would fill it with nulls. _UNKNOWN is not in it.
         */
        private static final TestEnum[] predefinedValues = {
            LONG,
            BOOLEAN,
            STRING,
            URI,
            NONE
        };
        /**
         * Relies on predefinedValues already being set, for the same ordering reason.
         */
        private static final Map<String, TestEnum> nameToValueMap = buildNameMap(predefinedValues);

        /**
         * Gives the instance the name "_UNKNOWN".
         */
        private TestEnum() {
            super(Values._UNKNOWN.name());
        }

        private TestEnum(String name) {
            super(name);
        }

        public static TestEnum[] values() {
            // Returns a copy so callers cannot alter the shared array. _UNKNOWN is never included.
            return predefinedValues.clone();
        }

        public static TestEnum valueOf(String name) {
            if (name == null) {
                throw new NullPointerException();
            }
            // Predefined names return the shared constant, so == works against LONG, BOOLEAN and
            // the rest. Any other name gives a new instance on every call, so == does not hold
            // between two such results.
            TestEnum predefined = nameToValueMap.get(name);
            if (predefined != null) {
                return predefined;
            }
            return new TestEnum(name);
        }

        public boolean isUnknown() {
            return getEnumValue() == Values._UNKNOWN ? true : false;
        }

        public Values getEnumValue() {
            // A name outside Values, such as "FOO", maps to _UNKNOWN instead of throwing.
            // valueOf("_UNKNOWN") also ends up here as _UNKNOWN.
            try {
                return Values.valueOf(name());
            } catch (IllegalArgumentException ex) {
                return Values._UNKNOWN;
            }
        }

        /**
         * Deserialization is routed through valueOf, so predefined names come back as the shared
         * constants and == comparisons keep working.
         */
        private Object readResolve() {
            return TestEnum.valueOf(name());
        }
    }

    // Struct fields
    private TestEnum testEnum;
    private Long longVal;
    private Boolean booleanVal;
    private String stringVal;
    private Long numURIFields;
    private URI URIVal;
    /**
     * Primitive, so it defaults to 0.0 and cannot be null, matching the non-optional double_val.
     */
    private double doubleVal;

    protected final StructValue __dynamicStructureFields;

    /*
     * Default constructor. Creates the structure with an empty structure value.
     */
    public TestStruct() {
        this(createEmptyStructValue());
    }

    /**
     * Constructor which creates a structure instance from a provided
     * StructValue
     *
     * @param dataValue the structure value
     *
     */
    protected TestStruct(final StructValue dataValue) {
        // The fields of dataValue are not loaded into the Java fields here. The static fields
        // start as null, and doubleVal as 0.0, whatever dataValue holds.
        Validate.notNull(dataValue);
        this.__dynamicStructureFields = dataValue;
    }

    /**
     * Get testEnum.
     *
     * @return Field value.
     */
    public TestEnum getTestEnum() {
        return testEnum;
    }

    /**
     * Set testEnum.
     *
     * @param testEnum Field value to set.
     */
    public void setTestEnum(TestEnum testEnum) {
        this.testEnum = testEnum;
    }

    /**
     * Get longVal.
     *
     * @return Field value.
     */
    public Long getLongVal() {
        return longVal;
    }

    /**
     * Set longVal.
     *
     * @param longVal Field value to set.
     */
    public void setLongVal(Long longVal) {
        this.longVal = longVal;
    }

    /**
     * Get booleanVal.
     *
     * @return Field value.
     */
    public Boolean getBooleanVal() {
        return booleanVal;
    }

    /**
     * Set booleanVal.
     *
     * @param booleanVal Field value to set.
     */
    public void setBooleanVal(Boolean booleanVal) {
        this.booleanVal = booleanVal;
    }

    /**
     * Get stringVal.
     *
     * @return Field value.
     */
    public String getStringVal() {
        return stringVal;
    }

    /**
     * Set stringVal.
     *
     * @param stringVal Field value to set.
     */
    public void setStringVal(String stringVal) {
        this.stringVal = stringVal;
    }

    /**
     * Get numURIFields.
     *
     * @return Field value.
     */
    public Long getNumURIFields() {
        return numURIFields;
    }

    /**
     * Set numURIFields.
     *
     * @param numURIFields Field value to set.
     */
    public void setNumURIFields(Long numURIFields) {
        this.numURIFields = numURIFields;
    }

    /**
     * Get URIVal.
     *
     * @return Field value.
     */
    public URI getURIVal() {
        return URIVal;
    }

    /**
     * Set URIVal.
     *
     * @param URIVal Field value to set.
     */
    public void setURIVal(URI URIVal) {
        this.URIVal = URIVal;
    }

    /**
     * Get doubleVal.
     *
     * @return Field value.
     */
    public double getDoubleVal() {
        return doubleVal;
    }

    /**
     * Set doubleVal.
     *
     * @param doubleVal Field value to set.
     */
    public void setDoubleVal(double doubleVal) {
        this.doubleVal = doubleVal;
    }

    /**
     * Returns the type definition of this class. 
     *
     * @return Type definition of this class.
     */
    public StructType _getType() {
        return StructDefinitions.testStruct;
    }

    /**
     * Returns the DataValue representation of this class.
     *
     * @return DataValue representation of this class.
     */
    public StructValue _getDataValue() {
        // Dynamic fields come from __dynamicStructureFields through copy(). The static fields are
        // then written on top, so for a shared name the Java field wins.
        final StructValue dataValue = __dynamicStructureFields.copy();
        _updateDataValue(dataValue);
        return dataValue;
    }

    /**
     * Updates the given structure value with the fields from this class.
     *
     * @param structValue structure value that is adjusted for this class
     */
    protected void _updateDataValue(final StructValue structValue) {
        // Every static field is written, null ones included, and each name is set independently of
        // the others.
        structValue.setField("test_enum",
                BindingsUtil.toDataValue(testEnum,
                                         _getType().getField("test_enum")));
        structValue.setField("long_val",
                BindingsUtil.toDataValue(longVal,
                                         _getType().getField("long_val")));
        structValue.setField("boolean_val",
                BindingsUtil.toDataValue(booleanVal,
                                         _getType().getField("boolean_val")));
        structValue.setField("string_val",
                BindingsUtil.toDataValue(stringVal,
                                         _getType().getField("string_val")));
        structValue.setField("num_URI_fields",
                BindingsUtil.toDataValue(numURIFields,
                                         _getType().getField("num_URI_fields")));
        structValue.setField("URI_val",
                BindingsUtil.toDataValue(URIVal,
                                         _getType().getField("URI_val")));
        structValue.setField("double_val",
                BindingsUtil.toDataValue(doubleVal,
                                         _getType().getField("double_val")));
    }

    /**
     * Validates the structure fields against the type definition.
     */
    public void _validate() {
        // Validates the merged value, so the union rules from StructDefinitions apply, i.e. which
        // fields go with which test_enum case.
        _getType().validate(this._getDataValue());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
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
        return BindingsUtil.convertToString(this, __dynamicStructureFields);
    }

    /**
     * Checks if the structure has the same name with the provided class
     *
     * @param clazz the structure class
     * @return returns true if the structure has the same name otherwise false
     */
    public boolean _hasTypeNameOf(final Class<? extends Structure> clazz) {
        return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
    }

    /**
     * Converts the base structure to a more specific one.
     *
     * @param <T>   type, in which the structure is converted
     * @param clazz the structure class where to be converted
     * @return the converted structure
     */
    public <T extends Structure> T _convertTo(final Class<T> clazz) {
        return (T) BindingsUtil.convertTo(this, clazz);
    }

    /**
     * Sets the dynamic field.
     *
     * @param fieldName  The field name to set
     * @param fieldValue The <code>DataValue</code> to set
     */
    public void _setDynamicField(final String fieldName, final DataValue fieldValue) {
        // Static field names are refused because _updateDataValue would overwrite them on the next
        // _getDataValue.
        if (this._getType().getFieldNames().contains(fieldName)) {
            throw new BindingsException(
                "The structure contains static field with name " + fieldName);
        }
        __dynamicStructureFields.setField(fieldName, fieldValue);
    }

    /**
     * Gets the value of a dynamic field.
     *
     * @param fieldName the field name
     * @return the dynamic {@code DataValue} of the field
     * @throws BindingsException if there is no dynamic field with that name
     */
    public DataValue _getDynamicField(final String fieldName) {
        // Looks only in __dynamicStructureFields, so static fields set through the setters are not
        // found here.
        if (__dynamicStructureFields.getFieldNames().contains(fieldName)) {
            return __dynamicStructureFields.getField(fieldName);
        } else {
            throw new BindingsException(
                "The structure doesn't contain dynamic field with name " + fieldName);
        }
    }

    /**
     * Gets the names of the dynamic fields
     *
     * @return the set of dynamic fields names
     */
    public Set<String> _getDynamicFieldNames() {
        // Returns whatever names the stored StructValue holds. A value given to _newInstance may
        // therefore include static field names.
        return __dynamicStructureFields.getFieldNames();
    }

    /**
     * Gets the {@link StructType} for this class.
     *
     * @return the type of the struct {@link TestStruct}
     */
    public static StructType _getClassType() {
        return StructDefinitions.testStruct;
    }

    /**
     * Gets the structure name for this structure instance.
     *
     * @return the structure canonical name
     */
    public String _getCanonicalName() {
        // Read from the stored StructValue, so for an instance made by _newInstance it can differ
        // from _getCanonicalTypeName.
        return __dynamicStructureFields.getName();
    }

    /**
     * Gets the static structure name for this structure class.
     *
     * @return the static structure name
     */
    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * Creates new instance from the provided DataValue.
     *
     * @param structValue structure value
     * @return newly created structure {@link TestStruct}
     */
    public static TestStruct _newInstance(final StructValue structValue) {
        // The value is kept as given and is not unpacked into the Java fields.
        return new TestStruct(structValue);
    }

    /**
     * Creates an empty {@link StructValue} named after the type of this structure.
     *
     * @return newly constructed {@link StructValue}
     */
    private static StructValue createEmptyStructValue() {
        // Reading testStruct triggers StructDefinitions initialization if it has not happened yet.
        return new StructValue(StructDefinitions.testStruct.getName());
    }

    public static final class Builder { 

        // Required struct fields
        private TestEnum testEnum;
        private double doubleVal;

        // Optional struct fields
        private Long longVal;
        private Boolean booleanVal;
        private String stringVal;
        private Long numURIFields;
        private URI URIVal;

        /**
         * testEnum and doubleVal are the fields not wrapped in OptionalType in StructDefinitions.
         * testEnum is not checked for null here.
         */
        public Builder(TestEnum testEnum, double doubleVal) {
            this.testEnum = testEnum;
            this.doubleVal = doubleVal;
        }

        public Builder setLongVal(Long longVal) {
            this.longVal = longVal;
            return this;
        }

        public Builder setBooleanVal(Boolean booleanVal) {
            this.booleanVal = booleanVal;
            return this;
        }

        public Builder setStringVal(String stringVal) {
            this.stringVal = stringVal;
            return this;
        }

        public Builder setNumURIFields(Long numURIFields) {
            this.numURIFields = numURIFields;
            return this;
        }

        public Builder setURIVal(URI URIVal) {
            this.URIVal = URIVal;
            return this;
        }

        public TestStruct build() {
            // Starts from an empty StructValue, so a built instance has no dynamic fields.
            final TestStruct result = new TestStruct();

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
