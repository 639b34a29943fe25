package com.vmware.vapi.rest.convert.impl;

import com.vmware.vapi.rest.convert.AuxiliaryDataParser;

import java.util.Collections;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * Pre-process requests and extracts values from a specified header.
 */
public class HeaderValueDataParser implements AuxiliaryDataParser {
    private final String headerName;
    private final String property;
    private final String valuePrefix;
    public HeaderValueDataParser(String headerName, String propertyName){
        this(headerName, propertyName, null);
    }

    /**
     * @param headerName the header to read the value from
     * @param propertyName the property name under which the value is stored
     * @param valuePrefix the prefix to add to the value - may be null.
     */
    public HeaderValueDataParser(String headerName, String propertyName, String valuePrefix){
        this.headerName = headerName;
        this.property = propertyName;
        this.valuePrefix = valuePrefix;

    }

    @Override
    public Map<String, String> read(HttpServletRequest source) {
        String value = source.getHeader(headerName);
        // A missing header yields an empty map, while a present header, even an empty one, yields
        // one entry. getHeader returns only the first value of a repeated header.
        return value != null ? Collections.singletonMap(property, prefix(value)) : Collections.emptyMap();
    }

    /**
     * With prefix "p-" and header value "42" the stored value is "p-42". A null prefix keeps the
     * value unchanged.
     */
    String prefix(String value){
        if(valuePrefix == null){
            return value;
        } else {
            return valuePrefix + value;
        }
    }

}
