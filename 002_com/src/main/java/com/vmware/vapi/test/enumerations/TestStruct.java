package com.vmware.vapi.test.enumerations;

/**
 * {@link com.vmware.vapi.bindings.Structure} class representing the
 * test structure.
 */
public final class TestStruct implements java.io.Serializable, com.vmware.vapi.bindings.StaticStructure {
    /**
     * Changing this makes streams written with the value 1 unreadable.
     */
    private final static long serialVersionUID = 1;

    /**
     * Holds the dynamic fields of the structure.
     */
    protected final com.vmware.vapi.data.StructValue __dynamicStructureFields;

    private TestEnumNestedInStruct fieldEnumNestedInStruct;

    /**
     * {@link com.vmware.vapi.bindings.ApiEnumeration} class representing the
     * enumeration nested in the structure.
     */
    public final static class TestEnumNestedInStruct extends com.vmware.vapi.bindings.ApiEnumeration<TestEnumNestedInStruct> {
        /**
         * Enumeration of values of type TestEnumNestedInStruct.
         */
        public enum Values {
            TWO,
            THREE,
            FOUR,
            /**
             * The unknown value is used to indicate
             * that a value in the data type is unknown
             * to this SDK version.
             */
            _UNKNOWN
        }

        /**
         * Representation of the TWO value of type TestEnumNestedInStruct.
         */
        public final static TestEnumNestedInStruct TWO = new TestEnumNestedInStruct("TWO");

        /**
         * Representation of the THREE value of type TestEnumNestedInStruct.
         */
        public final static TestEnumNestedInStruct THREE = new TestEnumNestedInStruct("THREE");

        /**
         * Representation of the FOUR value of type TestEnumNestedInStruct.
         */
        public final static TestEnumNestedInStruct FOUR = new TestEnumNestedInStruct("FOUR");

        private final static long serialVersionUID = 1;

        /**
         * The predefined value constants.
         */
        private final static TestEnumNestedInStruct[] $VALUES = {TWO, THREE, FOUR};

        /**
         * Static fields initialise in textual order: this map needs $VALUES, and $VALUES needs the
         * constants above it, or they would hold nulls.
         */
        private final static java.util.Map<String, TestEnumNestedInStruct> $NAME_TO_VALUE_MAP = com.vmware.vapi.bindings.ApiEnumeration.buildNameMap($VALUES);

        private TestEnumNestedInStruct() {
            super(Values._UNKNOWN.name());
        }

        private TestEnumNestedInStruct(String name) {
            super(name);
        }

        /**
         * Returns a copy of the predefined values.
         */
        public static TestEnumNestedInStruct[] values() {
            // Cloned so the shared array cannot be altered by callers. _UNKNOWN is not in it.
            return $VALUES.clone();
        }

        public static TestEnumNestedInStruct valueOf(String name) {
            if (name == null)
                throw new NullPointerException();
            final TestEnumNestedInStruct predefinedValue = $NAME_TO_VALUE_MAP.get(name);
            if (predefinedValue != null) {
                return predefinedValue;
            }
            // An unknown name is kept rather than rejected, and each call makes a new instance, so
            // two results for the same unknown name are different objects. A null name throws
            // NullPointerException first.
            return new TestEnumNestedInStruct(name);
        }

        public boolean isUnknown() {
            return getEnumValue() == Values._UNKNOWN;
        }

        /**
         * Returning {@link Values#_UNKNOWN} indicates unknown value.
         *
         * @return the matching {@link Values} constant
         */
        public Values getEnumValue() {
            try {
                // Any name missing from Values, including names kept by valueOf, maps to _UNKNOWN
                // through the caught exception.
                return Values.valueOf(this.name());
            } catch (IllegalArgumentException ex) {
                return Values._UNKNOWN;
            }
        }

        private Object readResolve() {
            // Routes deserialized objects through valueOf so TWO, THREE and FOUR come back as the
            // shared constants.
            return valueOf(name());
        }
    }

    /**
     * Get the value for the <i>field_enum_nested_in_struct</i> field.
     *
     * @return The field value.
     */
    public TestEnumNestedInStruct getFieldEnumNestedInStruct() {
        return fieldEnumNestedInStruct;
    }

    /**
     * Set the value of the <i>field_enum_nested_in_struct</i> field.
     *
     * @param fieldEnumNestedInStruct the new value of the field <i>field_enum_nested_in_struct</i>
     */
    public void setFieldEnumNestedInStruct(TestEnumNestedInStruct fieldEnumNestedInStruct) {
        this.fieldEnumNestedInStruct = fieldEnumNestedInStruct;
    }

    @Override
    public com.vmware.vapi.bindings.type.StructType _getType() {
        return StructDefinitions.testStruct;
    }

    @Override
    public com.vmware.vapi.data.StructValue _getDataValue() {
        // Works on a copy of the dynamic fields, so repeated calls leave them unchanged. The
        // static field then overrides any same-named entry.
        final com.vmware.vapi.data.StructValue dataValue = __dynamicStructureFields.copy();
        _updateDataValue(dataValue);
        return dataValue;
    }

    protected void _updateDataValue(com.vmware.vapi.data.StructValue dataValue) {
        dataValue.setField("field_enum_nested_in_struct", com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(fieldEnumNestedInStruct, _getType().getField("field_enum_nested_in_struct")));
    }

    @Override
    public void _validate() {
        // Validates the merged value, static and dynamic fields together.
        _getType().validate(_getDataValue());
    }

    @Override
    public boolean equals(Object obj) {
        // equals and hashCode both delegate to BindingsUtil and must stay consistent.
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

    public boolean _hasTypeNameOf(Class<? extends com.vmware.vapi.bindings.Structure> javaType) {
        return com.vmware.vapi.internal.bindings.BindingsUtil.hasTypeNameOf(__dynamicStructureFields, javaType);
    }

    public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(Class<T> clazz) {
        return com.vmware.vapi.internal.bindings.BindingsUtil.convertTo(this, clazz);
    }

    public void _setDynamicField(String fieldName, com.vmware.vapi.data.DataValue dataValue) {
        // Refuses static names, which _getDataValue would overwrite anyway.
        if (_getType().getFieldNames().contains(fieldName)) {
            throw new com.vmware.vapi.client.exception.BindingsException("The structure contains static field with name " + fieldName);
        }
        __dynamicStructureFields.setField(fieldName, dataValue);
    }

    public com.vmware.vapi.data.DataValue _getDynamicField(String fieldName) {
        // Static field names are not found here and throw too.
        if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
            throw new com.vmware.vapi.client.exception.BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
        }
        return __dynamicStructureFields.getField(fieldName);
    }

    public java.util.Set<String> _getDynamicFieldNames() {
        return __dynamicStructureFields.getFieldNames();
    }

    public static com.vmware.vapi.bindings.type.StructType _getClassType() {
        return StructDefinitions.testStruct;
    }

    public String _getCanonicalName() {
        // Comes from the backing StructValue, so with _newInstance it can differ from
        // _getCanonicalTypeName.
        return __dynamicStructureFields.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    public static TestStruct _newInstance(com.vmware.vapi.data.StructValue dataValue) {
        return new TestStruct(dataValue);
    }

    private static com.vmware.vapi.data.StructValue createEmptyStructValue() {
        return new com.vmware.vapi.data.StructValue(StructDefinitions.testStruct.getName());
    }

    public TestStruct() {
        this(createEmptyStructValue());
    }

    protected TestStruct(com.vmware.vapi.data.StructValue dataValue) {
        // Null throws IllegalArgumentException. The StructValue is stored as given, so dynamic
        // field changes reach the caller's object.
        org.apache.commons.lang.Validate.notNull(dataValue);
        this.__dynamicStructureFields = dataValue;
    }

    /**
     * A Builder class for the {@link TestStruct} structure.
     */
    public final static class Builder {
        private TestEnumNestedInStruct fieldEnumNestedInStruct;

        /**
         * Builder constructor to initialize {@link TestStruct} data type.
         *
         * @param fieldEnumNestedInStruct <i>field_enum_nested_in_struct</i> field which should be set for
         * {@link TestStruct}.
         */
        public Builder(TestEnumNestedInStruct fieldEnumNestedInStruct) {
            this.fieldEnumNestedInStruct = fieldEnumNestedInStruct;
        }

        /**
         * Return a {@link TestStruct} as configured by
         * this model.
         */
        public TestStruct build() {
            // Every call returns a new instance, and a null field is set as given.
            final TestStruct buildNewInstance = new TestStruct();
            buildNewInstance.setFieldEnumNestedInStruct(fieldEnumNestedInStruct);
            return buildNewInstance;
        }
    }
}
