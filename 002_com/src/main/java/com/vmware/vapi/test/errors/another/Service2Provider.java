package com.vmware.vapi.test.errors.another;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.test.errors.TopLevelError;

/**
 * Server-side counterpart of Service2. Each operation takes the error plus an AsyncContext through
 * which the implementation completes the call. Service2ApiInterface dispatches to it.
 */
public interface Service2Provider extends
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
            TopLevelError error,    // required
            AsyncContext<Void> asyncContext
    );

    /**
     * Top Level Error definition referenced from Static struct of another
     * File operation
     */
    void reportTopLevelExtendingError(
            TopLevelExtendingError error,    // required
            AsyncContext<Void> asyncContext
    );

    /**
     * Nested Extending Error definition that refers to Top Level Extending
     * Error from another file
     */
    void reportNestedExtendingError(
            NestedExtendingError error,    // required
            AsyncContext<Void> asyncContext
    );
}
