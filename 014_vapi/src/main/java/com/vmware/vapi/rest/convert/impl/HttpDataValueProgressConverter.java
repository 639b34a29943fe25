/*
 * Streams a response as a multipart/x-mixed-replace message, so progress updates can be sent ahead
 * of the final result. Whichever write runs first sets status 202 and a content type carrying a
 * fresh boundary, then flushes to commit the response. Later writes find that boundary on the
 * response through the media type helper and reuse it. writeProgress appends a part ending in a
 * boundary and keeps the stream open. writeValue, writeError and writeException append a part with
 * a Status header, end the message with the closing delimiter and close the stream, so progress
 * updates come first and a final write ends the stream.
 */
package com.vmware.vapi.rest.convert.impl;

import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.rest.RestException;
import com.vmware.vapi.rest.RestUrlUtils;
import com.vmware.vapi.rest.convert.DataValueSerializer;
import com.vmware.vapi.rest.convert.DataValueWriter;
import com.vmware.vapi.rest.convert.HttpDataValueConverter;
import com.vmware.vapi.rest.convert.ParseException;
import com.vmware.vapi.rest.convert.WriterConfig;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.util.MultipartMessageSerializationHelper;
import com.vmware.vapi.rest.util.RestExceptionMediaTypeHelper;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Required;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

/**
 * Used as a converter to the progress media type.
 */
public class HttpDataValueProgressConverter implements HttpDataValueConverter {
    private static final Logger LOGGER = Logger
            .get(HttpDataValueProgressConverter.class);
    /**
     * Supported media types, matched against the Accept header and used to pick each part's
     * content type.
     */
    private List<MediaType> mediaTypes;
    private RestExceptionMediaTypeHelper mediaTypeHelper;
    private DataValueSerializer serializer;
    private RestUrlUtils restUrlUtils;
    private MultipartMessageSerializationHelper serializationHelper;

    @Override
    public boolean canRead(HttpServletRequest request) {
        // This converter never reads requests; read throws if it is called anyway.
        return false;
    }

    @Override
    public Map<String, DataValue> read(HttpServletRequest req,
            DataValueWriter writer) throws ParseException, IOException {
        final String message = "The "
                + "HttpDataValueProgressConverter could not be used for "
                + "deserialization.";
        LOGGER.error(message);
        throw new UnsupportedOperationException(message);
    }

    @Override
    public boolean canWrite(HttpServletRequest request) {
        // Chosen only when the request asks for progress updates and also accepts one of the
        // supported types.
        return mediaTypeHelper.requestProgressUpdates(request)
                && mediaTypeHelper.acceptTypeSupported(request, mediaTypes);
    }

    @Override
    public boolean canWriteError(HttpServletRequest request) {
        List<MediaType> acceptTypes;
        try {
            acceptTypes = mediaTypeHelper.getAcceptTypes(request);
        } catch (RestException e) {
            return false;
        }

        LOGGER.trace("Media types = {0}", mediaTypes);

        return mediaTypeHelper.requestProgressUpdates(request)
                && mediaTypeHelper.isSupported(acceptTypes, mediaTypes);
    }

    @Override
    public void writeValue(HttpServletRequest req, HttpServletResponse res,
            DataValue dataValue, String methodPath, int responseStatus)
                    throws IOException {
        // Must be computed before writeHeadersAndReturnBoundary, which records a boundary on the
        // response; checked afterwards, it would always find one, and the first part's opening
        // boundary would be skipped.
        final boolean isFirstUpdate = mediaTypeHelper
                .getMultipartBoundary(res) == null;
        final String boundary = writeHeadersAndReturnBoundary(req, res);
        final MediaType contentType = mediaTypeHelper
                .calculateResponseContentType(mediaTypes, req);

        // The real status travels in this part header, because the HTTP status line was already
        // committed as 202 when the multipart headers were written, so res.setStatus is not used
        // here.
        final HttpHeaders headers = new HttpHeaders();
        // used to signal that this is the final service execution result
        headers.add("Status", String.valueOf(responseStatus));
        headers.setContentType(contentType);

        final OutputStream outputStream = res.getOutputStream();
        LOGGER.trace("Write message part begin...");
        if (!(dataValue instanceof VoidValue)) {
            StructValue structValue = new StructValue(
                    methodPath + "-Result");
            structValue.setField("value", dataValue);
            writePart(req, outputStream, structValue, boundary, headers,
                    isFirstUpdate, true);
        } else {
            LOGGER.trace("VoidValue, writing part with empty body message.");
            // A VoidValue still produces a final part, with headers and no body, so the message is
            // still closed with its end delimiter.
            writePart(req, outputStream, null, boundary, headers,
                    isFirstUpdate,true);
        }

        // Closing the stream ends the response; no further parts can follow a final write.
        outputStream.close();
        LOGGER.trace("Write finished.");
    }

    @Override
    public void writeProgress(HttpServletRequest req, HttpServletResponse res,
            DataValue dataValue) throws IOException {
        // set the headers if not already set
        final boolean isFirstUpdate = mediaTypeHelper
                .getMultipartBoundary(res) == null;
        final String boundary = writeHeadersAndReturnBoundary(req, res);
        LOGGER.trace("Write progress message...");
        final MediaType contentType = mediaTypeHelper
                .calculateResponseContentType(mediaTypes, req);

        final HttpHeaders headers = new HttpHeaders();
        headers.setContentType(contentType);

        final OutputStream outputStream = res.getOutputStream();
        // The progress value must be a StructValue, and any other DataValue type fails this cast
        // with a ClassCastException; progress parts carry only a content type, no Status header.
        writePart(req, outputStream, (StructValue)dataValue, boundary, headers,
                isFirstUpdate, false);
        // Flushed, not closed, so the part reaches the client now and more progress parts or a
        // final write can follow.
        outputStream.flush();
        LOGGER.trace("Write progress finished.");
    }

    @Override
    public void writeError(HttpServletRequest req, HttpServletResponse res,
            ErrorValue errorValue, int responseStatus) throws IOException {
        final boolean isFirstUpdate = mediaTypeHelper
                .getMultipartBoundary(res) == null;
        final String boundary = writeHeadersAndReturnBoundary(req, res);
        LOGGER.trace("Write error message...");
        final MediaType contentType = mediaTypeHelper
                .calculateResponseContentType(mediaTypes, req);

        final HttpHeaders headers = new HttpHeaders();
        // used to signal that this is the final service execution result
        headers.add("Status", String.valueOf(responseStatus));
        headers.setContentType(contentType);

        // Same Error envelope as the non-streaming converter: the error goes under "value" and its
        // name under "type".
        StructValue errorValueWrapper = new StructValue(
                "com.vmware.vapi.rest.base.Error");
        errorValueWrapper.setField("value", errorValue);
        errorValueWrapper.setField("type", errorValue.getName());
        final OutputStream outputStream = res.getOutputStream();
        writePart(req, outputStream, errorValueWrapper, boundary, headers,
                isFirstUpdate, true);
        outputStream.close();
        LOGGER.trace("Write error finished.");
    }

    @Override
    public void writeException(HttpServletRequest req, HttpServletResponse res,
            StructValue errorEntity, int responseStatus) throws IOException {
        final boolean isFirstUpdate = mediaTypeHelper
                .getMultipartBoundary(res) == null;
        final String boundary = writeHeadersAndReturnBoundary(req, res);
        LOGGER.trace("Write exception...");
        final MediaType contentType = mediaTypeHelper
                .calculateResponseContentType(mediaTypes, req);

        final HttpHeaders headers = new HttpHeaders();
        // used to signal that this is the final service execution result
        headers.add("Status", String.valueOf(responseStatus));
        headers.setContentType(contentType);

        LOGGER.trace("Write exception message.");
        final OutputStream outputStream = res.getOutputStream();
        // The exception entity is written as is, without an Error wrapper, and closes the message
        // like the other final writes.
        writePart(req, outputStream, errorEntity, boundary, headers, isFirstUpdate, true);
        outputStream.close();
    }

    @Required
    public void setSupportedTypes(List<MediaType> mediaTypes) {
        this.mediaTypes = mediaTypes;
    }

    @Required
    public void setMediaTypeHelper(
            RestExceptionMediaTypeHelper mediaTypesHelper) {
        this.mediaTypeHelper = mediaTypesHelper;
    }

    @Required
    public void setSerializer(DataValueSerializer serializer) {
        this.serializer = serializer;
    }

    @Required
    public void setRestUrlUtils(RestUrlUtils restUrlUtils) {
        this.restUrlUtils = restUrlUtils;
    }

    /**
     * Required; writePart uses this helper for every boundary, header block, newline and end
     * delimiter.
     */
    @Required
    public void setSerializationHelper(
            MultipartMessageSerializationHelper serializationHelper) {
        this.serializationHelper = serializationHelper;
    }

    /**
     * Returns the boundary already recorded on the response if there is one. Otherwise it
     * generates a new one, sets status 202 and a Content-Type of multipart/x-mixed-replace with a
     * boundary parameter, and flushes so the client sees the headers before any part. Every write
     * method calls this first, so whichever runs first sets up the stream.
     */
    String writeHeadersAndReturnBoundary(HttpServletRequest req,
            HttpServletResponse resp) throws IOException {
        String boundary = mediaTypeHelper
                .getMultipartBoundary(resp);
        // A non-null boundary means an earlier write already committed the headers, so setting the
        // status or content type again would have no effect.
        if (boundary != null) {
            // headers are already set, do nothing
            return boundary;
        }

        LOGGER.trace("Write first message headers...");
        boundary = generateBoundary();
        final Map<String, String> parameters = Collections
        .singletonMap("boundary", boundary);
        MediaType contentType = new MediaType(
                MediaType.parseMediaType(
                        "multipart/x-mixed-replace"),
                parameters);
        // content type cannot be set on a committed response
        resp.setStatus(202);
        // commit the status and headers and give the user an indication
        // that we're working on the request.
        resp.setContentType(contentType.toString());
        resp.getOutputStream().flush();
        LOGGER.trace("Write first message headers finished.");

        return boundary;
    }

    /**
     * A random UUID string, so the boundary is unlikely to appear inside a serialized part.
     */
    String generateBoundary() {
        return UUID.randomUUID().toString();
    }

    /**
     * Writes one part: an opening boundary only for the first part, then the header block, the
     * serialized body if any, and a newline, followed by the end delimiter for a final part or a
     * boundary that opens the next part. Trace for one progress update then a result: boundary,
     * headers, body, newline, boundary; then headers, body, newline, end.
     */
    void writePart(HttpServletRequest req,
                   OutputStream outputStream,
                   StructValue structValue,
                   String boundary,
                   HttpHeaders headers,
                   boolean isFirst,
                   boolean isFinal) throws
            IOException {
        // Later parts need no opening boundary, because the previous non-final part already ended
        // with one.
        if(isFirst) {
            serializationHelper.writeBoundary(outputStream, boundary);
        }
        serializationHelper.writeHeaders(outputStream, headers);
        // A null struct writes no body, leaving only the headers and the newline.
        if (structValue != null) {
            serializer.write(structValue, outputStream,
                    structValue.getName(),
                    new WriterConfig(restUrlUtils.isPrettyPrint(req),false));
        }
        serializationHelper.writeNewLine(outputStream);
        if (isFinal) {
            serializationHelper.writeEnd(outputStream, boundary);
        } else {
            serializationHelper.writeBoundary(outputStream, boundary);
        }
    }
}
