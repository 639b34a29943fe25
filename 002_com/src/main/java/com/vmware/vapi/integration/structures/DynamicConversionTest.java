/*
 * Integration tests that call operations of a dynamic-conversion test service on a locally started
 * server, sending raw StructValue inputs instead of typed bindings. The server starts once in
 * setUp and stops in cleanUp, and every test shares the one ProtocolConnection. Most tests build
 * their input through createDynamicInput, which wraps a string in a fixed nested struct, and pass
 * if the server returns no error. The create tests build a model struct by hand, with or without
 * its name field.
 */
package com.vmware.vapi.integration.structures;

import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.integration.util.ClientServerHelper;
import com.vmware.vapi.protocol.ProtocolConnection;
import com.vmware.vapi.test.structures.DynamicConversionDefinitions;

import org.apache.commons.codec.binary.Base64;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Tests from the 'dynamic_conversion' package
 */
public class DynamicConversionTest {
    /**
     * Service identifier used in every raw invoke below, so each operation is addressed only by
     * its operation name.
     */
    private static final String DYN_CONV_SERVICE_ID = "com.vmware.vapi.test.structures.dynamic_conversion";

    private static ClientServerHelper serverHelper;
    private static ProtocolConnection connection;

    @BeforeClass
    public static void setUp() throws Exception {
        serverHelper = new ClientServerHelper();
        // The properties resource selects what the started server exposes; getProtocolConnection
        // is called only after the server has started.
        serverHelper.startServer("/dynamic_conversion.properties");

        connection = serverHelper.getProtocolConnection();
    }

    @AfterClass
    public static void cleanUp() throws Exception {
        serverHelper.stopServer();
    }

    @Test
    public void testSimpleStruct() {
        // Invokes the operation by service id and operation name through the raw API provider
        // stub, bypassing typed client bindings, so the server gets exactly the StructValue built
        // here. With no value given, the nested b field is an empty string.
        MethodResult result = connection.getApiProviderStub().invoke(
                DYN_CONV_SERVICE_ID,
                "accept_simple_struct",
                createDynamicInput(DynamicConversionDefinitions.__acceptSimpleStructInput.getName()),
                new ExecutionContext());
        // A null error is the only check: the test does not inspect the output value.
        Assert.assertNull(result.getError());
    }

    @Test
    public void testSimpleList() {
        MethodResult result = connection.getApiProviderStub().invoke(
                DYN_CONV_SERVICE_ID,
                "accept_simple_list",
                createDynamicInput(DynamicConversionDefinitions.__acceptSimpleListInput.getName()),
                new ExecutionContext());
        Assert.assertNull(result.getError());
    }

    @Test
    public void testSimpleLong() {
        // The long is sent as the string "42" inside the b field, not as an integer value.
        MethodResult result = connection.getApiProviderStub().invoke(
                DYN_CONV_SERVICE_ID,
                "accept_simple_long",
                createDynamicInput(DynamicConversionDefinitions.__acceptSimpleLongInput.getName(), "42"),
                new ExecutionContext());
        Assert.assertNull(result.getError());
    }

    @Test
    public void testSimpleDouble() {
        // The text "3.14" is passed as a string, the same way as every other value kind.
        MethodResult result = connection.getApiProviderStub().invoke(
                DYN_CONV_SERVICE_ID,
                "accept_simple_double",
                createDynamicInput(DynamicConversionDefinitions.__acceptSimpleDoubleInput.getName(), "3.14"),
                new ExecutionContext());
        Assert.assertNull(result.getError());
    }

    @Test
    public void testSimpleBoolean() {
        MethodResult result = connection.getApiProviderStub().invoke(
                DYN_CONV_SERVICE_ID,
                "accept_simple_boolean",
                createDynamicInput(DynamicConversionDefinitions.__acceptSimpleBooleanInput.getName(), "true"),
                new ExecutionContext());
        Assert.assertNull(result.getError());
    }

    @Test
    public void testSimpleSecret() {
        MethodResult result = connection.getApiProviderStub().invoke(
                DYN_CONV_SERVICE_ID,
                "accept_simple_secret",
                createDynamicInput(DynamicConversionDefinitions.__acceptSimpleSecretInput.getName(), "secret"),
                new ExecutionContext());
        Assert.assertNull(result.getError());
    }

    @Test
    public void testSimpleOptional() {
        MethodResult result = connection.getApiProviderStub().invoke(
                DYN_CONV_SERVICE_ID,
                "accept_simple_optional",
                createDynamicInput(DynamicConversionDefinitions.__acceptSimpleOptionalInput.getName(), "42"),
                new ExecutionContext());
        Assert.assertNull(result.getError());
    }

    @Test
    public void testSimpleMap() {
        MethodResult result = connection.getApiProviderStub().invoke(
                DYN_CONV_SERVICE_ID,
                "accept_simple_map",
                createDynamicInput(DynamicConversionDefinitions.__acceptSimpleMapInput.getName(), ""),
                new ExecutionContext());
        Assert.assertNull(result.getError());
    }

    @Test
    public void testSimpleSet() {
        MethodResult result = connection.getApiProviderStub().invoke(
                DYN_CONV_SERVICE_ID,
                "accept_simple_set",
                createDynamicInput(DynamicConversionDefinitions.__acceptSimpleSetInput.getName(), ""),
                new ExecutionContext());
        Assert.assertNull(result.getError());
    }

    @Test
    public void testSimpleBinary() {
        // The bytes of "test" are turned into Base64 text, so the binary case also travels as a
        // plain string in b.
        String binInput = Base64.encodeBase64String("test".getBytes());
        MethodResult result = connection.getApiProviderStub().invoke(
                DYN_CONV_SERVICE_ID,
                "accept_simple_binary",
                createDynamicInput(DynamicConversionDefinitions.__acceptSimpleBinaryInput.getName(), binInput),
                new ExecutionContext());
        Assert.assertNull(result.getError());
    }

    @Test
    public void testCreateValidModel() {
        // Nesting built inside out: model goes into create_params, which goes into the top-level
        // input struct under "create_params".
        StructValue inputParams = new StructValue(DynamicConversionDefinitions.__createInput.getName());
        StructValue model = new StructValue(DynamicConversionDefinitions.model.getName());
        model.setField("name", "sample name");
        model.setField("description", "sample description");
        StructValue createParams = new StructValue(DynamicConversionDefinitions.createParams.getName());
        createParams.setField("model", model);
        inputParams.setField("create_params", createParams);
        MethodResult result = connection.getApiProviderStub().invoke(
                DYN_CONV_SERVICE_ID,
                "create",
                inputParams,
                new ExecutionContext());
        Assert.assertNull(result.getError());
    }

    /**
     * Same nesting as the valid case but without the name field; passes only if the server returns
     * an error.
     */
    public void testCreateInvalidModel() {
        StructValue inputParams = new StructValue(DynamicConversionDefinitions.__createInput.getName());
        StructValue model = new StructValue(DynamicConversionDefinitions.model.getName());
        model.setField("description", "sample description");
        StructValue createParams = new StructValue(DynamicConversionDefinitions.createParams.getName());
        createParams.setField("model", model);
        inputParams.setField("create_params", createParams);
        MethodResult result = connection.getApiProviderStub().invoke(
                DYN_CONV_SERVICE_ID,
                "create",
                inputParams,
                new ExecutionContext());
        Assert.assertNotNull(result.getError());
    }

    /**
     * Delegates with an empty string, so b is always set even when the test needs no value.
     */
    private StructValue createDynamicInput(String inputStructName) {
        return createDynamicInput(inputStructName, "");
    }

    /**
     * Builds inputStructName { input: input { string: "String", struct: simple_struct { b:
     * dynamicValue } } }. The outer name comes from the generated definitions, while the two inner
     * struct names are fixed strings. For example, ("...accept_simple_long_input", "42") gives b =
     * "42" as a string value.
     */
    private StructValue createDynamicInput(String inputStructName, String dynamicValue) {
        StructValue inputParams = new StructValue(inputStructName);
        StructValue input = new StructValue("com.vmware.vapi.test.structures.dynamic_conversion.input");
        input.setField("string", "String");
        StructValue simpleStruct = new StructValue("com.vmware.vapi.test.structures.dynamic_conversion.simple_struct");
        simpleStruct.setField("b", dynamicValue);
        input.setField("struct", simpleStruct);
        inputParams.setField("input", input);
        return inputParams;
    }
}
