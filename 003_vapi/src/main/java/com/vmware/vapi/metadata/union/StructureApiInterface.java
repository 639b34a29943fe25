/*
 * Server-side dispatch for the structure metadata service, registered under the identifier
 * com.vmware.vapi.metadata.union.structure. Each operation is an inner ApiMethodSkeleton whose
 * doInvoke unpacks the incoming StructValue using the input type from StructureDefinitions, then
 * calls the StructureProvider with an AsyncContextImpl built from the output type and the
 * AsyncHandle, through which the provider delivers its result. The provider must be set before the
 * methods are registered, since both inner classes read impl.
 */
package com.vmware.vapi.metadata.union;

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

import org.apache.commons.lang.Validate;

public class StructureApiInterface extends ApiInterfaceSkeleton   {

    /**
     * Assigned once in the constructor, after Validate.notNull, and used by both inner method
     * classes.
     */
    private StructureProvider impl;

    private class ListApiMethod extends ApiMethodSkeleton  {

        public ListApiMethod() {
            super(StructureApiInterface.this.getIdentifier(), "list",
            StructureDefinitions.__listInput,
            StructureDefinitions.__listOutput,
            StructureApiInterface.this.getTypeConverter(),
            null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // list declares no input fields, so nothing is read from the extractor before the
            // provider is called.
            new StructValueExtractor(inStruct,
                        StructureDefinitions.__listInput,
                        StructureApiInterface.this.getTypeConverter());
            impl.list((AsyncContext) new AsyncContextImpl(StructureApiInterface.this.getTypeConverter(),
                StructureDefinitions.__listOutput,
                invocationContext,
                asyncHandle, this));
        }
    }

    private class GetApiMethod extends ApiMethodSkeleton  {

        public GetApiMethod() {
            super(StructureApiInterface.this.getIdentifier(), "get",
            StructureDefinitions.__getInput,
            StructureDefinitions.__getOutput,
            StructureApiInterface.this.getTypeConverter(),
            Arrays.asList(new com.vmware.vapi.bindings.type.Type[]{new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                }}}));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                        StructureDefinitions.__getInput,
                        StructureApiInterface.this.getTypeConverter());
            // The key matches the single name field of __getInput, which is a StringType, hence
            // the String cast.
            String name = (String)extr.valueForField("name");
            impl.get(name, (AsyncContext) new AsyncContextImpl(StructureApiInterface.this.getTypeConverter(),
                StructureDefinitions.__getOutput,
                invocationContext,
                asyncHandle, this));
        }
    }

    public StructureApiInterface() {
        // The cast picks the Class overload, because a bare null would match both single-argument
        // constructors.
        this((Class<? extends StructureProvider>)null);
    }

    public StructureApiInterface(Class<? extends StructureProvider> implClass) {
        // Passes implClass, the class name com.vmware.vapi.metadata.union.impl.StructureImpl and
        // the StructureProvider interface to createImplInstance, then delegates to the provider
        // constructor.
        this((StructureProvider)createImplInstance(
                implClass,
                "com.vmware.vapi.metadata.union.impl.StructureImpl",
                StructureProvider.class));
    }

    public StructureApiInterface(StructureProvider impl) {
        super("com.vmware.vapi.metadata.union.structure");
        // Commons Lang Validate.notNull throws IllegalArgumentException on a null provider, before
        // any method is registered.
        Validate.notNull(impl);
        this.impl = impl;
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
    }
}
