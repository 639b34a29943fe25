/*
 * Client-side proxy for the com.vmware.vapi.test.unions.service1 interface: each operation of
 * Service1 becomes a remote call. The call packs its arguments into a StructValueBuilder tied to
 * an input definition from Service1Definitions, then hands that builder, the input and output
 * definitions and an InvocationConfig to the inherited invokeMethod or invokeMethodAsync. Every
 * operation comes in four overloads: blocking with and without a config, and callback-driven with
 * and without one, where each shorter form forwards a null config to the longer one. The class
 * declares no fields of its own and builds a fresh builder on every call, sharing only the
 * inherited ifaceId and converter.
 */
package com.vmware.vapi.test.unions;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.bindings.OperationDef;
import com.vmware.vapi.internal.bindings.StructValueBuilder;

import java.util.Arrays;

/**
 * None of ifaceId, converter, invokeMethod or invokeMethodAsync is declared in this class, so each
 * comes from the Stub superclass; every method below depends on all four.
 */
public class Service1Stub extends com.vmware.vapi.internal.bindings.Stub
        implements com.vmware.vapi.test.unions.Service1 {


    /**
     * Both arguments go straight to the Stub constructor together with the interface identifier
     * string; nothing else is stored here.
     */
    public Service1Stub(ApiProvider apiProvider,
                       StubConfigurationBase config) {
        // The OperationDef array is empty, so Arrays.asList yields an empty fixed-size list; each
        // method below supplies its own input and output definitions on every call instead.
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.test.unions.service1"), config,
              Arrays.asList(new OperationDef[] {
                 }));
    }


    /**
     * The cast on null is what selects the blocking overload: a bare null would be ambiguous
     * between the InvocationConfig and AsyncCallback overloads, since both take a LocalTestStruct
     * plus one more reference argument.
     */
    public Service1Types.LocalTestStruct echoLocalTestStruct(Service1Types.LocalTestStruct input) {
        return echoLocalTestStruct(input,(InvocationConfig) null);
    }

    /**
     * Builds the request from __echoLocalTestStructInput and the inherited converter and adds the
     * argument under the field name input. It then calls invokeMethod with the operation name
     * echo_local_test_struct, passing the same input definition again with
     * __echoLocalTestStructOutput as the output definition. A null invocationConfig is passed on
     * unchanged.
     */
    public Service1Types.LocalTestStruct echoLocalTestStruct(Service1Types.LocalTestStruct input,
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoLocalTestStructInput,
                converter);
        strBuilder.addStructField("input", input);
        Service1Types.LocalTestStruct result = null;
        // The Object returned is cast to LocalTestStruct, so a value of any other type throws
        // ClassCastException here. The argument after the output definition is null in every call
        // in this class.
        result = (Service1Types.LocalTestStruct) invokeMethod(new MethodIdentifier(ifaceId,
                "echo_local_test_struct"), strBuilder, Service1Definitions.__echoLocalTestStructInput,
                Service1Definitions.__echoLocalTestStructOutput, null, invocationConfig);
        return result;
    }

    /**
     * Returns void, so the result can only reach the caller through asyncCallback; the cast null
     * picks the three-argument callback overload.
     */
    public void echoLocalTestStruct(Service1Types.LocalTestStruct input, AsyncCallback<Service1Types.LocalTestStruct> asyncCallback) {
        echoLocalTestStruct(input, asyncCallback,(InvocationConfig) null);
    }

    /**
     * Mirrors the blocking variant step for step up to the call, then uses invokeMethodAsync. Keep
     * the operation name, field name and both definitions identical in the two variants, or the
     * blocking and callback forms would address different operations.
     */
    public void echoLocalTestStruct(Service1Types.LocalTestStruct input, AsyncCallback<Service1Types.LocalTestStruct> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoLocalTestStructInput,
                converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "echo_local_test_struct"), strBuilder,
                Service1Definitions.__echoLocalTestStructInput,
                Service1Definitions.__echoLocalTestStructOutput, null, invocationConfig, asyncCallback);
    }

    /**
     * Cast null for the same overload reason as echoLocalTestStruct; without it the call would not
     * compile.
     */
    public Service1Types.LocalTestStruct2 echoLocalTestStruct2(Service1Types.LocalTestStruct2 input) {
        return echoLocalTestStruct2(input,(InvocationConfig) null);
    }

    /**
     * The pattern is the same as echoLocalTestStruct, with the struct2 definitions and operation
     * name echo_local_test_struct2. The field is still called input, so the name string and the
     * definition pair are what set this operation apart.
     */
    public Service1Types.LocalTestStruct2 echoLocalTestStruct2(Service1Types.LocalTestStruct2 input,
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoLocalTestStruct2Input,
                converter);
        strBuilder.addStructField("input", input);
        Service1Types.LocalTestStruct2 result = null;
        result = (Service1Types.LocalTestStruct2) invokeMethod(new MethodIdentifier(ifaceId,
                "echo_local_test_struct2"), strBuilder, Service1Definitions.__echoLocalTestStruct2Input,
                Service1Definitions.__echoLocalTestStruct2Output, null, invocationConfig);
        return result;
    }

    public void echoLocalTestStruct2(Service1Types.LocalTestStruct2 input, AsyncCallback<Service1Types.LocalTestStruct2> asyncCallback) {
        echoLocalTestStruct2(input, asyncCallback,(InvocationConfig) null);
    }

    /**
     * The callback goes last to invokeMethodAsync, after invocationConfig, which is the reverse of
     * the order in this method's own parameter list.
     */
    public void echoLocalTestStruct2(Service1Types.LocalTestStruct2 input, AsyncCallback<Service1Types.LocalTestStruct2> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoLocalTestStruct2Input,
                converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "echo_local_test_struct2"), strBuilder,
                Service1Definitions.__echoLocalTestStruct2Input,
                Service1Definitions.__echoLocalTestStruct2Output, null, invocationConfig, asyncCallback);
    }

    /**
     * TestStruct is a package-level type rather than a Service1Types member, but it follows the
     * same forwarding path.
     */
    public TestStruct echoTestStruct(TestStruct input) {
        return echoTestStruct(input,(InvocationConfig) null);
    }

    /**
     * Uses the __echoTestStruct definitions with operation name echo_test_struct. The only thing
     * that differs from the local struct echoes is the unqualified TestStruct in the cast.
     */
    public TestStruct echoTestStruct(TestStruct input,
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoTestStructInput,
                converter);
        strBuilder.addStructField("input", input);
        TestStruct result = null;
        result = (TestStruct) invokeMethod(new MethodIdentifier(ifaceId,
                "echo_test_struct"), strBuilder, Service1Definitions.__echoTestStructInput,
                Service1Definitions.__echoTestStructOutput, null, invocationConfig);
        return result;
    }

    public void echoTestStruct(TestStruct input, AsyncCallback<TestStruct> asyncCallback) {
        echoTestStruct(input, asyncCallback,(InvocationConfig) null);
    }

    /**
     * Callback twin of the method above, typed on TestStruct; the operation name and definitions
     * must stay in step with the blocking form.
     */
    public void echoTestStruct(TestStruct input, AsyncCallback<TestStruct> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoTestStructInput,
                converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "echo_test_struct"), strBuilder,
                Service1Definitions.__echoTestStructInput,
                Service1Definitions.__echoTestStructOutput, null, invocationConfig, asyncCallback);
    }

    public Service1Types.LocalTestStruct3 echoLocalTestStruct3(Service1Types.LocalTestStruct3 input) {
        return echoLocalTestStruct3(input,(InvocationConfig) null);
    }

    /**
     * Third local struct echo: the __echoLocalTestStruct3 input and output definitions, operation
     * echo_local_test_struct3, and a cast to LocalTestStruct3.
     */
    public Service1Types.LocalTestStruct3 echoLocalTestStruct3(Service1Types.LocalTestStruct3 input,
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoLocalTestStruct3Input,
                converter);
        strBuilder.addStructField("input", input);
        Service1Types.LocalTestStruct3 result = null;
        result = (Service1Types.LocalTestStruct3) invokeMethod(new MethodIdentifier(ifaceId,
                "echo_local_test_struct3"), strBuilder, Service1Definitions.__echoLocalTestStruct3Input,
                Service1Definitions.__echoLocalTestStruct3Output, null, invocationConfig);
        return result;
    }

    public void echoLocalTestStruct3(Service1Types.LocalTestStruct3 input, AsyncCallback<Service1Types.LocalTestStruct3> asyncCallback) {
        echoLocalTestStruct3(input, asyncCallback,(InvocationConfig) null);
    }

    /**
     * Callback form for echo_local_test_struct3, with the same builder contents and definitions as
     * the blocking one.
     */
    public void echoLocalTestStruct3(Service1Types.LocalTestStruct3 input, AsyncCallback<Service1Types.LocalTestStruct3> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoLocalTestStruct3Input,
                converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "echo_local_test_struct3"), strBuilder,
                Service1Definitions.__echoLocalTestStruct3Input,
                Service1Definitions.__echoLocalTestStruct3Output, null, invocationConfig, asyncCallback);
    }

    public Service1Types.LocalTestStruct4 echoLocalTestStruct4(Service1Types.LocalTestStruct4 input) {
        return echoLocalTestStruct4(input,(InvocationConfig) null);
    }

    /**
     * Fourth local struct echo, built the same way; only the definitions, operation name and cast
     * type change, so copying this block for a new operation means changing all three together.
     */
    public Service1Types.LocalTestStruct4 echoLocalTestStruct4(Service1Types.LocalTestStruct4 input,
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoLocalTestStruct4Input,
                converter);
        strBuilder.addStructField("input", input);
        Service1Types.LocalTestStruct4 result = null;
        result = (Service1Types.LocalTestStruct4) invokeMethod(new MethodIdentifier(ifaceId,
                "echo_local_test_struct4"), strBuilder, Service1Definitions.__echoLocalTestStruct4Input,
                Service1Definitions.__echoLocalTestStruct4Output, null, invocationConfig);
        return result;
    }

    public void echoLocalTestStruct4(Service1Types.LocalTestStruct4 input, AsyncCallback<Service1Types.LocalTestStruct4> asyncCallback) {
        echoLocalTestStruct4(input, asyncCallback,(InvocationConfig) null);
    }

    /**
     * Callback form for echo_local_test_struct4; the input field name stays input.
     */
    public void echoLocalTestStruct4(Service1Types.LocalTestStruct4 input, AsyncCallback<Service1Types.LocalTestStruct4> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoLocalTestStruct4Input,
                converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "echo_local_test_struct4"), strBuilder,
                Service1Definitions.__echoLocalTestStruct4Input,
                Service1Definitions.__echoLocalTestStruct4Output, null, invocationConfig, asyncCallback);
    }

    public Service1Types.LocalTestStruct5 echoLocalTestStruct5(Service1Types.LocalTestStruct5 input) {
        return echoLocalTestStruct5(input,(InvocationConfig) null);
    }

    /**
     * Fifth local struct echo. Its input type, LocalTestStruct5, is also the argument type of
     * returnLocalTestStruct6 below, but the two operations use different definitions.
     */
    public Service1Types.LocalTestStruct5 echoLocalTestStruct5(Service1Types.LocalTestStruct5 input,
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoLocalTestStruct5Input,
                converter);
        strBuilder.addStructField("input", input);
        Service1Types.LocalTestStruct5 result = null;
        result = (Service1Types.LocalTestStruct5) invokeMethod(new MethodIdentifier(ifaceId,
                "echo_local_test_struct5"), strBuilder, Service1Definitions.__echoLocalTestStruct5Input,
                Service1Definitions.__echoLocalTestStruct5Output, null, invocationConfig);
        return result;
    }

    public void echoLocalTestStruct5(Service1Types.LocalTestStruct5 input, AsyncCallback<Service1Types.LocalTestStruct5> asyncCallback) {
        echoLocalTestStruct5(input, asyncCallback,(InvocationConfig) null);
    }

    /**
     * Callback form for echo_local_test_struct5.
     */
    public void echoLocalTestStruct5(Service1Types.LocalTestStruct5 input, AsyncCallback<Service1Types.LocalTestStruct5> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoLocalTestStruct5Input,
                converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "echo_local_test_struct5"), strBuilder,
                Service1Definitions.__echoLocalTestStruct5Input,
                Service1Definitions.__echoLocalTestStruct5Output, null, invocationConfig, asyncCallback);
    }

    /**
     * Takes a LocalTestStruct5 but yields a LocalTestStruct6, so the cast null selects between
     * overloads whose first parameter is LocalTestStruct5.
     */
    public Service1Types.LocalTestStruct6 returnLocalTestStruct6(Service1Types.LocalTestStruct5 input) {
        return returnLocalTestStruct6(input,(InvocationConfig) null);
    }

    /**
     * Unlike the echo operations, argument and result types differ here. A LocalTestStruct5 goes
     * in under input against __returnLocalTestStruct6Input, and the returned value is cast to
     * LocalTestStruct6, so passing the struct5 echo definitions here instead would make that cast
     * fail.
     */
    public Service1Types.LocalTestStruct6 returnLocalTestStruct6(Service1Types.LocalTestStruct5 input,
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__returnLocalTestStruct6Input,
                converter);
        strBuilder.addStructField("input", input);
        Service1Types.LocalTestStruct6 result = null;
        result = (Service1Types.LocalTestStruct6) invokeMethod(new MethodIdentifier(ifaceId,
                "return_local_test_struct6"), strBuilder, Service1Definitions.__returnLocalTestStruct6Input,
                Service1Definitions.__returnLocalTestStruct6Output, null, invocationConfig);
        return result;
    }

    public void returnLocalTestStruct6(Service1Types.LocalTestStruct5 input, AsyncCallback<Service1Types.LocalTestStruct6> asyncCallback) {
        returnLocalTestStruct6(input, asyncCallback,(InvocationConfig) null);
    }

    /**
     * The callback is typed on LocalTestStruct6, the result type, while the argument stays
     * LocalTestStruct5.
     */
    public void returnLocalTestStruct6(Service1Types.LocalTestStruct5 input, AsyncCallback<Service1Types.LocalTestStruct6> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__returnLocalTestStruct6Input,
                converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "return_local_test_struct6"), strBuilder,
                Service1Definitions.__returnLocalTestStruct6Input,
                Service1Definitions.__returnLocalTestStruct6Output, null, invocationConfig, asyncCallback);
    }

    /**
     * The Java name says Struct while the type is StructureWithTwoUnionTags; both overloads of
     * this name take that same type.
     */
    public Service1Types.StructureWithTwoUnionTags echoStructWithTwoUnionTags(Service1Types.StructureWithTwoUnionTags input) {
        return echoStructWithTwoUnionTags(input,(InvocationConfig) null);
    }

    /**
     * Operation name echo_struct_with_two_union_tags, with the argument under input and the result
     * cast back to StructureWithTwoUnionTags.
     */
    public Service1Types.StructureWithTwoUnionTags echoStructWithTwoUnionTags(Service1Types.StructureWithTwoUnionTags input,
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoStructWithTwoUnionTagsInput,
                converter);
        strBuilder.addStructField("input", input);
        Service1Types.StructureWithTwoUnionTags result = null;
        result = (Service1Types.StructureWithTwoUnionTags) invokeMethod(new MethodIdentifier(ifaceId,
                "echo_struct_with_two_union_tags"), strBuilder, Service1Definitions.__echoStructWithTwoUnionTagsInput,
                Service1Definitions.__echoStructWithTwoUnionTagsOutput, null, invocationConfig);
        return result;
    }

    public void echoStructWithTwoUnionTags(Service1Types.StructureWithTwoUnionTags input, AsyncCallback<Service1Types.StructureWithTwoUnionTags> asyncCallback) {
        echoStructWithTwoUnionTags(input, asyncCallback,(InvocationConfig) null);
    }

    /**
     * Callback form; the same definition pair as the blocking call.
     */
    public void echoStructWithTwoUnionTags(Service1Types.StructureWithTwoUnionTags input, AsyncCallback<Service1Types.StructureWithTwoUnionTags> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoStructWithTwoUnionTagsInput,
                converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "echo_struct_with_two_union_tags"), strBuilder,
                Service1Definitions.__echoStructWithTwoUnionTagsInput,
                Service1Definitions.__echoStructWithTwoUnionTagsOutput, null, invocationConfig, asyncCallback);
    }

    public Service1Types.StructWithUnionCaseOfStruct echoStructWithUnionCaseOfStruct(Service1Types.StructWithUnionCaseOfStruct input) {
        return echoStructWithUnionCaseOfStruct(input,(InvocationConfig) null);
    }

    /**
     * Echoes a StructWithUnionCaseOfStruct through the operation
     * echo_struct_with_union_case_of_struct, with the usual single input field.
     */
    public Service1Types.StructWithUnionCaseOfStruct echoStructWithUnionCaseOfStruct(Service1Types.StructWithUnionCaseOfStruct input,
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoStructWithUnionCaseOfStructInput,
                converter);
        strBuilder.addStructField("input", input);
        Service1Types.StructWithUnionCaseOfStruct result = null;
        result = (Service1Types.StructWithUnionCaseOfStruct) invokeMethod(new MethodIdentifier(ifaceId,
                "echo_struct_with_union_case_of_struct"), strBuilder, Service1Definitions.__echoStructWithUnionCaseOfStructInput,
                Service1Definitions.__echoStructWithUnionCaseOfStructOutput, null, invocationConfig);
        return result;
    }

    public void echoStructWithUnionCaseOfStruct(Service1Types.StructWithUnionCaseOfStruct input, AsyncCallback<Service1Types.StructWithUnionCaseOfStruct> asyncCallback) {
        echoStructWithUnionCaseOfStruct(input, asyncCallback,(InvocationConfig) null);
    }

    /**
     * Callback form of the union-case echo.
     */
    public void echoStructWithUnionCaseOfStruct(Service1Types.StructWithUnionCaseOfStruct input, AsyncCallback<Service1Types.StructWithUnionCaseOfStruct> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoStructWithUnionCaseOfStructInput,
                converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "echo_struct_with_union_case_of_struct"), strBuilder,
                Service1Definitions.__echoStructWithUnionCaseOfStructInput,
                Service1Definitions.__echoStructWithUnionCaseOfStructOutput, null, invocationConfig, asyncCallback);
    }

    /**
     * A bare null here would also be ambiguous, because the callback overload takes the same four
     * leading parameters followed by an AsyncCallback.
     */
    public boolean validateUnionParams(Service1Types.TestEnum testEnum, Long longVal, String stringVal, boolean booleanVal) {
        return validateUnionParams(testEnum, longVal, stringVal, booleanVal,(InvocationConfig) null);
    }

    /**
     * Unlike the echo calls, each parameter becomes its own field, under the names test_enum,
     * long_val, string_val and boolean_val, not the Java parameter names. longVal and stringVal
     * are reference types and may arrive as null, while booleanVal is primitive and always has a
     * value.
     */
    public boolean validateUnionParams(Service1Types.TestEnum testEnum, Long longVal, String stringVal, boolean booleanVal,
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__validateUnionParamsInput,
                converter);
        strBuilder.addStructField("test_enum", testEnum);
        strBuilder.addStructField("long_val", longVal);
        strBuilder.addStructField("string_val", stringVal);
        strBuilder.addStructField("boolean_val", booleanVal);
        Boolean result = null;
        result = (Boolean) invokeMethod(new MethodIdentifier(ifaceId,
                "validate_union_params"), strBuilder, Service1Definitions.__validateUnionParamsInput,
                Service1Definitions.__validateUnionParamsOutput, null, invocationConfig);
        // The Boolean is unboxed to boolean on return, so a null result from invokeMethod would
        // throw NullPointerException here rather than reach the caller.
        return result;
    }

    public void validateUnionParams(Service1Types.TestEnum testEnum, Long longVal, String stringVal, boolean booleanVal, AsyncCallback<Boolean> asyncCallback) {
        validateUnionParams(testEnum, longVal, stringVal, booleanVal, asyncCallback,(InvocationConfig) null);
    }

    /**
     * The callback receives the boxed Boolean, so no unboxing happens on this path; the four
     * fields are added in the same order as in the blocking form.
     */
    public void validateUnionParams(Service1Types.TestEnum testEnum, Long longVal, String stringVal, boolean booleanVal, AsyncCallback<Boolean> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__validateUnionParamsInput,
                converter);
        strBuilder.addStructField("test_enum", testEnum);
        strBuilder.addStructField("long_val", longVal);
        strBuilder.addStructField("string_val", stringVal);
        strBuilder.addStructField("boolean_val", booleanVal);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "validate_union_params"), strBuilder,
                Service1Definitions.__validateUnionParamsInput,
                Service1Definitions.__validateUnionParamsOutput, null, invocationConfig, asyncCallback);
    }

    /**
     * TestEnum2 is a different type from the TestEnum used by validateUnionParams, so the two
     * operations cannot share enum values.
     */
    public boolean validateUnionParams2(Service1Types.TestEnum2 testEnum, String remoteHost, Long port) {
        return validateUnionParams2(testEnum, remoteHost, port,(InvocationConfig) null);
    }

    /**
     * Three fields, test_enum, remote_host and port, go into __validateUnionParams2Input. port is
     * a boxed Long and remoteHost a String, so either may be null when added.
     */
    public boolean validateUnionParams2(Service1Types.TestEnum2 testEnum, String remoteHost, Long port,
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__validateUnionParams2Input,
                converter);
        strBuilder.addStructField("test_enum", testEnum);
        strBuilder.addStructField("remote_host", remoteHost);
        strBuilder.addStructField("port", port);
        Boolean result = null;
        result = (Boolean) invokeMethod(new MethodIdentifier(ifaceId,
                "validate_union_params2"), strBuilder, Service1Definitions.__validateUnionParams2Input,
                Service1Definitions.__validateUnionParams2Output, null, invocationConfig);
        // Unboxing on return applies here as well: a null Boolean from the call throws
        // NullPointerException.
        return result;
    }

    public void validateUnionParams2(Service1Types.TestEnum2 testEnum, String remoteHost, Long port, AsyncCallback<Boolean> asyncCallback) {
        validateUnionParams2(testEnum, remoteHost, port, asyncCallback,(InvocationConfig) null);
    }

    /**
     * Callback form; the same three fields in the same order.
     */
    public void validateUnionParams2(Service1Types.TestEnum2 testEnum, String remoteHost, Long port, AsyncCallback<Boolean> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__validateUnionParams2Input,
                converter);
        strBuilder.addStructField("test_enum", testEnum);
        strBuilder.addStructField("remote_host", remoteHost);
        strBuilder.addStructField("port", port);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "validate_union_params2"), strBuilder,
                Service1Definitions.__validateUnionParams2Input,
                Service1Definitions.__validateUnionParams2Output, null, invocationConfig, asyncCallback);
    }

    public Service1Types.OptionalCaseStruct echoOptionalCaseStruct(Service1Types.OptionalCaseStruct input) {
        return echoOptionalCaseStruct(input,(InvocationConfig) null);
    }

    /**
     * Echoes an OptionalCaseStruct through echo_optional_case_struct, using the single-field input
     * pattern.
     */
    public Service1Types.OptionalCaseStruct echoOptionalCaseStruct(Service1Types.OptionalCaseStruct input,
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoOptionalCaseStructInput,
                converter);
        strBuilder.addStructField("input", input);
        Service1Types.OptionalCaseStruct result = null;
        result = (Service1Types.OptionalCaseStruct) invokeMethod(new MethodIdentifier(ifaceId,
                "echo_optional_case_struct"), strBuilder, Service1Definitions.__echoOptionalCaseStructInput,
                Service1Definitions.__echoOptionalCaseStructOutput, null, invocationConfig);
        return result;
    }

    public void echoOptionalCaseStruct(Service1Types.OptionalCaseStruct input, AsyncCallback<Service1Types.OptionalCaseStruct> asyncCallback) {
        echoOptionalCaseStruct(input, asyncCallback,(InvocationConfig) null);
    }

    /**
     * Callback form of the optional-case echo.
     */
    public void echoOptionalCaseStruct(Service1Types.OptionalCaseStruct input, AsyncCallback<Service1Types.OptionalCaseStruct> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoOptionalCaseStructInput,
                converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "echo_optional_case_struct"), strBuilder,
                Service1Definitions.__echoOptionalCaseStructInput,
                Service1Definitions.__echoOptionalCaseStructOutput, null, invocationConfig, asyncCallback);
    }

    public boolean validateOptionalUnionParams(Service1Types.TestEnum testEnum, Long longVal, String stringVal, String optionalStringVal, boolean booleanVal) {
        return validateOptionalUnionParams(testEnum, longVal, stringVal, optionalStringVal, booleanVal,(InvocationConfig) null);
    }

    /**
     * This adds optional_string_val between string_val and boolean_val, for five fields in all.
     * Because stringVal and optionalStringVal are adjacent String parameters, swapping them at a
     * call site still compiles, and only the field each value lands in changes.
     */
    public boolean validateOptionalUnionParams(Service1Types.TestEnum testEnum, Long longVal, String stringVal, String optionalStringVal, boolean booleanVal,
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__validateOptionalUnionParamsInput,
                converter);
        strBuilder.addStructField("test_enum", testEnum);
        strBuilder.addStructField("long_val", longVal);
        strBuilder.addStructField("string_val", stringVal);
        strBuilder.addStructField("optional_string_val", optionalStringVal);
        strBuilder.addStructField("boolean_val", booleanVal);
        Boolean result = null;
        result = (Boolean) invokeMethod(new MethodIdentifier(ifaceId,
                "validate_optional_union_params"), strBuilder, Service1Definitions.__validateOptionalUnionParamsInput,
                Service1Definitions.__validateOptionalUnionParamsOutput, null, invocationConfig);
        // As with the other validate calls, a null Boolean result throws NullPointerException when
        // unboxed.
        return result;
    }

    public void validateOptionalUnionParams(Service1Types.TestEnum testEnum, Long longVal, String stringVal, String optionalStringVal, boolean booleanVal, AsyncCallback<Boolean> asyncCallback) {
        validateOptionalUnionParams(testEnum, longVal, stringVal, optionalStringVal, booleanVal, asyncCallback,(InvocationConfig) null);
    }

    /**
     * Callback form; the five fields must be kept in the same names and order as the blocking
     * variant.
     */
    public void validateOptionalUnionParams(Service1Types.TestEnum testEnum, Long longVal, String stringVal, String optionalStringVal, boolean booleanVal, AsyncCallback<Boolean> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__validateOptionalUnionParamsInput,
                converter);
        strBuilder.addStructField("test_enum", testEnum);
        strBuilder.addStructField("long_val", longVal);
        strBuilder.addStructField("string_val", stringVal);
        strBuilder.addStructField("optional_string_val", optionalStringVal);
        strBuilder.addStructField("boolean_val", booleanVal);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "validate_optional_union_params"), strBuilder,
                Service1Definitions.__validateOptionalUnionParamsInput,
                Service1Definitions.__validateOptionalUnionParamsOutput, null, invocationConfig, asyncCallback);
    }

    public Service1Types.OptionalTagStruct echoOptionalTagStruct(Service1Types.OptionalTagStruct input) {
        return echoOptionalTagStruct(input,(InvocationConfig) null);
    }

    /**
     * Echoes an OptionalTagStruct through echo_optional_tag_struct.
     */
    public Service1Types.OptionalTagStruct echoOptionalTagStruct(Service1Types.OptionalTagStruct input,
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoOptionalTagStructInput,
                converter);
        strBuilder.addStructField("input", input);
        Service1Types.OptionalTagStruct result = null;
        result = (Service1Types.OptionalTagStruct) invokeMethod(new MethodIdentifier(ifaceId,
                "echo_optional_tag_struct"), strBuilder, Service1Definitions.__echoOptionalTagStructInput,
                Service1Definitions.__echoOptionalTagStructOutput, null, invocationConfig);
        return result;
    }

    public void echoOptionalTagStruct(Service1Types.OptionalTagStruct input, AsyncCallback<Service1Types.OptionalTagStruct> asyncCallback) {
        echoOptionalTagStruct(input, asyncCallback,(InvocationConfig) null);
    }

    /**
     * Callback form of the optional-tag echo.
     */
    public void echoOptionalTagStruct(Service1Types.OptionalTagStruct input, AsyncCallback<Service1Types.OptionalTagStruct> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoOptionalTagStructInput,
                converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "echo_optional_tag_struct"), strBuilder,
                Service1Definitions.__echoOptionalTagStructInput,
                Service1Definitions.__echoOptionalTagStructOutput, null, invocationConfig, asyncCallback);
    }

    /**
     * Despite the similar name, this takes UnionWithOptionalByDefaultStruct, while
     * echoOptionalByDefaultStruct below takes OptionalByDefaultStruct; the two use separate
     * definitions.
     */
    public Service1Types.UnionWithOptionalByDefaultStruct echoOptionalByDefault(Service1Types.UnionWithOptionalByDefaultStruct input) {
        return echoOptionalByDefault(input,(InvocationConfig) null);
    }

    /**
     * Uses the __echoOptionalByDefault definitions and operation name echo_optional_by_default,
     * and casts the result back to UnionWithOptionalByDefaultStruct.
     */
    public Service1Types.UnionWithOptionalByDefaultStruct echoOptionalByDefault(Service1Types.UnionWithOptionalByDefaultStruct input,
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoOptionalByDefaultInput,
                converter);
        strBuilder.addStructField("input", input);
        Service1Types.UnionWithOptionalByDefaultStruct result = null;
        result = (Service1Types.UnionWithOptionalByDefaultStruct) invokeMethod(new MethodIdentifier(ifaceId,
                "echo_optional_by_default"), strBuilder, Service1Definitions.__echoOptionalByDefaultInput,
                Service1Definitions.__echoOptionalByDefaultOutput, null, invocationConfig);
        return result;
    }

    public void echoOptionalByDefault(Service1Types.UnionWithOptionalByDefaultStruct input, AsyncCallback<Service1Types.UnionWithOptionalByDefaultStruct> asyncCallback) {
        echoOptionalByDefault(input, asyncCallback,(InvocationConfig) null);
    }

    /**
     * Callback form, typed on UnionWithOptionalByDefaultStruct.
     */
    public void echoOptionalByDefault(Service1Types.UnionWithOptionalByDefaultStruct input, AsyncCallback<Service1Types.UnionWithOptionalByDefaultStruct> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoOptionalByDefaultInput,
                converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "echo_optional_by_default"), strBuilder,
                Service1Definitions.__echoOptionalByDefaultInput,
                Service1Definitions.__echoOptionalByDefaultOutput, null, invocationConfig, asyncCallback);
    }

    public Service1Types.OptionalByDefaultStruct echoOptionalByDefaultStruct(Service1Types.OptionalByDefaultStruct input) {
        return echoOptionalByDefaultStruct(input,(InvocationConfig) null);
    }

    /**
     * Echoes an OptionalByDefaultStruct through echo_optional_by_default_struct; this is a
     * separate operation from echo_optional_by_default above.
     */
    public Service1Types.OptionalByDefaultStruct echoOptionalByDefaultStruct(Service1Types.OptionalByDefaultStruct input,
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoOptionalByDefaultStructInput,
                converter);
        strBuilder.addStructField("input", input);
        Service1Types.OptionalByDefaultStruct result = null;
        result = (Service1Types.OptionalByDefaultStruct) invokeMethod(new MethodIdentifier(ifaceId,
                "echo_optional_by_default_struct"), strBuilder, Service1Definitions.__echoOptionalByDefaultStructInput,
                Service1Definitions.__echoOptionalByDefaultStructOutput, null, invocationConfig);
        return result;
    }

    public void echoOptionalByDefaultStruct(Service1Types.OptionalByDefaultStruct input, AsyncCallback<Service1Types.OptionalByDefaultStruct> asyncCallback) {
        echoOptionalByDefaultStruct(input, asyncCallback,(InvocationConfig) null);
    }

    /**
     * Callback form of echo_optional_by_default_struct.
     */
    public void echoOptionalByDefaultStruct(Service1Types.OptionalByDefaultStruct input, AsyncCallback<Service1Types.OptionalByDefaultStruct> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoOptionalByDefaultStructInput,
                converter);
        strBuilder.addStructField("input", input);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "echo_optional_by_default_struct"), strBuilder,
                Service1Definitions.__echoOptionalByDefaultStructInput,
                Service1Definitions.__echoOptionalByDefaultStructOutput, null, invocationConfig, asyncCallback);
    }

    /**
     * Takes no arguments, so a bare null would match both the InvocationConfig and AsyncCallback
     * single-parameter overloads; the cast resolves it.
     */
    public Service1Types.OptionalByDefaultStruct echoInvalidOptionalByDefaultStruct() {
        return echoInvalidOptionalByDefaultStruct((InvocationConfig) null);
    }

    /**
     * The builder is still created from __echoInvalidOptionalByDefaultStructInput and passed
     * along, but no fields are added to it. The result is cast to OptionalByDefaultStruct like the
     * echo above, even though no value is sent.
     */
    public Service1Types.OptionalByDefaultStruct echoInvalidOptionalByDefaultStruct(
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoInvalidOptionalByDefaultStructInput,
                converter);
        Service1Types.OptionalByDefaultStruct result = null;
        result = (Service1Types.OptionalByDefaultStruct) invokeMethod(new MethodIdentifier(ifaceId,
                "echo_invalid_optional_by_default_struct"), strBuilder, Service1Definitions.__echoInvalidOptionalByDefaultStructInput,
                Service1Definitions.__echoInvalidOptionalByDefaultStructOutput, null, invocationConfig);
        return result;
    }

    public void echoInvalidOptionalByDefaultStruct(AsyncCallback<Service1Types.OptionalByDefaultStruct> asyncCallback) {
        echoInvalidOptionalByDefaultStruct(asyncCallback,(InvocationConfig) null);
    }

    /**
     * Callback form with no argument fields; the builder is passed without any field added.
     */
    public void echoInvalidOptionalByDefaultStruct(AsyncCallback<Service1Types.OptionalByDefaultStruct> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoInvalidOptionalByDefaultStructInput,
                converter);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "echo_invalid_optional_by_default_struct"), strBuilder,
                Service1Definitions.__echoInvalidOptionalByDefaultStructInput,
                Service1Definitions.__echoInvalidOptionalByDefaultStructOutput, null, invocationConfig, asyncCallback);
    }

    /**
     * Returns nothing, and the cast null picks the blocking overload with InvocationConfig over
     * the one taking AsyncCallback.
     */
    public void create(UnionWithCrudStruct createSpec) {
        create(createSpec,(InvocationConfig) null);
    }

    /**
     * The spec goes in under create_spec rather than input. The value returned by invokeMethod is
     * discarded, yet __createOutput is still passed as the output definition.
     */
    public void create(UnionWithCrudStruct createSpec,
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__createInput,
                converter);
        strBuilder.addStructField("create_spec", createSpec);
        invokeMethod(new MethodIdentifier(ifaceId,
                "create"), strBuilder, Service1Definitions.__createInput,
                Service1Definitions.__createOutput, null, invocationConfig);
        return;
    }

    public void create(UnionWithCrudStruct createSpec, AsyncCallback<Void> asyncCallback) {
        create(createSpec, asyncCallback,(InvocationConfig) null);
    }

    /**
     * The callback is typed on Void, matching the blocking form that returns nothing.
     */
    public void create(UnionWithCrudStruct createSpec, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__createInput,
                converter);
        strBuilder.addStructField("create_spec", createSpec);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "create"), strBuilder,
                Service1Definitions.__createInput,
                Service1Definitions.__createOutput, null, invocationConfig, asyncCallback);
    }

    /**
     * No arguments here either, so the cast null again separates the InvocationConfig overload
     * from the callback one.
     */
    public UnionWithCrudStruct echoInvalidUnionWithCrudStruct() {
        return echoInvalidUnionWithCrudStruct((InvocationConfig) null);
    }

    /**
     * Sends a builder with no fields against __echoInvalidUnionWithCrudStructInput and casts
     * whatever comes back to UnionWithCrudStruct, the same type create accepts.
     */
    public UnionWithCrudStruct echoInvalidUnionWithCrudStruct(
            InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoInvalidUnionWithCrudStructInput,
                converter);
        UnionWithCrudStruct result = null;
        result = (UnionWithCrudStruct) invokeMethod(new MethodIdentifier(ifaceId,
                "echo_invalid_union_with_crud_struct"), strBuilder,
                Service1Definitions.__echoInvalidUnionWithCrudStructInput,
                Service1Definitions.__echoInvalidUnionWithCrudStructOutput, null, invocationConfig);

        return result;
    }

    public void echoInvalidUnionWithCrudStruct(AsyncCallback<UnionWithCrudStruct> asyncCallback) {
        echoInvalidUnionWithCrudStruct(asyncCallback,(InvocationConfig) null);
    }

    /**
     * Callback form; like its blocking twin, it adds no fields to the builder before the call.
     */
    public void echoInvalidUnionWithCrudStruct(AsyncCallback<UnionWithCrudStruct> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(Service1Definitions.__echoInvalidUnionWithCrudStructInput,
                converter);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "echo_invalid_union_with_crud_struct"), strBuilder,
                Service1Definitions.__echoInvalidUnionWithCrudStructInput,
                Service1Definitions.__echoInvalidUnionWithCrudStructOutput, null, invocationConfig, asyncCallback);
    }

}
