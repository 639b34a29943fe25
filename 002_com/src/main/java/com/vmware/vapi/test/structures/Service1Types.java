package com.vmware.vapi.test.structures;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;

import java.io.Serializable;
import java.util.Set;

import org.apache.commons.lang.Validate;

public interface Service1Types {

    /**
     * Typed binding for the nested structure. Static fields live in the Java fields, and dynamic
     * fields live in __dynamicStructureFields. The two are merged only when a data value is
     * produced.
     */
    public final static class NestedStruct implements Serializable, StaticStructure {

        final private static long serialVersionUID = 1L;

        public static final class Builder {

            /**
             * An field of primitive type which expects value of type
             * {@link java.lang.String}
             * 
             * <p>
             * <b>Details: </b>
             * <pr>
             * field description. multiple lines.
             * </pr>
             * 
             */
            private String strField;

            /**
             * An field of structure type which expects value of type
             * {@link TopLevelStructInFile}
             * 
             */
            private TopLevelStructInFile field1;

            /**
             * An field of optional structure type which expects value of type
             * {@link TopLevelStruct}
             * 
             */
            private TopLevelStruct field2;

            /**
             * strField and field1 are taken up front, and field2 is set only through its setter.
             * No value is checked here; checks happen only in _validate().
             */
            public Builder(String strField, TopLevelStructInFile field1) {
                this.strField = strField;
                this.field1 = field1;
            }

            public Builder setField2(TopLevelStruct field2) {
                this.field2 = field2;
                return this;
            }

            /**
             * Each call builds a new instance, so the builder can be reused. The field objects are
             * assigned by reference, not copied.
             */
            public NestedStruct build() {
                NestedStruct result = new NestedStruct();
                result.setStrField(this.strField);

                result.setField1(this.field1);

                result.setField2(this.field2);

                return result;
            }

        }

        /**
         * An field of primitive type which expects value of type
         * {@link java.lang.String}
         * 
         * <p>
         * <b>Details: </b>
         * <pr>
         * field description. multiple lines.
         * </pr>
         * 
         */
        private String strField;

        /**
         * An field of structure type which expects value of type
         * {@link TopLevelStructInFile}
         * 
         */
        private TopLevelStructInFile field1;

        /**
         * An field of optional structure type which expects value of type
         * {@link TopLevelStruct}
         * 
         */
        private TopLevelStruct field2;

        /**
         * Dynamic structure containing all the members - fields and dynamic
         * fields
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Constructs and initializes the members to default values
         */
        public NestedStruct() {
            // The empty backing value is named after the canonical type name, so
            // _getCanonicalName() matches _getCanonicalTypeName() for instances created this way.
            this(createEmptyStructValue());
        }

        /**
         * Create the structure instance for the declared structure type with
         * StructValue containing the fields
         */
        protected NestedStruct(StructValue __dynamicStructureFields) {
            // Every constructor path ends here, so __dynamicStructureFields is never null.
            Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        /**
         * Gets field 'strField'
         * 
         */
        public String getStrField() {
            return strField;
        }

        /**
         * Sets field 'strField'
         * 
         */
        public void setStrField(String value) {
            strField = value;
        }

        /**
         * Gets field 'field1'
         * 
         */
        public TopLevelStructInFile getField1() {
            return field1;
        }

        /**
         * Sets field 'field1'
         * 
         */
        public void setField1(TopLevelStructInFile value) {
            field1 = value;
        }

        /**
         * Gets field 'field2'
         * 
         */
        public TopLevelStruct getField2() {
            return field2;
        }

        /**
         * Sets field 'field2'
         * 
         */
        public void setField2(TopLevelStruct value) {
            field2 = value;
        }

        @Override
        public StructType _getType() {
            return Service1Definitions.nestedStruct;
        }

        @Override
        public StructValue _getDataValue() {
            // The static fields are written into the value returned by copy(), not into
            // __dynamicStructureFields. Setter changes therefore show up on every call.
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        protected void _updateDataValue(StructValue structValue) {
            // Wire names are snake_case ("str_field" for strField). They must match the field
            // names of Service1Definitions.nestedStruct, and these entries overwrite any
            // same-named entry in the copy.
            structValue.setField("str_field", com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(strField, _getType().getField("str_field")));
            structValue.setField("field1", com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(field1, _getType().getField("field1")));
            structValue.setField("field2", com.vmware.vapi.internal.bindings.BindingsUtil.toDataValue(field2, _getType().getField("field2")));
        }

        @Override
        public void _validate() {
            // Validation runs on the merged value, so dynamic fields are checked together with the
            // static ones.
            _getType().validate(_getDataValue());
        }

        @Override
        public boolean equals(Object obj) {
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

        @Override
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return com.vmware.vapi.internal.bindings.BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        @Override
        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return (T)com.vmware.vapi.internal.bindings.BindingsUtil.convertTo(this, clazz);
        }

        @Override
        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            // A static field name is rejected with BindingsException, so a dynamic entry can never
            // shadow a static field.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            } else {
                __dynamicStructureFields.setField(fieldName, fieldValue);
            }
        }

        @Override
        public DataValue _getDynamicField(String fieldName) {
            // An unknown name throws BindingsException instead of returning null. For an instance
            // from _newInstance, the backing value may also hold static field names, and those are
            // returned here.
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            } else {
                return __dynamicStructureFields.getField(fieldName);
            }
        }

        @Override
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * Get Vapi runtime Structure Type Definition for this Structure
         */
        public static StructType _getClassType() {
            return Service1Definitions.nestedStruct;
        }

        @Override
        public String _getCanonicalName() {
            // This is read from the backing value, so it can differ from the class type name when
            // _newInstance received a value with another name.
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Create the structure instance for the declared structure type with
         * StructValue containing the fields
         * 
         * @param structValue
         *                        StructValue to be used as the base for
         *                            creating the typed structure
         */
        public static NestedStruct _newInstance(StructValue structValue) {
            // Only the backing value is stored. strField, field1 and field2 stay null until their
            // setters are called.
            return new NestedStruct(structValue);
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(NestedStruct._getCanonicalTypeName());
        }

    }
}
