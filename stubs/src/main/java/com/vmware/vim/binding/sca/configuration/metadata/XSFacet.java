// Stand-in for the service configuration server's client bindings: a restriction on a value.
package com.vmware.vim.binding.sca.configuration.metadata;

/**
 * An XML-schema style facet, e.g. a minimum, with its value.
 */
public class XSFacet {

    private final XSFacetType type;
    private final Object value;

    public XSFacet(XSFacetType type, Object value) {
        this.type = type;
        this.value = value;
    }

    public XSFacetType getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }
}
