/*
 * Runs an HTTP server whose request chain is authentication, then interposition, then a local
 * provider of test services, and checks from client stubs what a veto and a post interposer see
 * and how they change calls. Class setup builds the chain once and shares the recording
 * interposers and stubs through static fields. Each test first asserts that both interposers hold
 * nothing, makes one call, then extracts and compares what was recorded. Because the interposers
 * are shared, every test must consume what its call recorded before the next test runs, since
 * JUnit gives no fixed test order.
 */
package com.vmware.vapi.integration.interposer;

import com.vmware.vapi.bindings.StubFactory;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.cis.authn.ProtocolFactory;
import com.vmware.vapi.cis.authn.SecurityContextFactory;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.data.BooleanValue;
import com.vmware.vapi.data.ListValue;
import com.vmware.vapi.data.OptionalValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.integration.util.ServerUtil;
import com.vmware.vapi.interposition.Interposition;
import com.vmware.vapi.interposition.builder.InterposerSpec;
import com.vmware.vapi.interposition.builder.InterpositionBuilder;
import com.vmware.vapi.protocol.ProtocolConnection;
import com.vmware.vapi.protocol.ProtocolHandler;
import com.vmware.vapi.provider.ApiInterface;
import com.vmware.vapi.provider.local.LocalProvider;
import com.vmware.vapi.security.AuthenticationConfig;
import com.vmware.vapi.security.AuthenticationFilter;
import com.vmware.vapi.security.AuthenticationHandler;
import com.vmware.vapi.security.JsonAuthenticationConfig;
import com.vmware.vapi.security.PrincipalId;
import com.vmware.vapi.security.UserPassSecurityContext;
import com.vmware.vapi.std.LocalizableMessage;
import com.vmware.vapi.std.errors.NotAllowedInCurrentState;
import com.vmware.vapi.std.errors.NotFound;
import com.vmware.vapi.std.interposition.InvocationRequest;
import com.vmware.vapi.std.interposition.SecurityPrincipal;
import com.vmware.vapi.test.Echo;
import com.vmware.vapi.test.EchoSyncApiInterface;
import com.vmware.vapi.test.ErrorReporting;
import com.vmware.vapi.test.ErrorReportingSyncApiInterface;
import com.vmware.vapi.test.impl.EchoImpl;
import com.vmware.vapi.test.impl.ErrorReportingImpl;
import com.vmware.vapi.test.interposer.PostInterposerServiceApiInterface;
import com.vmware.vapi.test.interposer.VetoInterposerServiceApiInterface;
import com.vmware.vapi.test.interposer.impl.PostInterposerServiceImpl;
import com.vmware.vapi.test.interposer.impl.VetoInterposerServiceImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Test invocation interposition through going through HTTP protocol
 */
public class LocalInterpositionTest {
    /**
     * The server binds HTTP_PORT and HTTP_PATH, and the client connects to HTTP_URI built from the
     * same two values, so changing either keeps both sides in step.
     */
    private final static int HTTP_PORT = 4280;
    private final static String HTTP_PATH = "/vapi";
    private final static String HTTP_URI = "http://localhost" + ":" + HTTP_PORT + HTTP_PATH;
    /**
     * These are the principals the interposers should receive for authenticated calls. They mirror
     * the user and group that PasswordChecker reports, so changing one side breaks the equality
     * checks on InvocationRequest.
     */
    private static final SecurityPrincipal USER = new SecurityPrincipal();
    static {
        USER.setName("user");
        USER.setDomain("userdomain");
    }
    private static final SecurityPrincipal GROUP = new SecurityPrincipal();
    static {
        GROUP.setName("group");
        GROUP.setDomain("groupdomain");
    }
    private static final List<SecurityPrincipal> GROUPS = Arrays.asList(GROUP);

    /**
     * Carries the only credentials PasswordChecker accepts; tests pass it to make a call
     * authenticated.
     */
    private static final InvocationConfig AUTHN = new InvocationConfig(new ExecutionContext(
            null,
            SecurityContextFactory.createUserPassSecurityContext("user", "password".toCharArray())
    ));

    /**
     * Kept as fields so that tests can read and drain what each interposer recorded.
     */
    private static VetoInterposerServiceImpl vetoInterposer;
    private static PostInterposerServiceImpl postInterposer;
    private static ProtocolHandler handler;
    private static ProtocolConnection connection;
    private static Echo echoStub;
    private static ErrorReporting errorReportingStub;

    @BeforeClass
    public static void setUpClass() throws Exception {
        // The veto interposer is given test_string_list and the post interposer test_boolean_list.
        // errorVetoNormalOperationNormalPost expects the first to be rejected with
        // NotAllowedInCurrentState, while a test_boolean_list call still returns its normal
        // output.
        vetoInterposer = new VetoInterposerServiceImpl(Arrays.asList("test_string_list"));
        postInterposer = new PostInterposerServiceImpl(Arrays.asList("test_boolean_list"));
        final ApiInterface echoSkeleton = new EchoSyncApiInterface(new EchoImpl());
        final ApiInterface errorReportingSkeleton = new ErrorReportingSyncApiInterface(
                new ErrorReportingImpl());
        final ApiInterface vetoInterposerSkeleton = new VetoInterposerServiceApiInterface(
                vetoInterposer);
        final ApiInterface postInterposerSkeleton = new PostInterposerServiceApiInterface(
                postInterposer);

        // The interposer services live in the same provider as the echo and error-reporting
        // services, and the specs below refer to them only by service id and operation name.
        final LocalProvider localProvider = new LocalProvider("Test LocalProvider",
                Arrays.asList(echoSkeleton, errorReportingSkeleton, vetoInterposerSkeleton, postInterposerSkeleton));
        // Each entry is a service id and an operation name joined by a dot. testLong is absent,
        // and noVetoNormalOperationNoPost relies on that to show that other calls skip both
        // interposers.
        final List<String> interposedOperations = Arrays.asList(
                "com.vmware.vapi.test.echo.test_string",
                "com.vmware.vapi.test.echo.test_string_list",
                "com.vmware.vapi.test.echo.test_string_optional",
                "com.vmware.vapi.test.echo.test_boolean",
                "com.vmware.vapi.test.echo.test_boolean_list",
                "com.vmware.vapi.test.echo.test_boolean_optional",
                "com.vmware.vapi.test.echo.test_void",
                "com.vmware.vapi.test.error_reporting.test_operation_specific_error");
        final InterposerSpec vetoInterposerSpec = new InterposerSpec(
                "com.vmware.vapi.test.interposer.veto_interposer_service",
                "interpose",
                interposedOperations
        );
        final InterposerSpec postInterposerSpec = new InterposerSpec(
                "com.vmware.vapi.test.interposer.post_interposer_service",
                "interpose",
                interposedOperations
        );
        // Per the tests, the veto interposer runs before each listed operation and the post
        // interposer runs after it, receiving either its output or its error.
        final Interposition interposition =
                new InterpositionBuilder(localProvider)
                    .setVetoInterposers(Arrays.asList(vetoInterposerSpec))
                    .setPostInterposers(Arrays.asList(postInterposerSpec))
                    .build();

        final AuthenticationConfig authenticationCfg = new JsonAuthenticationConfig("interposition_tests.json");
        // Authentication wraps interposition, so credentials are checked before any interposer
        // runs, and the interposers receive the user and groups that authentication produced.
        final AuthenticationFilter authentication = new AuthenticationFilter(
                interposition, authenticationCfg, Arrays.<AuthenticationHandler>asList(new PasswordChecker()));
        // Serves the whole chain over HTTP; handler is kept only so tearDownClass can stop it.
        handler = ServerUtil.createHttpHandler(authentication, HTTP_PATH, HTTP_PORT);

        // The client uses a plain http connection to the same URI, and both stubs share its
        // provider.
        connection = new ProtocolFactory().getInsecureConnection("http", HTTP_URI);
        final StubFactory stubFactory = new StubFactory(connection.getApiProvider());
        echoStub = stubFactory.createStub(Echo.class);
        errorReportingStub = stubFactory.createStub(ErrorReporting.class);
    }

    @AfterClass
    public static void tearDownClass() {
        // Each shutdown step has its own try, so a failure to disconnect still lets the server
        // stop; errors are printed, not rethrown.
        try {
            connection.disconnect();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        }
        try {
            handler.stop();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        }
    }

    @Test
    public void normalVetoNormalOperationNormalPost() throws Exception {
        Assert.assertTrue(vetoInterposer.isEmpty());
        Assert.assertTrue(postInterposer.isEmpty());
        // This is an interposed, authenticated call that returns unchanged. Both interposers
        // record the service id, the operation name, the argument wrapped in an operation-input
        // struct, and the authenticated principals.
        Assert.assertEquals("something", echoStub.testString("something", AUTHN));
        final StructValue operationInput = new StructValue("operation-input");
        operationInput.setField("input", "something");
        final InvocationRequest expectedRequest = new InvocationRequest();
        expectedRequest.setServiceId("com.vmware.vapi.test.echo");
        expectedRequest.setOperationId("test_string");
        expectedRequest.setOperationInput(operationInput);
        expectedRequest.setUser(USER);
        expectedRequest.setGroups(GROUPS);
        // The next test starts by asserting isEmpty, so each recorded invocation must be extracted
        // here.
        Assert.assertEquals(expectedRequest, vetoInterposer.extractInvocation());
        final PostInterposerServiceImpl.PostInterposerInput post = postInterposer.extractInvocation();
        Assert.assertEquals(expectedRequest, post.getRequest());
        Assert.assertEquals(new StringValue("something"), post.getResult().getOutput());
    }

    @Test
    public void normalVetoNormalOperationNormalPostNoAuth() throws Exception {
        Assert.assertTrue(vetoInterposer.isEmpty());
        Assert.assertTrue(postInterposer.isEmpty());
        // The call is made without AUTHN, so the interposers see a null user and an empty group
        // list instead of USER and GROUPS.
        Assert.assertEquals("something", echoStub.testStringOptional("something"));
        final StructValue operationInput = new StructValue("operation-input");
        // An optional parameter is recorded as an optional field, and its output as
        // OptionalValue(StringValue("something")) rather than a bare StringValue.
        operationInput.setOptionalField("input", "something");
        final InvocationRequest expectedRequest = new InvocationRequest();
        expectedRequest.setServiceId("com.vmware.vapi.test.echo");
        expectedRequest.setOperationId("test_string_optional");
        expectedRequest.setOperationInput(operationInput);
        expectedRequest.setUser(null);
        expectedRequest.setGroups(Collections.<SecurityPrincipal>emptyList());
        Assert.assertEquals(expectedRequest, vetoInterposer.extractInvocation());
        final PostInterposerServiceImpl.PostInterposerInput post = postInterposer.extractInvocation();
        Assert.assertEquals(expectedRequest, post.getRequest());
        Assert.assertEquals(new OptionalValue(new StringValue("something")), post.getResult().getOutput());
    }

    @Test
    public void errorVetoNormalOperationNormalPost() {
        Assert.assertTrue(vetoInterposer.isEmpty());
        Assert.assertTrue(postInterposer.isEmpty());
        try {
            // The veto rejects this operation, so the stub throws NotAllowedInCurrentState;
            // reaching fail() means the veto did not apply.
            echoStub.testStringList(Arrays.asList("something"), AUTHN);
            Assert.fail();
        } catch (NotAllowedInCurrentState ex) {
            // Expected
        }
        final ListValue list = new ListValue();
        list.add(new StringValue("something"));
        final StructValue operationInput = new StructValue("operation-input");
        operationInput.setField("input", list);
        final InvocationRequest expectedRequest = new InvocationRequest();
        expectedRequest.setServiceId("com.vmware.vapi.test.echo");
        expectedRequest.setOperationId("test_string_list");
        expectedRequest.setOperationInput(operationInput);
        expectedRequest.setUser(USER);
        expectedRequest.setGroups(GROUPS);
        // The veto still recorded the request, but the operation never ran, so the post interposer
        // was never called and stays empty.
        Assert.assertEquals(expectedRequest, vetoInterposer.extractInvocation());
        Assert.assertTrue(postInterposer.isEmpty());
    }

    @Test
    public void normalVetoErrorOperationNormalPost() throws Exception {
        Assert.assertTrue(vetoInterposer.isEmpty());
        Assert.assertTrue(postInterposer.isEmpty());
        try {
            // The operation itself fails with NotFound, yet the post interposer still runs and
            // receives the error in place of an output.
            errorReportingStub.testOperationSpecificError("something", AUTHN);
            Assert.fail();
        } catch (NotFound ex) {
            // Expected
        }
        final StructValue operationInput = new StructValue("operation-input");
        operationInput.setField("input", "something");
        final InvocationRequest expectedRequest = new InvocationRequest();
        expectedRequest.setServiceId("com.vmware.vapi.test.error_reporting");
        expectedRequest.setOperationId("test_operation_specific_error");
        expectedRequest.setOperationInput(operationInput);
        expectedRequest.setUser(USER);
        expectedRequest.setGroups(GROUPS);
        Assert.assertEquals(expectedRequest, vetoInterposer.extractInvocation());
        final PostInterposerServiceImpl.PostInterposerInput post = postInterposer.extractInvocation();
        Assert.assertEquals(expectedRequest, post.getRequest());
        // The error reaches the post interposer as a generic error value. Its type name is checked
        // first, then it is converted to NotFound and compared with the message ErrorReportingImpl
        // raises and a null second argument.
        Assert.assertTrue(post.getResult().getError()._hasTypeNameOf(NotFound.class));
        Assert.assertEquals(
            new NotFound(
                Arrays.<LocalizableMessage>asList(ErrorReportingImpl.OPER_SPECIFIC_ERROR_MSG), null),
            post.getResult().getError()._convertTo(NotFound.class));
    }

    @Test
    public void normalVetoNormalOperationErrorPost() throws Exception {
        Assert.assertTrue(vetoInterposer.isEmpty());
        Assert.assertTrue(postInterposer.isEmpty());
        // test_boolean_list is the operation the post interposer was given, yet the client still
        // gets [true, true], and the post interposer records that same list as the output.
        Assert.assertEquals(
                Arrays.asList(true, true),
                echoStub.testBooleanList(Arrays.asList(true, true), AUTHN));
        final ListValue list = new ListValue();
        list.add(BooleanValue.TRUE);
        list.add(BooleanValue.TRUE);
        final StructValue operationInput = new StructValue("operation-input");
        operationInput.setField("input", list);
        final InvocationRequest expectedRequest = new InvocationRequest();
        expectedRequest.setServiceId("com.vmware.vapi.test.echo");
        expectedRequest.setOperationId("test_boolean_list");
        expectedRequest.setOperationInput(operationInput);
        expectedRequest.setUser(USER);
        expectedRequest.setGroups(GROUPS);
        Assert.assertEquals(expectedRequest, vetoInterposer.extractInvocation());
        final PostInterposerServiceImpl.PostInterposerInput post = postInterposer.extractInvocation();
        Assert.assertEquals(expectedRequest, post.getRequest());
        Assert.assertEquals(list, post.getResult().getOutput());
    }

    @Test
    public void noVetoNormalOperationNoPost() throws Exception {
        Assert.assertTrue(vetoInterposer.isEmpty());
        Assert.assertTrue(postInterposer.isEmpty());
        // testLong is not in interposedOperations, so the call succeeds and neither interposer
        // records anything.
        Assert.assertEquals(11L, echoStub.testLong(11L, AUTHN));
        Assert.assertTrue(vetoInterposer.isEmpty());
        Assert.assertTrue(postInterposer.isEmpty());
    }

    /**
     * A minimal PrincipalId holding a fixed name and domain, used for the principals
     * PasswordChecker reports.
     */
    private static class PrincipalIdImpl implements PrincipalId {
        private final String name;
        private final String domain;

        public PrincipalIdImpl(String name, String domain) {
            this.name = name;
            this.domain = domain;
        }
        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getDomain() {
            return domain;
        }
    }

    /**
     * Accepts only user "user" with password "password". It reports the name user in domain
     * userdomain, with the single group named group in groupdomain, which the interposers then
     * receive as USER and GROUPS.
     */
    private static class PasswordChecker implements AuthenticationHandler {
        @Override
        public void authenticate(ExecutionContext.SecurityContext ctx,
                AsyncHandle<AuthenticationResult> asyncHandle) {
            final UserPassSecurityContext userPassContext = SecurityContextFactory.parseUserPassSecurityContext(ctx);
            // The password char array becomes a String only for this comparison. Any other
            // credentials complete the handle with an error instead of a result.
            if ("user".equals(userPassContext.getUser()) && "password".equals(new String(userPassContext.getPassword()))) {
                asyncHandle.setResult(new AuthenticationResult() {
                    @Override
                    public PrincipalId getUser() {
                        return new PrincipalIdImpl("user", "userdomain");
                    }

                    @Override
                    public List<PrincipalId> getGroups() {
                        return Arrays.<PrincipalId>asList(new PrincipalIdImpl("group", "groupdomain"));
                    }
                });
            } else {
                asyncHandle.setError(new RuntimeException("Bad username or password"));
            }
        }

        @Override
        public List<String> supportedAuthenticationSchemes() {
            // This handler declares only the user-password authentication scheme.
            return Collections.singletonList("com.vmware.vapi.std.security.user_pass");
        }
    }
}
