package com.vmware.vapi.metadata;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.internal.bindings.StructValueExtractor;

import java.util.Arrays;

/**
 * Interface skeleton for the
 * <code>com.vmware.vapi.metadata.union</code> interface. Unions
 * in vAPI are a way to specify types with variants. Based on values
 * of a specific subset of fields, called discriminant fields, the
 * union will have a specific set of fields. A union is a different
 * type from a regular struct even if they have the same fields.
 * <p>
 * The sync interface skeleton is almost identical to the async skeleton.
 * It lets synchronous {@link UnionSyncProvider} objects be
 * invoked by the vAPI runtime.
 */
public class UnionSyncApiInterface extends com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton {
    /**
     * {@link UnionSyncProvider} instance for this interface
     * skeleton.
     */
    private UnionSyncProvider impl;

    /**
     * Skeleton for the list method.
     */
    private class ListApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {
        /**
         * Construct the skeleton for the list method.
         */
        public ListApiMethod() {
            // list has no error types, so null is passed for them.
            super(
                    getIdentifier(),
                    "list",
                    UnionDefinitions.__listInput,
                    UnionDefinitions.__listOutput,
                    getTypeConverter(),
                    null
                 );
        }

        /**
         * Validate the input struct and call provider
         * method specific to the skeleton.
         *
         * @param invocationContext Method invocation context
         * @param inStruct Input struct
         * @param asyncHandle Used to complete the invocation
         */
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // __listInput has no fields, so nothing is read from the input.
            StructValueExtractor extr = new StructValueExtractor(inStruct, UnionDefinitions.__listInput, getTypeConverter());
            // Only the provider call and its conversion run inside the try, so a RuntimeException
            // from either becomes an error result. Either way the handle is set exactly once.
            try {
                asyncHandle.setResult(MethodResult.newResult(
                    getTypeConverter().convertToVapi(
                        impl.list(invocationContext), UnionDefinitions.__listOutput)));
            } catch (RuntimeException ex) {
                // toErrorValue turns the exception into the error value carried by the result.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Skeleton for the get method.
     */
    private class GetApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {
        /**
         * Construct the skeleton for the get method.
         */
        public GetApiMethod() {
            // get declares NotFound as its only error type, resolved lazily through the
            // TypeReference.
            super(
                    getIdentifier(),
                    "get",
                    UnionDefinitions.__getInput,
                    UnionDefinitions.__getOutput,
                    getTypeConverter(),
                    Arrays.<com.vmware.vapi.bindings.type.Type> asList(
                        new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                            @Override
                            public com.vmware.vapi.bindings.type.StructType resolve() {
                                return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                            }
                        }
                    )
                    );
        }

        /**
         * Validate the input struct and call provider
         * method specific to the skeleton.
         *
         * @param invocationContext Method invocation context
         * @param inStruct Input struct
         * @param asyncHandle Used to complete the invocation
         */
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // Field names must match the keys of __getInput and those written by UnionStub.
            StructValueExtractor extr = new StructValueExtractor(inStruct, UnionDefinitions.__getInput, getTypeConverter());
            // Extraction runs before the try, so a failure here is not turned into an error
            // result.
            java.lang.String unionTagField = (java.lang.String) extr.valueForField("union_tag_field");
            try {
                // The provider's UnionInfo is converted against __getOutput before being set on
                // the handle.
                asyncHandle.setResult(MethodResult.newResult(
                    getTypeConverter().convertToVapi(
                        impl.get(unionTagField, invocationContext), UnionDefinitions.__getOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Skeleton for the checksum method.
     */
    private class ChecksumApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {
        /**
         * Construct the skeleton for the checksum method.
         */
        public ChecksumApiMethod() {
            // checksum has no arguments and no declared error types.
            super(
                    getIdentifier(),
                    "checksum",
                    UnionDefinitions.__checksumInput,
                    UnionDefinitions.__checksumOutput,
                    getTypeConverter(),
                    null
                 );
        }

        /**
         * Validate the input struct and call provider
         * method specific to the skeleton.
         *
         * @param invocationContext Method invocation context
         * @param inStruct Input struct
         * @param asyncHandle Used to complete the invocation
         */
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, UnionDefinitions.__checksumInput, getTypeConverter());
            // A RuntimeException from the provider or the conversion is reported as an error
            // result rather than thrown.
            try {
                asyncHandle.setResult(MethodResult.newResult(
                    getTypeConverter().convertToVapi(
                        impl.checksum(invocationContext), UnionDefinitions.__checksumOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Skeleton for the validate method.
     */
    private class ValidateApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {
        /**
         * Construct the skeleton for the validate method.
         */
        public ValidateApiMethod() {
            // validate declares InvalidArgument as its only error type.
            super(
                    getIdentifier(),
                    "validate",
                    UnionDefinitions.__validateInput,
                    UnionDefinitions.__validateOutput,
                    getTypeConverter(),
                    Arrays.<com.vmware.vapi.bindings.type.Type> asList(
                        new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                            @Override
                            public com.vmware.vapi.bindings.type.StructType resolve() {
                                return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
                            }
                        }
                    )
                    );
        }

        /**
         * Validate the input struct and call provider
         * method specific to the skeleton.
         *
         * @param invocationContext Method invocation context
         * @param inStruct Input struct
         * @param asyncHandle Used to complete the invocation
         */
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // Fields are extracted before the try, so a failure here propagates instead of
            // becoming an error result.
            StructValueExtractor extr = new StructValueExtractor(inStruct, UnionDefinitions.__validateInput, getTypeConverter());
            java.lang.String serviceName = (java.lang.String) extr.valueForField("service_name");
            java.lang.String operationName = (java.lang.String) extr.valueForField("operation_name");
            // operation_input is opaque, so it is read as a plain DataValue.
            com.vmware.vapi.data.DataValue operationInput = (com.vmware.vapi.data.DataValue) extr.valueForField("operation_input");
            try {
                // Success is reported only after validate returns. If validate throws, the catch
                // sets the error result instead, so the handle gets one result.
                impl.validate(serviceName, operationName, operationInput, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Initialize the interface skeleton with the default implementation class.
     */
    public UnionSyncApiInterface() {
        // The cast selects the Class overload, because a bare null also matches the
        // UnionSyncProvider constructor. A null class falls back to the default class named below.
        this(((Class<? extends UnionSyncProvider>) null));
    }

    /**
     * Initialize the interface skeleton with the provider specified by the
     * <code>implClass</code> argument.
     *
     * @param implClass Class to be used by the interface skeleton.
     */
    public UnionSyncApiInterface(Class<? extends UnionSyncProvider> implClass) {
        // The same default class name is used as for the async skeleton. The result is cast to
        // UnionSyncProvider.
        this((UnionSyncProvider) createImplInstance(implClass, "com.vmware.vapi.metadata.impl.UnionImpl", UnionSyncProvider.class));
    }

    /**
     * Initialize the interface skeleton with the specified implementation.
     *
     * @param impl {@link UnionSyncProvider} implementation to be used in the
     *    interface skeleton.
     */
    public UnionSyncApiInterface(UnionSyncProvider impl) {

        // This is the same interface name as the async skeleton and UnionStub.
        super("com.vmware.vapi.metadata.union");
        // A null provider fails here with IllegalArgumentException, before anything is registered.
        org.apache.commons.lang.Validate.notNull(impl);
        // impl must be set before registration, because each method skeleton reads it when
        // invoked.
        this.impl = impl;
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
        registerMethod(new ChecksumApiMethod());
        registerMethod(new ValidateApiMethod());
    }
}
