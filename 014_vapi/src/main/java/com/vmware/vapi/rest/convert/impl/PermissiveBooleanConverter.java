package com.vmware.vapi.rest.convert.impl;

import com.vmware.vapi.data.BooleanValue;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.rest.convert.PropertyConverter;

import javax.xml.bind.DatatypeConverter;

/**
 * Converts a string value into a BooleanValue using token matching similar to
 * JAXB rules.
 * 
 */
public final class PermissiveBooleanConverter implements PropertyConverter {

    @Override
    public DataValue convert(final String value) {
        // Follows the JAXB xsd:boolean reading, so "1" counts as true. Unlike
        // StrictBooleanConverter, it does not raise InvalidArgument.
        DataValue dataValue = (DatatypeConverter.parseBoolean(value)) ? BooleanValue.TRUE : BooleanValue.FALSE;
        return dataValue;
    }
}
