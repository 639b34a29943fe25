/*
 * Server-side dispatcher for the crud_service interface: it receives each call as a StructValue,
 * unpacks it into Java arguments, calls a CrudServiceSyncProvider synchronously and reports the
 * outcome through an AsyncHandle. Five inner method classes, one per operation, share the outer
 * instance's identifier, type converter and impl field, and the constructor registers one of each.
 * Construction chains from the no-argument form to the class form, which obtains a provider
 * through createImplInstance, to the instance form, which rejects null, stores impl and then
 * registers the methods. A RuntimeException raised inside a try becomes an error result instead of
 * escaping.
 */
package com.vmware.vapi.test.crud;

import org.apache.commons.lang.Validate;

public class CrudServiceSyncApiInterface
        extends com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton {

    // Will be initialized in the constructor
    private CrudServiceSyncProvider impl;

    /**
     * Handles get, the only operation here that returns data, converting the provider's CrudObject
     * back through __getOutput.
     */
    private class GetApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {
        public GetApiMethod() {
            // Calls getIdentifier and getTypeConverter on the outer instance; this works because
            // these objects are built only after the outer super constructor has run.
            super(CrudServiceSyncApiInterface.this.getIdentifier(),
                    "get",
                    CrudServiceDefinitions.__getInput,
                    CrudServiceDefinitions.__getOutput,
                    CrudServiceSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        /**
         * Inside the try, success and failure both end in a single setResult call on __handle.
         */
        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext __ctx, com.vmware.vapi.data.StructValue __input, com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> __handle) {
            // The extractor reads __input against the same __getInput type the client stub used to
            // build it.
            com.vmware.vapi.internal.bindings.StructValueExtractor __extr =
                new com.vmware.vapi.internal.bindings.StructValueExtractor(__input, CrudServiceDefinitions.__getInput, CrudServiceSyncApiInterface.this.getTypeConverter());
            // The cast unboxes the Boolean field value to boolean; extraction and unboxing sit
            // outside the try, so a failure at this point leaves doInvoke instead of becoming an
            // error result.
            boolean validResult = (Boolean)__extr.valueForField("valid_result");
            try {
                // Both the provider call and convertToVapi run inside the try, so a
                // RuntimeException from either is reported as an error result.
                __handle.setResult(com.vmware.vapi.core.MethodResult.newResult(CrudServiceSyncApiInterface.this.getTypeConverter().convertToVapi(
                        CrudServiceSyncApiInterface.this.impl.get(validResult, __ctx), CrudServiceDefinitions.__getOutput)));
            } catch (RuntimeException __ex) {
                // toErrorValue turns the exception into the error data value passed to
                // newErrorResult.
                __handle.setResult(com.vmware.vapi.core.MethodResult.newErrorResult(toErrorValue(__ex)));
            }
        }


    }

    /**
     * Handles create, a void operation; a successful call answers with VoidValue.
     */
    private class CreateApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {
        public CreateApiMethod() {
            super(CrudServiceSyncApiInterface.this.getIdentifier(),
                    "create",
                    CrudServiceDefinitions.__createInput,
                    CrudServiceDefinitions.__createOutput,
                    CrudServiceSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext __ctx, com.vmware.vapi.data.StructValue __input, com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> __handle) {
            com.vmware.vapi.internal.bindings.StructValueExtractor __extr =
                new com.vmware.vapi.internal.bindings.StructValueExtractor(__input, CrudServiceDefinitions.__createInput, CrudServiceSyncApiInterface.this.getTypeConverter());
            // The field name crud_object must match what the client stub added.
            CrudObject crudObject = (CrudObject)__extr.valueForField("crud_object");
            try {
                // The provider call comes first, so VoidValue is set only if it returns normally.
                CrudServiceSyncApiInterface.this.impl.create(crudObject, __ctx);
                __handle.setResult(com.vmware.vapi.core.MethodResult.newResult(com.vmware.vapi.data.VoidValue.getInstance()));
            } catch (RuntimeException __ex) {
                // Same error mapping as get.
                __handle.setResult(com.vmware.vapi.core.MethodResult.newErrorResult(toErrorValue(__ex)));
            }
        }


    }

    /**
     * Handles create_crud_object2, whose argument is the nested CrudObject2 type rather than
     * CrudObject.
     */
    private class CreateCrudObject2ApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {
        public CreateCrudObject2ApiMethod() {
            super(CrudServiceSyncApiInterface.this.getIdentifier(),
                    "create_crud_object2",
                    CrudServiceDefinitions.__createCrudObject2Input,
                    CrudServiceDefinitions.__createCrudObject2Output,
                    CrudServiceSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext __ctx, com.vmware.vapi.data.StructValue __input, com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> __handle) {
            com.vmware.vapi.internal.bindings.StructValueExtractor __extr =
                new com.vmware.vapi.internal.bindings.StructValueExtractor(__input, CrudServiceDefinitions.__createCrudObject2Input, CrudServiceSyncApiInterface.this.getTypeConverter());
            // The cast to CrudObject2 matches __createCrudObject2Input, though the field is still
            // named crud_object.
            CrudServiceTypes.CrudObject2 crudObject = (CrudServiceTypes.CrudObject2)__extr.valueForField("crud_object");
            try {
                CrudServiceSyncApiInterface.this.impl.createCrudObject2(crudObject, __ctx);
                __handle.setResult(com.vmware.vapi.core.MethodResult.newResult(com.vmware.vapi.data.VoidValue.getInstance()));
            } catch (RuntimeException __ex) {
                __handle.setResult(com.vmware.vapi.core.MethodResult.newErrorResult(toErrorValue(__ex)));
            }
        }


    }

    /**
     * Handles delete, whose only argument is the id string.
     */
    private class DeleteApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {
        public DeleteApiMethod() {
            super(CrudServiceSyncApiInterface.this.getIdentifier(),
                    "delete",
                    CrudServiceDefinitions.__deleteInput,
                    CrudServiceDefinitions.__deleteOutput,
                    CrudServiceSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext __ctx, com.vmware.vapi.data.StructValue __input, com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> __handle) {
            com.vmware.vapi.internal.bindings.StructValueExtractor __extr =
                new com.vmware.vapi.internal.bindings.StructValueExtractor(__input, CrudServiceDefinitions.__deleteInput, CrudServiceSyncApiInterface.this.getTypeConverter());
            // The extracted value goes to the provider unchanged, with no checks here.
            String id = (String)__extr.valueForField("id");
            try {
                CrudServiceSyncApiInterface.this.impl.delete(id, __ctx);
                __handle.setResult(com.vmware.vapi.core.MethodResult.newResult(com.vmware.vapi.data.VoidValue.getInstance()));
            } catch (RuntimeException __ex) {
                __handle.setResult(com.vmware.vapi.core.MethodResult.newErrorResult(toErrorValue(__ex)));
            }
        }


    }

    /**
     * Handles update, built exactly like create but dispatched to impl.update.
     */
    private class UpdateApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {
        public UpdateApiMethod() {
            super(CrudServiceSyncApiInterface.this.getIdentifier(),
                    "update",
                    CrudServiceDefinitions.__updateInput,
                    CrudServiceDefinitions.__updateOutput,
                    CrudServiceSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext __ctx, com.vmware.vapi.data.StructValue __input, com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> __handle) {
            com.vmware.vapi.internal.bindings.StructValueExtractor __extr =
                new com.vmware.vapi.internal.bindings.StructValueExtractor(__input, CrudServiceDefinitions.__updateInput, CrudServiceSyncApiInterface.this.getTypeConverter());
            CrudObject crudObject = (CrudObject)__extr.valueForField("crud_object");
            try {
                // As in create, the void result is set only after the provider returns.
                CrudServiceSyncApiInterface.this.impl.update(crudObject, __ctx);
                __handle.setResult(com.vmware.vapi.core.MethodResult.newResult(com.vmware.vapi.data.VoidValue.getInstance()));
            } catch (RuntimeException __ex) {
                __handle.setResult(com.vmware.vapi.core.MethodResult.newErrorResult(toErrorValue(__ex)));
            }
        }


    }

    /**
     * Class constructor which instantiates the default implementation of
     * the ApiInterface.
     */
    public CrudServiceSyncApiInterface() {
        // The cast picks the Class constructor over the provider constructor, since a bare null
        // would match both.
        this((Class<? extends CrudServiceSyncProvider>) null);
    }

    /**
     * Class constructor to initialise the ApiInterface with the provider
     * class whose object will be created through reflection.
     *
     * @param implClass The implementation class for this apinterface.
     */
    public CrudServiceSyncApiInterface(Class<? extends CrudServiceSyncProvider> implClass) {
        // The string names an implementation class and is handed to createImplInstance together
        // with implClass, which is null when called from the no-argument constructor; the result
        // is cast to the provider type and passed to the constructor below, which rejects null.
        this((CrudServiceSyncProvider) createImplInstance(implClass, "com.vmware.vapi.test.crud.impl.CrudServiceImpl", CrudServiceSyncProvider.class));
    }

    /**
     * Class constructor to initialise the ApiInterface with the given
     * implementation.
     *
     * @param impl The implementation for this ApiInterface.
     */
    public CrudServiceSyncApiInterface(CrudServiceSyncProvider impl) {
        // The interface name must equal the one CrudServiceStub uses, or client calls will not
        // reach these methods.
        super("com.vmware.vapi.test.crud.crud_service");
        // Validate.notNull throws IllegalArgumentException for a null provider, before any method
        // is registered.
        Validate.notNull(impl);

        // impl is set before registration, and the inner classes read it on each invocation
        // through the outer instance.
        this.impl = impl;
        // Registers one handler per operation; their names get, create, create_crud_object2,
        // delete and update must match the stub's MethodIdentifier names.
        super.registerMethod(new GetApiMethod());
        super.registerMethod(new CreateApiMethod());
        super.registerMethod(new CreateCrudObject2ApiMethod());
        super.registerMethod(new DeleteApiMethod());
        super.registerMethod(new UpdateApiMethod());
    }

}
