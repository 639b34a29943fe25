package com.vmware.vapi.router.common.errors;

import com.vmware.vapi.router.common.Constants;

/**
 * An exception signaling that the {@code Router} encountered an error
 * which is not attributable to any of the runner components. The
 * exception constructed will be serialized back to the client as
 * an {@link Constants.ErrorValues#INTERNAL_ROUTER_ERROR}
 */
public class RouterInternalError extends RouterException {

    private static final long serialVersionUID = 1L;

    public RouterInternalError(String message) {
        // Every instance carries the same INTERNAL_ROUTER_ERROR constant. Only the message and the
        // cause differ.
        super(message, Constants.ErrorValues.INTERNAL_ROUTER_ERROR);
    }

    public RouterInternalError(Exception ex, String message) {
        super(ex, message, Constants.ErrorValues.INTERNAL_ROUTER_ERROR);
    }

}
