/*
 * Server-side skeleton for the same abort test interface that adapts a synchronous provider to the
 * asynchronous dispatch contract. doInvoke extracts delay_time, calls the provider on the current
 * thread, and then completes the AsyncHandle itself: with a void result if the provider returns,
 * or with an error result converted from any RuntimeException it throws. Construction mirrors the
 * asynchronous skeleton: obtain the provider, check it for null, then register the one method.
 */
package com.vmware.vapi.test.abort;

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
 * The class declaring the synchronous test service interface for the abort tests.
 */
public class AbortTestServiceSyncApiInterface
    extends ApiInterfaceSkeleton
{
    /**
     * Set once in the constructor after a null check; each call of doInvoke delegates to it.
     */
    private AbortTestServiceSyncProvider impl;

    /**
     * The method implementor for operation replay_with_delay.
     */
    private class ReplayWithDelayApiMethod extends ApiMethodSkeleton {
        public ReplayWithDelayApiMethod() {
            // Uses the same definitions as the asynchronous skeleton, so a client sees the same
            // operation shape whichever skeleton is registered.
            super(AbortTestServiceSyncApiInterface.this.getIdentifier(),
                  "replay_with_delay",
                  AbortTestServiceDefinitions.__replayWithDelayInput,
                  AbortTestServiceDefinitions.__replayWithDelayOutput,
                  AbortTestServiceSyncApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {

            StructValueExtractor extr = new StructValueExtractor(
                inStruct, AbortTestServiceDefinitions.__replayWithDelayInput,
                AbortTestServiceSyncApiInterface.this.getTypeConverter());
            // The cast and unboxing throw before the try block if the value is not a non-null
            // Long, so such failures are not turned into an error result here.
            long delayTime = (Long)extr.valueForField("delay_time");
            // The handle receives exactly one result for a normal return or a RuntimeException; an
            // Error from the provider is not caught and leaves the handle unset.
            try {
                impl.replayWithDelay(
                    delayTime,
                    invocationContext);
                // The VoidValue matches the VoidType output declared for the operation.
                asyncHandle.setResult(
                    MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                // The inherited toErrorValue converts the exception into the error value sent back
                // in place of a result.
                asyncHandle.setResult(
                    MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }

    }

    /**
     * Default constructor
     * <p>
     */
    public AbortTestServiceSyncApiInterface() {
        this((Class<? extends AbortTestServiceSyncProvider>)null);
    }

    /**
     * Constructor taking the class name of the service implementation; this is used to lazily load
     * the implementation only when needed
     */
    public AbortTestServiceSyncApiInterface(Class<? extends AbortTestServiceSyncProvider> implClass) {
        // Passes implClass, null when coming from the default constructor, along with a fallback
        // class name, and casts the result to the synchronous provider type.
        this((AbortTestServiceSyncProvider)createImplInstance(
                implClass, "com.vmware.vapi.test.abort.impl.AbortTestServiceImpl",
                AbortTestServiceSyncProvider.class));
    }

    /**
     * Constructor taking the service implementation instance
     *
     * @see AbortTestServiceSyncProvider
     */
    public AbortTestServiceSyncApiInterface(AbortTestServiceSyncProvider impl) {
        super("com.vmware.vapi.test.abort.abort_test_service");
        Validate.notNull(impl);
        this.impl = impl;

        // Without this registration the interface would expose no operations.
        registerMethod(new ReplayWithDelayApiMethod());

    }

}
