/*
 * Integration tests that start an echo server once per class, build a fresh ExceptionService stub
 * before each test, and check that standard and custom error values come back from the server
 * equal to what was sent, both as return values and, in reportCustomException, as a thrown
 * exception. The error fixtures are static and shared across tests; the server started in
 * setUpClass must be running before any stub is created and is stopped after the last test. Custom
 * error types come back as UnresolvedError unless their ErrorType is registered on a
 * StubConfiguration used to create the stub. Other tests check canonical names, the field sets of
 * data values and default message lists without a server call.
 */
package com.vmware.vapi.integration.errors;

import com.vmware.vapi.bindings.ApiError;
import com.vmware.vapi.bindings.StubConfiguration;
import com.vmware.vapi.bindings.UnresolvedError;
import com.vmware.vapi.bindings.type.ErrorType;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.integration.util.ClientServerHelper;
import com.vmware.vapi.std.LocalizableMessage;
import com.vmware.vapi.std.errors.Error;
import com.vmware.vapi.std.errors.ResourceInUse;
import com.vmware.vapi.test.errors.ExceptionService;
import com.vmware.vapi.test.errors.ExceptionServiceTypes;
import com.vmware.vapi.test.errors.ExceptionServiceTypes.ExceptionStruct;
import com.vmware.vapi.test.errors.custom.CustomDerivedIncluderError;
import com.vmware.vapi.test.errors.custom.CustomDerivedIncluderException;
import com.vmware.vapi.test.errors.custom.CustomError;
import com.vmware.vapi.test.errors.custom.CustomException;
import com.vmware.vapi.test.errors.custom.EmptyCustomDerivedException;
import com.vmware.vapi.test.errors.custom.EmptyCustomException;
import com.vmware.vapi.test.structures.TopLevelStructInFile;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Tests for standard and custom exception TYPES like Error, ResourceInUse etc.
 */
public class ExceptionsTest {

    private static final int HTTP_PORT = 4280;
    private static final String HTTP_PATH = "/vapi";
    private static final String HTTP_URI = "http://localhost:"
            + HTTP_PORT + HTTP_PATH;

    /**
     * The single message placed in the message list of every fixture that takes one.
     */
    private static final LocalizableMessage MSG =
            new LocalizableMessage("msg.id.test", "Test message",
                                   Collections.<String>emptyList());
    /**
     * The data argument is null, yet the data value still lists a data field, as getDataValue
     * checks.
     */
    private static final ResourceInUse STD_RESOURCE_IN_USE =
            new ResourceInUse(Arrays.<LocalizableMessage>asList(MSG), null);
    private static final Error STD_ERROR =
            new Error(Arrays.<LocalizableMessage>asList(MSG), null);
    /**
     * These fields are final but assigned in the static block, because each custom error needs a
     * populated struct built first.
     */
    private static final CustomError CUSTOM_ERROR;
    private static final CustomDerivedIncluderError CUSTOM_DERIVED_ERROR;
    private static final CustomException CUSTOM_EXCEPTION;
    private static final CustomDerivedIncluderException CUSTOM_DERIVED_EXCEPTION;
    private static final EmptyCustomException EMPTY_CUSTOM_EXCEPTION;
    private static final EmptyCustomDerivedException EMPTY_CUSTOM_DERIVED_EXCEPTION;

    protected static ClientServerHelper serverHelper;

    protected ExceptionService stub;

    static {
        // A new struct is built for each custom error, so the two errors hold distinct instances
        // rather than one shared mutable struct.
        TopLevelStructInFile struct;
        struct = new TopLevelStructInFile();
        struct.setId("1");
        struct.setDbl1(Double.MIN_NORMAL);
        struct.setStr1("something");
        // The date field takes the current time at class load.
        CUSTOM_ERROR = new CustomError(Arrays.<LocalizableMessage>asList(MSG), null, "sometext",
                Calendar.getInstance(), struct);
        struct = new TopLevelStructInFile();
        struct.setId("1");
        struct.setDbl1(Double.MIN_NORMAL);
        struct.setStr1("something");
        CUSTOM_DERIVED_ERROR = new CustomDerivedIncluderError(Arrays.<LocalizableMessage>asList(MSG),
                null, "sometext", Calendar.getInstance(), struct, 404L, "some description");
        CUSTOM_EXCEPTION = new CustomException("test");
        CUSTOM_DERIVED_EXCEPTION = new CustomDerivedIncluderException("test", 400L, 404L, "some description");
        EMPTY_CUSTOM_EXCEPTION = new EmptyCustomException();
        EMPTY_CUSTOM_DERIVED_EXCEPTION = new EmptyCustomDerivedException();
    }

    /**
     * Runs once before all tests; the server is set up from the classpath resource
     * /echo_exception.properties, and serverHelper is static so tearDownClass can reach it.
     */
    @BeforeClass
    public static void setUpClass() throws Exception {
        serverHelper = new ClientServerHelper();
        serverHelper.startServer("/echo_exception.properties");
    }

    @AfterClass
    public static void tearDownClass() {
        serverHelper.stopServer();
    }

    /**
     * A new stub with no custom error types registered is made for each test, so tests that
     * register types build a separate customStub and leave this one unchanged.
     */
    @Before
    public void createEchoExceptionStub() {
        stub = serverHelper.getStubFactory().createStub(ExceptionService.class);
    }

    @Test
    public void echoException() {
        // Standard errors are expected back from the default stub as typed objects equal to the
        // input.
        Assert.assertEquals(STD_RESOURCE_IN_USE, stub.echoException(STD_RESOURCE_IN_USE));
        Assert.assertEquals(STD_ERROR, stub.echoException(STD_ERROR));

        // Custom Error is not supported on client side
        assertUnresolvedError(CUSTOM_ERROR, stub.echoException(CUSTOM_ERROR));
        // Registering the custom type's ErrorType lets a stub built with this configuration return
        // a CustomError instead of an UnresolvedError.
        StubConfiguration stubConfig = new StubConfiguration();
        stubConfig.registerErrorTypes(Arrays.<ErrorType>asList(CUSTOM_ERROR._getType()));
        ExceptionService customStub = serverHelper.getStubFactory().createStub(
                ExceptionService.class, stubConfig);
        Assert.assertEquals(CUSTOM_ERROR, customStub.echoException(CUSTOM_ERROR));

        // Custom Exception is not supported on client side
        assertUnresolvedError(CUSTOM_EXCEPTION, stub.echoException(CUSTOM_EXCEPTION));
        stubConfig = new StubConfiguration();
        stubConfig.registerErrorTypes(Arrays.<ErrorType>asList(CUSTOM_EXCEPTION._getType()));
        customStub = serverHelper.getStubFactory().createStub(ExceptionService.class, stubConfig);
        Assert.assertEquals(CUSTOM_EXCEPTION, customStub.echoException(CUSTOM_EXCEPTION));

        // Custom Exception without properties is not supported on client side
        assertUnresolvedError(EMPTY_CUSTOM_EXCEPTION, stub.echoException(EMPTY_CUSTOM_EXCEPTION));
        stubConfig = new StubConfiguration();
        stubConfig.registerErrorTypes(Arrays.<ErrorType>asList(EMPTY_CUSTOM_EXCEPTION._getType()));
        customStub = serverHelper.getStubFactory().createStub(ExceptionService.class, stubConfig);
        Assert.assertEquals(EMPTY_CUSTOM_EXCEPTION, customStub.echoException(EMPTY_CUSTOM_EXCEPTION));

        // An UnresolvedError wrapping an ErrorValue named test is sent out and expected back as an
        // UnresolvedError holding an equal ErrorValue.
        ApiError output = stub.echoException(new UnresolvedError(new com.vmware.vapi.data.ErrorValue("test")));
        Assert.assertNotNull(output);
        Assert.assertSame(UnresolvedError.class, output.getClass());
        Assert.assertEquals(new com.vmware.vapi.data.ErrorValue("test"), output._getDataValue());
    }

    @Test
    public void echoExceptionOptional() {
        // The optional variant accepts null and returns null.
        Assert.assertNull(stub.echoExceptionOptional(null));
        Assert.assertEquals(STD_RESOURCE_IN_USE, stub.echoExceptionOptional(STD_RESOURCE_IN_USE));
    }

    @Test
    public void echoExceptionList() {
        // The empty list must come back empty, and a two-element list must come back in the same
        // order.
        Assert.assertEquals(Collections.emptyList(), stub.echoExceptionList(Collections.emptyList()));
        Assert.assertEquals(Arrays.asList(STD_RESOURCE_IN_USE, STD_ERROR),
                            stub.echoExceptionList(Arrays.<ApiError>asList(STD_RESOURCE_IN_USE, STD_ERROR)));
    }

    @Test
    public void echoCustomException() {
        // Unlike echoException, this call is expected to return a CustomException on the default
        // stub without any type registration.
        Assert.assertEquals(CUSTOM_EXCEPTION, stub.echoCustomException(CUSTOM_EXCEPTION));
    }

    @Test
    public void echoExceptionStruct() {
        // Errors held in struct fields, one standard and one custom, must come back equal after
        // the round trip.
        ExceptionStruct struct = new ExceptionServiceTypes.ExceptionStruct();
        struct.setStringField("test");
        struct.setCustomExceptionField(CUSTOM_EXCEPTION);
        struct.setExceptionField(STD_RESOURCE_IN_USE);
        ExceptionStruct output = stub.echoExceptionStruct(struct);
        Assert.assertNotNull(output);
        Assert.assertEquals("test", output.getStringField());
        Assert.assertEquals(CUSTOM_EXCEPTION, output.getCustomExceptionField());
        Assert.assertEquals(STD_RESOURCE_IN_USE, output.getExceptionField());
    }

    @Test
    public void reportCustomException() {
        // Assert.fail catches a call that returns normally; only CustomException is caught, so any
        // other error escapes and fails the test.
        try {
            stub.reportCustomException(CUSTOM_EXCEPTION);
            Assert.fail();
        } catch (CustomException ex) {
            Assert.assertEquals(CUSTOM_EXCEPTION, ex);
        }
    }

    @Test
    public void testCanonicalName() {
        // Each canonical name is the package path followed by the snake-case type name, for
        // example ResourceInUse gives com.vmware.vapi.std.errors.resource_in_use; the instance and
        // static forms must agree.
        Assert.assertEquals("com.vmware.vapi.std.errors.error", STD_ERROR._getCanonicalName());
        Assert.assertEquals("com.vmware.vapi.std.errors.error",
                            Error._getCanonicalTypeName());
        Assert.assertEquals("com.vmware.vapi.std.errors.resource_in_use",
                            STD_RESOURCE_IN_USE._getCanonicalName());
        Assert.assertEquals("com.vmware.vapi.std.errors.resource_in_use",
                            ResourceInUse._getCanonicalTypeName());

        Assert.assertEquals("com.vmware.vapi.test.errors.custom.custom_error",
                            CUSTOM_ERROR._getCanonicalName());
        Assert.assertEquals("com.vmware.vapi.test.errors.custom.custom_error",
                            CustomError._getCanonicalTypeName());

        Assert.assertEquals("com.vmware.vapi.test.errors.custom.custom_exception",
                            CUSTOM_EXCEPTION._getCanonicalName());
        Assert.assertEquals("com.vmware.vapi.test.errors.custom.custom_exception",
                            CustomException._getCanonicalTypeName());

        Assert.assertEquals("com.vmware.vapi.test.errors.custom.empty_custom_exception",
                            EMPTY_CUSTOM_EXCEPTION._getCanonicalName());
        Assert.assertEquals("com.vmware.vapi.test.errors.custom.empty_custom_exception",
                            EmptyCustomException._getCanonicalTypeName());

        Error stdErrorVar;
        // Viewing a ResourceInUse as an Error still reports resource_in_use, not error.
        stdErrorVar = ((Error) STD_RESOURCE_IN_USE._convertTo(Error.class));
        Assert.assertEquals("com.vmware.vapi.std.errors.resource_in_use",
                            stdErrorVar._getCanonicalName());

        // The converted error keeps the canonical name of the original type.
        stdErrorVar = ((Error) CUSTOM_ERROR._convertTo(Error.class));
        Assert.assertEquals("com.vmware.vapi.test.errors.custom.custom_error",
                            stdErrorVar._getCanonicalName());
    }

    @Test
    public void getDataValue() {
        // Standard errors expose exactly the messages and data fields, even though data was passed
        // as null.
        StructValue value = STD_ERROR._getDataValue();
        Assert.assertEquals(new HashSet<String>(Arrays.asList("messages", "data")),
                            value.getFieldNames());

        value = STD_RESOURCE_IN_USE._getDataValue();
        Assert.assertEquals(new HashSet<String>(Arrays.asList("messages", "data")),
                            value.getFieldNames());

        // The custom error adds three of its own fields to the two standard ones, five in all.
        value = CUSTOM_ERROR._getDataValue();
        Assert.assertEquals(new HashSet<String>(Arrays.asList("messages", "data",
                "str_field", "date_time_field", "struct_field")),
                            value.getFieldNames());

        // This custom exception carries only explanation, without messages or data.
        value = CUSTOM_EXCEPTION._getDataValue();
        Assert.assertEquals(new HashSet<String>(Arrays.asList("explanation")),
                            value.getFieldNames());

        // A type with no properties gives an empty field set.
        value = EMPTY_CUSTOM_EXCEPTION._getDataValue();
        Assert.assertEquals(Collections.emptySet(),
                            value.getFieldNames());

        // The derived error adds error_code and description to the five custom error fields, seven
        // in all.
        value = CUSTOM_DERIVED_ERROR._getDataValue();
        Assert.assertEquals(new HashSet<String>(Arrays.asList("messages", "data",
                "str_field", "date_time_field", "struct_field", "error_code", "description")),
                value.getFieldNames());
        value = CUSTOM_DERIVED_EXCEPTION._getDataValue();
        Assert.assertEquals(new HashSet<String>(Arrays.asList("explanation", "major_code", "minor_code", "description")),
                value.getFieldNames());
        // The derived empty exception also has no fields.
        value = EMPTY_CUSTOM_DERIVED_EXCEPTION._getDataValue();
        Assert.assertEquals(Collections.emptySet(),
                value.getFieldNames());
    }

    @Test
    public void errorMessagesFieldDefault() {
        // Default constructors give empty message lists, not null.
        Assert.assertEquals(Collections.emptyList(), new Error().getMessages());
        Assert.assertEquals(Collections.emptyList(), new ResourceInUse().getMessages());
        Assert.assertEquals(Collections.emptyList(), new CustomError().getMessages());
    }

    /**
     * Checks that the echo came back as exactly UnresolvedError, not a subclass, that it still
     * carries the expected type's name, and that converting it to expected's runtime class gives a
     * value equal to expected.
     */
    private static void assertUnresolvedError(ApiError expected, ApiError actual) {
        Assert.assertNotNull(actual);
        Assert.assertSame(UnresolvedError.class, actual.getClass());
        Assert.assertTrue(actual._hasTypeNameOf(expected.getClass()));
        Assert.assertEquals(expected, actual._convertTo(expected.getClass()));
    }
}
