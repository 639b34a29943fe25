/*
 * Integration test that serves the Asynchronous service over HTTP and calls each of its operations
 * through generated client stubs: synchronously, with an AsyncCallbackFuture, and with the
 * recording TestCallback. Class setup builds the shared objects in a fixed order because each step
 * reads the one before: the executor feeds the provider, the provider feeds the HTTP handler, and
 * the stub factory reads the connection field. Each test gets a fresh stub from that shared
 * factory. Every asynchronous wait is bounded by TIMEOUT, so a missing reply fails the test
 * instead of hanging it.
 */
package com.vmware.vapi.integration.async;

import com.vmware.vapi.activation.Activations;
import com.vmware.vapi.bindings.StubFactory;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.AsyncCallbackFuture;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.ExecutionContext.ApplicationData;
import com.vmware.vapi.integration.util.ServerUtil;
import com.vmware.vapi.protocol.JsonProtocolConnectionFactory;
import com.vmware.vapi.protocol.ProtocolConnection;
import com.vmware.vapi.protocol.ProtocolHandler;
import com.vmware.vapi.provider.ApiInterface;
import com.vmware.vapi.provider.local.LocalProvider;
import com.vmware.vapi.std.Progress;
import com.vmware.vapi.std.errors.InternalServerError;
import com.vmware.vapi.std.errors.ResourceInUse;
import com.vmware.vapi.test.async.Asynchronous;
import com.vmware.vapi.test.async.AsynchronousApiInterface;
import com.vmware.vapi.test.async.impl.AsynchronousImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AsynchronousTest {

    private static final Logger logger = LoggerFactory.getLogger(AsynchronousTest.class);

    /**
     * Bounds both getResult and TestCallback.await; a call that never completes fails after 15
     * seconds.
     */
    protected static final long TIMEOUT = 15; // seconds
    protected static final TimeUnit TIMEOUT_UNIT = TimeUnit.SECONDS;

    protected static final int HTTP_PORT = 4280;
    protected static final String HTTP_PATH = "/vapi";
    protected static final String HTTP_URI = "http://localhost:" + HTTP_PORT + HTTP_PATH;

    /**
     * Static state shared by every test in the class, set once in setUpClass and released in
     * tearDownClass.
     */
    protected static ExecutorService executor;
    protected static ApiProvider provider;
    protected static ProtocolHandler handler;
    protected static ProtocolConnection connection;
    protected static StubFactory stubFactory;

    @BeforeClass
    public static void setUpClass() throws Exception {
        // Order matters: createApiProvider needs the executor, createProtocolHandler needs the
        // provider, and createStubFactory reads the connection field, so swapping these lines
        // would pass null along.
        executor = createExecutor();
        provider = createApiProvider(executor);
        handler = createProtocolHandler(provider);
        connection = createConnection();
        stubFactory = createStubFactory();
    }

    @AfterClass
    public static void tearDownClass() {
        stubFactory = null;
        // Each shutdown step has its own try so that a RuntimeException from one still lets the
        // later steps run; the client is disconnected before the executor and server handler are
        // stopped.
        try {
            connection.disconnect();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        }
        try {
            // shutdownNow interrupts worker threads that may still be running asynchronous
            // operations.
            executor.shutdownNow();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        }
        try {
            handler.stop();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        }
        provider = null;
    }

    protected static ExecutorService createExecutor() {
        // The cast is needed only to call prestartAllCoreThreads, which starts all three worker
        // threads before the first request instead of on demand.
        ThreadPoolExecutor result = (ThreadPoolExecutor)Executors.newFixedThreadPool(3);
        result.prestartAllCoreThreads();
        return result;
    }

    protected static ApiProvider createApiProvider(ExecutorService executor) {
        // The implementation receives the same executor that tearDownClass shuts down, and the
        // generated skeleton adapts it to an ApiInterface registered in the local provider.
        LocalProvider p = new LocalProvider("test_local_provider");
        AsynchronousImpl impl = new AsynchronousImpl(executor);
        ApiInterface skeleton = new AsynchronousApiInterface(impl);
        p.addInterface(skeleton);
        return p;
    }

    protected static ProtocolHandler createProtocolHandler(ApiProvider provider) {
        // The server side serves the local provider at HTTP_PATH on HTTP_PORT; tearDownClass stops
        // it through this handler.
        return ServerUtil.createHttpHandler(provider, HTTP_PATH, HTTP_PORT);
    }

    protected static ProtocolConnection createConnection() {
        // Plain http without TLS, matching the http URI the server is reached on.
        return new JsonProtocolConnectionFactory().getInsecureConnection(
                "http", HTTP_URI);
    }

    protected static StubFactory createStubFactory() {
        // Stubs use the connection's client-side provider, so every call in the tests crosses the
        // HTTP and JSON layers rather than invoking the local provider directly.
        return new StubFactory(connection.getApiProvider());
    }

    protected Asynchronous stub;

    // Create a new stub for each test case.
    @Before
    public void setUp() {
        // A new stub per test keeps stub state from leaking between test cases.
        stub = stubFactory.createStub(Asynchronous.class);
    }

    @After
    public void tearDown() {
        stub = null;
    }

    @Test
    public void testVoid() throws Exception {
        // Sync call.
        stub.testVoid();

        // Async call, callback future.
        AsyncCallbackFuture<Void> f =
                new AsyncCallbackFuture<Void>();
        stub.testVoid(f);
        // For a void operation the future completes with null on success, so assertNull means no
        // error surfaced.
        Assert.assertNull(getResult(f));

        // Async call, callback class.
        TestCallback<Void> cb = new TestCallback<Void>();
        stub.testVoid(cb);
        // assertOnlyResult also requires that no progress updates and no error arrived before the
        // result.
        cb.assertOnlyResult(null);
    }

    @Test
    public void testVoidInline() throws Exception {
        // Sync call.
        stub.testVoidInline();

        // Async call, callback future.
        AsyncCallbackFuture<Void> f =
                new AsyncCallbackFuture<Void>();
        stub.testVoidInline(f);
        // Same three-way check as testVoid, run against the inline operation.
        Assert.assertNull(getResult(f));

        // Async call, callback class.
        TestCallback<Void> cb = new TestCallback<Void>();
        stub.testVoidInline(cb);
        cb.assertOnlyResult(null);
    }

    @Test
    public void testString() throws Exception {
        // Sync call.
        Assert.assertEquals("sync-input", stub.testString("sync-input"));

        // Async call, callback future.
        AsyncCallbackFuture<String> f =
                new AsyncCallbackFuture<String>();
        stub.testString("async-input", f);
        // The operation echoes its input, so the async result must equal the string sent.
        Assert.assertEquals("async-input", getResult(f));

        // Async call, callback class.
        TestCallback<String> cb = new TestCallback<String>();
        stub.testString("async-input", cb);
        cb.assertOnlyResult("async-input");
    }

    @Test
    public void testStringInline() throws Exception {
        // Sync call.
        Assert.assertEquals("sync-input", stub.testStringInline("sync-input"));

        // Async call, callback future.
        AsyncCallbackFuture<String> f =
                new AsyncCallbackFuture<String>();
        stub.testStringInline("async-input", f);
        Assert.assertEquals("async-input", getResult(f));

        // Async call, callback class.
        TestCallback<String> cb = new TestCallback<String>();
        stub.testStringInline("async-input", cb);
        // Same echo check as testString, against the inline operation.
        cb.assertOnlyResult("async-input");
    }

    @Test
    public void testStandardError() throws Exception {
        // Sync call.
        try {
            stub.testStandardError();
            // Reached only if no exception is thrown; the empty catch accepts ResourceInUse, and
            // any other exception type fails the test.
            Assert.fail();
        } catch (ResourceInUse ex) {

        }

        // Async call, callback future.
        AsyncCallbackFuture<Void> f =
                new AsyncCallbackFuture<Void>();
        stub.testStandardError(f);
        // Through the future the server error arrives as the cause of an ExecutionException, and
        // its messages must equal the implementation's constant after crossing the wire.
        try {
            getResult(f);
            Assert.fail();
        } catch (ExecutionException ee) {
            Assert.assertTrue(ee.getCause() instanceof ResourceInUse);
            ResourceInUse ex = (ResourceInUse)ee.getCause();
            Assert.assertEquals(AsynchronousImpl.STANDARD_ERROR_MESSAGE,
                                ex.getMessages());
        }

        // Async call, callback class.
        TestCallback<Void> cb = new TestCallback<Void>();
        stub.testStandardError(cb);
        // With a callback the error is delivered to onError; awaitError also checks that no result
        // or progress came first.
        RuntimeException error = cb.awaitError();
        Assert.assertTrue(error instanceof ResourceInUse);
        ResourceInUse ex = (ResourceInUse)error;
        Assert.assertEquals(AsynchronousImpl.STANDARD_ERROR_MESSAGE,
                            ex.getMessages());
    }

    @Test
    public void testStandardErrorInline() throws Exception {
        // Sync call.
        try {
            stub.testStandardErrorInline();
            Assert.fail();
        } catch (ResourceInUse ex) {

        }

        // Async call, callback future.
        AsyncCallbackFuture<Void> f =
                new AsyncCallbackFuture<Void>();
        stub.testStandardErrorInline(f);
        try {
            getResult(f);
            Assert.fail();
        } catch (ExecutionException ee) {
            Assert.assertTrue(ee.getCause() instanceof ResourceInUse);
            ResourceInUse ex = (ResourceInUse)ee.getCause();
            Assert.assertEquals(AsynchronousImpl.STANDARD_ERROR_MESSAGE,
                                ex.getMessages());
        }

        // Async call, callback class.
        TestCallback<Void> cb = new TestCallback<Void>();
        stub.testStandardErrorInline(cb);
        RuntimeException error = cb.awaitError();
        Assert.assertTrue(error instanceof ResourceInUse);
        ResourceInUse ex = (ResourceInUse)error;
        Assert.assertEquals(AsynchronousImpl.STANDARD_ERROR_MESSAGE,
                            ex.getMessages());
    }


    /**
     * Only the synchronous and future paths are exercised here; there is no callback-class case.
     */
    @Test
    public void testStandardErrorThrownInline() throws Exception {
        // Sync call.
        try {
            stub.testStandardErrorThrownInline();
            Assert.fail();
        } catch (ResourceInUse ex) {

        }

        // Async call, callback future.
        AsyncCallbackFuture<Void> f =
                new AsyncCallbackFuture<Void>();
        stub.testStandardErrorThrownInline(f);
        try {
            getResult(f);
            Assert.fail();
        } catch (ExecutionException ee) {
            Assert.assertTrue(ee.getCause() instanceof ResourceInUse);
            ResourceInUse ex = (ResourceInUse)ee.getCause();
            Assert.assertEquals(AsynchronousImpl.STANDARD_ERROR_MESSAGE,
                                ex.getMessages());
        }
    }

    @Test
    public void testUnknownRuntimeException() throws Exception {
        // Sync call.
        try {
            stub.testUnknownRuntimeException();
            // The sync path also checks the first message id, while the future path below checks
            // only the exception type.
            Assert.fail();
        } catch (InternalServerError ex) {
            // expected
            // unknown runtime exceptions are converted to InternalServerError
            Assert.assertEquals("vapi.bindings.method.impl.unexpected",
                                ex.getMessages().get(0).getId());
        }

        // Async call, callback future.
        AsyncCallbackFuture<Void> f =
                new AsyncCallbackFuture<Void>();
        stub.testUnknownRuntimeException(f);
        try {
            getResult(f);
            Assert.fail();
        } catch (ExecutionException ee) {
            Assert.assertTrue(ee.getCause() instanceof InternalServerError);
            // unknown runtime exceptions are converted to InternalServerError
        }
    }

    @Test
    public void testUnknownRuntimeExceptionInline() throws Exception {
        // Sync call.
        try {
            stub.testUnknownRuntimeExceptionInline();
            Assert.fail();
        } catch (InternalServerError ex) {
            // expected
            // unknown runtime exceptions are converted to InternalServerError
            Assert.assertEquals("vapi.bindings.method.impl.unexpected",
                                ex.getMessages().get(0).getId());
        }

        // Async call, callback future.
        AsyncCallbackFuture<Void> f =
                new AsyncCallbackFuture<Void>();
        stub.testUnknownRuntimeExceptionInline(f);
        try {
            getResult(f);
            Assert.fail();
        } catch (ExecutionException ee) {
            // Logs the actual cause before the assertion so an unexpected exception type is
            // visible in the log when the test fails.
            if (!(ee.getCause() instanceof InternalServerError))
                logger.info("Expected InteranlServerError as cause, but got another one", ee.getCause());

            Assert.assertTrue(ee.getCause() instanceof InternalServerError);
            // unknown runtime exceptions are converted to InternalServerError
        }
    }

    @Test
    public void testUnknownRuntimeExceptionThrownInline() throws Exception {
        // Sync call.
        try {
            stub.testUnknownRuntimeExceptionThrownInline();
            Assert.fail();
        } catch (InternalServerError ex) {
            // expected
            // unknown runtime exceptions are converted to InternalServerError
            Assert.assertEquals("vapi.bindings.method.impl.unexpected",
                                ex.getMessages().get(0).getId());
        }

        // Async call, callback future.
        AsyncCallbackFuture<Void> f =
                new AsyncCallbackFuture<Void>();
        stub.testUnknownRuntimeExceptionThrownInline(f);
        try {
            getResult(f);
            Assert.fail();
        } catch (ExecutionException ee) {
            Assert.assertTrue(ee.getCause() instanceof InternalServerError);
            // unknown runtime exceptions are converted to InternalServerError
        }
    }

    @Test
    public void testActivationId() throws Exception {
        // Sync call with no activation.
        Assert.assertNull(stub.testActivationId());
        // A null config, a config holding a null context and no config at all must all give a null
        // activation id.
        Assert.assertNull(stub.testActivationId((InvocationConfig)null));
        Assert.assertNull(stub.testActivationId(new InvocationConfig(null)));

        // Async call with no activation.
        AsyncCallbackFuture<String> f =
            new AsyncCallbackFuture<String>();
        stub.testActivationId(f);
        Assert.assertNull(getResult(f));
        f = new AsyncCallbackFuture<String>();
        stub.testActivationId(f, (InvocationConfig)null);
        Assert.assertNull(getResult(f));
        f = new AsyncCallbackFuture<String>();
        stub.testActivationId(f, new InvocationConfig(null));
        Assert.assertNull(getResult(f));

        // Sync call with activation.
        Assert.assertEquals("abc",
            stub.testActivationId(Activations.newInvocationConfig("abc")));

        // Async call with activation.
        f = new AsyncCallbackFuture<String>();
        stub.testActivationId(f, Activations.newInvocationConfig("abc"));
        Assert.assertEquals("abc", getResult(f));
    }

    @Test
    public void testApplicationData() throws Exception {
        // Sync call with no application data.
        Assert.assertNull(stub.testApplicationData("nosuch"));
        // The operation returns the application-data value for the given key, or null when the key
        // is absent or there is no data.
        Assert.assertNull(
            stub.testApplicationData("nosuch", (InvocationConfig)null));
        Assert.assertNull(
            stub.testApplicationData("nosuch", new InvocationConfig(null)));

        // Async call with no application data.
        AsyncCallbackFuture<String> f = new AsyncCallbackFuture<String>();
        stub.testApplicationData("nosuch", f);
        Assert.assertNull(getResult(f));
        f = new AsyncCallbackFuture<String>();
        stub.testApplicationData("nosuch", f, (InvocationConfig)null);
        Assert.assertNull(getResult(f));
        f = new AsyncCallbackFuture<String>();
        stub.testApplicationData("nosuch", f, new InvocationConfig(null));
        Assert.assertNull(getResult(f));

        // Sync call with application data.
        InvocationConfig cfg =
            new InvocationConfig(new ExecutionContext(
                new ApplicationData(Collections.singletonMap("a", "b")), null));
        // With data {"a" -> "b"}, key "a" yields "b" while key "b" yields null, because "b" is
        // only a value and not a key.
        Assert.assertEquals("b", stub.testApplicationData("a", cfg));
        Assert.assertNull(stub.testApplicationData("b", cfg));

        // Async call with application data.
        f = new AsyncCallbackFuture<String>();
        stub.testApplicationData("a", f, cfg);
        Assert.assertEquals("b", getResult(f));
        f = new AsyncCallbackFuture<String>();
        stub.testApplicationData("b", f, cfg);
        Assert.assertNull(getResult(f));
    }

    @Test
    public void testProgressUpdates() throws Exception {
        // Sync call.
        Assert.assertEquals("something", stub.testProgressUpdates("something"));

        // Async call, callback future.
        AsyncCallbackFuture<String> f =
            new AsyncCallbackFuture<String>();
        // The future only exposes the final result; progress updates are checked through the
        // callback class below.
        stub.testProgressUpdates("something", f);
        Assert.assertEquals("something", getResult(f));

        // Async call, callback class.
        TestCallback<String> cb = new TestCallback<String>();
        stub.testProgressUpdates("something", cb);
        // Waits for completion, then checks that exactly three progress updates with these values
        // arrived, in order, before the result.
        cb.await();
        Assert.assertNull(cb.error());
        Assert.assertEquals("something", cb.result());
        Assert.assertEquals(
            Arrays.asList(
                new Progress(0, 10, 1L),
                new Progress(0, 10, 5L),
                new Progress(0, 10, 9L)
            ),
            cb.progress());
    }

    @Test
    public void testSetResultAndThrowInline() {
        // The sync call must return "first".
        Assert.assertEquals("first", stub.testSetResultAndThrowInline());
    }

    @Test
    public void testMultipleSetResultInline() {
        // The sync call must return "first".
        Assert.assertEquals("first", stub.testMultipleSetResultInline());
    }

    @Test
    public void testSetResultAndSetErrorInline() {
        // The sync call must return "first" even though the operation's name says it also sets an
        // error.
        Assert.assertEquals("first", stub.testSetResultAndSetErrorInline());
    }

    @Test
    public void testSetErrorAndThrowInline() {
        try {
            // The call must end in ResourceInUse; reaching Assert.fail means the call returned
            // normally.
            stub.testSetErrorAndThrowInline();
            Assert.fail();
        } catch(ResourceInUse ex) {

        }
    }

    @Test
    public void testMultipleSetErrorInline() {
        try {
            // The call must end in ResourceInUse.
            stub.testMultipleSetErrorInline();
            Assert.fail();
        } catch(ResourceInUse ex) {

        }
    }

    @Test
    public void testSetErrorAndSetResultInline() {
        try {
            // The call must end in ResourceInUse.
            stub.testSetErrorAndSetResultInline();
            Assert.fail();
        } catch(ResourceInUse ex) {

        }
    }

    @Test
    public void testNullResult() {
        try {
            // With input "value" the call must fail with InternalServerError.
            stub.testNullResult("value");
            Assert.fail();
        } catch (InternalServerError ex) {

        }
    }

    @Test
    public void testNullError() {
        try {
            stub.testNullException("value");
            Assert.fail();
        } catch (InternalServerError ex) {
            // The failure must carry this message id, not only the exception type.
            Assert.assertEquals(
                    "vapi.bindings.asynccontext.error.convert",
                    ex.getMessages().get(0).getId());
        }
    }

    @Test
    public void testString_OpIdLogging() {
        // Sync call. With auto generated op-id.
        System.out.println(" = = = = = = = = = = = = = request 1, opId=<auto-generetaed>  >");
        Assert.assertEquals("sync-input", stub.testString("sync-input"));

        // Sync call with op-id.
        System.out.println(" = = = = = = = = = = = = = request 2, opId=1234  >");
        ApplicationData appData =
                new ApplicationData(Collections.singletonMap("opId", "1234"));
        InvocationConfig invConfig = new InvocationConfig(new ExecutionContext(appData, null));
        Assert.assertEquals("sync-input", stub.testString("sync-input", invConfig));

        // Sync call with another op-id.
        System.out.println(" = = = = = = = = = = = = = request 3, opId=9876  >");
        appData =
                new ApplicationData(Collections.singletonMap("opId", "9876"));
        invConfig = new InvocationConfig(new ExecutionContext(appData, null));
        Assert.assertEquals("sync-input", stub.testString("sync-input", invConfig));

        // Async call, callback class.
        System.out.println(" = = = = = = = = = = = = = request 4, opId=5555  >");
        appData =
                new ApplicationData(Collections.singletonMap("opId", "5555"));
        invConfig = new InvocationConfig(new ExecutionContext(appData, null));
        // The assertion in onResult runs on whatever thread delivers the callback; the method
        // continues to request 5 without waiting for it.
        AsyncCallback<String> cb = new AsyncCallback<String>() {
            public void onProgress(Progress progress) {
            }

            public void onResult(String result) {
                logger.info("Async callback got result: " + result);
                Assert.assertEquals("sync-input", result);
            }

            public void onError(RuntimeException error) {
            }
        };

        logger.info("Invoking with async callback");
        stub.testString("sync-input", cb, invConfig);

        // Sync call. With auto generated op-id.
        System.out.println(" = = = = = = = = = = = = = request 5, opId=<auto-generetaed>  >");
        Assert.assertEquals("sync-input", stub.testString("sync-input"));
    }

    private <T> T getResult(AsyncCallbackFuture<T> future) throws Exception {
        // Waits at most TIMEOUT seconds; a server-side error is rethrown wrapped in
        // ExecutionException, which callers unwrap with getCause.
        return future.get(TIMEOUT, TIMEOUT_UNIT);
    }

    /**
     * Callback that records progress updates and the single result or error, using a one-count
     * latch to mark completion. Its methods are synchronized so the test thread reads what the
     * delivering thread wrote.
     */
    private static class TestCallback<T> extends AsyncCallback<T> {

        private T result = null;
        private RuntimeException error = null;
        private final List<Progress> progressUpdates = new ArrayList<Progress>();
        /**
         * Count 1 means not completed; onResult or onError brings it to 0, which releases await.
         */
        private final CountDownLatch completed = new CountDownLatch(1);

        @Override
        public synchronized void onProgress(Progress progress) {
            // Fails if progress arrives after completion, so updates must come before the result
            // or error.
            assertNotCompletedYet();
            progressUpdates.add(progress);
        }

        @Override
        public synchronized void onResult(T result) {
            // A second completion, such as a result after an error, fails here because the count
            // is already 0.
            assertNotCompletedYet();
            this.result = result;
            complete();
        }

        @Override
        public synchronized void onError(RuntimeException error) {
            assertNotCompletedYet();
            this.error = error;
            complete();
        }

        private void assertNotCompletedYet() {
            // The latch count is 1 only before completion, so this assertion fails on any call
            // after onResult or onError.
            Assert.assertEquals(1, completed.getCount());
        }

        private void complete() {
            completed.countDown();
        }

        public void assertOnlyResult(T expected) throws Exception {
            await();
            // Only the result path is accepted: the progress list must be empty, there must be no
            // error, and the result must equal the expected value.
            Assert.assertEquals(Collections.<Progress>emptyList(), progress());
            Assert.assertNull(error());
            Assert.assertEquals(expected, result());
        }

        public RuntimeException awaitError() throws Exception {
            await();
            // Returns the error for the caller to check; there must be no result and no progress
            // updates.
            Assert.assertEquals(Collections.<Progress>emptyList(), progress());
            Assert.assertNull(result());
            return error();
        }

        public synchronized T result() {
            return result;
        }

        public synchronized RuntimeException error() {
            return error;
        }

        public synchronized List<Progress> progress() {
            // Returns the recording list itself, so callers compare it directly against the
            // expected updates.
            return progressUpdates;
        }

        public void await() throws Exception {
            // await returns false when TIMEOUT elapses with the latch still at 1, and the
            // assertion then fails the test.
            boolean complete = completed.await(TIMEOUT, TIMEOUT_UNIT);
            Assert.assertTrue(complete);
        }
    }
}
