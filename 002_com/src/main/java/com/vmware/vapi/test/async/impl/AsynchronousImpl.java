/*
 * Implements test operations that complete an AsyncContext in varied ways: from a thread of the
 * injected executor, inline on the calling thread, by throwing, or by calling setResult and
 * setError repeatedly or in mixed order. The shared static message list and exception text let
 * callers match the errors they receive. Methods that hand work to the executor return before the
 * context is completed, so the outcome arrives from another thread, while the inline variants
 * complete it before returning.
 */
package com.vmware.vapi.test.async.impl;

import com.vmware.vapi.activation.Activations;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.diagnostics.Slf4jMDCLogConfigurator;
import com.vmware.vapi.std.LocalizableMessage;
import com.vmware.vapi.std.Progress;
import com.vmware.vapi.std.errors.ResourceInUse;
import com.vmware.vapi.test.async.AsynchronousProvider;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.apache.commons.lang.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An implementation of {@link AsynchronousProvider}.
 */
public class AsynchronousImpl implements AsynchronousProvider {
    private static final Logger logger = LoggerFactory.getLogger(AsynchronousImpl.class);

    public final static LocalizableMessage msg1 = new LocalizableMessage();
    /**
     * One-element list holding msg1, filled in the static block and used as the message list of
     * each ResourceInUse error raised here.
     */
    public static final List<LocalizableMessage> STANDARD_ERROR_MESSAGE;
    static {
        msg1.setId("com.vmware.vapi.test.async.asynchronous");
        msg1.setDefaultMessage("Test error message");
        msg1.setArgs(Collections.<String>emptyList());
        STANDARD_ERROR_MESSAGE = Arrays.asList(msg1);
    }

    /**
     * Text of the plain RuntimeException set or thrown by several operations;
     * testUnknownRuntimeExceptionThrownInline throws one without it.
     */
    public static final String UNKNOWN_RUNTIME_EXCEPTION_MESSAGE =
            "Test runtime exception";
    /**
     * Runs the deferred completions; each executor-based method submits one Runnable, so when the
     * context completes follows this executor's scheduling.
     */
    private final Executor executor;

    /**
     * Creates {@link AsynchronousImpl} instance that will use the provided
     * Executor's threads to invoke the respective asynchronous callbacks.
     *
     * @param executor The executor to use to invoke the asynchronous callbacks.
     * Cannot be <code>null</code>.
     */
    public AsynchronousImpl(Executor executor) {
        Validate.notNull(executor);
        this.executor = executor;
    }

    @Override
    public void testVoid(final AsyncContext<Void> asyncContext) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                asyncContext.setResult(null);
            }
        });
    }

    @Override
    public void testVoidInline(AsyncContext<Void> asyncContext) {
        asyncContext.setResult(null);
    }

    @Override
    public void testString(final String input, final AsyncContext<String> asyncContext) {
        // The logging diagnostic context belongs to the calling thread, so it is captured here,
        // installed on the executor thread before logging, and cleaned up in finally so that
        // thread does not carry it into later tasks.
        final Slf4jMDCLogConfigurator logDiag = new Slf4jMDCLogConfigurator();
        final Map<String, String> diagCtx = logDiag.getContext();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    logDiag.configureContext(diagCtx);
                    logger.info("Completing async operation (from other thread)");
                    asyncContext.setResult(input);
                } finally {
                    logDiag.cleanUpContext();
                }
            }
        });
    }

    @Override
    public void testStringInline(String input,
                                 AsyncContext<String> asyncContext) {
        asyncContext.setResult(input);
    }

    @Override
    public void testStandardError(final AsyncContext<Void> asyncContext) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                asyncContext.setError(
                        new ResourceInUse(STANDARD_ERROR_MESSAGE, null));
            }
        });
    }

    @Override
    public void testStandardErrorInline(final AsyncContext<Void> asyncContext) {
        asyncContext.setError(new ResourceInUse(STANDARD_ERROR_MESSAGE, null));
    }

    @Override
    public void testStandardErrorThrownInline(final AsyncContext<Void> asyncContext) {
        // Throws instead of using the context, so the error leaves this method and reaches
        // whatever invoked the provider rather than passing through asyncContext.
        throw new ResourceInUse(STANDARD_ERROR_MESSAGE, null);
    }

    @Override
    public void testUnknownRuntimeException(final AsyncContext<Void> asyncContext) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                asyncContext.setError(
                        new RuntimeException(UNKNOWN_RUNTIME_EXCEPTION_MESSAGE));
            }
        });
    }

    @Override
    public void testUnknownRuntimeExceptionInline(final AsyncContext<Void> asyncContext) {
        asyncContext.setError(
                new RuntimeException(UNKNOWN_RUNTIME_EXCEPTION_MESSAGE));
    }

    @Override
    public void testUnknownRuntimeExceptionThrownInline(final AsyncContext<Void> asyncContext) {
        // Unlike the other unknown-runtime cases, the thrown exception carries no message.
        throw new RuntimeException();
    }

    @Override
    public void testActivationId(final AsyncContext<String> asyncContext) {
        // Returns the activation id attached to the context, which can be null when none is set.
        asyncContext.setResult(
                Activations.getActivationId(asyncContext));
    }

    @Override
    public void testApplicationData(final String key, final AsyncContext<String> asyncContext) {
        // Reads a property from application data carried by the execution context; when no
        // application data is present the result set is null.
        final ExecutionContext executionContext =
                asyncContext.getInvocationContext().getExecutionContext();
        final ExecutionContext.ApplicationData appData =
                executionContext.retrieveApplicationData();
        String prop = null;
        if (appData != null) {
            prop = appData.getProperty(key);
        }
        asyncContext.setResult(prop);
    }

    @Override
    public void testProgressUpdates(final String input, final AsyncContext<String> asyncContext) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                // Sends three Progress updates whose last argument rises 1, 5, 9, all before the
                // result, so callers can check that progress arrives in order and ahead of
                // completion.
                asyncContext.updateProgress(new Progress(0L, 10L, 1L));
                asyncContext.updateProgress(new Progress(0L, 10L, 5L));
                asyncContext.updateProgress(new Progress(0L, 10L, 9L));
                asyncContext.setResult(input);
            }
        });
    }

    @Override
    public void testSetResultAndThrowInline(final AsyncContext<String> asyncContext) {
        // Completes the context and then throws, exercising how the invoker handles an exception
        // raised after a result is already set.
        asyncContext.setResult("first");
        throw new ResourceInUse(STANDARD_ERROR_MESSAGE, null);
    }

    @Override
    public void testMultipleSetResultInline(final AsyncContext<String> asyncContext) {
        // This and the following inline methods complete the context more than once or in
        // conflicting ways, to test which outcome the context keeps; none of them decides that
        // outcome itself.
        asyncContext.setResult("first");
        asyncContext.setResult("second");
    }

    @Override
    public void testSetResultAndSetErrorInline(
            final AsyncContext<String> asyncContext) {
        asyncContext.setResult("first");
        asyncContext.setError(new ResourceInUse(STANDARD_ERROR_MESSAGE, null));
    }

    @Override
    public void testSetErrorAndThrowInline(
            final AsyncContext<String> asyncContext) {
        asyncContext.setError(new ResourceInUse(STANDARD_ERROR_MESSAGE, null));
        throw new RuntimeException(UNKNOWN_RUNTIME_EXCEPTION_MESSAGE);
    }

    @Override
    public void testMultipleSetErrorInline(
            final AsyncContext<String> asyncContext) {
        asyncContext.setError(new ResourceInUse(STANDARD_ERROR_MESSAGE, null));
        asyncContext.setError(new RuntimeException(UNKNOWN_RUNTIME_EXCEPTION_MESSAGE));
    }

    @Override
    public void testSetErrorAndSetResultInline(
            final AsyncContext<String> asyncContext) {
        asyncContext.setError(new ResourceInUse(STANDARD_ERROR_MESSAGE, null));
        asyncContext.setResult("second");
    }

    @Override
    public void testNullResult(final String input, final AsyncContext<String> asyncContext) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                // Calls setResult(null) twice from the executor thread, combining a null result
                // with repeated completion.
                asyncContext.setResult(null);
                asyncContext.setResult(null);
            }
        });
    }

    @Override
    public void testNullException(final String input, final AsyncContext<String> asyncContext) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                // Passes null as the error, twice, from the executor thread.
                asyncContext.setError(null);
                asyncContext.setError(null);
            }
        });
    }
}
