package com.vmware.vapi.internal.protocol.common.json;

import com.vmware.vapi.data.DataValue;

import java.io.IOException;
import java.io.InputStream;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonParser;

/**
 * Helper class for JSON deserialization
 */
public class JsonDeserializerHelper {
    /**
     * One factory is shared by every call; each call creates its own parser from it.
     */
    private static JsonFactory jsonFactory = new JsonFactory();

    /**
     * Deserialize the json representation of a {@link DataValue} object
     * coming from an input stream
     *
     * @param jsonInput input stream with the json representation of the data value
     * @return {@link DataValue} object
     * @throws JsonParseException in case the json is invalid
     * @throws IOException in case an I/O error occurs
     */
    public static DataValue deserialize(
            InputStream jsonInput)
            throws JsonParseException, IOException {
        JsonParser jp = jsonFactory.createJsonParser(jsonInput);
        // A new parser has no current token, so it is moved onto the first token before the value
        // deserializer reads from it.
        jp.nextToken();
        return JsonMsgDeserializer2.deserializeDataValue(jp);
    }
    /**
     * Deserialize a primitive {@link DataValue} object
     * coming from an input stream
     *
     * @param jsonInput input stream with the json representation of the data value
     * @return {@link DataValue} object
     * @throws JsonParseException in case the json is invalid
     * @throws IOException in case an I/O error occurs
     */
    public static DataValue deserializePrimitive(
            InputStream jsonInput)
            throws JsonParseException, IOException {
        // Same as deserialize, but the first token must begin a primitive value.
        JsonParser jp = jsonFactory.createJsonParser(jsonInput);
        jp.nextToken();
        return JsonMsgDeserializer2.deserializePrimitiveValue(jp);
    }
}
