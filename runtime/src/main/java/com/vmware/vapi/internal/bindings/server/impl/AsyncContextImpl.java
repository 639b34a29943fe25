/*
 * Bridges a provider's asynchronous completion to the call's AsyncHandle. Progress, results and
 * errors arrive in binding form, are converted to data values, and are passed to the handle as
 * progress updates or MethodResults. Result conversion uses a ConversionContext built from the
 * call's execution context, and a failed conversion is turned into an error result through the
 * method skeleton. A failed progress report is only logged, so the call itself goes on.
 */
package com.vmware.vapi.internal.bindings.server.impl;

import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.TypeConverter;
import com.vmware.vapi.std.LocalizableMessage;
import com.vmware.vapi.std.Progress;
import com.vmware.vapi.std.errors.InternalServerError;
import com.vmware.vapi.std.errors.StructDefinitions;

import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link AsyncContext} of one call: converts the result, errors and progress of the provider
 * implementation and reports them through the call's handle.
 *
 * @param <T> result type
 */
public class AsyncContextImpl<T> extends AsyncContext<T> {

    private static final Logger logger = LoggerFactory.getLogger(AsyncContextImpl.class);

    private final TypeConverter converter;
    private final Type outputType;
    private final InvocationContext invocationContext;
    private final AsyncHandle<MethodResult> asyncHandle;
    private final ApiMethodSkeleton method;

    /**
     * @param converter converter of the result
     * @param outputType output type of the operation
     * @param invocationContext context of the call
     * @param asyncHandle handle of the call
     * @param method the operation; converts errors
     */
    public AsyncContextImpl(TypeConverter converter, Type outputType,
                            InvocationContext invocationContext,
                            AsyncHandle<MethodResult> asyncHandle, ApiMethodSkeleton method) {
        this.converter = converter;
        this.outputType = outputType;
        this.invocationContext = invocationContext;
        this.asyncHandle = asyncHandle;
        this.method = method;
    }

    @Override
    public InvocationContext getInvocationContext() {
        return invocationContext;
    }

    @Override
    public void updateProgress(Progress progress) {
        try {
            // Progress is converted with its own type from _getType(), not with the operation's
            // output type.
            asyncHandle.updateProgress(converter.convertToVapi(progress, progress._getType()));
        } catch (RuntimeException ex) {
            // Any runtime failure in converting or reporting progress is swallowed after logging,
            // so a bad progress report never ends the call.
            logger.warn("Cannot report progress {}", progress, ex);
        }
    }

    @Override
    public void setResult(T result) {
        MethodResult methodResult;
        try {
            // The result is converted against the operation's output type, with the call's
            // execution context carried in the ConversionContext.
            methodResult = MethodResult.newResult(converter.convertToVapi(result, outputType,
                    new TypeConverter.ConversionContext(invocationContext.getExecutionContext())));
        } catch (RuntimeException ex) {
            // A result that cannot be converted is not propagated to the provider; it becomes an
            // error result, so the handle still gets completed.
            methodResult = MethodResult.newErrorResult(
                    method.toErrorValue(ex, invocationContext.getExecutionContext()));
        }
        asyncHandle.setResult(methodResult);
    }

    @Override
    public void setError(RuntimeException error) {
        // A null error gives the skeleton nothing to convert, so an InternalServerError with a
        // localized message naming the method is built and reported instead.
        if (error == null) {
            logger.error("Provider of {} reported a null error",
                    method.getMethodIdentifier());
            LocalizableMessage localizable = ApiMethodSkeleton.toLocalizable(
                    MessageFactory.getMessage("vapi.bindings.asynccontext.error.convert",
                            String.valueOf(method.getMethodIdentifier())));
            asyncHandle.setResult(MethodResult.newErrorResult((ErrorValue) converter.convertToVapi(
                    new InternalServerError(Collections.singletonList(localizable), null),
                    StructDefinitions.internalServerError)));
            // Returning here keeps the null error from reaching toErrorValue below.
            return;
        }
        // A non-null error is mapped to an error value by the method skeleton, using the call's
        // execution context.
        asyncHandle.setResult(MethodResult.newErrorResult(
                method.toErrorValue(error, invocationContext.getExecutionContext())));
    }
}
