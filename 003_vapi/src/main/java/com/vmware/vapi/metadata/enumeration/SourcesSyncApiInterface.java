/*
 * Server-side dispatcher for the "com.vmware.vapi.metadata.enumeration.sources" interface that
 * routes each incoming operation to a SourcesSyncProvider. The constructor stores the provider and
 * registers one private method object per operation. Each object declares its name, its input and
 * output definitions and its error types. Its doInvoke unpacks the request struct into Java
 * values, calls the provider synchronously and stores the result, or the converted
 * RuntimeException, on the AsyncHandle. All method objects share the outer instance's provider and
 * type converter.
 */
package com.vmware.vapi.metadata.enumeration;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.metadata.SourceType;

import java.util.Arrays;

import org.apache.commons.lang.Validate;

public class SourcesSyncApiInterface extends ApiInterfaceSkeleton {
    /**
     * Handles "add". The operation name and the error list (alreadyExists, invalidArgument,
     * notFound) match what SourcesStub sends for this operation.
     */
    private class AddApiMethod extends ApiMethodSkeleton {
        public AddApiMethod() {
            // The identifier and converter are read from the enclosing instance. That is why these
            // objects are created in its constructor, after super(...) has named the interface.
            super(SourcesSyncApiInterface.this.getIdentifier(),
                  "add",
                  SourcesDefinitions.__addInput,
                  SourcesDefinitions.__addOutput,
                  SourcesSyncApiInterface.this.getTypeConverter(),
                  Arrays.asList(new com.vmware.vapi.bindings.type.Type[] {
                          new TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                              public com.vmware.vapi.bindings.type.StructType resolve() {
                                  return com.vmware.vapi.std.errors.StructDefinitions.alreadyExists;
                              }
                          },             
                          new TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                              public com.vmware.vapi.bindings.type.StructType resolve() {
                                  return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
                              }
                          },
                          new TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                              public com.vmware.vapi.bindings.type.StructType resolve() {
                                  return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                              }
                          }
            }));
        }

        /**
         * Completes the handle before returning, so the caller sees the provider call as finished
         * once doInvoke returns.
         */
        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // The extractor reads fields by their wire names from the incoming struct, checked
            // against __addInput.
            StructValueExtractor extr = new StructValueExtractor(inStruct, SourcesDefinitions.__addInput, getTypeConverter());
            String id = (String)extr.valueForField("id");
            // The converter turns the wire value back into the SourceType enum. A value of a
            // different type would fail this cast.
            SourceType type = (SourceType)extr.valueForField("type");
            String fileName = (String)extr.valueForField("file_name");
            String remoteAddr = (String)extr.valueForField("remote_addr");
            String msgProtocol = (String)extr.valueForField("msg_protocol");
            // Field extraction sits before this try, so only exceptions from the provider call are
            // turned into an error result here.
            try {
                 impl.add(id,
                          type,
                          fileName,
                          remoteAddr,
                          msgProtocol,
                          invocationContext);
                 // add produces no value, so success is reported with the shared VoidValue
                 // instance.
                 asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch(RuntimeException ex) {
                 // Any RuntimeException thrown by the provider is mapped through toErrorValue into
                 // an error result instead of escaping doInvoke.
                 asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles "remove". It declares only notFound, matching the stub.
     */
    private class RemoveApiMethod extends ApiMethodSkeleton {
        public RemoveApiMethod() {
            super(SourcesSyncApiInterface.this.getIdentifier(),
                  "remove",
                  SourcesDefinitions.__removeInput,
                  SourcesDefinitions.__removeOutput,
                  SourcesSyncApiInterface.this.getTypeConverter(),
                  Arrays.asList(new com.vmware.vapi.bindings.type.Type[] {
                          new TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                              public com.vmware.vapi.bindings.type.StructType resolve() {
                                  return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                              }
                          }
            }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Only "id" is read from the request, because that is the one field of __removeInput.
            StructValueExtractor extr = new StructValueExtractor(inStruct, SourcesDefinitions.__removeInput, getTypeConverter());
            String id = (String)extr.valueForField("id");
            try {
                 impl.remove(id,
                             invocationContext);
                 asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch(RuntimeException ex) {
                 asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles "get", with notFound as its single declared error.
     */
    private class GetApiMethod extends ApiMethodSkeleton {
        public GetApiMethod() {
            super(SourcesSyncApiInterface.this.getIdentifier(),
                  "get",
                  SourcesDefinitions.__getInput,
                  SourcesDefinitions.__getOutput,
                  SourcesSyncApiInterface.this.getTypeConverter(),
                  Arrays.asList(new com.vmware.vapi.bindings.type.Type[] {
                          new TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                              public com.vmware.vapi.bindings.type.StructType resolve() {
                                  return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                              }
                          }
            }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, SourcesDefinitions.__getInput, getTypeConverter());
            String id = (String)extr.valueForField("id");
            try {
                 // The provider's SourceInfo is converted back to a data value using __getOutput
                 // before it is wrapped as a successful result. An exception thrown by that
                 // conversion is caught as well.
                 asyncHandle.setResult(MethodResult.newResult(getTypeConverter().convertToVapi(impl.get(id,
                                                                                                        invocationContext),
                                                                                               SourcesDefinitions.__getOutput)));
            } catch(RuntimeException ex) {
                 asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles "list". Like the stub, it passes null where the other operations pass an error-type
     * list.
     */
    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            super(SourcesSyncApiInterface.this.getIdentifier(),
                  "list",
                  SourcesDefinitions.__listInput,
                  SourcesDefinitions.__listOutput,
                  SourcesSyncApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // The extractor is built even though list reads no fields from its input.
            StructValueExtractor extr = new StructValueExtractor(inStruct, SourcesDefinitions.__listInput, getTypeConverter());
            try {
                 // The List<String> from the provider is converted with __listOutput and returned
                 // as the result.
                 asyncHandle.setResult(MethodResult.newResult(getTypeConverter().convertToVapi(impl.list(invocationContext),
                                                                                               SourcesDefinitions.__listOutput)));
            } catch(RuntimeException ex) {
                 asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles "reload": the id is read, the provider is called, and a void result or a converted
     * error is stored.
     */
    private class ReloadApiMethod extends ApiMethodSkeleton {
        public ReloadApiMethod() {
            super(SourcesSyncApiInterface.this.getIdentifier(),
                  "reload",
                  SourcesDefinitions.__reloadInput,
                  SourcesDefinitions.__reloadOutput,
                  SourcesSyncApiInterface.this.getTypeConverter(),
                  Arrays.asList(new com.vmware.vapi.bindings.type.Type[] {
                          new TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                              public com.vmware.vapi.bindings.type.StructType resolve() {
                                  return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                              }
                          }
            }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, SourcesDefinitions.__reloadInput, getTypeConverter());
            String id = (String)extr.valueForField("id");
            try {
                 impl.reload(id,
                             invocationContext);
                 asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch(RuntimeException ex) {
                 asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles "checksum", which returns the provider's string as the operation result.
     */
    private class ChecksumApiMethod extends ApiMethodSkeleton {
        public ChecksumApiMethod() {
            super(SourcesSyncApiInterface.this.getIdentifier(),
                  "checksum",
                  SourcesDefinitions.__checksumInput,
                  SourcesDefinitions.__checksumOutput,
                  SourcesSyncApiInterface.this.getTypeConverter(),
                  Arrays.asList(new com.vmware.vapi.bindings.type.Type[] {
                          new TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                              public com.vmware.vapi.bindings.type.StructType resolve() {
                                  return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                              }
                          }
            }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, SourcesDefinitions.__checksumInput, getTypeConverter());
            String id = (String)extr.valueForField("id");
            try {
                 // The string result is converted through __checksumOutput, and failures are
                 // mapped to an error result in the same way as in get.
                 asyncHandle.setResult(MethodResult.newResult(getTypeConverter().convertToVapi(impl.checksum(id,
                                                                                                              invocationContext),
                                                                                               SourcesDefinitions.__checksumOutput)));
            } catch(RuntimeException ex) {
                 asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * The provider every registered method calls. It is set once in the constructor and checked
     * there to be non-null.
     */
    private SourcesSyncProvider impl;

    /**
     * The null class is passed on to the next constructor, which supplies a default implementation
     * class name to createImplInstance.
     */
    public SourcesSyncApiInterface() {
        this((Class<? extends SourcesSyncProvider>)null);
    }

    /**
     * createImplInstance receives the requested class, the default class name
     * "com.vmware.vapi.metadata.enumeration.impl.SourcesImpl" and the interface the instance must
     * implement.
     */
    public SourcesSyncApiInterface(Class<? extends SourcesSyncProvider> implClass) {
        this(createImplInstance(implClass, "com.vmware.vapi.metadata.enumeration.impl.SourcesImpl", SourcesSyncProvider.class));
    }

    public SourcesSyncApiInterface(SourcesSyncProvider impl) {
        super("com.vmware.vapi.metadata.enumeration.sources");
        // Validate.notNull throws IllegalArgumentException for a null provider, so no methods are
        // registered without one.
        Validate.notNull(impl);
        this.impl = impl;
        // The methods are registered after impl is assigned, so each of them finds a provider on
        // every invocation.
        registerMethod(new AddApiMethod());
        registerMethod(new RemoveApiMethod());
        registerMethod(new GetApiMethod());
        registerMethod(new ListApiMethod());
        registerMethod(new ReloadApiMethod());
        registerMethod(new ChecksumApiMethod());
    }
}
