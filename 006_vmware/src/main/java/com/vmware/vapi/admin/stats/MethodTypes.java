/*
 * Defines a serializable Properties record of per-method figures: a name, a long request count and
 * a double latency, bound to a StructValue typed by MethodDefinitions.properties. Values set
 * through setters stay in the Java fields until _getDataValue or _validate calls _updateDataValue.
 * That method copies all three into the backing value. Equality, hashing, text form and type
 * conversion are handled by BindingsUtil.
 */
package com.vmware.vapi.admin.stats;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;

import org.apache.commons.lang.Validate;

/**
 * Holds the {@link Properties} structure with per-method statistics.
 */
public interface MethodTypes {

    public final static class Properties implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;
        private String name;
        private long requests;
        /**
         * Primitive double defaulting to 0.0, so an unset latency is written as 0.0 on sync rather
         * than left absent.
         */
        private double latency;

        /**
         * Backing value, which can lag behind the Java fields until the next sync.
         */
        protected final StructValue __origStructValue;

        public Properties() {
            // Creates an empty StructValue named after MethodDefinitions.properties.
            this(createEmptyStructValue());
        }

        protected Properties(final StructValue __origStructValue) {
            Validate.notNull(__origStructValue);
            this.__origStructValue = __origStructValue;
        }

        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }

        public long getRequests() {
            return requests;
        }
        public void setRequests(long requests) {
            this.requests = requests;
        }

        public double getLatency() {
            return latency;
        }
        public void setLatency(double latency) {
            this.latency = latency;
        }

        @Override
        public StructType _getType() {
            return MethodDefinitions.properties;
        }

        @Override
        public StructValue _getDataValue() {
            _updateDataValue();
            // Returns the same object on every call after refreshing its three fields.
            return __origStructValue;
        }

        protected void _updateDataValue() {
            __origStructValue.setField("name",
                    BindingsUtil.toDataValue(name, _getType(), "name"));
            __origStructValue.setField("requests",
                    BindingsUtil.toDataValue(requests, _getType(), "requests"));
            // latency is boxed as a Double here, and requests as a Long.
            __origStructValue.setField("latency",
                    BindingsUtil.toDataValue(latency, _getType(), "latency"));
        }

        @Override
        public void _validate() {
            // Validation runs on the refreshed value, so the current setter values are what get
            // checked.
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
            // The backing value is passed without a sync.
            return BindingsUtil.convertToString(this, __origStructValue);
        }

        @Override
        public boolean _hasTypeNameOf(final Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__origStructValue, clazz);
        }

        @Override
        public <T extends Structure> T _convertTo(final Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        public static StructType _getClassType() {
            return MethodDefinitions.properties;
        }

        @Override
        public String _getCanonicalName() {
            return this.__origStructValue.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static Properties _newInstance(final StructValue structValue) {
            // Wraps structValue without copying its fields into name, requests and latency. Those
            // read null, 0 and 0.0 until set, and the next sync overwrites them in structValue.
            return new Properties(structValue);
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(MethodDefinitions.properties.getName());
        }

    }

}
