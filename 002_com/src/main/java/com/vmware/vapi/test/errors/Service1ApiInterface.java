package com.vmware.vapi.test.errors;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;

import java.util.Arrays;

import org.apache.commons.lang.Validate;

/**
 * service ApiInterface
 */
public class Service1ApiInterface extends ApiInterfaceSkeleton {

    /**
     * Implementation for the service's methods
     */
    private Service1Provider impl;

    /**
     * report_top_level_error ApiMethod
     */
    private class ReportTopLevelErrorApiMethod extends ApiMethodSkeleton {

        /**
         * Constructor for report_top_level_error ApiMethod.
         *
         */
        public ReportTopLevelErrorApiMethod() {
            // Registers the operation under this interface's identifier. That identifier is set by
            // the super call in the Service1ApiInterface(Service1Provider) constructor, so this
            // object may only be created after that call. The list names the error structs the
            // operation declares it can report.
            super(Service1ApiInterface.this.getIdentifier(),
                "report_top_level_error",
                Service1Definitions.__reportTopLevelErrorInput, Service1Definitions.__reportTopLevelErrorOutput,
                Service1ApiInterface.this.getTypeConverter(),
                Arrays.<Type>asList(
                    new TypeReference<StructType>() {
                        // The struct is returned from resolve() rather than passed directly, so
                        // the static field is read when the reference is resolved and not when
                        // this method object is built.
                        @Override
                        public StructType resolve() {
                            // Same-package StructDefinitions: the unqualified name resolves to
                            // com.vmware.vapi.test.errors, not to the standard errors package.
                            return StructDefinitions.topLevelError;
                        }
                    }
                ));
        }

        /**
         * Invokes an API method.
         *
         * @param ctx Invocation context for the current request.
         * @param inStruct Input structure for this method.
         * @param asyncHandle AsyncHandle for async methods or null otherwise.
         */
        @Override
        public void doInvoke(InvocationContext ctx, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle)  {
            // Extract parameters from structure value
            StructValueExtractor extr = new StructValueExtractor(inStruct, Service1Definitions.__reportTopLevelErrorInput,Service1ApiInterface.this.getTypeConverter());
            // The field name "error" and this cast must agree with the input definition; a value
            // of another class fails here with ClassCastException before the provider is called.
            TopLevelError error = (TopLevelError) extr.valueForField("error");

            // Invoke the api
            impl.reportTopLevelError(
                error, (AsyncContext) new AsyncContextImpl(Service1ApiInterface.this.getTypeConverter(), Service1Definitions.__reportTopLevelErrorOutput, ctx, asyncHandle, this));
        }
    }

    /**
     * report_top_level_error_FQ ApiMethod
     */
    private class ReportTopLevelErrorFQApiMethod extends ApiMethodSkeleton {

        /**
         * Constructor for report_top_level_error_FQ ApiMethod.
         *
         */
        public ReportTopLevelErrorFQApiMethod() {
            // Same declared error, input handling and provider call pattern as
            // report_top_level_error; only the operation name and its input/output definitions
            // differ.
            super(Service1ApiInterface.this.getIdentifier(),
                "report_top_level_error_FQ",
                Service1Definitions.__reportTopLevelErrorFQInput, Service1Definitions.__reportTopLevelErrorFQOutput,
                Service1ApiInterface.this.getTypeConverter(),
                Arrays.<Type>asList(
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return StructDefinitions.topLevelError;
                        }
                    }
                ));
        }

        /**
         * Invokes an API method.
         *
         * @param ctx Invocation context for the current request.
         * @param inStruct Input structure for this method.
         * @param asyncHandle AsyncHandle for async methods or null otherwise.
         */
        @Override
        public void doInvoke(InvocationContext ctx, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle)  {
            // Extract parameters from structure value
            StructValueExtractor extr = new StructValueExtractor(inStruct, Service1Definitions.__reportTopLevelErrorFQInput,Service1ApiInterface.this.getTypeConverter());
            // The cast type must match the field type in __reportTopLevelErrorFQInput, or
            // invocation fails with ClassCastException.
            TopLevelError error = (TopLevelError) extr.valueForField("error");

            // Invoke the api
            impl.reportTopLevelErrorFQ(
                error, (AsyncContext) new AsyncContextImpl(Service1ApiInterface.this.getTypeConverter(), Service1Definitions.__reportTopLevelErrorFQOutput, ctx, asyncHandle, this));
        }
    }

    /**
     * report_top_level_error_in_file ApiMethod
     */
    private class ReportTopLevelErrorInFileApiMethod extends ApiMethodSkeleton {

        /**
         * Constructor for report_top_level_error_in_file ApiMethod.
         *
         */
        public ReportTopLevelErrorInFileApiMethod() {
            // Declares topLevelErrorInFile rather than topLevelError, so the parameter type and
            // the declared error type stay the same struct.
            super(Service1ApiInterface.this.getIdentifier(),
                "report_top_level_error_in_file",
                Service1Definitions.__reportTopLevelErrorInFileInput, Service1Definitions.__reportTopLevelErrorInFileOutput,
                Service1ApiInterface.this.getTypeConverter(),
                Arrays.<Type>asList(
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return StructDefinitions.topLevelErrorInFile;
                        }
                    }
                ));
        }

        /**
         * Invokes an API method.
         *
         * @param ctx Invocation context for the current request.
         * @param inStruct Input structure for this method.
         * @param asyncHandle AsyncHandle for async methods or null otherwise.
         */
        @Override
        public void doInvoke(InvocationContext ctx, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle)  {
            // Extract parameters from structure value
            StructValueExtractor extr = new StructValueExtractor(inStruct, Service1Definitions.__reportTopLevelErrorInFileInput,Service1ApiInterface.this.getTypeConverter());
            // The cast type must match the field type in __reportTopLevelErrorInFileInput, or
            // invocation fails with ClassCastException.
            TopLevelErrorInFile error = (TopLevelErrorInFile) extr.valueForField("error");

            // Invoke the api
            impl.reportTopLevelErrorInFile(
                error, (AsyncContext) new AsyncContextImpl(Service1ApiInterface.this.getTypeConverter(), Service1Definitions.__reportTopLevelErrorInFileOutput, ctx, asyncHandle, this));
        }
    }

    /**
     * report_top_level_error_in_file_FQ ApiMethod
     */
    private class ReportTopLevelErrorInFileFQApiMethod extends ApiMethodSkeleton {

        /**
         * Constructor for report_top_level_error_in_file_FQ ApiMethod.
         *
         */
        public ReportTopLevelErrorInFileFQApiMethod() {
            // Mirrors report_top_level_error_in_file under the _FQ name with its own input/output
            // definitions.
            super(Service1ApiInterface.this.getIdentifier(),
                "report_top_level_error_in_file_FQ",
                Service1Definitions.__reportTopLevelErrorInFileFQInput, Service1Definitions.__reportTopLevelErrorInFileFQOutput,
                Service1ApiInterface.this.getTypeConverter(),
                Arrays.<Type>asList(
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return StructDefinitions.topLevelErrorInFile;
                        }
                    }
                ));
        }

        /**
         * Invokes an API method.
         *
         * @param ctx Invocation context for the current request.
         * @param inStruct Input structure for this method.
         * @param asyncHandle AsyncHandle for async methods or null otherwise.
         */
        @Override
        public void doInvoke(InvocationContext ctx, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle)  {
            // Extract parameters from structure value
            StructValueExtractor extr = new StructValueExtractor(inStruct, Service1Definitions.__reportTopLevelErrorInFileFQInput,Service1ApiInterface.this.getTypeConverter());
            TopLevelErrorInFile error = (TopLevelErrorInFile) extr.valueForField("error");

            // Invoke the api
            impl.reportTopLevelErrorInFileFQ(
                error, (AsyncContext) new AsyncContextImpl(Service1ApiInterface.this.getTypeConverter(), Service1Definitions.__reportTopLevelErrorInFileFQOutput, ctx, asyncHandle, this));
        }
    }

    /**
     * report_nested_error ApiMethod
     */
    private class ReportNestedErrorApiMethod extends ApiMethodSkeleton {

        /**
         * Constructor for report_nested_error ApiMethod.
         *
         */
        public ReportNestedErrorApiMethod() {
            // Nested error struct is taken from Service1Definitions, not StructDefinitions,
            // matching the Service1Types.NestedError parameter type below.
            super(Service1ApiInterface.this.getIdentifier(),
                "report_nested_error",
                Service1Definitions.__reportNestedErrorInput, Service1Definitions.__reportNestedErrorOutput,
                Service1ApiInterface.this.getTypeConverter(),
                Arrays.<Type>asList(
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            // Resolved from Service1Definitions; moving the struct to
                            // StructDefinitions would require changing this reference and the cast
                            // in doInvoke together.
                            return Service1Definitions.nestedError;
                        }
                    }
                ));
        }

        /**
         * Invokes an API method.
         *
         * @param ctx Invocation context for the current request.
         * @param inStruct Input structure for this method.
         * @param asyncHandle AsyncHandle for async methods or null otherwise.
         */
        @Override
        public void doInvoke(InvocationContext ctx, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle)  {
            // Extract parameters from structure value
            StructValueExtractor extr = new StructValueExtractor(inStruct, Service1Definitions.__reportNestedErrorInput,Service1ApiInterface.this.getTypeConverter());
            // The cast is to the nested type Service1Types.NestedError; a top-level class with the
            // same simple name would not match.
            Service1Types.NestedError error = (Service1Types.NestedError) extr.valueForField("error");

            // Invoke the api
            impl.reportNestedError(
                error, (AsyncContext) new AsyncContextImpl(Service1ApiInterface.this.getTypeConverter(), Service1Definitions.__reportNestedErrorOutput, ctx, asyncHandle, this));
        }
    }

    /**
     * report_nested_error_FQ ApiMethod
     */
    private class ReportNestedErrorFQApiMethod extends ApiMethodSkeleton {

        /**
         * Constructor for report_nested_error_FQ ApiMethod.
         *
         */
        public ReportNestedErrorFQApiMethod() {
            // Mirrors report_nested_error under the _FQ name with its own input/output
            // definitions.
            super(Service1ApiInterface.this.getIdentifier(),
                "report_nested_error_FQ",
                Service1Definitions.__reportNestedErrorFQInput, Service1Definitions.__reportNestedErrorFQOutput,
                Service1ApiInterface.this.getTypeConverter(),
                Arrays.<Type>asList(
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return Service1Definitions.nestedError;
                        }
                    }
                ));
        }

        /**
         * Invokes an API method.
         *
         * @param ctx Invocation context for the current request.
         * @param inStruct Input structure for this method.
         * @param asyncHandle AsyncHandle for async methods or null otherwise.
         */
        @Override
        public void doInvoke(InvocationContext ctx, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle)  {
            // Extract parameters from structure value
            StructValueExtractor extr = new StructValueExtractor(inStruct, Service1Definitions.__reportNestedErrorFQInput,Service1ApiInterface.this.getTypeConverter());
            Service1Types.NestedError error = (Service1Types.NestedError) extr.valueForField("error");

            // Invoke the api
            impl.reportNestedErrorFQ(
                error, (AsyncContext) new AsyncContextImpl(Service1ApiInterface.this.getTypeConverter(), Service1Definitions.__reportNestedErrorFQOutput, ctx, asyncHandle, this));
        }
    }

    /**
     * report_derived_error ApiMethod
     */
    private class ReportDerivedErrorApiMethod extends ApiMethodSkeleton {

        /**
         * Constructor for report_derived_error ApiMethod.
         *
         */
        public ReportDerivedErrorApiMethod() {
            // The declared error and the parameter are both topLevelErrorInFile; this operation
            // differs from report_top_level_error_in_file only in name and definitions.
            super(Service1ApiInterface.this.getIdentifier(),
                "report_derived_error",
                Service1Definitions.__reportDerivedErrorInput, Service1Definitions.__reportDerivedErrorOutput,
                Service1ApiInterface.this.getTypeConverter(),
                Arrays.<Type>asList(
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return StructDefinitions.topLevelErrorInFile;
                        }
                    }
                ));
        }

        /**
         * Invokes an API method.
         *
         * @param ctx Invocation context for the current request.
         * @param inStruct Input structure for this method.
         * @param asyncHandle AsyncHandle for async methods or null otherwise.
         */
        @Override
        public void doInvoke(InvocationContext ctx, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle)  {
            // Extract parameters from structure value
            StructValueExtractor extr = new StructValueExtractor(inStruct, Service1Definitions.__reportDerivedErrorInput,Service1ApiInterface.this.getTypeConverter());
            TopLevelErrorInFile error = (TopLevelErrorInFile) extr.valueForField("error");

            // Invoke the api
            impl.reportDerivedError(
                error, (AsyncContext) new AsyncContextImpl(Service1ApiInterface.this.getTypeConverter(), Service1Definitions.__reportDerivedErrorOutput, ctx, asyncHandle, this));
        }
    }

    /**
     * report_standard_error ApiMethod
     */
    private class ReportStandardErrorApiMethod extends ApiMethodSkeleton {

        /**
         * Constructor for report_standard_error ApiMethod.
         *
         */
        public ReportStandardErrorApiMethod() {
            // Declares two error types: the package's topLevelError and the standard
            // invalidArgument. The list order matches declaration order here.
            super(Service1ApiInterface.this.getIdentifier(),
                "report_standard_error",
                Service1Definitions.__reportStandardErrorInput, Service1Definitions.__reportStandardErrorOutput,
                Service1ApiInterface.this.getTypeConverter(),
                Arrays.<Type>asList(
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return StructDefinitions.topLevelError;
                        }
                    }, 
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            // Fully qualified because the unqualified StructDefinitions in this
                            // file always means the same-package class; this one comes from the
                            // standard errors package.
                            return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
                        }
                    }
                ));
        }

        /**
         * Invokes an API method.
         *
         * @param ctx Invocation context for the current request.
         * @param inStruct Input structure for this method.
         * @param asyncHandle AsyncHandle for async methods or null otherwise.
         */
        @Override
        public void doInvoke(InvocationContext ctx, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle)  {
            // Extract parameters from structure value
            StructValueExtractor extr = new StructValueExtractor(inStruct, Service1Definitions.__reportStandardErrorInput,Service1ApiInterface.this.getTypeConverter());
            // Only the "error" field is extracted; the declared invalidArgument error has no input
            // counterpart.
            TopLevelError error = (TopLevelError) extr.valueForField("error");

            // Invoke the api
            impl.reportStandardError(
                error, (AsyncContext) new AsyncContextImpl(Service1ApiInterface.this.getTypeConverter(), Service1Definitions.__reportStandardErrorOutput, ctx, asyncHandle, this));
        }
    }

    /**
     * report_standard_error_FQ ApiMethod
     */
    private class ReportStandardErrorFQApiMethod extends ApiMethodSkeleton {

        /**
         * Constructor for report_standard_error_FQ ApiMethod.
         *
         */
        public ReportStandardErrorFQApiMethod() {
            // Same two declared errors as report_standard_error; both must be kept in step if
            // either changes.
            super(Service1ApiInterface.this.getIdentifier(),
                "report_standard_error_FQ",
                Service1Definitions.__reportStandardErrorFQInput, Service1Definitions.__reportStandardErrorFQOutput,
                Service1ApiInterface.this.getTypeConverter(),
                Arrays.<Type>asList(
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return StructDefinitions.topLevelError;
                        }
                    }, 
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            // Fully qualified for the same reason as in report_standard_error: the
                            // simple name refers to this package's StructDefinitions.
                            return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
                        }
                    }
                ));
        }

        /**
         * Invokes an API method.
         *
         * @param ctx Invocation context for the current request.
         * @param inStruct Input structure for this method.
         * @param asyncHandle AsyncHandle for async methods or null otherwise.
         */
        @Override
        public void doInvoke(InvocationContext ctx, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle)  {
            // Extract parameters from structure value
            StructValueExtractor extr = new StructValueExtractor(inStruct, Service1Definitions.__reportStandardErrorFQInput,Service1ApiInterface.this.getTypeConverter());
            TopLevelError error = (TopLevelError) extr.valueForField("error");

            // Invoke the api
            impl.reportStandardErrorFQ(
                error, (AsyncContext) new AsyncContextImpl(Service1ApiInterface.this.getTypeConverter(), Service1Definitions.__reportStandardErrorFQOutput, ctx, asyncHandle, this));
        }
    }

    /**
     * report_ambiguous_name_error ApiMethod
     */
    private class ReportAmbiguousNameErrorApiMethod extends ApiMethodSkeleton {

        /**
         * Constructor for report_ambiguous_name_error ApiMethod.
         *
         */
        public ReportAmbiguousNameErrorApiMethod() {
            // Declares the package's own operationNotFound struct. That name also exists among
            // standard errors, so which one is meant depends on the unqualified StructDefinitions
            // resolving to this package.
            super(Service1ApiInterface.this.getIdentifier(),
                "report_ambiguous_name_error",
                Service1Definitions.__reportAmbiguousNameErrorInput, Service1Definitions.__reportAmbiguousNameErrorOutput,
                Service1ApiInterface.this.getTypeConverter(),
                Arrays.<Type>asList(
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            // Unqualified, so this is
                            // com.vmware.vapi.test.errors.StructDefinitions.operationNotFound, not
                            // the standard one.
                            return StructDefinitions.operationNotFound;
                        }
                    }
                ));
        }

        /**
         * Invokes an API method.
         *
         * @param ctx Invocation context for the current request.
         * @param inStruct Input structure for this method.
         * @param asyncHandle AsyncHandle for async methods or null otherwise.
         */
        @Override
        public void doInvoke(InvocationContext ctx, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle)  {
            // Extract parameters from structure value
            StructValueExtractor extr = new StructValueExtractor(inStruct, Service1Definitions.__reportAmbiguousNameErrorInput,Service1ApiInterface.this.getTypeConverter());
            // OperationNotFound has no import, so it is the same-package class; an import of the
            // standard type of that name would change which class this cast expects.
            OperationNotFound error = (OperationNotFound) extr.valueForField("error");

            // Invoke the api
            impl.reportAmbiguousNameError(
                error, (AsyncContext) new AsyncContextImpl(Service1ApiInterface.this.getTypeConverter(), Service1Definitions.__reportAmbiguousNameErrorOutput, ctx, asyncHandle, this));
        }
    }

    /**
     * report_ambiguous_name_error_FQ ApiMethod
     */
    private class ReportAmbiguousNameErrorFQApiMethod extends ApiMethodSkeleton {

        /**
         * Constructor for report_ambiguous_name_error_FQ ApiMethod.
         *
         */
        public ReportAmbiguousNameErrorFQApiMethod() {
            // Same package-local operationNotFound declaration as report_ambiguous_name_error,
            // under the _FQ name.
            super(Service1ApiInterface.this.getIdentifier(),
                "report_ambiguous_name_error_FQ",
                Service1Definitions.__reportAmbiguousNameErrorFQInput, Service1Definitions.__reportAmbiguousNameErrorFQOutput,
                Service1ApiInterface.this.getTypeConverter(),
                Arrays.<Type>asList(
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return StructDefinitions.operationNotFound;
                        }
                    }
                ));
        }

        /**
         * Invokes an API method.
         *
         * @param ctx Invocation context for the current request.
         * @param inStruct Input structure for this method.
         * @param asyncHandle AsyncHandle for async methods or null otherwise.
         */
        @Override
        public void doInvoke(InvocationContext ctx, StructValue inStruct, AsyncHandle<MethodResult> asyncHandle)  {
            // Extract parameters from structure value
            StructValueExtractor extr = new StructValueExtractor(inStruct, Service1Definitions.__reportAmbiguousNameErrorFQInput,Service1ApiInterface.this.getTypeConverter());
            // Same-package OperationNotFound for the same reason as in
            // report_ambiguous_name_error.
            OperationNotFound error = (OperationNotFound) extr.valueForField("error");

            // Invoke the api
            impl.reportAmbiguousNameErrorFQ(
                error, (AsyncContext) new AsyncContextImpl(Service1ApiInterface.this.getTypeConverter(), Service1Definitions.__reportAmbiguousNameErrorFQOutput, ctx, asyncHandle, this));
        }
    }

    /**
     * Constructor for service
     */
    public Service1ApiInterface() {
        // The cast is required: a bare null matches both the Class and the Service1Provider
        // constructors, and the call would not compile as ambiguous.
        this((Class<? extends Service1Provider>) null);
    }

    /**
     * Constructor for service
     *
     * @param implClass Class the contains the implementation for the API.
     */
    public Service1ApiInterface(Class<? extends Service1Provider> implClass) {
        // createImplInstance receives the given class, which may be null from the no-argument
        // constructor, a fully qualified implementation class name and the expected interface. The
        // cast routes the result to the constructor below, which rejects null.
        this((Service1Provider) createImplInstance(implClass, "com.vmware.vapi.test.errors.impl.Service1Impl", Service1Provider.class));
    }

    /**
     * Constructor for service
     *
     * @param impl Implementation for the APIs. It cannot be a null object.
     * @pre impl must not be null
     */
    public Service1ApiInterface(Service1Provider impl) {
        // Must run first: every method object built below reads getIdentifier() from this instance
        // in its constructor.
        super("com.vmware.vapi.test.errors.service1");
        // Throws IllegalArgumentException for null before any method is registered, so no
        // registered method can reach a null impl in doInvoke.
        Validate.notNull(impl);

        // set the impl
        this.impl = impl;

        // add methods definitions
        registerMethod(new ReportTopLevelErrorApiMethod());
        // Each operation is registered once, with a distinct name; the _FQ variants are separate
        // operations sharing one provider.
        registerMethod(new ReportTopLevelErrorFQApiMethod());
        // The in_file operations declare topLevelErrorInFile, unlike the preceding two.
        registerMethod(new ReportTopLevelErrorInFileApiMethod());
        registerMethod(new ReportTopLevelErrorInFileFQApiMethod());
        // The nested-error operations take their struct from Service1Definitions.
        registerMethod(new ReportNestedErrorApiMethod());
        registerMethod(new ReportNestedErrorFQApiMethod());
        // report_derived_error reuses the topLevelErrorInFile type.
        registerMethod(new ReportDerivedErrorApiMethod());
        // The standard-error operations are the only ones declaring two error types.
        registerMethod(new ReportStandardErrorApiMethod());
        registerMethod(new ReportStandardErrorFQApiMethod());
        // The ambiguous-name operations use this package's operationNotFound, not the standard
        // one.
        registerMethod(new ReportAmbiguousNameErrorApiMethod());
        registerMethod(new ReportAmbiguousNameErrorFQApiMethod());

    }
}
