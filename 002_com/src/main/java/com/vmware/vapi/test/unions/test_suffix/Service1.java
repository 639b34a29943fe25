package com.vmware.vapi.test.unions.test_suffix;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

/**
 * Client interface for Service1.
 * 
 */

public interface Service1 extends Service, Service1Types {
  
    /**
     * This is a operation with parameter LocalTestStruct that is defined in the same IDL file.
     *
     * @param input structure having unions
     */
    public LocalTestStruct echoLocalTestStruct(LocalTestStruct input);

    /**
     * This is a operation with parameter LocalTestStruct that is defined in the same IDL file.
     *
     * @param input structure having unions
     * @param invocationConfig Invocation configuration to be used.
     */
    public LocalTestStruct echoLocalTestStruct(LocalTestStruct input, InvocationConfig invocationConfig);

    /**
     * This is a operation with parameter LocalTestStruct that is defined in the same IDL file.
     *
     * @param input structure having unions
     * @param callback
     */
    public void echoLocalTestStruct(LocalTestStruct input,
                        AsyncCallback<LocalTestStruct> callback);

    /**
     * This is a operation with parameter LocalTestStruct that is defined in the same IDL file.
     *
     * @param input structure having unions
     * @param callback
     * @param invocationConfig Invocation configuration to be used.
     */
    public void echoLocalTestStruct(LocalTestStruct input,
                        AsyncCallback<LocalTestStruct> callback, InvocationConfig invocationConfig);
  
    /**
     * This is a operation with parameter LocalTestStruct2 that is defined in the same IDL file.
     *
     * @param input structure having unions
     */
    public LocalTestStruct2 echoLocalTestStruct2(LocalTestStruct2 input);

    /**
     * This is a operation with parameter LocalTestStruct2 that is defined in the same IDL file.
     *
     * @param input structure having unions
     * @param invocationConfig Invocation configuration to be used.
     */
    public LocalTestStruct2 echoLocalTestStruct2(LocalTestStruct2 input, InvocationConfig invocationConfig);

    /**
     * This is a operation with parameter LocalTestStruct2 that is defined in the same IDL file.
     *
     * @param input structure having unions
     * @param callback
     */
    public void echoLocalTestStruct2(LocalTestStruct2 input,
                        AsyncCallback<LocalTestStruct2> callback);

    /**
     * This is a operation with parameter LocalTestStruct2 that is defined in the same IDL file.
     *
     * @param input structure having unions
     * @param callback
     * @param invocationConfig Invocation configuration to be used.
     */
    public void echoLocalTestStruct2(LocalTestStruct2 input,
                        AsyncCallback<LocalTestStruct2> callback, InvocationConfig invocationConfig);
  
    /**
     * This is a operation with parameter TestStruct that is defined in a different IDL file.
     *
     * @param input structure having union
     */
    public TestStruct echoTestStruct(TestStruct input);

    /**
     * This is a operation with parameter TestStruct that is defined in a different IDL file.
     *
     * @param input structure having union
     * @param invocationConfig Invocation configuration to be used.
     */
    public TestStruct echoTestStruct(TestStruct input, InvocationConfig invocationConfig);

    /**
     * This is a operation with parameter TestStruct that is defined in a different IDL file.
     *
     * @param input structure having union
     * @param callback
     */
    public void echoTestStruct(TestStruct input,
                        AsyncCallback<TestStruct> callback);

    /**
     * This is a operation with parameter TestStruct that is defined in a different IDL file.
     *
     * @param input structure having union
     * @param callback
     * @param invocationConfig Invocation configuration to be used.
     */
    public void echoTestStruct(TestStruct input,
                        AsyncCallback<TestStruct> callback, InvocationConfig invocationConfig);
  
    /**
     * This is a operation with parameter LocalTestStruct3 that is defined in the same IDL file
     *
     * @param input structure having union
     */
    public LocalTestStruct3 echoLocalTestStruct3(LocalTestStruct3 input);

    /**
     * This is a operation with parameter LocalTestStruct3 that is defined in the same IDL file
     *
     * @param input structure having union
     * @param invocationConfig Invocation configuration to be used.
     */
    public LocalTestStruct3 echoLocalTestStruct3(LocalTestStruct3 input, InvocationConfig invocationConfig);

    /**
     * This is a operation with parameter LocalTestStruct3 that is defined in the same IDL file
     *
     * @param input structure having union
     * @param callback
     */
    public void echoLocalTestStruct3(LocalTestStruct3 input,
                        AsyncCallback<LocalTestStruct3> callback);

    /**
     * This is a operation with parameter LocalTestStruct3 that is defined in the same IDL file
     *
     * @param input structure having union
     * @param callback
     * @param invocationConfig Invocation configuration to be used.
     */
    public void echoLocalTestStruct3(LocalTestStruct3 input,
                        AsyncCallback<LocalTestStruct3> callback, InvocationConfig invocationConfig);
  
    /**
     * This is a operation with parameter LocalTestStruct4 that uses a union from <tt>TestStruct</tt> structure
     *       defined in a different file
     *
     * @param input structure having union
     */
    public LocalTestStruct4 echoLocalTestStruct4(LocalTestStruct4 input);

    /**
     * This is a operation with parameter LocalTestStruct4 that uses a union from <tt>TestStruct</tt> structure
     *       defined in a different file
     *
     * @param input structure having union
     * @param invocationConfig Invocation configuration to be used.
     */
    public LocalTestStruct4 echoLocalTestStruct4(LocalTestStruct4 input, InvocationConfig invocationConfig);

    /**
     * This is a operation with parameter LocalTestStruct4 that uses a union from <tt>TestStruct</tt> structure
     *       defined in a different file
     *
     * @param input structure having union
     * @param callback
     */
    public void echoLocalTestStruct4(LocalTestStruct4 input,
                        AsyncCallback<LocalTestStruct4> callback);

    /**
     * This is a operation with parameter LocalTestStruct4 that uses a union from <tt>TestStruct</tt> structure
     *       defined in a different file
     *
     * @param input structure having union
     * @param callback
     * @param invocationConfig Invocation configuration to be used.
     */
    public void echoLocalTestStruct4(LocalTestStruct4 input,
                        AsyncCallback<LocalTestStruct4> callback, InvocationConfig invocationConfig);
  
    /**
     * This is a operation with a parameter structure that uses a union that itself has a struct as one of the cases.
     *
     * @param struct Struct having a union  which itself has a struct as one of the cases.
     */
    public LocalTestStruct5 echoLocalTestStruct5(LocalTestStruct5 struct);

    /**
     * This is a operation with a parameter structure that uses a union that itself has a struct as one of the cases.
     *
     * @param struct Struct having a union  which itself has a struct as one of the cases.
     * @param invocationConfig Invocation configuration to be used.
     */
    public LocalTestStruct5 echoLocalTestStruct5(LocalTestStruct5 struct, InvocationConfig invocationConfig);

    /**
     * This is a operation with a parameter structure that uses a union that itself has a struct as one of the cases.
     *
     * @param struct Struct having a union  which itself has a struct as one of the cases.
     * @param callback
     */
    public void echoLocalTestStruct5(LocalTestStruct5 struct,
                        AsyncCallback<LocalTestStruct5> callback);

    /**
     * This is a operation with a parameter structure that uses a union that itself has a struct as one of the cases.
     *
     * @param struct Struct having a union  which itself has a struct as one of the cases.
     * @param callback
     * @param invocationConfig Invocation configuration to be used.
     */
    public void echoLocalTestStruct5(LocalTestStruct5 struct,
                        AsyncCallback<LocalTestStruct5> callback, InvocationConfig invocationConfig);
  
    /**
     * This is a operation with a parameter structure that uses a union that itself has a struct as one of the cases.
     *
     * @param struct Struct having a union  which itself has a struct as one of the cases.
     */
    public LocalTestStruct6 returnLocalTestStruct6(LocalTestStruct5 struct);

    /**
     * This is a operation with a parameter structure that uses a union that itself has a struct as one of the cases.
     *
     * @param struct Struct having a union  which itself has a struct as one of the cases.
     * @param invocationConfig Invocation configuration to be used.
     */
    public LocalTestStruct6 returnLocalTestStruct6(LocalTestStruct5 struct, InvocationConfig invocationConfig);

    /**
     * This is a operation with a parameter structure that uses a union that itself has a struct as one of the cases.
     *
     * @param struct Struct having a union  which itself has a struct as one of the cases.
     * @param callback
     */
    public void returnLocalTestStruct6(LocalTestStruct5 struct,
                        AsyncCallback<LocalTestStruct6> callback);

    /**
     * This is a operation with a parameter structure that uses a union that itself has a struct as one of the cases.
     *
     * @param struct Struct having a union  which itself has a struct as one of the cases.
     * @param callback
     * @param invocationConfig Invocation configuration to be used.
     */
    public void returnLocalTestStruct6(LocalTestStruct5 struct,
                        AsyncCallback<LocalTestStruct6> callback, InvocationConfig invocationConfig);
  
    /**
     * This operations checks that java bindings support structs containing more than one union tag.
     *
     * @param struct struct containing atleast two union tags.
     */
    public StructureWithTwoUnionTags echoStructWithTwoUnionTags(StructureWithTwoUnionTags struct);

    /**
     * This operations checks that java bindings support structs containing more than one union tag.
     *
     * @param struct struct containing atleast two union tags.
     * @param invocationConfig Invocation configuration to be used.
     */
    public StructureWithTwoUnionTags echoStructWithTwoUnionTags(StructureWithTwoUnionTags struct, InvocationConfig invocationConfig);

    /**
     * This operations checks that java bindings support structs containing more than one union tag.
     *
     * @param struct struct containing atleast two union tags.
     * @param callback
     */
    public void echoStructWithTwoUnionTags(StructureWithTwoUnionTags struct,
                        AsyncCallback<StructureWithTwoUnionTags> callback);

    /**
     * This operations checks that java bindings support structs containing more than one union tag.
     *
     * @param struct struct containing atleast two union tags.
     * @param callback
     * @param invocationConfig Invocation configuration to be used.
     */
    public void echoStructWithTwoUnionTags(StructureWithTwoUnionTags struct,
                        AsyncCallback<StructureWithTwoUnionTags> callback, InvocationConfig invocationConfig);
  
    /**
     * This is a operation with a parameter structure that has a union with a struct as one of the cases along with
     *       another field.
     *
     * @param struct Struct having a union  which itself has a struct as one of the cases.
     */
    public StructWithUnionCaseOfStruct echoStructWithUnionCaseOfStruct(StructWithUnionCaseOfStruct struct);

    /**
     * This is a operation with a parameter structure that has a union with a struct as one of the cases along with
     *       another field.
     *
     * @param struct Struct having a union  which itself has a struct as one of the cases.
     * @param invocationConfig Invocation configuration to be used.
     */
    public StructWithUnionCaseOfStruct echoStructWithUnionCaseOfStruct(StructWithUnionCaseOfStruct struct, InvocationConfig invocationConfig);

    /**
     * This is a operation with a parameter structure that has a union with a struct as one of the cases along with
     *       another field.
     *
     * @param struct Struct having a union  which itself has a struct as one of the cases.
     * @param callback
     */
    public void echoStructWithUnionCaseOfStruct(StructWithUnionCaseOfStruct struct,
                        AsyncCallback<StructWithUnionCaseOfStruct> callback);

    /**
     * This is a operation with a parameter structure that has a union with a struct as one of the cases along with
     *       another field.
     *
     * @param struct Struct having a union  which itself has a struct as one of the cases.
     * @param callback
     * @param invocationConfig Invocation configuration to be used.
     */
    public void echoStructWithUnionCaseOfStruct(StructWithUnionCaseOfStruct struct,
                        AsyncCallback<StructWithUnionCaseOfStruct> callback, InvocationConfig invocationConfig);

    /**
     * This is a operation which uses same unions as operation parameters
     *
     * @param testEnum1 enum having possible values A, B or C
     * @param arg2 not used
     * @param testString1 should be specified if enum is 'A'
     * @param arg4 should not be used
     */
    public boolean validateUnionParams(TestEnum testEnum1, Long arg2, String testString1, boolean arg4);

    /**
     * This is a operation which uses same unions as operation parameters
     *
     * @param testEnum1 enum having possible values A, B or C
     * @param arg2 not used
     * @param testString1 should be specified if enum is 'A'
     * @param arg4 should not be used
     * @param invocationConfig Invocation configuration to be used.
     */
    public boolean validateUnionParams(TestEnum testEnum1, Long arg2, String testString1, boolean arg4, InvocationConfig invocationConfig);

    /**
     * This is a operation which uses same unions as operation parameters
     *
     * @param testEnum1 enum having possible values A, B or C
     * @param arg2 not used
     * @param testString1 should be specified if enum is 'A'
     * @param arg4 should not be used
     * @param callback
     */
    public void validateUnionParams(TestEnum testEnum1, Long arg2, String testString1, boolean arg4,
                        AsyncCallback<Boolean> callback);

    /**
     * This is a operation which uses same unions as operation parameters
     *
     * @param testEnum1 enum having possible values A, B or C
     * @param arg2 not used
     * @param testString1 should be specified if enum is 'A'
     * @param arg4 should not be used
     * @param callback
     * @param invocationConfig Invocation configuration to be used.
     */
    public void validateUnionParams(TestEnum testEnum1, Long arg2, String testString1, boolean arg4,
                        AsyncCallback<Boolean> callback, InvocationConfig invocationConfig);
  
    /**
     * This is a operation which uses a union defined in this file as a parameter.
     *
     * @param testEnum1 enum having possible values A, B
     * @param testString2 should not be used
     * @param longValue if enum is 'A', longValue should be specified
     */
    public boolean validateUnionParams2(TestEnum2 testEnum1, String testString2, Long longValue);

    /**
     * This is a operation which uses a union defined in this file as a parameter.
     *
     * @param testEnum1 enum having possible values A, B
     * @param testString2 should not be used
     * @param longValue if enum is 'A', longValue should be specified
     * @param invocationConfig Invocation configuration to be used.
     */
    public boolean validateUnionParams2(TestEnum2 testEnum1, String testString2, Long longValue, InvocationConfig invocationConfig);

    /**
     * This is a operation which uses a union defined in this file as a parameter.
     *
     * @param testEnum1 enum having possible values A, B
     * @param testString2 should not be used
     * @param longValue if enum is 'A', longValue should be specified
     * @param callback
     */
    public void validateUnionParams2(TestEnum2 testEnum1, String testString2, Long longValue,
                        AsyncCallback<Boolean> callback);

    /**
     * This is a operation which uses a union defined in this file as a parameter.
     *
     * @param testEnum1 enum having possible values A, B
     * @param testString2 should not be used
     * @param longValue if enum is 'A', longValue should be specified
     * @param callback
     * @param invocationConfig Invocation configuration to be used.
     */
    public void validateUnionParams2(TestEnum2 testEnum1, String testString2, Long longValue,
                        AsyncCallback<Boolean> callback, InvocationConfig invocationConfig);
  
    /**
     * This is a operation which returns a union as returnvalue
     *
     * @param struct Struct for union type
     */
    public OptionalCaseStruct echoOptionalCaseStruct(OptionalCaseStruct struct);

    /**
     * This is a operation which returns a union as returnvalue
     *
     * @param struct Struct for union type
     * @param invocationConfig Invocation configuration to be used.
     */
    public OptionalCaseStruct echoOptionalCaseStruct(OptionalCaseStruct struct, InvocationConfig invocationConfig);

    /**
     * This is a operation which returns a union as returnvalue
     *
     * @param struct Struct for union type
     * @param callback
     */
    public void echoOptionalCaseStruct(OptionalCaseStruct struct,
                        AsyncCallback<OptionalCaseStruct> callback);

    /**
     * This is a operation which returns a union as returnvalue
     *
     * @param struct Struct for union type
     * @param callback
     * @param invocationConfig Invocation configuration to be used.
     */
    public void echoOptionalCaseStruct(OptionalCaseStruct struct,
                        AsyncCallback<OptionalCaseStruct> callback, InvocationConfig invocationConfig);
  
    /**
     * This is a operation which uses an optional case in the union parameter.
     *
     * @param testEnum1 enum with possible values A, B or C
     * @param arg2 not used
     * @param testString1 if enum value is 'B' this should be used
     * @param testString2 not used
     * @param arg5 not used
     */
    public boolean validateOptionalUnionParams(TestEnum testEnum1, Long arg2, String testString1, String testString2, boolean arg5);

    /**
     * This is a operation which uses an optional case in the union parameter.
     *
     * @param testEnum1 enum with possible values A, B or C
     * @param arg2 not used
     * @param testString1 if enum value is 'B' this should be used
     * @param testString2 not used
     * @param arg5 not used
     * @param invocationConfig Invocation configuration to be used.
     */
    public boolean validateOptionalUnionParams(TestEnum testEnum1, Long arg2, String testString1, String testString2, boolean arg5, InvocationConfig invocationConfig);

    /**
     * This is a operation which uses an optional case in the union parameter.
     *
     * @param testEnum1 enum with possible values A, B or C
     * @param arg2 not used
     * @param testString1 if enum value is 'B' this should be used
     * @param testString2 not used
     * @param arg5 not used
     * @param callback
     */
    public void validateOptionalUnionParams(TestEnum testEnum1, Long arg2, String testString1, String testString2, boolean arg5,
                        AsyncCallback<Boolean> callback);

    /**
     * This is a operation which uses an optional case in the union parameter.
     *
     * @param testEnum1 enum with possible values A, B or C
     * @param arg2 not used
     * @param testString1 if enum value is 'B' this should be used
     * @param testString2 not used
     * @param arg5 not used
     * @param callback
     * @param invocationConfig Invocation configuration to be used.
     */
    public void validateOptionalUnionParams(TestEnum testEnum1, Long arg2, String testString1, String testString2, boolean arg5,
                        AsyncCallback<Boolean> callback, InvocationConfig invocationConfig);
  
    /**
     * This is a operation which returns a union as returnvalue
     *
     * @param struct Struct for union type
     */
    public OptionalTagStruct echoOptionalTagStruct(OptionalTagStruct struct);

    /**
     * This is a operation which returns a union as returnvalue
     *
     * @param struct Struct for union type
     * @param invocationConfig Invocation configuration to be used.
     */
    public OptionalTagStruct echoOptionalTagStruct(OptionalTagStruct struct, InvocationConfig invocationConfig);

    /**
     * This is a operation which returns a union as returnvalue
     *
     * @param struct Struct for union type
     * @param callback
     */
    public void echoOptionalTagStruct(OptionalTagStruct struct,
                        AsyncCallback<OptionalTagStruct> callback);

    /**
     * This is a operation which returns a union as returnvalue
     *
     * @param struct Struct for union type
     * @param callback
     * @param invocationConfig Invocation configuration to be used.
     */
    public void echoOptionalTagStruct(OptionalTagStruct struct,
                        AsyncCallback<OptionalTagStruct> callback, InvocationConfig invocationConfig);
  
    /**
     * This is a operation which has a union parameter that has some fields marked
     *       "optional" by default.
     *
     * @param struct Struct for union type
     */
    public UnionWithOptionalByDefaultStruct echoOptionalByDefault(UnionWithOptionalByDefaultStruct struct);

    /**
     * This is a operation which has a union parameter that has some fields marked
     *       "optional" by default.
     *
     * @param struct Struct for union type
     * @param invocationConfig Invocation configuration to be used.
     */
    public UnionWithOptionalByDefaultStruct echoOptionalByDefault(UnionWithOptionalByDefaultStruct struct, InvocationConfig invocationConfig);

    /**
     * This is a operation which has a union parameter that has some fields marked
     *       "optional" by default.
     *
     * @param struct Struct for union type
     * @param callback
     */
    public void echoOptionalByDefault(UnionWithOptionalByDefaultStruct struct,
                        AsyncCallback<UnionWithOptionalByDefaultStruct> callback);

    /**
     * This is a operation which has a union parameter that has some fields marked
     *       "optional" by default.
     *
     * @param struct Struct for union type
     * @param callback
     * @param invocationConfig Invocation configuration to be used.
     */
    public void echoOptionalByDefault(UnionWithOptionalByDefaultStruct struct,
                        AsyncCallback<UnionWithOptionalByDefaultStruct> callback, InvocationConfig invocationConfig);
  
    /**
     * This is a operation to test structures define in the same IDL file
     *       containing unions tagged as optional by default.
     *       Structure with all but one of the fields as union optional by default.
     *
     * @param struct Struct for union type
     */
    public OptionalByDefaultStruct echoOptionalByDefaultStruct(OptionalByDefaultStruct struct);

    /**
     * This is a operation to test structures define in the same IDL file
     *       containing unions tagged as optional by default.
     *       Structure with all but one of the fields as union optional by default.
     *
     * @param struct Struct for union type
     * @param invocationConfig Invocation configuration to be used.
     */
    public OptionalByDefaultStruct echoOptionalByDefaultStruct(OptionalByDefaultStruct struct, InvocationConfig invocationConfig);

    /**
     * This is a operation to test structures define in the same IDL file
     *       containing unions tagged as optional by default.
     *       Structure with all but one of the fields as union optional by default.
     *
     * @param struct Struct for union type
     * @param callback
     */
    public void echoOptionalByDefaultStruct(OptionalByDefaultStruct struct,
                        AsyncCallback<OptionalByDefaultStruct> callback);

    /**
     * This is a operation to test structures define in the same IDL file
     *       containing unions tagged as optional by default.
     *       Structure with all but one of the fields as union optional by default.
     *
     * @param struct Struct for union type
     * @param callback
     * @param invocationConfig Invocation configuration to be used.
     */
    public void echoOptionalByDefaultStruct(OptionalByDefaultStruct struct,
                        AsyncCallback<OptionalByDefaultStruct> callback, InvocationConfig invocationConfig);
  
    /**
     * This is a operation with incorrectly modeled structure as return type.
     *       Returns one optional_by_default tag but two fields under it.
     */
    public OptionalByDefaultStruct echoInvalidOptionalByDefaultStruct();

    /**
     * This is a operation with incorrectly modeled structure as return type.
     *       Returns one optional_by_default tag but two fields under it.
     *
     * @param invocationConfig Invocation configuration to be used.
     */
    public OptionalByDefaultStruct echoInvalidOptionalByDefaultStruct(InvocationConfig invocationConfig);

    /**
     * This is a operation with incorrectly modeled structure as return type.
     *       Returns one optional_by_default tag but two fields under it.
     *
     * @param callback
     */
    public void echoInvalidOptionalByDefaultStruct(
                        AsyncCallback<OptionalByDefaultStruct> callback);

    /**
     * This is a operation with incorrectly modeled structure as return type.
     *       Returns one optional_by_default tag but two fields under it.
     *
     * @param callback
     * @param invocationConfig Invocation configuration to be used.
     */
    public void echoInvalidOptionalByDefaultStruct(
                        AsyncCallback<OptionalByDefaultStruct> callback, InvocationConfig invocationConfig);
  
    /**
     * This is a operation which uses fields in the union which follows vCenter compatiblity guidelines.
     *
     * @param struct Struct for union type CRUD
     */
    public void create(UnionWithCrudStruct struct);

    /**
     * This is a operation which uses fields in the union which follows vCenter compatiblity guidelines.
     *
     * @param struct Struct for union type CRUD
     * @param invocationConfig Invocation configuration to be used.
     */
    public void create(UnionWithCrudStruct struct, InvocationConfig invocationConfig);

    /**
     * This is a operation which uses fields in the union which follows vCenter compatiblity guidelines.
     *
     * @param struct Struct for union type CRUD
     * @param callback
     */
    public void create(UnionWithCrudStruct struct,
                        AsyncCallback<Void> callback);

    /**
     * This is a operation which uses fields in the union which follows vCenter compatiblity guidelines.
     *
     * @param struct Struct for union type CRUD
     * @param callback
     * @param invocationConfig Invocation configuration to be used.
     */
    public void create(UnionWithCrudStruct struct,
                        AsyncCallback<Void> callback, InvocationConfig invocationConfig);
  
    /**
     * This is a operation which will return a structure with incorrect union modeling with crud changes.
     */
    public UnionWithCrudStruct echoInvalidUnionWithCrudStruct();

    /**
     * This is a operation which will return a structure with incorrect union modeling with crud changes.
     *
     * @param invocationConfig Invocation configuration to be used.
     */
    public UnionWithCrudStruct echoInvalidUnionWithCrudStruct(InvocationConfig invocationConfig);

    /**
     * This is a operation which will return a structure with incorrect union modeling with crud changes.
     *
     * @param callback
     */
    public void echoInvalidUnionWithCrudStruct(
                        AsyncCallback<UnionWithCrudStruct> callback);

    /**
     * This is a operation which will return a structure with incorrect union modeling with crud changes.
     *
     * @param callback
     * @param invocationConfig Invocation configuration to be used.
     */
    public void echoInvalidUnionWithCrudStruct(
                        AsyncCallback<UnionWithCrudStruct> callback, InvocationConfig invocationConfig);
  
}
