/*
 * Writes operation results and error values straight into the servlet response body, without
 * wrapping them in an enclosing result structure. The content type is chosen from the configured
 * media types and the request's Accept header. canWrite and canWriteError check the Accept types
 * against the supported list. writeValue and writeError then set the status, the content type and
 * the body, in that order. read, canRead and writeException throw UnsupportedOperationException,
 * and writeProgress only logs. The three required setters supply the media type list, the helper
 * and the serializer that every check and write goes through.
 */
package com.vmware.vapi.rest.convert.impl;

import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.rest.convert.DataValueSerializer;
import com.vmware.vapi.rest.convert.DataValueWriter;
import com.vmware.vapi.rest.convert.HttpDataValueConverter;
import com.vmware.vapi.rest.convert.ParseException;
import com.vmware.vapi.rest.convert.WriterConfig;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.util.ApiErrorMediaTypeHelper;
import com.vmware.vapi.std.errors.InvalidRequest;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Required;
import org.springframework.http.MediaType;

/**
 * Converter that writes results and errors as they are, without wrapping
 * them in a result structure. It cannot read requests, write progress
 * updates or write exceptions.
 */
public class CleanHttpDataValueConverterImpl implements HttpDataValueConverter {
    private static final Logger LOGGER = Logger
            .get(CleanHttpDataValueConverterImpl.class);
    /**
     * Media types this converter can produce; both the Accept checks and the content-type
     * calculation match against this list.
     */
    private List<MediaType> mediaTypes;
    private ApiErrorMediaTypeHelper mediaTypesHelper;
    private DataValueSerializer serializer;

    /**
     * Throws instead of returning false, so a caller must not probe this converter for reading.
     */
    @Override
    public boolean canRead(HttpServletRequest request) {
        throw new UnsupportedOperationException("The "
                + "CleanHttpDataValueConverterImpl cannot be used for reading of"
                + " a specified request.");
    }

    @Override
    public Map<String, DataValue> read(HttpServletRequest request,
            DataValueWriter writer) throws ParseException, IOException {
        throw new UnsupportedOperationException("The "
                + "CleanHttpDataValueConverterImpl cannot be used for reading of"
                + " a specified request.");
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
        } catch (InvalidRequest invalidRequest) {
            LOGGER.trace(invalidRequest, "Invalid accept types, default to */*");
            return Collections.singletonList(MediaType.ALL);
        }
    }

    @Override
    public void writeValue(HttpServletRequest req, HttpServletResponse res,
            DataValue dataValue, String methodPath, int responseStatus)
                    throws IOException {
        LOGGER.trace("Write value begin. Setting response status to {0}",
                responseStatus);
        // The status is set before any body byte is written, because writing to the output stream
        // can commit the response, and a later status change would then have no effect.
        res.setStatus(responseStatus);
        // A VoidValue yields a response with only the status: no content type is set and the body
        // stays empty.
        if (dataValue instanceof VoidValue) {
            // no need for further processing
            LOGGER.trace("VoidValue, nothing to write.");
            return;
        }
        final MediaType contentType = mediaTypesHelper
                .calculateResponseContentType(mediaTypes, req);
        res.setContentType(contentType.toString());

        // The value is written as is under the type name methodPath + "-Result", for example
        // "vm.get-Result" for a methodPath of "vm.get"; the WriterConfig flag is fixed to false
        // rather than taken from the request.
        serializer.write(dataValue, res.getOutputStream(),
                methodPath + "-Result",
                new WriterConfig(false));
        LOGGER.trace("Write finished.");
    }

    @Override
    public void writeError(HttpServletRequest req, HttpServletResponse res,
            ErrorValue errorValue, int responseStatus) throws IOException {
        LOGGER.trace("Write error begin. Setting response status to {0}",
                responseStatus);
        res.setStatus(responseStatus);
        // Uses the Accept types of this request, resolved as canWriteError does.
        final MediaType contentType = mediaTypesHelper
                .calculateResponseContentType(mediaTypes, resolveAcceptTypes(req));
        res.setContentType(contentType.toString());
        // The error value itself is serialized, not wrapped, under the fixed Error type name.
        serializer.write(errorValue, res.getOutputStream(),
                "com.vmware.vapi.rest.base.Error", new WriterConfig(false));
    }

    @Override
    public void writeProgress(HttpServletRequest req, HttpServletResponse res,
            DataValue dataValue) {
        // Progress updates are dropped: the call only logs at trace level and leaves the response
        // untouched.
        LOGGER.trace("The CleanHttpDataValueConverterImpl cannot be used for "
                + "progress updates serializing.");
    }

    @Override
    public void writeException(HttpServletRequest req, HttpServletResponse res,
            StructValue errorEntity, int responseStatus) throws IOException {
        throw new UnsupportedOperationException("The "
                + "CleanHttpDataValueConverterImpl cannot be used for writing "
                + "exceptions.");
    }

    /**
     * Required injection; without it, canWrite, canWriteError and both write methods hand a null
     * media type list to the helper.
     */
    @Required
    public void setSupportedTypes(List<MediaType> mediaTypes) {
        this.mediaTypes = mediaTypes;
    }

    @Required
    public void setMediaTypeHelper(
            ApiErrorMediaTypeHelper mediaTypesHelper) {
        this.mediaTypesHelper = mediaTypesHelper;
    }

    @Required
    public void setSerializer(DataValueSerializer serializer) {
        this.serializer = serializer;
    }
}
