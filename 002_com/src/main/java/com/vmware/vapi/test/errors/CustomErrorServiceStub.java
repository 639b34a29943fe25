/*
 * Client-side proxy that turns calls on CustomErrorService into remote operation invocations
 * through the Stub base class. Each operation has four overloads. The two shorter ones forward to
 * the longer ones with a null InvocationConfig. The full sync and async forms each build a
 * StructValueBuilder for the operation's input struct from CustomErrorServiceDefinitions, put the
 * argument under "input", and call invokeMethod or invokeMethodAsync. The MethodIdentifier they
 * pass joins ifaceId with the same operation name the server skeleton registers. Sync forms cast
 * the returned Object; async forms hand the result to the caller's callback.
 */
package com.vmware.vapi.test.errors;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.bindings.OperationDef;
import com.vmware.vapi.internal.bindings.StructValueBuilder;
import com.vmware.vapi.internal.bindings.Stub;
import com.vmware.vapi.test.errors.custom.CustomError;

import java.util.Arrays;
import java.util.List;

 /**
 * This class provides sync and async methods to call com.vmware.vapi.test.errors.custom_error_service.
 *
 * <p>Sync and async stub for a service with some operations throwing standard and application specific errors.
 */

public class CustomErrorServiceStub extends Stub implements CustomErrorService {

    /**
     * The interface identifier string matches the one the server skeleton registers. The
     * OperationDef list is empty, so each call supplies its own input type, output type and error
     * types.
     */
    public CustomErrorServiceStub(final ApiProvider apiProvider, final StubConfigurationBase config) {
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.test.errors.custom_error_service"), config, Arrays.asList(new OperationDef[] {
    }));
    }

    /**
     * The cast picks the InvocationConfig overload, because a bare null would also match the
     * AsyncCallback overload and be ambiguous.
     */
    @Override
    public void method() {
        method((InvocationConfig) null);
    }

    @Override
    public void method(InvocationConfig invocationConfig) {
        // No fields are added because __methodInput declares none. The converter field is
        // inherited from Stub.
        StructValueBuilder strBuilder = new StructValueBuilder(CustomErrorServiceDefinitions.__methodInput, converter);
        // The error-type list mirrors the one in the server's "method" skeleton, declaring the
        // customError struct through a lazily resolved reference. The other operations pass null
        // here.
        invokeMethod(new MethodIdentifier(ifaceId, "method"), strBuilder, CustomErrorServiceDefinitions.__methodInput,
                     CustomErrorServiceDefinitions.__methodOutput,
                     Arrays.<Type>asList(new com.vmware.vapi.bindings.type.TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return com.vmware.vapi.test.errors.custom.StructDefinitions.customError;
            }
        }),
                     invocationConfig);
    }

    @Override
    public void method(AsyncCallback<Void> asyncCallback) {
        method(asyncCallback, (InvocationConfig) null);
    }

    @Override
    public void method(AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(CustomErrorServiceDefinitions.__methodInput, converter);
        // Same request as the sync form, but the Void outcome or an error is delivered to
        // asyncCallback instead of being returned.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "method"), strBuilder, CustomErrorServiceDefinitions.__methodInput,
                     CustomErrorServiceDefinitions.__methodOutput,
                     Arrays.<Type>asList(new com.vmware.vapi.bindings.type.TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return com.vmware.vapi.test.errors.custom.StructDefinitions.customError;
            }
        }),
                     invocationConfig,
                     asyncCallback);
    }

    @Override
    public CustomError echoCustomError(CustomError input) {
        return echoCustomError(input, (InvocationConfig) null);
    }

    @Override
    public CustomError echoCustomError(CustomError input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(CustomErrorServiceDefinitions.__echoCustomErrorInput, converter);
        // The field name must be "input", because that is the name the input struct type declares
        // and the name the server side extracts.
        strBuilder.addStructField("input", input);
        CustomError result = null;
 
        // invokeMethod returns Object. The cast relies on __echoCustomErrorOutput resolving to the
        // customError struct.
        result = (CustomError) invokeMethod(new MethodIdentifier(ifaceId, "echo_custom_error"),
                                           strBuilder, CustomErrorServiceDefinitions.__echoCustomErrorInput,
                                           CustomErrorServiceDefinitions.__echoCustomErrorOutput,
                                           null,
                                           invocationConfig);
        return result;
    }

    @Override
    public void echoCustomError(CustomError input, AsyncCallback<CustomError> asyncCallback) {
        // A bare null is unambiguous here because only one three-argument overload exists.
        echoCustomError(input, asyncCallback, null);
    }

    @Override
    public void echoCustomError(CustomError input, AsyncCallback<CustomError> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(CustomErrorServiceDefinitions.__echoCustomErrorInput, converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "echo_custom_error"),
                                           strBuilder, CustomErrorServiceDefinitions.__echoCustomErrorInput,
                                           CustomErrorServiceDefinitions.__echoCustomErrorOutput,
                                           null,
                                           invocationConfig,
                                           asyncCallback);
    }

    @Override
    public List<CustomError> echoCustomErrorList(List<CustomError> input) {
        return echoCustomErrorList(input, (InvocationConfig) null);
    }

    @Override
    public List<CustomError> echoCustomErrorList(List<CustomError> input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(CustomErrorServiceDefinitions.__echoCustomErrorListInput, converter);
        strBuilder.addStructField("input", input);
        List<CustomError> result = null;
 
        // The cast is unchecked because of generic erasure. The element type rests on
        // __echoCustomErrorListOutput being a ListType of customError.
        result = (List<CustomError>) invokeMethod(new MethodIdentifier(ifaceId, "echo_custom_error_list"),
                                           strBuilder, CustomErrorServiceDefinitions.__echoCustomErrorListInput,
                                           CustomErrorServiceDefinitions.__echoCustomErrorListOutput,
                                           null,
                                           invocationConfig);
        return result;
    }

    @Override
    public void echoCustomErrorList(List<CustomError> input, AsyncCallback<List<CustomError> > asyncCallback) {
        echoCustomErrorList(input, asyncCallback, null);
    }

    @Override
    public void echoCustomErrorList(List<CustomError> input, AsyncCallback<List<CustomError> > asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(CustomErrorServiceDefinitions.__echoCustomErrorListInput, converter);
        // An empty list is still sent as the "input" field, because the list type itself is not
        // optional.
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "echo_custom_error_list"),
                                           strBuilder, CustomErrorServiceDefinitions.__echoCustomErrorListInput,
                                           CustomErrorServiceDefinitions.__echoCustomErrorListOutput,
                                           null,
                                           invocationConfig,
                                           asyncCallback);
    }

    @Override
    public CustomError testStandardErrorOptional(CustomError input) {
        return testStandardErrorOptional(input, (InvocationConfig) null);
    }

    @Override
    public CustomError testStandardErrorOptional(CustomError input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(CustomErrorServiceDefinitions.__testStandardErrorOptionalInput, converter);
        // Because the input field is OptionalType, a null input is permitted here.
        strBuilder.addStructField("input", input);
        CustomError result = null;
 
        // The output type is OptionalType, so result can legitimately be null without an error
        // being raised.
        result = (CustomError) invokeMethod(new MethodIdentifier(ifaceId, "test_standard_error_optional"),
                                           strBuilder, CustomErrorServiceDefinitions.__testStandardErrorOptionalInput,
                                           CustomErrorServiceDefinitions.__testStandardErrorOptionalOutput,
                                           null,
                                           invocationConfig);
        return result;
    }

    @Override
    public void testStandardErrorOptional(CustomError input, AsyncCallback<CustomError> asyncCallback) {
        testStandardErrorOptional(input, asyncCallback, null);
    }

    @Override
    public void testStandardErrorOptional(CustomError input, AsyncCallback<CustomError> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(CustomErrorServiceDefinitions.__testStandardErrorOptionalInput, converter);
        strBuilder.addStructField("input", input);
        // The async form of the optional operation, so the callback may also receive null as a
        // successful result.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "test_standard_error_optional"),
                                           strBuilder, CustomErrorServiceDefinitions.__testStandardErrorOptionalInput,
                                           CustomErrorServiceDefinitions.__testStandardErrorOptionalOutput,
                                           null,
                                           invocationConfig,
                                           asyncCallback);
    }

}
