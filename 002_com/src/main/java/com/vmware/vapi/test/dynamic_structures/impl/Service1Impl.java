/*
 * Echoes the given dynamic Structure back by completing the async context inline with the same
 * object before echo returns.
 */
package com.vmware.vapi.test.dynamic_structures.impl;

import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.test.dynamic_structures.Service1Provider;

/**
 * @{@link Service1} service implementation.
 *
 */
public class Service1Impl implements Service1Provider {

    @Override
    public void echo(Structure structValueParam, AsyncContext<Structure> asyncContext) {
        asyncContext.setResult(structValueParam);
    }
}
