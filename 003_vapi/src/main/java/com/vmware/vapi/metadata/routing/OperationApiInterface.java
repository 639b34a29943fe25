/*
 * Exposes the operation metadata service over vAPI with an asynchronous provider behind it. Two
 * method objects, "list" and "get", are registered under the operation interface identifier. On
 * each call, the method reads its identifier fields from the input struct with the types from
 * OperationDefinitions and passes them to OperationProvider. It also passes an AsyncContextImpl,
 * which converts the provider's eventual result with the method's output type and reports it on
 * the AsyncHandle. The provider field is set once in the constructor before the methods are
 * registered.
 */
package com.vmware.vapi.metadata.routing;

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

public class OperationApiInterface extends ApiInterfaceSkeleton {
    /**
     * Non-null after construction because of the Validate call; shared by both method objects.
     */
    private OperationProvider impl;

    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            super(OperationApiInterface.this.getIdentifier(),
                  "list",
                  OperationDefinitions.__listInput,
                  OperationDefinitions.__listOutput,
                  OperationApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(
            final InvocationContext invocationContext,
            final StructValue inStruct,
            final AsyncHandle<MethodResult> asyncHandle) {
            // The extractor reads fields by the names declared in __listInput, so the
            // "service_name" key here must match that definition.
            StructValueExtractor extr = new StructValueExtractor(
                inStruct, OperationDefinitions.__listInput, OperationApiInterface.this.getTypeConverter());
            java.lang.String service_name = (java.lang.String) extr.valueForField("service_name");
            // The provider finishes the call through the AsyncContextImpl, and doInvoke can return
            // before a result exists. The provider's List<String> is converted with __listOutput,
            // which is a list of operation identifiers.
            OperationApiInterface.this.impl.list(service_name,
                new AsyncContextImpl<java.util.List<String>>(
                    OperationApiInterface.this.getTypeConverter(), OperationDefinitions.__listOutput,
                    invocationContext, asyncHandle, this)
            );
        }
    }

    private class GetApiMethod extends ApiMethodSkeleton {
        public GetApiMethod() {
            // Only "get" declares an error, the standard notFound struct; "list" passes null and
            // so declares none.
            super(OperationApiInterface.this.getIdentifier(),
                  "get",
                  OperationDefinitions.__getInput,
                  OperationDefinitions.__getOutput,
                  OperationApiInterface.this.getTypeConverter(),
                  Arrays.<Type>asList(
                      new TypeReference<StructType>() {
                          @Override
                          public StructType resolve() {
                              return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                          }
                      }
                  ));
        }

        @Override
        public void doInvoke(
            final InvocationContext invocationContext,
            final StructValue inStruct,
            final AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(
                inStruct, OperationDefinitions.__getInput, OperationApiInterface.this.getTypeConverter());
            // Both fields are declared as IdType in __getInput, and the casts expect each to come
            // out of the extractor as a String.
            java.lang.String service_name = (java.lang.String) extr.valueForField("service_name");
            java.lang.String operation_name = (java.lang.String) extr.valueForField("operation_name");
            // The OperationInfo result is converted with __getOutput, a lazy reference to the
            // operationInfo struct definition.
            OperationApiInterface.this.impl.get(service_name, operation_name,
                new AsyncContextImpl<OperationInfo>(
                    OperationApiInterface.this.getTypeConverter(), OperationDefinitions.__getOutput,
                    invocationContext, asyncHandle, this)
            );
        }
    }

    public OperationApiInterface() {
        // The cast picks the class-based constructor; a null class lets createImplInstance fall
        // back to the default class name below.
        this((Class<? extends OperationProvider>) null);
    }

    public OperationApiInterface(
          final Class<? extends OperationProvider> implClass) {
        // createImplInstance takes the requested class or the default class name, plus the
        // interface that the instance must implement.
        this((OperationProvider) createImplInstance(
            implClass,
            "com.vmware.vapi.metadata.routing.impl.OperationImpl",
            OperationProvider.class));
    }

    public OperationApiInterface(OperationProvider operationImpl) {
        // This must run before registerMethod, because the method constructors read
        // getIdentifier() and getTypeConverter() from this instance.
        super("com.vmware.vapi.metadata.routing.operation");
        Validate.notNull(operationImpl);
        this.impl = operationImpl;
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
    }
}
