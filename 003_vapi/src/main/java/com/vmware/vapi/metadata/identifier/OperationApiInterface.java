/*
 * Serves the operation identifier interface on the provider side: the constructor registers one
 * method object for list and one for get, and each one's doInvoke unpacks the incoming struct
 * against the input types in OperationDefinitions and forwards the call to the OperationProvider
 * held in impl. doInvoke returns nothing. The provider hands its result to an AsyncContextImpl
 * built with the matching output type, the invocation context and the async handle.
 */
package com.vmware.vapi.metadata.identifier;

import com.vmware.vapi.bindings.server.AsyncContext;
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
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * Operation API interface
 */
public class OperationApiInterface extends ApiInterfaceSkeleton {

    /**
     * Set once by the last constructor, which rejects null, and shared by both method objects,
     * which reach it through the enclosing instance.
     */
    private OperationProvider impl;


    /**
     * Non-static inner class, so it can read the enclosing instance's identifier, type converter
     * and impl; it is only created in the constructor, after impl is set.
     */
    private class ListApiMethod extends ApiMethodSkeleton {

        /**
         * Method constructor
         */
        public ListApiMethod() {
            // Declares the method name list with its input and output types, and passes null as
            // the error list, so list declares no error types.
            super(OperationApiInterface.this.getIdentifier(),
                "list",
                OperationDefinitions.__listInput,
                OperationDefinitions.__listOutput,
                OperationApiInterface.this.getTypeConverter(),
                null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
            StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {

            new StructValueExtractor(inStruct, OperationDefinitions.__listInput,
                OperationApiInterface.this.getTypeConverter());


            // __listInput has no fields, so no argument is taken from inStruct; the provider gets
            // only the async context, typed with __listOutput, through which it reports the list.
            OperationApiInterface.this.impl.list((AsyncContext<List<OperationIdentity>>) new AsyncContextImpl<List<OperationIdentity>>(
                OperationApiInterface.this.getTypeConverter(),
                OperationDefinitions.__listOutput, invocationContext, asyncHandle, this));
        }
    }

    private class GetApiMethod extends ApiMethodSkeleton {

        /**
         * Method constructor
         */
        public GetApiMethod() {
            // The single declared error type is the standard notFound struct, wrapped in a
            // TypeReference so it is looked up only when resolve is called.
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
                    }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
            StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle) {

            final StructValueExtractor extr =
                new StructValueExtractor(inStruct, OperationDefinitions.__getInput,
                    OperationApiInterface.this.getTypeConverter());

            // Reads the id field declared in __getInput; the target type OperationIdentity comes
            // from the assignment.
            final OperationIdentity id = extr.valueForField("id");

            OperationApiInterface.this.impl.get(id, (AsyncContext<OperationInfo>) new AsyncContextImpl<OperationInfo>(
                OperationApiInterface.this.getTypeConverter(),
                OperationDefinitions.__getOutput, invocationContext, asyncHandle, this));
        }
    }

    /**
     * Constructor of class Operation.
     */
    public OperationApiInterface() {
        this((Class<? extends OperationProvider>) null);
    }

    /**
     * Constructor of class Operation.
     *
     * @param implClass Class to be used to create underlying implementation of provider.
     */
    public OperationApiInterface(Class<? extends OperationProvider> implClass) {
        this(
            (OperationProvider) createImplInstance(implClass,
                "com.vmware.vapi.metadata.identifier.impl.OperationImpl",
                    OperationProvider.class ));
    }

    /**
     * Constructor of class Operation.
     *
     * @param impl Provider implementation handling the operations
     */
    public OperationApiInterface(OperationProvider impl) {
        // This name is the same one OperationStub gives its InterfaceIdentifier, and the method
        // names registered below match the names the stub calls.
        super("com.vmware.vapi.metadata.identifier.operation");
        // Verify arguments are not null
        Validate.notNull(impl);

        // Initialize parameters
        this.impl = impl;

        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
    }
}
