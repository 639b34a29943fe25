/*
 * Server-side skeleton for the routing service interface, exposing list and get over an
 * asynchronous ServiceProvider. Each method extracts its arguments and then passes the provider an
 * AsyncContextImpl built from the type converter, the output definition, the invocation context,
 * the AsyncHandle and the method object. The provider finishes the call through that context
 * instead of returning a value, so the handle may be completed after doInvoke has returned.
 */
package com.vmware.vapi.metadata.routing;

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

import org.apache.commons.lang.Validate;

public class ServiceApiInterface extends ApiInterfaceSkeleton {
    /**
     * Provider shared by both methods, assigned once after a null check.
     */
    private ServiceProvider impl;

    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            super(ServiceApiInterface.this.getIdentifier(), "list", ServiceDefinitions.__listInput, ServiceDefinitions.__listOutput, ServiceApiInterface.this.getTypeConverter(), null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct, ServiceDefinitions.__listInput, ServiceApiInterface.this.getTypeConverter());
            // Nothing is set on the handle here; the provider completes it through the context,
            // which carries the list output definition.
            impl.list((AsyncContext) new AsyncContextImpl(ServiceApiInterface.this.getTypeConverter(), ServiceDefinitions.__listOutput, invocationContext, asyncHandle, this));
        }
    }

    private class GetApiMethod extends ApiMethodSkeleton {
        public GetApiMethod() {
            super(ServiceApiInterface.this.getIdentifier(), "get", ServiceDefinitions.__getInput, ServiceDefinitions.__getOutput, ServiceApiInterface.this.getTypeConverter(), Arrays.<Type>asList(new TypeReference<StructType>() {
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                    }
                }));
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, ServiceDefinitions.__getInput, ServiceApiInterface.this.getTypeConverter());
            // service_id is the single argument of get, cast to String before being passed on.
            String serviceId = (String) extr.valueForField("service_id");
            // get declares only the notFound error, and the context built here holds the get
            // output definition.
            impl.get(serviceId, (AsyncContext) new AsyncContextImpl(ServiceApiInterface.this.getTypeConverter(), ServiceDefinitions.__getOutput, invocationContext, asyncHandle, this));
        }
    }

    public ServiceApiInterface() {
        this((Class) null);
    }

    public ServiceApiInterface(Class<? extends ServiceProvider> implClass) {
        // createImplInstance receives the requested class, a default implementation name and
        // ServiceProvider as the required type.
        this((ServiceProvider) createImplInstance(implClass, "com.vmware.vapi.metadata.routing.impl.ServiceImpl", ServiceProvider.class));
    }

    public ServiceApiInterface(ServiceProvider impl) {
        // super must come first, because the method objects registered below read this instance's
        // identifier and type converter.
        super("com.vmware.vapi.metadata.routing.service");
        // Validate rejects a null provider with IllegalArgumentException, so the methods never run
        // without one.
        Validate.notNull(impl);
        this.impl = impl;
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
    }
}
