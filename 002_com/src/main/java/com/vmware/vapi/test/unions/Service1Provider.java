/*
 * Server-side asynchronous contract for the same 19 operations as Service1, with one method per
 * operation. Every method returns void, and an implementation hands back its result through the
 * AsyncContext parameter. That parameter's type argument equals Service1's blocking return type,
 * boxed to Boolean for the validate operations and Void for create. No InvocationConfig or
 * callback variants appear here.
 */
package com.vmware.vapi.test.unions;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;

public interface Service1Provider extends Service, Service1Types {
    abstract public void echoLocalTestStruct(
            LocalTestStruct input, AsyncContext<LocalTestStruct> ctx);

    abstract public void echoLocalTestStruct2(LocalTestStruct2 input,
            AsyncContext<LocalTestStruct2> ctx);

    abstract public void echoTestStruct(TestStruct input,
            AsyncContext<TestStruct> ctx);

    abstract public void echoLocalTestStruct3(
            LocalTestStruct3 input, AsyncContext<LocalTestStruct3> ctx);

    abstract public void echoLocalTestStruct4(
            LocalTestStruct4 input, AsyncContext<LocalTestStruct4> ctx);

    abstract public void echoLocalTestStruct5(LocalTestStruct5 input,
            AsyncContext<LocalTestStruct5> ctx);

    /**
     * Input and result types differ: a LocalTestStruct5 arrives, while the context expects a
     * LocalTestStruct6.
     */
    abstract public void returnLocalTestStruct6(LocalTestStruct5 input,
            AsyncContext<LocalTestStruct6> ctx);

    abstract public void echoStructWithTwoUnionTags(
            StructureWithTwoUnionTags input, AsyncContext<StructureWithTwoUnionTags> ctx);

    abstract public void echoStructWithUnionCaseOfStruct(
            StructWithUnionCaseOfStruct input, AsyncContext<StructWithUnionCaseOfStruct> ctx);

    /**
     * The context is typed Boolean because generics need a reference type, while v3 stays a
     * primitive and cannot be null.
     */
    abstract public void validateUnionParams(
            TestEnum tag,
            Long v1,
            String v2,
            boolean v3,
            AsyncContext<Boolean> ctx);

    abstract public void validateUnionParams2(
            TestEnum2 tag,
            String v1,
            Long v2,
            AsyncContext<Boolean> ctx);

    abstract public void echoOptionalCaseStruct(
            OptionalCaseStruct input, AsyncContext<OptionalCaseStruct> ctx);

    abstract public void validateOptionalUnionParams(
            TestEnum tag,
            Long v1,
            String v2,
            String v3,
            boolean v4,
            AsyncContext<Boolean> ctx);

    abstract public void echoOptionalTagStruct(OptionalTagStruct input,
            AsyncContext<OptionalTagStruct> ctx);

    abstract public void echoOptionalByDefault(UnionWithOptionalByDefaultStruct input,
            AsyncContext<UnionWithOptionalByDefaultStruct> ctx);

    abstract public void echoOptionalByDefaultStruct(OptionalByDefaultStruct input,
            AsyncContext<OptionalByDefaultStruct> ctx);

    /**
     * The only parameter is the context, so the implementation receives no input to work from.
     */
    abstract public void echoInvalidOptionalByDefaultStruct(
            AsyncContext<OptionalByDefaultStruct> ctx);

    /**
     * AsyncContext<Void> carries no data; its type argument only mirrors the void result of
     * create.
     */
    abstract public void create(UnionWithCrudStruct createSpec, AsyncContext<Void> ctx);

    abstract public void echoInvalidUnionWithCrudStruct(
            AsyncContext<UnionWithCrudStruct> ctx);


}
