/*
 * Deserializes the request body into the writer under a single field name, for operations whose
 * whole body is one parameter. Bodies with no positive content length are ignored, and the
 * deserializer is chosen through the base class's content-type check.
 */
package com.vmware.vapi.rest.marshalling;

import com.vmware.vapi.CoreException;
import com.vmware.vapi.rest.convert.DataValueWriter;
import com.vmware.vapi.rest.convert.ParseException;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.serialize.BodyDeserializer;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

/**
 * Handles JSON entities used as whole body of request: e.g. { "filter_spec" : {
 * ...definitions... } }.
 */
public class BodyReader extends RequestBodyReader {
    private static final Logger LOGGER = Logger.get(BodyReader.class);

    private final String fieldName;

    public BodyReader(String fieldName, BodyDeserializer bodyDeserializer) {
        super(bodyDeserializer);
        this.fieldName = fieldName;
    }

    @Override
    public void read(HttpServletRequest request, DataValueWriter writer) {

        if (request.getContentLength() <= 0) {
            // If there is no body, then we do nothing.
            return;
        }
        BodyDeserializer bodyDeserializer = getDeserializer(request);
        try {
            // The field name tells the deserializer which single property receives the parsed
            // body.
            bodyDeserializer.deserialize(writer, request, fieldName);
        } catch (ParseException | CoreException | IllegalArgumentException e) {
            // Parse, core and illegal-argument failures are reported as InvalidArgument naming the
            // field, and the caught exception is dropped; IO failures are instead wrapped in
            // RuntimeException.
            ErrorConverterUtil.throwInvalidArgument(
                    "com.vmware.vapi.rest.parsePropertyException", fieldName);
        } catch (IOException e) {
            LOGGER.trace(e, "IO Error reading the request.");
            throw new RuntimeException(e);
        }
    }
}
