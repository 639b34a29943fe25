/*
 * Defines Info, the Java binding for a counter's value. It pairs a typed count field with a
 * StructValue that holds any dynamic fields beyond the declared ones. CounterDefinitions.info
 * drives conversion: _getDataValue copies the dynamic fields and writes count on top. Validation,
 * equality, hashing and string conversion all go through BindingsUtil. Builder creates an instance
 * with a given count.
 */
package com.vmware.vapi.stats;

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
 * This class defines the structure types for Counter interface
 */
public interface CounterTypes {



    /**
     * count is the only static field; any other named field lives in __dynamicStructureFields.
     */
    public final static class Info implements Serializable, StaticStructure {

        public Info() {
            // A new instance starts with an empty struct named after the info type, so count is 0
            // and there are no dynamic fields.
            this(createEmptyStructValue());
        }

        /*
        * To be used for serialization
        */
        private static final long serialVersionUID = 1L;

        /**
         * Kept apart from __dynamicStructureFields and merged into a copy only when _getDataValue
         * runs.
         */
        private long count;

        protected final StructValue __dynamicStructureFields;

        // Constructor for internal use only - not meant for public consumption
        protected Info(StructValue sv) {
            // The backing struct must be present because every dynamic-field accessor reads it.
            Validate.notNull(sv);
            this.__dynamicStructureFields = sv;
        }


        /**
         * Return the count.
         *
         */
        public long getCount() {
            return count;
        }

        /**
         * Set the count.
         */

        public void setCount(long val) {

            this.count = val;
        }
        public StructType _getType() {
            return CounterDefinitions.info;
        }

        public StructValue _getDataValue() {
            // Works on a copy so writing count leaves the stored struct untouched; for example,
            // count 5 with a dynamic field x yields a struct holding both x and count=5.
            StructValue sv = __dynamicStructureFields.copy();
            _updateDataValue(sv);
            return sv;
        }

        protected void _updateDataValue(StructValue rv) {
            rv.setField("count", BindingsUtil.toDataValue(this.count, _getType().getField("count")));
        }

        public void _validate() {
            // Validates the merged value, so the current count is checked together with the
            // dynamic fields.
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
        public String toString() {
            return BindingsUtil.convertToString(this, this.__dynamicStructureFields);
        }

        public boolean _hasTypeNameOf(Class<? extends Structure> otherClass) {
            return BindingsUtil.hasTypeNameOf(this.__dynamicStructureFields, otherClass);
        }

        public <T extends Structure> T _convertTo(Class<T> otherClass) {
            return BindingsUtil.convertTo(this, otherClass);
        }

        public void _setDynamicField(String name, DataValue val) {
	    // Rejects names declared in the info type, such as count, so a dynamic field can never
	    // shadow the static one.
	    if (this._getType().getFieldNames().contains(name)) {
		throw new BindingsException("The structure contains static field with name " + name);
	    }
            this.__dynamicStructureFields.setField(name, val);
        }

        public DataValue _getDynamicField(String name) {
	    // Reading an absent dynamic field throws rather than returning null.
	    if (!this.__dynamicStructureFields.getFieldNames().contains(name)) {
		throw new BindingsException("The structure doesn't contain dynamic field with name " + name);
	    }
            return this.__dynamicStructureFields.getField(name);
        }

        public Set<String> _getDynamicFieldNames() {
            return this.__dynamicStructureFields.getFieldNames();
        }

        public static StructType _getClassType() {
            return CounterDefinitions.info;
        }

        public String _getCanonicalName() {
            // Taken from the backing struct's name; for an instance made with the no-argument
            // constructor this is the info type name.
            return this.__dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static Info _newInstance(StructValue sv) {
            // Wraps the given struct without reading count from it, so the static count stays 0
            // until setCount is called.
            return new Info(sv);
        }

        public static final class Builder {

            private long count;



            /**
             * The count is required up front; the Builder offers no setter for it.
             */
            public Builder(long count) {
                this.count = count;
            }


            public Info build() {
                // build creates a fresh Info on each call, so one Builder can produce several
                // independent instances with the same count.
                Info value = new Info();
                value.setCount(this.count);
                return value;
            }

        }
        private static StructValue createEmptyStructValue() {
            return new StructValue(CounterDefinitions.info.getName());
        }

    }

}
