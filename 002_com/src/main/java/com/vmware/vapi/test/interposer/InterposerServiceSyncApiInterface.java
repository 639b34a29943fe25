/*
 * Server-side dispatch for the same interposer_service identifier as
 * InterposerServiceApiInterface, but backed by a provider that finishes its work inside the call.
 * doInvoke unpacks service_name, operation_name and operation_input and calls the provider with
 * the raw InvocationContext. It then sets a void result on the output handle itself. A
 * RuntimeException from the provider is turned into an error result instead of escaping. Either a
 * normal return or a runtime exception from the provider therefore leads to exactly one setResult
 * call.
 */
package com.vmware.vapi.test.interposer;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;

import java.util.Arrays;

import org.apache.commons.lang.Validate;

public class InterposerServiceSyncApiInterface extends ApiInterfaceSkeleton {

    /**
     * Assigned once after a null check; doInvoke calls it for each request.
     */
    private InterposerServiceSyncProvider impl;

    /**
     * Declares the same name, input and output types and InvalidRequest error as the asynchronous
     * variant.
     */
    private class InterposeApiMethod extends ApiMethodSkeleton {
        public InterposeApiMethod() {
            super(InterposerServiceSyncApiInterface.this.getIdentifier(), "interpose",
                    InterposerServiceDefinitions.__interposeInput, InterposerServiceDefinitions.__interposeOutput,
                    InterposerServiceSyncApiInterface.this.getTypeConverter(),
                    Arrays.<Type>asList(new TypeReference<StructType>() {

                @Override
                public StructType resolve() {
                    return com.vmware.vapi.std.errors.StructDefinitions.invalidRequest;
                }
            }));
        }

        @Override
        public void doInvoke(InvocationContext _invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> outHandle) {
            // The extractor reads fields by the names declared in InterposerServiceDefinitions;
            // operation_input comes back as an untyped DataValue.
            StructValueExtractor extr = new StructValueExtractor(inStruct, InterposerServiceDefinitions.__interposeInput,
                    InterposerServiceSyncApiInterface.this.getTypeConverter());
            String serviceName = (String) extr.valueForField("service_name");
            String operationName = (String) extr.valueForField("operation_name");
            DataValue operationInput = (DataValue) extr.valueForField("operation_input");
            try {
                impl.interpose(serviceName, operationName, operationInput,
                               _invocationContext);
                // Reached only when the provider returned normally; VoidValue matches the declared
                // VoidType output.
                outHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                // The inherited toErrorValue turns the exception into the error value placed in
                // the result; exceptions that are not RuntimeException are not caught here.
                outHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Creates an instance backed by the standard implementation.
     *
     */
    public InterposerServiceSyncApiInterface() {
        // The null class means the next constructor loads the named standard implementation.
        this((Class) null);
    }

    /**
     * Constructor to initialize a new instance of this class with a reference to the implementation
     * class.
     * @param implCls the implementation class. If null then the standard implementation is loaded.
     *
     */
    public InterposerServiceSyncApiInterface(Class<? extends InterposerServiceSyncProvider> implCls) {
        // The loaded instance must implement InterposerServiceSyncProvider, the interface passed
        // as the required type.
        this(ApiInterfaceSkeleton.<InterposerServiceSyncProvider>createImplInstance(
                implCls, "com.vmware.vapi.test.interposer.impl.InterposerServiceImpl",
                InterposerServiceSyncProvider.class));
    }

    /**
     * Constructor to initialize a new instance of this class with a reference to the concrete
     * implementation class.
     * @param impl the implementation of the InterposerServiceSyncProvider.
     *
     */
    public InterposerServiceSyncApiInterface(InterposerServiceSyncProvider impl) {
        super("com.vmware.vapi.test.interposer.interposer_service");
        Validate.notNull(impl);
        this.impl = impl;
        // Registered last, after impl is set and the identifier is fixed by the super call.
        registerMethod(new InterposeApiMethod());
    }

}
