/*
 * Synchronous counterpart of OperationApiInterface, bound to the same interface identifier and
 * implementation class name but backed by an OperationSyncProvider. Its provider constructor
 * validates and stores the provider, then registers ListApiMethod and GetApiMethod, which share
 * the impl field. Each doInvoke extracts its string arguments, calls the provider on the request
 * thread, converts the returned value with the matching output definition and writes it to
 * asyncHandle. A RuntimeException thrown by the provider or the conversion becomes an error result
 * built by toErrorValue.
 */
package com.vmware.vapi.metadata.metamodel.service;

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

public class OperationSyncApiInterface
    extends ApiInterfaceSkeleton {
    private OperationSyncProvider impl;
   
    /**
     * Registered as "list" with __listInput, __listOutput and notFound as its one error type,
     * matching the asynchronous binding.
     */
    private class ListApiMethod
        extends ApiMethodSkeleton {
    
        public ListApiMethod() {
            super(getIdentifier(), 
                  "list", 
                  OperationDefinitions.__listInput, 
                  OperationDefinitions.__listOutput, 
                  getTypeConverter(), 
                  Arrays.<Type>asList(new TypeReference<StructType>()  {
                      @Override
                      public StructType resolve() {
                          return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                      }
                      } ));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, 
                                                      OperationDefinitions.__listInput, 
                                                      getTypeConverter());
            
            // Extraction runs before the try, so a failure here leaves doInvoke as an exception
            // instead of an error result.
            String serviceId = (String)extr.valueForField("service_id");
            
            try {
                // The List<String> from the provider is converted with __listOutput, and either
                // that converted value or, in the catch, an error value is set on asyncHandle.
                asyncHandle.setResult(MethodResult.newResult(getTypeConverter().convertToVapi(impl.list(serviceId, invocationContext), OperationDefinitions.__listOutput))); 
            } catch (RuntimeException ex) {
                // Only RuntimeException and its subclasses are caught, so an Error propagates out
                // of doInvoke.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            } 
        }
    }
    /**
     * "get" is registered with __getInput and __getOutput and also lists notFound as its one error
     * type.
     */
    private class GetApiMethod
        extends ApiMethodSkeleton {
    
        public GetApiMethod() {
            super(getIdentifier(), 
                  "get", 
                  OperationDefinitions.__getInput, 
                  OperationDefinitions.__getOutput, 
                  getTypeConverter(), 
                  Arrays.<Type>asList(new TypeReference<StructType>()  {
                      @Override
                      public StructType resolve() {
                          return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                      }
                      } ));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, 
                                                      OperationDefinitions.__getInput, 
                                                      getTypeConverter());
            
            String serviceId = (String)extr.valueForField("service_id");
            // Both ids are read from the same extractor, which is built over __getInput.
            String operationId = (String)extr.valueForField("operation_id");
            
            try {
                // The returned OperationInfo is converted with __getOutput, and a RuntimeException
                // from get or from the conversion goes to the catch.
                asyncHandle.setResult(MethodResult.newResult(getTypeConverter().convertToVapi(impl.get(serviceId, operationId, invocationContext), OperationDefinitions.__getOutput))); 
            } catch (RuntimeException ex) {
                // The error value comes from the inherited toErrorValue, the same path the list
                // method uses.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            } 
        }
    }
    
    public OperationSyncApiInterface() {
        // The cast to Class selects the class-based constructor, since a bare null would be
        // ambiguous with the provider overload.
        this((Class)null);
    }
    
    public OperationSyncApiInterface(Class<? extends OperationSyncProvider> implClass ) {
        // This uses the same implementation class name as the asynchronous binding, cast here to
        // OperationSyncProvider.
        this((OperationSyncProvider) createImplInstance(implClass,"com.vmware.vapi.metadata.metamodel.service.impl.OperationImpl",
                                OperationSyncProvider.class));
    }
    
    public OperationSyncApiInterface(OperationSyncProvider impl) {
        super("com.vmware.vapi.metadata.metamodel.service.operation");
        // A null provider throws IllegalArgumentException before any method is registered.
        Validate.notNull(impl);
        this.impl = impl;
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
    }
    
}
