/*
 * Server-side dispatcher for the batch interface. It holds one BatchSyncProvider and registers
 * five method objects, one per wire operation. Each doInvoke reads its input fields by wire name
 * through a StructValueExtractor built on the matching BatchDefinitions input, and calls the
 * provider with those values and the InvocationContext. It then converts any return value with the
 * interface's type converter against the output definition and sets a MethodResult on the
 * AsyncHandle. A RuntimeException raised inside the provider call or conversion becomes an error
 * result via toErrorValue. The provider is fixed at construction and shared by every method
 * object.
 */
package com.vmware.vapi.admin;

import org.apache.commons.lang.Validate;

public class  BatchSyncApiInterface
    extends com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton
{
    /**
     * This field is assigned only in the constructor, after Validate.notNull and before any method
     * is registered. Every doInvoke calls into it.
     */
    private BatchSyncProvider impl;

    /**
     * Serves the wire method create. It takes no input fields and returns the provider's String
     * converted by __createOutput.
     */
    private class CreateApiMethod
        extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton
    {
        public CreateApiMethod() {
            // getIdentifier and getTypeConverter come from the outer instance. This works because
            // method objects are built only after the outer super constructor has run.
            super(BatchSyncApiInterface.this.getIdentifier(), "create",
                  BatchDefinitions.__createInput,
                  BatchDefinitions.__createOutput,
                  BatchSyncApiInterface.this.getTypeConverter(), null);
        }

        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                             com.vmware.vapi.data.StructValue inStruct,
                             com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle)
        {
            final com.vmware.vapi.internal.bindings.StructValueExtractor extr =
                new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct,
                                                                           BatchDefinitions.__createInput,
                                                                           BatchSyncApiInterface.this.getTypeConverter());
            try {
                // The provider call and convertToVapi both sit inside the try. A RuntimeException
                // from either one ends up as an error result rather than an exception.
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newResult(
                    BatchSyncApiInterface.this.getTypeConverter().convertToVapi(
                        impl.create(invocationContext),
                        BatchDefinitions.__createOutput)));
            }
            catch (RuntimeException ex) {
                // For a RuntimeException raised in the try, the handle receives an error
                // MethodResult, so the failure is reported through the handle and not thrown to
                // the caller.
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newErrorResult(toErrorValue(ex)));
            }            
        }
    }

    private class ExecuteApiMethod
        extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton
    {
        public ExecuteApiMethod() {
            super(BatchSyncApiInterface.this.getIdentifier(), "execute",
                  BatchDefinitions.__executeInput,
                  BatchDefinitions.__executeOutput,
                  BatchSyncApiInterface.this.getTypeConverter(), null);
        }

        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                             com.vmware.vapi.data.StructValue inStruct,
                             com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle)
        {
            // Extraction runs before the try. An exception from valueForField or from the casts
            // below leaves doInvoke and does not become an error result here.
            final com.vmware.vapi.internal.bindings.StructValueExtractor extr =
                new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct,
                                                                           BatchDefinitions.__executeInput,
                                                                           BatchSyncApiInterface.this.getTypeConverter());
            String id = (String) extr.valueForField("id");
            // The cast checks only that the value is a List. Because of generic erasure, the
            // element types are not checked until the provider uses them.
            java.util.List<BatchTypes.Operation> ops = (java.util.List<BatchTypes.Operation>) extr.valueForField("ops");
            try {
                impl.execute(id, ops, invocationContext);
                // execute returns nothing, so success is reported with the shared VoidValue
                // instance, matching the void __executeOutput.
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newResult(com.vmware.vapi.data.VoidValue.getInstance()));
            }
            catch (RuntimeException ex) {
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newErrorResult(toErrorValue(ex)));
            }            
        }
    }

    private class DestroyApiMethod
        extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton
    {
        public DestroyApiMethod() {
            super(BatchSyncApiInterface.this.getIdentifier(), "destroy",
                  BatchDefinitions.__destroyInput,
                  BatchDefinitions.__destroyOutput,
                  BatchSyncApiInterface.this.getTypeConverter(), null);
        }

        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                             com.vmware.vapi.data.StructValue inStruct,
                             com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle)
        {
            final com.vmware.vapi.internal.bindings.StructValueExtractor extr =
                new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct,
                                                                           BatchDefinitions.__destroyInput,
                                                                           BatchSyncApiInterface.this.getTypeConverter());
            // A value that is not a String throws ClassCastException here, outside the try below.
            String id = (String) extr.valueForField("id");
            try {
                impl.destroy(id, invocationContext);
                // destroy has no return value, so the result is again the VoidValue singleton.
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newResult(com.vmware.vapi.data.VoidValue.getInstance()));
            }
            catch (RuntimeException ex) {
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newErrorResult(toErrorValue(ex)));
            }            
        }
    }

    private class GetStatusApiMethod
        extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton
    {
        public GetStatusApiMethod() {
            // This registers under the snake-case name get_status, the same name BatchStub puts in
            // its MethodIdentifier.
            super(BatchSyncApiInterface.this.getIdentifier(), "get_status",
                  BatchDefinitions.__getStatusInput,
                  BatchDefinitions.__getStatusOutput,
                  BatchSyncApiInterface.this.getTypeConverter(), null);
        }

        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                             com.vmware.vapi.data.StructValue inStruct,
                             com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle)
        {
            final com.vmware.vapi.internal.bindings.StructValueExtractor extr =
                new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct,
                                                                           BatchDefinitions.__getStatusInput,
                                                                           BatchSyncApiInterface.this.getTypeConverter());
            String id = (String) extr.valueForField("id");
            try {
                // The Status from the provider is turned into a data value using __getStatusOutput
                // before it is wrapped.
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newResult(
                    BatchSyncApiInterface.this.getTypeConverter().convertToVapi(
                        impl.getStatus(id, invocationContext),
                        BatchDefinitions.__getStatusOutput)));
            }
            catch (RuntimeException ex) {
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newErrorResult(toErrorValue(ex)));
            }            
        }
    }

    private class GetResultApiMethod
        extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton
    {
        public GetResultApiMethod() {
            super(BatchSyncApiInterface.this.getIdentifier(), "get_result",
                  BatchDefinitions.__getResultInput,
                  BatchDefinitions.__getResultOutput,
                  BatchSyncApiInterface.this.getTypeConverter(), null);
        }

        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                             com.vmware.vapi.data.StructValue inStruct,
                             com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle)
        {
            final com.vmware.vapi.internal.bindings.StructValueExtractor extr =
                new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct,
                                                                           BatchDefinitions.__getResultInput,
                                                                           BatchSyncApiInterface.this.getTypeConverter());
            String id = (String) extr.valueForField("id");
            // The list is read under the wire name op_ids, which BatchStub writes. The element
            // type is unchecked, as in execute.
            java.util.List<String> opIds = (java.util.List<String>) extr.valueForField("op_ids");
            try {
                // The BatchResult is converted with __getResultOutput, and a RuntimeException from
                // the provider or the conversion becomes an error result.
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newResult(
                    BatchSyncApiInterface.this.getTypeConverter().convertToVapi(
                        impl.getResult(id, opIds, invocationContext),
                        BatchDefinitions.__getResultOutput)));
            }
            catch (RuntimeException ex) {
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newErrorResult(toErrorValue(ex)));
            }            
        }
    }
    /**
     * Creates a {@link BatchSyncApiInterface} instance, using the given
     * implementation class.
     *
     * @param implClass The implementation class.
     */
    public BatchSyncApiInterface(
        Class<? extends BatchSyncProvider> implClass)
    {
        // The constructor hands createImplInstance the given class, a fixed class name and the
        // provider interface, then delegates with the instance it returns. A null instance would
        // be rejected by Validate.notNull in the delegated constructor.
        this(createImplInstance(implClass,
                                "com.vmware.vapi.admin.impl.BatchImpl",
                                BatchSyncProvider.class));
    }

    /**
     * Creates a {@link BatchSyncApiInterface} instance, using the given
     * implementation instance.
     *
     * @param impl An implementation instance.
     */
    public BatchSyncApiInterface(
        BatchSyncProvider impl)
    {
        // The super call must come first in Java, and it fixes the interface name that BatchStub
        // also uses.
        super("com.vmware.vapi.admin.batch");
        // Commons-lang Validate throws IllegalArgumentException for a null provider, before any
        // method is registered.
        Validate.notNull(impl);
        this.impl = impl;

        // impl is already set, so each method object can use it from its first invocation. Each
        // object is bound to this instance as an inner class.
        registerMethod(new CreateApiMethod());
        registerMethod(new ExecuteApiMethod());
        registerMethod(new DestroyApiMethod());
        registerMethod(new GetStatusApiMethod());
        registerMethod(new GetResultApiMethod());
    }

    public BatchSyncApiInterface()
    {
        // The cast selects the Class constructor, since a bare null would be ambiguous between the
        // Class and BatchSyncProvider constructors. What a null class yields is decided by
        // createImplInstance.
        this((Class<? extends BatchSyncProvider>) null);
    }
}
