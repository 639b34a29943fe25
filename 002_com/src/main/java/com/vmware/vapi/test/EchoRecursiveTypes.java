package com.vmware.vapi.test;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * Contains type classes specific to this service.
 */
public interface EchoRecursiveTypes {

    /**
     * Structure to test recursive structure
     *
     */
    public final static class TestStructureSelfRecursive
                                        implements Serializable, StaticStructure {

        /**
         * Serial version identifier for this class
         */
        final private static long serialVersionUID = 1L;
        /**
         * Contains data
         */
        private long data;
        /**
         * Contains next pointer
         */
        private TestStructureSelfRecursive next;
        /**
         * Contains all dynamic fields and their values in <code>DataValue</code> representation
         */
        final protected StructValue __dynamicStructureFields;

        /**
         * A builder class for creating instances of TestStructureSelfRecursive
         */
        public final static class Builder {

            private long data;
            private TestStructureSelfRecursive next;

            /**
             * data is required up front. next defaults to null when setNext is never called.
             */
            public Builder(long data) {
                this.data = data;
            }

            public Builder setNext(TestStructureSelfRecursive next) {
                this.next = next;
                return this;
            }

            /**
             * Each call builds a new instance. The same next object is shared by reference between
             * builds.
             */
            public TestStructureSelfRecursive build() {
                final TestStructureSelfRecursive __result = new TestStructureSelfRecursive();
                __result.setData(data);
                __result.setNext(next);
                return __result;
            }
        }

        /**
         * Default constructor
         */
        public TestStructureSelfRecursive() {
            // This starts with no dynamic fields, in a value named after this structure's type.
            this(createEmptyStructValue());
        }

        /**
         * Create instance from a structure value
         */
        protected TestStructureSelfRecursive(final StructValue __dynamicStructureFields) {
            // Class invariant: never null
            Validate.notNull(__dynamicStructureFields);
            // The reference is kept, not copied. Later _setDynamicField calls write into the
            // caller's StructValue.
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        /**
         * Get structure field data
         */
        public long getData() {
            return data;
        }

        /**
         * Set structure field data
         *
         * @param data the value of the field
         */
        public void setData(final long data) {
            this.data = data;
        }

        /**
         * Get structure field next
         */
        public TestStructureSelfRecursive getNext() {
            return next;
        }

        /**
         * Set structure field next
         *
         * @param next the value of the field
         */
        public void setNext(final TestStructureSelfRecursive next) {
            this.next = next;
        }

        /**
         * Return the vAPI type corresponding to this object.
         */
        public StructType _getType() {
            return EchoRecursiveDefinitions.testStructureSelfRecursive;
        }

        /**
         * Return the vAPI data value representation of this object.
         */
        public StructValue _getDataValue() {
            // Static fields are written onto the copy so __dynamicStructureFields keeps only
            // dynamic fields. Writing into it directly would make _getDynamicFieldNames list data
            // and next.
            final StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * Update the given vAPI data value to represent the current value of this object.
         */
        protected void _updateDataValue(final StructValue structValue) {

            structValue.setField("data",
                BindingsUtil.toDataValue(data,
                    _getType().getField("data")));

            structValue.setField("next",
                BindingsUtil.toDataValue(next,
                    _getType().getField("next")));
        }

        /**
         * Validates inner state of the object.
         */
        public void _validate() {
            // Validation runs on a freshly built value, so it covers the dynamic fields together
            // with the current data and next.
            _getType().validate(_getDataValue());
        }

        /**
         * Returns true if this object is equal to the specified object.
         */
        public boolean equals(final Object obj) {
            return BindingsUtil.areEqual(this, obj);
        }

        /**
         * Returns a hash code value for this object.
         */
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Returns a string representation of this object.
         */
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * Determine if this object has the same type name as the given Structure class
         */
        public boolean _hasTypeNameOf(final Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        /**
         * Convert this Structure to an instance of the given Structure class
         */
        public <T extends Structure> T _convertTo(final Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        /**
         * Set the dynamic field with the given name to the supplied <code>value</code>.
         */
        public void _setDynamicField(final String fieldName, final DataValue value) {
            // Static names are refused so a dynamic field cannot shadow data or next.
            // _updateDataValue would overwrite such a field on every _getDataValue anyway.
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name "  + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, value);
        }

        /**
         * Get the dynamic field with the specified name.
         */
        public DataValue _getDynamicField(final String fieldName) {
            // An unknown name throws instead of returning null.
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name "  + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        /**
         * Get the names of all dynamic fields in this object.
         */
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * Returns the vAPI type corresponding to this object.
         */
        public static StructType _getClassType() {
            return EchoRecursiveDefinitions.testStructureSelfRecursive;
        }

        /**
         * Returns the name of the structure value backing this object.
         */
        public String _getCanonicalName() {
            // This can differ from _getCanonicalTypeName when the instance wraps a StructValue
            // carrying another name.
            return __dynamicStructureFields.getName();
        }

        /**
         * Returns the canonical name of the type corresponding to this object's class.
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Create a new instance from the data value
         */
        public static TestStructureSelfRecursive _newInstance(final StructValue dataValue) {
            // Only the dynamic-field holder is taken from dataValue. data stays 0 and next stays
            // null until they are set.
            return new TestStructureSelfRecursive(dataValue);
        }

        /**
         * Create an empty structure value
         */
        private static StructValue createEmptyStructValue() {
            return new StructValue(EchoRecursiveDefinitions.testStructureSelfRecursive.getName());
        }

    }

}
