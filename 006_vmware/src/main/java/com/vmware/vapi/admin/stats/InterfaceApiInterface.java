/*
 * Exposes an InterfaceProvider on the server side as "com.vmware.vapi.admin.stats.interface", with
 * the operations list and clear. Each operation is an inner ApiMethodSkeleton registered by the
 * constructor. When invoked, it wraps the request's handle in an AsyncContextImpl typed with the
 * operation's output from InterfaceDefinitions and passes it to the provider. The provider
 * finishes the call through that context. list reports a List of Interface.Properties, and clear
 * reports Void.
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

import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * The interface <code>Interface</code> defines the summarized service
 * call statistics of all of this runtime's service interfaces hosted
 * by all loaded providers.
 */
public class InterfaceApiInterface 
    extends ApiInterfaceSkeleton 
{
    /**
     * The single provider behind both operations; set once in the constructor and never null
     * afterward.
     */
    private InterfaceProvider impl;

    private class ListApiMethod 
        extends ApiMethodSkeleton 
    {
        public ListApiMethod() {
            // The identifier and converter come from the outer instance, which is already
            // initialized when the constructor registers this method.
            super(
                InterfaceApiInterface.this.getIdentifier(), 
                "list",
                InterfaceDefinitions.__listInput, 
                InterfaceDefinitions.__listOutput,
                InterfaceApiInterface.this.getTypeConverter(),
                null);
        }

        @Override
        public void doInvoke(
                InvocationContext ctx, 
                StructValue inValue, 
                AsyncHandle<MethodResult> handle) 
        {
            // Built over list's empty input; the extractor is never read because list takes no
            // parameters.
            StructValueExtractor extractor = new StructValueExtractor(
                inValue, 
                InterfaceDefinitions.__listInput, 
                InterfaceApiInterface.this.getTypeConverter());
            // __listOutput is a ListType over the properties struct, so the context converts each
            // reported element with that struct.
            AsyncContext<List<Interface.Properties>> cb =
                new AsyncContextImpl<List<Interface.Properties>>(
                    InterfaceApiInterface.this.getTypeConverter(),
                    InterfaceDefinitions.__listOutput, 
                    ctx,
                    handle,
                    this);
            // The provider may complete cb after this method returns; the handle receives the
            // result only then.
            InterfaceApiInterface.this.impl.list(cb);
        }
    }

    private class ClearApiMethod 
        extends ApiMethodSkeleton 
    {
        public ClearApiMethod() {
            super(
                InterfaceApiInterface.this.getIdentifier(), 
                "clear",
                InterfaceDefinitions.__clearInput, 
                InterfaceDefinitions.__clearOutput,
                InterfaceApiInterface.this.getTypeConverter(),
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
                InterfaceDefinitions.__clearInput, 
                InterfaceApiInterface.this.getTypeConverter());
            // A Void context, since clear's output is VoidType.
            AsyncContext<Void> cb =
                new AsyncContextImpl<Void>(
                    InterfaceApiInterface.this.getTypeConverter(),
                    InterfaceDefinitions.__clearOutput, 
                    ctx,
                    handle,
                    this);
            // Like list, the result reaches the handle only when the provider completes cb.
            InterfaceApiInterface.this.impl.clear(cb);
        }
    }

    public InterfaceApiInterface() {
        // The cast picks the Class overload; a bare null would be ambiguous.
        this((Class<? extends InterfaceProvider>) null);
    }

    public InterfaceApiInterface(Class<? extends InterfaceProvider> implClazz) {
        // Uses the fallback class name for this interface, which differs from the one the
        // aggregator uses.
        this((InterfaceProvider) createImplInstance(implClazz,
                "com.vmware.vapi.admin.stats.impl.InterfaceImpl",
                InterfaceProvider.class));
    }

    public InterfaceApiInterface(InterfaceProvider impl) {
        super("com.vmware.vapi.admin.stats.interface");
        // Commons Lang throws IllegalArgumentException here if impl is null.
        Validate.notNull(impl);
        this.impl = impl;
        // Registers list and then clear after the provider is set.
        this.registerMethod(new ListApiMethod());
        this.registerMethod(new ClearApiMethod());
    }
}
