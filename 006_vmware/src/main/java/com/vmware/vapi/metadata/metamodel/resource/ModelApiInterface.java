/*
 * Exposes a single asynchronous "list" method on the interface identified as
 * com.vmware.vapi.metadata.metamodel.resource.model by passing requests to a ModelProvider. Each
 * constructor leads into the one that takes a provider, which stores it and then registers the
 * inner ListApiMethod. That method reads the impl field on every call. A call flows from doInvoke,
 * which pulls the resource id out of the incoming struct, to the provider, which answers through
 * an AsyncContextImpl tied to the caller's asyncHandle.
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
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;

import java.util.Arrays;
import java.util.Set;

import org.apache.commons.lang.Validate;

public class ModelApiInterface
    extends ApiInterfaceSkeleton {
    private ModelProvider impl;
   
    /**
     * Binds "list" to the __listInput and __listOutput struct definitions and declares notFound as
     * its one error type, which the TypeReference resolves lazily.
     */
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
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, 
                                                      ModelDefinitions.__listInput, 
                                                      getTypeConverter());
            
            // The value is read with the same __listInput definition the method was registered
            // with, and the cast expects that field to be a string.
            String resourceId = (String)extr.valueForField("resource_id");
            
            // The provider has no return path except this context, which holds the converter,
            // __listOutput, invocationContext and asyncHandle. doInvoke itself returns nothing,
            // and the caller's result arrives when the provider completes the context.
            impl.list(resourceId, new AsyncContextImpl<Set<String>>(getTypeConverter(),
                                                 ModelDefinitions.__listOutput, 
                                                 invocationContext, asyncHandle, this));
            
        }
    }
    
    public ModelApiInterface() {
        // The cast selects the Class overload, because a bare null would match both the Class and
        // the ModelProvider constructors and would not compile.
        this((Class)null);
    }
    
    public ModelApiInterface(Class<? extends ModelProvider> implClass ) {
        // createImplInstance receives the caller's class (null from the no-argument constructor),
        // a fixed implementation class name and the ModelProvider interface, and its result is
        // cast before it reaches the main constructor.
        this((ModelProvider) createImplInstance(implClass,"com.vmware.vapi.metadata.metamodel.resource.impl.ModelImpl",
                                ModelProvider.class));
    }
    
    public ModelApiInterface(ModelProvider impl) {
        super("com.vmware.vapi.metadata.metamodel.resource.model");
        // Validate.notNull throws IllegalArgumentException for a null provider, before any method
        // is registered.
        Validate.notNull(impl);
        this.impl = impl;
        registerMethod(new ListApiMethod());
    }
    
}
