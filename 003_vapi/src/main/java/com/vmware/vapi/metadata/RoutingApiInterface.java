package com.vmware.vapi.metadata;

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
 * Skeleton interface class.
 */
public class RoutingApiInterface extends ApiInterfaceSkeleton {

    /**
     * Skeleton for Routing.checksum operation.
     */
    private class ChecksumApiMethod extends ApiMethodSkeleton {

        /**
         * The null argument declares no operation-specific errors for checksum.
         */
        public ChecksumApiMethod() {
            super(
                    RoutingApiInterface.this.getIdentifier(),
                    "checksum",
                    RoutingDefinitions.__checksumInput,
                    RoutingDefinitions.__checksumOutput,
                    RoutingApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(
                inStruct,
                RoutingDefinitions.__checksumInput,
                RoutingApiInterface.this.getTypeConverter());

            // The asynchronous provider reports its result through the AsyncContext instead of
            // returning it, so this method may return before any result is set. Exceptions thrown
            // directly by impl.checksum are not caught here, unlike in the synchronous skeleton.
            // Passing this lets the context refer back to this method skeleton.
            impl.checksum(
                new AsyncContextImpl<String>(
                    RoutingApiInterface.this.getTypeConverter(),
                    RoutingDefinitions.__checksumOutput,
                    invocationContext,
                    asyncHandle,
                    this
                ));
        }
    }

    /** Interface implementation. */
    private RoutingProvider impl;

    /**
     * Constructs skeleton class for interface Routing.
     * Calls the Routing implementation provided by the default interface implementation factory.
     */
    public RoutingApiInterface() {
        this((Class<? extends RoutingProvider>)null);
    }

    /**
     * Constructs skeleton class for interface Routing.
     * Calls the Routing implementation provided by the specified interface implementation factory.
     *
     * @param implClass implementation class
     */
    public RoutingApiInterface(Class<? extends RoutingProvider> implClass) {
        // Shares the default class name with RoutingSyncApiInterface, but here that class is
        // requested as a RoutingProvider.
        this((RoutingProvider)createImplInstance(implClass,
                                                        "com.vmware.vapi.metadata.impl.RoutingImpl",
                                                        RoutingProvider.class));
    }

    /**
     * Constructs the skeleton for interface Routing.
     *
     * @param impl implementation
     */
    public RoutingApiInterface(RoutingProvider impl) {
        super("com.vmware.vapi.metadata.routing");
        // A null implementation is rejected with IllegalArgumentException before any operation is
        // registered.
        Validate.notNull(impl);
        this.impl = impl;

        // Registration happens after super has set the interface name, which the skeleton
        // constructor reads.
        registerMethod(new ChecksumApiMethod());
    }
}
