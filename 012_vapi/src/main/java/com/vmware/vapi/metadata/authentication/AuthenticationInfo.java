package com.vmware.vapi.metadata.authentication;

import com.vmware.vapi.bindings.ApiEnumeration;
import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.Map;

import org.apache.commons.lang.Validate;

/**
 * Describes the authentication information used by an element.
 */
public final class AuthenticationInfo implements Serializable, StaticStructure {

    /**
     * Type of the authentication scheme.
     */
    public static final class SchemeType extends ApiEnumeration<SchemeType> {
        private static final long serialVersionUID = 1L;

        /**
         * Mirrors the constants for use in switch statements. _UNKNOWN covers every name that has
         * no constant.
         */
        public enum Values {
            SESSIONLESS,
            SESSION_AWARE,
            _UNKNOWN
        }

        public static final SchemeType SESSIONLESS = new SchemeType("SESSIONLESS");
        public static final SchemeType SESSION_AWARE = new SchemeType("SESSION_AWARE");

        private static final SchemeType[] $VALUES = {
            SESSIONLESS, SESSION_AWARE
        };
        private static final Map<String, SchemeType> $NAME_TO_VALUE_MAP
            = ApiEnumeration.buildNameMap($VALUES);

        private SchemeType() {
            super(Values._UNKNOWN.name());
        }

        private SchemeType(final String name) {
            super(name);
        }

        public static SchemeType[] values() {
            return $VALUES.clone();
        }

        /**
         * A known name returns the shared constant; any other name gets a new unknown instance.
         */
        public static SchemeType valueOf(final String name) {
            if (name == null) {
                throw new NullPointerException();
            }
            final SchemeType predefined = $NAME_TO_VALUE_MAP.get(name);
            if (predefined != null) {
                return predefined;
            }
            // return new unknown instance
            return new SchemeType(name);
        }

        /**
         * Check whether this enum instance was created on an enum extension
         * in a bindings version not recognized by this runtime.
         *
         * @return
         * {@code true} if this enum was created as an unknown instance,
         * {@code false} otherwise.
         */
        public boolean isUnknown() {
            return getEnumValue() == Values._UNKNOWN;
        }

        /**
         * Return value to which this instance is mapped, or {@code _UNKNOWN}
         * if this instance was not created as a constant.
         *
         * @return Value to which this instance is mapped.
         */
        public Values getEnumValue() {
            try {
                return Values.valueOf(name());
            } catch (IllegalArgumentException exception) {
                return Values._UNKNOWN;
            }
        }

        /**
         * Resolve constant instances after deserialization.
         *
         * @return Object to be used as the result of deserialization
         */
        private Object readResolve() {
            return valueOf(name());
        }
    }

    private static final long serialVersionUID = 1L;

    /**
     * Type of the authentication scheme.
     */
    private AuthenticationInfo.SchemeType schemeType;
    /**
     * Name of the session manager responsible for creating the session.
     */
    private String sessionManager;
    /**
     * String identifier of the authentication scheme.
     */
    private String scheme;

    protected final StructValue __origStructValue;

    /**
     * In case of partial instantiation you would need to instantiate
     * the binding object and desired fields using the setters. For optional
     * fields you must use setters.
     */
    public AuthenticationInfo() {
        this(createEmptyStructValue());
    }

    /**
     * @param origStructValue  struct value backing this binding object.
     * @throws IllegalArgumentException if null "origStructValue" is provided.
     */
    protected AuthenticationInfo(final StructValue origStructValue) {
        Validate.notNull(origStructValue);
        __origStructValue = origStructValue;
    }

    /**
     * Get "{@code schemeType}". Type of the authentication scheme.
     *
     * @return "{@code schemeType}" instance of {@link AuthenticationInfo.SchemeType}.
     */
    public AuthenticationInfo.SchemeType getSchemeType() {
        return this.schemeType;
    }

    /**
     * Set "{@code schemeType}". Type of the authentication scheme.
     *
     * @param schemeType "{@code schemeType}" instance of {@link AuthenticationInfo.SchemeType}.
     */
    public void setSchemeType(final AuthenticationInfo.SchemeType schemeType) {
        this.schemeType = schemeType;
    }

    /**
     * Get "{@code sessionManager}". Name of the session manager responsible for creating the session.
     *
     * @return "{@code sessionManager}" instance of {@link String}.
     */
    public String getSessionManager() {
        return this.sessionManager;
    }

    /**
     * Set "{@code sessionManager}". Name of the session manager responsible for creating the session.
     *
     * @param sessionManager "{@code sessionManager}" instance of {@link String}.
     */
    public void setSessionManager(final String sessionManager) {
        this.sessionManager = sessionManager;
    }

    /**
     * Get "{@code scheme}". String identifier of the authentication scheme.
     *
     * @return "{@code scheme}" instance of {@link String}.
     */
    public String getScheme() {
        return this.scheme;
    }

    /**
     * Set "{@code scheme}". String identifier of the authentication scheme.
     *
     * @param scheme "{@code scheme}" instance of {@link String}.
     */
    public void setScheme(final String scheme) {
        this.scheme = scheme;
    }

    /**
     * Get StructType of this {@link AuthenticationInfo}.
     *
     * @return {@link StructType} of this type.
     */
    public StructType _getType() {
        return StructDefinitions.authenticationInfo;
    }

    /**
     * Get the underlying struct value for this {@link AuthenticationInfo}. The
     * {@link com.vmware.vapi.data.DataValue} is "lazy updated" with any changes made
     * to the corresponding binding.
     *
     * @return {@link StructValue} corresponding to this binding type.
     */
    public StructValue _getDataValue() {
        _updateDataValue();
        return __origStructValue;
    }

    /**
     * Update the DataValue based on the current binding field values.
     */
    protected void _updateDataValue() {
        __origStructValue.setField("scheme_type", BindingsUtil.toDataValue(this.schemeType,
                                                                _getType(),
                                                                "scheme_type"));
        __origStructValue.setField("session_manager", BindingsUtil.toDataValue(this.sessionManager,
                                                                _getType(),
                                                                "session_manager"));
        __origStructValue.setField("scheme", BindingsUtil.toDataValue(this.scheme,
                                                                _getType(),
                                                                "scheme"));
    }

    /**
     * Validate binding.
     */
    public void _validate() {
        _getType().validate(_getDataValue());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object obj) {
        return BindingsUtil.areEqual(this, obj);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        return BindingsUtil.computeHashCode(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return BindingsUtil.convertToString(this, __origStructValue);
    }

    public boolean _hasTypeNameOf(Class<? extends com.vmware.vapi.bindings.Structure> clazz) {
        return BindingsUtil.hasTypeNameOf(this.__origStructValue, clazz);
    }

    public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(Class<T> clazz) {
        return BindingsUtil.convertTo(this, clazz);
    }

    public static StructType _getClassType() {
        return StructDefinitions.authenticationInfo;
    }

    /**
     * {@inheritDoc}
     */
    public String _getCanonicalName() {
        return __origStructValue.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * @throws IllegalArgumentException if {@code structValue} is {@code null}
     */
    public static AuthenticationInfo _newInstance(StructValue structValue) {
        return new AuthenticationInfo(structValue);
    }

    /**
     * Returns a {@link StructValue} instance that has all the fields
     * initialized to the default values.
     */
    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.authenticationInfo.getName());
    }
}
