/*
 * Server-side entry for the dynamic ID test service, under the same identifier as
 * DynamicIdServiceApiInterface but backed by a DynamicIdServiceSyncProvider whose methods return
 * their results directly. Each registered method object unpacks the input StructValue and calls
 * the provider with the invocation context. It then converts the returned object to a data value
 * against the output type from DynamicIdServiceDefinitions and sets it on the asyncHandle before
 * doInvoke returns. A RuntimeException from the provider or the conversion becomes an error result
 * on the same handle instead of leaving doInvoke.
 */
package com.vmware.vapi.test.id;

import com.vmware.vapi.internal.bindings.StructValueExtractor;

import org.apache.commons.lang.Validate;

/**
 *  ApiInterface for com.vmware.vapi.test.id.dynamic_id_service
 */
public class DynamicIdServiceSyncApiInterface extends com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton {
    /**
     * Assigned once in the main constructor after the null check, and read on every invocation.
     */
    private DynamicIdServiceSyncProvider impl;

    private class ListApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {
        public ListApiMethod() {
            super(DynamicIdServiceSyncApiInterface.this.getIdentifier(),
                  "list",
                  DynamicIdServiceDefinitions.__listInput,
                  DynamicIdServiceDefinitions.__listOutput,
                  DynamicIdServiceSyncApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                             com.vmware.vapi.data.StructValue inStruct,
                             com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            // list has no inputs, so the extractor is built but no field is read from it.
            new StructValueExtractor(inStruct,
                                     DynamicIdServiceDefinitions.__listInput,
                                     DynamicIdServiceSyncApiInterface.this.getTypeConverter());
            try {
                // The provider runs on the calling thread, so doInvoke does not return until the
                // provider does.
                java.util.List<com.vmware.vapi.std.DynamicID> result = DynamicIdServiceSyncApiInterface.this.impl.list(invocationContext);
                // The conversion sits inside the try, so a value that cannot be converted against
                // __listOutput also ends as an error result rather than an exception.
                com.vmware.vapi.data.DataValue _result = DynamicIdServiceSyncApiInterface.this.getTypeConverter().convertToVapi(result, DynamicIdServiceDefinitions.__listOutput);
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newResult(_result));
            }
            catch(RuntimeException e) {
                // The exception is not rethrown; the inherited toErrorValue turns it into the
                // error value that is set on asyncHandle.
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newErrorResult(toErrorValue(e)));
            }
        }
    }

    private class GetApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {
        public GetApiMethod() {
            super(DynamicIdServiceSyncApiInterface.this.getIdentifier(),
                  "get",
                  DynamicIdServiceDefinitions.__getInput,
                  DynamicIdServiceDefinitions.__getOutput,
                  DynamicIdServiceSyncApiInterface.this.getTypeConverter(),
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
                                                                 DynamicIdServiceSyncApiInterface.this.getTypeConverter());
            // The extraction and cast sit outside the try, so a failure here propagates out of
            // doInvoke instead of becoming an error result.
            com.vmware.vapi.std.DynamicID id = (com.vmware.vapi.std.DynamicID) extr.valueForField("id");
            try {
                com.vmware.vapi.bindings.Structure result = DynamicIdServiceSyncApiInterface.this.impl.get(id, invocationContext);
                // __getOutput is a DynamicStructType, so any Structure the provider returns is
                // converted under that open type.
                com.vmware.vapi.data.DataValue _result = DynamicIdServiceSyncApiInterface.this.getTypeConverter().convertToVapi(result, DynamicIdServiceDefinitions.__getOutput);
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newResult(_result));
            }
            catch(RuntimeException e) {
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newErrorResult(toErrorValue(e)));
            }
        }
    }

    /**
     * Constructor
     */
    public DynamicIdServiceSyncApiInterface() {
        // Casting null selects the Class overload, because a bare null would be ambiguous with the
        // provider overload.
        this((Class<? extends DynamicIdServiceSyncProvider>) null);
    }

    /**
     * Constructor
     * 
     * @param implClass The class that implements service interface
     */
    public DynamicIdServiceSyncApiInterface(Class<? extends DynamicIdServiceSyncProvider> implClass) {
        // The same default class name as in DynamicIdServiceApiInterface is passed, but with
        // DynamicIdServiceSyncProvider.class as the expected type. The cast result goes to the
        // main constructor.
        this((DynamicIdServiceSyncProvider) createImplInstance(implClass, "com.vmware.vapi.test.id.impl.DynamicIdServiceImpl", DynamicIdServiceSyncProvider.class));
    }

    /**
     * Constructor
     * 
     * @param impl The implementation of the service interface
     */
    public DynamicIdServiceSyncApiInterface(DynamicIdServiceSyncProvider impl) {
        super("com.vmware.vapi.test.id.dynamic_id_service");
        // A null provider makes Validate.notNull throw IllegalArgumentException, so construction
        // fails rather than leaving impl unset.
        Validate.notNull(impl);

        this.impl = impl;

        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
    }
}
