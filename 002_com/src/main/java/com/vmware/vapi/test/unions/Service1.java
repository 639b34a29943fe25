/*
 * Client-side contract for 19 operations over union-shaped test structures, each offered as four
 * overloads: a blocking call, a blocking call with an InvocationConfig, a callback call, and a
 * callback call with an InvocationConfig. The callback forms return void and deliver their result
 * through an AsyncCallback, so a caller picks one style per call and the overloads share no state.
 * Most operations take a structure and return a value of the same type. The validate operations
 * take a tag enum plus loose values and return a boolean.
 */
package com.vmware.vapi.test.unions;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

/**
 * Service1Provider and Service1SyncProvider declare the same 19 operation names for the server
 * side, with matching input and result types, so client and server signatures line up operation by
 * operation.
 */
public interface Service1 extends Service, Service1Types {
    abstract public LocalTestStruct echoLocalTestStruct(
            LocalTestStruct input);
    /**
     * Same call as the one-argument form with an InvocationConfig added; every operation below
     * appends its config as the last parameter in the same way.
     */
    abstract public LocalTestStruct echoLocalTestStruct(
            LocalTestStruct input, InvocationConfig config);

    /**
     * Callback form: the method itself returns nothing, and the result arrives through the
     * AsyncCallback, whose type argument matches the blocking form's return type (boxed to Boolean
     * or Void where that type is boolean or void).
     */
    abstract public void echoLocalTestStruct(
            LocalTestStruct input, AsyncCallback<LocalTestStruct> callback);

    /**
     * When both are present, the callback always comes before the config; every
     * callback-plus-config overload in this interface keeps that order.
     */
    abstract public void echoLocalTestStruct(
            LocalTestStruct input, AsyncCallback<LocalTestStruct> callback, InvocationConfig config);

    abstract public LocalTestStruct2 echoLocalTestStruct2(LocalTestStruct2 input);

    abstract public LocalTestStruct2 echoLocalTestStruct2(
            LocalTestStruct2 input, InvocationConfig config);

    abstract public void echoLocalTestStruct2(LocalTestStruct2 input,
            AsyncCallback<LocalTestStruct2> callback);

    abstract public void echoLocalTestStruct2(
            LocalTestStruct2 input, AsyncCallback<LocalTestStruct2> callback, InvocationConfig config);

    abstract public TestStruct echoTestStruct(TestStruct input);

    abstract public TestStruct echoTestStruct(
            TestStruct input, InvocationConfig config);

    abstract public void echoTestStruct(TestStruct input,
            AsyncCallback<TestStruct> callback);

    abstract public void echoTestStruct(TestStruct input,
          AsyncCallback<TestStruct> callback, InvocationConfig config);

    abstract public LocalTestStruct3 echoLocalTestStruct3(LocalTestStruct3 input);

    abstract public LocalTestStruct3 echoLocalTestStruct3(
            LocalTestStruct3 input, InvocationConfig config);

    abstract public void echoLocalTestStruct3(LocalTestStruct3 input,
            AsyncCallback<LocalTestStruct3> callback);

    abstract public void echoLocalTestStruct3(
            LocalTestStruct3 input, AsyncCallback<LocalTestStruct3> callback, InvocationConfig config);

    abstract public LocalTestStruct4 echoLocalTestStruct4(LocalTestStruct4 input);

    abstract public LocalTestStruct4 echoLocalTestStruct4(
            LocalTestStruct4 input, InvocationConfig config);

    abstract public void echoLocalTestStruct4(LocalTestStruct4 input,
            AsyncCallback<LocalTestStruct4> callback);

    abstract public void echoLocalTestStruct4(
            LocalTestStruct4 input, AsyncCallback<LocalTestStruct4> callback, InvocationConfig config);

    abstract public LocalTestStruct5 echoLocalTestStruct5(LocalTestStruct5 input);

    abstract public LocalTestStruct5 echoLocalTestStruct5(
            LocalTestStruct5 input, InvocationConfig config);

    abstract public void echoLocalTestStruct5(LocalTestStruct5 input,
            AsyncCallback<LocalTestStruct5> callback);

    abstract public void echoLocalTestStruct5(
            LocalTestStruct5 input, AsyncCallback<LocalTestStruct5> callback, InvocationConfig config);

    /**
     * Unlike the echo operations, input and output types differ here: a LocalTestStruct5 goes in,
     * a LocalTestStruct6 comes out, and the callback forms are typed on LocalTestStruct6.
     */
    abstract public LocalTestStruct6 returnLocalTestStruct6(LocalTestStruct5 input);

    abstract public LocalTestStruct6 returnLocalTestStruct6(
            LocalTestStruct5 input, InvocationConfig config);

    abstract public void returnLocalTestStruct6(LocalTestStruct5 input,
            AsyncCallback<LocalTestStruct6> callback);

    abstract public void returnLocalTestStruct6(
            LocalTestStruct5 input, AsyncCallback<LocalTestStruct6> callback, InvocationConfig config);

    abstract public StructureWithTwoUnionTags echoStructWithTwoUnionTags(
            StructureWithTwoUnionTags input);

    abstract public StructureWithTwoUnionTags echoStructWithTwoUnionTags(
            StructureWithTwoUnionTags input, InvocationConfig config);

    abstract public void echoStructWithTwoUnionTags(StructureWithTwoUnionTags input,
            AsyncCallback<StructureWithTwoUnionTags> callback);

    abstract public void echoStructWithTwoUnionTags(
            StructureWithTwoUnionTags input, AsyncCallback<StructureWithTwoUnionTags> callback, InvocationConfig config);

    abstract public StructWithUnionCaseOfStruct echoStructWithUnionCaseOfStruct(
            StructWithUnionCaseOfStruct input);

    abstract public StructWithUnionCaseOfStruct echoStructWithUnionCaseOfStruct(
            StructWithUnionCaseOfStruct input, InvocationConfig config);

    abstract public void echoStructWithUnionCaseOfStruct(StructWithUnionCaseOfStruct input,
            AsyncCallback<StructWithUnionCaseOfStruct> callback);

    abstract public void echoStructWithUnionCaseOfStruct(
            StructWithUnionCaseOfStruct input, AsyncCallback<StructWithUnionCaseOfStruct> callback, InvocationConfig config);

    /**
     * v1 and v2 are reference types and can be null at the language level, whereas v3 is a
     * primitive boolean and must always carry a value; the result is a primitive boolean.
     */
    abstract public boolean validateUnionParams(TestEnum tag,
            Long v1,
            String v2,
            boolean v3);

    abstract public boolean validateUnionParams(
            TestEnum tag,
            Long v1,
            String v2,
            boolean v3,
            InvocationConfig config);

    /**
     * The primitive boolean result becomes AsyncCallback<Boolean> here because Java generics
     * cannot take primitive types.
     */
    abstract public void validateUnionParams(TestEnum tag,
            Long v1,
            String v2,
            boolean v3,
            AsyncCallback<Boolean> callback);

    abstract public void validateUnionParams(
            TestEnum tag,
            Long v1,
            String v2,
            boolean v3,
            AsyncCallback<Boolean> callback,
            InvocationConfig config);

    /**
     * Parameter order differs from validateUnionParams: here the String comes before the Long and
     * there is no boolean flag, so argument positions cannot be carried over between the two
     * operations.
     */
    abstract public boolean validateUnionParams2(TestEnum2 tag,
            String v1,
            Long v2);

    abstract public boolean validateUnionParams2(
            TestEnum2 tag,
            String v1,
            Long v2,
            InvocationConfig config);

    abstract public void validateUnionParams2(TestEnum2 tag,
            String v1,
            Long v2,
            AsyncCallback<Boolean> callback);

    abstract public void validateUnionParams2(
            TestEnum2 tag,
            String v1,
            Long v2,
            AsyncCallback<Boolean> callback,
            InvocationConfig config);

    /**
     * Unlike validateOptionalUnionParams below, this operation passes its data as one
     * OptionalCaseStruct and returns the same type, not a boolean.
     */
    abstract public OptionalCaseStruct echoOptionalCaseStruct(OptionalCaseStruct input);

    abstract public OptionalCaseStruct echoOptionalCaseStruct(
            OptionalCaseStruct input, InvocationConfig config);

    abstract public void echoOptionalCaseStruct(OptionalCaseStruct input,
            AsyncCallback<OptionalCaseStruct> callback);

    abstract public void echoOptionalCaseStruct(
            OptionalCaseStruct input, AsyncCallback<OptionalCaseStruct> callback, InvocationConfig config);

    /**
     * Takes two String values, v2 and v3, between the Long and the trailing primitive flag v4;
     * swapping v2 and v3 still compiles, so the compiler does not catch a change in their order.
     */
    abstract public boolean validateOptionalUnionParams(TestEnum tag,
            Long v1,
            String v2,
            String v3,
            boolean v4);

    abstract public boolean validateOptionalUnionParams(
            TestEnum tag,
            Long v1,
            String v2,
            String v3,
            boolean v4,
            InvocationConfig config);

    abstract public void validateOptionalUnionParams(TestEnum tag,
            Long v1,
            String v2,
            String v3,
            boolean v4,
            AsyncCallback<Boolean> callback);

    abstract public void validateOptionalUnionParams(
            TestEnum tag,
            Long v1,
            String v2,
            String v3,
            boolean v4,
            AsyncCallback<Boolean> callback,
            InvocationConfig config);

    abstract public OptionalTagStruct echoOptionalTagStruct(OptionalTagStruct input);

    abstract public OptionalTagStruct echoOptionalTagStruct(
            OptionalTagStruct input, InvocationConfig config);

    abstract public void echoOptionalTagStruct(OptionalTagStruct input,
            AsyncCallback<OptionalTagStruct> callback);

    abstract public void echoOptionalTagStruct(
            OptionalTagStruct input, AsyncCallback<OptionalTagStruct> callback, InvocationConfig config);

    /**
     * echoOptionalByDefault and echoOptionalByDefaultStruct below are separate operations on
     * distinct types, UnionWithOptionalByDefaultStruct versus OptionalByDefaultStruct, despite the
     * similar names.
     */
    abstract public UnionWithOptionalByDefaultStruct echoOptionalByDefault(
            UnionWithOptionalByDefaultStruct input);

    abstract public UnionWithOptionalByDefaultStruct echoOptionalByDefault(
            UnionWithOptionalByDefaultStruct input, InvocationConfig config);

    abstract public void echoOptionalByDefault(UnionWithOptionalByDefaultStruct input,
            AsyncCallback<UnionWithOptionalByDefaultStruct> callback);

    abstract public void echoOptionalByDefault(
            UnionWithOptionalByDefaultStruct input, AsyncCallback<UnionWithOptionalByDefaultStruct> callback, InvocationConfig config);

    abstract public OptionalByDefaultStruct echoOptionalByDefaultStruct(
            OptionalByDefaultStruct input);

    abstract public OptionalByDefaultStruct echoOptionalByDefaultStruct(
            OptionalByDefaultStruct input, InvocationConfig config);

    abstract public void echoOptionalByDefaultStruct(OptionalByDefaultStruct input,
            AsyncCallback<OptionalByDefaultStruct> callback);

    abstract public void echoOptionalByDefaultStruct(
            OptionalByDefaultStruct input, AsyncCallback<OptionalByDefaultStruct> callback, InvocationConfig config);

    /**
     * Takes no input: across its four overloads the only arguments are an optional config and an
     * optional callback. Each form yields an OptionalByDefaultStruct.
     */
    abstract public OptionalByDefaultStruct echoInvalidOptionalByDefaultStruct();

    abstract public OptionalByDefaultStruct echoInvalidOptionalByDefaultStruct(
            InvocationConfig config);

    abstract public void echoInvalidOptionalByDefaultStruct(AsyncCallback<OptionalByDefaultStruct> callback);

    abstract public void echoInvalidOptionalByDefaultStruct(
            AsyncCallback<OptionalByDefaultStruct> callback, InvocationConfig config);

    /**
     * create has no result; its callback forms are typed on Void, whose only value is null, so the
     * callback can signal completion but carries no data.
     */
    abstract public void create(UnionWithCrudStruct createSpec);

    abstract public void create(UnionWithCrudStruct createSpec, InvocationConfig config);

    abstract public void create(UnionWithCrudStruct createSpec, AsyncCallback<Void> callback);

    abstract public void create(
            UnionWithCrudStruct createSpec, AsyncCallback<Void> callback, InvocationConfig config);

    /**
     * Like echoInvalidOptionalByDefaultStruct, this takes no input and yields a structure, here
     * UnionWithCrudStruct, the same type that create accepts as its spec.
     */
    abstract public UnionWithCrudStruct echoInvalidUnionWithCrudStruct();

    abstract public UnionWithCrudStruct echoInvalidUnionWithCrudStruct(
            InvocationConfig config);

    abstract public void echoInvalidUnionWithCrudStruct(AsyncCallback<UnionWithCrudStruct> callback);

    abstract public void echoInvalidUnionWithCrudStruct(
            AsyncCallback<UnionWithCrudStruct> callback, InvocationConfig config);


}
