package com.vmware.vapi.router.common.errors;

import com.vmware.vapi.router.common.Constants;

/**
 * An exception signaling that {@code Router} operation failed.
 * The exception constructed will be serialized back to the client as an
 * {@link Constants.ErrorValues#SERVICE_UNAVAILABLE_ERROR}
 *
 */
public class RouterOperationError extends RouterException {

    private static final long serialVersionUID = 1L;

    public RouterOperationError(String message) {
        // Unlike the internal errors, this maps to SERVICE_UNAVAILABLE_ERROR. The error value is
        // fixed; only the message and cause vary.
        super(message, Constants.ErrorValues.SERVICE_UNAVAILABLE_ERROR);
    }

    public RouterOperationError(Exception ex, String message) {
        super(ex, message, Constants.ErrorValues.SERVICE_UNAVAILABLE_ERROR);
    }
}
