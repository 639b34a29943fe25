/*
 * Serves an operation-metadata interface on the vAPI server side by adapting a synchronous
 * OperationSyncProvider to the skeleton's asynchronous handler model. The constructor registers
 * two handlers, list and get, under the identifier passed to super. Each handler reads its named
 * arguments from the incoming StructValue and calls the provider with the invocation context. It
 * then converts the returned Java value back to a vAPI value with the OperationDefinitions output
 * type and sets it on the AsyncHandle. A RuntimeException from the provider or the conversion
 * becomes an error result on the same handle.
 */
package com.vmware.vapi.metadata.union;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;

import java.util.Arrays;

import org.apache.commons.lang.Validate;

public class OperationSyncApiInterface extends ApiInterfaceSkeleton {

    /**
     * Handler for list, which takes service_name and declares no error types because its last
     * constructor argument is null.
     */
    private class ListApiMethod extends ApiMethodSkeleton {

        public ListApiMethod() {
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
            // Extraction runs outside the try, so a failure while reading the input struct is not
            // turned into an error result here.
            StructValueExtractor extr =
                new StructValueExtractor(inStruct, OperationDefinitions.__listInput, OperationSyncApiInterface.this.getTypeConverter());
            // A field value that is not a String would throw ClassCastException here, also before
            // the try.
            String serviceName = (String) extr.valueForField("service_name");
            try {
                asyncHandle.setResult(
                    MethodResult.newResult(OperationSyncApiInterface.this.getTypeConverter().convertToVapi(impl.list(serviceName, invocationContext), OperationDefinitions.__listOutput)));
            } catch (RuntimeException ex) {
                 // toErrorValue, inherited from the skeleton, maps the exception to an error
                 // value, so a provider failure still reaches the caller as a result.
                 asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    private class GetApiMethod extends ApiMethodSkeleton {

        public GetApiMethod() {
            super(OperationSyncApiInterface.this.getIdentifier(),
                    "get",
                    OperationDefinitions.__getInput,
                    OperationDefinitions.__getOutput,
                    OperationSyncApiInterface.this.getTypeConverter(),
                    Arrays.asList(new com.vmware.vapi.bindings.type.Type[]{new TypeReference<StructType>() {
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    }}));
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr =
                new StructValueExtractor(inStruct, OperationDefinitions.__getInput, OperationSyncApiInterface.this.getTypeConverter());
            String serviceName = (String) extr.valueForField("service_name");
            // For example, service_name "s" and operation_name "op" become impl.get("s", "op",
            // invocationContext).
            String operationName = (String) extr.valueForField("operation_name");
            try {
                asyncHandle.setResult(
                    MethodResult.newResult(OperationSyncApiInterface.this.getTypeConverter().convertToVapi(impl.get(serviceName, operationName, invocationContext), OperationDefinitions.__getOutput)));
            } catch (RuntimeException ex) {
                 asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Set once by the main constructor and read by both handlers on every call.
     */
    private OperationSyncProvider impl;

    public OperationSyncApiInterface() {
        // The cast to Class selects the class-based constructor; a null class is handed on to
        // createImplInstance.
        this((Class<? extends OperationSyncProvider>) null);
    }

    public OperationSyncApiInterface(Class<? extends OperationSyncProvider> implClass) {
        // createImplInstance receives the requested class, a fixed class name and the provider
        // interface, and its result is cast to OperationSyncProvider.
        this((OperationSyncProvider) createImplInstance(implClass, "com.vmware.vapi.metadata.union.impl.OperationImpl", OperationSyncProvider.class));
    }

    public OperationSyncApiInterface(OperationSyncProvider impl) {
        // super runs before the handlers are built, so their constructors see this interface's
        // identifier through getIdentifier().
        super("com.vmware.vapi.metadata.union.operation");
        // Validate.notNull throws IllegalArgumentException for a null provider, so no handler is
        // ever registered without an impl.
        Validate.notNull(impl);
        this.impl = impl;
        registerMethod(new OperationSyncApiInterface.ListApiMethod());
        registerMethod(new OperationSyncApiInterface.GetApiMethod());
    }
}
