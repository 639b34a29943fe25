/*
 * Implements the new-server provider for the versioning tests: it ignores its inputs and returns
 * fixed values. The methods that return data build a new struct on each call, so invocations share
 * no state.
 */
package com.vmware.vapi.test.versioning.impl;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.test.versioning.NewServerSyncProvider;
import com.vmware.vapi.test.versioning.NewServerTypes;

public class NewServerImpl implements NewServerSyncProvider {

    @Override
    public void method(String param1, String param2, InvocationContext invocationContext) {
        // Do Nothing.
    }

    /**
     * Sets both the mandatory and the optional field, so a caller receives a struct whose optional
     * field is filled.
     */
    @Override
    public NewServerTypes.Struct returnStruct(InvocationContext invocationContext) {
        NewServerTypes.Struct result = new NewServerTypes.Struct();
        result.setMandatory("mandatory");
        result.setOptional("optional");
        return result;
    }

    /**
     * Sets only the mandatory field on the older struct shape.
     */
    @Override
    public NewServerTypes.OldStruct returnOldStruct(InvocationContext invocationContext) {
        NewServerTypes.OldStruct result = new NewServerTypes.OldStruct();
        result.setMandatory("mandatory");
        return result;
    }

    @Override
    public void acceptStruct(NewServerTypes.Struct struct, InvocationContext invocationContext) {
        // Do Nothing.
    }

    /**
     * Returns true for any error value received, so a caller can see that an error passed as a
     * parameter reached this method.
     */
    @Override
    public boolean acceptError(NewServerTypes.CustomError err, InvocationContext invocationContext) {
        return true;
    }

}
