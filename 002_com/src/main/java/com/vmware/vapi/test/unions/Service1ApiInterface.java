/*
 * Exposes a set of echo and validation operations to the vAPI runtime by adapting generic
 * structure-valued calls onto a Service1Provider implementation. The constructor checks and stores
 * the provider, then registers one ApiMethodSkeleton subclass per operation under the interface
 * identifier. When a call arrives, the matching doInvoke receives the raw input StructValue and
 * reads each named field through a StructValueExtractor built from that operation's input
 * definition and the shared type converter. It casts each field to its binding type and calls the
 * provider. The provider reports its outcome through an AsyncContextImpl tied to the output
 * definition and the runtime's AsyncHandle, so doInvoke itself returns nothing.
 */
package com.vmware.vapi.test.unions;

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
 * Every operation below is a non-static inner class, so each instance is bound to one outer object
 * and reads that object's identifier, type converter and provider through
 * Service1ApiInterface.this; they are instantiated only inside the provider constructor, after its
 * super call has run.
 */
public class Service1ApiInterface extends ApiInterfaceSkeleton {
    /**
     * Receives every decoded call; assigned once in the provider constructor after a null check
     * and read only inside doInvoke, never while the operations are being constructed or
     * registered.
     */
    private Service1Provider impl;

    // -------------------------------------------------------------------------
    // Method echo_local_test_struct
    private class EchoLocalTestStructApiMethod extends ApiMethodSkeleton {

        // Constructor ---------------------------------------------------------
        public EchoLocalTestStructApiMethod() {
            // Binds this operation to the outer interface's identifier and the wire name
            // echo_local_test_struct, with the input and output definitions that doInvoke
            // references again for decoding and result conversion, so changing a definition here
            // needs the matching change there.
            super(Service1ApiInterface.this.getIdentifier(),
                    "echo_local_test_struct",
                    Service1Definitions.__echoLocalTestStructInput,
                    Service1Definitions.__echoLocalTestStructOutput,
                    Service1ApiInterface.this.getTypeConverter(),
                    null);
        }

        // Operation overrides -------------------------------------------------
        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Reads fields from the incoming structure according to the input definition,
            // converting each one through the interface's type converter into a Java binding value
            // before it is cast below.
            StructValueExtractor extractor = new StructValueExtractor(inStruct, Service1Definitions.__echoLocalTestStructInput, Service1ApiInterface.this.getTypeConverter());
            // Fields are looked up by their wire name, here input, not by the Java variable name;
            // the cast relies on the converter producing a Service1Types.LocalTestStruct for that
            // field and throws ClassCastException otherwise.
            Service1Types.LocalTestStruct input = (Service1Types.LocalTestStruct)extractor.valueForField("input");
            // Hands control to the provider with a fresh AsyncContextImpl holding the output
            // definition, the caller's invocation context, the runtime's AsyncHandle and this
            // method object; the provider delivers its result or error through that context
            // instead of a return value.
            Service1ApiInterface.this.impl.echoLocalTestStruct(input,
                new AsyncContextImpl(Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__echoLocalTestStructOutput,
                    invocationContext,
                    asyncHandle,
                    this));
        }
    }

    // -------------------------------------------------------------------------
    // Method echo_local_test_struct2
    private class EchoLocalTestStruct2ApiMethod extends ApiMethodSkeleton {

        // Constructor ---------------------------------------------------------
        public EchoLocalTestStruct2ApiMethod() {
            // Same registration shape as the other operations, here under the wire name
            // echo_local_test_struct2 with its own pair of input and output definitions.
            super(Service1ApiInterface.this.getIdentifier(),
                    "echo_local_test_struct2",
                    Service1Definitions.__echoLocalTestStruct2Input,
                    Service1Definitions.__echoLocalTestStruct2Output,
                    Service1ApiInterface.this.getTypeConverter(),
                    null);
        }

        // Operation overrides -------------------------------------------------
        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // The extractor is scoped to this single call and to this operation's input
            // definition, so field lookups cannot see another operation's layout.
            StructValueExtractor extractor = new StructValueExtractor(inStruct, Service1Definitions.__echoLocalTestStruct2Input, Service1ApiInterface.this.getTypeConverter());
            // Only one field, input, is read; it is cast to Service1Types.LocalTestStruct2.
            Service1Types.LocalTestStruct2 input = (Service1Types.LocalTestStruct2)extractor.valueForField("input");
            // Each invocation gets its own AsyncContextImpl; only the provider, the converter and
            // this method object are shared between concurrent calls of this operation.
            Service1ApiInterface.this.impl.echoLocalTestStruct2(input,
                new AsyncContextImpl(Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__echoLocalTestStruct2Output,
                    invocationContext,
                    asyncHandle,
                    this));
        }
    }

    // -------------------------------------------------------------------------
    // Method echo_test_struct
    private class EchoTestStructApiMethod extends ApiMethodSkeleton {

        // Constructor ---------------------------------------------------------
        public EchoTestStructApiMethod() {
            // Registered under the wire name echo_test_struct; unlike its neighbours, its input
            // type is not a member of Service1Types.
            super(Service1ApiInterface.this.getIdentifier(),
                    "echo_test_struct",
                    Service1Definitions.__echoTestStructInput,
                    Service1Definitions.__echoTestStructOutput,
                    Service1ApiInterface.this.getTypeConverter(),
                    null);
        }

        // Operation overrides -------------------------------------------------
        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extractor = new StructValueExtractor(inStruct, Service1Definitions.__echoTestStructInput, Service1ApiInterface.this.getTypeConverter());
            // TestStruct is written without the Service1Types qualifier used by the other struct
            // inputs, so it names a different type from those nested ones.
            TestStruct input = (TestStruct)extractor.valueForField("input");
            // The provider's echoTestStruct takes the decoded value and the context; its reply is
            // converted using the echo_test_struct output definition carried by the context.
            Service1ApiInterface.this.impl.echoTestStruct(input,
                new AsyncContextImpl(Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__echoTestStructOutput,
                    invocationContext,
                    asyncHandle,
                    this));
        }
    }

    // -------------------------------------------------------------------------
    // Method echo_local_test_struct3
    private class EchoLocalTestStruct3ApiMethod extends ApiMethodSkeleton {

        // Constructor ---------------------------------------------------------
        public EchoLocalTestStruct3ApiMethod() {
            // Wire name echo_local_test_struct3; the input and output definitions here are the
            // ones doInvoke below passes to the extractor and to the context.
            super(Service1ApiInterface.this.getIdentifier(),
                    "echo_local_test_struct3",
                    Service1Definitions.__echoLocalTestStruct3Input,
                    Service1Definitions.__echoLocalTestStruct3Output,
                    Service1ApiInterface.this.getTypeConverter(),
                    null);
        }

        // Operation overrides -------------------------------------------------
        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extractor = new StructValueExtractor(inStruct, Service1Definitions.__echoLocalTestStruct3Input, Service1ApiInterface.this.getTypeConverter());
            // Decoded as Service1Types.LocalTestStruct3 from the field named input.
            Service1Types.LocalTestStruct3 input = (Service1Types.LocalTestStruct3)extractor.valueForField("input");
            // Forwarded to echoLocalTestStruct3 together with a context built from this
            // operation's output definition.
            Service1ApiInterface.this.impl.echoLocalTestStruct3(input,
                new AsyncContextImpl(Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__echoLocalTestStruct3Output,
                    invocationContext,
                    asyncHandle,
                    this));
        }
    }

    // -------------------------------------------------------------------------
    // Method echo_local_test_struct4
    private class EchoLocalTestStruct4ApiMethod extends ApiMethodSkeleton {

        // Constructor ---------------------------------------------------------
        public EchoLocalTestStruct4ApiMethod() {
            // Wire name echo_local_test_struct4, with its own input and output definitions.
            super(Service1ApiInterface.this.getIdentifier(),
                    "echo_local_test_struct4",
                    Service1Definitions.__echoLocalTestStruct4Input,
                    Service1Definitions.__echoLocalTestStruct4Output,
                    Service1ApiInterface.this.getTypeConverter(),
                    null);
        }

        // Operation overrides -------------------------------------------------
        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extractor = new StructValueExtractor(inStruct, Service1Definitions.__echoLocalTestStruct4Input, Service1ApiInterface.this.getTypeConverter());
            // The input field is cast to Service1Types.LocalTestStruct4; a structure that does not
            // match the input definition surfaces from the extractor or this cast before the
            // provider runs.
            Service1Types.LocalTestStruct4 input = (Service1Types.LocalTestStruct4)extractor.valueForField("input");
            // Forwards the decoded structure to echoLocalTestStruct4 along with a context built
            // from this operation's output definition.
            Service1ApiInterface.this.impl.echoLocalTestStruct4(input,
                new AsyncContextImpl(Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__echoLocalTestStruct4Output,
                    invocationContext,
                    asyncHandle,
                    this));
        }
    }

    // -------------------------------------------------------------------------
    // Method echo_local_test_struct5
    private class EchoLocalTestStruct5ApiMethod extends ApiMethodSkeleton {

        // Constructor ---------------------------------------------------------
        public EchoLocalTestStruct5ApiMethod() {
            // Wire name echo_local_test_struct5; its input binding type is reused by
            // return_local_test_struct6 below.
            super(Service1ApiInterface.this.getIdentifier(),
                    "echo_local_test_struct5",
                    Service1Definitions.__echoLocalTestStruct5Input,
                    Service1Definitions.__echoLocalTestStruct5Output,
                    Service1ApiInterface.this.getTypeConverter(),
                    null);
        }

        // Operation overrides -------------------------------------------------
        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extractor = new StructValueExtractor(inStruct, Service1Definitions.__echoLocalTestStruct5Input, Service1ApiInterface.this.getTypeConverter());
            // Decoded as Service1Types.LocalTestStruct5.
            Service1Types.LocalTestStruct5 input = (Service1Types.LocalTestStruct5)extractor.valueForField("input");
            // Forwards the structure to echoLocalTestStruct5 with a context built from this
            // operation's output definition.
            Service1ApiInterface.this.impl.echoLocalTestStruct5(input,
                new AsyncContextImpl(Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__echoLocalTestStruct5Output,
                    invocationContext,
                    asyncHandle,
                    this));
        }
    }

    // -------------------------------------------------------------------------
    // Method return_local_test_struct6
    private class ReturnLocalTestStruct6ApiMethod extends ApiMethodSkeleton {

        // Constructor ---------------------------------------------------------
        public ReturnLocalTestStruct6ApiMethod() {
            // Registered as return_local_test_struct6 with its own input and output definitions,
            // even though its decoded input type matches echo_local_test_struct5.
            super(Service1ApiInterface.this.getIdentifier(),
                    "return_local_test_struct6",
                    Service1Definitions.__returnLocalTestStruct6Input,
                    Service1Definitions.__returnLocalTestStruct6Output,
                    Service1ApiInterface.this.getTypeConverter(),
                    null);
        }

        // Operation overrides -------------------------------------------------
        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extractor = new StructValueExtractor(inStruct, Service1Definitions.__returnLocalTestStruct6Input, Service1ApiInterface.this.getTypeConverter());
            // Reads input as Service1Types.LocalTestStruct5, the same binding type as
            // echo_local_test_struct5; the operation's own output definition then governs how the
            // provider's reply is converted.
            Service1Types.LocalTestStruct5 input = (Service1Types.LocalTestStruct5)extractor.valueForField("input");
            // The provider's returnLocalTestStruct6 receives the LocalTestStruct5 value and
            // answers through a context built on the return_local_test_struct6 output definition.
            Service1ApiInterface.this.impl.returnLocalTestStruct6(input,
                new AsyncContextImpl(Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__returnLocalTestStruct6Output,
                    invocationContext,
                    asyncHandle,
                    this));
        }
    }

    // -------------------------------------------------------------------------
    // Method echo_struct_with_two_union_tags
    private class EchoStructWithTwoUnionTagsApiMethod extends ApiMethodSkeleton {

        // Constructor ---------------------------------------------------------
        public EchoStructWithTwoUnionTagsApiMethod() {
            // Wire name echo_struct_with_two_union_tags.
            super(Service1ApiInterface.this.getIdentifier(),
                    "echo_struct_with_two_union_tags",
                    Service1Definitions.__echoStructWithTwoUnionTagsInput,
                    Service1Definitions.__echoStructWithTwoUnionTagsOutput,
                    Service1ApiInterface.this.getTypeConverter(),
                    null);
        }

        // Operation overrides -------------------------------------------------
        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extractor = new StructValueExtractor(inStruct, Service1Definitions.__echoStructWithTwoUnionTagsInput, Service1ApiInterface.this.getTypeConverter());
            // Decoded as Service1Types.StructureWithTwoUnionTags; the extractor and converter work
            // from the input definition, and this method only casts the result.
            Service1Types.StructureWithTwoUnionTags input = (Service1Types.StructureWithTwoUnionTags)extractor.valueForField("input");
            // The echoed value travels back through the context, whose output definition drives
            // its conversion into the response structure.
            Service1ApiInterface.this.impl.echoStructWithTwoUnionTags(input,
                new AsyncContextImpl(Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__echoStructWithTwoUnionTagsOutput,
                    invocationContext,
                    asyncHandle,
                    this));
        }
    }

    // -------------------------------------------------------------------------
    // Method echo_struct_with_union_case_of_struct
    private class EchoStructWithUnionCaseOfStructApiMethod extends ApiMethodSkeleton {

        // Constructor ---------------------------------------------------------
        public EchoStructWithUnionCaseOfStructApiMethod() {
            // Wire name echo_struct_with_union_case_of_struct.
            super(Service1ApiInterface.this.getIdentifier(),
                    "echo_struct_with_union_case_of_struct",
                    Service1Definitions.__echoStructWithUnionCaseOfStructInput,
                    Service1Definitions.__echoStructWithUnionCaseOfStructOutput,
                    Service1ApiInterface.this.getTypeConverter(),
                    null);
        }

        // Operation overrides -------------------------------------------------
        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extractor = new StructValueExtractor(inStruct, Service1Definitions.__echoStructWithUnionCaseOfStructInput, Service1ApiInterface.this.getTypeConverter());
            // Cast to Service1Types.StructWithUnionCaseOfStruct; a mismatch between the converted
            // value and this type raises ClassCastException before the provider is called.
            Service1Types.StructWithUnionCaseOfStruct input = (Service1Types.StructWithUnionCaseOfStruct)extractor.valueForField("input");
            // Forwards the structure to echoStructWithUnionCaseOfStruct with a context built on
            // this operation's output definition.
            Service1ApiInterface.this.impl.echoStructWithUnionCaseOfStruct(input,
                new AsyncContextImpl(Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__echoStructWithUnionCaseOfStructOutput,
                    invocationContext,
                    asyncHandle,
                    this));
        }
    }

    // -------------------------------------------------------------------------
    // Method validate_union_params
    private class ValidateUnionParamsApiMethod extends ApiMethodSkeleton {

        // Constructor ---------------------------------------------------------
        public ValidateUnionParamsApiMethod() {
            // Wire name validate_union_params; unlike the echo operations its input definition has
            // several top-level fields rather than a single input field.
            super(Service1ApiInterface.this.getIdentifier(),
                    "validate_union_params",
                    Service1Definitions.__validateUnionParamsInput,
                    Service1Definitions.__validateUnionParamsOutput,
                    Service1ApiInterface.this.getTypeConverter(),
                    null);
        }

        // Operation overrides -------------------------------------------------
        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // One extractor serves all four field reads below, each resolved against the same
            // validate_union_params input definition.
            StructValueExtractor extractor = new StructValueExtractor(inStruct, Service1Definitions.__validateUnionParamsInput, Service1ApiInterface.this.getTypeConverter());
            // The wire field test_enum is read and cast to Service1Types.TestEnum.
            Service1Types.TestEnum testEnum = (Service1Types.TestEnum)extractor.valueForField("test_enum");
            // long_val stays a boxed Long, so a null from the extractor is passed through to the
            // provider unchanged.
            Long longVal = (Long)extractor.valueForField("long_val");
            // string_val is cast to String and may likewise be null if the extractor yields null.
            String stringVal = (String)extractor.valueForField("string_val");
            // Assigning the Boolean to a primitive unboxes it, so a null from the extractor for
            // boolean_val throws NullPointerException here and the provider is never called.
            boolean booleanVal = (Boolean)extractor.valueForField("boolean_val");
            // Arguments go to the provider in the order the fields were read: enum, long, string,
            // boolean, then the context.
            Service1ApiInterface.this.impl.validateUnionParams(testEnum,
                longVal,
                stringVal,
                booleanVal,
                new AsyncContextImpl(Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__validateUnionParamsOutput,
                    invocationContext,
                    asyncHandle,
                    this));
        }
    }

    // -------------------------------------------------------------------------
    // Method validate_union_params2
    private class ValidateUnionParams2ApiMethod extends ApiMethodSkeleton {

        // Constructor ---------------------------------------------------------
        public ValidateUnionParams2ApiMethod() {
            // Wire name validate_union_params2, whose input carries three top-level fields.
            super(Service1ApiInterface.this.getIdentifier(),
                    "validate_union_params2",
                    Service1Definitions.__validateUnionParams2Input,
                    Service1Definitions.__validateUnionParams2Output,
                    Service1ApiInterface.this.getTypeConverter(),
                    null);
        }

        // Operation overrides -------------------------------------------------
        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extractor = new StructValueExtractor(inStruct, Service1Definitions.__validateUnionParams2Input, Service1ApiInterface.this.getTypeConverter());
            // The enum here is Service1Types.TestEnum2, a different type from the TestEnum used by
            // validate_union_params.
            Service1Types.TestEnum2 testEnum = (Service1Types.TestEnum2)extractor.valueForField("test_enum");
            // Wire name remote_host maps to the Java variable remoteHost; only the wire name
            // matters for the lookup.
            String remoteHost = (String)extractor.valueForField("remote_host");
            // port is kept as a boxed Long, so a null from the extractor is passed through rather
            // than unboxed.
            Long port = (Long)extractor.valueForField("port");
            // Passes enum, host and port in that order, followed by the context.
            Service1ApiInterface.this.impl.validateUnionParams2(testEnum,
                remoteHost,
                port,
                new AsyncContextImpl(Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__validateUnionParams2Output,
                    invocationContext,
                    asyncHandle,
                    this));
        }
    }

    // -------------------------------------------------------------------------
    // Method echo_optional_case_struct
    private class EchoOptionalCaseStructApiMethod extends ApiMethodSkeleton {

        // Constructor ---------------------------------------------------------
        public EchoOptionalCaseStructApiMethod() {
            // Wire name echo_optional_case_struct.
            super(Service1ApiInterface.this.getIdentifier(),
                    "echo_optional_case_struct",
                    Service1Definitions.__echoOptionalCaseStructInput,
                    Service1Definitions.__echoOptionalCaseStructOutput,
                    Service1ApiInterface.this.getTypeConverter(),
                    null);
        }

        // Operation overrides -------------------------------------------------
        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extractor = new StructValueExtractor(inStruct, Service1Definitions.__echoOptionalCaseStructInput, Service1ApiInterface.this.getTypeConverter());
            // Decoded as Service1Types.OptionalCaseStruct from the single input field.
            Service1Types.OptionalCaseStruct input = (Service1Types.OptionalCaseStruct)extractor.valueForField("input");
            // Forwards the structure to echoOptionalCaseStruct with a context built on this
            // operation's output definition.
            Service1ApiInterface.this.impl.echoOptionalCaseStruct(input,
                new AsyncContextImpl(Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__echoOptionalCaseStructOutput,
                    invocationContext,
                    asyncHandle,
                    this));
        }
    }

    // -------------------------------------------------------------------------
    // Method validate_optional_union_params
    private class ValidateOptionalUnionParamsApiMethod extends ApiMethodSkeleton {

        // Constructor ---------------------------------------------------------
        public ValidateOptionalUnionParamsApiMethod() {
            // Wire name validate_optional_union_params; its input has the four fields of
            // validate_union_params plus optional_string_val.
            super(Service1ApiInterface.this.getIdentifier(),
                    "validate_optional_union_params",
                    Service1Definitions.__validateOptionalUnionParamsInput,
                    Service1Definitions.__validateOptionalUnionParamsOutput,
                    Service1ApiInterface.this.getTypeConverter(),
                    null);
        }

        // Operation overrides -------------------------------------------------
        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extractor = new StructValueExtractor(inStruct, Service1Definitions.__validateOptionalUnionParamsInput, Service1ApiInterface.this.getTypeConverter());
            Service1Types.TestEnum testEnum = (Service1Types.TestEnum)extractor.valueForField("test_enum");
            // long_val stays boxed, so a null reaches the provider as null.
            Long longVal = (Long)extractor.valueForField("long_val");
            String stringVal = (String)extractor.valueForField("string_val");
            // optional_string_val is read the same way as string_val; a null result is passed to
            // the provider as null.
            String optionalStringVal = (String)extractor.valueForField("optional_string_val");
            // Unboxing boolean_val to a primitive means a null here throws NullPointerException
            // before the provider runs, just as in validate_union_params.
            boolean booleanVal = (Boolean)extractor.valueForField("boolean_val");
            // Five decoded values go to the provider in read order, with the optional string
            // between the string and the boolean.
            Service1ApiInterface.this.impl.validateOptionalUnionParams(testEnum,
                longVal,
                stringVal,
                optionalStringVal,
                booleanVal,
                new AsyncContextImpl(Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__validateOptionalUnionParamsOutput,
                    invocationContext,
                    asyncHandle,
                    this));
        }
    }

    // -------------------------------------------------------------------------
    // Method echo_optional_tag_struct
    private class EchoOptionalTagStructApiMethod extends ApiMethodSkeleton {

        // Constructor ---------------------------------------------------------
        public EchoOptionalTagStructApiMethod() {
            // Wire name echo_optional_tag_struct.
            super(Service1ApiInterface.this.getIdentifier(),
                    "echo_optional_tag_struct",
                    Service1Definitions.__echoOptionalTagStructInput,
                    Service1Definitions.__echoOptionalTagStructOutput,
                    Service1ApiInterface.this.getTypeConverter(),
                    null);
        }

        // Operation overrides -------------------------------------------------
        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extractor = new StructValueExtractor(inStruct, Service1Definitions.__echoOptionalTagStructInput, Service1ApiInterface.this.getTypeConverter());
            // Decoded as Service1Types.OptionalTagStruct from the field named input.
            Service1Types.OptionalTagStruct input = (Service1Types.OptionalTagStruct)extractor.valueForField("input");
            Service1ApiInterface.this.impl.echoOptionalTagStruct(input,
                new AsyncContextImpl(Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__echoOptionalTagStructOutput,
                    invocationContext,
                    asyncHandle,
                    this));
        }
    }

    // -------------------------------------------------------------------------
    // Method echo_optional_by_default
    private class EchoOptionalByDefaultApiMethod extends ApiMethodSkeleton {

        // Constructor ---------------------------------------------------------
        public EchoOptionalByDefaultApiMethod() {
            // Wire name echo_optional_by_default, paired with the input and output definitions
            // that doInvoke reuses.
            super(Service1ApiInterface.this.getIdentifier(),
                    "echo_optional_by_default",
                    Service1Definitions.__echoOptionalByDefaultInput,
                    Service1Definitions.__echoOptionalByDefaultOutput,
                    Service1ApiInterface.this.getTypeConverter(),
                    null);
        }

        // Operation overrides -------------------------------------------------
        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extractor = new StructValueExtractor(inStruct, Service1Definitions.__echoOptionalByDefaultInput, Service1ApiInterface.this.getTypeConverter());
            // The input type is Service1Types.UnionWithOptionalByDefaultStruct, not the
            // OptionalByDefaultStruct used by the next operation.
            Service1Types.UnionWithOptionalByDefaultStruct input = (Service1Types.UnionWithOptionalByDefaultStruct)extractor.valueForField("input");
            Service1ApiInterface.this.impl.echoOptionalByDefault(input,
                new AsyncContextImpl(Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__echoOptionalByDefaultOutput,
                    invocationContext,
                    asyncHandle,
                    this));
        }
    }

    // -------------------------------------------------------------------------
    // Method echo_optional_by_default_struct
    private class EchoOptionalByDefaultStructApiMethod extends ApiMethodSkeleton {

        // Constructor ---------------------------------------------------------
        public EchoOptionalByDefaultStructApiMethod() {
            // Wire name echo_optional_by_default_struct.
            super(Service1ApiInterface.this.getIdentifier(),
                    "echo_optional_by_default_struct",
                    Service1Definitions.__echoOptionalByDefaultStructInput,
                    Service1Definitions.__echoOptionalByDefaultStructOutput,
                    Service1ApiInterface.this.getTypeConverter(),
                    null);
        }

        // Operation overrides -------------------------------------------------
        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extractor = new StructValueExtractor(inStruct, Service1Definitions.__echoOptionalByDefaultStructInput, Service1ApiInterface.this.getTypeConverter());
            // Decoded as Service1Types.OptionalByDefaultStruct.
            Service1Types.OptionalByDefaultStruct input = (Service1Types.OptionalByDefaultStruct)extractor.valueForField("input");
            Service1ApiInterface.this.impl.echoOptionalByDefaultStruct(input,
                new AsyncContextImpl(Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__echoOptionalByDefaultStructOutput,
                    invocationContext,
                    asyncHandle,
                    this));
        }
    }

    // -------------------------------------------------------------------------
    // Method echo_invalid_optional_by_default_struct
    private class EchoInvalidOptionalByDefaultStructApiMethod extends ApiMethodSkeleton {

        // Constructor ---------------------------------------------------------
        public EchoInvalidOptionalByDefaultStructApiMethod() {
            // Wire name echo_invalid_optional_by_default_struct, registered with its own input and
            // output definitions like every other operation.
            super(Service1ApiInterface.this.getIdentifier(),
                    "echo_invalid_optional_by_default_struct",
                    Service1Definitions.__echoInvalidOptionalByDefaultStructInput,
                    Service1Definitions.__echoInvalidOptionalByDefaultStructOutput,
                    Service1ApiInterface.this.getTypeConverter(),
                    null);
        }

        // Operation overrides -------------------------------------------------
        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extractor = new StructValueExtractor(inStruct, Service1Definitions.__echoInvalidOptionalByDefaultStructInput, Service1ApiInterface.this.getTypeConverter());
            
            // The provider method takes only the async context, so no decoded input value reaches
            // it; its reply is still converted through this operation's output definition.
            Service1ApiInterface.this.impl.echoInvalidOptionalByDefaultStruct(
                new AsyncContextImpl(Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__echoInvalidOptionalByDefaultStructOutput,
                    invocationContext,
                    asyncHandle,
                    this));
        }
    }

    // -------------------------------------------------------------------------
    // Method create
    private class CreateApiMethod extends ApiMethodSkeleton {

        // Constructor ---------------------------------------------------------
        public CreateApiMethod() {
            // Wire name create; its single input field is create_spec rather than input.
            super(Service1ApiInterface.this.getIdentifier(),
                    "create",
                    Service1Definitions.__createInput,
                    Service1Definitions.__createOutput,
                    Service1ApiInterface.this.getTypeConverter(),
                    null);
        }

        // Operation overrides -------------------------------------------------
        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extractor = new StructValueExtractor(inStruct, Service1Definitions.__createInput, Service1ApiInterface.this.getTypeConverter());
            // The wire field create_spec becomes createSpec and is cast to UnionWithCrudStruct,
            // which, like TestStruct, is not qualified with Service1Types.
            UnionWithCrudStruct createSpec = (UnionWithCrudStruct)extractor.valueForField("create_spec");
            // The provider's create receives the spec and answers through a context built on the
            // create output definition.
            Service1ApiInterface.this.impl.create(createSpec,
                new AsyncContextImpl(Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__createOutput,
                    invocationContext,
                    asyncHandle,
                    this));
        }
    }

    // -------------------------------------------------------------------------
    // Method echo_invalid_union_with_crud_struct
    private class EchoInvalidUnionWithCrudStructApiMethod extends ApiMethodSkeleton {

        // Constructor ---------------------------------------------------------
        public EchoInvalidUnionWithCrudStructApiMethod() {
            // Wire name echo_invalid_union_with_crud_struct.
            super(Service1ApiInterface.this.getIdentifier(),
                    "echo_invalid_union_with_crud_struct",
                    Service1Definitions.__echoInvalidUnionWithCrudStructInput,
                    Service1Definitions.__echoInvalidUnionWithCrudStructOutput,
                    Service1ApiInterface.this.getTypeConverter(),
                    null);
        }

        // Operation overrides -------------------------------------------------
        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extractor = new StructValueExtractor(inStruct, Service1Definitions.__echoInvalidUnionWithCrudStructInput, Service1ApiInterface.this.getTypeConverter());
            
            // As with echo_invalid_optional_by_default_struct, the provider receives only the
            // async context and no decoded input value.
            Service1ApiInterface.this.impl.echoInvalidUnionWithCrudStruct(
                new AsyncContextImpl(Service1ApiInterface.this.getTypeConverter(),
                    Service1Definitions.__echoInvalidUnionWithCrudStructOutput,
                    invocationContext,
                    asyncHandle,
                    this));
        }
    }

    /**
     * Delegates with a null class; the cast picks the Class overload, because a bare null would
     * match both one-argument constructors and the call would not compile.
     */
    public Service1ApiInterface() {
        this((Class<? extends Service1Provider>)null);
    }

    /**
     * Obtains a provider through the inherited createImplInstance, passing the requested class
     * (possibly null), a fixed implementation class name and the Service1Provider interface, then
     * continues in the provider constructor with its null check.
     */
    public Service1ApiInterface(Class<? extends Service1Provider> implClass) {
        this(createImplInstance(implClass,
                                "com.vmware.vapi.test.unions.impl.Service1Impl",
                                Service1Provider.class));
    }

    /**
     * Every other constructor ends here, so the null check and registration below run for each
     * instance exactly once.
     */
    public Service1ApiInterface(Service1Provider impl) {
        // Sets the interface identifier; each inner operation's constructor reads it back through
        // getIdentifier(), so registration below depends on this call having run.
        super("com.vmware.vapi.test.unions.service1");

        // A null provider is rejected here with IllegalArgumentException, so doInvoke can
        // dereference impl without its own check.
        Validate.notNull(impl);
        this.impl = impl;

        // Registers one new instance of each of the 19 operation classes; these are their only
        // instantiations, so a new operation class also needs its own registerMethod line.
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
        // Last registration; after this the interface holds all operations and the constructor
        // keeps no further state.
        registerMethod(new EchoInvalidUnionWithCrudStructApiMethod());
    }
}
