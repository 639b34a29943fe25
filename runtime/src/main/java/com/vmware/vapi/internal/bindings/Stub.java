/*
 * Invokes operations through an ApiProvider for generated client stubs and turns each outcome into
 * a Java result or an ApiError. Both the blocking path (invokeMethod) and the callback path
 * (invokeMethodAsync, then invokeAsync) validate the input once with prepareInput. Each attempt
 * builds its execution context with executionContext and converts the MethodResult with
 * toJavaResult, which sends failures through toApiError. When an attempt ends in a
 * RuntimeException, retrySpec asks the configured RetryPolicy; a non-null spec starts another
 * attempt with the attempt number raised by one. Blocking calls wait on a BlockingHandle, and
 * ErrorTypeResolver reads the configuration's error types at the time it resolves.
 */
package com.vmware.vapi.internal.bindings;

import com.vmware.vapi.CoreException;
import com.vmware.vapi.bindings.ApiError;
import com.vmware.vapi.bindings.StubConfiguration;
import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.UnresolvedError;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.bindings.client.RetryPolicy;
import com.vmware.vapi.bindings.convert.ConverterException;
import com.vmware.vapi.bindings.type.ErrorType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.ExecutionContext.SecurityContext;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.convert.NameToTypeResolver;
import com.vmware.vapi.internal.bindings.convert.impl.DefaultConverterFactory;
import com.vmware.vapi.internal.bindings.convert.impl.MapBasedNameToTypeResolver;
import com.vmware.vapi.internal.bindings.type.TypeUtil;
import com.vmware.vapi.std.Progress;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of the generated client stubs: invokes operations through an {@link ApiProvider},
 * converting the parameters and the result, and turning reported errors into the binding
 * exception classes (declared, registered in the stub configuration or standard errors; any
 * other error as {@link UnresolvedError}). Failed calls are repeated as the configured
 * {@link RetryPolicy} decides.
 */
public abstract class Stub {

    /**
     * Used only for warnings about progress or errors that cannot be converted; the call itself
     * goes on.
     */
    private static final Logger logger = LoggerFactory.getLogger(Stub.class);

    /**
     * Converter of the parameters and results.
     */
    protected final TypeConverter converter;

    /**
     * Identifier of the interface of the stub.
     */
    protected final InterfaceIdentifier ifaceId;

    /**
     * Every call goes to this provider, and the constructor rejects null, so it is never null
     * here.
     */
    private final ApiProvider apiProvider;
    /**
     * Source of the security context, the retry policy and the registered error types, read on
     * each call rather than copied.
     */
    private final StubConfigurationBase config;
    /**
     * Keyed by operation name and filled only by the constructor.
     */
    private final Map<String, OperationDef> operationDefs =
            new LinkedHashMap<String, OperationDef>();

    /**
     * The shorter constructors pass null for the converter and/or the operation definitions, which
     * the full constructor replaces with defaults or skips.
     */
    protected Stub(ApiProvider apiProvider, InterfaceIdentifier ifaceId,
                   StubConfigurationBase config) {
        this(apiProvider, null, ifaceId, config, null);
    }

    protected Stub(ApiProvider apiProvider, InterfaceIdentifier ifaceId,
                   StubConfigurationBase config, List<OperationDef> operationDefs) {
        this(apiProvider, null, ifaceId, config, operationDefs);
    }

    protected Stub(ApiProvider apiProvider, TypeConverter converter, InterfaceIdentifier ifaceId,
                   StubConfigurationBase config) {
        this(apiProvider, converter, ifaceId, config, null);
    }

    /**
     * @param apiProvider provider the calls are sent to
     * @param converter converter of parameters and results; null for one that also resolves
     *        the error types registered in the configuration
     * @param ifaceId identifier of the interface
     * @param config stub configuration; null for the default one
     * @param operationDefs HTTP mappings of the operations; may be null
     */
    protected Stub(ApiProvider apiProvider, TypeConverter converter, InterfaceIdentifier ifaceId,
                   StubConfigurationBase config, List<OperationDef> operationDefs) {
        // Fails at construction so that no call can later fail on a missing provider.
        if (apiProvider == null) {
            throw new IllegalArgumentException("API provider must not be null");
        }
        this.apiProvider = apiProvider;
        this.ifaceId = ifaceId;
        this.config = (config == null) ? new StubConfiguration() : config;
        // The default converter resolves error names through ErrorTypeResolver, which reads this
        // stub's configuration when it resolves a name, so later changes to the registered error
        // types are seen.
        this.converter = (converter == null)
                ? new TypeConverterImpl(new DefaultConverterFactory(new ErrorTypeResolver()))
                : converter;
        if (operationDefs != null) {
            for (OperationDef operationDef : operationDefs) {
                // If two definitions share an operation name, the later one replaces the earlier
                // one.
                this.operationDefs.put(operationDef.getOperationName(), operationDef);
            }
        }
    }

    /**
     * @return HTTP mappings of the operations, by operation name
     */
    protected Map<String, OperationDef> getOperationDefs() {
        // Read-only view; callers cannot add or replace mappings.
        return Collections.unmodifiableMap(operationDefs);
    }

    /**
     * Invokes an operation and waits for its outcome.
     *
     * @param methodId operation
     * @param input builder holding the converted parameters
     * @param inputType input type
     * @param outputType output type
     * @param errorTypes declared error types; may be null
     * @param invocationConfig settings of the call; may be null
     * @return the Java result
     * @throws ApiError the error reported by the provider
     */
    @SuppressWarnings("unchecked")
    protected <T> T invokeMethod(MethodIdentifier methodId, StructValueBuilder input,
                                  StructType inputType, Type outputType,
                                  List<? extends Type> errorTypes,
                                  InvocationConfig invocationConfig) {
        // Validated once; every retry sends the same input value.
        StructValue inputValue = prepareInput(methodId, input, inputType);
        InvocationConfig current = invocationConfig;
        // No bound here on the number of attempts: the loop ends only by returning a result or by
        // rethrowing when the retry policy returns no spec. For example, attempt 1 fails, the
        // policy returns a spec, and attempt 2 runs with that spec's config if it has one.
        for (int attempt = 1;; attempt++) {
            try {
                // A fresh handle per attempt, because its latch can be released only once.
                BlockingHandle handle = new BlockingHandle();
                apiProvider.invoke(ifaceId.getName(), methodId.getName(), inputValue,
                        executionContext(current), handle);
                // Any RuntimeException from the invocation, the wait or the conversion of the
                // result reaches the catch below.
                return (T) toJavaResult(methodId, handle.await(), outputType, errorTypes);
            } catch (RuntimeException ex) {
                RetryPolicy.RetrySpec spec = retrySpec(ex, methodId, current, attempt);
                if (spec == null) {
                    throw ex;
                }
                // A spec without its own config keeps the current one, so later attempts use the
                // most recent config the policy supplied.
                if (spec.getInvocationConfig() != null) {
                    current = spec.getInvocationConfig();
                }
            }
        }
    }

    /**
     * Invokes an operation and reports its outcome to a callback.
     *
     * @param methodId operation
     * @param input builder holding the converted parameters
     * @param inputType input type
     * @param outputType output type
     * @param errorTypes declared error types; may be null
     * @param invocationConfig settings of the call; may be null
     * @param callback receives progress, then the result or the error
     */
    protected <T> void invokeMethodAsync(MethodIdentifier methodId, StructValueBuilder input,
                                         StructType inputType, Type outputType,
                                         List<? extends Type> errorTypes,
                                         InvocationConfig invocationConfig,
                                         AsyncCallback<T> callback) {
        // A validation failure is thrown to the caller rather than reported to the callback.
        StructValue inputValue = prepareInput(methodId, input, inputType);
        invokeAsync(methodId, inputValue, outputType, errorTypes, invocationConfig, callback, 1);
    }

    /**
     * Each attempt gets its own handle; a retry calls this method again from fail, on the thread
     * that reported the error, with attempt + 1.
     */
    private <T> void invokeAsync(final MethodIdentifier methodId, final StructValue inputValue,
                                 final Type outputType, final List<? extends Type> errorTypes,
                                 final InvocationConfig invocationConfig,
                                 final AsyncCallback<T> callback, final int attempt) {
        AsyncHandle<MethodResult> handle = new AsyncHandle<MethodResult>() {
            @Override
            public void updateProgress(DataValue progress) {
                Progress javaProgress;
                try {
                    javaProgress = (Progress) converter.convertToJava(progress,
                            com.vmware.vapi.std.StructDefinitions.progress);
                } catch (RuntimeException ex) {
                    // A progress update that cannot be converted is logged and skipped; the call
                    // and its callback carry on.
                    logger.warn("Cannot convert progress of {}: {}", methodId, progress, ex);
                    return;
                }
                callback.onProgress(javaProgress);
            }

            @Override
            @SuppressWarnings("unchecked")
            public void setResult(MethodResult result) {
                T value;
                try {
                    value = (T) toJavaResult(methodId, result, outputType, errorTypes);
                } catch (RuntimeException ex) {
                    // Conversion failures, including the ApiError built for a failed result, go
                    // through the same retry decision as errors from the provider.
                    fail(ex);
                    return;
                }
                // Outside the try, so an exception thrown by the callback is not taken as a
                // failure of the call.
                callback.onResult(value);
            }

            @Override
            public void setError(RuntimeException error) {
                fail(error);
            }

            private void fail(RuntimeException error) {
                // The policy sees the config of this attempt; without a spec the error goes to the
                // callback, otherwise a new attempt starts.
                RetryPolicy.RetrySpec spec = retrySpec(error, methodId, invocationConfig, attempt);
                if (spec == null) {
                    callback.onError(error);
                    return;
                }
                invokeAsync(methodId, inputValue, outputType, errorTypes,
                        spec.getInvocationConfig() != null
                                ? spec.getInvocationConfig() : invocationConfig,
                        callback, attempt + 1);
            }
        };
        // An exception thrown directly by invoke is routed through setError, so the callback
        // receives it and the retry policy applies.
        try {
            apiProvider.invoke(ifaceId.getName(), methodId.getName(), inputValue,
                    executionContext(invocationConfig), handle);
        } catch (RuntimeException ex) {
            handle.setError(ex);
        }
    }

    private StructValue prepareInput(MethodIdentifier methodId, StructValueBuilder input,
                                     StructType inputType) {
        StructValue inputValue = input.getStructValue();
        try {
            // A CoreException from validation becomes a BindingsException naming the operation.
            inputType.validate(inputValue);
        } catch (CoreException ex) {
            throw new BindingsException("Invalid input of operation "
                    + methodId.getFullyQualifiedName() + ": " + ex.getMessage(), ex);
        }
        return inputValue;
    }

    /**
     * Uses the call's own context, or an empty one. The configured security context is added only
     * when that context has none, keeping its application data, so a per-call security context
     * takes precedence over the configured one.
     */
    private ExecutionContext executionContext(InvocationConfig invocationConfig) {
        ExecutionContext ctx = (invocationConfig == null)
                ? null : invocationConfig.getExecutionContext();
        SecurityContext securityContext = config.getSecurityContext();
        if (ctx == null) {
            ctx = new ExecutionContext();
        }
        if (ctx.retrieveSecurityContext() == null && securityContext != null) {
            return new ExecutionContext(ctx.retrieveApplicationData(), securityContext);
        }
        return ctx;
    }

    private Object toJavaResult(MethodIdentifier methodId, MethodResult result, Type outputType,
                                List<? extends Type> errorTypes) {
        if (result.success()) {
            try {
                // A ConverterException here becomes a BindingsException naming the operation; a
                // failed result is thrown as an ApiError instead.
                return converter.convertToJava(result.getOutput(), outputType);
            } catch (ConverterException ex) {
                throw new BindingsException("Cannot convert the result of "
                        + methodId.getFullyQualifiedName() + ": " + ex.getMessage(), ex);
            }
        }
        throw toApiError(result.getError(), errorTypes);
    }

    /**
     * Looks for a matching type first among the declared error types, comparing names after
     * resolution, then among the registered and standard errors. The chosen type is used only if
     * its binding class is an ApiError. If the error is unknown to both, or its conversion fails
     * (logged), it is returned as an UnresolvedError wrapping the raw value.
     */
    private ApiError toApiError(ErrorValue error, List<? extends Type> errorTypes) {
        StructType errorType = null;
        if (errorTypes != null) {
            for (Type type : errorTypes) {
                Type resolved = TypeUtil.resolve(type);
                if (resolved instanceof StructType
                        && ((StructType) resolved).getName().equals(error.getName())) {
                    errorType = (StructType) resolved;
                    break;
                }
            }
        }
        if (errorType == null) {
            Type resolved = TypeUtil.resolve(new ErrorTypeResolver().resolve(error.getName()));
            if (resolved instanceof StructType) {
                errorType = (StructType) resolved;
            }
        }
        if (errorType != null && ApiError.class.isAssignableFrom(errorType.getBindingClass())) {
            try {
                return (ApiError) converter.convertToJava(error, errorType);
            } catch (RuntimeException ex) {
                logger.warn("Cannot convert error {}; reporting it unresolved",
                        error.getName(), ex);
            }
        }
        return new UnresolvedError(error);
    }

    private RetryPolicy.RetrySpec retrySpec(RuntimeException error, MethodIdentifier methodId,
                                            InvocationConfig invocationConfig, int attempt) {
        RetryPolicy policy = config.getRetryPolicy();
        // Without a policy, failures are never retried.
        if (policy == null) {
            return null;
        }
        return policy.onInvocationError(error,
                new RetryPolicy.RetryContext(methodId, invocationConfig), attempt);
    }

    /**
     * Resolves error names to the error types registered in the stub configuration, then to
     * the standard errors.
     */
    private final class ErrorTypeResolver implements NameToTypeResolver {

        @Override
        public Type resolve(String name) {
            // Registered types are checked first, so a registered type shadows a standard error of
            // the same name; the first match wins.
            for (ErrorType errorType : config.getErrorTypes()) {
                if (errorType.getName().equals(name)) {
                    return errorType;
                }
            }
            return MapBasedNameToTypeResolver.STANDARD_ERRORS.get(name);
        }
    }

    /**
     * Handle a calling thread waits on for the outcome of a call.
     */
    private static final class BlockingHandle extends AsyncHandle<MethodResult> {

        /**
         * Released once by the first outcome; await returns only after that.
         */
        private final CountDownLatch done = new CountDownLatch(1);
        private volatile MethodResult result;
        private volatile RuntimeException error;

        /**
         * Blocking callers get no progress updates.
         */
        @Override
        public void updateProgress(DataValue progress) {
        }

        @Override
        public void setResult(MethodResult result) {
            // Only the first outcome is stored; a later result or error arriving after the latch
            // is released is ignored.
            if (done.getCount() > 0) {
                this.result = result;
                done.countDown();
            }
        }

        @Override
        public void setError(RuntimeException error) {
            if (done.getCount() > 0) {
                this.error = error;
                done.countDown();
            }
        }

        /**
         * Waits without a timeout. On interrupt, the thread's interrupt flag is restored and a
         * BindingsException is thrown. An error from the provider is rethrown on the waiting
         * thread.
         */
        MethodResult await() {
            try {
                done.await();
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
                throw new BindingsException("Interrupted while waiting for the result", ex);
            }
            if (error != null) {
                throw error;
            }
            return result;
        }
    }
}
