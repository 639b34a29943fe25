package com.vmware.vapi.rest.serialize;

import com.vmware.vapi.rest.convert.DataValueWriter;
import com.vmware.vapi.rest.convert.ParseException;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

/**
 * Turns an HTTP request body into data written through a DataValueWriter. canRead decides which
 * implementation handles a given Content-Type.
 */
public interface BodyDeserializer {

    /**
     * Serialize data extracted from a http request into a data value.
     *
     * @param req http request object.
     * @param field Field name to be used to write deserialized data.
     */
    void deserialize(DataValueWriter writer, HttpServletRequest req, String field)
            throws ParseException, IOException;

    /**
     * Deserialize the request body, resolving each incoming body field name
     * to a vAPI field name.
     *
     * @param req Http Request object.
     * @param resolver Resolver class to resolve incoming field names to the names advertised by the API.
     * @throws java.io.IOException deserializer fails to parse request InputStream.
     */
    void deserialize(DataValueWriter writer, HttpServletRequest req, Resolver resolver)
            throws ParseException, IOException;

    /**
     * Check if this request can be deserialized.
     *
     * @param contentType Content-Type of the request
     * @return True in case the request matches the supported types
     */
    boolean canRead(String contentType);

    /**
     * Resolves body param names to vAPI field names.
     */
    public interface Resolver {
        /**
         * Returns the vAPI field name for a body parameter. The JSON deserializer treats a null
         * result as an unrecognized field.
         */
        String resolve(String bodyParamName);
    }
}
