/*
 * Serves the service-1 operations through the vAPI server skeleton by turning generic StructValue
 * calls into typed calls on a Service1SyncProvider. The provider-taking constructor stores the
 * provider and registers one method object for each operation under the interface identifier. When
 * a call arrives, that object's doInvoke reads named fields from the input struct with a
 * StructValueExtractor built from the operation's input definition, casts them to binding types,
 * and calls the matching provider method with the invocation context. It then converts the return
 * value with the output definition. The outcome goes back through the AsyncHandle rather than
 * being returned. The impl field is the one piece of state that all method objects share.
 */
package com.vmware.vapi.test.unions;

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
 * Holds the provider and the method table. Each inner method class is non-static, so it reaches
 * impl, getIdentifier, getTypeConverter and toErrorValue through this enclosing instance.
 */
public class Service1SyncApiInterface extends ApiInterfaceSkeleton {
    /**
     * Binds the echo_local_test_struct operation. The constructor pairs the operation name with
     * that operation's input and output definitions from Service1Definitions.
     */
    private class EchoLocalTestStructApiMethod extends ApiMethodSkeleton {
        public EchoLocalTestStructApiMethod() {
            // The qualified this is needed because getIdentifier and getTypeConverter are members
            // of the enclosing interface. That ties the method to this interface's identifier and
            // to the same converter used later in doInvoke.
            super(Service1SyncApiInterface.this.getIdentifier(), "echo_local_test_struct",
                  Service1Definitions.__echoLocalTestStructInput,
                  Service1Definitions.__echoLocalTestStructOutput,
                  Service1SyncApiInterface.this.getTypeConverter(), null);
        }

        /**
         * Reads one field, calls the provider, and always finishes by handing a MethodResult to
         * asyncHandle unless extraction itself throws.
         */
        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // The extractor pairs the raw struct with the input definition and the shared
            // converter, so a field can be fetched by its definition name, here "input", as a
            // binding object.
            StructValueExtractor extr =
                new StructValueExtractor(inStruct,
                                         Service1Definitions.__echoLocalTestStructInput,
                                         Service1SyncApiInterface.this.getTypeConverter());
            // The cast expects the converter to produce a LocalTestStruct for "input". This step
            // runs before the try, so a ClassCastException or extraction failure is not turned
            // into an error result by this method.
            Service1Types.LocalTestStruct _input =
                (Service1Types.LocalTestStruct) extr.valueForField("input");

            // Only the provider call and the output conversion are guarded. A RuntimeException
            // from either becomes an error MethodResult instead of escaping doInvoke.
            try {
                // Nesting fixes the order: the provider runs first, then its return value is
                // converted against __echoLocalTestStructOutput, and only then is the success
                // result built and set.
                asyncHandle.setResult(MethodResult.newResult(
                    Service1SyncApiInterface.this.getTypeConverter().convertToVapi(
                        impl.echoLocalTestStruct(_input,
                            invocationContext),
                        Service1Definitions.__echoLocalTestStructOutput)));
            } catch (RuntimeException ex) {
                // On this path the error value comes from the skeleton's toErrorValue, and
                // setResult is called here instead of on the success path, so the handle gets one
                // result either way.
                asyncHandle.setResult(MethodResult.newErrorResult(
                        toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds echo_local_test_struct2 in the same way as the first operation. Only the definitions,
     * the cast type and the provider method differ.
     */
    private class EchoLocalTestStruct2ApiMethod extends ApiMethodSkeleton {
        public EchoLocalTestStruct2ApiMethod() {
            super(Service1SyncApiInterface.this.getIdentifier(), "echo_local_test_struct2",
                  Service1Definitions.__echoLocalTestStruct2Input,
                  Service1Definitions.__echoLocalTestStruct2Output,
                  Service1SyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // The extractor is built from the struct2 input definition. Reading with another
            // operation's definition would describe the wrong fields.
            StructValueExtractor extr =
                new StructValueExtractor(inStruct,
                                         Service1Definitions.__echoLocalTestStruct2Input,
                                         Service1SyncApiInterface.this.getTypeConverter());
            // The input is cast to LocalTestStruct2. A value of another binding type would fail
            // here, before the try.
            Service1Types.LocalTestStruct2 _input =
                (Service1Types.LocalTestStruct2) extr.valueForField("input");

            try {
                // Success path: the provider's LocalTestStruct2-side result is converted with
                // __echoLocalTestStruct2Output and wrapped by MethodResult.newResult.
                asyncHandle.setResult(MethodResult.newResult(
                    Service1SyncApiInterface.this.getTypeConverter().convertToVapi(
                        impl.echoLocalTestStruct2(_input,
                            invocationContext),
                        Service1Definitions.__echoLocalTestStruct2Output)));
            } catch (RuntimeException ex) {
                // Provider exceptions for struct2 are reported as an error result rather than
                // rethrown.
                asyncHandle.setResult(MethodResult.newErrorResult(
                        toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds echo_test_struct. Unlike the other echo inputs, TestStruct is named without the
     * Service1Types prefix and without an import, so it resolves to a type in this package.
     */
    private class EchoTestStructApiMethod extends ApiMethodSkeleton {
        public EchoTestStructApiMethod() {
            super(Service1SyncApiInterface.this.getIdentifier(), "echo_test_struct",
                  Service1Definitions.__echoTestStructInput,
                  Service1Definitions.__echoTestStructOutput,
                  Service1SyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // The field lookup uses __echoTestStructInput, which must declare the "input" field
            // read below.
            StructValueExtractor extr =
                new StructValueExtractor(inStruct,
                                         Service1Definitions.__echoTestStructInput,
                                         Service1SyncApiInterface.this.getTypeConverter());
            // The converted field is cast to the package-level TestStruct rather than a
            // Service1Types nested type.
            TestStruct _input =
                (TestStruct) extr.valueForField("input");

            try {
                // The provider's TestStruct result is converted with __echoTestStructOutput before
                // being handed to the caller.
                asyncHandle.setResult(MethodResult.newResult(
                    Service1SyncApiInterface.this.getTypeConverter().convertToVapi(
                        impl.echoTestStruct(_input,
                            invocationContext),
                        Service1Definitions.__echoTestStructOutput)));
            } catch (RuntimeException ex) {
                // Any RuntimeException from echoTestStruct or from the conversion ends here as an
                // error value.
                asyncHandle.setResult(MethodResult.newErrorResult(
                        toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds echo_local_test_struct3, which carries a Service1Types.LocalTestStruct3 in both
     * directions of the provider call.
     */
    private class EchoLocalTestStruct3ApiMethod extends ApiMethodSkeleton {
        public EchoLocalTestStruct3ApiMethod() {
            super(Service1SyncApiInterface.this.getIdentifier(), "echo_local_test_struct3",
                  Service1Definitions.__echoLocalTestStruct3Input,
                  Service1Definitions.__echoLocalTestStruct3Output,
                  Service1SyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // Field extraction for struct3 uses its own input definition and the interface's
            // converter.
            StructValueExtractor extr =
                new StructValueExtractor(inStruct,
                                         Service1Definitions.__echoLocalTestStruct3Input,
                                         Service1SyncApiInterface.this.getTypeConverter());
            // Cast to LocalTestStruct3. This cast is outside the try, so a mismatch leaves
            // doInvoke as an exception.
            Service1Types.LocalTestStruct3 _input =
                (Service1Types.LocalTestStruct3) extr.valueForField("input");

            try {
                // The output definition __echoLocalTestStruct3Output shapes the data value that is
                // sent back.
                asyncHandle.setResult(MethodResult.newResult(
                    Service1SyncApiInterface.this.getTypeConverter().convertToVapi(
                        impl.echoLocalTestStruct3(_input,
                            invocationContext),
                        Service1Definitions.__echoLocalTestStruct3Output)));
            } catch (RuntimeException ex) {
                // Converts a failure in echoLocalTestStruct3 into an error MethodResult via
                // toErrorValue.
                asyncHandle.setResult(MethodResult.newErrorResult(
                        toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds echo_local_test_struct4 with LocalTestStruct4 as the single "input" field.
     */
    private class EchoLocalTestStruct4ApiMethod extends ApiMethodSkeleton {
        public EchoLocalTestStruct4ApiMethod() {
            super(Service1SyncApiInterface.this.getIdentifier(), "echo_local_test_struct4",
                  Service1Definitions.__echoLocalTestStruct4Input,
                  Service1Definitions.__echoLocalTestStruct4Output,
                  Service1SyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // Input struct and struct4 definition are combined so "input" can be read as a binding
            // object.
            StructValueExtractor extr =
                new StructValueExtractor(inStruct,
                                         Service1Definitions.__echoLocalTestStruct4Input,
                                         Service1SyncApiInterface.this.getTypeConverter());
            // The cast target LocalTestStruct4 must match what the converter builds from the
            // struct4 input definition.
            Service1Types.LocalTestStruct4 _input =
                (Service1Types.LocalTestStruct4) extr.valueForField("input");

            try {
                // The result of echoLocalTestStruct4 is converted against the struct4 output
                // definition, then wrapped as success.
                asyncHandle.setResult(MethodResult.newResult(
                    Service1SyncApiInterface.this.getTypeConverter().convertToVapi(
                        impl.echoLocalTestStruct4(_input,
                            invocationContext),
                        Service1Definitions.__echoLocalTestStruct4Output)));
            } catch (RuntimeException ex) {
                // Error path for struct4: the exception becomes an error value for the caller.
                asyncHandle.setResult(MethodResult.newErrorResult(
                        toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds echo_local_test_struct5, whose input type LocalTestStruct5 is also the input of
     * return_local_test_struct6 below.
     */
    private class EchoLocalTestStruct5ApiMethod extends ApiMethodSkeleton {
        public EchoLocalTestStruct5ApiMethod() {
            super(Service1SyncApiInterface.this.getIdentifier(), "echo_local_test_struct5",
                  Service1Definitions.__echoLocalTestStruct5Input,
                  Service1Definitions.__echoLocalTestStruct5Output,
                  Service1SyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // Reads from the struct5 input definition; the field name used below is again "input".
            StructValueExtractor extr =
                new StructValueExtractor(inStruct,
                                         Service1Definitions.__echoLocalTestStruct5Input,
                                         Service1SyncApiInterface.this.getTypeConverter());
            // Cast to LocalTestStruct5 before the guarded section.
            Service1Types.LocalTestStruct5 _input =
                (Service1Types.LocalTestStruct5) extr.valueForField("input");

            try {
                // echoLocalTestStruct5's return value is converted with
                // __echoLocalTestStruct5Output.
                asyncHandle.setResult(MethodResult.newResult(
                    Service1SyncApiInterface.this.getTypeConverter().convertToVapi(
                        impl.echoLocalTestStruct5(_input,
                            invocationContext),
                        Service1Definitions.__echoLocalTestStruct5Output)));
            } catch (RuntimeException ex) {
                // A RuntimeException during the struct5 call or conversion is reported, not
                // rethrown.
                asyncHandle.setResult(MethodResult.newErrorResult(
                        toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds return_local_test_struct6. Its input field is read as a LocalTestStruct5, while the
     * reply is shaped by the struct6 output definition, so the input and output types of this
     * operation differ.
     */
    private class ReturnLocalTestStruct6ApiMethod extends ApiMethodSkeleton {
        public ReturnLocalTestStruct6ApiMethod() {
            super(Service1SyncApiInterface.this.getIdentifier(), "return_local_test_struct6",
                  Service1Definitions.__returnLocalTestStruct6Input,
                  Service1Definitions.__returnLocalTestStruct6Output,
                  Service1SyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // Uses __returnLocalTestStruct6Input, not the struct5 definition, even though the cast
            // below is to LocalTestStruct5.
            StructValueExtractor extr =
                new StructValueExtractor(inStruct,
                                         Service1Definitions.__returnLocalTestStruct6Input,
                                         Service1SyncApiInterface.this.getTypeConverter());
            // The "input" field is cast to LocalTestStruct5 and passed to returnLocalTestStruct6.
            Service1Types.LocalTestStruct5 _input =
                (Service1Types.LocalTestStruct5) extr.valueForField("input");

            try {
                // Conversion uses __returnLocalTestStruct6Output, so whatever the provider returns
                // must fit that output definition.
                asyncHandle.setResult(MethodResult.newResult(
                    Service1SyncApiInterface.this.getTypeConverter().convertToVapi(
                        impl.returnLocalTestStruct6(_input,
                            invocationContext),
                        Service1Definitions.__returnLocalTestStruct6Output)));
            } catch (RuntimeException ex) {
                // Failures from returnLocalTestStruct6 surface as an error MethodResult.
                asyncHandle.setResult(MethodResult.newErrorResult(
                        toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds echo_struct_with_two_union_tags, passing a StructureWithTwoUnionTags through the
     * provider.
     */
    private class EchoStructWithTwoUnionTagsApiMethod extends ApiMethodSkeleton {
        public EchoStructWithTwoUnionTagsApiMethod() {
            super(Service1SyncApiInterface.this.getIdentifier(), "echo_struct_with_two_union_tags",
                  Service1Definitions.__echoStructWithTwoUnionTagsInput,
                  Service1Definitions.__echoStructWithTwoUnionTagsOutput,
                  Service1SyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // The input definition for this operation describes the structure carrying two union
            // tags.
            StructValueExtractor extr =
                new StructValueExtractor(inStruct,
                                         Service1Definitions.__echoStructWithTwoUnionTagsInput,
                                         Service1SyncApiInterface.this.getTypeConverter());
            // Casts the "input" field to StructureWithTwoUnionTags; this runs before the try.
            Service1Types.StructureWithTwoUnionTags _input =
                (Service1Types.StructureWithTwoUnionTags) extr.valueForField("input");

            try {
                // The provider's StructureWithTwoUnionTags is converted back with this operation's
                // output definition.
                asyncHandle.setResult(MethodResult.newResult(
                    Service1SyncApiInterface.this.getTypeConverter().convertToVapi(
                        impl.echoStructWithTwoUnionTags(_input,
                            invocationContext),
                        Service1Definitions.__echoStructWithTwoUnionTagsOutput)));
            } catch (RuntimeException ex) {
                // Any RuntimeException here becomes an error value through the skeleton.
                asyncHandle.setResult(MethodResult.newErrorResult(
                        toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds echo_struct_with_union_case_of_struct, with a StructWithUnionCaseOfStruct as its
     * single input.
     */
    private class EchoStructWithUnionCaseOfStructApiMethod extends ApiMethodSkeleton {
        public EchoStructWithUnionCaseOfStructApiMethod() {
            super(Service1SyncApiInterface.this.getIdentifier(), "echo_struct_with_union_case_of_struct",
                  Service1Definitions.__echoStructWithUnionCaseOfStructInput,
                  Service1Definitions.__echoStructWithUnionCaseOfStructOutput,
                  Service1SyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // Extraction is keyed on __echoStructWithUnionCaseOfStructInput.
            StructValueExtractor extr =
                new StructValueExtractor(inStruct,
                                         Service1Definitions.__echoStructWithUnionCaseOfStructInput,
                                         Service1SyncApiInterface.this.getTypeConverter());
            // The cast target is StructWithUnionCaseOfStruct from Service1Types.
            Service1Types.StructWithUnionCaseOfStruct _input =
                (Service1Types.StructWithUnionCaseOfStruct) extr.valueForField("input");

            try {
                // Converts the echoed structure with __echoStructWithUnionCaseOfStructOutput
                // before setting success.
                asyncHandle.setResult(MethodResult.newResult(
                    Service1SyncApiInterface.this.getTypeConverter().convertToVapi(
                        impl.echoStructWithUnionCaseOfStruct(_input,
                            invocationContext),
                        Service1Definitions.__echoStructWithUnionCaseOfStructOutput)));
            } catch (RuntimeException ex) {
                // Error path for this operation: the exception is mapped by toErrorValue.
                asyncHandle.setResult(MethodResult.newErrorResult(
                        toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds validate_union_params, the first operation here to read several separate fields
     * instead of one "input" struct.
     */
    private class ValidateUnionParamsApiMethod extends ApiMethodSkeleton {
        public ValidateUnionParamsApiMethod() {
            super(Service1SyncApiInterface.this.getIdentifier(), "validate_union_params",
                  Service1Definitions.__validateUnionParamsInput,
                  Service1Definitions.__validateUnionParamsOutput,
                  Service1SyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // A single extractor serves all four field reads below, each by its definition name.
            StructValueExtractor extr =
                new StructValueExtractor(inStruct,
                                         Service1Definitions.__validateUnionParamsInput,
                                         Service1SyncApiInterface.this.getTypeConverter());
            // test_enum is cast to Service1Types.TestEnum.
            Service1Types.TestEnum _testEnum =
                (Service1Types.TestEnum) extr.valueForField("test_enum");
            // long_val stays a boxed Long, so it can hold null if the extractor yields no value.
            Long _longVal =
                (Long) extr.valueForField("long_val");
            // string_val is read as a String reference, which can likewise be null.
            String _stringVal =
                (String) extr.valueForField("string_val");
            // Unboxing into primitive boolean means a null boolean_val throws NullPointerException
            // here, outside the try, rather than becoming an error result.
            boolean _booleanVal =
                (Boolean) extr.valueForField("boolean_val");

            try {
                // Arguments go to the provider in definition order (enum, long, string, boolean),
                // followed by the invocation context.
                asyncHandle.setResult(MethodResult.newResult(
                    Service1SyncApiInterface.this.getTypeConverter().convertToVapi(
                        impl.validateUnionParams(_testEnum, _longVal, _stringVal, _booleanVal,
                            invocationContext),
                        Service1Definitions.__validateUnionParamsOutput)));
            } catch (RuntimeException ex) {
                // A RuntimeException from validateUnionParams is returned as an error value.
                asyncHandle.setResult(MethodResult.newErrorResult(
                        toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds validate_union_params2, which reads an enum, a host string and a port.
     */
    private class ValidateUnionParams2ApiMethod extends ApiMethodSkeleton {
        public ValidateUnionParams2ApiMethod() {
            super(Service1SyncApiInterface.this.getIdentifier(), "validate_union_params2",
                  Service1Definitions.__validateUnionParams2Input,
                  Service1Definitions.__validateUnionParams2Output,
                  Service1SyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // Extraction for this operation uses __validateUnionParams2Input.
            StructValueExtractor extr =
                new StructValueExtractor(inStruct,
                                         Service1Definitions.__validateUnionParams2Input,
                                         Service1SyncApiInterface.this.getTypeConverter());
            // The local is named _testEnum, but its type is TestEnum2, not TestEnum.
            Service1Types.TestEnum2 _testEnum =
                (Service1Types.TestEnum2) extr.valueForField("test_enum");
            // remote_host is read as a String.
            String _remoteHost =
                (String) extr.valueForField("remote_host");
            // port is kept as a boxed Long, so no unboxing happens before the provider call.
            Long _port =
                (Long) extr.valueForField("port");

            try {
                // The provider receives enum, host and port in that order, then the context; the
                // result is converted with the params2 output definition.
                asyncHandle.setResult(MethodResult.newResult(
                    Service1SyncApiInterface.this.getTypeConverter().convertToVapi(
                        impl.validateUnionParams2(_testEnum, _remoteHost, _port,
                            invocationContext),
                        Service1Definitions.__validateUnionParams2Output)));
            } catch (RuntimeException ex) {
                // Failures of validateUnionParams2 reach the caller as an error result.
                asyncHandle.setResult(MethodResult.newErrorResult(
                        toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds echo_optional_case_struct for a Service1Types.OptionalCaseStruct input.
     */
    private class EchoOptionalCaseStructApiMethod extends ApiMethodSkeleton {
        public EchoOptionalCaseStructApiMethod() {
            super(Service1SyncApiInterface.this.getIdentifier(), "echo_optional_case_struct",
                  Service1Definitions.__echoOptionalCaseStructInput,
                  Service1Definitions.__echoOptionalCaseStructOutput,
                  Service1SyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // The optional-case input definition drives how "input" is converted.
            StructValueExtractor extr =
                new StructValueExtractor(inStruct,
                                         Service1Definitions.__echoOptionalCaseStructInput,
                                         Service1SyncApiInterface.this.getTypeConverter());
            // Cast to OptionalCaseStruct; a mismatch throws before the guarded call.
            Service1Types.OptionalCaseStruct _input =
                (Service1Types.OptionalCaseStruct) extr.valueForField("input");

            try {
                // The provider's result is converted with __echoOptionalCaseStructOutput.
                asyncHandle.setResult(MethodResult.newResult(
                    Service1SyncApiInterface.this.getTypeConverter().convertToVapi(
                        impl.echoOptionalCaseStruct(_input,
                            invocationContext),
                        Service1Definitions.__echoOptionalCaseStructOutput)));
            } catch (RuntimeException ex) {
                // RuntimeExceptions from this echo become error values.
                asyncHandle.setResult(MethodResult.newErrorResult(
                        toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds validate_optional_union_params, which takes five fields, one more than
     * validate_union_params.
     */
    private class ValidateOptionalUnionParamsApiMethod extends ApiMethodSkeleton {
        public ValidateOptionalUnionParamsApiMethod() {
            super(Service1SyncApiInterface.this.getIdentifier(), "validate_optional_union_params",
                  Service1Definitions.__validateOptionalUnionParamsInput,
                  Service1Definitions.__validateOptionalUnionParamsOutput,
                  Service1SyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // One extractor reads all five fields of the optional-params input definition.
            StructValueExtractor extr =
                new StructValueExtractor(inStruct,
                                         Service1Definitions.__validateOptionalUnionParamsInput,
                                         Service1SyncApiInterface.this.getTypeConverter());
            // test_enum uses the same TestEnum type as validate_union_params.
            Service1Types.TestEnum _testEnum =
                (Service1Types.TestEnum) extr.valueForField("test_enum");
            // long_val is a boxed Long, so it can carry null.
            Long _longVal =
                (Long) extr.valueForField("long_val");
            // string_val is read as a String.
            String _stringVal =
                (String) extr.valueForField("string_val");
            // optional_string_val is the extra field compared with validate_union_params, and is
            // passed as a plain String reference.
            String _optionalStringVal =
                (String) extr.valueForField("optional_string_val");
            // As in validate_union_params, a null boolean_val throws on unboxing before the try.
            boolean _booleanVal =
                (Boolean) extr.valueForField("boolean_val");

            try {
                // The five values go to the provider in the order test_enum, long_val, string_val,
                // optional_string_val, boolean_val, then the context.
                asyncHandle.setResult(MethodResult.newResult(
                    Service1SyncApiInterface.this.getTypeConverter().convertToVapi(
                        impl.validateOptionalUnionParams(_testEnum, _longVal, _stringVal, _optionalStringVal, _booleanVal,
                            invocationContext),
                        Service1Definitions.__validateOptionalUnionParamsOutput)));
            } catch (RuntimeException ex) {
                // Errors from validateOptionalUnionParams are reported through the handle.
                asyncHandle.setResult(MethodResult.newErrorResult(
                        toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds echo_optional_tag_struct for a Service1Types.OptionalTagStruct input.
     */
    private class EchoOptionalTagStructApiMethod extends ApiMethodSkeleton {
        public EchoOptionalTagStructApiMethod() {
            super(Service1SyncApiInterface.this.getIdentifier(), "echo_optional_tag_struct",
                  Service1Definitions.__echoOptionalTagStructInput,
                  Service1Definitions.__echoOptionalTagStructOutput,
                  Service1SyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // Uses the optional-tag input definition to read "input".
            StructValueExtractor extr =
                new StructValueExtractor(inStruct,
                                         Service1Definitions.__echoOptionalTagStructInput,
                                         Service1SyncApiInterface.this.getTypeConverter());
            // Cast to OptionalTagStruct, outside the try.
            Service1Types.OptionalTagStruct _input =
                (Service1Types.OptionalTagStruct) extr.valueForField("input");

            try {
                // The echoed OptionalTagStruct is converted with its operation's output
                // definition.
                asyncHandle.setResult(MethodResult.newResult(
                    Service1SyncApiInterface.this.getTypeConverter().convertToVapi(
                        impl.echoOptionalTagStruct(_input,
                            invocationContext),
                        Service1Definitions.__echoOptionalTagStructOutput)));
            } catch (RuntimeException ex) {
                // A RuntimeException here becomes an error MethodResult.
                asyncHandle.setResult(MethodResult.newErrorResult(
                        toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds echo_optional_by_default. Its input type is UnionWithOptionalByDefaultStruct, not
     * OptionalByDefaultStruct, which the next operation uses.
     */
    private class EchoOptionalByDefaultApiMethod extends ApiMethodSkeleton {
        public EchoOptionalByDefaultApiMethod() {
            super(Service1SyncApiInterface.this.getIdentifier(), "echo_optional_by_default",
                  Service1Definitions.__echoOptionalByDefaultInput,
                  Service1Definitions.__echoOptionalByDefaultOutput,
                  Service1SyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // Extraction is keyed on __echoOptionalByDefaultInput.
            StructValueExtractor extr =
                new StructValueExtractor(inStruct,
                                         Service1Definitions.__echoOptionalByDefaultInput,
                                         Service1SyncApiInterface.this.getTypeConverter());
            // Casts "input" to UnionWithOptionalByDefaultStruct.
            Service1Types.UnionWithOptionalByDefaultStruct _input =
                (Service1Types.UnionWithOptionalByDefaultStruct) extr.valueForField("input");

            try {
                // Converts the provider's return value with __echoOptionalByDefaultOutput.
                asyncHandle.setResult(MethodResult.newResult(
                    Service1SyncApiInterface.this.getTypeConverter().convertToVapi(
                        impl.echoOptionalByDefault(_input,
                            invocationContext),
                        Service1Definitions.__echoOptionalByDefaultOutput)));
            } catch (RuntimeException ex) {
                // Failures of echoOptionalByDefault are mapped to an error value.
                asyncHandle.setResult(MethodResult.newErrorResult(
                        toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds echo_optional_by_default_struct with an OptionalByDefaultStruct input.
     */
    private class EchoOptionalByDefaultStructApiMethod extends ApiMethodSkeleton {
        public EchoOptionalByDefaultStructApiMethod() {
            super(Service1SyncApiInterface.this.getIdentifier(), "echo_optional_by_default_struct",
                  Service1Definitions.__echoOptionalByDefaultStructInput,
                  Service1Definitions.__echoOptionalByDefaultStructOutput,
                  Service1SyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // Uses the optional-by-default-struct input definition.
            StructValueExtractor extr =
                new StructValueExtractor(inStruct,
                                         Service1Definitions.__echoOptionalByDefaultStructInput,
                                         Service1SyncApiInterface.this.getTypeConverter());
            // Cast target is Service1Types.OptionalByDefaultStruct.
            Service1Types.OptionalByDefaultStruct _input =
                (Service1Types.OptionalByDefaultStruct) extr.valueForField("input");

            try {
                // The result goes through __echoOptionalByDefaultStructOutput before the success
                // result is set.
                asyncHandle.setResult(MethodResult.newResult(
                    Service1SyncApiInterface.this.getTypeConverter().convertToVapi(
                        impl.echoOptionalByDefaultStruct(_input,
                            invocationContext),
                        Service1Definitions.__echoOptionalByDefaultStructOutput)));
            } catch (RuntimeException ex) {
                // Error path for echoOptionalByDefaultStruct.
                asyncHandle.setResult(MethodResult.newErrorResult(
                        toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds echo_invalid_optional_by_default_struct, whose provider method takes no input value.
     */
    private class EchoInvalidOptionalByDefaultStructApiMethod extends ApiMethodSkeleton {
        public EchoInvalidOptionalByDefaultStructApiMethod() {
            super(Service1SyncApiInterface.this.getIdentifier(), "echo_invalid_optional_by_default_struct",
                  Service1Definitions.__echoInvalidOptionalByDefaultStructInput,
                  Service1Definitions.__echoInvalidOptionalByDefaultStructOutput,
                  Service1SyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // An extractor is built as in the other methods, but no field is read from it.
            StructValueExtractor extr =
                new StructValueExtractor(inStruct,
                                         Service1Definitions.__echoInvalidOptionalByDefaultStructInput,
                                         Service1SyncApiInterface.this.getTypeConverter());

            // The provider is called with only the invocation context, and its result is converted
            // with this operation's output definition.
            try {
                asyncHandle.setResult(MethodResult.newResult(
                    Service1SyncApiInterface.this.getTypeConverter().convertToVapi(
                        impl.echoInvalidOptionalByDefaultStruct(
                            invocationContext),
                        Service1Definitions.__echoInvalidOptionalByDefaultStructOutput)));
            } catch (RuntimeException ex) {
                // A RuntimeException from the provider or the conversion becomes an error result.
                asyncHandle.setResult(MethodResult.newErrorResult(
                        toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds create, the one operation whose provider call returns nothing.
     */
    private class CreateApiMethod extends ApiMethodSkeleton {
        public CreateApiMethod() {
            super(Service1SyncApiInterface.this.getIdentifier(), "create",
                  Service1Definitions.__createInput,
                  Service1Definitions.__createOutput,
                  Service1SyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // The create input definition supplies the "create_spec" field.
            StructValueExtractor extr =
                new StructValueExtractor(inStruct,
                                         Service1Definitions.__createInput,
                                         Service1SyncApiInterface.this.getTypeConverter());
            // create_spec is cast to UnionWithCrudStruct, which is named without the Service1Types
            // prefix.
            UnionWithCrudStruct _createSpec =
                (UnionWithCrudStruct) extr.valueForField("create_spec");

            try {
                // With no return value to convert, the provider call stands alone before the
                // result is set.
                impl.create(_createSpec,
                    invocationContext);
                // VoidValue.getInstance() serves as the success payload because the operation has
                // no output value.
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                // If create throws a RuntimeException, no void success is set; an error result is
                // set instead.
                asyncHandle.setResult(MethodResult.newErrorResult(
                        toErrorValue(ex)));
            }
        }
    }

    /**
     * Binds echo_invalid_union_with_crud_struct, which like the other "invalid" echo passes no
     * input value to the provider.
     */
    private class EchoInvalidUnionWithCrudStructApiMethod extends ApiMethodSkeleton {
        public EchoInvalidUnionWithCrudStructApiMethod() {
            super(Service1SyncApiInterface.this.getIdentifier(), "echo_invalid_union_with_crud_struct",
                  Service1Definitions.__echoInvalidUnionWithCrudStructInput,
                  Service1Definitions.__echoInvalidUnionWithCrudStructOutput,
                  Service1SyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // The extractor is created over the input struct, but no field is read from it.
            StructValueExtractor extr =
                new StructValueExtractor(inStruct,
                                         Service1Definitions.__echoInvalidUnionWithCrudStructInput,
                                         Service1SyncApiInterface.this.getTypeConverter());

            // Only the invocation context reaches the provider; its result is converted with the
            // operation's output definition.
            try {
                asyncHandle.setResult(MethodResult.newResult(
                    Service1SyncApiInterface.this.getTypeConverter().convertToVapi(
                        impl.echoInvalidUnionWithCrudStruct(
                            invocationContext),
                        Service1Definitions.__echoInvalidUnionWithCrudStructOutput)));
            } catch (RuntimeException ex) {
                // Failures are reported as an error MethodResult.
                asyncHandle.setResult(MethodResult.newErrorResult(
                        toErrorValue(ex)));
            }
        }
    }

    /**
     * This is the provider behind every registered operation. It is assigned once in the
     * provider-taking constructor, and each method object reads it when invoked.
     */
    private Service1SyncProvider impl;

    /**
     * Casting null selects the Class-typed constructor, since a bare null would match both
     * single-argument constructors and not compile.
     */
    public Service1SyncApiInterface() {
        this((Class<? extends Service1SyncProvider>) null);
    }

    /**
     * Passes the requested class, a fully qualified implementation class name and the provider
     * interface to createImplInstance, then hands the resulting instance to the provider-taking
     * constructor.
     */
    public Service1SyncApiInterface(Class<? extends Service1SyncProvider> implClass) {
        this(createImplInstance(implClass, "com.vmware.vapi.test.unions.impl.Service1Impl", Service1SyncProvider.class));
    }

    /**
     * Sets the interface identifier in the skeleton, stores the provider, then registers each
     * operation's method object.
     */
    public Service1SyncApiInterface(Service1SyncProvider impl) {
        super("com.vmware.vapi.test.unions.service1");
        // A null provider fails here with IllegalArgumentException. Without this check, each later
        // call would hit a NullPointerException inside the try and return an error result instead.
        Validate.notNull(impl);
        this.impl = impl;
        // Registration is needed for an operation to become part of the interface. All 19 method
        // classes defined above are registered here, one instance each.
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
        // create is registered like the echo and validate operations, even though its success
        // result carries a VoidValue.
        registerMethod(new CreateApiMethod());
        // The last registration. Adding a new method class requires a matching registerMethod call
        // here.
        registerMethod(new EchoInvalidUnionWithCrudStructApiMethod());
    }
}
