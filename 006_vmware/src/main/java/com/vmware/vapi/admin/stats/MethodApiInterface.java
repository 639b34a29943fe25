/*
 * Serves "com.vmware.vapi.admin.stats.method" calls by passing them to an asynchronous
 * MethodProvider. Each registered method's doInvoke wraps the type converter, output type,
 * invocation context, AsyncHandle and the method itself in an AsyncContextImpl, hands that to the
 * provider, and returns. The caller's result comes through that context, not through anything
 * doInvoke sets. Unlike the sync skeletons, nothing here catches exceptions, so one thrown by the
 * provider leaves doInvoke.
 */
package com.vmware.vapi.admin.stats;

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
 * ApiInterface skeleton for {@link MethodProvider}.
 */
public class MethodApiInterface
        extends ApiInterfaceSkeleton {

    /**
     * Provider that receives every call; it is set once, after the null check in the last
     * constructor.
     */
    private MethodProvider impl;

    private class ListApiMethod extends ApiMethodSkeleton {

        public ListApiMethod() {
            super(MethodApiInterface.this.getIdentifier(), "list", MethodDefinitions.__listInput,
                    MethodDefinitions.__listOutput, MethodApiInterface.this.getTypeConverter(), null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct,
                    MethodDefinitions.__listInput, MethodApiInterface.this.getTypeConverter());
            
            // The output type travels in the context so that the list the provider supplies can be
            // converted to the data form of __listOutput.
            MethodApiInterface.this.impl.list(new AsyncContextImpl(
                    MethodApiInterface.this.getTypeConverter(),
                    MethodDefinitions.__listOutput,
                    invocationContext, asyncHandle, this));
        }

    }

    private class ClearApiMethod extends ApiMethodSkeleton {

        public ClearApiMethod() {
            super(MethodApiInterface.this.getIdentifier(), "clear", MethodDefinitions.__clearInput,
                    MethodDefinitions.__clearOutput, MethodApiInterface.this.getTypeConverter(), null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct,
                    MethodDefinitions.__clearInput, MethodApiInterface.this.getTypeConverter());
            
            // For clear the context carries __clearOutput, a VoidType, and is typed Void on the
            // provider side.
            MethodApiInterface.this.impl.clear(new AsyncContextImpl(
                    MethodApiInterface.this.getTypeConverter(),
                    MethodDefinitions.__clearOutput,
                    invocationContext, asyncHandle, this));
        }

    }

    public MethodApiInterface() {
        this((Class) null);
    }

    public MethodApiInterface(
            Class<? extends MethodProvider> implClass) {
        // Uses the same default implementation class name as MethodSyncApiInterface, but here the
        // instance is cast to MethodProvider.
        this(
                (MethodProvider) createImplInstance(implClass,
                        "com.vmware.vapi.admin.stats.impl.MethodImpl", MethodProvider.class));
    }

    public MethodApiInterface(MethodProvider impl) {
        super("com.vmware.vapi.admin.stats.method");
        // A null provider fails with an IllegalArgumentException before either method is
        // registered.
        Validate.notNull(impl);
        this.impl = impl;
        registerMethod(new ListApiMethod());
        registerMethod(new ClearApiMethod());
    }
}
