/*
 * Server-side dispatcher for the structure-enumeration interface. The constructor stores a
 * `StructureSyncProvider` and registers one method skeleton each for "list" and "get". On a call,
 * a skeleton extracts arguments from the incoming `StructValue` and calls the provider. It
 * converts the return value with the output definition and places it on the `AsyncHandle`. A
 * `RuntimeException` from the provider call or the conversion becomes an error result instead of
 * propagating.
 */
package com.vmware.vapi.metadata.enumeration;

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

public class StructureSyncApiInterface extends ApiInterfaceSkeleton {

    /**
     * The inner class reads the outer instance's identifier, type converter and `impl`, so it can
     * only be built from within a constructed `StructureSyncApiInterface`.
     */
    private class ListApiMethod extends ApiMethodSkeleton {

        public ListApiMethod() {
            super(StructureSyncApiInterface.this.getIdentifier(), "list",
                    StructureDefinitions.__listInput, StructureDefinitions.__listOutput,
                    StructureSyncApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, StructureDefinitions.__listInput,
                    StructureSyncApiInterface.this.getTypeConverter());

            try {
                // The provider is called and its list converted in one expression, so a failure in
                // either step lands in the catch below.
                asyncHandle.setResult(MethodResult.newResult(StructureSyncApiInterface.this
                        .getTypeConverter().convertToVapi(StructureSyncApiInterface.this.impl.list(invocationContext),
                        StructureDefinitions.__listOutput)));
            } catch (RuntimeException ex) {
                // `toErrorValue` turns the exception into an error value; the handle receives a
                // result on both paths.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    private class GetApiMethod extends ApiMethodSkeleton {

        public GetApiMethod() {
            // Declaring `notFound` here matches the error list the client stub passes for "get".
            super(StructureSyncApiInterface.this.getIdentifier(), "get",
                    StructureDefinitions.__getInput, StructureDefinitions.__getOutput,
                    StructureSyncApiInterface.this.getTypeConverter(),
                    Arrays.asList(new com.vmware.vapi.bindings.type.Type[] { new TypeReference<StructType>() { public StructType resolve() { return (StructType) com.vmware.vapi.std.errors.StructDefinitions.notFound; }}}));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, StructureDefinitions.__getInput,
                    StructureSyncApiInterface.this.getTypeConverter());

            // The extraction runs outside the try, so a failure here is not converted into an
            // error result by this method.
            String name = (String)extr.valueForField("name");

            try {
                asyncHandle.setResult(MethodResult.newResult(StructureSyncApiInterface.this
                        .getTypeConverter().convertToVapi(StructureSyncApiInterface.this.impl.get(name, invocationContext),
                        StructureDefinitions.__getOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }
    /**
     * `impl` is set once in the constructor; every invocation reaches the provider through this
     * field.
     */
    private StructureSyncProvider impl;

    public StructureSyncApiInterface() {
        this((Class<? extends StructureSyncProvider>)null);
    }
    /**
     * Passes `implClass`, a fully qualified class name and the provider interface to
     * `createImplInstance`; the no-argument constructor supplies null for `implClass`.
     */
    public StructureSyncApiInterface(Class<? extends StructureSyncProvider> implClass) {
        this(ApiInterfaceSkeleton.<StructureSyncProvider>createImplInstance(
                implClass, "com.vmware.vapi.metadata.enumeration.impl.StructureImpl", StructureSyncProvider.class));
    }

    public StructureSyncApiInterface(final StructureSyncProvider impl) {
        super("com.vmware.vapi.metadata.enumeration.structure");
        // `Validate.notNull` throws `IllegalArgumentException` for a null provider before anything
        // is registered.
        Validate.notNull(impl);

        this.impl = impl;

        // Each skeleton's constructor queries the outer identifier and converter, which `super`
        // has already set at this point.
        this.registerMethod(new ListApiMethod());
        this.registerMethod(new GetApiMethod());
    }

}
