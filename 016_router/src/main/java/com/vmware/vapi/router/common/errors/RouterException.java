package com.vmware.vapi.router.common.errors;

import com.vmware.vapi.data.ErrorValue;

/**
 * Base for exceptions thrown by router components. A {@code RouterException}
 * should be constructed with an {@link ErrorValue} that will be returned to
 * the client.
 */
public class RouterException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Null when built through the protected constructors until a subclass calls setErrorValue.
     * Callers of getErrorValue must allow for null.
     */
    private ErrorValue errorValue;

    public RouterException(String message, ErrorValue errorValue) {
        super(message);
        this.errorValue = errorValue;
    }

    public RouterException(Exception cause, String message, ErrorValue errorValue) {
        super(message, cause);
        this.errorValue = errorValue;
    }

    /**
     * Leaves the {@link ErrorValue} unset.
     */
    protected RouterException(String message) {
        super(message);
        this.errorValue = null;
    }

    /**
     * Leaves the {@link ErrorValue} unset.
     */
    protected RouterException(Exception cause, String message) {
        super(message, cause);
        this.errorValue = null;
    }

    public ErrorValue getErrorValue() {
        return errorValue;
    }

    /**
     * Lets a subclass that started without an error value supply one later.
     */
    protected void setErrorValue(ErrorValue errorValue) {
        this.errorValue = errorValue;
    }
}
