/*
 * Serves the veto "interpose" operation asynchronously. The registered method unpacks the incoming
 * struct value and passes the invocation request to a provider together with an async context, and
 * the provider completes the call through that context instead of returning a value. The outer
 * class stores the provider and registers its one method at construction; input and output types
 * come from VetoInterposerServiceDefinitions, and the output is void. Unlike the sync skeletons,
 * doInvoke sets no result itself, so the response depends on the provider using the context it
 * receives.
 */
package com.vmware.vapi.test.interposer;

import com.vmware.vapi.bindings.Structure;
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

/**
 * The {@code VetoInterposerService} class provides a testing interface with an
 * asynchronous interpose() API that is used to specify interest in vetoing
 * an invocation.
 * 
 */
public class VetoInterposerServiceApiInterface extends ApiInterfaceSkeleton {

    /**
     * Assigned once in the provider constructor after a null check and used by each doInvoke call.
     */
    private VetoInterposerServiceProvider impl;

    private class InterposeApiMethod
            extends ApiMethodSkeleton {
        public InterposeApiMethod() {
            // Registers the method as "interpose" on the outer interface identifier. The single
            // declared error type, notAllowedInCurrentState, is reached through a TypeReference
            // whose resolve() performs the lookup.
            super(
                    VetoInterposerServiceApiInterface.this.getIdentifier(), 
                    /*name=*/"interpose",
                    /*inputType=*/VetoInterposerServiceDefinitions.__interposeInput,
                    /*outputType=*/VetoInterposerServiceDefinitions.__interposeOutput,
                    VetoInterposerServiceApiInterface.this.getTypeConverter(),
                    Arrays.asList(new Type[] {
                            new TypeReference<StructType>() {
                                public StructType resolve() {
                                    return com.vmware.vapi
                                            .std.errors
                                            .StructDefinitions
                                            .notAllowedInCurrentState;
                                }
                            },
                    })
            );
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            
            StructValueExtractor extr
                    = new StructValueExtractor(inStruct,
                                               VetoInterposerServiceDefinitions.__interposeInput,
                                               VetoInterposerServiceApiInterface.this.getTypeConverter());

            // Only the invocation_request field is read. The value is cast to Structure, so a
            // value of another type fails here with ClassCastException.
            Structure invocationRequest = (Structure) extr.valueForField("invocation_request");

            // The context wraps the converter, the void output type, the incoming invocation
            // context, the handle and this method object, so the provider can report its outcome
            // through it. There is no try block, so an exception thrown by the provider propagates
            // out of doInvoke rather than being converted here.
            impl.interpose(invocationRequest,
                                  (AsyncContext<Void>) new AsyncContextImpl<Void>(
                                      VetoInterposerServiceApiInterface.this.getTypeConverter(),
                                      VetoInterposerServiceDefinitions.__interposeOutput,
                                      invocationContext,
                                      asyncHandle,
                                      this
                                  )
            );
        }
    }

    public VetoInterposerServiceApiInterface() {
        this((Class<? extends VetoInterposerServiceProvider>) null);
    }

    public VetoInterposerServiceApiInterface(
            Class<? extends VetoInterposerServiceProvider> implClass) {
        // Passes the optional class, a default implementation class name and the provider
        // interface to createImplInstance and casts the result. The no-argument constructor
        // reaches this with a null class.
        this((VetoInterposerServiceProvider) 
                createImplInstance(implClass,
                "com.vmware.vapi.test.interposer.impl.VetoInterposerServiceImpl",
                VetoInterposerServiceProvider.class));
    }

    public VetoInterposerServiceApiInterface(VetoInterposerServiceProvider impl) {
        super(
                "com.vmware.vapi.test.interposer.veto_interposer_service"
        );
        // A null provider makes Validate.notNull throw IllegalArgumentException before the method
        // is registered.
        Validate.notNull(impl);
        this.impl = impl;
        // Must follow the assignment of impl, which doInvoke relies on.
        this.registerMethod(new InterposeApiMethod());
    }
}
