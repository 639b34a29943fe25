package com.vmware.vapi.test.dynamic_structures;

import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;

import org.apache.commons.lang.Validate;

/**
 * {@link ApiInterfaceSkeleton} implementation for the service
 * {@link Service1}. This class implements the core {@link ApiInterface} by
 * delegating invocations to the methods defined in the {@link Service1Provider}
 * asynchronous provider interface.
 *
 * @see Service1Provider
 * @see Service1Stub
 * @see Service1SyncApiInterface
 */
public class Service1ApiInterface extends ApiInterfaceSkeleton {

    /**
     * This is the provider that receives every call. It is assigned once in the constructor and is
     * checked for null before use.
     */
    private Service1Provider impl;

    /**
     * This is an inner class so it can reach getIdentifier() and getTypeConverter(). It is only
     * created after super(...) has set the interface name.
     */
    private class EchoApiMethod extends ApiMethodSkeleton {

        public EchoApiMethod() {
            super(getIdentifier(), "echo",
                Service1Definitions.__echoInput,
                    Service1Definitions.__echoOutput,
                    getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(InvocationContext ctx, StructValue in, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(in, Service1Definitions.__echoInput, getTypeConverter());
            // "struct_value_param" must match the key in Service1Definitions.__echoInput and the
            // field the stub writes.
            Structure structValueParam = (Structure) extr.valueForField("struct_value_param");
            // No result is set here. The AsyncContextImpl carries asyncHandle and __echoOutput, so
            // the provider completes the call through it. Exceptions from impl.echo are not caught
            // here, unlike the synchronous variant.
            impl.echo(structValueParam, new AsyncContextImpl(getTypeConverter(), Service1Definitions.__echoOutput, ctx, asyncHandle, this));
        }
    };

    /**
     * Constructs a new instance of {@link Service1ApiInterface} with default
     * implementation of vAPI provider interface
     * {@link com.vmware.vapi.test.dynamic_structures.impl.Service1Impl}.
     *
     * @see com.vmware.vapi.test.dynamic_structures.impl.Service1Impl
     */
    public Service1ApiInterface() {
        // The cast picks the Class overload, because a bare null would also match the
        // Service1Provider constructor.
        this((Class<? extends Service1Provider>) null);
    }

    /**
     * Constructs a new instance of {@link Service1ApiInterface}.
     *
     * @param implClass The required implementation of {@link Service1Provider}
     *                  interface. If set to null, the implementation will be
     *                  automatically resolved using the ClassLoader.
     * @see Service1Provider
     */
    public Service1ApiInterface(Class<? extends Service1Provider> implClass) {
        // When implClass is null, the class named by this string is loaded instead.
        this(ApiInterfaceSkeleton.<Service1Provider>createImplInstance(
            implClass,
            "com.vmware.vapi.test.dynamic_structures.impl.Service1Impl",
            Service1Provider.class));
    }

    /**
     * Constructs a new instance of {@link Service1ApiInterface}.
     *
     * @param impl The implementation of the {@link Service1Provider}
     *             interface.
     * @throws java.lang.IllegalArgumentException If the specified implementation
     *                                            is null.
     * @see Service1Provider
     */
    public Service1ApiInterface(Service1Provider impl) {
        super("com.vmware.vapi.test.dynamic_structures.service1");
        // A null impl throws IllegalArgumentException before any method is registered.
        Validate.notNull(impl);
        this.impl = impl;
        // The method is registered only after impl is assigned, since doInvoke calls it.
        registerMethod(new EchoApiMethod());
    }

}
