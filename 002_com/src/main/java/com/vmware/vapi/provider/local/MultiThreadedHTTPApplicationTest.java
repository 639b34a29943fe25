/*
 * Load-tests the echo service by starting a server from "/echo.properties" and sending echo
 * requests from many threads at once through a single shared stub. Each task echoes its own index
 * as a string. The test then waits on every future and checks that each reply equals the string
 * that was sent, so a reply delivered to the wrong caller fails the test.
 */
package com.vmware.vapi.provider.local;

import com.vmware.vapi.bindings.StubFactory;
import com.vmware.vapi.integration.util.ClientServerHelper;
import com.vmware.vapi.protocol.ProtocolConnection;
import com.vmware.vapi.test.Echo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MultiThreadedHTTPApplicationTest {
    private static final Logger logger = LoggerFactory.getLogger(MultiThreadedHTTPApplicationTest.class);

    private static ClientServerHelper server;
    private static ProtocolConnection connection;

    /**
     * With 50 tasks on 10 pool threads, at most 10 calls are in flight at once, and each thread
     * handles about five of them in turn.
     */
    private static final int NUM_CLIENTS = 50;
    private static final int POOL_SIZE = 10;

    @BeforeClass
    public static void setUp() throws Exception {
        server = new ClientServerHelper();
        server.startServer("/echo.properties");

        connection = server.getProtocolConnection();
    }

    /**
     * Spawns multiple clients in multiple threads to send the requests to the server.
     * Verifies that all clients receives successful response.
     */
    @Test
    public void testMultiThreadedHttpApp() throws InterruptedException, ExecutionException {

        final ExecutorService executor = Executors.newFixedThreadPool(POOL_SIZE);

        try {
            final StubFactory stubFactory = new StubFactory(connection.getApiProvider());
            // One stub and one connection are shared by all tasks, so the test exercises
            // concurrent use of that one instance.
            final Echo echo = stubFactory.createStub(Echo.class);

            // Maps each future to the id it sent. HashMap iteration order is arbitrary, but every
            // entry is still visited.
            final Map<Future<String>, String> tasks = new HashMap<Future<String>, String>();

            for (int i=0; i<NUM_CLIENTS; i++) {
                final String taskId = String.valueOf(i);
                logger.debug("Spawning task : " + taskId);
                final EchoInvoker invoker = new EchoInvoker(echo, taskId);
                final Future<String> future = executor.submit(invoker);
                tasks.put(future, taskId);
            }

            for (final Future<String> task : tasks.keySet()) {
                // Blocks until that task finishes. If the echo call threw, this rethrows as
                // ExecutionException and the test fails.
                final String taskId = task.get();
                logger.debug("Retrieving result for task " + taskId);
                // For example, the task created with i = 7 sends "7" and must get "7" back.
                Assert.assertEquals(tasks.get(task), taskId);
            }
        } finally {
            // In finally, so the pool threads stop even when an assertion fails. shutdown does not
            // wait for running tasks.
            executor.shutdown();
        }
    }

    private class EchoInvoker implements Callable<String> {

        private Echo echo;
        private String data;

        public EchoInvoker(final Echo echo, final String data) {
            this.echo = echo;
            this.data = data;
        }

        @Override
        public String call() throws Exception {
            return echo.testString(data);
        }
    }

    @AfterClass
    public static void tearDown() throws InterruptedException {
        server.stopServer();
    }
}
