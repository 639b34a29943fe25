/*
 * Serves the resource service's "get" and "list" operations: each method object reads its string
 * arguments from the input structure, using its input type from ResourceDefinitions, and passes
 * them with an asynchronous context to a ResourceProvider. The constructors settle on a provider
 * from a class, a default class name or an instance, then register both methods, which share that
 * provider and this interface's type converter.
 */
package com.vmware.vapi.rest.navigation;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodDefinition;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.internal.bindings.TypeConverter;
import com.vmware.vapi.internal.bindings.TypeConverterImpl;
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;
import com.vmware.vapi.internal.util.Validate;

/**
 * Server skeleton that exposes ResourceProvider as the com.vmware.vapi.rest.navigation.resource service. The provider answers
 * asynchronously.
 */
public class ResourceApiInterface extends ApiInterfaceSkeleton {

    /**
     * Both methods read it at call time, so the constructor assigns it before registering either
     * of them.
     */
    private ResourceProvider impl;

    private class GetApiMethod extends ApiMethodSkeleton {
        public GetApiMethod() {
            super(ResourceApiInterface.this.getIdentifier(),
                  "get",
                  ResourceDefinitions.__getInput,
                  ResourceDefinitions.__getOutput,
                  ResourceApiInterface.this.getTypeConverter(),
                  null,
                  MethodDefinition.TaskSupport.NONE);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                ResourceDefinitions.__getInput,
                ResourceApiInterface.this.getTypeConverter());

            // Get reads three strings, type_id, instance_id and base_url; these names must match
            // the fields of ResourceDefinitions.__getInput for the values to be found.
            String typeId = (String) extr.valueForField("type_id");
            String instanceId = (String) extr.valueForField("instance_id");
            String baseUrl = (String) extr.valueForField("base_url");
            // Nothing is returned here; the provider completes the call later through the context,
            // which carries the get output type and the caller's handle.
            ResourceApiInterface.this.impl.get(typeId, instanceId, baseUrl,
                    (AsyncContext) new AsyncContextImpl(
                            ResourceApiInterface.this.getTypeConverter(),
                            ResourceDefinitions.__getOutput, invocationContext, asyncHandle,
                            this));
        }
    }

    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            // Registered under the same identifier as get; the name "list" is what tells the two
            // apart.
            super(ResourceApiInterface.this.getIdentifier(),
                  "list",
                  ResourceDefinitions.__listInput,
                  ResourceDefinitions.__listOutput,
                  ResourceApiInterface.this.getTypeConverter(),
                  null,
                  MethodDefinition.TaskSupport.NONE);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                ResourceDefinitions.__listInput,
                ResourceApiInterface.this.getTypeConverter());

            // List takes only base_url, read with the list input type rather than the get one.
            String baseUrl = (String) extr.valueForField("base_url");
            // This context is built with the list output type, so the reply is paired with list's
            // result type, not get's.
            ResourceApiInterface.this.impl.list(baseUrl,
                    (AsyncContext) new AsyncContextImpl(
                            ResourceApiInterface.this.getTypeConverter(),
                            ResourceDefinitions.__listOutput, invocationContext, asyncHandle,
                            this));
        }
    }

    public ResourceApiInterface() {
        this((Class<? extends ResourceProvider>) null);
    }

    /**
     * Passes the class, together with the name of a default implementation class, to
     * createImplInstance; the no-argument constructor passes a null class.
     */
    public ResourceApiInterface(Class<? extends ResourceProvider> implClass) {
        this(createImplInstance(implClass,
                "com.vmware.vapi.rest.navigation.impl.ResourceImpl",
                ResourceProvider.class));
    }

    public ResourceApiInterface(ResourceProvider impl) {
        this(impl, new TypeConverterImpl());
    }

    public ResourceApiInterface(ResourceProvider impl, TypeConverter converter) {
        super("com.vmware.vapi.rest.navigation.resource", converter);
        // A null provider stops construction before either method is registered.
        Validate.notNull(impl);
        this.impl = impl;

        registerMethod(new GetApiMethod());
        registerMethod(new ListApiMethod());
    }
}
