/*
 * Dispatches incoming calls for the privilege metadata source interface to a SourceProvider. The
 * constructor wraps each of the six operations in an inner ApiMethodSkeleton subclass and
 * registers it. Each subclass binds the operation name to its input and output types from
 * SourceDefinitions and to the error types it may report. On a call, doInvoke reads the arguments
 * out of the incoming StructValue by their wire field names and calls the matching provider
 * method. It hands the provider an AsyncContextImpl built around the output type and the async
 * handle, so the result or error goes back to the runtime through that context rather than as a
 * return value.
 */
package com.vmware.vapi.metadata.privilege;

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
 * This class is the skeleton for the <code>com.vmware.vapi.metadata.privilege.source</code> API interface. The
 * skeleton classes bridge between the API programming model and the runtime programming
 * model for service invocation.
 */
public class SourceApiInterface extends ApiInterfaceSkeleton {
    /**
     * Async provider. Results reach the caller through the AsyncContext handed to each call.
     */
    private SourceProvider impl;

    /**
     * Binds the create operation. Its declared errors are alreadyExists, invalidArgument and
     * notFound, in that order, which is the same list SourceStub sends for create.
     */
    private class CreateApiMethod extends ApiMethodSkeleton {
        public CreateApiMethod() {
            // The outer instance's super constructor has already run when the outer constructor
            // registers this skeleton, so getIdentifier and getTypeConverter are usable here.
            super(SourceApiInterface.this.getIdentifier(), "create", SourceDefinitions.__createInput, SourceDefinitions.__createOutput,
                    SourceApiInterface.this.getTypeConverter(), Arrays.<Type>asList(
                    new TypeReference<StructType>() {
                        // Each TypeReference looks up its standard error struct only when resolve
                        // is called, not while this skeleton is being built.
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.alreadyExists;
                        }
                    },
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
                        }
                    },
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    }));
        }

        /**
         * Runs for each incoming create call. Fields are read from inStruct against the create
         * input type, then passed to the provider, which reports completion through the context
         * instead of returning a value.
         */
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, SourceDefinitions.__createInput,
                    SourceApiInterface.this.getTypeConverter());
            // The wire names "source_id" and "spec" are the keys of __createInput and the names
            // SourceStub writes, so renaming either side alone means the value is no longer found
            // under that name.
            String sourceId = (String) extr.valueForField("source_id");
            SourceTypes.CreateSpec spec = (SourceTypes.CreateSpec) extr.valueForField("spec");
            // The raw AsyncContext cast lets the untyped AsyncContextImpl be passed where the
            // provider expects AsyncContext<Void>. The context gets the void output type with the
            // converter, and this skeleton is passed in as well.
            impl.create(sourceId, spec, (AsyncContext) new AsyncContextImpl(SourceApiInterface.this.getTypeConverter(),
                    SourceDefinitions.__createOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds delete, which declares only the standard not-found error.
     */
    private class DeleteApiMethod extends ApiMethodSkeleton {
        public DeleteApiMethod() {
            super(SourceApiInterface.this.getIdentifier(), "delete", SourceDefinitions.__deleteInput, SourceDefinitions.__deleteOutput,
                    SourceApiInterface.this.getTypeConverter(), Arrays.<Type>asList(
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, SourceDefinitions.__deleteInput,
                    SourceApiInterface.this.getTypeConverter());
            String sourceId = (String) extr.valueForField("source_id");
            impl.delete(sourceId, (AsyncContext) new AsyncContextImpl(SourceApiInterface.this.getTypeConverter(),
                    SourceDefinitions.__deleteOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds get. Its output type is __getOutput, which resolves to the info struct, and its only
     * declared error is not-found.
     */
    private class GetApiMethod extends ApiMethodSkeleton {
        public GetApiMethod() {
            super(SourceApiInterface.this.getIdentifier(), "get", SourceDefinitions.__getInput, SourceDefinitions.__getOutput,
                    SourceApiInterface.this.getTypeConverter(), Arrays.<Type>asList(
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, SourceDefinitions.__getInput,
                    SourceApiInterface.this.getTypeConverter());
            String sourceId = (String) extr.valueForField("source_id");
            impl.get(sourceId, (AsyncContext) new AsyncContextImpl(SourceApiInterface.this.getTypeConverter(),
                    SourceDefinitions.__getOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds list. Null is passed in place of an error list, so no operation-specific errors are
     * declared.
     */
    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            super(SourceApiInterface.this.getIdentifier(), "list", SourceDefinitions.__listInput, SourceDefinitions.__listOutput,
                    SourceApiInterface.this.getTypeConverter(), null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // No extractor is built because __listInput has no fields, so inStruct is not read.
            impl.list((AsyncContext) new AsyncContextImpl(SourceApiInterface.this.getTypeConverter(),
                    SourceDefinitions.__listOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds reload. Unlike delete and get, source_id is optional in __reloadInput, which matches
     * the interface's "all the sources or a particular source" contract.
     */
    private class ReloadApiMethod extends ApiMethodSkeleton {
        public ReloadApiMethod() {
            super(SourceApiInterface.this.getIdentifier(), "reload", SourceDefinitions.__reloadInput, SourceDefinitions.__reloadOutput,
                    SourceApiInterface.this.getTypeConverter(), Arrays.<Type>asList(
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, SourceDefinitions.__reloadInput,
                    SourceApiInterface.this.getTypeConverter());
            // The field is read through the same optional type, so the provider has to handle a
            // call that names no particular source.
            String sourceId = (String) extr.valueForField("source_id");
            impl.reload(sourceId, (AsyncContext) new AsyncContextImpl(SourceApiInterface.this.getTypeConverter(),
                    SourceDefinitions.__reloadOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds fingerprint. Like reload, it takes an optional source_id, and its output is a plain
     * string.
     */
    private class FingerprintApiMethod extends ApiMethodSkeleton {
        public FingerprintApiMethod() {
            super(SourceApiInterface.this.getIdentifier(), "fingerprint", SourceDefinitions.__fingerprintInput, SourceDefinitions.__fingerprintOutput,
                    SourceApiInterface.this.getTypeConverter(), Arrays.<Type>asList(
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, SourceDefinitions.__fingerprintInput,
                    SourceApiInterface.this.getTypeConverter());
            String sourceId = (String) extr.valueForField("source_id");
            impl.fingerprint(sourceId, (AsyncContext) new AsyncContextImpl(SourceApiInterface.this.getTypeConverter(),
                    SourceDefinitions.__fingerprintOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Passes a null class and leaves the choice to createImplInstance in the next constructor. The
     * cast picks the Class overload over the SourceProvider one.
     */
    public SourceApiInterface() {
        this((Class<? extends SourceProvider>) null);
    }

    public SourceApiInterface(Class<? extends SourceProvider> implClass) {
        // createImplInstance gets the requested class, an implementation class name and
        // SourceProvider as the expected type. Its result is cast and passed to the main
        // constructor, which rejects null.
        this((SourceProvider) createImplInstance(implClass, "com.vmware.vapi.metadata.privilege.impl.SourceImpl", SourceProvider.class));
    }

    /**
     * Main constructor: it names the interface, stores the provider and registers all six
     * operations, in the same order as the Source interface lists them.
     */
    public SourceApiInterface(SourceProvider impl) {
        super("com.vmware.vapi.metadata.privilege.source");
        // Validate.notNull throws IllegalArgumentException for a null provider before any method
        // is registered.
        Validate.notNull(impl);
        this.impl = impl;
        // impl is assigned before registration because every registered skeleton's doInvoke calls
        // through it.
        registerMethod(new CreateApiMethod());
        registerMethod(new DeleteApiMethod());
        registerMethod(new GetApiMethod());
        registerMethod(new ListApiMethod());
        registerMethod(new ReloadApiMethod());
        registerMethod(new FingerprintApiMethod());
    }
}
