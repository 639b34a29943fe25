package com.vmware.vapi.metadata.cli;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * Interface consisting of inner class definitions for the nested data model types for the
 * <code>com.vmware.vapi.metadata.cli.namespace</code> API interface.
 */
public interface NamespaceTypes {
    /**
     * Identifier of the service.
     */
    public static final String _VAPI_SERVICE_ID = "com.vmware.vapi.metadata.cli.namespace";

    /**
     * Uniquely identifies a namespace in the CLI namespace tree.
     */
    public static final class Identity implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;

        /**
         * The dot-separated path of the namespace containing the namespace.
         */
        private String path;
        /**
         * Name of the namespace.
         */
        private String name;

        protected final StructValue __origStructValue;

        /**
         * In case of partial instantiation you would need to instantiate
         * the binding object and desired fields using the setters. For optional
         * fields you must use setters.
         */
        public Identity() {
            this(createEmptyStructValue());
        }

        /**
         * @param origStructValue  struct value backing this binding object.
         * @throws IllegalArgumentException if null "origStructValue" is provided.
         */
        protected Identity(final StructValue origStructValue) {
            Validate.notNull(origStructValue);
            __origStructValue = origStructValue;
        }

        /**
         * Get "{@code path}". The dot-separated path of the namespace containing the namespace.
         *
         * @return "{@code path}" instance of {@link String}.
         */
        public String getPath() {
            return this.path;
        }

        /**
         * Set "{@code path}". The dot-separated path of the namespace containing the namespace.
         *
         * @param path "{@code path}" instance of {@link String}.
         */
        public void setPath(final String path) {
            this.path = path;
        }

        /**
         * Get "{@code name}". Name of the namespace.
         *
         * @return "{@code name}" instance of {@link String}.
         */
        public String getName() {
            return this.name;
        }

        /**
         * Set "{@code name}". Name of the namespace.
         *
         * @param name "{@code name}" instance of {@link String}.
         */
        public void setName(final String name) {
            this.name = name;
        }

        /**
         * Get StructType of this {@link Identity}.
         *
         * @return {@link StructType} of this type.
         */
        public StructType _getType() {
            return NamespaceDefinitions.identity;
        }

        /**
         * Get the underlying struct value for this {@link Identity}. The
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
            __origStructValue.setField("path", BindingsUtil.toDataValue(this.path,
                                                                    _getType(),
                                                                    "path"));
            __origStructValue.setField("name", BindingsUtil.toDataValue(this.name,
                                                                    _getType(),
                                                                    "name"));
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
            return NamespaceDefinitions.identity;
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
        public static Identity _newInstance(StructValue structValue) {
            return new Identity(structValue);
        }

        /**
         * Returns a {@link StructValue} instance that has all the fields
         * initialized to the default values.
         */
        private static StructValue createEmptyStructValue() {
            return new StructValue(NamespaceDefinitions.identity.getName());
        }

        /**
         * Builder for {@link Identity}. The constructor takes the required fields; optional
         * fields are set through the setters.
         */
        public static final class Builder {
            private String path;
            private String name;

            /**
             * Constructor with parameters for the required properties of
             * {@link Identity}.
             */
            public Builder(String path, String name) {
                this.path = path;
                this.name = name;
            }

            /**
             * Every call returns a new, independent instance.
             */
            public Identity build() {
                Identity result = new Identity();
                result.setPath(this.path);
                result.setName(this.name);
                return result;
            }
        }
    }

    /**
     * Contains information about a namespace.
     */
    public static final class Info implements Serializable, StaticStructure {

        private static final long serialVersionUID = 1L;

        /**
         * Basic namespace identity.
         */
        private NamespaceTypes.Identity identity;
        /**
         * The text description of the namespace.
         */
        private String description;
        /**
         * The children of this namespace in the tree of CLI namespaces.
         */
        private List<NamespaceTypes.Identity> children;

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
         * Get "{@code identity}". Basic namespace identity.
         *
         * @return "{@code identity}" instance of {@link NamespaceTypes.Identity}.
         */
        public NamespaceTypes.Identity getIdentity() {
            return this.identity;
        }

        /**
         * Set "{@code identity}". Basic namespace identity.
         *
         * @param identity "{@code identity}" instance of {@link NamespaceTypes.Identity}.
         */
        public void setIdentity(final NamespaceTypes.Identity identity) {
            this.identity = identity;
        }

        /**
         * Get "{@code description}". The text description of the namespace.
         *
         * @return "{@code description}" instance of {@link String}.
         */
        public String getDescription() {
            return this.description;
        }

        /**
         * Set "{@code description}". The text description of the namespace.
         *
         * @param description "{@code description}" instance of {@link String}.
         */
        public void setDescription(final String description) {
            this.description = description;
        }

        /**
         * Get "{@code children}". The children of this namespace in the tree of CLI namespaces.
         *
         * @return "{@code children}" instance of {@link List}.
         */
        public List<NamespaceTypes.Identity> getChildren() {
            return this.children;
        }

        /**
         * Set "{@code children}". The children of this namespace in the tree of CLI namespaces.
         *
         * @param children "{@code children}" instance of {@link List}.
         */
        public void setChildren(final List<NamespaceTypes.Identity> children) {
            this.children = children;
        }

        /**
         * Get StructType of this {@link Info}.
         *
         * @return {@link StructType} of this type.
         */
        public StructType _getType() {
            return NamespaceDefinitions.info;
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
            __origStructValue.setField("identity", BindingsUtil.toDataValue(this.identity,
                                                                    _getType(),
                                                                    "identity"));
            __origStructValue.setField("description", BindingsUtil.toDataValue(this.description,
                                                                    _getType(),
                                                                    "description"));
            __origStructValue.setField("children", BindingsUtil.toDataValue(this.children,
                                                                    _getType(),
                                                                    "children"));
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
            return NamespaceDefinitions.info;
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
            return new StructValue(NamespaceDefinitions.info.getName());
        }

        /**
         * Builder for {@link Info}. The constructor takes the required fields; optional
         * fields are set through the setters.
         */
        public static final class Builder {
            private NamespaceTypes.Identity identity;
            private String description;
            private List<NamespaceTypes.Identity> children;

            /**
             * Constructor with parameters for the required properties of
             * {@link Info}.
             */
            public Builder(NamespaceTypes.Identity identity, String description, List<NamespaceTypes.Identity> children) {
                this.identity = identity;
                this.description = description;
                this.children = children;
            }

            /**
             * Every call returns a new, independent instance.
             */
            public Info build() {
                Info result = new Info();
                result.setIdentity(this.identity);
                result.setDescription(this.description);
                result.setChildren(this.children);
                return result;
            }
        }
    }
}
