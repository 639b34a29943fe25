package com.vmware.vapi.test.unions.test_suffix;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;

/**
 * Service provider interface of Service1. 
 * 
 */

public interface Service1Provider extends Service, Service1Types {
  
    /**
     * <p>This is a operation with parameter LocalTestStruct that is defined in the same IDL file.
     *
     * @param structId parameter structure
     * @param asyncCtx the async callback for holding asynchronous response.
     */
    void echoLocalTestStruct(
        LocalTestStruct structId,
        AsyncContext<LocalTestStruct> asyncCtx);
    
    /**
     * <p>This is a operation with parameter LocalTestStruct2 that is defined in the same IDL file.
     *
     * @param structId parameter structure
     * @param asyncCtx the async callback for holding asynchronous response.
     */
    void echoLocalTestStruct2(
        LocalTestStruct2 structId,
        AsyncContext<LocalTestStruct2> asyncCtx);
    
    /**
     * <p>This is a operation with parameter TestStruct that is defined in a different IDL file.
     *
     * @param testStructId parameter structure
     * @param asyncCtx the async callback for holding asynchronous response.
     */
    void echoTestStruct(
        TestStruct testStructId,
        AsyncContext<TestStruct> asyncCtx);
    
    /**
     * <p>This is a operation with parameter LocalTestStruct3 that is defined in the same IDL file
     *
     * @param structId parameter structure
     * @param asyncCtx the async callback for holding asynchronous response.
     */
    void echoLocalTestStruct3(
        LocalTestStruct3 structId,
        AsyncContext<LocalTestStruct3> asyncCtx);
    
    /**
     * <p>This is a operation with parameter LocalTestStruct4 that uses a union from <tt>TestStruct</tt> structure
     *       defined in a different file
     *
     * @param structId parameter structure
     * @param asyncCtx the async callback for holding asynchronous response.
     */
    void echoLocalTestStruct4(
        LocalTestStruct4 structId,
        AsyncContext<LocalTestStruct4> asyncCtx);
    
    /**
     * <p>This is a operation with a parameter structure that uses a union that itself has a struct as one of the cases.
     *
     * @param struct Struct having a union  which itself has a struct as one of the cases.
     * @param asyncCtx the async callback for holding asynchronous response.
     */
    void echoLocalTestStruct5(
        LocalTestStruct5 struct,
        AsyncContext<LocalTestStruct5> asyncCtx);
    
    /**
     * <p>This is a operation with a parameter structure that uses a union that itself has a struct as one of the cases.
     *
     * @param struct Struct having a union  which itself has a struct as one of the cases.
     * @param asyncCtx the async callback for holding asynchronous response.
     */
    void returnLocalTestStruct6(
        LocalTestStruct5 struct,
        AsyncContext<LocalTestStruct6> asyncCtx);
    
    /**
     * <p>This operations checks that java bindings support structs containing more than one union tag.
     *
     * @param struct struct containing atleast two union tags.
     * @param asyncCtx the async callback for holding asynchronous response.
     */
    void echoStructWithTwoUnionTags(
        StructureWithTwoUnionTags struct,
        AsyncContext<StructureWithTwoUnionTags> asyncCtx);
    
    /**
     * <p>This is a operation with a parameter structure that has a union with a struct as one of the cases along with
     *       another field.
     *
     * @param struct Struct having a union  which itself has a struct as one of the cases.
     * @param asyncCtx the async callback for holding asynchronous response.
     */
    void echoStructWithUnionCaseOfStruct(
        StructWithUnionCaseOfStruct struct,
        AsyncContext<StructWithUnionCaseOfStruct> asyncCtx);
    
    /**
     * <p>This is a operation which uses same unions as operation parameters
     *
     * @param testEnum1 enum having possible values A, B or C
     * @param arg2 not used
     * @param testString1 should be specified if enum is 'A'
     * @param arg4 should not be used
     * @param asyncCtx the async callback for holding asynchronous response.
     */
    void validateUnionParams(
        TestEnum testEnum1,
        Long arg2,
        String testString1,
        boolean arg4,
        AsyncContext<Boolean> asyncCtx);
    
    /**
     * <p>This is a operation which uses a union defined in this file as a parameter.
     *
     * @param testEnum1 enum having possible values A, B
     * @param testString2 should not be used
     * @param longValue if enum is 'A', longValue should be specified
     * @param asyncCtx the async callback for holding asynchronous response.
     */
    void validateUnionParams2(
        TestEnum2 testEnum1,
        String testString2,
        Long longValue,
        AsyncContext<Boolean> asyncCtx);
    
    /**
     * <p>This is a operation which returns a union as returnvalue
     *
     * @param struct Struct for union type
     * @param asyncCtx the async callback for holding asynchronous response.
     */
    void echoOptionalCaseStruct(
        OptionalCaseStruct struct,
        AsyncContext<OptionalCaseStruct> asyncCtx);
    
    /**
     * <p>This is a operation which uses an optional case in the union parameter.
     *
     * @param testEnum1 enum with possible values A, B or C
     * @param arg2 not used
     * @param testString1 if enum value is 'B' this should be used
     * @param testString2 not used
     * @param arg5 not used
     * @param asyncCtx the async callback for holding asynchronous response.
     */
    void validateOptionalUnionParams(
        TestEnum testEnum1,
        Long arg2,
        String testString1,
        String testString2,
        boolean arg5,
        AsyncContext<Boolean> asyncCtx);
    
    /**
     * <p>This is a operation which returns a union as returnvalue
     *
     * @param struct Struct for union type
     * @param asyncCtx the async callback for holding asynchronous response.
     */
    void echoOptionalTagStruct(
        OptionalTagStruct struct,
        AsyncContext<OptionalTagStruct> asyncCtx);
    
    /**
     * <p>This is a operation which has a union parameter that has some fields marked
     *       "optional" by default.
     *
     * @param struct Struct for union type
     * @param asyncCtx the async callback for holding asynchronous response.
     */
    void echoOptionalByDefault(
        UnionWithOptionalByDefaultStruct struct,
        AsyncContext<UnionWithOptionalByDefaultStruct> asyncCtx);
    
    /**
     * <p>This is a operation to test structures define in the same IDL file
     *       containing unions tagged as optional by default.
     *       Structure with all but one of the fields as union optional by default.
     *
     * @param struct Struct for union type
     * @param asyncCtx the async callback for holding asynchronous response.
     */
    void echoOptionalByDefaultStruct(
        OptionalByDefaultStruct struct,
        AsyncContext<OptionalByDefaultStruct> asyncCtx);
    
    /**
     * <p>This is a operation with incorrectly modeled structure as return type.
     *       Returns one optional_by_default tag but two fields under it.
     *
     * @param asyncCtx the async callback for holding asynchronous response.
     */
    void echoInvalidOptionalByDefaultStruct(
        AsyncContext<OptionalByDefaultStruct> asyncCtx);
    
    /**
     * <p>This is a operation which uses fields in the union which follows vCenter compatiblity guidelines.
     *
     * @param struct Struct for union type CRUD
     * @param asyncCtx the async callback for holding asynchronous response.
     */
    void create(
        UnionWithCrudStruct struct,
        AsyncContext<Void> asyncCtx);
    
    /**
     * <p>This is a operation which will return a structure with incorrect union modeling with crud changes.
     *
     * @param asyncCtx the async callback for holding asynchronous response.
     */
    void echoInvalidUnionWithCrudStruct(
        AsyncContext<UnionWithCrudStruct> asyncCtx);
    
}
