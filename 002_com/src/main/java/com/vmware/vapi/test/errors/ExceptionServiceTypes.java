/*
 * Defines ExceptionStruct, the binding for the exception_struct type. Its three typed fields (a
 * string, a CustomException and an ApiError) live in Java fields, and any other named fields live
 * in a wrapped StructValue of dynamic fields. _getDataValue merges the two by copying the dynamic
 * struct and writing the typed fields onto the copy, and _validate uses that merged value.
 * toString, the canonical name and the dynamic-field accessors read the dynamic struct directly.
 * Instances come from the no-arg constructor, the Builder, or _newInstance, which wraps an
 * existing struct value.
 */
package com.vmware.vapi.test.errors;

import com.vmware.vapi.bindings.ApiError;
import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;
import com.vmware.vapi.test.errors.custom.CustomException;

import java.io.Serializable;
import java.util.Set;

import org.apache.commons.lang.Validate;

public interface ExceptionServiceTypes {

    /**
    * This result structure for Exception Struct Method
     */
    final public static class ExceptionStruct implements Serializable, StaticStructure {

        final private static long serialVersionUID = 1L;

        /**
         * Starts from an empty struct value named after the exception_struct definition, so there
         * are no dynamic fields and all three typed fields are null.
         */
        public ExceptionStruct() {
            this(createEmptyStructValue());
        }

        /**
         * Keeps the given struct value as is; the typed fields are not read from it and stay null,
         * and a null struct is rejected by Validate.notNull.
         */
        protected ExceptionStruct(StructValue __dynamicStructureFields) {
            Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        /**
        * variable to hold string field value
         */
        private String stringField;
        public String getStringField() {
             return stringField;
        }
        public void setStringField(String stringField) {
            this.stringField = stringField;
        }

        /**
        * variable to hold custom exception field value
         */
        private CustomException customExceptionField;
        public CustomException getCustomExceptionField() {
             return customExceptionField;
        }
        public void setCustomExceptionField(CustomException customExceptionField) {
            this.customExceptionField = customExceptionField;
        }

        /**
        * variable to hold exception field value
         */
        private ApiError exceptionField;
        public ApiError getExceptionField() {
             return exceptionField;
        }
        public void setExceptionField(ApiError exceptionField) {
            this.exceptionField = exceptionField;
        }

        public StructType _getType() {
            return ExceptionServiceDefinitions.exceptionStruct;
        }

        /**
         * Holds only the dynamic fields; _getDataValue writes the typed fields onto a copy, never
         * into this value.
         */
        protected final StructValue __dynamicStructureFields;
        public StructValue _getDataValue() {
            // Copying first keeps repeated calls from writing the typed fields into the shared
            // dynamic struct.
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * Each typed field is converted using its own field definition from the type, and is
         * written after the copy so these three names carry the typed values.
         */
        protected void _updateDataValue(StructValue structValue) {
            structValue.setField("string_field", BindingsUtil.toDataValue(stringField, _getType().getField("string_field")));
            structValue.setField("custom_exception_field", BindingsUtil.toDataValue(customExceptionField, _getType().getField("custom_exception_field")));
            structValue.setField("exception_field", BindingsUtil.toDataValue(exceptionField, _getType().getField("exception_field")));
        }

        /**
         * Validate this structure. Can be used to check that the values
         * stored in the structure are valid.
         */
        public void _validate() {
            // Validates the merged value, so dynamic fields are checked together with the typed
            // ones.
            _getType().validate(_getDataValue());
        }

        /**
         * Indicates whether some other object is equal to this one.
         *
         * @param obj The reference object with which to compare
         * @return true if this object is the same as the obj argument;
         *         false otherwise.
         */
        @Override
        public boolean equals(Object obj) {
            return BindingsUtil.areEqual(this, obj);
        }

        /**
         * Returns the hash code value for this object.
         *
         * @return a hash code value for this object
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Returns string representation of this object.
         *
         * @return string representation of this object
         */
        @Override
        public String toString() {
            // Renders this object together with the dynamic struct.
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return (T) BindingsUtil.convertTo(this, clazz);
        }

        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            // Example: _setDynamicField("string_field", v) throws, because string_field is one of
            // the typed fields in the definition. _setDynamicField("extra", v) is stored, and
            // later appears in _getDataValue next to the three typed fields.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name "
                    + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        public DataValue _getDynamicField(String fieldName) {
            // Only names in the dynamic struct are found, so a typed field such as string_field is
            // missing here unless the wrapped struct already held it; use its getter instead.
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new BindingsException(
                        "The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        public static com.vmware.vapi.bindings.type.StructType _getClassType() {
            return ExceptionServiceDefinitions.exceptionStruct;
        }

        public String _getCanonicalName() {
            // Name of the wrapped struct value, which can differ from _getCanonicalTypeName() if
            // _newInstance was given a value with another name.
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static ExceptionStruct _newInstance(StructValue structValue) {
            return new ExceptionStruct(structValue);
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(ExceptionServiceDefinitions.exceptionStruct.getName());
        }

        /**
         * Takes all three typed values up front and applies them through the setters on a fresh
         * instance with no dynamic fields.
         */
        final public static class Builder {
            private String stringField;
            private CustomException customExceptionField;
            private ApiError exceptionField;

            public Builder(String stringField, CustomException customExceptionField, ApiError exceptionField) {
                this.stringField = stringField;
                this.customExceptionField = customExceptionField;
                this.exceptionField = exceptionField;
            }

            public ExceptionStruct build() {
                ExceptionStruct result = new ExceptionStruct();
                result.setStringField(stringField);
                result.setCustomExceptionField(customExceptionField);
                result.setExceptionField(exceptionField);
                return result;
            }
        }
    }
}
