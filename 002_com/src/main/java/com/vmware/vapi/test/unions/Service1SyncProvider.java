/*
 * Server-side synchronous contract for the same 19 operations as Service1 and Service1Provider.
 * Each method takes an InvocationContext as its last parameter and returns its result directly: a
 * primitive boolean for the validate operations and nothing for create, where Service1Provider
 * uses an AsyncContext instead.
 */
package com.vmware.vapi.test.unions;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;

public interface Service1SyncProvider extends Service, Service1Types {
    abstract public LocalTestStruct echoLocalTestStruct(
            LocalTestStruct input, InvocationContext ctx);

    abstract public LocalTestStruct2 echoLocalTestStruct2(LocalTestStruct2 input,
            InvocationContext ctx);

    abstract public TestStruct echoTestStruct(TestStruct input,
            InvocationContext ctx);

    abstract public LocalTestStruct3 echoLocalTestStruct3(
            LocalTestStruct3 input, InvocationContext ctx);

    abstract public LocalTestStruct4 echoLocalTestStruct4(
            LocalTestStruct4 input, InvocationContext ctx);

    abstract public LocalTestStruct5 echoLocalTestStruct5(LocalTestStruct5 input,
            InvocationContext ctx);

    /**
     * Takes a LocalTestStruct5 and returns a LocalTestStruct6, the only operation whose input and
     * result types differ.
     */
    abstract public LocalTestStruct6 returnLocalTestStruct6(LocalTestStruct5 input,
            InvocationContext ctx);

    abstract public StructureWithTwoUnionTags echoStructWithTwoUnionTags(
            StructureWithTwoUnionTags input, InvocationContext ctx);

    abstract public StructWithUnionCaseOfStruct echoStructWithUnionCaseOfStruct(
            StructWithUnionCaseOfStruct input, InvocationContext ctx);

    /**
     * v1 and v2 are reference types and can be null, while v3 is a primitive boolean; the result
     * is returned as a primitive, not boxed.
     */
    abstract public boolean validateUnionParams(
            TestEnum tag,
            Long v1,
            String v2,
            boolean v3,
            InvocationContext ctx);

    abstract public boolean validateUnionParams2(
            TestEnum2 tag,
            String v1,
            Long v2,
            InvocationContext ctx);

    abstract public OptionalCaseStruct echoOptionalCaseStruct(
            OptionalCaseStruct input, InvocationContext ctx);

    abstract public boolean validateOptionalUnionParams(
            TestEnum tag,
            Long v1,
            String v2,
            String v3,
            boolean v4,
            InvocationContext ctx);

    abstract public OptionalTagStruct echoOptionalTagStruct(OptionalTagStruct input,
            InvocationContext ctx);

    abstract public UnionWithOptionalByDefaultStruct echoOptionalByDefault(UnionWithOptionalByDefaultStruct input,
            InvocationContext ctx);

    abstract public OptionalByDefaultStruct echoOptionalByDefaultStruct(OptionalByDefaultStruct input,
            InvocationContext ctx);

    /**
     * Receives only the context and no input, and must still return an OptionalByDefaultStruct.
     */
    abstract public OptionalByDefaultStruct echoInvalidOptionalByDefaultStruct(
            InvocationContext ctx);

    /**
     * Returns nothing, matching the Void type used for create in the asynchronous provider.
     */
    abstract public void create(UnionWithCrudStruct createSpec, InvocationContext ctx);

    abstract public UnionWithCrudStruct echoInvalidUnionWithCrudStruct(
            InvocationContext ctx);


}
