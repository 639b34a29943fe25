/*
 * SampleStruct is the binding class for sampleStruct. foo and bar are kept in Java fields, while a
 * wrapped StructValue holds the struct name and any dynamic fields. _getDataValue merges the two
 * stores: it copies the wrapped struct and writes the current foo and bar into the copy.
 * _setDynamicField refuses the static names, so foo and bar can be set only through their setters.
 * Equality, hashing, string form and conversion delegate to BindingsUtil.
 */
package com.vmware.vapi.test.dynamic_structures;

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
 * Resource types associated with the
 * {@link com.vmware.vapi.test.dynamic_structures.Service1}.
 */
public interface Service1Types {

    /**
     * Class that represents sample structure
     */
    @SuppressWarnings("unused")
    public static final class SampleStruct implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;

        private long foo;

        public long getFoo() {
            return foo;
        }

        public void setFoo(long foo) {
            this.foo = foo;
        }

        private String bar;

        public String getBar() {
            return bar;
        }

        public void setBar(String bar) {
            this.bar = bar;
        }

        /**
         * Set once in the constructor and never null. It supplies the canonical name and every
         * field not declared in sampleStruct.
         */
        protected final StructValue __dynamicStructureFields;

        public StructType _getType() {
            return Service1Definitions.sampleStruct;
        }

        public StructValue _getDataValue() {
            // Works on the result of copy() so the setField calls in _updateDataValue are applied
            // to that result rather than to the stored struct.
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        protected void _updateDataValue(StructValue value) {
            // Each value is converted using its own declared field type. For example, foo = 5
            // becomes an integer value and a null bar is passed to the conversion as is.
            value.setField("foo", BindingsUtil.toDataValue(this.foo, this._getType().getField("foo")));
            value.setField("bar", BindingsUtil.toDataValue(this.bar, this._getType().getField("bar")));
        }

        public void _validate() {
            // Validates the merged data value, so any dynamic fields are included in the check.
            this._getType().validate(this._getDataValue());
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
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        public <T extends Structure> T  _convertTo(Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            // Example: "foo" and "bar" throw BindingsException, while a name such as "extra" is
            // stored in the wrapped struct.
            if (this._getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            }
            this.__dynamicStructureFields.setField(fieldName, fieldValue);
        }

        public DataValue _getDynamicField(String fieldName) {
            // A missing name throws instead of returning null.
            if (!this.__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
            return this.__dynamicStructureFields.getField(fieldName);
        }

        public Set<String> _getDynamicFieldNames() {
            return this.__dynamicStructureFields.getFieldNames();
        }


        public static StructType _getClassType() {
            return Service1Definitions.sampleStruct;
        }

        public String _getCanonicalName(){
            // Returns the name of the wrapped StructValue, so an instance built from another
            // struct reports that struct's name rather than _getCanonicalTypeName().
            return this.__dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static SampleStruct _newInstance(StructValue structValue) {
            return new SampleStruct(structValue);
        }

        protected SampleStruct(StructValue structValue) {
            // Validate.notNull throws IllegalArgumentException on null, which keeps the field
            // invariant.
            Validate.notNull(structValue);
            this.__dynamicStructureFields = structValue;
        }

        /**
         * A default instance wraps an empty struct named after sampleStruct, with foo 0 and bar
         * null.
         */
        public SampleStruct() {
            this(createEmptyStructValue());
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(Service1Definitions.sampleStruct.getName());
        }

        /**
         * Both values are required up front. build() sets them on a fresh default instance, so the
         * result has no dynamic fields.
         */
        public static final class Builder {
            private long foo;
            private String bar;
            public Builder(long foo, String bar) {
                this.foo = foo;
                this.bar = bar;
            }
            public SampleStruct build() {
                SampleStruct result = new SampleStruct();
                result.setFoo(foo);
                result.setBar(bar);
                return result;
            }
        }
    }

}
