/*
 * Exposes a SourcesProvider over the vAPI server bindings under the identifier
 * com.vmware.vapi.metadata.identifier.sources, with six operations. Each operation is an inner
 * ApiMethodSkeleton subclass. Its constructor registers the matching input and output types from
 * SourcesDefinitions and the standard error structs the operation may report. When invoked, it
 * unpacks the incoming StructValue with a StructValueExtractor and casts each field to its Java
 * type. It then forwards the values to the provider with an AsyncContextImpl that carries the
 * output type, the invocation context and the caller's async handle. The provider field is the
 * only state the inner methods share.
 */
package com.vmware.vapi.metadata.identifier;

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
import com.vmware.vapi.metadata.SourceInfo;
import com.vmware.vapi.metadata.SourceType;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * Each inner method's constructor reads this outer instance's identifier and type converter, so
 * the methods can only be built after the superclass constructor has run, as the last constructor
 * does.
 */
public class SourcesApiInterface
        extends ApiInterfaceSkeleton {
    /**
     * Receives every forwarded call; it is set once in the last constructor, which rejects null
     * before any method is registered.
     */
    private SourcesProvider impl;

    /**
     * Declares alreadyExists, invalidArgument and notFound as the errors add may report; each is a
     * TypeReference whose resolve() returns the struct from the standard error definitions, so the
     * struct is fetched only when resolve() is called.
     */
    private class AddApiMethod
            extends ApiMethodSkeleton {
        public AddApiMethod() {
            super(SourcesApiInterface.this.getIdentifier(),
                    "add",
                    SourcesDefinitions.__addInput,
                    SourcesDefinitions.__addOutput,
                    SourcesApiInterface.this.getTypeConverter(),
                    Arrays.asList(new Type[] {
                        new TypeReference<StructType>() {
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
                        }
                    })
                );
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // Built against __addInput, the same type the method was registered with, so the field
            // names read below must match the keys defined there.
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    SourcesDefinitions.__addInput,
                    SourcesApiInterface.this.getTypeConverter());
            String id = (String)extr.valueForField("id");
            // Arrives as the SourceType enum; the union validator in __addInput is keyed on this
            // field, tying FILE to file_name and REMOTE to remote_addr and msg_protocol.
            SourceType type = (SourceType)extr.valueForField("type");
            // These three fields are optional in __addInput, so each of these casts may yield null
            // when the field is absent.
            String fileName = (String)extr.valueForField("file_name");
            String remoteAddr = (String)extr.valueForField("remote_addr");
            String msgProtocol = (String)extr.valueForField("msg_protocol");

            // The provider method returns nothing; it reports its outcome through this Void
            // context, which is tied to __addOutput, the invocation context and the caller's async
            // handle.
            impl.add(id,
                    type,
                    fileName,
                    remoteAddr,
                    msgProtocol,
                    new AsyncContextImpl<Void>(SourcesApiInterface.this.getTypeConverter(),
                            SourcesDefinitions.__addOutput,
                            invocationContext,
                            asyncHandle,
                            this));
        }
    }

    /**
     * Only notFound is declared as an error that remove may report.
     */
    private class RemoveApiMethod
            extends ApiMethodSkeleton {
        public RemoveApiMethod() {
            super(SourcesApiInterface.this.getIdentifier(),
                    "remove",
                    SourcesDefinitions.__removeInput,
                    SourcesDefinitions.__removeOutput,
                    SourcesApiInterface.this.getTypeConverter(),
                    Arrays.asList(new Type[] {
                        new TypeReference<StructType>() {
                            @Override
                            public StructType resolve() {
                                return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                            }
                        }
                    })
                );
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    SourcesDefinitions.__removeInput,
                    SourcesApiInterface.this.getTypeConverter());
            // A required IdType field in __removeInput, read under its wire name and cast to
            // String.
            String id = (String)extr.valueForField("id");

            impl.remove(id,
                    new AsyncContextImpl<Void>(SourcesApiInterface.this.getTypeConverter(),
                            SourcesDefinitions.__removeOutput,
                            invocationContext,
                            asyncHandle,
                            this));
        }
    }

    private class GetApiMethod
            extends ApiMethodSkeleton {
        public GetApiMethod() {
            super(SourcesApiInterface.this.getIdentifier(),
                    "get",
                    SourcesDefinitions.__getInput,
                    SourcesDefinitions.__getOutput,
                    SourcesApiInterface.this.getTypeConverter(),
                    Arrays.asList(new Type[] {
                        new TypeReference<StructType>() {
                            @Override
                            public StructType resolve() {
                                return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                            }
                        }
                    })
                );
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    SourcesDefinitions.__getInput,
                    SourcesApiInterface.this.getTypeConverter());
            String id = (String)extr.valueForField("id");

            // The SourceInfo context matches __getOutput, a reference that resolves to the
            // sourceInfo struct definition.
            impl.get(id,
                    new AsyncContextImpl<SourceInfo>(SourcesApiInterface.this.getTypeConverter(),
                            SourcesDefinitions.__getOutput,
                            invocationContext,
                            asyncHandle,
                            this));
        }
    }

    /**
     * Passes null instead of an error list, so list declares no operation-specific errors.
     */
    private class ListApiMethod
            extends ApiMethodSkeleton {
        public ListApiMethod() {
            super(SourcesApiInterface.this.getIdentifier(),
                    "list",
                    SourcesDefinitions.__listInput,
                    SourcesDefinitions.__listOutput,
                    SourcesApiInterface.this.getTypeConverter(),
                    null
                );
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // Validates the (empty) input structure
            new StructValueExtractor(inStruct,
                    SourcesDefinitions.__listInput,
                    SourcesApiInterface.this.getTypeConverter());

            // The context is typed List<String> to match __listOutput, a list of source
            // identifiers.
            impl.list(
                    new AsyncContextImpl<List<String>>(SourcesApiInterface.this.getTypeConverter(),
                            SourcesDefinitions.__listOutput,
                            invocationContext,
                            asyncHandle,
                            this));
        }
    }

    /**
     * Unlike remove, get and checksum, this operation's id field is optional in __reloadInput.
     */
    private class ReloadApiMethod
            extends ApiMethodSkeleton {
        public ReloadApiMethod() {
            super(SourcesApiInterface.this.getIdentifier(),
                    "reload",
                    SourcesDefinitions.__reloadInput,
                    SourcesDefinitions.__reloadOutput,
                    SourcesApiInterface.this.getTypeConverter(),
                    Arrays.asList(new Type[] {
                        new TypeReference<StructType>() {
                            @Override
                            public StructType resolve() {
                                return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                            }
                        }
                    })
                );
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    SourcesDefinitions.__reloadInput,
                    SourcesApiInterface.this.getTypeConverter());
            // Because id is optional for reload, this cast can yield null, and the provider
            // receives the value as is.
            String id = (String)extr.valueForField("id");

            impl.reload(id,
                    new AsyncContextImpl<Void>(SourcesApiInterface.this.getTypeConverter(),
                            SourcesDefinitions.__reloadOutput,
                            invocationContext,
                            asyncHandle,
                            this));
        }
    }

    private class ChecksumApiMethod
            extends ApiMethodSkeleton {
        public ChecksumApiMethod() {
            super(SourcesApiInterface.this.getIdentifier(),
                    "checksum",
                    SourcesDefinitions.__checksumInput,
                    SourcesDefinitions.__checksumOutput,
                    SourcesApiInterface.this.getTypeConverter(),
                    Arrays.asList(new Type[] {
                        new TypeReference<StructType>() {
                            @Override
                            public StructType resolve() {
                                return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                            }
                        }
                    })
                );
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    SourcesDefinitions.__checksumInput,
                    SourcesApiInterface.this.getTypeConverter());
            String id = (String)extr.valueForField("id");

            // The provider completes this call with a String, matching the StringType in
            // __checksumOutput.
            impl.checksum(id,
                    new AsyncContextImpl<String>(SourcesApiInterface.this.getTypeConverter(),
                            SourcesDefinitions.__checksumOutput,
                            invocationContext,
                            asyncHandle,
                            this));
        }
    }

    public SourcesApiInterface() {
        // The cast picks the Class overload, since a bare null would match both single-argument
        // constructors and fail to compile as ambiguous.
        this((Class<? extends SourcesProvider>)null);
    }

    public SourcesApiInterface(Class<? extends SourcesProvider> implClass) {
        // Passes the requested class, an implementation class name and SourcesProvider.class to
        // createImplInstance, then casts the result and hands it to the main constructor.
        this((SourcesProvider)createImplInstance(implClass, "com.vmware.vapi.metadata.identifier.impl.SourcesImpl", SourcesProvider.class));
    }

    public SourcesApiInterface(SourcesProvider impl) {
        // The service identifier under which all six methods are registered.
        super("com.vmware.vapi.metadata.identifier.sources");
        // Validate.notNull throws IllegalArgumentException for a null provider, so no method is
        // registered without one.
        Validate.notNull(impl);
        this.impl = impl;
        // Each registration builds a method object that captures this instance, so later calls
        // reach the provider stored above.
        registerMethod(new AddApiMethod());
        registerMethod(new RemoveApiMethod());
        registerMethod(new GetApiMethod());
        registerMethod(new ListApiMethod());
        registerMethod(new ReloadApiMethod());
        registerMethod(new ChecksumApiMethod());
    }
}
