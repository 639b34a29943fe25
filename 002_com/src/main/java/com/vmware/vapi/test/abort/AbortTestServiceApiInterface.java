/*
 * Server-side skeleton for the interface "com.vmware.vapi.test.abort.abort_test_service" that
 * routes its single operation, replay_with_delay, to an asynchronous AbortTestServiceProvider.
 * Construction obtains the provider, either given directly or created from a class with a named
 * fallback, then registers the method object. On each call doInvoke unpacks delay_time and passes
 * it with an AsyncContext wrapping the caller's handle, so the provider, not this class, completes
 * the call.
 */
package com.vmware.vapi.test.abort;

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
 * The class declaring the test service interface for the abort tests.
 */
public class AbortTestServiceApiInterface
    extends ApiInterfaceSkeleton
{
    /**
     * Set once in the constructor after a null check; every invocation of the registered method
     * goes through it.
     */
    private AbortTestServiceProvider impl;

    /**
     * The method implementor for operation replay_with_delay.
     */
    private class ReplayWithDelayApiMethod extends ApiMethodSkeleton {
        public ReplayWithDelayApiMethod() {
            // Uses the same input and output types as the client stub and the synchronous
            // skeleton, so all sides agree on the shape of replay_with_delay.
            super(AbortTestServiceApiInterface.this.getIdentifier(),
                  "replay_with_delay",
                  AbortTestServiceDefinitions.__replayWithDelayInput,
                  AbortTestServiceDefinitions.__replayWithDelayOutput,
                  AbortTestServiceApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {

            StructValueExtractor extr = new StructValueExtractor(
                inStruct, AbortTestServiceDefinitions.__replayWithDelayInput,
                AbortTestServiceApiInterface.this.getTypeConverter());
            // The value is cast to Long and unboxed, so anything other than a non-null Long throws
            // here before the provider is called.
            long delayTime = (Long)extr.valueForField("delay_time");
            // No result is set in this method: the AsyncContext wraps the handle, and the provider
            // must complete it. Exceptions from the provider propagate out of doInvoke.
            impl.replayWithDelay(
                delayTime,
                (AsyncContext) new AsyncContextImpl(AbortTestServiceApiInterface.this.getTypeConverter(),
                                 AbortTestServiceDefinitions.__replayWithDelayOutput,
                                 invocationContext,
                                 asyncHandle,
                                 this));
        }

    }

    /**
     * Default constructor
     * <p>
     */
    public AbortTestServiceApiInterface() {
        // The cast picks the class-taking constructor; a bare null would match both
        // single-argument constructors and not compile.
        this((Class<? extends AbortTestServiceProvider>)null);
    }

    /**
     * Constructor taking the class name of the service implementation; this is used to lazily load
     * the implementation only when needed
     */
    public AbortTestServiceApiInterface(Class<? extends AbortTestServiceProvider> implClass) {
        // Passes implClass, null when coming from the default constructor, along with a fallback
        // class name, and casts the created object to the provider type.
        this((AbortTestServiceProvider)createImplInstance(
                implClass, "com.vmware.vapi.test.abort.impl.AbortTestServiceImpl",
                AbortTestServiceProvider.class));
    }

    /**
     * Constructor taking the service implementation instance
     *
     * @see AbortTestServiceProvider
     */
    public AbortTestServiceApiInterface(AbortTestServiceProvider impl) {
        super("com.vmware.vapi.test.abort.abort_test_service");
        Validate.notNull(impl);
        this.impl = impl;

        // Registration makes replay_with_delay dispatchable; without it this interface would
        // expose no operations.
        registerMethod(new ReplayWithDelayApiMethod());

    }

}
