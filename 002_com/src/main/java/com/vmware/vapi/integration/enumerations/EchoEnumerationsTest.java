/*
 * Integration tests for enumeration handling, run through generated `EchoEnumerations` stubs
 * against two servers started once per class from different properties resources. The stub on the
 * first server sends an enum constant and expects it echoed back. The stub on the second server
 * expects the reply "something" to arrive as an unknown constant. Raw calls through the protocol
 * connection send a string that is not a constant and expect it back unchanged. The remaining
 * tests check the generated `TestEnum` class itself: its constant order, unknown names from
 * `valueOf`, equality, Java serialization, and the type name in the definitions. Both
 * `@BeforeClass` methods must finish before `createEchoStub` runs, because it reads both helpers.
 */
package com.vmware.vapi.integration.enumerations;

import com.vmware.vapi.bindings.type.EnumType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.core.ApiProviderStub;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.InterfaceDefinition;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodDefinition;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataDefinition;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StringDefinition;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructDefinition;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.integration.util.ClientServerHelper;
import com.vmware.vapi.protocol.ProtocolConnection;
import com.vmware.vapi.provider.ApiInterface;
import com.vmware.vapi.provider.ApiMethod;
import com.vmware.vapi.test.enumerations.EchoEnumerations;
import com.vmware.vapi.test.enumerations.EchoEnumerationsDefinitions;
import com.vmware.vapi.test.enumerations.TestEnum;
import com.vmware.vapi.test.enumerations.TestServiceTypes;
import com.vmware.vapi.test.enumerations.TestStruct;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Test cases for enumeration handling in the EchoService.
 */
public class EchoEnumerationsTest {

    /**
     * Shared root of the four method identifiers below. `sendUnrecognizedConstantByClient` reads
     * the name back through `getInterfaceIdentifier()` to address the raw call.
     */
    final public static InterfaceIdentifier echoEnumerationsInterfaceId =
            new InterfaceIdentifier("com.vmware.vapi.test.enumerations.echo_enumerations");

    /**
     * Each of these four identifiers appears in `ConstStringReplyApiInterface.getDefinition` and
     * in one `_UnrecognizedConstantSentByClient` test.
     */
    final public static MethodIdentifier testEnumTopLevelMethodId =
            new MethodIdentifier(echoEnumerationsInterfaceId, "test_enum_top_level");

    final public static MethodIdentifier testEnumNestedInStructMethodId =
            new MethodIdentifier(echoEnumerationsInterfaceId, "test_enum_nested_in_struct");

    final public static MethodIdentifier testEnumNestedInServiceMethodId =
            new MethodIdentifier(echoEnumerationsInterfaceId, "test_enum_nested_in_service");

    final public static MethodIdentifier testEnumNestedInStructNestedInServiceMethodId =
            new MethodIdentifier(echoEnumerationsInterfaceId, "test_enum_nested_in_struct_nested_in_service");

    /**
     * Provider method that ignores its input and always replies with the same string. The
     * identifier only labels the definition it builds.
     */
    public static class ConstStringReplyApiMethod implements ApiMethod {

        /**
         * This is not one of the constants `TWO`, `THREE` or `FOUR` that the `values` test pins
         * down. The `_SentByServer` tests therefore expect the stub to turn it into an unknown
         * constant via `valueOf`.
         */
        public static final String CONST_STRING_REPLY = "something";

        private MethodIdentifier methodId;

        public ConstStringReplyApiMethod(MethodIdentifier methodId) {
            this.methodId = methodId;
        }

        @Override
        public MethodIdentifier getIdentifier() {
            return methodId;
        }

        @Override
        public MethodDefinition getDefinition() {
            // Assembled from this object's own accessors, so the identifier and the input and
            // output types always agree; the fourth argument is an empty set.
            return new MethodDefinition(getIdentifier(),
                    getInputDefinition(),
                    getOutputDefinition(),
                    Collections.emptySet());
        }

        @Override
        public DataDefinition getInputDefinition() {
            // A struct named "operation-input" with a single field "input" typed as a plain
            // string. At this definition, any text is accepted where the real interface has an
            // enum.
            return new StructDefinition("operation-input",
                    Collections.<String, DataDefinition> singletonMap("input", StringDefinition.getInstance()));
        }

        @Override
        public DataDefinition getOutputDefinition() {
            // The reply is typed as a plain string, so nothing here limits it to the enum's
            // constants.
            return StringDefinition.getInstance();
        }

        @Override
        public void invoke(ExecutionContext ctx,
                           DataValue input,
                           AsyncHandle<MethodResult> asyncHandle) {
            // The result is set before `invoke` returns, so callers of the handle never wait. The
            // input is not read at all.
            asyncHandle.setResult(MethodResult.newResult(new StringValue(CONST_STRING_REPLY)));
        }

    }

    /** Test service implementation that returns StringValue responses to each operation. */
    public static class ConstStringReplyApiInterface implements ApiInterface {

        @Override
        public InterfaceIdentifier getIdentifier() {
            return echoEnumerationsInterfaceId;
        }

        @Override
        public InterfaceDefinition getDefinition() {
            // A new set is built on each call and holds exactly the four enumeration method
            // identifiers.
            Set<MethodIdentifier> methods = new HashSet<MethodIdentifier>();
            methods.add(testEnumTopLevelMethodId);
            methods.add(testEnumNestedInStructMethodId);
            methods.add(testEnumNestedInServiceMethodId);
            methods.add(testEnumNestedInStructNestedInServiceMethodId);
            return new InterfaceDefinition(getIdentifier(), methods);
        }

        @Override
        public MethodDefinition getMethodDefinition(MethodIdentifier methodId) {
            // A throwaway method object supplies the definition. Every identifier gets the same
            // input and output types, differing only in the identifier.
            return new ConstStringReplyApiMethod(methodId).getDefinition();
        }

        @Override
        public void invoke(ExecutionContext ctx,
                           MethodIdentifier methodId,
                           DataValue input,
                           AsyncHandle<MethodResult> asyncHandle) {
            // Delegates to a fresh method object, so every method of the interface replies with
            // `CONST_STRING_REPLY`.
            new ConstStringReplyApiMethod(methodId).invoke(ctx, input, asyncHandle);
        }

    }

    /** The client-server pair that executes the tests. */
    protected static ClientServerHelper serverHelper;

    /** The client-server pair that executes the tests against a server that always returns
     * "something" from every enumeration method.
     */
    protected static ClientServerHelper serverHelperNoBindings;

    /** Protocol connection to the server */
    protected ProtocolConnection connection;

    /** Stub for the echo_enumerations entrypoint */
    protected EchoEnumerations echoStub;

    /** Stub for the enumerations_no_bindings entrypoint */
    protected EchoEnumerations echoStubToConstReplyServer;

    /**
     * Create and start a ClientServerHelper that is used to
     * create stubs.
     *
     * @throws Exception Thrown in case of any problem
     */
    @BeforeClass
    public static void setUp() throws Exception {
        // The helper is assigned before `startServer`, so if the start fails the `@AfterClass`
        // cleanup still sees it and stops it.
        serverHelper = new ClientServerHelper();
        serverHelper.startServer("/echo_enumerations.properties");
    }

    @BeforeClass
    public static void setUpServerWithoutBindings() throws Exception {
        // Second server, with its configuration taken from a different properties resource.
        // `createEchoStub` needs it running before any test.
        serverHelperNoBindings = new ClientServerHelper();
        serverHelperNoBindings.startServer("/enumerations_no_bindings.properties");
    }

    /**
     * Clean up the server without bindings.
     *
     * @throws Exception Thrown in case of any problem
     */
    @AfterClass
    public static void cleanUpServerWithoutBindings() throws Exception {
        // This stays null if construction threw, and `@AfterClass` methods run even when
        // `@BeforeClass` failed.
        if (serverHelperNoBindings != null) {
            serverHelperNoBindings.stopServer();
        }
    }

    /**
     * Clean up the server helper.
     *
     * @throws Exception Thrown in case of any problem
     */
    @AfterClass
    public static void cleanUp() throws Exception {
        // Same guard as above, for the echoing server.
        if (serverHelper != null) {
            serverHelper.stopServer();
        }
    }

    @Before
    public void createEchoStub() {
        // Use the stub factory from the server helper to create the stub
        connection = serverHelper.getProtocolConnection();
        // New stubs are made before every test, so no test depends on stub state left by another.
        echoStub = serverHelper.getStubFactory().createStub(EchoEnumerations.class);
        // Calls through this stub reach the second server, which `serverHelperNoBindings`
        // describes as replying "something" to every enumeration method.
        echoStubToConstReplyServer = serverHelperNoBindings.getStubFactory().createStub(EchoEnumerations.class);
    }

    @Test
    public void echoEnumTopLevel() {
        // Round trip: the stub serializes `THREE`, the server echoes it, and the stub maps it back
        // to the same constant.
        Assert.assertEquals(TestEnum.THREE,
                            echoStub.testEnumTopLevel(TestEnum.THREE));
    }

    @Test
    public void echoEnumTopLevel_UnrecognizedConstantSentByClient() {
        // Bypasses the bindings to send a string that is not a `TestEnum` constant (see the helper
        // at the end).
        sendUnrecognizedConstantByClient(testEnumTopLevelMethodId);
    }

    @Test
    public void echoEnumTopLevel_UnrecognizedConstantSentByServer() {
        // Passes only because `equals` matches unknown constants by name: `valueOf("something")`
        // here and the stub's decoded reply are compared through `assertEquals`.
        Assert.assertEquals(TestEnum.valueOf(ConstStringReplyApiMethod.CONST_STRING_REPLY),
                            echoStubToConstReplyServer.testEnumTopLevel(TestEnum.THREE));
    }

    @Test(expected=BindingsException.class)
    public void echoEnumTopLevel_Null() {
        // A null enum argument makes the stub call end in `BindingsException` instead of
        // returning.
        echoStub.testEnumTopLevel(null);
    }

    @Test
    public void echoEnumNestedInStruct() {
        // Same echo check for an enum declared inside `TestStruct`.
        Assert.assertEquals(TestStruct.TestEnumNestedInStruct.THREE,
                            echoStub.testEnumNestedInStruct(TestStruct.TestEnumNestedInStruct.THREE));
    }

    @Test
    public void echoEnumNestedInStruct_UnrecognizedConstantSentByClient() {
        sendUnrecognizedConstantByClient(testEnumNestedInStructMethodId);
    }

    @Test
    public void echoEnumNestedInStruct_UnrecognizedConstantSentByServer() {
        // Same unknown-reply check for the struct-nested enum, using that type's own `valueOf`.
        Assert.assertEquals(TestStruct.TestEnumNestedInStruct.valueOf(ConstStringReplyApiMethod.CONST_STRING_REPLY),
                            echoStubToConstReplyServer.testEnumNestedInStruct(TestStruct.TestEnumNestedInStruct.THREE));
    }

    @Test(expected=BindingsException.class)
    public void echoEnumNestedInStruct_Null() {
        echoStub.testEnumNestedInStruct(null);
    }

    @Test
    public void echoEnumNestedInService() {
        // Echo check for an enum nested in the service types class.
        Assert.assertEquals(TestServiceTypes.TestEnumNestedInService.THREE,
                            echoStub.testEnumNestedInService(TestServiceTypes.TestEnumNestedInService.THREE));
    }

    @Test
    public void echoEnumNestedInService_UnrecognizedConstantSentByClient() {
        sendUnrecognizedConstantByClient(testEnumNestedInServiceMethodId);
    }

    @Test
    public void echoEnumNestedInService_UnrecognizedConstantSentByServer() {
        Assert.assertEquals(TestServiceTypes.TestEnumNestedInService.valueOf(ConstStringReplyApiMethod.CONST_STRING_REPLY),
                            echoStubToConstReplyServer.testEnumNestedInService(TestServiceTypes.TestEnumNestedInService.THREE));
    }

    @Test(expected=BindingsException.class)
    public void echoEnumNestedInService_Null() {
        echoStub.testEnumNestedInService(null);
    }

    @Test
    public void echoEnumNestedInStructNestedInService() {
        // Echo check for the deepest nesting: an enum inside a struct inside the service types.
        Assert.assertEquals(
                TestServiceTypes.TestStructNestedInService.TestEnumNestedInStructNestedInService.THREE,
                echoStub.testEnumNestedInStructNestedInService(TestServiceTypes.TestStructNestedInService.TestEnumNestedInStructNestedInService.THREE));
    }

    @Test
    public void echoEnumNestedInStructNestedInService_UnrecognizedConstantSentByClient() {
        sendUnrecognizedConstantByClient(testEnumNestedInStructNestedInServiceMethodId);
    }

    @Test
    public void echoEnumNestedInStructNestedInService_UnrecognizedConstantSentByServer() {
        Assert.assertEquals(TestServiceTypes.TestStructNestedInService.TestEnumNestedInStructNestedInService.valueOf(
                ConstStringReplyApiMethod.CONST_STRING_REPLY),
                echoStubToConstReplyServer.testEnumNestedInStructNestedInService(TestServiceTypes.TestStructNestedInService.TestEnumNestedInStructNestedInService.THREE));
    }

    @Test(expected=BindingsException.class)
    public void echoEnumNestedInStructNestedInService_Null() {
        echoStub.testEnumNestedInStructNestedInService(null);
    }

    @Test
    public void values() {
        // The array order is declaration order, so adding or reordering constants breaks this
        // assertion.
        Assert.assertArrayEquals(new TestEnum[] { TestEnum.TWO, TestEnum.THREE, TestEnum.FOUR },
                                 TestEnum.values());

        // Every call to values() should return a separate array instance.
        Assert.assertNotSame(TestEnum.values(), TestEnum.values());
    }

    @Test
    public void valueOf() {
        // Exact match
        Assert.assertSame(TestEnum.TWO, TestEnum.valueOf("TWO"));
        // Unknown value
        TestEnum x = TestEnum.valueOf("x");
        Assert.assertEquals("x", x.name());
        Assert.assertEquals(TestEnum.Values._UNKNOWN, x.getEnumValue());
    }

    @Test
    public void isUnknown() {
        Assert.assertFalse(TestEnum.TWO.isUnknown());
        Assert.assertFalse(TestEnum.valueOf("TWO").isUnknown());
        // `isUnknown` follows from the name, not from how the instance was obtained:
        // `valueOf("TWO")` is known.
        Assert.assertTrue(TestEnum.valueOf("x").isUnknown());
    }

    @Test
    public void getEnum() throws Exception {
        Assert.assertEquals(TestEnum.Values.THREE, TestEnum.THREE.getEnumValue());
        // For example, `valueOf("x").getEnumValue()` is `_UNKNOWN`, while `THREE` maps to
        // `Values.THREE`.
        Assert.assertEquals(TestEnum.Values._UNKNOWN, TestEnum.valueOf("x").getEnumValue());
    }

    @Test
    public void equals() throws Exception {
        // no match
        Assert.assertFalse(TestEnum.THREE.equals(null));
        // no match
        Assert.assertFalse(TestEnum.valueOf("x").equals(null));
        // type mismatch - no match
        Assert.assertFalse(TestEnum.THREE.equals(new Object()));
        // type mismatch - no match
        Assert.assertFalse(TestEnum.valueOf("x").equals(new Object()));
        // type mismatch - no match
        Assert.assertFalse(TestEnum.THREE.equals(TestStruct.TestEnumNestedInStruct.THREE));
        // type mismatch - no match
        Assert.assertFalse(TestEnum.valueOf("x").equals(TestStruct.TestEnumNestedInStruct.valueOf("x")));
        // constant mismatch - no match
        Assert.assertFalse(TestEnum.THREE.equals(TestEnum.TWO));

        // constant match - equals
        TestEnum x = TestEnum.THREE;
        // Reflexivity for a known constant and, below, for an unknown one.
        Assert.assertTrue(x.equals(x));
        // unknown constant match - equals
        x = TestEnum.valueOf("something");
        Assert.assertTrue(x.equals(x));

        // constant match - equals
        Assert.assertTrue(TestEnum.valueOf("x").equals(TestEnum.valueOf("x")));
    }

    @Test
    public void serializable() throws Exception {
        // Enum constant
        Assert.assertSame(TestEnum.THREE,
                          serializeDeserialize(TestEnum.THREE));

        // Unknown constant
        TestEnum x = serializeDeserialize(TestEnum.valueOf("something"));
        Assert.assertEquals("something", x.name());
        Assert.assertEquals(TestEnum.Values._UNKNOWN, x.getEnumValue());
    }

    @Test
    public void testEnumerationName() {
        // The type object for the struct-nested enum reports the fully qualified underscored name,
        // built from the package, struct and enum names.
        Assert.assertEquals("com.vmware.vapi.test.enumerations.test_struct.test_enum_nested_in_struct",
                            ((EnumType) EchoEnumerationsDefinitions.__testEnumNestedInStructOutput).getName());
    }

    /**
     * Java serialization round trip entirely in memory: the object is written to a byte array and
     * then read back from those same bytes.
     */
    private <T> T serializeDeserialize(T value) throws Exception {
        final ByteArrayOutputStream rawOut = new ByteArrayOutputStream();
        final ObjectOutputStream out = new ObjectOutputStream(rawOut);
        out.writeObject(value);

        final ByteArrayInputStream rawInput = new ByteArrayInputStream(rawOut.toByteArray());
        final ObjectInputStream inp = new ObjectInputStream(rawInput);
        // The unchecked cast is fine here, because the stream holds the object just written as a
        // `T`.
        @SuppressWarnings("unchecked")
        final T value2 = (T) inp.readObject();
        return value2;
    }

    /**
     * In some scenarios, the vAPI Runtime layer can get a string constant from a server it is not aware
     * of, but it needs to send a structure containing that constant back to another server it is aware
     * of. This needs to be allowed, even if the runtime cannot validate the values in there.
     *
     * @param methodId a method in the echo_enumerations entrypoint
     */
    private void sendUnrecognizedConstantByClient(MethodIdentifier methodId) {
        ApiProviderStub apiProvider = connection.getApiProviderStub();
        // The definition comes from the server side through the provider stub, so the input struct
        // matches what the server expects.
        MethodDefinition methodDefinition = apiProvider.getMethod(methodId);
        StructDefinition methodInputDefinition = (StructDefinition) methodDefinition.getInputDefinition();
        // Starts from an empty instance of the method's input struct, so only the "input" field is
        // set before sending.
        StructValue input = methodInputDefinition.newInstance();
        // The field has an enum type, but we're setting a string
        input.setField("input", "NO_SUCH_CONSTANT");
        // Invoked by interface and method name with a fresh `ExecutionContext`. No bindings take
        // part, so nothing on the client side checks the value against the enum constants.
        MethodResult result = connection.getApiProviderStub().invoke(
                methodId.getInterfaceIdentifier().getName(),
                methodId.getName(),
                input,
                new ExecutionContext());
        // Success shows the server accepted a value outside the enum instead of rejecting the
        // call.
        Assert.assertTrue(result.success());
        // The output is compared as a raw `StringValue`, since no bindings convert it back to an
        // enum; the server echoes the string unchanged.
        Assert.assertEquals(new StringValue("NO_SUCH_CONSTANT"), result.getOutput());
    }

}
