package com.vmware.vapi.admin;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;

import org.apache.commons.lang.Validate;

/**
 * Interface used to provide access to various classes, several of these being
 * {@link StructType}s to the 'Session' API interface.
 *
 */
public interface SessionTypes {

    /**
     * Provides information about user session
     *
     */
    final public static class UserSession implements Serializable, StaticStructure {
        /**
         * Part of the serialized form; changing it makes instances written with the old value fail
         * to deserialize.
         */
        private final static long serialVersionUID = 1L;
        /** Session token */
        private String token;
        /** Name of the user */
        private String userName;
        /** Time of creation of the session */
        private String loginTime;
        /** The original structure value backing this class. */
        protected final StructValue __origStructValue;

        /**
         * Creates an instance of UserSession instance
         */
        public UserSession() {
            // A default instance is backed by a fresh value named after the canonical type, so
            // _getCanonicalName() equals _getCanonicalTypeName() until another backing value is
            // supplied.
            this(createEmptyStructValue());
        }

        /**
         * Creates an instance of UserSession instance. The instance will
         * be backed by the structure value provided
         *
         * @param structValue Structure value which should be used as the
         * backing.
         */
        protected UserSession(StructValue structValue) {
            // A null backing value is rejected here with an IllegalArgumentException; every other
            // method uses __origStructValue without a check.
            Validate.notNull(structValue);
            __origStructValue = structValue;
        }

        /**
         * Get the value of public property 'token'.
         */
        public String getToken() {
            return token;
        }

        /**
         * Set the value of public property 'token'.
         */
        public void setToken(String token) {
            // Setters only change the Java field; the backing value picks up the change at the
            // next _getDataValue() call.
            this.token = token;
        }

        /**
         * Get the value of public property 'userName'.
         */
        public String getUserName() {
            return userName;
        }

        /**
         * Set the value of public property 'userName'.
         */
        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Get the value of public property 'loginTime'.
         */
        public String getLoginTime() {
            return loginTime;
        }

        /**
         * Set the value of public property 'loginTime'.
         */
        public void setLoginTime(String loginTime) {
            this.loginTime = loginTime;
        }

        /**
         * @{inheritDoc}
         */
        public StructType _getType() {
            return SessionDefinitions.userSession;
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
            // These are the canonical field names of the struct type ("user_name", "login_time"),
            // not the Java property names; each must match a field declared by _getType().
            __origStructValue.setField("token",
                    BindingsUtil.<String>toDataValue(
                            token, _getType(), "token"));
            __origStructValue.setField("user_name",
                    BindingsUtil.<String>toDataValue(
                            userName, _getType(), "user_name"));
            __origStructValue.setField("login_time",
                    BindingsUtil.<String>toDataValue(
                            loginTime, _getType(), "login_time"));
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
            return SessionDefinitions.userSession;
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
         * Creates a new instance of the UserSession class and
         * initializes it with the value provided.
         *
         * @return an instance of the class
         */
        public static UserSession _newInstance(StructValue v) {
            // The given value becomes the backing value as it is; a null one fails in the
            // constructor.
            return new UserSession(v);
        }

        /**
         * Returns an instance of StructValue which can be used to create an
         * instance of {@link com.vmware.vapi.data.StructValue} object
         * with empty name field. This object can be used to create an instance
         * of the UserSession class.
         *
         * @return Structure value with no name field
         */
        private static StructValue createEmptyStructValue() {
            // The value carries the canonical type name of SessionDefinitions.userSession, not an
            // empty name.
            return new StructValue(SessionDefinitions.userSession.getName());
        }
    }

}
