/*
 * Integration tests that check CustomError values survive the trip between client and provider,
 * whether the provider raises one or one is passed as an ordinary argument, an optional value or a
 * list element. One server, started from a properties resource, serves the whole class, and a
 * fresh CustomErrorService stub and two sample errors are built before each test. Every check
 * compares a received value with one built locally, so CustomError's equals decides what counts as
 * a match. A null where a required value is expected must fail on the client side with
 * BindingsException.
 */
package com.vmware.vapi.integration.errors;

import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.integration.util.ClientServerHelper;
import com.vmware.vapi.json.JsonEchoTest;
import com.vmware.vapi.std.LocalizableMessage;
import com.vmware.vapi.test.errors.CustomErrorService;
import com.vmware.vapi.test.errors.custom.CustomError;
import com.vmware.vapi.test.errors.impl.CustomErrorServiceImpl;
import com.vmware.vapi.test.structures.TopLevelStructInFile;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class CustomErrorsTest {

    /**
     * Shared by every test in the class: setUp assigns it before any stub is made and cleanUp
     * stops the server after the last test.
     */
    protected static ClientServerHelper serverHelper;
    /**
     * Replaced by createEchoStub before each test, together with the two errors below.
     */
    protected CustomErrorService service;
    protected CustomError customError, customError2;

    @BeforeClass
    static public void setUp() throws Exception {
        serverHelper = new ClientServerHelper();
        // JUnit runs this before any @Before method, so the server exists when createEchoStub asks
        // it for a stub factory.
        serverHelper.startServer("/custom_errors.properties");
    }

    @AfterClass
    static public void cleanUp() throws Exception {
        serverHelper.stopServer();
    }

    @Before
    public void createEchoStub() {
        service = serverHelper.getStubFactory()
                .createStub(CustomErrorService.class);
        TopLevelStructInFile struct = new TopLevelStructInFile();
        struct.setDbl1(1.1);
        struct.setStr1("str");

        // customError carries one message and customError2 carries two, so the list test sends
        // errors that differ in message count; both share the same struct instance.
        customError = new CustomError(
                Arrays.<LocalizableMessage>asList(JsonEchoTest.testMsg), null,
                "error str field", Calendar.getInstance(), struct);
        customError2 = new CustomError(
                Arrays.<LocalizableMessage>asList(JsonEchoTest.testMsg, JsonEchoTest.testMsg2),
                null, "error2 string", Calendar.getInstance(), struct);
    }

    @Test
    public void providerThrowsCustomError() {
        // Built from the messages, calendar and struct that CustomErrorServiceImpl exposes as
        // static fields, so the test passes only when the raised error carries those same values
        // and the text "a custom err".
        CustomError expected = new CustomError(
                Arrays.<LocalizableMessage>asList(CustomErrorServiceImpl.cusErrMessage,
                              CustomErrorServiceImpl.cusErrMessage2),
                null, "a custom err", CustomErrorServiceImpl.calendar,
                CustomErrorServiceImpl.struct);
        try {
            service.method();
            // Reached only if method() returns normally instead of throwing.
            Assert.fail("Expected vAPI error/exception was not thrown");
        } catch (CustomError receivedError) {
            Assert.assertEquals(expected, receivedError);
        }
    }

    @Test
    public void echoCustomError() {
        Assert.assertEquals(customError, service.echoCustomError(customError));
    }

    @Test(expected = BindingsException.class)
    public void echoStandardError_Null() {
        // A required error parameter given null must end in BindingsException; with the expected
        // attribute, a normal return also fails the test.
        service.echoCustomError(null);
    }

    @Test
    public void echoCustomErrorOptional() {
        Assert.assertEquals(customError,
                            service.testStandardErrorOptional(customError));
        // Unlike echoCustomError, the optional parameter accepts null and must hand null back
        // rather than throw.
        Assert.assertNull(service.testStandardErrorOptional(null));
    }

    @Test
    public void echoCustomErrorList() {
        List<CustomError> errorList =
            Arrays.asList(customError, customError2);
        // List equality is element by element in order, so the returned list must keep the order
        // and contents of the two errors sent.
        Assert.assertEquals(errorList,
                            service.echoCustomErrorList(errorList));
    }

    @Test(expected = BindingsException.class)
    public void echoCustomErrorList_Null() {
        service.echoCustomErrorList(null);
    }

    @Test(expected = BindingsException.class)
    public void echoStandardErrorList_NullElement() {
        List<CustomError> errorList =
            Arrays.asList(customError, null);
        // One null element is rejected the same way as a null list.
        service.echoCustomErrorList(errorList);
    }
}
