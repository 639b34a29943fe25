// Stand-in for the service configuration server's client bindings: the kind of a facet.
package com.vmware.vim.binding.sca.configuration.metadata;

/**
 * Kind of a facet, held as the name of an {@link XSFacetTypeChoice}.
 */
public class XSFacetType {

    private final String value;

    public XSFacetType(String value) {
        this.value = XSFacetTypeChoice.valueOf(value).toString();
    }

    public String getValue() {
        return value;
    }

    /** The facet kinds. */
    public enum XSFacetTypeChoice {
        MININCLUSIVE, MAXINCLUSIVE
    }
}
