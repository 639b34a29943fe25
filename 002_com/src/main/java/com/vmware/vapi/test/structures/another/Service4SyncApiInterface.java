/*
 * Server-side dispatcher for service4 that wraps a Service4SyncProvider and registers one method
 * skeleton for "echo_top_level_struct_FQ". On each call the skeleton extracts "param" from the
 * incoming StructValue and calls the provider synchronously. It converts the returned struct back
 * to a data value and sets it on the async handle. The constructors chain: the no-argument one
 * passes a null class, the class one obtains a provider through createImplInstance with a default
 * class name, and the provider one validates it, stores it and registers the method. Runtime
 * exceptions thrown inside the try block become error results instead of propagating.
 */
package com.vmware.vapi.test.structures.another;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.test.structures.TopLevelStructInFile;

import org.apache.commons.lang.Validate;

public class Service4SyncApiInterface extends ApiInterfaceSkeleton {
    /**
     * Assigned once in the constructor, before registerMethod, and read by every invocation of the
     * registered method.
     */
    private Service4SyncProvider impl;

    /**
     * The EchoTopLevelStructFQApiMethod extends the {@link ApiMethodSkeleton}
     * class which provides the default functionality for a user defined
     * method. The invocation of the user defined method is done via a call to
     * the {@link #doInvoke(InvocationContext, StructValue, AsyncHandle)} method.
     */
    private class EchoTopLevelStructFQApiMethod extends ApiMethodSkeleton {
        public EchoTopLevelStructFQApiMethod() {
            // Reads the outer instance's identifier and converter, which the outer constructor's
            // super call has already set up before this object is created.
            super(Service4SyncApiInterface.this.getIdentifier(),
                "echo_top_level_struct_FQ",
                Service4Definitions.__echoTopLevelStructFQInput,
                Service4Definitions.__echoTopLevelStructFQOutput,
                Service4SyncApiInterface.this.getTypeConverter(),
                null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, Service4Definitions.__echoTopLevelStructFQInput, Service4SyncApiInterface.this.getTypeConverter());

            // The extractor converts the data value back to the binding class using the input
            // type, and the cast relies on that type.
            TopLevelStructInFile param = (TopLevelStructInFile) extr.valueForField("param");
            // Only code inside this try is covered, so a failure while extracting param above is
            // not turned into an error result here.
            try {
                asyncHandle.setResult(MethodResult.newResult(Service4SyncApiInterface.this.getTypeConverter().convertToVapi(Service4SyncApiInterface.this.impl.echoTopLevelStructFQ(param, invocationContext), Service4Definitions.__echoTopLevelStructFQOutput)));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    public Service4SyncApiInterface() {
        // Delegates with a null class; createImplInstance decides how that null is handled,
        // alongside the default implementation name passed to it.
        this((Class<? extends Service4SyncProvider>) null);
    }
    
    public Service4SyncApiInterface(Class<? extends Service4SyncProvider> implClass) {
        this((Service4SyncProvider) createImplInstance(implClass,
                "com.vmware.vapi.test.structures.another.impl.Service4Impl",
                Service4SyncProvider.class));
    }

    public Service4SyncApiInterface(Service4SyncProvider impl) {
        super("com.vmware.vapi.test.structures.another.service4");
        // Validate.notNull throws IllegalArgumentException when impl is null, so no instance
        // exists without a provider.
        Validate.notNull(impl);
        this.impl = impl;
        registerMethod(new EchoTopLevelStructFQApiMethod());
    }
}
