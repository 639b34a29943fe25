package com.vmware.vapi.endpoint.diagnostic;

import com.vmware.vapi.core.ApiProviderStub;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.protocol.JsonProtocolConnectionFactory;
import com.vmware.vapi.state.StateBuilder;
import com.vmware.vapi.state.StateManager;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.List;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Starts a management node (state checked every second) whose component-manager registry lists a
 * peer endpoint on a closed port, and reads its JMX counters of the router and the state builders.
 */
public class ManagementNodeDiagnosticsTest {

    private static final String RESOURCES = new File("src/main/resources").getAbsolutePath();
    private static final MBeanServer JMX = ManagementFactory.getPlatformMBeanServer();

    private static ClassPathXmlApplicationContext endpoint;
    private static ApiProviderStub stub;

    @BeforeClass
    public static void start() throws Exception {
        int port = freePort();
        File registry = File.createTempFile("cm-registry", ".json");
        File settings = File.createTempFile("endpoint-cis-test", ".properties");
        registry.deleteOnExit();
        settings.deleteOnExit();
        Files.writeString(registry.toPath(), Files.readString(new File(RESOURCES, "management/cm-registry.json")
                .toPath()).replace(":8088/", ":" + port + "/").replace(":8089/", ":" + freePort() + "/"));
        Files.writeString(settings.toPath(), "http.endpoint.default.port=" + port + "\nadmin.stateCheckInterval=1\n"
                + "keystore.endpoint.path=" + RESOURCES + "/endpoint.jks\nendpoint.certstore.path=" + RESOURCES
                + "/crls\nkeystore.trust.path=" + RESOURCES + "/management/truststore.jks\n");
        System.setProperty("config", "classpath:endpoint.properties,classpath:endpoint-cis.properties,file:"
                + settings.getPath());
        System.setProperty("cm.registry", registry.getPath());
        String[][] standIns = {{"ls.registry", "management/ls-registry.json"}, {"sso.users", "sso-users.properties"},
            {"sso.signing.keystore", "endpoint.jks"}, {"featureState.file", "management/feature-states.properties"},
            {"vim.tasks", "management/vim-tasks.properties"}, {"query.inventory", "management/inventory.xml"}};
        for (String[] standIn : standIns) {
            System.setProperty(standIn[0], RESOURCES + "/" + standIn[1]);
        }
        System.setProperty("sso.signing.password", "changeit");

        endpoint = new ClassPathXmlApplicationContext("stateBuilders-cis.xml");
        StateManager stateManager = endpoint.getBean(StateManager.class);
        stateManager.start();
        for (int i = 0; i < 300 && stateManager.state() == StateManager.State.INITIALIZING; i++) {
            Thread.sleep(200);
        }
        Assert.assertEquals(StateManager.State.MONITORING, stateManager.state());
        stub = new JsonProtocolConnectionFactory().getInsecureConnection("http", "http://127.0.0.1:" + port + "/api")
                .getApiProviderStub();
    }

    @AfterClass
    public static void stop() {
        if (endpoint != null) {
            endpoint.getBean(StateManager.class).shutdown();
            endpoint.close();
        }
    }

    @Test
    public void routerCountsTheBroadcastCancelAcrossARebuild() throws Exception {
        ObjectName router = new ObjectName("ENDPOINT:name=router");
        long broadcasts = (Long) JMX.getAttribute(router, "BroadcastRequestCount");
        StructValue input = new StructValue("operation-input");
        input.setField("activation_id", "activation-1");
        stub.invoke("com.vmware.vapi.vcenter.activation", "cancel", input, new ExecutionContext());
        awaitRebuild();
        stub.invoke("com.vmware.vapi.vcenter.activation", "cancel", input, new ExecutionContext());
        Assert.assertEquals(broadcasts + 2, JMX.getAttribute(router, "BroadcastRequestCount"));
        Assert.assertTrue((Long) JMX.getAttribute(router, "RequestCount") >= 2);
    }

    @Test
    public void everyStateBuilderIsTimedOnBuildAndRebuild() throws Exception {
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
        for (int i = 0; i < 150 && count.equals(JMX.getAttribute(last, "Count")); i++) {
            Thread.sleep(200);
        }
    }

    private static ObjectName counter(StateBuilder builder) throws Exception {
        return new ObjectName(new DiagnosticHelper().generateBuilderLoggingKey(builder.name()));
    }

    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
