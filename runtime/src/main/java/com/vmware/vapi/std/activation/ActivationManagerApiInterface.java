/*
 * Server skeleton of the activation manager with one registered method, "cancel". Its skeleton
 * reads activation_id from the input struct and hands it to the provider together with an
 * AsyncContextImpl that wraps the caller's asyncHandle. The provider completes the call through
 * that context. The declared error list names only not_found. The constructors chain from no
 * argument to a provider class and then to a provider instance.
 */
package com.vmware.vapi.std.activation;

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

/**
 * Server skeleton for the {@code com.vmware.vapi.std.activation.activation_manager} interface.
 * Each "cancel" call is forwarded to an asynchronous {@link ActivationManagerProvider}, which
 * completes the call.
 */
public class ActivationManagerApiInterface extends ApiInterfaceSkeleton {

    /**
     * Assigned once, in the instance constructor, after the null check.
     */
    private ActivationManagerProvider impl;

    private class CancelApiMethod extends ApiMethodSkeleton {
        public CancelApiMethod() {
            // The method is bound to the outer interface's identifier and type converter, with the
            // cancel input and void output types from ActivationManagerDefinitions.
            super(ActivationManagerApiInterface.this.getIdentifier(),
                  "cancel",
                  ActivationManagerDefinitions.__cancelInput,
                  ActivationManagerDefinitions.__cancelOutput,
                  ActivationManagerApiInterface.this.getTypeConverter(),
                  Arrays.<Type>asList(new TypeReference<StructType>() {
                      // The error type is looked up only when resolve is called, not when the
                      // skeleton is built.
                      public StructType resolve() {
                          return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                      }
                  }));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            // Field values are converted according to __cancelInput, which declares activation_id
            // as a string.
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    ActivationManagerDefinitions.__cancelInput,
                    ActivationManagerApiInterface.this.getTypeConverter());
            // The cast holds because the input type declares activation_id as StringType.
            String activationId = (String) extr.valueForField("activation_id");
            // doInvoke returns without waiting; the call completes when the provider sets a result
            // or an error on the context.
            impl.cancel(activationId,
                    new AsyncContextImpl<Void>(
                            ActivationManagerApiInterface.this.getTypeConverter(),
                            ActivationManagerDefinitions.__cancelOutput,
                            invocationContext,
                            asyncHandle,
                            this));
        }
    }

    public ActivationManagerApiInterface() {
        // The cast picks the Class overload; a bare null would match both one-argument
        // constructors and not compile.
        this((Class<? extends ActivationManagerProvider>) null);
    }

    public ActivationManagerApiInterface(Class<? extends ActivationManagerProvider> implClass) {
        // The class, the default implementation's name and the provider interface are all passed
        // to createImplInstance.
        this(createImplInstance(implClass,
                "com.vmware.vapi.std.activation.impl.ActivationManagerImpl",
                ActivationManagerProvider.class));
    }

    public ActivationManagerApiInterface(ActivationManagerProvider impl) {
        super("com.vmware.vapi.std.activation.activation_manager");
        // A null provider is rejected before the cancel method is registered.
        Validate.notNull(impl);
        this.impl = impl;
        // CancelApiMethod reads getIdentifier from the outer object, which super(...) has already
        // set at this point.
        registerMethod(new CancelApiMethod());
    }
}
