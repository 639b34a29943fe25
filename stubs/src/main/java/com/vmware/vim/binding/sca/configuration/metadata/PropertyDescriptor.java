// Stand-in for the service configuration server's client bindings: one configuration property.
package com.vmware.vim.binding.sca.configuration.metadata;

import com.vmware.vim.binding.vmodl.KeyAnyValue;

/**
 * A configuration property: names, options, unit, type, restricting facets, whether it may be
 * left out, its default and whether it may be changed.
 */
public class PropertyDescriptor {

    private final String name;
    private final String title;
    private final String description;
    private final KeyAnyValue[] options;
    private final String unit;
    private final TypeDescriptor type;
    private final XSFacet[] facets;
    private final boolean optional;
    private final String defaultValue;
    private final boolean immutable;

    public PropertyDescriptor(String name, String title, String description, KeyAnyValue[] options,
            String unit, TypeDescriptor type, XSFacet[] facets, boolean optional,
            String defaultValue, boolean immutable) {
        this.name = name;
        this.title = title;
        this.description = description;
        this.options = options;
        this.unit = unit;
        this.type = type;
        this.facets = facets;
        this.optional = optional;
        this.defaultValue = defaultValue;
        this.immutable = immutable;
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

    public KeyAnyValue[] getOptions() {
        return options;
    }

    public String getUnit() {
        return unit;
    }

    public TypeDescriptor getType() {
        return type;
    }

    public XSFacet[] getFacets() {
        return facets;
    }

    public boolean isOptional() {
        return optional;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public boolean isImmutable() {
        return immutable;
    }
}
