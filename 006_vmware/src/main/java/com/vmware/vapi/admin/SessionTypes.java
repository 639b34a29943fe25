package com.vmware.vapi.admin;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;

import org.apache.commons.lang.Validate;

/**
 * Holder for the data types of the session interface. SessionSyncProvider extends it, so the types
 * are reachable through the provider as well.
 */
public interface SessionTypes {
    /**
     * The {@code SessionTypes.UserSession} class defines information about user session.
     */
    public static final class UserSession
            implements Serializable, StaticStructure {

        /**
         * Fixed so that serialized instances stay readable after recompiling. Change it only when
         * the serialized form changes incompatibly.
         */
        private static final long serialVersionUID = 1L;

        // Structure fields
        private String token;
        /**
         * The Java fields are the working copy. __origStructValue catches up only when
         * _updateDataValue runs, so a setter alone does not change the struct.
         */
        private String userName;
        private String loginTime;

        /**
         * Instantiates an instance of this {@link UserSession}.
         */
        public UserSession() {
            // Starts from an empty struct named after the userSession type, so _getCanonicalName
            // matches _getCanonicalTypeName.
            this(createEmptyStructValue());
        }

        /**
         * An instance of {@link StructValue} containing the values of the
         * fields in this {@link UserSession}.
         * <p>
         * Note: The reference to this StructValue is maintained in this
         * {@link UserSession}.
         */
        protected final StructValue __origStructValue;
        /**
         * The fields of origStruct are not copied into token, userName or loginTime here, so those
         * stay null until their setters are called.
         */
        protected UserSession(StructValue origStruct) {
            // A null struct is rejected with IllegalArgumentException.
            Validate.notNull(origStruct);
            this.__origStructValue = origStruct;
        }

        /**
         * Returns the {@code String} instance containing the token for the login.
         *
         * @return {@code String} instance containing the token for the login.
         */
        public String getToken() {
            return token;
        }

        /**
         * Sets the {@code String} instance containing the token for the login.
         *
         * @param token {@code String} instance containing the token for the login.
         * @see #getToken()
         */
        public void setToken(String token) {
            this.token = token;
        }

        /**
         * Returns the {@code String} instance containing the user name for the login.
         *
         * @return {@code String} instance containing the user name for the login.
         */
        public String getUserName() {
            return userName;
        }

        /**
         * Sets the {@code String} instance containing the user name for the login.
         *
         * @param userName {@code String} instance containing the user name for the login.
         * @see #getUserName()
         */
        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Returns the {@code String} instance containing the login time
         *
         * @return {@code String} instance containing the login time
         */
        public String getLoginTime() {
            return loginTime;
        }

        /**
         * Set the {@code String} instance containing the login time
         *
         * @param loginTime {@code String} instance containing the login time
         * @see #getLoginTime()
         */
        public void setLoginTime(String loginTime) {
            this.loginTime = loginTime;
        }

        /**
         * Returns the {@link StructType Structure type} of this
         * {@link UserSession}.
         *
         * @return The {@link StructType Structure type} of this
         *         {@link UserSession}.
         */
        public StructType _getType() {
            return SessionDefinitions.userSession;
        }

        @Override
        public StructValue _getDataValue() {
            // Setter values are pushed into the struct before it is returned. The returned object
            // is the one this instance keeps, not a copy, so later changes to it are seen through
            // this instance.
            _updateDataValue();
            return __origStructValue;
        }

        @SuppressWarnings("unchecked")
        protected void _updateDataValue() {
            // The wire names "token", "user_name" and "login_time" must match the fields of
            // SessionDefinitions.userSession. The Java userName maps to "user_name".
            __origStructValue.setField(
                    "token",
                    BindingsUtil.toDataValue(token, _getType(), "token"));
            __origStructValue.setField(
                    "user_name",
                    BindingsUtil.toDataValue(userName, _getType(), "user_name"));
            __origStructValue.setField(
                    "login_time",
                    BindingsUtil.toDataValue(loginTime, _getType(), "login_time"));
        }

        /**
         * Validates {@link UserSession} data according to {@link UserSession}
         * {@link StructType structure type}
         */
        public void _validate() {
            // Validation runs on the synced struct, so it checks the current setter values and
            // also writes them into __origStructValue.
            _getType().validate(_getDataValue());
        }

        /**
         * @param in {@link Object} to compare this instance with.
         * @return <code>true</code> if the specified object is equal to this
         *         object; <code>false</code> otherwise.
         * @see #hashCode()
         */
        public boolean equals(Object in) {
            // Equality and hash code both go through BindingsUtil, which keeps them consistent
            // with each other.
            return BindingsUtil.areEqual(this, in);
        }

        /**
         * @return a hash code value for this object.
         * @see #equals(Object)
         */
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * @return a string representation of {@link UserSession}.
         */
        public String toString() {
            return BindingsUtil.convertToString(this, __origStructValue);
        }

        public boolean _hasTypeNameOf(Class<? extends Structure> cls) {
            return BindingsUtil.hasTypeNameOf(__origStructValue, cls);
        }

        public <T extends Structure> T _convertTo(Class<T> cls) {
            return BindingsUtil.convertTo(this, cls);
        }

        /**
         * Returns {@link UserSession} {@link StructType type instance}.
         *
         * @return The {@link UserSession} {@link StructType type instance}.
         */
        public static StructType _getClassType() {
            return SessionDefinitions.userSession;
        }

        public String _getCanonicalName() {
            // This name comes from the wrapped struct, whereas _getCanonicalTypeName comes from
            // the type definition. The two can differ for a struct passed to _newInstance.
            return __origStructValue.getName();
        }

        /**
         * Returns {@link UserSession} {@link StructType type instance}
         * canonical name.
         *
         * @return {@link UserSession} {@link StructType type instance}
         *         canonical name.
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * Creates an instance of {@link UserSession} given an original
         * {@link StructValue}.
         *
         * @param structValue
         *     {@link StructValue} based on which the instance is created, the
         *     type of the {@link StructValue} should be {@link StructType
         *     structure type} of {@link UserSession}.
         * @return a new instance of {@link UserSession} based on the structure
         *         value.
         */
        public static UserSession _newInstance(StructValue structValue) {
            // The given struct becomes the backing struct directly. The Java fields start null, as
            // in the protected constructor.
            return new UserSession(structValue);
        }


        private static StructValue createEmptyStructValue() {
            return new StructValue(SessionDefinitions.userSession.getName());
        }
    }
}
