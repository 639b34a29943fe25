/*
 * Integration tests for API versioning. They start two servers from separate property files and
 * send operation inputs that have fewer or more fields than the operation declares. Raw
 * StructValue inputs go through each connection's provider stub, and the last two tests use a
 * typed stub instead. Each result is checked for one of two outcomes: a void or boolean success,
 * or an unexpected_input error whose single message names the struct and the extra fields. The
 * servers live in static fields that are set up once for the class and stopped after all tests.
 */
package com.vmware.vapi.versioning;

import com.vmware.vapi.Message;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.BooleanValue;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.data.ListValue;
import com.vmware.vapi.data.OptionalValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.integration.util.ClientServerHelper;
import com.vmware.vapi.protocol.ProtocolConnection;
import com.vmware.vapi.std.StandardDataFactory;
import com.vmware.vapi.test.versioning.NewServer;
import com.vmware.vapi.test.versioning.NewServerDefinitions;
import com.vmware.vapi.test.versioning.NewServerTypes;

import java.util.List;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class VersioningTest {
    /**
     * Server loaded from versioning.properties, reached through connectionBindings.
     */
    private static ClientServerHelper serverBindings = new ClientServerHelper();
    /**
     * Server loaded from versioning_nobindings.properties. The stub-based tests use it as well.
     */
    private static ClientServerHelper serverNoBindings = new ClientServerHelper();
    private static ProtocolConnection connectionBindings, connectionNoBindings;

    /**
     * Each server is started before its protocol connection is fetched, and both stay up for every
     * test in the class.
     */
    @BeforeClass
    public static void setupBindings() throws Exception {
        serverBindings.startServer("/versioning.properties");
        connectionBindings = serverBindings.getProtocolConnection();

        serverNoBindings.startServer("/versioning_nobindings.properties");
        connectionNoBindings = serverNoBindings.getProtocolConnection();
    }

    /**
     * Stops both shared servers once after the last test, because the tests reuse the same
     * servers.
     */
    @AfterClass
    public static void tearDown() throws Exception {
        serverBindings.stopServer();
        serverNoBindings.stopServer();
    }

    /**
     * Invoke operation with fewer parameters.
     */
    @Test
    public void oldClientNewServer() {
        // Sends only param1, although the new provider's method also takes param2. The call must
        // still succeed with a void result.
        StructValue sv = new StructValue("operation-input");
        sv.setField("param1", "test");
        MethodResult result = connectionNoBindings.getApiProviderStub().invoke(
                                                        "com.vmware.vapi.test.versioning.new_server",
                                                        "method", sv, new ExecutionContext());
        assertSuccessAndResult(VoidValue.getInstance(), result);
    }

    /**
     * Invoke operation using structure which contains fields not known to the service
     */
    @Test
    public void newClientOldServer() {
        // param2 and param3 are sent as optional fields, and param3 is not among the new method's
        // parameters. The no-bindings connection is still expected to return success.
        StructValue sv = new StructValue("operation-input");
        sv.setField("param1", "test");
        sv.setOptionalField("param2", "test");
        sv.setOptionalField("param3", "test");
        MethodResult result = connectionNoBindings.getApiProviderStub().invoke(
                                                        "com.vmware.vapi.test.versioning.new_server",
                                                        "method", sv, new ExecutionContext());
        assertSuccessAndResult(VoidValue.getInstance(), result);
    }

    @Test
    public void oldClientNewServerBindings() {
        // Same one-field input as oldClientNewServer, but sent to the other server.
        StructValue input = new StructValue("operation-input");
        input.setField("param1", "test");
        MethodResult result = connectionBindings.getApiProviderStub().invoke(
                                                       "com.vmware.vapi.test.versioning.new_server",
                                                       "method", input, new ExecutionContext());
        assertSuccessAndResult(VoidValue.getInstance(), result);
    }

    // Check if passing error value is supported as actual parameter for function
    // parameter which is defined as Error type and has custom Error Definition.
    @Test
    public void oldClientNewServerBindings_ErrorAsActualParameter() {
        // The error value carries the custom error's name and its mandatory field, and it is
        // passed as param1. A result of BooleanValue.TRUE matches the provider's fixed return
        // value.
        ErrorValue inputErr = new ErrorValue("com.vmware.vapi.test.versioning.new_server.custom_error");
        inputErr.setField("mandatory", "mandatory-field-value");
        StructValue input = new StructValue("operation-input");
        input.setField("param1", inputErr);
        MethodResult result = connectionBindings.getApiProviderStub().invoke(
                                                       "com.vmware.vapi.test.versioning.new_server",
                                                       "accept_error", input, new ExecutionContext());
        assertSuccessAndResult(BooleanValue.TRUE, result);
    }

    @Test
    public void oldClientNewServerBindingsAcceptStruct() {
        StructValue input = new StructValue("operation-input");
        // The struct sets only its mandatory field and leaves the optional field out entirely, and
        // the call must still succeed.
        StructValue inputValue = new StructValue("com.vmware.vapi.test.versioning.new_server.struct");
        inputValue.setField("mandatory", "mandatory");
        input.setField("struct", inputValue);
        MethodResult result = connectionBindings.getApiProviderStub().invoke(
                                                       "com.vmware.vapi.test.versioning.new_server",
                                                       "accept_struct", input, new ExecutionContext());
        assertSuccessAndResult(VoidValue.getInstance(), result);
    }

    @Test
    public void newClientOldServerBindings() {
        StructValue input = new StructValue("operation-input");
        input.setField("param1", "test");
        // First call: the extra parameters are present but hold empty OptionalValues, and the old
        // server is expected to accept them.
        input.setField("param2", new OptionalValue());
        input.setField("param3", new OptionalValue());
        MethodResult result = connectionBindings.getApiProviderStub().invoke(
                                                        "com.vmware.vapi.test.versioning.old_server",
                                                        "method", input, new ExecutionContext());
        assertSuccessAndResult(VoidValue.getInstance(), result);

        // Second call: the same input is sent after both extras receive values. The error must
        // name operation-input and both field names.
        input.setOptionalField("param2", "test");
        input.setOptionalField("param3", "test");
        result = connectionBindings.getApiProviderStub().invoke(
                                                        "com.vmware.vapi.test.versioning.old_server",
                                                        "method", input, new ExecutionContext());
        assertUnexpectedInput(result, "operation-input", new String[]{"param2", "param3"});
    }

    @Test
    public void newClientOldServerBindingsWithOptionalStruct() {
        StructValue input = new StructValue("operation-input");
        // The nested struct starts with only string_field. Empty param2 and param3 are added next,
        // so the first call has extras that carry no value.
        StructValue optionalNestedStruct = createNestedStruct();
        optionalNestedStruct.setField("param2", new OptionalValue());
        optionalNestedStruct.setField("param3", new OptionalValue());
        StructValue struct = new StructValue(NewServerDefinitions.structWithOptionalStruct.getName());
        struct.setField("mandatory", "mandatory");
        // Wrapped in an OptionalValue because optional_struct holds an optional value.
        struct.setField("optional_struct", new OptionalValue(optionalNestedStruct));
        input.setField("struct", struct);
        MethodResult result = connectionBindings.getApiProviderStub().invoke(
                                                        "com.vmware.vapi.test.versioning.old_server",
                                                        "accept_struct_with_optional_struct", input, new ExecutionContext());
        assertSuccessAndResult(VoidValue.getInstance(), result);

        // Once the nested extras have values, the error must name the nested struct rather than
        // operation-input. This shows the check reaches inside an optional field.
        optionalNestedStruct.setOptionalField("param2", "test");
        optionalNestedStruct.setOptionalField("param3", "test");
        result = connectionBindings.getApiProviderStub().invoke(
                                                        "com.vmware.vapi.test.versioning.old_server",
                                                        "accept_struct_with_optional_struct", input, new ExecutionContext());
        assertUnexpectedInput(result, NewServerDefinitions.nestedStruct.getName(), new String[]{"param2", "param3"});
    }

    @Test
    public void newClientOldServerBindingsWithListStruct() {
        StructValue input = new StructValue("operation-input");
        StructValue listStructNested1 = createNestedStruct();
        StructValue listStructNested2 = createNestedStruct();
        // Only the first list element carries the empty extras and the second has none. The first
        // call must accept both shapes.
        listStructNested1.setField("param2", new OptionalValue());
        listStructNested1.setField("param3", new OptionalValue());
        ListValue listStruct = new ListValue();
        listStruct.add(listStructNested1);
        listStruct.add(listStructNested2);
        StructValue struct = new StructValue(NewServerDefinitions.structWithListStruct.getName());
        struct.setField("mandatory", "mandatory");
        struct.setField("list_struct", listStruct);
        input.setField("struct", struct);
        MethodResult result = connectionBindings.getApiProviderStub().invoke(
                                                        "com.vmware.vapi.test.versioning.old_server",
                                                        "accept_struct_with_list_struct", input, new ExecutionContext());
        assertSuccessAndResult(VoidValue.getInstance(), result);

        // Values on the first element's extras make the call fail, and the message reports the
        // nested struct's name.
        listStructNested1.setOptionalField("param2", "test");
        listStructNested1.setOptionalField("param3", "test");
        result = connectionBindings.getApiProviderStub().invoke(
                                                        "com.vmware.vapi.test.versioning.old_server",
                                                        "accept_struct_with_list_struct", input, new ExecutionContext());
        assertUnexpectedInput(result, NewServerDefinitions.nestedStruct.getName(), new String[]{"param2", "param3"});
    }

    @Test
    public void newClientOldServerBindingsWithNestedStructs() {
        StructValue input = new StructValue("operation-input");
        // The optional member and the list elements lack param2 and param3 entirely. Only
        // nested_struct carries them.
        StructValue optionalNestedStruct = createNestedStruct();
        StructValue listStructNested1 = createNestedStruct();
        StructValue listStructNested2 = createNestedStruct();
        ListValue listStruct = new ListValue();
        listStruct.add(listStructNested1);
        listStruct.add(listStructNested2);
        StructValue nestedStruct = createNestedStruct();
        nestedStruct.setField("param2", new OptionalValue());
        nestedStruct.setField("param3", new OptionalValue());
        StructValue struct = new StructValue(NewServerDefinitions.structWithNestedStructs.getName());
        struct.setField("mandatory", "mandatory");
        struct.setField("optional_struct", new OptionalValue(optionalNestedStruct));
        struct.setField("list_struct", listStruct);
        struct.setField("nested_struct", nestedStruct);
        input.setField("struct", struct);
        MethodResult result = connectionBindings.getApiProviderStub().invoke(
                                                        "com.vmware.vapi.test.versioning.old_server",
                                                        "accept_struct_with_nested_structs", input, new ExecutionContext());
        assertSuccessAndResult(VoidValue.getInstance(), result);

        // Values on the directly nested struct's extras cause the error, again reported with the
        // nested struct's name.
        nestedStruct.setOptionalField("param2", "test");
        nestedStruct.setOptionalField("param3", "test");
        result = connectionBindings.getApiProviderStub().invoke(
                                                        "com.vmware.vapi.test.versioning.old_server",
                                                        "accept_struct_with_nested_structs", input, new ExecutionContext());
        assertUnexpectedInput(result, NewServerDefinitions.nestedStruct.getName(), new String[]{"param2", "param3"});
    }

    @Test
    public void newClientBindingsOldServer() {
        // Uses a typed stub from the no-bindings server instead of raw values. The returned struct
        // must carry mandatory, and optional must come back null.
        NewServer stub = serverNoBindings.getStubFactory().createStub(NewServer.class);
        NewServerTypes.Struct result = stub.returnStruct();
        Assert.assertNotNull(result.getMandatory());
        Assert.assertNull(result.getOptional());
    }

    @Test
    public void oldClientBindingsNewServer() {
        // For the older struct shape, only the mandatory field has to be present.
        NewServer stub = serverNoBindings.getStubFactory().createStub(NewServer.class);
        NewServerTypes.OldStruct result = stub.returnOldStruct();
        Assert.assertNotNull(result.getMandatory());
    }

    /**
     * Builds a nestedStruct value with only string_field set. Callers add param2 and param3 when a
     * test needs them.
     */
    private StructValue createNestedStruct() {
        StructValue struct = new StructValue(NewServerDefinitions.nestedStruct.getName());
        struct.setField("string_field", "mandatory");
        return struct;
    }

    /**
     * Success requires three things: no error, success() returning true, and an output equal to
     * expected. Void operations pass VoidValue.getInstance() as expected.
     */
    private void assertSuccessAndResult(DataValue expected, MethodResult result) {
        Assert.assertNull(result.getError());
        Assert.assertTrue(result.success());
        Assert.assertEquals(expected, result.getOutput());
    }

    /**
     * Checks the error name and that there is exactly one message with id
     * vapi.data.structure.field.unexpected and two arguments. Argument 1 must equal structName,
     * and argument 0 must contain each unexpected name. In newClientOldServerBindings, argument 1
     * is operation-input and argument 0 must include both param2 and param3.
     */
    private void assertUnexpectedInput(MethodResult result, String structName, String[] unexpectedParams) {
        Assert.assertNotNull(result.getError());
        Assert.assertEquals("com.vmware.vapi.std.errors.unexpected_input", result.getError().getName());
        List<Message> msgs = StandardDataFactory.getMessagesFromErrorValue(result.getError());
        Assert.assertNotNull(msgs);
        Assert.assertEquals(1, msgs.size());
        Assert.assertEquals("vapi.data.structure.field.unexpected", msgs.get(0).getId());
        Assert.assertNotNull(msgs.get(0).getArgs());
        Assert.assertEquals(2, msgs.get(0).getArgs().length);
        Assert.assertEquals(structName, msgs.get(0).getArgs()[1]);
        Assert.assertNotNull(msgs.get(0).getArgs()[0]);
        // contains is a substring test, so the order and separators of the names inside argument 0
        // are not checked.
        for (String unexpectedParam : unexpectedParams) {
            Assert.assertTrue(msgs.get(0).getArgs()[0].contains(unexpectedParam));
        }
    }
}
