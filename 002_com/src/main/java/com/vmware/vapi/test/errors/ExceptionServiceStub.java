/*
 * A client-side proxy that forwards each exception_service operation through an ApiProvider. Every
 * operation has four overloads: synchronous or callback-based, each with or without an
 * InvocationConfig, and the shorter ones delegate to the longer ones with a null config. The full
 * overloads pack the argument into a StructValueBuilder under the field "input", then call the
 * inherited invokeMethod or invokeMethodAsync with a MethodIdentifier built from the inherited
 * ifaceId and the operation name, plus the input and output types from
 * ExceptionServiceDefinitions. The converter and ifaceId are shared state inherited from Stub and
 * are used by every call. Only report_custom_exception passes a list of declared error types;
 * every other operation passes null there.
 */
package com.vmware.vapi.test.errors;

import com.vmware.vapi.bindings.ApiError;
import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.bindings.OperationDef;
import com.vmware.vapi.internal.bindings.Stub;
import com.vmware.vapi.test.errors.custom.CustomException;

import java.util.Arrays;
import java.util.List;

/**
 * The stub allows the client to make requests to the com.vmware.vapi.test.errors.exception_service service.
 */
public class ExceptionServiceStub extends Stub implements ExceptionService {
    /**
     * @param provider provider instance
     * @param config stub configuration
     */
    public ExceptionServiceStub(ApiProvider provider,
            StubConfigurationBase config) {
        // Fixes the interface identifier that later becomes ifaceId for every MethodIdentifier,
        // and registers an empty list of operation definitions.
        super(provider,
                new InterfaceIdentifier("com.vmware.vapi.test.errors.exception_service"),
                config,
                Arrays.<OperationDef>asList());
    }
    
    @Override
    public ApiError echoException(ApiError input) {
        // The cast to InvocationConfig is needed: a bare null would match both the (ApiError,
        // InvocationConfig) and (ApiError, AsyncCallback) overloads and fail to compile as
        // ambiguous.
        return echoException(input, (InvocationConfig) null);
    }
    
    @Override
    public ApiError echoException(ApiError input, InvocationConfig invocationConfig) {
        // The builder is tied to the same input structure type later passed to invokeMethod, and
        // "input" must match the single field name in that structure.
        com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(
                    ExceptionServiceDefinitions.__echoExceptionInput,
                    converter);
        strBuilder.addStructField("input", input);
        ApiError result = null;
            // The output type tells the runtime how to turn the returned data value back into a
            // Java object; the cast only restates that type. The null argument means no error
            // types are declared for this operation.
            result = (ApiError) invokeMethod(
                    new MethodIdentifier(ifaceId,
                            "echo_exception"),
                    strBuilder,
                    ExceptionServiceDefinitions.__echoExceptionInput,
                    ExceptionServiceDefinitions.__echoExceptionOutput,
                    null, invocationConfig);
        return result;
    }
    
    @Override
    public void echoException(ApiError input, AsyncCallback<ApiError> asyncCallback) {
        // Cast needed for the same overload ambiguity, here between the config and non-config
        // callback forms.
        echoException(input, asyncCallback, (InvocationConfig) null);
    }
    
    @Override
    public void echoException(ApiError input, AsyncCallback<ApiError> asyncCallback, InvocationConfig invocationConfig) {
        com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(
                    ExceptionServiceDefinitions.__echoExceptionInput,
                    converter);
        strBuilder.addStructField("input", input);
        // Returns at once; the converted result or any error is delivered through asyncCallback
        // rather than returned.
        invokeMethodAsync(
                    new MethodIdentifier(ifaceId,
                            "echo_exception"),
                    strBuilder,
                    ExceptionServiceDefinitions.__echoExceptionInput,
                    ExceptionServiceDefinitions.__echoExceptionOutput,
                    null, invocationConfig, asyncCallback);
    }
    
    @Override
    public ApiError echoExceptionOptional(ApiError input) {
        // Same delegation pattern as echoException, with a null config to pick the synchronous
        // overload.
        return echoExceptionOptional(input, (InvocationConfig) null);
    }
    
    @Override
    public ApiError echoExceptionOptional(ApiError input, InvocationConfig invocationConfig) {
        // Differs from echoException only in the definitions used: the optional input and output
        // types, so an absent argument or result is allowed by the type.
        com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(
                    ExceptionServiceDefinitions.__echoExceptionOptionalInput,
                    converter);
        strBuilder.addStructField("input", input);
        ApiError result = null;
            // The result is cast to ApiError even though the output type is optional, so callers
            // see no wrapper object.
            result = (ApiError) invokeMethod(
                    new MethodIdentifier(ifaceId,
                            "echo_exception_optional"),
                    strBuilder,
                    ExceptionServiceDefinitions.__echoExceptionOptionalInput,
                    ExceptionServiceDefinitions.__echoExceptionOptionalOutput,
                    null, invocationConfig);
        return result;
    }
    
    @Override
    public void echoExceptionOptional(ApiError input, AsyncCallback<ApiError> asyncCallback) {
        // Delegates with a null config; the cast picks the callback overload taking
        // InvocationConfig.
        echoExceptionOptional(input, asyncCallback, (InvocationConfig) null);
    }
    
    @Override
    public void echoExceptionOptional(ApiError input, AsyncCallback<ApiError> asyncCallback, InvocationConfig invocationConfig) {
        com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(
                    ExceptionServiceDefinitions.__echoExceptionOptionalInput,
                    converter);
        strBuilder.addStructField("input", input);
        // Asynchronous counterpart of the optional echo; the result arrives through asyncCallback.
        invokeMethodAsync(
                    new MethodIdentifier(ifaceId,
                            "echo_exception_optional"),
                    strBuilder,
                    ExceptionServiceDefinitions.__echoExceptionOptionalInput,
                    ExceptionServiceDefinitions.__echoExceptionOptionalOutput,
                    null, invocationConfig, asyncCallback);
    }
    
    @Override
    public List<ApiError> echoExceptionList(List<ApiError> input) {
        // A null config is cast to pick the synchronous overload of the list operation.
        return echoExceptionList(input, (InvocationConfig) null);
    }
    
    @Override
    public List<ApiError> echoExceptionList(List<ApiError> input, InvocationConfig invocationConfig) {
        // The whole list is packed as one "input" field whose type is a list of any error.
        com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(
                    ExceptionServiceDefinitions.__echoExceptionListInput,
                    converter);
        strBuilder.addStructField("input", input);
        List<ApiError> result = null;
            // Unchecked cast: the list output type drives conversion of each element, and the
            // generic element type is not checked at run time.
            result = (List<ApiError>) invokeMethod(
                    new MethodIdentifier(ifaceId,
                            "echo_exception_list"),
                    strBuilder,
                    ExceptionServiceDefinitions.__echoExceptionListInput,
                    ExceptionServiceDefinitions.__echoExceptionListOutput,
                    null, invocationConfig);
        return result;
    }
    
    @Override
    public void echoExceptionList(List<ApiError> input, AsyncCallback<List<ApiError>> asyncCallback) {
        // Delegates with a null config to the three-argument callback form.
        echoExceptionList(input, asyncCallback, (InvocationConfig) null);
    }
    
    @Override
    public void echoExceptionList(List<ApiError> input, AsyncCallback<List<ApiError>> asyncCallback, InvocationConfig invocationConfig) {
        com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(
                    ExceptionServiceDefinitions.__echoExceptionListInput,
                    converter);
        strBuilder.addStructField("input", input);
        // Asynchronous list echo; asyncCallback receives the converted list or the failure.
        invokeMethodAsync(
                    new MethodIdentifier(ifaceId,
                            "echo_exception_list"),
                    strBuilder,
                    ExceptionServiceDefinitions.__echoExceptionListInput,
                    ExceptionServiceDefinitions.__echoExceptionListOutput,
                    null, invocationConfig, asyncCallback);
    }
    
    @Override
    public CustomException echoCustomException(CustomException input) {
        // A null config is cast to pick the synchronous custom-exception overload.
        return echoCustomException(input, (InvocationConfig) null);
    }
    
    @Override
    public CustomException echoCustomException(CustomException input, InvocationConfig invocationConfig) {
        // The input type holds a TypeReference, so the custom exception structure is resolved when
        // conversion first needs it.
        com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(
                    ExceptionServiceDefinitions.__echoCustomExceptionInput,
                    converter);
        strBuilder.addStructField("input", input);
        CustomException result = null;
            // The output type resolves to the same custom exception structure, so the reply
            // converts back into a CustomException.
            result = (CustomException) invokeMethod(
                    new MethodIdentifier(ifaceId,
                            "echo_custom_exception"),
                    strBuilder,
                    ExceptionServiceDefinitions.__echoCustomExceptionInput,
                    ExceptionServiceDefinitions.__echoCustomExceptionOutput,
                    null, invocationConfig);
        return result;
    }
    
    @Override
    public void echoCustomException(CustomException input, AsyncCallback<CustomException> asyncCallback) {
        // Delegates with a null config; the cast removes overload ambiguity.
        echoCustomException(input, asyncCallback, (InvocationConfig) null);
    }
    
    @Override
    public void echoCustomException(CustomException input, AsyncCallback<CustomException> asyncCallback, InvocationConfig invocationConfig) {
        com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(
                    ExceptionServiceDefinitions.__echoCustomExceptionInput,
                    converter);
        strBuilder.addStructField("input", input);
        // Asynchronous custom-exception echo; the converted reply goes to asyncCallback.
        invokeMethodAsync(
                    new MethodIdentifier(ifaceId,
                            "echo_custom_exception"),
                    strBuilder,
                    ExceptionServiceDefinitions.__echoCustomExceptionInput,
                    ExceptionServiceDefinitions.__echoCustomExceptionOutput,
                    null, invocationConfig, asyncCallback);
    }
    
    @Override
    public ExceptionStruct echoExceptionStruct(ExceptionStruct input) {
        // A null config is cast to pick the synchronous struct overload.
        return echoExceptionStruct(input, (InvocationConfig) null);
    }
    
    @Override
    public ExceptionStruct echoExceptionStruct(ExceptionStruct input, InvocationConfig invocationConfig) {
        // The input structure's single field refers to exceptionStruct, which itself nests a
        // string, a custom exception and an error of any type.
        com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(
                    ExceptionServiceDefinitions.__echoExceptionStructInput,
                    converter);
        strBuilder.addStructField("input", input);
        ExceptionStruct result = null;
            // The reply converts through exceptionStruct into
            // ExceptionServiceTypes.ExceptionStruct, the Java class bound to it in the
            // definitions.
            result = (ExceptionStruct) invokeMethod(
                    new MethodIdentifier(ifaceId,
                            "echo_exception_struct"),
                    strBuilder,
                    ExceptionServiceDefinitions.__echoExceptionStructInput,
                    ExceptionServiceDefinitions.__echoExceptionStructOutput,
                    null, invocationConfig);
        return result;
    }
    
    @Override
    public void echoExceptionStruct(ExceptionStruct input, AsyncCallback<ExceptionStruct> asyncCallback) {
        // Delegates with a null config for the callback form.
        echoExceptionStruct(input, asyncCallback, (InvocationConfig) null);
    }
    
    @Override
    public void echoExceptionStruct(ExceptionStruct input, AsyncCallback<ExceptionStruct> asyncCallback, InvocationConfig invocationConfig) {
        com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(
                    ExceptionServiceDefinitions.__echoExceptionStructInput,
                    converter);
        strBuilder.addStructField("input", input);
        // Asynchronous struct echo; the converted ExceptionStruct is delivered through
        // asyncCallback.
        invokeMethodAsync(
                    new MethodIdentifier(ifaceId,
                            "echo_exception_struct"),
                    strBuilder,
                    ExceptionServiceDefinitions.__echoExceptionStructInput,
                    ExceptionServiceDefinitions.__echoExceptionStructOutput,
                    null, invocationConfig, asyncCallback);
    }
    
    @Override
    public void reportCustomException(CustomException input) {
        // A null config is cast to pick the synchronous report overload.
        reportCustomException(input, (InvocationConfig) null);
    }
    
    @Override
    public void reportCustomException(CustomException input, InvocationConfig invocationConfig) {
        com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(
                    ExceptionServiceDefinitions.__reportCustomExceptionInput,
                    converter);
        strBuilder.addStructField("input", input);
        // The return value is ignored because the output type is VoidType. Unlike the other
        // operations, a one-element list of declared error types is passed, naming the custom
        // exception structure this operation may report.
        invokeMethod(
                    new MethodIdentifier(ifaceId,
                            "report_custom_exception"),
                    strBuilder,
                    ExceptionServiceDefinitions.__reportCustomExceptionInput,
                    ExceptionServiceDefinitions.__reportCustomExceptionOutput,
                    Arrays.<Type>asList(    
                        new TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                            // A new TypeReference is created on every call; it resolves to the
                            // same static customException structure each time.
                            @Override
                            public com.vmware.vapi.bindings.type.StructType resolve() {
                                return com.vmware.vapi.test.errors.custom.StructDefinitions.customException;
                            }
                        }), invocationConfig);
    }
    
    @Override
    public void reportCustomException(CustomException input, AsyncCallback<Void> asyncCallback) {
        // Delegates with a null config; the callback is typed Void because the operation has no
        // result.
        reportCustomException(input, asyncCallback, (InvocationConfig) null);
    }
    
    @Override
    public void reportCustomException(CustomException input, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(
                    ExceptionServiceDefinitions.__reportCustomExceptionInput,
                    converter);
        strBuilder.addStructField("input", input);
        // Asynchronous report with the same declared error list as the synchronous form;
        // asyncCallback receives completion or the reported error.
        invokeMethodAsync(
                    new MethodIdentifier(ifaceId,
                            "report_custom_exception"),
                    strBuilder,
                    ExceptionServiceDefinitions.__reportCustomExceptionInput,
                    ExceptionServiceDefinitions.__reportCustomExceptionOutput,
                    Arrays.<Type>asList(    
                        new TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                            @Override
                            public com.vmware.vapi.bindings.type.StructType resolve() {
                                return com.vmware.vapi.test.errors.custom.StructDefinitions.customException;
                            }
                        }), invocationConfig, asyncCallback);
    }
}
