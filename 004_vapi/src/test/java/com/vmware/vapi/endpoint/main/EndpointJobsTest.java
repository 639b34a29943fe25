/*
 * Runs an infrastructure node against a second, embedded provider to exercise its jobs end to end.
 * start() launches an embedded Tomcat on an OS-chosen port with a configurator serving an echo
 * interface, writes a properties file that names that server as the api connection and limits
 * provider introspection, builds the node's context and waits for monitoring. Each test then calls
 * through one shared JSON connection that signs requests, or sends raw HTTP to the REST paths. The
 * rate limit is shared by the whole class: its budget of two introspection calls lasts across
 * tests, so tests must not assume it is fresh.
 */
package com.vmware.vapi.endpoint.main;

import com.vmware.vapi.cis.authn.SecurityContextFactory;
import com.vmware.vapi.cis.authn.json.JsonSigningProcessor;
import com.vmware.vapi.config.SimpleConfigurator;
import com.vmware.vapi.core.ApiProviderStub;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.InterfaceDefinition;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodDefinition;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ListValue;
import com.vmware.vapi.data.SecretValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.metadata.service.DataSourceManager;
import com.vmware.vapi.metadata.service.MetadataServiceBuilder.MetadataSource;
import com.vmware.vapi.metadata.service.MetadataServiceBuilder.MetadataType;
import com.vmware.vapi.protocol.ClientConfiguration;
import com.vmware.vapi.protocol.JsonProtocolConnectionFactory;
import com.vmware.vapi.protocol.ProtocolConnection;
import com.vmware.vapi.protocol.RequestProcessor;
import com.vmware.vapi.provider.ApiInterface;
import com.vmware.vapi.security.UserPassSecurityContext;
import com.vmware.vapi.state.StateManager;
import com.vmware.vim.sso.client.DefaultSecurityTokenServiceFactory;
import com.vmware.vim.sso.client.SamlToken;
import com.vmware.vim.sso.client.SecurityTokenServiceConfig;
import com.vmware.vim.sso.client.TokenSpec;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.zip.GZIPOutputStream;

import org.apache.catalina.core.StandardContext;
import org.apache.catalina.startup.Tomcat;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Starts the state chain of an infrastructure node on a free loopback port, with a second provider
 * (an embedded configurator serving {@code test.pkg.echo}) as its api connection, and makes one
 * call per job of the endpoint.
 */
public class EndpointJobsTest {

    /**
     * Resolved against the working directory; keystore, CRLs and the user file are read from here.
     */
    private static final String RESOURCES = new File("src/main/resources").getAbsolutePath();
    private static final String SESSION = "com.vmware.cis.session";
    private static final String UNAUTHENTICATED = "com.vmware.vapi.std.errors.unauthenticated";

    private static Tomcat remote;
    /**
     * Kept so stop() can close it after Tomcat is destroyed.
     */
    private static SimpleConfigurator remoteConfigurator;
    private static ClassPathXmlApplicationContext endpoint;
    private static String base;
    private static ProtocolConnection connection;

    /** The echo service of the remote provider. */
    static class EchoService implements ApiInterface {
        private final InterfaceIdentifier id = new InterfaceIdentifier("test.pkg.echo");

        @Override
        public InterfaceIdentifier getIdentifier() {
            return id;
        }

        @Override
        public InterfaceDefinition getDefinition() {
            // The definition lists exactly one method, echo.
            return new InterfaceDefinition(id, new HashSet<>(Arrays.asList(new MethodIdentifier(id, "echo"))));
        }

        @Override
        public MethodDefinition getMethodDefinition(MethodIdentifier methodId) {
            // Input and output types are left null; the returned definition carries only the
            // method identifier.
            return new MethodDefinition(methodId, null, null, null);
        }

        @Override
        public void invoke(ExecutionContext ctx, MethodIdentifier methodId, DataValue input,
                AsyncHandle<MethodResult> asyncHandle) {
            // Casts the input to a struct, so a non-struct input throws ClassCastException.
            asyncHandle.setResult(MethodResult.newResult(((StructValue) input).getField("message")));
        }
    }

    @BeforeClass
    public static void start() throws Exception {
        // The metamodel for the echo service is loaded from remote-metamodel.json, which lets the
        // node serve metadata for a service it does not implement.
        remoteConfigurator = new SimpleConfigurator(Collections.<ApiInterface>singletonList(new EchoService()),
                Collections.singletonList(new MetadataSource(MetadataType.METAMODEL, "echo",
                        new DataSourceManager.DataSourceSpec("remote-metamodel.json", "echo", true))));
        remote = new Tomcat();
        remote.setBaseDir(new File("target/remote-tomcat").getAbsolutePath());
        // Port 0 lets the OS pick a free port; the actual port is read from the connector only
        // after start().
        remote.getConnector().setPort(0);
        remote.getConnector().setAttribute("address", "127.0.0.1");
        StandardContext context = (StandardContext) remote.addContext("", null);
        context.setClearReferencesObjectStreamClassCaches(false);
        Tomcat.addServlet(context, "api", remoteConfigurator.getVapiServlet()).setAsyncSupported(true);
        context.addServletMapping("/api", "api");
        // Must start before the settings file is written, since getLocalPort() gives the bound
        // port only once the connector is running.
        remote.start();

        int port = ManagementNodeTest.freePort();
        File settings = File.createTempFile("endpoint-test", ".properties");
        settings.deleteOnExit();
        try (Writer w = new FileWriter(settings)) {
            // The regex is written with doubled backslashes because properties loading removes one
            // level of escaping, leaving a regex that matches a literal dot; only calls whose name
            // ends with the provider introspection get operation count against the limit of 2 per
            // interval.
            w.write("http.endpoint.default.port=" + port + "\n"
                    + "keystore.endpoint.path=" + RESOURCES + "/endpoint.jks\n"
                    + "endpoint.certstore.path=" + RESOURCES + "/crls\n"
                    + "api.connections=remote\n"
                    + "api.connection.remote.protocol=http\n"
                    + "api.connection.remote.args=http://127.0.0.1:"
                    + remote.getConnector().getLocalPort() + "/api\n"
                    + "http.request.rate.method.limits=introspection\n"
                    + "http.request.rate.introspection.regex=.*introspection\\\\.provider\\\\.get\n"
                    + "http.request.rate.introspection.count=2\n"
                    + "http.request.rate.introspection.interval=600\n");
        }
        System.setProperty("config", "classpath:endpoint.properties,file:" + settings.getAbsolutePath());
        System.setProperty("sso.users", RESOURCES + "/sso-users.properties");
        System.setProperty("sso.signing.keystore", RESOURCES + "/endpoint.jks");
        System.setProperty("sso.signing.password", "changeit");

        endpoint = new ClassPathXmlApplicationContext("stateBuilders-infra.xml");
        // Waits up to about 60 seconds; the setup fails if the node does not reach MONITORING.
        startAndAwaitMonitoring(endpoint);
        base = "http://127.0.0.1:" + port;
        // The signing processor puts SAML tokens into the requests.
        connection = new JsonProtocolConnectionFactory().getHttpConnection(base + "/api",
                new ClientConfiguration.Builder().setRequestProcessors(
                        Collections.<RequestProcessor>singletonList(new JsonSigningProcessor())).getConfig(), null);
    }

    @AfterClass
    public static void stop() throws Exception {
        // Null when start() failed before the context existed.
        if (endpoint != null) {
            endpoint.getBean(StateManager.class).shutdown();
            endpoint.close();
        }
        // The node is shut down first, so it stops calling the remote provider before that
        // provider goes away.
        remote.stop();
        remote.destroy();
        remoteConfigurator.close();
    }

    /**
     * Starts the state manager of a node's context and waits until it monitors.
     *
     * @return the node's state manager
     */
    static StateManager startAndAwaitMonitoring(ClassPathXmlApplicationContext node) throws InterruptedException {
        StateManager stateManager = node.getBean(StateManager.class);
        stateManager.start();
        // Polls up to 300 times at 200 ms, about 60 seconds, stopping as soon as the state leaves
        // INITIALIZING.
        for (int i = 0; i < 300 && stateManager.state() == StateManager.State.INITIALIZING; i++) {
            Thread.sleep(200);
        }
        // Fails both on timeout (still INITIALIZING) and on any other state reached instead of
        // MONITORING.
        Assert.assertEquals(StateManager.State.MONITORING, stateManager.state());
        return stateManager;
    }

    private static MethodResult call(String service, String operation, StructValue input,
            ExecutionContext.SecurityContext security) {
        ApiProviderStub stub = connection.getApiProviderStub();
        // A null input becomes an empty struct; a null security context means an anonymous call.
        return stub.invoke(service, operation, input == null ? new StructValue("operation-input") : input,
                new ExecutionContext(null, security));
    }

    private static String errorName(MethodResult result) {
        // Null marks success, so callers can assert on a single value.
        return result.success() ? null : result.getError().getName();
    }

    private static StructValue echo(String message) {
        StructValue input = new StructValue("operation-input");
        input.setField("message", message);
        return input;
    }

    @Test
    public void jsonRpcReachesLocalAndRemoteServicesWithSynchronizedMetadata() {
        // The component list must name a local component and the remote one, showing metadata was
        // merged from both providers.
        String components = call("com.vmware.vapi.metadata.metamodel.component", "list", null, null)
                .getOutput().toString();
        Assert.assertTrue(components, components.contains("com.vmware.cis"));
        Assert.assertTrue(components, components.contains("test.component"));
        // Routed through the node to the remote provider, which returns the message it received.
        Assert.assertEquals(new StringValue("hi"), call("test.pkg.echo", "echo", echo("hi"), null).getOutput());
        // The echo call above must have been counted by the node's request statistics.
        Assert.assertTrue(call("com.vmware.vapi.stats.counter", "list", null, null).getOutput().toString()
                .contains("RequestCount/test.pkg.echo/echo/numberOfReceivedRequests"));
    }

    @Test
    public void everyServedServiceHasAMetamodelEntry() {
        ListValue services = (ListValue) call("com.vmware.vapi.std.introspection.service", "list", null, null)
                .getOutput();
        // Guards against an empty or truncated list making the loop below pass trivially.
        Assert.assertTrue(services.size() > 30);
        for (DataValue service : services) {
            StructValue input = new StructValue("operation-input");
            input.setField("service_id", service);
            // Each listed service must have a metamodel entry; the failure message names the
            // service that lacks one.
            Assert.assertNull(service.toString(),
                    errorName(call("com.vmware.vapi.metadata.metamodel.service", "get", input, null)));
        }
    }

    @Test
    public void restServesTheSameOperationsWithNavigationAndSchemas() throws Exception {
        HttpClient client = HttpClient.newHttpClient();
        // Expected text per path: "/" must list "$component", "/$schema/list" ends with "list" and
        // must mention the session XSD, and the component path must mention "com.vmware.cis".
        for (String path : Arrays.asList("/com/vmware/vapi/metadata/metamodel/component", "/", "/$schema/list")) {
            HttpResponse<String> response = client.send(HttpRequest.newBuilder(
                    URI.create(base + "/rest" + path)).header("Accept", "application/json").build(),
                    HttpResponse.BodyHandlers.ofString());
            Assert.assertEquals(path, 200, response.statusCode());
            Assert.assertTrue(response.body(), response.body().contains(path.equals("/") ? "$component"
                    : path.endsWith("list") ? "com.vmware.cis.session.xsd" : "com.vmware.cis"));
        }
    }

    @Test
    public void sessionsAreCreatedReadAndDeleted() {
        Assert.assertEquals(UNAUTHENTICATED, errorName(call(SESSION, "create", null,
                SecurityContextFactory.createUserPassSecurityContext("administrator@local", "wrong".toCharArray()))));
        MethodResult created = call(SESSION, "create", null,
                SecurityContextFactory.createUserPassSecurityContext("administrator@local", "Admin!23".toCharArray()));
        // The session id arrives as a secret value and is reused as the credential for the next
        // calls.
        char[] id = ((SecretValue) created.getOutput()).getValue();
        ExecutionContext.SecurityContext session = SecurityContextFactory.createSessionSecurityContext(id);
        StructValue info = (StructValue) call(SESSION, "get", null, session).getOutput();
        Assert.assertEquals("administrator@local", info.getString("user"));
        Assert.assertTrue(call(SESSION, "delete", null, session).success());
        // After delete the same id no longer authenticates.
        Assert.assertEquals(UNAUTHENTICATED, errorName(call(SESSION, "get", null, session)));
    }

    private static SamlToken bearerToken() throws Exception {
        // Requests a token that can be delegated and has no confirmation method, so it works as a
        // bearer token without a holder key.
        return DefaultSecurityTokenServiceFactory.getSecurityTokenService(
                new SecurityTokenServiceConfig(null, null, null, null)).acquireToken("administrator@local",
                "Admin!23", new TokenSpec.Builder(600).delegationSpec(new TokenSpec.DelegationSpec(true))
                        .confirmation(TokenSpec.Confirmation.NONE).createTokenSpec());
    }

    /** POST of a REST session create with the token XML, gzipped and base64 encoded, in a SIGN header. */
    private static HttpResponse<String> restCreateSession(String tokenXml) throws Exception {
        ByteArrayOutputStream gzipped = new ByteArrayOutputStream();
        // The gzip stream is closed before the bytes are read, which writes the gzip trailer;
        // reading earlier would give truncated data.
        try (GZIPOutputStream gzip = new GZIPOutputStream(gzipped)) {
            gzip.write(tokenXml.getBytes(StandardCharsets.UTF_8));
        }
        String header = "SIGN token=\"" + Base64.getEncoder().encodeToString(gzipped.toByteArray()) + "\"";
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(base + "/rest/com/vmware/cis/session"))
                .header("Authorization", header).POST(HttpRequest.BodyPublishers.noBody()).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    @Test
    public void restSessionsAreCreatedWithSamlTokens() throws Exception {
        String token = bearerToken().toXml();
        String created = restCreateSession(token).body();
        // A created session answers a JSON object whose value is a single word-character id.
        Assert.assertTrue(created, created.matches("\\{\"value\":\"\\w+\"}"));
        // A token whose signed subject was changed is refused.
        Assert.assertEquals(401, restCreateSession(token.replace("administrator", "administratoR")).statusCode());
    }

    @Test
    public void callsAreCheckedPerScheme() throws Exception {
        // The session service needs a session: an anonymous call is refused.
        Assert.assertEquals(UNAUTHENTICATED, errorName(call(SESSION, "get", null, null)));

        // A SAML bearer token opens a session.
        MethodResult created = call(SESSION, "create", null,
                SecurityContextFactory.createSamlSecurityContext(bearerToken(), null));
        Assert.assertTrue(String.valueOf(created.getError()), created.success());

        // The provider introspection is limited to 2 calls per interval.
        String refused = null;
        // Up to three calls; with a limit of 2 per interval the third is refused at the latest.
        // The loop stops at the first refusal, so it still passes if other tests have already
        // spent part of the shared budget.
        for (int i = 0; i < 3 && refused == null; i++) {
            refused = errorName(call("com.vmware.vapi.std.introspection.provider", "get", null, null));
        }
        Assert.assertEquals("com.vmware.vapi.std.errors.service_unavailable", refused);
    }

    @Test
    public void aUserPassCallWithoutAUserNameIsUnauthenticated() {
        // A user/password context whose user name is null must be refused as unauthenticated, not
        // fail in some other way.
        Assert.assertEquals(UNAUTHENTICATED, errorName(call(SESSION, "create", null,
                new UserPassSecurityContext(null, "Admin!23".toCharArray()))));
    }
}
