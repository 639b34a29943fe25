package com.vmware.vapi.test;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

public interface ErrorReportingAsync
    extends Service, ErrorReportingAsyncTypes {
    
    /**
     * Success case
     */
    void testNoError();
    
    /**
     * Success case
     * 
     * @param ctx invocation configuration
     */
    void testNoError(InvocationConfig ctx);
    
    /**
     * Success case
     * 
     * @param callback Application-provided callback
     */
    void testNoError(AsyncCallback<Void> callback);
    
    /**
     * Success case
     * 
     * @param callback Application-provided callback
     * @param ctx invocation configuration
     */
    void testNoError(AsyncCallback<Void> callback,
                     InvocationConfig ctx);
    
    /**
     * Operation reports a specific asynchronous error
     * 
     * @param errorName name of error needed to occur
     */
    void testFilterErrors(String errorName);
    
    /**
     * Operation reports a specific asynchronous error
     * 
     * @param errorName name of error needed to occur
     * @param ctx invocation configuration
     */
    void testFilterErrors(String errorName,
                          InvocationConfig ctx);
    
    /**
     * Operation reports a specific asynchronous error
     * 
     * @param errorName name of error needed to occur
     * @param callback Application-provided callback
     */
    void testFilterErrors(String errorName,
                          AsyncCallback<Void> callback);
    
    /**
     * Operation reports a specific asynchronous error
     * 
     * @param errorName name of error needed to occur
     * @param callback Application-provided callback
     * @param ctx invocation configuration
     */
    void testFilterErrors(String errorName,
                          AsyncCallback<Void> callback,
                          InvocationConfig ctx);
    
    /**
     * Operation-specific asynchronous error
     * 
     * @param input input value
     */
    void testOperationSpecificError(String input);
    
    /**
     * Operation-specific asynchronous error
     * 
     * @param input input value
     * @param ctx invocation configuration
     */
    void testOperationSpecificError(String input,
                                    InvocationConfig ctx);
    
    /**
     * Operation-specific asynchronous error
     * 
     * @param input input value
     * @param callback Application-provided callback
     */
    void testOperationSpecificError(String input,
                                    AsyncCallback<Void> callback);
    
    /**
     * Operation-specific asynchronous error
     * 
     * @param input input value
     * @param callback Application-provided callback
     * @param ctx invocation configuration
     */
    void testOperationSpecificError(String input,
                                    AsyncCallback<Void> callback,
                                    InvocationConfig ctx);
    
    /**
     * Operation-specific asynchronous multiple errors
     * 
     * @param input input value
     */
    void testOperationMultipleErrors(long input);
    
    /**
     * Operation-specific asynchronous multiple errors
     * 
     * @param input input value
     * @param ctx invocation configuration
     */
    void testOperationMultipleErrors(long input,
                                     InvocationConfig ctx);
    
    /**
     * Operation-specific asynchronous multiple errors
     * 
     * @param input input value
     * @param callback Application-provided callback
     */
    void testOperationMultipleErrors(long input,
                                     AsyncCallback<Void> callback);
    
    /**
     * Operation-specific asynchronous multiple errors
     * 
     * @param input input value
     * @param callback Application-provided callback
     * @param ctx invocation configuration
     */
    void testOperationMultipleErrors(long input,
                                     AsyncCallback<Void> callback,
                                     InvocationConfig ctx);
    
    /**
     * Operation reports an undeclared error
     */
    void testUndeclaredError();
    
    /**
     * Operation reports an undeclared error
     * 
     * @param ctx invocation configuration
     */
    void testUndeclaredError(InvocationConfig ctx);
    
    /**
     * Operation reports an undeclared error
     * 
     * @param callback Application-provided callback
     */
    void testUndeclaredError(AsyncCallback<Void> callback);
    
    /**
     * Operation reports an undeclared error
     * 
     * @param callback Application-provided callback
     * @param ctx invocation configuration
     */
    void testUndeclaredError(AsyncCallback<Void> callback,
                             InvocationConfig ctx);
    
    /**
     * Operation reports a binding-specific runtime error
     */
    void testBindingSpecificError();
    
    /**
     * Operation reports a binding-specific runtime error
     * 
     * @param ctx invocation configuration
     */
    void testBindingSpecificError(InvocationConfig ctx);
    
    /**
     * Operation reports a binding-specific runtime error
     * 
     * @param callback Application-provided callback
     */
    void testBindingSpecificError(AsyncCallback<Void> callback);
    
    /**
     * Operation reports a binding-specific runtime error
     * 
     * @param callback Application-provided callback
     * @param ctx invocation configuration
     */
    void testBindingSpecificError(AsyncCallback<Void> callback,
                                  InvocationConfig ctx);
    
    /**
     * Operation returns derived error
     * 
     * @param reportDerivedError if true operation reports a derived error, if false - a base error
     */
    void testBaseError(boolean reportDerivedError);
    
    /**
     * Operation returns derived error
     * 
     * @param reportDerivedError if true operation reports a derived error, if false - a base error
     * @param ctx invocation configuration
     */
    void testBaseError(boolean reportDerivedError,
                       InvocationConfig ctx);
    
    /**
     * Operation returns derived error
     * 
     * @param reportDerivedError if true operation reports a derived error, if false - a base error
     * @param callback Application-provided callback
     */
    void testBaseError(boolean reportDerivedError,
                       AsyncCallback<Void> callback);
    
    /**
     * Operation returns derived error
     * 
     * @param reportDerivedError if true operation reports a derived error, if false - a base error
     * @param callback Application-provided callback
     * @param ctx invocation configuration
     */
    void testBaseError(boolean reportDerivedError,
                       AsyncCallback<Void> callback,
                       InvocationConfig ctx);
    
}
