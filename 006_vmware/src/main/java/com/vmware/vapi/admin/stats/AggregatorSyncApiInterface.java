/*
 * Serves the same two Aggregator operations as the asynchronous skeleton, but for an
 * AggregatorSyncProvider whose methods return directly. Each registered method calls the provider
 * on the invoking thread and converts the outcome into a MethodResult that it sets on the handle.
 * A RuntimeException raised inside the try becomes an error result on the same handle, so the
 * caller still receives a result. It registers under the same identifier and falls back to the
 * same default implementation class name as the asynchronous variant.
 */
package com.vmware.vapi.admin.stats;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;

import org.apache.commons.lang.Validate;

/**
 * Interface <code>Aggregator</code> defines the summarized service call
 * statistics of all providers for this run-time.
 */
public class AggregatorSyncApiInterface 
    extends ApiInterfaceSkeleton
{
    /**
     * Assigned once after the null check, and used by both methods.
     */
    private AggregatorSyncProvider impl;

    private class GetApiMethod 
        extends ApiMethodSkeleton 
    {
        public GetApiMethod() {
            // The name "get" and the types must match what the client stub sends, because requests
            // are matched on them.
            super(
                AggregatorSyncApiInterface.this.getIdentifier(), 
                "get",
                AggregatorDefinitions.__getInput, 
                AggregatorDefinitions.__getOutput,
                AggregatorSyncApiInterface.this.getTypeConverter(),
                null);
        }

        @Override
        public void doInvoke(
                InvocationContext ctx, 
                StructValue inValue, 
                AsyncHandle<MethodResult> handle) 
        {
            // The extractor is not read afterward, since get's input has no fields.
            StructValueExtractor extractor = new StructValueExtractor(
                inValue, 
                AggregatorDefinitions.__getInput, 
                AggregatorSyncApiInterface.this.getTypeConverter());
            try {
                // The InvocationContext goes straight to the provider, which returns the
                // statistics synchronously.
                Aggregator.Properties rval = 
                    AggregatorSyncApiInterface.this.impl.get(ctx);
                // Converts the returned Properties through __getOutput, which resolves to the
                // properties struct, into a data value.
                MethodResult mr = MethodResult.newResult(
                    AggregatorSyncApiInterface.this.getTypeConverter()
                        .convertToVapi(rval, AggregatorDefinitions.__getOutput));
                handle.setResult(mr);
            } catch (RuntimeException re) {
                // Only RuntimeException is caught; toErrorValue comes from the skeleton base, and
                // anything else propagates out of doInvoke.
                handle.setResult(MethodResult.newErrorResult(toErrorValue(re)));
            }
        }
    }

    private class ClearApiMethod
        extends ApiMethodSkeleton 
    {
        public ClearApiMethod() {
            super(
                AggregatorSyncApiInterface.this.getIdentifier(), 
                "clear",
                AggregatorDefinitions.__clearInput, 
                AggregatorDefinitions.__clearOutput,
                AggregatorSyncApiInterface.this.getTypeConverter(),
                null);
        }

        @Override
        public void doInvoke(
                InvocationContext ctx, 
                StructValue inValue, 
                AsyncHandle<MethodResult> handle) 
        {
            StructValueExtractor extractor = new StructValueExtractor(
                inValue, 
                AggregatorDefinitions.__clearInput, 
                AggregatorSyncApiInterface.this.getTypeConverter());
            try {
                AggregatorSyncApiInterface.this.impl.clear(ctx);
                // clear's output is VoidType, so success is reported with the VoidValue instance.
                handle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException re) {
                handle.setResult(MethodResult.newErrorResult(toErrorValue(re)));
            }
        }
    }

    public AggregatorSyncApiInterface() {
        // The cast picks the Class overload; otherwise null would be ambiguous between the two
        // constructors.
        this((Class<? extends AggregatorSyncProvider>) null);
    }

    public AggregatorSyncApiInterface(
            Class<? extends AggregatorSyncProvider> implClazz) {
        // Casts whatever createImplInstance returns for the given class, the fallback name and
        // AggregatorSyncProvider.
        this((AggregatorSyncProvider) createImplInstance(implClazz,
                "com.vmware.vapi.admin.stats.impl.AggregatorImpl",
                AggregatorSyncProvider.class));
    }

    public AggregatorSyncApiInterface(AggregatorSyncProvider impl) {
        super("com.vmware.vapi.admin.stats.aggregator");
        // A null provider fails here with IllegalArgumentException, before any method is
        // registered.
        Validate.notNull(impl);
        this.impl = impl;
        // Registers get and then clear; both read the identifier and converter set by super.
        this.registerMethod(new GetApiMethod());
        this.registerMethod(new ClearApiMethod());
    }
}
