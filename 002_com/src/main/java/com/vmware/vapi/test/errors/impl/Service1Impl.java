/*
 * Reports errors of several declaration forms as asynchronous call failures. Each method passes
 * its argument unchanged to the context's setError and sets no result. Most methods come in pairs,
 * a short-name variant and an FQ variant, that accept the same error type. The derived, standard
 * and ambiguous-name methods likewise just forward a TopLevelErrorInFile, TopLevelError or
 * OperationNotFound.
 */
package com.vmware.vapi.test.errors.impl;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.test.errors.OperationNotFound;
import com.vmware.vapi.test.errors.Service1Provider;
import com.vmware.vapi.test.errors.Service1Types;
import com.vmware.vapi.test.errors.TopLevelError;
import com.vmware.vapi.test.errors.TopLevelErrorInFile;

public class Service1Impl implements Service1Provider {

    @Override
    public void reportTopLevelError(TopLevelError error, AsyncContext<Void> ctx) {
        ctx.setError(error);
    }

    @Override
    public void reportTopLevelErrorFQ(TopLevelError error, AsyncContext<Void> ctx) {
        ctx.setError(error);
    }

    @Override
    public void reportTopLevelErrorInFile(TopLevelErrorInFile error, AsyncContext<Void> ctx) {
        ctx.setError(error);
    }

    @Override
    public void reportTopLevelErrorInFileFQ(TopLevelErrorInFile error, AsyncContext<Void> ctx) {
        ctx.setError(error);
    }

    @Override
    public void reportNestedError(Service1Types.NestedError error, AsyncContext<Void> ctx) {
        ctx.setError(error);
    }

    @Override
    public void reportNestedErrorFQ(Service1Types.NestedError error, AsyncContext<Void> ctx) {
        ctx.setError(error);
    }

    /**
     * Accepts the same TopLevelErrorInFile type as reportTopLevelErrorInFile, so any subclass
     * instance passed in is reported as it is.
     */
    @Override
    public void reportDerivedError(TopLevelErrorInFile error, AsyncContext<Void> ctx) {
        ctx.setError(error);
    }

    @Override
    public void reportStandardError(TopLevelError error, AsyncContext<Void> ctx) {
        ctx.setError(error);
    }

    @Override
    public void reportStandardErrorFQ(TopLevelError error, AsyncContext<Void> ctx) {
        ctx.setError(error);
    }

    /**
     * OperationNotFound here is the type imported from com.vmware.vapi.test.errors.
     */
    @Override
    public void reportAmbiguousNameError(OperationNotFound error, AsyncContext<Void> ctx) {
        ctx.setError(error);
    }

    @Override
    public void reportAmbiguousNameErrorFQ(OperationNotFound error, AsyncContext<Void> ctx) {
        ctx.setError(error);
    }

}
