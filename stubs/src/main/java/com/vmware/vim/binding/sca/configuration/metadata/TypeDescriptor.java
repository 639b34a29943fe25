// Stand-in for the service configuration server's client bindings: a type of configuration values.
package com.vmware.vim.binding.sca.configuration.metadata;

/**
 * A type: scalar (no properties) or composite (with properties).
 */
public class TypeDescriptor {

    private final String name;
    private final String title;
    private final String description;
    private final String baseType;
    private final XSFacet[] facets;
    private final PropertyDescriptor[] properties;

    public TypeDescriptor(String name, String title, String description, String baseType,
            XSFacet[] facets, PropertyDescriptor[] properties) {
        this.name = name;
        this.title = title;
        this.description = description;
        this.baseType = baseType;
        this.facets = facets;
        this.properties = properties;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getBaseType() {
        return baseType;
    }

    public XSFacet[] getFacets() {
        return facets;
    }

    public PropertyDescriptor[] getProperties() {
        return properties;
    }
}
