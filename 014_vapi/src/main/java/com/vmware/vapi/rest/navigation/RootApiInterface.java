/*
 * Exposes a RootProvider as the com.vmware.vapi.rest.navigation.root service, with get as its only
 * operation. Each constructor leads to the last one, which names the service, checks the provider
 * and registers GetApiMethod. An invocation unpacks base_url from the input struct and hands it to
 * the provider, together with an AsyncContextImpl through which the provider sends back a root
 * info.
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
 * Server skeleton that exposes RootProvider as the com.vmware.vapi.rest.navigation.root service. The provider answers
 * asynchronously.
 */
public class RootApiInterface extends ApiInterfaceSkeleton {

    /**
     * Set once in the constructor, and it cannot be null once Validate.notNull has passed.
     */
    private RootProvider impl;

    private class GetApiMethod extends ApiMethodSkeleton {
        public GetApiMethod() {
            // Reads the enclosing instance's identifier and converter, so it must be built after
            // super(...) has set them, which is what the last constructor does.
            super(RootApiInterface.this.getIdentifier(),
                  "get",
                  RootDefinitions.__getInput,
                  RootDefinitions.__getOutput,
                  RootApiInterface.this.getTypeConverter(),
                  null,
                  MethodDefinition.TaskSupport.NONE);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                RootDefinitions.__getInput,
                RootApiInterface.this.getTypeConverter());

            // The cast matches the StringType that RootDefinitions.__getInput declares for
            // base_url.
            String baseUrl = (String) extr.valueForField("base_url");
            // The raw AsyncContext cast lets a context built with __getOutput and the caller's
            // asyncHandle be passed where AsyncContext<Info> is expected.
            RootApiInterface.this.impl.get(baseUrl,
                    (AsyncContext) new AsyncContextImpl(
                            RootApiInterface.this.getTypeConverter(),
                            RootDefinitions.__getOutput, invocationContext, asyncHandle,
                            this));
        }
    }

    public RootApiInterface() {
        // The cast picks the Class constructor over the provider constructor for the null
        // argument.
        this((Class<? extends RootProvider>) null);
    }

    public RootApiInterface(Class<? extends RootProvider> implClass) {
        // When implClass is null, createImplInstance also receives the default implementation name
        // com.vmware.vapi.rest.navigation.impl.RootImpl.
        this(createImplInstance(implClass,
                "com.vmware.vapi.rest.navigation.impl.RootImpl",
                RootProvider.class));
    }

    public RootApiInterface(RootProvider impl) {
        this(impl, new TypeConverterImpl());
    }

    public RootApiInterface(RootProvider impl, TypeConverter converter) {
        super("com.vmware.vapi.rest.navigation.root", converter);
        Validate.notNull(impl);
        this.impl = impl;

        registerMethod(new GetApiMethod());
    }
}
