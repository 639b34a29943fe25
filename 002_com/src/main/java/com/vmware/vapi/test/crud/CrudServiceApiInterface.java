/*
 * Server-side dispatcher for crud_service with asynchronous providers, covering get, create,
 * create_crud_object2, delete and update. Each inner method object names its wire operation and
 * pairs it with input and output types from CrudServiceDefinitions. In doInvoke it extracts one
 * named field from the incoming StructValue and passes it to the matching CrudServiceProvider
 * method. Completion is left to the provider, which receives an AsyncContextImpl bound to the
 * operation's output type and the caller's AsyncHandle. Only get produces a value, a CrudObject;
 * the other four use a void output.
 */
package com.vmware.vapi.test.crud;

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

public class CrudServiceApiInterface extends ApiInterfaceSkeleton {

    /**
     * Shared by all five method objects and assigned once in the last constructor.
     */
    private CrudServiceProvider impl;

    private class GetApiMethod extends ApiMethodSkeleton {

        public GetApiMethod() {
            // Wire name "get", with a boolean input and an output that references the crudObject
            // struct.
            super(CrudServiceApiInterface.this.getIdentifier(),
                  "get",
                  CrudServiceDefinitions.__getInput,
                  CrudServiceDefinitions.__getOutput,
                  getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(final InvocationContext invocationContext,
                             final StructValue inStruct,
                             final AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                CrudServiceDefinitions.__getInput, getTypeConverter());
            // The value is assigned to a primitive boolean, so a null here would throw
            // NullPointerException during unboxing.
            final boolean validResult = extr.valueForField("valid_result");
            // The context is typed for CrudObject and bound to __getOutput, so the value the
            // provider sets on it is converted with the crudObject struct definition.
            impl.get(validResult,
                        new AsyncContextImpl<CrudObject>(
                                getTypeConverter(),
                                CrudServiceDefinitions.__getOutput,
                                invocationContext,
                                asyncHandle,
                                this));
        }
    }

    private class CreateApiMethod extends ApiMethodSkeleton {

        public CreateApiMethod() {
            super(CrudServiceApiInterface.this.getIdentifier(),
                  "create",
                  CrudServiceDefinitions.__createInput,
                  CrudServiceDefinitions.__createOutput,
                  getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(final InvocationContext invocationContext,
                             final StructValue inStruct,
                             final AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                CrudServiceDefinitions.__createInput, getTypeConverter());
            // The crud_object field references StructDefinitions.crudObject and is extracted as
            // the generated CrudObject class.
            final CrudObject crudObject = extr.valueForField("crud_object");
            // The provider signals completion of the create through the void-typed context;
            // nothing is sent back until it does.
            impl.create(crudObject,
                        new AsyncContextImpl<Void>(
                                getTypeConverter(),
                                CrudServiceDefinitions.__createOutput,
                                invocationContext,
                                asyncHandle,
                                this));
        }
    }

    private class CreateCrudObject2ApiMethod extends ApiMethodSkeleton {

        public CreateCrudObject2ApiMethod() {
            // The wire name create_crud_object2 differs from the Java method createCrudObject2,
            // and this skeleton is where the two are linked.
            super(CrudServiceApiInterface.this.getIdentifier(),
                  "create_crud_object2",
                  CrudServiceDefinitions.__createCrudObject2Input,
                  CrudServiceDefinitions.__createCrudObject2Output,
                  getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(final InvocationContext invocationContext,
                             final StructValue inStruct,
                             final AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                CrudServiceDefinitions.__createCrudObject2Input, getTypeConverter());
            // The field reuses the name crud_object, but its type is crudObject2 from
            // CrudServiceDefinitions, bound to CrudServiceTypes.CrudObject2.
            final CrudServiceTypes.CrudObject2 crudObject = extr.valueForField("crud_object");
            impl.createCrudObject2(crudObject,
                        new AsyncContextImpl<Void>(
                                getTypeConverter(),
                                CrudServiceDefinitions.__createCrudObject2Output,
                                invocationContext,
                                asyncHandle,
                                this));
        }
    }

    private class DeleteApiMethod extends ApiMethodSkeleton {

        public DeleteApiMethod() {
            super(CrudServiceApiInterface.this.getIdentifier(),
                  "delete",
                  CrudServiceDefinitions.__deleteInput,
                  CrudServiceDefinitions.__deleteOutput,
                  getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(final InvocationContext invocationContext,
                             final StructValue inStruct,
                             final AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                CrudServiceDefinitions.__deleteInput, getTypeConverter());
            // The id is declared as an IdType for the CrudObject resource type and reaches the
            // provider as a plain String.
            final String id = extr.valueForField("id");
            impl.delete(id,
                        new AsyncContextImpl<Void>(
                                getTypeConverter(),
                                CrudServiceDefinitions.__deleteOutput,
                                invocationContext,
                                asyncHandle,
                                this));
        }
    }

    private class UpdateApiMethod extends ApiMethodSkeleton {

        public UpdateApiMethod() {
            super(CrudServiceApiInterface.this.getIdentifier(),
                  "update",
                  CrudServiceDefinitions.__updateInput,
                  CrudServiceDefinitions.__updateOutput,
                  getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(final InvocationContext invocationContext,
                             final StructValue inStruct,
                             final AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                CrudServiceDefinitions.__updateInput, getTypeConverter());
            // Update takes the same crud_object field and CrudObject type as create; only the wire
            // name and the provider method differ.
            final CrudObject crudObject = extr.valueForField("crud_object");
            impl.update(crudObject,
                        new AsyncContextImpl<Void>(
                                getTypeConverter(),
                                CrudServiceDefinitions.__updateOutput,
                                invocationContext,
                                asyncHandle,
                                this));
        }
    }

    /**
     * Default constructor. Creates an instance of the default user-provided
     * implementation class.
     */
    public CrudServiceApiInterface() {
        this((Class<? extends CrudServiceProvider>) null);
    }

    /**
     * Constructor.
     *
     * @param implClass A user-defined implementation class, which implements
     * the provider interface.
     */
    public CrudServiceApiInterface(final
                  Class<? extends CrudServiceProvider> implClass) {
        // With a null implClass the named class is created instead, and it must implement
        // CrudServiceProvider.
        this(createImplInstance(implClass,
                  "com.vmware.vapi.test.crud.impl.CrudServiceImpl",
                  CrudServiceProvider.class));
    }

    /**
     * Constructor.
     *
     * @param impl The user-defined implementation object, which implements
     * the provider interface
     */
    public CrudServiceApiInterface(final CrudServiceProvider impl) {
        super("com.vmware.vapi.test.crud.crud_service");
        // A null provider raises IllegalArgumentException here, before any method is registered.
        Validate.notNull(impl);
        this.impl = impl;
        // The five methods are registered after impl is assigned, because each reads it on every
        // call.
        registerMethod(new GetApiMethod());
        registerMethod(new CreateApiMethod());
        registerMethod(new CreateCrudObject2ApiMethod());
        registerMethod(new DeleteApiMethod());
        registerMethod(new UpdateApiMethod());
    }
}
