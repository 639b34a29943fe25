/*
 * Exposes the interposer operations add, list, get and remove to the vAPI runtime by forwarding
 * each one to an asynchronous InterposerProvider. The constructor registers one method object per
 * operation. When the runtime dispatches a call, that object's doInvoke reads its parameters from
 * the input struct against the matching input type in InterposerDefinitions. It then calls the
 * provider with an AsyncContextImpl built from the output type and the runtime's AsyncHandle. The
 * provider completes the call through that context, so doInvoke never sets a result itself.
 */
package com.vmware.vapi.admin;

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
import com.vmware.vapi.std.errors.StructDefinitions;

import java.util.Arrays;

import org.apache.commons.lang.Validate;

// API interface implementation for the
// com.vmware.vapi.admin.interposer

public class InterposerApiInterface extends ApiInterfaceSkeleton {

    /**
     * Binds "add": the input holds one "spec" field, the output is an interposer identifier, and
     * the declared error types are invalidArgument and notFound.
     */
    private class AddApiMethod extends ApiMethodSkeleton {
        public AddApiMethod() {
            super(
                getIdentifier(), //interfaceId
                "add", //methodId
                InterposerDefinitions.__addInput,
                InterposerDefinitions.__addOutput,
                getTypeConverter(),
                Arrays.<Type>asList(
                    new TypeReference<StructType>() {
                        // Each error type is wrapped in a TypeReference, so the struct definition
                        // is read only when resolve is called, not when this list is built.
                        @Override
                        public StructType resolve() {
                            return StructDefinitions.invalidArgument;
                        }
                    },
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return StructDefinitions.notFound;
                        }
                    }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // The extractor reads fields of inStruct as declared in __addInput and converts each
            // data value to its binding type with the shared converter.
            StructValueExtractor extr = new StructValueExtractor(inStruct, InterposerDefinitions.__addInput, getTypeConverter());
            // The cast holds because __addInput declares "spec" as a reference to interposerInfo,
            // whose binding class is InterposerInfo.
            InterposerTypes.InterposerInfo spec = (InterposerTypes.InterposerInfo) extr.valueForField("spec");
            // The provider later delivers the identifier or an error through this context, which
            // converts the result with __addOutput and writes it to asyncHandle.
            impl.add(spec,
                     (AsyncContext)new AsyncContextImpl(getTypeConverter(), InterposerDefinitions.__addOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * "list" takes no parameters and declares no error types, so null is passed instead of a list.
     */
    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            super(
                getIdentifier(), //interfaceId
                "list", //methodId
                InterposerDefinitions.__listInput,
                InterposerDefinitions.__listOutput,
                getTypeConverter(),
                null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // The extractor is built but never read, because __listInput has no fields.
            new StructValueExtractor(inStruct, InterposerDefinitions.__listInput, getTypeConverter());
            impl.list((AsyncContext)new AsyncContextImpl(getTypeConverter(), InterposerDefinitions.__listOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * "get" reads one "interposer_id" and declares only notFound.
     */
    private class GetApiMethod extends ApiMethodSkeleton {
        public GetApiMethod() {
            super(
                getIdentifier(), //interfaceId
                "get", //methodId
                InterposerDefinitions.__getInput,
                InterposerDefinitions.__getOutput,
                getTypeConverter(),
                Arrays.<Type>asList(
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return StructDefinitions.notFound;
                        }
                    }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, InterposerDefinitions.__getInput, getTypeConverter());
            // __getInput types interposer_id as an IdType, so it arrives here as a String.
            String interposerId = (String) extr.valueForField("interposer_id");
            // The context converts the provider's InterposerInfo back to a data value through
            // __getOutput, a reference to interposerInfo.
            impl.get(interposerId,
                     (AsyncContext)new AsyncContextImpl(getTypeConverter(), InterposerDefinitions.__getOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * "remove" has the same input shape as get, and its output is void.
     */
    private class RemoveApiMethod extends ApiMethodSkeleton {
        public RemoveApiMethod() {
            super(
                getIdentifier(), //interfaceId
                "remove", //methodId
                InterposerDefinitions.__removeInput,
                InterposerDefinitions.__removeOutput,
                getTypeConverter(),
                Arrays.<Type>asList(
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return StructDefinitions.notFound;
                        }
                    }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, InterposerDefinitions.__removeInput, getTypeConverter());
            String interposerId = (String) extr.valueForField("interposer_id");
            // The provider completes with no value, matching __removeOutput, a VoidType.
            impl.remove(interposerId,
                     (AsyncContext)new AsyncContextImpl(getTypeConverter(), InterposerDefinitions.__removeOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * The provider shared by all four method objects; the constructor sets it once, and it is
     * never null afterwards.
     */
    private com.vmware.vapi.admin.InterposerProvider impl;

    // Available only when the actual implementation is linked in
    public InterposerApiInterface() {
        // The cast selects the Class overload, because a bare null would match both
        // single-argument constructors.
        this((Class<? extends InterposerProvider>) null);
    }

    public InterposerApiInterface(Class<? extends InterposerProvider> implClass) {
        // Obtains the provider from implClass or from the named default class, cast to
        // InterposerProvider, and passes it to the main constructor.
        this((com.vmware.vapi.admin.InterposerProvider)createImplInstance(implClass, "com.vmware.vapi.admin.impl.InterposerImpl", InterposerProvider.class));
    }

    public InterposerApiInterface(com.vmware.vapi.admin.InterposerProvider impl) {
        // Runs before any method object is built, because their constructors call getIdentifier()
        // and getTypeConverter(); this name becomes each method's interfaceId.
        super("com.vmware.vapi.admin.interposer");

        // A null provider makes Validate.notNull throw IllegalArgumentException, so the interface
        // is never built without an implementation.
        Validate.notNull(impl);
        this.impl = impl;

        registerMethod(new AddApiMethod());
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
        registerMethod(new RemoveApiMethod());
    }
}
