/*
 * Registers two operations, "list" and "get", under the service identifier and forwards each
 * incoming call to a provider. Each method skeleton pairs an operation name with the input and
 * output types from StructureDefinitions. Its doInvoke unpacks any arguments from the input struct
 * and passes the provider an AsyncContextImpl built from the output type, invocation context and
 * async handle. The provider finishes the call through that context instead of returning a value.
 * Every constructor ends in the one that takes a provider instance, which rejects null before it
 * registers both methods.
 */
package com.vmware.vapi.metadata.metamodel;

import com.vmware.vapi.bindings.server.AsyncContext;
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
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * This class is the skeleton for the <code>com.vmware.vapi.metadata.metamodel.structure</code> API interface. The
 * skeleton classes bridge between the API programming model and the runtime programming
 * model for service invocation.
 */
public class StructureApiInterface extends ApiInterfaceSkeleton {
    /**
     * Async provider. Results reach the caller through the AsyncContext handed to each call.
     */
    private StructureProvider impl;

    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            // The last argument is null here, while get passes a list holding the notFound error
            // type.
            super(StructureApiInterface.this.getIdentifier(), "list", StructureDefinitions.__listInput, StructureDefinitions.__listOutput,
                    StructureApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // list takes no arguments, so inStruct is not read and only the result context is
            // built.
            impl.list((AsyncContext) new AsyncContextImpl(StructureApiInterface.this.getTypeConverter(),
                    StructureDefinitions.__listOutput, invocationContext, asyncHandle, this));
        }
    }

    private class GetApiMethod extends ApiMethodSkeleton {
        public GetApiMethod() {
            super(StructureApiInterface.this.getIdentifier(), "get", StructureDefinitions.__getInput, StructureDefinitions.__getOutput,
                    StructureApiInterface.this.getTypeConverter(), Arrays.<Type>asList(
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            // Wrapping the type in a TypeReference defers loading the error struct
                            // definition until resolve is called.
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // The extractor reads fields of inStruct against __getInput, so the field name used
            // below must match the key declared there.
            StructValueExtractor extr = new StructValueExtractor(inStruct, StructureDefinitions.__getInput,
                    StructureApiInterface.this.getTypeConverter());
            String structureId = (String) extr.valueForField("structure_id");
            // __getOutput resolves to the structure info struct type, so the provider's
            // StructureInfo result is converted against it.
            impl.get(structureId, (AsyncContext) new AsyncContextImpl(StructureApiInterface.this.getTypeConverter(),
                    StructureDefinitions.__getOutput, invocationContext, asyncHandle, this));
        }
    }

    public StructureApiInterface() {
        this((Class<? extends StructureProvider>) null);
    }

    public StructureApiInterface(Class<? extends StructureProvider> implClass) {
        // The provider comes from createImplInstance, given implClass, a default implementation
        // class name and the provider interface, and the result is cast to the provider.
        this((StructureProvider) createImplInstance(implClass, "com.vmware.vapi.metadata.metamodel.impl.StructureImpl", StructureProvider.class));
    }

    public StructureApiInterface(StructureProvider impl) {
        super("com.vmware.vapi.metadata.metamodel.structure");
        // Validate.notNull throws IllegalArgumentException on a null provider before any method is
        // registered.
        Validate.notNull(impl);
        this.impl = impl;
        // The skeletons read the identifier and type converter set by super above, so they can
        // only be registered after it.
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
    }
}
