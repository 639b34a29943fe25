/*
 * Defines a serializable Properties record of four strings that is bound to a StructValue typed by
 * ProviderDefinitions.properties. Setters change only the Java fields. The backing StructValue
 * receives those fields only when _getDataValue runs, and _validate also calls it, so callers
 * should read the data value through that method. Equality, hashing, string form and conversion
 * are delegated to BindingsUtil.
 */
package com.vmware.vapi.admin.batch;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;

import org.apache.commons.lang.Validate;

/**
 * Holds the {@link Properties} structure used by {@link ProviderSyncProvider}.
 */
public interface ProviderTypes {

    public final static class Properties implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;
        private String name;
        private String addr;
        private String msgProtocol;
        private String rpcProtocol;

        /**
         * Backing data value. It is final and non-null, but its fields lag behind the Java fields
         * until _updateDataValue copies them in.
         */
        protected final StructValue __origStructValue;

        public Properties() {
            // Starts from an empty StructValue named after ProviderDefinitions.properties, so
            // _getCanonicalName then returns that type name.
            this(createEmptyStructValue());
        }

        protected Properties(final StructValue __origStructValue) {
            // Validate.notNull throws here on null, so every later method can use
            // __origStructValue without a check.
            Validate.notNull(__origStructValue);
            this.__origStructValue = __origStructValue;
        }

        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }
        public String getAddr() {
            return addr;
        }
        public void setAddr(String addr) {
            this.addr = addr;
        }
        public String getMsgProtocol() {
            return msgProtocol;
        }
        public void setMsgProtocol(String msgProtocol) {
            this.msgProtocol = msgProtocol;
        }
        public String getRpcProtocol() {
            return rpcProtocol;
        }
        public void setRpcProtocol(String rpcProtocol) {
            this.rpcProtocol = rpcProtocol;
        }

        @Override
        public StructType _getType() {
            return ProviderDefinitions.properties;
        }

        @Override
        public StructValue _getDataValue() {
            // Syncs first so the value reflects the latest setter calls; the same backing object
            // is returned each time.
            _updateDataValue();
            return __origStructValue;
        }

        protected void _updateDataValue() {
            // Each Java field is written under its wire name, and the two protocol fields use
            // msg_protocol and rpc_protocol. The same names are passed to toDataValue together
            // with the struct type.
            __origStructValue.setField("name",
                    BindingsUtil.toDataValue(name, _getType(), "name"));
            __origStructValue.setField("addr",
                    BindingsUtil.toDataValue(addr, _getType(), "addr"));
            __origStructValue.setField("msg_protocol",
                    BindingsUtil.toDataValue(msgProtocol, _getType(), "msg_protocol"));
            __origStructValue.setField("rpc_protocol",
                    BindingsUtil.toDataValue(rpcProtocol, _getType(), "rpc_protocol"));
        }

        @Override
        public void _validate() {
            // Goes through _getDataValue so validation sees the current Java fields rather than
            // whatever was last synced.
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
            // Passes the backing value as it stands, without calling _updateDataValue first.
            return BindingsUtil.convertToString(this, __origStructValue);
        }

        @Override
        public boolean _hasTypeNameOf(final Class<? extends Structure> clazz) {
            // Decided from the backing value's type name, not from this Java class.
            return BindingsUtil.hasTypeNameOf(__origStructValue, clazz);
        }

        @Override
        public <T extends Structure> T _convertTo(final Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        public static StructType _getClassType() {
            return ProviderDefinitions.properties;
        }

        @Override
        public String _getCanonicalName() {
            // Comes from the backing value. For an instance built by _newInstance it is that
            // value's name, which need not be _getCanonicalTypeName.
            return this.__origStructValue.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static Properties _newInstance(final StructValue structValue) {
            // Wraps structValue without reading its fields into the Java fields, so the getters
            // return null until set. The next _getDataValue writes the current Java fields into
            // its four named fields.
            return new Properties(structValue);
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(ProviderDefinitions.properties.getName());
        }

    }

}
