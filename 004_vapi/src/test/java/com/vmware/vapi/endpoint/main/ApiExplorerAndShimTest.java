package com.vmware.vapi.endpoint.main;

import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.protocol.JsonProtocolConnectionFactory;
import com.vmware.vapi.state.StateManager;
import com.vmware.vim.featurestateswitch.FeatureState;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Starts the state chain of a management node on a free loopback port, with the feature VC_VAPI_Shim
 * on and the vcenter service listed, and checks the API Explorer generation and the shim servlet.
 */
public class ApiExplorerAndShimTest {

    private static final String RESOURCES = new File("src/main/resources").getAbsolutePath();
    private static final File OUTPUT = new File("target/api-explorer-test").getAbsoluteFile();

    private static ClassPathXmlApplicationContext endpoint;
    private static String base;

    @BeforeClass
    public static void start() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        new File(OUTPUT, "api-explorer-request.txt").delete();
        File settings = File.createTempFile("management-test", ".properties");
        settings.deleteOnExit();
        try (Writer w = new FileWriter(settings)) {
            w.write("http.endpoint.default.port=" + port + "\n"
                    + "keystore.endpoint.path=" + RESOURCES + "/endpoint.jks\n"
                    + "keystore.trust.path=" + RESOURCES + "/management/truststore.jks\n"
                    + "endpoint.certstore.path=" + RESOURCES + "/crls\n"
                    + "apiexplorer.script.location="
                    + new File("../stubs/scripts/api-explorer-generator.sh").getAbsolutePath() + "\n"
                    + "apiexplorer.script.outputDirectory=" + OUTPUT + "\n"
                    + "http.endpoint.default.services=api,rest,health,resourcebundle,vcenter\n"
                    + "http.service.vcenter.path=/vcenter\n"
                    + "http.service.vcenter.servletName=vcenter-servlet\n");
        }
        File features = File.createTempFile("feature-states", ".properties");
        features.deleteOnExit();
        Files.write(features.toPath(), Collections.singletonList("VC_VAPI_Shim=true"));
        System.setProperty(FeatureState.FILE, features.getPath());
        FeatureState.init();
        System.setProperty("config", "classpath:endpoint.properties,classpath:endpoint-cis.properties,file:"
                + settings.getAbsolutePath());
        for (String[] file : new String[][] {{"cm.registry", "management/cm-registry.json"},
                {"ls.registry", "management/ls-registry.json"}, {"sso.users", "sso-users.properties"},
                {"sso.signing.keystore", "endpoint.jks"}, {"vim.tasks", "management/vim-tasks.properties"},
                {"query.inventory", "management/inventory.xml"}}) {
            System.setProperty(file[0], RESOURCES + "/" + file[1]);
        }
        System.setProperty("sso.signing.password", "changeit");

        endpoint = new ClassPathXmlApplicationContext("stateBuilders-cis.xml");
        StateManager stateManager = endpoint.getBean(StateManager.class);
        stateManager.start();
        for (int i = 0; i < 300 && stateManager.state() == StateManager.State.INITIALIZING; i++) {
            Thread.sleep(200);
        }
        Assert.assertEquals(StateManager.State.MONITORING, stateManager.state());
        base = "http://127.0.0.1:" + port;
    }

    @AfterClass
    public static void stop() {
        if (endpoint != null) {
            endpoint.getBean(StateManager.class).shutdown();
            endpoint.close();
        }
        System.clearProperty(FeatureState.FILE);
        FeatureState.init();
    }

    @Test
    public void theApiExplorerScriptRunsAtStartWithTheSettings() throws Exception {
        Assert.assertEquals(Arrays.asList("host=localhost", "filtering=on"),
                Files.readAllLines(new File(OUTPUT, "api-explorer-request.txt").toPath()));
    }

    @Test
    public void theVcenterPathServesTheShimProvider() {
        MethodResult result = new JsonProtocolConnectionFactory().getInsecureConnection("http", base + "/vcenter")
                .getApiProviderStub().invoke("com.vmware.vapi.std.introspection.provider", "get",
                        new StructValue("operation-input"), new ExecutionContext());
        Assert.assertEquals("vapi-shim", ((StructValue) result.getOutput()).getString("id"));
    }
}
