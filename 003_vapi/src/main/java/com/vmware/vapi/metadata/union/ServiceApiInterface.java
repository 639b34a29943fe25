/*
 * Serves the list and get operations of interface "com.vmware.vapi.metadata.union.service" by
 * handing each call to an asynchronous ServiceProvider. The constructors all end in the one that
 * checks the provider and registers one method skeleton per operation. On a call, a skeleton reads
 * its input with the shapes from ServiceDefinitions. It then passes the provider an
 * AsyncContextImpl built from the output type, invocation context, handle and the skeleton itself,
 * and the provider completes the handle through that context.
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
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;

import java.util.Arrays;

import org.apache.commons.lang.Validate;

/**
 * ApiInterface implementation for vAPI metadata service.
 */
public class ServiceApiInterface extends ApiInterfaceSkeleton {
    /**
     * Operation "list" has an empty input struct and a list of strings as output, and the null
     * last argument means it declares no error types.
     */
    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            super(ServiceApiInterface.this.getIdentifier(),
                    "list",
                    ServiceDefinitions.__listInput,
                    ServiceDefinitions.__listOutput,
                    ServiceApiInterface.this.getTypeConverter(),
                    null
            );
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct,
                    ServiceDefinitions.__listInput,
                    ServiceApiInterface.this.getTypeConverter());
            // Returns as soon as the provider call returns; asyncHandle gets its result only when
            // the provider completes the context, which holds __listOutput for converting it.
            ServiceApiInterface.this.impl.list(new AsyncContextImpl(ServiceApiInterface.this.getTypeConverter(),
                    ServiceDefinitions.__listOutput,
                    invocationContext,
                    asyncHandle,
                    this));
        }
    }

    private class GetApiMethod extends ApiMethodSkeleton {
        public GetApiMethod() {
            // Unlike list, get declares one error type, the standard notFound struct, reached
            // through a TypeReference that yields it when resolve() is called.
            super(ServiceApiInterface.this.getIdentifier(),
                    "get",
                    ServiceDefinitions.__getInput,
                    ServiceDefinitions.__getOutput,
                    ServiceApiInterface.this.getTypeConverter(),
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
                    ServiceApiInterface.this.getTypeConverter());
            // The cast holds because __getInput declares "name" as a StringType.
            String name = (String)extr.valueForField("name");
            ServiceApiInterface.this.impl.get(name,
                    new AsyncContextImpl(ServiceApiInterface.this.getTypeConverter(),
                    ServiceDefinitions.__getOutput,
                    invocationContext,
                    asyncHandle,
                    this));
        }
    }

    private ServiceProvider impl;

    public ServiceApiInterface() {
        // The cast selects the Class overload, since a bare null would match both single-argument
        // constructors.
        this((Class <? extends ServiceProvider>)null);
    }

    public ServiceApiInterface(Class <? extends ServiceProvider> implClass) {
        // createImplInstance gets implClass, a default implementation class name, and
        // ServiceProvider as the type the instance must have.
        this((ServiceProvider)createImplInstance(implClass,
                "com.vmware.vapi.metadata.union.impl.ServiceImpl",
                ServiceProvider.class));
    }

    public ServiceApiInterface(ServiceProvider impl) {
        super("com.vmware.vapi.metadata.union.service");
        // A null provider makes Validate.notNull throw IllegalArgumentException before any method
        // is registered.
        Validate.notNull(impl);
        this.impl = impl;
        this.registerMethod(new ListApiMethod());
        this.registerMethod(new GetApiMethod());
    }
}
