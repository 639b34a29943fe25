/*
 * Converts an HTTP servlet request into a vAPI input StructValue and writes a vAPI MethodResult
 * back as the HTTP response, using the DataValueTypeResolver for every decision. Input conversion
 * gets a processor keyed "<rootContext>-Input", validates the request, streams it through a reader
 * into a writer, then copies the writer's fields into an "operation-input" struct. Output picks
 * the status code from the resolver, with fallbacks. Struct fields that are mapped to response
 * headers become headers and are left out of the body. A field marked as the response body
 * parameter replaces the whole body. The resolver must be set before any call.
 */
package com.vmware.vapi.rest.route.impl;

import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataType;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.rest.convert.DataValueTypeResolver;
import com.vmware.vapi.rest.convert.DataValueWriter;
import com.vmware.vapi.rest.convert.DetailedDataValueWriterImpl;
import com.vmware.vapi.rest.convert.HttpDataValueConverter;
import com.vmware.vapi.rest.convert.impl.RequestProcessor;
import com.vmware.vapi.rest.convert.impl.StrictBooleanConverter;
import com.vmware.vapi.rest.converter.RestConverter;
import com.vmware.vapi.rest.converter.impl.VApiErrorToHttpCodeMapImpl;
import com.vmware.vapi.rest.dispatch.impl.ErrorTypeConverter;
import com.vmware.vapi.rest.dispatch.impl.VApiRequestHandler;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.marshalling.RequestReader;
import com.vmware.vapi.rest.serialize.impl.ResponseHeaderDataValueSerializer;
import com.vmware.vapi.rest.validation.HeaderValidator;
import com.vmware.vapi.rest.validation.RequestValidator;

import java.io.IOException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Required;

/**
 * An implementation of {@link com.vmware.vapi.rest.dispatch.impl.VApiRequestHandler} that
 * uses verb metadata.
 */
public class VerbRequestHandler
        extends VApiRequestHandler {

    private static final Logger LOGGER = Logger.get(VerbRequestHandler.class);

    /**
     * Standard delimiter used in fully qualified field names.
     */
    private static final String DELIMITER = ".";

    /**
     * Supplies processors, success and error codes, response header mappings and body-parameter
     * checks; it stays null until setResolver runs.
     */
    private DataValueTypeResolver resolver;

    /**
     * Only the request and rootContext are used; the path params, method identifier and fixed
     * params are ignored.
     */
    @Override
    public DataValue requestToVApiInput(HttpServletRequest req,
                                        Map<String, String> uriPathParams,
                                        String rootContext,
                                        MethodIdentifier methodIdentifier,
                                        Collection<String> fixedParams) {
        return requestToVApiInput(req, rootContext);
    }

    /**
     * Convert a HTTP Servlet Request to a VAPI Input StructValue.
     *
     * @param req The HTTP Servlet Request.
     * @param rootContext The fully qualified type that this method's input is derived from.
     * @return StructValue representing the input translated from the HTTP request. A key is a the
     *         VAPI request partName and the value is the DataValue itself.
     */
    private DataValue requestToVApiInput(HttpServletRequest req,
                                         String rootContext) {
        // A new writer is built for each request, with the resolver and root context set and
        // strict boolean parsing, before reading starts.
        DetailedDataValueWriterImpl writer = new DetailedDataValueWriterImpl();
        writer.setResolver(resolver);
        // For rootContext "vm.create" the key becomes "vm.create-Input"; writeResponse builds the
        // same key so the success code lookup matches.
        String method = rootContext + "-Input";
        writer.setRootContext(method);
        writer.setBooleanConverter(new StrictBooleanConverter());

        RequestProcessor processor = resolver.getProcessor(method);

        RequestValidator validator = processor.getValidator();
        // Validation runs before anything is read from the request.
        validator.validate(req);

        RequestReader reader = processor.getReader();
        // The reader writes between start and end, and the writer's result is read only after end.
        writer.start();
        reader.read(req, writer);
        writer.end();

        // The writer's fields are copied as top-level fields of this struct.
        StructValue result = new StructValue("operation-input");

        writeResult(writer, result);
        return result;
    }

    @Override
    public void writeResponse(HttpServletRequest req,
                              HttpServletResponse resp,
                              MethodResult result,
                              String rootContext) {
        String method = rootContext + "-Input";

        try {
            if (result.success()) {
                Integer statusCode = resolver.getSuccessCode(method);
                // With no mapped success code the response status is 200.
                int successCode = statusCode != null ? statusCode : HttpServletResponse.SC_OK;

                writeSuccess(req, resp, result, rootContext, successCode);
            } else {
                String errorName = result.getError().getName();
                Integer statusCodeMapping = resolver.getErrorCode(errorName);
                // An error name with no resolver mapping falls back to the major HTTP code from
                // VApiErrorToHttpCodeMapImpl.
                int errorCode = statusCodeMapping != null ? statusCodeMapping
                        : new VApiErrorToHttpCodeMapImpl().getMajorCodeFor(errorName);

                writeError(req, resp, result, errorCode);
            }
        } catch (IOException e) {
            LOGGER.trace(e, "Error writing into the response.");
            // writeResponse does not declare IOException, so write failures are rethrown
            // unchecked.
            throw new RuntimeException(e);
        }
    }

    public void writeSuccess(HttpServletRequest req,
                             HttpServletResponse resp,
                             MethodResult result,
                             String rootContext,
                             int statusCode)
            throws IOException {
        LOGGER.trace("Handling success.");

        DataType type = result.getOutput().getType();

        HttpDataValueConverter httpConverter = getConverter(req);

        // Outputs that are not structures are written as they are, with no header or body-field
        // handling.
        if (type != DataType.STRUCTURE) {
            httpConverter.writeValue(req, resp, result.getOutput(), rootContext, statusCode);
        } else {
            StructValue output = (StructValue) result.getOutput();

            // Header mappings are keyed by the output struct name; each entry maps a field name to
            // an HTTP header name.
            Map<String, String> responseHeaders = resolver
                    .getResponseHeaders(output.getName());

            // Write response headers
            writeResponseHeaders(resp, output, responseHeaders);

            // A new empty struct with the same name collects the fields that remain after the
            // header fields are removed.
            StructValue value = new StructValue(output.getName());
            Set<String> outputFields = filterResponseHeaders(output, responseHeaders.keySet());
            DataValue operationResult = createResponseBody(value, output, outputFields);

            httpConverter.writeValue(req, resp, operationResult, rootContext, statusCode);
        }
    }

    private void writeError(HttpServletRequest req,
                            HttpServletResponse resp,
                            MethodResult result,
                            int errorCode)
            throws IOException {
        LOGGER.trace("Handling VAPI error.");

        ErrorValue error = result.getError();

        // Errors follow the same header and body steps as success, but are written with the error
        // converter and the resolved error code.
        Map<String, String> responseHeaders = resolver
                .getResponseHeaders(error.getName());

        // Write response headers
        writeResponseHeaders(resp, error, responseHeaders);

        String name = error.getName();
        ErrorValue value = new ErrorValue(name);
        Set<String> outputFields = filterResponseHeaders(error, responseHeaders.keySet());
        ErrorValue operationResult = (ErrorValue) createResponseBody(value, error, outputFields);

        HttpDataValueConverter httpConverter = getErrorConverter(req);
        httpConverter.writeError(req, resp, operationResult, errorCode);
    }

    /**
     * Example: fields {id, etag, name} with header keys {etag} give {id, name}. With no header
     * keys, the struct's own field-name set is returned unchanged.
     */
    private Set<String> filterResponseHeaders(StructValue output, Set<String> responseHeaderKeys) {
        Set<String> fieldNames = output.getFieldNames();
        if (responseHeaderKeys.isEmpty()) {
            return fieldNames;
        }
        Set<String> outputFieldNames = new HashSet<>(fieldNames);
        outputFieldNames.removeAll(responseHeaderKeys);
        return outputFieldNames;
    }

    /**
     * For each mapping, a field present in the output is serialized and validated before the
     * header is set; an absent field only logs a trace and sets no header.
     */
    private void writeResponseHeaders(HttpServletResponse resp, StructValue output,
            Map<String, String> responseHeaders) {
        for (Map.Entry<String, String> header : responseHeaders.entrySet()) {
            String key = header.getKey();
            if (output.hasField(key)) {
                DataValue field = output.getField(key);
                String headerName = header.getValue();
                String headerValue = ResponseHeaderDataValueSerializer.serialize(field);
                HeaderValidator.validate(headerName, headerValue);
                resp.setHeader(headerName, headerValue);
            } else {
                LOGGER.trace("Response header {0} is not set.", key);
            }
        }
    }

    /**
     * Each field is checked under its qualified name, such as "vm.Info.spec". The first one the
     * resolver marks as the response body parameter is returned alone, and fields already copied
     * are dropped. Otherwise every field in outputFields is set on result, which is returned.
     */
    private DataValue createResponseBody(StructValue result, StructValue output, Set<String> outputFields)
            throws IOException {
        for (String fieldName : outputFields) {
            DataValue field = output.getField(fieldName);

            String canonicalFieldName = output.getName() + DELIMITER + fieldName;

            if (resolver
                    .isResponseBodyParameter(canonicalFieldName)) {
                return field;
            } else {
                result.setField(fieldName, field);
            }
        }
        return result;
    }

    @Override
    public void writeException(HttpServletRequest req,
                               HttpServletResponse res,
                               Exception error) {
        // Always throws; exceptions must be written by another handler.
        throw new UnsupportedOperationException("The VerbRequestHandler cannot be used for writing exceptions.");
    }

    /**
     * Ignores the converter; this class keeps no error type converter.
     */
    @Override
    public void setErrorTypeConverter(ErrorTypeConverter converter) {}

    /**
     * Ignores the converter; this class keeps no REST converter.
     */
    @Override
    public void setRestConverter(RestConverter converter) {}

    /**
     * Copies each entry of the writer's result map into the struct under the same key.
     */
    private static void writeResult(DataValueWriter writer, StructValue result) {
        Map<String, DataValue> params = writer.getResult();
        for (final Map.Entry<String, DataValue> entry : params.entrySet()) {
            String key = entry.getKey();
            DataValue value = entry.getValue();
            result.setField(key, value);
        }
    }

    @Required
    public void setResolver(DataValueTypeResolver resolver) {
        this.resolver = resolver;
    }
}
