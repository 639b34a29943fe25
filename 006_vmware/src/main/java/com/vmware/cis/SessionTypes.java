package com.vmware.cis;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.Calendar;

import org.apache.commons.lang.Validate;

/**
 * Interface consisting of inner class definitions for the nested data model types for the
 * <code>com.vmware.cis.session</code> API interface.
 */
public interface SessionTypes {
    /**
     * Identifier of the service.
     */
    public static final String _VAPI_SERVICE_ID = "com.vmware.cis.session";

    /**
     * Represents data associated with a session.
     */
    public static final class Info implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;

        /**
         * Fully qualified name of the end user that created the session.
         */
        private String user;
        /**
         * Time when the session was created.
         */
        private Calendar createdTime;
        /**
         * Last time this session was used by passing the session key for invoking an operation.
         */
        private Calendar lastAccessedTime;

        protected final StructValue __origStructValue;

        /**
         * In case of partial instantiation you would need to instantiate
         * the binding object and desired fields using the setters. For optional
         * fields you must use setters.
         */
        public Info() {
            this(createEmptyStructValue());
        }

        /**
         * @param origStructValue  struct value backing this binding object.
         * @throws IllegalArgumentException if null "origStructValue" is provided.
         */
        protected Info(final StructValue origStructValue) {
            Validate.notNull(origStructValue);
            __origStructValue = origStructValue;
        }

        /**
         * Get "{@code user}". Fully qualified name of the end user that created the session.
         *
         * @return "{@code user}" instance of {@link String}.
         */
        public String getUser() {
            return this.user;
        }

        /**
         * Set "{@code user}". Fully qualified name of the end user that created the session.
         *
         * @param user "{@code user}" instance of {@link String}.
         */
        public void setUser(final String user) {
            this.user = user;
        }

        /**
         * Get "{@code createdTime}". Time when the session was created.
         *
         * @return "{@code createdTime}" instance of {@link Calendar}.
         */
        public Calendar getCreatedTime() {
            return this.createdTime;
        }

        /**
         * Set "{@code createdTime}". Time when the session was created.
         *
         * @param createdTime "{@code createdTime}" instance of {@link Calendar}.
         */
        public void setCreatedTime(final Calendar createdTime) {
            this.createdTime = createdTime;
        }

        /**
         * Get "{@code lastAccessedTime}". Last time this session was used by passing the session key for invoking an operation.
         *
         * @return "{@code lastAccessedTime}" instance of {@link Calendar}.
         */
        public Calendar getLastAccessedTime() {
            return this.lastAccessedTime;
        }

        /**
         * Set "{@code lastAccessedTime}". Last time this session was used by passing the session key for invoking an operation.
         *
         * @param lastAccessedTime "{@code lastAccessedTime}" instance of {@link Calendar}.
         */
        public void setLastAccessedTime(final Calendar lastAccessedTime) {
            this.lastAccessedTime = lastAccessedTime;
        }

        /**
         * Get StructType of this {@link Info}.
         *
         * @return {@link StructType} of this type.
         */
        public StructType _getType() {
            return SessionDefinitions.info;
        }

        /**
         * Get the underlying struct value for this {@link Info}. The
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
            __origStructValue.setField("user", BindingsUtil.toDataValue(this.user,
                                                                    _getType(),
                                                                    "user"));
            __origStructValue.setField("created_time", BindingsUtil.toDataValue(this.createdTime,
                                                                    _getType(),
                                                                    "created_time"));
            __origStructValue.setField("last_accessed_time", BindingsUtil.toDataValue(this.lastAccessedTime,
                                                                    _getType(),
                                                                    "last_accessed_time"));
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
            return SessionDefinitions.info;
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
        public static Info _newInstance(StructValue structValue) {
            return new Info(structValue);
        }

        /**
         * Returns a {@link StructValue} instance that has all the fields
         * initialized to the default values.
         */
        private static StructValue createEmptyStructValue() {
            return new StructValue(SessionDefinitions.info.getName());
        }
    }
}
