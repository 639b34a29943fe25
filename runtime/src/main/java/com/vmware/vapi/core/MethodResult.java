package com.vmware.vapi.core;

import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ErrorValue;

/**
 * Result of an API method invocation: either an output value or an error value.
 */
public class MethodResult {

    private final DataValue output;
    private final ErrorValue error;

    /**
     * @param output output of a successful invocation; <code>null</code> for an error
     * @param error error of a failed invocation; <code>null</code> for a success
     */
    public MethodResult(DataValue output, ErrorValue error) {
        this.output = output;
        this.error = error;
    }

    /**
     * @param output output of the invocation
     * @return successful result
     */
    public static MethodResult newResult(DataValue output) {
        return new MethodResult(output, null);
    }

    /**
     * @param error error reported by the invocation
     * @return failed result
     */
    public static MethodResult newErrorResult(ErrorValue error) {
        return new MethodResult(null, error);
    }

    public DataValue getOutput() {
        return output;
    }

    public ErrorValue getError() {
        return error;
    }

    /**
     * @return <code>true</code> if the invocation did not report an error
     */
    public boolean success() {
        return error == null;
    }

    @Override
    public String toString() {
        return success() ? "MethodResult[output=" + output + "]"
                         : "MethodResult[error=" + error + "]";
    }
}
