/*
 * Defines a serializable Properties record of aggregator figures: a string uptime plus four long
 * counters for requests, providers, interfaces and methods. Setters change only the Java fields.
 * Whenever _getDataValue or _validate runs, _updateDataValue copies all five into the backing
 * StructValue under the same names. The struct type comes from AggregatorDefinitions.properties,
 * and equality, hashing, string form and conversion are delegated to BindingsUtil.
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
 * Holds the {@link Properties} structure with aggregator statistics.
 */
public interface AggregatorTypes {

    public final static class Properties implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;
        private String uptime;
        /**
         * Primitive counters start at 0, so an instance whose setters were never called still
         * writes 0 for each on sync rather than an absent value.
         */
        private long requests;
        private long providers;
        private long interfaces;
        private long methods;

        /**
         * Backing data value. It is never null after construction and is brought up to date only
         * by _updateDataValue.
         */
        protected final StructValue __origStructValue;

        public Properties() {
            // Uses an empty StructValue named after AggregatorDefinitions.properties.
            this(createEmptyStructValue());
        }

        protected Properties(final StructValue __origStructValue) {
            // Null is rejected with an exception here, so later methods need no null check.
            Validate.notNull(__origStructValue);
            this.__origStructValue = __origStructValue;
        }

        public String getUptime() {
            return uptime;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }
        
        public long getRequests() {
            return requests;
        }
        public void setRequests(long requests) {
            this.requests = requests;
        }

        public long getProviders() {
            return providers;
        }
        public void setProviders(long providers) {
            this.providers = providers;
        }

        public long getInterfaces() {
            return interfaces;
        }
        public void setInterfaces(long interfaces) {
            this.interfaces = interfaces;
        }

        public long getMethods() {
            return methods;
        }
        public void setMethods(long methods) {
            this.methods = methods;
        }

        @Override
        public StructType _getType() {
            return AggregatorDefinitions.properties;
        }

        @Override
        public StructValue _getDataValue() {
            // Syncs before returning the shared backing object, so each call overwrites all five
            // fields with the current Java values.
            _updateDataValue();
            return __origStructValue;
        }

        protected void _updateDataValue() {
            __origStructValue.setField("uptime",
                    BindingsUtil.toDataValue(uptime, _getType(), "uptime"));
            // The long counters are boxed when passed to toDataValue; uptime stays a String and
            // can be null if never set.
            __origStructValue.setField("requests",
                    BindingsUtil.toDataValue(requests, _getType(), "requests"));
            __origStructValue.setField("providers",
                    BindingsUtil.toDataValue(providers, _getType(), "providers"));
            __origStructValue.setField("interfaces",
                    BindingsUtil.toDataValue(interfaces, _getType(), "interfaces"));
            __origStructValue.setField("methods",
                    BindingsUtil.toDataValue(methods, _getType(), "methods"));
        }

        @Override
        public void _validate() {
            // Validates the freshly synced value, so a setter change is checked even if
            // _getDataValue was never called before.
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
            // The backing value is passed as it stands; _updateDataValue is not called first.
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
            return AggregatorDefinitions.properties;
        }

        @Override
        public String _getCanonicalName() {
            return this.__origStructValue.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static Properties _newInstance(final StructValue structValue) {
            // structValue is wrapped as is and its fields are not read back, so getters return 0
            // or null until setters run. The next sync then overwrites the five fields.
            return new Properties(structValue);
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(AggregatorDefinitions.properties.getName());
        }

    }

}
