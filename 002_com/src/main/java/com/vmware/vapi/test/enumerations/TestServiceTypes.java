package com.vmware.vapi.test.enumerations;

public interface TestServiceTypes {
    /**
     * {@link com.vmware.vapi.bindings.ApiEnumeration} class representing the
     * enumeration nested in the service.
     */
    public final static class TestEnumNestedInService extends com.vmware.vapi.bindings.ApiEnumeration<TestEnumNestedInService> {
        /**
         * Enumeration of values of type TestEnumNestedInService.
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
         * Representation of the TWO value of type TestEnumNestedInService.
         */
        public final static TestEnumNestedInService TWO = new TestEnumNestedInService("TWO");

        /**
         * Representation of the THREE value of type TestEnumNestedInService.
         */
        public final static TestEnumNestedInService THREE = new TestEnumNestedInService("THREE");

        /**
         * Representation of the FOUR value of type TestEnumNestedInService.
         */
        public final static TestEnumNestedInService FOUR = new TestEnumNestedInService("FOUR");

        /**
         * Changing this makes streams written with the value 1 unreadable.
         */
        private final static long serialVersionUID = 1;

        /**
         * The predefined value constants.
         */
        private final static TestEnumNestedInService[] $VALUES = {TWO, THREE, FOUR};

        /**
         * Must stay after $VALUES, which must stay after the constants. Static fields initialise
         * in textual order, so moving either one earlier would read nulls.
         */
        private final static java.util.Map<String, TestEnumNestedInService> $NAME_TO_VALUE_MAP = com.vmware.vapi.bindings.ApiEnumeration.buildNameMap($VALUES);

        private TestEnumNestedInService() {
            super(Values._UNKNOWN.name());
        }

        private TestEnumNestedInService(String name) {
            super(name);
        }

        /**
         * Returns a copy of the predefined values.
         */
        public static TestEnumNestedInService[] values() {
            // Cloned so callers cannot replace entries of the shared array. _UNKNOWN has no entry
            // here.
            return $VALUES.clone();
        }

        public static TestEnumNestedInService valueOf(String name) {
            // A null name is refused with NullPointerException before the map lookup.
            if (name == null)
                throw new NullPointerException();
            final TestEnumNestedInService predefinedValue = $NAME_TO_VALUE_MAP.get(name);
            if (predefinedValue != null) {
                return predefinedValue;
            }
            // Names outside $VALUES are kept rather than rejected, so a value this type does not
            // list survives. Each call builds a new instance, so two results for the same unknown
            // name are different objects.
            return new TestEnumNestedInService(name);
        }

        public boolean isUnknown() {
            // True for any name outside TWO, THREE and FOUR, and also for the literal name
            // "_UNKNOWN".
            return getEnumValue() == Values._UNKNOWN;
        }

        /**
         * Returning {@link Values#_UNKNOWN} indicates unknown value.
         *
         * @return the matching {@link Values} constant
         */
        public Values getEnumValue() {
            try {
                // A name that none of Values matches, such as one kept by valueOf for an unknown
                // string, falls to _UNKNOWN through the caught exception.
                return Values.valueOf(this.name());
            } catch (IllegalArgumentException ex) {
                return Values._UNKNOWN;
            }
        }

        private Object readResolve() {
            // Deserialization would otherwise give a second object for TWO, THREE or FOUR. Going
            // through valueOf returns the shared constant instead, while an unknown name gets a
            // fresh instance as in valueOf.
            return valueOf(name());
        }
    }

    /**
     * {@link com.vmware.vapi.bindings.Structure} class representing the
     * structure nested in the service.
     */
    public static final class TestStructNestedInService implements java.io.Serializable, com.vmware.vapi.bindings.StaticStructure {
        private final static long serialVersionUID = 1;

        /**
         * Holds the dynamic fields of the structure.
         */
        protected final com.vmware.vapi.data.StructValue __dynamicStructureFields;

        private TestEnumNestedInStructNestedInService fieldEnumNestedInStructNestedInService;

        /**
         * {@link com.vmware.vapi.bindings.ApiEnumeration} class representing the
         * enumeration nested in the structure.
         */
        public final static class TestEnumNestedInStructNestedInService extends com.vmware.vapi.bindings.ApiEnumeration<TestEnumNestedInStructNestedInService> {
            /**
             * Enumeration of values of type TestEnumNestedInStructNestedInService.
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
             * Representation of the TWO value of type TestEnumNestedInStructNestedInService.
             */
            public final static TestEnumNestedInStructNestedInService TWO = new TestEnumNestedInStructNestedInService("TWO");

            /**
             * Representation of the THREE value of type TestEnumNestedInStructNestedInService.
             */
            public final static TestEnumNestedInStructNestedInService THREE = new TestEnumNestedInStructNestedInService("THREE");

            /**
             * Representation of the FOUR value of type TestEnumNestedInStructNestedInService.
             */
            public final static TestEnumNestedInStructNestedInService FOUR = new TestEnumNestedInStructNestedInService("FOUR");

            private final static long serialVersionUID = 1;

            /**
             * The predefined value constants.
             */
            private final static TestEnumNestedInStructNestedInService[] $VALUES = {TWO, THREE, FOUR};

            /**
             * Order matters as in TestEnumNestedInService: constants, then $VALUES, then this map.
             */
            private final static java.util.Map<String, TestEnumNestedInStructNestedInService> $NAME_TO_VALUE_MAP = com.vmware.vapi.bindings.ApiEnumeration.buildNameMap($VALUES);

            private TestEnumNestedInStructNestedInService() {
                super(Values._UNKNOWN.name());
            }

            private TestEnumNestedInStructNestedInService(String name) {
                super(name);
            }

            /**
             * Returns a copy of the predefined values.
             */
            public static TestEnumNestedInStructNestedInService[] values() {
                return $VALUES.clone();
            }

            public static TestEnumNestedInStructNestedInService valueOf(String name) {
                if (name == null)
                    throw new NullPointerException();
                final TestEnumNestedInStructNestedInService predefinedValue = $NAME_TO_VALUE_MAP.get(name);
                if (predefinedValue != null) {
                    return predefinedValue;
                }
                // As in TestEnumNestedInService, an unknown name gives a new instance on each call
                // rather than an error.
                return new TestEnumNestedInStructNestedInService(name);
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
                    return Values.valueOf(this.name());
                } catch (IllegalArgumentException ex) {
                    return Values._UNKNOWN;
                }
            }

            private Object readResolve() {
                // Keeps deserialized known values identical to the shared constants.
                return valueOf(name());
            }
        }

        /**
         * Get the value for the <i>field_enum_nested_in_struct_nested_in_service</i> field.
         *
         * @return The field value.
         */
        public TestEnumNestedInStructNestedInService getFieldEnumNestedInStructNestedInService() {
            return fieldEnumNestedInStructNestedInService;
        }

        /**
         * Set the value of the <i>field_enum_nested_in_struct_nested_in_service</i> field.
         *
         * @param fieldEnumNestedInStructNestedInService the new value of the field <i>field_enum_nested_in_struct_nested_in_service</i>
         */
        public void setFieldEnumNestedInStructNestedInService(TestEnumNestedInStructNestedInService fieldEnumNestedInStructNestedInService) {
            this.fieldEnumNestedInStructNestedInService = fieldEnumNestedInStructNestedInService;
        }

        @Override
        public com.vmware.vapi.bindings.type.StructType _getType() {
            return TestServiceDefinitions.testStructNestedInService;
        }

        @Override
        public com.vmware.vapi.data.StructValue _getDataValue() {
            // The static field is written onto a copy, so the backing dynamic fields stay
            // unchanged. The static value overrides any entry of the same name in the copy.
            final com.vmware.vapi.data.StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        protected void _updateDataValue(com.vmware.vapi.data.StructValue dataValue) {
            dataValue.setField("field_enum_nested_in_struct_nested_in_service", com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(fieldEnumNestedInStructNestedInService, _getType().getField("field_enum_nested_in_struct_nested_in_service")));
        }

        @Override
        public void _validate() {
            // Checks the merged value, so dynamic fields are validated together with the static
            // field.
            _getType().validate(_getDataValue());
        }

        @Override
        public boolean equals(Object obj) {
            // equals and hashCode both delegate to BindingsUtil and must change together.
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
            // Static field names are refused because _getDataValue would overwrite them anyway.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException("The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, dataValue);
        }

        public com.vmware.vapi.data.DataValue _getDynamicField(String fieldName) {
            // Only dynamic fields are looked up here, so a static field name throws as well.
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        public java.util.Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        public static com.vmware.vapi.bindings.type.StructType _getClassType() {
            return TestServiceDefinitions.testStructNestedInService;
        }

        public String _getCanonicalName() {
            // Name of the backing StructValue. When built through _newInstance, this can differ
            // from _getCanonicalTypeName.
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static TestStructNestedInService _newInstance(com.vmware.vapi.data.StructValue dataValue) {
            return new TestStructNestedInService(dataValue);
        }

        private static com.vmware.vapi.data.StructValue createEmptyStructValue() {
            return new com.vmware.vapi.data.StructValue(TestServiceDefinitions.testStructNestedInService.getName());
        }

        public TestStructNestedInService() {
            this(createEmptyStructValue());
        }

        protected TestStructNestedInService(com.vmware.vapi.data.StructValue dataValue) {
            // A null StructValue is refused with IllegalArgumentException. The given one is kept,
            // not copied, so _setDynamicField changes the caller's object.
            org.apache.commons.lang.Validate.notNull(dataValue);
            this.__dynamicStructureFields = dataValue;
        }

        /**
         * A Builder class for the {@link TestStructNestedInService} structure.
         */
        public final static class Builder {
            private TestEnumNestedInStructNestedInService fieldEnumNestedInStructNestedInService;

            /**
             * Builder constructor to initialize {@link TestStructNestedInService} data type.
             *
             * @param fieldEnumNestedInStructNestedInService <i>field_enum_nested_in_struct_nested_in_service</i> field which should be set for
             * {@link TestStructNestedInService}.
             */
            public Builder(TestEnumNestedInStructNestedInService fieldEnumNestedInStructNestedInService) {
                this.fieldEnumNestedInStructNestedInService = fieldEnumNestedInStructNestedInService;
            }

            /**
             * Return a {@link TestStructNestedInService} as configured by
             * this model.
             */
            public TestStructNestedInService build() {
                // Each call returns a new instance, and the field is set even when it is null.
                final TestStructNestedInService buildNewInstance = new TestStructNestedInService();
                buildNewInstance.setFieldEnumNestedInStructNestedInService(fieldEnumNestedInStructNestedInService);
                return buildNewInstance;
            }
        }
    }
}
