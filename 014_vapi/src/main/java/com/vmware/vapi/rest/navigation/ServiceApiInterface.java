/*
 * Exposes a ServiceProvider as the com.vmware.vapi.rest.navigation.service service, with list as
 * its only operation. Every constructor ends in the last one, which names the service, rejects a
 * null provider and registers ListApiMethod. On invocation, component_id and base_url are pulled
 * from the input struct and passed to the provider, with an AsyncContextImpl built on __listOutput
 * through which the provider returns its list.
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
 * Server skeleton that exposes ServiceProvider as the com.vmware.vapi.rest.navigation.service service. The provider answers
 * asynchronously.
 */
public class ServiceApiInterface extends ApiInterfaceSkeleton {

    /**
     * Assigned once in the constructor and never null after Validate.notNull.
     */
    private ServiceProvider impl;

    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            // Uses the outer instance's identifier and converter, which exist only after
            // super(...) has run in the last constructor.
            super(ServiceApiInterface.this.getIdentifier(),
                  "list",
                  ServiceDefinitions.__listInput,
                  ServiceDefinitions.__listOutput,
                  ServiceApiInterface.this.getTypeConverter(),
                  null,
                  MethodDefinition.TaskSupport.NONE);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                ServiceDefinitions.__listInput,
                ServiceApiInterface.this.getTypeConverter());

            // Both casts match the StringType fields declared in ServiceDefinitions.__listInput.
            String componentId = (String) extr.valueForField("component_id");
            String baseUrl = (String) extr.valueForField("base_url");
            // The raw cast lets the AsyncContextImpl, built with __listOutput and the caller's
            // asyncHandle, stand in for the provider's typed context.
            ServiceApiInterface.this.impl.list(componentId, baseUrl,
                    (AsyncContext) new AsyncContextImpl(
                            ServiceApiInterface.this.getTypeConverter(),
                            ServiceDefinitions.__listOutput, invocationContext, asyncHandle,
                            this));
        }
    }

    public ServiceApiInterface() {
        // The cast selects the Class constructor for the null argument.
        this((Class<? extends ServiceProvider>) null);
    }

    public ServiceApiInterface(Class<? extends ServiceProvider> implClass) {
        // With a null implClass, createImplInstance receives the default name
        // com.vmware.vapi.rest.navigation.impl.ServiceImpl.
        this(createImplInstance(implClass,
                "com.vmware.vapi.rest.navigation.impl.ServiceImpl",
                ServiceProvider.class));
    }

    public ServiceApiInterface(ServiceProvider impl) {
        this(impl, new TypeConverterImpl());
    }

    public ServiceApiInterface(ServiceProvider impl, TypeConverter converter) {
        super("com.vmware.vapi.rest.navigation.service", converter);
        Validate.notNull(impl);
        this.impl = impl;

        registerMethod(new ListApiMethod());
    }
}
