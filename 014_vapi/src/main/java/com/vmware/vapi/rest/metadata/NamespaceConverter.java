package com.vmware.vapi.rest.metadata;

/**
 * Provides methods to convert between Java and xml namespace.
 */
public interface NamespaceConverter {
    /**
     * Inverse of convertToXmlNamespace: returns the package mapped to that namespace.
     */
    public String lookupPackageName(String xmlNamespaceToLookup);
    public String convertToXmlNamespace(String packageName);
}
