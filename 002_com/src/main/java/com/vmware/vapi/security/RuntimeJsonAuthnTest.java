/*
 * Runs end-to-end security tests over the JSON protocol. A Server built from the HTTP and provider
 * Spring configurations runs on its own thread, and tests reach it through one shared insecure
 * HTTP connection and StubFactory. Setup loads a sample SAML holder-of-key token with its private
 * key, and a bearer token. Each test calls the authentication, session-acceptor or echo services
 * with a different security context (signed SAML, none, session id, user and password, OAuth,
 * bearer) and expects either success or an unauthenticated error. Two tests open their own
 * connections to check how request processors affect signing.
 */
package com.vmware.vapi.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.vmware.vapi.bindings.StubConfiguration;
import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.StubFactory;
import com.vmware.vapi.bindings.type.ErrorType;
import com.vmware.vapi.cis.authn.ProtocolFactory;
import com.vmware.vapi.cis.authn.SecurityContextFactory;
import com.vmware.vapi.config.SpringConfigurator;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.BooleanValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.protocol.ClientConfiguration;
import com.vmware.vapi.protocol.ProtocolConnection;
import com.vmware.vapi.protocol.RequestProcessor;
import com.vmware.vapi.server.Server;
import com.vmware.vapi.std.errors.Unauthenticated;
import com.vmware.vapi.test.Echo;
import com.vmware.vapi.test.security.Authentication;
import com.vmware.vapi.test.security.SessionAcceptor;
import com.vmware.vim.sso.client.SamlToken;
import com.vmware.vim.sso.client.exception.InvalidTokenException;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Test basic end-to-end runtime security for JSON protocol. This test also
 * tests the final end to end runtime signature signing and verifying using SAML and OAuth token.
 */
public class RuntimeJsonAuthnTest {
    /**
     * Loaded together with HTTP_CONFIG at setup to build the server.
     */
    private static final String PROVIDER_CONFIG = "vapi-secure-provider-spring.xml";
    private static final String HTTP_CONFIG = "vapi-security-tcserver-spring.xml";
    /**
     * Used by setup for the shared connection and by the two processor tests for their own
     * connections.
     */
    private static final String SERVER_URI = "http://localhost:4295/vapi";

    private static Server server;
    private static ProtocolConnection connection;
    private static StubFactory stubFactory;
    /**
     * The holder-of-key token is always paired with TOKEN_KEY to build a signed context. The
     * bearer token is used without a key.
     */
    private static SamlToken SAMPLE_HOK_TOKEN;
    private static SamlToken SAMPLE_BEARER_TOKEN;
    private static PrivateKey TOKEN_KEY;

    @BeforeClass
    public static void setup() throws Exception {
        server = new Server(new SpringConfigurator(Arrays.asList(HTTP_CONFIG, PROVIDER_CONFIG)));
        Thread serverThread = new Thread(server);
        serverThread.start();

        ProtocolFactory pFact = new ProtocolFactory();
        // The shared connection, and the stubFactory built on it, back most tests in this class.
        connection = pFact.getInsecureConnection("http", SERVER_URI);
        stubFactory = new StubFactory(connection.getApiProvider());

        SAMPLE_HOK_TOKEN = SamlTokenUtil.loadSampleToken();
        TOKEN_KEY = SamlTokenUtil.loadTokenPrivateKey();
        SAMPLE_BEARER_TOKEN = SamlTokenUtil.loadSampleBearerToken();
    }

    @AfterClass
    public static void tearDown() throws InterruptedException {
        // The null checks let teardown run even when setup failed before assigning these fields.
        if (connection != null) {
            connection.disconnect();
        }
        if (server != null) {
            server.stop();
            // Waits up to 30000 ms (30 seconds) for the server thread to finish.
            server.waitForShutdown(30000);
        }
    }

    @Test
    public void testRuntimeSignature() throws InvalidTokenException, IOException {
        // A SAML holder-of-key context needs both the token and its private key.
        ExecutionContext.SecurityContext secCtx = SecurityContextFactory.createSamlSecurityContext(SAMPLE_HOK_TOKEN, TOKEN_KEY);
        ExecutionContext executionCtxt = new ExecutionContext(null, secCtx);
        // Invokes through the raw provider stub instead of generated bindings. The input is an
        // empty StructValue, and success requires the output to be a BooleanValue of true.
        MethodResult result = connection.getApiProviderStub().invoke("com.vmware.vapi.test.security.authentication", "authenticate", new StructValue("operation-input"),
                executionCtxt);

        assertTrue(result.success());
        assertTrue(((BooleanValue) result.getOutput()).getValue());
    }

    @Test
    public void testBindingsSignature() {
        final StubConfiguration config = new StubConfiguration();
        config.setSecurityContext(SecurityContextFactory.createSamlSecurityContext(SAMPLE_HOK_TOKEN, TOKEN_KEY));
        final Authentication stub = stubFactory.createStub(Authentication.class, config);
        assertTrue(stub.authenticate());
    }

    @Test
    public void testNoSignature() {
        // Calls the same operation with an empty ExecutionContext, which has no security context,
        // so the server must answer with an error named unauthenticated instead of a result.
        MethodResult result = connection.getApiProviderStub().invoke("com.vmware.vapi.test.security.authentication", "authenticate", new StructValue("com.vmware.vapi.test.security.authentication.authenticate_input"),
                new ExecutionContext());
        assertFalse(result.success());
        assertNotNull(result.getError());
        assertEquals("com.vmware.vapi.std.errors.unauthenticated", result.getError().getName());
    }

    @Test
    public void testSessionIdPropagationToServer() {
        // The anonymous configuration supplies only this session context and returns null for
        // error types; the stub must echo the id back unchanged.
        final ExecutionContext.SecurityContext sessionSecCtx = SecurityContextFactory.createSessionSecurityContext("session-id-1234".toCharArray());
        final SessionAcceptor stub = stubFactory.createStub(SessionAcceptor.class, new StubConfigurationBase() {
            
            @Override
            public ExecutionContext.SecurityContext getSecurityContext() {
                return sessionSecCtx;
            }

            @Override
            public Set<ErrorType> getErrorTypes() {
                return null;
            }
        });
        assertEquals("session-id-1234", stub.echoSessionId());
    }

    @Test
    public void testLogin() {
        // Logs in with a signed SAML context and expects the literal "session-id-1234" as the
        // returned session id.
        final ExecutionContext.SecurityContext sessionSecCtx = SecurityContextFactory.createSamlSecurityContext(SAMPLE_HOK_TOKEN, TOKEN_KEY);
        final SessionAcceptor stub = stubFactory.createStub(SessionAcceptor.class, new StubConfigurationBase() {
            @Override
            public ExecutionContext.SecurityContext getSecurityContext() {
                return sessionSecCtx;
            }

            @Override
            public Set<ErrorType> getErrorTypes() {
                return null;
            }
        });
        assertEquals("session-id-1234", stub.login());
    }

    @Test
    public void testUserPassAuthn() {
        final StubConfiguration config = new StubConfiguration();
        // These credentials are exactly the pair UserPassAuthnHandler accepts.
        config.setSecurityContext(SecurityContextFactory.createUserPassSecurityContext("user", "password".toCharArray()));
        final Authentication stub = stubFactory.createStub(Authentication.class, config);
        assertTrue(stub.authenticateUserPass());
    }

    @Test
    public void testOAuthAuthn() {
        final StubConfiguration config = new StubConfiguration();
        // "accesstoken" is the only token OAuthAuthnHandler accepts.
        config.setSecurityContext(SecurityContextFactory.createOAuthSecurityContext("accesstoken".toCharArray()));
        final Authentication stub = stubFactory.createStub(Authentication.class, config);
        assertTrue(stub.authenticateOauth());
    }
    
    @Test
    public void testUserPassAndNoAuthn() {
        final StubConfiguration config = new StubConfiguration();
        config.setSecurityContext(SecurityContextFactory.createUserPassSecurityContext("user", "password".toCharArray()));
        final Authentication stub = stubFactory.createStub(Authentication.class, config);
        assertTrue(stub.authenticateUserPassAndNoAuth());
    }

    @Test
    public void testBearerAuthn() {
        final StubConfiguration config = new StubConfiguration();
        // The private key is null because a bearer token is sent without a holder-of-key
        // signature.
        config.setSecurityContext(SecurityContextFactory.createSamlSecurityContext(SAMPLE_BEARER_TOKEN, null));
        final Authentication stub = stubFactory.createStub(Authentication.class, config);
        assertTrue(stub.authenticate());
    }

    @Test
    public void testNoAuthn() {
        // No configuration means no security context. The test passes as long as noAuthn throws
        // nothing.
        final SessionAcceptor stub = stubFactory.createStub(SessionAcceptor.class);
        stub.noAuthn();
    }
    
    @Test
    public void testNoAuthnMethodWithAuthn() {
        final StubConfiguration config = new StubConfiguration();
        // Supplies credentials to a method that needs none; the call must still succeed.
        config.setSecurityContext(SecurityContextFactory.createUserPassSecurityContext("user", "password".toCharArray()));
        final SessionAcceptor stub = stubFactory.createStub(SessionAcceptor.class, config);
        stub.noAuthn();
    }
    
    @Test
    public void testEchoNoAuthn() {
        final Echo stub = stubFactory.createStub(Echo.class);
        assertTrue(stub.testBoolean(true));
    }

    @Test
    public void testEchoSessionId() {
        final ExecutionContext.SecurityContext sessionSecCtx = SecurityContextFactory.createSessionSecurityContext("session-id-1234".toCharArray());
        // Same echo call as testEchoNoAuthn, but with a session context attached.
        final Echo stub = stubFactory.createStub(Echo.class, new StubConfigurationBase() {
            @Override
            public ExecutionContext.SecurityContext getSecurityContext() {
                return sessionSecCtx;
            }

            @Override
            public Set<ErrorType> getErrorTypes() {
                return null;
            }
        });
        assertTrue(stub.testBoolean(true));
    }

    /**
     * Expects authenticate at the end to be rejected with Unauthenticated.
     */
    @Test(expected = Unauthenticated.class)
    public void testNoDefaultProcessors() {
        ProtocolFactory pFact = new ProtocolFactory();
        ClientConfiguration.Builder builder = new ClientConfiguration.Builder();
        // Installs one processor that returns the request bytes unchanged in place of the client's
        // request processors. Compare testDefaultProcessors, where the default builder
        // configuration makes the same signed call succeed.
        builder.setRequestProcessors(Arrays.asList(new RequestProcessor() {
            @Override
            public byte[] process(byte[] requestBytes, Map<String, Object> metadata, Request request) {
                return requestBytes;
            }
        }));
        ProtocolConnection connNoProc = pFact.getHttpConnection(SERVER_URI, builder.getConfig(), null);
        try {
            final StubConfiguration config = new StubConfiguration();
            config.setSecurityContext(SecurityContextFactory.createSamlSecurityContext(SAMPLE_HOK_TOKEN, TOKEN_KEY));
            StubFactory stubFactory = new StubFactory(connNoProc.getApiProvider());
            final Authentication stub = stubFactory.createStub(Authentication.class, config);
            stub.authenticate();
        } finally {
            // These per-test connections are not closed by tearDown, so each is disconnected here
            // even when the call throws.
            connNoProc.disconnect();
        }
    }

    @Test
    public void testDefaultProcessors() {
        ProtocolFactory pFact = new ProtocolFactory();
        // The default builder configuration keeps the standard request processors, so the signed
        // SAML call must succeed.
        ProtocolConnection connDefProc = pFact.getHttpConnection(SERVER_URI, new ClientConfiguration.Builder().getConfig(), null);
        try {
            final StubConfiguration config = new StubConfiguration();
            config.setSecurityContext(SecurityContextFactory.createSamlSecurityContext(SAMPLE_HOK_TOKEN, TOKEN_KEY));
            StubFactory stubFactory = new StubFactory(connDefProc.getApiProvider());
            final Authentication stub = stubFactory.createStub(Authentication.class, config);
            assertTrue(stub.authenticate());
        } finally {
            connDefProc.disconnect();
        }
    }
}
