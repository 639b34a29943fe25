package com.vmware.vapi.rest.convert;

/**
 * Thrown when a request or response body, a URL or a query cannot be parsed into data values.
 * Callers on the server side turn it into a bad-request response.
 */
public class ParseException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ParseException(String message) {
        super(message);
    }

    public ParseException(Throwable cause) {
        super(cause);
    }

    public ParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
