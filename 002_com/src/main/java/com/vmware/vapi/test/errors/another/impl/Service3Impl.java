/*
 * Reports the passed top-level error, declared in another package, as the asynchronous call's
 * error through setError; no result is set.
 */
package com.vmware.vapi.test.errors.another.impl;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.test.errors.TopLevelErrorInFile;
import com.vmware.vapi.test.errors.another.Service3Provider;

public class Service3Impl
    implements Service3Provider {

    @Override
    public void reportTopLevelErrorInFileFQ(
            TopLevelErrorInFile topLevelErrorInFile,
            AsyncContext<Void> ctx) {
        ctx.setError(topLevelErrorInFile);
    }
}
