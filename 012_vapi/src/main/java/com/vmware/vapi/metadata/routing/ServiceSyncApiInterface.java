/*
 * Exposes a synchronous service provider as the server side of the routing service interface. Each
 * method object unpacks the request struct by its input definition and calls the provider on the
 * invoking thread. It converts the returned value against the output definition and sets it on the
 * async handle before doInvoke returns. Runtime exceptions from the provider or the conversion
 * become error results instead of leaving doInvoke. The constructors obtain or accept a provider,
 * reject null, then register the list and get method objects, which reach the provider through the
 * enclosing instance's impl field.
 */
package com.vmware.vapi.metadata.routing;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StructType;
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
 * Server-side bindings for the
 * com.vmware.vapi.metadata.routing.service interface.
 */
public class ServiceSyncApiInterface extends ApiInterfaceSkeleton {
    /**
     * Implementation object for operations supported by the interface
     */
    private ServiceSyncProvider impl;

    /**
     * Lists the services
     */
    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            // The method identifier comes from the enclosing interface, so this constructor only
            // works once the superclass has been built with the interface name.
            super(getIdentifier(),
                  "list",
                  ServiceDefinitions.__listInput,
                  ServiceDefinitions.__listOutput,
                  getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {

            // The extractor is built from the list input definition and the shared type converter,
            // the same pair the output conversion below relies on.
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                             ServiceDefinitions.__listInput,
                                                             getTypeConverter());
            try {
                // The provider runs synchronously here, and its return value is converted to the
                // wire form using the list output definition. The result is therefore on the
                // handle by the time doInvoke returns.
                asyncHandle.setResult(MethodResult.newResult(getTypeConverter().convertToVapi(
                                                                impl.list(invocationContext),
                                                                ServiceDefinitions.__listOutput)));
            } catch (RuntimeException ex) {
                // A RuntimeException from either the provider call or the conversion is turned
                // into an error value by toErrorValue, so for runtime failures the handle still
                // receives a result.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Retrieve information about a particular service
     */
    private class GetApiMethod extends ApiMethodSkeleton {
        public GetApiMethod() {
            super(getIdentifier(),
                  "get",
                  ServiceDefinitions.__getInput,
                  ServiceDefinitions.__getOutput,
                  getTypeConverter(),
                  Arrays.asList(new TypeReference<StructType>() {
                      // Wrapping notFound in a TypeReference means the error struct is only looked
                      // up when resolve is called, not when the method object is built.
                      @Override
                      public StructType resolve() {
                          return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                      }
                  }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {

            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 ServiceDefinitions.__getInput,
                                                                 getTypeConverter());
            // The cast relies on the get input definition typing service_id as a string. Because
            // this read happens before the try, a failure here is not caught by the catch below.
            String serviceId = (String) extr.valueForField("service_id");
            try {
                // The extracted id and the invocation context go straight to the provider, and its
                // result is converted against the get output definition.
                asyncHandle.setResult(MethodResult.newResult(getTypeConverter().convertToVapi(
                                                                impl.get(serviceId,
                                                                        invocationContext),
                                                                ServiceDefinitions.__getOutput)));
            } catch (RuntimeException ex) {
                // Same conversion as in list: runtime failures become an error result on the
                // handle instead of an exception.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Constructor for ServiceSyncApiInterface
     */
    public ServiceSyncApiInterface() {
        // The cast selects the Class overload. A bare null would be ambiguous with the constructor
        // that takes a provider object.
        this((Class<? extends ServiceSyncProvider>)null);
    }

    /**
     * Constructor for ServiceSyncApiInterface
     * @param implClass Implementation class of the interface
     */
    public ServiceSyncApiInterface(Class<? extends ServiceSyncProvider> implClass) {
        // The requested class, the ServiceImpl class name and the expected provider type are all
        // passed to createImplInstance, and whatever it returns becomes the provider.
        this(createImplInstance(
                implClass,
                "com.vmware.vapi.metadata.routing.impl.ServiceImpl",
                ServiceSyncProvider.class));
    }

    /**
     * Constructor for ServiceSyncApiInterface
     * @param impl Implementation object for the interface
     */
    public ServiceSyncApiInterface(ServiceSyncProvider impl) {
        // The interface name must reach the superclass first, because the method objects
        // registered below read getIdentifier() in their constructors.
        super("com.vmware.vapi.metadata.routing.service");
        // Commons Lang throws IllegalArgumentException here on a null provider, before any method
        // is registered.
        Validate.notNull(impl);
        this.impl = impl;

        // Register methods
        registerMethod(new ListApiMethod());
        // Registration follows the impl assignment, so both method objects find a checked,
        // non-null provider whenever they are invoked.
        registerMethod(new GetApiMethod());
    }
}
