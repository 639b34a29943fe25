/*
 * Starts an HTTP server on a loopback port that serves an owner provider named B over JSON-RPC,
 * puts a second owner provider named A at the local location, and builds the router from
 * router-spring.xml from beans supplied through a parent Spring context. These beans are the
 * provider map, the location infos, a GUID-to-LDU map and a hand-built product model. Each test
 * drives the shared router through call, which turns the asynchronous handle into a blocking wait.
 * Because the providers answer with their own name, each assertion shows which location ran an
 * operation, given which things each provider owns and the routing strategy set on each operation.
 */
package com.vmware.vapi.router;

import com.sun.net.httpserver.HttpServer;
import com.vmware.vapi.ErrorValueFactory;
import com.vmware.vapi.Message;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.metadata.ComponentInfoResult;
import com.vmware.vapi.metadata.FieldInfo;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.metadata.PackageInfo;
import com.vmware.vapi.metadata.PrimitiveType;
import com.vmware.vapi.metadata.ServiceInfo;
import com.vmware.vapi.metadata.data.impl.ComponentInfoImpl;
import com.vmware.vapi.metadata.data.impl.FieldInfoImpl;
import com.vmware.vapi.metadata.data.impl.OperationInfoImpl;
import com.vmware.vapi.metadata.data.impl.PackageInfoImpl;
import com.vmware.vapi.metadata.data.impl.PrimitiveTypeInfoImpl;
import com.vmware.vapi.metadata.data.impl.RoutingInfoImpl;
import com.vmware.vapi.metadata.data.impl.ServiceInfoImpl;
import com.vmware.vapi.metadata.impl.ComponentInfoResultImpl;
import com.vmware.vapi.protocol.JsonProtocolConnectionFactory;
import com.vmware.vapi.protocol.server.msg.json.JsonServerConnection;
import com.vmware.vapi.router.common.Constants;
import com.vmware.vapi.router.common.Location;
import com.vmware.vapi.router.common.LocationInfo;
import com.vmware.vapi.router.diagnostics.impl.BoundedPeriodicEventBufferStore;
import com.vmware.vapi.router.metadata.impl.RoutingMetadataSourceImpl;
import com.vmware.vapi.std.StandardDataFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.context.support.GenericApplicationContext;

/**
 * Routes calls through the router built from router-spring.xml over a local provider and a
 * provider served over JSON-RPC on a loopback port.
 */
public class RouterTest {

    /**
     * Service id used both in the product model and for every call, so the called operations match
     * the metadata built in productModel.
     */
    private static final String SERVICE = "com.example.things";
    /**
     * Identifier type of the thing parameter; the id types package maps it to the positioned id
     * form.
     */
    private static final String THING_TYPE = "com.example.Thing";

    /**
     * Started once for the class and stopped in tearDown; all tests share it through the remote
     * provider.
     */
    private static HttpServer server;
    /**
     * Fetched once from the Spring context; every test calls through it.
     */
    private static ApiProvider router;
    /**
     * Counts runs of explode across both providers; a test reads it first and compares against
     * that value, so runs from other tests do not matter.
     */
    private static final AtomicInteger EXPLODED = new AtomicInteger();

    @BeforeClass
    public static void setUp() throws Exception {
        // Provider B owns t-1:guid-b and t-3; wrapping it in a server connection lets the HTTP
        // handler pass raw request bytes to it.
        final JsonServerConnection remoteConnection =
                new JsonServerConnection(new OwnerProvider("B", "t-1:guid-b", "t-3"), null);
        // Port 0 asks for a free port, which is read back after start to build the remote URI.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api", exchange -> {
            // The whole request body is buffered first, because the connection takes the request
            // as one byte array.
            ByteArrayOutputStream request = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(request);
            }
            // The connection answers through a callback; the handler keeps the frame marked last
            // and blocks on join until it arrives, so the body length is known before the headers
            // are sent.
            CompletableFuture<byte[]> response = new CompletableFuture<>();
            remoteConnection.requestReceived(request.toByteArray(), (frame, last) -> {
                if (last) {
                    response.complete(frame);
                }
            });
            byte[] body = response.join();
            exchange.getResponseHeaders().set("Content-Type", JsonServerConnection.MEDIA_TYPE);
            // The declared length equals the body size, so the whole body must be written before
            // the stream closes.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        URI remoteUri = URI.create("http://127.0.0.1:" + server.getAddress().getPort() + "/api");
        // Client side of the same JSON-RPC protocol over plain http, which the router receives as
        // an ordinary ApiProvider.
        ApiProvider remote = new JsonProtocolConnectionFactory()
                .getInsecureConnection("http", remoteUri.toString()).getApiProvider();
        Location remoteLocation = new Location(remoteUri);

        // The local location maps to provider A, which owns t-2:guid-a; the remote URI maps to the
        // client for provider B.
        Map<Location, ApiProvider> providers = new HashMap<>();
        providers.put(Location.LOCAL, new OwnerProvider("A", "t-2:guid-a"));
        providers.put(remoteLocation, remote);
        // Ties each location to an endpoint service id and an LDU id; these LDU ids are the values
        // of guidToLdu.
        Set<LocationInfo> locations = new HashSet<>(Arrays.asList(
                new LocationInfo(Location.LOCAL, "endpoint-a", "ldu-a"),
                new LocationInfo(remoteLocation, "endpoint-b", "ldu-b")));
        Map<String, String> guidToLdu = new HashMap<>();
        guidToLdu.put("GUID-A", "ldu-a");
        guidToLdu.put("guid-b", "ldu-b");

        // The beans are registered as singletons in a parent context so the child context loaded
        // from router-spring.xml can resolve them by name; the parent is refreshed before it is
        // used.
        GenericApplicationContext parent = new GenericApplicationContext();
        parent.getBeanFactory().registerSingleton("remoteEndpointProviders", providers);
        parent.getBeanFactory().registerSingleton("cisLocationInfos", locations);
        parent.getBeanFactory().registerSingleton("serverGuidToLduIdMap", guidToLdu);
        parent.getBeanFactory().registerSingleton("metadataProductModel", productModel());
        parent.getBeanFactory().registerSingleton("routerTotalEventCountStore", new ConcurrentHashMap<>());
        parent.getBeanFactory().registerSingleton("routerEventBufferStore",
                new BoundedPeriodicEventBufferStore(Executors.newSingleThreadScheduledExecutor()));
        parent.refresh();
        // The router bean is fetched inside the try block, before the context is closed at the
        // block's end.
        try (ClassPathXmlApplicationContext context =
                new ClassPathXmlApplicationContext(new String[] {"router-spring.xml"}, parent)) {
            router = context.getBean("routerApiProvider", ApiProvider.class);
        }
    }

    @AfterClass
    public static void tearDown() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void localOperationRunsOnLocalProvider() throws Exception {
        // describe has no routing info, so although t-1:guid-b ends in B's GUID, the test expects
        // provider A to answer.
        MethodResult result = call("describe", "t-1:guid-b");
        Assert.assertEquals("A:t-1:guid-b", ((StringValue) result.getOutput()).getValue());
    }

    @Test
    public void idOperationRunsWhereTheServerGuidOfTheIdPoints() throws Exception {
        // get uses the STANDARD strategy on a positioned id, so t-1:guid-b is expected to reach B
        // and t-2:guid-a to reach A.
        Assert.assertEquals("B:t-1:guid-b", ((StringValue) call("get", "t-1:guid-b").getOutput()).getValue());
        Assert.assertEquals("A:t-2:guid-a", ((StringValue) call("get", "t-2:guid-a").getOutput()).getValue());
    }

    @Test
    public void broadcastReturnsTheSuccessOrCombinesTheErrors() throws Exception {
        // find is broadcast to both providers; only B owns t-3 while A returns not_found, and the
        // test expects B's success as the result.
        Assert.assertEquals("B:t-3", ((StringValue) call("find", "t-3").getOutput()).getValue());

        // No provider owns t-9, so both return not_found; the combined error is expected to keep
        // that name and carry one message per provider, two in all.
        MethodResult missing = call("find", "t-9");
        Assert.assertEquals(Constants.VapiErrorValues.NOT_FOUND, missing.getError().getName());
        Assert.assertEquals(2, StandardDataFactory.getMessagesFromErrorValue(missing.getError()).size());
    }

    @Test
    public void failingLocalOperationRunsOnce() throws Exception {
        int before = EXPLODED.get();
        try {
            // A throws from invoke itself; the test expects that exception to come out of
            // router.invoke, since an error passed to setError would instead reach the caller as
            // an ExecutionException from call.
            call("explode", "t-2:guid-a");
            Assert.fail("the failure of the local operation is expected");
        } catch (IllegalStateException e) {
            // thrown by the operation itself
        }
        // Exactly one more run shows that the failing operation was invoked a single time.
        Assert.assertEquals(before + 1, EXPLODED.get());
    }

    private static MethodResult call(String operation, String thing) throws Exception {
        // The input struct carries the thing under the field name that the product model declares
        // as the id parameter.
        StructValue input = new StructValue("operation-input");
        input.setField("thing", thing);
        // setResult completes this future and setError completes it exceptionally, which lets call
        // wait on it.
        final CompletableFuture<MethodResult> result = new CompletableFuture<>();
        router.invoke(SERVICE, operation, input, new ExecutionContext(), new AsyncHandle<MethodResult>() {
            @Override
            public void updateProgress(DataValue progress) {
            }

            @Override
            public void setResult(MethodResult methodResult) {
                result.complete(methodResult);
            }

            @Override
            public void setError(RuntimeException error) {
                result.completeExceptionally(error);
            }
        });
        // Waits up to 20 seconds; a timeout raises TimeoutException and an error from setError
        // raises ExecutionException, both of which fail the test.
        return result.get(20, TimeUnit.SECONDS);
    }

    /**
     * Metadata of the service: describe runs locally, get routes by its first (id) parameter and
     * find is broadcast; things are positioned ids, so their server GUID follows the last ':'.
     */
    private static Map<String, ComponentInfoResult> productModel() {
        // thing is an ID primitive whose identifier type is THING_TYPE, which ties the parameter
        // to the positioned mapping below.
        PrimitiveTypeInfoImpl idType = new PrimitiveTypeInfoImpl();
        idType.setType(PrimitiveType.ID);
        FieldInfoImpl thing = new FieldInfoImpl();
        thing.setFieldName("thing");
        thing.setType(idType);
        thing.setIdentifierType(THING_TYPE);

        // describe and explode get no routing info, while get and find carry the strategy given as
        // the second argument.
        Set<OperationInfo> operations = new HashSet<>();
        operations.add(operation("describe", null, thing));
        operations.add(operation("explode", null, thing));
        operations.add(operation("get", "STANDARD", thing));
        operations.add(operation("find", "BROADCAST", thing));
        ServiceInfoImpl service = new ServiceInfoImpl();
        service.setIdentifier(SERVICE);
        service.setOperations(operations);
        PackageInfoImpl servicePackage = new PackageInfoImpl();
        servicePackage.setPackageIdentifier("com.example");
        servicePackage.setServices(Collections.<ServiceInfo>singleton(service));

        // The id types package has no services; its routing info only maps THING_TYPE to
        // positioned.
        PackageInfoImpl idTypes = new PackageInfoImpl();
        idTypes.setPackageIdentifier(RoutingMetadataSourceImpl.ID_TYPES_PACKAGE);
        idTypes.setServices(Collections.<ServiceInfo>emptySet());
        idTypes.setRoutingInfo(new RoutingInfoImpl(null, null,
                Collections.singletonMap(THING_TYPE, "positioned"), null));

        ComponentInfoImpl component = new ComponentInfoImpl();
        component.setComponentIdentifier("com.example");
        component.setPackages(new HashSet<PackageInfo>(Arrays.asList(servicePackage, idTypes)));
        ComponentInfoResultImpl result = new ComponentInfoResultImpl();
        result.setComponentInfo(component);
        // Keyed by the component identifier, the same one set on the component.
        return Collections.<String, ComponentInfoResult>singletonMap("com.example", result);
    }

    private static OperationInfo operation(String name, String strategy, FieldInfo parameter) {
        OperationInfoImpl operation = new OperationInfoImpl();
        operation.setOperationIdentifier(name);
        operation.setServiceIdentifier(SERVICE);
        operation.setParameters(Collections.singletonList(parameter));
        // A null strategy leaves the operation with no routing info at all.
        if (strategy != null) {
            operation.setRoutingInfo(new RoutingInfoImpl(strategy, null, null, null));
        }
        return operation;
    }

    /**
     * Answers "<name>:<thing>" for every operation; find fails with not_found for things it
     * does not own, and explode (run locally) throws, counting its runs.
     */
    private static final class OwnerProvider implements ApiProvider {
        /**
         * Prefix of every successful answer, which tells the tests which provider ran.
         */
        private final String name;
        /**
         * Things for which find succeeds; other operations ignore it.
         */
        private final Set<String> owned;

        OwnerProvider(String name, String... owned) {
            this.name = name;
            this.owned = new HashSet<>(Arrays.asList(owned));
        }

        @Override
        public void invoke(String serviceId, String operationId, DataValue input,
                ExecutionContext ctx, AsyncHandle<MethodResult> asyncHandle) {
            // Every operation here expects a struct input with a string field named thing.
            String thing = ((StructValue) input).getString("thing");
            // Checked before find, so explode throws for any thing; the counter rises before the
            // throw, so every run counts even though it fails.
            if ("explode".equals(operationId)) {
                EXPLODED.incrementAndGet();
                throw new IllegalStateException(name + " failed on " + thing);
            }
            // A thing that is not owned gives an error result passed to the handle, so the call
            // completes with an error value instead of throwing.
            if ("find".equals(operationId) && !owned.contains(thing)) {
                asyncHandle.setResult(MethodResult.newErrorResult(ErrorValueFactory.buildErrorValue(
                        Constants.VapiErrorValues.NOT_FOUND,
                        new Message("com.example.not_found", name + " has no " + thing))));
                return;
            }
            asyncHandle.setResult(MethodResult.newResult(new StringValue(name + ":" + thing)));
        }
    }
}
