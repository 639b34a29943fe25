/*
 * Server-side dispatch for "com.vmware.vapi.test.structures.service2", routing two operations to
 * an asynchronous Service2Provider. Each inner method unpacks "param" from the incoming
 * StructValue with the operation's input type. It then hands that value to the provider together
 * with an AsyncContextImpl, which bundles the type converter, the output type, the invocation
 * context, the AsyncHandle and the method object itself. Unlike the synchronous Service1
 * interface, doInvoke here neither sets a result nor catches exceptions. Completing the call
 * through the supplied context is left to the provider.
 */
package com.vmware.vapi.test.structures;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;

import org.apache.commons.lang.Validate;

public class Service2ApiInterface extends ApiInterfaceSkeleton {

    private class EchoTopLevelStructInFileApiMethod extends ApiMethodSkeleton {
        public EchoTopLevelStructInFileApiMethod() {
            super(Service2ApiInterface.this.getIdentifier(),
                  "echo_top_level_struct_in_file",
                  Service2Definitions.__echoTopLevelStructInFileInput,
                  Service2Definitions.__echoTopLevelStructInFileOutput,
                  Service2ApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 Service2Definitions.__echoTopLevelStructInFileInput,
                                                                 Service2ApiInterface.this.getTypeConverter());
            TopLevelStructInFile param = (TopLevelStructInFile)extr.valueForField("param");
            // No result is set here. The provider receives asyncHandle only inside the
            // AsyncContextImpl, together with the output type, so reporting the outcome depends on
            // what the provider does with that context.
            Service2ApiInterface.this.impl.echoTopLevelStructInFile(
                param,
                (AsyncContext) new AsyncContextImpl(
                    Service2ApiInterface.this.getTypeConverter(),
                    Service2Definitions.__echoTopLevelStructInFileOutput,
                    invocationContext,
                    asyncHandle,
                    this));
        }
    }

    /**
     * Same flow for "echo_top_level_struct_in_file_FQ". It has its own definitions and provider
     * method but uses the same TopLevelStructInFile type.
     */
    private class EchoTopLevelStructInFileFQApiMethod extends ApiMethodSkeleton {
        public EchoTopLevelStructInFileFQApiMethod() {
            super(Service2ApiInterface.this.getIdentifier(),
                  "echo_top_level_struct_in_file_FQ",
                  Service2Definitions.__echoTopLevelStructInFileFQInput,
                  Service2Definitions.__echoTopLevelStructInFileFQOutput,
                  Service2ApiInterface.this.getTypeConverter(),
                  null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 Service2Definitions.__echoTopLevelStructInFileFQInput,
                                                                 Service2ApiInterface.this.getTypeConverter());
            TopLevelStructInFile param = (TopLevelStructInFile)extr.valueForField("param");
            Service2ApiInterface.this.impl.echoTopLevelStructInFileFQ(
                param,
                (AsyncContext) new AsyncContextImpl(
                    Service2ApiInterface.this.getTypeConverter(),
                    Service2Definitions.__echoTopLevelStructInFileFQOutput,
                    invocationContext,
                    asyncHandle,
                    this));
        }
    }

    /**
     * Asynchronous provider, assigned once in the constructor after the null check and read by
     * each inner method on invocation.
     */
    private Service2Provider impl;

    public Service2ApiInterface() {
        // The cast selects the Class overload for a null argument, leaving the provider choice to
        // createImplInstance with its fallback class name.
        this((Class<? extends Service2Provider>)null);
    }

    public Service2ApiInterface(Class<? extends Service2Provider> implClass) {
        this(createImplInstance(implClass, "com.vmware.vapi.test.structures.impl.Service2Impl", Service2Provider.class));
    }

    public Service2ApiInterface(Service2Provider impl) {
        super("com.vmware.vapi.test.structures.service2");
        Validate.notNull(impl);
        this.impl = impl;

        // Each method object keeps a reference to this outer instance, whose provider field is
        // already assigned at this point.
        registerMethod(new EchoTopLevelStructInFileApiMethod());
        registerMethod(new EchoTopLevelStructInFileFQApiMethod());
    }

}
