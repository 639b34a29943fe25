/*
 * Exposes a Service1SyncProvider as the API interface "com.vmware.vapi.test.unions.service1" by
 * registering one method object per operation with the ApiInterfaceSkeleton base. Each private
 * method class is built from the interface identifier, an operation name, the input and output
 * definitions from Service1Definitions and the shared type converter. Its doInvoke turns the
 * incoming StructValue into typed arguments with a StructValueExtractor, calls the matching
 * provider method with the invocation context, converts the return value back with the same
 * converter, and reports it through the AsyncHandle. A RuntimeException from the provider call or
 * the result conversion is reported through that handle as an error result instead of being
 * thrown. All method objects reach the provider through the single impl field of the enclosing
 * instance, which the final constructor sets before registering them.
 */
package com.vmware.vapi.test.unions.test_suffix;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;

import org.apache.commons.lang.Validate;

/**
 * Api Interface implementation for {@link Service1SyncProvider}
 */
@SuppressWarnings("all")
public class Service1SyncApiInterface extends ApiInterfaceSkeleton {
    /**
     * Provider that every registered method delegates to. It is set once by the constructor that
     * takes a provider, which rejects null, and each doInvoke reads it through the enclosing
     * instance when the call runs, so all operations share one provider object.
     */
    private Service1SyncProvider impl;

    /**
     * Binds the operation "echo_local_test_struct". The method classes below follow the same
     * pattern and differ only in operation name, definitions, extracted fields, cast types and the
     * provider method called.
     */
    private class EchoLocalTestStructApiMethod extends ApiMethodSkeleton {
        /**
         * Reads the identifier and the type converter from the enclosing interface, so an instance
         * can only be built after the superclass constructor has run. This is why the final
         * constructor creates and registers these objects after super(...). The last superclass
         * argument is null here and in every other method class in this file.
         */
        public EchoLocalTestStructApiMethod() {
            super(
                    Service1SyncApiInterface.this.getIdentifier(),
                    "echo_local_test_struct",
                    Service1Definitions.__echoLocalTestStructInput,
                    Service1Definitions.__echoLocalTestStructOutput,
                    Service1SyncApiInterface.this.getTypeConverter(),
                    null);
        }

        /**
         * Handles one call. The outcome is always delivered through asyncHandle, as a converted
         * result or an error value, and never as a return value.
         */
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            // The extractor gets the same input definition that was passed to the superclass
            // constructor, so every field name looked up below must exist in that definition.
            StructValueExtractor extr = new StructValueExtractor(inStruct, Service1Definitions.__echoLocalTestStructInput, Service1SyncApiInterface.this.getTypeConverter());
            // "input" is the parameter's field name in the incoming struct. The cast assumes the
            // converter produces a Service1Types.LocalTestStruct for it. Extraction runs before
            // the try block, so an exception raised while extracting or casting leaves doInvoke
            // instead of becoming an error result.
            Service1Types.LocalTestStruct input =
                    (Service1Types.LocalTestStruct) extr.valueForField("input");

            // Only the provider call and the conversion of its return value are guarded. That is
            // the part where a RuntimeException is turned into an error result.
            try {
                // The provider's return value is converted with the output definition, not the
                // input one, and then wrapped by MethodResult.newResult. The shape that goes back
                // to the caller is whatever __echoLocalTestStructOutput describes.
                asyncHandle.setResult(MethodResult.newResult(Service1SyncApiInterface.this.getTypeConverter().convertToVapi(
                                impl.echoLocalTestStruct(input, invocationContext), Service1Definitions.__echoLocalTestStructOutput)));
            } catch (RuntimeException ex) {
                // toErrorValue, inherited from the base class, turns the caught exception into the
                // error value. A RuntimeException from either the provider or the converter
                // therefore still completes the handle, with an error instead of a result.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Same flow as the method above, for "echo_local_test_struct2" with a
     * Service1Types.LocalTestStruct2 argument.
     */
    private class EchoLocalTestStruct2ApiMethod extends ApiMethodSkeleton {
        public EchoLocalTestStruct2ApiMethod() {
            super(
                    Service1SyncApiInterface.this.getIdentifier(),
                    "echo_local_test_struct2",
                    Service1Definitions.__echoLocalTestStruct2Input,
                    Service1Definitions.__echoLocalTestStruct2Output,
                    Service1SyncApiInterface.this.getTypeConverter(),
                    null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, Service1Definitions.__echoLocalTestStruct2Input, Service1SyncApiInterface.this.getTypeConverter());
            // The cast target must match what the converter builds for "input" under
            // __echoLocalTestStruct2Input. A mismatch raises ClassCastException outside the try
            // block.
            Service1Types.LocalTestStruct2 input =
                    (Service1Types.LocalTestStruct2) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(Service1SyncApiInterface.this.getTypeConverter().convertToVapi(
                                impl.echoLocalTestStruct2(input, invocationContext), Service1Definitions.__echoLocalTestStruct2Output)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "echo_test_struct". Its argument type TestStruct is referenced without the
     * Service1Types qualifier, unlike the neighbouring operations.
     */
    private class EchoTestStructApiMethod extends ApiMethodSkeleton {
        public EchoTestStructApiMethod() {
            super(
                    Service1SyncApiInterface.this.getIdentifier(),
                    "echo_test_struct",
                    Service1Definitions.__echoTestStructInput,
                    Service1Definitions.__echoTestStructOutput,
                    Service1SyncApiInterface.this.getTypeConverter(),
                    null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, Service1Definitions.__echoTestStructInput, Service1SyncApiInterface.this.getTypeConverter());
            TestStruct input =
                    (TestStruct) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(Service1SyncApiInterface.this.getTypeConverter().convertToVapi(
                                impl.echoTestStruct(input, invocationContext), Service1Definitions.__echoTestStructOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "echo_local_test_struct3" with a Service1Types.LocalTestStruct3 argument, using the
     * same extract, call, convert sequence.
     */
    private class EchoLocalTestStruct3ApiMethod extends ApiMethodSkeleton {
        public EchoLocalTestStruct3ApiMethod() {
            super(
                    Service1SyncApiInterface.this.getIdentifier(),
                    "echo_local_test_struct3",
                    Service1Definitions.__echoLocalTestStruct3Input,
                    Service1Definitions.__echoLocalTestStruct3Output,
                    Service1SyncApiInterface.this.getTypeConverter(),
                    null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, Service1Definitions.__echoLocalTestStruct3Input, Service1SyncApiInterface.this.getTypeConverter());
            // Like the other single-argument operations, the whole argument arrives as one field
            // named "input".
            Service1Types.LocalTestStruct3 input =
                    (Service1Types.LocalTestStruct3) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(Service1SyncApiInterface.this.getTypeConverter().convertToVapi(
                                impl.echoLocalTestStruct3(input, invocationContext), Service1Definitions.__echoLocalTestStruct3Output)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "echo_local_test_struct4". Only the definitions, the cast type and the provider method
     * differ from the classes above.
     */
    private class EchoLocalTestStruct4ApiMethod extends ApiMethodSkeleton {
        public EchoLocalTestStruct4ApiMethod() {
            super(
                    Service1SyncApiInterface.this.getIdentifier(),
                    "echo_local_test_struct4",
                    Service1Definitions.__echoLocalTestStruct4Input,
                    Service1Definitions.__echoLocalTestStruct4Output,
                    Service1SyncApiInterface.this.getTypeConverter(),
                    null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, Service1Definitions.__echoLocalTestStruct4Input, Service1SyncApiInterface.this.getTypeConverter());
            Service1Types.LocalTestStruct4 input =
                    (Service1Types.LocalTestStruct4) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(Service1SyncApiInterface.this.getTypeConverter().convertToVapi(
                                impl.echoLocalTestStruct4(input, invocationContext), Service1Definitions.__echoLocalTestStruct4Output)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "echo_local_test_struct5". The argument is a Service1Types.LocalTestStruct5, the same
     * type that return_local_test_struct6 reads below.
     */
    private class EchoLocalTestStruct5ApiMethod extends ApiMethodSkeleton {
        public EchoLocalTestStruct5ApiMethod() {
            super(
                    Service1SyncApiInterface.this.getIdentifier(),
                    "echo_local_test_struct5",
                    Service1Definitions.__echoLocalTestStruct5Input,
                    Service1Definitions.__echoLocalTestStruct5Output,
                    Service1SyncApiInterface.this.getTypeConverter(),
                    null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, Service1Definitions.__echoLocalTestStruct5Input, Service1SyncApiInterface.this.getTypeConverter());
            Service1Types.LocalTestStruct5 input =
                    (Service1Types.LocalTestStruct5) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(Service1SyncApiInterface.this.getTypeConverter().convertToVapi(
                                impl.echoLocalTestStruct5(input, invocationContext), Service1Definitions.__echoLocalTestStruct5Output)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "return_local_test_struct6". It reads its argument as a
     * Service1Types.LocalTestStruct5, and converts the result with the separate
     * __returnLocalTestStruct6Output definition.
     */
    private class ReturnLocalTestStruct6ApiMethod extends ApiMethodSkeleton {
        public ReturnLocalTestStruct6ApiMethod() {
            super(
                    Service1SyncApiInterface.this.getIdentifier(),
                    "return_local_test_struct6",
                    Service1Definitions.__returnLocalTestStruct6Input,
                    Service1Definitions.__returnLocalTestStruct6Output,
                    Service1SyncApiInterface.this.getTypeConverter(),
                    null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, Service1Definitions.__returnLocalTestStruct6Input, Service1SyncApiInterface.this.getTypeConverter());
            // The cast is to LocalTestStruct5, so the "input" field of
            // __returnLocalTestStruct6Input must convert to that class. A different class fails
            // here, before the try block.
            Service1Types.LocalTestStruct5 input =
                    (Service1Types.LocalTestStruct5) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(Service1SyncApiInterface.this.getTypeConverter().convertToVapi(
                                impl.returnLocalTestStruct6(input, invocationContext), Service1Definitions.__returnLocalTestStruct6Output)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "echo_struct_with_two_union_tags", echoing a Service1Types.StructureWithTwoUnionTags
     * through the provider.
     */
    private class EchoStructWithTwoUnionTagsApiMethod extends ApiMethodSkeleton {
        public EchoStructWithTwoUnionTagsApiMethod() {
            super(
                    Service1SyncApiInterface.this.getIdentifier(),
                    "echo_struct_with_two_union_tags",
                    Service1Definitions.__echoStructWithTwoUnionTagsInput,
                    Service1Definitions.__echoStructWithTwoUnionTagsOutput,
                    Service1SyncApiInterface.this.getTypeConverter(),
                    null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, Service1Definitions.__echoStructWithTwoUnionTagsInput, Service1SyncApiInterface.this.getTypeConverter());
            // The whole struct is extracted as one value. How its union tags and their dependent
            // fields are checked is left to the converter and the input definition, not to this
            // method.
            Service1Types.StructureWithTwoUnionTags input =
                    (Service1Types.StructureWithTwoUnionTags) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(Service1SyncApiInterface.this.getTypeConverter().convertToVapi(
                                impl.echoStructWithTwoUnionTags(input, invocationContext), Service1Definitions.__echoStructWithTwoUnionTagsOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "echo_struct_with_union_case_of_struct" with a
     * Service1Types.StructWithUnionCaseOfStruct argument.
     */
    private class EchoStructWithUnionCaseOfStructApiMethod extends ApiMethodSkeleton {
        public EchoStructWithUnionCaseOfStructApiMethod() {
            super(
                    Service1SyncApiInterface.this.getIdentifier(),
                    "echo_struct_with_union_case_of_struct",
                    Service1Definitions.__echoStructWithUnionCaseOfStructInput,
                    Service1Definitions.__echoStructWithUnionCaseOfStructOutput,
                    Service1SyncApiInterface.this.getTypeConverter(),
                    null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, Service1Definitions.__echoStructWithUnionCaseOfStructInput, Service1SyncApiInterface.this.getTypeConverter());
            Service1Types.StructWithUnionCaseOfStruct input =
                    (Service1Types.StructWithUnionCaseOfStruct) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(Service1SyncApiInterface.this.getTypeConverter().convertToVapi(
                                impl.echoStructWithUnionCaseOfStruct(input, invocationContext), Service1Definitions.__echoStructWithUnionCaseOfStructOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "validate_union_params", the first operation here that takes several parameters. Each
     * parameter is extracted by its own field name and passed to the provider in the order
     * test_enum, long_val, string_val, boolean_val, followed by the context.
     */
    private class ValidateUnionParamsApiMethod extends ApiMethodSkeleton {
        public ValidateUnionParamsApiMethod() {
            super(
                    Service1SyncApiInterface.this.getIdentifier(),
                    "validate_union_params",
                    Service1Definitions.__validateUnionParamsInput,
                    Service1Definitions.__validateUnionParamsOutput,
                    Service1SyncApiInterface.this.getTypeConverter(),
                    null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, Service1Definitions.__validateUnionParamsInput, Service1SyncApiInterface.this.getTypeConverter());
            Service1Types.TestEnum testEnum =
                    (Service1Types.TestEnum) extr.valueForField("test_enum");
            // long_val and string_val are kept as reference types. A null that the extractor
            // returns for either of them is cast without error and reaches the provider as null.
            Long longVal =
                    (Long) extr.valueForField("long_val");
            String stringVal =
                    (String) extr.valueForField("string_val");
            // boolean_val is unboxed from Boolean into a primitive. A null from the extractor
            // therefore raises NullPointerException here, before the try block, and it is not
            // reported as an error result.
            boolean booleanVal =
                    (Boolean) extr.valueForField("boolean_val");

            try {
                asyncHandle.setResult(MethodResult.newResult(Service1SyncApiInterface.this.getTypeConverter().convertToVapi(
                                impl.validateUnionParams(testEnum, longVal, stringVal, booleanVal, invocationContext), Service1Definitions.__validateUnionParamsOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "validate_union_params2". Its enum field shares the name "test_enum" with
     * validate_union_params, but it is cast to Service1Types.TestEnum2 because it is read under a
     * different input definition.
     */
    private class ValidateUnionParams2ApiMethod extends ApiMethodSkeleton {
        public ValidateUnionParams2ApiMethod() {
            super(
                    Service1SyncApiInterface.this.getIdentifier(),
                    "validate_union_params2",
                    Service1Definitions.__validateUnionParams2Input,
                    Service1Definitions.__validateUnionParams2Output,
                    Service1SyncApiInterface.this.getTypeConverter(),
                    null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, Service1Definitions.__validateUnionParams2Input, Service1SyncApiInterface.this.getTypeConverter());
            Service1Types.TestEnum2 testEnum =
                    (Service1Types.TestEnum2) extr.valueForField("test_enum");
            // remote_host and port are passed to the provider in that order, after the enum and
            // before the context.
            String remoteHost =
                    (String) extr.valueForField("remote_host");
            // port is read as a Long, the same way long_val is read above. A missing value stays
            // null rather than causing an unboxing failure.
            Long port =
                    (Long) extr.valueForField("port");

            try {
                asyncHandle.setResult(MethodResult.newResult(Service1SyncApiInterface.this.getTypeConverter().convertToVapi(
                                impl.validateUnionParams2(testEnum, remoteHost, port, invocationContext), Service1Definitions.__validateUnionParams2Output)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "echo_optional_case_struct" with a Service1Types.OptionalCaseStruct argument.
     */
    private class EchoOptionalCaseStructApiMethod extends ApiMethodSkeleton {
        public EchoOptionalCaseStructApiMethod() {
            super(
                    Service1SyncApiInterface.this.getIdentifier(),
                    "echo_optional_case_struct",
                    Service1Definitions.__echoOptionalCaseStructInput,
                    Service1Definitions.__echoOptionalCaseStructOutput,
                    Service1SyncApiInterface.this.getTypeConverter(),
                    null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, Service1Definitions.__echoOptionalCaseStructInput, Service1SyncApiInterface.this.getTypeConverter());
            Service1Types.OptionalCaseStruct input =
                    (Service1Types.OptionalCaseStruct) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(Service1SyncApiInterface.this.getTypeConverter().convertToVapi(
                                impl.echoOptionalCaseStruct(input, invocationContext), Service1Definitions.__echoOptionalCaseStructOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "validate_optional_union_params", which takes five parameters. optional_string_val
     * sits between string_val and boolean_val in the provider call, so the argument order here
     * must match the provider's signature exactly.
     */
    private class ValidateOptionalUnionParamsApiMethod extends ApiMethodSkeleton {
        public ValidateOptionalUnionParamsApiMethod() {
            super(
                    Service1SyncApiInterface.this.getIdentifier(),
                    "validate_optional_union_params",
                    Service1Definitions.__validateOptionalUnionParamsInput,
                    Service1Definitions.__validateOptionalUnionParamsOutput,
                    Service1SyncApiInterface.this.getTypeConverter(),
                    null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, Service1Definitions.__validateOptionalUnionParamsInput, Service1SyncApiInterface.this.getTypeConverter());
            Service1Types.TestEnum testEnum =
                    (Service1Types.TestEnum) extr.valueForField("test_enum");
            Long longVal =
                    (Long) extr.valueForField("long_val");
            String stringVal =
                    (String) extr.valueForField("string_val");
            // Like string_val, optional_string_val is a String reference, so an absent value
            // reaches the provider as null.
            String optionalStringVal =
                    (String) extr.valueForField("optional_string_val");
            // As in validate_union_params, boolean_val is the only primitive. It is the one
            // extracted value whose null raises an exception here instead of being passed on.
            boolean booleanVal =
                    (Boolean) extr.valueForField("boolean_val");

            try {
                asyncHandle.setResult(MethodResult.newResult(Service1SyncApiInterface.this.getTypeConverter().convertToVapi(
                                impl.validateOptionalUnionParams(testEnum, longVal, stringVal, optionalStringVal, booleanVal, invocationContext), Service1Definitions.__validateOptionalUnionParamsOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "echo_optional_tag_struct" with a Service1Types.OptionalTagStruct argument.
     */
    private class EchoOptionalTagStructApiMethod extends ApiMethodSkeleton {
        public EchoOptionalTagStructApiMethod() {
            super(
                    Service1SyncApiInterface.this.getIdentifier(),
                    "echo_optional_tag_struct",
                    Service1Definitions.__echoOptionalTagStructInput,
                    Service1Definitions.__echoOptionalTagStructOutput,
                    Service1SyncApiInterface.this.getTypeConverter(),
                    null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, Service1Definitions.__echoOptionalTagStructInput, Service1SyncApiInterface.this.getTypeConverter());
            Service1Types.OptionalTagStruct input =
                    (Service1Types.OptionalTagStruct) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(Service1SyncApiInterface.this.getTypeConverter().convertToVapi(
                                impl.echoOptionalTagStruct(input, invocationContext), Service1Definitions.__echoOptionalTagStructOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "echo_optional_by_default", echoing a Service1Types.UnionWithOptionalByDefaultStruct.
     */
    private class EchoOptionalByDefaultApiMethod extends ApiMethodSkeleton {
        public EchoOptionalByDefaultApiMethod() {
            super(
                    Service1SyncApiInterface.this.getIdentifier(),
                    "echo_optional_by_default",
                    Service1Definitions.__echoOptionalByDefaultInput,
                    Service1Definitions.__echoOptionalByDefaultOutput,
                    Service1SyncApiInterface.this.getTypeConverter(),
                    null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, Service1Definitions.__echoOptionalByDefaultInput, Service1SyncApiInterface.this.getTypeConverter());
            Service1Types.UnionWithOptionalByDefaultStruct input =
                    (Service1Types.UnionWithOptionalByDefaultStruct) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(Service1SyncApiInterface.this.getTypeConverter().convertToVapi(
                                impl.echoOptionalByDefault(input, invocationContext), Service1Definitions.__echoOptionalByDefaultOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "echo_optional_by_default_struct". Its argument type is
     * Service1Types.OptionalByDefaultStruct, which is a different type from the one used by
     * echo_optional_by_default.
     */
    private class EchoOptionalByDefaultStructApiMethod extends ApiMethodSkeleton {
        public EchoOptionalByDefaultStructApiMethod() {
            super(
                    Service1SyncApiInterface.this.getIdentifier(),
                    "echo_optional_by_default_struct",
                    Service1Definitions.__echoOptionalByDefaultStructInput,
                    Service1Definitions.__echoOptionalByDefaultStructOutput,
                    Service1SyncApiInterface.this.getTypeConverter(),
                    null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, Service1Definitions.__echoOptionalByDefaultStructInput, Service1SyncApiInterface.this.getTypeConverter());
            Service1Types.OptionalByDefaultStruct input =
                    (Service1Types.OptionalByDefaultStruct) extr.valueForField("input");

            try {
                asyncHandle.setResult(MethodResult.newResult(Service1SyncApiInterface.this.getTypeConverter().convertToVapi(
                                impl.echoOptionalByDefaultStruct(input, invocationContext), Service1Definitions.__echoOptionalByDefaultStructOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "echo_invalid_optional_by_default_struct". Its provider method receives only the
     * invocation context.
     */
    private class EchoInvalidOptionalByDefaultStructApiMethod extends ApiMethodSkeleton {
        public EchoInvalidOptionalByDefaultStructApiMethod() {
            super(
                    Service1SyncApiInterface.this.getIdentifier(),
                    "echo_invalid_optional_by_default_struct",
                    Service1Definitions.__echoInvalidOptionalByDefaultStructInput,
                    Service1Definitions.__echoInvalidOptionalByDefaultStructOutput,
                    Service1SyncApiInterface.this.getTypeConverter(),
                    null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            // An extractor is still built from the input definition, but no field is read from it,
            // so nothing from the incoming struct is passed to the provider.
            StructValueExtractor extr = new StructValueExtractor(inStruct, Service1Definitions.__echoInvalidOptionalByDefaultStructInput, Service1SyncApiInterface.this.getTypeConverter());

            try {
                // The value returned by the provider is the only payload. It is converted with
                // __echoInvalidOptionalByDefaultStructOutput like every other echo result.
                asyncHandle.setResult(MethodResult.newResult(Service1SyncApiInterface.this.getTypeConverter().convertToVapi(
                                impl.echoInvalidOptionalByDefaultStruct(invocationContext), Service1Definitions.__echoInvalidOptionalByDefaultStructOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "create", the only operation in this class whose provider method returns no value.
     */
    private class CreateApiMethod extends ApiMethodSkeleton {
        public CreateApiMethod() {
            super(
                    Service1SyncApiInterface.this.getIdentifier(),
                    "create",
                    Service1Definitions.__createInput,
                    Service1Definitions.__createOutput,
                    Service1SyncApiInterface.this.getTypeConverter(),
                    null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, Service1Definitions.__createInput, Service1SyncApiInterface.this.getTypeConverter());
            // The "create_spec" field is cast to UnionWithCrudStruct, which is referenced without
            // the Service1Types qualifier.
            UnionWithCrudStruct createSpec =
                    (UnionWithCrudStruct) extr.valueForField("create_spec");

            try {
                // The provider call must finish before the void result is set. If it throws a
                // RuntimeException, only the error result is set.
                impl.create(createSpec, invocationContext);
                // VoidValue.getInstance() is reported directly instead of converting anything
                // through __createOutput, because there is no return value to convert.
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds "echo_invalid_union_with_crud_struct". Like echo_invalid_optional_by_default_struct,
     * it forwards only the context to the provider.
     */
    private class EchoInvalidUnionWithCrudStructApiMethod extends ApiMethodSkeleton {
        public EchoInvalidUnionWithCrudStructApiMethod() {
            super(
                    Service1SyncApiInterface.this.getIdentifier(),
                    "echo_invalid_union_with_crud_struct",
                    Service1Definitions.__echoInvalidUnionWithCrudStructInput,
                    Service1Definitions.__echoInvalidUnionWithCrudStructOutput,
                    Service1SyncApiInterface.this.getTypeConverter(),
                    null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            // The extractor is created but never queried. The result comes from the provider alone
            // and is converted with __echoInvalidUnionWithCrudStructOutput.
            StructValueExtractor extr = new StructValueExtractor(inStruct, Service1Definitions.__echoInvalidUnionWithCrudStructInput, Service1SyncApiInterface.this.getTypeConverter());

            try {
                asyncHandle.setResult(MethodResult.newResult(Service1SyncApiInterface.this.getTypeConverter().convertToVapi(
                                impl.echoInvalidUnionWithCrudStruct(invocationContext), Service1Definitions.__echoInvalidUnionWithCrudStructOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Creates an Api Interface for the {@link Service1SyncProvider}
     */
    public Service1SyncApiInterface() {
        // The cast of null selects the Class overload. Without it, the call would be ambiguous
        // between the Class constructor and the provider constructor.
        this((Class<? extends Service1SyncProvider>) null);
    }

    /**
     * Creates an Api Interface for the <code>implClass</code>.
     * If the <code>implClass</code> is <code>null</code> the default implementation
     * - <code>com.vmware.vapi.test.unions.test_suffix.impl.Service1Impl</code> - is
     * used.
     *
     * @param implClass An implementation of {@link Service1SyncProvider} or
     *   <code>Null</code>
     */
    public Service1SyncApiInterface(Class<? extends Service1SyncProvider> implClass) {
        // createImplInstance receives the requested class, the fully qualified default
        // implementation name and Service1SyncProvider.class. Its result is cast to the provider
        // type and passed to the provider constructor, which does all of the setup.
        this((Service1SyncProvider) createImplInstance(implClass, "com.vmware.vapi.test.unions.test_suffix.impl.Service1Impl", Service1SyncProvider.class));
    }

    /**
     * Creates an Api Interface for the {@link Service1SyncProvider}
     *
     * @param impl Implementation of {@link Service1SyncProvider}
     */
    public Service1SyncApiInterface(Service1SyncProvider impl) {
        // Each method class reads this identifier back through getIdentifier() in its constructor,
        // so it must be set before any method object is created.
        super("com.vmware.vapi.test.unions.service1");
        // commons-lang Validate.notNull throws IllegalArgumentException for a null provider. In
        // that case the constructor stops before any operation is registered.
        Validate.notNull(impl);
        // Assigned before registration, so the field already holds the provider by the time any
        // registered method can be invoked through this instance.
        this.impl = impl;

        // Registers nineteen operations, one method object each. Every method object reads the
        // identifier and converter from this instance when it is built, so these calls must stay
        // after super(...). A new operation needs both a method class above and a matching call
        // here.
        registerMethod(new EchoLocalTestStructApiMethod());
        registerMethod(new EchoLocalTestStruct2ApiMethod());
        registerMethod(new EchoTestStructApiMethod());
        registerMethod(new EchoLocalTestStruct3ApiMethod());
        registerMethod(new EchoLocalTestStruct4ApiMethod());
        registerMethod(new EchoLocalTestStruct5ApiMethod());
        registerMethod(new ReturnLocalTestStruct6ApiMethod());
        registerMethod(new EchoStructWithTwoUnionTagsApiMethod());
        registerMethod(new EchoStructWithUnionCaseOfStructApiMethod());
        registerMethod(new ValidateUnionParamsApiMethod());
        registerMethod(new ValidateUnionParams2ApiMethod());
        registerMethod(new EchoOptionalCaseStructApiMethod());
        registerMethod(new ValidateOptionalUnionParamsApiMethod());
        registerMethod(new EchoOptionalTagStructApiMethod());
        registerMethod(new EchoOptionalByDefaultApiMethod());
        registerMethod(new EchoOptionalByDefaultStructApiMethod());
        registerMethod(new EchoInvalidOptionalByDefaultStructApiMethod());
        registerMethod(new CreateApiMethod());
        registerMethod(new EchoInvalidUnionWithCrudStructApiMethod());
    }
}
