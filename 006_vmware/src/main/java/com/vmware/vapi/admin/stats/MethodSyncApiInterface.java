/*
 * Serves "com.vmware.vapi.admin.stats.method" calls by running a synchronous MethodSyncProvider
 * inside each doInvoke. List and clear each have a method object registered in the constructor.
 * The list object converts the returned Java list to a data value, and the clear object replies
 * with VoidValue. Both turn any RuntimeException into an error result on the AsyncHandle.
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
 * Sync ApiInterface skeleton for {@link MethodSyncProvider}.
 */
public class MethodSyncApiInterface
        extends ApiInterfaceSkeleton {

    /**
     * Provider for both operations; it is assigned once in the last constructor, after the null
     * check.
     */
    private MethodSyncProvider impl;

    private class ListApiMethod extends ApiMethodSkeleton {

        public ListApiMethod() {
            // Registers under "list" with MethodDefinitions' input and output types, the same ones
            // MethodStub uses on the client side.
            super(MethodSyncApiInterface.this.getIdentifier(), "list", MethodDefinitions.__listInput,
                    MethodDefinitions.__listOutput, MethodSyncApiInterface.this.getTypeConverter(), null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct,
                    MethodDefinitions.__listInput, MethodSyncApiInterface.this.getTypeConverter());
            
            try {
                // The provider runs on the calling thread; its list of Properties is converted
                // against __listOutput, a list of the properties struct, and then wrapped as a
                // normal result.
                asyncHandle.setResult(MethodResult.newResult(MethodSyncApiInterface.this.getTypeConverter().convertToVapi(MethodSyncApiInterface.this.impl
                        .list(invocationContext), MethodDefinitions.__listOutput)));
            } catch (RuntimeException ex) {
                // Catches failures from the provider and from the conversion alike, so the handle
                // always gets an error value rather than no answer.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }

    }

    private class ClearApiMethod extends ApiMethodSkeleton {

        public ClearApiMethod() {
            super(MethodSyncApiInterface.this.getIdentifier(), "clear", MethodDefinitions.__clearInput,
                    MethodDefinitions.__clearOutput, MethodSyncApiInterface.this.getTypeConverter(), null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct,
                    MethodDefinitions.__clearInput, MethodSyncApiInterface.this.getTypeConverter());
            
            try {
                // The context is passed through unchanged; the provider decides what clearing
                // means.
                MethodSyncApiInterface.this.impl
                        .clear(invocationContext);
                // Reached only if clear returned normally; the shared VoidValue instance stands
                // for the empty reply.
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }

    }

    public MethodSyncApiInterface() {
        // The raw null Class selects the one-argument constructor below, leaving the choice of
        // implementation to createImplInstance.
        this((Class) null);
    }

    public MethodSyncApiInterface(
            Class<? extends MethodSyncProvider> implClass) {
        // Uses the same default class name as MethodApiInterface, but here the instance is cast to
        // MethodSyncProvider.
        this(
                (MethodSyncProvider) createImplInstance(implClass,
                        "com.vmware.vapi.admin.stats.impl.MethodImpl", MethodSyncProvider.class));
    }

    public MethodSyncApiInterface(MethodSyncProvider impl) {
        super("com.vmware.vapi.admin.stats.method");
        // A null provider fails with an IllegalArgumentException before registration.
        Validate.notNull(impl);
        this.impl = impl;
        // The method objects read the identifier and type converter that super has already set up.
        registerMethod(new ListApiMethod());
        registerMethod(new ClearApiMethod());
    }
}
