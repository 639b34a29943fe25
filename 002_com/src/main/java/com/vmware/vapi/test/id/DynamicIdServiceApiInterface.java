/*
 * Exposes the dynamic ID test service on the server side under the identifier
 * com.vmware.vapi.test.id.dynamic_id_service and routes incoming calls to a
 * DynamicIdServiceProvider that answers asynchronously. The constructor stores the provider and
 * registers one method object for each operation, list and get. Each method object unpacks the
 * incoming StructValue against the input type from DynamicIdServiceDefinitions. It then hands the
 * provider an AsyncContextImpl built from the output type and the asyncHandle, so the outcome goes
 * through that context rather than a return value.
 */
package com.vmware.vapi.test.id;

import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;

import org.apache.commons.lang.Validate;

/**
 *  ApiInterface for com.vmware.vapi.test.id.dynamic_id_service
 */
public class DynamicIdServiceApiInterface extends com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton {
    /**
     * Set once by the main constructor and read by both doInvoke methods; it is non-null after
     * construction because of the Validate.notNull check.
     */
    private DynamicIdServiceProvider impl;

    private class ListApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {
        public ListApiMethod() {
            // This is an inner, non-static class that reads the identifier and type converter of
            // the enclosing instance, so it can only be built after the outer super constructor
            // has run. The final null means list declares no error types.
            super(DynamicIdServiceApiInterface.this.getIdentifier(),
                  "list",
                  DynamicIdServiceDefinitions.__listInput,
                  DynamicIdServiceDefinitions.__listOutput,
                  DynamicIdServiceApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                             com.vmware.vapi.data.StructValue inStruct,
                             com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct,
                                     DynamicIdServiceDefinitions.__listInput,
                                     DynamicIdServiceApiInterface.this.getTypeConverter());
            // doInvoke returns as soon as the provider call returns, without setting a result
            // itself. The context bundles the converter, __listOutput, the invocation context,
            // asyncHandle and this method object for the provider to complete the call with.
            DynamicIdServiceApiInterface.this.impl.list(new AsyncContextImpl(DynamicIdServiceApiInterface.this.getTypeConverter(), 
                                                                             DynamicIdServiceDefinitions.__listOutput,
                                                                             invocationContext, asyncHandle, this));
        }
    }

    private class GetApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {
        public GetApiMethod() {
            // The error list names one type, NotFound, which is looked up lazily through the
            // TypeReference when resolve() is called.
            super(DynamicIdServiceApiInterface.this.getIdentifier(),
                  "get",
                  DynamicIdServiceDefinitions.__getInput,
                  DynamicIdServiceDefinitions.__getOutput,
                  DynamicIdServiceApiInterface.this.getTypeConverter(),
                  java.util.Arrays.asList(new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                      @Override
                      public com.vmware.vapi.bindings.type.StructType resolve() {
                          return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                      }
                  }));
        }

        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                             com.vmware.vapi.data.StructValue inStruct,
                             com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 DynamicIdServiceDefinitions.__getInput,
                                                                 DynamicIdServiceApiInterface.this.getTypeConverter());
            // The cast assumes the extractor yields a DynamicID for "id", as __getInput declares;
            // any other type fails here with ClassCastException before the provider is called.
            com.vmware.vapi.std.DynamicID id = (com.vmware.vapi.std.DynamicID) extr.valueForField("id");
            DynamicIdServiceApiInterface.this.impl.get(id, new AsyncContextImpl(DynamicIdServiceApiInterface.this.getTypeConverter(), 
                                                                             DynamicIdServiceDefinitions.__getOutput,
                                                                             invocationContext, asyncHandle, this));
        }
    }

    /**
     * Constructor
     */
    public DynamicIdServiceApiInterface() {
        // Casting null selects the Class overload, because a bare null would be ambiguous with the
        // provider overload.
        this((Class<? extends DynamicIdServiceProvider>) null);
    }

    /**
     * Constructor
     * 
     * @param implClass The class that implements service interface
     */
    public DynamicIdServiceApiInterface(Class<? extends DynamicIdServiceProvider> implClass) {
        // createImplInstance receives the requested class, a fully qualified default class name
        // and the expected provider type. Its result is cast and passed to the main constructor,
        // where a null result fails the notNull check.
        this((DynamicIdServiceProvider) createImplInstance(implClass, "com.vmware.vapi.test.id.impl.DynamicIdServiceImpl", DynamicIdServiceProvider.class));
    }

    /**
     * Constructor
     * 
     * @param impl The implementation of the service interface
     */
    public DynamicIdServiceApiInterface(DynamicIdServiceProvider impl) {
        super("com.vmware.vapi.test.id.dynamic_id_service");
        // Validate.notNull throws IllegalArgumentException on a null provider, so no instance
        // exists without one.
        Validate.notNull(impl);

        this.impl = impl;

        // Both operations are registered on every construction path, since the other two
        // constructors delegate here.
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
    }
}
