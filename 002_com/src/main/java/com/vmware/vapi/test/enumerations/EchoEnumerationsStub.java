/*
 * Client-side proxy for the echo_enumerations interface, with four overloads per operation:
 * blocking or callback-based, each with or without an InvocationConfig. The shorter overloads
 * forward to the full ones with a null config. The full overloads pack the argument under "input"
 * with a StructValueBuilder, using the operation's input type from EchoEnumerationsDefinitions and
 * the inherited converter. They then call the inherited invokeMethod or invokeMethodAsync with a
 * MethodIdentifier made from ifaceId and the wire operation name. Blocking calls cast the returned
 * object to the enum class, while async calls return at once and report a result or a Throwable to
 * the callback.
 */
package com.vmware.vapi.test.enumerations;

import java.util.Arrays;

public class EchoEnumerationsStub extends com.vmware.vapi.internal.bindings.Stub implements EchoEnumerations {
    /**
     * The interface identifier string matches the one the server dispatcher registers under, so
     * both sides address the same interface.
     */
    public EchoEnumerationsStub(com.vmware.vapi.core.ApiProvider apiProvider, com.vmware.vapi.bindings.StubConfigurationBase config) {
        super(apiProvider,
            new com.vmware.vapi.core.InterfaceIdentifier("com.vmware.vapi.test.enumerations.echo_enumerations"),
            config,
            Arrays.asList(new com.vmware.vapi.internal.bindings.OperationDef[] {
            }));
    }

    @Override
    public TestEnum testEnumTopLevel(TestEnum input) {
        // The cast is required because the two-argument overloads taking InvocationConfig and
        // AsyncCallback would both accept a bare null.
        return testEnumTopLevel(input, (com.vmware.vapi.bindings.client.InvocationConfig)null);
    }

    @Override
    public TestEnum testEnumTopLevel(TestEnum input, com.vmware.vapi.bindings.client.InvocationConfig callConfig) {
        // The builder is tied to the operation's input struct type, so addStructField converts the
        // enum as that field's EnumType describes.
        com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(
            EchoEnumerationsDefinitions.__testEnumTopLevelInput, converter);
        strBuilder.addStructField("input", input);
        TestEnum result = null;
        // The cast holds because the output type is an EnumType built with TestEnum.class, so the
        // conversion yields a TestEnum.
        result = (TestEnum) invokeMethod(
                new com.vmware.vapi.core.MethodIdentifier(ifaceId, "test_enum_top_level"),
                strBuilder, EchoEnumerationsDefinitions.__testEnumTopLevelInput,
                EchoEnumerationsDefinitions.__testEnumTopLevelOutput, null, callConfig);
        return result;
    }

    @Override
    public void testEnumTopLevel(TestEnum input, com.vmware.vapi.bindings.client.AsyncCallback<TestEnum> asyncCallback) {
        // Same overload-disambiguating cast as in the blocking form; a null config is passed
        // through to the full asynchronous overload.
        testEnumTopLevel(input, asyncCallback, (com.vmware.vapi.bindings.client.InvocationConfig)null);
    }

    @Override
    public void testEnumTopLevel(TestEnum input, com.vmware.vapi.bindings.client.AsyncCallback<TestEnum> asyncCallback, com.vmware.vapi.bindings.client.InvocationConfig callConfig) {
        // Encoding is identical to the blocking overload; only the invocation step differs.
        com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(
            EchoEnumerationsDefinitions.__testEnumTopLevelInput, converter);
        strBuilder.addStructField("input", input);
        // Returns without waiting; the callback later receives a TestEnum or the Throwable from a
        // failed call.
        invokeMethodAsync(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "test_enum_top_level"), strBuilder, EchoEnumerationsDefinitions.__testEnumTopLevelInput, EchoEnumerationsDefinitions.__testEnumTopLevelOutput, null, callConfig,
            asyncCallback);
    }

    @Override
    public TestStruct.TestEnumNestedInStruct testEnumNestedInStruct(TestStruct.TestEnumNestedInStruct input) {
        // Forwards with a null config to the blocking overload below.
        return testEnumNestedInStruct(input, (com.vmware.vapi.bindings.client.InvocationConfig)null);
    }

    @Override
    public TestStruct.TestEnumNestedInStruct testEnumNestedInStruct(TestStruct.TestEnumNestedInStruct input, com.vmware.vapi.bindings.client.InvocationConfig callConfig) {
        // Same packing as the top-level operation, but with the input struct for the enum nested
        // in TestStruct.
        com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(
            EchoEnumerationsDefinitions.__testEnumNestedInStructInput, converter);
        strBuilder.addStructField("input", input);
        TestStruct.TestEnumNestedInStruct result = null;
        // The operation name must equal the server's "test_enum_nested_in_struct"; the cast relies
        // on the output EnumType's class.
        result = (TestStruct.TestEnumNestedInStruct) invokeMethod(
                new com.vmware.vapi.core.MethodIdentifier(ifaceId, "test_enum_nested_in_struct"),
                strBuilder, EchoEnumerationsDefinitions.__testEnumNestedInStructInput,
                EchoEnumerationsDefinitions.__testEnumNestedInStructOutput, null, callConfig);
        return result;
    }

    @Override
    public void testEnumNestedInStruct(TestStruct.TestEnumNestedInStruct input, com.vmware.vapi.bindings.client.AsyncCallback<TestStruct.TestEnumNestedInStruct> asyncCallback) {
        testEnumNestedInStruct(input, asyncCallback, (com.vmware.vapi.bindings.client.InvocationConfig)null);
    }

    @Override
    public void testEnumNestedInStruct(TestStruct.TestEnumNestedInStruct input, com.vmware.vapi.bindings.client.AsyncCallback<TestStruct.TestEnumNestedInStruct> asyncCallback, com.vmware.vapi.bindings.client.InvocationConfig callConfig) {
        com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(
            EchoEnumerationsDefinitions.__testEnumNestedInStructInput, converter);
        strBuilder.addStructField("input", input);
        // Non-blocking counterpart; the result reaches asyncCallback rather than the caller.
        invokeMethodAsync(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "test_enum_nested_in_struct"), strBuilder, EchoEnumerationsDefinitions
            .__testEnumNestedInStructInput, EchoEnumerationsDefinitions.__testEnumNestedInStructOutput, null, callConfig,
            asyncCallback);
    }

    @Override
    public TestServiceTypes.TestEnumNestedInService testEnumNestedInService(TestServiceTypes.TestEnumNestedInService input) {
        return testEnumNestedInService(input, (com.vmware.vapi.bindings.client.InvocationConfig)null);
    }

    @Override
    public TestServiceTypes.TestEnumNestedInService testEnumNestedInService(TestServiceTypes.TestEnumNestedInService input, com.vmware.vapi.bindings.client.InvocationConfig callConfig) {
        // Encodes the service-nested enum with its own input struct type.
        com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(
            EchoEnumerationsDefinitions.__testEnumNestedInServiceInput, converter);
        strBuilder.addStructField("input", input);
        TestServiceTypes.TestEnumNestedInService result = null;
        // The wire name "test_enum_nested_in_service" pairs this call with the matching server
        // method.
        result = (TestServiceTypes.TestEnumNestedInService) invokeMethod(
                new com.vmware.vapi.core.MethodIdentifier(ifaceId, "test_enum_nested_in_service"),
                strBuilder, EchoEnumerationsDefinitions.__testEnumNestedInServiceInput,
                EchoEnumerationsDefinitions.__testEnumNestedInServiceOutput, null,
                callConfig);
        return result;
    }

    @Override
    public void testEnumNestedInService(TestServiceTypes.TestEnumNestedInService input, com.vmware.vapi.bindings.client.AsyncCallback<TestServiceTypes.TestEnumNestedInService> asyncCallback) {
        testEnumNestedInService(input, asyncCallback, (com.vmware.vapi.bindings.client.InvocationConfig)null);
    }

    @Override
    public void testEnumNestedInService(TestServiceTypes.TestEnumNestedInService input, com.vmware.vapi.bindings.client.AsyncCallback<TestServiceTypes.TestEnumNestedInService> asyncCallback, com.vmware.vapi.bindings.client.InvocationConfig callConfig) {
        com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(
            EchoEnumerationsDefinitions.__testEnumNestedInServiceInput, converter);
        strBuilder.addStructField("input", input);
        // Returns immediately; the outcome arrives through asyncCallback.
        invokeMethodAsync(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "test_enum_nested_in_service"), strBuilder, EchoEnumerationsDefinitions
            .__testEnumNestedInServiceInput, EchoEnumerationsDefinitions.__testEnumNestedInServiceOutput, null, callConfig,
            asyncCallback);
    }

    @Override
    public TestServiceTypes.TestStructNestedInService.TestEnumNestedInStructNestedInService testEnumNestedInStructNestedInService(TestServiceTypes.TestStructNestedInService.TestEnumNestedInStructNestedInService input) {
        return testEnumNestedInStructNestedInService(input, (com.vmware.vapi.bindings.client.InvocationConfig)null);
    }

    @Override
    public TestServiceTypes.TestStructNestedInService.TestEnumNestedInStructNestedInService testEnumNestedInStructNestedInService(TestServiceTypes.TestStructNestedInService.TestEnumNestedInStructNestedInService input, com.vmware.vapi.bindings.client.InvocationConfig callConfig) {
        // Uses the input type for the enum nested in a struct inside the service, the deepest of
        // the four.
        com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(
            EchoEnumerationsDefinitions.__testEnumNestedInStructNestedInServiceInput, converter);
        strBuilder.addStructField("input", input);
        TestServiceTypes.TestStructNestedInService.TestEnumNestedInStructNestedInService result = null;
        // The long operation name has to match the server's registration exactly, or the call will
        // not reach that method.
        result = (TestServiceTypes.TestStructNestedInService.TestEnumNestedInStructNestedInService) invokeMethod(
                new com.vmware.vapi.core.MethodIdentifier(ifaceId, "test_enum_nested_in_struct_nested_in_service"),
                strBuilder, EchoEnumerationsDefinitions.__testEnumNestedInStructNestedInServiceInput,
                EchoEnumerationsDefinitions.__testEnumNestedInStructNestedInServiceOutput, null, callConfig);
        return result;
    }

    @Override
    public void testEnumNestedInStructNestedInService(TestServiceTypes.TestStructNestedInService.TestEnumNestedInStructNestedInService input, com.vmware.vapi.bindings.client.AsyncCallback<TestServiceTypes.TestStructNestedInService.TestEnumNestedInStructNestedInService> asyncCallback) {
        testEnumNestedInStructNestedInService(input, asyncCallback, (com.vmware.vapi.bindings.client.InvocationConfig)null);
    }

    @Override
    public void testEnumNestedInStructNestedInService(TestServiceTypes.TestStructNestedInService.TestEnumNestedInStructNestedInService input, com.vmware.vapi.bindings.client.AsyncCallback<TestServiceTypes.TestStructNestedInService.TestEnumNestedInStructNestedInService> asyncCallback, com.vmware.vapi.bindings.client.InvocationConfig callConfig) {
        com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(
            EchoEnumerationsDefinitions.__testEnumNestedInStructNestedInServiceInput, converter);
        strBuilder.addStructField("input", input);
        // Asynchronous form of the deepest operation; encoding and naming match the blocking
        // overload above.
        invokeMethodAsync(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "test_enum_nested_in_struct_nested_in_service"), strBuilder, EchoEnumerationsDefinitions
            .__testEnumNestedInStructNestedInServiceInput, EchoEnumerationsDefinitions.__testEnumNestedInStructNestedInServiceOutput, null, callConfig,
            asyncCallback);
    }

}
