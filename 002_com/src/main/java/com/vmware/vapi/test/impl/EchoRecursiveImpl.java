/*
 * Echoes a self-recursive structure back to a synchronous caller, either alone, as an optional
 * value or in a list. Each method returns its argument unchanged without traversing it, so the
 * depth of the chain has no effect on the work done here.
 */
package com.vmware.vapi.test.impl;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.test.EchoRecursiveSyncProvider;
import com.vmware.vapi.test.EchoRecursiveTypes;

import java.util.List;

public class EchoRecursiveImpl implements EchoRecursiveSyncProvider {

    @Override
    public EchoRecursiveTypes.TestStructureSelfRecursive testStructureSelfRecursive(
            EchoRecursiveTypes.TestStructureSelfRecursive struct,
            InvocationContext ctx) {
        return struct;
    }

    @Override
    public EchoRecursiveTypes.TestStructureSelfRecursive testStructureSelfRecursiveOptional(
            EchoRecursiveTypes.TestStructureSelfRecursive struct_opt,
            InvocationContext ctx) {
        return struct_opt;
    }

    @Override
    public List<EchoRecursiveTypes.TestStructureSelfRecursive> testStructureSelfRecursiveList(
            List<EchoRecursiveTypes.TestStructureSelfRecursive> struct_list,
            InvocationContext ctx) {
        return struct_list;
    }
}
