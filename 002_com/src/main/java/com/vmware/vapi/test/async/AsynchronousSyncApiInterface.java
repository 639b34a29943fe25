/*
 * Exposes a provider's operations as named vAPI methods of the service identified by
 * "com.vmware.vapi.test.async.asynchronous". Each private inner class describes one operation by
 * its wire name, its input and output types from AsynchronousDefinitions and, for some, a list
 * holding one error type reference. Its doInvoke unpacks the incoming StructValue, calls the
 * matching provider method synchronously, and reports either a converted result or an error
 * through the AsyncHandle. The constructors obtain or accept the provider, store it in the single
 * shared impl field, and register one instance of each of the 21 method classes. The inner classes
 * read the identifier and type converter from the enclosing instance when they are built, and read
 * impl only when invoked.
 */
package com.vmware.vapi.test.async;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;

import java.util.Arrays;

import org.apache.commons.lang.Validate;

/**
 * Remote API stub implementation for operations in service AsynchronousSync
 */
public class AsynchronousSyncApiInterface extends ApiInterfaceSkeleton {
    /**
     * Provider that every method class forwards to. It is assigned only in the provider-taking
     * constructor, after a non-null check, and is read through AsynchronousSyncApiInterface.this
     * at each invocation, so all registered methods share the same object.
     */
    private AsynchronousSyncProvider impl;

    /**
     * Operation "test_void": reads no field from the input struct and answers with the void value
     * when the provider call returns normally.
     */
    private class TestVoidApiMethod extends ApiMethodSkeleton {
        public TestVoidApiMethod() {
            // The superclass receives the enclosing service's identifier, the wire name, the input
            // and output struct types, and the shared type converter. The last slot gets null
            // here, while the error-declaring methods further down pass a list with one type
            // reference instead.
            super(
                    AsynchronousSyncApiInterface.this.getIdentifier(),
                    "test_void",
                    AsynchronousDefinitions.__testVoidInput,
                    AsynchronousDefinitions.__testVoidOutput,
                    AsynchronousSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        /**
         * Runs on the caller's thread: the provider method is called directly, and on every path
         * that does not throw out, the handle gets its result before doInvoke returns. Nothing
         * here is deferred despite the asynchronous handle.
         */
        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // Built from the incoming struct and the declared input type. This operation reads no
            // field from it, unlike test_string, which pulls "input" out of the same kind of
            // extractor.
            StructValueExtractor extr = new StructValueExtractor(
                    inStruct,
                    AsynchronousDefinitions.__testVoidInput,
                    AsynchronousSyncApiInterface.this.getTypeConverter());
            // The try spans both the provider call and setResult, so a RuntimeException from
            // either becomes an error result. An Error is not caught and leaves doInvoke without
            // this code setting the handle.
            try {
                // testVoid is called only for its outcome; no return value is read, and the
                // provider is never given the handle.
                AsynchronousSyncApiInterface.this.impl.testVoid(invocationContext);
                // Reached only when testVoid returns normally. VoidValue.getInstance() stands for
                // the empty result, so the caller sees a success with no payload.
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                // A RuntimeException, for example an IllegalStateException thrown by the provider,
                // is turned into an error value by the inherited toErrorValue. It is delivered
                // through the same handle as a failed result instead of propagating.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }

        }
    }

    /**
     * Same flow as test_void under the name "test_void_inline", with its own input and output type
     * constants and testVoidInline as the provider call.
     */
    private class TestVoidInlineApiMethod extends ApiMethodSkeleton {
        public TestVoidInlineApiMethod() {
            super(
                    AsynchronousSyncApiInterface.this.getIdentifier(),
                    "test_void_inline",
                    AsynchronousDefinitions.__testVoidInlineInput,
                    AsynchronousDefinitions.__testVoidInlineOutput,
                    AsynchronousSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(
                    inStruct,
                    AsynchronousDefinitions.__testVoidInlineInput,
                    AsynchronousSyncApiInterface.this.getTypeConverter());
            try {
                AsynchronousSyncApiInterface.this.impl.testVoidInline(invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }

        }
    }

    /**
     * Operation "test_string": the string field "input" is pulled out of the struct and passed to
     * the provider. The provider's return value is converted back to a data value before it is
     * reported.
     */
    private class TestStringApiMethod extends ApiMethodSkeleton {
        public TestStringApiMethod() {
            super(
                    AsynchronousSyncApiInterface.this.getIdentifier(),
                    "test_string",
                    AsynchronousDefinitions.__testStringInput,
                    AsynchronousDefinitions.__testStringOutput,
                    AsynchronousSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // The extractor is tied to __testStringInput, the same type handed to the superclass,
            // so the field lookup below follows the declared input layout.
            StructValueExtractor extr = new StructValueExtractor(
                    inStruct,
                    AsynchronousDefinitions.__testStringInput,
                    AsynchronousSyncApiInterface.this.getTypeConverter());
            // Extraction and the String cast run before the try. A failure here, such as a
            // ClassCastException when the extracted value is not a String, is therefore not turned
            // into an error result but propagates out of doInvoke.
            java.lang.String input = (java.lang.String) extr.valueForField("input");
            try {
                // Worked trace: with "input" set to "abc", testString("abc", context) is called.
                // Its return value is converted with __testStringOutput into a vAPI data value,
                // wrapped by MethodResult.newResult and set on the handle. Because the conversion
                // sits inside the try, a RuntimeException during conversion also ends up as an
                // error result.
                asyncHandle.setResult(MethodResult.newResult(AsynchronousSyncApiInterface.this.getTypeConverter().convertToVapi(
                    AsynchronousSyncApiInterface.this.impl.testString(input, invocationContext), AsynchronousDefinitions.__testStringOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }

        }
    }

    /**
     * Inline twin of test_string: it reads the same "input" field and differs only in its wire
     * name, its type constants and the provider method testStringInline.
     */
    private class TestStringInlineApiMethod extends ApiMethodSkeleton {
        public TestStringInlineApiMethod() {
            super(
                    AsynchronousSyncApiInterface.this.getIdentifier(),
                    "test_string_inline",
                    AsynchronousDefinitions.__testStringInlineInput,
                    AsynchronousDefinitions.__testStringInlineOutput,
                    AsynchronousSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(
                    inStruct,
                    AsynchronousDefinitions.__testStringInlineInput,
                    AsynchronousSyncApiInterface.this.getTypeConverter());
            // As in test_string, this read happens outside the try, so only failures of the
            // provider call, the conversion or setResult are reported through the handle.
            java.lang.String input = (java.lang.String) extr.valueForField("input");
            try {
                asyncHandle.setResult(MethodResult.newResult(AsynchronousSyncApiInterface.this.getTypeConverter().convertToVapi(
                    AsynchronousSyncApiInterface.this.impl.testStringInline(input, invocationContext), AsynchronousDefinitions.__testStringInlineOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }

        }
    }

    /**
     * Operation "test_standard_error": returns void like test_void, but hands the superclass a
     * one-element list whose reference resolves to the standard resourceInUse error struct.
     */
    private class TestStandardErrorApiMethod extends ApiMethodSkeleton {
        public TestStandardErrorApiMethod() {
            super(
                    AsynchronousSyncApiInterface.this.getIdentifier(),
                    "test_standard_error",
                    AsynchronousDefinitions.__testStandardErrorInput,
                    AsynchronousDefinitions.__testStandardErrorOutput,
                    AsynchronousSyncApiInterface.this.getTypeConverter(),
                    Arrays.asList(
                        new TypeReference<StructType>(){
                            @Override
                            public StructType resolve(){
                                // Each call reads the static resourceInUse field of the standard
                                // errors StructDefinitions class.
                                return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
                            }
                        }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // As in test_void, the extractor is created but no field is read, since the provider
            // takes only the context.
            StructValueExtractor extr = new StructValueExtractor(
                    inStruct,
                    AsynchronousDefinitions.__testStandardErrorInput,
                    AsynchronousSyncApiInterface.this.getTypeConverter());
            try {
                // The provider receives only the context, not the handle, so it can affect the
                // reported outcome only by returning or by throwing.
                AsynchronousSyncApiInterface.this.impl.testStandardError(invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }

        }
    }

    /**
     * Inline variant of test_standard_error, with the same single resourceInUse reference in its
     * list and testStandardErrorInline as the provider call.
     */
    private class TestStandardErrorInlineApiMethod extends ApiMethodSkeleton {
        public TestStandardErrorInlineApiMethod() {
            super(
                    AsynchronousSyncApiInterface.this.getIdentifier(),
                    "test_standard_error_inline",
                    AsynchronousDefinitions.__testStandardErrorInlineInput,
                    AsynchronousDefinitions.__testStandardErrorInlineOutput,
                    AsynchronousSyncApiInterface.this.getTypeConverter(),
                    Arrays.asList(
                        new TypeReference<StructType>(){
                            @Override
                            public StructType resolve(){
                                return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
                            }
                        }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(
                    inStruct,
                    AsynchronousDefinitions.__testStandardErrorInlineInput,
                    AsynchronousSyncApiInterface.this.getTypeConverter());
            try {
                AsynchronousSyncApiInterface.this.impl.testStandardErrorInline(invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }

        }
    }

    /**
     * Thrown-inline variant: wired the same way as the two standard-error methods above, with its
     * own type constants and testStandardErrorThrownInline as the provider call.
     */
    private class TestStandardErrorThrownInlineApiMethod extends ApiMethodSkeleton {
        public TestStandardErrorThrownInlineApiMethod() {
            super(
                    AsynchronousSyncApiInterface.this.getIdentifier(),
                    "test_standard_error_thrown_inline",
                    AsynchronousDefinitions.__testStandardErrorThrownInlineInput,
                    AsynchronousDefinitions.__testStandardErrorThrownInlineOutput,
                    AsynchronousSyncApiInterface.this.getTypeConverter(),
                    Arrays.asList(
                        new TypeReference<StructType>(){
                            @Override
                            public StructType resolve(){
                                return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
                            }
                        }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(
                    inStruct,
                    AsynchronousDefinitions.__testStandardErrorThrownInlineInput,
                    AsynchronousSyncApiInterface.this.getTypeConverter());
            try {
                AsynchronousSyncApiInterface.this.impl.testStandardErrorThrownInline(invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }

        }
    }

    /**
     * Operation "test_unknown_runtime_exception": same void shape, but passes null instead of an
     * error list, so no error type reference is attached here. A RuntimeException still reaches
     * the catch and becomes an error result.
     */
    private class TestUnknownRuntimeExceptionApiMethod extends ApiMethodSkeleton {
        public TestUnknownRuntimeExceptionApiMethod() {
            super(
                    AsynchronousSyncApiInterface.this.getIdentifier(),
                    "test_unknown_runtime_exception",
                    AsynchronousDefinitions.__testUnknownRuntimeExceptionInput,
                    AsynchronousDefinitions.__testUnknownRuntimeExceptionOutput,
                    AsynchronousSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(
                    inStruct,
                    AsynchronousDefinitions.__testUnknownRuntimeExceptionInput,
                    AsynchronousSyncApiInterface.this.getTypeConverter());
            try {
                AsynchronousSyncApiInterface.this.impl.testUnknownRuntimeException(invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                // The catch does not inspect the exception type, so this method and the ones
                // listing resourceInUse convert failures through the same toErrorValue path.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }

        }
    }

    /**
     * Inline variant with a null error list, calling testUnknownRuntimeExceptionInline and
     * answering with the void value on a normal return.
     */
    private class TestUnknownRuntimeExceptionInlineApiMethod extends ApiMethodSkeleton {
        public TestUnknownRuntimeExceptionInlineApiMethod() {
            super(
                    AsynchronousSyncApiInterface.this.getIdentifier(),
                    "test_unknown_runtime_exception_inline",
                    AsynchronousDefinitions.__testUnknownRuntimeExceptionInlineInput,
                    AsynchronousDefinitions.__testUnknownRuntimeExceptionInlineOutput,
                    AsynchronousSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(
                    inStruct,
                    AsynchronousDefinitions.__testUnknownRuntimeExceptionInlineInput,
                    AsynchronousSyncApiInterface.this.getTypeConverter());
            try {
                AsynchronousSyncApiInterface.this.impl.testUnknownRuntimeExceptionInline(invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }

        }
    }

    /**
     * Thrown-inline variant with a null error list, calling
     * testUnknownRuntimeExceptionThrownInline; it is otherwise identical to the two methods above.
     */
    private class TestUnknownRuntimeExceptionThrownInlineApiMethod extends ApiMethodSkeleton {
        public TestUnknownRuntimeExceptionThrownInlineApiMethod() {
            super(
                    AsynchronousSyncApiInterface.this.getIdentifier(),
                    "test_unknown_runtime_exception_thrown_inline",
                    AsynchronousDefinitions.__testUnknownRuntimeExceptionThrownInlineInput,
                    AsynchronousDefinitions.__testUnknownRuntimeExceptionThrownInlineOutput,
                    AsynchronousSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(
                    inStruct,
                    AsynchronousDefinitions.__testUnknownRuntimeExceptionThrownInlineInput,
                    AsynchronousSyncApiInterface.this.getTypeConverter());
            try {
                AsynchronousSyncApiInterface.this.impl.testUnknownRuntimeExceptionThrownInline(invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }

        }
    }

    /**
     * Operation "test_activation_id": reads no fields and reports the provider's return value
     * after conversion with __testActivationIdOutput.
     */
    private class TestActivationIdApiMethod extends ApiMethodSkeleton {
        public TestActivationIdApiMethod() {
            super(
                    AsynchronousSyncApiInterface.this.getIdentifier(),
                    "test_activation_id",
                    AsynchronousDefinitions.__testActivationIdInput,
                    AsynchronousDefinitions.__testActivationIdOutput,
                    AsynchronousSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(
                    inStruct,
                    AsynchronousDefinitions.__testActivationIdInput,
                    AsynchronousSyncApiInterface.this.getTypeConverter());
            try {
                // testActivationId receives nothing but the invocation context, so the value it
                // returns can depend only on that context and on provider state.
                asyncHandle.setResult(MethodResult.newResult(AsynchronousSyncApiInterface.this.getTypeConverter().convertToVapi(
                    AsynchronousSyncApiInterface.this.impl.testActivationId(invocationContext), AsynchronousDefinitions.__testActivationIdOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }

        }
    }

    /**
     * Operation "test_application_data": reads the string field "key" and passes it, together with
     * the context, to the provider.
     */
    private class TestApplicationDataApiMethod extends ApiMethodSkeleton {
        public TestApplicationDataApiMethod() {
            super(
                    AsynchronousSyncApiInterface.this.getIdentifier(),
                    "test_application_data",
                    AsynchronousDefinitions.__testApplicationDataInput,
                    AsynchronousDefinitions.__testApplicationDataOutput,
                    AsynchronousSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(
                    inStruct,
                    AsynchronousDefinitions.__testApplicationDataInput,
                    AsynchronousSyncApiInterface.this.getTypeConverter());
            // The field name here is "key", not "input" as in the other methods that take a
            // parameter. valueForField looks the field up by this literal, so a rename in the
            // definitions must be matched here.
            java.lang.String key = (java.lang.String) extr.valueForField("key");
            try {
                asyncHandle.setResult(MethodResult.newResult(AsynchronousSyncApiInterface.this.getTypeConverter().convertToVapi(
                    AsynchronousSyncApiInterface.this.impl.testApplicationData(key, invocationContext), AsynchronousDefinitions.__testApplicationDataOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }

        }
    }

    /**
     * Operation "test_progress_updates": same shape as test_string. It forwards "input" to
     * testProgressUpdates and converts its return value with __testProgressUpdatesOutput.
     */
    private class TestProgressUpdatesApiMethod extends ApiMethodSkeleton {
        public TestProgressUpdatesApiMethod() {
            super(
                    AsynchronousSyncApiInterface.this.getIdentifier(),
                    "test_progress_updates",
                    AsynchronousDefinitions.__testProgressUpdatesInput,
                    AsynchronousDefinitions.__testProgressUpdatesOutput,
                    AsynchronousSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(
                    inStruct,
                    AsynchronousDefinitions.__testProgressUpdatesInput,
                    AsynchronousSyncApiInterface.this.getTypeConverter());
            java.lang.String input = (java.lang.String) extr.valueForField("input");
            try {
                // Only the final value is delivered, through one setResult on the success path.
                // The handle is not passed to the provider, so nothing in this method reports
                // intermediate values.
                asyncHandle.setResult(MethodResult.newResult(AsynchronousSyncApiInterface.this.getTypeConverter().convertToVapi(
                    AsynchronousSyncApiInterface.this.impl.testProgressUpdates(input, invocationContext), AsynchronousDefinitions.__testProgressUpdatesOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }

        }
    }

    /**
     * Operation "test_set_result_and_throw_inline": no input fields, a resourceInUse error
     * reference, and a converted return value on success.
     */
    private class TestSetResultAndThrowInlineApiMethod extends ApiMethodSkeleton {
        public TestSetResultAndThrowInlineApiMethod() {
            super(
                    AsynchronousSyncApiInterface.this.getIdentifier(),
                    "test_set_result_and_throw_inline",
                    AsynchronousDefinitions.__testSetResultAndThrowInlineInput,
                    AsynchronousDefinitions.__testSetResultAndThrowInlineOutput,
                    AsynchronousSyncApiInterface.this.getTypeConverter(),
                    Arrays.asList(
                        new TypeReference<StructType>(){
                            @Override
                            public StructType resolve(){
                                return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
                            }
                        }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(
                    inStruct,
                    AsynchronousDefinitions.__testSetResultAndThrowInlineInput,
                    AsynchronousSyncApiInterface.this.getTypeConverter());
            try {
                // If the provider call or the conversion throws, setResult has not yet run on this
                // path, so the catch sets the first and only result. If setResult itself throws a
                // RuntimeException, the catch calls setResult a second time with an error.
                asyncHandle.setResult(MethodResult.newResult(AsynchronousSyncApiInterface.this.getTypeConverter().convertToVapi(
                    AsynchronousSyncApiInterface.this.impl.testSetResultAndThrowInline(invocationContext), AsynchronousDefinitions.__testSetResultAndThrowInlineOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }

        }
    }

    /**
     * Operation "test_multiple_set_result_inline": no input fields and a null error list. On
     * success the converted provider value is set on the handle by this single call.
     */
    private class TestMultipleSetResultInlineApiMethod extends ApiMethodSkeleton {
        public TestMultipleSetResultInlineApiMethod() {
            super(
                    AsynchronousSyncApiInterface.this.getIdentifier(),
                    "test_multiple_set_result_inline",
                    AsynchronousDefinitions.__testMultipleSetResultInlineInput,
                    AsynchronousDefinitions.__testMultipleSetResultInlineOutput,
                    AsynchronousSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(
                    inStruct,
                    AsynchronousDefinitions.__testMultipleSetResultInlineInput,
                    AsynchronousSyncApiInterface.this.getTypeConverter());
            try {
                // In this code the provider cannot reach the handle, so any repeated result
                // setting can only come from this statement and the catch below.
                asyncHandle.setResult(MethodResult.newResult(AsynchronousSyncApiInterface.this.getTypeConverter().convertToVapi(
                    AsynchronousSyncApiInterface.this.impl.testMultipleSetResultInline(invocationContext), AsynchronousDefinitions.__testMultipleSetResultInlineOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }

        }
    }

    /**
     * Operation "test_set_result_and_set_error_inline", wired with the resourceInUse reference
     * like the other set-result and set-error methods.
     */
    private class TestSetResultAndSetErrorInlineApiMethod extends ApiMethodSkeleton {
        public TestSetResultAndSetErrorInlineApiMethod() {
            super(
                    AsynchronousSyncApiInterface.this.getIdentifier(),
                    "test_set_result_and_set_error_inline",
                    AsynchronousDefinitions.__testSetResultAndSetErrorInlineInput,
                    AsynchronousDefinitions.__testSetResultAndSetErrorInlineOutput,
                    AsynchronousSyncApiInterface.this.getTypeConverter(),
                    Arrays.asList(
                        new TypeReference<StructType>(){
                            @Override
                            public StructType resolve(){
                                return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
                            }
                        }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(
                    inStruct,
                    AsynchronousDefinitions.__testSetResultAndSetErrorInlineInput,
                    AsynchronousSyncApiInterface.this.getTypeConverter());
            try {
                // Same convert-and-report step as the methods above, using
                // __testSetResultAndSetErrorInlineOutput as the output type.
                asyncHandle.setResult(MethodResult.newResult(AsynchronousSyncApiInterface.this.getTypeConverter().convertToVapi(
                    AsynchronousSyncApiInterface.this.impl.testSetResultAndSetErrorInline(invocationContext), AsynchronousDefinitions.__testSetResultAndSetErrorInlineOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }

        }
    }

    /**
     * Operation "test_set_error_and_throw_inline", with the resourceInUse reference and the same
     * convert-and-report flow.
     */
    private class TestSetErrorAndThrowInlineApiMethod extends ApiMethodSkeleton {
        public TestSetErrorAndThrowInlineApiMethod() {
            super(
                    AsynchronousSyncApiInterface.this.getIdentifier(),
                    "test_set_error_and_throw_inline",
                    AsynchronousDefinitions.__testSetErrorAndThrowInlineInput,
                    AsynchronousDefinitions.__testSetErrorAndThrowInlineOutput,
                    AsynchronousSyncApiInterface.this.getTypeConverter(),
                    Arrays.asList(
                        new TypeReference<StructType>(){
                            @Override
                            public StructType resolve(){
                                return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
                            }
                        }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(
                    inStruct,
                    AsynchronousDefinitions.__testSetErrorAndThrowInlineInput,
                    AsynchronousSyncApiInterface.this.getTypeConverter());
            try {
                // A RuntimeException from testSetErrorAndThrowInline skips the success setResult
                // and is reported only through the catch.
                asyncHandle.setResult(MethodResult.newResult(AsynchronousSyncApiInterface.this.getTypeConverter().convertToVapi(
                    AsynchronousSyncApiInterface.this.impl.testSetErrorAndThrowInline(invocationContext), AsynchronousDefinitions.__testSetErrorAndThrowInlineOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }

        }
    }

    /**
     * Operation "test_multiple_set_error_inline", which also lists the resourceInUse reference and
     * reads no input fields.
     */
    private class TestMultipleSetErrorInlineApiMethod extends ApiMethodSkeleton {
        public TestMultipleSetErrorInlineApiMethod() {
            super(
                    AsynchronousSyncApiInterface.this.getIdentifier(),
                    "test_multiple_set_error_inline",
                    AsynchronousDefinitions.__testMultipleSetErrorInlineInput,
                    AsynchronousDefinitions.__testMultipleSetErrorInlineOutput,
                    AsynchronousSyncApiInterface.this.getTypeConverter(),
                    Arrays.asList(
                        new TypeReference<StructType>(){
                            @Override
                            public StructType resolve(){
                                return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
                            }
                        }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(
                    inStruct,
                    AsynchronousDefinitions.__testMultipleSetErrorInlineInput,
                    AsynchronousSyncApiInterface.this.getTypeConverter());
            try {
                asyncHandle.setResult(MethodResult.newResult(AsynchronousSyncApiInterface.this.getTypeConverter().convertToVapi(
                    AsynchronousSyncApiInterface.this.impl.testMultipleSetErrorInline(invocationContext), AsynchronousDefinitions.__testMultipleSetErrorInlineOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }

        }
    }

    /**
     * Operation "test_set_error_and_set_result_inline", the last method in file order that lists
     * the resourceInUse reference.
     */
    private class TestSetErrorAndSetResultInlineApiMethod extends ApiMethodSkeleton {
        public TestSetErrorAndSetResultInlineApiMethod() {
            super(
                    AsynchronousSyncApiInterface.this.getIdentifier(),
                    "test_set_error_and_set_result_inline",
                    AsynchronousDefinitions.__testSetErrorAndSetResultInlineInput,
                    AsynchronousDefinitions.__testSetErrorAndSetResultInlineOutput,
                    AsynchronousSyncApiInterface.this.getTypeConverter(),
                    Arrays.asList(
                        new TypeReference<StructType>(){
                            @Override
                            public StructType resolve(){
                                return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
                            }
                        }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(
                    inStruct,
                    AsynchronousDefinitions.__testSetErrorAndSetResultInlineInput,
                    AsynchronousSyncApiInterface.this.getTypeConverter());
            try {
                asyncHandle.setResult(MethodResult.newResult(AsynchronousSyncApiInterface.this.getTypeConverter().convertToVapi(
                    AsynchronousSyncApiInterface.this.impl.testSetErrorAndSetResultInline(invocationContext), AsynchronousDefinitions.__testSetErrorAndSetResultInlineOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }

        }
    }

    /**
     * Operation "test_null_result": forwards "input" and converts whatever testNullResult returns
     * with __testNullResultOutput. Nothing here checks for a null return, so the converter alone
     * decides how one is handled.
     */
    private class TestNullResultApiMethod extends ApiMethodSkeleton {
        public TestNullResultApiMethod() {
            super(
                    AsynchronousSyncApiInterface.this.getIdentifier(),
                    "test_null_result",
                    AsynchronousDefinitions.__testNullResultInput,
                    AsynchronousDefinitions.__testNullResultOutput,
                    AsynchronousSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(
                    inStruct,
                    AsynchronousDefinitions.__testNullResultInput,
                    AsynchronousSyncApiInterface.this.getTypeConverter());
            java.lang.String input = (java.lang.String) extr.valueForField("input");
            try {
                asyncHandle.setResult(MethodResult.newResult(AsynchronousSyncApiInterface.this.getTypeConverter().convertToVapi(
                    AsynchronousSyncApiInterface.this.impl.testNullResult(input, invocationContext), AsynchronousDefinitions.__testNullResultOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }

        }
    }

    /**
     * Operation "test_null_exception": same shape as test_null_result. A RuntimeException from the
     * provider is handed to toErrorValue unchanged.
     */
    private class TestNullExceptionApiMethod extends ApiMethodSkeleton {
        public TestNullExceptionApiMethod() {
            super(
                    AsynchronousSyncApiInterface.this.getIdentifier(),
                    "test_null_exception",
                    AsynchronousDefinitions.__testNullExceptionInput,
                    AsynchronousDefinitions.__testNullExceptionOutput,
                    AsynchronousSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(
                    inStruct,
                    AsynchronousDefinitions.__testNullExceptionInput,
                    AsynchronousSyncApiInterface.this.getTypeConverter());
            java.lang.String input = (java.lang.String) extr.valueForField("input");
            try {
                asyncHandle.setResult(MethodResult.newResult(AsynchronousSyncApiInterface.this.getTypeConverter().convertToVapi(
                    AsynchronousSyncApiInterface.this.impl.testNullException(input, invocationContext), AsynchronousDefinitions.__testNullExceptionOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }

        }
    }

    /**
     * Delegates with a null class. The cast makes the call pick the Class overload, because a bare
     * null would be ambiguous between it and the provider overload.
     */
    public AsynchronousSyncApiInterface() {
        this((Class<? extends com.vmware.vapi.test.async.AsynchronousSyncProvider>)null);
    }

    /**
     * Passes the requested class, the fully qualified name of a default implementation class and
     * the provider interface to the inherited createImplInstance. It then casts the result and
     * continues in the provider constructor, where a null result fails the notNull check.
     */
    public AsynchronousSyncApiInterface(Class<? extends com.vmware.vapi.test.async.AsynchronousSyncProvider> implClass) {
        this((com.vmware.vapi.test.async.AsynchronousSyncProvider) createImplInstance(implClass, "com.vmware.vapi.test.async.impl.AsynchronousImpl", com.vmware.vapi.test.async.AsynchronousSyncProvider.class));
    }

    public AsynchronousSyncApiInterface(AsynchronousSyncProvider impl) {
        // Names the service. This runs before any method class is built, which matters because
        // their constructors call getIdentifier and getTypeConverter on this instance.
        super("com.vmware.vapi.test.async.asynchronous");
        // Commons Lang Validate.notNull throws IllegalArgumentException for a null provider, so no
        // method is registered against a missing impl.
        Validate.notNull(impl);
        this.impl = impl;
        // Registers one instance of each of the 21 method classes, in declaration order. The impl
        // field is already set at this point, though the classes only read it when they are
        // invoked.
        this.registerMethod(new TestVoidApiMethod());
        this.registerMethod(new TestVoidInlineApiMethod());
        this.registerMethod(new TestStringApiMethod());
        this.registerMethod(new TestStringInlineApiMethod());
        this.registerMethod(new TestStandardErrorApiMethod());
        this.registerMethod(new TestStandardErrorInlineApiMethod());
        this.registerMethod(new TestStandardErrorThrownInlineApiMethod());
        this.registerMethod(new TestUnknownRuntimeExceptionApiMethod());
        this.registerMethod(new TestUnknownRuntimeExceptionInlineApiMethod());
        this.registerMethod(new TestUnknownRuntimeExceptionThrownInlineApiMethod());
        this.registerMethod(new TestActivationIdApiMethod());
        this.registerMethod(new TestApplicationDataApiMethod());
        this.registerMethod(new TestProgressUpdatesApiMethod());
        this.registerMethod(new TestSetResultAndThrowInlineApiMethod());
        this.registerMethod(new TestMultipleSetResultInlineApiMethod());
        this.registerMethod(new TestSetResultAndSetErrorInlineApiMethod());
        this.registerMethod(new TestSetErrorAndThrowInlineApiMethod());
        this.registerMethod(new TestMultipleSetErrorInlineApiMethod());
        this.registerMethod(new TestSetErrorAndSetResultInlineApiMethod());
        this.registerMethod(new TestNullResultApiMethod());
        this.registerMethod(new TestNullExceptionApiMethod());
    }
}
