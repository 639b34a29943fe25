/*
 * Exposes the vAPI interface com.vmware.vapi.vcenter.activation on the server side, with the
 * single operation cancel, and passes each call to an asynchronous ActivationProvider. The
 * constructor stores the provider and registers one CancelApiMethod. That method's doInvoke reads
 * activation_id from the input struct described in ActivationDefinitions and hands it to the
 * provider together with an AsyncContextImpl. The provider, not doInvoke, finishes the call
 * through that context.
 */
package com.vmware.vapi.vcenter;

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

import org.apache.commons.lang.Validate;

public class ActivationApiInterface
    extends ApiInterfaceSkeleton {

    private ActivationProvider impl;

    private class CancelApiMethod extends ApiMethodSkeleton {
        public CancelApiMethod() {
            // Declares the operation name, the input and output types from ActivationDefinitions,
            // and five standard error types; each TypeReference reads its StructDefinitions field
            // only when resolve is called.
            super(ActivationApiInterface.this.getIdentifier(),
                  "cancel",
                  ActivationDefinitions.__cancelInput,
                  ActivationDefinitions.__cancelOutput,
                  ActivationApiInterface.this.getTypeConverter(),
                  Arrays.<Type>asList(new TypeReference<StructType>(){public StructType resolve(){return com.vmware.vapi.std.errors.StructDefinitions.notFound;}}
,new TypeReference<StructType>(){public StructType resolve(){return com.vmware.vapi.std.errors.StructDefinitions.notAllowedInCurrentState;}}
,new TypeReference<StructType>(){public StructType resolve(){return com.vmware.vapi.std.errors.StructDefinitions.unauthorized;}}
,new TypeReference<StructType>(){public StructType resolve(){return com.vmware.vapi.std.errors.StructDefinitions.unauthenticated;}}
,new TypeReference<StructType>(){public StructType resolve(){return com.vmware.vapi.std.errors.StructDefinitions.serviceUnavailable;}}
                          ));
        }

        public void doInvoke(InvocationContext original, StructValue inputVal, AsyncHandle<MethodResult> handle) {
            StructValueExtractor inputExtractor = new StructValueExtractor(inputVal, ActivationDefinitions.__cancelInput, ActivationApiInterface.this.getTypeConverter());
            // The key must match the field name defined in ActivationDefinitions, and the cast
            // assumes the extractor returns a String for that id field.
            String activationId = (String) inputExtractor.valueForField("activation_id");

            // No result is set here: the context wraps the handle and the void output type, so the
            // provider completes or fails the call through it.
            impl.cancel(activationId, (AsyncContext<Void>) new AsyncContextImpl(ActivationApiInterface.this.getTypeConverter(), 
                                              ActivationDefinitions.__cancelOutput,
                                              original, handle, this));
        }
    }

    public ActivationApiInterface() {
        this((Class)null);
    }

    public ActivationApiInterface(Class<? extends ActivationProvider> implClass) {
        // Builds the provider through createImplInstance, passing the requested class (null when
        // called from the no-argument constructor) and a default implementation class name.
        this((ActivationProvider)createImplInstance(implClass, "com.vmware.vapi.vcenter.impl.ActivationImpl", ActivationProvider.class));
    }

    public ActivationApiInterface(ActivationProvider impl) {
        super("com.vmware.vapi.vcenter.activation");
        // A null provider is rejected with IllegalArgumentException before any method is
        // registered.
        Validate.notNull(impl);

        this.impl = impl;

        registerMethod(new CancelApiMethod());
    }
}
