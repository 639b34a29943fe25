/*
 * Builds a router with DataServiceClientsBuilder and RouterBuilder over a hand-made state context
 * and checks how the router dispatches calls. setUp, run once, starts a JSON-RPC peer on an
 * HttpServer and a data service on Tomcat, writes a registry file listing this endpoint, the peer,
 * a vcenterserver entry and the data service, registers the beans the builders look up by name,
 * and runs both builders in order. Tests call the router through find, which waits for the
 * asynchronous result, and two tests call rebuild with fresh contexts. All tests share the static
 * router, state and builder.
 */
package com.vmware.vapi.endpoint.cis.router;

import com.sun.net.httpserver.HttpServer;
import com.vmware.cis.cm.client.ComponentManagerClient;
import com.vmware.cis.data.server.DataServiceServer;
import com.vmware.vapi.ErrorValueFactory;
import com.vmware.vapi.Message;
import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.cis.authn.json.JsonSigningProcessor;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.endpoint.api.DispatchingVapiConnector;
import com.vmware.vapi.endpoint.api.VApiProtocolConnector;
import com.vmware.vapi.endpoint.cis.ComponentManagerClientWrapper;
import com.vmware.vapi.endpoint.cis.ComponentManagerClientWrapperFactory;
import com.vmware.vapi.endpoint.cis.Publisher;
import com.vmware.vapi.endpoint.config.ConfigurationException;
import com.vmware.vapi.endpoint.config.PropertiesConfigurationHelper;
import com.vmware.vapi.endpoint.health.impl.HealthStatusCollectorImpl;
import com.vmware.vapi.endpoint.props.EndpointInstanceSettings;
import com.vmware.vapi.endpoint.session.impl.MasterSessionManagerImpl;
import com.vmware.vapi.endpoint.vapi.context.SessionManagerFacadeProxy;
import com.vmware.vapi.metadata.ComponentInfoResult;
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
import com.vmware.vapi.router.common.Location;
import com.vmware.vapi.router.diagnostics.impl.BoundedPeriodicEventBufferStore;
import com.vmware.vapi.state.StateBuilder;
import com.vmware.vapi.protocol.JsonProtocolConnectionFactory;
import com.vmware.vapi.protocol.RequestProcessor;
import com.vmware.vapi.protocol.server.msg.json.JsonServerConnection;
import com.vmware.vapi.std.StandardDataFactory;
import com.vmware.vim.sso.client.DefaultSecurityTokenServiceFactory;
import com.vmware.vim.sso.client.SamlToken;
import com.vmware.vim.sso.client.SecurityTokenServiceConfig;
import com.vmware.vim.sso.client.TokenSpec;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPairGenerator;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListResourceBundle;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.catalina.startup.Tomcat;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.GenericApplicationContext;

/**
 * Builds the router over the two API endpoints that the component manager stand-in lists (this
 * one, and a peer answering JSON-RPC on a loopback port) and broadcasts a call to both; the
 * data-service stand-in on the peer's node, with the shipped items file, tells where ids live.
 */
public class RouterBuilderTest {

    /**
     * Every call made by find uses this service id, and it names the only service in productModel.
     */
    private static final String SERVICE = "com.example.things";

    /**
     * Set once in setUp and shared by every test; the rebuild test changes the router's local
     * provider and puts the old one back.
     */
    private static HttpServer peer;
    private static Tomcat dataService;
    private static ApiProvider router;
    private static GenericApplicationContext state;
    private static RouterBuilder builder;

    @BeforeClass
    public static void setUp() throws Exception {
        // The peer's provider owns only t-2; being named peer, it answers silent with not_found
        // instead of staying quiet.
        JsonServerConnection peerConnection = new JsonServerConnection(new OwnerProvider("peer", "t-2"), null);
        // Port 0 lets the system pick a free port; the actual one is read back through getAddress
        // when the registry is written.
        peer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        peer.createContext("/api", exchange -> {
            ByteArrayOutputStream request = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(request);
            }
            CompletableFuture<byte[]> response = new CompletableFuture<>();
            // The connection may hand back the response in several frames; only the frame flagged
            // last completes the future and is sent, and join blocks the server thread until it
            // arrives.
            peerConnection.requestReceived(request.toByteArray(), (frame, last) -> {
                if (last) {
                    response.complete(frame);
                }
            });
            byte[] body = response.join();
            exchange.getResponseHeaders().set("Content-Type", JsonServerConnection.MEDIA_TYPE);
            // The status is always 200, so an error can reach the client only inside the body; the
            // content length is the exact body size, sent before the body is written.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        peer.start();

        // These properties are set before DataServiceServer.start in the next statement; the data
        // service also starts on port 0, and its actual port is read from the Tomcat connector
        // when the registry is written.
        System.setProperty("sso.users", "src/main/resources/sso-users.properties");
        System.setProperty("sso.signing.keystore", "src/main/resources/endpoint.jks");
        System.setProperty("sso.signing.password", "changeit");
        dataService = DataServiceServer.start(0, new File("src/main/resources/management/data-items.properties"));

        File registry = File.createTempFile("cm-registry", ".json");
        registry.deleteOnExit();
        // Four entries: self on node ldu-a and the peer on ldu-b, both cs.vapi, a vcenterserver
        // entry on ldu-b with no endpoints, and a cs.data entry on ldu-b pointing at the data
        // service. The answer self:t-1 comes from the OwnerProvider registered as apiProvider;
        // nothing here listens on the port 1 written for self.
        Files.write(registry.toPath(), ("[" + endpoint("self", "ldu-a", 1)
                + "," + endpoint("peer", "ldu-b", peer.getAddress().getPort())
                + ", {\"serviceId\": \"vc-b\", \"nodeId\": \"ldu-b\", \"product\": \"com.vmware.cis\","
                + " \"type\": \"vcenterserver\", \"version\": \"6.5\", \"endpoints\": []}"
                + ", {\"serviceId\": \"ds-b\", \"nodeId\": \"ldu-b\", \"product\": \"com.vmware.cis\","
                + " \"type\": \"cs.data\", \"endpoints\": [{\"url\": \"http://127.0.0.1:"
                + dataService.getConnector().getLocalPort() + "/api\", \"protocol\": \"vapi.json.http\"}]}]")
                .getBytes(StandardCharsets.UTF_8));
        // The file is named before the client is constructed; endpointSvcsInfo, registered below,
        // is read through that client during setUp.
        System.setProperty(ComponentManagerClient.REGISTRY, registry.getPath());

        ComponentManagerClient cmClient = new ComponentManagerClient(URI.create("http://127.0.0.1/cm"), null, null, null);
        EndpointInstanceSettings instance = new EndpointInstanceSettings();
        // Instance id self and node ldu-a match the first registry entry; a new RSA key is
        // generated on every run.
        instance.setInstanceId("self");
        instance.setLduId("ldu-a");
        instance.setPrivateKey(KeyPairGenerator.getInstance("RSA").generateKeyPair().getPrivate());
        DispatchingVapiConnector connector = new DispatchingVapiConnector();
        // Keyed by vapi.json.https, the protocol both cs.vapi entries declare, yet the connection
        // is opened over plain http, which is what the peer's HttpServer speaks.
        connector.setConnectors(Collections.<String, VApiProtocolConnector>singletonMap("vapi.json.https",
                connection -> new JsonProtocolConnectionFactory().getInsecureConnection("http", connection.getUrl())));

        // Each bean is registered under the name a builder looks it up by; refresh runs once they
        // are all in, and the builders then add their own beans to this same context.
        state = new GenericApplicationContext();
        state.getBeanFactory().registerSingleton("authenticatedCmClient", cmClient);
        state.getBeanFactory().registerSingleton("endpointSvcsInfo",
                new ComponentManagerClientWrapper(cmClient).getEndpointServiceInfos());
        state.getBeanFactory().registerSingleton("endpointInstanceSettings", instance);
        state.getBeanFactory().registerSingleton("stsService",
                DefaultSecurityTokenServiceFactory.getSecurityTokenService(new SecurityTokenServiceConfig(
                        new SecurityTokenServiceConfig.ConnectionConfig(new URL("http://127.0.0.1/sts"), null, null),
                        null, null, null)));
        state.getBeanFactory().registerSingleton("dispatchingVapiConnector", connector);
        // This endpoint's own provider, owning t-1; after the router build the same name yields
        // the router.
        state.getBeanFactory().registerSingleton("apiProvider", new OwnerProvider("self", "t-1"));
        state.getBeanFactory().registerSingleton("productsMap", productModel());
        state.getBeanFactory().registerSingleton("connectionsCache", new HashMap<String, ApiProvider>());
        // Empty stores the router fills; the failing-rebuild test copies them, unlike
        // connectionsCache, which it replaces with a new map.
        state.getBeanFactory().registerSingleton("routerTotalEventCountStore", new ConcurrentHashMap<>());
        state.getBeanFactory().registerSingleton("routerEventBufferStore",
                new BoundedPeriodicEventBufferStore(Executors.newSingleThreadScheduledExecutor()));
        Properties properties = new Properties();
        // A one-second broadcast timeout: the silent test gets service_unavailable after about 1
        // s, well inside the 20 s that find waits, whereas with the 30 s default find's get would
        // throw TimeoutException first.
        properties.setProperty("broadcast.timeoutSeconds", "1");
        state.getBeanFactory().registerSingleton("propertiesHelper", new PropertiesConfigurationHelper(properties));
        state.getBeanFactory().registerSingleton("dataServiceClientFactory", dataServiceClientFactory());
        // The default request processors become just the JSON signing processor, in place of
        // whatever the base class supplies.
        state.getBeanFactory().registerSingleton("protocolFactory", new JsonProtocolConnectionFactory() {
            @Override
            protected List<RequestProcessor> getDefaultRequestProcessors() {
                return Collections.<RequestProcessor>singletonList(new JsonSigningProcessor());
            }
        });
        state.refresh();

        HealthStatusCollectorImpl health = new HealthStatusCollectorImpl();
        health.setResourceBundle(noMessages());
        DataServiceClientsBuilder dsBuilder = new DataServiceClientsBuilder();
        dsBuilder.setCmWrapperFactory(new ComponentManagerClientWrapperFactory());
        dsBuilder.setHealthStatusCollector(health);
        dsBuilder.setDataServiceHelper(new DataServiceHelper());
        // The data-service builder runs before the router builder, in the same order StateManager
        // keeps for its builder list, so what it registers in state is present when the router is
        // built; the idroute test relies on the data-service clients.
        dsBuilder.buildInitial(state);
        builder = routerBuilder(new ComponentManagerClientWrapperFactory(), health);
        builder.buildInitial(state);
        // After buildInitial the apiProvider name resolves to the router; the OwnerProvider
        // registered under it earlier still answers as this endpoint's local provider, as the
        // expected self:t-1 shows.
        router = state.getBean("apiProvider", ApiProvider.class);
    }

    /**
     * Used by setUp and by the failing-rebuild test, so the two routers differ only in the
     * component manager wrapper factory and the health collector passed in.
     */
    private static RouterBuilder routerBuilder(ComponentManagerClientWrapperFactory cmWrapperFactory,
            HealthStatusCollectorImpl health) {
        RouterBuilder routerBuilder = new RouterBuilder();
        routerBuilder.setExecutor(Executors.newSingleThreadExecutor());
        routerBuilder.setMasterSessionManager(new MasterSessionManagerImpl());
        routerBuilder.setPublisher(new Publisher());
        routerBuilder.setLoginMethod(new MethodIdentifier("com.vmware.cis.session.create"));
        routerBuilder.setConfigLocations(new String[] {"router-spring.xml"});
        routerBuilder.setCompareUtils(new CompareUtils());
        routerBuilder.setCmWrapperFactory(cmWrapperFactory);
        routerBuilder.setHealthStatusCollector(health);
        routerBuilder.setSessionManagerFacade(new SessionManagerFacadeProxy());
        routerBuilder.setMessageFactory(new MessageFactory(noMessages()));
        routerBuilder.setSamlTokenUtility(new SamlTokenUtility());
        return routerBuilder;
    }

    /**
     * An empty bundle, on which a lookup of any key throws MissingResourceException.
     */
    private static ListResourceBundle noMessages() {
        return new ListResourceBundle() {
            @Override
            protected Object[][] getContents() {
                return new Object[0][];
            }
        };
    }

    @AfterClass
    public static void tearDown() throws Exception {
        // Stops the peer without waiting for open exchanges, then stops Tomcat and destroys it.
        peer.stop(0);
        dataService.stop();
        dataService.destroy();
    }

    @Test
    public void broadcastFindsTheThingOnEitherEndpoint() throws Exception {
        // t-1 is owned only by self and t-2 only by the peer, so each broadcast succeeds with the
        // single answer from its owner.
        Assert.assertEquals("self:t-1", ((StringValue) find("t-1").getOutput()).getValue());
        Assert.assertEquals("peer:t-2", ((StringValue) find("t-2").getOutput()).getValue());
        MethodResult missing = find("t-9");
        Assert.assertEquals("com.vmware.vapi.std.errors.not_found", missing.getError().getName());
        // t-9 is owned by neither: both endpoints reply not_found (self has no t-9, peer has no
        // t-9), and the router's not_found error carries those two messages, hence the size 2.
        Assert.assertEquals(2, StandardDataFactory.getMessagesFromErrorValue(missing.getError()).size());
    }

    /**
     * Self never answers for silent while the peer answers not_found; with the one-second timeout
     * from the properties, the broadcast ends in service_unavailable.
     */
    @Test
    public void theBroadcastGivesUpAfterTheTimeoutOfTheProperties() throws Exception {
        // This endpoint never answers for "silent"; the router's default timeout is 30 seconds.
        Assert.assertEquals("com.vmware.vapi.std.errors.service_unavailable", find("silent").getError().getName());
    }

    /**
     * The rebuild gets the same registry beans, so the router object carries over, yet the local
     * provider it calls becomes the one named reloaded.
     */
    @Test
    public void aRebuildWithTheSameEndpointsKeepsTheRouterAndServesTheNewLocalProvider() throws Exception {
        // The active state's token outlives the next check and nothing else changed: the router is kept.
        state.getBeanFactory().registerSingleton("invSvcSamlToken", Proxy.newProxyInstance(
                SamlToken.class.getClassLoader(), new Class<?>[] {SamlToken.class},
                (proxy, method, args) -> new Date(Long.MAX_VALUE)));
        // The new context holds the copied registry and connection beans, an empty
        // localProperties, and a new apiProvider named reloaded.
        GenericApplicationContext next = new GenericApplicationContext();
        for (String name : new String[] {"authenticatedCmClient", "endpointSvcsInfo", "endpointInstanceSettings",
                "dispatchingVapiConnector", "productsMap", "connectionsCache"}) {
            next.getBeanFactory().registerSingleton(name, state.getBean(name));
        }
        next.getBeanFactory().registerSingleton("localProperties", new Properties());
        next.getBeanFactory().registerSingleton("apiProvider", new OwnerProvider("reloaded", "t-1"));
        next.refresh();
        // rebuild puts the new local provider into this map of the active router; the previous one
        // is saved so that finally can restore it, because the other tests share this router and
        // expect self to answer.
        Map<Location, ApiProvider> endpoints = state.getBean("remoteEndpointProviders", Map.class);
        ApiProvider previous = endpoints.get(Location.LOCAL);
        try {
            // Called with the active bean factory and the new context, the same arguments
            // StateManager.rebuild passes.
            builder.rebuild(state.getBeanFactory(), next);
            // The very same router object is registered in the new context.
            Assert.assertSame(router, next.getBean("apiProvider"));
            Assert.assertEquals("reloaded:t-1", ((StringValue) find("t-1").getOutput()).getValue());
        } finally {
            endpoints.put(Location.LOCAL, previous);
        }
    }

    /**
     * When the component manager fails to list the virtual centers, the rebuild still succeeds
     * with CHANGED and reuses the active virtualSvcsInfo object.
     */
    @Test
    public void aRebuildWhenTheCmFailsToListTheVirtualCentersBuildsTheRouterFromTheCachedOnes() throws Exception {
        // The component manager does not answer for the virtual centers, and the instance key is new.
        HealthStatusCollectorImpl health = new HealthStatusCollectorImpl();
        health.setResourceBundle(noMessages());
        // Only getVirtualCenterInfos throws ConfigurationException; every other call goes to the
        // real wrapper over the registry.
        RouterBuilder failing = routerBuilder(new ComponentManagerClientWrapperFactory() {
            @Override
            public ComponentManagerClientWrapper createCmClientWrapper(ComponentManagerClient cmClient) {
                return new ComponentManagerClientWrapper(cmClient) {
                    @Override
                    public com.vmware.vim.binding.cis.cm.ServiceInfo[] getVirtualCenterInfos()
                            throws ConfigurationException {
                        throw new ConfigurationException("The component manager is not available.");
                    }
                };
            }
        }, health);
        GenericApplicationContext next = new GenericApplicationContext();
        // Nine beans are copied from the active state, among them locationToDSClientMap and
        // stsService; endpointInstanceSettings, connectionsCache, localProperties and apiProvider
        // are new.
        for (String name : new String[] {"authenticatedCmClient", "endpointSvcsInfo", "dispatchingVapiConnector",
                "productsMap", "routerTotalEventCountStore", "routerEventBufferStore", "propertiesHelper",
                "locationToDSClientMap", "stsService"}) {
            next.getBeanFactory().registerSingleton(name, state.getBean(name));
        }
        EndpointInstanceSettings instance = new EndpointInstanceSettings();
        instance.setInstanceId("self");
        instance.setLduId("ldu-a");
        instance.setPrivateKey(KeyPairGenerator.getInstance("RSA").generateKeyPair().getPrivate());
        next.getBeanFactory().registerSingleton("endpointInstanceSettings", instance);
        next.getBeanFactory().registerSingleton("connectionsCache", new HashMap<String, ApiProvider>());
        next.getBeanFactory().registerSingleton("localProperties", new Properties());
        next.getBeanFactory().registerSingleton("apiProvider", new OwnerProvider("self", "t-1"));
        next.refresh();

        Assert.assertEquals(StateBuilder.RebuildResult.CHANGED, failing.rebuild(state.getBeanFactory(), next));
        // Same object as in the active state: the list cached from the initial build stands in for
        // the failed call.
        Assert.assertSame(state.getBean("virtualSvcsInfo"), next.getBean("virtualSvcsInfo"));
        // The router built by the rebuild is registered under both names.
        Assert.assertSame(next.getBean("routerApiProvider"), next.getBean("apiProvider"));
    }

    /**
     * get routes on its thing field; peer:t-2 can only come from the peer, so the router must pick
     * the peer's node, ldu-b, from what the data service there reports for t-2.
     */
    @Test
    public void idRouteGoesToTheNodeWhoseDataServiceListsTheId() throws Exception {
        Assert.assertEquals("peer:t-2", ((StringValue) find("get", "t-2").getOutput()).getValue());
        // Listed nowhere: the router keeps the call here, which has no t-9 either.
        Assert.assertEquals("com.vmware.vapi.std.errors.not_found", find("get", "t-9").getError().getName());
    }

    /** Signs in at the data services with a token of the sign-in stand-in, as the endpoint does. */
    private static DataServiceClientFactory dataServiceClientFactory() throws Exception {
        DataServiceClientFactory factory = new DataServiceClientFactory();
        factory.setExecutor(Executors.newSingleThreadScheduledExecutor());
        // A token with confirmation NONE is acquired once from a token service configured with no
        // connection details, and is held in an AtomicReference for the factory to read.
        factory.setSamlTokenHolder(new AtomicReference<>(DefaultSecurityTokenServiceFactory.getSecurityTokenService(
                new SecurityTokenServiceConfig(null, null, null, null)).acquireToken("administrator@local", "Admin!23",
                new TokenSpec.Builder(600).confirmation(TokenSpec.Confirmation.NONE).createTokenSpec())));
        return factory;
    }

    /**
     * JSON for one cs.vapi registry entry with a single endpoint; the protocol says
     * vapi.json.https while the URL uses http, which matches the connector registered for that
     * protocol, since it opens plain http connections.
     */
    private static String endpoint(String serviceId, String ldu, int port) {
        return "{\"serviceId\": \"" + serviceId + "\", \"nodeId\": \"" + ldu + "\", \"product\": \"com.vmware.cis\","
                + " \"type\": \"cs.vapi\", \"endpoints\": [{\"url\": \"http://127.0.0.1:" + port + "/api\","
                + " \"protocol\": \"vapi.json.https\", \"type\": \"com.vmware.vapi.endpoint\"}]}";
    }

    /**
     * find is the broadcast operation of productModel.
     */
    private static MethodResult find(String thing) throws Exception {
        return find("find", thing);
    }

    private static MethodResult find(String operation, String thing) throws Exception {
        // The input struct has only the field thing, the one parameter both operations declare in
        // productModel.
        StructValue input = new StructValue("operation-input");
        input.setField("thing", thing);
        final CompletableFuture<MethodResult> result = new CompletableFuture<>();
        // Error results also arrive through setResult and complete the future normally; only
        // setError completes it exceptionally, and get then throws ExecutionException.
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
        // Waits at most 20 seconds, longer than the one-second broadcast timeout in the
        // properties.
        return result.get(20, TimeUnit.SECONDS);
    }

    /** Metadata of the service: find, taking one string, is broadcast; get routes on its id. */
    private static Map<String, ComponentInfoResult> productModel() {
        // Both operations take the same single string parameter thing; get's copy also carries the
        // identifier type com.example.Thing, and get routes by IDROUTE on that field while find is
        // BROADCAST.
        PrimitiveTypeInfoImpl stringType = new PrimitiveTypeInfoImpl();
        stringType.setType(PrimitiveType.STRING);
        FieldInfoImpl thing = new FieldInfoImpl();
        thing.setFieldName("thing");
        thing.setType(stringType);
        OperationInfoImpl find = new OperationInfoImpl();
        find.setOperationIdentifier("find");
        find.setServiceIdentifier(SERVICE);
        find.setParameters(Collections.singletonList(thing));
        find.setRoutingInfo(new RoutingInfoImpl("BROADCAST", null, null, null));
        FieldInfoImpl id = new FieldInfoImpl();
        id.setFieldName("thing");
        id.setType(stringType);
        id.setIdentifierType("com.example.Thing");
        OperationInfoImpl get = new OperationInfoImpl();
        get.setOperationIdentifier("get");
        get.setServiceIdentifier(SERVICE);
        get.setParameters(Collections.singletonList(id));
        get.setRoutingInfo(new RoutingInfoImpl("IDROUTE", "thing", null, null));
        ServiceInfoImpl service = new ServiceInfoImpl();
        service.setIdentifier(SERVICE);
        service.setOperations(new HashSet<OperationInfo>(Arrays.asList(find, get)));
        PackageInfoImpl servicePackage = new PackageInfoImpl();
        servicePackage.setPackageIdentifier("com.example");
        servicePackage.setServices(Collections.<ServiceInfo>singleton(service));
        ComponentInfoImpl component = new ComponentInfoImpl();
        component.setComponentIdentifier("com.example");
        component.setPackages(Collections.<PackageInfo>singleton(servicePackage));
        ComponentInfoResultImpl result = new ComponentInfoResultImpl();
        result.setComponentInfo(component);
        // Keyed by the component identifier, the only entry of the products map.
        return Collections.<String, ComponentInfoResult>singletonMap("com.example", result);
    }

    /** Answers "name:thing" for the things it owns and not_found for the others. */
    private static final class OwnerProvider implements ApiProvider {
        private final String name;
        private final Set<String> owned;

        OwnerProvider(String name, String owned) {
            this.name = name;
            this.owned = Collections.singleton(owned);
        }

        @Override
        public void invoke(String serviceId, String operationId, DataValue input,
                ExecutionContext ctx, AsyncHandle<MethodResult> asyncHandle) {
            String thing = ((StructValue) input).getString("thing");
            // Only providers not named peer leave a silent call unanswered, never calling the
            // handle, so the router waits on them until the broadcast times out.
            if (thing.equals("silent") && !name.equals("peer")) {
                return;
            }
            if (!owned.contains(thing)) {
                // A thing it does not own gets an error result through setResult rather than
                // setError, with a message naming the provider and the thing, for example peer has
                // no t-9.
                asyncHandle.setResult(MethodResult.newErrorResult(ErrorValueFactory.buildErrorValue(
                        "com.vmware.vapi.std.errors.not_found",
                        new Message("com.example.not_found", name + " has no " + thing))));
                return;
            }
            // An owned thing is answered as name:thing, for example self:t-1.
            asyncHandle.setResult(MethodResult.newResult(new StringValue(name + ":" + thing)));
        }
    }
}
