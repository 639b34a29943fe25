/*
 * A provider decorator whose invoke never calls the wrapped provider; it answers each call with an
 * error named by the string field "error_name" of the input struct. Only one name, the type name
 * of TopLevelError, gets an error with its own fields; any other name gets an error of that name
 * carrying a single message. The error is delivered as a MethodResult with no output, while
 * exceptions raised while building it go to the handle's setError instead.
 */
package com.vmware.vapi.integration.errors;

import com.vmware.vapi.Message;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.DecoratorApiProvider;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.DoubleValue;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.std.StandardDataFactory;
import com.vmware.vapi.test.errors.TopLevelError;

import java.util.Arrays;

/**
 * Reports errors based on the input provided
 */
public class ErrorReportingFilter extends DecoratorApiProvider {

    public ErrorReportingFilter(ApiProvider decoratedProvider) {
        // The superclass keeps the wrapped provider; the invoke override below does not use it.
        super(decoratedProvider);
    }

    @Override
    public void invoke(String serviceId, String operationId,
                       DataValue input, ExecutionContext ctx,
                       AsyncHandle<MethodResult> asyncHandle) {
        try {
            // Input that is not a struct throws ClassCastException here, which the catch below
            // reports through setError.
            StructValue strValue = (StructValue) input;
            String errorName = strValue.getString("error_name");
            ErrorValue err = null;
            // Create error based on error name
            if (errorName.equals((new TopLevelError())._getType().getName())) {
                err = new ErrorValue(errorName);
                err.setField("dbl2", new DoubleValue(1.0));
                err.setField("str2", new StringValue("str value"));
            } else {
                // Any other name, known or not, becomes an error of that name carrying the single
                // "test.msg" message.
                err = StandardDataFactory.createErrorValueForMessages(
                        errorName,
                        Arrays.asList(new Message("test.msg", "Test err message")));
            }
            // A null output paired with the error tells the caller the operation failed with this
            // error.
            asyncHandle.setResult(new MethodResult(null, err));
        } catch (Exception ex) {
            ex.printStackTrace();
            // Wrapped in RuntimeException, which keeps the filter's own failures apart from the
            // error it reports on purpose.
            asyncHandle.setError(new RuntimeException(ex));
        }
    }
}
