/*
 * Streams a JSON request body through Jackson and replays it as DataValueWriter calls. The
 * field-name variant writes the whole document under one field given by the caller. The resolver
 * variant requires a top-level object, or a literal null, and maps top-level member names to vAPI
 * fields through the Resolver. Both rely on the recursive helpers parse, parseElement and
 * parseArray, which share one parser positioned on the current token. jsonFactory must be set
 * before either deserialize is called.
 */
package com.vmware.vapi.rest.serialize.impl;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.vmware.vapi.CoreException;
import com.vmware.vapi.rest.convert.DataValueWriter;
import com.vmware.vapi.rest.convert.ParseException;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.marshalling.ErrorConverterUtil;
import com.vmware.vapi.rest.serialize.BodyDeserializer;

import java.io.IOException;
import java.io.InputStream;

import javax.servlet.http.HttpServletRequest;

public class JsonBodyDeserializer extends BodyDeserializerBase {

    private static final Logger LOGGER = Logger
            .get(JsonBodyDeserializer.class);

    private JsonFactory jsonFactory;

    @Override
    public void deserialize(DataValueWriter writer, HttpServletRequest req, String fieldName) throws ParseException, IOException {
        LOGGER.trace("Deserializing...");
        try (JsonParser parser = createParser(req)) {
            // The helpers read getCurrentToken, so the first token is fetched here; for an empty
            // body it stays null and nothing is written.
            parser.nextToken();
            parse(parser, writer, fieldName);
            LOGGER.trace("Deserializing finished...");
        } catch (JsonParseException e) {
            LOGGER.trace(e, "Error deserializing message.");
            // Only JSON syntax errors are wrapped as ParseException; other I/O failures propagate
            // as IOException.
            throw new ParseException(e);
        }
    }

    @Override
    public void deserialize(DataValueWriter writer, HttpServletRequest req, BodyDeserializer.Resolver resolver)
            throws ParseException, IOException{
        LOGGER.trace("Deserializing body field...");
        try (JsonParser parser = createParser(req)) {

            JsonToken currentToken = parser.nextToken();

            // A body of just null writes nothing at all.
            if (currentToken == JsonToken.VALUE_NULL) {
                LOGGER.trace("BodyFieldDeserializer skipping null body.");
                return;
            }

            if (currentToken != JsonToken.START_OBJECT) {
                LOGGER.trace("Awaiting an object start but discovered token with value {0} instead."
                                , currentToken);
                ErrorConverterUtil.throwInvalidArgument("com.vmware.vapi.rest.parseJsonObject");
            }

            JsonToken nextToken = parser.nextToken();
            while (nextToken != JsonToken.END_OBJECT && nextToken != null) {

                if (nextToken != JsonToken.FIELD_NAME) {
                    LOGGER.trace("Invalid token discovered during deserialization: {0}." ,
                            nextToken);
                    ErrorConverterUtil.throwInvalidArgument("com.vmware.vapi.rest.parseJsonObject");
                }

                String jsonName = parser.getCurrentName();
                String fieldName = resolver.resolve(jsonName);

                // Get the value
                nextToken = parser.nextToken();

                // {"unknown": null} is skipped and the loop moves to the next name, while
                // {"unknown": 1} is rejected with the member name.
                if (fieldName == null) {
                    if (nextToken == JsonToken.VALUE_NULL) {
                        LOGGER.trace("Skipping unrecognized body field {0} with null value.", jsonName);
                        nextToken = parser.nextToken();
                        continue;
                    }

                    LOGGER.trace("Unrecognized body field {0} with non-null value.", jsonName);
                    ErrorConverterUtil.throwInvalidArgument("com.vmware.vapi.rest.parsePropertyException", jsonName);
                }

                try {
                    // After writing this value, the resolver-aware parse keeps reading the
                    // remaining top-level members, resolving each name, until the closing brace;
                    // the following nextToken then ends this loop.
                    parse(parser, writer, fieldName, resolver);
                    nextToken = parser.nextToken();
                } catch (ParseException | CoreException  | IllegalArgumentException e) {
                    LOGGER.trace("Input parsing exception for body field {0}.", jsonName);
                    ErrorConverterUtil.throwInvalidArgument("com.vmware.vapi.rest.parsePropertyException", jsonName);
                }
            }

            LOGGER.trace("Deserializing body field finished...");
        } catch (JsonParseException e) {
            LOGGER.trace(e, "Error deserializing message.");
            // Unlike the field-name variant, malformed JSON here becomes an invalid-argument error
            // rather than a ParseException.
            ErrorConverterUtil.throwInvalidArgument("com.vmware.vapi.rest.parseJsonObject");
        }

    }

    /*
     * Helper methods for the deserialize implementation.
     */

    private JsonParser createParser(HttpServletRequest req)
            throws IOException, JsonParseException {
        InputStream input = req.getInputStream();

        return jsonFactory.createParser(input);
    }

    private static void parse(JsonParser parser, DataValueWriter writer,
            String fieldName, BodyDeserializer.Resolver resolver) throws IOException,
            JsonParseException {
        JsonToken currentToken = parser.getCurrentToken();
        // A FIELD_NAME token updates the target name and advances to its value, so each element is
        // written under the most recent resolved name.
        while (currentToken != JsonToken.END_OBJECT && currentToken != null) {
            if (currentToken == JsonToken.FIELD_NAME) {
                fieldName = resolver.resolve(parser.getCurrentName());
                currentToken = parser.nextToken();
            }
            parseElement(parser, writer, fieldName, currentToken);
            currentToken = parser.nextToken();
        }
    }

    public static void parseElement(JsonParser parser, DataValueWriter writer,
            String fieldName, JsonToken currentToken) throws IOException,
            JsonParseException {
        if (currentToken == JsonToken.START_ARRAY) {
            writer.startArray(fieldName);
            // nextValue moves onto the first element, or onto END_ARRAY for [], in which case
            // parseArray writes no elements.
            parser.nextValue();
            parseArray(parser, writer, fieldName);
            writer.end();
        } else if (currentToken == JsonToken.START_OBJECT) {
            // This steps onto the first member name, or onto END_OBJECT for {}, before parse reads
            // the current token. Nested members keep their JSON names, because only the
            // resolver-aware parse calls the Resolver.
            parser.nextToken();
            writer.startStruct(fieldName);
            parse(parser, writer, fieldName);
            writer.end();
        } else if (currentToken == JsonToken.VALUE_NULL) {
            writer.addProperty(fieldName, null);
        } else {
            // Numbers and booleans are passed on as their JSON text, for example true becomes
            // "true", leaving conversion to the writer.
            String text = parser.getText();
            writer.addProperty(fieldName, text);
        }
    }

    private static void parse(JsonParser parser, DataValueWriter writer,
            String fieldName) throws IOException, JsonParseException {
        JsonToken currentToken = parser.getCurrentToken();
        while (currentToken != JsonToken.END_OBJECT && currentToken != null) {
            if (currentToken == JsonToken.FIELD_NAME) {
                fieldName = parser.getCurrentName();
                currentToken = parser.nextToken();
            }
            parseElement(parser, writer, fieldName, currentToken);
            currentToken = parser.nextToken();
        }
    }

    private static void parseArray(JsonParser parser, DataValueWriter writer,
            String bodyParamName) throws IOException, JsonParseException {
        JsonToken currentToken = parser.getCurrentToken();
        while (currentToken != JsonToken.END_ARRAY) {
            // An object element starts with the array's name, but its own FIELD_NAME tokens
            // replace it before any member is written.
            if (currentToken == JsonToken.START_OBJECT) {
                parser.nextToken();
                writer.startStructElement();
                parse(parser, writer, bodyParamName);
                writer.end();
            } else if (currentToken == JsonToken.VALUE_NULL) {
                writer.addElement(null);
            } else if (currentToken == JsonToken.START_ARRAY) {
                writer.startArrayElement();
                parser.nextToken();
                // This steps past the nested START_ARRAY so the recursive call starts on its first
                // element.
                parseArray(parser, writer, bodyParamName);
                writer.end();
            } else {
                writer.addElement(parser.getText());
            }
            // Get the next token. If it is END_ARRAY we are done.
            currentToken = parser.nextToken();
        }
    }

    public void setJsonFactory(JsonFactory jsonFactory) {
        this.jsonFactory = jsonFactory;
    }
}
