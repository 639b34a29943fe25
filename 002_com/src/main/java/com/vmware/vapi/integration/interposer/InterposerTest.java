/*
 * Runs interposer scenarios end to end over HTTP: a local provider hosting the echo,
 * error-reporting and custom-error services is wrapped in an InterposerImpl, served on localhost
 * port 4280 under /vapi, and called by generated stubs through a JSON connection. Interposer
 * operations come from a separate provider hosting the interposer service, which each test hands
 * to Utils when registering. Every id a test registers goes into the registered list and is
 * removed after the test, because iImpl and the server are static and shared by all tests.
 * newInvocationConfig puts one property name into the call's application data to pick the outcome
 * each test expects.
 */
package com.vmware.vapi.integration.interposer;

import com.vmware.vapi.admin.InterposerTypes;
import com.vmware.vapi.admin.impl.InterposerImpl;
import com.vmware.vapi.bindings.StubFactory;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.integration.util.ServerUtil;
import com.vmware.vapi.protocol.JsonProtocolConnectionFactory;
import com.vmware.vapi.protocol.ProtocolConnection;
import com.vmware.vapi.protocol.ProtocolHandler;
import com.vmware.vapi.provider.local.LocalProvider;
import com.vmware.vapi.std.LocalizableMessage;
import com.vmware.vapi.std.errors.InternalServerError;
import com.vmware.vapi.std.errors.InvalidArgument;
import com.vmware.vapi.std.errors.InvalidRequest;
import com.vmware.vapi.std.errors.NotFound;
import com.vmware.vapi.test.Echo;
import com.vmware.vapi.test.EchoSyncApiInterface;
import com.vmware.vapi.test.ErrorReporting;
import com.vmware.vapi.test.ErrorReportingSyncApiInterface;
import com.vmware.vapi.test.errors.CustomErrorService;
import com.vmware.vapi.test.errors.CustomErrorServiceSyncApiInterface;
import com.vmware.vapi.test.errors.custom.CustomError;
import com.vmware.vapi.test.errors.impl.CustomErrorServiceImpl;
import com.vmware.vapi.test.impl.EchoImpl;
import com.vmware.vapi.test.impl.ErrorReportingImpl;
import com.vmware.vapi.test.interposer.InterposerServiceSyncApiInterface;
import com.vmware.vapi.test.interposer.impl.InterposerServiceImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class InterposerTest {
    /**
     * Static fields built once in setup and shared by every test in the class.
     */
    private static ProtocolHandler handler;
    private static ProtocolConnection connection;
    private static StubFactory stubFactory;
    private static InterposerImpl iImpl;
    private static LocalProvider interposerProvider;
    private static Echo echoServiceStub;
    private static ErrorReporting errorReportingStub;
    private static CustomErrorService customErrorServiceStub;
    /**
     * Ids of interposers added through Utils in the current test; recreated before each test and
     * drained after it.
     */
    private List<String> registered;

    @BeforeClass
    public static void setup() {
        // Only the services added to this provider are reachable through iImpl and therefore
        // through the HTTP endpoint.
        LocalProvider localProvider = new LocalProvider("test_local_provider");
        iImpl = new InterposerImpl(localProvider);
        EchoImpl echoImpl = new EchoImpl();
        CustomErrorServiceImpl customError = new CustomErrorServiceImpl();
        localProvider.addInterface(new EchoSyncApiInterface(echoImpl));
        localProvider.addInterface(new CustomErrorServiceSyncApiInterface(customError));
        localProvider.addInterface(new ErrorReportingSyncApiInterface(new ErrorReportingImpl()));
        InterposerServiceImpl isImpl = new InterposerServiceImpl();
        // A separate provider, not wrapped by iImpl, that registrations pass as the host of the
        // 'interpose' operation.
        interposerProvider = new LocalProvider("interposer_provider");
        interposerProvider.addInterface(new InterposerServiceSyncApiInterface(isImpl));
        // The stubs call through this endpoint, so port 4280 must be free when the class starts
        // and must match the URL used for the connection.
        handler = ServerUtil.createHttpHandler(iImpl, "/vapi", 4280);
        connection = new JsonProtocolConnectionFactory().getInsecureConnection("http",
                                                                               "http://localhost:4280/vapi");
        stubFactory = new StubFactory(connection.getApiProvider());
        echoServiceStub = stubFactory.createStub(Echo.class);
        errorReportingStub = stubFactory.createStub(ErrorReporting.class);
        customErrorServiceStub = stubFactory.createStub(CustomErrorService.class);
    }

    @AfterClass
    public static void teardown() {
        stubFactory = null;

        // Each shutdown step has its own catch so a failing disconnect still lets the server stop;
        // errors are printed, not rethrown.
        try {
            connection.disconnect();
        } catch(RuntimeException ex) {
            ex.printStackTrace();
        }

        try {
            handler.stop();
        } catch(RuntimeException ex) {
            ex.printStackTrace();
        }

        customErrorServiceStub = null;
        errorReportingStub = null;
        echoServiceStub = null;
    }

    @Before
    public void before() {
        registered = new ArrayList<String>();
    }

    @After
    public void after() {
        // Removing every recorded id keeps interposers from leaking into later tests through the
        // shared iImpl; tests that read the first listed id depend on this.
        for (String id : registered) {
            iImpl.remove(id, null);
        }
        registered = null;
    }

    /*
     * The veto interposer should not interfere with the normal execution
     * of the method.
     */
    @Test
    public void testVetoAcceptsAndMethodReturnsNormalResult() {
        // The plain echo call carries no properties, so the veto interposer is expected to let it
        // through with the echoed value unchanged.
        registered.add(Utils.registerVetoInterposer(iImpl, interposerProvider));

        String result = echoServiceStub.testString("something");
        Assert.assertEquals("something", result);
    }

    /*
     * The veto interposer should not interfere with the reporting of
     * operation-specific declared errors from the method.
     */
    @Test
    public void testVetoAcceptsAndMethodReportsDeclaredEvdatixError() {
        registered.add(Utils.registerVetoInterposer(iImpl, interposerProvider));

        try {
            errorReportingStub.testOperationSpecificError("something");
            Assert.fail(); // must not get here
        } catch (NotFound notFound) {
            // The NotFound must carry exactly the method's own message, showing the declared error
            // crossed the interposer chain intact.
            Assert.assertEquals(Collections.singletonList(ErrorReportingImpl.OPER_SPECIFIC_ERROR_MSG),
                                notFound.getMessages());
        }
    }

    /*
     * The veto interposer should not interfere when the method throws
     * a runtime exception; the caller sees InternalServerError.
     */
    @Test
    public void testVetoAcceptsAndMethodThrowsRuntimeException() {
        registered.add(Utils.registerVetoInterposer(iImpl, interposerProvider));

        try {
            errorReportingStub.testBindingSpecificError();
            Assert.fail(); // must not get here
        } catch (InternalServerError internalServerError) {
            // Only the first message's id is checked; it marks an unexpected implementation
            // exception that was turned into InternalServerError.
            Assert.assertEquals("vapi.bindings.method.impl.unexpected",
                                internalServerError.getMessages().get(0).getId());
        }
    }

    /*
     * When the veto interposer rejects the execution with a declared error,
     * the caller should see that error.
     */
    @Test
    public void testVetoRejectsWithDeclaredEvdatixError() {
        registered.add(Utils.registerVetoInterposer(iImpl, interposerProvider));

        try {
            // With the 'InvalidRequest' property set, the test expects the veto interposer to
            // answer with an InvalidRequest carrying InterposerServiceImpl.MSG.
            echoServiceStub.testString("something", newInvocationConfig("InvalidRequest"));
            Assert.fail(); // must not get here
        } catch (InvalidRequest invalidRequest) {
            Assert.assertEquals(Collections.singletonList(InterposerServiceImpl.MSG),
                                invalidRequest.getMessages());
        }
    }

    /*
     * When the veto interposer rejects the execution with a runtime
     * exception, the caller should see InternalServerError.
     */
    @Test
    public void testVetoRejectsWithRuntimeException() {
        registered.add(Utils.registerVetoInterposer(iImpl, interposerProvider));

        try {
            echoServiceStub.testString("something", newInvocationConfig("RuntimeException"));
            Assert.fail(); // must not get here
        } catch (InternalServerError internalServerError) {
            Assert.assertEquals("vapi.bindings.method.impl.unexpected",
                                internalServerError.getMessages().get(0).getId());
        }
    }

    /*
     * With two veto interposers where the interposers are asked to fail
     * after the first one, the caller should see an error.
     */
    @Test
    public void testVetoWith2InterposersAndSetResult() {
        registered.add(Utils.registerVetoInterposer(iImpl, interposerProvider));
        registered.add(Utils.registerVetoInterposer(iImpl, interposerProvider));
        registered.add(Utils.registerPreInterposer(iImpl, interposerProvider));
        registered.add(Utils.registerPostInterposer(iImpl, interposerProvider));

        // Any exception type counts; the test only checks that the call with
        // 'RuntimeExceptionAfterFirst' fails.
        Exception error = null;
        try {
            echoServiceStub.testVoid(newInvocationConfig("RuntimeExceptionAfterFirst"));
        } catch (Exception err) {
            error = err;
        }
        Assert.assertNotNull(error);
    }

    /*
     * When no veto is reported, the result of the invocation should be
     * positive.
     */
    @Test
    public void testVetoWith1InterposerAndSetResult() {
        registered.add(Utils.registerVetoInterposer(iImpl, interposerProvider));
        registered.add(Utils.registerVetoInterposer(iImpl, interposerProvider));

        Exception error = null;
        try {
            // No property is set, so both vetoes are expected to accept and testVoid must return
            // without throwing.
            echoServiceStub.testVoid(newInvocationConfig());
        } catch (Exception err) {
            error = err;
        }
        Assert.assertNull(error);
    }

    /*
     * Pre and post interposers should not change the result of the method.
     */
    @Test
    public void testPreAndPostWithoutException() {
        registered.add(Utils.registerPreInterposer(iImpl, interposerProvider));
        registered.add(Utils.registerPostInterposer(iImpl, interposerProvider));
        List<String> list = Arrays.asList("a", "b", "c");
        // Only the size is checked: three elements go in and three must come back.
        list = echoServiceStub.testStringList(list, newInvocationConfig());
        Assert.assertTrue(list.size() == 3);
    }

    /*
     * Multiple pre and post interposers should not change the result of
     * the method.
     */
    @Test
    public void testMultiplePreAndPostWithoutException() {
        registered.add(Utils.registerPreInterposer(iImpl, interposerProvider));
        registered.add(Utils.registerPreInterposer(iImpl, interposerProvider));
        registered.add(Utils.registerPostInterposer(iImpl, interposerProvider));
        registered.add(Utils.registerPostInterposer(iImpl, interposerProvider));
        List<String> list = Arrays.asList("a", "b", "c");
        list = echoServiceStub.testStringList(list, newInvocationConfig());
        Assert.assertTrue(list.size() == 3);
    }

    /*
     * When the interposers are asked to raise a runtime exception, the
     * caller should still get a valid result.
     */
    @Test
    public void testPreAndPostWithExceptionAndSetResult() {
        registered.add(Utils.registerPreInterposer(iImpl, interposerProvider));
        registered.add(Utils.registerPostInterposer(iImpl, interposerProvider));
        List<String> list = Arrays.asList("a", "b", "c");
        // The 'RuntimeException' property is set, yet the test still requires the full
        // three-element list back.
        list = echoServiceStub.testStringList(list, newInvocationConfig("RuntimeException"));
        Assert.assertTrue(list.size() == 3);
    }

    /*
     * With pre and post interposers registered, the caller should still
     * see the declared error reported by the method.
     */
    @Test(expected = CustomError.class)
    public void testPrePostAndMethodReportsDeclaredCustomError() {
        registered.add(Utils.registerPreInterposer(iImpl, interposerProvider));
        registered.add(Utils.registerPostInterposer(iImpl, interposerProvider));
        // Passes only if the CustomError reported by the method reaches the caller through the
        // interposers.
        customErrorServiceStub.method();
    }

    /*
     * With a pre interposer registered, the caller should still see the
     * declared error reported by the method.
     */
    @Test(expected = CustomError.class)
    public void testPreAndMethodReportsDeclaredCustomError() {
        registered.add(Utils.registerPreInterposer(iImpl, interposerProvider));
        customErrorServiceStub.method();
    }

    @Test(expected=InvalidArgument.class)
    public void registerUnknownInterposerType() {
        InterposerTypes.InterposerInfo iInfo = new InterposerTypes.InterposerInfo();
        iInfo.setOperationName("interpose");
        iInfo.setServiceName("com.vmware.vapi.test.interposer.interposer_service");
        iInfo.setPackages(Arrays.asList("com.vmware.vapi.test"));
        // A null type is expected to make add throw InvalidArgument; the remove call runs only if
        // add returns.
        iInfo.setType(null);
        String id = iImpl.add(iInfo, null);
        iImpl.remove(id, null);
    }

    @Test(expected=NotFound.class)
    public void registerInterposerForNonExistingMethod() {
        InterposerTypes.InterposerInfo iInfo = new InterposerTypes.InterposerInfo();
        iInfo.setOperationName("interpose");
        // Names a service that does not exist, for which add is expected to throw NotFound.
        iInfo.setServiceName("com.vmware.vapi.test.interposer.unknown");
        iInfo.setPackages(Arrays.asList("com.vmware.vapi.test"));
        iInfo.setType(InterposerTypes.InterposerType.PRE);
        String id = iImpl.add(iInfo, null);
        iImpl.remove(id, null);
    }

    @Test
    public void registerAndRemoveInterposer() {
        InterposerTypes.InterposerInfo iInfo = new InterposerTypes.InterposerInfo();
        iInfo.setOperationName("interpose");
        iInfo.setServiceName("com.vmware.vapi.test.interposer.interposer_service");
        iInfo.setPackages(Arrays.asList("com.vmware.vapi.test"));
        iInfo.setType(InterposerTypes.InterposerType.PRE);
        // Registered through addInterposer with the interposer provider, and removed directly
        // instead of through the registered list.
        String id = iImpl.addInterposer(iInfo, interposerProvider);
        iImpl.remove(id, null);
    }

    @Test
    public void registerAndListInterposer() {
        InterposerTypes.InterposerInfo iInfo = new InterposerTypes.InterposerInfo();
        iInfo.setOperationName("interpose");
        iInfo.setServiceName("com.vmware.vapi.test.interposer.interposer_service");
        iInfo.setPackages(Arrays.asList("com.vmware.vapi.test"));
        iInfo.setType(InterposerTypes.InterposerType.PRE);
        String id = iImpl.addInterposer(iInfo, interposerProvider);
        // The == operator compares references, so this holds only when list returns the same
        // String instance that addInterposer gave back; index 0 relies on no other interposer
        // being registered.
        Assert.assertTrue(iImpl.list(null).get(0) == id);
        iImpl.remove(id, null);
    }

    @Test
    public void registerAndGetInterposer() {
        InterposerTypes.InterposerInfo iInfo = new InterposerTypes.InterposerInfo();
        iInfo.setOperationName("interpose");
        iInfo.setServiceName("com.vmware.vapi.test.interposer.interposer_service");
        iInfo.setPackages(Arrays.asList("com.vmware.vapi.test"));
        iInfo.setType(InterposerTypes.InterposerType.PRE);
        String id = iImpl.addInterposer(iInfo, interposerProvider);
        Assert.assertTrue(iImpl.get(id, null).getOperationName().equals("interpose"));
        iImpl.remove(id, null);
    }

    @Test(expected=NotFound.class)
    public void getNonExistingInterposer() {
        try {
            // No interposer is registered under the id 'foo'.
            iImpl.get("foo", null);
        } catch (NotFound ex) {
            String value = ex.getMessages().get(0).getDefaultMessage();
            System.out.println(value);
            // Rethrown after printing the first message's default text, so the expected NotFound
            // still decides the outcome.
            throw ex;
        }
    }

    /**
     * Builds a context whose application data holds one key, propName, mapped to an empty string;
     * the tests set only the key.
     */
    private static InvocationConfig newInvocationConfig(String propName) {
        Map<String, String> props = new HashMap<String, String>();
        props.put(propName, "");
        ExecutionContext.ApplicationData ad = new ExecutionContext.ApplicationData(props);
        ExecutionContext ctx = new ExecutionContext(ad, null);
        return new InvocationConfig(ctx);
    }

    /**
     * Same as the overload above but with an empty property map, so no outcome key is present.
     */
    private static InvocationConfig newInvocationConfig() {
        Map<String, String> props = new HashMap<String, String>();
        ExecutionContext.ApplicationData ad = new ExecutionContext.ApplicationData(props);
        ExecutionContext ctx = new ExecutionContext(ad, null);
        return new InvocationConfig(ctx);
    }
}
