/*
 * Reads an HTTP response body into a StructValue: the bytes are streamed through a deserializer
 * into a writer made for the given root content, and the struct that writer builds is returned.
 */
package com.vmware.vapi.rest.util;

import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.rest.client.HttpResponse;
import com.vmware.vapi.rest.convert.DataValueDeserializer;
import com.vmware.vapi.rest.convert.DataValueWriter;
import com.vmware.vapi.rest.convert.DataValueWriterFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DeserializationHelper {
    public static StructValue toStructValue(HttpResponse res, String rootContent, DataValueWriterFactory dataValueWriterFactory, DataValueDeserializer deserializer) {
        DataValueWriter writer = dataValueWriterFactory.createDataValueWriter(rootContent);
        byte[] body = res.getBody();
        InputStream is = null;
        // A null body is replaced by an empty stream, so the deserializer still receives an input
        // stream.
        if (body != null) {
            is = new ByteArrayInputStream(body);
        } else {
            is = new ByteArrayInputStream(new byte[0]);
        }
        try {
            deserializer.deserialize(writer, is);
        } catch (IOException e) {
            // IOException is rethrown unchecked, so callers need not declare it.
            throw new RuntimeException(e);
        }
        // The writer is only filled by the deserialize call above, so this read must come after
        // it.
        return writer.getStructResult();
    }
}
