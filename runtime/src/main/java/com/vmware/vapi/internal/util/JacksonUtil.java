package com.vmware.vapi.internal.util;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.Reader;

/**
 * Jackson helpers.
 */
public final class JacksonUtil {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private JacksonUtil() {
    }

    /**
     * Parses a JSON object and returns the value of one of its fields.
     *
     * @param reader source of the JSON document; not closed
     * @param fieldName name of a top-level field
     * @return value of the field
     * @throws IOException if the document cannot be read or parsed
     * @throws IllegalArgumentException if the document is not an object or lacks the field
     */
    public static JsonNode readObjectFieldValue(Reader reader, String fieldName)
            throws IOException {
        JsonNode root = MAPPER.readTree(reader);
        if (root == null || !root.isObject()) {
            throw new IllegalArgumentException("JSON document is not an object");
        }
        JsonNode value = root.get(fieldName);
        if (value == null) {
            throw new IllegalArgumentException("JSON object has no field " + fieldName);
        }
        return value;
    }
}
