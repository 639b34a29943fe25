/*
 * Server-side synchronous contract for seven test operations. Each returns void and takes an
 * InvocationContext as its last parameter; apart from that context, each takes at most one
 * argument: a String code, a long count or a boolean flag.
 */
package com.vmware.vapi.test.test_suffix;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;

public interface ErrorReportingSyncProvider
        extends Service, ErrorReportingTypes {
    abstract public void testNoError(InvocationContext ctx);
    abstract public void testFilterErrors(String code,  InvocationContext ctx);
    abstract public void testOperationSpecificError(String code,  InvocationContext ctx);
    abstract public void testOperationMultipleErrors(long numJvmErrors,  InvocationContext ctx);
    abstract public void testUndeclaredError(InvocationContext ctx);
    abstract public void testBindingSpecificError(InvocationContext ctx);
    abstract public void testBaseError(boolean runtimeError,  InvocationContext ctx);

}
