/*
 * Writes JSON-RPC 2.0 requests, result frames, progress frames and error responses as byte arrays,
 * and defines the member names, tag names and error codes that JsonMsgDeserializer reads back.
 * Every public serialize method hands a lambda to write(), which runs it against a fresh generator
 * over an in-memory buffer. Data values are written recursively by writeDataValue. Structures and
 * errors use writeStruct, and execution contexts use writeContext, which drops security values
 * other than plain strings, numbers and booleans.
 */
package com.vmware.vapi.internal.protocol.common.json;

import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodResult;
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

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Base64;
import java.util.Map;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;

/**
 * Writes JSON-RPC 2.0 messages (requests, results, progress and errors) and the JSON form of
 * data values.
 * <p>
 * Data values: void is <code>null</code>; boolean, integer, double and string are plain JSON
 * values (a double is always written as a floating point number); a list is an array; the
 * others are objects with one field naming the type: <code>{"OPTIONAL": value}</code>,
 * <code>{"SECRET": "text"}</code>, <code>{"BINARY": "base64"}</code>,
 * <code>{"STRUCTURE": {"name": {fields}}}</code> and <code>{"ERROR": {"name": {fields}}}</code>.
 */
public final class JsonMsgSerializer {

    static final String JSONRPC = "jsonrpc";
    static final String JSONRPC_VERSION = "2.0";
    static final String ID = "id";
    static final String METHOD = "method";
    static final String METHOD_INVOKE = "invoke";
    static final String PARAMS = "params";
    static final String SERVICE_ID = "serviceId";
    static final String OPERATION_ID = "operationId";
    static final String CTX = "ctx";
    static final String APP_CTX = "appCtx";
    static final String SECURITY_CTX = "securityCtx";
    static final String INPUT = "input";
    static final String RESULT = "result";
    static final String OUTPUT = "output";
    /**
     * The lowercase JSON-RPC member name; ERROR_VALUE below is the uppercase tag for error data
     * values, and the two differ only in case.
     */
    static final String ERROR = "error";
    static final String PROGRESS = "progress";
    static final String CODE = "code";
    static final String MESSAGE = "message";

    static final String OPTIONAL = "OPTIONAL";
    static final String SECRET = "SECRET";
    static final String BINARY = "BINARY";
    static final String STRUCTURE = "STRUCTURE";
    static final String ERROR_VALUE = "ERROR";

    /** JSON-RPC error code: the message is not valid JSON. */
    public static final int PARSE_ERROR = -32700;
    /** JSON-RPC error code: the message is not a valid request. */
    public static final int INVALID_REQUEST = -32600;
    /** JSON-RPC error code: unknown method. */
    public static final int METHOD_NOT_FOUND = -32601;
    /** JSON-RPC error code: invalid method parameters. */
    public static final int INVALID_PARAMS = -32602;
    /** JSON-RPC error code: internal error of the server. */
    public static final int INTERNAL_ERROR = -32603;

    /**
     * Shared by the serializer and the deserializer; Jackson's JsonFactory can be used from
     * several threads once configured.
     */
    static final JsonFactory FACTORY = new JsonFactory();

    private JsonMsgSerializer() {
    }

    /**
     * @return the request <code>{"jsonrpc", "id", "method": "invoke", "params"}</code>
     */
    public static byte[] serializeRequest(String id, String serviceId, String operationId,
                                          DataValue input, ExecutionContext ctx) {
        return write(g -> {
            g.writeStartObject();
            g.writeStringField(JSONRPC, JSONRPC_VERSION);
            // A null id is written as JSON null, which the deserializer reads back as a null id.
            g.writeStringField(ID, id);
            g.writeStringField(METHOD, METHOD_INVOKE);
            g.writeObjectFieldStart(PARAMS);
            g.writeStringField(SERVICE_ID, serviceId);
            g.writeStringField(OPERATION_ID, operationId);
            g.writeFieldName(CTX);
            writeContext(g, ctx);
            g.writeFieldName(INPUT);
            writeDataValue(g, input);
            g.writeEndObject();
            g.writeEndObject();
        });
    }

    /**
     * @return the response frame <code>{"result": {"output": v}}</code> or
     *         <code>{"result": {"error": e}}</code>
     */
    public static byte[] serializeResult(String id, MethodResult result) {
        // A successful result goes under output; a failed one puts its error value under error.
        return serializeResponse(id, result.success() ? OUTPUT : ERROR,
                                 result.success() ? result.getOutput() : result.getError());
    }

    /**
     * @return the intermediate response frame <code>{"result": {"progress": v}}</code>
     */
    public static byte[] serializeProgress(String id, DataValue progress) {
        return serializeResponse(id, PROGRESS, progress);
    }

    /**
     * The result object always holds exactly one member, named by kind, which readResponse uses to
     * tell output, error and progress apart.
     */
    private static byte[] serializeResponse(String id, String kind, DataValue value) {
        return write(g -> {
            g.writeStartObject();
            g.writeStringField(JSONRPC, JSONRPC_VERSION);
            g.writeStringField(ID, id);
            g.writeObjectFieldStart(RESULT);
            g.writeFieldName(kind);
            writeDataValue(g, value);
            g.writeEndObject();
            g.writeEndObject();
        });
    }

    /**
     * @param id request id; <code>null</code> if the request could not be read
     * @return the JSON-RPC error response
     */
    public static byte[] serializeError(String id, int code, String message) {
        return write(g -> {
            g.writeStartObject();
            g.writeStringField(JSONRPC, JSONRPC_VERSION);
            g.writeStringField(ID, id);
            g.writeObjectFieldStart(ERROR);
            g.writeNumberField(CODE, code);
            g.writeStringField(MESSAGE, message);
            g.writeEndObject();
            g.writeEndObject();
        });
    }

    /**
     * @return the JSON form of a data value
     */
    public static String toJson(DataValue value) {
        // The bytes are decoded as UTF-8, the encoding the factory uses for generators over byte
        // streams.
        return new String(write(g -> writeDataValue(g, value)),
                java.nio.charset.StandardCharsets.UTF_8);
    }

    /** Writes one JSON document. */
    private interface Writer {
        void write(JsonGenerator g) throws IOException;
    }

    /**
     * Closing the generator in the try block flushes its buffer into the stream before toByteArray
     * runs; reading the buffer earlier could return truncated JSON.
     */
    private static byte[] write(Writer writer) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (JsonGenerator g = FACTORY.createGenerator(out)) {
            writer.write(g);
        } catch (IOException ex) {
            // Wraps generator failures in an unchecked exception, so the public serialize methods
            // declare no checked exceptions.
            throw new UncheckedIOException(ex);
        }
        return out.toByteArray();
    }

    /**
     * A null context is written as an empty object, which readContext turns into a context with
     * empty application data and no security context.
     */
    private static void writeContext(JsonGenerator g, ExecutionContext ctx) throws IOException {
        g.writeStartObject();
        if (ctx != null && ctx.retrieveApplicationData() != null) {
            g.writeObjectFieldStart(APP_CTX);
            for (Map.Entry<String, String> e
                    : ctx.retrieveApplicationData().getAllProperties().entrySet()) {
                g.writeStringField(e.getKey(), e.getValue());
            }
            g.writeEndObject();
        }
        if (ctx != null && ctx.retrieveSecurityContext() != null) {
            g.writeObjectFieldStart(SECURITY_CTX);
            for (Map.Entry<String, Object> e
                    : ctx.retrieveSecurityContext().getAllProperties().entrySet()) {
                // Only plain values travel; keys, tokens and authentication results stay local.
                Object v = e.getValue();
                // Strings and char arrays are written as JSON strings, Booleans as JSON booleans,
                // and Long or Integer as numbers; other values are left out. For example, an
                // Integer 5 is written as 5 and read back as a Long.
                if (v instanceof String) {
                    g.writeStringField(e.getKey(), (String) v);
                } else if (v instanceof char[]) {
                    g.writeStringField(e.getKey(), new String((char[]) v));
                } else if (v instanceof Boolean) {
                    g.writeBooleanField(e.getKey(), (Boolean) v);
                } else if (v instanceof Long || v instanceof Integer) {
                    g.writeNumberField(e.getKey(), ((Number) v).longValue());
                }
            }
            g.writeEndObject();
        }
        g.writeEndObject();
    }

    /**
     * Writes the JSON form of a data value.
     */
    public static void writeDataValue(JsonGenerator g, DataValue value) throws IOException {
        // A missing value is written as JSON null. Inside an OPTIONAL tag this reads back as an
        // empty optional; elsewhere it reads back as a void value.
        if (value == null) {
            g.writeNull();
            return;
        }
        switch (value.getType()) {
        case VOID:
            g.writeNull();
            break;
        case BOOLEAN:
            g.writeBoolean(((BooleanValue) value).getValue());
            break;
        case INTEGER:
            g.writeNumber(((IntegerValue) value).getValue());
            break;
        case DOUBLE:
            // Jackson writes a double with its decimal point, for example 2.0, so the reader sees
            // a float token and recreates a DoubleValue rather than an IntegerValue.
            g.writeNumber(((DoubleValue) value).getValue());
            break;
        case STRING:
            g.writeString(((StringValue) value).getValue());
            break;
        case SECRET:
            g.writeStartObject();
            // The secret characters go into the JSON as plain text inside the SECRET tag.
            g.writeStringField(SECRET, new String(((SecretValue) value).getValue()));
            g.writeEndObject();
            break;
        case BLOB:
            g.writeStartObject();
            g.writeStringField(BINARY,
                    Base64.getEncoder().encodeToString(((BlobValue) value).getValue()));
            g.writeEndObject();
            break;
        case OPTIONAL:
            g.writeStartObject();
            g.writeFieldName(OPTIONAL);
            // Recursing on the wrapped value lets a null inner value come out as {"OPTIONAL":
            // null}.
            writeDataValue(g, ((OptionalValue) value).getValue());
            g.writeEndObject();
            break;
        case LIST:
            g.writeStartArray();
            for (DataValue element : ((ListValue) value).getList()) {
                writeDataValue(g, element);
            }
            g.writeEndArray();
            break;
        case ERROR:
            writeStruct(g, ERROR_VALUE, (ErrorValue) value);
            break;
        case STRUCTURE:
            writeStruct(g, STRUCTURE, (StructValue) value);
            break;
        default:
            // Any type not listed above is rejected rather than written.
            throw new IllegalArgumentException("Unsupported data value type " + value.getType());
        }
    }

    /**
     * Opens three nested objects: the tag object, the kind member, and the structure-name member.
     * It closes them in reverse order, which matches the two closing checks in readTaggedValue.
     */
    private static void writeStruct(JsonGenerator g, String kind, StructValue struct)
            throws IOException {
        g.writeStartObject();
        g.writeObjectFieldStart(kind);
        g.writeObjectFieldStart(struct.getName());
        // Fields are written in the order getFieldNames returns them; the reader sets them by
        // name, so their order does not matter when reading.
        for (String field : struct.getFieldNames()) {
            g.writeFieldName(field);
            writeDataValue(g, struct.getField(field));
        }
        g.writeEndObject();
        g.writeEndObject();
        g.writeEndObject();
    }
}
