package com.vmware.vapi.admin.stats;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;

import org.apache.commons.lang.Validate;

/**
 * Interface <code>Aggregator</code> defines the summarized service call
 * statistics of all providers for this run-time.
 */
public interface AggregatorTypes { 

    /**
     * A class that represents the result of {@link Aggregator#get()}.
     * 
     */
    public static final class Properties
            implements Serializable, StaticStructure {
        /**
         * Kept at 1. Serialized instances are accepted across builds only while this value
         * matches.
         */
        private static final long serialVersionUID = 1L;
        /**
         * The duration since this run-time started.
         */
        private String uptime;

        /**
         * The total number of service requests since this run-time started.
         */
        private long requests;

        /**
         * The total number of loaded providers at this time for this
         * run-time.
         */
        private long providers;

        /**
         * The total number service interfaces in this run-time.
         */
        private long interfaces;

        /**
         * The total number of service methods in this run-time.
         */
        private long methods;

        /**
         * The source representation of this complex type structure.
         */
        protected final StructValue __origStructValue;

        /**
         * Starts from an empty StructValue named after the properties type. Fields are written
         * into it only when _getDataValue or _validate runs.
         */
        public Properties() {
            this(createEmptyStructValue());
        }

        /**
         * Rejects null and keeps the given StructValue itself rather than a copy. The Java fields
         * are not read from it here, so they stay null or 0 until set.
         */
        protected Properties(StructValue origStructValue) {
            Validate.notNull(origStructValue);

            this.__origStructValue = origStructValue;
        }

        /**
         * Returns the uptime for this run-time.
         *
         * @return Unwrapped property value
         */
        public String getUptime() {
            // Returns null until setUptime is called; no format is checked.
            return this.uptime;
        }

        /**
         * Sets the uptime for this run-time.
         *
         * @param newValue Unwrapped property value
         */
        public void setUptime(String newValue) {
            this.uptime = newValue;
        }

        /**
         * Returns the number of service requests since this run-time
         * started.
         *
         * @return Unwrapped property value
         */
        public long getRequests() {
            return this.requests;
        }

        /**
         * Sets the number of service requests since this run-time
         * started.
         *
         * @param newValue Unwrapped property value
         */
        public void setRequests(long newValue) {
            // There is no range check, so any long, including a negative one, is stored.
            this.requests = newValue;
        }

        /**
         * Returns the number of loaded providers to this run-time.
         *
         * @return Unwrapped property value
         */
        public long getProviders() {
            return this.providers;
        }

        /**
         * Sets the number of loaded providers to this run-time.
         *
         * @param newValue Unwrapped property value
         */
        public void setProviders(long newValue) {
            this.providers = newValue;
        }

        /**
         * Returns the number of interfaces in this run-time.
         *
         * @return Unwrapped property value
         */
        public long getInterfaces() {
            return this.interfaces;
        }

        /**
         * Sets the number of interfaces in this run-time.
         *
         * @param newValue Unwrapped property value
         */
        public void setInterfaces(long newValue) {
            this.interfaces = newValue;
        }

        /**
         * Returns the number of methods in this run-time.
         *
         * @return Unwrapped property value
         */
        public long getMethods() {
            return this.methods;
        }

        /**
         * Sets the number of methods in this run-time.
         *
         * @param newValue Unwrapped property value
         */
        public void setMethods(long newValue) {
            this.methods = newValue;
        }

        /**
         * See {@link Structure#getType}.
         *
         * @return The type for this property
         */
        public StructType _getType() {
            return AggregatorDefinitions.properties;
        }

        /**
         * See {@link Structure#_getDataValue}.
         *
         * @return The data value for this property.
         */
        public StructValue _getDataValue() {
            // Refreshes the backing struct from the current fields before returning it. Every call
            // returns the same StructValue instance, overwritten in place.
            this._updateDataValue();
            return this.__origStructValue;
        }

        /**
         * Update the data value for this object with its current native
         * representation.
         */
        protected void _updateDataValue() {
            // Field names must match those registered in AggregatorDefinitions.properties.
            this.__origStructValue.setField("uptime", BindingsUtil.toDataValue(this.uptime,
                    this._getType(), "uptime"));
            this.__origStructValue.setField("requests", BindingsUtil.toDataValue(this.requests,
                    this._getType(), "requests"));
            this.__origStructValue.setField("providers", BindingsUtil.toDataValue(this.providers,
                    this._getType(), "providers"));
            this.__origStructValue.setField("interfaces", BindingsUtil.toDataValue(this.interfaces,
                    this._getType(), "interfaces"));
            this.__origStructValue.setField("methods", BindingsUtil.toDataValue(this.methods,
                    this._getType(), "methods"));
        }

        /**
         * See {@link Structure#_validate}.
         */
        public void _validate() {
            // Validates after refreshing through _getDataValue, so the current Java field values
            // are the ones checked.
            this._getType().validate(this._getDataValue());
        }

        /**
         * Compares this object to the specified object. The result is true if and
         * only if the argument is not null and is a Properties object that contains
         * the same binding value as this object.
         *
         * @param obj  The object to compare with.
         * @return true if the objects are the same; false otherwise.
         */
        @Override
        public boolean equals(Object obj) {
            // equals and hashCode both go through BindingsUtil, which keeps them consistent with
            // each other.
            return BindingsUtil.areEqual(this, obj);
        }

        /**
         * Returns a hash code for this Properties object.
         *
         * @return A hash code for this Properties object.
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Returns a string representation of this Properties object.
         *
         * @return A string representation of this Properties object.
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, this.__origStructValue);
        }

        /**
         * Returns whether or not the name of the type of this StructValue matches
         * the given class name.
         *
         * @param clazz Class which the name returned by
         *              Properties.getClass().getName() should end
         *              with.
         *
         * @return true, if name of the type of this StructValue matches the given
         * pattern.
         */
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            // Checks the backing struct's name. For instances built with _newInstance, that is the
            // name the struct came with, not necessarily this class's type name.
            return BindingsUtil.hasTypeNameOf(this.__origStructValue, clazz);
        }

        /**
         * Convert a {@link StaticStructure} into a different data class type.
         *
         * @param clazz Class to be evaluated.
         * @return the converted data class
         */
        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        /**
         * Returns the type definition that corresponds to Properties.
         *
         * @return the type definition that corresponds to Properties.
         */
        public static StructType _getClassType() {
            return AggregatorDefinitions.properties;
        }

        /**
         * See {@link Structure#_getCanonicalName}.
         *
         * @return The structure name for this property
         */
        public String _getCanonicalName() {
            // Read from the backing struct. For a default-constructed instance it equals
            // _getCanonicalTypeName(), "com.vmware.vapi.admin.stats.aggregator.properties".
            return this.__origStructValue.getName();
        }

        /**
         * Returns the canonical type name of the EVDATIX2 Structure associated with
         * this class.
         *
         * @return the canonical type name of the EVDATIX2 Structure associated with
         * this class.
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Returns new instance of {@link Properties} tied down
         * to a specific underlying {@link StructValue}.
         *
         * @param structValue Underlying {@link StructValue}
         * @return Instance of {@link Properties}.
         */
        public static Properties _newInstance(StructValue structValue) {
            // Wraps structValue without copying it; null is rejected by the constructor.
            return new Properties(structValue);
        }

        private static StructValue createEmptyStructValue() {
            // Named after the type, so default instances report the type's canonical name.
            return new StructValue(AggregatorDefinitions.properties.getName());
        }
    }
}
