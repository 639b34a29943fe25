/*
 * Server-side skeleton that receives calls for com.vmware.vapi.admin.aggregator.provider and
 * dispatches them to a ProviderSyncProvider. The constructor chain obtains an implementation,
 * given directly or created from a class object with a fallback class name, then registers one
 * ApiMethodSkeleton per operation. Each method object unpacks the incoming StructValue with a
 * StructValueExtractor and calls the implementation with the InvocationContext. It converts any
 * return value to a data value using the output type and reports success or failure through the
 * AsyncHandle. Although a handle is used, every implementation call runs synchronously inside
 * doInvoke.
 */
package com.vmware.vapi.admin.aggregator;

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

import java.net.URI;
import java.util.Arrays;

import org.apache.commons.lang.Validate;

public class ProviderSyncApiInterface
        extends ApiInterfaceSkeleton {

    /**
     * Set once in the last constructor after a null check; each doInvoke reads it through the
     * outer instance at call time.
     */
    private ProviderSyncProvider impl;

    /**
     * Declares the same alreadyExists and invalidArgument errors that the client stub lists for
     * add, so both sides agree on the error types of this operation.
     */
    private class AddApiMethod
            extends ApiMethodSkeleton {

        public AddApiMethod() {
            super(ProviderSyncApiInterface.this.getIdentifier(),
                  "add",
                  ProviderDefinitions.__addInput,
                  ProviderDefinitions.__addOutput,
                  ProviderSyncApiInterface.this.getTypeConverter(),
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
                          }}));

        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            // Extracts values by field name from __addInput; name, url and msg must match what
            // ProviderStub.add puts into its builder, and the casts expect String and URI values.
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 ProviderDefinitions.__addInput,
                                                                 ProviderSyncApiInterface.this.getTypeConverter());
            String name = (String) extr.valueForField("name");
            URI url = (URI) extr.valueForField("url");
            String msg = (String) extr.valueForField("msg");
            try {
                ProviderSyncApiInterface.this.impl.add(name, url, msg, invocationContext);
                // add returns nothing, so success is signalled with the VoidValue singleton.
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Declares no error types (null), matching the null list the client passes for reload.
     */
    private class ReloadApiMethod
            extends ApiMethodSkeleton {

        public ReloadApiMethod() {
            super(ProviderSyncApiInterface.this.getIdentifier(),
                  "reload",
                  ProviderDefinitions.__reloadInput,
                  ProviderDefinitions.__reloadOutput,
                  ProviderSyncApiInterface.this.getTypeConverter(),
                  null);

        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct,
                                     ProviderDefinitions.__reloadInput,
                                     ProviderSyncApiInterface.this.getTypeConverter());
            try {
                ProviderSyncApiInterface.this.impl.reload(invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    private class ListApiMethod
            extends ApiMethodSkeleton {

        public ListApiMethod() {
            super(ProviderSyncApiInterface.this.getIdentifier(),
                  "list",
                  ProviderDefinitions.__listInput,
                  ProviderDefinitions.__listOutput,
                  ProviderSyncApiInterface.this.getTypeConverter(),
                  null);

        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct,
                                     ProviderDefinitions.__listInput,
                                     ProviderSyncApiInterface.this.getTypeConverter());
            try {
                // The returned Java list is converted to a data value against __listOutput before
                // it is wrapped; a RuntimeException from either the call or the conversion becomes
                // an error result.
                asyncHandle.setResult(MethodResult.newResult(ProviderSyncApiInterface.this.getTypeConverter().convertToVapi(ProviderSyncApiInterface.this.impl.list(invocationContext), ProviderDefinitions.__listOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    private class GetApiMethod
            extends ApiMethodSkeleton {

        public GetApiMethod() {
            super(ProviderSyncApiInterface.this.getIdentifier(),
                  "get",
                  ProviderDefinitions.__getInput,
                  ProviderDefinitions.__getOutput,
                  ProviderSyncApiInterface.this.getTypeConverter(),
                  Arrays.asList(new Type[] {
                          new TypeReference<StructType>() {
                              @Override
                              public StructType resolve() {
                                  return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                              }
                          }}));

        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 ProviderDefinitions.__getInput,
                                                                 ProviderSyncApiInterface.this.getTypeConverter());
            String name = (String) extr.valueForField("name");
            try {
                // Same pattern as list: the Properties object from the implementation is converted
                // against __getOutput inside the try, so conversion failures are reported as
                // errors too.
                asyncHandle.setResult(MethodResult.newResult(ProviderSyncApiInterface.this.getTypeConverter().convertToVapi(ProviderSyncApiInterface.this.impl.get(name, invocationContext), ProviderDefinitions.__getOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * notFound is the only declared error, as in the client stub's remove.
     */
    private class RemoveApiMethod
            extends ApiMethodSkeleton {

        public RemoveApiMethod() {
            super(ProviderSyncApiInterface.this.getIdentifier(),
                  "remove",
                  ProviderDefinitions.__removeInput,
                  ProviderDefinitions.__removeOutput,
                  ProviderSyncApiInterface.this.getTypeConverter(),
                  Arrays.asList(new Type[] {
                          new TypeReference<StructType>() {
                              @Override
                              public StructType resolve() {
                                  return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                              }
                          }}));

        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 ProviderDefinitions.__removeInput,
                                                                 ProviderSyncApiInterface.this.getTypeConverter());
            String name = (String) extr.valueForField("name");
            try {
                ProviderSyncApiInterface.this.impl.remove(name, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Default constructor.
     */
    public ProviderSyncApiInterface() {
        // The cast picks the Class overload over the ProviderSyncProvider one; the null class is
        // passed on to createImplInstance together with the fallback class name.
        this(( Class<? extends ProviderSyncProvider> )null);
    }

    /**
     * Constructor with a symbolic name of the implementation class that
     * possibly only exists in the server runtime.
     *
     * @param implClass
     *             Class object of running implementation.
     */
    public ProviderSyncApiInterface(Class<? extends ProviderSyncProvider> implClass) {
        // createImplInstance receives the class, a fully qualified class name and the expected
        // interface; its result is cast here and null-checked in the next constructor.
        this((ProviderSyncProvider) createImplInstance(implClass,
                                               "com.vmware.vapi.admin.aggregator.impl.ProviderImpl",
                                               ProviderSyncProvider.class));
    }

    /**
     * Constructor with an externally created instance.
     *
     * @param impl
     *             Instance of the implementation class.
     */
    public ProviderSyncApiInterface(ProviderSyncProvider impl) {
        super("com.vmware.vapi.admin.aggregator.provider");
        // Validate.notNull throws IllegalArgumentException for a null implementation, so a failed
        // lookup stops construction before any method is registered.
        Validate.notNull(impl);
        this.impl = impl;
        // Registration comes after super() and after impl is set, because each method constructor
        // reads getIdentifier() and getTypeConverter() from this outer instance.
        registerMethod(new AddApiMethod());
        registerMethod(new ReloadApiMethod());
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
        registerMethod(new RemoveApiMethod());
    }
}
