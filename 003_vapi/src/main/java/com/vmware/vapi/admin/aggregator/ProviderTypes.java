package com.vmware.vapi.admin.aggregator;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.net.URI;

import org.apache.commons.lang.Validate;

/**
 * Interface used to provide access to various classes, several of these being
 * {@link StructType}s to the 'Provider' API interface.
 *
 */
public interface ProviderTypes {

    /**
     * The
     * <code>com.vmware.vapi.admin.aggregator.provider.properties</code>
     * {@link StructType} structure represents the information associated with
     * Protocol Provider.
     *
     */
    final public static class Properties implements Serializable, StaticStructure {
        /**
         * Part of the serialized form; changing it makes instances written with the old value fail
         * to deserialize.
         */
        private final static long serialVersionUID = 1L;
        /** Address from which Protocol Provider is listening for incoming requests */
        private URI url;
        private String msg;
        /** The original structure value backing this class. */
        protected final StructValue __origStructValue;

        /**
         * Creates an instance of Properties instance
         */
        public Properties() {
            // A default instance is backed by a fresh value named after
            // ProviderDefinitions.properties, so _getCanonicalName() equals
            // _getCanonicalTypeName() until another backing value is supplied.
            this(createEmptyStructValue());
        }

        /**
         * Creates an instance of Properties instance. The instance will
         * be backed by the structure value provided
         *
         * @param structValue Structure value which should be used as the
         * backing.
         */
        protected Properties(StructValue structValue) {
            // A null backing value is rejected here with an IllegalArgumentException; every other
            // method uses __origStructValue without a check.
            Validate.notNull(structValue);
            __origStructValue = structValue;
        }

        /**
         * Get the value of public property 'url'.
         */
        public URI getUrl() {
            return url;
        }

        /**
         * Set the value of public property 'url'.
         */
        public void setUrl(URI url) {
            // Setters only change the Java field; the backing value picks up the change at the
            // next _getDataValue() call.
            this.url = url;
        }

        /**
         * Get the value of public property 'msg'.
         */
        public String getMsg() {
            return msg;
        }

        /**
         * Set the value of public property 'msg'.
         */
        public void setMsg(String msg) {
            this.msg = msg;
        }

        /**
         * @{inheritDoc}
         */
        public StructType _getType() {
            return ProviderDefinitions.properties;
        }

        /**
         * @{inheritDoc}
         */
        public StructValue _getDataValue() {
            // Sync first so the returned value reflects the current properties. The backing object
            // itself is returned, so changes the caller makes to it act on this instance.
            _updateDataValue();
            return __origStructValue;
        }

        /**
         * Updates the original struct value to synchronize its fields with the
         * corresponding property values of this object.
         */
        protected void _updateDataValue() {
            // url is converted as a URI through the field definition of _getType(); both names
            // used here must match fields declared by that type.
            __origStructValue.setField("url",
                    BindingsUtil.<URI>toDataValue(
                            url, _getType(), "url"));
            __origStructValue.setField("msg",
                    BindingsUtil.<String>toDataValue(
                            msg, _getType(), "msg"));
        }

        /**
         * Validates the structure.
         */
        public void _validate() {
            // Goes through _getDataValue(), so validation sees the values set through the setters.
            _getType().validate(_getDataValue());
        }

        /**
         * Checks the instances for equality. Returns true, if the rhs
         * object is an instance of the same class and all the properties are
         * equal.
         */
        @Override
        public boolean equals(Object obj) {
            // equals and hashCode both delegate to BindingsUtil; change them together so equal
            // instances keep equal hash codes.
            return BindingsUtil.areEqual(this, obj);
        }

        /**
         * Returns a hash code value based on the data values of the instance.
         */
        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Returns string representation of the structure.
         *
         * @return String reresentation of the structure
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __origStructValue);
        }

        /**
         * Returns true if the original structure value has the given typename.
         *
         * @return true if the original structure has the given typename,
         * otherwise returns false.
         */
        public boolean _hasTypeNameOf(
                Class<? extends Structure> clazz) {
            // Checks the name of the backing value, which for an instance made by _newInstance
            // comes from the supplied value, not from this class.
            return BindingsUtil.hasTypeNameOf(__origStructValue, clazz);
        }

        /**
         * Converts the structure to an instance of the argument class.
         *
         * @param clazz Class to which this instance should be converted
         * @return An instance of the class which is passed as the argument
         */
        public <T extends Structure> T _convertTo(Class<T> clazz) {
            return BindingsUtil.convertTo(this, clazz);
        }

        /**
         * Returns the canonical type of the structure.
         */
        public static StructType _getClassType() {
            // Same type as _getType(), reachable without an instance.
            return ProviderDefinitions.properties;
        }

        /**
         * Returns the name of the structure. This value is same as the
         * name field in the original structure value obtained from the server.
         */
        public String _getCanonicalName() {
            return __origStructValue.getName();
        }


        /**
         * Function is reserved for Runtime use only.
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Creates a new instance of the Properties class and
         * initializes it with the value provided.
         *
         * @return an instance of the class
         */
        public static Properties _newInstance(StructValue v) {
            // The given value becomes the backing value as it is; a null one fails in the
            // constructor.
            return new Properties(v);
        }

        /**
         * Returns an instance of StructValue which can be used to create an
         * instance of {@link com.vmware.vapi.data.StructValue} object
         * with empty name field. This object can be used to create an instance
         * of the Properties class.
         *
         * @return Structure value with no name field
         */
        private static StructValue createEmptyStructValue() {
            // The value carries the canonical type name of ProviderDefinitions.properties, not an
            // empty name.
            return new StructValue(ProviderDefinitions.properties.getName());
        }
    }

}
