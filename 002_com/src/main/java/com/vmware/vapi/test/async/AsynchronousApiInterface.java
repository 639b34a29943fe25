/*
 * Adapts an asynchronous test provider to the vAPI interface skeleton under the identifier
 * "com.vmware.vapi.test.async.asynchronous". The constructors settle on one provider instance,
 * store it, then register one method skeleton per operation. Each skeleton gives its operation
 * name, its input and output definitions from the statically imported definitions, the shared type
 * converter and an optional list of declared error types. On a call, a skeleton's doInvoke reads
 * any typed argument out of the incoming struct. It then wraps the output definition, invocation
 * context, async handle and itself in an AsyncContextImpl, and hands that to the matching provider
 * method. doInvoke never completes the handle itself; it only passes the handle on inside that
 * context.
 */
package com.vmware.vapi.test.async;

import static com.vmware.vapi.test.async.AsynchronousDefinitions.*;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;

import java.util.Arrays;

import org.apache.commons.lang.Validate;

/**
 * Asynchronous Test Interface Adapter.
 *
 */
public class AsynchronousApiInterface extends ApiInterfaceSkeleton {
    /* Implementation Instance */
    private AsynchronousProvider        impl;

    /**
     * Template for every skeleton in this class: the constructor passes the outer interface's
     * identifier, the operation's wire name, its input and output definitions, the outer type
     * converter and an error-type list or null. doInvoke then forwards to one provider method.
     * Because it is a non-static inner class, each instance reaches impl and the converter through
     * AsynchronousApiInterface.this.
     */
    private class TestVoidApiMethod extends ApiMethodSkeleton {
        public TestVoidApiMethod() {
            // The final null means this operation declares no error types, unlike the eight
            // skeletons below that pass a one-element list.
            super(
                AsynchronousApiInterface.this.getIdentifier(),
                "test_void",
                __testVoidInput,
                __testVoidOutput,
                AsynchronousApiInterface.this.getTypeConverter(),
                null);
        }

        /**
         * test_void takes no input fields, so the provider receives nothing but the context. That
         * context carries inInvocationContext and asyncHandle unchanged, plus this skeleton.
         * doInvoke returns once the provider method returns, whether or not the handle has been
         * completed by then.
         */
        @Override
        public void doInvoke(
                InvocationContext inInvocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct, __testVoidInput, AsynchronousApiInterface.this.getTypeConverter());
            // The output definition given to AsyncContextImpl is the same one passed to super for
            // this operation. Every skeleton here keeps that pairing, so an edit to one side
            // should be mirrored on the other.
            impl.testVoid(new AsyncContextImpl(AsynchronousApiInterface.this.getTypeConverter(), __testVoidOutput, inInvocationContext, asyncHandle, this));
        }
    }

    /**
     * Same shape as the test_void skeleton. Only the operation name and definitions differ, so any
     * behavioural difference between the plain and inline variants lives in the provider, not in
     * this adapter.
     */
    private class TestVoidInlineApiMethod extends ApiMethodSkeleton {
        public TestVoidInlineApiMethod() {
            super(
                AsynchronousApiInterface.this.getIdentifier(),
                "test_void_inline",
                __testVoidInlineInput,
                __testVoidInlineOutput,
                AsynchronousApiInterface.this.getTypeConverter(),
                null);
        }

        @Override
        public void doInvoke(
                InvocationContext inInvocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct, __testVoidInlineInput, AsynchronousApiInterface.this.getTypeConverter());
            impl.testVoidInline(new AsyncContextImpl(AsynchronousApiInterface.this.getTypeConverter(), __testVoidInlineOutput, inInvocationContext, asyncHandle, this));
        }
    }

    /**
     * First skeleton that forwards an argument: the single string field named "input" from the
     * incoming struct.
     */
    private class TestStringApiMethod extends ApiMethodSkeleton {
        public TestStringApiMethod() {
            super(
                AsynchronousApiInterface.this.getIdentifier(),
                "test_string",
                __testStringInput,
                __testStringOutput,
                AsynchronousApiInterface.this.getTypeConverter(),
                null);
        }

        @Override
        public void doInvoke(
                InvocationContext inInvocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // The extractor is built from the same input definition and converter handed to super,
            // so field lookups use the names declared in that definition.
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testStringInput, AsynchronousApiInterface.this.getTypeConverter());
            // The literal "input" must match the field name in the input definition. The cast
            // throws ClassCastException before the provider is reached if the value is not a
            // String. A null value passes the cast unchanged.
            String input = (String) extr.valueForField("input");
            // The argument comes first and the context last, the order every argument-taking
            // provider method in this class uses.
            impl.testString(input, new AsyncContextImpl(AsynchronousApiInterface.this.getTypeConverter(), __testStringOutput, inInvocationContext, asyncHandle, this));
        }
    }

    /**
     * Mirrors the test_string skeleton field for field. Only the name and definitions differ, so
     * the provider alone separates the inline behaviour.
     */
    private class TestStringInlineApiMethod extends ApiMethodSkeleton {
        public TestStringInlineApiMethod() {
            super(
                AsynchronousApiInterface.this.getIdentifier(),
                "test_string_inline",
                __testStringInlineInput,
                __testStringInlineOutput,
                AsynchronousApiInterface.this.getTypeConverter(),
                null);
        }

        @Override
        public void doInvoke(
                InvocationContext inInvocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testStringInlineInput, AsynchronousApiInterface.this.getTypeConverter());
            // Reads the same field name, "input", as the non-inline variant; a rename in the input
            // definition must be applied here too.
            String input = (String) extr.valueForField("input");
            impl.testStringInline(input, new AsyncContextImpl(AsynchronousApiInterface.this.getTypeConverter(), __testStringInlineOutput, inInvocationContext, asyncHandle, this));
        }
    }

    /**
     * First skeleton with a declared error list. Its only entry is a reference to the standard
     * resourceInUse error struct.
     */
    private class TestStandardErrorApiMethod extends ApiMethodSkeleton {
        public TestStandardErrorApiMethod() {
            super(
                AsynchronousApiInterface.this.getIdentifier(),
                "test_standard_error",
                __testStandardErrorInput,
                __testStandardErrorOutput,
                AsynchronousApiInterface.this.getTypeConverter(),
                Arrays.asList(new Type[] {
                    new TypeReference<StructType>() {
                        // The anonymous TypeReference defers reading the static resourceInUse
                        // field until resolve() is called. Building the list therefore does not
                        // force StructDefinitions to be initialised during this constructor.
                        @Override
                        public StructType resolve() {
                            // Each call returns the current value of the static field. Nothing is
                            // cached inside the reference.
                            return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
                        }
                    },
                }));
        }

        @Override
        public void doInvoke(
                InvocationContext inInvocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct, __testStandardErrorInput, AsynchronousApiInterface.this.getTypeConverter());
            impl.testStandardError(new AsyncContextImpl(AsynchronousApiInterface.this.getTypeConverter(), __testStandardErrorOutput, inInvocationContext, asyncHandle, this));
        }
    }

    /**
     * Declares the same single resourceInUse error as the test_standard_error skeleton, through an
     * identical deferred reference.
     */
    private class TestStandardErrorInlineApiMethod extends ApiMethodSkeleton {
        public TestStandardErrorInlineApiMethod() {
            super(
                AsynchronousApiInterface.this.getIdentifier(),
                "test_standard_error_inline",
                __testStandardErrorInlineInput,
                __testStandardErrorInlineOutput,
                AsynchronousApiInterface.this.getTypeConverter(),
                Arrays.asList(new Type[] {
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
                        }
                    },
                }));
        }

        @Override
        public void doInvoke(
                InvocationContext inInvocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct, __testStandardErrorInlineInput, AsynchronousApiInterface.this.getTypeConverter());
            impl.testStandardErrorInline(new AsyncContextImpl(AsynchronousApiInterface.this.getTypeConverter(), __testStandardErrorInlineOutput, inInvocationContext, asyncHandle, this));
        }
    }

    /**
     * Declares the same single resourceInUse error as the other standard-error skeletons. The
     * adapter forwards to the provider exactly as the non-throwing variants do.
     */
    private class TestStandardErrorThrownInlineApiMethod extends ApiMethodSkeleton {
        public TestStandardErrorThrownInlineApiMethod() {
            super(
                AsynchronousApiInterface.this.getIdentifier(),
                "test_standard_error_thrown_inline",
                __testStandardErrorThrownInlineInput,
                __testStandardErrorThrownInlineOutput,
                AsynchronousApiInterface.this.getTypeConverter(),
                Arrays.asList(new Type[] {
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
                        }
                    },
                }));
        }

        @Override
        public void doInvoke(
                InvocationContext inInvocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct, __testStandardErrorThrownInlineInput, AsynchronousApiInterface.this.getTypeConverter());
            impl.testStandardErrorThrownInline(new AsyncContextImpl(AsynchronousApiInterface.this.getTypeConverter(), __testStandardErrorThrownInlineOutput, inInvocationContext, asyncHandle, this));
        }
    }

    /**
     * Passes null for errors, like its two inline siblings below. None of the three
     * unknown-runtime-exception skeletons declares any error type, in contrast to the
     * standard-error group.
     */
    private class TestUnknownRuntimeExceptionApiMethod extends ApiMethodSkeleton {
        public TestUnknownRuntimeExceptionApiMethod() {
            super(
                AsynchronousApiInterface.this.getIdentifier(),
                "test_unknown_runtime_exception",
                __testUnknownRuntimeExceptionInput,
                __testUnknownRuntimeExceptionOutput,
                AsynchronousApiInterface.this.getTypeConverter(),
                null);
        }

        @Override
        public void doInvoke(
                InvocationContext inInvocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct, __testUnknownRuntimeExceptionInput, AsynchronousApiInterface.this.getTypeConverter());
            impl.testUnknownRuntimeException(new AsyncContextImpl(AsynchronousApiInterface.this.getTypeConverter(), __testUnknownRuntimeExceptionOutput, inInvocationContext, asyncHandle, this));
        }
    }

    /**
     * Same forwarding as the test_unknown_runtime_exception skeleton, with its own name and
     * definitions and no declared errors.
     */
    private class TestUnknownRuntimeExceptionInlineApiMethod extends ApiMethodSkeleton {
        public TestUnknownRuntimeExceptionInlineApiMethod() {
            super(
                AsynchronousApiInterface.this.getIdentifier(),
                "test_unknown_runtime_exception_inline",
                __testUnknownRuntimeExceptionInlineInput,
                __testUnknownRuntimeExceptionInlineOutput,
                AsynchronousApiInterface.this.getTypeConverter(),
                null);
        }

        @Override
        public void doInvoke(
                InvocationContext inInvocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct, __testUnknownRuntimeExceptionInlineInput, AsynchronousApiInterface.this.getTypeConverter());
            impl.testUnknownRuntimeExceptionInline(new AsyncContextImpl(AsynchronousApiInterface.this.getTypeConverter(), __testUnknownRuntimeExceptionInlineOutput, inInvocationContext, asyncHandle, this));
        }
    }

    /**
     * Third of the unknown-runtime-exception group. The adapter code is identical in shape to its
     * two siblings; only the provider method differs.
     */
    private class TestUnknownRuntimeExceptionThrownInlineApiMethod extends ApiMethodSkeleton {
        public TestUnknownRuntimeExceptionThrownInlineApiMethod() {
            super(
                AsynchronousApiInterface.this.getIdentifier(),
                "test_unknown_runtime_exception_thrown_inline",
                __testUnknownRuntimeExceptionThrownInlineInput,
                __testUnknownRuntimeExceptionThrownInlineOutput,
                AsynchronousApiInterface.this.getTypeConverter(),
                null);
        }

        @Override
        public void doInvoke(
                InvocationContext inInvocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct, __testUnknownRuntimeExceptionThrownInlineInput, AsynchronousApiInterface.this.getTypeConverter());
            impl.testUnknownRuntimeExceptionThrownInline(new AsyncContextImpl(AsynchronousApiInterface.this.getTypeConverter(), __testUnknownRuntimeExceptionThrownInlineOutput, inInvocationContext, asyncHandle, this));
        }
    }

    /**
     * test_activation_id reads no input fields. Any caller data reaching the provider travels only
     * inside the AsyncContextImpl, including inInvocationContext.
     */
    private class TestActivationIdApiMethod extends ApiMethodSkeleton {
        public TestActivationIdApiMethod() {
            super(
                AsynchronousApiInterface.this.getIdentifier(),
                "test_activation_id",
                __testActivationIdInput,
                __testActivationIdOutput,
                AsynchronousApiInterface.this.getTypeConverter(),
                null);
        }

        @Override
        public void doInvoke(
                InvocationContext inInvocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct, __testActivationIdInput, AsynchronousApiInterface.this.getTypeConverter());
            impl.testActivationId(new AsyncContextImpl(AsynchronousApiInterface.this.getTypeConverter(), __testActivationIdOutput, inInvocationContext, asyncHandle, this));
        }
    }

    /**
     * The only skeleton that reads a field other than "input". Its string argument is taken from
     * the field named "key".
     */
    private class TestApplicationDataApiMethod extends ApiMethodSkeleton {
        public TestApplicationDataApiMethod() {
            super(
                AsynchronousApiInterface.this.getIdentifier(),
                "test_application_data",
                __testApplicationDataInput,
                __testApplicationDataOutput,
                AsynchronousApiInterface.this.getTypeConverter(),
                null);
        }

        @Override
        public void doInvoke(
                InvocationContext inInvocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testApplicationDataInput, AsynchronousApiInterface.this.getTypeConverter());
            // "key" must match the field name in the application-data input definition. A
            // non-String value throws ClassCastException here, before the provider is called.
            String key = (String) extr.valueForField("key");
            impl.testApplicationData(key, new AsyncContextImpl(AsynchronousApiInterface.this.getTypeConverter(), __testApplicationDataOutput, inInvocationContext, asyncHandle, this));
        }
    }

    /**
     * Forwards one "input" string, like the test_string skeleton. The context it builds also
     * carries the async handle, so the provider has that handle available along with the argument.
     */
    private class TestProgressUpdatesApiMethod extends ApiMethodSkeleton {
        public TestProgressUpdatesApiMethod() {
            super(
                AsynchronousApiInterface.this.getIdentifier(),
                "test_progress_updates",
                __testProgressUpdatesInput,
                __testProgressUpdatesOutput,
                AsynchronousApiInterface.this.getTypeConverter(),
                null);
        }

        @Override
        public void doInvoke(
                InvocationContext inInvocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testProgressUpdatesInput, AsynchronousApiInterface.this.getTypeConverter());
            // Same name and cast rules as the other "input" readers: a non-String value fails
            // here, and null reaches the provider unchanged.
            String input = (String) extr.valueForField("input");
            impl.testProgressUpdates(input, new AsyncContextImpl(AsynchronousApiInterface.this.getTypeConverter(), __testProgressUpdatesOutput, inInvocationContext, asyncHandle, this));
        }
    }

    /**
     * Declares resourceInUse as its only error type, like the standard-error skeletons.
     */
    private class TestSetResultAndThrowInlineApiMethod extends ApiMethodSkeleton {
        public TestSetResultAndThrowInlineApiMethod() {
            super(
                AsynchronousApiInterface.this.getIdentifier(),
                "test_set_result_and_throw_inline",
                __testSetResultAndThrowInlineInput,
                __testSetResultAndThrowInlineOutput,
                AsynchronousApiInterface.this.getTypeConverter(),
                Arrays.asList(new Type[] {
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
                        }
                    },
                }));
        }

        @Override
        public void doInvoke(
                InvocationContext inInvocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct, __testSetResultAndThrowInlineInput, AsynchronousApiInterface.this.getTypeConverter());
            impl.testSetResultAndThrowInline(new AsyncContextImpl(AsynchronousApiInterface.this.getTypeConverter(), __testSetResultAndThrowInlineOutput, inInvocationContext, asyncHandle, this));
        }
    }

    /**
     * Passes null for errors. It is the only skeleton in the set-result and set-error combinations
     * without a declared error type.
     */
    private class TestMultipleSetResultInlineApiMethod extends ApiMethodSkeleton {
        public TestMultipleSetResultInlineApiMethod() {
            super(
                AsynchronousApiInterface.this.getIdentifier(),
                "test_multiple_set_result_inline",
                __testMultipleSetResultInlineInput,
                __testMultipleSetResultInlineOutput,
                AsynchronousApiInterface.this.getTypeConverter(),
                null);
        }

        @Override
        public void doInvoke(
                InvocationContext inInvocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct, __testMultipleSetResultInlineInput, AsynchronousApiInterface.this.getTypeConverter());
            impl.testMultipleSetResultInline(new AsyncContextImpl(AsynchronousApiInterface.this.getTypeConverter(), __testMultipleSetResultInlineOutput, inInvocationContext, asyncHandle, this));
        }
    }

    /**
     * Declares resourceInUse, the same single error type as the other skeletons that mix result
     * and error outcomes.
     */
    private class TestSetResultAndSetErrorInlineApiMethod extends ApiMethodSkeleton {
        public TestSetResultAndSetErrorInlineApiMethod() {
            super(
                AsynchronousApiInterface.this.getIdentifier(),
                "test_set_result_and_set_error_inline",
                __testSetResultAndSetErrorInlineInput,
                __testSetResultAndSetErrorInlineOutput,
                AsynchronousApiInterface.this.getTypeConverter(),
                Arrays.asList(new Type[] {
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
                        }
                    },
                }));
        }

        @Override
        public void doInvoke(
                InvocationContext inInvocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct, __testSetResultAndSetErrorInlineInput, AsynchronousApiInterface.this.getTypeConverter());
            impl.testSetResultAndSetErrorInline(new AsyncContextImpl(AsynchronousApiInterface.this.getTypeConverter(), __testSetResultAndSetErrorInlineOutput, inInvocationContext, asyncHandle, this));
        }
    }

    /**
     * Declares the single resourceInUse error type. Forwarding is otherwise identical to the other
     * no-argument skeletons.
     */
    private class TestSetErrorAndThrowInlineApiMethod extends ApiMethodSkeleton {
        public TestSetErrorAndThrowInlineApiMethod() {
            super(
                AsynchronousApiInterface.this.getIdentifier(),
                "test_set_error_and_throw_inline",
                __testSetErrorAndThrowInlineInput,
                __testSetErrorAndThrowInlineOutput,
                AsynchronousApiInterface.this.getTypeConverter(),
                Arrays.asList(new Type[] {
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
                        }
                    },
                }));
        }

        @Override
        public void doInvoke(
                InvocationContext inInvocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct, __testSetErrorAndThrowInlineInput, AsynchronousApiInterface.this.getTypeConverter());
            impl.testSetErrorAndThrowInline(new AsyncContextImpl(AsynchronousApiInterface.this.getTypeConverter(), __testSetErrorAndThrowInlineOutput, inInvocationContext, asyncHandle, this));
        }
    }

    /**
     * Declares resourceInUse as its only error type. Like every no-argument skeleton, the provider
     * receives just the context.
     */
    private class TestMultipleSetErrorInlineApiMethod extends ApiMethodSkeleton {
        public TestMultipleSetErrorInlineApiMethod() {
            super(
                AsynchronousApiInterface.this.getIdentifier(),
                "test_multiple_set_error_inline",
                __testMultipleSetErrorInlineInput,
                __testMultipleSetErrorInlineOutput,
                AsynchronousApiInterface.this.getTypeConverter(),
                Arrays.asList(new Type[] {
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
                        }
                    },
                }));
        }

        @Override
        public void doInvoke(
                InvocationContext inInvocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct, __testMultipleSetErrorInlineInput, AsynchronousApiInterface.this.getTypeConverter());
            impl.testMultipleSetErrorInline(new AsyncContextImpl(AsynchronousApiInterface.this.getTypeConverter(), __testMultipleSetErrorInlineOutput, inInvocationContext, asyncHandle, this));
        }
    }

    /**
     * Declares resourceInUse as its only error type. The error list is built separately in each
     * constructor, so every skeleton holds its own list.
     */
    private class TestSetErrorAndSetResultInlineApiMethod extends ApiMethodSkeleton {
        public TestSetErrorAndSetResultInlineApiMethod() {
            super(
                AsynchronousApiInterface.this.getIdentifier(),
                "test_set_error_and_set_result_inline",
                __testSetErrorAndSetResultInlineInput,
                __testSetErrorAndSetResultInlineOutput,
                AsynchronousApiInterface.this.getTypeConverter(),
                Arrays.asList(new Type[] {
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
                        }
                    },
                }));
        }

        @Override
        public void doInvoke(
                InvocationContext inInvocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct, __testSetErrorAndSetResultInlineInput, AsynchronousApiInterface.this.getTypeConverter());
            impl.testSetErrorAndSetResultInline(new AsyncContextImpl(AsynchronousApiInterface.this.getTypeConverter(), __testSetErrorAndSetResultInlineOutput, inInvocationContext, asyncHandle, this));
        }
    }

    /**
     * Forwards an "input" string with no declared errors.
     */
    private class TestNullResultApiMethod extends ApiMethodSkeleton {
        public TestNullResultApiMethod() {
            super(
                AsynchronousApiInterface.this.getIdentifier(),
                "test_null_result",
                __testNullResultInput,
                __testNullResultOutput,
                AsynchronousApiInterface.this.getTypeConverter(),
                null);
        }

        @Override
        public void doInvoke(
                InvocationContext inInvocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testNullResultInput, AsynchronousApiInterface.this.getTypeConverter());
            // A null field value passes the cast as null and is handed to the provider as is;
            // nothing here substitutes a default.
            String input = (String) extr.valueForField("input");
            impl.testNullResult(input, new AsyncContextImpl(AsynchronousApiInterface.this.getTypeConverter(), __testNullResultOutput, inInvocationContext, asyncHandle, this));
        }
    }

    /**
     * Same extraction and forwarding as the test_null_result skeleton, with its own definitions
     * and no declared errors.
     */
    private class TestNullExceptionApiMethod extends ApiMethodSkeleton {
        public TestNullExceptionApiMethod() {
            super(
                AsynchronousApiInterface.this.getIdentifier(),
                "test_null_exception",
                __testNullExceptionInput,
                __testNullExceptionOutput,
                AsynchronousApiInterface.this.getTypeConverter(),
                null);
        }

        @Override
        public void doInvoke(
                InvocationContext inInvocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, __testNullExceptionInput, AsynchronousApiInterface.this.getTypeConverter());
            // Identical field rules to the other "input" readers: a ClassCastException is thrown
            // for a non-String value, and null passes through.
            String input = (String) extr.valueForField("input");
            impl.testNullException(input, new AsyncContextImpl(AsynchronousApiInterface.this.getTypeConverter(), __testNullExceptionOutput, inInvocationContext, asyncHandle, this));
        }
    }

    /**
     * Default constructor.
     */
    public AsynchronousApiInterface() {
        // The cast to the Class type is required. A bare null would match both the Class
        // constructor and the provider-instance constructor, and the call would not compile as
        // ambiguous.
        this((Class<? extends AsynchronousProvider>) null);
    }

    /**
     * Constructor taking an optional implementation class.
     *
     * @param implClass
     */
    public AsynchronousApiInterface(Class<? extends AsynchronousProvider> implClass) {
        // createImplInstance receives the optional class, a fully qualified class name and the
        // provider interface type. Whatever it returns goes to the instance constructor, where a
        // null result is rejected by the notNull check.
        this(createImplInstance(implClass, "com.vmware.vapi.test.async.impl.AsynchronousImpl", AsynchronousProvider.class));
    }

    /**
     * Constructor taking the implementation instance.
     *
     * @param impl Implementation instance.
     */
    public AsynchronousApiInterface(AsynchronousProvider impl) {
        // The super constructor must finish before any skeleton is built. Each skeleton
        // constructor calls getIdentifier() and getTypeConverter() on this outer instance.
        super(
            "com.vmware.vapi.test.async.asynchronous");

        // Save the implementation instance.
        Validate.notNull(impl);
        // Validate.notNull throws IllegalArgumentException for a null provider, so construction
        // fails before any method is registered. impl is assigned only here, before registration.
        this.impl = impl;

        // Register methods
        registerMethod(new TestVoidApiMethod());
        // Each registration builds a fresh skeleton, so each AsynchronousApiInterface owns its own
        // 21 skeleton instances. A new operation needs both an inner class and a line in this
        // list.
        registerMethod(new TestVoidInlineApiMethod());
        registerMethod(new TestStringApiMethod());
        registerMethod(new TestStringInlineApiMethod());
        registerMethod(new TestStandardErrorApiMethod());
        registerMethod(new TestStandardErrorInlineApiMethod());
        registerMethod(new TestStandardErrorThrownInlineApiMethod());
        registerMethod(new TestUnknownRuntimeExceptionApiMethod());
        registerMethod(new TestUnknownRuntimeExceptionInlineApiMethod());
        registerMethod(new TestUnknownRuntimeExceptionThrownInlineApiMethod());
        registerMethod(new TestActivationIdApiMethod());
        registerMethod(new TestApplicationDataApiMethod());
        registerMethod(new TestProgressUpdatesApiMethod());
        registerMethod(new TestSetResultAndThrowInlineApiMethod());
        registerMethod(new TestMultipleSetResultInlineApiMethod());
        registerMethod(new TestSetResultAndSetErrorInlineApiMethod());
        registerMethod(new TestSetErrorAndThrowInlineApiMethod());
        registerMethod(new TestMultipleSetErrorInlineApiMethod());
        registerMethod(new TestSetErrorAndSetResultInlineApiMethod());
        registerMethod(new TestNullResultApiMethod());
        // Last of the 21 registrations, one for each inner skeleton class. Since impl is set
        // above, every registered skeleton reads a non-null provider when doInvoke runs.
        registerMethod(new TestNullExceptionApiMethod());
    }
}
