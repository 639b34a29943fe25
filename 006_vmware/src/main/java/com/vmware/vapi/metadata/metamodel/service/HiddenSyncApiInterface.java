/*
 * Synchronous counterpart of HiddenApiInterface, bound to the same interface identifier and
 * implementation class name. ListApiMethod calls HiddenSyncProvider.list on the request thread,
 * converts the returned list with __listOutput and stores it in asyncHandle. A RuntimeException
 * from the provider or the conversion is stored as an error result instead. The constructors chain
 * to the one that validates the provider and registers the method.
 */
package com.vmware.vapi.metadata.metamodel.service;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;

import org.apache.commons.lang.Validate;

public class HiddenSyncApiInterface
extends ApiInterfaceSkeleton {
    private HiddenSyncProvider impl;
    
    private class ListApiMethod
    extends ApiMethodSkeleton {
        
        public ListApiMethod() {
            // As in the asynchronous binding, null is passed in the error-type position.
            super(getIdentifier(), 
                    "list", 
                    HiddenDefinitions.__listInput, 
                    HiddenDefinitions.__listOutput, 
                    getTypeConverter(), 
                    null );
        }
        
        @Override
        public void doInvoke(
                InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            try {            
                // No input fields are extracted, so every step that can throw sits inside the try.
                asyncHandle.setResult(MethodResult.newResult(getTypeConverter().convertToVapi(impl.list(invocationContext), HiddenDefinitions.__listOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }            
        }
    }
    
    public HiddenSyncApiInterface() {
        // The cast to Class selects the class-based constructor over the provider one.
        this((Class)null);
    }
    
    public HiddenSyncApiInterface(Class<? extends HiddenSyncProvider> implClass ) {
        this((HiddenSyncProvider) createImplInstance(implClass,"com.vmware.vapi.metadata.metamodel.service.impl.HiddenImpl",
                HiddenSyncProvider.class));
    }
    
    public HiddenSyncApiInterface(HiddenSyncProvider impl) {
        super("com.vmware.vapi.metadata.metamodel.service.hidden");
        // A null provider throws IllegalArgumentException here.
        Validate.notNull(impl);
        this.impl = impl;
        registerMethod(new ListApiMethod());
    }
    
}
