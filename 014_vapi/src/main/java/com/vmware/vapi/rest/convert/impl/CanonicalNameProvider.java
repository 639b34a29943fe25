package com.vmware.vapi.rest.convert.impl;

import com.vmware.vapi.rest.convert.FieldNameProvider;

/**
 * Default implementation returning the exact same name provided.
 */
public class CanonicalNameProvider implements FieldNameProvider{
    /**
     * Identity mapping: every field name, null included, comes back unchanged.
     */
    @Override
    public String nameFor(String fieldName) {
        return fieldName;
    }
}
