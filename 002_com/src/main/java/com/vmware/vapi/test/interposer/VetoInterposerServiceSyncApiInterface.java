/*
 * Serves the veto "interpose" operation synchronously. The registered method unpacks the
 * invocation request from the incoming struct value, calls a provider that returns nothing, and
 * reports the outcome through the async handle. The outer class stores the provider and registers
 * one method at construction. It uses the same interface identifier and type definitions as the
 * asynchronous skeleton. It differs in that the provider runs to completion inside doInvoke and
 * runtime exceptions are mapped to error results here.
 */
package com.vmware.vapi.test.interposer;

import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;

import java.util.Arrays;

import org.apache.commons.lang.Validate;

/**
 * The {@code VetoInterposerService} class provides a testing interface with a
 * synchronous interpose() API that is used to specify interest in vetoing an
 * invocation.
 * 
 */
public class VetoInterposerServiceSyncApiInterface extends ApiInterfaceSkeleton {

    /**
     * Assigned once by the provider constructor after the null check; each doInvoke call reads it.
     */
    private VetoInterposerServiceSyncProvider impl;

    private class InterposeApiMethod
            extends ApiMethodSkeleton {
        public InterposeApiMethod() {
            // Same registration as the asynchronous variant: name "interpose", input and output
            // from VetoInterposerServiceDefinitions, and notAllowedInCurrentState as the single
            // declared error, resolved through a TypeReference.
            super(
                    VetoInterposerServiceSyncApiInterface.this.getIdentifier(), 
                    /*name=*/"interpose",
                    /*inputType=*/VetoInterposerServiceDefinitions.__interposeInput,
                    /*outputType=*/VetoInterposerServiceDefinitions.__interposeOutput,
                    VetoInterposerServiceSyncApiInterface.this.getTypeConverter(),
                    Arrays.asList(new Type[] {
                            new TypeReference<StructType>() {
                                public StructType resolve() {
                                    return com.vmware.vapi.std.errors.StructDefinitions.notAllowedInCurrentState;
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
                                               VetoInterposerServiceSyncApiInterface.this.getTypeConverter());

            // Extraction and the cast to Structure happen before the try block, so failures here
            // propagate out of doInvoke instead of producing an error result.
            Structure invocationRequest = (Structure) extr.valueForField("invocation_request");

            // Success sets the shared VoidValue instance, and a RuntimeException from the provider
            // becomes an error result via toErrorValue. Throwables that are not RuntimeExceptions
            // are not caught here.
            try {
                impl.interpose(
                        invocationRequest,
                        invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    public VetoInterposerServiceSyncApiInterface() {
        this((Class<? extends VetoInterposerServiceSyncProvider>) null);
    }

    public VetoInterposerServiceSyncApiInterface(
            Class<? extends VetoInterposerServiceSyncProvider> implClass) {
        // Uses the same default implementation class name as the asynchronous skeleton but asks
        // createImplInstance for the sync provider interface, and casts the result to it.
        this((VetoInterposerServiceSyncProvider) 
                createImplInstance(implClass,
                "com.vmware.vapi.test.interposer.impl.VetoInterposerServiceImpl",
                VetoInterposerServiceSyncProvider.class));
    }

    public VetoInterposerServiceSyncApiInterface(VetoInterposerServiceSyncProvider impl) {
        super(
                "com.vmware.vapi.test.interposer.veto_interposer_service"
        );
        // Validate.notNull rejects a null provider with IllegalArgumentException before
        // registration.
        Validate.notNull(impl);
        this.impl = impl;
        // Registered last so that impl is already set when the method can be invoked.
        this.registerMethod(new InterposeApiMethod());
    }
}
