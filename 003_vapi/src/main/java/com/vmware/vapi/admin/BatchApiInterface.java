/*
 * Server-side dispatcher that exposes a BatchProvider under the interface identifier
 * com.vmware.vapi.admin.batch. The constructor registers one method object per operation. When a
 * method object is invoked, it unpacks its input StructValue against the matching input type from
 * BatchDefinitions, casts the fields to Java values and calls the provider. The provider returns
 * nothing directly: it receives an AsyncContextImpl that wraps the invocation context, the result
 * handle and the output type. Each method object is an inner class and reads the provider from the
 * enclosing instance's impl field at call time.
 */
package com.vmware.vapi.admin;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.StructValueExtractor;

import java.util.List;

import org.apache.commons.lang.Validate;

public class BatchApiInterface
    extends com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton {

    /**
     * Provider that receives every call. It is set once in the constructor after a non-null check,
     * and each inner method object reads it on every invocation.
     */
    private BatchProvider impl;

    /**
     * Binds the wire name create to BatchProvider.create. Its input type has no fields, so no
     * parameter is read before the call.
     */
    private class CreateApiMethod
        extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        public CreateApiMethod() {
            // The skeleton gets the enclosing interface identifier, the wire method name, the
            // input and output types and the shared type converter. The other method classes
            // repeat this pattern with their own name and types.
            super(BatchApiInterface.this.getIdentifier(),
                  "create",
                  BatchDefinitions.__createInput,
                  BatchDefinitions.__createOutput,
                  BatchApiInterface.this.getTypeConverter(),
                  null);
        }

        /**
         * The reply is not returned from here. The AsyncContextImpl built below carries the handle
         * and the output type to the provider, and the provider completes the call through that
         * context.
         */
        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue __inputStructValue,
                AsyncHandle<MethodResult> handle) {
            // Extract the values of method parameters from the input struct value
            StructValueExtractor _inputExtr =
                new StructValueExtractor(__inputStructValue,
                                         BatchDefinitions.__createInput,
                                         BatchApiInterface.this.getTypeConverter());
            // Do the method invocation
            BatchApiInterface.this.impl.create(
                new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl(
                    BatchApiInterface.this.getTypeConverter(),
                    BatchDefinitions.__createOutput,
                    invocationContext,
                    handle,
                    this));
        }
    }

    private class ExecuteApiMethod
        extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        public ExecuteApiMethod() {
            super(BatchApiInterface.this.getIdentifier(),
                  "execute",
                  BatchDefinitions.__executeInput,
                  BatchDefinitions.__executeOutput,
                  BatchApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue __inputStructValue,
                AsyncHandle<MethodResult> handle) {
            // Extract the values of method parameters from the input struct value
            StructValueExtractor _inputExtr =
                new StructValueExtractor(__inputStructValue,
                                         BatchDefinitions.__executeInput,
                                         BatchApiInterface.this.getTypeConverter());
            // These keys must match the field names put into __executeInput, which are id and ops.
            // A different spelling would not name a field of that input struct.
            String id = (String) _inputExtr.valueForField("id");
            List<BatchTypes.Operation> ops = (List<BatchTypes.Operation>) _inputExtr.valueForField("ops");
            // Do the method invocation
            BatchApiInterface.this.impl.execute(
                id,
                ops,
                new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl(
                    BatchApiInterface.this.getTypeConverter(),
                    BatchDefinitions.__executeOutput,
                    invocationContext,
                    handle,
                    this));
        }
    }

    private class DestroyApiMethod
        extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        public DestroyApiMethod() {
            super(BatchApiInterface.this.getIdentifier(),
                  "destroy",
                  BatchDefinitions.__destroyInput,
                  BatchDefinitions.__destroyOutput,
                  BatchApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue __inputStructValue,
                AsyncHandle<MethodResult> handle) {
            // Extract the values of method parameters from the input struct value
            StructValueExtractor _inputExtr =
                new StructValueExtractor(__inputStructValue,
                                         BatchDefinitions.__destroyInput,
                                         BatchApiInterface.this.getTypeConverter());
            // The provider gets the id together with a context whose output type is the VoidType
            // of __destroyOutput.
            String id = (String) _inputExtr.valueForField("id");
            // Do the method invocation
            BatchApiInterface.this.impl.destroy(
                id,
                new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl(
                    BatchApiInterface.this.getTypeConverter(),
                    BatchDefinitions.__destroyOutput,
                    invocationContext,
                    handle,
                    this));
        }
    }

    private class GetStatusApiMethod
        extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        public GetStatusApiMethod() {
            // The wire name uses the underscore spelling get_status, while the Java method is
            // getStatus. The two names are independent strings and change separately.
            super(BatchApiInterface.this.getIdentifier(),
                  "get_status",
                  BatchDefinitions.__getStatusInput,
                  BatchDefinitions.__getStatusOutput,
                  BatchApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue __inputStructValue,
                AsyncHandle<MethodResult> handle) {
            // Extract the values of method parameters from the input struct value
            StructValueExtractor _inputExtr =
                new StructValueExtractor(__inputStructValue,
                                         BatchDefinitions.__getStatusInput,
                                         BatchApiInterface.this.getTypeConverter());
            String id = (String) _inputExtr.valueForField("id");
            // Do the method invocation
            BatchApiInterface.this.impl.getStatus(
                id,
                new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl(
                    BatchApiInterface.this.getTypeConverter(),
                    BatchDefinitions.__getStatusOutput,
                    invocationContext,
                    handle,
                    this));
        }
    }

    private class GetResultApiMethod
        extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        public GetResultApiMethod() {
            super(BatchApiInterface.this.getIdentifier(),
                  "get_result",
                  BatchDefinitions.__getResultInput,
                  BatchDefinitions.__getResultOutput,
                  BatchApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue __inputStructValue,
                AsyncHandle<MethodResult> handle) {
            // Extract the values of method parameters from the input struct value
            StructValueExtractor _inputExtr =
                new StructValueExtractor(__inputStructValue,
                                         BatchDefinitions.__getResultInput,
                                         BatchApiInterface.this.getTypeConverter());
            String id = (String) _inputExtr.valueForField("id");
            // The input field is op_ids, matching the key in __getResultInput, while the Java
            // parameter is opIds.
            List<String> opIds = (List<String>) _inputExtr.valueForField("op_ids");
            // Do the method invocation
            BatchApiInterface.this.impl.getResult(
                id,
                opIds,
                new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl(
                    BatchApiInterface.this.getTypeConverter(),
                    BatchDefinitions.__getResultOutput,
                    invocationContext,
                    handle,
                    this));
        }
    }

    /**
     * The cast to Class selects the class-based constructor. A bare null would match both the
     * Class and the BatchProvider overloads and would not compile.
     */
    public BatchApiInterface() {
        this((Class<? extends BatchProvider>) null);
    }

    public BatchApiInterface(Class<? extends BatchProvider> implClass) {
        // Hands instance creation to the skeleton's createImplInstance, passing the requested
        // class, a fully qualified class name string and BatchProvider.class. The returned object
        // is cast and then goes through the non-null check of the provider constructor.
        this((BatchProvider) createImplInstance(implClass,
                                "com.vmware.vapi.admin.impl.BatchImpl",
                                BatchProvider.class));
    }

    public BatchApiInterface(BatchProvider impl) {
        super("com.vmware.vapi.admin.batch");
        // Validate.notNull throws IllegalArgumentException for a null provider, so a constructed
        // BatchApiInterface never holds a null impl.
        Validate.notNull(impl);
        this.impl = impl;
        // The method objects are inner classes whose constructors call getIdentifier and
        // getTypeConverter on this instance. They can only be built after super has set the
        // identifier. There is one registration per operation, five in all.
        this.registerMethod(new CreateApiMethod());
        this.registerMethod(new ExecuteApiMethod());
        this.registerMethod(new DestroyApiMethod());
        this.registerMethod(new GetStatusApiMethod());
        this.registerMethod(new GetResultApiMethod());
    }
}
