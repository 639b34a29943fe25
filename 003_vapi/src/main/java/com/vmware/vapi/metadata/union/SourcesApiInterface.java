/*
 * Serves the sources metadata operations on the server by registering one method object for each
 * of add, remove, get, list, reload and checksum under one service identifier. Each method object
 * is built with its input and output types from SourcesDefinitions and the error types it may
 * report. When invoked, it unpacks the incoming StructValue against that same input type, casts
 * each field to its Java type and hands the values to the one shared SourcesProvider. The provider
 * answers later through an AsyncContextImpl built from the output type, the invocation context and
 * the caller's handle, so no doInvoke returns a result itself.
 */
package com.vmware.vapi.metadata.union;

import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;
import com.vmware.vapi.metadata.SourceType;

import java.util.Arrays;

/**
 * Server-side skeleton that dispatches the sources operations to a
 * {@link SourcesProvider} implementation. The implementation is either
 * passed in directly, created from the given class, or created from the
 * default implementation class.
 */
public class SourcesApiInterface
    extends com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton {

    /**
     * APIProvider implementation
     */
    private SourcesProvider impl;

    /**
     * Binds "add" to SourcesProvider.add and declares three error types for it: alreadyExists,
     * invalidArgument and notFound from the standard error definitions. Each sits behind a
     * TypeReference whose resolve() returns the StructType on demand rather than holding it from
     * construction.
     */
    private class AddApiMethod extends ApiMethodSkeleton {

        public AddApiMethod() {
            // The identifier and type converter come from the enclosing interface, so these method
            // objects can only be built inside the outer constructor, after its super call. The
            // input type given here must stay the same one that doInvoke uses to read the struct.
            super(SourcesApiInterface.this.getIdentifier(),
                    "add",
                    SourcesDefinitions.__addInput,
                    SourcesDefinitions.__addOutput,
                    SourcesApiInterface.this.getTypeConverter(),
                    Arrays.asList(new com.vmware.vapi.bindings.type.Type[]{
                        new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>()
                        {
                            @Override
                            public com.vmware.vapi.bindings.type.StructType resolve() {
                                return com.vmware.vapi.std.errors.StructDefinitions.alreadyExists;
                            }
                        },
                        new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>()
                        {
                            @Override
                            public com.vmware.vapi.bindings.type.StructType resolve() {
                                return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
                            }
                        },
                        new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>()
                        {
                            @Override
                            public com.vmware.vapi.bindings.type.StructType resolve() {
                                return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                            }
                        }}));

        }

        /**
         * Runs once per call: it reads the five input fields by their wire names and forwards them
         * with a fresh async context; completion happens later through that context, not by
         * returning.
         */
        @Override
        public void doInvoke(
                com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            // The extractor reads inStruct according to __addInput and converts values with the
            // shared type converter.
            StructValueExtractor extr = new StructValueExtractor
                    (inStruct, SourcesDefinitions.__addInput, SourcesApiInterface.this.getTypeConverter());

            // Field names are the wire names from __addInput (e.g. "file_name", not "fileName"),
            // and each cast must match the declared binding type: the IdType id arrives as a
            // String and the EnumType type as SourceType.
            String id = (String)
                        extr.valueForField("id");
            SourceType type = (SourceType)
                        extr.valueForField("type");
            // file_name, remote_addr and msg_protocol are optional strings in __addInput; which of
            // them a call needs depends on type through the UnionValidator there, so a provider
            // cannot assume all three are set.
            String fileName = (String)
                        extr.valueForField("file_name");
            String remoteAddr = (String)
                        extr.valueForField("remote_addr");
            String msgProtocol = (String)
                        extr.valueForField("msg_protocol");
            // The context gets the type converter and __addOutput, a VoidType, for handling the
            // provider's completion, plus this method object and the caller's asyncHandle.
            SourcesApiInterface.this.impl.add(id, type, fileName, remoteAddr, msgProtocol, new AsyncContextImpl<>(SourcesApiInterface.this.getTypeConverter(),
                    SourcesDefinitions.__addOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "remove" to SourcesProvider.remove with id as its only input; notFound is the single
     * error type it declares.
     */
    private class RemoveApiMethod extends ApiMethodSkeleton {

        public RemoveApiMethod() {
            super(SourcesApiInterface.this.getIdentifier(),
                    "remove",
                    SourcesDefinitions.__removeInput,
                    SourcesDefinitions.__removeOutput,
                    SourcesApiInterface.this.getTypeConverter(),
                    Arrays.asList(new com.vmware.vapi.bindings.type.Type[]{
                        new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>()
                        {
                            @Override
                            public com.vmware.vapi.bindings.type.StructType resolve() {
                                return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                            }
                        }}));

        }

        @Override
        public void doInvoke(
                com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor
                    (inStruct, SourcesDefinitions.__removeInput, SourcesApiInterface.this.getTypeConverter());

            // In __removeInput, id is an IdType of resource type
            // com.vmware.vapi.metadata.union.source and is delivered here as a String.
            String id = (String)
                        extr.valueForField("id");
            SourcesApiInterface.this.impl.remove(id, new AsyncContextImpl<>(SourcesApiInterface.this.getTypeConverter(),
                    SourcesDefinitions.__removeOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "get". Unlike the void operations, its output __getOutput resolves to the sourceInfo
     * structure, matching the SourceInfo that the provider's context is typed for; notFound is its
     * only declared error.
     */
    private class GetApiMethod extends ApiMethodSkeleton {

        public GetApiMethod() {
            super(SourcesApiInterface.this.getIdentifier(),
                    "get",
                    SourcesDefinitions.__getInput,
                    SourcesDefinitions.__getOutput,
                    SourcesApiInterface.this.getTypeConverter(),
                    Arrays.asList(new com.vmware.vapi.bindings.type.Type[]{
                        new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>()
                        {
                            @Override
                            public com.vmware.vapi.bindings.type.StructType resolve() {
                                return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                            }
                        }}));

        }

        @Override
        public void doInvoke(
                com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor
                    (inStruct, SourcesDefinitions.__getInput, SourcesApiInterface.this.getTypeConverter());

            String id = (String)
                        extr.valueForField("id");
            SourcesApiInterface.this.impl.get(id, new AsyncContextImpl<>(SourcesApiInterface.this.getTypeConverter(),
                    SourcesDefinitions.__getOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "list", which has no input fields and passes null instead of an error-type list, so it
     * declares no errors; its output is a list of strings.
     */
    private class ListApiMethod extends ApiMethodSkeleton {

        public ListApiMethod() {
            super(SourcesApiInterface.this.getIdentifier(),
                    "list",
                    SourcesDefinitions.__listInput,
                    SourcesDefinitions.__listOutput,
                    SourcesApiInterface.this.getTypeConverter(),
                    null);

        }

        @Override
        public void doInvoke(
                com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            @SuppressWarnings("unused")
            StructValueExtractor extr = new StructValueExtractor
                    (inStruct, SourcesDefinitions.__listInput, SourcesApiInterface.this.getTypeConverter());

            SourcesApiInterface.this.impl.list(new AsyncContextImpl<>(SourcesApiInterface.this.getTypeConverter(),
                    SourcesDefinitions.__listOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "reload", declaring only notFound. Its id is an optional string in __reloadInput, not
     * an IdType as in the other operations.
     */
    private class ReloadApiMethod extends ApiMethodSkeleton {

        public ReloadApiMethod() {
            super(SourcesApiInterface.this.getIdentifier(),
                    "reload",
                    SourcesDefinitions.__reloadInput,
                    SourcesDefinitions.__reloadOutput,
                    SourcesApiInterface.this.getTypeConverter(),
                    Arrays.asList(new com.vmware.vapi.bindings.type.Type[]{
                        new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>()
                        {
                            @Override
                            public com.vmware.vapi.bindings.type.StructType resolve() {
                                return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                            }
                        }}));

        }

        @Override
        public void doInvoke(
                com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor
                    (inStruct, SourcesDefinitions.__reloadInput, SourcesApiInterface.this.getTypeConverter());

            // Per the provider's contract this id may be null, and it is forwarded as is.
            String id = (String)
                        extr.valueForField("id");
            SourcesApiInterface.this.impl.reload(id, new AsyncContextImpl<>(SourcesApiInterface.this.getTypeConverter(),
                    SourcesDefinitions.__reloadOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds "checksum", which declares only notFound and completes with a String through
     * __checksumOutput.
     */
    private class ChecksumApiMethod extends ApiMethodSkeleton {

        public ChecksumApiMethod() {
            super(SourcesApiInterface.this.getIdentifier(),
                    "checksum",
                    SourcesDefinitions.__checksumInput,
                    SourcesDefinitions.__checksumOutput,
                    SourcesApiInterface.this.getTypeConverter(),
                    Arrays.asList(new com.vmware.vapi.bindings.type.Type[]{
                        new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>()
                        {
                            @Override
                            public com.vmware.vapi.bindings.type.StructType resolve() {
                                return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                            }
                        }}));

        }

        @Override
        public void doInvoke(
                com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor
                    (inStruct, SourcesDefinitions.__checksumInput, SourcesApiInterface.this.getTypeConverter());

            String id = (String)
                        extr.valueForField("id");
            SourcesApiInterface.this.impl.checksum(id, new AsyncContextImpl<>(SourcesApiInterface.this.getTypeConverter(),
                    SourcesDefinitions.__checksumOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * The cast selects the Class overload, because a bare null would match both the Class and the
     * SourcesProvider constructors and not compile.
     */
    public SourcesApiInterface() {
        this((Class<? extends SourcesProvider>) null);
    }

    public SourcesApiInterface(Class<? extends SourcesProvider> implClass) {
        // createImplInstance receives the class, possibly null, together with a fallback
        // implementation class name and the interface the instance must implement. Its result goes
        // through the provider constructor, so all three paths share one setup.
        this(createImplInstance(implClass, "com.vmware.vapi.metadata.union.impl.SourcesImpl", SourcesProvider.class));
    }

    public SourcesApiInterface(SourcesProvider impl) {
        // The identifier given to super is what getIdentifier returns in every method constructor
        // below, so all six operations are registered under
        // com.vmware.vapi.metadata.union.sources.
        super("com.vmware.vapi.metadata.union.sources");
        // Validate.notNull throws IllegalArgumentException for a null provider, so a missing
        // implementation fails at construction rather than on the first call.
        org.apache.commons.lang.Validate.notNull(impl);
        this.impl = impl;

        // impl is assigned before any method is registered; the method objects read it only inside
        // doInvoke through the outer instance, so every call reaches this one provider.
        registerMethod(new AddApiMethod());

        registerMethod(new RemoveApiMethod());

        registerMethod(new GetApiMethod());

        registerMethod(new ListApiMethod());

        registerMethod(new ReloadApiMethod());

        registerMethod(new ChecksumApiMethod());

    }

}
