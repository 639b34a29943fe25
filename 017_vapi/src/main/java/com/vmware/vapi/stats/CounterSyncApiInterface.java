/*
 * Exposes the same list and query operations as the asynchronous adapter, but delegates to a
 * CounterSyncProvider that returns its result directly. Each invocation calls the provider on the
 * calling thread. It converts the Java return value with the operation's output type and completes
 * the AsyncHandle with that value, or with an error value built from a caught RuntimeException.
 * Construction mirrors the asynchronous class: the class-taking constructors build a provider
 * instance, and the provider-taking constructor validates it and registers both method objects.
 */
package com.vmware.vapi.stats;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodDefinition;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;

import java.util.Arrays;

import org.apache.commons.lang.Validate;

/**
 * Counter synchronous API interface implementation
 */
public class CounterSyncApiInterface extends ApiInterfaceSkeleton {

    /**
     * Held for the object's lifetime and called on every invocation of either method.
     */
    private CounterSyncProvider impl;

    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            super(getIdentifier(), "list", CounterDefinitions.__listInput, CounterDefinitions.__listOutput, getTypeConverter(), null, MethodDefinition.TaskSupport.NONE);
        }

        public void doInvoke(InvocationContext ctx, StructValue in, AsyncHandle<MethodResult> asyncHandle) {
            try {
                // Conversion sits inside the try, so an exception thrown while converting the
                // result is reported as an error result as well.
                asyncHandle.setResult(MethodResult.newResult(getTypeConverter().convertToVapi(impl.list(ctx), CounterDefinitions.__listOutput)));
            } catch (RuntimeException except) {
                // Only RuntimeException is caught; an Error thrown by the provider leaves this
                // method without setting the handle.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(except)));
            }
        }
    }
    private class QueryApiMethod extends ApiMethodSkeleton {
        public QueryApiMethod() {
            // notFound is the only error type declared for query, matching the asynchronous
            // interface.
            super(getIdentifier(), "query", CounterDefinitions.__queryInput, CounterDefinitions.__queryOutput, getTypeConverter(), Arrays.<com.vmware.vapi.bindings.type.Type>asList(new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
            public com.vmware.vapi.bindings.type.StructType resolve() {
                return com.vmware.vapi.std.errors.StructDefinitions.notFound;
            }
        }), MethodDefinition.TaskSupport.NONE);
        }

        public void doInvoke(InvocationContext ctx, StructValue inputValue, AsyncHandle<MethodResult> asyncHandle) {
            // Extraction happens before the try, so a failure while reading counter_id is not
            // turned into an error result by this method.
            StructValueExtractor extr = new StructValueExtractor(inputValue, CounterDefinitions.__queryInput, getTypeConverter());
            // counter_id is optional, so null reaches the provider when the caller left it out.
            String counterId = (String)extr.valueForField("counter_id");
            try {
                asyncHandle.setResult(MethodResult.newResult(getTypeConverter().convertToVapi(impl.query(counterId, ctx), CounterDefinitions.__queryOutput)));
            } catch (RuntimeException except) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(except)));
            }
        }
    }

    /**
     * Creates a Counter ApiInterface instance using the default implementation class.
     */
    public CounterSyncApiInterface() {
        // Casting null picks the Class overload, so createImplInstance receives no class and falls
        // back to the named default implementation.
        this((Class<? extends CounterSyncProvider>) null);
    }

    /**
     * Creates a Counter ApiInterface instance from the given implementation class.
     *
     * @param implClass The implementation class
     */
    public CounterSyncApiInterface(Class<? extends CounterSyncProvider> implClass) {
        // The default class name matches the asynchronous interface's, but here the created
        // instance must satisfy CounterSyncProvider.
        this(createImplInstance(implClass, "com.vmware.vapi.stats.impl.CounterImpl", CounterSyncProvider.class));
    }

    /**
     * Creates a Counter ApiInterface instance for the given impl instance.
     *
     * @param impl The implementation instance
     */

    public CounterSyncApiInterface(CounterSyncProvider impl) {
        super("com.vmware.vapi.stats.counter");
        // A null provider fails at construction instead of on the first call.
        Validate.notNull(impl);
        this.impl = impl;
        registerMethod(new ListApiMethod());
        registerMethod(new QueryApiMethod());
    }
}
