/*
 * Publishes a MirrorProvider as the vAPI interface com.vmware.vapi.sample.first.mirror with two
 * methods, echo and sort. Each doInvoke only extracts its argument from the input structure and
 * hands the provider an AsyncContextImpl. That context is built from the type converter, the
 * output type, the invocation context, the AsyncHandle and the method object. Completing the call
 * is left to the provider through that context.
 */
package com.vmware.vapi.sample.first;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;

import org.apache.commons.lang.Validate;

public class MirrorApiInterface extends ApiInterfaceSkeleton {
    /**
     * Shared by both method objects and read at each invocation; the constructor rejects null.
     */
    private MirrorProvider impl;

    private class EchoApiMethod extends ApiMethodSkeleton {
        public EchoApiMethod() {
            super(MirrorApiInterface.this.getIdentifier(),
                    "echo",
                    MirrorDefinitions.__echoInput,
                    MirrorDefinitions.__echoOutput,
                    MirrorApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                                                    StructValue inStruct,
                                                    AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    MirrorDefinitions.__echoInput,
                    MirrorApiInterface.this.getTypeConverter());
            // The field name "message" has to match the one defined in
            // MirrorDefinitions.__echoInput and sent by MirrorStub.
            java.lang.String message = (java.lang.String)extr.valueForField("message");
            // No result is set here and there is no try block: the provider answers through the
            // AsyncContextImpl, which carries __echoOutput for converting the string, and an
            // exception thrown by echo itself leaves doInvoke uncaught.
            impl.echo(message,
                    new AsyncContextImpl
                        (MirrorApiInterface.this.getTypeConverter(),
                        MirrorDefinitions.__echoOutput,
                        invocationContext,
                        asyncHandle,
                        this));
        }
    }

    private class SortApiMethod extends ApiMethodSkeleton {
        public SortApiMethod() {
            super(MirrorApiInterface.this.getIdentifier(),
                    "sort",
                    MirrorDefinitions.__sortInput,
                    MirrorDefinitions.__sortOutput,
                    MirrorApiInterface.this.getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                                                    StructValue inStruct,
                                                    AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                    MirrorDefinitions.__sortInput,
                    MirrorApiInterface.this.getTypeConverter());
            // The cast to a list of strings is unchecked, so element types are not verified at
            // this point.
            java.util.List<java.lang.String> string = (java.util.List<java.lang.String>)extr.valueForField("string");
            impl.sort(string,
                    new AsyncContextImpl
                        (MirrorApiInterface.this.getTypeConverter(),
                        MirrorDefinitions.__sortOutput,
                        invocationContext,
                        asyncHandle,
                        this));
        }
    }

    public MirrorApiInterface() {
        // The cast makes the null select the Class overload; a bare null would match both
        // single-argument constructors.
        this((Class<? extends MirrorProvider>)null);
    }

    public MirrorApiInterface(Class<? extends MirrorProvider> implClass) {
        this(createImplInstance(implClass, "com.vmware.vapi.sample.first.impl.MirrorImpl", MirrorProvider.class));
    }

    public MirrorApiInterface(MirrorProvider impl) {
        super("com.vmware.vapi.sample.first.mirror");
        Validate.notNull(impl);
        this.impl = impl;
        this.registerMethod(new EchoApiMethod());
        this.registerMethod(new SortApiMethod());
    }
}
