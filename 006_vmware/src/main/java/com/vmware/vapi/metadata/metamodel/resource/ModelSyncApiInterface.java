/*
 * Serves the same "list" operation as ModelApiInterface, under the same identifier and with the
 * same implementation class name, but against a ModelSyncProvider that returns its answer
 * directly. The constructors chain down to the one that validates and stores the provider and
 * registers ListApiMethod. In doInvoke the resource id is extracted and the provider is called on
 * the request thread. Its Set<String> is converted to vAPI data and written to asyncHandle, or it
 * becomes an error result if a RuntimeException escapes.
 */
package com.vmware.vapi.metadata.metamodel.resource;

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
 * Provides a list of Resource Model objects.
 */
public class ModelSyncApiInterface
extends ApiInterfaceSkeleton {
    private ModelSyncProvider impl;
    
    private class ListApiMethod
    extends ApiMethodSkeleton {
        
        public ListApiMethod() {
            super(getIdentifier(), 
                    "list", 
                    ModelDefinitions.__listInput, 
                    ModelDefinitions.__listOutput, 
                    getTypeConverter(), 
                    Arrays.<Type>asList(new TypeReference<StructType>()  {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    } ));
        }
        
        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, 
                    ModelDefinitions.__listInput, 
                    getTypeConverter());
            
            // Extraction sits outside the try, so a failure here propagates out of doInvoke
            // instead of becoming an error result.
            String resourceId = (String)extr.valueForField("resource_id");
            try {            
                // The provider's set is converted with the __listOutput type, and an exception
                // raised by either the provider or the conversion lands in the catch below.
                asyncHandle.setResult(MethodResult.newResult(getTypeConverter().convertToVapi(impl.list(resourceId, invocationContext), ModelDefinitions.__listOutput)));
            } catch (RuntimeException ex) {
                // toErrorValue, inherited from the skeleton, turns the exception into the error
                // value the result carries. Only RuntimeException and its subclasses are caught,
                // so an Error still propagates.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }            
        }
    }
    
    public ModelSyncApiInterface() {
        // Casting null to Class selects the class-based overload, since a bare null would be
        // ambiguous against the provider constructor.
        this((Class)null);
    }
    
    public ModelSyncApiInterface(Class<? extends ModelSyncProvider> implClass ) {
        // This uses the same implementation class name as the asynchronous binding, but the
        // instance is cast to ModelSyncProvider.
        this((ModelSyncProvider) createImplInstance(implClass,"com.vmware.vapi.metadata.metamodel.resource.impl.ModelImpl",
                ModelSyncProvider.class));
    }
    
    public ModelSyncApiInterface(ModelSyncProvider impl) {
        super("com.vmware.vapi.metadata.metamodel.resource.model");
        // A null provider fails here with IllegalArgumentException before the method is
        // registered.
        Validate.notNull(impl);
        this.impl = impl;
        registerMethod(new ListApiMethod());
    }
    
}
