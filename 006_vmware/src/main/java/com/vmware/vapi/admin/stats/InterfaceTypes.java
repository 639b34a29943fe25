/*
 * Defines Properties, the Java form of one interface-statistics record: a name and a request
 * count. Each instance keeps these in plain fields and also owns a backing StructValue. The fields
 * are copied into that struct only when _getDataValue is called, and _validate goes through it
 * before checking the struct against InterfaceDefinitions.properties. Equality, hashing,
 * conversion and type-name checks are delegated to BindingsUtil.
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
 * Type definitions for the {@link Interface} interface.
 */
public interface InterfaceTypes {

    /**
     * Properties of the interface statistics.
     */
    public static final class Properties implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;
        private String name;
        private long requests;

        /**
         * Backing data value, fixed for the object's life; only _updateDataValue writes to it, and
         * the other members read it as it stands.
         */
        protected final StructValue __origStructValue;

        public Properties() {
            // Starts from an empty struct carrying the properties type name, so _getCanonicalName
            // returns that name.
            this(createEmptyStructValue());
        }

        protected Properties(final StructValue __origStructValue) {
            // A null struct fails with an IllegalArgumentException, so every instance has a
            // backing struct.
            Validate.notNull(__origStructValue);
            this.__origStructValue = __origStructValue;
        }

        /**
         * The interface.
         */
        public String getName() {
            return name;
        }

        /**
         * The interface.
         */
        public void setName(String name) {
            this.name = name;
        }

        /**
         * The number of requests.
         */
        public long getRequests() {
            return requests;
        }

        /**
         * The number of requests.
         */
        public void setRequests(long requests) {
            this.requests = requests;
        }

        public StructType _getType() {
            return InterfaceDefinitions.properties;
        }

        @Override
        public StructValue _getDataValue() {
            // Syncs the fields into the struct first, so callers see the current name and request
            // count rather than whatever the struct last held.
            _updateDataValue();
            return this.__origStructValue;
        }
        
        protected void _updateDataValue() {
            this.__origStructValue.setField("name", BindingsUtil.toDataValue(name, this._getType(), "name"));
            // The long count is boxed before conversion, and the "requests" entry of the
            // properties type decides the data form it takes.
            this.__origStructValue.setField("requests", BindingsUtil.toDataValue(Long.valueOf(requests), this._getType(), "requests"));
        }

        public void _validate() {
            // Validation runs on the freshly synced struct, so it checks the current field values.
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
            // Passes the backing struct as it stands; unlike _getDataValue, this does not sync the
            // fields first.
            return BindingsUtil.convertToString(this, this.__origStructValue);
        }

        public boolean _hasTypeNameOf(Class<? extends Structure> klass) {
            // The check reads the name stored in the backing struct, not the Java class of this
            // object.
            return BindingsUtil.hasTypeNameOf(this.__origStructValue, klass);
        }

        @Override
        public <T extends Structure> T _convertTo(Class<T> klass) {
            return BindingsUtil.convertTo(this, klass);
        }

        public static StructType _getClassType() {
            return InterfaceDefinitions.properties;
        }

        public String _getCanonicalName() {
            return this.__origStructValue.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static Properties _newInstance(final StructValue structValue) {
            // Wraps the given struct without reading its fields into name and requests, which
            // start as null and 0; the next _getDataValue writes those values over the struct's
            // name and requests fields.
            return new Properties(structValue);
        }

        private static StructValue createEmptyStructValue() {
            // The struct is named after the properties type, matching what _getCanonicalTypeName
            // returns.
            return new StructValue(InterfaceDefinitions.properties.getName());
        }

    }

}
