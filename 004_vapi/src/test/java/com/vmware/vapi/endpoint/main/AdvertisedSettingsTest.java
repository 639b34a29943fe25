/*
 * Checks that settings from an extra properties file reach the endpoint's beans and that a rewrite
 * of that file takes effect without a restart. start() writes the file, points the "config" system
 * property at it, builds the infrastructure context and waits for monitoring; the test then reads
 * a bean from the active state, fills the session limit over REST and JSON, and swaps in a new
 * file. The static fields set in start() (file, shared lines, context, state manager, base URL)
 * are read by createSession() and the test, so start() must run first.
 */
package com.vmware.vapi.endpoint.main;

import com.vmware.vapi.cis.authn.SecurityContextFactory;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.endpoint.api.HttpClientConfiguration;
import com.vmware.vapi.protocol.JsonProtocolConnectionFactory;
import com.vmware.vapi.protocol.ProtocolConnection;
import com.vmware.vapi.state.StateManager;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Base64;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Starts an infrastructure node with an extra properties file and checks that the settings that
 * the endpoint advertises reach their beans, and that a reload of the file picks up a change.
 */
public class AdvertisedSettingsTest {

    /**
     * Resolved against the working directory, so the test must run from the module directory for
     * the keystore, CRL and user files to be found.
     */
    private static final String RESOURCES = new File("src/main/resources").getAbsolutePath();

    private static File settings;
    /**
     * The lines both versions of the settings file keep, so the rewrite leaves port, keystore and
     * certificate store unchanged.
     */
    private static String common;
    private static ClassPathXmlApplicationContext endpoint;
    private static StateManager stateManager;
    private static String base;

    @BeforeClass
    public static void start() throws Exception {
        int port = ManagementNodeTest.freePort();
        settings = File.createTempFile("endpoint-settings", ".properties");
        settings.deleteOnExit();
        // Only the first file carries the timeout and session-limit lines; the reload check
        // depends on the second file leaving them out.
        common = "http.endpoint.default.port=" + port + "\n"
                + "keystore.endpoint.path=" + RESOURCES + "/endpoint.jks\n"
                + "endpoint.certstore.path=" + RESOURCES + "/crls\n"
                + "admin.stateCheckInterval=1\n";
        Files.writeString(settings.toPath(), common + "vapi.http.soTimeout=1234\n"
                + "session.maxSessionCount=2\nrest.enableCookieAuthentication=true\n");
        // Both properties are set before the context is created below, so its configuration can
        // read them.
        System.setProperty("config", "classpath:endpoint.properties,file:" + settings.getAbsolutePath());
        System.setProperty("sso.users", RESOURCES + "/sso-users.properties");

        endpoint = new ClassPathXmlApplicationContext("stateBuilders-infra.xml");
        // Fails the setup if the state manager is not monitoring within about 60 seconds.
        stateManager = EndpointJobsTest.startAndAwaitMonitoring(endpoint);
        base = "http://127.0.0.1:" + port;
    }

    @AfterClass
    public static void stop() {
        // Stays null when start() failed before the context was built; skipping it then avoids a
        // NullPointerException.
        if (endpoint != null) {
            endpoint.getBean(StateManager.class).shutdown();
            endpoint.close();
        }
    }

    /**
     * Returns null when the JSON session create succeeds, otherwise the error name; a new
     * connection is opened on each call.
     */
    private static String createSession() {
        ProtocolConnection connection = new JsonProtocolConnectionFactory().getHttpConnection(base + "/api", null, null);
        MethodResult result = connection.getApiProviderStub().invoke("com.vmware.cis.session", "create",
                new StructValue("operation-input"), new ExecutionContext(null,
                        SecurityContextFactory.createUserPassSecurityContext("administrator@local",
                                "Admin!23".toCharArray())));
        return result.success() ? null : result.getError().getName();
    }

    @Test
    public void settingsReachTheirBeansAndAReloadPicksUpAChange() throws Exception {
        // The connections to remote providers take the HTTP client settings of the state.
        Field active = StateManager.class.getDeclaredField("active");
        // Reads the private field "active" of the state manager, so renaming that field breaks
        // this lookup.
        active.setAccessible(true);
        BeanFactory state = (BeanFactory) active.get(stateManager);
        Assert.assertEquals(1234, state.getBean("httpClientConfig", HttpClientConfiguration.class).getSoTimeout());

        // A REST session create answers a session cookie; it is the first of two allowed sessions.
        HttpResponse<String> rest = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                URI.create(base + "/rest/com/vmware/cis/session")).POST(HttpRequest.BodyPublishers.noBody())
                .header("Authorization", "Basic " + Base64.getEncoder().encodeToString(
                        "administrator@local:Admin!23".getBytes())).build(), HttpResponse.BodyHandlers.ofString());
        // The response body is the failure message, so a refused request shows the server's
        // reason.
        Assert.assertEquals(rest.body(), 200, rest.statusCode());
        Assert.assertTrue(rest.headers().firstValue("Set-Cookie").orElse("").startsWith("vmware-api-session-id="));
        // The REST session above was the first of two, so this create succeeds and the next one is
        // refused.
        Assert.assertNull(createSession());
        Assert.assertEquals("com.vmware.vapi.std.errors.service_unavailable", createSession());

        // Without the session limit and with user/password sign-in off, the next state refuses it.
        File next = File.createTempFile("endpoint-settings", ".properties", settings.getParentFile());
        Files.writeString(next.toPath(), common + "auth.byUsername.userPassEnabled=false\n");
        // Replacing the file in one step keeps a reload from reading a half-written file.
        Files.move(next.toPath(), settings.toPath(), StandardCopyOption.ATOMIC_MOVE);
        String refused = null;
        // Polls at most 100 times at 200 ms, about 20 seconds, stopping as soon as the
        // unauthenticated error appears.
        for (int i = 0; i < 100 && !"com.vmware.vapi.std.errors.unauthenticated".equals(refused); i++) {
            Thread.sleep(200);
            refused = createSession();
        }
        Assert.assertEquals("com.vmware.vapi.std.errors.unauthenticated", refused);
    }
}
