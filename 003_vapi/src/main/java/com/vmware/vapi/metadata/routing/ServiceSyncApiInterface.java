/*
 * Exposes the service metadata provider synchronously under the identifier
 * com.vmware.vapi.metadata.routing.service, with list and get registered as its methods. Each
 * doInvoke reads its input struct using a type from ServiceDefinitions, calls the shared provider
 * directly with the invocation context, and converts the returned value to the method's output
 * type. The converted value is set on the async handle as a success result. A RuntimeException
 * from the provider or the conversion is set on that handle as an error result instead.
 * ServiceApiInterface uses the same identifier, definitions and default implementation name, but
 * passes the provider a completion context.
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

import java.util.Arrays;

import org.apache.commons.lang.Validate;

/**
 * The Service vAPI provides ways to read metadata of a service exposed by the
 * API provider.
 */
public class ServiceSyncApiInterface extends ApiInterfaceSkeleton {

    /**
     * Provider read by both method objects at call time; within this class only the instance
     * constructor assigns it.
     */
    private ServiceSyncProvider impl;

    /**
     *  {@link ApiMethod} implementation for "list" operation
     */
    private class ListApiMethod extends ApiMethodSkeleton {

        public ListApiMethod() {
            // Null error list: list declares no error types, while get declares NotFound.
            super(ServiceSyncApiInterface.this.getIdentifier(),
                  "list",
                  ServiceDefinitions.__listInput,
                  ServiceDefinitions.__listOutput,
                  ServiceSyncApiInterface.this.getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            new StructValueExtractor(inStruct,
                                     ServiceDefinitions.__listInput,
                                     ServiceSyncApiInterface.this.getTypeConverter());

            // list reads no input fields: impl.list gets only the invocation context, and its
            // result passes through __listOutput before MethodResult.newResult wraps it.
            try {
                asyncHandle.setResult(
                        MethodResult.newResult(ServiceSyncApiInterface.this.getTypeConverter().convertToVapi(
                                impl.list(invocationContext),
                                ServiceDefinitions.__listOutput)));

            } catch(RuntimeException ex) {
                // A RuntimeException from the provider or conversion becomes an error result
                // through toErrorValue rather than leaving doInvoke.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     *  {@link ApiMethod} implementation for "get" operation
     */
    private class GetApiMethod extends ApiMethodSkeleton {

        public GetApiMethod() {
            // get's only declared error type is the standard NotFound structure, produced when the
            // anonymous TypeReference is resolved.
            super(ServiceSyncApiInterface.this.getIdentifier(),
                  "get",
                  ServiceDefinitions.__getInput,
                  ServiceDefinitions.__getOutput,
                  ServiceSyncApiInterface.this.getTypeConverter(),
                  Arrays.<Type>asList(new TypeReference<StructType>() {@Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    }));
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr =
                new StructValueExtractor(inStruct,
                                         ServiceDefinitions.__getInput,
                                         ServiceSyncApiInterface.this.getTypeConverter());
            // Read before the try block, so a failure extracting name escapes doInvoke instead of
            // becoming an error result.
            final java.lang.String name = (java.lang.String)extr.valueForField("name");

            // Example: a request whose name field is s calls impl.get(s, invocationContext), and
            // the returned value is converted by __getOutput into the success result.
            try {
                asyncHandle.setResult(
                        MethodResult.newResult(ServiceSyncApiInterface.this.getTypeConverter().convertToVapi(
                                impl.get(name, invocationContext),
                                ServiceDefinitions.__getOutput)));

            } catch(RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Default constructor. The implementation is created from the default
     * *Impl class.
     */
    public ServiceSyncApiInterface() {
        // The cast steers null to the Class overload.
        this((Class<? extends ServiceSyncProvider>)null);
    }

    /**
     * This constructor accepts an implementation class.
     */
    public ServiceSyncApiInterface(java.lang.Class<? extends ServiceSyncProvider> implClass) {
        // Hands createImplInstance the given class, or null from the default constructor, with the
        // default implementation name and the synchronous provider type.
        this(createImplInstance(implClass, "com.vmware.vapi.metadata.routing.impl.ServiceImpl",
                                ServiceSyncProvider.class));
    }

    /**
     * This constructor accepts an implementation instance.
     */
    public ServiceSyncApiInterface(ServiceSyncProvider impl) {
        // Base constructor sets the shared service identifier before the method objects below read
        // it.
        super("com.vmware.vapi.metadata.routing.service");
        // Rejects a null provider with IllegalArgumentException before registration.
        Validate.notNull(impl);
        this.impl = impl;
        // Registration order is list, then get.
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());

    }
}
