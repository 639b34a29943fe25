/*
 * Declares the eleven synchronous operations that Service1SyncApiInterface forwards to, one for
 * each registered method object. Each takes the decoded error struct plus the call's invocation
 * context and returns nothing. A normal return becomes a void result, and a thrown
 * RuntimeException is converted by the interface into an error result.
 */
package com.vmware.vapi.test.errors;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;

/**
 * Interface implemented by components that provide implementation for all the
 * methods defined in the Service1 interface.
 */
public interface Service1SyncProvider extends Service, Service1Types {

    public void reportTopLevelError(TopLevelError error,
                                    InvocationContext invocationContext);

    public void reportTopLevelErrorFQ(TopLevelError error,
                                      InvocationContext invocationContext);

    public void reportTopLevelErrorInFile(TopLevelErrorInFile error,
                                          InvocationContext invocationContext);

    public void reportTopLevelErrorInFileFQ(TopLevelErrorInFile error,
                                            InvocationContext invocationContext);

    /**
     * Takes the nested Service1Types.NestedError type, from the types interface that this
     * interface also extends.
     */
    public void reportNestedError(Service1Types.NestedError error,
                                  InvocationContext invocationContext);

    public void reportNestedErrorFQ(Service1Types.NestedError error,
                                    InvocationContext invocationContext);

    /**
     * Receives the same TopLevelErrorInFile type as reportTopLevelErrorInFile; only the operation
     * bound to it differs.
     */
    public void reportDerivedError(TopLevelErrorInFile error,
                                   InvocationContext invocationContext);

    public void reportStandardError(TopLevelError error,
                                    InvocationContext invocationContext);

    public void reportStandardErrorFQ(TopLevelError error,
                                      InvocationContext invocationContext);

    public void reportAmbiguousNameError(OperationNotFound error,
                                         InvocationContext invocationContext);

    public void reportAmbiguousNameErrorFQ(OperationNotFound error,
                                           InvocationContext invocationContext);
}
