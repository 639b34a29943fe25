/*
 * Exposes the same service identifier and the same list and get operations as the asynchronous
 * variant, but over a ServiceSyncProvider whose methods return their results directly. Each inner
 * method extracts its arguments and calls the provider with the InvocationContext. It converts the
 * returned value with the operation's output definition and sets it on the AsyncHandle before
 * doInvoke returns. A RuntimeException thrown by the provider or by the conversion is turned into
 * an error result instead of escaping. Every constructor path ends in the one that validates and
 * stores the provider before both methods are registered.
 */
package com.vmware.vapi.metadata.authentication;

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
 * ServiceSyncApiInterface skeleton implementation
 */
public class ServiceSyncApiInterface extends ApiInterfaceSkeleton {
    /**
     * Read by both inner methods on every call; set only in the constructor that takes a provider.
     */
    private ServiceSyncProvider impl;

    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            // The identifier is available here because the outer super call has already run; null
            // takes the place of a declared-error list, unlike get.
            super(ServiceSyncApiInterface.this.getIdentifier(),
                "list",
                ServiceDefinitions.__listInput,
                ServiceDefinitions.__listOutput,
                ServiceSyncApiInterface.this.getTypeConverter(),
                null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct, ServiceDefinitions.__listInput, ServiceSyncApiInterface.this.getTypeConverter());
            try {
                // Example: if list returns a value, convertToVapi turns it into the form described
                // by __listOutput and newResult wraps it as a success; if list or the conversion
                // throws, nothing is set here and the catch below supplies the result.
                asyncHandle.setResult(MethodResult.newResult(ServiceSyncApiInterface.this.getTypeConverter().convertToVapi(ServiceSyncApiInterface.this.impl.list(invocationContext), ServiceDefinitions.__listOutput)));
            }
            catch (RuntimeException ex) {
                // toErrorValue comes from the skeleton base class; either path ends with a result
                // set on the handle.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }
    private class GetApiMethod extends ApiMethodSkeleton {
        public GetApiMethod() {
            // notFound is declared as a TypeReference, so its struct definition is looked up only
            // when resolve is called.
            super(ServiceSyncApiInterface.this.getIdentifier(),
                "get",
                ServiceDefinitions.__getInput,
                ServiceDefinitions.__getOutput,
                ServiceSyncApiInterface.this.getTypeConverter(),
                Arrays.asList(new Type[] {
                    new TypeReference<StructType>() {@Override
                    public StructType resolve() {return com.vmware.vapi.std.errors.StructDefinitions.notFound;}}
                }
                ));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, ServiceDefinitions.__getInput, ServiceSyncApiInterface.this.getTypeConverter());
            // Extraction and this cast run before the try, so a failure here is not turned into an
            // error result by the catch below and propagates out of doInvoke.
            String serviceId = (String)extr.valueForField("service_id");
            try {
                // The provider call, the conversion with __getOutput and the wrapping all sit
                // inside the try, so a RuntimeException from any of them becomes an error result.
                asyncHandle.setResult(MethodResult.newResult(ServiceSyncApiInterface.this.getTypeConverter().convertToVapi(ServiceSyncApiInterface.this.impl.get(serviceId, invocationContext), ServiceDefinitions.__getOutput)));
            }
            catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Creates a ServiceSyncApiInterface instance
     */
    public ServiceSyncApiInterface() {
        // Passes a null class, which leaves createImplInstance with the default class name given
        // in the next constructor.
        this((Class) null);
    }

    /**
     * Creates a ServiceSyncApiInterface instance
     * @param implClass Implementation class
     */
    public ServiceSyncApiInterface(Class<? extends ServiceSyncProvider> implClass) {
        // This uses the same default implementation class name as the asynchronous variant; the
        // cast throws ClassCastException if the created instance is not a ServiceSyncProvider.
        this((ServiceSyncProvider) createImplInstance(implClass, "com.vmware.vapi.metadata.authentication.impl.ServiceImpl", ServiceSyncProvider.class));
    }

    /**
     * Creates a ServiceSyncApiInterface instance
     * @param impl A ServiceSyncProvider implementation instance
     */
    public ServiceSyncApiInterface(ServiceSyncProvider impl) {
        // Registers under the same identifier as ServiceApiInterface, so the two classes expose
        // one interface through different provider styles.
        super("com.vmware.vapi.metadata.authentication.service");
        // A null provider is rejected with IllegalArgumentException before either method is
        // registered.
        Validate.notNull(impl);
        this.impl = impl;
        this.registerMethod(new ListApiMethod());
        this.registerMethod(new GetApiMethod());
    }
}
