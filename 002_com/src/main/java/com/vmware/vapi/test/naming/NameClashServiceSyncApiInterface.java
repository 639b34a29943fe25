package com.vmware.vapi.test.naming;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;

import org.apache.commons.lang.Validate;

/**
 * vAPIs that verify that genclient works for all services and services with
 * names clashing with a keyword or having underscores in their name
 * 
 * <p>NOTE: This class is part of generated SDK and should not be modified.
 */
public class NameClashServiceSyncApiInterface
    extends ApiInterfaceSkeleton
{
    /**
     * Assigned once in the constructor, before the method is registered; never null after
     * construction.
     */
    private NameClashServiceSyncProvider impl;

    private class GetApiMethod
        extends ApiMethodSkeleton
    {
        /**
         * Constructor.
         */
        public GetApiMethod() {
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
            // Read as "id" to match __getInput and the stub.
            final String input = (String) extr.valueForField("id");

            // Unlike the async skeleton, the result is set here: a void value on normal return, or
            // an error value from toErrorValue for any RuntimeException. Errors and checked
            // throwables are not caught.
            try {
                impl.get(
                        input, 
                        invocationContext);
                asyncHandle.setResult(
                    MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(
                        MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    };

    /**
     * Default constructor.
     */
    public NameClashServiceSyncApiInterface()
    {
        // A null class leaves the choice to createImplInstance, which is also given the default
        // implementation class name.
        this((Class<? extends NameClashServiceSyncProvider>) null);
    }

    /**
     * Constructor.
     *
     * @param implClass implClass to be instantiated for this interface.
     */
    public NameClashServiceSyncApiInterface(
            Class<? extends NameClashServiceSyncProvider> implClass) {
        this((NameClashServiceSyncProvider)
              createImplInstance(implClass,
                                 "com.vmware.vapi.test.naming.impl.NameClashServiceImpl",
                                 NameClashServiceSyncProvider.class));
    }

    /**
     * Constructor.
     *
     * @param impl {@link NameClashServiceSyncProvider} implementation for this
     *    interface.
     */
    public NameClashServiceSyncApiInterface(NameClashServiceSyncProvider impl)
    {
        super("com.vmware.vapi.test.naming.name_clash_service");
        Validate.notNull(impl);
        this.impl = impl;
        // Registered after impl is set, because invocations reach impl through this method.
        registerMethod(new GetApiMethod());
    }
}
