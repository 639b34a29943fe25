/*
 * Integration tests that check each declared error type raised by the provider reaches the client
 * as the same typed exception with equal fields. One server, started from
 * report_errors.properties, serves the class, and stubs for three services are made fresh before
 * each test. Most tests pass one of the instance error values to a report method, expect exactly
 * that type to be thrown, and compare it with what was sent, so they pass only when the provider
 * raises the argument back unchanged. Two tests use the callback overloads and unwrap the error
 * from an ExecutionException. Others fetch method definitions through the protocol connection and
 * check the number and fully qualified names of the errors a method declares.
 */
package com.vmware.vapi.integration.errors;

import com.vmware.vapi.bindings.client.AsyncCallbackFuture;
import com.vmware.vapi.bindings.type.ErrorType;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodDefinition;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.integration.util.ClientServerHelper;
import com.vmware.vapi.test.errors.Service1;
import com.vmware.vapi.test.errors.Service1Types;
import com.vmware.vapi.test.errors.TopLevelError;
import com.vmware.vapi.test.errors.TopLevelErrorInFile;
import com.vmware.vapi.test.errors.another.Service2;
import com.vmware.vapi.test.errors.another.Service2Types;
import com.vmware.vapi.test.errors.another.Service3;
import com.vmware.vapi.test.errors.another.TopLevelExtendingError;

import java.util.concurrent.ExecutionException;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * This test verifies that the errors are reported by the provider
 * and received by the client.
 */
public class ErrorsTest {

    /**
     * JUnit timeout for the async tests, in milliseconds: a callback that never completes fails
     * the test after 2000 ms instead of leaving get() blocked.
     */
    public final static int ASYNC_TIMEOUT_MILLIS = 2000;
    /**
     * Assigned by setUp before any test runs and stopped by cleanUp after the last one; all three
     * stubs come from its stub factory.
     */
    protected static ClientServerHelper serverHelper;
    private Service1 service1Stub;
    private Service2 service2Stub;
    private Service3 service3Stub;

    /**
     * Each error holds its own field values, so an equality check compares real content rather
     * than defaults; JUnit 4 makes a new test instance per test method, so these are rebuilt each
     * time.
     */
    TopLevelError topLevelError = new TopLevelError(2.3, "world");
    TopLevelErrorInFile topLevelErrorInFile = new TopLevelErrorInFile(1.2, "hello");
    Service1Types.NestedError nestedError = new Service1Types.NestedError(1.2, "wow", "hello");
    /**
     * The negative double means the sign of the value must also survive the round trip for the
     * comparison to pass.
     */
    TopLevelExtendingError topLevelExtendingError = new TopLevelExtendingError(-1.2, "wow", "hello");
    Service2Types.NestedExtendingError nestedExtendingError = new Service2Types.NestedExtendingError(
            1.2, "wow", "hello");

    @BeforeClass
    public static void setUp() throws Exception {
        serverHelper = new ClientServerHelper();
        // Must finish before createErrorReportingStub asks for the stub factory, which JUnit
        // ensures by running @BeforeClass first.
        serverHelper.startServer("/report_errors.properties");
    }

    @Before
    public void createErrorReportingStub() {
        service1Stub = serverHelper.getStubFactory().createStub(
                Service1.class);
        service2Stub = serverHelper.getStubFactory().createStub(
                Service2.class);
        service3Stub = serverHelper.getStubFactory().createStub(
                Service3.class);
    }

    @AfterClass
    public static void cleanUp() throws Exception {
        serverHelper.stopServer();
    }

    @Test
    public void reportTopLevelError() {
        try {
            // The synchronous stub throws the declared error type itself, so it can be caught
            // directly.
            service1Stub.reportTopLevelError(topLevelError);
            // Reached only if the call returns normally, which would mean no error came back.
            Assert.fail("TopLevelError expected");
        } catch (TopLevelError ex) {
            Assert.assertEquals(topLevelError, ex);
        }
    }

    @Test(timeout=ASYNC_TIMEOUT_MILLIS)
    public void reportTopLevelError_AsyncClient() throws InterruptedException {
        // The async overload takes a callback. The outcome arrives in onResult or onError rather
        // than as a thrown exception; the future hands it to this thread.
        AsyncCallbackFuture<Void> callback = new AsyncCallbackFuture<Void>();
        service1Stub.reportTopLevelError(topLevelError, callback);
        try {
            // get() blocks until the callback completes; a reported error arrives as the cause of
            // an ExecutionException rather than being thrown as itself.
            callback.get();
            Assert.fail("TopLevelError expected");
        } catch (ExecutionException ex) {
            // Checking the cause's type first makes a wrong error type fail here, before its
            // fields are compared.
            Assert.assertTrue(ex.getCause() instanceof TopLevelError);
            Assert.assertEquals(topLevelError, ex.getCause());
        }
    }

    @Test
    public void reportTopLevelErrorFQ() {
        try {
            // Same check through the method whose definition names the error by its fully
            // qualified name.
            service1Stub.reportTopLevelErrorFQ(topLevelError);
            Assert.fail("TopLevelError expected");
        } catch (TopLevelError ex) {
            Assert.assertEquals(topLevelError, ex);
        }
    }

    @Test
    public void reportTopLevelErrorInFile() {
        try {
            // The error type comes from its own definition file, and it must still reach the
            // client as TopLevelErrorInFile.
            service1Stub.reportTopLevelErrorInFile(topLevelErrorInFile);
            Assert.fail("TopLevelErrorInFile expected");
        } catch (TopLevelErrorInFile ex) {
            Assert.assertEquals(topLevelErrorInFile, ex);
        }
    }

    @Test
    public void reportTopLevelErrorInFileFQ() {
        try {
            service1Stub.reportTopLevelErrorInFile(topLevelErrorInFile);
            Assert.fail("TopLevelErrorInFile expected");
        } catch (TopLevelErrorInFile ex) {
            Assert.assertEquals(topLevelErrorInFile, ex);
        }
    }

    @Test
    public void reportNestedError() {
        try {
            // A nested error type, one defined inside Service1Types, must be rebuilt as that
            // nested class on the client.
            service1Stub.reportNestedError(nestedError);
            Assert.fail("NestedError expected");
        } catch (Service1Types.NestedError ex) {
            Assert.assertEquals(nestedError, ex);
        }
    }

    @Test(timeout=ASYNC_TIMEOUT_MILLIS)
    public void reportNestedError_AsyncClient() throws InterruptedException {
        AsyncCallbackFuture<Void> callback = new AsyncCallbackFuture<Void>();
        service1Stub.reportNestedError(nestedError, callback);
        try {
            callback.get();
            Assert.fail("NestedError expected");
        } catch (ExecutionException ex) {
            Assert.assertTrue(ex.getCause() instanceof Service1Types.NestedError);
            Assert.assertEquals(nestedError, ex.getCause());
        }
    }

    @Test
    public void reportNestedErrorFQ() {
        try {
            service1Stub.reportNestedError(nestedError);
            Assert.fail("NestedError expected");
        } catch (Service1Types.NestedError ex) {
            Assert.assertEquals(nestedError, ex);
        }
    }

    @Test
    public void reportDerivedError() {
        
    }

    @Test
    public void verifyErrorsAreAugmented() {
        // Only metadata is read here: the interface and method names build a MethodIdentifier, and
        // the provider stub returns that method's definition without invoking it.
        InterfaceIdentifier ifaceId = new InterfaceIdentifier("com.vmware.vapi.test.errors.service1");
        MethodIdentifier methodId = new MethodIdentifier(ifaceId, "report_standard_error");
        final MethodDefinition mDetails = serverHelper.getProtocolConnection()
                .getApiProviderStub().getMethod(methodId);
        // The method must declare five errors in all; each lookup below finds one by fully
        // qualified name, and null would mean it is absent.
        Assert.assertEquals(5, mDetails.getErrorDefinitions().size());
        Assert.assertNotNull(mDetails.getErrorDefinition(
                "com.vmware.vapi.test.errors.top_level_error"));
        // Errors under com.vmware.vapi.std.errors must also appear among the definitions alongside
        // the test package's own error.
        Assert.assertNotNull(mDetails.getErrorDefinition(
                "com.vmware.vapi.std.errors.internal_server_error"));
        Assert.assertNotNull(mDetails.getErrorDefinition(
                "com.vmware.vapi.std.errors.invalid_argument"));
        Assert.assertNotNull(mDetails.getErrorDefinition(
                "com.vmware.vapi.std.errors.operation_not_found"));
    }

    @Test
    public void verifyErrorsAreAugmentedFQ() {
        InterfaceIdentifier ifaceId = new InterfaceIdentifier("com.vmware.vapi.test.errors.service1");
        // Same checks for the variant of the method whose name ends in _FQ.
        MethodIdentifier methodId = new MethodIdentifier(ifaceId, "report_standard_error_FQ");
        final MethodDefinition mDetails = serverHelper.getProtocolConnection()
                .getApiProviderStub().getMethod(methodId);
        Assert.assertEquals(5, mDetails.getErrorDefinitions().size());
        Assert.assertNotNull(mDetails.getErrorDefinition(
                "com.vmware.vapi.test.errors.top_level_error"));
        Assert.assertNotNull(mDetails.getErrorDefinition(
                "com.vmware.vapi.std.errors.internal_server_error"));
        Assert.assertNotNull(mDetails.getErrorDefinition(
                "com.vmware.vapi.std.errors.invalid_argument"));
        Assert.assertNotNull(mDetails.getErrorDefinition(
                "com.vmware.vapi.std.errors.operation_not_found"));
    }

    @Test
    public void verifyErrorsAreAugmented_AmbiguousSimpleName() {
        InterfaceIdentifier ifaceId = new InterfaceIdentifier("com.vmware.vapi.test.errors.service1");
        // This method's errors include two that share the simple name operation_not_found, one in
        // the test errors package and one in the standard errors package.
        MethodIdentifier methodId = new MethodIdentifier(ifaceId, "report_ambiguous_name_error");
        final MethodDefinition mDetails = serverHelper.getProtocolConnection()
                .getApiProviderStub().getMethod(methodId);
        Assert.assertEquals(5, mDetails.getErrorDefinitions().size());
        // Both same-named errors must be present, which only holds if each is kept under its full
        // name instead of one replacing the other.
        Assert.assertNotNull(mDetails.getErrorDefinition(
                "com.vmware.vapi.test.errors.operation_not_found"));
        Assert.assertNotNull(mDetails.getErrorDefinition(
                "com.vmware.vapi.std.errors.internal_server_error"));
        Assert.assertNotNull(mDetails.getErrorDefinition(
                "com.vmware.vapi.std.errors.invalid_argument"));
        Assert.assertNotNull(mDetails.getErrorDefinition(
                "com.vmware.vapi.std.errors.operation_not_found"));
    }

    @Test
    public void verifyErrorsAreAugmentedFQ_AmbiguousSimpleName() {
        InterfaceIdentifier ifaceId = new InterfaceIdentifier("com.vmware.vapi.test.errors.service1");
        MethodIdentifier methodId = new MethodIdentifier(ifaceId, "report_ambiguous_name_error_FQ");
        final MethodDefinition mDetails = serverHelper.getProtocolConnection()
                .getApiProviderStub().getMethod(methodId);
        Assert.assertEquals(5, mDetails.getErrorDefinitions().size());
        Assert.assertNotNull(mDetails.getErrorDefinition(
                "com.vmware.vapi.test.errors.operation_not_found"));
        Assert.assertNotNull(mDetails.getErrorDefinition(
                "com.vmware.vapi.std.errors.internal_server_error"));
        Assert.assertNotNull(mDetails.getErrorDefinition(
                "com.vmware.vapi.std.errors.invalid_argument"));
        Assert.assertNotNull(mDetails.getErrorDefinition(
                "com.vmware.vapi.std.errors.operation_not_found"));
    }

    @Test
    public void reportTopLevelErrorImported() {
        try {
            // Service2 lives in another package yet reports TopLevelError from the test errors
            // package, which must still come back as that class.
            service2Stub.reportTopLevelErrorImported(topLevelError);
            Assert.fail("TopLevelError expected");
        } catch (TopLevelError ex) {
            Assert.assertEquals(topLevelError, ex);
        }
    }

    @Test
    public void reportTopLevelExtendingError() {
        try {
            // TopLevelExtendingError has one more field than TopLevelError, and all three values
            // must match after the trip.
            service2Stub.reportTopLevelExtendingError(topLevelExtendingError);
            Assert.fail("TopLevelExtendingError expected");
        } catch (TopLevelExtendingError ex) {
            Assert.assertEquals(topLevelExtendingError, ex);
        }
    }

    @Test
    public void reportNestedExtendingError() {
        try {
            // Same as above for an extending error nested inside Service2Types.
            service2Stub.reportNestedExtendingError(nestedExtendingError);
            Assert.fail("NestedExtendingError expected");
        } catch (Service2Types.NestedExtendingError ex) {
            Assert.assertEquals(nestedExtendingError, ex);
        }
    }

    @Test
    public void reportTopLevelErrorInFileFQ_Service3() {
        try {
            // Service3, also in the other package, reports TopLevelErrorInFile, which must come
            // back as that class.
            service3Stub.reportTopLevelErrorInFileFQ(topLevelErrorInFile);
            Assert.fail("TopLevelErrorInFile expected");
        } catch (TopLevelErrorInFile ex) {
            Assert.assertEquals(topLevelErrorInFile, ex);
        }
    }

    @Test
    public void testClassType() {
        // Each generated error class, top-level and nested, must describe itself through
        // _getClassType with an ErrorType.
        Assert.assertTrue(TopLevelErrorInFile._getClassType() instanceof ErrorType);
        Assert.assertTrue(TopLevelError._getClassType() instanceof ErrorType);
        Assert.assertTrue(Service1Types.NestedError._getClassType() instanceof ErrorType);
        Assert.assertTrue(TopLevelExtendingError._getClassType() instanceof ErrorType);
        Assert.assertTrue(Service2Types.NestedExtendingError._getClassType() instanceof ErrorType);
    }
}
