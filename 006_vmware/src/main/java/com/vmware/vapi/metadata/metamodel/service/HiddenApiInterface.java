/*
 * Exposes a parameterless asynchronous "list" method on the interface identified as
 * com.vmware.vapi.metadata.metamodel.service.hidden, backed by a HiddenProvider. The constructors
 * chain to the provider constructor, which validates and stores the provider and then registers
 * ListApiMethod. doInvoke reads nothing from the input struct and passes the provider an
 * AsyncContextImpl that carries asyncHandle, so the answer reaches the caller through that
 * context.
 */
package com.vmware.vapi.metadata.metamodel.service;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;

import java.util.List;

import org.apache.commons.lang.Validate;

public class HiddenApiInterface
    extends ApiInterfaceSkeleton {
    private HiddenProvider impl;
        
    private class ListApiMethod
        extends ApiMethodSkeleton {
    
        public ListApiMethod() {
            // The resource and operation bindings list notFound in this position, but null is
            // passed here.
            super(getIdentifier(), 
                  "list", 
                  HiddenDefinitions.__listInput, 
                  HiddenDefinitions.__listOutput, 
                  getTypeConverter(), 
                  null );
        }
    
        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            
            // inStruct is ignored because the method takes no arguments, and __listOutput is given
            // to the context for the List<String> result.
            impl.list(new AsyncContextImpl<List<String>>(getTypeConverter(),
                                                 HiddenDefinitions.__listOutput, 
                                                 invocationContext, asyncHandle, this));
            
        }
    }
    
    public HiddenApiInterface() {
        // The Class cast avoids ambiguity with the HiddenProvider constructor.
        this((Class)null);
    }
    
    public HiddenApiInterface(Class<? extends HiddenProvider> implClass ) {
        this((HiddenProvider) createImplInstance(implClass,"com.vmware.vapi.metadata.metamodel.service.impl.HiddenImpl",
                                HiddenProvider.class));
    }
    
    public HiddenApiInterface(HiddenProvider impl) {
        super("com.vmware.vapi.metadata.metamodel.service.hidden");
        // Throws IllegalArgumentException for a null provider, before registration.
        Validate.notNull(impl);
        this.impl = impl;
        registerMethod(new ListApiMethod());
    }
    
}
