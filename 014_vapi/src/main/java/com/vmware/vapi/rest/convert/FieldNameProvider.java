package com.vmware.vapi.rest.convert;

/**
 * Interface representing function to convert property name to field name.
 *
 */
public interface FieldNameProvider {

    /**
     * Convert a property name to a field name
     */
    String nameFor(String propertyName);
}
