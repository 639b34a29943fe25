package com.vmware.vapi.integration.client;

import com.vmware.vapi.bindings.StubFactory;
import com.vmware.vapi.bindings.client.AsyncCallbackFuture;
import com.vmware.vapi.config.SpringConfigurator;
import com.vmware.vapi.protocol.ClientConfiguration;
import com.vmware.vapi.protocol.HttpConfiguration;
import com.vmware.vapi.protocol.JsonProtocolConnectionFactory;
import com.vmware.vapi.protocol.ProtocolConnection;
import com.vmware.vapi.protocol.ProtocolHandler;
import com.vmware.vapi.sample.first.Count;
import com.vmware.vapi.sample.first.CountTypes;
import com.vmware.vapi.std.Progress;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Tests for sync and async stub calls with blocking and non-blocking clients,
 * with and without a client executor.
 *
 */
public class ExecutorClientTest {
    /**
     * Shared by all tests. The handlers are started once and stopped once.
     */
    protected static SpringConfigurator configurator;

    protected ProtocolConnection protocolConn;
    protected ExecutorService executor;

    @BeforeClass
    public static void setUpClass() throws Exception {
        configurator = new SpringConfigurator(
                Arrays.asList("vapi-http-handler-spring.xml", "vapi-provider-spring.xml"));
        // Every handler must be listening before any test connects.
        for (ProtocolHandler protocolHandler : configurator.getProtocolHandlers()) {
            protocolHandler.start();
        }
    }

    @AfterClass
    public static void tearDownClass() {
        for (ProtocolHandler protocolHandler : configurator.getProtocolHandlers()) {
            protocolHandler.stop();
        }
    }

    @After
    public void tearDown() {
        // JUnit creates a new instance per test, so these fields are non-null only if the current
        // test set them.
        if (protocolConn != null) {
            protocolConn.disconnect();
        }

        if (executor != null) {
            // Each test that needs an executor creates its own, so none outlives its test.
            executor.shutdownNow();
        }
    }

    /**
     * Create a sync call, c.inc() with a blocking client and a thread pool
     */
    @Test
    public void testSyncStubBlockingWithThreadPool() {
        executor = createExecutor();

        protocolConn = buildConnection(true, executor);

        invokeSyncStub(protocolConn);
    }

    /**
     * Create a sync call, c.inc() with a blocking client and no thread pool
     */
    @Test
    public void testSyncStubBlockingNoThreadPool() {
        protocolConn = buildConnection(true, null);

        invokeSyncStub(protocolConn);
    }

    /**
     * Create a sync call, c.inc() with a non-blocking client and a thread pool
     */
    @Test
    public void testSyncStubNonBlockingWithThreadPool() {
        executor = createExecutor();

        protocolConn = buildConnection(false, executor);

        invokeSyncStub(protocolConn);
    }

    /**
     * Create a sync call, c.inc() with a non-blocking client and no thread pool
     */
    @Test
    public void testSyncStubNonBlockingNoThreadPool() {
        protocolConn = buildConnection(false, null);

        invokeSyncStub(protocolConn);
    }

    /**
     * Create an async call, c.inc() with a blocking client and a thread pool
     * @throws Exception exception during the test
     */
    @Test
    public void testAsyncStubBlockingWithThreadPool() throws Exception {
        executor = createExecutor();

        protocolConn = buildConnection(true, executor);

        // If the blocking client runs in the executor, the callback should also
        // run in the executor
        invokeAsyncStub(protocolConn, "pool-");
    }

    /**
     * Create an async call, c.inc() with a blocking client and no thread pool
     * @throws Exception exception during the test
     */
    @Test
    public void testAsyncStubBlockingNoThreadPool() throws Exception {
        protocolConn = buildConnection(true, null);

        // If the blocking client doesn't run in the executor, the callback
        // should not run in the executor either. It will run in the "main"
        // thread because the request was executed "synchronously" in the "main"
        // thread.
        invokeAsyncStub(protocolConn, "main");
    }

    /**
     * Create an async call, c.inc() with a non-blocking client and a thread
     * pool
     * @throws Exception exception during the test
     */
    @Test
    public void testAsyncStubNonBlockingWithThreadPool() throws Exception {
        executor = createExecutor();

        protocolConn = buildConnection(false, executor);

        // If the non-blocking client is used, the callbacks should still run in
        // the executor
        invokeAsyncStub(protocolConn, "pool-");
    }

    /**
     * Create an async call, c.inc() with a non-blocking client and no thread
     * pool
     * @throws Exception exception during the test
     */
    @Test
    public void testAsyncStubNonBlockingNoThreadPool() throws Exception {
        protocolConn = buildConnection(false, null);

        // If there is no executor, the callback should run in the I/O dispatch
        // thread
        invokeAsyncStub(protocolConn, "vAPI-I/O dispatcher");
    }

    /**
     * Invoke the async stub with the given protocol connection, and verify that
     * the callbacks are executed in the thread with the given prefix.
     *
     * @param protocolConn The protocol conn to be tested
     * @param expectedThreadName The expected name of the thread prefix
     *        executing the callbacks
     * @throws Exception in case of error
     */
    private void invokeAsyncStub(
        ProtocolConnection protocolConn, String expectedThreadName) throws Exception {
        // The counter values asserted below assume the counter starts at 0. The reset at the end
        // restores that for the next test.
        StubFactory stubFactory = new StubFactory(protocolConn.getApiProvider());

        Count countSvc = (Count)stubFactory.createStub(Count.class);
        AsyncCallbackFuture<CountTypes.Properties> cbProps = new AsyncCallbackFutureThreadCheck<CountTypes.Properties>(
                expectedThreadName);
        countSvc.get(cbProps);
        // This get also asserts that every callback so far ran in a thread with the expected
        // prefix.
        Assert.assertEquals(0, cbProps.get().getCounter());

        AsyncCallbackFuture<Long> cbLong = new AsyncCallbackFutureThreadCheck<Long>(expectedThreadName);
        countSvc.inc(cbLong);
        Assert.assertEquals(1, cbLong.get().longValue());
        cbLong = new AsyncCallbackFutureThreadCheck<Long>(expectedThreadName);
        countSvc.inc(cbLong);
        Assert.assertEquals(2, cbLong.get().longValue());
        cbProps = new AsyncCallbackFutureThreadCheck<CountTypes.Properties>(expectedThreadName);
        countSvc.get(cbProps);
        Assert.assertEquals(2, cbProps.get().getCounter());

        AsyncCallbackFuture<Void> cbVoid = new AsyncCallbackFutureThreadCheck<Void>(expectedThreadName);
        countSvc.reset(cbVoid);
        // Waits for reset to finish, so the next test sees a counter of 0.
        cbVoid.get();
    }
    /**
     * Invoke the sync stub with the given protocol connection
     *
     * @param protocolConn The protocol conn to use
     */
    private void invokeSyncStub(ProtocolConnection protocolConn) {
        StubFactory stubFactory = new StubFactory(protocolConn.getApiProvider());

        Count countSvc = (Count)stubFactory.createStub(Count.class);

        // Same 0, 1, 2, 2 sequence as invokeAsyncStub. It relies on the previous test having reset
        // the counter.
        Assert.assertEquals(0, countSvc.get().getCounter());
        Assert.assertEquals(1, countSvc.inc());
        Assert.assertEquals(2, countSvc.inc());
        Assert.assertEquals(2, countSvc.get().getCounter());

        countSvc.reset();
    }

    /**
     * Create a thread pool executor
     *
     * @return The created executor
     */
    protected static ExecutorService createExecutor() {
        // Single thread pool with its core thread started up front
        ThreadPoolExecutor result = (ThreadPoolExecutor) Executors
                .newFixedThreadPool(1);
        // newFixedThreadPool returns a ThreadPoolExecutor, which makes prestartAllCoreThreads
        // reachable through this cast.
        result.prestartAllCoreThreads();
        return result;
    }

    /**
     * Create a client side protocol connection with the given configurations
     *
     * @param blockingClient Whether to use the blocking client
     * @param executor Executor to use
     *
     * @return The created protocol connection
     */
    protected static ProtocolConnection buildConnection(boolean blockingClient, Executor executor) {
       // A null executor is passed through as is. The no-thread-pool tests expect callbacks on the
       // calling thread or the I/O dispatcher.
       ClientConfiguration clientConfig = new ClientConfiguration.Builder()
               .setExecutor(executor)
               .getConfig();
        // Left null for the blocking client. Only the non-blocking case selects the async Apache
        // HTTP library.
        HttpConfiguration httpConfig = null;
        if (!blockingClient) {
            httpConfig = new HttpConfiguration.Builder()
               .setLibraryType(
                       HttpConfiguration.LibType.APACHE_HTTP_ASYNC_CLIENT)
               .getConfig();
        }
        // Must match the address where the Spring-configured HTTP handler listens.
        return new JsonProtocolConnectionFactory().getHttpConnection(
                "http://localhost:12345/vapi", clientConfig, httpConfig);
    }

    /**
     * AsyncCallbackFuture which can tell if its methods are called in the expected threads
     *
     * @param <T> The result type of the callback
     */
    static class AsyncCallbackFutureThreadCheck<T> extends AsyncCallbackFuture<T> {
        private final String expectedThreadName;
        /**
         * Holds the names of threads that ran callbacks since the last check.
         */
        private volatile Set<String> callbackThreads;

        public AsyncCallbackFutureThreadCheck(String expectedThreadName) {
            this.expectedThreadName = expectedThreadName;
            callbackThreads = new HashSet<String>();
        }

        @Override
        public void onProgress(Progress progress) {
            // The name is recorded before super completes the future, so get() always sees it.
            callbackThreads.add(Thread.currentThread().getName());
            super.onProgress(progress);
        }

        @Override
        public void onResult(T result) {
            callbackThreads.add(Thread.currentThread().getName());
            super.onResult(result);
        }

        @Override
        public void onError(RuntimeException error) {
            callbackThreads.add(Thread.currentThread().getName());
            super.onError(error);
        }

        @Override
        public T get() throws InterruptedException, ExecutionException {
            // Asserts only after super.get returns, when the completing callback has already
            // recorded its thread.
            T ret = super.get();
            assertThreadName();
            return ret;
        }

        @Override
        public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
            T ret = super.get(timeout, unit);
            assertThreadName();
            return ret;
        }

        /**
         * An empty set passes. Clearing means a later get checks only the callbacks that ran after
         * this one.
         */
        public void assertThreadName() {
            for (String callbackThreadName : callbackThreads) {
                Assert.assertTrue("Callback executed in the wrong thread",
                        callbackThreadName.startsWith(expectedThreadName));
            }
            callbackThreads.clear();
        }
    }
}
