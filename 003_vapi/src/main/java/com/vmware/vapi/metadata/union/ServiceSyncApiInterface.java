/*
 * Serves the same list and get operations, under the same identifier, over a ServiceSyncProvider
 * whose methods return their results directly. The constructors end in the one that checks the
 * provider and registers one skeleton per operation. Each doInvoke reads its input, calls the
 * provider on the calling thread, converts the returned value to a data value with the operation's
 * output type and sets it on asyncHandle as a normal result. A RuntimeException from the provider
 * or the conversion becomes an error result built by toErrorValue instead.
 */
package com.vmware.vapi.metadata.union;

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

import java.util.Arrays;

import org.apache.commons.lang.Validate;

/**
 * Synchronous ApiInterface implementation for vAPI metadata service.
 */
public class ServiceSyncApiInterface extends ApiInterfaceSkeleton {
    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            super(ServiceSyncApiInterface.this.getIdentifier(),
                    "list",
                    ServiceDefinitions.__listInput,
                    ServiceDefinitions.__listOutput,
                    ServiceSyncApiInterface.this.getTypeConverter(),
                    null
            );
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct,
                    ServiceDefinitions.__listInput,
                    ServiceSyncApiInterface.this.getTypeConverter());
            // Only the provider call and the conversion are inside the try; the extractor built
            // above is not.
            try {
                asyncHandle.setResult(MethodResult.newResult(ServiceSyncApiInterface.this.getTypeConverter().
                        convertToVapi(ServiceSyncApiInterface.this.impl.list(invocationContext),
                        ServiceDefinitions.__listOutput)));
            } catch (RuntimeException ex) {
                // Each call thus sets exactly one result on the handle, a value or an error, so
                // the failure reaches the caller as data rather than as a thrown exception.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    private class GetApiMethod extends ApiMethodSkeleton {
        public GetApiMethod() {
            super(ServiceSyncApiInterface.this.getIdentifier(),
                    "get",
                    ServiceDefinitions.__getInput,
                    ServiceDefinitions.__getOutput,
                    ServiceSyncApiInterface.this.getTypeConverter(),
                    Arrays.asList((Type)new TypeReference <StructType>() {
                                      @Override
                                      public StructType resolve()  {
                                          return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                                      }
                  }
                  )
            );
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    ServiceDefinitions.__getInput,
                    ServiceSyncApiInterface.this.getTypeConverter());
            // This read is outside the try, so a failure here leaves doInvoke as an exception
            // instead of becoming an error result.
            String name = (String)extr.valueForField("name");
            try {
                // For example, if the provider's get throws a RuntimeException, conversion is
                // skipped and the catch below sets an error result in place of the ServiceInfo.
                asyncHandle.setResult(MethodResult.newResult(ServiceSyncApiInterface.this.getTypeConverter().
                        convertToVapi(ServiceSyncApiInterface.this.impl.get(name,
                        invocationContext),
                        ServiceDefinitions.__getOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    private ServiceSyncProvider impl;

    public ServiceSyncApiInterface() {
        // The cast selects the Class overload, since a bare null would match both single-argument
        // constructors.
        this((Class <? extends ServiceSyncProvider>)null);
    }

    public ServiceSyncApiInterface(Class <? extends ServiceSyncProvider> implClass) {
        // The default implementation class name is the same one the asynchronous interface uses,
        // but here the instance must be a ServiceSyncProvider.
        this((ServiceSyncProvider)createImplInstance(implClass,
                "com.vmware.vapi.metadata.union.impl.ServiceImpl",
                ServiceSyncProvider.class));
    }

    public ServiceSyncApiInterface(ServiceSyncProvider impl) {
        super("com.vmware.vapi.metadata.union.service");
        // A null provider makes Validate.notNull throw IllegalArgumentException before any method
        // is registered.
        Validate.notNull(impl);
        this.impl = impl;
        this.registerMethod(new ListApiMethod());
        this.registerMethod(new GetApiMethod());
    }
}
