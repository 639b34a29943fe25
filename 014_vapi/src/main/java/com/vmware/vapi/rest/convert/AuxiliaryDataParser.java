package com.vmware.vapi.rest.convert;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * 
 * An AuxilliaryDataParser provides a convenient Map-based interface for parsing
 * request data that is not likely to be part of the body of the incoming
 * request.
 * 
 */
public interface AuxiliaryDataParser {
    /**
     * Read all of the data in the request.
     * 
     * @param request
     *            The HTTP request
     * @return A Map<String, String> of all properties in the request path, query
     *         parameters and headers (in each case related
     *         Map.Entry<String. String> in appropriate order).
     */
    public Map<String, String> read(HttpServletRequest request);
}
