/*
 * Declares the server-side contract for one service, combining the bindings Service marker with
 * the types from Service1Types, so an implementing class supplies every operation here. Each
 * method receives the caller's InvocationContext as its last argument. Most operations take a
 * structure and return a structure of the same type. Three return a boolean built from separate
 * scalar arguments. Two take nothing but the context, and create returns nothing.
 */
package com.vmware.vapi.test.unions.test_suffix;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;

public interface Service1SyncProvider extends Service, Service1Types {
    public Service1Types.LocalTestStruct echoLocalTestStruct(Service1Types.LocalTestStruct params, InvocationContext ctx);

    public Service1Types.LocalTestStruct2 echoLocalTestStruct2(Service1Types.LocalTestStruct2 params, InvocationContext ctx);

    /**
     * TestStruct is the package's own top-level binding, not a Service1Types member, so its shape
     * and union rule come from StructDefinitions.testStruct.
     */
    public TestStruct echoTestStruct(TestStruct params, InvocationContext ctx);

    public Service1Types.LocalTestStruct3 echoLocalTestStruct3(Service1Types.LocalTestStruct3 params, InvocationContext ctx);

    public Service1Types.LocalTestStruct4 echoLocalTestStruct4(Service1Types.LocalTestStruct4 params, InvocationContext ctx);

    public Service1Types.LocalTestStruct5 echoLocalTestStruct5(Service1Types.LocalTestStruct5 params, InvocationContext ctx);

    /**
     * Unlike the other structure methods, the result type differs from the argument type: a
     * LocalTestStruct5 goes in and a LocalTestStruct6 comes out.
     */
    public Service1Types.LocalTestStruct6 returnLocalTestStruct6(Service1Types.LocalTestStruct5 params, InvocationContext ctx);

    public Service1Types.StructureWithTwoUnionTags echoStructWithTwoUnionTags(Service1Types.StructureWithTwoUnionTags params, InvocationContext ctx);

    public Service1Types.StructWithUnionCaseOfStruct echoStructWithUnionCaseOfStruct(Service1Types.StructWithUnionCaseOfStruct params, InvocationContext ctx);

    /**
     * long_val and string_val are boxed and can be null, while boolean_val is a primitive and
     * always carries a value.
     */
    public boolean validateUnionParams(Service1Types.TestEnum test_enum, Long long_val, String string_val, boolean boolean_val, InvocationContext ctx);

    /**
     * The parameter order differs from validateUnionParams: the string comes before the long here.
     */
    public boolean validateUnionParams2(Service1Types.TestEnum2 test_enum2, String string_val, Long long_val, InvocationContext ctx);

    public Service1Types.OptionalCaseStruct echoOptionalCaseStruct(Service1Types.OptionalCaseStruct params, InvocationContext ctx);

    /**
     * Same arguments as validateUnionParams plus optional_string, which sits between string_val
     * and boolean_val.
     */
    public boolean validateOptionalUnionParams(Service1Types.TestEnum test_enum, Long long_val, String string_val, String optional_string, boolean boolean_val, InvocationContext ctx);

    public Service1Types.OptionalTagStruct echoOptionalTagStruct(Service1Types.OptionalTagStruct params, InvocationContext ctx);

    public Service1Types.UnionWithOptionalByDefaultStruct echoOptionalByDefault(Service1Types.UnionWithOptionalByDefaultStruct params, InvocationContext ctx);

    /**
     * This Api method should echo the {@link Service1Types.OptionalByDefaultStruct}
     * structure.
     *
     * @param params The actual {@link Service1Types.OptionalByDefaultStruct}
     * instance to be echoed.
     */
    public Service1Types.OptionalByDefaultStruct echoOptionalByDefaultStruct(Service1Types.OptionalByDefaultStruct params, InvocationContext ctx);

    /**
     * Takes no structure argument, so whatever it returns must be produced by the implementation
     * alone.
     */
    public Service1Types.OptionalByDefaultStruct echoInvalidOptionalByDefaultStruct(InvocationContext ctx);

    /**
     * The argument's type is UnionWithCrudStruct, whose union on format is described in
     * StructDefinitions.unionWithCrudStruct.
     */
    public void create(UnionWithCrudStruct service_parameter, InvocationContext ctx);

    public UnionWithCrudStruct echoInvalidUnionWithCrudStruct(InvocationContext ctx);
}
