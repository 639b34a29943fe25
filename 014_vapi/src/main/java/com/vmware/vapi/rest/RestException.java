/*
 * Unchecked exception that carries an HTTP status as its major error code, a required MessageId
 * and string parameters for that message, on top of the usual message and cause.
 */
package com.vmware.vapi.rest;

import java.util.Arrays;

/**
 * Special exception for REST protocol errors.
 */
public class RestException extends RuntimeException {
    private static final long serialVersionUID = 1L;
    private final int majorErrorCode;
    private final MessageId messageId;
    /**
     * Kept as the array passed in, not copied; getParams returns that same array, which is empty
     * when no params are given.
     */
    private final String[] params;

    /**
     * Every constructor rejects a null messageId with NullPointerException, so a constructed
     * RestException never has a null messageId.
     */
    public RestException(int majorErrorCode, MessageId messageId, String... params) {
        super();
        if (messageId == null) {
            throw new NullPointerException("'messageId' must be provided.");
        }
        this.majorErrorCode = majorErrorCode;
        this.messageId = messageId;
        this.params = params;
    }

    public RestException(int majorErrorCode, String message, MessageId messageId, String... params) {
        super(message);
        if (messageId == null) {
            throw new NullPointerException("'messageId' must be provided.");
        }
        this.majorErrorCode = majorErrorCode;
        this.messageId = messageId;
        this.params = params;
    }

    public RestException(int majorErrorCode,
            String message,
            Throwable throwable,
            MessageId messageId,
            String... params) {
        super(message, throwable);
        if (messageId == null) {
            throw new NullPointerException("'messageId' must be provided.");
        }
        this.majorErrorCode = majorErrorCode;
        this.messageId = messageId;
        this.params = params;
    }

    public RestException(int majorErrorCode,
            Throwable throwable,
            MessageId messageId,
            String... params) {
        super(throwable);
        if (messageId == null) {
            throw new NullPointerException("'messageId' must be provided.");
        }
        this.majorErrorCode = majorErrorCode;
        this.messageId = messageId;
        this.params = params;
    }

    public int getMajorErrorCode() {
        return majorErrorCode;
    }

    public MessageId getMessageId() {
        return messageId;
    }

    public String[] getParams() {
        return params;
    }

    /**
     * Example: new RestException(404, MessageId.HTTP_NOT_FOUND) shows majorErrorCode=404,
     * params=[] and message=null, since that constructor passes no message.
     */
    @Override
    public String toString() {
        return "RestException [majorErrorCode=" + majorErrorCode + ", messageId=" + messageId
                + ", params=" + Arrays.toString(params) + ", message=" + getMessage() + "]";
    }
}
