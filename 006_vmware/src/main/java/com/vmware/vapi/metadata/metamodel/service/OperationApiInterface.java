/*
 * Exposes two asynchronous methods, "list" and "get", on the interface identified as
 * com.vmware.vapi.metadata.metamodel.service.operation, and both delegate to one
 * OperationProvider. The constructors chain into the provider constructor, which validates and
 * stores the provider, then registers ListApiMethod and then GetApiMethod. Both inner classes read
 * the shared impl field on each call. Each doInvoke extracts its string arguments from the
 * incoming struct with the matching input definition. It then hands the provider an
 * AsyncContextImpl bound to the matching output definition and the caller's asyncHandle, so
 * results arrive through that context rather than as a return value.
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
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;
import com.vmware.vapi.metadata.metamodel.OperationInfo;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.Validate;

public class OperationApiInterface
    extends ApiInterfaceSkeleton {
    private OperationProvider impl;
   
    /**
     * "list" takes a service id and yields a List<String>, and notFound is its one declared error
     * type.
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
            
            // The field is read with __listInput, the same definition passed to the superclass
            // constructor, so the field name must match that struct.
            String serviceId = (String)extr.valueForField("service_id");
            
            // The context pairs __listOutput with asyncHandle. doInvoke returns nothing itself,
            // and the provider may complete the call through the context after this method has
            // returned.
            impl.list(serviceId, new AsyncContextImpl<List<String>>(getTypeConverter(),
                                                 OperationDefinitions.__listOutput, 
                                                 invocationContext, asyncHandle, this));
            
        }
    }
    /**
     * "get" takes a service id and an operation id and yields an OperationInfo, and it also
     * declares notFound as its only error type.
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
            // Both ids come from the one extractor built over __getInput, and the casts expect
            // both fields to be strings.
            String operationId = (String)extr.valueForField("operation_id");
            
            // This context differs from the one in list only in its result type, OperationInfo,
            // and its definition, __getOutput.
            impl.get(serviceId, operationId, new AsyncContextImpl<OperationInfo>(getTypeConverter(),
                                                 OperationDefinitions.__getOutput, 
                                                 invocationContext, asyncHandle, this));
            
        }
    }
    
    public OperationApiInterface() {
        // Casting null to Class picks the class-based overload over the OperationProvider one.
        this((Class)null);
    }
    
    public OperationApiInterface(Class<? extends OperationProvider> implClass ) {
        // createImplInstance receives the caller's class, a fixed implementation class name and
        // the OperationProvider interface, and its result is cast to OperationProvider.
        this((OperationProvider) createImplInstance(implClass,"com.vmware.vapi.metadata.metamodel.service.impl.OperationImpl",
                                OperationProvider.class));
    }
    
    public OperationApiInterface(OperationProvider impl) {
        super("com.vmware.vapi.metadata.metamodel.service.operation");
        Validate.notNull(impl);
        this.impl = impl;
        // Each registration builds an inner method whose constructor calls getIdentifier and
        // getTypeConverter, which are available because the superclass constructor has already
        // run.
        registerMethod(new ListApiMethod());
        registerMethod(new GetApiMethod());
    }
    
}
