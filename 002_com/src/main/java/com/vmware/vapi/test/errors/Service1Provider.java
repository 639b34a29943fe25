package com.vmware.vapi.test.errors;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;

/**
 * Service provider with operations for testing how the framework reports
 * errors.
 * <p>
 * Each operation accepts an error value and an asynchronous context for the
 * void result.
 */
public interface Service1Provider extends Service,
                                          Service1Types {

    /**
     * Report a top-level error.
     * <p>
     * @param error Top-level error
     * @param handler Asynchronous handler to return a void result
     */
     void reportTopLevelError(
                TopLevelError error,
                AsyncContext<Void> handler
     );

    /**
     * Report a top-level error (fully qualified name).
     * <p>
     * @param error Top-level error
     * @param handler Asynchronous handler to return a void result
     */
     void reportTopLevelErrorFQ(
                TopLevelError error,
                AsyncContext<Void> handler
     );

    /**
     * Report a top-level error defined in file.
     * <p>
     * @param error Top-level error in file
     * @param handler Asynchronous handler to return a void result
     */
     void reportTopLevelErrorInFile(
                TopLevelErrorInFile error,
                AsyncContext<Void> handler
     );

    /**
     * Report a top-level error defined in file (fully qualified name).
     * <p>
     * @param error Top-level error in file
     * @param handler Asynchronous handler to return a void result
     */
     void reportTopLevelErrorInFileFQ(
                TopLevelErrorInFile error,
                AsyncContext<Void> handler
     );

    /**
     * Report a nested error.
     * <p>
     * @param error Error nested in service1
     * @param handler Asynchronous handler to return a void result
     */
     void reportNestedError(
                NestedError error,
                AsyncContext<Void> handler
     );

    /**
     * Report a nested error (fully qualified name).
     * <p>
     * @param error Error nested in service1
     * @param handler Asynchronous handler to return a void result
     */
     void reportNestedErrorFQ(
                NestedError error,
                AsyncContext<Void> handler
     );

    /**
     * Report an error that extends another error.
     * <p>
     * @param error Error declared as the top-level error in file
     * @param handler Asynchronous handler to return a void result
     */
     void reportDerivedError(
                TopLevelErrorInFile error,
                AsyncContext<Void> handler
     );

    /**
     * Report a standard error.
     * <p>
     * @param error Top-level error, may be null
     * @param handler Asynchronous handler to return a void result
     */
     void reportStandardError(
                TopLevelError error,
                AsyncContext<Void> handler
     );

    /**
     * Report a standard error (fully qualified name).
     * <p>
     * @param error Top-level error, may be null
     * @param handler Asynchronous handler to return a void result
     */
     void reportStandardErrorFQ(
                TopLevelError error,
                AsyncContext<Void> handler
     );

    /**
     * Report an error whose name and fully qualified name are ambiguous.
     * <p>
     * @param error Error whose name and fully qualified name are ambiguous
     * @param handler Asynchronous handler to return a void result
     */
     void reportAmbiguousNameError(
                OperationNotFound error,
                AsyncContext<Void> handler
     );

    /**
     * Report an error whose name and fully qualified name are ambiguous
     * (fully qualified name).
     * <p>
     * @param error Error whose name and fully qualified name are ambiguous
     * @param handler Asynchronous handler to return a void result
     */
     void reportAmbiguousNameErrorFQ(
                OperationNotFound error,
                AsyncContext<Void> handler
     );
}
