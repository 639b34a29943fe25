/*
 * Synchronous server contract that Service2SyncApiInterface calls. Each method gets the decoded
 * error struct and the invocation context, returns nothing, and signals failure by throwing a
 * RuntimeException.
 */
package com.vmware.vapi.test.errors.another;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.test.errors.TopLevelError;

public interface Service2SyncProvider extends Service, Service2Types {



    void reportTopLevelErrorImported(TopLevelError error, InvocationContext invocationContext);


    void reportTopLevelExtendingError(TopLevelExtendingError error, InvocationContext invocationContext);


    void reportNestedExtendingError(NestedExtendingError error, InvocationContext invocationContext);

}
