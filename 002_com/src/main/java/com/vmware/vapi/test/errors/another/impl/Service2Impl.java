/*
 * Reports the passed error as the outcome of each asynchronous call. Every method hands its
 * argument to the context's setError and never sets a result. The three methods differ only in the
 * error type they accept: one imported from another package, one declared at top level here, and
 * one nested in the service's types.
 */
package com.vmware.vapi.test.errors.another.impl;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.test.errors.TopLevelError;
import com.vmware.vapi.test.errors.another.Service2Provider;
import com.vmware.vapi.test.errors.another.Service2Types;
import com.vmware.vapi.test.errors.another.TopLevelExtendingError;

public class Service2Impl
    implements Service2Provider {

    @Override
    public void reportTopLevelErrorImported(
            TopLevelError topLevelError,
            AsyncContext<Void> ctx) {
        ctx.setError(topLevelError);
    }

    @Override
    public void reportTopLevelExtendingError(
            TopLevelExtendingError extendingError,
            AsyncContext<Void> ctx) {
        ctx.setError(extendingError);
    }

    @Override
    public void reportNestedExtendingError(
            Service2Types.NestedExtendingError nestedError,
            AsyncContext<Void> ctx) {
        ctx.setError(nestedError);
    }
}
