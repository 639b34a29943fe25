/*
 * Server-side skeleton for the same component listing operation, backed by a ComponentSyncProvider
 * that returns its list directly instead of completing a context. doInvoke extracts base_url and
 * calls the provider with the invocation context. It converts the returned list to a data value
 * using the list output definition and the execution context. It then sets the handle's result
 * before returning, either that value or an error value.
 */
package com.vmware.vapi.rest.navigation;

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
import com.vmware.vapi.internal.util.Validate;

public class ComponentSyncApiInterface extends ApiInterfaceSkeleton {

    private ComponentSyncProvider impl;

    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            super(ComponentSyncApiInterface.this.getIdentifier(),
                  "list",
                  ComponentDefinitions.__listInput,
                  ComponentDefinitions.__listOutput,
                  ComponentSyncApiInterface.this.getTypeConverter(),
                  null,
                  MethodDefinition.TaskSupport.NONE);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                ComponentDefinitions.__listInput,
                ComponentSyncApiInterface.this.getTypeConverter());

            // The value is read through __listInput and cast, so that definition must type
            // base_url as a string.
            String baseUrl = (String) extr.valueForField("base_url");
            // A RuntimeException thrown by the provider or by the conversion is turned into an
            // error result via toErrorValue instead of propagating out of doInvoke.
            try {
                asyncHandle.setResult(MethodResult.newResult(ComponentSyncApiInterface.this.getTypeConverter()
                    .convertToVapi(ComponentSyncApiInterface.this.impl.list(baseUrl, invocationContext),
                        ComponentDefinitions.__listOutput,
                        new TypeConverter.ConversionContext(invocationContext
                            .getExecutionContext()))));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex, 
                    invocationContext.getExecutionContext())));
            }
        }
    }

    public ComponentSyncApiInterface() {
        // The cast selects the Class-taking overload, since a bare null would be ambiguous with
        // the ComponentSyncProvider constructor.
        this((Class<? extends ComponentSyncProvider>) null);
    }

    public ComponentSyncApiInterface(
        Class<? extends ComponentSyncProvider> implClass) {
        this(createImplInstance(implClass,
                "com.vmware.vapi.rest.navigation.impl.ComponentImpl",
                ComponentSyncProvider.class));
    }

    public ComponentSyncApiInterface(ComponentSyncProvider impl) {
        this(impl, new TypeConverterImpl());
    }

    public ComponentSyncApiInterface(ComponentSyncProvider impl,
        TypeConverter converter) {
        super("com.vmware.vapi.rest.navigation.component", converter);
        // Fails at construction when no provider is given, rather than on the first call.
        Validate.notNull(impl);
        this.impl = impl;

        registerMethod(new ListApiMethod());
    }
}
