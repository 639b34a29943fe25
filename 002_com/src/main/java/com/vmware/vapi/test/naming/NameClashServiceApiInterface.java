package com.vmware.vapi.test.naming;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;

import org.apache.commons.lang.Validate;

/**
 * vAPIs that verify that genclient works for all services and services with
 * names clashing with a keyword or having underscores in their name
 * 
 * <p>NOTE: This class is part of generated SDK and should not be modified.
 */
public class NameClashServiceApiInterface
    extends ApiInterfaceSkeleton
{
    /**
     * Assigned once in the constructor, before the method is registered; never null after
     * construction.
     */
    private NameClashServiceProvider impl;

    private class GetApiMethod
        extends ApiMethodSkeleton
    {
        /**
         * Constructor.
         */
        public GetApiMethod() {
            // This is an inner class, so getIdentifier() and getTypeConverter() come from the
            // enclosing interface. It must be created only after the outer super call.
            super(getIdentifier(), 
                  "get", 
                  NameClashServiceDefinitions.__getInput, 
                  NameClashServiceDefinitions.__getOutput, 
                  getTypeConverter(),
                  null);
        }

        /**
         * {@inheritDoc}
         */
        public void doInvoke(
                final InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(
                inStruct,
                NameClashServiceDefinitions.__getInput,
                getTypeConverter());
            // The wire field is "id", as in __getInput and the stub, not "input" as the parameter
            // is named.
            final String input = (String) extr.valueForField("id");

            // No result is set here. The implementation completes the call through the context,
            // which carries asyncHandle.
            impl.get(
                    input, 
                    (AsyncContext<Void>) new AsyncContextImpl<Void>(
                            getTypeConverter(),
                            NameClashServiceDefinitions.__getOutput, 
                            invocationContext, 
                            asyncHandle, 
                            this));
        }
    };

    /**
     * Default constructor.
     */
    public NameClashServiceApiInterface()
    {
        // A null class leaves the choice to createImplInstance, which is also given the default
        // implementation class name.
        this((Class<? extends NameClashServiceProvider>) null);
    }

    /**
     * Constructor.
     *
     * @param implClass implClass to be instantiated for this interface.
     */
    public NameClashServiceApiInterface(
            Class<? extends NameClashServiceProvider> implClass) {
        this((NameClashServiceProvider)
              createImplInstance(implClass,
                                 "com.vmware.vapi.test.naming.impl.NameClashServiceImpl",
                                 NameClashServiceProvider.class));
    }

    /**
     * Constructor.
     *
     * @param impl {@link NameClashServiceProvider} implementation for this
     *    interface.
     */
    public NameClashServiceApiInterface(NameClashServiceProvider impl)
    {
        super("com.vmware.vapi.test.naming.name_clash_service");
        Validate.notNull(impl);
        this.impl = impl;
        // Registered last, after impl is set, because invocations reach impl through this method.
        registerMethod(new GetApiMethod());
    }
}
