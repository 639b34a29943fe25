/*
 * Checks which typed error the ErrorReporting service raises through a stub, with the server
 * started from the echo properties file. Each case calls an operation inside try and fails if no
 * exception arrives. It passes on the expected error type and fails on any other Exception. Unlike
 * ErrorReportingTest, it looks only at the error type and, for internal server errors, at whether
 * a message list exists, not at message contents.
 */
package com.vmware.vapi.integration.bindings;

import com.vmware.vapi.integration.util.ClientServerHelper;
import com.vmware.vapi.std.errors.InternalServerError;
import com.vmware.vapi.std.errors.InvalidElementType;
import com.vmware.vapi.std.errors.NotFound;
import com.vmware.vapi.std.errors.ResourceInUse;
import com.vmware.vapi.test.ErrorReporting;

import org.junit.AfterClass;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class ErrorReportingCrossTest {
    protected static ClientServerHelper serverHelper;
    private ErrorReporting errorStub;

    @BeforeClass
    public static void setUp() throws Exception {
        serverHelper = new ClientServerHelper();
        serverHelper.startServer("/echo.properties");
    }

    @Before
    public void createErrorReportingStub() {
        errorStub = serverHelper.getStubFactory().<ErrorReporting> createStub(
                ErrorReporting.class);
    }

    @AfterClass
    public static void cleanUp() throws Exception {
        serverHelper.stopServer();
    }

    @Test
    public void testNoError() throws Exception {
        errorStub.testNoError();
    }

    @Test
    public void testOperationSpecificError() {
        // fail throws an AssertionError, which is not an Exception, so it passes both catch
        // clauses and ends the test when no error is raised.
        try {
            errorStub.testOperationSpecificError("doesn't matter");
            fail("NotFound error expected");
        } catch (NotFound ex) {
            // do nothing
        } catch (Exception ex) {
            ex.printStackTrace();
            fail("Unexpected exception reported");
        }
    }

    @Test
    public void testOperationMultipleErrors() {
        try {
            // The test expects the argument to select the error: 1 gives NotFound, 2
            // ResourceInUse, 3 InvalidElementType, and 4 an InternalServerError.
            errorStub.testOperationMultipleErrors(1L);
            fail("NotFound error expected");
        } catch (NotFound ex) {
            // do nothing
        } catch (Exception ex) {
            ex.printStackTrace();
            fail("Unexpected exception reported");
        }

        try {
            errorStub.testOperationMultipleErrors(2L);
            fail("ResourceInUse error expected");
        } catch (ResourceInUse ex) {
            // do nothing
        } catch (Exception ex) {
            ex.printStackTrace();
            fail("Unexpected exception reported");
        }

        try {
            errorStub.testOperationMultipleErrors(3L);
            fail("InvalidElementType error expected");
        } catch (InvalidElementType ex) {
            // do nothing
        } catch (Exception ex) {
            ex.printStackTrace();
            fail("Unexpected exception reported");
        }

        try {
            errorStub.testOperationMultipleErrors(4L);
            fail("Unauthorized error expected");
        } catch (InternalServerError ex) {
            assertErrorForUnexpectedException(ex);
        } catch (Exception ex) {
            ex.printStackTrace();
            fail("Unexpected exception reported");
        }
    }

    @Test
    public void testUnexpectedProviderException() {
        try {
            errorStub.testBindingSpecificError();
            fail("InternalServerError error expected");
        } catch (InternalServerError ex) {
            assertErrorForUnexpectedException(ex);
        } catch (Exception ex) {
            ex.printStackTrace();
            fail("Unexpected exception reported");
        }
    }

    /**
     * Only requires a non-null message list; message ids and arguments are not checked in this
     * class.
     */
    private void assertErrorForUnexpectedException(InternalServerError ex) {
        assertNotNull(ex.getMessages());
    }
}
