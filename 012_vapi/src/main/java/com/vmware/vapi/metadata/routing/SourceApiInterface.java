/*
 * Exposes a source provider as the server side of the routing source interface, with the provider
 * responsible for completing each call. Each method object unpacks the request struct by its input
 * definition and reads source_id, plus spec for create. It then calls the provider with an
 * AsyncContextImpl bundling the type converter, that method's output definition, the invocation
 * context, the async handle and the method object itself. Nothing here sets the handle or catches
 * exceptions, so the caller's result depends on the provider completing the context. The
 * constructors obtain or accept a provider, reject null, and register six method objects that
 * reach it through the enclosing instance's impl field.
 */
package com.vmware.vapi.metadata.routing;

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

/**
 * Server-side bindings for the
 * com.vmware.vapi.metadata.routing.source interface.
 */
public class SourceApiInterface extends ApiInterfaceSkeleton {
    /**
     * Implementation object for operations supported by the interface
     */
    private SourceProvider impl;

    /**
     * Create a new source entity.
     */
    private class CreateApiMethod extends ApiMethodSkeleton {
        public CreateApiMethod() {
            // create declares three error types, alreadyExists, invalidArgument and notFound, each
            // behind a TypeReference that looks up the struct only when resolve is called.
            // SourceStub lists the same three in the same order.
            super(getIdentifier(),
                  "create",
                  SourceDefinitions.__createInput,
                  SourceDefinitions.__createOutput,
                  getTypeConverter(),
                  Arrays.asList(new TypeReference<StructType>() {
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
         * Unlike the synchronous service bindings, doInvoke here hands completion to the provider
         * instead of setting the asyncHandle itself.
         */
        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {

            // The create input definition drives the extraction, so the field names read below
            // must match those declared in it and sent by the client stub.
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 SourceDefinitions.__createInput,
                                                                 getTypeConverter());
            // The cast assumes source_id is typed as a string in the create input definition. A
            // mismatch throws ClassCastException out of doInvoke, since nothing here catches it.
            String sourceId = (String) extr.valueForField("source_id");
            // spec is likewise cast to CreateSpec. Both values are read before the provider is
            // involved, so a bad request fails before create is called.
            SourceTypes.CreateSpec spec = (SourceTypes.CreateSpec) extr.valueForField("spec");
            // The provider sees the context only through the AsyncContext interface. The context
            // carries the create output definition and the asyncHandle, and doInvoke returns as
            // soon as create returns, whether or not the provider has completed the context by
            // then.
            impl.create(sourceId,
                        spec,
                        (AsyncContext)
                            new AsyncContextImpl(getTypeConverter(),
                                                 SourceDefinitions.__createOutput,
                                                 invocationContext,
                                                 asyncHandle,
                                                 this));
        }
    }

    /**
     * Delete an existing source entity.
     */
    private class DeleteApiMethod extends ApiMethodSkeleton {
        public DeleteApiMethod() {
            // delete declares notFound as its only error type, the same single error the client
            // stub expects for delete.
            super(getIdentifier(),
                  "delete",
                  SourceDefinitions.__deleteInput,
                  SourceDefinitions.__deleteOutput,
                  getTypeConverter(),
                  Arrays.asList(new TypeReference<StructType>() {
                      @Override
                      public StructType resolve() {
                          return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                      }
                  }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {

            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 SourceDefinitions.__deleteInput,
                                                                 getTypeConverter());
            // Only source_id is read from the request. The cast has the same string requirement as
            // in create.
            String sourceId = (String) extr.valueForField("source_id");
            // Same hand-off as create, except the context is built with the delete output
            // definition, so the provider completes against delete's result type.
            impl.delete(sourceId,
                        (AsyncContext)
                            new AsyncContextImpl(getTypeConverter(),
                                                 SourceDefinitions.__deleteOutput,
                                                 invocationContext,
                                                 asyncHandle,
                                                 this));
        }
    }

    /**
     * Return information about a particular source entity.
     */
    private class GetApiMethod extends ApiMethodSkeleton {
        public GetApiMethod() {
            // get declares notFound as its only error type.
            super(getIdentifier(),
                  "get",
                  SourceDefinitions.__getInput,
                  SourceDefinitions.__getOutput,
                  getTypeConverter(),
                  Arrays.asList(new TypeReference<StructType>() {
                      @Override
                      public StructType resolve() {
                          return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                      }
                  }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {

            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 SourceDefinitions.__getInput,
                                                                 getTypeConverter());
            // The source id is extracted and cast exactly as for delete.
            String sourceId = (String) extr.valueForField("source_id");
            // The context pairs the get output definition with the caller's handle, so whatever
            // the provider completes it with is tied to get's result type.
            impl.get(sourceId,
                     (AsyncContext)
                         new AsyncContextImpl(getTypeConverter(),
                                              SourceDefinitions.__getOutput,
                                              invocationContext,
                                              asyncHandle,
                                              this));
        }
    }

    /**
     * Returns a listing of all source entities.
     */
    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            // Passing null for the error list means list, alone among the six methods, declares no
            // error types. SourceStub also passes null for list.
            super(getIdentifier(),
                  "list",
                  SourceDefinitions.__listInput,
                  SourceDefinitions.__listOutput,
                  getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {

            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 SourceDefinitions.__listInput,
                                                                 getTypeConverter());
            // The provider receives only the context, since list takes no arguments. The listing
            // it supplies is matched to the list output definition.
            impl.list((AsyncContext)
                          new AsyncContextImpl(getTypeConverter(),
                                               SourceDefinitions.__listOutput,
                                               invocationContext,
                                               asyncHandle,
                                               this));
        }
    }

    /**
     * Reload the metadata of a particular source entity.
     */
    private class ReloadApiMethod extends ApiMethodSkeleton {
        public ReloadApiMethod() {
            // reload declares notFound as its only error type.
            super(getIdentifier(),
                  "reload",
                  SourceDefinitions.__reloadInput,
                  SourceDefinitions.__reloadOutput,
                  getTypeConverter(),
                  Arrays.asList(new TypeReference<StructType>() {
                      @Override
                      public StructType resolve() {
                          return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                      }
                  }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {

            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 SourceDefinitions.__reloadInput,
                                                                 getTypeConverter());
            // As in the other single-argument methods, source_id must be typed as a string for
            // this cast to succeed.
            String sourceId = (String) extr.valueForField("source_id");
            // The context is built with the reload output definition. doInvoke returns without
            // waiting for the provider to complete it.
            impl.reload(sourceId,
                        (AsyncContext)
                            new AsyncContextImpl(getTypeConverter(),
                                                 SourceDefinitions.__reloadOutput,
                                                 invocationContext,
                                                 asyncHandle,
                                                 this));
        }
    }

    /**
     * Return the fingerprint string of a particular source entity.
     */
    private class FingerprintApiMethod extends ApiMethodSkeleton {
        public FingerprintApiMethod() {
            // fingerprint declares notFound as its only error type.
            super(getIdentifier(),
                  "fingerprint",
                  SourceDefinitions.__fingerprintInput,
                  SourceDefinitions.__fingerprintOutput,
                  getTypeConverter(),
                  Arrays.asList(new TypeReference<StructType>() {
                      @Override
                      public StructType resolve() {
                          return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                      }
                  }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {

            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 SourceDefinitions.__fingerprintInput,
                                                                 getTypeConverter());
            // The source id is extracted the same way as for reload and delete.
            String sourceId = (String) extr.valueForField("source_id");
            // The context uses the fingerprint output definition, so the value the provider
            // completes it with is checked against fingerprint's declared result type.
            impl.fingerprint(sourceId,
                             (AsyncContext)
                                 new AsyncContextImpl(getTypeConverter(),
                                                      SourceDefinitions.__fingerprintOutput,
                                                      invocationContext,
                                                      asyncHandle,
                                                      this));
        }
    }

    /**
     * Constructor for SourceApiInterface
     */
    public SourceApiInterface() {
        // The cast selects the Class overload. A bare null would be ambiguous with the constructor
        // taking a provider object.
        this((Class<? extends SourceProvider>)null);
    }

    /**
     * Constructor for SourceApiInterface
     * @param implClass Implementation class of the interface
     */
    public SourceApiInterface(Class<? extends SourceProvider> implClass) {
        // The requested class, the SourceImpl class name and the expected provider type go to
        // createImplInstance, whose return value becomes the provider.
        this(createImplInstance(
                implClass,
                "com.vmware.vapi.metadata.routing.impl.SourceImpl",
                SourceProvider.class));
    }

    /**
     * Constructor for SourceApiInterface
     * @param impl Implementation object for the interface
     */
    public SourceApiInterface(SourceProvider impl) {
        // The interface name goes to the superclass first, because every method object below calls
        // getIdentifier() in its constructor.
        super("com.vmware.vapi.metadata.routing.source");
        // A null provider is rejected with Commons Lang's IllegalArgumentException before anything
        // is registered.
        Validate.notNull(impl);
        this.impl = impl;

        // Register methods
        registerMethod(new CreateApiMethod());
        // Each method object is an inner class and reads impl through this instance. Registering
        // after the check keeps every registered method bound to a non-null provider.
        registerMethod(new DeleteApiMethod());
        registerMethod(new GetApiMethod());
        registerMethod(new ListApiMethod());
        registerMethod(new ReloadApiMethod());
        // fingerprint is the sixth and last registration. Adding a method to the interface needs
        // both a new inner class and a registerMethod call here.
        registerMethod(new FingerprintApiMethod());
    }
}
