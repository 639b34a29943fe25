/*
 * Starts one endpoint for the whole class and runs every test against it. start writes a rewritten
 * registry copy, a settings file and a feature-state file to temp files, points system properties
 * at them and at resource files, then builds the Spring context and waits on it. Tests share the
 * static context and base URL, and they read counters from the platform MBean server. stop shuts
 * the state manager down and restores the feature state.
 */
package com.vmware.vapi.endpoint.main;

import com.vmware.vapi.core.ApiProviderStub;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.endpoint.diagnostic.DiagnosticHelper;
import com.vmware.vapi.protocol.JsonProtocolConnectionFactory;
import com.vmware.vapi.state.StateBuilder;
import com.vmware.vapi.state.StateManager;
import com.vmware.vim.featurestateswitch.FeatureState;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Starts the state chain of a management node on a free loopback port (state checked every
 * second), whose component-manager registry lists a peer endpoint on a closed port, with the
 * feature VC_VAPI_Shim on and the vcenter service listed. Checks the API Explorer generation, the
 * shim servlet and the JMX counters of the router and the state builders.
 */
public class ManagementNodeTest {

    /**
     * Resolved against the working directory, so the test must run from the module root; the
     * absolute path is written into the settings file.
     */
    private static final String RESOURCES = new File("src/main/resources").getAbsolutePath();
    /**
     * The generator script is told to write here, and the first test reads the request file it
     * leaves.
     */
    private static final File OUTPUT = new File("target/api-explorer-test").getAbsoluteFile();
    private static final MBeanServer JMX = ManagementFactory.getPlatformMBeanServer();

    /**
     * Assigned once by start; stop checks it for null because start may fail before assignment.
     */
    private static ClassPathXmlApplicationContext endpoint;
    private static String base;

    @BeforeClass
    public static void start() throws Exception {
        // The same port goes into the registry rewrite, the settings file and base, so all three
        // agree.
        int port = freePort();
        // Removing an earlier request file means the first test passes only if this startup writes
        // it again; delete just returns false when nothing is there.
        new File(OUTPUT, "api-explorer-request.txt").delete();
        File registry = File.createTempFile("cm-registry", ".json");
        File settings = File.createTempFile("endpoint-cis-test", ".properties");
        File features = File.createTempFile("feature-states", ".properties");
        registry.deleteOnExit();
        settings.deleteOnExit();
        features.deleteOnExit();
        // With port 50123, 'host:8088/' becomes 'host:50123/', and ':8089/' gets a second freed
        // port that nothing listens on.
        Files.writeString(registry.toPath(), Files.readString(new File(RESOURCES, "management/cm-registry.json")
                .toPath()).replace(":8088/", ":" + port + "/").replace(":8089/", ":" + freePort() + "/"));
        // The vcenter entry in the service list, with its path and servlet name, is what the
        // /vcenter test reaches.
        Files.writeString(settings.toPath(), "http.endpoint.default.port=" + port + "\nadmin.stateCheckInterval=1\n"
                + "keystore.endpoint.path=" + RESOURCES + "/endpoint.jks\nendpoint.certstore.path=" + RESOURCES
                + "/crls\nkeystore.trust.path=" + RESOURCES + "/management/truststore.jks\n"
                + "apiexplorer.script.location="
                + new File("../stubs/scripts/api-explorer-generator.sh").getAbsolutePath() + "\n"
                + "apiexplorer.script.outputDirectory=" + OUTPUT + "\n"
                + "http.endpoint.default.services=api,rest,health,resourcebundle,vcenter\n"
                + "http.service.vcenter.path=/vcenter\nhttp.service.vcenter.servletName=vcenter-servlet\n");
        Files.writeString(features.toPath(), "VC_VAPI_Shim=true\n");
        // Set before init so the flag file is in place when feature state is initialised.
        System.setProperty(FeatureState.FILE, features.getPath());
        FeatureState.init();
        // The temp settings file comes last, after the two classpath property files.
        System.setProperty("config", "classpath:endpoint.properties,classpath:endpoint-cis.properties,file:"
                + settings.getPath());
        System.setProperty("cm.registry", registry.getPath());
        String[][] standIns = {{"ls.registry", "management/ls-registry.json"}, {"sso.users", "sso-users.properties"},
            {"sso.signing.keystore", "endpoint.jks"}, {"vim.tasks", "management/vim-tasks.properties"},
            {"query.inventory", "management/inventory.xml"}};
        for (String[] standIn : standIns) {
            System.setProperty(standIn[0], RESOURCES + "/" + standIn[1]);
        }
        System.setProperty("sso.signing.password", "changeit");

        // Created only after every system property above is set.
        endpoint = new ClassPathXmlApplicationContext("stateBuilders-cis.xml");
        EndpointJobsTest.startAndAwaitMonitoring(endpoint);
        base = "http://127.0.0.1:" + port;
    }

    @AfterClass
    public static void stop() {
        if (endpoint != null) {
            endpoint.getBean(StateManager.class).shutdown();
            endpoint.close();
        }
        // Clearing and re-initialising keeps the shim flag from reaching later test classes in the
        // same JVM.
        System.clearProperty(FeatureState.FILE);
        FeatureState.init();
    }

    private static ApiProviderStub stub(String path) {
        // A new plain-HTTP JSON connection per call, aimed at base plus the given path.
        return new JsonProtocolConnectionFactory().getInsecureConnection("http", base + path).getApiProviderStub();
    }

    @Test
    public void theApiExplorerScriptRunsAtStartWithTheSettings() throws Exception {
        Assert.assertEquals(Arrays.asList("host=localhost", "filtering=on"),
                Files.readAllLines(new File(OUTPUT, "api-explorer-request.txt").toPath()));
    }

    @Test
    public void theVcenterPathServesTheShimProvider() {
        MethodResult result = stub("/vcenter").invoke("com.vmware.vapi.std.introspection.provider", "get",
                new StructValue("operation-input"), new ExecutionContext());
        Assert.assertEquals("vapi-shim", ((StructValue) result.getOutput()).getString("id"));
    }

    @Test
    public void routerCountsTheBroadcastCancelAcrossARebuild() throws Exception {
        ObjectName router = new ObjectName("ENDPOINT:name=router");
        // Read first so the check is relative to whatever earlier tests added.
        long broadcasts = (Long) JMX.getAttribute(router, "BroadcastRequestCount");
        StructValue input = new StructValue("operation-input");
        input.setField("activation_id", "activation-1");
        stub("/api").invoke("com.vmware.vapi.vcenter.activation", "cancel", input, new ExecutionContext());
        // One cancel on each side of a rebuild; each must add exactly one broadcast.
        awaitRebuild();
        stub("/api").invoke("com.vmware.vapi.vcenter.activation", "cancel", input, new ExecutionContext());
        Assert.assertEquals(broadcasts + 2, JMX.getAttribute(router, "BroadcastRequestCount"));
        // Only a lower bound, since other requests also move this counter.
        Assert.assertTrue((Long) JMX.getAttribute(router, "RequestCount") >= 2);
    }

    @Test
    public void everyStateBuilderIsTimedOnBuildAndRebuild() throws Exception {
        // After a rebuild each builder has been timed at least twice: the initial build plus the
        // rebuild.
        awaitRebuild();
        for (StateBuilder builder : endpoint.getBean(StateManager.class).getBuilders()) {
            Assert.assertTrue(builder.name(), (Long) JMX.getAttribute(counter(builder), "Count") >= 2);
        }
    }

    /** Waits until the last builder's counter moves, that is, until a rebuild has timed every builder. */
    private static void awaitRebuild() throws Exception {
        List<StateBuilder> builders = endpoint.getBean(StateManager.class).getBuilders();
        ObjectName last = counter(builders.get(builders.size() - 1));
        Object count = JMX.getAttribute(last, "Count");
        // Polls every 200 ms for at most 150 rounds, about 30 seconds; on timeout it returns
        // silently and the caller's assertions decide.
        for (int i = 0; i < 150 && count.equals(JMX.getAttribute(last, "Count")); i++) {
            Thread.sleep(200);
        }
    }

    private static ObjectName counter(StateBuilder builder) throws Exception {
        return new ObjectName(new DiagnosticHelper().generateBuilderLoggingKey(builder.name()));
    }

    static int freePort() throws Exception {
        // Port 0 lets the OS choose; try-with-resources closes the socket before the number is
        // returned, so the endpoint can bind it.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
