/*
 * Echo service whose methods return the TopLevelStructInFile or NestedStruct they receive,
 * unchanged, much like Service1Impl.
 */
package com.vmware.vapi.test.structures.impl;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.test.structures.Service1Types;
import com.vmware.vapi.test.structures.Service2SyncProvider;
import com.vmware.vapi.test.structures.TopLevelStructInFile;

public class Service2Impl implements Service2SyncProvider {

    @Override
    public TopLevelStructInFile echoTopLevelStructInFile(
            TopLevelStructInFile param, InvocationContext invocationContext) {
        return param;
    }

    @Override
    public TopLevelStructInFile echoTopLevelStructInFileFQ(
            TopLevelStructInFile param, InvocationContext invocationContext) {
        return param;
    }

    public Service1Types.NestedStruct echoNestedStructImported(Service1Types.NestedStruct param,
            InvocationContext invocationContext) {
        return param;
    }

}
