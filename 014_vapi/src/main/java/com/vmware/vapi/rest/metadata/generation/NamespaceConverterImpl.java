/*
 * Maps Java package names to XML namespace URIs and back, using one shared map. The map starts
 * empty, is replaced wholesale by the setter, and grows as convertToXmlNamespace caches each
 * namespace it derives. Conversion consults the map first and only builds a URI for a package it
 * does not yet know. The reverse lookup scans the map's values, so it finds only namespaces that
 * were configured or already produced by a conversion.
 */
package com.vmware.vapi.rest.metadata.generation;

import com.vmware.vapi.internal.util.StringUtils;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.metadata.NamespaceConverter;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Required;

/**
 * Provides methods to convert between Java and XML namespace
 */
public class NamespaceConverterImpl implements NamespaceConverter {

    private static final Logger LOGGER = Logger.get(NamespaceConverterImpl.class);
    private static final String NAMESPACE_PREFIX = "http://";
    /**
     * Regex for a literal dot, because String.split takes a regular expression.
     */
    private static final String DELIMITER = "\\.";

    /*
     * A map of Java namespaces to XML namespaces
     */
    private Map<String, String> namespaceLookup = new HashMap<String, String>();

    /**
     * Converts data package name from Java qualified name to URI namespace
     */
    @Override
    public String convertToXmlNamespace(String packageName) {
        if (StringUtils.isBlank(packageName)) {
            String errorMessage = String.format("Invalid packageName: '%s'", packageName);
            throw new IllegalArgumentException(errorMessage);
        }

        if (namespaceLookup.containsKey(packageName)) {
            return namespaceLookup.get(packageName);
        }

        String[] parts = packageName.split(DELIMITER);
        StringBuilder builder = new StringBuilder(NAMESPACE_PREFIX);

        if (parts.length == 1) {
            builder.append(parts[0]);
        } else {
            // Turn "com.vmw.package1.package2" into "http://vmw.com/package1/package2"
            builder.append(parts[1]);
            builder.append('.');
            builder.append(parts[0]);

            for (int i = 2; i < parts.length; ++i) {
                builder.append('/');
                builder.append(parts[i]);
            }
        }
        String xmlNamespace = builder.toString();
        LOGGER.debug("Mapping {0} package to {1} XML namespace", packageName,
                     xmlNamespace);
        namespaceLookup.put(packageName, xmlNamespace);
        return xmlNamespace;
    }

    /**
     * Sets a map of Java namespace to XML namespace.
     */
    @Required
    public void setNamespaceLookup(Map<String, String> namespaceLookup) {
        // Copies the given map, so later changes by the caller do not alter lookups; a null
        // argument fails here when HashMap reads it.
        this.namespaceLookup = new HashMap<String, String>(namespaceLookup);
    }

    @Override
    public String lookupPackageName(String xmlNamespaceToLookup) {
        // Linear scan over the values; if two packages map to the same namespace, whichever the
        // HashMap iterates first is returned.
        for (Map.Entry<String, String> entry : namespaceLookup.entrySet()) {
            String xmlNamespace = entry.getValue();
            if (xmlNamespace.equals(xmlNamespaceToLookup)) {
                return entry.getKey();
            }
        }
        throw new IllegalArgumentException("Unexpected XML namespace: "
                                           + xmlNamespaceToLookup);
    }
}
