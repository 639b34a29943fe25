package com.vmware.vapi.test.dynamic_structures;

import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;

import org.apache.commons.lang.Validate;

/**
 * {@link ApiInterfaceSkeleton} implementation for the service
 * {@link Service1}. This class implements the core {@link ApiInterface} by
 * delegating invocations to the methods defined in the {@link Service1SyncProvider}
 * synchronous provider interface.
 *
 * @see Service1Provider
 * @see Service1SyncProvider
 * @see Service1Stub
 */
public class Service1SyncApiInterface extends ApiInterfaceSkeleton {

    /**
     * This provider is called synchronously for every echo. It is assigned once and is checked for
     * null before use.
     */
    private Service1SyncProvider impl;

    private class EchoApiMethod extends ApiMethodSkeleton {

        public EchoApiMethod() {
            // The same input and output types as the stub, so both sides agree on the wire format.
            super(getIdentifier(), "echo",
                Service1Definitions.__echoInput,
                    Service1Definitions.__echoOutput,
                    getTypeConverter(),
                    null);
        }

        @Override
        public void doInvoke(InvocationContext ctx, StructValue in, AsyncHandle<MethodResult> asyncHandle) {
            // The StructValue is read using the same __echoInput type that describes the
            // operation's input.
            StructValueExtractor extr = new StructValueExtractor(in, Service1Definitions.__echoInput, getTypeConverter());
            // The key must match "struct_value_param" in Service1Definitions and Service1Stub.
            Structure structValueParam = (Structure) extr.valueForField("struct_value_param");
            // The provider runs on the calling thread. Both success and RuntimeException set a
            // result on asyncHandle, but an Error propagates without setting one.
            try {
                // The returned Structure is converted back to a data value using __echoOutput.
                asyncHandle.setResult(MethodResult.newResult(getTypeConverter().convertToVapi(impl.echo(structValueParam, ctx), Service1Definitions.__echoOutput)));
            } catch (RuntimeException ex) {
                // The exception is turned into an error result instead of escaping doInvoke.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    };

    /**
     * Constructs a new instance of {@link Service1SyncApiInterface} with the
     * default implementation of vAPI provider interface
     * {@link com.vmware.vapi.test.dynamic_structures.impl.Service1Impl}.
     *
     * @see com.vmware.vapi.test.dynamic_structures.impl.Service1Impl
     */
    public Service1SyncApiInterface() {
        // The cast picks the Class overload, because a bare null would also match the
        // Service1SyncProvider constructor.
        this((Class<? extends Service1SyncProvider>) null);
    }

    /**
     * Constructs a new instance of {@link Service1SyncApiInterface}.
     *
     * @param implClass An implementation of the {@link Service1SyncProvider}
     *                  interface or null. If set to null, the implementation
     *                  will be automatically resolved using the
     *                  {@link java.lang.ClassLoader}.
     * @see Service1SyncProvider
     */
    public Service1SyncApiInterface(Class<? extends Service1SyncProvider> implClass) {
        // When implClass is null, the class named by this string is loaded instead.
        this(ApiInterfaceSkeleton.<Service1SyncProvider>createImplInstance(
            implClass,
            "com.vmware.vapi.test.dynamic_structures.impl.Service1Impl",
            Service1SyncProvider.class));
    }

    /**
     * Constructs a new instance of {@link Service1SyncApiInterface}.
     *
     * @param impl The implementation of the {@link Service1SyncProvider}
     *             interface.
     * @throws java.lang.IllegalArgumentException If the specified implementation
     *                                            is null.
     * @see Service1SyncProvider
     */
    public Service1SyncApiInterface(Service1SyncProvider impl) {
        super("com.vmware.vapi.test.dynamic_structures.service1");
        // A null impl throws IllegalArgumentException before any method is registered.
        Validate.notNull(impl);
        this.impl = impl;
        // The method is registered only after impl is set, since doInvoke calls it.
        registerMethod(new EchoApiMethod());
    }

}
