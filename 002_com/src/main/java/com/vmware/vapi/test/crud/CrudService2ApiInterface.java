/*
 * Server-side dispatcher for the crud_service2 interface with asynchronous providers. Each
 * registered method object reads the incoming StructValue against its operation-input type from
 * CrudService2Definitions and converts the single "input" field to a Java value. It then hands
 * that value to the CrudService2Provider together with an AsyncContextImpl. The provider completes
 * the call through that context instead of returning a value, so doInvoke returns without waiting
 * for any result. Methods are registered only in the constructor that receives the provider, and
 * the other two constructors delegate to it.
 */
package com.vmware.vapi.test.crud;

import com.vmware.vapi.bindings.Structure;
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

public class CrudService2ApiInterface extends ApiInterfaceSkeleton {

    /**
     * Provider that receives every call. It is set once by the last constructor and is non-null
     * after Validate.notNull passes.
     */
    private CrudService2Provider impl;

    private class CreateApiMethod extends ApiMethodSkeleton {

        public CreateApiMethod() {
            // Binds the wire name "create" to its input and output types. The same input type is
            // used again in doInvoke for extraction, so the two must stay in step.
            super(CrudService2ApiInterface.this.getIdentifier(),
                  "create",
                  CrudService2Definitions.__createInput,
                  CrudService2Definitions.__createOutput,
                  getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(final InvocationContext invocationContext,
                             final StructValue inStruct,
                             final AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                CrudService2Definitions.__createInput, getTypeConverter());
            // The field is declared as a dynamic structure, so it arrives as a generic Structure
            // rather than a generated binding class.
            final Structure input = extr.valueForField("input");
            // The context carries the void output type, the invocation context and the caller's
            // handle, so the provider finishes the call by setting its outcome on the context.
            impl.create(input,
                        new AsyncContextImpl<Void>(
                                getTypeConverter(),
                                CrudService2Definitions.__createOutput,
                                invocationContext,
                                asyncHandle,
                                this));
        }
    }

    private class UpdateApiMethod extends ApiMethodSkeleton {

        public UpdateApiMethod() {
            super(CrudService2ApiInterface.this.getIdentifier(),
                  "update",
                  CrudService2Definitions.__updateInput,
                  CrudService2Definitions.__updateOutput,
                  getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(final InvocationContext invocationContext,
                             final StructValue inStruct,
                             final AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                CrudService2Definitions.__updateInput, getTypeConverter());
            // Unlike create, the update input resolves to the generated CrudObjectIncludable
            // class.
            final CrudObjectIncludable input = extr.valueForField("input");
            impl.update(input,
                        new AsyncContextImpl<Void>(
                                getTypeConverter(),
                                CrudService2Definitions.__updateOutput,
                                invocationContext,
                                asyncHandle,
                                this));
        }
    }

    /**
     * Default constructor. Creates an instance of the default user-provided
     * implementation class.
     */
    public CrudService2ApiInterface() {
        this((Class<? extends CrudService2Provider>) null);
    }

    /**
     * Constructor.
     *
     * @param implClass A user-defined implementation class, which implements
     * the provider interface.
     */
    public CrudService2ApiInterface(final
                  Class<? extends CrudService2Provider> implClass) {
        // When implClass is null, the named class is the fallback implementation used by the
        // default constructor. The created instance must implement CrudService2Provider.
        this(createImplInstance(implClass,
                  "com.vmware.vapi.test.crud.impl.CrudService2Impl",
                  CrudService2Provider.class));
    }

    /**
     * Constructor.
     *
     * @param impl The user-defined implementation object, which implements
     * the provider interface
     */
    public CrudService2ApiInterface(final CrudService2Provider impl) {
        super("com.vmware.vapi.test.crud.crud_service2");
        // A null provider fails here with IllegalArgumentException, before any method object is
        // registered.
        Validate.notNull(impl);
        this.impl = impl;
        // Registration follows the assignment of impl because each method object reads impl on
        // every call.
        registerMethod(new CreateApiMethod());
        registerMethod(new UpdateApiMethod());
    }
}
