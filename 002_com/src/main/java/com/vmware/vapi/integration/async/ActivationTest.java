/*
 * Runs an HTTP server in process that hosts a service able to be cancelled by activation id, then
 * calls it remotely and cancels it. One ActivationManagerImpl is shared by the service
 * implementation, the manager API interface and the ActivationFilter wrapping the LocalProvider.
 * Cancellation requests and running calls therefore meet in the same registry. Handler, connection
 * and stub factory are built once per class, while the stubs are rebuilt for each test. Service
 * calls run on an executor so the test thread can issue a cancel while the call is still in
 * flight.
 */
package com.vmware.vapi.integration.async;

import com.vmware.vapi.activation.Activations;
import com.vmware.vapi.bindings.StubFactory;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.integration.util.ServerUtil;
import com.vmware.vapi.protocol.JsonProtocolConnectionFactory;
import com.vmware.vapi.protocol.ProtocolConnection;
import com.vmware.vapi.protocol.ProtocolHandler;
import com.vmware.vapi.provider.local.LocalProvider;
import com.vmware.vapi.std.activation.ActivationManager;
import com.vmware.vapi.std.activation.ActivationManagerApiInterface;
import com.vmware.vapi.std.activation.impl.ActivationFilter;
import com.vmware.vapi.std.activation.impl.ActivationManagerImpl;
import com.vmware.vapi.std.errors.NotAllowedInCurrentState;
import com.vmware.vapi.std.errors.NotFound;
import com.vmware.vapi.test.async.ActivationAwareService;
import com.vmware.vapi.test.async.ActivationAwareServiceApiInterface;
import com.vmware.vapi.test.async.impl.ActivationAwareServiceImpl;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class ActivationTest {

    /**
     * Class-wide fixture set in startHttpHandler and released in stopHttpHandler.
     */
    private static ExecutorService    executor;
    private static ProtocolHandler    handler;
    private static ProtocolConnection connection;
    private static StubFactory        stubFactory;

    /**
     * Per-test stubs, created in setUp and cleared in tearDown.
     */
    private ActivationManager         activationManagerStub;
    private ActivationAwareService    stub;

    @BeforeClass
    public static void startHttpHandler() throws Exception {
        // Ten worker threads carry the blocking service calls off the test thread.
        executor = Executors.newFixedThreadPool(10);
        ActivationManagerImpl activationManager = new ActivationManagerImpl();
        ActivationAwareServiceImpl impl = new ActivationAwareServiceImpl(
                activationManager);
        LocalProvider localProvider = new LocalProvider("test_local_provider");
        localProvider.addInterface(new ActivationAwareServiceApiInterface(impl));
        localProvider.addInterface(new ActivationManagerApiInterface(activationManager));
        // The filter wraps the local provider and is the provider actually served over HTTP.
        ApiProvider provider = new ActivationFilter(localProvider, activationManager);
        // Server and client both use port 4280 and path /vapi; these must match.
        handler = ServerUtil.createHttpHandler(provider, "/vapi",/*port*/4280);
        connection = new JsonProtocolConnectionFactory().getInsecureConnection("http",
                "http://localhost:4280/vapi");
        stubFactory = new StubFactory(connection.getApiProvider());
    }

    @AfterClass
    public static void stopHttpHandler() {
        stubFactory = null;
        // Each cleanup step has its own try so a failure in one does not skip the rest;
        // shutdownNow also interrupts any call still running.
        try {
            connection.disconnect();
        } catch (RuntimeException ex) {
            // Log
            ex.printStackTrace();
        }
        try {
            executor.shutdownNow();
        } catch (RuntimeException ex) {
            // Log
            ex.printStackTrace();
        }
        try {
            handler.stop();
        } catch (RuntimeException ex) {
            // Log
            ex.printStackTrace();
        }
    }

    @Before
    public void setUp() {
        activationManagerStub = stubFactory.createStub(ActivationManager.class);
        stub = stubFactory.createStub(ActivationAwareService.class);
    }

    @After
    public void tearDown() {
        stub = null;
        activationManagerStub = null;
    }

    @Test
    public void test_no_activation_id() throws Exception {
        // Without an activation id no invocation config is passed, and the call must return its
        // argument -11 within two seconds.
        Future<Long> future = testCancellable(-11, null);
        Assert.assertEquals(Long.valueOf(-11), future.get(2, TimeUnit.SECONDS));
    }

    @Test
    public void test_cancel_by_client_activation_id() throws Exception {
        // The client picks the activation id, so it can cancel the call without any reply from the
        // server.
        final String activationId = "test-activation-id";
        Future<Long> future = testCancellable(50, activationId);
        boolean cancelAccepted = false;
        // NotFound is treated as retryable, giving up to ten attempts 100 ms apart, about one
        // second, for the call to become cancellable.
        for (int i = 0; i < 10; i++) {
            try {
                activationManagerStub.cancel(activationId);
                cancelAccepted = true;
                break;
            } catch (NotFound ex) {
                Thread.sleep(100);
            }
        }
        Assert.assertTrue(cancelAccepted);
        // A cancelled call must not return normally; its failure reaches the future wrapped in
        // ExecutionException.
        try {
            future.get(2, TimeUnit.SECONDS);
            Assert.fail();
        } catch (ExecutionException ee) {
            // The cancelled call surfaces to the client as NotAllowedInCurrentState.
            Assert.assertTrue(ee.getCause() instanceof NotAllowedInCurrentState);
        }
    }

    private Future<Long> testCancellable(final long iterations, final String activationId) {
        final InvocationConfig cfg;
        // A null cfg makes testCancellable run the call without any activation id.
        if (activationId != null) {
            cfg = Activations.newInvocationConfig(activationId);
        } else {
            cfg = null;
        }

        // The Callable reads the stub field on a pool thread; the returned Future exposes the
        // result or the remote error.
        return executor.submit((new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                return stub.testCancellable(iterations, cfg);
            }
        }));
    }
}
