package com.vmware.vapi.rest.navigation;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * Binding for the operation structure: an operation of a service with its documentation, the reference to its metadata and the links under which it is reachable.
 */
public final class Operation implements Serializable, StaticStructure {
    private static final long serialVersionUID = 1L;

    // Struct fields
    private String name;
    private String service;
    private String documentation;
    private Reference metadata;
    private List<Reference> links;

    protected final StructValue __dynamicStructureFields;

    /*
     * Default constructor. Creates the structure with an empty structure value.
     */
    public Operation() {
        this(createEmptyStructValue());
    }

    /**
     * Constructor which creates a structure instance from a provided
     * StructValue
     *
     * @param dataValue the structure value
     *
     */
    protected Operation(final StructValue dataValue) {
        Validate.notNull(dataValue);
        this.__dynamicStructureFields = dataValue;
    }

    /**
     * Get name.
     *
     * @return Field value.
     */
    public String getName() {
        return name;
    }

    /**
     * Set name.
     *
     * @param name Field value to set.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Get service.
     *
     * @return Field value.
     */
    public String getService() {
        return service;
    }

    /**
     * Set service.
     *
     * @param service Field value to set.
     */
    public void setService(String service) {
        this.service = service;
    }

    /**
     * Get documentation.
     *
     * @return Field value.
     */
    public String getDocumentation() {
        return documentation;
    }

    /**
     * Set documentation.
     *
     * @param documentation Field value to set.
     */
    public void setDocumentation(String documentation) {
        this.documentation = documentation;
    }

    /**
     * Get metadata.
     *
     * @return Field value.
     */
    public Reference getMetadata() {
        return metadata;
    }

    /**
     * Set metadata.
     *
     * @param metadata Field value to set.
     */
    public void setMetadata(Reference metadata) {
        this.metadata = metadata;
    }

    /**
     * Get links.
     *
     * @return Field value.
     */
    public List<Reference> getLinks() {
        return links;
    }

    /**
     * Set links.
     *
     * @param links Field value to set.
     */
    public void setLinks(List<Reference> links) {
        this.links = links;
    }

    /**
     * Returns the type definition of this class.
     *
     * @return Type definition of this class.
     */
    public StructType _getType() {
        return StructDefinitions.operation;
    }

    /**
     * Returns the DataValue representation of this class.
     *
     * @return DataValue representation of this class.
     */
    public StructValue _getDataValue() {
        final StructValue dataValue = __dynamicStructureFields.copy();
        _updateDataValue(dataValue);
        return dataValue;
    }

    /**
     * Updates the given structure value with the fields from this class.
     *
     * @param structValue structure value that is adjusted for this class
     */
    protected void _updateDataValue(final StructValue structValue) {
        structValue.setField("name",
                BindingsUtil.toDataValue(name,
                                         _getType().getField("name")));
        structValue.setField("service",
                BindingsUtil.toDataValue(service,
                                         _getType().getField("service")));
        structValue.setField("documentation",
                BindingsUtil.toDataValue(documentation,
                                         _getType().getField("documentation")));
        structValue.setField("metadata",
                BindingsUtil.toDataValue(metadata,
                                         _getType().getField("metadata")));
        structValue.setField("links",
                BindingsUtil.toDataValue(links,
                                         _getType().getField("links")));
    }

    /**
     * Validates the structure fields against the type definition.
     */
    public void _validate() {
        _getType().validate(this._getDataValue());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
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
        return BindingsUtil.convertToString(this, __dynamicStructureFields);
    }

    /**
     * Checks if the structure has the same name with the provided class
     *
     * @param clazz the structure class
     * @return returns true if the structure has the same name otherwise false
     */
    public boolean _hasTypeNameOf(final Class<? extends Structure> clazz) {
        return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
    }

    /**
     * Converts the base structure to a more specific one.
     *
     * @param <T>   type, in which the structure is converted
     * @param clazz the structure class where to be converted
     * @return the converted structure
     */
    public <T extends Structure> T _convertTo(final Class<T> clazz) {
        return (T) BindingsUtil.convertTo(this, clazz);
    }

    /**
     * Sets the dynamic field.
     *
     * @param fieldName  The field name to set
     * @param fieldValue The <code>DataValue</code> to set
     */
    public void _setDynamicField(final String fieldName, final DataValue fieldValue) {
        if (this._getType().getFieldNames().contains(fieldName)) {
            throw new BindingsException(
                "The structure contains static field with name " + fieldName);
        }
        __dynamicStructureFields.setField(fieldName, fieldValue);
    }

    /**
     * Gets the value of a dynamic field.
     *
     * @param fieldName the field name
     * @return the dynamic {@code DataValue} of the field
     * @throws BindingsException if there is no dynamic field with that name
     */
    public DataValue _getDynamicField(final String fieldName) {
        if (__dynamicStructureFields.getFieldNames().contains(fieldName)) {
            return __dynamicStructureFields.getField(fieldName);
        } else {
            throw new BindingsException(
                "The structure doesn't contain dynamic field with name " + fieldName);
        }
    }

    /**
     * Gets the names of the dynamic fields
     *
     * @return the set of dynamic fields names
     */
    public Set<String> _getDynamicFieldNames() {
        return __dynamicStructureFields.getFieldNames();
    }

    /**
     * Gets the {@link StructType} for this class.
     *
     * @return the type of the struct {@link Operation}
     */
    public static StructType _getClassType() {
        return StructDefinitions.operation;
    }

    /**
     * Gets the structure name for this structure instance.
     *
     * @return the structure canonical name
     */
    public String _getCanonicalName() {
        return __dynamicStructureFields.getName();
    }

    /**
     * Gets the static structure name for this structure class.
     *
     * @return the static structure name
     */
    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * Creates new instance from the provided DataValue.
     *
     * @param structValue structure value
     * @return newly created structure {@link Operation}
     */
    public static Operation _newInstance(final StructValue structValue) {
        return new Operation(structValue);
    }

    /**
     * Creates an empty {@link StructValue} named after the type of this structure.
     *
     * @return newly constructed {@link StructValue}
     */
    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.operation.getName());
    }

    public static final class Builder {

        private String name;
        private String service;
        private String documentation;
        private Reference metadata;
        private List<Reference> links;

        public Builder() {
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setService(String service) {
            this.service = service;
            return this;
        }

        public Builder setDocumentation(String documentation) {
            this.documentation = documentation;
            return this;
        }

        public Builder setMetadata(Reference metadata) {
            this.metadata = metadata;
            return this;
        }

        public Builder setLinks(List<Reference> links) {
            this.links = links;
            return this;
        }

        public Operation build() {
            final Operation result = new Operation();

            result.setName(name);
            result.setService(service);
            result.setDocumentation(documentation);
            result.setMetadata(metadata);
            result.setLinks(links);
            return result;
        }
    }
}
