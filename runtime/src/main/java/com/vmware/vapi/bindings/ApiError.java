package com.vmware.vapi.bindings;

/**
 * Base of the Java exceptions that stand for API errors. The error's data is its
 * {@link #_getDataValue() data value}, an ErrorValue.
 */
public abstract class ApiError extends RuntimeException implements Structure {

    private static final long serialVersionUID = 1L;

    protected ApiError() {
        super();
    }
}
