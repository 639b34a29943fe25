package com.vmware.vapi.sample.first;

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

public interface CountTypes  {





    /**
     * Static structure with typed fields. Fields outside the static type are kept in
     * __dynamicStructureFields, and _getDataValue merges both sets.
     */
    final public static class Properties implements Serializable, StaticStructure {

        /**
         * Serial version UID
         */
        private static final long serialVersionUID = 1L;
        /**
         * @see #getCounter()
         * @see #setCounter(long)
         */
        private long counter;
        /**
         * @see #getInc()
         * @see #setInc(long)
         */
        private long inc;
        /**
         * @see #getDec()
         * @see #setDec(long)
         */
        private long dec;
        /**
         * @see #getReset()
         * @see #setReset(long)
         */
        private long reset;
        /**
         * @see #getLowerLimit()
         * @see #setLowerLimit(Long)
         */
        private Long lowerLimit;
        /**
         * @see #getUpperLimit()
         * @see #setUpperLimit(Long)
         */
        private Long upperLimit;
        /**
         * Never null (checked in the constructor). Its name is what _getCanonicalName reports.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Default constructor for Properties
         */
        public Properties() {
            this(createEmptyStructValue());
        }

        /**
         * Constructor for Properties
         * @param __dynamicStructureFields StructValue representation
         */
        protected Properties(StructValue __dynamicStructureFields) {
            Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        /**
         * Get the value of the "counter" field
         * @return long representation
         */
        public long getCounter() {
            return this.counter;
        }

        /**
         * Set the value of the "counter" field
         * @param counter long representation
         */
        public void setCounter(long counter) {
            this.counter = counter;
        }

        /**
         * Get the value of the "inc" field
         * @return long representation
         */
        public long getInc() {
            return this.inc;
        }

        /**
         * Set the value of the "inc" field
         * @param inc long representation
         */
        public void setInc(long inc) {
            this.inc = inc;
        }

        /**
         * Get the value of the "dec" field
         * @return long representation
         */
        public long getDec() {
            return this.dec;
        }

        /**
         * Set the value of the "dec" field
         * @param dec long representation
         */
        public void setDec(long dec) {
            this.dec = dec;
        }

        /**
         * Get the value of the "reset" field
         * @return long representation
         */
        public long getReset() {
            return this.reset;
        }

        /**
         * Set the value of the "reset" field
         * @param reset long representation
         */
        public void setReset(long reset) {
            this.reset = reset;
        }

        /**
         * Get the value of the "lower_limit" field
         * @return Long representation
         */
        public Long getLowerLimit() {
            return this.lowerLimit;
        }

        /**
         * Set the value of the "lower_limit" field
         * @param lowerLimit Long representation
         */
        public void setLowerLimit(Long lowerLimit) {
            this.lowerLimit = lowerLimit;
        }

        /**
         * Get the value of the "upper_limit" field
         * @return Long representation
         */
        public Long getUpperLimit() {
            return this.upperLimit;
        }

        /**
         * Set the value of the "upper_limit" field
         * @param upperLimit Long representation
         */
        public void setUpperLimit(Long upperLimit) {
            this.upperLimit = upperLimit;
        }

        @Override
        public StructType _getType() {
            return CountDefinitions.properties;
        }

        @Override
        public StructValue _getDataValue() {
            // This works on a copy, so the static fields written below never land in
            // __dynamicStructureFields.
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);
            return dataValue;
        }

        /**
         * Static fields are written last and overwrite any entry of the same name. lower_limit and
         * upper_limit may be null here.
         */
        protected void _updateDataValue(StructValue structValue) {
            structValue.setField("counter", BindingsUtil.toDataValue(counter, _getType().getField("counter")));
            structValue.setField("inc", BindingsUtil.toDataValue(inc, _getType().getField("inc")));
            structValue.setField("dec", BindingsUtil.toDataValue(dec, _getType().getField("dec")));
            structValue.setField("reset", BindingsUtil.toDataValue(reset, _getType().getField("reset")));
            structValue.setField("lower_limit", BindingsUtil.toDataValue(lowerLimit, _getType().getField("lower_limit")));
            structValue.setField("upper_limit", BindingsUtil.toDataValue(upperLimit, _getType().getField("upper_limit")));
        }

        @Override
        public void _validate() {
            // This validates the merged value, so dynamic fields are checked together with the
            // static ones.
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

        /**
         * Static field names are refused. A dynamic entry with such a name would be overwritten by
         * _updateDataValue anyway.
         */
        public void _setDynamicField(String fieldName, DataValue fieldValue) {
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, fieldValue);
        }

        /**
         * An absent name throws instead of returning null.
         */
        public DataValue _getDynamicField(String fieldName) {
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        public static StructType _getClassType() {
            return CountDefinitions.properties;
        }

        /**
         * With the default constructor this is the properties type name. With _newInstance it is
         * whatever name the given value carries.
         */
        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * The given value becomes the dynamic field store as is. The static fields keep their
         * defaults: counter, inc, dec and reset are 0, and the limits are null.
         */
        public static Properties _newInstance(StructValue structValue) {
            return new Properties(structValue);
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(CountDefinitions.properties.getName());
        }

        public final static class Builder {
            /**
             * @param counter REQUIRED The (short-hand) constructor parameter corresponding to {@link Properties#getCounter()}
             * field.
            */
            private long counter;
            /**
             * @param inc REQUIRED The (short-hand) constructor parameter corresponding to {@link Properties#getInc()}
             * field.
            */
            private long inc;
            /**
             * @param dec REQUIRED The (short-hand) constructor parameter corresponding to {@link Properties#getDec()}
             * field.
            */
            private long dec;
            /**
             * @param reset REQUIRED The (short-hand) constructor parameter corresponding to {@link Properties#getReset()}
             * field.
            */
            private long reset;
            /**
             * @see #setLowerLimit(Long)
             */
            private Long lowerLimit;
            /**
             * @see #setUpperLimit(Long)
             */
            private Long upperLimit;

            /**
             * counter, inc, dec and reset are required. The limits are optional and stay null
             * unless set.
             */
            public Builder(long counter, long inc, long dec, long reset) {
                this.counter = counter;
                this.inc = inc;
                this.dec = dec;
                this.reset = reset;
            }

            public Builder setLowerLimit(Long lowerLimit) {
                this.lowerLimit = lowerLimit;
                return this;
            }

            public Builder setUpperLimit(Long upperLimit) {
                this.upperLimit = upperLimit;
                return this;
            }

            /**
             * Every call returns a new, independent instance. Two calls give equal but separate
             * objects.
             */
            public Properties build() {
                Properties result = new Properties();
                result.setCounter(this.counter);
                result.setInc(this.inc);
                result.setDec(this.dec);
                result.setReset(this.reset);
                result.setLowerLimit(this.lowerLimit);
                result.setUpperLimit(this.upperLimit);
                return result;
            }

        }

    }

}
