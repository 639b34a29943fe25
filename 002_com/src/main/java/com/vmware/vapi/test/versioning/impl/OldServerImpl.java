/*
 * Implements the old-server provider. Each method ignores its arguments and returns nothing, so
 * any error a caller gets from these operations comes from input checks made before the methods
 * run.
 */
package com.vmware.vapi.test.versioning.impl;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.test.versioning.NewServerTypes;
import com.vmware.vapi.test.versioning.OldServerSyncProvider;

public class OldServerImpl implements OldServerSyncProvider {

    /**
     * Takes only param1. Any further parameters a caller sends are left to the framework to accept
     * or reject.
     */
    @Override
    public void method(String param1, InvocationContext invocationContext) {
        // Do Nothing.
    }

    @Override
    public void acceptStructWithOptionalStruct(NewServerTypes.StructWithOptionalStruct struct,
                                               InvocationContext invocationContext) {
        // Do Nothing.
    }

    @Override
    public void acceptStructWithListStruct(NewServerTypes.StructWithListStruct struct,
                                           InvocationContext invocationContext) {
        // Do Nothing.
    }

    @Override
    public void acceptStructWithNestedStructs(NewServerTypes.StructWithNestedStructs struct,
                                              InvocationContext invocationContext) {
        // Do Nothing.
    }

}
