/*
 * Server-side dispatcher for crud_service2 with blocking providers. Each registered method
 * extracts the "input" field from the incoming StructValue and calls the CrudService2SyncProvider
 * directly. It then sets the outcome on the AsyncHandle itself. A normal return becomes a void
 * result, and a RuntimeException becomes an error result. The interface id and the type
 * definitions are shared with CrudService2ApiInterface.
 */
package com.vmware.vapi.test.crud;

import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;

import org.apache.commons.lang.Validate;

public class CrudService2SyncApiInterface extends ApiInterfaceSkeleton {

    /**
     * Provider set once in the last constructor. The method objects call it without further null
     * checks.
     */
    private CrudService2SyncProvider impl;

    private class CreateApiMethod extends ApiMethodSkeleton {

        public CreateApiMethod() {
            super(CrudService2SyncApiInterface.this.getIdentifier(),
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
            // The dynamic-struct input arrives as a generic Structure.
            final Structure input = extr.valueForField("input");
            try {
                // The provider gets the plain InvocationContext rather than an async context,
                // because the result is set here once the call returns.
                impl.create(input,
                                             invocationContext);
                // Reached only when create returns normally. Since create has no return value, the
                // result is the VoidValue singleton.
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (final RuntimeException ex) {
                // Only RuntimeException is caught, and toErrorValue turns it into the error value
                // that is returned. An Error thrown by the provider propagates out of doInvoke
                // with no result set.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    private class UpdateApiMethod extends ApiMethodSkeleton {

        public UpdateApiMethod() {
            super(CrudService2SyncApiInterface.this.getIdentifier(),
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
            final CrudObjectIncludable input = extr.valueForField("input");
            try {
                impl.update(input,
                                             invocationContext);
                // Same pattern as create: a void result on normal return, or an error result on a
                // RuntimeException.
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (final RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Default constructor. Creates an instance of the default user-provided
     * implementation class.
     */
    public CrudService2SyncApiInterface() {
        this((Class<? extends CrudService2SyncProvider>) null);
    }

    /**
     * Constructor.
     *
     * @param implClass A user-defined implementation class, which implements
     * the provider interface.
     */
    public CrudService2SyncApiInterface(final
                  Class<? extends CrudService2SyncProvider> implClass) {
        // When implClass is null, the named class is created instead, and it must implement
        // CrudService2SyncProvider.
        this(createImplInstance(implClass,
                  "com.vmware.vapi.test.crud.impl.CrudService2Impl",
                  CrudService2SyncProvider.class));
    }

    /**
     * Constructor.
     *
     * @param impl The user-defined implementation object, which implements
     * the provider interface
     */
    public CrudService2SyncApiInterface(final CrudService2SyncProvider impl) {
        super("com.vmware.vapi.test.crud.crud_service2");
        // Throws IllegalArgumentException for a null provider, before any method object exists.
        Validate.notNull(impl);
        this.impl = impl;
        // Registered after impl is set, because each method object reads impl on every call.
        registerMethod(new CreateApiMethod());
        registerMethod(new UpdateApiMethod());
    }
}
