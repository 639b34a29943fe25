/*
 * Serves the six operations of the com.vmware.vapi.metadata.routing.source interface (create,
 * delete, get, list, reload and fingerprint) by turning each incoming StructValue into Java
 * arguments and handing them to a SourceSyncProvider. The answer goes back through the
 * AsyncHandle. Each inner method class gets its input and output definitions from
 * SourceDefinitions, plus the identifier and type converter of the enclosing instance. The
 * constructor registers one instance of each class. The provider held in impl is the only state
 * the method objects share, and they read it only when invoked. A RuntimeException from the
 * provider call, or from converting its result, becomes an error result. Field extraction runs
 * before that try block.
 */
package com.vmware.vapi.metadata.routing;

import com.vmware.vapi.internal.bindings.StructValueExtractor;

import java.util.Arrays;

import org.apache.commons.lang.Validate;

/**
 * Skeleton implementation of the {@link SourceSyncProvider} interface
 */
public class SourceSyncApiInterface
        extends com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton {
    /**
     * The {@link SourceSyncProvider} instance implementing the methods of this
     * interface
     */
    private SourceSyncProvider impl;
    
    /**
     * Create method skeleton
     */
    private class CreateApiMethod
            extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {        
        
        /**
         * Binds "create" to its input and output definitions and declares three error structures
         * for it: alreadyExists, invalidArgument and notFound. Each is wrapped in a TypeReference
         * so the structure is looked up only when resolve() is called.
         */
        public CreateApiMethod() {
            super(SourceSyncApiInterface.this.getIdentifier(),
                  "create",
                  SourceDefinitions.__createInput,
                  SourceDefinitions.__createOutput,
                  SourceSyncApiInterface.this.getTypeConverter(),
                  Arrays.asList(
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
                      }
                  ));
        }
        
        /**
         * Answers create with VoidValue, because the provider call returns nothing to convert.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void doInvoke(final com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                             final com.vmware.vapi.data.StructValue inStruct,
                             final com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            // The extractor reads named fields of inStruct using the __createInput definition and
            // the shared type converter.
            StructValueExtractor extr = new StructValueExtractor(inStruct, SourceDefinitions.__createInput, SourceSyncApiInterface.this.getTypeConverter());
            // The casts rely on __createInput declaring source_id as a string and spec as a
            // SourceTypes.CreateSpec structure.
            final String sourceId = (String) extr.valueForField("source_id");
            final SourceTypes.CreateSpec spec = (SourceTypes.CreateSpec) extr.valueForField("spec");
            try {
                // The provider receives the invocation context along with the extracted arguments.
                impl.create(sourceId, spec, invocationContext);
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newResult(
                    com.vmware.vapi.data.VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                // toErrorValue turns the caught exception into the error value carried by the
                // failed MethodResult. The handle is therefore given either a result or an error,
                // never both.
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newErrorResult(
                        toErrorValue(ex)));
            }
        }
    }
    
    /**
     * Delete method skeleton
     */
    private class DeleteApiMethod
            extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {        
        
        /**
         * Binds "delete" with notFound as its only declared error structure.
         */
        public DeleteApiMethod() {
            super(SourceSyncApiInterface.this.getIdentifier(),
                  "delete",
                  SourceDefinitions.__deleteInput,
                  SourceDefinitions.__deleteOutput,
                  SourceSyncApiInterface.this.getTypeConverter(),
                  Arrays.asList(
                      new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                          @Override
                          public com.vmware.vapi.bindings.type.StructType resolve() {
                              return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                          }
                      }
                  ));
        }
        
        public void doInvoke(final com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                             final com.vmware.vapi.data.StructValue inStruct,
                             final com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            // Only source_id is read, since delete takes nothing else from the input struct.
            StructValueExtractor extr = new StructValueExtractor(inStruct, SourceDefinitions.__deleteInput, SourceSyncApiInterface.this.getTypeConverter());
            final String sourceId = (String) extr.valueForField("source_id");
            try {
                // Delete is void, so success is reported with the VoidValue singleton in the next
                // statement.
                impl.delete(sourceId, invocationContext);
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newResult(
                    com.vmware.vapi.data.VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newErrorResult(
                        toErrorValue(ex)));
            }
        }
    }
    
    /**
     * Get method skeleton
     */
    private class GetApiMethod
            extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {        
        
        /**
         * Binds "get" with notFound as its only declared error structure.
         */
        public GetApiMethod() {
            super(SourceSyncApiInterface.this.getIdentifier(),
                  "get",
                  SourceDefinitions.__getInput,
                  SourceDefinitions.__getOutput,
                  SourceSyncApiInterface.this.getTypeConverter(),
                  Arrays.asList(
                      new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                          @Override
                          public com.vmware.vapi.bindings.type.StructType resolve() {
                              return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                          }
                      }
                  ));
        }
        
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void doInvoke(final com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                             final com.vmware.vapi.data.StructValue inStruct,
                             final com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, SourceDefinitions.__getInput, SourceSyncApiInterface.this.getTypeConverter());
            // source_id is the single input of get, cast to String per __getInput.
            final String sourceId = (String) extr.valueForField("source_id");
            try {
                // The provider's Java return value is converted back into a data value against
                // __getOutput before it is set as the result. A RuntimeException raised during
                // that conversion is caught the same way as one from the provider.
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newResult(
                    SourceSyncApiInterface.this.getTypeConverter().convertToVapi(
                        impl.get(sourceId, invocationContext),
                                                   SourceDefinitions.__getOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newErrorResult(
                        toErrorValue(ex)));
            }
        }
    }
    
    /**
     * List method skeleton
     */
    private class ListApiMethod
            extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {        
        
        /**
         * Passing null instead of a list means list declares no error structures, unlike the other
         * five methods.
         */
        public ListApiMethod() {
            super(SourceSyncApiInterface.this.getIdentifier(),
                  "list",
                  SourceDefinitions.__listInput,
                  SourceDefinitions.__listOutput,
                  SourceSyncApiInterface.this.getTypeConverter(),
                  null);
        }
        
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void doInvoke(final com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                             final com.vmware.vapi.data.StructValue inStruct,
                             final com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, SourceDefinitions.__listInput, SourceSyncApiInterface.this.getTypeConverter());
            try {
                // list takes only the invocation context, and its return value is converted
                // against __listOutput.
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newResult(
                    SourceSyncApiInterface.this.getTypeConverter().convertToVapi(
                        impl.list(invocationContext),
                                                   SourceDefinitions.__listOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newErrorResult(
                        toErrorValue(ex)));
            }
        }
    }
    
    /**
     * Reload method skeleton
     */
    private class ReloadApiMethod
            extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {        
        
        /**
         * Binds "reload" with notFound as its only declared error structure.
         */
        public ReloadApiMethod() {
            super(SourceSyncApiInterface.this.getIdentifier(),
                  "reload",
                  SourceDefinitions.__reloadInput,
                  SourceDefinitions.__reloadOutput,
                  SourceSyncApiInterface.this.getTypeConverter(),
                  Arrays.asList(
                      new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                          @Override
                          public com.vmware.vapi.bindings.type.StructType resolve() {
                              return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                          }
                      }
                  ));
        }
        
        public void doInvoke(final com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                             final com.vmware.vapi.data.StructValue inStruct,
                             final com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, SourceDefinitions.__reloadInput, SourceSyncApiInterface.this.getTypeConverter());
            final String sourceId = (String) extr.valueForField("source_id");
            try {
                // Reload returns nothing, so success is signalled with VoidValue just like create
                // and delete.
                impl.reload(sourceId, invocationContext);
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newResult(
                    com.vmware.vapi.data.VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newErrorResult(
                        toErrorValue(ex)));
            }
        }
    }
    
    /**
     * Fingerprint method skeleton
     */
    private class FingerprintApiMethod
            extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {        
        
        /**
         * Binds "fingerprint" with notFound as its only declared error structure.
         */
        public FingerprintApiMethod() {
            super(SourceSyncApiInterface.this.getIdentifier(),
                  "fingerprint",
                  SourceDefinitions.__fingerprintInput,
                  SourceDefinitions.__fingerprintOutput,
                  SourceSyncApiInterface.this.getTypeConverter(),
                  Arrays.asList(
                      new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                          @Override
                          public com.vmware.vapi.bindings.type.StructType resolve() {
                              return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                          }
                      }
                  ));
        }
        
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void doInvoke(final com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                             final com.vmware.vapi.data.StructValue inStruct,
                             final com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, SourceDefinitions.__fingerprintInput, SourceSyncApiInterface.this.getTypeConverter());
            final String sourceId = (String) extr.valueForField("source_id");
            try {
                // The provider's return value is converted against __fingerprintOutput, following
                // the same path as get.
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newResult(
                    SourceSyncApiInterface.this.getTypeConverter().convertToVapi(
                        impl.fingerprint(sourceId, invocationContext),
                                                   SourceDefinitions.__fingerprintOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(com.vmware.vapi.core.MethodResult.newErrorResult(
                        toErrorValue(ex)));
            }
        }
    }
    
    /**
     * Instantiate SourceSyncApiInterface instance with the default
     * implementation class.
     */
    public SourceSyncApiInterface() {
        // The raw Class cast picks the Class overload. A bare null would match both the Class and
        // the SourceSyncProvider constructors and not compile.
        this((Class) null);
    }
    
    /**
     * Instantiate SourceSyncApiInterface instance with the implementation
     * class provided.
     *
     * @param implName the service implementation class
     */
    public SourceSyncApiInterface(Class<? extends SourceSyncProvider> implName) {
        // createImplInstance is given the requested class, a fully qualified implementation class
        // name and the interface the instance must satisfy. Its result is cast and handed to the
        // provider constructor.
        this((SourceSyncProvider) createImplInstance(implName,
                                                   "com.vmware.vapi.metadata.routing.impl.SourceImpl",
                                                   SourceSyncProvider.class));
    }

    /**
     * Instantiate SourceSyncApiInterface instance with the
     * provided implementation
     *
     * @param impl {@link SourceSyncProvider} implementation instance
     */
    public SourceSyncApiInterface(SourceSyncProvider impl) {
        // Sets the interface identifier first. The method constructors below call getIdentifier()
        // and getTypeConverter() on this instance, so this must run before them.
        super("com.vmware.vapi.metadata.routing.source");
        // Validate.notNull throws IllegalArgumentException for a null provider, so impl is
        // non-null whenever a method is invoked.
        Validate.notNull(impl);
        this.impl = impl;
        
        // Register methods
        registerMethod(new CreateApiMethod());
        // Each registerMethod call adds one operation. A new inner method class must be registered
        // here as well, or the interface will not expose it.
        registerMethod(new DeleteApiMethod());
        registerMethod(new GetApiMethod());
        registerMethod(new ListApiMethod());
        registerMethod(new ReloadApiMethod());
        registerMethod(new FingerprintApiMethod());
    }
}
