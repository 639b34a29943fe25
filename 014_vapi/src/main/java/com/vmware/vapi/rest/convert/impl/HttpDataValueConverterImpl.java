/*
 * Converts HTTP request bodies into named data values and writes results, errors and exception
 * entities back to the response. Reading runs the injected deserializer over the request input
 * stream into a caller-supplied writer. Writing picks the response content type from the supported
 * media types and the request, and takes pretty-printing from restUrlUtils. Results are wrapped in
 * a struct named after the method with a single value field. Errors are wrapped in an Error struct
 * that carries both the error and its name. Progress updates are not written; that call only logs
 * an error.
 */
package com.vmware.vapi.rest.convert.impl;

import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.rest.RestException;
import com.vmware.vapi.rest.RestUrlUtils;
import com.vmware.vapi.rest.convert.DataValueDeserializer;
import com.vmware.vapi.rest.convert.DataValueSerializer;
import com.vmware.vapi.rest.convert.DataValueWriter;
import com.vmware.vapi.rest.convert.HttpDataValueConverter;
import com.vmware.vapi.rest.convert.ParseException;
import com.vmware.vapi.rest.convert.WriterConfig;
import com.vmware.vapi.rest.dispatch.impl.ErrorTypeConverter;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.util.RestExceptionMediaTypeHelper;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Required;
import org.springframework.http.MediaType;

public class HttpDataValueConverterImpl implements HttpDataValueConverter {
    private static final Logger LOGGER = Logger
            .get(HttpDataValueConverterImpl.class);
    /**
     * Media types that can be both read and written; canRead checks the request Content-Type
     * against this list and canWrite checks the Accept header.
     */
    private List<MediaType> mediaTypes;
    private DataValueDeserializer deserializer;
    private RestExceptionMediaTypeHelper mediaTypesHelper;
    private DataValueSerializer serializer;
    private RestUrlUtils restUrlUtils;
    private ErrorTypeConverter errorConverter = new ErrorTypeConverter();

    @Override
    public boolean canRead(HttpServletRequest request) {
        return mediaTypesHelper.contentTypeSupported(request, mediaTypes);
    }

    @Override
    public Map<String, DataValue> read(HttpServletRequest req,
            DataValueWriter writer) throws ParseException, IOException {
        LOGGER.trace("Read begin...");
        // The deserializer pushes values into the writer as it parses, and the returned map is
        // then read from that same writer rather than from the deserializer.
        deserializer.deserialize(writer, req.getInputStream());
        LOGGER.trace("Read end.");
        return writer.getResult();
    }

    @Override
    public boolean canWrite(HttpServletRequest request) {
        return mediaTypesHelper.acceptTypeSupported(request, mediaTypes);
    }

    @Override
    public boolean canWriteError(HttpServletRequest request) {
        List<MediaType> acceptTypes = resolveAcceptTypes(request);
        LOGGER.trace("Supported media types = {0}", mediaTypes);
        LOGGER.trace("Accept types = {0}", acceptTypes);

        return mediaTypesHelper.isSupported(acceptTypes, mediaTypes);
    }

    private List<MediaType> resolveAcceptTypes(HttpServletRequest request) {
        try {
            return mediaTypesHelper.getAcceptTypes(request);
        } catch (RestException e) {
            LOGGER.trace(e, "Invalid accept types, default to */*");
            return Collections.singletonList(MediaType.ALL);
        }
    }

    @Override
    public void writeValue(HttpServletRequest req, HttpServletResponse res,
            DataValue dataValue, String methodPath, int responseStatus)
                    throws IOException {

        LOGGER.trace("Write value begin. Setting response status to {0}",
                responseStatus);

        // The status is set before the content type and body, so it is in place before writing the
        // body commits the response.
        res.setStatus(responseStatus);

        // Only non-void results get a content type and body; a VoidValue leaves the response with
        // just the status.
        if (!(dataValue instanceof VoidValue)) {
            final MediaType contentType = mediaTypesHelper
                    .calculateResponseContentType(mediaTypes, req);
            res.setContentType(contentType.toString());

            // Envelope example: for methodPath "vm.get" the result is serialized as the struct
            // "vm.get-Result" with one field "value" holding the data value, and the struct name
            // is also passed to the serializer as the type name.
            StructValue structValue = new StructValue(
                    methodPath + "-Result");
            structValue.setField("value", dataValue);
            serializer.write(structValue, res.getOutputStream(),
                    structValue.getName(),
                    new WriterConfig(restUrlUtils.isPrettyPrint(req)));
        } else {
            LOGGER.trace("VoidValue, nothing to write.");
        }
        LOGGER.trace("Write finished.");

    }

    @Override
    public void writeError(HttpServletRequest req, HttpServletResponse res,
            ErrorValue errorValue, int responseStatus) throws IOException {
        LOGGER.trace("Write error begin. Setting response status to {0}",
                responseStatus);
        res.setStatus(responseStatus);
        final MediaType contentType = mediaTypesHelper
                .calculateResponseContentType(mediaTypes, req);
        res.setContentType(contentType.toString());

        // Errors get a fixed Error wrapper with the error under "value", and the error's name is
        // copied into a separate "type" field.
        StructValue errorValueWrapper = new StructValue(
                "com.vmware.vapi.rest.base.Error");
        errorValueWrapper.setField("value", errorValue);
        errorValueWrapper.setField("type", errorValue.getName());
        serializer.write(errorValueWrapper, res.getOutputStream(),
                errorValueWrapper.getName(),
                new WriterConfig(restUrlUtils.isPrettyPrint(req)));

    }

    @Override
    public void writeProgress(HttpServletRequest req, HttpServletResponse res,
            DataValue dataValue) {
        // No progress is written; the method logs at error level and returns normally, so the
        // caller gets no signal beyond the log.
        final String message = "The "
                + "HttDataValueConverterImpl could not be used for progress"
                + " updates serializing.";
        LOGGER.error(message);
    }

    @Override
    public void writeException(HttpServletRequest req, HttpServletResponse res,
            StructValue errorEntity, int responseStatus) throws IOException {
        LOGGER.trace("Write begin. Setting response status to {0}",
                responseStatus);
        res.setStatus(responseStatus);
        final MediaType contentType = mediaTypesHelper
                .calculateResponseContentType(mediaTypes, resolveAcceptTypes(req));
        res.setContentType(contentType.toString());
        // The exception entity is written unwrapped, with its own struct name as the type name.
        serializer.write(errorEntity, res.getOutputStream(),
                errorEntity.getName(),
                new WriterConfig(restUrlUtils.isPrettyPrint(req)));
    }

    /**
     * Required setters; the read, write and check methods rely on these injected collaborators.
     */
    @Required
    public void setSupportedTypes(List<MediaType> mediaTypes) {
        this.mediaTypes = mediaTypes;
    }

    @Required
    public void setDeserializer(DataValueDeserializer deserializer) {
        this.deserializer = deserializer;
    }

    @Required
    public void setMediaTypeHelper(
            RestExceptionMediaTypeHelper mediaTypesHelper) {
        this.mediaTypesHelper = mediaTypesHelper;
    }

    @Required
    public void setSerializer(DataValueSerializer serializer) {
        this.serializer = serializer;
    }

    @Required
    public void setRestUrlUtils(RestUrlUtils restUrlUtils) {
        this.restUrlUtils = restUrlUtils;
    }

    public ErrorTypeConverter getErrorConverter() {
        return errorConverter;
    }

    public void setErrorConverter(ErrorTypeConverter errConverter) {
        this.errorConverter = errConverter;
    }
}
