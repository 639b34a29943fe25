/*
 * Exposes the service metadata interface, identified as
 * com.vmware.vapi.metadata.authentication.service, to the vAPI runtime by adapting two operations,
 * list and get, onto a ServiceProvider. Each operation is an inner ApiMethodSkeleton that unpacks
 * the incoming StructValue against its input definition. It then hands the provider an
 * AsyncContext built around the caller's AsyncHandle, so the provider reports results later
 * instead of doInvoke returning them. The constructor stores the provider before registering the
 * methods, and every method reads it through the enclosing instance on each call.
 */
package com.vmware.vapi.metadata.authentication;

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

/**
 * ServiceApiInterface skeleton implementation
 */
public class ServiceApiInterface extends ApiInterfaceSkeleton {
    /**
     * Assigned once by the constructor that takes a provider, and read by both inner method
     * classes at each invocation.
     */
    private ServiceProvider impl;

    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            // The interface identifier is already set because the outer super call runs before any
            // method object is built; the trailing null stands where get passes its list of
            // declared errors.
            super(ServiceApiInterface.this.getIdentifier(),
                "list",
                ServiceDefinitions.__listInput,
                ServiceDefinitions.__listOutput,
                ServiceApiInterface.this.getTypeConverter(),
                null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct, ServiceDefinitions.__listInput, ServiceApiInterface.this.getTypeConverter());
            // doInvoke sets no result itself: the provider completes the call through this
            // context, which carries __listOutput so whatever it reports is converted and
            // delivered to asyncHandle.
            ServiceApiInterface.this.impl.list((AsyncContext) new AsyncContextImpl(ServiceApiInterface.this.getTypeConverter(), ServiceDefinitions.__listOutput, invocationContext, asyncHandle, this));
        }
    }
    private class GetApiMethod extends ApiMethodSkeleton {
        public GetApiMethod() {
            // The declared error is given as a TypeReference whose resolve returns the notFound
            // struct definition, so that definition is read only when the reference is resolved.
            super(ServiceApiInterface.this.getIdentifier(),
                "get",
                ServiceDefinitions.__getInput,
                ServiceDefinitions.__getOutput,
                ServiceApiInterface.this.getTypeConverter(),
                Arrays.asList(new Type[] {
                    new TypeReference<StructType>() {@Override
                    public StructType resolve() {return com.vmware.vapi.std.errors.StructDefinitions.notFound;}}
                }
                ));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, ServiceDefinitions.__getInput, ServiceApiInterface.this.getTypeConverter());
            // The cast relies on the get input definition typing service_id as a string; a value
            // of another type fails here with ClassCastException before the provider is reached.
            String serviceId = (String)extr.valueForField("service_id");
            // The provider receives the extracted identifier plus a context bound to __getOutput;
            // the outcome reaches the caller only when the provider completes that context.
            ServiceApiInterface.this.impl.get(serviceId, (AsyncContext) new AsyncContextImpl(ServiceApiInterface.this.getTypeConverter(), ServiceDefinitions.__getOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Creates a ServiceApiInterface instance
     */
    public ServiceApiInterface() {
        // Passes a null class, which leaves createImplInstance with the default implementation
        // class name given in the next constructor.
        this((Class) null);
    }

    /**
     * Creates a ServiceApiInterface instance
     * @param implClass Implementation class
     */
    public ServiceApiInterface(Class<? extends ServiceProvider> implClass) {
        // The cast to ServiceProvider throws ClassCastException if the created object does not
        // implement that interface.
        this((ServiceProvider) createImplInstance(implClass, "com.vmware.vapi.metadata.authentication.impl.ServiceImpl", ServiceProvider.class));
    }

    /**
     * Creates a ServiceApiInterface instance
     * @param impl A ServiceProvider implementation instance
     */
    public ServiceApiInterface(ServiceProvider impl) {
        super("com.vmware.vapi.metadata.authentication.service");
        // Commons Lang rejects a null provider with IllegalArgumentException, before any method is
        // registered.
        Validate.notNull(impl);
        this.impl = impl;
        // The method objects are created only after impl is assigned and the identifier exists,
        // because their constructors call getIdentifier and their doInvoke reads impl.
        this.registerMethod(new ListApiMethod());
        this.registerMethod(new GetApiMethod());
    }
}
