/*
 * Adapts a StructureProvider to the generic service skeleton so it can serve the list and get
 * operations. The constructor checks that the provider is not null and registers one method object
 * per operation. When an operation is invoked, its doInvoke reads the input fields out of the
 * incoming StructValue using the matching StructureDefinitions input type. It then wraps the async
 * handle in an AsyncContextImpl typed with the output definition and hands that context to the
 * provider, which completes the call through it instead of returning a value.
 */
package com.vmware.vapi.metadata.enumeration;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * ApiInterfaceSkeleton implementation for
 * {@link com.vmware.vapi.metadata.enumeration.Structure} interface. It allows
 * using implementations of the
 * {@link com.vmware.vapi.metadata.enumeration.StructureProvider} interface, as
 * if they were implementations of the
 * {@link com.vmware.vapi.bindings.Service} interface. The
 * <code>com.vmware.vapi.metadata.enumeration.structure</code>
 * interface contains operations that provide information about the structure
 * definitions available in the API provider.
 *
 */
public class StructureApiInterface
    extends ApiInterfaceSkeleton
{
    /**
     * Assigned once in the constructor and checked non-null there, before either method object is
     * registered.
     */
    private StructureProvider impl;

    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            // The final null means list declares no error types.
            super(StructureApiInterface.this.getIdentifier(), "list", StructureDefinitions.__listInput,
                    StructureDefinitions.__listOutput, StructureApiInterface.this.getTypeConverter(), null);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr;
            extr = new StructValueExtractor(inStruct, StructureDefinitions.__listInput,
                    StructureApiInterface.this.getTypeConverter());

            AsyncContext<List<String>> ctx = new AsyncContextImpl<List<String>>(
                    StructureApiInterface.this.getTypeConverter(), StructureDefinitions.__listOutput,
                    invocationContext, asyncHandle, this);
            StructureApiInterface.this.impl.list(ctx);
        }
    }

    private class GetApiMethod extends ApiMethodSkeleton {
        public GetApiMethod() {
            // get declares one error type, NotFound from the standard errors. It is passed as a
            // lazy TypeReference, so that definition is read only when resolved.
            super(StructureApiInterface.this.getIdentifier(), "get", StructureDefinitions.__getInput,
                    StructureDefinitions.__getOutput, StructureApiInterface.this.getTypeConverter(), Arrays.asList(
                            (com.vmware.vapi.bindings.type.Type) new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    }
                            ));
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr;
            extr = new StructValueExtractor(inStruct, StructureDefinitions.__getInput,
                    StructureApiInterface.this.getTypeConverter());
            // The cast holds because __getInput declares name as a StringType.
            String nameParam = (String) extr.valueForField("name");

            AsyncContext<StructureInfo> ctx = new AsyncContextImpl<StructureInfo>(
                    StructureApiInterface.this.getTypeConverter(), StructureDefinitions.__getOutput,
                    invocationContext, asyncHandle, this);
            // The provider reports either a StructureInfo or a NotFound error through ctx, so
            // doInvoke itself returns nothing.
            StructureApiInterface.this.impl.get(nameParam, ctx);
        }
    }

    public StructureApiInterface() {
        // Passes a null class and leaves the choice of implementation to createImplInstance, which
        // also receives the default class name.
        this((Class<? extends StructureProvider>) null);
    }
    public StructureApiInterface(Class<? extends StructureProvider> implClass) {
        this((StructureProvider) createImplInstance(implClass,
                "com.vmware.vapi.metadata.enumeration.impl.StructureImpl", StructureProvider.class));
    }
    public StructureApiInterface(StructureProvider impl) {
        // super runs first because the method objects read getIdentifier() and getTypeConverter()
        // from the base class. impl is also set before registration.
        super("com.vmware.vapi.metadata.enumeration.structure");
        Validate.notNull(impl);
        this.impl = impl;

        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
    }
}
