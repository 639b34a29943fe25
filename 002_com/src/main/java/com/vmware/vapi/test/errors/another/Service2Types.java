package com.vmware.vapi.test.errors.another;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.ErrorType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;
import com.vmware.vapi.test.errors.TopLevelError;

import java.io.Serializable;
import java.util.Set;

/**
 * Holds the types declared by service2. Both providers and clients see them by extending this
 * interface.
 */
public interface Service2Types {

    /**
     * Error that extends TopLevelError with one extra field, "str_field". The inherited dbl2 and
     * str2 are handled by the superclass.
     */
    public static class NestedExtendingError extends TopLevelError implements Serializable, StaticStructure {

        /**
         * The string field.
         */
        private String strField;

        private static final long serialVersionUID = 1L;

        /**
         * Nested Extending Error
         * <p>
         *
         * <p>This initializes all inherited and non-inherited fields in the structure.</p>
         * @param dbl2 Double
         * @param str2 String
         * @param strField String
         */
        public NestedExtendingError(double dbl2, String str2, String strField) {
            // Backs the instance with a fresh, empty ErrorValue named after nestedExtendingError,
            // so no dynamic fields exist yet.
            this(createEmptyStructValue(), dbl2, str2, strField);
        }

        /**
         * Nested Extending Error
         * <p>
         *
         * No-Arg constructor; creates an instance backed by an empty error value.
         * The field values have to be set afterwards.
         * </p>
         */
        public NestedExtendingError() {
            this(createEmptyStructValue());
        }

        /**
         * Construct an instance using the <code>StructValue</code>.
         *
         * @param __dynamicStructureFields StructValue with all inherited and noninherited fields.
         */
        protected NestedExtendingError(StructValue __dynamicStructureFields) {
            // Only the backing value is passed on. strField is not read from it and stays null.
            super(__dynamicStructureFields);
        }

        /**
         * Construct an instance with valid Java fields.
         *
         * @param __dynamicStructureFields <code>StructValue</code> holder of the
         *          dynamic fields of this structure class.
         * @param dbl2 Double
         * @param str2 String
         * @param strField String
         */
        protected NestedExtendingError(StructValue __dynamicStructureFields, double dbl2, String str2, String strField) {
            // The superclass stores the inherited fields. Only strField is set here.
            super(__dynamicStructureFields, dbl2, str2);
            this.strField = strField;
        }

        /**
         * Getter method for the {@link #strField} field.
         * String Field.
         **/
        public String getStrField() {
            return strField;
        }

        /**
         * Setter method for the {@link #strField} field.
         * String Field.
         **/
        public void setStrField(String strField) {
            this.strField = strField;
        }

        @Override
        public ErrorType _getType() {
            return Service2Definitions.nestedExtendingError;
        }

        /**{@inheritDoc}
         * StructValue result will contain also all structure's inherited fields'
         * values
         */
        @Override
        public StructValue _getDataValue() {
            // Works on a copy, so writing the static fields does not change this instance's
            // backing value.
            StructValue dataValue = this.__dynamicStructureFields.copy();
            // Static field values are written after the dynamic ones. For example, copied dynamic
            // fields {x} plus static fields give {x, dbl2, str2, str_field}.
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * Writes the values of the static fields into the given struct value.
         * @param structValue
         */
        @Override
        protected void _updateDataValue(StructValue structValue) {
            //Populate the inherited fields.
            super._updateDataValue(structValue);
            //Populate non inherited fields.
            structValue.setField("str_field", BindingsUtil.toDataValue(strField, _getType().getField("str_field")));
        }

        @Override
        public void _validate() {
            // Validates the merged value, so static and dynamic fields are both checked against
            // nestedExtendingError.
            _getType().validate(_getDataValue());
        }

        @Override
        public boolean equals(Object obj) {
            // Equality and hash code both go through BindingsUtil, which keeps them consistent
            // with each other.
            return BindingsUtil.areEqual(this, obj);
        }

        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        @Override
        public String getMessage() {
            return BindingsUtil.convertToString(this, this.__dynamicStructureFields);
        }

        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(this.__dynamicStructureFields, clazz);
        }

        @Override
        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        /**
         * Sets the dynamic field's value.
         *
         * @param fieldName The name of the field.
         * @param fieldValue The value of the field.
         */
        @Override
        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            // A name that belongs to a static field is refused with a BindingsException. Static
            // fields change only through their setters.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            }
            this.__dynamicStructureFields.setField(fieldName, fieldValue);
        }

        /**
         * Gets the value of the dynamic field with requested name.
         *
         * @param fieldName The name of the dynamic field whose value should be returned.
         * @return The value of the requested field.
         * @throws BindingsException If the requested field wasn't found.
         */
        @Override
        public DataValue _getDynamicField(String fieldName) {
            // An unknown name throws rather than returning null.
            if (!this.__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
            return this.__dynamicStructureFields.getField(fieldName);
        }

        /**
         * Returns the names of the dynamic fields.
         *
         * @return Names of the dynamic fields.
         */
        @Override
        public Set<String> _getDynamicFieldNames() {
            // Names are read straight from the backing struct value.
            return this.__dynamicStructureFields.getFieldNames();
        }

        /**
         * Returns the type of <code>NestedExtendingError</code> structure.
         *
         * @return The <code>nestedExtendingError</code> structure.
         */
        public static ErrorType _getClassType() {
            return Service2Definitions.nestedExtendingError;
        }

        @Override
        public String _getCanonicalName() {
            // Reads the name from the backing value rather than the class type. An instance from
            // _newInstance reports whatever name its value carries.
            return this.__dynamicStructureFields.getName();
        }

        /**
         * Static method which returns the canonical type name of
         * the {@link com.vmware.vapi.test.errors.another.Service2Types.NestedExtendingError}.
         * This method is added to allow the user to get the canonical type name of this
         * class without creating an instance of it.
         *
         * @return String Canonical name of the <code>NestedExtendingError</code>
         *         class.
         */
        public static String _getCanonicalTypeName() {
            // Gives the same name as _getClassType().getName() without needing an instance.
            return _getClassType().getName();
        }

        /**
         * Create a new instance of 'this' structure.
         *
         * @param structValue The underlying data.
         * @return Newly created instance.
         */
        public static NestedExtendingError _newInstance(StructValue structValue) {
            // The given value goes to the protected constructor unchanged. strField is not filled
            // from it.
            return new NestedExtendingError(structValue);
        }

        private static StructValue createEmptyStructValue() {
            // The error value is named after nestedExtendingError, so its name matches
            // _getCanonicalTypeName().
            return new com.vmware.vapi.data.ErrorValue(Service2Definitions.nestedExtendingError.getName());
        }

        /**
         * Builder class for {@link NestedExtendingError}
         *
         * <p> {@link Builder} populates all inherited fields and static fields.
         */
        public static final class Builder {
            private double dbl2;
            private String str2;
            private String strField;
            
            /**
             * Builder for {@link NestedExtendingError}
             * <p>
             *
             * <p>This sets all static/inherited fields present in the structure.</p>
             * @param dbl2
             * @param str2
             * @param strField
             */
            
            public Builder(double dbl2, String str2, String strField) {
                this.dbl2 = dbl2;
                this.str2 = str2;
                this.strField = strField;
            }

            /**
             * Starts from the no-arg instance and sets all three fields. The result holds the same
             * values as the three-argument constructor.
             */
            public NestedExtendingError build() {
                NestedExtendingError result = new NestedExtendingError();
                result.setDbl2(dbl2);
                result.setStr2(str2);
                result.setStrField(strField);
                return result;
            }
            
        }
    }
}
