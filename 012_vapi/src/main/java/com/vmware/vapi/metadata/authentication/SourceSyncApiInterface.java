/*
 * Serves the source-management operations as the vAPI interface
 * com.vmware.vapi.metadata.authentication.source, with one method skeleton registered for each of
 * six operation names. Each skeleton's doInvoke unpacks the incoming StructValue against that
 * operation's input definition. It then calls the matching method of the shared impl provider
 * synchronously with the invocation context. Finally it completes the AsyncHandle with either a
 * converted return value, VoidValue for operations that return nothing, or an error value built
 * from a RuntimeException. The provider is stored once in the constructor and read by every
 * doInvoke at call time.
 */
package com.vmware.vapi.metadata.authentication;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;

import java.util.Arrays;

import org.apache.commons.lang.Validate;

public class SourceSyncApiInterface
    extends ApiInterfaceSkeleton {

    /**
     * Binds "create" to its input and output definitions and declares three error struct types:
     * alreadyExists, invalidArgument and notFound. Each anonymous TypeReference reads its
     * StructDefinitions field only when resolve is called, not when the skeleton is built.
     */
    private class CreateApiMethod extends ApiMethodSkeleton {
        public CreateApiMethod() {
            super(SourceSyncApiInterface.this.getIdentifier(),
                  "create",
                  SourceDefinitions.__createInput,
                  SourceDefinitions.__createOutput,
                  SourceSyncApiInterface.this.getTypeConverter(),
                  Arrays.<Type>asList(
                      new TypeReference<StructType>() {
                          public StructType resolve() {
                              return com.vmware.vapi.std.errors.StructDefinitions.alreadyExists;
                          }
                      },
                      new TypeReference<StructType>() {
                          public StructType resolve() {
                              return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
                          }
                      },
                      new TypeReference<StructType>() {
                          public StructType resolve() {
                              return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                          }
                      }));
        }

        /**
         * Reads source_id and spec from the request, asks impl to create the source and reports a
         * void result. For example, a request with source_id "s1" whose impl.create returns
         * normally completes the handle with VoidValue.
         */
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct, @SuppressWarnings("rawtypes") AsyncHandle<MethodResult> asyncHandle) {
            // Extraction and the casts run before the try block, so an exception from them leaves
            // doInvoke without any result being set here.
            StructValueExtractor extr = new StructValueExtractor(inStruct, SourceDefinitions.__createInput, SourceSyncApiInterface.this.getTypeConverter());
            String sourceId = (String)extr.valueForField("source_id");
            SourceTypes.CreateSpec spec = (SourceTypes.CreateSpec)extr.valueForField("spec");
            try {
                SourceSyncApiInterface.this.impl.create(sourceId, spec, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                // Only RuntimeException is turned into an error result through toErrorValue; an
                // Error thrown by impl propagates out of doInvoke.
                asyncHandle.setResult(MethodResult.newErrorResult(this.toErrorValue(ex)));
            }
        }

    };

    /**
     * Binds "delete", with notFound as its only declared error type.
     */
    private class DeleteApiMethod extends ApiMethodSkeleton {
        public DeleteApiMethod() {
            super(SourceSyncApiInterface.this.getIdentifier(),
                  "delete",
                  SourceDefinitions.__deleteInput,
                  SourceDefinitions.__deleteOutput,
                  SourceSyncApiInterface.this.getTypeConverter(),
                  Arrays.<Type>asList(
                      new TypeReference<StructType>() {
                          public StructType resolve() {
                              return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                          }
                      }));
        }

        /**
         * Same flow as create, but source_id is the only argument passed on to impl.
         */
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct, @SuppressWarnings("rawtypes") AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, SourceDefinitions.__deleteInput, SourceSyncApiInterface.this.getTypeConverter());
            String sourceId = (String)extr.valueForField("source_id");
            try {
                SourceSyncApiInterface.this.impl.delete(sourceId, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(this.toErrorValue(ex)));
            }
        }

    };

    /**
     * Binds "get", with notFound as its only declared error type.
     */
    private class GetApiMethod extends ApiMethodSkeleton {
        public GetApiMethod() {
            super(SourceSyncApiInterface.this.getIdentifier(),
                  "get",
                  SourceDefinitions.__getInput,
                  SourceDefinitions.__getOutput,
                  SourceSyncApiInterface.this.getTypeConverter(),
                  Arrays.<Type>asList(
                      new TypeReference<StructType>() {
                          public StructType resolve() {
                              return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                          }
                      }));
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct, @SuppressWarnings("rawtypes") AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, SourceDefinitions.__getInput, SourceSyncApiInterface.this.getTypeConverter());
            String sourceId = (String)extr.valueForField("source_id");
            try {
                // The provider's return value is converted to a vAPI data value by the shared type
                // converter against __getOutput, so its Java type must fit that output definition.
                asyncHandle.setResult(MethodResult.newResult(SourceSyncApiInterface.this.getTypeConverter().convertToVapi(SourceSyncApiInterface.this.impl.get(sourceId, invocationContext), SourceDefinitions.__getOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(this.toErrorValue(ex)));
            }
        }

    };

    /**
     * Binds "list" with null in place of an error-type list, so no error struct types are declared
     * for it.
     */
    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            super(SourceSyncApiInterface.this.getIdentifier(),
                  "list",
                  SourceDefinitions.__listInput,
                  SourceDefinitions.__listOutput,
                  SourceSyncApiInterface.this.getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct, @SuppressWarnings("rawtypes") AsyncHandle<MethodResult> asyncHandle) {
            @SuppressWarnings("unused")
            StructValueExtractor extr = new StructValueExtractor(inStruct, SourceDefinitions.__listInput, SourceSyncApiInterface.this.getTypeConverter());
            try {
                // list takes no request fields, only the invocation context; its return value is
                // converted against __listOutput the same way get's is.
                asyncHandle.setResult(MethodResult.newResult(SourceSyncApiInterface.this.getTypeConverter().convertToVapi(SourceSyncApiInterface.this.impl.list(invocationContext), SourceDefinitions.__listOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(this.toErrorValue(ex)));
            }
        }

    };

    /**
     * Binds "reload", with notFound as its only declared error type; like delete it returns
     * nothing.
     */
    private class ReloadApiMethod extends ApiMethodSkeleton {
        public ReloadApiMethod() {
            super(SourceSyncApiInterface.this.getIdentifier(),
                  "reload",
                  SourceDefinitions.__reloadInput,
                  SourceDefinitions.__reloadOutput,
                  SourceSyncApiInterface.this.getTypeConverter(),
                  Arrays.<Type>asList(
                      new TypeReference<StructType>() {
                          public StructType resolve() {
                              return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                          }
                      }));
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct, @SuppressWarnings("rawtypes") AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, SourceDefinitions.__reloadInput, SourceSyncApiInterface.this.getTypeConverter());
            String sourceId = (String)extr.valueForField("source_id");
            try {
                // On normal return the handle gets VoidValue, because reload yields no data.
                SourceSyncApiInterface.this.impl.reload(sourceId, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(this.toErrorValue(ex)));
            }
        }

    };

    /**
     * Binds "fingerprint", with notFound as its only declared error type; unlike reload it returns
     * a value.
     */
    private class FingerprintApiMethod extends ApiMethodSkeleton {
        public FingerprintApiMethod() {
            super(SourceSyncApiInterface.this.getIdentifier(),
                  "fingerprint",
                  SourceDefinitions.__fingerprintInput,
                  SourceDefinitions.__fingerprintOutput,
                  SourceSyncApiInterface.this.getTypeConverter(),
                  Arrays.<Type>asList(
                      new TypeReference<StructType>() {
                          public StructType resolve() {
                              return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                          }
                      }));
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct, @SuppressWarnings("rawtypes") AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, SourceDefinitions.__fingerprintInput, SourceSyncApiInterface.this.getTypeConverter());
            String sourceId = (String)extr.valueForField("source_id");
            try {
                // The value returned for the given source_id is converted against
                // __fingerprintOutput before it is placed in the result.
                asyncHandle.setResult(MethodResult.newResult(SourceSyncApiInterface.this.getTypeConverter().convertToVapi(SourceSyncApiInterface.this.impl.fingerprint(sourceId, invocationContext), SourceDefinitions.__fingerprintOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(this.toErrorValue(ex)));
            }
        }

    };

    /**
     * Provider that carries out every operation; assigned only in the constructor, after the null
     * check.
     */
    private SourceSyncProvider impl;

    /**
     * The cast on null picks the Class overload over the provider overload, which a bare null
     * would make ambiguous. The choice of implementation is left to createImplInstance.
     */
    public SourceSyncApiInterface() {
        this((Class<? extends SourceSyncProvider>)null);
    }

    public SourceSyncApiInterface(Class<? extends SourceSyncProvider> implClass) {
        // Passes the requested class, the fully qualified name of SourceImpl and the provider
        // interface to createImplInstance, then casts the returned object and delegates to the
        // provider constructor.
        this((SourceSyncProvider)createImplInstance(implClass, "com.vmware.vapi.metadata.authentication.impl.SourceImpl", SourceSyncProvider.class));
    }

    public SourceSyncApiInterface(SourceSyncProvider impl) {
        // The identifier has to reach the superclass before the methods are built, because each
        // inner constructor reads it through getIdentifier.
        super("com.vmware.vapi.metadata.authentication.source");

        // Validate.notNull throws IllegalArgumentException for a null provider before any method
        // is registered.
        Validate.notNull(impl);
        this.impl = impl;
        // Each inner constructor also takes getTypeConverter from this instance, so registration
        // comes after super has run.
        this.registerMethod(new CreateApiMethod());
        this.registerMethod(new DeleteApiMethod());
        this.registerMethod(new GetApiMethod());
        this.registerMethod(new ListApiMethod());
        this.registerMethod(new ReloadApiMethod());
        this.registerMethod(new FingerprintApiMethod());
    }

}
