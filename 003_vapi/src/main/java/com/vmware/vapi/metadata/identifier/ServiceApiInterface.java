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

/**
 * The ApiInterface class for the Service. By registering an instance of this
 * class in an
 * {@link com.vmware.vapi.bindings.server.ApiProviderFactory},
 * an API interface with the VAPI framework is created, making the Service
 * features available remotely. This class
 * is used in conjunction with the {@link ServiceProvider interface}.<br/>
 * <br/>
 * It works as follows:
 * <OL>
 * <LI>An implementation (of the Service) is created by the
 * implementor of the interface.</LI>
 * <LI>A <CODE>ServiceApiInterface</CODE> instance is created based on
 * this implementation</LI>
 * <LI>The <CODE>ServiceApiInterface</CODE> instance is registered
 * with an API provider.</LI>
 * <LI>A remote client can use the corresponding Stub to access
 * the features of the Java API.</LI>
 * </OL>
 * The implementor of the interface is only responsible to implement the
 * interface and provide access to instances of this interface, e.g., by
 * registering the instances somewhere or returning the instances in
 * a factory. Developers who are not familiar with the framework should
 * not be directly concerned with this class.
 *
 * @see ServiceStub
 */
public class ServiceApiInterface extends ApiInterfaceSkeleton {
    /**
     * Set once by the last constructor, which rejects null. Both method classes call through it.
     */
    private com.vmware.vapi.metadata.identifier.ServiceProvider impl = null;

    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            // The trailing null means list declares no error types of its own.
            super(ServiceApiInterface.this.getIdentifier(), "list", ServiceDefinitions.__listInput, ServiceDefinitions.__listOutput, ServiceApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(
                    inStruct,
                    ServiceDefinitions.__listInput,
                    ServiceApiInterface.this.getTypeConverter());
            // The provider delivers the result or error through this context, not by returning.
            // The context converts the value with __listOutput and reports it on asyncHandle.
            ServiceApiInterface.this.impl.list(
                    (AsyncContext<List<String>>) new AsyncContextImpl<List<String>>(
                            ServiceApiInterface.this.getTypeConverter(),
                            ServiceDefinitions.__listOutput,
                            invocationContext,
                            asyncHandle,
                            ListApiMethod.this));
        }
    }

    private class GetApiMethod extends ApiMethodSkeleton {
        public GetApiMethod() {
            // Declares notFound as the only expected error of get. The type reference resolves it
            // only when it is asked for.
            super(ServiceApiInterface.this.getIdentifier(), "get", ServiceDefinitions.__getInput, ServiceDefinitions.__getOutput, ServiceApiInterface.this.getTypeConverter(), Arrays.asList(
                    new Type[] {new TypeReference<StructType>() {
                public StructType resolve() { return com.vmware.vapi.std.errors.StructDefinitions.notFound; }}}));
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(
                    inStruct,
                    ServiceDefinitions.__getInput,
                    ServiceApiInterface.this.getTypeConverter());
            // The key must match the "name" field defined in ServiceDefinitions.__getInput and
            // sent by ServiceStub.
            final String name = (String)extr.valueForField(
                    "name");
            ServiceApiInterface.this.impl.get(
                    name,
                    (AsyncContext<ServiceInfo>) new AsyncContextImpl<ServiceInfo>(
                            ServiceApiInterface.this.getTypeConverter(),
                            ServiceDefinitions.__getOutput,
                            invocationContext,
                            asyncHandle,
                            GetApiMethod.this));
        }
    }


    /**
     * Constructor for ServiceApiInterface
     */
    public ServiceApiInterface() {
        // The cast picks the Class overload. createImplInstance below then gets no explicit class,
        // only the default class name.
        this((Class<? extends com.vmware.vapi.metadata.identifier.ServiceProvider>)null);
    }

    /**
     * Constructor for ServiceApiInterface
     */
    public ServiceApiInterface(
            Class<? extends com.vmware.vapi.metadata.identifier.ServiceProvider> implClass) {
        // The string names the default implementation class. Whatever is created must implement
        // ServiceProvider, or this cast fails.
        this((com.vmware.vapi.metadata.identifier.ServiceProvider)createImplInstance(
                implClass,
                "com.vmware.vapi.metadata.identifier.impl.ServiceImpl",
                com.vmware.vapi.metadata.identifier.ServiceProvider.class));
    }

    /**
     * Constructor for ServiceApiInterface
     *
     * @param impl The ServiceProvider instance.
     */
    public ServiceApiInterface(
            com.vmware.vapi.metadata.identifier.ServiceProvider impl) {
        // ServiceStub addresses the same identifier, so the two must change together.
        super("com.vmware.vapi.metadata.identifier.service");
        Validate.notNull(impl);
        this.impl = impl;

        // The method objects read getIdentifier and getTypeConverter in their constructors, so
        // they can only be built after super() has run.
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
    }

}
