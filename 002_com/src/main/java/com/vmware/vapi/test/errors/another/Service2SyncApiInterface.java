/*
 * Serves the service2 interface on the server side by registering three method handlers in its
 * constructor. Each handler reads the "error" field from the incoming struct, using the input type
 * from Service2Definitions and this interface's type converter. It casts that field to the
 * expected error class and calls the matching method on the synchronous provider. A normal return
 * is reported on the async handle as a void result. A RuntimeException is converted with
 * toErrorValue and reported as an error result. The provider is stored before any handler is
 * registered, and every handler reads it.
 */
package com.vmware.vapi.test.errors.another;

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
import com.vmware.vapi.test.errors.TopLevelError;

import java.util.Arrays;

import org.apache.commons.lang.Validate;

public class Service2SyncApiInterface extends ApiInterfaceSkeleton {

    /**
     * Provider that every handler calls; the last constructor assigns it once, after
     * Validate.notNull has rejected null.
     */
    private Service2SyncProvider impl;

    
    /**
     * Handler for "report_top_level_error_imported". Its last super argument is a one-element list
     * holding a TypeReference, so the struct type from the parent package's StructDefinitions is
     * looked up only when resolve() is called.
     */
    private class ReportTopLevelErrorImportedApiMethod extends ApiMethodSkeleton {
        public ReportTopLevelErrorImportedApiMethod() {
            super(Service2SyncApiInterface.this.getIdentifier(), "report_top_level_error_imported", Service2Definitions.__reportTopLevelErrorImportedInput, Service2Definitions.__reportTopLevelErrorImportedOutput, Service2SyncApiInterface.this.getTypeConverter(), Arrays.<Type>asList(new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return com.vmware.vapi.test.errors.StructDefinitions.topLevelError;
                }
            }));
        }

        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            // The extractor decodes inStruct against the operation's input type; the cast on the
            // next line expects the converter to produce a TopLevelError for "error".
            StructValueExtractor extr = new StructValueExtractor(inStruct, Service2Definitions.__reportTopLevelErrorImportedInput, Service2SyncApiInterface.this.getTypeConverter());
            TopLevelError error = (TopLevelError) extr.valueForField("error");

            // Only RuntimeException is caught, so the handle receives either the void result or an
            // error value built from the thrown exception.
            try {
                impl.reportTopLevelErrorImported(error, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }
    
    /**
     * Handler for "report_top_level_extending_error"; its reference resolves to this package's
     * StructDefinitions, not the parent package's.
     */
    private class ReportTopLevelExtendingErrorApiMethod extends ApiMethodSkeleton {
        public ReportTopLevelExtendingErrorApiMethod() {
            super(Service2SyncApiInterface.this.getIdentifier(), "report_top_level_extending_error", Service2Definitions.__reportTopLevelExtendingErrorInput, Service2Definitions.__reportTopLevelExtendingErrorOutput, Service2SyncApiInterface.this.getTypeConverter(), Arrays.<Type>asList(new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return StructDefinitions.topLevelExtendingError;
                }
            }));
        }

        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, Service2Definitions.__reportTopLevelExtendingErrorInput, Service2SyncApiInterface.this.getTypeConverter());
            TopLevelExtendingError error = (TopLevelExtendingError) extr.valueForField("error");

            try {
                impl.reportTopLevelExtendingError(error, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }
    
    /**
     * Handler for "report_nested_extending_error"; its reference resolves to
     * Service2Definitions.nestedExtendingError, the type that Service2Types.NestedExtendingError
     * reports through _getType.
     */
    private class ReportNestedExtendingErrorApiMethod extends ApiMethodSkeleton {
        public ReportNestedExtendingErrorApiMethod() {
            super(Service2SyncApiInterface.this.getIdentifier(), "report_nested_extending_error", Service2Definitions.__reportNestedExtendingErrorInput, Service2Definitions.__reportNestedExtendingErrorOutput, Service2SyncApiInterface.this.getTypeConverter(), Arrays.<Type>asList(new TypeReference<StructType>() {
                @Override
                public StructType resolve() {
                    return Service2Definitions.nestedExtendingError;
                }
            }));
        }

        @Override
        public void doInvoke(com.vmware.vapi.bindings.server.InvocationContext invocationContext, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, Service2Definitions.__reportNestedExtendingErrorInput, Service2SyncApiInterface.this.getTypeConverter());
            Service2Types.NestedExtendingError error = (Service2Types.NestedExtendingError) extr.valueForField("error");

            try {
                impl.reportNestedExtendingError(error, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }
    

    /**
     * The cast to raw Class picks the Class overload; a bare null would be ambiguous between the
     * two one-argument constructors.
     */
    public Service2SyncApiInterface() {
        this((Class) null);
    }

    public Service2SyncApiInterface(Class<? extends Service2SyncProvider> implClass) {
        // createImplInstance gets the requested class (null from the no-arg constructor), a
        // default implementation class name and the interface the instance must satisfy.
        this(createImplInstance(implClass, "com.vmware.vapi.test.errors.another.impl.Service2Impl", Service2SyncProvider.class));
    }

    public Service2SyncApiInterface(Service2SyncProvider impl) {
        // super must run first because the handler constructors read getIdentifier() and
        // getTypeConverter() from this enclosing instance.
        super("com.vmware.vapi.test.errors.another.service2");
        Validate.notNull(impl);
        this.impl = impl;
        // Handlers are registered only after impl is set, so none can run against a null provider.
        registerMethod(new ReportTopLevelErrorImportedApiMethod());
        registerMethod(new ReportTopLevelExtendingErrorApiMethod());
        registerMethod(new ReportNestedExtendingErrorApiMethod());
    }
}
