/*
 * Tests that a client-side retry policy lets a stub recover from both a transport exception and a
 * server-style error result. An in-process HTTP server hosts the echo service, and every stub
 * reaches it through a shared ErrorInjectingProvider that can fail calls before they reach the
 * connection. Each test arms the injector, shows that a plain stub surfaces the expected error
 * class, then shows that a stub whose policy disarms the injector succeeds on retry. The injector
 * is static and is cleared before each test so errors do not carry over.
 */
package com.vmware.vapi.integration.bindings;

import com.vmware.vapi.Message;
import com.vmware.vapi.bindings.StubConfiguration;
import com.vmware.vapi.bindings.StubFactory;
import com.vmware.vapi.bindings.client.RetryPolicy;
import com.vmware.vapi.client.exception.TransportProtocolException;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.DecoratorApiProvider;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.integration.util.ServerUtil;
import com.vmware.vapi.protocol.JsonProtocolConnectionFactory;
import com.vmware.vapi.protocol.ProtocolConnection;
import com.vmware.vapi.protocol.ProtocolHandler;
import com.vmware.vapi.provider.ApiInterface;
import com.vmware.vapi.provider.local.LocalProvider;
import com.vmware.vapi.std.StandardDataFactory;
import com.vmware.vapi.std.errors.ServiceUnavailable;
import com.vmware.vapi.test.Echo;
import com.vmware.vapi.test.EchoSyncApiInterface;
import com.vmware.vapi.test.impl.EchoImpl;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * This class tests the retry policy in the context of the stub.
 */
public class RetryPolicyTest {

    /**
     * This fixed port is shared by the server handler and the client URI; both are built from
     * these constants, so they always agree.
     */
    private static final int HTTP_PORT = 4280;
    private static final String HTTP_PATH = "/vapi";
    private static final String HTTP_URI = "http://localhost:" + HTTP_PORT + HTTP_PATH;

    private static ProtocolHandler handler;
    private static ProtocolConnection connection;
    private static ErrorInjectingProvider clientErrorInjector;

    private static StubFactory stubFactory;

    /**
     * The server and client sides are built once; the injector wraps the connection's provider, so
     * every stub from stubFactory passes through it.
     */
    @BeforeClass
    public static void setUpClass() throws Exception {
        // Init server side:
        final ApiInterface echoSkeleton = new EchoSyncApiInterface(new EchoImpl());
        final LocalProvider localProvider =
                new LocalProvider("Test LocalProvider", Arrays.asList(echoSkeleton));
        handler = ServerUtil.createHttpHandler(localProvider, HTTP_PATH, HTTP_PORT);

        // Init client:
        final JsonProtocolConnectionFactory jsonFactory = new JsonProtocolConnectionFactory();
        connection = jsonFactory.getInsecureConnection("http", HTTP_URI);

        clientErrorInjector = new ErrorInjectingProvider(connection.getApiProvider());
        stubFactory = new StubFactory(clientErrorInjector);
    }

    @AfterClass
    public static void tearDownClass() {
        // Each shutdown step has its own try, so a failure while disconnecting the client still
        // lets the handler stop; errors are printed rather than rethrown.
        try {
            connection.disconnect();
        } catch (final RuntimeException ex) {
            ex.printStackTrace();
        }

        try {
            handler.stop();
        } catch (final RuntimeException ex) {
            ex.printStackTrace();
        }
    }

    @Before
    public void setUp() {
        // Clears any error left by a previous test, since the injector is static and a test
        // disarms it only when a retry happens.
        clientErrorInjector.clear();
    }

    @Test
    public void testRecoverOnClientError() {
        // The exception is handed directly to the async handle, so the stub sees a client-side
        // failure.
        clientErrorInjector.setError(new TransportProtocolException("test"));
        testRecoverOnError(TransportProtocolException.class);
    }

    @Test
    public void testRecoverOnServerError() {
        // An error value instead arrives as an error method result, and the stub must turn its
        // service_unavailable name into a ServiceUnavailable exception.
        clientErrorInjector.setError(StandardDataFactory.createErrorValueForMessages(
                "com.vmware.vapi.std.errors.service_unavailable",
                Arrays.asList(new Message("msg.test.service_unavailable",
                                          "Test ServiceUnavailable"))));
        testRecoverOnError(ServiceUnavailable.class);
    }

    private void testRecoverOnError(
            final Class<? extends RuntimeException> expectedErrorClass) {
        // A stub without retry policy will forward received errors up the call chain:
        final Echo nonRetryingEchoStub = stubFactory.createStub(Echo.class);
        try {
            nonRetryingEchoStub.testString("something");
            // Assert.fail throws an AssertionError, which is not a RuntimeException, so the catch
            // below cannot swallow a call that unexpectedly succeeded.
            Assert.fail();
        } catch (final RuntimeException ex) {
            // assertSame on the class demands the exact type, so a subclass of the expected error
            // fails.
            Assert.assertSame(expectedErrorClass, ex.getClass());
        }

        // A stub with retry policy will recover from the error:
        final RetryPolicy policy = newRetryPolicy();
        final StubConfiguration stubConfig = new StubConfiguration();
        stubConfig.setRetryPolicy(policy);
        final Echo retryingEchoStub = stubFactory.createStub(Echo.class, stubConfig);
        // The first attempt fails on the still-armed injector; the policy clears it, and the
        // retried call reaches EchoImpl, which must return the input string.
        Assert.assertEquals("something", retryingEchoStub.testString("something"));
    }

    private static RetryPolicy newRetryPolicy() {
        // The stub calls this on each failed invocation; disarming the shared injector is what
        // lets the next attempt pass, and the returned spec is what the stub acts on to retry.
        return new RetryPolicy() {
            @Override
            public RetryPolicy.RetrySpec onInvocationError(
                    final RuntimeException error,
                    final RetryPolicy.RetryContext retryContext, final int invocationAttempts) {
                // Clear the errors before retrying:
                clientErrorInjector.clear();
                return new RetryPolicy.RetrySpec(null);
            }
        };
    }

    /**
     * Injects error without invoking the decorated provider.
     */
    private static class ErrorInjectingProvider extends DecoratorApiProvider {

        /**
         * There are two holders because a transport exception and an error result take different
         * routes to the caller; AtomicReference lets the policy's clear and invoke's reads share
         * them without locks.
         */
        private final AtomicReference<RuntimeException> exceptionHolder = new AtomicReference<RuntimeException>();
        private final AtomicReference<ErrorValue> errorValueHolder = new AtomicReference<ErrorValue>();

        public ErrorInjectingProvider(final ApiProvider decoratedProvider) {
            super(decoratedProvider);
        }

        public void setError(final RuntimeException ex) {
            exceptionHolder.set(ex);
        }

        public void setError(final ErrorValue errorValue) {
            errorValueHolder.set(errorValue);
        }

        public void clear() {
            exceptionHolder.set(null);
            errorValueHolder.set(null);
        }

        @Override
        public void invoke(final String serviceId, final String operationId,
                final DataValue input, final ExecutionContext ctx,
                final AsyncHandle<MethodResult> asyncHandle) {
            // An armed exception takes precedence over an armed error value; if both are set, only
            // the exception is reported.
            final RuntimeException ex = exceptionHolder.get();
            if (ex != null) {
                asyncHandle.setError(ex);
                return;
            }

            final ErrorValue errorValue = errorValueHolder.get();
            if (errorValue != null) {
                asyncHandle.setResult(MethodResult.newErrorResult(errorValue));
                return;
            }

            // With nothing armed, the call goes to the real connection unchanged.
            decoratedProvider.invoke(serviceId, operationId, input, ctx, asyncHandle);
        }
    }
}
