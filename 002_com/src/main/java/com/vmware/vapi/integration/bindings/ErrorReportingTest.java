/*
 * Checks both the type and the message contents of errors that the ErrorReporting service reports
 * through stubs, against a server started from an error-reporting properties file. Declared errors
 * must arrive as their own type carrying exactly ErrorReportingImpl's operation-specific message.
 * Java exceptions thrown by the implementation, and errors an operation does not declare, must
 * arrive as InternalServerError whose first message has the id
 * vapi.bindings.method.impl.unexpected. Before each test a stub for the ErrorReporting interface
 * and one for ErrorReportingAsync are rebuilt from the same factory. The async stub is checked
 * with the same helper as the synchronous one.
 */
package com.vmware.vapi.integration.bindings;

import com.vmware.vapi.integration.util.ClientServerHelper;
import com.vmware.vapi.std.errors.InternalServerError;
import com.vmware.vapi.std.errors.InvalidElementType;
import com.vmware.vapi.std.errors.NotFound;
import com.vmware.vapi.std.errors.ResourceInUse;
import com.vmware.vapi.test.ErrorReporting;
import com.vmware.vapi.test.ErrorReportingAsync;
import com.vmware.vapi.test.impl.ErrorReportingImpl;

import java.util.Arrays;

import org.junit.AfterClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class ErrorReportingTest {
    protected static ClientServerHelper serverHelper;
    private ErrorReporting errorStub;
    /**
     * Stub for the ErrorReportingAsync interface; the _AsyncImpl tests expect it to raise the same
     * InternalServerError, with the same message, as the synchronous stub.
     */
    private ErrorReportingAsync errorStubAsync;

    @BeforeClass
    public static void setUp() throws Exception {
        serverHelper = new ClientServerHelper();
        serverHelper.startServer("/echo_err_reporting.properties");
    }

    @Before
    public void createErrorReportingStub() {
        errorStub = serverHelper.getStubFactory().<ErrorReporting> createStub(
                ErrorReporting.class);
        errorStubAsync = serverHelper.getStubFactory().<ErrorReportingAsync> createStub(
                ErrorReportingAsync.class);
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
        try {
            // Expects NotFound whose message list is exactly one entry, the implementation's
            // operation-specific message constant.
            errorStub.testOperationSpecificError("doesn't matter");
            fail("NotFound error expected");
        } catch (NotFound ex) {
            assertEquals(Arrays.asList(ErrorReportingImpl.OPER_SPECIFIC_ERROR_MSG),
                    ex.getMessages());
        } catch (Exception ex) {
            ex.printStackTrace();
            fail("Unexpected exception reported: " + ex.toString());
        }
    }

    @Test
    public void testOperationMultipleErrors() {
        try {
            // Arguments 1 to 3 must each give a different declared error carrying the same single
            // message; argument 4 must give an InternalServerError instead.
            errorStub.testOperationMultipleErrors(1L);
            fail("NotFound error expected");
        } catch (NotFound ex) {
            assertEquals(Arrays.asList(ErrorReportingImpl.OPER_SPECIFIC_ERROR_MSG),
                    ex.getMessages());
        } catch (Exception ex) {
            ex.printStackTrace();
            fail("Unexpected exception reported");
        }

        try {
            errorStub.testOperationMultipleErrors(2L);
            fail("ResourceInUse error expected");
        } catch (ResourceInUse ex) {
            assertEquals(Arrays.asList(ErrorReportingImpl.OPER_SPECIFIC_ERROR_MSG),
                    ex.getMessages());
        } catch (Exception ex) {
            ex.printStackTrace();
            fail("Unexpected exception reported");
        }

        try {
            errorStub.testOperationMultipleErrors(3L);
            fail("InvalidElementType error expected");
        } catch (InvalidElementType ex) {
            assertEquals(Arrays.asList(ErrorReportingImpl.OPER_SPECIFIC_ERROR_MSG),
                    ex.getMessages());
        } catch (Exception ex) {
            ex.printStackTrace();
            fail("Unexpected exception reported");
        }

        try {
            errorStub.testOperationMultipleErrors(4L);
            fail("InternalServerError error expected");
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

    @Test
    public void testBaseError() {
        try {
            // A catch of Error also matches its subclasses, so the assertSame on the class makes
            // sure the base type itself was raised and not a subtype.
            errorStub.testBaseError(false);
            fail("Error error expected");
        } catch (com.vmware.vapi.std.errors.Error ex) {
            assertSame(com.vmware.vapi.std.errors.Error.class, ex.getClass());
            assertEquals(Arrays.asList(ErrorReportingImpl.OPER_SPECIFIC_ERROR_MSG),
                    ex.getMessages());
        } catch (Exception ex) {
            ex.printStackTrace();
            fail("Unexpected exception reported");
        }

        try {
            // With true the base error is expected wrapped: two messages, first the generic
            // unexpected-error id, then the id of the original operation-specific message.
            errorStub.testBaseError(true);
            fail("InternalServerError error expected");
        } catch (InternalServerError ex) {
            assertNotNull(ex.getMessages());
            assertEquals(2, ex.getMessages().size());
            assertEquals("vapi.bindings.method.impl.unexpected", ex.getMessages().get(0).getId());
            assertEquals(ErrorReportingImpl.OPER_SPECIFIC_ERROR_MSG.getId(), ex.getMessages()
                    .get(1).getId());
        } catch (Exception ex) {
            ex.printStackTrace();
            fail("Unexpected exception reported");
        }
    }

    /**
     * Pins how an unexpected Java exception is wrapped: exactly one message, with the
     * unexpected-error id and a single argument that must be the text Some unexpected Java
     * exception.
     */
    private void assertErrorForUnexpectedException(InternalServerError ex) {
        assertNotNull(ex.getMessages());
        assertEquals(1, ex.getMessages().size());
        assertEquals("vapi.bindings.method.impl.unexpected", ex.getMessages().get(0).getId());
        assertEquals(1, ex.getMessages().get(0).getArgs().size());
        assertEquals("Some unexpected Java exception",
                     ex.getMessages().get(0).getArgs().get(0));
    }

    @Test
    public void testOperationMultipleErrors_AsyncImpl() {
        try {
            errorStubAsync.testOperationMultipleErrors(4L);
            fail("InternalServerError error expected");
        } catch (InternalServerError ex) {
            assertErrorForUnexpectedException(ex);
        } catch (Exception ex) {
            ex.printStackTrace();
            fail("Unexpected exception reported");
        }
    }

    @Test
    public void testUnexpectedProviderException_AsyncImpl() {
        try {
            errorStubAsync.testBindingSpecificError();
            fail("InternalServerError error expected");
        } catch (InternalServerError ex) {
            assertErrorForUnexpectedException(ex);
        } catch (Exception ex) {
            ex.printStackTrace();
            fail("Unexpected exception reported");
        }
    }

    @Test
    public void testUndeclaredError() {
        // There is no catch for other exceptions, so anything but InternalServerError propagates
        // and JUnit reports the test as errored.
        try {
            errorStub.testUndeclaredError();
            fail("InternalServerError error expected");
        } catch (InternalServerError ex) {
            assertNotNull(ex.getMessages());
            assertEquals(2, ex.getMessages().size());
            assertEquals("vapi.bindings.method.impl.unexpected", ex.getMessages().get(0).getId());
            // An undeclared NotFound is expected wrapped. The second message keeps the operation's
            // own error id, and the first message's only argument is the fully qualified NotFound
            // class name.
            assertEquals("test.error_reporting.test_undeclared_error",
                    ex.getMessages().get(1).getId());
            assertEquals(1, ex.getMessages().get(0).getArgs().size());
            assertEquals("com.vmware.vapi.std.errors.NotFound",
                    ex.getMessages().get(0).getArgs().get(0));
        }
    }
}
