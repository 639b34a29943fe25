package com.vmware.vapi.rest.marshalling;

import com.vmware.vapi.rest.convert.DataValueWriter;

import javax.servlet.http.HttpServletRequest;

/**
 * Interface for readers of all parts of a RequestEntity (path variables,
 * headers, query and body).
 */
public interface RequestReader {
    /**
     * Reads data from a part of the request and stores it to the
     * DataValueWriter.
     *
     * @param request HttpServletRequest to read values from
     * @param writer DataValueWriter to update with read values
     */
    public void read(HttpServletRequest request, DataValueWriter writer);
}
