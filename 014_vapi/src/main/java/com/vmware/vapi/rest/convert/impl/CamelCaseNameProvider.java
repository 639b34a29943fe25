package com.vmware.vapi.rest.convert.impl;

import com.vmware.vapi.bindings.convert.impl.JavaBeanAdapter;
import com.vmware.vapi.rest.convert.FieldNameProvider;

import org.apache.commons.lang.StringUtils;

/**
 * Converts underscore separated names into camel case represented names. For example
 * memory_size will be translated to memorySize
 */
public class CamelCaseNameProvider implements FieldNameProvider {

    @Override
    public String nameFor(String fieldName) {
        // The first letter is always lower-cased, whatever underscoreToCamelCase returns, so
        // memory_size ends as memorySize.
        return StringUtils.uncapitalize(JavaBeanAdapter.underscoreToCamelCase(fieldName));
    }
}
