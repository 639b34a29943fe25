/*
 * Exercises the cancelling of a management-server task through ActivationImpl, which reaches the
 * server through a VimServiceAdapterFactoryImpl pointed at a loopback URI. setUp, run once for the
 * class, acquires a SAML token and wires the factory and a message factory into one ActivationImpl
 * that both tests share. Each test registers tasks with the server under an activation id, then
 * calls cancel, which turns the asynchronous outcome into a returned error, or null on success.
 */
package com.vmware.vapi.endpoint.activation;

import com.vmware.vapi.bindings.LocalizableMessageFactory;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.endpoint.vim.VimServiceAdapterFactoryImpl;
import com.vmware.vapi.l10n.MessageFormatTemplateFormatter;
import com.vmware.vapi.std.Progress;
import com.vmware.vapi.std.errors.NotAllowedInCurrentState;
import com.vmware.vapi.std.errors.NotFound;
import com.vmware.vapi.std.errors.ServiceUnavailable;
import com.vmware.vim.binding.impl.vim.ManagementServer;
import com.vmware.vim.binding.vim.TaskInfo;
import com.vmware.vim.sso.client.DefaultSecurityTokenServiceFactory;
import com.vmware.vim.sso.client.SamlToken;
import com.vmware.vim.sso.client.SecurityTokenServiceConfig;
import com.vmware.vim.sso.client.TokenServiceSettings;
import com.vmware.vim.sso.client.TokenSpec;
import com.vmware.vim.vmomi.client.ClientConfiguration;
import com.vmware.vim.vmomi.client.http.HttpClientConfiguration;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.ResourceBundle;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Cancels tasks of the management-server stand-in through the activation service and its adapter.
 */
public class ActivationCancelTest {

    /**
     * The factory connects to this URI, and ManagementServer.forServer uses the same URI to reach
     * that server's tasks, so the tests can add tasks and read them back.
     */
    private static final URI VIM_URI = URI.create("http://127.0.0.1:18443/sdk/vimService");

    private static ActivationImpl activation;
    private static SamlToken token;

    @BeforeClass
    public static void setUp() throws Exception {
        // The users file holds a single user entry and is removed when the JVM exits; the system
        // property naming it is set before acquireToken runs in the next statement.
        File users = File.createTempFile("sso-users", ".properties");
        users.deleteOnExit();
        Files.write(users.toPath(), Collections.singletonList("admin@local=secret"));
        System.setProperty(TokenServiceSettings.USERS, users.getPath());
        // The token is acquired once and shared by both tests; only the last case of the second
        // test passes null instead.
        token = DefaultSecurityTokenServiceFactory.getSecurityTokenService(
                new SecurityTokenServiceConfig(new SecurityTokenServiceConfig.ConnectionConfig(
                        new URL("http://127.0.0.1:7444/sts"), null, null), null, null, null))
                .acquireToken("admin", "secret", new TokenSpec.Builder(600).createTokenSpec());

        VimServiceAdapterFactoryImpl factory = new VimServiceAdapterFactoryImpl();
        factory.setVimServiceUri(VIM_URI);
        // At most one connection is open at once, the maxConnections argument of
        // ClientConfiguration as HttpClientConfigFactory also uses it.
        factory.setClientConfig(new ClientConfiguration(HttpClientConfiguration.Factory.newInstance(), 1));
        activation = new ActivationImpl();
        activation.setVimSvcAdapterFactory(factory);
        // getBundle throws MissingResourceException when endpoint-messages is not on the
        // classpath, and setUp then fails.
        activation.setLocalizableMessageFactory(new LocalizableMessageFactory(
                ResourceBundle.getBundle("endpoint-messages"), new MessageFormatTemplateFormatter()));
    }

    @Test
    public void cancelsTheTaskOfTheActivation() throws Exception {
        // addTask returns the task key, used afterwards to read the task's info back; this task is
        // added with true, while the act-fixed task of the next test, added with false, is
        // expected to refuse cancelling.
        String key = ManagementServer.forServer(VIM_URI).addTask("act-cancel", true);
        Assert.assertNull(cancel("act-cancel", token));
        TaskInfo info = ManagementServer.forServer(VIM_URI).getTaskInfo(key);
        // A successful cancel is checked on both fields: the task is marked cancelled and its
        // state is error.
        Assert.assertTrue(info.isCancelled());
        Assert.assertEquals(TaskInfo.State.error, info.getState());
    }

    @Test
    public void mapsVcenterFailuresToStandardErrors() throws Exception {
        ManagementServer.forServer(VIM_URI).addTask("act-fixed", false);
        // Three failures from one task list: an existing task added with false expects
        // NotAllowedInCurrentState, an id with no task expects NotFound, and a null token expects
        // ServiceUnavailable even though act-fixed exists.
        Assert.assertTrue(cancel("act-fixed", token) instanceof NotAllowedInCurrentState);
        Assert.assertTrue(cancel("act-unknown", token) instanceof NotFound);
        Assert.assertTrue(cancel("act-fixed", null) instanceof ServiceUnavailable);
    }

    /** @return the error the cancel ended with, or null when it succeeded */
    private static RuntimeException cancel(String activationId, SamlToken samlToken)
            throws Exception {
        // Completes with null from setResult or with the error from setError, so one future
        // carries either outcome.
        final CompletableFuture<RuntimeException> outcome = new CompletableFuture<>();
        // get waits at most 10 seconds after run returns and throws TimeoutException when neither
        // callback was called.
        activation.cancelVcTask(activationId, new AsyncContext<Void>() {
            @Override
            public InvocationContext getInvocationContext() {
                return null;
            }

            @Override
            public void updateProgress(Progress progress) {
            }

            @Override
            public void setResult(Void result) {
                outcome.complete(null);
            }

            @Override
            public void setError(RuntimeException error) {
                outcome.complete(error);
            }
        }, null, samlToken).run();
        return outcome.get(10, TimeUnit.SECONDS);
    }
}
