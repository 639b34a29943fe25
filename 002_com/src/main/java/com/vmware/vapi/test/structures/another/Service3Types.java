package com.vmware.vapi.test.structures.another;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;
import com.vmware.vapi.test.structures.TopLevelStructInFile;

import java.io.Serializable;
import java.util.Set;

import org.apache.commons.lang.Validate;

public interface Service3Types {

    /**
     * Structure whose field refers to a top-level structure.
     *
     */
    public final static class ReferringNestedStruct implements Serializable, StaticStructure {

        /**
         * Changing this breaks deserialization of instances serialized with the current value.
         */
        private static final long serialVersionUID = 1;

        /**
         * The static field is kept outside __dynamicStructureFields. It enters a struct value only
         * when _getDataValue builds one.
         */
        private TopLevelStructInFile field1;

        /**
         * Holds the structure name and any dynamic fields. Setting field1 does not change it.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Creates an empty structure of type 'ReferringNestedStruct'
         *
         */
        public ReferringNestedStruct() {
            // The empty value carries the type name of referringNestedStruct, so _getCanonicalName
            // returns that name.
            this(createEmptyStructValue());
        }

        /**
         * For internal use only.
         *
         * @param structValue Structure value contains the field data
         *
         */
        protected ReferringNestedStruct(StructValue structValue) {
            Validate.notNull(structValue);
            // The given value is stored, not copied, and _setDynamicField later writes into it.
            // field1 is not read from structValue and stays null until setField1 is called.
            this.__dynamicStructureFields = structValue;
        }

        /**
         * @return the value of the field.
         *
         */
        public TopLevelStructInFile getField1() {
            return this.field1;
        }

        /**
         * @param field1 Value to set for the field.
         *
         */
        public void setField1(TopLevelStructInFile field1) {
            this.field1 = field1;
        }

        @Override
        public StructType _getType() {
            return Service3Definitions.referringNestedStruct;
        }

        @Override
        public StructValue _getDataValue() {
            // field1 is written to the copy, not to __dynamicStructureFields, so it never shows up
            // among the dynamic fields through this path.
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        protected void _updateDataValue(StructValue structValue) {
            // Converts field1 using its declared type taken from _getType().
            structValue.setField("field1", BindingsUtil.toDataValue(field1, _getType().getField("field1")));
        }

        @Override
        public void _validate() {
            // Validates the combined value, so dynamic fields and field1 are checked together.
            // Each call builds a fresh copy.
            _getType().validate(_getDataValue());
        }

        @Override
        public boolean equals(Object obj) {
            // Equality and hashing both go through BindingsUtil, so the two stay consistent.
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
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        @Override
        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        @Override
        public void _setDynamicField(String canonicalizedFieldName, DataValue value) {
            // A dynamic field named like a static one would be overwritten by field1 in
            // _getDataValue, so it is refused.
            if (_getType().getFieldNames().contains(canonicalizedFieldName)) {
                throw new BindingsException("The structure contains static field with name " +
                        canonicalizedFieldName);
            }
            this.__dynamicStructureFields.setField(canonicalizedFieldName, value);
        }

        @Override
        public DataValue _getDynamicField(String canonicalizedFieldName) {
            if (! this.__dynamicStructureFields.getFieldNames().contains(canonicalizedFieldName)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name " +
                        canonicalizedFieldName);
            }
            return this.__dynamicStructureFields.getField(canonicalizedFieldName);
        }

        @Override
        public Set<String> _getDynamicFieldNames() {
            return this.__dynamicStructureFields.getFieldNames();
        }

        /**
         * Returns the StructType for the 'ReferringNestedStruct'
         *
         * @return StructType of 'ReferringNestedStruct'
         *
         */
        public static StructType _getClassType() {
            return Service3Definitions.referringNestedStruct;
        }

        /**
         * Returns the canonical name of the structure.
         *
         * @return The canonical name of the structure.
         *
         */
        @Override
        public String _getCanonicalName() {
            // The name comes from the stored value, not the class type. An instance made by
            // _newInstance reports whatever name its value carries.
            return this.__dynamicStructureFields.getName();
        }

        /**
         * Returns the canonical name of the 'ReferringNestedStruct' structure type.
         *
         * @return The canonical name of the 'ReferringNestedStruct' structure type.
         *
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Creates an instance of the structure from a structure value.
         *
         * @param structValue Structure value contains the field data
         *
         * @return The new instance of the structure
         *
         */
        public static ReferringNestedStruct _newInstance(StructValue structValue) {
            // Goes through the protected constructor, so field1 is not filled from structValue.
            return new ReferringNestedStruct(structValue);
        }

        /**
         * Create an empty structure value.
         *
         * @return Empty structure value
         *
         */
        private static StructValue createEmptyStructValue() {
            return new StructValue(Service3Definitions.referringNestedStruct.getName());
        }

        /**
         * Builder class for 'ReferringNestedStruct'
         *
         */
        public final static class Builder {

            private TopLevelStructInFile field1;

            /**
             * Builder constructor for the class 'ReferringNestedStruct'.
             *
             * @param field1 Value for the field field1.
             *
             */
            public Builder(TopLevelStructInFile field1) {
                // build() may be called repeatedly. Each call returns a new instance holding the
                // same field1 reference.
                this.field1 = field1;
            }

            /**
             * Builder method for 'ReferringNestedStruct'.
             *
             * @return The instance of 'ReferringNestedStruct'
             *
             */
            public ReferringNestedStruct build() {
                ReferringNestedStruct result = new ReferringNestedStruct();
                result.setField1(field1);
                return result;
            }

        }

    }

}
