/*
 * Exposes a SourcesProvider to the vAPI runtime under one service identifier, with one registered
 * method object for each of the six operations: add, remove, get, list, reload and checksum. Each
 * method object is built with its input and output types from SourcesDefinitions and the error
 * types that operation may report. When a call arrives, doInvoke unpacks the incoming StructValue
 * into typed Java arguments and calls the matching provider method, passing an AsyncContextImpl
 * through which the provider delivers its result. All six method objects share the provider held
 * in impl, and the constructors chain down to the one that takes the provider instance.
 */
package com.vmware.vapi.metadata.enumeration;

import com.vmware.vapi.metadata.SourceType;

import java.util.List;

/**
 * This class is a stub which binds a {@link SourcesProvider} implementation
 * into the vAPI framework.
 */
public class SourcesApiInterface
        extends com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton {
    /**
     * Implementation of {@link com.vmware.vapi.bindings.Service} interface
     */
    private SourcesProvider impl;

    /**
     * Binds the add operation and declares three error types, AlreadyExists, InvalidArgument and
     * NotFound, which match the exceptions listed for add in Sources.
     */
    private class AddApiMethod
            extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {
        public AddApiMethod() {
            // Reads getIdentifier() and getTypeConverter() from the enclosing instance, so method
            // objects are created only in the outer constructor, after super(...) has run.
            super(SourcesApiInterface.this.getIdentifier(),
                  "add",
                  SourcesDefinitions.__addInput,
                  SourcesDefinitions.__addOutput,
                  SourcesApiInterface.this.getTypeConverter(),
                  java.util.Arrays.asList(
                          new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                              // Each error type is wrapped in a TypeReference, so the
                              // StructDefinitions field is read only when resolve() is called, not
                              // while this constructor builds the list.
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
                          }));
        }

        /**
         * Runs for each incoming add call: it pulls the arguments out of inStruct and hands them
         * to the provider with a context bound to __addOutput, so the provider, not this method,
         * completes the call.
         */
        public void doInvoke(
                com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            // The extractor uses the same __addInput type as the constructor, so the field names
            // read below must match the keys put into that struct's field map in
            // SourcesDefinitions.
            com.vmware.vapi.internal.bindings.StructValueExtractor extr = new com.vmware.vapi.internal.bindings.StructValueExtractor(
                             inStruct, SourcesDefinitions.__addInput, SourcesApiInterface.this.getTypeConverter());
            // Wire names use underscores, such as file_name and remote_addr, while the Java
            // parameters use camel case; each value is cast to the type the provider expects, so a
            // converter returning another type would raise ClassCastException here.
            final String id = (String) extr.valueForField("id");
            final SourceType type = (SourceType) extr.valueForField("type");
            final String fileName = (String) extr.valueForField("file_name");
            final String remoteAddr = (String) extr.valueForField("remote_addr");
            final String msgProtocol = (String) extr.valueForField("msg_protocol");
            // The AsyncContextImpl is constructed raw and cast to AsyncContext<Void>, matching the
            // VoidType in __addOutput; it carries the converter, output type, invocation context,
            // async handle and this method object.
            impl.add(id, type, fileName, remoteAddr, msgProtocol, (com.vmware.vapi.bindings.server.AsyncContext<Void>) new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl(
                             SourcesApiInterface.this.getTypeConverter(), SourcesDefinitions.__addOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds remove, which declares only NotFound as an error.
     */
    private class RemoveApiMethod
            extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {
        public RemoveApiMethod() {
            super(SourcesApiInterface.this.getIdentifier(),
                  "remove",
                  SourcesDefinitions.__removeInput,
                  SourcesDefinitions.__removeOutput,
                  SourcesApiInterface.this.getTypeConverter(),
                  java.util.Arrays.asList(
                          new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                              @Override
                              public com.vmware.vapi.bindings.type.StructType resolve() {
                                  return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                              }
                          }));
        }

        public void doInvoke(
                com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            com.vmware.vapi.internal.bindings.StructValueExtractor extr = new com.vmware.vapi.internal.bindings.StructValueExtractor(
                             inStruct, SourcesDefinitions.__removeInput, SourcesApiInterface.this.getTypeConverter());
            // Here id is a required IdType in __removeInput, unlike the optional id of reload.
            final String id = (String) extr.valueForField("id");
            impl.remove(id, (com.vmware.vapi.bindings.server.AsyncContext<Void>) new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl(
                             SourcesApiInterface.this.getTypeConverter(), SourcesDefinitions.__removeOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds get, whose result type comes from __getOutput and resolves to the SourceInfo struct
     * definition.
     */
    private class GetApiMethod
            extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {
        public GetApiMethod() {
            super(SourcesApiInterface.this.getIdentifier(),
                  "get",
                  SourcesDefinitions.__getInput,
                  SourcesDefinitions.__getOutput,
                  SourcesApiInterface.this.getTypeConverter(),
                  java.util.Arrays.asList(
                          new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                              @Override
                              public com.vmware.vapi.bindings.type.StructType resolve() {
                                  return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                              }
                          }));
        }

        public void doInvoke(
                com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            com.vmware.vapi.internal.bindings.StructValueExtractor extr = new com.vmware.vapi.internal.bindings.StructValueExtractor(
                             inStruct, SourcesDefinitions.__getInput, SourcesApiInterface.this.getTypeConverter());
            final String id = (String) extr.valueForField("id");
            // The context is cast to AsyncContext<SourceInfo> and paired with __getOutput, the
            // type that the provider's reply is declared against.
            impl.get(id, (com.vmware.vapi.bindings.server.AsyncContext<com.vmware.vapi.metadata.SourceInfo>) new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl(
                             SourcesApiInterface.this.getTypeConverter(), SourcesDefinitions.__getOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds list and passes null as its error list, because list is the only one of the six
     * operations that declares no errors.
     */
    private class ListApiMethod
            extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {
        public ListApiMethod() {
            super(SourcesApiInterface.this.getIdentifier(),
                  "list",
                  SourcesDefinitions.__listInput,
                  SourcesDefinitions.__listOutput,
                  SourcesApiInterface.this.getTypeConverter(),
                  null);
        }

        public void doInvoke(
                com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            new com.vmware.vapi.internal.bindings.StructValueExtractor(
                             inStruct, SourcesDefinitions.__listInput, SourcesApiInterface.this.getTypeConverter());
            // The list operation takes no arguments, so the provider receives only the context,
            // typed List<String> to match the ListType of ids in __listOutput.
            impl.list((com.vmware.vapi.bindings.server.AsyncContext<List<String>>) new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl(
                             SourcesApiInterface.this.getTypeConverter(), SourcesDefinitions.__listOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds reload, which declares NotFound for an id that names no source.
     */
    private class ReloadApiMethod
            extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {
        public ReloadApiMethod() {
            super(SourcesApiInterface.this.getIdentifier(),
                  "reload",
                  SourcesDefinitions.__reloadInput,
                  SourcesDefinitions.__reloadOutput,
                  SourcesApiInterface.this.getTypeConverter(),
                  java.util.Arrays.asList(
                          new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                              @Override
                              public com.vmware.vapi.bindings.type.StructType resolve() {
                                  return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                              }
                          }));
        }

        public void doInvoke(
                com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            com.vmware.vapi.internal.bindings.StructValueExtractor extr = new com.vmware.vapi.internal.bindings.StructValueExtractor(
                             inStruct, SourcesDefinitions.__reloadInput, SourcesApiInterface.this.getTypeConverter());
            // Because __reloadInput wraps id in OptionalType, id may be null here; under the
            // provider contract a null id reloads every source, while a non-null id reloads only
            // that source.
            final String id = (String) extr.valueForField("id");
            impl.reload(id, (com.vmware.vapi.bindings.server.AsyncContext<Void>) new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl(
                             SourcesApiInterface.this.getTypeConverter(), SourcesDefinitions.__reloadOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Binds checksum, whose reply is a plain string matching the StringType in __checksumOutput.
     */
    private class ChecksumApiMethod
            extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {
        public ChecksumApiMethod() {
            super(SourcesApiInterface.this.getIdentifier(),
                  "checksum",
                  SourcesDefinitions.__checksumInput,
                  SourcesDefinitions.__checksumOutput,
                  SourcesApiInterface.this.getTypeConverter(),
                  java.util.Arrays.asList(
                          new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                              @Override
                              public com.vmware.vapi.bindings.type.StructType resolve() {
                                  return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                              }
                          }));
        }

        public void doInvoke(
                com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            com.vmware.vapi.internal.bindings.StructValueExtractor extr = new com.vmware.vapi.internal.bindings.StructValueExtractor(
                             inStruct, SourcesDefinitions.__checksumInput, SourcesApiInterface.this.getTypeConverter());
            final String id = (String) extr.valueForField("id");
            impl.checksum(id, (com.vmware.vapi.bindings.server.AsyncContext<String>) new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl(
                             SourcesApiInterface.this.getTypeConverter(), SourcesDefinitions.__checksumOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Constructs a <code>SourcesApiInterface</code> that binds an instance of
     * the {@code SourcesImpl} vAPI service implementation class
     * into vAPI runtime.
     */
    public SourcesApiInterface() {
        // The cast selects the Class overload, because a bare null would be ambiguous between the
        // Class constructor and the SourcesProvider constructor.
        this((Class<? extends SourcesProvider>) null);
    }

    /**
     * Constructs a <code>SourcesApiInterface</code> that binds an instance of
     * the {@code implClass} vAPI service implementation class into vAPI runtime.
     *
     * @param implClass vAPI service implementation class.
     */
    public SourcesApiInterface(Class<? extends SourcesProvider> implClass) {
        // createImplInstance receives the requested class, the fully qualified name of SourcesImpl
        // and SourcesProvider.class as the expected type; its result is cast and passed to the
        // instance constructor, which checks it for null.
        this((SourcesProvider) createImplInstance(
                     implClass,
                     "com.vmware.vapi.metadata.enumeration.impl.SourcesImpl",
                     SourcesProvider.class));
    }

    /**
     * Constructs a <code>SourcesApiInterface</code> that binds provided instance of
     * the vAPI service implementation class into vAPI runtime.
     *
     * @param impl vAPI service implementation class instance.
     */
    public SourcesApiInterface(SourcesProvider impl) {
        // Registers under the service identifier com.vmware.vapi.metadata.enumeration.sources,
        // which differs from the resource type com.vmware.vapi.metadata.enumeration.source used by
        // the id fields.
        super("com.vmware.vapi.metadata.enumeration.sources");
        // Validate.notNull throws IllegalArgumentException for a null provider, so construction
        // fails before any method is registered.
        org.apache.commons.lang.Validate.notNull(impl);
        // The provider is assigned before registration, because every doInvoke reads impl from the
        // enclosing instance.
        this.impl = impl;
        // Each operation gets one method object, six in all, and each names its operation by the
        // string passed to its ApiMethodSkeleton constructor.
        registerMethod(new AddApiMethod());
        registerMethod(new RemoveApiMethod());
        registerMethod(new GetApiMethod());
        registerMethod(new ListApiMethod());
        registerMethod(new ReloadApiMethod());
        registerMethod(new ChecksumApiMethod());
    }
}
