/*
 * Exposes a SourcesProvider as the server-side service "com.vmware.vapi.metadata.cli.sources" by
 * turning each incoming request into a typed Java call. Six private method classes each bind an
 * operation name to its input and output types from SourcesDefinitions and to the error structures
 * it may report, and the constructor registers all six. When a request arrives, doInvoke reads the
 * named fields out of the incoming StructValue with a StructValueExtractor and calls the matching
 * provider method. It passes an AsyncContextImpl built over the operation's output type, so
 * whatever the provider reports through that context reaches the callback as a MethodResult. All
 * six method objects share the impl field, which is set once in the constructor.
 */
package com.vmware.vapi.metadata.cli;

import java.util.Arrays;

import org.apache.commons.lang.Validate;

/**
 * Interface class containing the information about the methods declared in {code
 * Sources}
 */
public class SourcesApiInterface extends com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton {
    /**
     * Provider that every doInvoke delegates to. It is assigned only in the last constructor,
     * after a non-null check, so the method classes never see it unset.
     */
    private SourcesProvider impl;

    /**
     * Represents add method of the {code Sources} service
     */
    private class AddApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {
        /**
         * Construct the add method
         */
        public AddApiMethod () {
            // The error list names the structures add may report: alreadyExists, invalidArgument
            // and notFound, matching the throws clauses on Sources.add. Each is wrapped in a
            // TypeReference, so the StructDefinitions field is read only when resolve is called,
            // not while this constructor runs.
            super(getIdentifier(), "add", SourcesDefinitions.__addInput, SourcesDefinitions.__addOutput, getTypeConverter(),
                  Arrays.asList(new com.vmware.vapi.bindings.type.Type[] {
            new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                @Override
                public com.vmware.vapi.bindings.type.StructType resolve() {
                    return com.vmware.vapi.std.errors.StructDefinitions.alreadyExists;
                }
            },
            new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                @Override
                public com.vmware.vapi.bindings.type.StructType resolve() {
                    return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
                }
            },
            new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                @Override
                public com.vmware.vapi.bindings.type.StructType resolve() {
                    return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                }
            }}));
        }

        /**
         * The strings passed to valueForField are the wire names declared in __addInput ("id",
         * "type", "file_name", "remote_addr", "msg_protocol"), not the Java parameter names.
         * Renaming a field in SourcesDefinitions therefore needs the same change here. The casts
         * assume the type converter yields String for the IdType and optional string fields and
         * SourceType for the enum field. The AsyncContextImpl is built with __addOutput, a
         * VoidType, so the provider completes it without a value.
         */
        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext ctx, com.vmware.vapi.data.StructValue inValue, com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> callback) {
            // Extract arguments
            com.vmware.vapi.internal.bindings.StructValueExtractor extr = new com.vmware.vapi.internal.bindings.StructValueExtractor(inValue,
                    SourcesDefinitions.__addInput, getTypeConverter());
            // The wire field "id" becomes sourceId; the same mapping is used by every operation
            // that takes a source.
            java.lang.String sourceId = (java.lang.String) extr.valueForField("id");
            com.vmware.vapi.metadata.SourceType type = (com.vmware.vapi.metadata.SourceType) extr.valueForField("type");
            // The three optional strings are passed on as extracted. Which of them a request must
            // carry depends on type, through the UnionValidator that SourcesDefinitions attaches
            // to __addInput: file_name for FILE, remote_addr and msg_protocol for REMOTE.
            java.lang.String fileName = (java.lang.String) extr.valueForField("file_name");
            java.lang.String remoteAddr = (java.lang.String) extr.valueForField("remote_addr");
            java.lang.String msgProtocol = (java.lang.String) extr.valueForField("msg_protocol");
            // Invoke the actual interface method
            impl.add(sourceId, type, fileName, remoteAddr, msgProtocol, (com.vmware.vapi.bindings.server.AsyncContext<java.lang.Void>)
                    new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl(getTypeConverter(),
                            SourcesDefinitions.__addOutput, ctx, callback, this));
        }
    }

    /**
     * Represents reload method of the {code Sources} service
     */
    private class ReloadApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {
        /**
         * Construct the reload method
         */
        public ReloadApiMethod () {
            // reload declares only notFound, for a source identifier that does not match any
            // source.
            super(getIdentifier(), "reload", SourcesDefinitions.__reloadInput, SourcesDefinitions.__reloadOutput, getTypeConverter(),
                  Arrays.asList(new com.vmware.vapi.bindings.type.Type[] {
            new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                @Override
                public com.vmware.vapi.bindings.type.StructType resolve() {
                    return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                }
            }}));
        }

        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext ctx, com.vmware.vapi.data.StructValue inValue, com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> callback) {
            // Extract arguments
            com.vmware.vapi.internal.bindings.StructValueExtractor extr = new com.vmware.vapi.internal.bindings.StructValueExtractor(inValue,
                    SourcesDefinitions.__reloadInput, getTypeConverter());
            // Unlike the other operations, reload's id is declared as an OptionalType over
            // StringType rather than an IdType. The provider contract reads an absent identifier
            // as "reload everything".
            java.lang.String sourceId = (java.lang.String) extr.valueForField("id");
            // Invoke the actual interface method
            impl.reload(sourceId, (com.vmware.vapi.bindings.server.AsyncContext<java.lang.Void>)
                    new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl(getTypeConverter(),
                            SourcesDefinitions.__reloadOutput, ctx, callback, this));
        }
    }

    /**
     * Represents remove method of the {code Sources} service
     */
    private class RemoveApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {
        /**
         * Construct the remove method
         */
        public RemoveApiMethod () {
            // remove declares only notFound, matching Sources.remove.
            super(getIdentifier(), "remove", SourcesDefinitions.__removeInput, SourcesDefinitions.__removeOutput, getTypeConverter(),
                  Arrays.asList(new com.vmware.vapi.bindings.type.Type[] {
            new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                @Override
                public com.vmware.vapi.bindings.type.StructType resolve() {
                    return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                }
            }}));
        }

        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext ctx, com.vmware.vapi.data.StructValue inValue, com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> callback) {
            // Extract arguments
            com.vmware.vapi.internal.bindings.StructValueExtractor extr = new com.vmware.vapi.internal.bindings.StructValueExtractor(inValue,
                    SourcesDefinitions.__removeInput, getTypeConverter());
            // sourceId is an IdType on the wire and is cast to String here, as in get and
            // checksum.
            java.lang.String sourceId = (java.lang.String) extr.valueForField("id");
            // Invoke the actual interface method
            impl.remove(sourceId, (com.vmware.vapi.bindings.server.AsyncContext<java.lang.Void>)
                    new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl(getTypeConverter(),
                            SourcesDefinitions.__removeOutput, ctx, callback, this));
        }
    }

    /**
     * Represents list method of the {code Sources} service
     */
    private class ListApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {
        /**
         * Construct the list method
         */
        public ListApiMethod () {
            // list passes null instead of an error list because it declares no error structures.
            super(getIdentifier(), "list", SourcesDefinitions.__listInput, SourcesDefinitions.__listOutput, getTypeConverter(),
                  null);
        }

        /**
         * The extractor is built for symmetry but no field is read from it, because __listInput
         * has an empty field map. The provider receives only the context, whose output type is a
         * list of strings.
         */
        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext ctx, com.vmware.vapi.data.StructValue inValue, com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> callback) {
            // Extract arguments
            com.vmware.vapi.internal.bindings.StructValueExtractor extr = new com.vmware.vapi.internal.bindings.StructValueExtractor(inValue,
                    SourcesDefinitions.__listInput, getTypeConverter());
            // Invoke the actual interface method
            impl.list((com.vmware.vapi.bindings.server.AsyncContext<java.util.List<java.lang.String>>)
                    new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl(getTypeConverter(),
                            SourcesDefinitions.__listOutput, ctx, callback, this));
        }
    }

    /**
     * Represents get method of the {code Sources} service
     */
    private class GetApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {
        /**
         * Construct the get method
         */
        public GetApiMethod () {
            // get declares only notFound for a source identifier that does not match any source.
            super(getIdentifier(), "get", SourcesDefinitions.__getInput, SourcesDefinitions.__getOutput, getTypeConverter(),
                  Arrays.asList(new com.vmware.vapi.bindings.type.Type[] {
            new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                @Override
                public com.vmware.vapi.bindings.type.StructType resolve() {
                    return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                }
            }}));
        }

        /**
         * The context is built with __getOutput, a reference to the sourceInfo structure, so the
         * SourceInfo the provider reports is converted against that structure before it reaches
         * the callback.
         */
        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext ctx, com.vmware.vapi.data.StructValue inValue, com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> callback) {
            // Extract arguments
            com.vmware.vapi.internal.bindings.StructValueExtractor extr = new com.vmware.vapi.internal.bindings.StructValueExtractor(inValue,
                    SourcesDefinitions.__getInput, getTypeConverter());
            java.lang.String sourceId = (java.lang.String) extr.valueForField("id");
            // Invoke the actual interface method
            impl.get(sourceId, (com.vmware.vapi.bindings.server.AsyncContext<com.vmware.vapi.metadata.SourceInfo>)
                    new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl(getTypeConverter(),
                            SourcesDefinitions.__getOutput, ctx, callback, this));
        }
    }

    /**
     * Represents checksum method of the {code Sources} service
     */
    private class ChecksumApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {
        /**
         * Construct the checksum method
         */
        public ChecksumApiMethod () {
            // checksum declares only notFound, like get.
            super(getIdentifier(), "checksum", SourcesDefinitions.__checksumInput, SourcesDefinitions.__checksumOutput, getTypeConverter(),
                  Arrays.asList(new com.vmware.vapi.bindings.type.Type[] {
            new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                @Override
                public com.vmware.vapi.bindings.type.StructType resolve() {
                    return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                }
            }}));
        }

        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext ctx, com.vmware.vapi.data.StructValue inValue, com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> callback) {
            // Extract arguments
            com.vmware.vapi.internal.bindings.StructValueExtractor extr = new com.vmware.vapi.internal.bindings.StructValueExtractor(inValue,
                    SourcesDefinitions.__checksumInput, getTypeConverter());
            // The checksum travels back as a plain string, because __checksumOutput is a
            // StringType.
            java.lang.String sourceId = (java.lang.String) extr.valueForField("id");
            // Invoke the actual interface method
            impl.checksum(sourceId, (com.vmware.vapi.bindings.server.AsyncContext<java.lang.String>)
                    new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl(getTypeConverter(),
                            SourcesDefinitions.__checksumOutput, ctx, callback, this));
        }
    }

    /**
     * Create a new SourcesApiInterface instance using the provided
     * implementation class.
     */
    public SourcesApiInterface () {
        // The cast on null selects the Class-taking constructor. A bare null would match both
        // one-argument constructors and would not compile.
        this((Class<? extends SourcesProvider>)null);
    }

    /**
     * Create a new SourcesApiInterface instance using the provided
     * implementation class.
     *
     * @param implClass Parameter class
     */
    public SourcesApiInterface (Class<? extends SourcesProvider> implClass) {
        // Passes the given class, the implementation class name
        // "com.vmware.vapi.metadata.cli.impl.SourcesImpl" and the expected interface to
        // createImplInstance. The resulting instance is then cast and handed to the constructor
        // that takes a provider.
        this((SourcesProvider) createImplInstance(implClass, "com.vmware.vapi.metadata.cli.impl.SourcesImpl",
                SourcesProvider.class));
    }

    /**
     * Create a new SourcesApiInterface instance using the provided
     * implementation instance.
     *
     * @param impl Parameter instance
     */
    public SourcesApiInterface (SourcesProvider impl) {
        // The service identifier is passed to the superclass first, because Java requires super to
        // be the first statement. The method classes then read it through getIdentifier when they
        // are constructed below.
        super("com.vmware.vapi.metadata.cli.sources");
        // The commons-lang Validate.notNull throws IllegalArgumentException for a null provider,
        // so no service is built that would fail later inside doInvoke.
        Validate.notNull(impl);
        // The field must be set before registerMethod runs for the six method objects, since they
        // are inner classes that read impl each time doInvoke runs.
        this.impl = impl;
        // Register method - add
        registerMethod(new AddApiMethod());
        // Register method - reload
        registerMethod(new ReloadApiMethod());
        // Register method - remove
        registerMethod(new RemoveApiMethod());
        // Register method - list
        registerMethod(new ListApiMethod());
        // Register method - get
        registerMethod(new GetApiMethod());
        // Register method - checksum
        registerMethod(new ChecksumApiMethod());
    }
}
