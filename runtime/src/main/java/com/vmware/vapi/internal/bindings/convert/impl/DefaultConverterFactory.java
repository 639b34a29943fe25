package com.vmware.vapi.internal.bindings.convert.impl;

import com.vmware.vapi.internal.bindings.convert.NameToTypeResolver;

/**
 * Settings of the conversions made by a
 * {@link com.vmware.vapi.internal.bindings.TypeConverterImpl}: how names of dynamic structures
 * and errors are resolved to binding types.
 */
public class DefaultConverterFactory {

    private final NameToTypeResolver nameToTypeResolver;

    /**
     * Resolves the standard errors only.
     */
    public DefaultConverterFactory() {
        this(new MapBasedNameToTypeResolver(MapBasedNameToTypeResolver.STANDARD_ERRORS));
    }

    /**
     * @param nameToTypeResolver resolver of dynamic structure and error names
     */
    public DefaultConverterFactory(NameToTypeResolver nameToTypeResolver) {
        if (nameToTypeResolver == null) {
            throw new IllegalArgumentException("Resolver must not be null");
        }
        this.nameToTypeResolver = nameToTypeResolver;
    }

    public NameToTypeResolver getNameToTypeResolver() {
        return nameToTypeResolver;
    }
}
