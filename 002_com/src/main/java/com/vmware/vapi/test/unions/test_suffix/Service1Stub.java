/*
 * Forwards each call on the Service1 interface to a named remote operation through the inherited
 * Stub machinery. Each operation comes as four overloads. Two convenience forms pass a typed null
 * InvocationConfig to the full forms. The synchronous full form packs the arguments into a
 * StructValueBuilder and returns the cast result of invokeMethod. The asynchronous full form packs
 * the same arguments and hands the callback to invokeMethodAsync. Every full form builds a fresh
 * builder from the operation's input definition in Service1Definitions and the inherited
 * converter, so the stub keeps no per-call state of its own.
 */
package com.vmware.vapi.test.unions.test_suffix;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.bindings.OperationDef;
import com.vmware.vapi.internal.bindings.StructValueBuilder;
import com.vmware.vapi.internal.bindings.Stub;

import java.util.Arrays;

/**
 * Client-side proxy with no fields of its own; every method relies on ifaceId, converter,
 * invokeMethod and invokeMethodAsync, which come from Stub.
 */
public class Service1Stub extends Stub implements Service1 {
    /**
     * Takes the provider that carries the calls and a stub configuration, and passes both
     * unchanged to Stub together with a fixed interface identifier.
     */
    public Service1Stub(ApiProvider apiProvider, StubConfigurationBase config) {
        // The identifier string names the remote interface. The explicit type argument makes the
        // empty list a List<OperationDef>, so no operation definitions are passed to the base
        // class here.
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.test.unions.service1"), config, Arrays.<OperationDef>asList());
    }

    /**
     * Convenience form that delegates with no invocation settings. The cast on null is required: a
     * two-argument overload ending in AsyncCallback also exists, and a bare null would match both
     * and fail to compile.
     */
    @Override
    public Service1Types.LocalTestStruct echoLocalTestStruct(Service1Types.LocalTestStruct input) {
        return echoLocalTestStruct(input, (InvocationConfig) null);
    }

    /**
     * Synchronous echo of a LocalTestStruct. The argument becomes the single field of the request
     * structure, is sent under the operation name echo_local_test_struct, and the reply is cast
     * back to LocalTestStruct.
     */
    @Override
    public Service1Types.LocalTestStruct echoLocalTestStruct(Service1Types.LocalTestStruct input, InvocationConfig invocationConfig) {
        // The builder uses the same input definition constant that invokeMethod receives below.
        // When editing, keep the two references pointing at the same operation's constants.
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoLocalTestStructInput, converter);
        
        // The key "input" is the field name under which the argument is placed in the request
        // structure. A null argument is handed to the builder as is.
        strBuilder.addStructField("input", input);
        
        Service1Types.LocalTestStruct result = null;
        
        // invokeMethod returns an Object, so this cast throws ClassCastException if the converted
        // reply is not a LocalTestStruct. The fifth argument is null here, as it is in every
        // invocation in this stub.
        result = (Service1Types.LocalTestStruct) invokeMethod(
        new MethodIdentifier(ifaceId, "echo_local_test_struct"),
        strBuilder, Service1Definitions.__echoLocalTestStructInput, Service1Definitions.__echoLocalTestStructOutput,
        null, invocationConfig);
        
        return result;
    }

    /**
     * Asynchronous convenience form. The typed null selects the three-argument overload that ends
     * in InvocationConfig.
     */
    @Override
    public void echoLocalTestStruct(Service1Types.LocalTestStruct input, AsyncCallback<Service1Types.LocalTestStruct> asyncCallback) {
        echoLocalTestStruct(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Builds exactly the same request as the synchronous form. The only difference is that
     * asyncCallback, typed to LocalTestStruct, is passed as the final argument of
     * invokeMethodAsync. Nothing is returned from here.
     */
    @Override
    public void echoLocalTestStruct(Service1Types.LocalTestStruct input, AsyncCallback<Service1Types.LocalTestStruct> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoLocalTestStructInput, converter);
        
        strBuilder.addStructField("input", input);
        
        // Both the input and output definitions are supplied, just as in the synchronous call, so
        // the callback form still has the reply's shape available.
        invokeMethodAsync(
        new MethodIdentifier(ifaceId, "echo_local_test_struct"),
        strBuilder, Service1Definitions.__echoLocalTestStructInput, Service1Definitions.__echoLocalTestStructOutput,
        null, invocationConfig, asyncCallback);
    }

    /**
     * Synchronous entry for LocalTestStruct2 with default settings. The typed null keeps the call
     * off the AsyncCallback overload.
     */
    @Override
    public Service1Types.LocalTestStruct2 echoLocalTestStruct2(Service1Types.LocalTestStruct2 input) {
        return echoLocalTestStruct2(input, (InvocationConfig) null);
    }

    /**
     * Sends a single field, input, under the operation name echo_local_test_struct2 and casts the
     * reply to LocalTestStruct2. The Struct2 definitions are used both to build the request and to
     * invoke it.
     */
    @Override
    public Service1Types.LocalTestStruct2 echoLocalTestStruct2(Service1Types.LocalTestStruct2 input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoLocalTestStruct2Input, converter);
        
        strBuilder.addStructField("input", input);
        
        Service1Types.LocalTestStruct2 result = null;
        
        // The operation string and both definition constants must all belong to the Struct2
        // variant. A mismatch with the Struct variant would send one operation's structure under
        // another's name.
        result = (Service1Types.LocalTestStruct2) invokeMethod(
        new MethodIdentifier(ifaceId, "echo_local_test_struct2"),
        strBuilder, Service1Definitions.__echoLocalTestStruct2Input, Service1Definitions.__echoLocalTestStruct2Output,
        null, invocationConfig);
        
        return result;
    }

    /**
     * Callback form for LocalTestStruct2; it forwards a null InvocationConfig.
     */
    @Override
    public void echoLocalTestStruct2(Service1Types.LocalTestStruct2 input, AsyncCallback<Service1Types.LocalTestStruct2> asyncCallback) {
        echoLocalTestStruct2(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Request building is identical to the synchronous LocalTestStruct2 form. Only the final call
     * differs, taking asyncCallback as its last argument.
     */
    @Override
    public void echoLocalTestStruct2(Service1Types.LocalTestStruct2 input, AsyncCallback<Service1Types.LocalTestStruct2> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoLocalTestStruct2Input, converter);
        
        strBuilder.addStructField("input", input);
        
        invokeMethodAsync(
        new MethodIdentifier(ifaceId, "echo_local_test_struct2"),
        strBuilder, Service1Definitions.__echoLocalTestStruct2Input, Service1Definitions.__echoLocalTestStruct2Output,
        null, invocationConfig, asyncCallback);
    }

    /**
     * echoTestStruct works on the package-level TestStruct rather than a type nested in
     * Service1Types, which is why the names are fully qualified. The null config is typed for
     * overload selection.
     */
    @Override
    public com.vmware.vapi.test.unions.test_suffix.TestStruct echoTestStruct(com.vmware.vapi.test.unions.test_suffix.TestStruct input) {
        return echoTestStruct(input, (InvocationConfig) null);
    }

    /**
     * Request and reply use __echoTestStructInput and __echoTestStructOutput under the operation
     * echo_test_struct.
     */
    @Override
    public com.vmware.vapi.test.unions.test_suffix.TestStruct echoTestStruct(com.vmware.vapi.test.unions.test_suffix.TestStruct input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoTestStructInput, converter);
        
        strBuilder.addStructField("input", input);
        
        com.vmware.vapi.test.unions.test_suffix.TestStruct result = null;
        
        // The cast target must stay in step with the declared return type. A reply of any other
        // class fails here with ClassCastException.
        result = (com.vmware.vapi.test.unions.test_suffix.TestStruct) invokeMethod(
        new MethodIdentifier(ifaceId, "echo_test_struct"),
        strBuilder, Service1Definitions.__echoTestStructInput, Service1Definitions.__echoTestStructOutput,
        null, invocationConfig);
        
        return result;
    }

    /**
     * Asynchronous echo of the package-level TestStruct. It delegates with a typed null config.
     */
    @Override
    public void echoTestStruct(com.vmware.vapi.test.unions.test_suffix.TestStruct input, AsyncCallback<com.vmware.vapi.test.unions.test_suffix.TestStruct> asyncCallback) {
        echoTestStruct(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * The callback is typed to the same package-level TestStruct that the synchronous form
     * returns.
     */
    @Override
    public void echoTestStruct(com.vmware.vapi.test.unions.test_suffix.TestStruct input, AsyncCallback<com.vmware.vapi.test.unions.test_suffix.TestStruct> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoTestStructInput, converter);
        
        strBuilder.addStructField("input", input);
        
        invokeMethodAsync(
        new MethodIdentifier(ifaceId, "echo_test_struct"),
        strBuilder, Service1Definitions.__echoTestStructInput, Service1Definitions.__echoTestStructOutput,
        null, invocationConfig, asyncCallback);
    }

    /**
     * Synchronous LocalTestStruct3 echo with default invocation settings.
     */
    @Override
    public Service1Types.LocalTestStruct3 echoLocalTestStruct3(Service1Types.LocalTestStruct3 input) {
        return echoLocalTestStruct3(input, (InvocationConfig) null);
    }

    /**
     * Packs the LocalTestStruct3 argument under input, invokes echo_local_test_struct3, and casts
     * the reply to LocalTestStruct3.
     */
    @Override
    public Service1Types.LocalTestStruct3 echoLocalTestStruct3(Service1Types.LocalTestStruct3 input, InvocationConfig invocationConfig) {
        // A new builder is created per call from the Struct3 input definition, so concurrent calls
        // do not share a builder.
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoLocalTestStruct3Input, converter);
        
        strBuilder.addStructField("input", input);
        
        Service1Types.LocalTestStruct3 result = null;
        
        result = (Service1Types.LocalTestStruct3) invokeMethod(
        new MethodIdentifier(ifaceId, "echo_local_test_struct3"),
        strBuilder, Service1Definitions.__echoLocalTestStruct3Input, Service1Definitions.__echoLocalTestStruct3Output,
        null, invocationConfig);
        
        return result;
    }

    /**
     * Callback variant for LocalTestStruct3, routed through the full overload with a null config.
     */
    @Override
    public void echoLocalTestStruct3(Service1Types.LocalTestStruct3 input, AsyncCallback<Service1Types.LocalTestStruct3> asyncCallback) {
        echoLocalTestStruct3(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Mirrors the synchronous Struct3 form up to the invocation, then hands asyncCallback to
     * invokeMethodAsync.
     */
    @Override
    public void echoLocalTestStruct3(Service1Types.LocalTestStruct3 input, AsyncCallback<Service1Types.LocalTestStruct3> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoLocalTestStruct3Input, converter);
        
        strBuilder.addStructField("input", input);
        
        invokeMethodAsync(
        new MethodIdentifier(ifaceId, "echo_local_test_struct3"),
        strBuilder, Service1Definitions.__echoLocalTestStruct3Input, Service1Definitions.__echoLocalTestStruct3Output,
        null, invocationConfig, asyncCallback);
    }

    /**
     * Synchronous LocalTestStruct4 echo; the typed null picks the InvocationConfig overload over
     * the AsyncCallback one.
     */
    @Override
    public Service1Types.LocalTestStruct4 echoLocalTestStruct4(Service1Types.LocalTestStruct4 input) {
        return echoLocalTestStruct4(input, (InvocationConfig) null);
    }

    /**
     * Same pattern for the Struct4 variant: one field named input, operation
     * echo_local_test_struct4, and the reply cast to LocalTestStruct4.
     */
    @Override
    public Service1Types.LocalTestStruct4 echoLocalTestStruct4(Service1Types.LocalTestStruct4 input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoLocalTestStruct4Input, converter);
        
        strBuilder.addStructField("input", input);
        
        Service1Types.LocalTestStruct4 result = null;
        
        // The Struct4 input and output definitions travel with the builder, so invokeMethod
        // receives both sides of the operation's shape.
        result = (Service1Types.LocalTestStruct4) invokeMethod(
        new MethodIdentifier(ifaceId, "echo_local_test_struct4"),
        strBuilder, Service1Definitions.__echoLocalTestStruct4Input, Service1Definitions.__echoLocalTestStruct4Output,
        null, invocationConfig);
        
        return result;
    }

    /**
     * Callback form for LocalTestStruct4 with no invocation settings.
     */
    @Override
    public void echoLocalTestStruct4(Service1Types.LocalTestStruct4 input, AsyncCallback<Service1Types.LocalTestStruct4> asyncCallback) {
        echoLocalTestStruct4(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous Struct4 echo. The callback type matches the synchronous return type.
     */
    @Override
    public void echoLocalTestStruct4(Service1Types.LocalTestStruct4 input, AsyncCallback<Service1Types.LocalTestStruct4> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoLocalTestStruct4Input, converter);
        
        strBuilder.addStructField("input", input);
        
        invokeMethodAsync(
        new MethodIdentifier(ifaceId, "echo_local_test_struct4"),
        strBuilder, Service1Definitions.__echoLocalTestStruct4Input, Service1Definitions.__echoLocalTestStruct4Output,
        null, invocationConfig, asyncCallback);
    }

    /**
     * Synchronous LocalTestStruct5 echo; it delegates with a typed null config.
     */
    @Override
    public Service1Types.LocalTestStruct5 echoLocalTestStruct5(Service1Types.LocalTestStruct5 input) {
        return echoLocalTestStruct5(input, (InvocationConfig) null);
    }

    /**
     * Wraps the LocalTestStruct5 under input, calls echo_local_test_struct5, and casts the result
     * to LocalTestStruct5.
     */
    @Override
    public Service1Types.LocalTestStruct5 echoLocalTestStruct5(Service1Types.LocalTestStruct5 input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoLocalTestStruct5Input, converter);
        
        strBuilder.addStructField("input", input);
        
        Service1Types.LocalTestStruct5 result = null;
        
        result = (Service1Types.LocalTestStruct5) invokeMethod(
        new MethodIdentifier(ifaceId, "echo_local_test_struct5"),
        strBuilder, Service1Definitions.__echoLocalTestStruct5Input, Service1Definitions.__echoLocalTestStruct5Output,
        null, invocationConfig);
        
        return result;
    }

    /**
     * Callback form for LocalTestStruct5 with default settings.
     */
    @Override
    public void echoLocalTestStruct5(Service1Types.LocalTestStruct5 input, AsyncCallback<Service1Types.LocalTestStruct5> asyncCallback) {
        echoLocalTestStruct5(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous Struct5 echo. The request is built exactly as in the synchronous Struct5 form.
     */
    @Override
    public void echoLocalTestStruct5(Service1Types.LocalTestStruct5 input, AsyncCallback<Service1Types.LocalTestStruct5> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoLocalTestStruct5Input, converter);
        
        strBuilder.addStructField("input", input);
        
        invokeMethodAsync(
        new MethodIdentifier(ifaceId, "echo_local_test_struct5"),
        strBuilder, Service1Definitions.__echoLocalTestStruct5Input, Service1Definitions.__echoLocalTestStruct5Output,
        null, invocationConfig, asyncCallback);
    }

    /**
     * Unlike the echo operations, this one takes a LocalTestStruct5 and yields a LocalTestStruct6,
     * so the argument type and the result type differ.
     */
    @Override
    public Service1Types.LocalTestStruct6 returnLocalTestStruct6(Service1Types.LocalTestStruct5 input) {
        return returnLocalTestStruct6(input, (InvocationConfig) null);
    }

    /**
     * The argument goes in under input as a LocalTestStruct5. The operation is
     * return_local_test_struct6, using its own input and output definitions rather than the
     * Struct5 echo ones.
     */
    @Override
    public Service1Types.LocalTestStruct6 returnLocalTestStruct6(Service1Types.LocalTestStruct5 input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__returnLocalTestStruct6Input, converter);
        
        strBuilder.addStructField("input", input);
        
        Service1Types.LocalTestStruct6 result = null;
        
        // The cast is to LocalTestStruct6, the declared return type, not to the argument's type.
        result = (Service1Types.LocalTestStruct6) invokeMethod(
        new MethodIdentifier(ifaceId, "return_local_test_struct6"),
        strBuilder, Service1Definitions.__returnLocalTestStruct6Input, Service1Definitions.__returnLocalTestStruct6Output,
        null, invocationConfig);
        
        return result;
    }

    /**
     * Callback form of return_local_test_struct6; it forwards a null config.
     */
    @Override
    public void returnLocalTestStruct6(Service1Types.LocalTestStruct5 input, AsyncCallback<Service1Types.LocalTestStruct6> asyncCallback) {
        returnLocalTestStruct6(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * The callback is typed to LocalTestStruct6, the reply type, even though the argument is a
     * LocalTestStruct5.
     */
    @Override
    public void returnLocalTestStruct6(Service1Types.LocalTestStruct5 input, AsyncCallback<Service1Types.LocalTestStruct6> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__returnLocalTestStruct6Input, converter);
        
        strBuilder.addStructField("input", input);
        
        invokeMethodAsync(
        new MethodIdentifier(ifaceId, "return_local_test_struct6"),
        strBuilder, Service1Definitions.__returnLocalTestStruct6Input, Service1Definitions.__returnLocalTestStruct6Output,
        null, invocationConfig, asyncCallback);
    }

    /**
     * Synchronous echo of a StructureWithTwoUnionTags with default settings.
     */
    @Override
    public Service1Types.StructureWithTwoUnionTags echoStructWithTwoUnionTags(Service1Types.StructureWithTwoUnionTags input) {
        return echoStructWithTwoUnionTags(input, (InvocationConfig) null);
    }

    /**
     * One field, input, is sent under echo_struct_with_two_union_tags. The reply is cast back to
     * StructureWithTwoUnionTags.
     */
    @Override
    public Service1Types.StructureWithTwoUnionTags echoStructWithTwoUnionTags(Service1Types.StructureWithTwoUnionTags input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoStructWithTwoUnionTagsInput, converter);
        
        strBuilder.addStructField("input", input);
        
        Service1Types.StructureWithTwoUnionTags result = null;
        
        // The method name in Java and the operation string differ in form ("Struct" versus
        // "struct_with"). The string, not the Java name, selects the remote operation.
        result = (Service1Types.StructureWithTwoUnionTags) invokeMethod(
        new MethodIdentifier(ifaceId, "echo_struct_with_two_union_tags"),
        strBuilder, Service1Definitions.__echoStructWithTwoUnionTagsInput, Service1Definitions.__echoStructWithTwoUnionTagsOutput,
        null, invocationConfig);
        
        return result;
    }

    /**
     * Callback form for StructureWithTwoUnionTags, delegating with a typed null.
     */
    @Override
    public void echoStructWithTwoUnionTags(Service1Types.StructureWithTwoUnionTags input, AsyncCallback<Service1Types.StructureWithTwoUnionTags> asyncCallback) {
        echoStructWithTwoUnionTags(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous two-tag echo. It uses the same definitions and operation string as the
     * synchronous form.
     */
    @Override
    public void echoStructWithTwoUnionTags(Service1Types.StructureWithTwoUnionTags input, AsyncCallback<Service1Types.StructureWithTwoUnionTags> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoStructWithTwoUnionTagsInput, converter);
        
        strBuilder.addStructField("input", input);
        
        invokeMethodAsync(
        new MethodIdentifier(ifaceId, "echo_struct_with_two_union_tags"),
        strBuilder, Service1Definitions.__echoStructWithTwoUnionTagsInput, Service1Definitions.__echoStructWithTwoUnionTagsOutput,
        null, invocationConfig, asyncCallback);
    }

    /**
     * Synchronous echo of a StructWithUnionCaseOfStruct with default settings.
     */
    @Override
    public Service1Types.StructWithUnionCaseOfStruct echoStructWithUnionCaseOfStruct(Service1Types.StructWithUnionCaseOfStruct input) {
        return echoStructWithUnionCaseOfStruct(input, (InvocationConfig) null);
    }

    /**
     * Sends the argument as input to echo_struct_with_union_case_of_struct and casts the reply to
     * StructWithUnionCaseOfStruct.
     */
    @Override
    public Service1Types.StructWithUnionCaseOfStruct echoStructWithUnionCaseOfStruct(Service1Types.StructWithUnionCaseOfStruct input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoStructWithUnionCaseOfStructInput, converter);
        
        strBuilder.addStructField("input", input);
        
        Service1Types.StructWithUnionCaseOfStruct result = null;
        
        result = (Service1Types.StructWithUnionCaseOfStruct) invokeMethod(
        new MethodIdentifier(ifaceId, "echo_struct_with_union_case_of_struct"),
        strBuilder, Service1Definitions.__echoStructWithUnionCaseOfStructInput, Service1Definitions.__echoStructWithUnionCaseOfStructOutput,
        null, invocationConfig);
        
        return result;
    }

    /**
     * Callback form for StructWithUnionCaseOfStruct with a null config.
     */
    @Override
    public void echoStructWithUnionCaseOfStruct(Service1Types.StructWithUnionCaseOfStruct input, AsyncCallback<Service1Types.StructWithUnionCaseOfStruct> asyncCallback) {
        echoStructWithUnionCaseOfStruct(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous union-case-of-struct echo. The request is identical to the synchronous form.
     */
    @Override
    public void echoStructWithUnionCaseOfStruct(Service1Types.StructWithUnionCaseOfStruct input, AsyncCallback<Service1Types.StructWithUnionCaseOfStruct> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoStructWithUnionCaseOfStructInput, converter);
        
        strBuilder.addStructField("input", input);
        
        invokeMethodAsync(
        new MethodIdentifier(ifaceId, "echo_struct_with_union_case_of_struct"),
        strBuilder, Service1Definitions.__echoStructWithUnionCaseOfStructInput, Service1Definitions.__echoStructWithUnionCaseOfStructOutput,
        null, invocationConfig, asyncCallback);
    }

    /**
     * Returns a primitive boolean. The typed null is needed because a five-argument overload
     * ending in AsyncCallback<Boolean> would otherwise also match.
     */
    @Override
    public boolean validateUnionParams(Service1Types.TestEnum testEnum, Long longVal, String stringVal, boolean booleanVal) {
        return validateUnionParams(testEnum, longVal, stringVal, booleanVal, (InvocationConfig) null);
    }

    /**
     * Unlike the echo operations, each argument becomes its own field. The fields are test_enum,
     * long_val, string_val and boolean_val, added in parameter order.
     */
    @Override
    public boolean validateUnionParams(Service1Types.TestEnum testEnum, Long longVal, String stringVal, boolean booleanVal, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__validateUnionParamsInput, converter);
        
        strBuilder.addStructField("test_enum", testEnum);
        
        // longVal is a boxed Long, so a null value is passed to the builder unchanged.
        strBuilder.addStructField("long_val", longVal);
        
        strBuilder.addStructField("string_val", stringVal);
        
        // booleanVal is primitive and is autoboxed to Boolean here, so this field is never null.
        // longVal and stringVal may be null.
        strBuilder.addStructField("boolean_val", booleanVal);
        
        Boolean result = null;
        
        // The reply is cast to Boolean and then unboxed by the return statement. If invokeMethod
        // yielded null, that unboxing would throw NullPointerException.
        result = (Boolean) invokeMethod(
        new MethodIdentifier(ifaceId, "validate_union_params"),
        strBuilder, Service1Definitions.__validateUnionParamsInput, Service1Definitions.__validateUnionParamsOutput,
        null, invocationConfig);
        
        return result;
    }

    /**
     * Callback form of validate_union_params; it forwards the four values and a typed null config.
     */
    @Override
    public void validateUnionParams(Service1Types.TestEnum testEnum, Long longVal, String stringVal, boolean booleanVal, AsyncCallback<Boolean> asyncCallback) {
        validateUnionParams(testEnum, longVal, stringVal, booleanVal, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Adds the same four fields as the synchronous form. The reply stays boxed through
     * AsyncCallback<Boolean>, so no unboxing happens in this method.
     */
    @Override
    public void validateUnionParams(Service1Types.TestEnum testEnum, Long longVal, String stringVal, boolean booleanVal, AsyncCallback<Boolean> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__validateUnionParamsInput, converter);
        
        strBuilder.addStructField("test_enum", testEnum);
        
        strBuilder.addStructField("long_val", longVal);
        
        strBuilder.addStructField("string_val", stringVal);
        
        strBuilder.addStructField("boolean_val", booleanVal);
        
        invokeMethodAsync(
        new MethodIdentifier(ifaceId, "validate_union_params"),
        strBuilder, Service1Definitions.__validateUnionParamsInput, Service1Definitions.__validateUnionParamsOutput,
        null, invocationConfig, asyncCallback);
    }

    /**
     * Takes a TestEnum2 plus remoteHost and port. The typed null keeps this four-argument call
     * from matching the AsyncCallback overload.
     */
    @Override
    public boolean validateUnionParams2(Service1Types.TestEnum2 testEnum, String remoteHost, Long port) {
        return validateUnionParams2(testEnum, remoteHost, port, (InvocationConfig) null);
    }

    /**
     * The field keys here are test_enum, remote_host and port, sent under validate_union_params2.
     * A null remoteHost or port is forwarded to the builder unchanged.
     */
    @Override
    public boolean validateUnionParams2(Service1Types.TestEnum2 testEnum, String remoteHost, Long port, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__validateUnionParams2Input, converter);
        
        strBuilder.addStructField("test_enum", testEnum);
        
        strBuilder.addStructField("remote_host", remoteHost);
        
        strBuilder.addStructField("port", port);
        
        Boolean result = null;
        
        // As in validateUnionParams, the Boolean reply is unboxed on return, so a null reply would
        // raise NullPointerException.
        result = (Boolean) invokeMethod(
        new MethodIdentifier(ifaceId, "validate_union_params2"),
        strBuilder, Service1Definitions.__validateUnionParams2Input, Service1Definitions.__validateUnionParams2Output,
        null, invocationConfig);
        
        return result;
    }

    /**
     * Callback form of validate_union_params2 with default settings.
     */
    @Override
    public void validateUnionParams2(Service1Types.TestEnum2 testEnum, String remoteHost, Long port, AsyncCallback<Boolean> asyncCallback) {
        validateUnionParams2(testEnum, remoteHost, port, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Adds the three fields in the same order as the synchronous form, then passes the Boolean
     * callback to invokeMethodAsync.
     */
    @Override
    public void validateUnionParams2(Service1Types.TestEnum2 testEnum, String remoteHost, Long port, AsyncCallback<Boolean> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__validateUnionParams2Input, converter);
        
        strBuilder.addStructField("test_enum", testEnum);
        
        strBuilder.addStructField("remote_host", remoteHost);
        
        strBuilder.addStructField("port", port);
        
        invokeMethodAsync(
        new MethodIdentifier(ifaceId, "validate_union_params2"),
        strBuilder, Service1Definitions.__validateUnionParams2Input, Service1Definitions.__validateUnionParams2Output,
        null, invocationConfig, asyncCallback);
    }

    /**
     * Synchronous echo of an OptionalCaseStruct with default settings.
     */
    @Override
    public Service1Types.OptionalCaseStruct echoOptionalCaseStruct(Service1Types.OptionalCaseStruct input) {
        return echoOptionalCaseStruct(input, (InvocationConfig) null);
    }

    /**
     * Wraps the argument as input for echo_optional_case_struct and casts the reply to
     * OptionalCaseStruct.
     */
    @Override
    public Service1Types.OptionalCaseStruct echoOptionalCaseStruct(Service1Types.OptionalCaseStruct input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoOptionalCaseStructInput, converter);
        
        strBuilder.addStructField("input", input);
        
        Service1Types.OptionalCaseStruct result = null;
        
        result = (Service1Types.OptionalCaseStruct) invokeMethod(
        new MethodIdentifier(ifaceId, "echo_optional_case_struct"),
        strBuilder, Service1Definitions.__echoOptionalCaseStructInput, Service1Definitions.__echoOptionalCaseStructOutput,
        null, invocationConfig);
        
        return result;
    }

    /**
     * Callback form for OptionalCaseStruct, delegating with a typed null.
     */
    @Override
    public void echoOptionalCaseStruct(Service1Types.OptionalCaseStruct input, AsyncCallback<Service1Types.OptionalCaseStruct> asyncCallback) {
        echoOptionalCaseStruct(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous optional-case echo. It uses the same input and output definitions as the
     * synchronous form.
     */
    @Override
    public void echoOptionalCaseStruct(Service1Types.OptionalCaseStruct input, AsyncCallback<Service1Types.OptionalCaseStruct> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoOptionalCaseStructInput, converter);
        
        strBuilder.addStructField("input", input);
        
        invokeMethodAsync(
        new MethodIdentifier(ifaceId, "echo_optional_case_struct"),
        strBuilder, Service1Definitions.__echoOptionalCaseStructInput, Service1Definitions.__echoOptionalCaseStructOutput,
        null, invocationConfig, asyncCallback);
    }

    /**
     * Five values plus a typed null config; the cast separates this call from the six-argument
     * AsyncCallback overload.
     */
    @Override
    public boolean validateOptionalUnionParams(Service1Types.TestEnum testEnum, Long longVal, String stringVal, String optionalStringVal, boolean booleanVal) {
        return validateOptionalUnionParams(testEnum, longVal, stringVal, optionalStringVal, booleanVal, (InvocationConfig) null);
    }

    /**
     * Sends five separate fields under validate_optional_union_params. It differs from
     * validate_union_params by the extra optional_string_val field.
     */
    @Override
    public boolean validateOptionalUnionParams(Service1Types.TestEnum testEnum, Long longVal, String stringVal, String optionalStringVal, boolean booleanVal, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__validateOptionalUnionParamsInput, converter);
        
        strBuilder.addStructField("test_enum", testEnum);
        
        strBuilder.addStructField("long_val", longVal);
        
        strBuilder.addStructField("string_val", stringVal);
        
        // optional_string_val sits between string_val and boolean_val, following parameter order.
        // A null String here is passed on as null.
        strBuilder.addStructField("optional_string_val", optionalStringVal);
        
        strBuilder.addStructField("boolean_val", booleanVal);
        
        Boolean result = null;
        
        // The cast to Boolean followed by unboxing on return means a null reply surfaces as
        // NullPointerException in this form.
        result = (Boolean) invokeMethod(
        new MethodIdentifier(ifaceId, "validate_optional_union_params"),
        strBuilder, Service1Definitions.__validateOptionalUnionParamsInput, Service1Definitions.__validateOptionalUnionParamsOutput,
        null, invocationConfig);
        
        return result;
    }

    /**
     * Callback form of validate_optional_union_params with no invocation settings.
     */
    @Override
    public void validateOptionalUnionParams(Service1Types.TestEnum testEnum, Long longVal, String stringVal, String optionalStringVal, boolean booleanVal, AsyncCallback<Boolean> asyncCallback) {
        validateOptionalUnionParams(testEnum, longVal, stringVal, optionalStringVal, booleanVal, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Builds the same five fields as the synchronous form and passes asyncCallback last to
     * invokeMethodAsync.
     */
    @Override
    public void validateOptionalUnionParams(Service1Types.TestEnum testEnum, Long longVal, String stringVal, String optionalStringVal, boolean booleanVal, AsyncCallback<Boolean> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__validateOptionalUnionParamsInput, converter);
        
        strBuilder.addStructField("test_enum", testEnum);
        
        strBuilder.addStructField("long_val", longVal);
        
        strBuilder.addStructField("string_val", stringVal);
        
        strBuilder.addStructField("optional_string_val", optionalStringVal);
        
        strBuilder.addStructField("boolean_val", booleanVal);
        
        invokeMethodAsync(
        new MethodIdentifier(ifaceId, "validate_optional_union_params"),
        strBuilder, Service1Definitions.__validateOptionalUnionParamsInput, Service1Definitions.__validateOptionalUnionParamsOutput,
        null, invocationConfig, asyncCallback);
    }

    /**
     * Synchronous echo of an OptionalTagStruct with default settings.
     */
    @Override
    public Service1Types.OptionalTagStruct echoOptionalTagStruct(Service1Types.OptionalTagStruct input) {
        return echoOptionalTagStruct(input, (InvocationConfig) null);
    }

    /**
     * The argument goes under input to echo_optional_tag_struct, and the reply is cast to
     * OptionalTagStruct.
     */
    @Override
    public Service1Types.OptionalTagStruct echoOptionalTagStruct(Service1Types.OptionalTagStruct input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoOptionalTagStructInput, converter);
        
        strBuilder.addStructField("input", input);
        
        Service1Types.OptionalTagStruct result = null;
        
        result = (Service1Types.OptionalTagStruct) invokeMethod(
        new MethodIdentifier(ifaceId, "echo_optional_tag_struct"),
        strBuilder, Service1Definitions.__echoOptionalTagStructInput, Service1Definitions.__echoOptionalTagStructOutput,
        null, invocationConfig);
        
        return result;
    }

    /**
     * Callback form for OptionalTagStruct, forwarding a typed null config.
     */
    @Override
    public void echoOptionalTagStruct(Service1Types.OptionalTagStruct input, AsyncCallback<Service1Types.OptionalTagStruct> asyncCallback) {
        echoOptionalTagStruct(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous optional-tag echo. The request is identical to the synchronous form.
     */
    @Override
    public void echoOptionalTagStruct(Service1Types.OptionalTagStruct input, AsyncCallback<Service1Types.OptionalTagStruct> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoOptionalTagStructInput, converter);
        
        strBuilder.addStructField("input", input);
        
        invokeMethodAsync(
        new MethodIdentifier(ifaceId, "echo_optional_tag_struct"),
        strBuilder, Service1Definitions.__echoOptionalTagStructInput, Service1Definitions.__echoOptionalTagStructOutput,
        null, invocationConfig, asyncCallback);
    }

    /**
     * Echoes a UnionWithOptionalByDefaultStruct; the operation string is echo_optional_by_default,
     * without a struct suffix.
     */
    @Override
    public Service1Types.UnionWithOptionalByDefaultStruct echoOptionalByDefault(Service1Types.UnionWithOptionalByDefaultStruct input) {
        return echoOptionalByDefault(input, (InvocationConfig) null);
    }

    /**
     * Packs the argument under input and casts the reply to UnionWithOptionalByDefaultStruct. It
     * uses the __echoOptionalByDefault definitions, which are distinct from the
     * __echoOptionalByDefaultStruct ones below.
     */
    @Override
    public Service1Types.UnionWithOptionalByDefaultStruct echoOptionalByDefault(Service1Types.UnionWithOptionalByDefaultStruct input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoOptionalByDefaultInput, converter);
        
        strBuilder.addStructField("input", input);
        
        Service1Types.UnionWithOptionalByDefaultStruct result = null;
        
        result = (Service1Types.UnionWithOptionalByDefaultStruct) invokeMethod(
        new MethodIdentifier(ifaceId, "echo_optional_by_default"),
        strBuilder, Service1Definitions.__echoOptionalByDefaultInput, Service1Definitions.__echoOptionalByDefaultOutput,
        null, invocationConfig);
        
        return result;
    }

    /**
     * Callback form of echo_optional_by_default with default settings.
     */
    @Override
    public void echoOptionalByDefault(Service1Types.UnionWithOptionalByDefaultStruct input, AsyncCallback<Service1Types.UnionWithOptionalByDefaultStruct> asyncCallback) {
        echoOptionalByDefault(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form using the same definitions and operation string as the synchronous
     * echoOptionalByDefault.
     */
    @Override
    public void echoOptionalByDefault(Service1Types.UnionWithOptionalByDefaultStruct input, AsyncCallback<Service1Types.UnionWithOptionalByDefaultStruct> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoOptionalByDefaultInput, converter);
        
        strBuilder.addStructField("input", input);
        
        invokeMethodAsync(
        new MethodIdentifier(ifaceId, "echo_optional_by_default"),
        strBuilder, Service1Definitions.__echoOptionalByDefaultInput, Service1Definitions.__echoOptionalByDefaultOutput,
        null, invocationConfig, asyncCallback);
    }

    /**
     * Echoes an OptionalByDefaultStruct. Note that the Java name and the operation string both
     * carry the Struct suffix here.
     */
    @Override
    public Service1Types.OptionalByDefaultStruct echoOptionalByDefaultStruct(Service1Types.OptionalByDefaultStruct input) {
        return echoOptionalByDefaultStruct(input, (InvocationConfig) null);
    }

    /**
     * Sends input under echo_optional_by_default_struct and casts the reply to
     * OptionalByDefaultStruct.
     */
    @Override
    public Service1Types.OptionalByDefaultStruct echoOptionalByDefaultStruct(Service1Types.OptionalByDefaultStruct input, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoOptionalByDefaultStructInput, converter);
        
        strBuilder.addStructField("input", input);
        
        Service1Types.OptionalByDefaultStruct result = null;
        
        result = (Service1Types.OptionalByDefaultStruct) invokeMethod(
        new MethodIdentifier(ifaceId, "echo_optional_by_default_struct"),
        strBuilder, Service1Definitions.__echoOptionalByDefaultStructInput, Service1Definitions.__echoOptionalByDefaultStructOutput,
        null, invocationConfig);
        
        return result;
    }

    /**
     * Callback form for OptionalByDefaultStruct with a typed null config.
     */
    @Override
    public void echoOptionalByDefaultStruct(Service1Types.OptionalByDefaultStruct input, AsyncCallback<Service1Types.OptionalByDefaultStruct> asyncCallback) {
        echoOptionalByDefaultStruct(input, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous echo of OptionalByDefaultStruct. It builds the request the same way as the
     * synchronous form.
     */
    @Override
    public void echoOptionalByDefaultStruct(Service1Types.OptionalByDefaultStruct input, AsyncCallback<Service1Types.OptionalByDefaultStruct> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoOptionalByDefaultStructInput, converter);
        
        strBuilder.addStructField("input", input);
        
        invokeMethodAsync(
        new MethodIdentifier(ifaceId, "echo_optional_by_default_struct"),
        strBuilder, Service1Definitions.__echoOptionalByDefaultStructInput, Service1Definitions.__echoOptionalByDefaultStructOutput,
        null, invocationConfig, asyncCallback);
    }

    /**
     * Zero-argument convenience form. The cast selects the InvocationConfig overload over the one
     * that takes only an AsyncCallback.
     */
    @Override
    public Service1Types.OptionalByDefaultStruct echoInvalidOptionalByDefaultStruct() {
        return echoInvalidOptionalByDefaultStruct((InvocationConfig) null);
    }

    /**
     * No fields are added to the builder before invoking echo_invalid_optional_by_default_struct.
     * The reply is still cast to OptionalByDefaultStruct.
     */
    @Override
    public Service1Types.OptionalByDefaultStruct echoInvalidOptionalByDefaultStruct(InvocationConfig invocationConfig) {
        // The builder is still needed even though it stays empty, because invokeMethod takes it
        // alongside the input definition.
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoInvalidOptionalByDefaultStructInput, converter);
        
        Service1Types.OptionalByDefaultStruct result = null;
        
        result = (Service1Types.OptionalByDefaultStruct) invokeMethod(
        new MethodIdentifier(ifaceId, "echo_invalid_optional_by_default_struct"),
        strBuilder, Service1Definitions.__echoInvalidOptionalByDefaultStructInput, Service1Definitions.__echoInvalidOptionalByDefaultStructOutput,
        null, invocationConfig);
        
        return result;
    }

    /**
     * Callback form with no arguments; it forwards a typed null config.
     */
    @Override
    public void echoInvalidOptionalByDefaultStruct(AsyncCallback<Service1Types.OptionalByDefaultStruct> asyncCallback) {
        echoInvalidOptionalByDefaultStruct(asyncCallback, (InvocationConfig) null);
    }

    /**
     * Passes an empty builder and asyncCallback to invokeMethodAsync, mirroring the synchronous
     * form.
     */
    @Override
    public void echoInvalidOptionalByDefaultStruct(AsyncCallback<Service1Types.OptionalByDefaultStruct> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoInvalidOptionalByDefaultStructInput, converter);
        
        invokeMethodAsync(
        new MethodIdentifier(ifaceId, "echo_invalid_optional_by_default_struct"),
        strBuilder, Service1Definitions.__echoInvalidOptionalByDefaultStructInput, Service1Definitions.__echoInvalidOptionalByDefaultStructOutput,
        null, invocationConfig, asyncCallback);
    }

    /**
     * Void operation. The cast avoids ambiguity with create(UnionWithCrudStruct,
     * AsyncCallback<Void>).
     */
    @Override
    public void create(UnionWithCrudStruct createSpec) {
        create(createSpec, (InvocationConfig) null);
    }

    /**
     * The argument goes under the key create_spec rather than input. Whatever invokeMethod returns
     * is discarded, although __createOutput is still supplied.
     */
    @Override
    public void create(UnionWithCrudStruct createSpec, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__createInput, converter);
        
        strBuilder.addStructField("create_spec", createSpec);
        
        invokeMethod(
        new MethodIdentifier(ifaceId, "create"),
        strBuilder, Service1Definitions.__createInput, Service1Definitions.__createOutput,
        null, invocationConfig);
    }

    /**
     * Callback form of create with default invocation settings.
     */
    @Override
    public void create(UnionWithCrudStruct createSpec, AsyncCallback<Void> asyncCallback) {
        create(createSpec, asyncCallback, (InvocationConfig) null);
    }

    /**
     * The callback is typed Void, matching the void synchronous form. The request is built exactly
     * as there.
     */
    @Override
    public void create(UnionWithCrudStruct createSpec, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__createInput, converter);
        
        strBuilder.addStructField("create_spec", createSpec);
        
        invokeMethodAsync(
        new MethodIdentifier(ifaceId, "create"),
        strBuilder, Service1Definitions.__createInput, Service1Definitions.__createOutput,
        null, invocationConfig, asyncCallback);
    }

    /**
     * Zero-argument form; the typed null picks the InvocationConfig overload rather than the
     * AsyncCallback one.
     */
    @Override
    public UnionWithCrudStruct echoInvalidUnionWithCrudStruct() {
        return echoInvalidUnionWithCrudStruct((InvocationConfig) null);
    }

    /**
     * Sends an empty builder under echo_invalid_union_with_crud_struct and casts the reply to the
     * package-level UnionWithCrudStruct.
     */
    @Override
    public UnionWithCrudStruct echoInvalidUnionWithCrudStruct(InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoInvalidUnionWithCrudStructInput, converter);
        
        UnionWithCrudStruct result = null;
        
        result = (UnionWithCrudStruct) invokeMethod(
        new MethodIdentifier(ifaceId, "echo_invalid_union_with_crud_struct"),
        strBuilder, Service1Definitions.__echoInvalidUnionWithCrudStructInput, Service1Definitions.__echoInvalidUnionWithCrudStructOutput,
        null, invocationConfig);
        
        return result;
    }

    /**
     * Callback form with no arguments, delegating with a typed null config.
     */
    @Override
    public void echoInvalidUnionWithCrudStruct(AsyncCallback<UnionWithCrudStruct> asyncCallback) {
        echoInvalidUnionWithCrudStruct(asyncCallback, (InvocationConfig) null);
    }

    /**
     * Asynchronous form. It passes the empty builder, both definitions and asyncCallback to
     * invokeMethodAsync.
     */
    @Override
    public void echoInvalidUnionWithCrudStruct(AsyncCallback<UnionWithCrudStruct> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoInvalidUnionWithCrudStructInput, converter);
        
        invokeMethodAsync(
        new MethodIdentifier(ifaceId, "echo_invalid_union_with_crud_struct"),
        strBuilder, Service1Definitions.__echoInvalidUnionWithCrudStructInput, Service1Definitions.__echoInvalidUnionWithCrudStructOutput,
        null, invocationConfig, asyncCallback);
    }

}
