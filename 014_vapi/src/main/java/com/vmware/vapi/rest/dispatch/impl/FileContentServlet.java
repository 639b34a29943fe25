/*
 * Servlet that answers GET requests with a fixed byte array given at construction. Each request
 * first passes the Accept header check against the configured media types, which default to any
 * type. Then the whole array is written to the response output stream.
 */
package com.vmware.vapi.rest.dispatch.impl;

import com.vmware.vapi.rest.AcceptValidator;
import com.vmware.vapi.rest.log.Logger;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Required;
import org.springframework.http.MediaType;

/**
 * An {@link javax.servlet.Servlet} that outputs the file content directly
 * to the response.
 */
public class FileContentServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;
    private static final Logger LOGGER = Logger.get(FileContentServlet.class);

    private byte[] fileContent;
    /**
     * The default accepts any Accept header. setSupportedMediaTypes is optional and narrows this
     * list.
     */
    private List<MediaType> supportedMediaTypes = Collections.singletonList(MediaType.ALL);
    private AcceptValidator acceptValidator;

    public FileContentServlet(byte[] fileContent) {
        // The array reference is stored as given, so the same bytes are served on every request.
        this.fileContent = fileContent;
    }

    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException {

        LOGGER.debug("Invoke doGet.");

        // Validation uses the media type list directly, not a response class as the navigability
        // servlets do.
        acceptValidator.validateAcceptHeaders(req, supportedMediaTypes);

        try {
            // The full array is written in one call on each GET.
            resp.getOutputStream().write(fileContent);
        } catch (IOException e) {
            LOGGER.error(e, "Error creating the result.");
            // IOException from the stream is logged and rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    public void setSupportedMediaTypes(List<MediaType> supportedMediaTypes) {
        this.supportedMediaTypes = supportedMediaTypes;
    }

    @Required
    public void setAcceptValidator(AcceptValidator acceptValidator) {
        this.acceptValidator = acceptValidator;
    }
}
