/*
 * Defines Properties, the structure that get returns: a mutable url and msg pair backed by a
 * StructValue. The setters change only the Java fields. _getDataValue copies both fields into the
 * backing value before returning it, and _validate relies on that refreshed value. Equality,
 * hashing and conversion are delegated to BindingsUtil.
 */
package com.vmware.vapi.admin.aggregator;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.net.URI;

import org.apache.commons.lang.Validate;

public interface ProviderTypes {

    // structure Properties
    public final static class Properties
            implements
                Serializable,
                StaticStructure {

        private static final long serialVersionUID = 1L;

        private URI url;

        private String msg;

        /**
         * Backing data value. The public constructor creates an empty one named after the
         * properties type, while _newInstance wraps the caller's value without copying it, so
         * writes made by _getDataValue land in that shared object.
         */
        protected final StructValue __origStructValue;

        public Properties() {
            this(createEmptyStructValue());
        }

        protected Properties(StructValue origStructValue) {
            Validate.notNull(origStructValue);
            __origStructValue = origStructValue;
        }

        public URI getUrl() {
            return url;
        }

        public void setUrl(URI url) {
            this.url = url;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public StructType _getType() {
            return ProviderDefinitions.properties;
        }

        @Override
        public StructValue _getDataValue() {
            // Writing the fields first keeps the returned value in step with setUrl and setMsg;
            // without this step, callers would see the fields as they stood before the setters
            // ran.
            _updateDataValue();
            return __origStructValue;
        }

        protected void _updateDataValue() {
            __origStructValue.setField("url", BindingsUtil.toDataValue(url, _getType(), "url"));
            __origStructValue.setField("msg", BindingsUtil.toDataValue(msg, _getType(), "msg"));
        }

        public void _validate() {
            // Validation runs on the refreshed data value, so it checks the current url and msg.
            _getType().validate(_getDataValue());
        }

        @Override
        public boolean equals(Object o) {
            return BindingsUtil.areEqual(this, o);
        }

        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __origStructValue);
        }

        public boolean _hasTypeNameOf(
                Class<? extends Structure> pojoClass) {
            return BindingsUtil.hasTypeNameOf(__origStructValue, pojoClass);
        }

        @Override
        public <T extends Structure> T _convertTo(
                Class<T> pojoClass) {
            return BindingsUtil.convertTo(this, pojoClass);
        }

        public static StructType _getClassType() {
            return ProviderDefinitions.properties;
        }

        public String _getCanonicalName() {
            return __origStructValue.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static Properties _newInstance(StructValue structValue) {
            return new Properties(structValue);
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(ProviderDefinitions.properties.getName());
        }
    }

}
