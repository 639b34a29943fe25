/*
 * Serves the "com.vmware.vapi.metadata.union.operation" interface on the server side. It registers
 * two method skeletons, "list" and "get". Each one unpacks the incoming StructValue against its
 * input type from OperationDefinitions and passes the extracted strings to an OperationProvider.
 * doInvoke never returns a result itself. The provider gets an AsyncContextImpl built over the
 * method's output type and the caller's AsyncHandle, and reports completion through that context.
 * The provider is fixed at construction, whether it is passed in or created from a class.
 */
package com.vmware.vapi.metadata.union;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StructType;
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
 * To fetch the api operations of a service
 *
 */
public class OperationApiInterface extends ApiInterfaceSkeleton {
    
    /**
     * Set once in the constructor and checked non-null there; both inner method skeletons dispatch
     * every call to it.
     */
    private OperationProvider impl;

    /**
     * Inner (non-static) class, so it can reach the enclosing instance's identifier, type
     * converter and provider.
     */
    private class ListApiMethod extends ApiMethodSkeleton {
        
        public ListApiMethod() {
            // Passes null as the error types, so "list" declares no specific errors, unlike "get"
            // below.
            super(OperationApiInterface.this.getIdentifier(),
                  "list",
                  OperationDefinitions.__listInput,
                  OperationDefinitions.__listOutput,
                  OperationApiInterface.this.getTypeConverter(),
                  null /* error types */);
        }

        /**
         * Runs the provider call and returns at once; the outcome reaches asyncHandle only through
         * the AsyncContextImpl handed to the provider.
         */
        @Override
        public void doInvoke(final InvocationContext invocationContext,
                             final StructValue inStruct,
                             final AsyncHandle<MethodResult> asyncHandle) {
            
            // The extractor reads fields by the names declared in __listInput, so the keys used
            // here must match that map.
            StructValueExtractor extr = new StructValueExtractor(inStruct, 
                                                        OperationDefinitions.__listInput, 
                                                        OperationApiInterface.this.getTypeConverter());
            
            String service_name;
            // "service_name" is declared as an IdType; the cast relies on the converter producing
            // a String for it and would throw ClassCastException otherwise.
            service_name = (String)extr.valueForField("service_name");
            // The context carries __listOutput so the provider's List<String> can be converted to
            // the declared list-of-ids output; passing this links the context to this method
            // skeleton.
            OperationApiInterface.this.impl.list(service_name, (AsyncContext) new AsyncContextImpl(OperationApiInterface.this.getTypeConverter(),
                          OperationDefinitions.__listOutput,
                          invocationContext,
                          asyncHandle,
                          this));
        }
    }

    private class GetApiMethod extends ApiMethodSkeleton {
        
        public GetApiMethod() {
            // Declares NotFound as the only error type for "get", matching what the client stub
            // passes for the same method.
            super(OperationApiInterface.this.getIdentifier(),
                  "get",
                  OperationDefinitions.__getInput,
                  OperationDefinitions.__getOutput,
                  OperationApiInterface.this.getTypeConverter(),
                  Arrays.asList(new com.vmware.vapi.bindings.type.Type[]{new TypeReference<StructType>() {
                       // The TypeReference defers looking up the NotFound StructType until
                       // resolve() is called, rather than reading it while this skeleton is built.
                       @Override
                       public StructType resolve() {
                           return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                       }
                  }})/* error types */);
        }

        @Override
        public void doInvoke(final InvocationContext invocationContext,
                             final StructValue inStruct,
                             final AsyncHandle<MethodResult> asyncHandle) {
            
            // Uses __getInput, whose field map has both "service_name" and "operation_name".
            StructValueExtractor extr = new StructValueExtractor(inStruct, 
                                                        OperationDefinitions.__getInput, 
                                                        OperationApiInterface.this.getTypeConverter());
            
            String service_name;
            service_name = (String)extr.valueForField("service_name");
            String operation_name;
            // Both identifiers are extracted by name and cast to String in the same way as in
            // list.
            operation_name = (String)extr.valueForField("operation_name");
            // The output type __getOutput resolves to StructDefinitions.operationInfo, so the
            // provider's OperationInfo is converted against that struct type.
            OperationApiInterface.this.impl.get(service_name, operation_name, (AsyncContext) new AsyncContextImpl(OperationApiInterface.this.getTypeConverter(),
                          OperationDefinitions.__getOutput,
                          invocationContext,
                          asyncHandle,
                          this));
        }
    }

    /**
     * Constructs the API Interface using the default implementation of the
     * Service.
     */
    public OperationApiInterface() {
        // The cast chooses the Class overload; a bare null would be ambiguous between it and the
        // OperationProvider overload.
        this((Class<? extends OperationProvider>)null);
    }

    /**
     * Constructs the API Interface using the supplied implementation class for
     * the Service.
     * 
     * @param implClass Implementation class; if {@code null}, the default
     *        implementation is used.
     */
    public OperationApiInterface(
            final Class<? extends OperationProvider> implClass) {
        // With a null implClass the named default class is instantiated; the result is then
        // validated and registered by the provider-taking constructor.
        this((OperationProvider) createImplInstance(implClass,
                "com.vmware.vapi.metadata.union.impl.OperationImpl",
                OperationProvider.class));
    }

    /**
     * Construct API interface
     * 
     * @param impl Implementation instance for this interface.
     * @throws IllegalArgumentException if the {@code impl} is {@code null}.
     */
    public OperationApiInterface(final OperationProvider impl) {
        // The identifier string must equal the one OperationStub uses, or client calls will not
        // reach these methods.
        super("com.vmware.vapi.metadata.union.operation");
        // Rejects a null provider before any method is registered, so the skeletons never dispatch
        // to null.
        Validate.notNull(impl);
        this.impl = impl;
        // Each skeleton's constructor reads getIdentifier() and getTypeConverter() from this
        // instance, which super(...) has already set up.
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
    }
}
