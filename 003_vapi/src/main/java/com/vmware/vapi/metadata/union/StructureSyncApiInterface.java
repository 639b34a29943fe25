/*
 * Server-side dispatcher for the structure metadata service: the constructors obtain a
 * StructureSyncProvider and register one method skeleton each for "list" and "get". On a call,
 * doInvoke reads arguments from the incoming StructValue using the input definition and calls the
 * provider with the InvocationContext. It converts the return value to a data value using the
 * output definition and sets it on the AsyncHandle before returning. A RuntimeException from the
 * provider becomes an error result instead of propagating.
 */
package com.vmware.vapi.metadata.union;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StructType;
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
 * Server-side skeleton for the structure metadata service.
 */
public class StructureSyncApiInterface extends ApiInterfaceSkeleton {
    // The service implementation
    private StructureSyncProvider impl;
    /**
     * ApiMethodSkeleton for the list method
     */
    private class ListApiMethod extends ApiMethodSkeleton {
        /**
         * Constructor
         */
        public ListApiMethod() {
            // Registers the identifier, the operation name, the input and output definitions and
            // the type converter. The null last argument means no declared error types for list.
            super(
                StructureSyncApiInterface.this.getIdentifier(),
                "list",
                StructureDefinitions.__listInput,
                StructureDefinitions.__listOutput,
                StructureSyncApiInterface.this.getTypeConverter(),
                    null);
        }
        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            // The list method takes no arguments
            new StructValueExtractor(inStruct, StructureDefinitions.__listInput,
                    StructureSyncApiInterface.this.getTypeConverter());
            // Only the provider call and the result conversion run inside this try, so only their
            // RuntimeExceptions are turned into an error result.
            try {
                // Call the service provider
                asyncHandle.setResult(MethodResult.newResult(StructureSyncApiInterface.this.getTypeConverter().convertToVapi(
                            impl.list(invocationContext), StructureDefinitions.__listOutput)));
            } catch (RuntimeException ex) {
                // The inherited toErrorValue turns the exception into an error value, so the
                // client sees an error result rather than a lost call.
                asyncHandle.setResult(MethodResult.newErrorResult(this.toErrorValue(ex)));
            }
        }
    }
    /**
     * ApiMethodSkeleton for the get method
     */
    private class GetApiMethod extends ApiMethodSkeleton {
        /**
         * Constructor
         */
        public GetApiMethod() {
            // notFound is declared for get here, the same error type the client stub lists for
            // this operation.
            super(
                StructureSyncApiInterface.this.getIdentifier(),
                "get",
                StructureDefinitions.__getInput,
                StructureDefinitions.__getOutput,
                StructureSyncApiInterface.this.getTypeConverter(),
                    Arrays.asList(new com.vmware.vapi.bindings.type.Type[] {new TypeReference<StructType> () {
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    }
                }));
        }
        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            // Extract the arguments from the struct
            StructValueExtractor extr =
                    new StructValueExtractor(inStruct, StructureDefinitions.__getInput,
                            StructureSyncApiInterface.this.getTypeConverter());
            // The "name" field is the one the client stub adds. The cast assumes the converter
            // produced a String for it as __getInput defines.
            String name = (String)extr.valueForField("name");
            try {
                // Call the service provider
                asyncHandle.setResult(MethodResult.newResult(StructureSyncApiInterface.this.getTypeConverter().convertToVapi(
                            impl.get(name, invocationContext), StructureDefinitions.__getOutput)));
            } catch (RuntimeException ex) {
                // Same error path as list: provider failures reach the client as an error result.
                asyncHandle.setResult(MethodResult.newErrorResult(this.toErrorValue(ex)));
            }
        }
    }
    /**
     * Creates a skeleton for the StructureSyncProvider interface using the default
     * implementation in {@link com.vmware.vapi.metadata.union.impl.StructureImpl}.
     */
    public StructureSyncApiInterface() {
        // The cast selects the Class-accepting constructor rather than the instance one, since a
        // bare null would match both.
        this((Class<? extends StructureSyncProvider>)null);

    }
    /**
     * Creates a skeleton for the StructureSyncProvider interface using the specified
     * implementation class.
     */
    public StructureSyncApiInterface(Class<? extends StructureSyncProvider> implClass) {
        // createImplInstance receives the requested class, the fallback implementation class name
        // and the interface the instance must satisfy. Its result is cast and passed to the
        // instance constructor.
        this((StructureSyncProvider) createImplInstance(implClass,
            "com.vmware.vapi.metadata.union.impl.StructureImpl",
            StructureSyncProvider.class));

    }
    /**
     * Creates a skeleton for the StructureSyncProvider interface using the specified
     * implementation instance.
     */
    public StructureSyncApiInterface(StructureSyncProvider impl) {
        // The identifier string must match the one the client stub uses.
        super("com.vmware.vapi.metadata.union.structure");

        // Commons-lang Validate throws IllegalArgumentException on a null provider, so no methods
        // get registered around a missing implementation.
        Validate.notNull(impl);
        this.impl = impl;
        // Register the API methods
        registerMethod(new ListApiMethod());
        // The method skeletons are inner classes that read impl, so they are registered only after
        // impl is assigned.
        registerMethod(new GetApiMethod());

    } 

}
