/*
 * Server-side skeleton that exposes the component listing operation under the service identifier
 * "com.vmware.vapi.rest.navigation.component" and forwards it to an asynchronous
 * ComponentProvider. Each request struct is unpacked into its base_url string. The provider then
 * receives an AsyncContext wrapping the output type and the async handle, so the result reaches
 * the caller when the provider completes that context, not when doInvoke returns.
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

public class ComponentApiInterface extends ApiInterfaceSkeleton {

    private ComponentProvider impl;

    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            super(ComponentApiInterface.this.getIdentifier(),
                  "list",
                  ComponentDefinitions.__listInput,
                  ComponentDefinitions.__listOutput,
                  ComponentApiInterface.this.getTypeConverter(),
                  null,
                  MethodDefinition.TaskSupport.NONE);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                ComponentDefinitions.__listInput,
                ComponentApiInterface.this.getTypeConverter());

            // The cast relies on __listInput declaring base_url as a string.
            String baseUrl = (String) extr.valueForField("base_url");
            // Returns without waiting; the provider must complete the AsyncContext for the handle
            // to receive a result.
            ComponentApiInterface.this.impl.list(baseUrl,
                    (AsyncContext) new AsyncContextImpl(
                            ComponentApiInterface.this.getTypeConverter(),
                            ComponentDefinitions.__listOutput, invocationContext, asyncHandle,
                            this));
        }
    }

    public ComponentApiInterface() {
        // The cast selects the Class-taking overload, since a bare null would be ambiguous with
        // the ComponentProvider constructor.
        this((Class<? extends ComponentProvider>) null);
    }

    public ComponentApiInterface(Class<? extends ComponentProvider> implClass) {
        this(createImplInstance(implClass,
                "com.vmware.vapi.rest.navigation.impl.ComponentImpl",
                ComponentProvider.class));
    }

    public ComponentApiInterface(ComponentProvider impl) {
        this(impl, new TypeConverterImpl());
    }

    public ComponentApiInterface(ComponentProvider impl, TypeConverter converter) {
        super("com.vmware.vapi.rest.navigation.component", converter);
        // Rejects a missing provider at construction instead of failing later inside doInvoke.
        Validate.notNull(impl);
        this.impl = impl;

        registerMethod(new ListApiMethod());
    }
}
