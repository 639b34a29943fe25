/*
 * Server-side skeleton for com.vmware.vapi.admin.aggregator.provider that routes add, reload,
 * list, get and remove to a ProviderProvider. Unlike StatsSyncApiInterface, no method sets a
 * result or catches an exception itself. Each doInvoke unpacks its arguments and passes the
 * provider an AsyncContextImpl built from the converter, the output definition, the invocation
 * context, the async handle and the method object, so the provider completes the call through that
 * context. Input and output shapes come from ProviderDefinitions, and add, get and remove also
 * list the standard error structs they may return.
 */
package com.vmware.vapi.admin.aggregator;

import org.apache.commons.lang.Validate;

public class ProviderApiInterface extends com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton  {

    /**
     * Assigned once in the provider constructor after a null check; every method object reads it
     * at call time through the outer instance.
     */
    private ProviderProvider impl;

    /**
     * This class represents the add method for the Provider interface.
     */
    private class AddApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        public AddApiMethod() {
            // Declares alreadyExists and invalidArgument as add's error types. Each is wrapped in
            // a TypeReference, so the StructDefinitions field is read only when resolve is called,
            // not when this constructor runs.
            super(ProviderApiInterface.this.getIdentifier(),
                  "add",
                  com.vmware.vapi.admin.aggregator.ProviderDefinitions.__addInput,
                  com.vmware.vapi.admin.aggregator.ProviderDefinitions.__addOutput,
                  ProviderApiInterface.this.getTypeConverter(),
                  java.util.Arrays.asList(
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
                        }));
        }

        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            // Fields are read by the names in the add input definition.
            com.vmware.vapi.internal.bindings.StructValueExtractor extr = new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct, com.vmware.vapi.admin.aggregator.ProviderDefinitions.__addInput, ProviderApiInterface.this.getTypeConverter());

            // The casts follow that definition: the id-typed name arrives as a String and the
            // URI-typed url as java.net.URI.
            java.lang.String name = (java.lang.String)extr.valueForField("name");
            java.net.URI url = (java.net.URI)extr.valueForField("url");
            java.lang.String msg = (java.lang.String)extr.valueForField("msg");
            // The provider receives a context instead of returning a value, and asyncHandle is
            // reached only through that context. An exception thrown synchronously by add
            // propagates out of doInvoke, unlike in the Stats skeleton, which converts it.
            ProviderApiInterface.this.impl.add(name, url, msg,
                    new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl<Void>(
                            ProviderApiInterface.this.getTypeConverter(), com.vmware.vapi.admin.aggregator.ProviderDefinitions.__addOutput,
                            invocationContext, asyncHandle, this));
        }
    }

    /**
     * This class represents the reload method for the Provider interface.
     */
    private class ReloadApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        public ReloadApiMethod() {
            // Reload passes null where add passes its list of error types.
            super(ProviderApiInterface.this.getIdentifier(),
                  "reload",
                  com.vmware.vapi.admin.aggregator.ProviderDefinitions.__reloadInput,
                  com.vmware.vapi.admin.aggregator.ProviderDefinitions.__reloadOutput,
                  ProviderApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct, com.vmware.vapi.admin.aggregator.ProviderDefinitions.__reloadInput, ProviderApiInterface.this.getTypeConverter());

            // The context is built with the void reload output definition, and the provider
            // completes the call through it.
            ProviderApiInterface.this.impl.reload(
                    new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl<Void>(
                            ProviderApiInterface.this.getTypeConverter(), com.vmware.vapi.admin.aggregator.ProviderDefinitions.__reloadOutput,
                            invocationContext, asyncHandle, this));
        }
    }

    /**
     * This class represents the list method for the Provider interface.
     */
    private class ListApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        public ListApiMethod() {
            // Like reload, list passes null instead of error types.
            super(ProviderApiInterface.this.getIdentifier(),
                  "list",
                  com.vmware.vapi.admin.aggregator.ProviderDefinitions.__listInput,
                  com.vmware.vapi.admin.aggregator.ProviderDefinitions.__listOutput,
                  ProviderApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct, com.vmware.vapi.admin.aggregator.ProviderDefinitions.__listInput, ProviderApiInterface.this.getTypeConverter());

            // The context is typed List<String>, matching the list output definition, which is a
            // list of com.vmware.vapi.provider ids.
            ProviderApiInterface.this.impl.list(
                    new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl<java.util.List<java.lang.String>>(
                            ProviderApiInterface.this.getTypeConverter(), com.vmware.vapi.admin.aggregator.ProviderDefinitions.__listOutput,
                            invocationContext, asyncHandle, this));
        }
    }

    /**
     * This class represents the get method for the Provider interface.
     */
    private class GetApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        public GetApiMethod() {
            // notFound is the only error type declared for get.
            super(ProviderApiInterface.this.getIdentifier(),
                  "get",
                  com.vmware.vapi.admin.aggregator.ProviderDefinitions.__getInput,
                  com.vmware.vapi.admin.aggregator.ProviderDefinitions.__getOutput,
                  ProviderApiInterface.this.getTypeConverter(),
                  java.util.Arrays.asList(
                        new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                            @Override
                            public com.vmware.vapi.bindings.type.StructType resolve() {
                                return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                            }
                        }));
        }

        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            com.vmware.vapi.internal.bindings.StructValueExtractor extr = new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct, com.vmware.vapi.admin.aggregator.ProviderDefinitions.__getInput, ProviderApiInterface.this.getTypeConverter());

            // The id-typed name field is read back as a String.
            java.lang.String name = (java.lang.String)extr.valueForField("name");
            // The context is typed ProviderTypes.Properties, the same class that the properties
            // struct in ProviderDefinitions binds to, and __getOutput resolves to that struct.
            ProviderApiInterface.this.impl.get(name,
                    new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl<com.vmware.vapi.admin.aggregator.ProviderTypes.Properties>(
                            ProviderApiInterface.this.getTypeConverter(), com.vmware.vapi.admin.aggregator.ProviderDefinitions.__getOutput,
                            invocationContext, asyncHandle, this));
        }
    }

    /**
     * This class represents the remove method for the Provider interface.
     */
    private class RemoveApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {

        public RemoveApiMethod() {
            // remove declares the same single notFound error as get.
            super(ProviderApiInterface.this.getIdentifier(),
                  "remove",
                  com.vmware.vapi.admin.aggregator.ProviderDefinitions.__removeInput,
                  com.vmware.vapi.admin.aggregator.ProviderDefinitions.__removeOutput,
                  ProviderApiInterface.this.getTypeConverter(),
                  java.util.Arrays.asList(
                        new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                            @Override
                            public com.vmware.vapi.bindings.type.StructType resolve() {
                                return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                            }
                        }));
        }

        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct,
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            com.vmware.vapi.internal.bindings.StructValueExtractor extr = new com.vmware.vapi.internal.bindings.StructValueExtractor(inStruct, com.vmware.vapi.admin.aggregator.ProviderDefinitions.__removeInput, ProviderApiInterface.this.getTypeConverter());

            java.lang.String name = (java.lang.String)extr.valueForField("name");
            // Void output as with add and reload; the provider finishes the removal through the
            // context.
            ProviderApiInterface.this.impl.remove(name,
                    new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl<Void>(
                            ProviderApiInterface.this.getTypeConverter(), com.vmware.vapi.admin.aggregator.ProviderDefinitions.__removeOutput,
                            invocationContext, asyncHandle, this));
        }
    }

    public ProviderApiInterface() {
        // The cast picks the Class constructor; a bare null would be ambiguous with the
        // ProviderProvider constructor.
        this((Class<? extends ProviderProvider>) null);
    }

    public ProviderApiInterface(Class<? extends ProviderProvider> implClass) {
        // createImplInstance receives the requested class, a class name and the interface the
        // instance must implement; the result goes through the null check below.
        this(createImplInstance(implClass, "com.vmware.vapi.admin.aggregator.impl.ProviderImpl", ProviderProvider.class));
    }

    public ProviderApiInterface(ProviderProvider impl) {
        super("com.vmware.vapi.admin.aggregator.provider");

        // Validate.notNull throws IllegalArgumentException for a null provider, stopping
        // construction before any method is registered.
        Validate.notNull(impl);
        this.impl = impl;

        // Registration follows the impl assignment; each object carries the operation name it gave
        // its base constructor.
        registerMethod(new AddApiMethod());
        registerMethod(new ReloadApiMethod());
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
        registerMethod(new RemoveApiMethod());
    }
}
