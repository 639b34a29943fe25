/*
 * Turns JSON-RPC 2.0 bytes back into request and response objects and into DataValue trees,
 * mirroring the layout written by JsonMsgSerializer. Its field names and shared JsonFactory come
 * from that class through the static import. parseRequest reads one request from a byte array. A
 * client wraps a response stream with createParser and calls readResponse repeatedly until it
 * returns null, getting one frame per call. All readers walk Jackson tokens by hand and share one
 * convention: a nested reader starts on the first token of its value and stops on the last one.
 * Unknown fields are skipped whole.
 */
package com.vmware.vapi.internal.protocol.common.json;

import static com.vmware.vapi.internal.protocol.common.json.JsonMsgSerializer.*;

import com.vmware.vapi.cis.authn.SecurityContextFactory;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.data.BlobValue;
import com.vmware.vapi.data.BooleanValue;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.DoubleValue;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.data.IntegerValue;
import com.vmware.vapi.data.ListValue;
import com.vmware.vapi.data.OptionalValue;
import com.vmware.vapi.data.SecretValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidValue;

import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * Reads the JSON-RPC 2.0 messages and data values written by {@link JsonMsgSerializer}.
 */
public final class JsonMsgDeserializer {

    private JsonMsgDeserializer() {
    }

    /**
     * A decoded invocation request.
     */
    public static final class Request {
        /**
         * Stays null when the id is absent or is JSON null.
         */
        private String id;
        private String method;
        private String serviceId;
        private String operationId;
        private DataValue input;
        /**
         * Starts as an empty context, so a request without a ctx member still has one; readParams
         * replaces it when ctx is present.
         */
        private ExecutionContext ctx = new ExecutionContext();

        public String getId() {
            return id;
        }

        public String getMethod() {
            return method;
        }

        public String getServiceId() {
            return serviceId;
        }

        public String getOperationId() {
            return operationId;
        }

        public DataValue getInput() {
            return input;
        }

        public ExecutionContext getExecutionContext() {
            return ctx;
        }
    }

    /**
     * One decoded response frame: progress, output, error value or JSON-RPC error.
     */
    public static final class Response {
        private String id;
        /**
         * Set only on intermediate frames; isFinal depends on it alone.
         */
        private DataValue progress;
        private DataValue output;
        private DataValue error;
        private String rpcError;

        public String getId() {
            return id;
        }

        /** @return progress value if this is an intermediate frame */
        public DataValue getProgress() {
            return progress;
        }

        public DataValue getOutput() {
            return output;
        }

        /** @return error value reported by the operation */
        public DataValue getError() {
            return error;
        }

        /** @return description of a JSON-RPC protocol error */
        public String getRpcError() {
            return rpcError;
        }

        /** @return whether this frame is the last one of its call */
        public boolean isFinal() {
            // Frames with output, with an operation error, and with a JSON-RPC error all count as
            // final, because none of them carries progress.
            return progress == null;
        }
    }

    /**
     * @return parser over the stream
     */
    public static JsonParser createParser(InputStream in) throws IOException {
        // Uses the factory shared with the serializer. The parser can read several root-level
        // objects back to back, which readResponse relies on.
        return FACTORY.createParser(in);
    }

    /**
     * @param bytes encoded request
     * @return the request
     * @throws IOException if the bytes are not JSON or not a request
     */
    public static Request parseRequest(byte[] bytes) throws IOException {
        // The parser is closed on every path, including the parse exceptions thrown below.
        try (JsonParser p = FACTORY.createParser(bytes)) {
            Request r = new Request();
            expect(p, p.nextToken(), JsonToken.START_OBJECT);
            while (p.nextToken() == JsonToken.FIELD_NAME) {
                String name = p.getCurrentName();
                JsonToken t = p.nextToken();
                if (ID.equals(name)) {
                    // A scalar id that is not a string is turned into text. For example, the
                    // number 7 becomes "7".
                    r.id = (t == JsonToken.VALUE_NULL) ? null : p.getValueAsString();
                } else if (METHOD.equals(name)) {
                    r.method = p.getValueAsString();
                } else if (PARAMS.equals(name)) {
                    readParams(p, r);
                } else {
                    // Unknown members are skipped whole; skipChildren has no effect when the value
                    // is a scalar.
                    p.skipChildren();
                }
            }
            // Only serviceId and operationId are required. A missing input leaves input null, and
            // a missing ctx keeps the default context.
            if (r.serviceId == null || r.operationId == null) {
                throw new JsonParseException(p, "Request lacks serviceId or operationId");
            }
            return r;
        }
    }

    /**
     * Called with the parser on the value of the params member, which must be an object.
     */
    private static void readParams(JsonParser p, Request r) throws IOException {
        expect(p, p.getCurrentToken(), JsonToken.START_OBJECT);
        while (p.nextToken() == JsonToken.FIELD_NAME) {
            String name = p.getCurrentName();
            p.nextToken();
            if (SERVICE_ID.equals(name)) {
                r.serviceId = p.getValueAsString();
            } else if (OPERATION_ID.equals(name)) {
                r.operationId = p.getValueAsString();
            } else if (INPUT.equals(name)) {
                r.input = deserializeDataValue(p);
            } else if (CTX.equals(name)) {
                // A ctx member replaces the default empty context created with the request.
                r.ctx = readContext(p);
            } else {
                p.skipChildren();
            }
        }
    }

    /**
     * Builds the context from appCtx, whose values become strings, and securityCtx, which keeps
     * booleans and integers typed. Any other member is skipped.
     */
    private static ExecutionContext readContext(JsonParser p) throws IOException {
        expect(p, p.getCurrentToken(), JsonToken.START_OBJECT);
        Map<String, String> appData = new HashMap<String, String>();
        Map<String, Object> security = null;
        while (p.nextToken() == JsonToken.FIELD_NAME) {
            String name = p.getCurrentName();
            p.nextToken();
            if (APP_CTX.equals(name)) {
                expect(p, p.getCurrentToken(), JsonToken.START_OBJECT);
                while (p.nextToken() == JsonToken.FIELD_NAME) {
                    String key = p.getCurrentName();
                    p.nextToken();
                    appData.put(key, p.getValueAsString());
                }
            } else if (SECURITY_CTX.equals(name)) {
                expect(p, p.getCurrentToken(), JsonToken.START_OBJECT);
                security = new HashMap<String, Object>();
                while (p.nextToken() == JsonToken.FIELD_NAME) {
                    String key = p.getCurrentName();
                    JsonToken t = p.nextToken();
                    // Security values are mapped back by token type: booleans become Boolean,
                    // integers become Long, other scalars become strings, and nested objects or
                    // arrays are skipped. As a round trip, an Integer 5 written by the serializer
                    // comes back as Long 5, and a char[] password comes back as a String.
                    if (t == JsonToken.VALUE_TRUE || t == JsonToken.VALUE_FALSE) {
                        security.put(key, p.getBooleanValue());
                    } else if (t == JsonToken.VALUE_NUMBER_INT) {
                        security.put(key, p.getLongValue());
                    } else if (t.isScalarValue()) {
                        security.put(key, p.getValueAsString());
                    } else {
                        p.skipChildren();
                    }
                }
            } else {
                p.skipChildren();
            }
        }
        // The security context is null when securityCtx is absent; an empty securityCtx object
        // still creates one from an empty map.
        return new ExecutionContext(new ExecutionContext.ApplicationData(appData),
                security == null ? null
                        : SecurityContextFactory.createDefaultSecurityContext(security));
    }

    /**
     * Reads the next response frame from a stream of frames.
     *
     * @return the frame, or <code>null</code> at the end of the stream
     * @throws IOException if the input is not a valid response
     */
    public static Response readResponse(JsonParser p) throws IOException {
        // A null token means the stream ended cleanly between frames, which the caller uses as the
        // end of the call.
        JsonToken t = p.nextToken();
        if (t == null) {
            return null;
        }
        expect(p, t, JsonToken.START_OBJECT);
        Response r = new Response();
        // Becomes true once a frame carries output, error, progress or a top-level JSON-RPC error.
        boolean hasResult = false;
        while (p.nextToken() == JsonToken.FIELD_NAME) {
            String name = p.getCurrentName();
            JsonToken v = p.nextToken();
            if (ID.equals(name)) {
                r.id = (v == JsonToken.VALUE_NULL) ? null : p.getValueAsString();
            } else if (RESULT.equals(name)) {
                expect(p, v, JsonToken.START_OBJECT);
                while (p.nextToken() == JsonToken.FIELD_NAME) {
                    String kind = p.getCurrentName();
                    p.nextToken();
                    // Every member of result is decoded, including unknown kinds, so the parser
                    // stays in step. An unknown kind is dropped and does not set hasResult.
                    DataValue value = deserializeDataValue(p);
                    if (OUTPUT.equals(kind)) {
                        r.output = value;
                        hasResult = true;
                    } else if (ERROR.equals(kind)) {
                        r.error = value;
                        hasResult = true;
                    } else if (PROGRESS.equals(kind)) {
                        r.progress = value;
                        hasResult = true;
                    }
                }
            } else if (ERROR.equals(name)) {
                // The top-level error member is a protocol error, not the operation error value
                // stored from result.error.
                r.rpcError = readRpcError(p);
                hasResult = true;
            } else {
                p.skipChildren();
            }
        }
        // For example, {"jsonrpc":"2.0","id":"1"} fails here, because it has neither a result nor
        // an error member.
        if (!hasResult) {
            throw new JsonParseException(p, "Response has neither result nor error");
        }
        return r;
    }

    private static String readRpcError(JsonParser p) throws IOException {
        expect(p, p.getCurrentToken(), JsonToken.START_OBJECT);
        String code = null;
        String message = null;
        while (p.nextToken() == JsonToken.FIELD_NAME) {
            String name = p.getCurrentName();
            p.nextToken();
            if (CODE.equals(name)) {
                code = p.getValueAsString();
            } else if (MESSAGE.equals(name)) {
                message = p.getValueAsString();
            } else {
                p.skipChildren();
            }
        }
        // Missing parts print as "null". A numeric code is turned into text, so METHOD_NOT_FOUND
        // with message "x" gives "JSON-RPC error -32601: x".
        return "JSON-RPC error " + code + ": " + message;
    }

    /**
     * Reads a data value; the parser must be on the first token of the value and is left on
     * its last token.
     */
    public static DataValue deserializeDataValue(JsonParser p) throws IOException {
        JsonToken t = p.getCurrentToken();
        if (t == null) {
            throw new JsonParseException(p, "Missing data value");
        }
        switch (t) {
        case VALUE_NULL:
            // JSON null at this level is a void value; an empty optional is recognised earlier,
            // inside the OPTIONAL tag.
            return VoidValue.getInstance();
        case VALUE_TRUE:
        case VALUE_FALSE:
        case VALUE_NUMBER_INT:
        case VALUE_NUMBER_FLOAT:
        case VALUE_STRING:
            return deserializePrimitiveValue(p);
        case START_ARRAY:
            ListValue list = new ListValue();
            // Each nextToken moves onto the first token of the next element. The recursive call
            // leaves the parser on that element's last token, so the following nextToken reaches
            // either the next element or END_ARRAY. For example, [1,[2]] produces a list holding
            // IntegerValue 1 and a one-element list.
            while (p.nextToken() != JsonToken.END_ARRAY) {
                list.add(deserializeDataValue(p));
            }
            return list;
        case START_OBJECT:
            // Every JSON object is a tagged value, so plain maps have no representation here.
            return readTaggedValue(p);
        default:
            throw new JsonParseException(p, "Unexpected token " + t);
        }
    }

    /**
     * Reads a boolean, integer, double or string value at the current token.
     */
    public static DataValue deserializePrimitiveValue(JsonParser p) throws IOException {
        JsonToken t = p.getCurrentToken();
        if (t == null) {
            throw new JsonParseException(p, "Missing data value");
        }
        switch (t) {
        case VALUE_TRUE:
        case VALUE_FALSE:
            return BooleanValue.getInstance(p.getBooleanValue());
        case VALUE_NUMBER_INT:
            // Integer tokens are read as long values; Jackson fails on an integer outside the long
            // range.
            return new IntegerValue(p.getLongValue());
        case VALUE_NUMBER_FLOAT:
            // Only tokens with a fraction or exponent become doubles. For example, 2.0 reads as a
            // DoubleValue, but 2 reads as an IntegerValue.
            return new DoubleValue(p.getDoubleValue());
        case VALUE_STRING:
            return new StringValue(p.getText());
        default:
            throw new JsonParseException(p, "Expected a primitive value, found " + t);
        }
    }

    private static DataValue readTaggedValue(JsonParser p) throws IOException {
        // Entered on the START_OBJECT token; the tag is the first field name, and its value is the
        // token after it.
        if (p.nextToken() != JsonToken.FIELD_NAME) {
            throw new JsonParseException(p, "Empty object is not a data value");
        }
        String tag = p.getCurrentName();
        JsonToken t = p.nextToken();
        DataValue result;
        if (OPTIONAL.equals(tag)) {
            // JSON null under OPTIONAL gives an empty optional. Anything else is decoded as the
            // wrapped value, so {"OPTIONAL": 3} holds IntegerValue 3.
            result = (t == JsonToken.VALUE_NULL) ? new OptionalValue()
                                                 : new OptionalValue(deserializeDataValue(p));
        } else if (SECRET.equals(tag)) {
            expect(p, t, JsonToken.VALUE_STRING);
            result = new SecretValue(p.getText().toCharArray());
        } else if (BINARY.equals(tag)) {
            expect(p, t, JsonToken.VALUE_STRING);
            try {
                // Uses the basic Base64 alphabet, the same one the serializer encodes with.
                // Malformed text is reported as a parse error.
                result = new BlobValue(Base64.getDecoder().decode(p.getText()));
            } catch (IllegalArgumentException ex) {
                throw new JsonParseException(p, "Invalid base64 binary value", ex);
            }
        } else if (STRUCTURE.equals(tag) || ERROR_VALUE.equals(tag)) {
            // Token walk for {"STRUCTURE": {"name": {fields}}}: this START_OBJECT, the name, the
            // START_OBJECT of the fields, the field pairs, and then two END_OBJECT tokens checked
            // below.
            expect(p, t, JsonToken.START_OBJECT);
            if (p.nextToken() != JsonToken.FIELD_NAME) {
                throw new JsonParseException(p, "Structure without a name");
            }
            String structName = p.getCurrentName();
            // The ERROR tag builds an ErrorValue; the field handling is the same for both tags.
            StructValue struct = STRUCTURE.equals(tag) ? new StructValue(structName)
                                                       : new ErrorValue(structName);
            expect(p, p.nextToken(), JsonToken.START_OBJECT);
            while (p.nextToken() == JsonToken.FIELD_NAME) {
                String field = p.getCurrentName();
                p.nextToken();
                struct.setField(field, deserializeDataValue(p));
            }
            // Closes the object that wraps the structure name. A second name in that object
            // therefore fails here.
            expect(p, p.nextToken(), JsonToken.END_OBJECT);
            result = struct;
        } else {
            throw new JsonParseException(p, "Unknown data value type " + tag);
        }
        // Closes the tagged object itself, so a tagged value may have only one field. For example,
        // {"SECRET": "a", "x": 1} fails.
        expect(p, p.nextToken(), JsonToken.END_OBJECT);
        return result;
    }

    /**
     * Reports both the expected token and the token actually found, with the parser's location.
     */
    private static void expect(JsonParser p, JsonToken actual, JsonToken expected)
            throws JsonParseException {
        if (actual != expected) {
            throw new JsonParseException(p, "Expected " + expected + " but found " + actual);
        }
    }
}
