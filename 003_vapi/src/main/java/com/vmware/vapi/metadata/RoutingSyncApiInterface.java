/*
 * Server-side skeleton for com.vmware.vapi.metadata.routing, backed by a synchronous
 * RoutingSyncProvider. Its constructor rejects a null provider and registers one checksum
 * skeleton. On each call, that skeleton invokes the provider directly and converts the returned
 * String with __checksumOutput. It then completes the AsyncHandle with that value, or with an
 * error value built from a RuntimeException.
 */
package com.vmware.vapi.metadata;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;

import org.apache.commons.lang.Validate;

/**
 * Skeleton interface class.
 */
public class RoutingSyncApiInterface extends ApiInterfaceSkeleton {

    /**
     * Skeleton for Routing.checksum operation.
     */
    private class ChecksumApiMethod extends ApiMethodSkeleton {

        public ChecksumApiMethod() {
            super(
                    RoutingSyncApiInterface.this.getIdentifier(),
                    "checksum",
                    RoutingDefinitions.__checksumInput,
                    RoutingDefinitions.__checksumOutput,
                    RoutingSyncApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(
                inStruct,
                RoutingDefinitions.__checksumInput,
                RoutingSyncApiInterface.this.getTypeConverter());

            try {
                // checksum declares no checked exceptions, so anything it throws other than an
                // Error is a RuntimeException and becomes an error result instead of leaving
                // doInvoke.
                asyncHandle.setResult(MethodResult.newResult(
                    RoutingSyncApiInterface.this.getTypeConverter().convertToVapi(
                        impl.checksum(
                            invocationContext
                        ),
                        RoutingDefinitions.__checksumOutput)
                    )
                );
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /** Interface implementation. */
    private RoutingSyncProvider impl;

    /**
     * Constructs skeleton class for interface Routing.
     * Calls the Routing implementation provided by the default interface implementation factory.
     */
    public RoutingSyncApiInterface() {
        // The cast selects the Class overload, because a bare null would also match the
        // RoutingSyncProvider constructor.
        this((Class<? extends RoutingSyncProvider>)null);
    }

    /**
     * Constructs skeleton class for interface Routing.
     * Calls the Routing implementation provided by the specified interface implementation factory.
     *
     * @param implClass implementation class
     */
    public RoutingSyncApiInterface(Class<? extends RoutingSyncProvider> implClass) {
        // The default class name given here is the same one RoutingApiInterface uses for its
        // asynchronous RoutingProvider.
        this((RoutingSyncProvider)createImplInstance(implClass,
                                                        "com.vmware.vapi.metadata.impl.RoutingImpl",
                                                        RoutingSyncProvider.class));
    }

    /**
     * Constructs the skeleton for interface Routing.
     *
     * @param impl implementation
     */
    public RoutingSyncApiInterface(RoutingSyncProvider impl) {
        super("com.vmware.vapi.metadata.routing");
        // A null provider fails here with IllegalArgumentException, before any skeleton is
        // registered.
        Validate.notNull(impl);
        this.impl = impl;

        // Registered after impl is set, under the same interface identifier that RoutingStub
        // targets.
        registerMethod(new ChecksumApiMethod());
    }
}
