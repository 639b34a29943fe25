/*
 * Echo service for structures defined in or referenced from another package. Each method returns
 * its argument as given, the same instance, without reading or changing it.
 */
package com.vmware.vapi.test.structures.another.impl;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.test.structures.Service1Types;
import com.vmware.vapi.test.structures.TopLevelStructInFile;
import com.vmware.vapi.test.structures.another.ReferringTopLevelStruct;
import com.vmware.vapi.test.structures.another.Service3SyncProvider;
import com.vmware.vapi.test.structures.another.Service3Types;

public class Service3Impl implements Service3SyncProvider {

    @Override
    public TopLevelStructInFile echoTopLevelStructImported(
            TopLevelStructInFile param, InvocationContext invocationContext) {
        return param;
    }

    public Service1Types.NestedStruct echoNestedStructImported(Service1Types.NestedStruct param,
            InvocationContext invocationContext) {
        return param;
    }

    @Override
    public Service3Types.ReferringNestedStruct echoReferringNestedStruct(
            Service3Types.ReferringNestedStruct param, InvocationContext invocationContext) {
        // Returns the struct as received, and any structures it refers to travel with it
        // untouched.
        return param;
    }

    @Override
    public ReferringTopLevelStruct echoReferringTopLevelStruct(
            ReferringTopLevelStruct param, InvocationContext invocationContext) {
        return param;
    }
}
