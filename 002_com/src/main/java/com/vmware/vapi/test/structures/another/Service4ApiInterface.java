/*
 * Server-side dispatcher for service4, whose single operation, echo_top_level_struct_FQ, is
 * handled asynchronously. The registered method extracts param from the incoming structure value
 * and passes it to Service4Provider with an AsyncContextImpl that wraps the converter, output
 * type, invocation context and AsyncHandle. The provider completes the call through that context
 * rather than by returning a value.
 */
package com.vmware.vapi.test.structures.another;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;
import com.vmware.vapi.test.structures.TopLevelStructInFile;

import org.apache.commons.lang.Validate;

public class Service4ApiInterface extends ApiInterfaceSkeleton {
    /**
     * Every call goes to this provider; it is assigned only after the last constructor's
     * Validate.notNull has passed.
     */
    private Service4Provider impl;

    private class EchoTopLevelStructFQApiMethod
            extends ApiMethodSkeleton {
        public EchoTopLevelStructFQApiMethod() {
            super(
                getIdentifier(),
                "echo_top_level_struct_FQ",
                Service4Definitions.__echoTopLevelStructFQInput,
                Service4Definitions.__echoTopLevelStructFQOutput,
                getTypeConverter(),
                null
            );
        }

        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr =
                new StructValueExtractor(
                    inStruct,
                    Service4Definitions.__echoTopLevelStructFQInput,
                    getTypeConverter());
            TopLevelStructInFile param = extr.valueForField(
                "param"
            );
            // Unlike the synchronous service3 dispatcher, there is no try block here, so an
            // exception thrown by the provider leaves doInvoke instead of being turned into an
            // error result at this point.
            impl.echoTopLevelStructFQ(
                param,
                new AsyncContextImpl<>(
                        getTypeConverter(),
                        Service4Definitions.__echoTopLevelStructFQOutput,
                        invocationContext,
                        asyncHandle,
                        this));
        }
    }

    public Service4ApiInterface() {
        // The cast on null selects the Class constructor over the provider constructor.
        this(
             (Class<? extends Service4Provider>) null
        );
    }

    public Service4ApiInterface(
         Class<? extends Service4Provider> implClass
    ) {
        this(
            createImplInstance(
                implClass,
                "com.vmware.vapi.test.structures.another.impl.Service4Impl",
                Service4Provider.class
            )
        );
    }

    public Service4ApiInterface(
         final Service4Provider impl
    ) {
        super("com.vmware.vapi.test.structures.another.service4");
        Validate.notNull(impl);
        this.impl = impl;
        registerMethod(new EchoTopLevelStructFQApiMethod());
    }
}
