package com.vmware.vapi.integration.client;

import com.vmware.vapi.bindings.client.AsyncCallbackFuture;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.IntegerValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.integration.util.ClientServerHelper;
import com.vmware.vapi.internal.core.abort.AbortHandle;
import com.vmware.vapi.internal.core.abort.AbortHandleImpl;
import com.vmware.vapi.internal.core.abort.AbortHandleProvider;
import com.vmware.vapi.internal.core.abort.AbortableAsyncHandle;
import com.vmware.vapi.internal.core.abort.RequestAbortedException;
import com.vmware.vapi.test.abort.AbortTestServiceDefinitions;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Test the abort on the client side
 */
public abstract class ClientAbortTestBase {

    private static final Logger logger = LoggerFactory.getLogger(ClientAbortTestBase.class);

    protected static ClientServerHelper serverHelper;
    private static ApiProvider apiProvider;
    /**
     * 300 invokers plus 150 abort tasks share 200 threads, so some tasks queue until an invoker's
     * future completes.
     */
    private static final int REQUEST_COUNT = 300;
    private static final int POOL_SIZE = 200;
    private static final int DEFAULT_MAX_REQUEST_DELAY = 5000;
    private static final int DEFAULT_MIN_REQUEST_DELAY = 100;
    /**
     * Static and changed by testAbortRequestAfterComlpetion, so reset() must restore it before
     * each test.
     */
    private static int MAX_REQUEST_DELAY = DEFAULT_MAX_REQUEST_DELAY;
    /**
     * Both counters are only logged. No assertion depends on them. abortedCount also counts errors
     * that are not aborts.
     */
    private int completedCount = 0;
    private int abortedCount = 0;

    // To be called at the beginning of each test
    private void reset() {
        // Static fields outlive a test, so a lowered delay from an earlier test would otherwise
        // carry over.
        MAX_REQUEST_DELAY = DEFAULT_MAX_REQUEST_DELAY;
        completedCount = 0;
        abortedCount = 0;
    }

    /**
     * This class combines the abort handle with a future implemenatation
     */
    private class AbortableAsyncCallbackFuture extends AsyncCallbackFuture<Boolean>
            implements AbortHandleProvider {
        private AbortHandle abortHandle;

        AbortableAsyncCallbackFuture(AbortHandle abortHandle) {
            this.abortHandle = abortHandle;
        }

        @Override
        public AbortHandle getAbortHandle() {
            return abortHandle;
        }
    }

    /**
     * We start the server here so it can be stopped in clean up
     */
    @BeforeClass
    public static void setUp() throws Exception {
        serverHelper = new ClientServerHelper();
        // One server for the whole class, stopped in cleanUp.
        serverHelper.startServer("/abort.properties");
    }

    /**
     * We obtain the apiProvider here as it may be a protocol connection and we need the
     * server to be started before that and this init method to be called after the setUp
     * method.
     */
    @Before
    public void init() {
        // Runs per test, after setUp, because a protocol connection needs a running server.
        apiProvider = getApiProvider();
    }

    @AfterClass
    public static void cleanUp() throws Exception {
        serverHelper.stopServer();
    }

    /**
     * Implement this to provide the API provider to be used in this test
     *
     * @return the API provider to invoke the test requests on
     */
    protected abstract ApiProvider getApiProvider();

    /**
     * We start a certain amount of tasks that perform one particular test request with a delay. Some of the requests
     * are aborted after a short delay,
     * some after a long or random delay and some are not aborted at all.
     *
     * @throws Exception
     */
    @Test
    public void testAbortRequest() throws Exception {

        reset();

        ExecutorService executor = Executors.newFixedThreadPool(POOL_SIZE);

        try {
            List<Future<Boolean>> tasks = new ArrayList<Future<Boolean>>();
            for (int i = 0; i < REQUEST_COUNT; i++) {
                final int requestIndex = i;
                final AbortableAsyncCallbackFuture invokeFuture = new AbortableAsyncCallbackFuture(new AbortHandleImpl());
                // Start aborting the request after some time
                if (i % 2 == 0) {
                    executor.submit(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                if (requestIndex % 6 == 0) {
                                    // For some of the requests, we sleep for a
                                    // very short time (100ms) so that they get
                                    // aborted while running.
                                    Thread.sleep(100);
                                } else if (requestIndex % 6 == 2) {
                                    // For some of the requests we sleep for a
                                    // long time. We pick a number that is
                                    // longer than the execution delay of any
                                    // request
                                    Thread.sleep(10000);
                                } else {
                                    Thread.sleep(getRandomDelay());
                                }
                                // The abort task is submitted before its invoker, so an abort can
                                // be requested before or during the call.
                                logger.debug("Aborting request for handle " + invokeFuture.getAbortHandle());
                                invokeFuture.getAbortHandle().abort();
                            } catch (Exception e) {
                                logger.debug("Got an unexpected exception", e);
                                Assert.fail("Got an unexpected exception: " + e.getMessage());
                            }
                        }
                    });
                }
                tasks.add(executor.submit(new StubInvoker(invokeFuture)));
            }

            // Wait for all tasks
            for (Future<Boolean> task : tasks) {
                // Blocks until the invoker's future is completed by a callback.
                Boolean result = task.get();
                // Each task should finish in the expected state (abort or
                // completion)
                Assert.assertTrue(result);
            }
            Assert.assertEquals(REQUEST_COUNT, tasks.size());
            logger.debug("Task count = " + tasks.size());
            logger.debug("Completed request count = " + completedCount);
            logger.debug("Aborted request count = " + abortedCount);
        } finally {
            // Does not interrupt tasks. Sleeping abort tasks still run to the end.
            executor.shutdown();
        }
    }

    /**
     * Test the following pattern of invocation:
     * <li> Send a bunch of short requests without aborting them and wait for them to complete.
     * <li> Send a second bunch of requests without abort.
     * <li> While sending the second bunch, abort all of the already completed requests.
     * <li> All requests from the second bunch should complete normally.
     *
     * @throws Exception
     */
    @Test
    public void testAbortRequestAfterComlpetion() throws Exception {

        reset();

        // Makes the first batch finish fast: request delays fall in [0, 99]ms.
        MAX_REQUEST_DELAY = DEFAULT_MIN_REQUEST_DELAY;
        ExecutorService executor = Executors.newFixedThreadPool(POOL_SIZE);
        try {
            List<AbortableAsyncCallbackFuture> oldFutures = new ArrayList<AbortableAsyncCallbackFuture>();
            List<Future<Boolean>> oldTasks = new ArrayList<Future<Boolean>>();
            for (int i = 0; i < 60; i++) {
                AbortableAsyncCallbackFuture oldFuture = new AbortableAsyncCallbackFuture(new AbortHandleImpl());
                oldTasks.add(executor.submit(new StubInvoker(oldFuture)));
                oldFutures.add(oldFuture);
            }
            // Every old request must have completed before any of them is aborted.
            for (Future<Boolean> task : oldTasks) {
                Boolean result = task.get();
                Assert.assertTrue(result);
            }
            // Restores the 5000ms bound for the second batch and zeroes the counters, so the logged
            // counts cover only the new requests.
            reset();

            List<Future<Boolean>> tasks = new ArrayList<Future<Boolean>>();
            for (int i = 0; i < REQUEST_COUNT; i++) {
                // Abort all old (completed) tasks in the middle of new tasks
                // they should execute normally
                if (i == 150) {
                    for (AbortableAsyncCallbackFuture future : oldFutures) {
                        future.getAbortHandle().abort();
                    }
                }
                AbortableAsyncCallbackFuture invokeFuture = new AbortableAsyncCallbackFuture(new AbortHandleImpl());
                tasks.add(executor.submit(new StubInvoker(invokeFuture)));
            }

            // Wait for all tasks
            for (Future<Boolean> task : tasks) {
                Boolean result = task.get();
                // Each task should finish in the expected state (abort or
                // completion)
                Assert.assertTrue(result);
            }
            Assert.assertEquals(REQUEST_COUNT, tasks.size());
            logger.debug("Task count = " + tasks.size());
            logger.debug("Completed request count = " + completedCount);
            logger.debug("Aborted request count = " + abortedCount);
        } finally {
            executor.shutdown();
        }
    }

    /**
     * This class invokes the test request
     */
    private class StubInvoker implements Callable<Boolean> {

        private AbortableAsyncCallbackFuture future;

        public StubInvoker(AbortableAsyncCallbackFuture future) {
            this.future = future;
        }

        @Override
        public Boolean call() {
            // Turns the callback into a Boolean. It is true only for a result on a non-aborted
            // handle, or a RequestAbortedException on an aborted one.
            AsyncHandle<MethodResult> asyncHandle = new AsyncHandle<MethodResult>() {

                public void updateProgress(DataValue progress) {
                    // replay_with_delay is not expected to report progress. onError makes
                    // future.get throw, so call returns false.
                    future.onError(new IllegalStateException("Unexpected call to updateProgress."));
                }

                @Override
                public void setResult(MethodResult result) {
                    synchronized (ClientAbortTestBase.this) {
                        ++completedCount;
                    }
                    logger.debug("AsyncHandle.setResult invoked for request with " + future.getAbortHandle());

                    if (future.getAbortHandle().isAborted()) {
                        logger.error("Received result for aborted request");
                        logger.error("Stack trace: ", new RuntimeException());
                    }
                    // Reads the flag at callback time. An abort that lands after this point leaves
                    // the recorded true in place.
                    future.onResult(!future.getAbortHandle().isAborted());
                }

                @Override
                public void setError(RuntimeException error) {
                    synchronized (ClientAbortTestBase.this) {
                        ++abortedCount;
                    }
                    logger.debug("AsyncHandle.setError invoked for request with " + future.getAbortHandle());
                    if (error instanceof RequestAbortedException) {
                        if (!future.getAbortHandle().isAborted()) {
                            logger.error("Received abort exception for not aborted request!");
                            logger.error("Stack trace: ", new RuntimeException());
                        }
                        future.onResult(future.getAbortHandle().isAborted());
                    } else {
                        logger.error("Got unexpected exception", error);
                        // Any error other than an abort counts as a failure.
                        future.onResult(false);
                    }
                }
            };
            // The wrapper gives the provider access to the abort handle for this request.
            invokeTestMethod(getRandomDelay(), new AbortableAsyncHandle(asyncHandle, future.getAbortHandle()));
            try {
                // Holds this pool thread until a callback completes the future. Any exception maps
                // to false.
                return future.get();
            } catch (Exception exception) {
                return false;
            }
        }
    }

    private void invokeTestMethod(long delay, AbortableAsyncHandle<MethodResult> asyncHandle) {
        StructValue input = new StructValue(AbortTestServiceDefinitions.__replayWithDelayInput.getName());
        input.setField("delay_time", new IntegerValue(delay));
        logger.debug("Invoking api provider with delay " + delay + " for handle " + asyncHandle.getAbortHandle());
        // The delay_time field sets how long the server waits before replying.
        apiProvider.invoke("com.vmware.vapi.test.abort.abort_test_service", "replay_with_delay", input,
                new ExecutionContext(), asyncHandle);
    }

    /**
     * nextLong() % MAX lies in (-MAX, MAX), and abs maps it to [0, MAX-1]. For example, -12345 %
     * 5000 = -2345, which gives 2345. The remainder is always smaller than MAX, so abs cannot
     * overflow.
     */
    private long getRandomDelay() {
        // Return a delay of random value up to the specified value
        return Math.abs(new Random().nextLong() % MAX_REQUEST_DELAY);
    }
}
