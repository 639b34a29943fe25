/*
 * Deserializes the whole request body into the writer, renaming body field names through a lookup
 * table filled in by the nested Builder. The builder collects pairs of serialization name and
 * internal name, and build hands that map to the reader. The inner resolver looks up each field
 * name the deserializer reports, and names missing from the map pass through unchanged. Bodies
 * with no positive content length are skipped, and IO failures are wrapped in RuntimeException.
 */
package com.vmware.vapi.rest.marshalling;

import com.vmware.vapi.rest.convert.DataValueWriter;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.serialize.BodyDeserializer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public class BodyFieldReader extends RequestBodyReader {
    private static final Logger LOGGER = Logger.get(BodyReader.class);

    private final Map<String, String> fields;
    private final FieldNameResolver fieldNameResolver = new FieldNameResolver();

    private BodyFieldReader(BodyDeserializer bodyDeserializer,
                            Map<String, String> fields) {
        super(bodyDeserializer);
        this.fields = fields;
    }

    @Override
    public void read(HttpServletRequest request, DataValueWriter writer) {

        // getContentLength returns -1 when the length is unknown, so a body sent without a
        // declared length is skipped as well.
        if (request.getContentLength() <= 0) {
            // If there is no body, then we do nothing.
            return;
        }
        BodyDeserializer bodyDeserializer = getDeserializer(request);
        try {
            bodyDeserializer.deserialize(writer, request, fieldNameResolver);
        } catch (IOException e) {
            LOGGER.trace(e, "IO Error reading the request.");
            throw new RuntimeException(e);
        }
    }

    private class FieldNameResolver implements BodyDeserializer.Resolver {
        @Override
        public String resolve(String fieldName) {
            String internalName = fields.get(fieldName);
            // Example: with the mapping "spec_id" to "specId", "spec_id" resolves to "specId"
            // while "other" stays "other".
            return  internalName == null ? fieldName : internalName;
        }
    }

    public static class Builder {
        private final Map<String, String> fields = new HashMap<>();
        BodyDeserializer bodyDeserializer;

        public void setDeserializer(BodyDeserializer deserializer) {
            this.bodyDeserializer = deserializer;
        }

        /**
         * A repeated serializationName replaces the earlier internal name, because this is a plain
         * HashMap put.
         */
        public void addBodyField(String serializationName, String internalName) {
            fields.put(serializationName, internalName);
        }

        /**
         * The builder's own map is handed over, not copied, so calling addBodyField after build
         * also changes the mapping of the built reader.
         */
        public BodyFieldReader build() {
            return new BodyFieldReader(bodyDeserializer, fields);
        }
    }
}
