package com.vmware.vapi.test.errors;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.ErrorType;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.Set;

/**
 * Groups the Service1 error bindings. Each class keeps its declared fields in Java fields and
 * everything else in the inherited __dynamicStructureFields value, and merges the two only in
 * _getDataValue.
 */
public interface Service1Types {

    /**
     * binding class for the nested error structure type.
     */
    class NestedError extends com.vmware.vapi.test.errors.TopLevelErrorInFile implements Serializable, StaticStructure {

        private final static long serialVersionUID = 1L;

        /**
         * Field declarations
         */
        /**
         * @see #getStrField()
         * @see #setStrField(String)
         */
        private String strField;

        /**
         * Constructor that accepts all the fields
         * @param dbl1 property for {@code dbl1} of inherited {@link com.vmware.vapi.test.errors.TopLevelErrorInFile}
         * @param str1 property for {@code str1} of inherited {@link com.vmware.vapi.test.errors.TopLevelErrorInFile}
         * @param strField required property for {@code strField}
         */
        public NestedError(java.lang.Double dbl1, java.lang.String str1, java.lang.String strField) {
            // The backing value starts empty but named after nestedError. dbl1 and str1 are boxed,
            // so either may be null.
            this(createEmptyStructValue(), dbl1, str1, strField);
        }

        /**
         * Default constructor
         */
        public NestedError() {
            this(createEmptyStructValue());
        }

        /**
         * Constructor for internal use
         */
        protected NestedError(
                com.vmware.vapi.data.StructValue __dynamicStructureFields) {
            // Takes the given value as the dynamic store as it is; strField stays null until set.
            super(__dynamicStructureFields);
        }

        /**
         * Constructor that sets all the fields including the ones in super classes
         * @param strField value for {@code strField}
         * @see #NestedError(Double, String, String)
         */
        protected NestedError(com.vmware.vapi.data.StructValue __dynamicStructureFields, java.lang.Double dbl1, java.lang.String str1, java.lang.String strField) {
            super(__dynamicStructureFields, dbl1, str1);
            this.strField = strField;
        }

        /**
         *  Get value for strField
         */
        public java.lang.String getStrField() {
            return this.strField;
        }

        /**
         * Set value for strField
         */
        public void setStrField(java.lang.String strField) {
            this.strField = strField;
        }

        @Override
        public ErrorType _getType() {
            return Service1Definitions.nestedError;
        }

        @Override
        public com.vmware.vapi.data.StructValue _getDataValue() {
            // Declared fields are written onto the copy, never onto the backing value. This keeps
            // _getDynamicFieldNames limited to dynamic fields, and repeated calls don't build up
            // state.
            com.vmware.vapi.data.StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        @Override
        protected void _updateDataValue(StructValue structValue) {
            // Parent fields are written first, then str_field. If a name clashed, this class's
            // value would win because it is set last.
            super._updateDataValue(structValue);
            // _getType() is virtual. For an ExtendingNestedError this looks up str_field in
            // extendingNestedError, so every subtype definition must also declare str_field.
            structValue.setField("str_field", BindingsUtil.toDataValue(strField, _getType().getField("str_field")));
        }

        @Override
        public void _validate() {
            // Validates the merged value, so dynamic fields are checked along with the declared
            // ones.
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
        public String getMessage() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
        * {@inheritDoc}
        */
        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            // Checks the name carried by the backing value, not this class's type. An instance
            // from _newInstance answers with whatever name its value holds.
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        /**
        * {@inheritDoc}
        */
        @Override
        @SuppressWarnings("unchecked")
        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return (T) BindingsUtil.convertTo(this, clazz);
        }

        @Override
        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            // A dynamic field with a declared name would be replaced without notice when
            // _getDataValue writes the declared fields over the copy, so such names are refused.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException("The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        @Override
        public com.vmware.vapi.data.DataValue _getDynamicField(String fieldName) {
            // Declared fields never live in the backing value, so asking for str_field here throws
            // instead of returning the Java field.
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException("The structure " +
                        "doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        @Override
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        public static ErrorType _getClassType() {
            return Service1Definitions.nestedError;
        }

        @Override
        public String _getCanonicalName() {
            // Reads the backing value's name. This equals _getCanonicalTypeName() only when the
            // value came from createEmptyStructValue.
            return this.__dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * New instance given the underlying StructValue
         * @param structValue underlying StructValue
         * @return new instance of {@link NestedError}
         */
        public static NestedError _newInstance(
            com.vmware.vapi.data.StructValue structValue) {
            // Wraps structValue without reading fields out of it. getStrField() returns null even
            // if the value holds a str_field entry, and that entry stays reachable only through
            // _getDynamicField.
            return new NestedError(structValue);
        }

        /**
         * Helper to create the underlying structure value with its name
         * @return An empty StructValue with structure name set.
         */
        private static com.vmware.vapi.data.StructValue createEmptyStructValue() {
            // An ErrorValue, so the merged data value is an error value. Each call yields a new
            // value, so instances never share a backing store.
            return new com.vmware.vapi.data.ErrorValue(
                Service1Definitions.nestedError.getName());
        }

        /**
         * Builder class for {@link NestedError} instances. It provides methods to set
         * values for each field and a build method to create the instance.
         */
        public static final class Builder {

            private java.lang.Double dbl1;
            private java.lang.String str1;
            private java.lang.String strField;

            /**
             * strField is required and so taken by the constructor. dbl1 and str1 are boxed and
             * stay null unless their setters are called.
             */
            public Builder(java.lang.String strField) {
                this.strField = strField;
            }

            public NestedError.Builder setDbl1(java.lang.Double dbl1) {
                this.dbl1 = dbl1;
                return this;
            }

            public NestedError.Builder setStr1(java.lang.String str1) {
                this.str1 = str1;
                return this;
            }

            public NestedError build() {
                // Built through the default constructor and setters, so every build() gets its own
                // backing value. The builder can be reused, and later setter calls don't change
                // earlier results.
                NestedError result = new NestedError();
                result.setDbl1(this.dbl1);
                result.setStr1(this.str1);
                result.setStrField(this.strField);
                return result;
            }
        }
    }


    /**
     * binding class for the another nested error structure type.
     */
    class AnotherNestedError extends com.vmware.vapi.test.errors.TopLevelError implements Serializable, StaticStructure {

        private final static long serialVersionUID = 1L;

        /**
         * Field declarations
         */
        /**
         * @see #getStrField()
         * @see #setStrField(String)
         */
        private String strField;

        /**
         * Constructor that accepts all the fields
         * @param dbl2 property for {@code dbl2} of inherited {@link com.vmware.vapi.test.errors.TopLevelError}
         * @param str2 property for {@code str2} of inherited {@link com.vmware.vapi.test.errors.TopLevelError}
         * @param strField required property for {@code strField}
         */
        public AnotherNestedError(double dbl2, java.lang.String str2, java.lang.String strField) {
            // dbl2 is a primitive double with no null state. The default constructor leaves it at
            // 0.0, as TopLevelError does.
            this(createEmptyStructValue(), dbl2, str2, strField);
        }

        /**
         * Default constructor
         */
        public AnotherNestedError() {
            this(createEmptyStructValue());
        }

        /**
         * Constructor for internal use
         */
        protected AnotherNestedError(
                com.vmware.vapi.data.StructValue __dynamicStructureFields) {
            super(__dynamicStructureFields);
        }

        /**
         * Constructor that sets all the fields including the ones in super classes
         * @param strField value for {@code strField}
         * @see #AnotherNestedError(double, String, String)
         */
        protected AnotherNestedError(com.vmware.vapi.data.StructValue __dynamicStructureFields, double dbl2, java.lang.String str2, java.lang.String strField) {
            super(__dynamicStructureFields, dbl2, str2);
            this.strField = strField;
        }

        /**
         *  Get value for strField
         */
        public java.lang.String getStrField() {
            return this.strField;
        }

        /**
         * Set value for strField
         */
        public void setStrField(java.lang.String strField) {
            this.strField = strField;
        }

        @Override
        public ErrorType _getType() {
            return Service1Definitions.anotherNestedError;
        }

        @Override
        public com.vmware.vapi.data.StructValue _getDataValue() {
            com.vmware.vapi.data.StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        @Override
        protected void _updateDataValue(StructValue structValue) {
            super._updateDataValue(structValue);
            // Same virtual lookup as in NestedError, here against anotherNestedError or a
            // subtype's definition.
            structValue.setField("str_field", BindingsUtil.toDataValue(strField, _getType().getField("str_field")));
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
        public String getMessage() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
        * {@inheritDoc}
        */
        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        /**
        * {@inheritDoc}
        */
        @Override
        @SuppressWarnings("unchecked")
        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return (T) BindingsUtil.convertTo(this, clazz);
        }

        @Override
        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException("The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        @Override
        public com.vmware.vapi.data.DataValue _getDynamicField(String fieldName) {
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException("The structure " +
                        "doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        @Override
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        public static ErrorType _getClassType() {
            return Service1Definitions.anotherNestedError;
        }

        @Override
        public String _getCanonicalName() {
            return this.__dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * New instance given the underlying StructValue
         * @param structValue underlying StructValue
         * @return new instance of {@link AnotherNestedError}
         */
        public static AnotherNestedError _newInstance(
            com.vmware.vapi.data.StructValue structValue) {
            return new AnotherNestedError(structValue);
        }

        /**
         * Helper to create the underlying structure value with its name
         * @return An empty StructValue with structure name set.
         */
        private static com.vmware.vapi.data.StructValue createEmptyStructValue() {
            return new com.vmware.vapi.data.ErrorValue(
                Service1Definitions.anotherNestedError.getName());
        }

        /**
         * Builder class for {@link AnotherNestedError} instances. It provides methods to set
         * values for each field and a build method to create the instance.
         */
        public static final class Builder {

            private double dbl2;
            private java.lang.String str2;
            private java.lang.String strField;

            /**
             * top_level_error declares dbl2 and str2 without OptionalType, so this builder has no
             * setters for them and takes every field up front.
             */
            public Builder(double dbl2, java.lang.String str2, java.lang.String strField) {
                this.dbl2 = dbl2;
                this.str2 = str2;
                this.strField = strField;
            }

            public AnotherNestedError build() {
                AnotherNestedError result = new AnotherNestedError();
                result.setDbl2(this.dbl2);
                result.setStr2(this.str2);
                result.setStrField(this.strField);
                return result;
            }
        }
    }


    /**
     * binding class for the extending nested error structure type.
     */
    class ExtendingNestedError extends NestedError implements Serializable, StaticStructure {

        private final static long serialVersionUID = 1L;

        /**
         * Field declarations
         */
        /**
         * @see #getStrField2()
         * @see #setStrField2(String)
         */
        private String strField2;

        /**
         * Constructor that accepts all the fields
         * @param dbl1 property for {@code dbl1} of inherited {@link NestedError}
         * @param str1 property for {@code str1} of inherited {@link NestedError}
         * @param strField property for {@code strField} of inherited {@link NestedError}
         * @param strField2 required property for {@code strField2}
         */
        public ExtendingNestedError(java.lang.Double dbl1, java.lang.String str1, java.lang.String strField, java.lang.String strField2) {
            // Named after extendingNestedError, not nestedError, so _hasTypeNameOf and
            // _getCanonicalName report the subtype.
            this(createEmptyStructValue(), dbl1, str1, strField, strField2);
        }

        /**
         * Default constructor
         */
        public ExtendingNestedError() {
            this(createEmptyStructValue());
        }

        /**
         * Constructor for internal use
         */
        protected ExtendingNestedError(
                com.vmware.vapi.data.StructValue __dynamicStructureFields) {
            super(__dynamicStructureFields);
        }

        /**
         * Constructor that sets all the fields including the ones in super classes
         * @param strField2 value for {@code strField2}
         * @see #ExtendingNestedError(Double, String, String, String)
         */
        protected ExtendingNestedError(com.vmware.vapi.data.StructValue __dynamicStructureFields, java.lang.Double dbl1, java.lang.String str1, java.lang.String strField, java.lang.String strField2) {
            super(__dynamicStructureFields, dbl1, str1, strField);
            this.strField2 = strField2;
        }

        /**
         *  Get value for strField2
         */
        public java.lang.String getStrField2() {
            return this.strField2;
        }

        /**
         * Set value for strField2
         */
        public void setStrField2(java.lang.String strField2) {
            this.strField2 = strField2;
        }

        @Override
        public ErrorType _getType() {
            // This also changes the type NestedError's own methods see.
            // NestedError._updateDataValue and _setDynamicField both use it, so
            // extendingNestedError must list str_field too.
            return Service1Definitions.extendingNestedError;
        }

        @Override
        public com.vmware.vapi.data.StructValue _getDataValue() {
            com.vmware.vapi.data.StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        @Override
        protected void _updateDataValue(StructValue structValue) {
            // NestedError writes the inherited fields first; str_field2 is added last.
            super._updateDataValue(structValue);
            structValue.setField("str_field2", BindingsUtil.toDataValue(strField2, _getType().getField("str_field2")));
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
        public String getMessage() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
        * {@inheritDoc}
        */
        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        /**
        * {@inheritDoc}
        */
        @Override
        @SuppressWarnings("unchecked")
        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return (T) BindingsUtil.convertTo(this, clazz);
        }

        @Override
        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            // Checked against extendingNestedError, so str_field2 is refused along with any
            // inherited names that type lists.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException("The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        @Override
        public com.vmware.vapi.data.DataValue _getDynamicField(String fieldName) {
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new com.vmware.vapi.client.exception.BindingsException("The structure " +
                        "doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        @Override
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        public static ErrorType _getClassType() {
            return Service1Definitions.extendingNestedError;
        }

        @Override
        public String _getCanonicalName() {
            return this.__dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * New instance given the underlying StructValue
         * @param structValue underlying StructValue
         * @return new instance of {@link ExtendingNestedError}
         */
        public static ExtendingNestedError _newInstance(
            com.vmware.vapi.data.StructValue structValue) {
            return new ExtendingNestedError(structValue);
        }

        /**
         * Helper to create the underlying structure value with its name
         * @return An empty StructValue with structure name set.
         */
        private static com.vmware.vapi.data.StructValue createEmptyStructValue() {
            return new com.vmware.vapi.data.ErrorValue(
                Service1Definitions.extendingNestedError.getName());
        }

        /**
         * Builder class for {@link ExtendingNestedError} instances. It provides methods to set
         * values for each field and a build method to create the instance.
         */
        public static final class Builder {

            private java.lang.Double dbl1;
            private java.lang.String str1;
            private java.lang.String strField;
            private java.lang.String strField2;

            /**
             * strField and strField2 are both required. dbl1 and str1 stay optional through
             * setters, as in NestedError.Builder.
             */
            public Builder(java.lang.String strField, java.lang.String strField2) {
                this.strField = strField;
                this.strField2 = strField2;
            }

            public ExtendingNestedError.Builder setDbl1(java.lang.Double dbl1) {
                this.dbl1 = dbl1;
                return this;
            }

            public ExtendingNestedError.Builder setStr1(java.lang.String str1) {
                this.str1 = str1;
                return this;
            }

            public ExtendingNestedError build() {
                // Setter order does not matter, since each one writes only its own Java field.
                ExtendingNestedError result = new ExtendingNestedError();
                result.setDbl1(this.dbl1);
                result.setStr1(this.str1);
                result.setStrField(this.strField);
                result.setStrField2(this.strField2);
                return result;
            }
        }
    }
}
