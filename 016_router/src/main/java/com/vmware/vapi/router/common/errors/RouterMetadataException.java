package com.vmware.vapi.router.common.errors;

import com.vmware.vapi.router.common.Constants;

/**
 * An exception signaling that the {@code Router} attempt to load the metadata failed
 * The exception constructed will be serialized back to the client as
 * an {@link Constants.ErrorValues#INTERNAL_ROUTER_ERROR}
 */
public class RouterMetadataException extends RouterException {

    private static final long serialVersionUID = 1L;

    public RouterMetadataException(Exception cause, String message) {
        // Reports the same INTERNAL_ROUTER_ERROR as RouterInternalError, so the two cannot be told
        // apart by their error value.
        super(cause, message, Constants.ErrorValues.INTERNAL_ROUTER_ERROR);
    }

    public RouterMetadataException(String message) {
        super(message, Constants.ErrorValues.INTERNAL_ROUTER_ERROR);
    }
}
