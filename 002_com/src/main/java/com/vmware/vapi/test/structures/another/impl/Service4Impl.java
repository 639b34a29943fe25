/*
 * Single-method echo service: echoTopLevelStructFQ returns the TopLevelStructInFile it receives,
 * the same instance, unchanged.
 */
package com.vmware.vapi.test.structures.another.impl;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.test.structures.TopLevelStructInFile;
import com.vmware.vapi.test.structures.another.Service4SyncProvider;

public class Service4Impl implements Service4SyncProvider {
    @Override
    public TopLevelStructInFile echoTopLevelStructFQ(
            TopLevelStructInFile param, InvocationContext invocationContext) {
        return param;
    }
}
