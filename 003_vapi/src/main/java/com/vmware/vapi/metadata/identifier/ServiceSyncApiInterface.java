package com.vmware.vapi.metadata.identifier;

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

import java.util.Arrays;

import org.apache.commons.lang.Validate;

/**
 * The synchronous ApiInterface class for the Service. By registering an
 * instance of this class in an
 * {@link com.vmware.vapi.bindings.server.ApiProviderFactory},
 * an API interface with the VAPI framework is created, making the Service
 * features available remotely. This class
 * is used in conjunction with the {@link ServiceSyncProvider interface}.<br/>
 * <br/>
 * It works as follows:
 * <OL>
 * <LI>An implementation (of the Service) is created by the
 * implementor of the interface.</LI>
 * <LI>A <CODE>ServiceSyncApiInterface</CODE> instance is created based on
 * this implementation</LI>
 * <LI>The <CODE>ServiceSyncApiInterface</CODE> instance is registered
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
public class ServiceSyncApiInterface extends ApiInterfaceSkeleton {
    /**
     * Set once by the last constructor, which rejects null.
     */
    private com.vmware.vapi.metadata.identifier.ServiceSyncProvider impl = null;

    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            // The trailing null means list declares no error types.
            super(ServiceSyncApiInterface.this.getIdentifier(), "list", ServiceDefinitions.__listInput, ServiceDefinitions.__listOutput, ServiceSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(
                    inStruct,
                    ServiceDefinitions.__listInput,
                    ServiceSyncApiInterface.this.getTypeConverter());
            // Conversion runs inside the try, so a failure while converting the result is also
            // reported as an error result.
            try {
                asyncHandle.setResult(MethodResult.newResult(ServiceSyncApiInterface.this.getTypeConverter().convertToVapi(
                        ServiceSyncApiInterface.this.impl.list(
                                invocationContext),
                                ServiceDefinitions.__listOutput)));
            }
            catch (java.lang.RuntimeException ex) {
                // Only RuntimeException is caught. An Error propagates out of doInvoke and
                // asyncHandle gets no result.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    private class GetApiMethod extends ApiMethodSkeleton {
        public GetApiMethod() {
            // notFound is the only declared error of get, resolved only when asked for.
            super(ServiceSyncApiInterface.this.getIdentifier(), "get", ServiceDefinitions.__getInput, ServiceDefinitions.__getOutput, ServiceSyncApiInterface.this.getTypeConverter(), Arrays.asList(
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
                    ServiceSyncApiInterface.this.getTypeConverter());
            // The name is extracted before the try, so an extraction failure is not turned into an
            // error result here.
            final String name = (String)extr.valueForField(
                    "name");
            try {
                // The provider runs synchronously here. Its return value is converted with
                // __getOutput before being set on asyncHandle.
                asyncHandle.setResult(MethodResult.newResult(ServiceSyncApiInterface.this.getTypeConverter().convertToVapi(
                        ServiceSyncApiInterface.this.impl.get(
                                name,
                                invocationContext),
                                ServiceDefinitions.__getOutput)));
            }
            catch (java.lang.RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }


    /**
     * Constructor for ServiceSyncApiInterface
     */
    public ServiceSyncApiInterface() {
        // The cast picks the Class overload, leaving createImplInstance with only the default
        // class name.
        this((Class<? extends com.vmware.vapi.metadata.identifier.ServiceSyncProvider>)null);
    }

    /**
     * Constructor for ServiceSyncApiInterface
     */
    public ServiceSyncApiInterface(
            Class<? extends com.vmware.vapi.metadata.identifier.ServiceSyncProvider> implClass) {
        // Same default class name as ServiceApiInterface. The created object must implement
        // ServiceSyncProvider, or this cast fails.
        this((com.vmware.vapi.metadata.identifier.ServiceSyncProvider)createImplInstance(
                implClass,
                "com.vmware.vapi.metadata.identifier.impl.ServiceImpl",
                com.vmware.vapi.metadata.identifier.ServiceSyncProvider.class));
    }

    /**
     * Constructor for ServiceSyncApiInterface
     *
     * @param impl The ServiceSyncProvider instance.
     */
    public ServiceSyncApiInterface(
            com.vmware.vapi.metadata.identifier.ServiceSyncProvider impl) {
        // Same identifier as ServiceApiInterface, which ServiceStub addresses.
        super("com.vmware.vapi.metadata.identifier.service");
        Validate.notNull(impl);
        this.impl = impl;

        // The method objects read the identifier and type converter in their constructors, so they
        // are built after super().
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
    }

}
