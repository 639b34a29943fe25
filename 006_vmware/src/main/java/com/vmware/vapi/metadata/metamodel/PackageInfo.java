package com.vmware.vapi.metadata.metamodel;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.Map;

import org.apache.commons.lang.Validate;

/**
 * Contains metamodel information of a package element.
 */
public final class PackageInfo implements Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;

    /**
     * Dot separated name of the package element.
     */
    private String name;
    /**
     * Metamodel information of all the structure elements contained in the package element.
     */
    private Map<String, StructureInfo> structures;
    /**
     * Metamodel information of all the enumeration elements contained in the package element.
     */
    private Map<String, EnumerationInfo> enumerations;
    /**
     * Metamodel information of all the service elements contained in the package element.
     */
    private Map<String, ServiceInfo> services;
    /**
     * Generic metadata elements for the element, keyed by annotation name.
     */
    private Map<String, ElementMap> metadata;
    /**
     * English language documentation for the element.
     */
    private String documentation;

    protected final StructValue __origStructValue;

    /**
     * In case of partial instantiation you would need to instantiate
     * the binding object and desired fields using the setters. For optional
     * fields you must use setters.
     */
    public PackageInfo() {
        this(createEmptyStructValue());
    }

    /**
     * @param origStructValue  struct value backing this binding object.
     * @throws IllegalArgumentException if null "origStructValue" is provided.
     */
    protected PackageInfo(final StructValue origStructValue) {
        Validate.notNull(origStructValue);
        __origStructValue = origStructValue;
    }

    /**
     * Get "{@code name}". Dot separated name of the package element.
     *
     * @return "{@code name}" instance of {@link String}.
     */
    public String getName() {
        return this.name;
    }

    /**
     * Set "{@code name}". Dot separated name of the package element.
     *
     * @param name "{@code name}" instance of {@link String}.
     */
    public void setName(final String name) {
        this.name = name;
    }

    /**
     * Get "{@code structures}". Metamodel information of all the structure elements contained in the package element.
     *
     * @return "{@code structures}" instance of {@link Map}.
     */
    public Map<String, StructureInfo> getStructures() {
        return this.structures;
    }

    /**
     * Set "{@code structures}". Metamodel information of all the structure elements contained in the package element.
     *
     * @param structures "{@code structures}" instance of {@link Map}.
     */
    public void setStructures(final Map<String, StructureInfo> structures) {
        this.structures = structures;
    }

    /**
     * Get "{@code enumerations}". Metamodel information of all the enumeration elements contained in the package element.
     *
     * @return "{@code enumerations}" instance of {@link Map}.
     */
    public Map<String, EnumerationInfo> getEnumerations() {
        return this.enumerations;
    }

    /**
     * Set "{@code enumerations}". Metamodel information of all the enumeration elements contained in the package element.
     *
     * @param enumerations "{@code enumerations}" instance of {@link Map}.
     */
    public void setEnumerations(final Map<String, EnumerationInfo> enumerations) {
        this.enumerations = enumerations;
    }

    /**
     * Get "{@code services}". Metamodel information of all the service elements contained in the package element.
     *
     * @return "{@code services}" instance of {@link Map}.
     */
    public Map<String, ServiceInfo> getServices() {
        return this.services;
    }

    /**
     * Set "{@code services}". Metamodel information of all the service elements contained in the package element.
     *
     * @param services "{@code services}" instance of {@link Map}.
     */
    public void setServices(final Map<String, ServiceInfo> services) {
        this.services = services;
    }

    /**
     * Get "{@code metadata}". Generic metadata elements for the element, keyed by annotation name.
     *
     * @return "{@code metadata}" instance of {@link Map}.
     */
    public Map<String, ElementMap> getMetadata() {
        return this.metadata;
    }

    /**
     * Set "{@code metadata}". Generic metadata elements for the element, keyed by annotation name.
     *
     * @param metadata "{@code metadata}" instance of {@link Map}.
     */
    public void setMetadata(final Map<String, ElementMap> metadata) {
        this.metadata = metadata;
    }

    /**
     * Get "{@code documentation}". English language documentation for the element.
     *
     * @return "{@code documentation}" instance of {@link String}.
     */
    public String getDocumentation() {
        return this.documentation;
    }

    /**
     * Set "{@code documentation}". English language documentation for the element.
     *
     * @param documentation "{@code documentation}" instance of {@link String}.
     */
    public void setDocumentation(final String documentation) {
        this.documentation = documentation;
    }

    /**
     * Get StructType of this {@link PackageInfo}.
     *
     * @return {@link StructType} of this type.
     */
    public StructType _getType() {
        return StructDefinitions.packageInfo;
    }

    /**
     * Get the underlying struct value for this {@link PackageInfo}. The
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
        __origStructValue.setField("name", BindingsUtil.toDataValue(this.name,
                                                                _getType(),
                                                                "name"));
        __origStructValue.setField("structures", BindingsUtil.toDataValue(this.structures,
                                                                _getType(),
                                                                "structures"));
        __origStructValue.setField("enumerations", BindingsUtil.toDataValue(this.enumerations,
                                                                _getType(),
                                                                "enumerations"));
        __origStructValue.setField("services", BindingsUtil.toDataValue(this.services,
                                                                _getType(),
                                                                "services"));
        __origStructValue.setField("metadata", BindingsUtil.toDataValue(this.metadata,
                                                                _getType(),
                                                                "metadata"));
        __origStructValue.setField("documentation", BindingsUtil.toDataValue(this.documentation,
                                                                _getType(),
                                                                "documentation"));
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
        return StructDefinitions.packageInfo;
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
    public static PackageInfo _newInstance(StructValue structValue) {
        return new PackageInfo(structValue);
    }

    /**
     * Returns a {@link StructValue} instance that has all the fields
     * initialized to the default values.
     */
    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.packageInfo.getName());
    }

    /**
     * Builder for {@link PackageInfo}. The constructor takes the required fields; optional
     * fields are set through the setters.
     */
    public static final class Builder {
        private String name;
        private Map<String, StructureInfo> structures;
        private Map<String, EnumerationInfo> enumerations;
        private Map<String, ServiceInfo> services;
        private Map<String, ElementMap> metadata;
        private String documentation;

        /**
         * Constructor with parameters for the required properties of
         * {@link PackageInfo}.
         */
        public Builder(String name, Map<String, StructureInfo> structures, Map<String, EnumerationInfo> enumerations, Map<String, ServiceInfo> services, Map<String, ElementMap> metadata, String documentation) {
            this.name = name;
            this.structures = structures;
            this.enumerations = enumerations;
            this.services = services;
            this.metadata = metadata;
            this.documentation = documentation;
        }

        /**
         * Every call returns a new, independent instance.
         */
        public PackageInfo build() {
            PackageInfo result = new PackageInfo();
            result.setName(this.name);
            result.setStructures(this.structures);
            result.setEnumerations(this.enumerations);
            result.setServices(this.services);
            result.setMetadata(this.metadata);
            result.setDocumentation(this.documentation);
            return result;
        }
    }
}
