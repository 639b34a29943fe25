/*
 * Exposes an AggregatorProvider on the server side as the interface
 * "com.vmware.vapi.admin.stats.aggregator", with two operations: get and clear. Each operation is
 * an inner ApiMethodSkeleton that the constructor registers. When an operation is invoked, it
 * wraps the request's AsyncHandle in an AsyncContextImpl bound to that operation's output type and
 * passes the context to the provider. The provider completes the call by reporting through that
 * context, not by returning a value. The input and output types come from AggregatorDefinitions,
 * which the client stub also uses.
 */
package com.vmware.vapi.admin.stats;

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

/**
 * Interface <code>Aggregator</code> defines the summarized service call
 * statistics of all providers for this run-time.
 */
public class AggregatorApiInterface 
    extends ApiInterfaceSkeleton 
{
    /**
     * Assigned once in the last constructor after the null check, and shared by both registered
     * methods.
     */
    private AggregatorProvider impl;

    private class GetApiMethod 
        extends ApiMethodSkeleton 
    {
        public GetApiMethod() {
            // Reads the identifier and converter from the outer instance, so the outer super
            // constructor must run before this object is built; the constructor does this by
            // registering methods only after super.
            super(
                AggregatorApiInterface.this.getIdentifier(), 
                "get",
                AggregatorDefinitions.__getInput, 
                AggregatorDefinitions.__getOutput,
                AggregatorApiInterface.this.getTypeConverter(),
                null);
        }

        @Override
        public void doInvoke(
                InvocationContext ctx, 
                StructValue inValue, 
                AsyncHandle<MethodResult> handle) 
        {
            // Built over get's empty input struct; the extractor is not read afterward because get
            // takes no parameters.
            StructValueExtractor extractor = new StructValueExtractor(
                inValue, 
                AggregatorDefinitions.__getInput, 
                AggregatorApiInterface.this.getTypeConverter());
            // The context uses __getOutput to convert the Properties that the provider reports and
            // delivers the result on handle.
            AsyncContext<Aggregator.Properties> cb =
                new AsyncContextImpl<Aggregator.Properties>(
                    AggregatorApiInterface.this.getTypeConverter(),
                    AggregatorDefinitions.__getOutput, 
                    ctx,
                    handle,
                    this);
            // The call can return before the result exists; the caller sees a result only once the
            // provider completes cb.
            AggregatorApiInterface.this.impl.get(cb);
        }
    }

    private class ClearApiMethod 
        extends ApiMethodSkeleton 
    {
        public ClearApiMethod() {
            super(
                AggregatorApiInterface.this.getIdentifier(), 
                "clear",
                AggregatorDefinitions.__clearInput, 
                AggregatorDefinitions.__clearOutput,
                AggregatorApiInterface.this.getTypeConverter(),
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
                AggregatorApiInterface.this.getTypeConverter());
            // Void context: clear's output is VoidType, so completing it carries no value.
            AsyncContext<Void> cb =
                new AsyncContextImpl<Void>(
                    AggregatorApiInterface.this.getTypeConverter(),
                    AggregatorDefinitions.__clearOutput, 
                    ctx,
                    handle,
                    this);
            AggregatorApiInterface.this.impl.clear(cb);
        }
    }

    public AggregatorApiInterface() {
        // The cast picks the Class overload, because a bare null would match both single-argument
        // constructors.
        this((Class<? extends AggregatorProvider>) null);
    }

    public AggregatorApiInterface(Class<? extends AggregatorProvider> implClazz) {
        // Passes the given class, a fallback implementation class name and the required interface
        // to createImplInstance; the provider constructor then checks the result for null.
        this((AggregatorProvider) createImplInstance(implClazz,
                "com.vmware.vapi.admin.stats.impl.AggregatorImpl",
                AggregatorProvider.class));
    }

    public AggregatorApiInterface(AggregatorProvider impl) {
        super("com.vmware.vapi.admin.stats.aggregator");
        // Commons Lang throws IllegalArgumentException here when impl is null.
        Validate.notNull(impl);
        this.impl = impl;
        this.registerMethod(new GetApiMethod());
        this.registerMethod(new ClearApiMethod());
    }
}
