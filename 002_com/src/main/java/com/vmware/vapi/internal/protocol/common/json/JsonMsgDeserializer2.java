package com.vmware.vapi.internal.protocol.common.json;

import com.vmware.vapi.data.DataValue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonEncoding;
import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.JsonParser;

/**
 * Reads data values in the JSON form of the runtime from a parser of the older Jackson
 * library: the current value is copied as text and decoded by {@link JsonMsgDeserializer}.
 */
public final class JsonMsgDeserializer2 {

    private static final JsonFactory FACTORY = new JsonFactory();

    private JsonMsgDeserializer2() {
    }

    /**
     * @param jp parser on the first token of the value
     * @return the data value
     */
    public static DataValue deserializeDataValue(JsonParser jp) throws IOException {
        return JsonMsgDeserializer.deserializeDataValue(copy(jp));
    }

    /**
     * @param jp parser on a boolean, number or string token
     * @return the data value
     */
    public static DataValue deserializePrimitiveValue(JsonParser jp) throws IOException {
        return JsonMsgDeserializer.deserializePrimitiveValue(copy(jp));
    }

    private static com.fasterxml.jackson.core.JsonParser copy(JsonParser jp) throws IOException {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        JsonGenerator g = FACTORY.createJsonGenerator(text, JsonEncoding.UTF8);
        g.copyCurrentStructure(jp);
        g.close();
        com.fasterxml.jackson.core.JsonParser p =
                JsonMsgDeserializer.createParser(new ByteArrayInputStream(text.toByteArray()));
        p.nextToken();
        return p;
    }
}
