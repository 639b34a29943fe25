/*
 * Server-side skeleton that receives prelog and postlog calls for com.vmware.vapi.admin.stats and
 * dispatches them to a StatsSyncProvider. The constructor stores the provider and registers one
 * method object per operation. Each method object unpacks the incoming struct by field name, calls
 * the provider synchronously, and writes either a void result or an error result to the async
 * handle. The handle is therefore set before doInvoke returns, unless something other than a
 * RuntimeException escapes.
 */
package com.vmware.vapi.admin;

import org.apache.commons.lang.Validate;

public class StatsSyncApiInterface extends com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton  {

    /**
     * Assigned only in the provider-taking constructor after a null check; the inner method
     * objects read it through the outer instance at call time.
     */
    private StatsSyncProvider impl;

    /**
     * This class represents the prelog method for the Stats interface.
     */
    private class PrelogApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        public PrelogApiMethod() {
            // Binds this method to the enclosing interface's identifier and converter; the
            // trailing null sits where ProviderApiInterface's methods pass their declared error
            // types.
            super(StatsSyncApiInterface.this.getIdentifier(),
                  "prelog",
                  com.vmware.vapi.admin.StatsDefinitions.__prelogInput,
                  com.vmware.vapi.admin.StatsDefinitions.__prelogOutput,
                  StatsSyncApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            // The extractor uses the prelog input definition and the interface's converter to read
            // fields back out of the request struct.
            com.vmware.vapi.internal.bindings.StructValueExtractor extr = new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct, com.vmware.vapi.admin.StatsDefinitions.__prelogInput, StatsSyncApiInterface.this.getTypeConverter());

            // The casts follow the definition's field types. A mismatch would throw
            // ClassCastException here, before the try block, so it would not become an error
            // result.
            java.lang.String serviceName = (java.lang.String)extr.valueForField("service_name");
            java.lang.String operationName = (java.lang.String)extr.valueForField("operation_name");
            com.vmware.vapi.data.DataValue operationInput = (com.vmware.vapi.data.DataValue)extr.valueForField("operation_input");

            try {
                StatsSyncApiInterface.this.impl.prelog(serviceName, operationName, operationInput, invocationContext);
                // prelog has no return value, so success is reported with the shared void value.
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newResult(com.vmware.vapi.data.VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                // Only RuntimeExceptions are converted, through the inherited toErrorValue. The
                // provider methods declare no checked exceptions, and an Error would leave
                // doInvoke with the handle unset.
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * This class represents the postlog method for the Stats interface.
     */
    private class PostlogApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        public PostlogApiMethod() {
            // Same construction as PrelogApiMethod, with the postlog name and definitions.
            super(StatsSyncApiInterface.this.getIdentifier(),
                  "postlog",
                  com.vmware.vapi.admin.StatsDefinitions.__postlogInput,
                  com.vmware.vapi.admin.StatsDefinitions.__postlogOutput,
                  StatsSyncApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            // Reads the three fields with the postlog input definition; the casts sit outside the
            // try, just as in prelog.
            com.vmware.vapi.internal.bindings.StructValueExtractor extr = new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct, com.vmware.vapi.admin.StatsDefinitions.__postlogInput, StatsSyncApiInterface.this.getTypeConverter());

            java.lang.String serviceName = (java.lang.String)extr.valueForField("service_name");
            java.lang.String operationName = (java.lang.String)extr.valueForField("operation_name");
            com.vmware.vapi.data.DataValue operationInput = (com.vmware.vapi.data.DataValue)extr.valueForField("operation_input");

            try {
                // Same success and RuntimeException handling as prelog.
                StatsSyncApiInterface.this.impl.postlog(serviceName, operationName, operationInput, invocationContext);
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newResult(com.vmware.vapi.data.VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    public StatsSyncApiInterface() {
        // The cast picks the Class constructor; a bare null would be ambiguous with the
        // StatsSyncProvider constructor.
        this((Class<? extends StatsSyncProvider>) null);
    }

    public StatsSyncApiInterface(Class<? extends StatsSyncProvider> implClass) {
        // createImplInstance receives the requested class, a class name and the interface the
        // instance must implement; its result goes through the provider constructor and that
        // constructor's null check.
        this(createImplInstance(implClass, "com.vmware.vapi.admin.impl.StatsImpl", StatsSyncProvider.class));
    }

    public StatsSyncApiInterface(StatsSyncProvider impl) {
        super("com.vmware.vapi.admin.stats");

        // Validate.notNull throws IllegalArgumentException, so construction stops here if no
        // provider instance was produced.
        Validate.notNull(impl);
        this.impl = impl;

        // Registration comes after impl is assigned; both objects are inner classes that reach
        // impl through this instance.
        registerMethod(new PrelogApiMethod());
        registerMethod(new PostlogApiMethod());
    }
}
