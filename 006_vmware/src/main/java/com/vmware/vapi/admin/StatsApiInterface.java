/*
 * Server-side dispatcher for "com.vmware.vapi.admin.stats", covering prelog and postlog. Unlike
 * the session dispatcher, it does not set the result itself. Each method extracts the service
 * name, operation name and opaque input, then wraps the AsyncHandle in an AsyncContextImpl bound
 * to the void output type. It passes that context to the StatsProvider, which reports completion
 * through it.
 */
package com.vmware.vapi.admin;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;

import org.apache.commons.lang.Validate;

/**
 * Collects usage statistics
 */
public class StatsApiInterface extends ApiInterfaceSkeleton {
    /**
     * The provider shared by both method objects; it is assigned once after a null check.
     */
    private StatsProvider impl;

    private class PrelogApiMethod extends ApiMethodSkeleton {
        public PrelogApiMethod() {
            // Registers "prelog" with its input and output types from StatsDefinitions and the
            // enclosing converter.
            super(StatsApiInterface.this.getIdentifier(),
                  "prelog",
                  StatsDefinitions.__prelogInput,
                  StatsDefinitions.__prelogOutput,
                  StatsApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                              StructValue inStruct,
                              AsyncHandle<MethodResult> asyncHandle) {
            // Field names read here must match those declared in StatsDefinitions.__prelogInput.
            StructValueExtractor extr = new StructValueExtractor(
                    inStruct, StatsDefinitions.__prelogInput,
                    StatsApiInterface.this.getTypeConverter());
            String serviceName = (String)extr.valueForField("service_name");
            String operationName = (String)extr.valueForField("operation_name");
            DataValue operationInput = (DataValue)extr.valueForField("operation_input");

            // The context receives the converter, the void output type, the invocation context,
            // the handle and this method object, so the provider can finish the call later.
            AsyncContext<Void> ctx = new AsyncContextImpl<Void>(
                    StatsApiInterface.this.getTypeConverter(), StatsDefinitions.__prelogOutput,
                    invocationContext, asyncHandle, this);
            // There is no try/catch here. A RuntimeException thrown by prelog leaves this method
            // rather than becoming an error result, and normal completion depends on the provider
            // using ctx.
            impl.prelog(
                       serviceName,
                       operationName,
                       operationInput,
                       ctx);
        }
    }

    private class PostlogApiMethod extends ApiMethodSkeleton {
        public PostlogApiMethod() {
            super(StatsApiInterface.this.getIdentifier(),
                  "postlog",
                  StatsDefinitions.__postlogInput,
                  StatsDefinitions.__postlogOutput,
                  StatsApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                              StructValue inStruct,
                              AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(
                    inStruct, StatsDefinitions.__postlogInput,
                    StatsApiInterface.this.getTypeConverter());
            String serviceName = (String)extr.valueForField("service_name");
            String operationName = (String)extr.valueForField("operation_name");
            DataValue operationInput = (DataValue)extr.valueForField("operation_input");

            // Same wrapping as in prelog, but bound to __postlogOutput.
            AsyncContext<Void> ctx = new AsyncContextImpl<Void>(
                    StatsApiInterface.this.getTypeConverter(), StatsDefinitions.__postlogOutput,
                    invocationContext, asyncHandle, this);
            // As with prelog, the result is set only through ctx by the provider.
            impl.postlog(
                       serviceName,
                       operationName,
                       operationInput,
                       ctx);
        }
    }

    public StatsApiInterface() {
        // The cast chooses the Class constructor over the provider constructor.
        this((Class<? extends StatsProvider>) null);
    }

    public StatsApiInterface(Class<? extends StatsProvider> implClass ) {
        // createImplInstance builds the provider from implClass, the given class name and the
        // required StatsProvider type.
        this(createImplInstance(implClass, "com.vmware.vapi.admin.impl.StatsImpl",
                StatsProvider.class));
    }

    public StatsApiInterface(StatsProvider impl) {
        super(
           "com.vmware.vapi.admin.stats");

        // A null provider makes Validate.notNull throw IllegalArgumentException before any method
        // is registered.
        Validate.notNull(impl);
        this.impl = impl;
        registerMethod(new PrelogApiMethod());
        registerMethod(new PostlogApiMethod());
    }
}
