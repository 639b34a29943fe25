package com.vmware.vapi.rest.dispatch.impl;

import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.rest.ResponseWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Required;

/**
 * Serializes a caught exception. The exception is converted to an error
 * structure, whose major error code is used as the response status, and
 * sent to the client as a response.
 */
public class ErrorHandler {

    private ResponseWriter responseWriter;
    private ErrorTypeConverter errorTypeConverter;

    public ErrorHandler() {
    }

    /**
     * Writes the given error to the response.
     *
     * @param req HTTP request
     * @param resp HTTP response
     * @param error the caught exception
     */
    public void service(HttpServletRequest req, HttpServletResponse resp, Exception error) {
        StructValue entity = errorTypeConverter.toErrorType(error);
        // The status comes from the wrapper's majorErrorCode field built by the converter; text
        // that is not an integer makes parseInt throw NumberFormatException.
        String errorCodeProperty = entity.getField("majorErrorCode").toString();
        int errorCode = Integer.parseInt(errorCodeProperty);
        // Set before serializing, since the status cannot change once the body has committed the
        // response.
        resp.setStatus(errorCode);
        responseWriter.serialize(req, resp, entity);
    }

    /**
     * @param writer ResponseWriter
     */
    @Required
    public void setResponseWriter(ResponseWriter writer) {
        this.responseWriter = writer;
    }

    /**
     * @param errorConverter ErrorTypeConverter
     */
    @Required
    public void setErrorTypeConverter(ErrorTypeConverter errorConverter) {
        this.errorTypeConverter = errorConverter;
    }

}
