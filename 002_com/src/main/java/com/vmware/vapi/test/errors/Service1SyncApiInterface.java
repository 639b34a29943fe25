/*
 * Exposes the service1 operations to the vAPI runtime. Each private inner class describes one
 * operation by its name, its input and output definitions and the error struct types it may
 * report, and it turns an untyped call into a typed call on the shared provider. The constructor
 * stores the provider in impl and then registers one method object per operation, and every
 * doInvoke later reads that same field. Each invocation takes the single "error" field out of the
 * input struct and passes it to the provider. It then reports either a void result or an error
 * value through the async handle, although the provider call itself is synchronous.
 */
package com.vmware.vapi.test.errors;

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

import java.util.Arrays;

import org.apache.commons.lang.Validate;

/**
 * Inherits the helpers used here from the skeleton: getIdentifier, getTypeConverter,
 * registerMethod, toErrorValue and createImplInstance.
 */
public class Service1SyncApiInterface extends ApiInterfaceSkeleton {

    /**
     * Handles report_top_level_error: it takes a TopLevelError argument and declares topLevelError
     * as its one error type.
     */
    private class ReportTopLevelErrorApiMethod extends ApiMethodSkeleton {

        public ReportTopLevelErrorApiMethod() {
            // Reads the identifier and type converter from the enclosing interface, so an instance
            // can only be built after the outer super constructor has run. The string name passed
            // here is in a different form from the Java method name called on the provider.
            super(Service1SyncApiInterface.this.getIdentifier(),
                  "report_top_level_error",
                  Service1Definitions.__reportTopLevelErrorInput,
                  Service1Definitions.__reportTopLevelErrorOutput,
                  Service1SyncApiInterface.this.getTypeConverter(),
                  Arrays.<Type>asList(new TypeReference<StructType>() {

                      // Reads the static field only when resolve is called, not when this
                      // constructor runs.
                      @Override
                      public StructType resolve() {
                          return StructDefinitions.topLevelError;
                      }
                  }));
        }

        @Override
        public void doInvoke(final InvocationContext invocationContext,
                             final StructValue inStruct,
                             final AsyncHandle<MethodResult> asyncHandle) {
            // Pairs the incoming struct with this operation's input definition and the interface's
            // type converter, so that valueForField can return the bound object that the cast
            // below expects.
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                    Service1Definitions.__reportTopLevelErrorInput, Service1SyncApiInterface.this.getTypeConverter());
            final TopLevelError error;
            // Extraction and the cast sit outside the try block, so a failure here is not turned
            // into an error result by the catch below and leaves doInvoke as a thrown exception.
            error = (TopLevelError) extr.valueForField("error");
            try {
                // Catches only RuntimeException, because the provider methods declare no checked
                // exceptions; Errors are not caught and pass through.
                impl.reportTopLevelError(error, invocationContext);
                // Reports success with the shared VoidValue instance, since every operation in
                // this interface returns nothing.
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                // Uses toErrorValue to turn the thrown exception into error data, so the handle
                // receives exactly one result on either path.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Follows the same flow as report_top_level_error, but is bound to the _FQ operation name and
     * calls reportTopLevelErrorFQ; its declared error type is again topLevelError.
     */
    private class ReportTopLevelErrorFQApiMethod extends ApiMethodSkeleton {

        public ReportTopLevelErrorFQApiMethod() {
            super(Service1SyncApiInterface.this.getIdentifier(),
                  "report_top_level_error_FQ",
                  Service1Definitions.__reportTopLevelErrorFQInput,
                  Service1Definitions.__reportTopLevelErrorFQOutput,
                  Service1SyncApiInterface.this.getTypeConverter(),
                  Arrays.<Type>asList(new TypeReference<StructType>() {

                      @Override
                      public StructType resolve() {
                          return StructDefinitions.topLevelError;
                      }
                  }));
        }

        @Override
        public void doInvoke(final InvocationContext invocationContext,
                             final StructValue inStruct,
                             final AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                    Service1Definitions.__reportTopLevelErrorFQInput, Service1SyncApiInterface.this.getTypeConverter());
            final TopLevelError error;
            error = (TopLevelError) extr.valueForField("error");
            try {
                impl.reportTopLevelErrorFQ(error, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles report_top_level_error_in_file, whose argument and declared error are the
     * TopLevelErrorInFile type rather than TopLevelError.
     */
    private class ReportTopLevelErrorInFileApiMethod extends ApiMethodSkeleton {

        public ReportTopLevelErrorInFileApiMethod() {
            super(Service1SyncApiInterface.this.getIdentifier(),
                  "report_top_level_error_in_file",
                  Service1Definitions.__reportTopLevelErrorInFileInput,
                  Service1Definitions.__reportTopLevelErrorInFileOutput,
                  Service1SyncApiInterface.this.getTypeConverter(),
                  Arrays.<Type>asList(new TypeReference<StructType>() {

                      @Override
                      public StructType resolve() {
                          return StructDefinitions.topLevelErrorInFile;
                      }
                  }));
        }

        @Override
        public void doInvoke(final InvocationContext invocationContext,
                             final StructValue inStruct,
                             final AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                    Service1Definitions.__reportTopLevelErrorInFileInput, Service1SyncApiInterface.this.getTypeConverter());
            final TopLevelErrorInFile error;
            error = (TopLevelErrorInFile) extr.valueForField("error");
            try {
                impl.reportTopLevelErrorInFile(error, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Is the _FQ counterpart of report_top_level_error_in_file, with the same argument type and
     * declared error, forwarding to reportTopLevelErrorInFileFQ.
     */
    private class ReportTopLevelErrorInFileFQApiMethod extends ApiMethodSkeleton {

        public ReportTopLevelErrorInFileFQApiMethod() {
            super(Service1SyncApiInterface.this.getIdentifier(),
                  "report_top_level_error_in_file_FQ",
                  Service1Definitions.__reportTopLevelErrorInFileFQInput,
                  Service1Definitions.__reportTopLevelErrorInFileFQOutput,
                  Service1SyncApiInterface.this.getTypeConverter(),
                  Arrays.<Type>asList(new TypeReference<StructType>() {

                      @Override
                      public StructType resolve() {
                          return StructDefinitions.topLevelErrorInFile;
                      }
                  }));
        }

        @Override
        public void doInvoke(final InvocationContext invocationContext,
                             final StructValue inStruct,
                             final AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                    Service1Definitions.__reportTopLevelErrorInFileFQInput, Service1SyncApiInterface.this.getTypeConverter());
            final TopLevelErrorInFile error;
            error = (TopLevelErrorInFile) extr.valueForField("error");
            try {
                impl.reportTopLevelErrorInFileFQ(error, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles report_nested_error, whose argument is the nested Service1Types.NestedError type and
     * not a package-level class.
     */
    private class ReportNestedErrorApiMethod extends ApiMethodSkeleton {

        public ReportNestedErrorApiMethod() {
            super(Service1SyncApiInterface.this.getIdentifier(),
                  "report_nested_error",
                  Service1Definitions.__reportNestedErrorInput,
                  Service1Definitions.__reportNestedErrorOutput,
                  Service1SyncApiInterface.this.getTypeConverter(),
                  Arrays.<Type>asList(new TypeReference<StructType>() {

                      @Override
                      public StructType resolve() {
                          // Takes this definition from Service1Definitions, unlike the
                          // package-level error types, which come from StructDefinitions.
                          return Service1Definitions.nestedError;
                      }
                  }));
        }

        @Override
        public void doInvoke(final InvocationContext invocationContext,
                             final StructValue inStruct,
                             final AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                    Service1Definitions.__reportNestedErrorInput, Service1SyncApiInterface.this.getTypeConverter());
            final Service1Types.NestedError error;
            error = (Service1Types.NestedError) extr.valueForField("error");
            try {
                impl.reportNestedError(error, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Is the _FQ counterpart of report_nested_error, with the same nested argument type and error
     * definition, forwarding to reportNestedErrorFQ.
     */
    private class ReportNestedErrorFQApiMethod extends ApiMethodSkeleton {

        public ReportNestedErrorFQApiMethod() {
            super(Service1SyncApiInterface.this.getIdentifier(),
                  "report_nested_error_FQ",
                  Service1Definitions.__reportNestedErrorFQInput,
                  Service1Definitions.__reportNestedErrorFQOutput,
                  Service1SyncApiInterface.this.getTypeConverter(),
                  Arrays.<Type>asList(new TypeReference<StructType>() {

                      @Override
                      public StructType resolve() {
                          return Service1Definitions.nestedError;
                      }
                  }));
        }

        @Override
        public void doInvoke(final InvocationContext invocationContext,
                             final StructValue inStruct,
                             final AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                    Service1Definitions.__reportNestedErrorFQInput, Service1SyncApiInterface.this.getTypeConverter());
            final Service1Types.NestedError error;
            error = (Service1Types.NestedError) extr.valueForField("error");
            try {
                impl.reportNestedErrorFQ(error, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles report_derived_error by reusing the in-file error type for both its argument and its
     * one declared error, so the same kind of data as in report_top_level_error_in_file reaches a
     * different provider method.
     */
    private class ReportDerivedErrorApiMethod extends ApiMethodSkeleton {

        public ReportDerivedErrorApiMethod() {
            super(Service1SyncApiInterface.this.getIdentifier(),
                  "report_derived_error",
                  Service1Definitions.__reportDerivedErrorInput,
                  Service1Definitions.__reportDerivedErrorOutput,
                  Service1SyncApiInterface.this.getTypeConverter(),
                  Arrays.<Type>asList(new TypeReference<StructType>() {

                      @Override
                      public StructType resolve() {
                          return StructDefinitions.topLevelErrorInFile;
                      }
                  }));
        }

        @Override
        public void doInvoke(final InvocationContext invocationContext,
                             final StructValue inStruct,
                             final AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                    Service1Definitions.__reportDerivedErrorInput, Service1SyncApiInterface.this.getTypeConverter());
            final TopLevelErrorInFile error;
            // Casts to the class the provider method expects; if the input definition yields
            // another type, a ClassCastException is thrown before the provider is called.
            error = (TopLevelErrorInFile) extr.valueForField("error");
            try {
                impl.reportDerivedError(error, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles report_standard_error; this operation and its _FQ counterpart are the only ones that
     * list two error types, the package's topLevelError and invalidArgument.
     */
    private class ReportStandardErrorApiMethod extends ApiMethodSkeleton {

        public ReportStandardErrorApiMethod() {
            super(Service1SyncApiInterface.this.getIdentifier(),
                  "report_standard_error",
                  Service1Definitions.__reportStandardErrorInput,
                  Service1Definitions.__reportStandardErrorOutput,
                  Service1SyncApiInterface.this.getTypeConverter(),
                  Arrays.<Type>asList(new TypeReference<StructType>() {

                      @Override
                      public StructType resolve() {
                          return StructDefinitions.topLevelError;
                      }
                  }, new TypeReference<StructType>() {

                      @Override
                      public StructType resolve() {
                          // Uses the full package name because the bare name StructDefinitions
                          // elsewhere in this file resolves to a different class.
                          return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
                      }
                  }));
        }

        @Override
        public void doInvoke(final InvocationContext invocationContext,
                             final StructValue inStruct,
                             final AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                    Service1Definitions.__reportStandardErrorInput, Service1SyncApiInterface.this.getTypeConverter());
            final TopLevelError error;
            error = (TopLevelError) extr.valueForField("error");
            try {
                impl.reportStandardError(error, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Is the _FQ counterpart of report_standard_error and declares the same two error types,
     * forwarding to reportStandardErrorFQ.
     */
    private class ReportStandardErrorFQApiMethod extends ApiMethodSkeleton {

        public ReportStandardErrorFQApiMethod() {
            super(Service1SyncApiInterface.this.getIdentifier(),
                  "report_standard_error_FQ",
                  Service1Definitions.__reportStandardErrorFQInput,
                  Service1Definitions.__reportStandardErrorFQOutput,
                  Service1SyncApiInterface.this.getTypeConverter(),
                  Arrays.<Type>asList(new TypeReference<StructType>() {

                      @Override
                      public StructType resolve() {
                          return StructDefinitions.topLevelError;
                      }
                  }, new TypeReference<StructType>() {

                      @Override
                      public StructType resolve() {
                          return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
                      }
                  }));
        }

        @Override
        public void doInvoke(final InvocationContext invocationContext,
                             final StructValue inStruct,
                             final AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                    Service1Definitions.__reportStandardErrorFQInput, Service1SyncApiInterface.this.getTypeConverter());
            final TopLevelError error;
            error = (TopLevelError) extr.valueForField("error");
            try {
                impl.reportStandardErrorFQ(error, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Handles report_ambiguous_name_error, whose argument and only declared error are
     * OperationNotFound. That name is written without a package, so it resolves through this
     * file's own scope and not through the std.errors package named in full above.
     */
    private class ReportAmbiguousNameErrorApiMethod extends ApiMethodSkeleton {

        public ReportAmbiguousNameErrorApiMethod() {
            super(Service1SyncApiInterface.this.getIdentifier(),
                  "report_ambiguous_name_error",
                  Service1Definitions.__reportAmbiguousNameErrorInput,
                  Service1Definitions.__reportAmbiguousNameErrorOutput,
                  Service1SyncApiInterface.this.getTypeConverter(),
                  Arrays.<Type>asList(new TypeReference<StructType>() {

                      @Override
                      public StructType resolve() {
                          return StructDefinitions.operationNotFound;
                      }
                  }));
        }

        @Override
        public void doInvoke(final InvocationContext invocationContext,
                             final StructValue inStruct,
                             final AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                    Service1Definitions.__reportAmbiguousNameErrorInput, Service1SyncApiInterface.this.getTypeConverter());
            final OperationNotFound error;
            error = (OperationNotFound) extr.valueForField("error");
            try {
                impl.reportAmbiguousNameError(error, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Is the _FQ counterpart of report_ambiguous_name_error, with the same OperationNotFound
     * argument and error, forwarding to reportAmbiguousNameErrorFQ.
     */
    private class ReportAmbiguousNameErrorFQApiMethod extends ApiMethodSkeleton {

        public ReportAmbiguousNameErrorFQApiMethod() {
            super(Service1SyncApiInterface.this.getIdentifier(),
                  "report_ambiguous_name_error_FQ",
                  Service1Definitions.__reportAmbiguousNameErrorFQInput,
                  Service1Definitions.__reportAmbiguousNameErrorFQOutput,
                  Service1SyncApiInterface.this.getTypeConverter(),
                  Arrays.<Type>asList(new TypeReference<StructType>() {

                      @Override
                      public StructType resolve() {
                          return StructDefinitions.operationNotFound;
                      }
                  }));
        }

        @Override
        public void doInvoke(final InvocationContext invocationContext,
                             final StructValue inStruct,
                             final AsyncHandle<MethodResult> asyncHandle) {
            final StructValueExtractor extr = new StructValueExtractor(inStruct,
                    Service1Definitions.__reportAmbiguousNameErrorFQInput, Service1SyncApiInterface.this.getTypeConverter());
            final OperationNotFound error;
            error = (OperationNotFound) extr.valueForField("error");
            try {
                impl.reportAmbiguousNameErrorFQ(error, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex)));
            }
        }
    }

    /**
     * Holds the provider that every registered method calls; it is assigned only in the
     * constructor and checked for null there, so doInvoke does not guard it.
     */
    private Service1SyncProvider impl;

    /**
     * Service1SyncApiInterface constructor.
     */
    public Service1SyncApiInterface() {
        // Casts to pick the Class overload, because a bare null would be ambiguous between the
        // Class constructor and the provider constructor.
        this((Class<? extends Service1SyncProvider>) null);
    }

    public Service1SyncApiInterface(
            Class<? extends Service1SyncProvider> implClass) {
        // Passes createImplInstance the requested class, a default implementation class name and
        // the expected interface; its result goes to the provider constructor, which rejects null.
        this(createImplInstance(implClass, "com.vmware.vapi.test.errors.impl.Service1Impl",
                Service1SyncProvider.class));
    }

    public Service1SyncApiInterface(Service1SyncProvider impl) {
        // Sets the interface identifier in super before any method object is created, since each
        // method object reads getIdentifier() in its constructor.
        super("com.vmware.vapi.test.errors.service1");
        // Validate.notNull throws IllegalArgumentException on a null provider, so construction
        // fails at once instead of every later invocation failing.
        Validate.notNull(impl);
        this.impl = impl;
        // Assigns impl before the registrations below. Eleven method objects follow, one per
        // provider method, so a new operation needs both a new inner class and a registration line
        // here.
        registerMethod(new ReportTopLevelErrorApiMethod());
        registerMethod(new ReportTopLevelErrorFQApiMethod());
        registerMethod(new ReportTopLevelErrorInFileApiMethod());
        registerMethod(new ReportTopLevelErrorInFileFQApiMethod());
        registerMethod(new ReportNestedErrorApiMethod());
        registerMethod(new ReportNestedErrorFQApiMethod());
        registerMethod(new ReportDerivedErrorApiMethod());
        registerMethod(new ReportStandardErrorApiMethod());
        registerMethod(new ReportStandardErrorFQApiMethod());
        registerMethod(new ReportAmbiguousNameErrorApiMethod());
        registerMethod(new ReportAmbiguousNameErrorFQApiMethod());
    }
}
