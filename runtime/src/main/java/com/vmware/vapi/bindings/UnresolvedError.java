package com.vmware.vapi.bindings;

import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

/**
 * Error whose type is not known to the client (not declared, not registered and not standard).
 * Keeps the error value as received; {@link #_convertTo(Class)} turns it into a known class.
 */
public class UnresolvedError extends ApiError {

    private static final long serialVersionUID = 1L;

    private final ErrorValue errorValue;

    public UnresolvedError(ErrorValue errorValue) {
        if (errorValue == null) {
            throw new IllegalArgumentException("Error value must not be null");
        }
        this.errorValue = errorValue;
    }

    @Override
    public StructValue _getDataValue() {
        return errorValue;
    }

    @Override
    public <T extends Structure> T _convertTo(Class<T> clazz) {
        return BindingsUtil.convertTo(this, clazz);
    }

    @Override
    public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
        return BindingsUtil.hasTypeNameOf(errorValue, clazz);
    }

    @Override
    public String getMessage() {
        return String.valueOf(errorValue);
    }
}
