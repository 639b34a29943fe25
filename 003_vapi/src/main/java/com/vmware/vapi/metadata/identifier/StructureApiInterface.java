/*
 * Serves the com.vmware.vapi.metadata.identifier.structure interface on the provider side by
 * turning each incoming call into a call on a StructureProvider. The constructor stores the
 * provider and registers one method object for each of the two operations, list and get. Each
 * method object is built with its input and output types from StructureDefinitions. When invoked,
 * it reads its arguments out of the input StructValue and wraps the output type, invocation
 * context and async handle in an AsyncContextImpl, which the provider uses to report its result.
 */
package com.vmware.vapi.metadata.identifier;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.Validate;

public class StructureApiInterface extends ApiInterfaceSkeleton {

    private class ListApiMethod
            extends
                ApiMethodSkeleton {
        public ListApiMethod() {
            // list takes no arguments, so its input type is the empty operation-input struct, and
            // null is passed where get supplies its error types.
            super(getIdentifier(), "list",
                    StructureDefinitions.__listInput,
                    StructureDefinitions.__listOutput,
                    getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                    StructureDefinitions.__listInput,
                    getTypeConverter());
            final AsyncContext<List<String>> ctx = 
                new AsyncContextImpl<List<String>>(getTypeConverter(),
                        StructureDefinitions.__listOutput,
                        invocationContext,
                        asyncHandle,
                        this);

            impl.list(ctx);
        }
    }

    private class GetApiMethod
            extends
                ApiMethodSkeleton {
        public GetApiMethod() {
            super(getIdentifier(), "get",
                    StructureDefinitions.__getInput,
                    StructureDefinitions.__getOutput,
                    getTypeConverter(),
                    Arrays.asList((Type)new TypeReference<StructType>() {
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                    StructureDefinitions.__getInput,
                    getTypeConverter());
            // The get input type declares name as an identifier field, so its value is cast to
            // String here.
            final String name = (String)extr.valueForField("name");
            final AsyncContext<StructureInfo> ctx = 
                new AsyncContextImpl<StructureInfo>(getTypeConverter(),
                        StructureDefinitions.__getOutput,
                        invocationContext,
                        asyncHandle,
                        this);

            // The provider receives the context rather than returning a value, so doInvoke may
            // return before the result is delivered through asyncHandle.
            impl.get(name, ctx);
        }
    }

    /**
     * Every method object forwards to this provider, which is set once in the constructor.
     */
    private StructureProvider impl = null;

    /**
     * Default constructor.
     */
    public StructureApiInterface() {
    	// The cast selects the Class constructor overload, because a bare null would match both
    	// single-argument constructors.
    	this((Class<? extends StructureProvider>) null);
    }
    
    /**
     * Constructor with specific implementation class.
     *
     * @param implClass The class to use for the implementation. If the implClass
     *     is null, default implementation will be used.
     */
    public StructureApiInterface(Class<? extends StructureProvider> implClass) {
    	this((StructureProvider) createImplInstance(implClass,
    			"com.vmware.vapi.metadata.identifier.impl.StructureImpl",
    			StructureProvider.class));
    }

    /**
     * Constructor with specific implementation.
     *
     * @param impl The implementation to be used. Cannot be null.
     */
    public StructureApiInterface(StructureProvider impl) {
        super("com.vmware.vapi.metadata.identifier.structure");

        // Validate.notNull throws IllegalArgumentException on a null provider, so the object is
        // never left without an implementation.
        Validate.notNull(impl);
        this.impl = impl;

        // impl is assigned before the methods are registered, so any invocation reaching
        // ListApiMethod or GetApiMethod finds a provider.
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
    }
}
