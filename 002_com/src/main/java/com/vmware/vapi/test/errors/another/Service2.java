package com.vmware.vapi.test.errors.another;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.test.errors.TopLevelError;

/**
 * Sample Service
 */
public interface Service2 extends
        // Service marker interface
        Service,
        
        // Provides location of interface specific types
        Service2Types
{
    /* Operations */

    /**
     * Another file Error referenced from Static struct of operation
     */
    void reportTopLevelErrorImported(
            TopLevelError error    // required
    );

    /**
     * Same call with per-call settings. The one-argument form in Service2Stub passes a null config
     * here.
     */
    void reportTopLevelErrorImported(
            TopLevelError error,
            InvocationConfig invocationConfig);

    /**
     * Asynchronous form. Completion is reported through asyncCallback instead of by returning.
     */
    void reportTopLevelErrorImported(
            TopLevelError error,
            AsyncCallback<Void> asyncCallback);

    /**
     * Asynchronous form with settings. The two-argument async form delegates here with a null
     * config.
     */
    void reportTopLevelErrorImported(
            TopLevelError error,
            AsyncCallback<Void> asyncCallback,
            InvocationConfig invocationConfig);

    /**
     * Top Level Error definition referenced from Static struct of another
     * File operation
     */
    void reportTopLevelExtendingError(
            TopLevelExtendingError error    // required
    );

    /**
     * Same overload pattern as reportTopLevelErrorImported, for an error type from this package.
     */
    void reportTopLevelExtendingError(
            TopLevelExtendingError error,
            InvocationConfig invocationConfig);

    void reportTopLevelExtendingError(
            TopLevelExtendingError error,
            AsyncCallback<Void> asyncCallback);

    void reportTopLevelExtendingError(
            TopLevelExtendingError error,
            AsyncCallback<Void> asyncCallback,
            InvocationConfig invocationConfig);

    /**
     * Nested Extending Error definition that refers to Top Level Extending
     * Error from another file
     */
    void reportNestedExtendingError(
            NestedExtendingError error    // required
    );

    /**
     * Same overload pattern; the error type here is defined in Service2Definitions.
     */
    void reportNestedExtendingError(
            NestedExtendingError error,
            InvocationConfig invocationConfig);

    void reportNestedExtendingError(
            NestedExtendingError error,
            AsyncCallback<Void> asyncCallback);

    void reportNestedExtendingError(
            NestedExtendingError error,
            AsyncCallback<Void> asyncCallback,
            InvocationConfig invocationConfig);
}
