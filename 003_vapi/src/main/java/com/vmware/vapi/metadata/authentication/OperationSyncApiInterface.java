/*
 * Serves list and get of the operation-metadata interface from a blocking OperationSyncProvider.
 * Each registered method's doInvoke pulls the arguments out of the input struct by the field names
 * in OperationDefinitions. It calls the provider with the InvocationContext and converts the
 * returned Java value to a vAPI value with the declared output type. It sets that value on the
 * AsyncHandle before returning. A RuntimeException from the provider or the conversion is set on
 * the handle as an error result instead.
 */
package com.vmware.vapi.metadata.authentication;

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

    private class ListApiMethod extends ApiMethodSkeleton {

        public ListApiMethod() {
            super(getIdentifier(),
                "list",
                OperationDefinitions.__listInput,
                OperationDefinitions.__listOutput,
                getTypeConverter(),
                null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
            StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            // Extraction runs before the try block, so a failure reading the input struct leaves
            // doInvoke as an exception rather than as an error result.
            StructValueExtractor extr = new StructValueExtractor(
                inStruct,
                OperationDefinitions.__listInput,
                getTypeConverter());
            java.lang.String serviceId = (java.lang.String) extr.valueForField("service_id");
            try {
                // Conversion uses __listOutput, a list of operation ids, so the provider's
                // List<String> becomes a vAPI list value.
                asyncHandle.setResult(
                    MethodResult.newResult(
                        getTypeConverter().convertToVapi(
                            impl.list(serviceId, invocationContext),
                            OperationDefinitions.__listOutput)));
            } catch(RuntimeException ex) {
                // toErrorValue turns the exception into the error value sent back; only unchecked
                // exceptions are caught here.
                asyncHandle.setResult(
                    MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    private class GetApiMethod extends ApiMethodSkeleton {

        public GetApiMethod() {
            // Unlike list, get declares NotFound as an error it can report; the struct is looked
            // up lazily through resolve().
            super(getIdentifier(),
                "get",
                OperationDefinitions.__getInput,
                OperationDefinitions.__getOutput,
                getTypeConverter(),
                Arrays.asList(
                    new TypeReference<StructType>() {
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
            StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(
                inStruct,
                OperationDefinitions.__getInput,
                getTypeConverter());
            java.lang.String serviceId = (java.lang.String) extr.valueForField("service_id");
            java.lang.String operationId = (java.lang.String) extr.valueForField("operation_id");
            try {
                asyncHandle.setResult(
                    MethodResult.newResult(
                        getTypeConverter().convertToVapi(
                            impl.get(serviceId,
            operationId, invocationContext),
                            OperationDefinitions.__getOutput)));
            } catch(RuntimeException ex) {
                asyncHandle.setResult(
                    MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Assigned once in the last constructor; both doInvoke methods call through it.
     */
    private OperationSyncProvider impl;

    public OperationSyncApiInterface() {
        // The cast selects the Class overload; without it a null argument would be ambiguous with
        // the provider constructor.
        this((Class<? extends OperationSyncProvider>) null);
    }

    public OperationSyncApiInterface(Class<? extends OperationSyncProvider> implClass) {
        // The same fixed implementation class name as the asynchronous interface is passed, but
        // the instance is requested as an OperationSyncProvider.
        this(createImplInstance(
          implClass,
          "com.vmware.vapi.metadata.authentication.impl.OperationImpl",
          OperationSyncProvider.class));
    }

    public OperationSyncApiInterface(OperationSyncProvider impl) {
        super("com.vmware.vapi.metadata.authentication.operation");
        // Rejects a null provider with IllegalArgumentException before any method is registered.
        Validate.notNull(impl);
        this.impl = impl;
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
    }
}
