/*
 * Exposes the counter interface's list and query operations to the vAPI runtime by adapting each
 * call to a CounterProvider that answers asynchronously. Every constructor chain ends in the
 * provider-taking constructor, which registers one ApiMethodSkeleton subclass per operation under
 * the interface identifier. At invocation time a method object unpacks the incoming StructValue
 * where it carries fields. It then hands the provider an AsyncContextImpl bound to the operation's
 * output type and the caller's AsyncHandle, so the provider completes the call by reporting
 * through that context rather than by returning a value.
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
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * Counter asynchronous API interface implementation
 */
public class CounterApiInterface extends ApiInterfaceSkeleton {

    /**
     * Set once in the constructor after the null check, and read by both inner method classes
     * whenever they are invoked.
     */
    private CounterProvider impl;

    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            // list declares no error types (null) and takes an input structure with no fields, so
            // doInvoke never reads its input.
            super(getIdentifier(), "list", CounterDefinitions.__listInput, CounterDefinitions.__listOutput, getTypeConverter(), null, MethodDefinition.TaskSupport.NONE);
        }

        public void doInvoke(InvocationContext ctx, StructValue in, AsyncHandle<MethodResult> output) {
            // Nothing is returned here; the result or error reaches the caller only when the
            // provider completes the AsyncContextImpl, which converts with __listOutput and writes
            // to output.
            impl.list(new AsyncContextImpl<Set<String>>(getTypeConverter(), CounterDefinitions.__listOutput, ctx, output, this));
        }
    }
    private class QueryApiMethod extends ApiMethodSkeleton {
        public QueryApiMethod() {
            // Declares notFound as the one error type query may report; the TypeReference defers
            // resolving that struct type until it is asked for.
            super(getIdentifier(), "query", CounterDefinitions.__queryInput, CounterDefinitions.__queryOutput, getTypeConverter(), Arrays.<com.vmware.vapi.bindings.type.Type>asList(new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                public com.vmware.vapi.bindings.type.StructType resolve() {
                    return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                }
            }), MethodDefinition.TaskSupport.NONE);
        }

        public void doInvoke(InvocationContext ctx, StructValue inputValue, AsyncHandle<MethodResult> output) {
            StructValueExtractor extr = new StructValueExtractor(inputValue, CounterDefinitions.__queryInput, getTypeConverter());
            // counter_id is declared optional, so counterId is null when the caller omitted it,
            // and the provider receives it as is.
            String counterId = (String)extr.valueForField("counter_id");
            impl.query(counterId, new AsyncContextImpl<Map<String, com.vmware.vapi.stats.CounterTypes.Info>>(getTypeConverter(), CounterDefinitions.__queryOutput, ctx, output, this));
        }
    }

    /**
     * Creates Counter ApiInterface instance using the default implementation class
     */
    public CounterApiInterface() {
        // Casting null selects the Class overload, so createImplInstance is given no class and the
        // named default implementation class instead.
        this((Class<? extends CounterProvider>) null);
    }

    /**
     * Creates Counter ApiInterface instance for the given provider implementation class
     *
     * @param implClass The implementation class
     */
    public CounterApiInterface(Class<? extends CounterProvider> implClass) {
        this(createImplInstance(implClass, "com.vmware.vapi.stats.impl.CounterImpl", CounterProvider.class));
    }

    /**
     * Creates Counter ApiInterface instance for the given provider implementation
     *
     * @param impl The implementation
     */

    public CounterApiInterface(CounterProvider impl) {
        super("com.vmware.vapi.stats.counter");
        // A null provider fails here at construction rather than at the first invocation.
        Validate.notNull(impl);
        this.impl = impl;
        // The inner constructors call getIdentifier() and getTypeConverter(), which is why
        // registration comes after super has run.
        registerMethod(new ListApiMethod());
        registerMethod(new QueryApiMethod());
    }
}
