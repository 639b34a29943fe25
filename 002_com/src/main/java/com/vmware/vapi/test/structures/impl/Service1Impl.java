/*
 * Synchronous echo service for nested, top-level, optional-field and in-file structures. Each of
 * its six methods returns its argument, the same instance, without reading or changing it. Paired
 * methods such as echoTopLevelStructInFile and echoTopLevelStructInFileFQ have identical bodies
 * and differ only in name.
 */
package com.vmware.vapi.test.structures.impl;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.test.structures.Service1SyncProvider;
import com.vmware.vapi.test.structures.Service1Types;
import com.vmware.vapi.test.structures.TopLevelOptionalFieldStruct;
import com.vmware.vapi.test.structures.TopLevelStruct;
import com.vmware.vapi.test.structures.TopLevelStructInFile;

/**
 * Implementation of Service1
 */
public class Service1Impl implements Service1SyncProvider {

    @Override
    public Service1Types.NestedStruct echoNestedStruct(Service1Types.NestedStruct param,
            InvocationContext invocationContext) {
        return param;
    }

    @Override
    public TopLevelStruct echoTopLevelStruct(TopLevelStruct param,
            InvocationContext invocationContext) {
        return param;
    }

    @Override
    public TopLevelOptionalFieldStruct echoTopLevelOptionalFieldStruct(
            TopLevelOptionalFieldStruct param,
            InvocationContext invocationContext) {
        // A null optional field stays null in the returned struct, since the object is passed
        // straight through.
        return param;
    }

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

    @Override
    public Service1Types.NestedStruct echoNestedStructFQ(Service1Types.NestedStruct param,
            InvocationContext invocationContext) {
        // Same body as echoNestedStruct.
        return param;
    }
}
