package com.vmware.vapi.rest.convert.impl;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.vmware.vapi.rest.convert.DataValueDeserializer;
import com.vmware.vapi.rest.convert.DataValueWriter;
import com.vmware.vapi.rest.convert.ParseException;
import com.vmware.vapi.rest.log.Logger;

import java.io.IOException;
import java.io.InputStream;

/**
 * Deserializes JSON content into the DataValue hierarchy using a DataValueWriter.
 *
 */
public class JsonDataValueDeserializer implements DataValueDeserializer {

    private static final Logger LOGGER = Logger.get(JsonDataValueDeserializer.class);

    private JsonFactory jsonFactory;

    @Override
    public void deserialize(final DataValueWriter writer, final InputStream input) throws ParseException, IOException {
        LOGGER.trace("Deserializing...");

        // Convert the stream data to JSON tokens
        try (JsonParser parser = jsonFactory.createParser(input)) {

            // Read the initial token
            writer.start();
            // The parser starts before the first token, so this moves it onto the root
            // START_OBJECT. parseStruct passes over any token that is not a field name, so the
            // opening brace is skipped on its first step.
            parser.nextToken();

            // The root must be a JSON object. For empty input the current token is null,
            // parseStruct returns at once, and the writer sees only start() and end().
            parseStruct(parser, writer);

            writer.end();
            LOGGER.trace("Deserializing finished...");
        } catch (JsonParseException e) {
            LOGGER.trace(e, "Error deserializing message.");

            // Only JsonParseException is wrapped. Other IOExceptions, and errors from the writer,
            // propagate unchanged.
            throw new ParseException(e);
        }
    }

    public void setJsonFactory(final JsonFactory jsonFactory) {
        this.jsonFactory = jsonFactory;
    }

    /**
     * Expects the parser on the object's first field name or on its START_OBJECT. Returns with the
     * parser on the matching END_OBJECT, so the caller's nextToken moves past it.
     */
    private void parseStruct(final JsonParser stream, final DataValueWriter builder)
            throws IOException, JsonParseException {
        // Parse the property if and only if the current token is of type field name
        JsonToken token = stream.getCurrentToken();
        while (token != JsonToken.END_OBJECT && token != null) {
            if (token == JsonToken.FIELD_NAME) {
                String name = stream.getCurrentName();
                token = stream.nextToken();

                // nextValue puts the parser on the first element, or on END_ARRAY for an empty
                // array, which is what parseArray expects.
                if (token == JsonToken.START_ARRAY) {
                    // Start an array
                    builder.startArray(name);

                    // Move to the first element of the array
                    stream.nextValue();

                    // Parse the values
                    parseArray(stream, builder);

                    // End the array
                    builder.end();
                } else if (token == JsonToken.START_OBJECT) {
                    // Start new struct
                    // We can have two cases
                    // 1) The new struct contains the class property
                    // 2) The new struct does not contain the class property
                    stream.nextToken();
                    // "@class" is recognised only as the first field. A later "@class" is added as
                    // an ordinary string property.
                    String clsName = getCurrentStructName(stream);

                    if (clsName != null) {
                        builder.startStruct(name, clsName);
                    } else {
                        builder.startStruct(name);
                    }

                    // Recurse to parse the nested struct
                    parseStruct(stream, builder);

                    // Mark end of struct
                    builder.end();
                } else if (token == JsonToken.VALUE_NULL) {
                    // JSON null reaches the writer as a null property, not as the text "null".
                    builder.addProperty(name, null);
                } else {
                    // Numbers and booleans are passed as their text, so conversion to typed values
                    // is left to the writer.
                    String value = stream.getText();
                    builder.addProperty(name, value);
                }
            }

            // A scalar leaves the parser on its value token, and a nested array or object leaves
            // it on the closing token. Either way this steps to the next field name or END_OBJECT.
            token = stream.nextToken();
        }
    }

    /**
     * Expects the parser on the first element or on END_ARRAY. Returns with the parser on that
     * END_ARRAY.
     */
    private void parseArray(final JsonParser stream, final DataValueWriter builder)
            throws IOException, JsonParseException {
        JsonToken token = stream.getCurrentToken();
        while (token != JsonToken.END_ARRAY) {
            if (token == JsonToken.START_OBJECT) {
                // We have the following options
                // 1) The struct contains the class property
                // 2) The struct does not contain the class property
                stream.nextToken();

                String clsName = getCurrentStructName(stream);

                if (clsName != null) {
                    builder.startStructElement(clsName);
                } else {
                    builder.startStructElement();
                }

                // Recurse to parse the nested struct
                parseStruct(stream, builder);

                // We have ended the struct		
                builder.end();
            } else if (token == JsonToken.VALUE_NULL) {
                // Add null value to the array
                builder.addElement(null);
            } else if (token == JsonToken.START_ARRAY) {
                // Elements have no field names, so nextToken is enough to reach the first inner
                // element.
                builder.startArrayElement();

                // We have started an array element
                stream.nextToken();

                // Parse the array
                parseArray(stream, builder);

                // End array
                builder.end();
            } else {
                builder.addElement(stream.getText());
            }

            // Read the next token
            token = stream.nextToken();
        }
    }

    /**
     * Get the class property name from the parser and updates the current token in the parser.
     *
     * @param stream The parser
     * @return The class property name if present otherwise null.
     * @throws JsonParseException JsonParseException
     * @throws IOException IOException
     */
    private String getCurrentStructName(final JsonParser stream) throws JsonParseException, IOException {
        // Example: {"@class":"X","a":1} returns "X" and leaves the parser on field name "a", where
        // parseStruct continues. Without "@class" the parser is not moved. A non-string class
        // value makes nextTextValue return null, so the struct is started without a class and that
        // value is skipped.
        JsonToken token = stream.getCurrentToken();
        if (token == JsonToken.FIELD_NAME && stream.getCurrentName().equals("@class")) {
            String cls = stream.nextTextValue();
            stream.nextToken();

            return cls;
        }

        return null;        
    }
}
