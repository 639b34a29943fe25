/*
 * Declares the synchronous provider contract behind InterposerSyncApiInterface: each operation
 * receives the call's InvocationContext and returns its result directly, and a thrown
 * RuntimeException becomes an error result.
 */
package com.vmware.vapi.admin;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;

import java.util.List;

// API interface for the 
// com.vmware.vapi.admin.interposer


public interface InterposerSyncProvider
    extends Service, InterposerTypes {
    public abstract String add(
        InterposerInfo spec,
        InvocationContext ctx);
    public abstract List<String> list(
        InvocationContext ctx);
    public abstract InterposerInfo get(
        String interposerId,
        InvocationContext ctx);
    public abstract void remove(
        String interposerId,
        InvocationContext ctx);
}
