/*
 * Serves the operations of the interface "com.vmware.vapi.test.unions.service1" by turning each
 * incoming StructValue into typed Java arguments and forwarding them to a single Service1Provider.
 * Each nested class handles one operation. It is built from the outer identifier, an operation
 * name, an input and an output definition from Service1Definitions, and the outer type converter.
 * Its doInvoke decodes named fields with a StructValueExtractor, casts them to the binding types,
 * and calls the matching provider method with a new AsyncContextImpl for that call. The provider
 * and the converter are shared by every operation. The constructor must set impl and only then
 * register the nineteen operation objects.
 */
package com.vmware.vapi.test.unions.test_suffix;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;

import org.apache.commons.lang.Validate;

/**
 * Builds no result itself: every reply comes from the provider through the async context made in
 * doInvoke. The identifier passed to super in the main constructor is what every nested method
 * reads through getIdentifier, so all nineteen operations share one interface id.
 */
public class Service1ApiInterface extends ApiInterfaceSkeleton {

    /**
     * This is the provider that every doInvoke forwards to. It is assigned only in the
     * Service1Provider constructor, after Validate.notNull, so it is non-null before any operation
     * object is created or invoked.
     */
    private Service1Provider impl;

    /**
     * Handles the operation "echo_local_test_struct". It is an inner, non-static class so it can
     * read the outer identifier, type converter and impl; every later nested class repeats this
     * shape with its own name, definitions and argument types.
     */
    private class EchoLocalTestStructApiMethod extends ApiMethodSkeleton {

        /**
         * Runs only from the outer constructor's registerMethod calls, after the outer super call,
         * so getIdentifier and getTypeConverter already answer for this interface.
         */
        public EchoLocalTestStructApiMethod() {
            // The Input and Output constants passed here must stay paired with the ones doInvoke
            // gives to the extractor and to AsyncContextImpl; each class below repeats the same
            // pair in both places.
            super(
                Service1ApiInterface.this.getIdentifier(),
                "echo_local_test_struct",
                Service1Definitions.__echoLocalTestStructInput,
                Service1Definitions.__echoLocalTestStructOutput,
                Service1ApiInterface.this.getTypeConverter(),
                null
            );
        }

        /**
         * Reads the single field "input" and passes it on with a per-call context. It returns as
         * soon as the provider call returns and never touches asyncHandle directly, so the reply
         * depends on the provider using the context it is given.
         */
        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle
        ) {
            // Decodes against the same input definition and converter given to the constructor, so
            // field names such as "input" refer to fields of that definition.
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                Service1Definitions.__echoLocalTestStructInput,
                Service1ApiInterface.this.getTypeConverter());
            // The converted value must be a Service1Types.LocalTestStruct; any other runtime type
            // throws ClassCastException before the provider is reached.
            Service1Types.LocalTestStruct input = (Service1Types.LocalTestStruct) extr.valueForField("input");
            // A new AsyncContextImpl is made for every call and binds this invocation's context
            // and handle to this operation's output definition. Here this means the inner method
            // object, not the outer interface.
            impl.echoLocalTestStruct(
                input,
                (AsyncContext) new AsyncContextImpl(
                    Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__echoLocalTestStructOutput,
                    invocationContext,
                    asyncHandle,
                    this
                )
            );
        }
    }

    /**
     * Handles the operation "echo_local_test_struct2". The flow is the same as
     * echo_local_test_struct; only the definitions and the LocalTestStruct2 binding type differ.
     */
    private class EchoLocalTestStruct2ApiMethod extends ApiMethodSkeleton {

        public EchoLocalTestStruct2ApiMethod() {
            super(
                Service1ApiInterface.this.getIdentifier(),
                "echo_local_test_struct2",
                Service1Definitions.__echoLocalTestStruct2Input,
                Service1Definitions.__echoLocalTestStruct2Output,
                Service1ApiInterface.this.getTypeConverter(),
                null
            );
        }

        /**
         * Decodes the single "input" field and forwards it with a fresh context, in the same way
         * as the first operation.
         */
        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle
        ) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                Service1Definitions.__echoLocalTestStruct2Input,
                Service1ApiInterface.this.getTypeConverter());
            // Requires a LocalTestStruct2 at runtime; a mismatch fails with ClassCastException
            // before impl is called.
            Service1Types.LocalTestStruct2 input = (Service1Types.LocalTestStruct2) extr.valueForField("input");
            impl.echoLocalTestStruct2(
                input,
                (AsyncContext) new AsyncContextImpl(
                    Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__echoLocalTestStruct2Output,
                    invocationContext,
                    asyncHandle,
                    this
                )
            );
        }
    }

    /**
     * Handles the operation "echo_test_struct". Its argument type TestStruct is used unqualified
     * with no import, so it is a top-level type in this same package rather than a member of
     * Service1Types.
     */
    private class EchoTestStructApiMethod extends ApiMethodSkeleton {

        public EchoTestStructApiMethod() {
            super(
                Service1ApiInterface.this.getIdentifier(),
                "echo_test_struct",
                Service1Definitions.__echoTestStructInput,
                Service1Definitions.__echoTestStructOutput,
                Service1ApiInterface.this.getTypeConverter(),
                null
            );
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle
        ) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                Service1Definitions.__echoTestStructInput,
                Service1ApiInterface.this.getTypeConverter());
            // Casts to the package-level TestStruct, unlike the sibling operations, which use
            // Service1Types members.
            TestStruct input = (TestStruct) extr.valueForField("input");
            impl.echoTestStruct(
                input,
                (AsyncContext) new AsyncContextImpl(
                    Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__echoTestStructOutput,
                    invocationContext,
                    asyncHandle,
                    this
                )
            );
        }
    }

    /**
     * Handles the operation "echo_local_test_struct3" with Service1Types.LocalTestStruct3 as its
     * only argument.
     */
    private class EchoLocalTestStruct3ApiMethod extends ApiMethodSkeleton {

        public EchoLocalTestStruct3ApiMethod() {
            super(
                Service1ApiInterface.this.getIdentifier(),
                "echo_local_test_struct3",
                Service1Definitions.__echoLocalTestStruct3Input,
                Service1Definitions.__echoLocalTestStruct3Output,
                Service1ApiInterface.this.getTypeConverter(),
                null
            );
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle
        ) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                Service1Definitions.__echoLocalTestStruct3Input,
                Service1ApiInterface.this.getTypeConverter());
            // The cast ties the "input" field to LocalTestStruct3; the provider method must accept
            // that type plus an AsyncContext.
            Service1Types.LocalTestStruct3 input = (Service1Types.LocalTestStruct3) extr.valueForField("input");
            impl.echoLocalTestStruct3(
                input,
                (AsyncContext) new AsyncContextImpl(
                    Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__echoLocalTestStruct3Output,
                    invocationContext,
                    asyncHandle,
                    this
                )
            );
        }
    }

    /**
     * Handles the operation "echo_local_test_struct4", the same single-field echo pattern with
     * LocalTestStruct4.
     */
    private class EchoLocalTestStruct4ApiMethod extends ApiMethodSkeleton {

        public EchoLocalTestStruct4ApiMethod() {
            super(
                Service1ApiInterface.this.getIdentifier(),
                "echo_local_test_struct4",
                Service1Definitions.__echoLocalTestStruct4Input,
                Service1Definitions.__echoLocalTestStruct4Output,
                Service1ApiInterface.this.getTypeConverter(),
                null
            );
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle
        ) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                Service1Definitions.__echoLocalTestStruct4Input,
                Service1ApiInterface.this.getTypeConverter());
            Service1Types.LocalTestStruct4 input = (Service1Types.LocalTestStruct4) extr.valueForField("input");
            impl.echoLocalTestStruct4(
                input,
                (AsyncContext) new AsyncContextImpl(
                    Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__echoLocalTestStruct4Output,
                    invocationContext,
                    asyncHandle,
                    this
                )
            );
        }
    }

    /**
     * Handles the operation "echo_local_test_struct5", the same single-field echo pattern with
     * LocalTestStruct5.
     */
    private class EchoLocalTestStruct5ApiMethod extends ApiMethodSkeleton {

        public EchoLocalTestStruct5ApiMethod() {
            super(
                Service1ApiInterface.this.getIdentifier(),
                "echo_local_test_struct5",
                Service1Definitions.__echoLocalTestStruct5Input,
                Service1Definitions.__echoLocalTestStruct5Output,
                Service1ApiInterface.this.getTypeConverter(),
                null
            );
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle
        ) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                Service1Definitions.__echoLocalTestStruct5Input,
                Service1ApiInterface.this.getTypeConverter());
            Service1Types.LocalTestStruct5 input = (Service1Types.LocalTestStruct5) extr.valueForField("input");
            impl.echoLocalTestStruct5(
                input,
                (AsyncContext) new AsyncContextImpl(
                    Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__echoLocalTestStruct5Output,
                    invocationContext,
                    asyncHandle,
                    this
                )
            );
        }
    }

    /**
     * Handles the operation "return_local_test_struct6". Its definitions are the
     * returnLocalTestStruct6 pair, but the argument it decodes is a LocalTestStruct5.
     */
    private class ReturnLocalTestStruct6ApiMethod extends ApiMethodSkeleton {

        public ReturnLocalTestStruct6ApiMethod() {
            super(
                Service1ApiInterface.this.getIdentifier(),
                "return_local_test_struct6",
                Service1Definitions.__returnLocalTestStruct6Input,
                Service1Definitions.__returnLocalTestStruct6Output,
                Service1ApiInterface.this.getTypeConverter(),
                null
            );
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle
        ) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                Service1Definitions.__returnLocalTestStruct6Input,
                Service1ApiInterface.this.getTypeConverter());
            // The field is read through __returnLocalTestStruct6Input yet cast to
            // LocalTestStruct5, so that definition's "input" field must convert to the struct-5
            // binding type or the cast throws.
            Service1Types.LocalTestStruct5 input = (Service1Types.LocalTestStruct5) extr.valueForField("input");
            // The provider gets a struct-5 value, while the context carries
            // __returnLocalTestStruct6Output, the definition paired with this operation.
            impl.returnLocalTestStruct6(
                input,
                (AsyncContext) new AsyncContextImpl(
                    Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__returnLocalTestStruct6Output,
                    invocationContext,
                    asyncHandle,
                    this
                )
            );
        }
    }

    /**
     * Handles the operation "echo_struct_with_two_union_tags". It forwards one
     * Service1Types.StructureWithTwoUnionTags value.
     */
    private class EchoStructWithTwoUnionTagsApiMethod extends ApiMethodSkeleton {

        public EchoStructWithTwoUnionTagsApiMethod() {
            super(
                Service1ApiInterface.this.getIdentifier(),
                "echo_struct_with_two_union_tags",
                Service1Definitions.__echoStructWithTwoUnionTagsInput,
                Service1Definitions.__echoStructWithTwoUnionTagsOutput,
                Service1ApiInterface.this.getTypeConverter(),
                null
            );
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle
        ) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                Service1Definitions.__echoStructWithTwoUnionTagsInput,
                Service1ApiInterface.this.getTypeConverter());
            Service1Types.StructureWithTwoUnionTags input = (Service1Types.StructureWithTwoUnionTags) extr.valueForField("input");
            impl.echoStructWithTwoUnionTags(
                input,
                (AsyncContext) new AsyncContextImpl(
                    Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__echoStructWithTwoUnionTagsOutput,
                    invocationContext,
                    asyncHandle,
                    this
                )
            );
        }
    }

    /**
     * Handles the operation "echo_struct_with_union_case_of_struct". It forwards one
     * Service1Types.StructWithUnionCaseOfStruct value.
     */
    private class EchoStructWithUnionCaseOfStructApiMethod extends ApiMethodSkeleton {

        public EchoStructWithUnionCaseOfStructApiMethod() {
            super(
                Service1ApiInterface.this.getIdentifier(),
                "echo_struct_with_union_case_of_struct",
                Service1Definitions.__echoStructWithUnionCaseOfStructInput,
                Service1Definitions.__echoStructWithUnionCaseOfStructOutput,
                Service1ApiInterface.this.getTypeConverter(),
                null
            );
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle
        ) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                Service1Definitions.__echoStructWithUnionCaseOfStructInput,
                Service1ApiInterface.this.getTypeConverter());
            Service1Types.StructWithUnionCaseOfStruct input = (Service1Types.StructWithUnionCaseOfStruct) extr.valueForField("input");
            impl.echoStructWithUnionCaseOfStruct(
                input,
                (AsyncContext) new AsyncContextImpl(
                    Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__echoStructWithUnionCaseOfStructOutput,
                    invocationContext,
                    asyncHandle,
                    this
                )
            );
        }
    }

    /**
     * Handles the operation "validate_union_params". Unlike the echo operations, it decodes four
     * separate fields and passes them as four separate provider arguments.
     */
    private class ValidateUnionParamsApiMethod extends ApiMethodSkeleton {

        public ValidateUnionParamsApiMethod() {
            super(
                Service1ApiInterface.this.getIdentifier(),
                "validate_union_params",
                Service1Definitions.__validateUnionParamsInput,
                Service1Definitions.__validateUnionParamsOutput,
                Service1ApiInterface.this.getTypeConverter(),
                null
            );
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle
        ) {
            // The four field names read below must exist in __validateUnionParamsInput, since the
            // extractor is built on that definition.
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                Service1Definitions.__validateUnionParamsInput,
                Service1ApiInterface.this.getTypeConverter());
            // Reads the wire field "test_enum" and casts it to Service1Types.TestEnum.
            Service1Types.TestEnum testEnum = (Service1Types.TestEnum) extr.valueForField("test_enum");
            // The boxed Long from "long_val" is passed to the provider unchanged; no range check
            // is done here.
            Long longVal = (Long) extr.valueForField("long_val");
            String stringVal = (String) extr.valueForField("string_val");
            // The result is unboxed to a primitive boolean, so "boolean_val" must yield a non-null
            // Boolean; a null would throw NullPointerException before the provider is called.
            boolean booleanVal = (Boolean) extr.valueForField("boolean_val");
            // The arguments go in the order testEnum, longVal, stringVal, booleanVal, then the
            // context. Reordering the extracted locals would not matter, but this argument list
            // must match the provider signature.
            impl.validateUnionParams(
                testEnum,
                longVal,
                stringVal,
                booleanVal,
                (AsyncContext) new AsyncContextImpl(
                    Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__validateUnionParamsOutput,
                    invocationContext,
                    asyncHandle,
                    this
                )
            );
        }
    }

    /**
     * Handles the operation "validate_union_params2", which decodes three separate fields: an
     * enum, a host string and a port.
     */
    private class ValidateUnionParams2ApiMethod extends ApiMethodSkeleton {

        public ValidateUnionParams2ApiMethod() {
            super(
                Service1ApiInterface.this.getIdentifier(),
                "validate_union_params2",
                Service1Definitions.__validateUnionParams2Input,
                Service1Definitions.__validateUnionParams2Output,
                Service1ApiInterface.this.getTypeConverter(),
                null
            );
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle
        ) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                Service1Definitions.__validateUnionParams2Input,
                Service1ApiInterface.this.getTypeConverter());
            // The local is named testEnum, but its type is Service1Types.TestEnum2, read from the
            // "test_enum" field of the params2 input definition.
            Service1Types.TestEnum2 testEnum = (Service1Types.TestEnum2) extr.valueForField("test_enum");
            String remoteHost = (String) extr.valueForField("remote_host");
            // "port" arrives as a boxed Long and is forwarded without any bounds check, so any
            // range rule lives outside this method.
            Long port = (Long) extr.valueForField("port");
            impl.validateUnionParams2(
                testEnum,
                remoteHost,
                port,
                (AsyncContext) new AsyncContextImpl(
                    Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__validateUnionParams2Output,
                    invocationContext,
                    asyncHandle,
                    this
                )
            );
        }
    }

    /**
     * Handles the operation "echo_optional_case_struct". It forwards one
     * Service1Types.OptionalCaseStruct value.
     */
    private class EchoOptionalCaseStructApiMethod extends ApiMethodSkeleton {

        public EchoOptionalCaseStructApiMethod() {
            super(
                Service1ApiInterface.this.getIdentifier(),
                "echo_optional_case_struct",
                Service1Definitions.__echoOptionalCaseStructInput,
                Service1Definitions.__echoOptionalCaseStructOutput,
                Service1ApiInterface.this.getTypeConverter(),
                null
            );
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle
        ) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                Service1Definitions.__echoOptionalCaseStructInput,
                Service1ApiInterface.this.getTypeConverter());
            Service1Types.OptionalCaseStruct input = (Service1Types.OptionalCaseStruct) extr.valueForField("input");
            impl.echoOptionalCaseStruct(
                input,
                (AsyncContext) new AsyncContextImpl(
                    Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__echoOptionalCaseStructOutput,
                    invocationContext,
                    asyncHandle,
                    this
                )
            );
        }
    }

    /**
     * Handles the operation "validate_optional_union_params". It is the validate_union_params
     * shape with one more String field, "optional_string_val", placed before the boolean.
     */
    private class ValidateOptionalUnionParamsApiMethod extends ApiMethodSkeleton {

        public ValidateOptionalUnionParamsApiMethod() {
            super(
                Service1ApiInterface.this.getIdentifier(),
                "validate_optional_union_params",
                Service1Definitions.__validateOptionalUnionParamsInput,
                Service1Definitions.__validateOptionalUnionParamsOutput,
                Service1ApiInterface.this.getTypeConverter(),
                null
            );
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle
        ) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                Service1Definitions.__validateOptionalUnionParamsInput,
                Service1ApiInterface.this.getTypeConverter());
            Service1Types.TestEnum testEnum = (Service1Types.TestEnum) extr.valueForField("test_enum");
            Long longVal = (Long) extr.valueForField("long_val");
            String stringVal = (String) extr.valueForField("string_val");
            // Stays a reference type, so whatever the extractor yields for "optional_string_val",
            // including null, is passed straight to the provider.
            String optionalStringVal = (String) extr.valueForField("optional_string_val");
            // Unboxing to a primitive boolean means "boolean_val" must be a non-null Boolean, as
            // in validate_union_params.
            boolean booleanVal = (Boolean) extr.valueForField("boolean_val");
            // Argument order must be testEnum, longVal, stringVal, optionalStringVal, booleanVal,
            // then the context, to match the provider method.
            impl.validateOptionalUnionParams(
                testEnum,
                longVal,
                stringVal,
                optionalStringVal,
                booleanVal,
                (AsyncContext) new AsyncContextImpl(
                    Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__validateOptionalUnionParamsOutput,
                    invocationContext,
                    asyncHandle,
                    this
                )
            );
        }
    }

    /**
     * Handles the operation "echo_optional_tag_struct". It forwards one
     * Service1Types.OptionalTagStruct value.
     */
    private class EchoOptionalTagStructApiMethod extends ApiMethodSkeleton {

        public EchoOptionalTagStructApiMethod() {
            super(
                Service1ApiInterface.this.getIdentifier(),
                "echo_optional_tag_struct",
                Service1Definitions.__echoOptionalTagStructInput,
                Service1Definitions.__echoOptionalTagStructOutput,
                Service1ApiInterface.this.getTypeConverter(),
                null
            );
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle
        ) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                Service1Definitions.__echoOptionalTagStructInput,
                Service1ApiInterface.this.getTypeConverter());
            Service1Types.OptionalTagStruct input = (Service1Types.OptionalTagStruct) extr.valueForField("input");
            impl.echoOptionalTagStruct(
                input,
                (AsyncContext) new AsyncContextImpl(
                    Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__echoOptionalTagStructOutput,
                    invocationContext,
                    asyncHandle,
                    this
                )
            );
        }
    }

    /**
     * Handles the operation "echo_optional_by_default". It forwards one
     * Service1Types.UnionWithOptionalByDefaultStruct value.
     */
    private class EchoOptionalByDefaultApiMethod extends ApiMethodSkeleton {

        public EchoOptionalByDefaultApiMethod() {
            super(
                Service1ApiInterface.this.getIdentifier(),
                "echo_optional_by_default",
                Service1Definitions.__echoOptionalByDefaultInput,
                Service1Definitions.__echoOptionalByDefaultOutput,
                Service1ApiInterface.this.getTypeConverter(),
                null
            );
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle
        ) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                Service1Definitions.__echoOptionalByDefaultInput,
                Service1ApiInterface.this.getTypeConverter());
            Service1Types.UnionWithOptionalByDefaultStruct input = (Service1Types.UnionWithOptionalByDefaultStruct) extr.valueForField("input");
            impl.echoOptionalByDefault(
                input,
                (AsyncContext) new AsyncContextImpl(
                    Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__echoOptionalByDefaultOutput,
                    invocationContext,
                    asyncHandle,
                    this
                )
            );
        }
    }

    /**
     * Handles the operation "echo_optional_by_default_struct". It forwards one
     * Service1Types.OptionalByDefaultStruct value.
     */
    private class EchoOptionalByDefaultStructApiMethod extends ApiMethodSkeleton {

        public EchoOptionalByDefaultStructApiMethod() {
            super(
                Service1ApiInterface.this.getIdentifier(),
                "echo_optional_by_default_struct",
                Service1Definitions.__echoOptionalByDefaultStructInput,
                Service1Definitions.__echoOptionalByDefaultStructOutput,
                Service1ApiInterface.this.getTypeConverter(),
                null
            );
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle
        ) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                Service1Definitions.__echoOptionalByDefaultStructInput,
                Service1ApiInterface.this.getTypeConverter());
            Service1Types.OptionalByDefaultStruct input = (Service1Types.OptionalByDefaultStruct) extr.valueForField("input");
            impl.echoOptionalByDefaultStruct(
                input,
                (AsyncContext) new AsyncContextImpl(
                    Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__echoOptionalByDefaultStructOutput,
                    invocationContext,
                    asyncHandle,
                    this
                )
            );
        }
    }

    /**
     * Handles the operation "echo_invalid_optional_by_default_struct". No field is read, so the
     * provider method receives only the async context.
     */
    private class EchoInvalidOptionalByDefaultStructApiMethod extends ApiMethodSkeleton {

        public EchoInvalidOptionalByDefaultStructApiMethod() {
            super(
                Service1ApiInterface.this.getIdentifier(),
                "echo_invalid_optional_by_default_struct",
                Service1Definitions.__echoInvalidOptionalByDefaultStructInput,
                Service1Definitions.__echoInvalidOptionalByDefaultStructOutput,
                Service1ApiInterface.this.getTypeConverter(),
                null
            );
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle
        ) {
            new StructValueExtractor(inStruct,
                Service1Definitions.__echoInvalidOptionalByDefaultStructInput,
                Service1ApiInterface.this.getTypeConverter());
            // The call has no data argument, only the context that binds the output definition and
            // this call's handle.
            impl.echoInvalidOptionalByDefaultStruct(
                (AsyncContext) new AsyncContextImpl(
                    Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__echoInvalidOptionalByDefaultStructOutput,
                    invocationContext,
                    asyncHandle,
                    this
                )
            );
        }
    }

    /**
     * Handles the operation "create". It reads a single field named "create_spec" instead of
     * "input".
     */
    private class CreateApiMethod extends ApiMethodSkeleton {

        public CreateApiMethod() {
            super(
                Service1ApiInterface.this.getIdentifier(),
                "create",
                Service1Definitions.__createInput,
                Service1Definitions.__createOutput,
                Service1ApiInterface.this.getTypeConverter(),
                null
            );
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle
        ) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                Service1Definitions.__createInput,
                Service1ApiInterface.this.getTypeConverter());
            // UnionWithCrudStruct has no qualifier or import, so it is a type in this package; the
            // "create_spec" value must convert to it or the cast throws.
            UnionWithCrudStruct createSpec = (UnionWithCrudStruct) extr.valueForField("create_spec");
            impl.create(
                createSpec,
                (AsyncContext) new AsyncContextImpl(
                    Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__createOutput,
                    invocationContext,
                    asyncHandle,
                    this
                )
            );
        }
    }

    /**
     * Handles the operation "echo_invalid_union_with_crud_struct". Like the other invalid-struct
     * operation, it passes no decoded data, only the async context.
     */
    private class EchoInvalidUnionWithCrudStructApiMethod extends ApiMethodSkeleton {

        public EchoInvalidUnionWithCrudStructApiMethod() {
            super(
                Service1ApiInterface.this.getIdentifier(),
                "echo_invalid_union_with_crud_struct",
                Service1Definitions.__echoInvalidUnionWithCrudStructInput,
                Service1Definitions.__echoInvalidUnionWithCrudStructOutput,
                Service1ApiInterface.this.getTypeConverter(),
                null
            );
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle
        ) {
            new StructValueExtractor(inStruct,
                Service1Definitions.__echoInvalidUnionWithCrudStructInput,
                Service1ApiInterface.this.getTypeConverter());
            // The provider receives just the per-call context for this operation's output
            // definition.
            impl.echoInvalidUnionWithCrudStruct(
                (AsyncContext) new AsyncContextImpl(
                    Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__echoInvalidUnionWithCrudStructOutput,
                    invocationContext,
                    asyncHandle,
                    this
                )
            );
        }
    }

    /**
     * Delegates with a null class. The explicit cast selects the Class overload; a bare this(null)
     * would be ambiguous between the two one-argument constructors.
     */
    public Service1ApiInterface() {
        this((Class<? extends Service1Provider>) null);
    }

    /**
     * Passes implClass, a fully qualified class name and the provider interface to the inherited
     * createImplInstance. The cast of its result routes to the Service1Provider constructor, which
     * runs the null check and registration.
     */
    public Service1ApiInterface(Class<? extends Service1Provider> implClass) {
        this((Service1Provider) createImplInstance(implClass,
            "com.vmware.vapi.test.unions.test_suffix.impl.Service1Impl",
            Service1Provider.class));
    }

    /**
     * The only constructor that sets impl and registers operations; both other constructors end
     * here.
     */
    public Service1ApiInterface(Service1Provider impl) {
        // Must come first as the super call; it supplies the identifier that every nested method's
        // constructor reads through getIdentifier.
        super("com.vmware.vapi.test.unions.service1");
        // Commons Lang Validate.notNull throws IllegalArgumentException on null, so a null
        // provider, including a null result from createImplInstance, stops construction before any
        // operation is registered.
        Validate.notNull(impl);
        this.impl = impl;
        // Each call builds a new inner instance whose constructor reads the outer identifier and
        // converter. Adding an operation needs both a nested class and a matching registerMethod
        // call here, nineteen in all at present.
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
