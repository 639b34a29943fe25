/*
 * Exposes the operation metadata provider as a server-side interface under the identifier
 * com.vmware.vapi.metadata.routing.operation, with list and get registered as its methods. Each
 * method reads its input struct against the matching input type from OperationDefinitions and
 * calls the shared provider synchronously on the calling thread. It then converts the Java result
 * to the method's output type and sets it on the async handle as a success result. A
 * RuntimeException from the provider or from the conversion is set on the handle as an error
 * result instead. The instance constructor validates and stores the provider before registering
 * either method.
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
 * The Operation vAPI service provides ways to read metadata of an
 * operation exposed on the API provider.
 */
public class OperationSyncApiInterface extends ApiInterfaceSkeleton {

    /**
     * Provider shared by both method objects, which read it through the enclosing instance on
     * every call; within this class it is assigned only in the instance constructor.
     */
    private OperationSyncProvider impl;

    /**
     *  {@link ApiMethod} implementation for "list" operation
     */
    private class ListApiMethod extends ApiMethodSkeleton {

        public ListApiMethod() {
            // Passes null for the error list, so list declares no error types of its own, unlike
            // get below.
            super(OperationSyncApiInterface.this.getIdentifier(),
                  "list",
                  OperationDefinitions.__listInput,
                  OperationDefinitions.__listOutput,
                  OperationSyncApiInterface.this.getTypeConverter(),
                  null);
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Reads fields from the incoming struct as described by __listInput, using the same
            // converter that turns the result back into a data value.
            StructValueExtractor extr =
                new StructValueExtractor(inStruct,
                                         OperationDefinitions.__listInput,
                                         OperationSyncApiInterface.this.getTypeConverter());
            // The cast assumes the extractor yields a Java String for service_name; this runs
            // before the try block, so a failure here propagates out of doInvoke instead of
            // becoming an error result.
            final java.lang.String serviceName = (java.lang.String)extr.valueForField("service_name");

            // Example: an input struct whose service_name is s leads to impl.list(s,
            // invocationContext); the returned List of strings is converted according to
            // __listOutput and wrapped by MethodResult.newResult.
            try {
                asyncHandle.setResult(
                        MethodResult.newResult(OperationSyncApiInterface.this.getTypeConverter().convertToVapi(
                                impl.list(serviceName, invocationContext),
                                OperationDefinitions.__listOutput)));

            } catch(RuntimeException ex) {
                // Only RuntimeException is caught; toErrorValue turns it into the error value
                // carried by the failed result.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     *  {@link ApiMethod} implementation for "get" operation
     */
    private class GetApiMethod extends ApiMethodSkeleton {

        public GetApiMethod() {
            // Declares the standard NotFound structure as get's only error type; the anonymous
            // TypeReference returns it only when resolve is called.
            super(OperationSyncApiInterface.this.getIdentifier(),
                  "get",
                  OperationDefinitions.__getInput,
                  OperationDefinitions.__getOutput,
                  OperationSyncApiInterface.this.getTypeConverter(),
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
                                         OperationDefinitions.__getInput,
                                         OperationSyncApiInterface.this.getTypeConverter());
            // Both names are extracted before the try block, so a problem reading either field is
            // not turned into an error result.
            final java.lang.String serviceName = (java.lang.String)extr.valueForField("service_name");
            final java.lang.String operationName = (java.lang.String)extr.valueForField("operation_name");

            try {
                // The returned OperationInfo is converted per __getOutput; any RuntimeException
                // thrown by the provider or the conversion goes to the catch below.
                asyncHandle.setResult(
                        MethodResult.newResult(OperationSyncApiInterface.this.getTypeConverter().convertToVapi(
                                impl.get(serviceName, operationName, invocationContext),
                                OperationDefinitions.__getOutput)));

            } catch(RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Default constructor. The implementation is created from the default
     * *Impl class.
     */
    public OperationSyncApiInterface() {
        // The cast selects the Class overload; a bare null would be ambiguous between the Class
        // and provider constructors.
        this((Class<? extends OperationSyncProvider>)null);
    }

    /**
     * This constructor accepts an implementation class.
     */
    public OperationSyncApiInterface(java.lang.Class<? extends OperationSyncProvider> implClass) {
        // Hands createImplInstance the given class, which is null when reached from the default
        // constructor, together with the fully qualified default implementation name and the
        // expected provider type.
        this(createImplInstance(implClass, "com.vmware.vapi.metadata.routing.impl.OperationImpl",
                                OperationSyncProvider.class));
    }

    /**
     * This constructor accepts an implementation instance.
     */
    public OperationSyncApiInterface(OperationSyncProvider impl) {
        // The identifier is set by the base constructor first, as Java requires, and the method
        // objects built below read it back through getIdentifier.
        super("com.vmware.vapi.metadata.routing.operation");
        // A null provider fails here with IllegalArgumentException before any method is
        // registered, so a registered method never finds impl null.
        Validate.notNull(impl);
        this.impl = impl;
        // Registers list and then get; each method object is an inner instance bound to this
        // interface.
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());

    }
}
