package com.vmware.vapi.rest.convert;

import com.vmware.vapi.data.DataValue;

/**
 * Interface for converting property name to value
 *
 */
public interface PropertyConverter {

    /**
     * Convert the property to value
     */
    DataValue convert(String propertyName);
}
