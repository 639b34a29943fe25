/*
 * Dispatches incoming calls for the service2 interface to a Service2Provider on the server side.
 * The public constructors all end in the one that stores the provider in impl and registers one
 * method object per operation. Each method object gives ApiMethodSkeleton its operation name, its
 * input and output types from Service2Definitions, and a list with the one error type that
 * operation declares. On each call, doInvoke reads the "error" field of the input struct as a
 * binding object. It then calls the matching provider method with an AsyncContextImpl that wraps
 * the invocation context and the async handle for the call.
 */
package com.vmware.vapi.test.errors.another;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;
import com.vmware.vapi.test.errors.TopLevelError;
import com.vmware.vapi.test.errors.another.Service2Types.NestedExtendingError;

import java.util.Arrays;

import org.apache.commons.lang.Validate;

/**
 * Metadata and runtime support for the {@link Service2}.
 */
public class Service2ApiInterface extends ApiInterfaceSkeleton {

    /**
     * Server-side handler for report_top_level_error_imported, whose input carries a TopLevelError
     * from the parent errors package.
     */
    private class ReportTopLevelErrorImportedApiMethod extends ApiMethodSkeleton {

        public ReportTopLevelErrorImportedApiMethod() {
            // The identifier and type converter come from the enclosing instance, so this object
            // can only be built after the outer constructor's super call has run.
            super(Service2ApiInterface.this.getIdentifier(),
                    "report_top_level_error_imported"
                    , Service2Definitions.__reportTopLevelErrorImportedInput
                    , Service2Definitions.__reportTopLevelErrorImportedOutput
                    , Service2ApiInterface.this.getTypeConverter()
                    , Arrays.asList(
                        
                        new TypeReference<StructType>() {
                            @Override
                            public StructType resolve() {
                                // Matches the error type the input struct declares for its "error"
                                // field. The list is built with the same reference in the client
                                // stub.
                                return com.vmware.vapi.test.errors.StructDefinitions.topLevelError;
                            }
                        }
                    ));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct, final AsyncHandle<MethodResult> asyncHandle) {
            // Reads fields of the incoming struct against the operation's input type and converts
            // them to binding objects with the interface's converter.
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                Service2Definitions.__reportTopLevelErrorImportedInput,
                Service2ApiInterface.this.getTypeConverter());

            // The cast holds because the input type declares "error" as the topLevelError struct,
            // whose binding class is TopLevelError.
            TopLevelError error = (TopLevelError) extr.valueForField("error");

            //Invoke impl method
            Service2ApiInterface.this.impl.reportTopLevelErrorImported(error, new AsyncContextImpl<Void>(
                    Service2ApiInterface.this.getTypeConverter(),
                    Service2Definitions.__reportTopLevelErrorImportedOutput,
                    invocationContext, asyncHandle, this));
        }
    }

    /**
     * Handler for report_top_level_extending_error. It follows the same flow, but the error type
     * is topLevelExtendingError from this package's StructDefinitions.
     */
    private class ReportTopLevelExtendingErrorApiMethod extends ApiMethodSkeleton {

        public ReportTopLevelExtendingErrorApiMethod() {
            super(Service2ApiInterface.this.getIdentifier(),
                    "report_top_level_extending_error"
                    , Service2Definitions.__reportTopLevelExtendingErrorInput
                    , Service2Definitions.__reportTopLevelExtendingErrorOutput
                    , Service2ApiInterface.this.getTypeConverter()
                    , Arrays.asList(
                        
                        new TypeReference<StructType>() {
                            @Override
                            public StructType resolve() {
                                return com.vmware.vapi.test.errors.another.StructDefinitions.topLevelExtendingError;
                            }
                        }
                    ));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct, final AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                Service2Definitions.__reportTopLevelExtendingErrorInput,
                Service2ApiInterface.this.getTypeConverter());

            // The converter turns the field into a TopLevelExtendingError, the binding class named
            // by the input type's "error" reference.
            TopLevelExtendingError error = (TopLevelExtendingError) extr.valueForField("error");

            //Invoke impl method
            Service2ApiInterface.this.impl.reportTopLevelExtendingError(error, new AsyncContextImpl<Void>(
                    Service2ApiInterface.this.getTypeConverter(),
                    Service2Definitions.__reportTopLevelExtendingErrorOutput,
                    invocationContext, asyncHandle, this));
        }
    }

    /**
     * Handler for report_nested_extending_error. Its error type, nestedExtendingError, is built in
     * Service2Definitions rather than in a StructDefinitions class.
     */
    private class ReportNestedExtendingErrorApiMethod extends ApiMethodSkeleton {

        public ReportNestedExtendingErrorApiMethod() {
            super(Service2ApiInterface.this.getIdentifier(),
                    "report_nested_extending_error"
                    , Service2Definitions.__reportNestedExtendingErrorInput
                    , Service2Definitions.__reportNestedExtendingErrorOutput
                    , Service2ApiInterface.this.getTypeConverter()
                    , Arrays.asList(
                        
                        new TypeReference<StructType>() {
                            @Override
                            public StructType resolve() {
                                // This is the same static field that the input struct's "error"
                                // reference resolves to, so the declared error and the input field
                                // share one type.
                                return Service2Definitions.nestedExtendingError;
                            }
                        }
                    ));
        }

        @Override
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct, final AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                Service2Definitions.__reportNestedExtendingErrorInput,
                Service2ApiInterface.this.getTypeConverter());

            NestedExtendingError error = (NestedExtendingError) extr.valueForField("error");

            //Invoke impl method
            Service2ApiInterface.this.impl.reportNestedExtendingError(error, new AsyncContextImpl<Void>(
                    Service2ApiInterface.this.getTypeConverter(),
                    Service2Definitions.__reportNestedExtendingErrorOutput,
                    invocationContext, asyncHandle, this));
        }
    }

    /**
     * Receives every dispatched call. It is assigned only in the constructor that takes a
     * Service2Provider, and that constructor rejects null.
     */
    private Service2Provider impl;

    /**
     * Creates a new instance the ApiInterface which can be used to dispatch
     * incoming invocations to the provided implementation. The provider class
     * whose name is supplied as the implClass parameter must provide a no-arg
     * constructor.
     *
     * @param implClass The class that provides implementation for the
     * Service2 API. The class is assumed to have a no-arg
     * constructor.
     */
    public Service2ApiInterface(Class<? extends Service2Provider> implClass) {
        // Passes the given class, the default implementation's class name and the required
        // interface to createImplInstance. The instance it returns goes through the provider
        // constructor below.
        this(createImplInstance(implClass,
                              "com.vmware.vapi.test.errors.another.impl.Service2Impl",
                              Service2Provider.class));
    }

    /**
     * Creates a new instance the ApiInterface which can be used to dispatch
     * incoming invocations to the default implementation. The no-arg constructor
     * is called to get an instance of the provider.
     */
    public Service2ApiInterface() {
        // The cast selects the Class overload, because a bare null would match both one-argument
        // constructors and fail to compile.
        this((Class<? extends Service2Provider>) null);
    }

    /**
     * Creates a new instance the ApiInterface which can be used to dispatch
     * incoming invocations to the provided implementation.
     *
     * @param impl the API provider
     */
    public Service2ApiInterface(Service2Provider impl) {
        // Interface identifier. Service2Stub uses the same identifier, so the calls it sends reach
        // the methods registered here.
        super("com.vmware.vapi.test.errors.another.service2");
        // Validate.notNull throws IllegalArgumentException on null, so impl is set for every
        // constructed instance.
        Validate.notNull(impl);

        // Registration happens after super has set the identifier and converter, which each method
        // object's constructor reads. doInvoke reads impl again on every call.
        this.impl = impl;
        //Register the methods with the interface
        registerMethod(new ReportTopLevelErrorImportedApiMethod());
        // Each operation is handled by the method object registered for it, so an operation
        // without a registration here has no handler.
        registerMethod(new ReportTopLevelExtendingErrorApiMethod());
        registerMethod(new ReportNestedExtendingErrorApiMethod());
    }

}
