package com.vmware.vapi.metadata.privilege;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;
import com.vmware.vapi.metadata.SourceType;

import java.io.Serializable;
import java.net.URI;

import org.apache.commons.lang.Validate;

/**
 * Interface consisting of inner class definitions for the nested data model types for the
 * <code>com.vmware.vapi.metadata.privilege.source</code> API interface.
 */
public interface SourceTypes {
    /**
     * Identifier of the service.
     */
    public static final String _VAPI_SERVICE_ID = "com.vmware.vapi.metadata.privilege.source";

    /**
     * Contains the registration information of a metadata source.
     */
    public static final class CreateSpec implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;

        /**
         * English language human readable description of the source.
         */
        private String description;
        /**
         * Type of the metadata source.
         */
        private SourceType type;
        /**
         * Absolute file path of the metadata source file.
         */
        private String filepath;
        /**
         * Connection information of the remote server.
         */
        private URI address;

        protected final StructValue __origStructValue;

        /**
         * In case of partial instantiation you would need to instantiate
         * the binding object and desired fields using the setters. For optional
         * fields you must use setters.
         */
        public CreateSpec() {
            this(createEmptyStructValue());
        }

        /**
         * @param origStructValue  struct value backing this binding object.
         * @throws IllegalArgumentException if null "origStructValue" is provided.
         */
        protected CreateSpec(final StructValue origStructValue) {
            Validate.notNull(origStructValue);
            __origStructValue = origStructValue;
        }

        /**
         * Get "{@code description}". English language human readable description of the source.
         *
         * @return "{@code description}" instance of {@link String}.
         */
        public String getDescription() {
            return this.description;
        }

        /**
         * Set "{@code description}". English language human readable description of the source.
         *
         * @param description "{@code description}" instance of {@link String}.
         */
        public void setDescription(final String description) {
            this.description = description;
        }

        /**
         * Get "{@code type}". Type of the metadata source.
         *
         * @return "{@code type}" instance of {@link SourceType}.
         */
        public SourceType getType() {
            return this.type;
        }

        /**
         * Set "{@code type}". Type of the metadata source.
         *
         * @param type "{@code type}" instance of {@link SourceType}.
         */
        public void setType(final SourceType type) {
            this.type = type;
        }

        /**
         * Get "{@code filepath}". Absolute file path of the metadata source file.
         *
         * @return "{@code filepath}" instance of {@link String}.
         */
        public String getFilepath() {
            return this.filepath;
        }

        /**
         * Set "{@code filepath}". Absolute file path of the metadata source file.
         *
         * @param filepath "{@code filepath}" instance of {@link String}.
         */
        public void setFilepath(final String filepath) {
            this.filepath = filepath;
        }

        /**
         * Get "{@code address}". Connection information of the remote server.
         *
         * @return "{@code address}" instance of {@link URI}.
         */
        public URI getAddress() {
            return this.address;
        }

        /**
         * Set "{@code address}". Connection information of the remote server.
         *
         * @param address "{@code address}" instance of {@link URI}.
         */
        public void setAddress(final URI address) {
            this.address = address;
        }

        /**
         * Get StructType of this {@link CreateSpec}.
         *
         * @return {@link StructType} of this type.
         */
        public StructType _getType() {
            return SourceDefinitions.createSpec;
        }

        /**
         * Get the underlying struct value for this {@link CreateSpec}. The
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
            __origStructValue.setField("description", BindingsUtil.toDataValue(this.description,
                                                                    _getType(),
                                                                    "description"));
            __origStructValue.setField("type", BindingsUtil.toDataValue(this.type,
                                                                    _getType(),
                                                                    "type"));
            __origStructValue.setField("filepath", BindingsUtil.toDataValue(this.filepath,
                                                                    _getType(),
                                                                    "filepath"));
            __origStructValue.setField("address", BindingsUtil.toDataValue(this.address,
                                                                    _getType(),
                                                                    "address"));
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
            return SourceDefinitions.createSpec;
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
        public static CreateSpec _newInstance(StructValue structValue) {
            return new CreateSpec(structValue);
        }

        /**
         * Returns a {@link StructValue} instance that has all the fields
         * initialized to the default values.
         */
        private static StructValue createEmptyStructValue() {
            return new StructValue(SourceDefinitions.createSpec.getName());
        }
    }

    /**
     * Contains the metadata source information.
     */
    public static final class Info implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;

        /**
         * English language human readable description of the source.
         */
        private String description;
        /**
         * Type of the metadata source.
         */
        private SourceType type;
        /**
         * Absolute file path of the metadata source file.
         */
        private String filepath;
        /**
         * Connection information of the remote server.
         */
        private URI address;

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
         * Get "{@code description}". English language human readable description of the source.
         *
         * @return "{@code description}" instance of {@link String}.
         */
        public String getDescription() {
            return this.description;
        }

        /**
         * Set "{@code description}". English language human readable description of the source.
         *
         * @param description "{@code description}" instance of {@link String}.
         */
        public void setDescription(final String description) {
            this.description = description;
        }

        /**
         * Get "{@code type}". Type of the metadata source.
         *
         * @return "{@code type}" instance of {@link SourceType}.
         */
        public SourceType getType() {
            return this.type;
        }

        /**
         * Set "{@code type}". Type of the metadata source.
         *
         * @param type "{@code type}" instance of {@link SourceType}.
         */
        public void setType(final SourceType type) {
            this.type = type;
        }

        /**
         * Get "{@code filepath}". Absolute file path of the metadata source file.
         *
         * @return "{@code filepath}" instance of {@link String}.
         */
        public String getFilepath() {
            return this.filepath;
        }

        /**
         * Set "{@code filepath}". Absolute file path of the metadata source file.
         *
         * @param filepath "{@code filepath}" instance of {@link String}.
         */
        public void setFilepath(final String filepath) {
            this.filepath = filepath;
        }

        /**
         * Get "{@code address}". Connection information of the remote server.
         *
         * @return "{@code address}" instance of {@link URI}.
         */
        public URI getAddress() {
            return this.address;
        }

        /**
         * Set "{@code address}". Connection information of the remote server.
         *
         * @param address "{@code address}" instance of {@link URI}.
         */
        public void setAddress(final URI address) {
            this.address = address;
        }

        /**
         * Get StructType of this {@link Info}.
         *
         * @return {@link StructType} of this type.
         */
        public StructType _getType() {
            return SourceDefinitions.info;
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
            __origStructValue.setField("description", BindingsUtil.toDataValue(this.description,
                                                                    _getType(),
                                                                    "description"));
            __origStructValue.setField("type", BindingsUtil.toDataValue(this.type,
                                                                    _getType(),
                                                                    "type"));
            __origStructValue.setField("filepath", BindingsUtil.toDataValue(this.filepath,
                                                                    _getType(),
                                                                    "filepath"));
            __origStructValue.setField("address", BindingsUtil.toDataValue(this.address,
                                                                    _getType(),
                                                                    "address"));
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
            return SourceDefinitions.info;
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
            return new StructValue(SourceDefinitions.info.getName());
        }
    }
}
