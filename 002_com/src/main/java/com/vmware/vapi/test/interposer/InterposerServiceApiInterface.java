/*
 * Server-side dispatch for the interposer_service interface. The constructors obtain an
 * InterposerServiceProvider, and the last one registers a single interpose method under the
 * interface identifier. When a request arrives, InterposeApiMethod.doInvoke unpacks the three
 * fields of the input struct by the names declared in InterposerServiceDefinitions. It hands them
 * to the provider together with an AsyncContext built around the caller's output handle. The
 * provider completes the call through that context, so doInvoke returns without setting a result
 * itself.
 */
package com.vmware.vapi.test.interposer;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;

import java.util.Arrays;

import org.apache.commons.lang.Validate;

public class InterposerServiceApiInterface extends ApiInterfaceSkeleton {

    /**
     * Set once by the provider-taking constructor after a non-null check; every dispatched call
     * goes to it.
     */
    private InterposerServiceProvider impl;

    /**
     * Binds the interpose operation to its input and output types from
     * InterposerServiceDefinitions and lists InvalidRequest as its one declared error type.
     */
    private class InterposeApiMethod extends ApiMethodSkeleton {
        public InterposeApiMethod() {
            super(InterposerServiceApiInterface.this.getIdentifier(), "interpose",
                    InterposerServiceDefinitions.__interposeInput, InterposerServiceDefinitions.__interposeOutput,
                    InterposerServiceApiInterface.this.getTypeConverter(),
                    Arrays.<Type>asList(new TypeReference<StructType>() {

                // The error struct is read when resolve is called, not when this method object is
                // built.
                @Override
                public StructType resolve() {
                    return com.vmware.vapi.std.errors.StructDefinitions.invalidRequest;
                }
            }));
        }

        @Override
        public void doInvoke(InvocationContext _invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> outHandle) {
            // Field names passed to valueForField must match the keys registered in
            // InterposerServiceDefinitions and written by InterposerServiceStub.
            StructValueExtractor extr = new StructValueExtractor(inStruct, InterposerServiceDefinitions.__interposeInput,
                    InterposerServiceApiInterface.this.getTypeConverter());
            String serviceName = (String) extr.valueForField("service_name");
            String operationName = (String) extr.valueForField("operation_name");
            DataValue operationInput = (DataValue) extr.valueForField("operation_input");
            // The context wraps outHandle with the Void output type, so the provider's success or
            // setException call on it is what produces the method result; nothing in doInvoke sets
            // one.
            impl.interpose(serviceName, operationName, operationInput,
                           (AsyncContext<Void>) new AsyncContextImpl<Void>(InterposerServiceApiInterface.this.getTypeConverter(),
                                                      InterposerServiceDefinitions.__interposeOutput,
                                                      _invocationContext, outHandle, this));
        }
    }

    /**
     * Creates an instance backed by the standard implementation.
     *
     */
    public InterposerServiceApiInterface() {
        // The null class makes the next constructor fall back to the named standard implementation
        // class.
        this((Class) null);
    }

    /**
     * Constructor to initialize a new instance of this class with a reference to the implementation
     * class.
     * @param implCls the implementation class. If null then the standard implementation is loaded.
     *
     */
    public InterposerServiceApiInterface(Class<? extends InterposerServiceProvider> implCls) {
        // createImplInstance gets the caller's class or null, the fallback class name, and the
        // provider interface the instance must satisfy.
        this(ApiInterfaceSkeleton.<InterposerServiceProvider>createImplInstance(
                implCls, "com.vmware.vapi.test.interposer.impl.InterposerServiceImpl",
                InterposerServiceProvider.class));
    }

    /**
     * Constructor to initialize a new instance of this class with a reference to the concrete
     * implementation class.
     * @param impl the implementation of the InterposerServiceProvider.
     *
     */
    public InterposerServiceApiInterface(InterposerServiceProvider impl) {
        super("com.vmware.vapi.test.interposer.interposer_service");
        Validate.notNull(impl);
        this.impl = impl;
        // Registration comes last because the InterposeApiMethod constructor reads getIdentifier
        // and getTypeConverter from this instance.
        registerMethod(new InterposeApiMethod());
    }

}
