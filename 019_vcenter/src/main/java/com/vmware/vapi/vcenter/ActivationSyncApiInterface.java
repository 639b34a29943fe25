/*
 * Serves the same com.vmware.vapi.vcenter.activation interface as ActivationApiInterface, but for
 * a blocking ActivationSyncProvider. doInvoke calls cancel directly and reports the outcome on the
 * handle itself. Input extraction, the five error types and method registration follow the
 * asynchronous variant, and the two share the default implementation class name. Both rely on
 * ActivationDefinitions for the input and output shape of cancel.
 */
package com.vmware.vapi.vcenter;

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

public class ActivationSyncApiInterface
    extends ApiInterfaceSkeleton {

    /**
     * Set once in the constructor after the null check; every cancel call is forwarded to it.
     */
    private ActivationSyncProvider impl;

    private class CancelApiMethod extends ApiMethodSkeleton {
        public CancelApiMethod() {
            super(ActivationSyncApiInterface.this.getIdentifier(),
                  "cancel",
                  ActivationDefinitions.__cancelInput,
                  ActivationDefinitions.__cancelOutput,
                  ActivationSyncApiInterface.this.getTypeConverter(),
                  Arrays.<Type>asList(new TypeReference<StructType>(){public StructType resolve(){return com.vmware.vapi.std.errors.StructDefinitions.notFound;}}
,new TypeReference<StructType>(){public StructType resolve(){return com.vmware.vapi.std.errors.StructDefinitions.notAllowedInCurrentState;}}
,new TypeReference<StructType>(){public StructType resolve(){return com.vmware.vapi.std.errors.StructDefinitions.unauthorized;}}
,new TypeReference<StructType>(){public StructType resolve(){return com.vmware.vapi.std.errors.StructDefinitions.unauthenticated;}}
,new TypeReference<StructType>(){public StructType resolve(){return com.vmware.vapi.std.errors.StructDefinitions.serviceUnavailable;}}
                          ));
        }

        public void doInvoke(InvocationContext original, StructValue inputVal, AsyncHandle<MethodResult> handle) {
            StructValueExtractor inputExtractor = new StructValueExtractor(inputVal, ActivationDefinitions.__cancelInput, ActivationSyncApiInterface.this.getTypeConverter());
            String activationId = (String) inputExtractor.valueForField("activation_id");

            // Success is reported only after cancel returns normally, so a thrown exception never
            // also produces a void result.
            try {
                impl.cancel(activationId, original);
                // cancel returns nothing, so the success result carries the shared VoidValue
                // instance.
                handle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                // Any RuntimeException, whether one of the declared standard errors or not,
                // becomes an error result through toErrorValue; cancel declares no checked
                // exceptions.
                handle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    public ActivationSyncApiInterface() {
        this((Class)null);
    }

    public ActivationSyncApiInterface(Class<? extends ActivationSyncProvider> implClass) {
        // Uses the same default implementation class name as the asynchronous interface, but casts
        // the result to the synchronous provider type.
        this((ActivationSyncProvider)createImplInstance(implClass, "com.vmware.vapi.vcenter.impl.ActivationImpl", ActivationSyncProvider.class));
    }

    public ActivationSyncApiInterface(ActivationSyncProvider impl) {
        super("com.vmware.vapi.vcenter.activation");
        Validate.notNull(impl);

        this.impl = impl;

        // Registration has to follow the super call, because CancelApiMethod's constructor reads
        // the outer identifier and type converter.
        registerMethod(new CancelApiMethod());
    }
}
