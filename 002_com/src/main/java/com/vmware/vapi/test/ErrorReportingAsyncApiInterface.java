/*
 * Wraps an asynchronous error-reporting test provider as a server-side API interface named
 * com.vmware.vapi.test.error_reporting_async. The class has the same structure as the synchronous
 * interface, but its types come from ErrorReportingAsyncDefinitions and it forwards to an
 * ErrorReportingAsyncProvider. The constructor validates and stores the provider, then registers
 * seven inner method skeletons. Each skeleton fixes the operation name, the input and output
 * struct types, the type converter and any declared error types. On each call, doInvoke extracts
 * the typed parameters from the request StructValue and calls the provider with them plus an
 * AsyncContextImpl. That context wraps the async handle, so the outcome is reported through it
 * instead of through a return value.
 */
package com.vmware.vapi.test;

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
 * The inner skeletons are non-static, so they read getIdentifier(), getTypeConverter() and impl
 * from this enclosing instance.
 */
public class ErrorReportingAsyncApiInterface extends ApiInterfaceSkeleton {
    
    /**
     * Provider for all seven operations. It is assigned once, after a null check, and is read
     * inside every doInvoke.
     */
    private ErrorReportingAsyncProvider impl;
    
    private class TestNoErrorApiMethod extends ApiMethodSkeleton {
        
        public TestNoErrorApiMethod() {
            // No declared errors, so null is passed as the final error-list argument.
            super(ErrorReportingAsyncApiInterface.this.getIdentifier(),
                  "test_no_error",
                  ErrorReportingAsyncDefinitions.__testNoErrorInput,
                  ErrorReportingAsyncDefinitions.__testNoErrorOutput,
                  ErrorReportingAsyncApiInterface.this.getTypeConverter(),
                  null);
        }
        
        /**
         * Invoked per request with the caller's invocation context, the parameter struct and the
         * handle that will receive the MethodResult.
         */
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            
            // test_no_error has no parameters, so the extractor is created and discarded; only its
            // constructor sees the input struct and type.
            new StructValueExtractor(inStruct,
                                     ErrorReportingAsyncDefinitions.__testNoErrorInput,
                                     ErrorReportingAsyncApiInterface.this.getTypeConverter());
            
            // Hook provider method
            impl.testNoError(new AsyncContextImpl(ErrorReportingAsyncApiInterface.this.getTypeConverter(),
                                                  ErrorReportingAsyncDefinitions.__testNoErrorOutput,
                                                  invocationContext,
                                                  asyncHandle,
                                                  this));
        }
        
    }
    
    private class TestFilterErrorsApiMethod extends ApiMethodSkeleton {
        
        public TestFilterErrorsApiMethod() {
            // This operation also declares no errors, so the error list is null.
            super(ErrorReportingAsyncApiInterface.this.getIdentifier(),
                  "test_filter_errors",
                  ErrorReportingAsyncDefinitions.__testFilterErrorsInput,
                  ErrorReportingAsyncDefinitions.__testFilterErrorsOutput,
                  ErrorReportingAsyncApiInterface.this.getTypeConverter(),
                  null);
        }
        
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            
            // Binds the incoming struct to __testFilterErrorsInput and the shared converter, so
            // fields can be pulled out by wire name.
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 ErrorReportingAsyncDefinitions.__testFilterErrorsInput,
                                                                 ErrorReportingAsyncApiInterface.this.getTypeConverter());
            
            // Reads "error_name", the wire spelling of the parameter. The String cast lets a null
            // value reach the provider unchanged.
            String errorName = (String)extr.valueForField("error_name");
            
            // Hook provider method
            impl.testFilterErrors(errorName,
                                  new AsyncContextImpl(ErrorReportingAsyncApiInterface.this.getTypeConverter(),
                                                       ErrorReportingAsyncDefinitions.__testFilterErrorsOutput,
                                                       invocationContext,
                                                       asyncHandle,
                                                       this));
        }
        
    }
    
    private class TestOperationSpecificErrorApiMethod extends ApiMethodSkeleton {
        
        public TestOperationSpecificErrorApiMethod() {
            // The single declared error is supplied through a TypeReference, so the
            // StructDefinitions.notFound field is read only when resolve() is called.
            super(ErrorReportingAsyncApiInterface.this.getIdentifier(),
                  "test_operation_specific_error",
                  ErrorReportingAsyncDefinitions.__testOperationSpecificErrorInput,
                  ErrorReportingAsyncDefinitions.__testOperationSpecificErrorOutput,
                  ErrorReportingAsyncApiInterface.this.getTypeConverter(),
                  Arrays.asList(new Type[] {
                      new TypeReference<StructType>() {
                          // not_found error
                          public StructType resolve() {
                              // Resolves to the standard not_found error struct.
                              return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                          }
                      },
                  }));
        }
        
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 ErrorReportingAsyncDefinitions.__testOperationSpecificErrorInput,
                                                                 ErrorReportingAsyncApiInterface.this.getTypeConverter());
            
            // The "input" string goes to the provider as is; the context built below carries this
            // operation's output type and the caller's handle.
            String input = (String)extr.valueForField("input");
            
            // Hook provider method
            impl.testOperationSpecificError(input,
                                            new AsyncContextImpl(ErrorReportingAsyncApiInterface.this.getTypeConverter(),
                                                                 ErrorReportingAsyncDefinitions.__testOperationSpecificErrorOutput,
                                                                 invocationContext,
                                                                 asyncHandle,
                                                                 this));
        }
        
    }
    
    private class TestOperationMultipleErrorsApiMethod extends ApiMethodSkeleton {
        
        public TestOperationMultipleErrorsApiMethod() {
            // Three error types are declared, in the order not_found, resource_in_use,
            // invalid_element_type. Each is wrapped in its own TypeReference.
            super(ErrorReportingAsyncApiInterface.this.getIdentifier(),
                  "test_operation_multiple_errors",
                  ErrorReportingAsyncDefinitions.__testOperationMultipleErrorsInput,
                  ErrorReportingAsyncDefinitions.__testOperationMultipleErrorsOutput,
                  ErrorReportingAsyncApiInterface.this.getTypeConverter(),
                  Arrays.asList(new Type[] {
                      new TypeReference<StructType>() {
                          // not_found error
                          public StructType resolve() {
                              // First of the three declared errors.
                              return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                          }
                      },
                      new TypeReference<StructType>() {
                          // resource_in_use error
                          public StructType resolve() {
                              return com.vmware.vapi.std.errors.StructDefinitions.resourceInUse;
                          }
                      },
                      new TypeReference<StructType>() {
                          // invalid_element_type error
                          public StructType resolve() {
                              return com.vmware.vapi.std.errors.StructDefinitions.invalidElementType;
                          }
                      },
                  }));
        }
        
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 ErrorReportingAsyncDefinitions.__testOperationMultipleErrorsInput,
                                                                 ErrorReportingAsyncApiInterface.this.getTypeConverter());
            
            // The value is unboxed from Long to long, so a null value for "input" throws
            // NullPointerException before the provider runs.
            long input = (Long)extr.valueForField("input");
            
            // Hook provider method
            impl.testOperationMultipleErrors(input,
                                             new AsyncContextImpl(ErrorReportingAsyncApiInterface.this.getTypeConverter(),
                                                                  ErrorReportingAsyncDefinitions.__testOperationMultipleErrorsOutput,
                                                                  invocationContext,
                                                                  asyncHandle,
                                                                  this));
        }
        
    }
    
    private class TestUndeclaredErrorApiMethod extends ApiMethodSkeleton {
        
        public TestUndeclaredErrorApiMethod() {
            // test_undeclared_error lists no error types, so null is passed for the error list.
            super(ErrorReportingAsyncApiInterface.this.getIdentifier(),
                  "test_undeclared_error",
                  ErrorReportingAsyncDefinitions.__testUndeclaredErrorInput,
                  ErrorReportingAsyncDefinitions.__testUndeclaredErrorOutput,
                  ErrorReportingAsyncApiInterface.this.getTypeConverter(),
                  null);
        }
        
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            
            // No parameters to read; only the extractor's constructor runs against the input
            // struct.
            new StructValueExtractor(inStruct,
                                     ErrorReportingAsyncDefinitions.__testUndeclaredErrorInput,
                                     ErrorReportingAsyncApiInterface.this.getTypeConverter());
            
            // Hook provider method
            impl.testUndeclaredError(new AsyncContextImpl(ErrorReportingAsyncApiInterface.this.getTypeConverter(),
                                                          ErrorReportingAsyncDefinitions.__testUndeclaredErrorOutput,
                                                          invocationContext,
                                                          asyncHandle,
                                                          this));
        }
        
    }
    
    private class TestBindingSpecificErrorApiMethod extends ApiMethodSkeleton {
        
        public TestBindingSpecificErrorApiMethod() {
            // No declared errors, the same as test_no_error.
            super(ErrorReportingAsyncApiInterface.this.getIdentifier(),
                  "test_binding_specific_error",
                  ErrorReportingAsyncDefinitions.__testBindingSpecificErrorInput,
                  ErrorReportingAsyncDefinitions.__testBindingSpecificErrorOutput,
                  ErrorReportingAsyncApiInterface.this.getTypeConverter(),
                  null);
        }
        
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            
            // The extractor is built and dropped because this operation has no fields to extract.
            new StructValueExtractor(inStruct,
                                     ErrorReportingAsyncDefinitions.__testBindingSpecificErrorInput,
                                     ErrorReportingAsyncApiInterface.this.getTypeConverter());
            
            // Hook provider method
            impl.testBindingSpecificError(new AsyncContextImpl(ErrorReportingAsyncApiInterface.this.getTypeConverter(),
                                                               ErrorReportingAsyncDefinitions.__testBindingSpecificErrorOutput,
                                                               invocationContext,
                                                               asyncHandle,
                                                               this));
        }
        
    }
    
    private class TestBaseErrorApiMethod extends ApiMethodSkeleton {
        
        public TestBaseErrorApiMethod() {
            // Declares only the generic error struct from the standard error definitions.
            super(ErrorReportingAsyncApiInterface.this.getIdentifier(),
                  "test_base_error",
                  ErrorReportingAsyncDefinitions.__testBaseErrorInput,
                  ErrorReportingAsyncDefinitions.__testBaseErrorOutput,
                  ErrorReportingAsyncApiInterface.this.getTypeConverter(),
                  Arrays.asList(new Type[] {
                      new TypeReference<StructType>() {
                          // error
                          public StructType resolve() {
                              // Resolves to the base error struct in the standard errors package.
                              return com.vmware.vapi.std.errors.StructDefinitions.error;
                          }
                      },
                  }));
        }
        
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 ErrorReportingAsyncDefinitions.__testBaseErrorInput,
                                                                 ErrorReportingAsyncApiInterface.this.getTypeConverter());
            
            // The cast from Boolean to boolean unboxes the value, so a null "report_derived_error"
            // throws NullPointerException. Otherwise true or false is passed straight to the
            // provider.
            boolean reportDerivedError = (Boolean)extr.valueForField("report_derived_error");
            
            // Hook provider method
            impl.testBaseError(reportDerivedError,
                               new AsyncContextImpl(ErrorReportingAsyncApiInterface.this.getTypeConverter(),
                                                    ErrorReportingAsyncDefinitions.__testBaseErrorOutput,
                                                    invocationContext,
                                                    asyncHandle,
                                                    this));
        }
        
    }
    
    /**
     * Constructs an instance with the interface name and an instance of the
     * default implementation class.
     */
    public ErrorReportingAsyncApiInterface() {
        // The cast selects the Class overload, because a bare null would be ambiguous between the
        // two one-argument constructors. The null class is then forwarded to createImplInstance.
        this((Class<? extends ErrorReportingAsyncProvider>) null);
    }
    
    /**
     * Constructs an instance with the interface name and an instance of the
     * specified implementation class.
     *
     * @param implClass implementation class
     */
    public ErrorReportingAsyncApiInterface(Class<? extends ErrorReportingAsyncProvider> implClass) {
        // createImplInstance receives implClass, the fully qualified name of a default async
        // implementation, and the required provider interface. Its result is cast to the async
        // provider type before chaining to the instance constructor.
        this((ErrorReportingAsyncProvider) createImplInstance(implClass, "com.vmware.vapi.test.impl.ErrorReportingAsyncImpl", ErrorReportingAsyncProvider.class));
    }
    
    /**
     * Constructs an instance with the interface name and the specified
     * implementation instance.
     *
     * @param impl implementation instance
     */
    public ErrorReportingAsyncApiInterface(ErrorReportingAsyncProvider impl) {
        // The base class receives the interface name first, because every skeleton constructor
        // below calls getIdentifier() and getTypeConverter() on this instance.
        super("com.vmware.vapi.test.error_reporting_async");
        // commons-lang Validate.notNull throws IllegalArgumentException on a null provider, so the
        // failure happens at construction.
        Validate.notNull(impl);
        // Stored before registration, so every registered skeleton finds a non-null provider when
        // its doInvoke runs.
        this.impl = impl;
        
        // Add methods into api interface
        registerMethod(new TestNoErrorApiMethod());
        // Registers the remaining operations, one skeleton each; with the one above, seven
        // operations are registered.
        registerMethod(new TestFilterErrorsApiMethod());
        registerMethod(new TestOperationSpecificErrorApiMethod());
        registerMethod(new TestOperationMultipleErrorsApiMethod());
        registerMethod(new TestUndeclaredErrorApiMethod());
        registerMethod(new TestBindingSpecificErrorApiMethod());
        registerMethod(new TestBaseErrorApiMethod());
    }

}
