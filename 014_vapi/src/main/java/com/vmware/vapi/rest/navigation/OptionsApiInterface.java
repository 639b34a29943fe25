/*
 * Serves the options service's "get" operation: the method object pulls url and base_url out of
 * the input structure and passes them to an OptionsProvider, which answers later through an
 * asynchronous context. The constructors settle on a provider, from a class, a default class name
 * or an instance, and only then register the method under the service identifier.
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
 * Server skeleton that exposes OptionsProvider as the com.vmware.vapi.rest.navigation.options service. The provider answers
 * asynchronously.
 */
public class OptionsApiInterface extends ApiInterfaceSkeleton {

    /**
     * Read on every invocation, so the last constructor assigns it before registering the method.
     */
    private OptionsProvider impl;

    private class GetApiMethod extends ApiMethodSkeleton {
        public GetApiMethod() {
            // Uses the outer identifier and converter, which the superclass constructor has
            // already set up by the time this object is built.
            super(OptionsApiInterface.this.getIdentifier(),
                  "get",
                  OptionsDefinitions.__getInput,
                  OptionsDefinitions.__getOutput,
                  OptionsApiInterface.this.getTypeConverter(),
                  null,
                  MethodDefinition.TaskSupport.NONE);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                OptionsDefinitions.__getInput,
                OptionsApiInterface.this.getTypeConverter());

            // These names and String casts must match the fields of OptionsDefinitions.__getInput,
            // or the values are not found.
            String url = (String) extr.valueForField("url");
            String baseUrl = (String) extr.valueForField("base_url");
            // Nothing is returned here; the provider completes the call later through the context,
            // which carries the output type, the caller's handle and this method.
            OptionsApiInterface.this.impl.get(url, baseUrl,
                    (AsyncContext) new AsyncContextImpl(
                            OptionsApiInterface.this.getTypeConverter(),
                            OptionsDefinitions.__getOutput, invocationContext, asyncHandle,
                            this));
        }
    }

    public OptionsApiInterface() {
        this((Class<? extends OptionsProvider>) null);
    }

    public OptionsApiInterface(Class<? extends OptionsProvider> implClass) {
        this(createImplInstance(implClass,
                "com.vmware.vapi.rest.navigation.impl.OptionsImpl",
                OptionsProvider.class));
    }

    public OptionsApiInterface(OptionsProvider impl) {
        this(impl, new TypeConverterImpl());
    }

    public OptionsApiInterface(OptionsProvider impl, TypeConverter converter) {
        super("com.vmware.vapi.rest.navigation.options", converter);
        // A null provider stops construction before anything is registered.
        Validate.notNull(impl);
        this.impl = impl;

        registerMethod(new GetApiMethod());
    }
}
