/*
 * Exposes a provider of seven error-reporting test operations as a server-side API interface named
 * com.vmware.vapi.test.error_reporting. The constructor stores the provider and registers one
 * inner method skeleton per operation. Each skeleton carries the operation's wire name, its input
 * and output struct types from ErrorReportingDefinitions, the shared type converter and, for some
 * operations, a list of declared error types. On a call, a skeleton's doInvoke reads the named
 * fields from the incoming StructValue, converts them to Java values and passes them to the
 * matching provider method along with an AsyncContextImpl. Because doInvoke returns nothing, the
 * result or error travels back through that context and the async handle it wraps.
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
 * The inner skeleton classes are non-static so their constructors can read this interface's
 * identifier and type converter, and so their doInvoke methods can reach the impl field.
 */
public class ErrorReportingApiInterface extends ApiInterfaceSkeleton {
    
    /**
     * Provider that every doInvoke forwards to. It is set once in the instance constructor, which
     * rejects null, and is read on each call.
     */
    private ErrorReportingProvider impl;
    
    private class TestNoErrorApiMethod extends ApiMethodSkeleton {
        
        public TestNoErrorApiMethod() {
            // The arguments are the interface identifier, the operation name, the input and output
            // struct types, the converter and the declared errors; null is passed here because
            // this operation lists no errors of its own.
            super(ErrorReportingApiInterface.this.getIdentifier(),
                  "test_no_error",
                  ErrorReportingDefinitions.__testNoErrorInput,
                  ErrorReportingDefinitions.__testNoErrorOutput,
                  ErrorReportingApiInterface.this.getTypeConverter(),
                  null);
        }
        
        /**
         * Runs once per call. inStruct holds the request parameters shaped by __testNoErrorInput,
         * and asyncHandle receives the eventual MethodResult through the context built below.
         */
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            
            // The operation takes no parameters, so the extractor is built and then dropped; only
            // its constructor runs against the input struct and type.
            new StructValueExtractor(inStruct,
                                     ErrorReportingDefinitions.__testNoErrorInput,
                                     ErrorReportingApiInterface.this.getTypeConverter());
            
            // Hook provider method
            impl.testNoError(new AsyncContextImpl(ErrorReportingApiInterface.this.getTypeConverter(),
                                                  ErrorReportingDefinitions.__testNoErrorOutput,
                                                  invocationContext,
                                                  asyncHandle,
                                                  this));
        }
        
    }
    
    private class TestFilterErrorsApiMethod extends ApiMethodSkeleton {
        
        public TestFilterErrorsApiMethod() {
            // Like test_no_error, this operation declares no errors, so the error list is null.
            super(ErrorReportingApiInterface.this.getIdentifier(),
                  "test_filter_errors",
                  ErrorReportingDefinitions.__testFilterErrorsInput,
                  ErrorReportingDefinitions.__testFilterErrorsOutput,
                  ErrorReportingApiInterface.this.getTypeConverter(),
                  null);
        }
        
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            
            // The extractor pairs the raw StructValue with the input struct type and the
            // converter, so valueForField can return Java values keyed by wire field names.
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 ErrorReportingDefinitions.__testFilterErrorsInput,
                                                                 ErrorReportingApiInterface.this.getTypeConverter());
            
            // The field is looked up by its wire name "error_name", not by the Java parameter
            // name. The String cast passes a null value through unchanged to the provider.
            String errorName = (String)extr.valueForField("error_name");
            
            // Hook provider method
            impl.testFilterErrors(errorName,
                                  new AsyncContextImpl(ErrorReportingApiInterface.this.getTypeConverter(),
                                                       ErrorReportingDefinitions.__testFilterErrorsOutput,
                                                       invocationContext,
                                                       asyncHandle,
                                                       this));
        }
        
    }
    
    private class TestOperationSpecificErrorApiMethod extends ApiMethodSkeleton {
        
        public TestOperationSpecificErrorApiMethod() {
            // Each declared error is wrapped in a TypeReference whose resolve() reads the static
            // StructDefinitions field only when it is called, not when this skeleton is built.
            super(ErrorReportingApiInterface.this.getIdentifier(),
                  "test_operation_specific_error",
                  ErrorReportingDefinitions.__testOperationSpecificErrorInput,
                  ErrorReportingDefinitions.__testOperationSpecificErrorOutput,
                  ErrorReportingApiInterface.this.getTypeConverter(),
                  Arrays.asList(new Type[] {
                      new TypeReference<StructType>() {
                          // not_found error
                          public StructType resolve() {
                              // not_found is the only error type this operation lists.
                              return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                          }
                      },
                  }));
        }
        
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 ErrorReportingDefinitions.__testOperationSpecificErrorInput,
                                                                 ErrorReportingApiInterface.this.getTypeConverter());
            
            // The "input" field is cast to String and handed to the provider as is, alongside a
            // context bound to this operation's output type.
            String input = (String)extr.valueForField("input");
            
            // Hook provider method
            impl.testOperationSpecificError(input,
                                            new AsyncContextImpl(ErrorReportingApiInterface.this.getTypeConverter(),
                                                                 ErrorReportingDefinitions.__testOperationSpecificErrorOutput,
                                                                 invocationContext,
                                                                 asyncHandle,
                                                                 this));
        }
        
    }
    
    private class TestOperationMultipleErrorsApiMethod extends ApiMethodSkeleton {
        
        public TestOperationMultipleErrorsApiMethod() {
            // This operation lists three error types, in the order not_found, resource_in_use,
            // invalid_element_type. Arrays.asList returns a fixed-size list backed by the array.
            super(ErrorReportingApiInterface.this.getIdentifier(),
                  "test_operation_multiple_errors",
                  ErrorReportingDefinitions.__testOperationMultipleErrorsInput,
                  ErrorReportingDefinitions.__testOperationMultipleErrorsOutput,
                  ErrorReportingApiInterface.this.getTypeConverter(),
                  Arrays.asList(new Type[] {
                      new TypeReference<StructType>() {
                          // not_found error
                          public StructType resolve() {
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
                                                                 ErrorReportingDefinitions.__testOperationMultipleErrorsInput,
                                                                 ErrorReportingApiInterface.this.getTypeConverter());
            
            // Casting to Long and assigning to a primitive long unboxes the value, so a null from
            // valueForField throws NullPointerException here, before the provider is called.
            long input = (Long)extr.valueForField("input");
            
            // Hook provider method
            impl.testOperationMultipleErrors(input,
                                             new AsyncContextImpl(ErrorReportingApiInterface.this.getTypeConverter(),
                                                                  ErrorReportingDefinitions.__testOperationMultipleErrorsOutput,
                                                                  invocationContext,
                                                                  asyncHandle,
                                                                  this));
        }
        
    }
    
    private class TestUndeclaredErrorApiMethod extends ApiMethodSkeleton {
        
        public TestUndeclaredErrorApiMethod() {
            // No errors are declared for test_undeclared_error, so the list is null.
            super(ErrorReportingApiInterface.this.getIdentifier(),
                  "test_undeclared_error",
                  ErrorReportingDefinitions.__testUndeclaredErrorInput,
                  ErrorReportingDefinitions.__testUndeclaredErrorOutput,
                  ErrorReportingApiInterface.this.getTypeConverter(),
                  null);
        }
        
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            
            // The extractor is built only for its constructor, because this operation takes no
            // parameters.
            new StructValueExtractor(inStruct,
                                     ErrorReportingDefinitions.__testUndeclaredErrorInput,
                                     ErrorReportingApiInterface.this.getTypeConverter());
            
            // Hook provider method
            impl.testUndeclaredError(new AsyncContextImpl(ErrorReportingApiInterface.this.getTypeConverter(),
                                                          ErrorReportingDefinitions.__testUndeclaredErrorOutput,
                                                          invocationContext,
                                                          asyncHandle,
                                                          this));
        }
        
    }
    
    private class TestBindingSpecificErrorApiMethod extends ApiMethodSkeleton {
        
        public TestBindingSpecificErrorApiMethod() {
            // Declares no errors, the same as test_no_error.
            super(ErrorReportingApiInterface.this.getIdentifier(),
                  "test_binding_specific_error",
                  ErrorReportingDefinitions.__testBindingSpecificErrorInput,
                  ErrorReportingDefinitions.__testBindingSpecificErrorOutput,
                  ErrorReportingApiInterface.this.getTypeConverter(),
                  null);
        }
        
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            
            // No fields are read; the provider receives only the async context.
            new StructValueExtractor(inStruct,
                                     ErrorReportingDefinitions.__testBindingSpecificErrorInput,
                                     ErrorReportingApiInterface.this.getTypeConverter());
            
            // Hook provider method
            impl.testBindingSpecificError(new AsyncContextImpl(ErrorReportingApiInterface.this.getTypeConverter(),
                                                               ErrorReportingDefinitions.__testBindingSpecificErrorOutput,
                                                               invocationContext,
                                                               asyncHandle,
                                                               this));
        }
        
    }
    
    private class TestBaseErrorApiMethod extends ApiMethodSkeleton {
        
        public TestBaseErrorApiMethod() {
            // Lists only the generic error struct from the standard error definitions.
            super(ErrorReportingApiInterface.this.getIdentifier(),
                  "test_base_error",
                  ErrorReportingDefinitions.__testBaseErrorInput,
                  ErrorReportingDefinitions.__testBaseErrorOutput,
                  ErrorReportingApiInterface.this.getTypeConverter(),
                  Arrays.asList(new Type[] {
                      new TypeReference<StructType>() {
                          // error
                          public StructType resolve() {
                              return com.vmware.vapi.std.errors.StructDefinitions.error;
                          }
                      },
                  }));
        }
        
        public void doInvoke(InvocationContext invocationContext,
                             StructValue inStruct,
                             AsyncHandle<MethodResult> asyncHandle) {
            
            StructValueExtractor extr = new StructValueExtractor(inStruct,
                                                                 ErrorReportingDefinitions.__testBaseErrorInput,
                                                                 ErrorReportingApiInterface.this.getTypeConverter());
            
            // The Boolean is unboxed to a primitive, so a null field value throws
            // NullPointerException. Both true and false are forwarded unchanged.
            boolean reportDerivedError = (Boolean)extr.valueForField("report_derived_error");
            
            // Hook provider method
            impl.testBaseError(reportDerivedError,
                               new AsyncContextImpl(ErrorReportingApiInterface.this.getTypeConverter(),
                                                    ErrorReportingDefinitions.__testBaseErrorOutput,
                                                    invocationContext,
                                                    asyncHandle,
                                                    this));
        }
        
    }
    
    /**
     * Constructs an instance with the interface name and an instance of the
     * default implementation class.
     */
    public ErrorReportingApiInterface() {
        // The cast selects the Class overload. A bare null would match both one-argument
        // constructors and would not compile. The null class is then passed on to
        // createImplInstance.
        this((Class<? extends ErrorReportingProvider>) null);
    }
    
    /**
     * Constructs an instance with the interface name and an instance of the
     * specified implementation class.
     *
     * @param implClass implementation class
     */
    public ErrorReportingApiInterface(Class<? extends ErrorReportingProvider> implClass) {
        // createImplInstance receives implClass, the fully qualified name of a default
        // implementation, and the required provider interface. Its result is cast to the provider
        // type before delegating to the instance constructor.
        this((ErrorReportingProvider) createImplInstance(implClass, "com.vmware.vapi.test.impl.ErrorReportingImpl", ErrorReportingProvider.class));
    }
    
    /**
     * Constructs an instance with the interface name and the specified
     * implementation instance.
     *
     * @param impl implementation instance
     */
    public ErrorReportingApiInterface(ErrorReportingProvider impl) {
        // The interface name goes to the base class before any skeleton is created, because each
        // skeleton constructor calls getIdentifier() and getTypeConverter() on this instance.
        super("com.vmware.vapi.test.error_reporting");
        // Validate.notNull throws IllegalArgumentException for a null provider, so a bad argument
        // fails at construction rather than at the first invocation.
        Validate.notNull(impl);
        // impl is assigned before any skeleton is registered, so it is already set whenever a
        // registered doInvoke reads it.
        this.impl = impl;
        
        // Add methods into api interface
        registerMethod(new TestNoErrorApiMethod());
        // Each skeleton carries a distinct operation name; with the one above, seven operations
        // are registered in total.
        registerMethod(new TestFilterErrorsApiMethod());
        registerMethod(new TestOperationSpecificErrorApiMethod());
        registerMethod(new TestOperationMultipleErrorsApiMethod());
        registerMethod(new TestUndeclaredErrorApiMethod());
        registerMethod(new TestBindingSpecificErrorApiMethod());
        registerMethod(new TestBaseErrorApiMethod());
    }

}
