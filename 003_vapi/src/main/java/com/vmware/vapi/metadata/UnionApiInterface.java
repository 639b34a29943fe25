package com.vmware.vapi.metadata;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;

import java.util.Arrays;

/**
 * Interface skeleton for the
 * <code>com.vmware.vapi.metadata.union</code> interface. Unions
 * in vAPI are a way to specify types with variants. Based on values
 * of a specific subset of fields, called discriminant fields, the
 * union will have a specific set of fields. A union is a different
 * type from a regular struct even if they have the same fields.
 */
public class UnionApiInterface extends com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton {
    /**
     * {@link UnionProvider} instance for this interface
     * skeleton.
     */
    private UnionProvider impl;

    /**
     * Skeleton for the list method.
     */
    private class ListApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {
        /**
         * Construct the skeleton for the list method.
         */
        public ListApiMethod() {
            // list has no arguments and no declared error types, so null is passed where get and
            // validate pass their error list.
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
         * An internal wrapper is created and is used
         * to store information about the service
         * operation being invoked.
         *
         * @param invocationContext Method invocation context
         * @param inStruct Input struct
         * @param asyncHandle Used to complete the invocation
         */
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // __listInput has no fields, so nothing is read from the input. The provider must
            // complete the context, because this method sets no result itself. An exception thrown
            // by list leaves doInvoke instead of becoming an error result.
            StructValueExtractor extr = new StructValueExtractor(inStruct, UnionDefinitions.__listInput, getTypeConverter());
            impl.list(new AsyncContextImpl<java.util.List<java.lang.String>>(getTypeConverter(), UnionDefinitions.__listOutput, invocationContext, asyncHandle, this));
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
            // get declares NotFound as its only error type.
            super(
                    getIdentifier(),
                    "get",
                    UnionDefinitions.__getInput,
                    UnionDefinitions.__getOutput,
                    getTypeConverter(),
                    Arrays.<com.vmware.vapi.bindings.type.Type> asList(
                        new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                            // The TypeReference defers reading StructDefinitions.notFound until
                            // resolve() is called, so that class need not be initialized when this
                            // skeleton is built.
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
         * An internal wrapper is created and is used
         * to store information about the service
         * operation being invoked.
         *
         * @param invocationContext Method invocation context
         * @param inStruct Input struct
         * @param asyncHandle Used to complete the invocation
         */
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // Field names read here must match the keys of __getInput and the names UnionStub
            // writes with addStructField.
            StructValueExtractor extr = new StructValueExtractor(inStruct, UnionDefinitions.__getInput, getTypeConverter());
            java.lang.String unionTagField = (java.lang.String) extr.valueForField("union_tag_field");
            // The result goes back only through the context, which converts it against
            // __getOutput. This call returns nothing to the runtime directly.
            impl.get(unionTagField, new AsyncContextImpl<com.vmware.vapi.metadata.union.UnionInfo>(getTypeConverter(), UnionDefinitions.__getOutput, invocationContext, asyncHandle, this));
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
         * An internal wrapper is created and is used
         * to store information about the service
         * operation being invoked.
         *
         * @param invocationContext Method invocation context
         * @param inStruct Input struct
         * @param asyncHandle Used to complete the invocation
         */
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // __checksumInput is empty, so the only work is handing the provider a context for a
            // string result.
            StructValueExtractor extr = new StructValueExtractor(inStruct, UnionDefinitions.__checksumInput, getTypeConverter());
            impl.checksum(new AsyncContextImpl<java.lang.String>(getTypeConverter(), UnionDefinitions.__checksumOutput, invocationContext, asyncHandle, this));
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
            // validate declares InvalidArgument as its only error type, resolved lazily as in get.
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
         * An internal wrapper is created and is used
         * to store information about the service
         * operation being invoked.
         *
         * @param invocationContext Method invocation context
         * @param inStruct Input struct
         * @param asyncHandle Used to complete the invocation
         */
        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, UnionDefinitions.__validateInput, getTypeConverter());
            java.lang.String serviceName = (java.lang.String) extr.valueForField("service_name");
            java.lang.String operationName = (java.lang.String) extr.valueForField("operation_name");
            // operation_input is declared as OpaqueType, so it arrives as a plain DataValue rather
            // than a bound type.
            com.vmware.vapi.data.DataValue operationInput = (com.vmware.vapi.data.DataValue) extr.valueForField("operation_input");
            // The Void context means success carries no value. The provider reports failure
            // through the context.
            impl.validate(serviceName, operationName, operationInput, new AsyncContextImpl<java.lang.Void>(getTypeConverter(), UnionDefinitions.__validateOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Initialize the interface skeleton with the default implementation class.
     */
    public UnionApiInterface() {
        // The cast selects the Class overload, because a bare null would match both
        // single-argument constructors. A null class falls back to the default class named below.
        this(((Class<? extends UnionProvider>) null));
    }

    /**
     * Initialize the interface skeleton with the provider specified by the
     * <code>implClass</code> argument.
     *
     * @param implClass Class to be used by the interface skeleton.
     */
    public UnionApiInterface(Class<? extends UnionProvider> implClass) {
        // createImplInstance gets the default class name for the case where implClass is null. Its
        // result is cast to UnionProvider.
        this((UnionProvider) createImplInstance(implClass, "com.vmware.vapi.metadata.impl.UnionImpl", UnionProvider.class));
    }

    /**
     * Initialize the interface skeleton with the specified implementation.
     *
     * @param impl {@link UnionProvider} implementation to be used in the
     *    interface skeleton.
     */
    public UnionApiInterface(UnionProvider impl) {

        // This is the same interface name UnionStub uses. Each method skeleton takes its
        // identifier from here through getIdentifier().
        super("com.vmware.vapi.metadata.union");
        // A null provider fails here with IllegalArgumentException, before any method is
        // registered.
        org.apache.commons.lang.Validate.notNull(impl);
        // impl is set before registration because the inner skeletons read it on every invocation.
        this.impl = impl;
        // One skeleton is registered per operation: list, get, checksum and validate.
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
        registerMethod(new ChecksumApiMethod());
        registerMethod(new ValidateApiMethod());
    }
}
