/*
 * Server-side contract that `StructureSyncApiInterface` calls for "list" and "get", receiving each
 * call's `InvocationContext`.
 */
package com.vmware.vapi.metadata.enumeration;

import com.vmware.vapi.bindings.server.InvocationContext;

import java.util.List;

public interface StructureSyncProvider extends com.vmware.vapi.bindings.Service,
        com.vmware.vapi.metadata.enumeration.StructureTypes {

    List<String> list(InvocationContext ctx);
    StructureInfo get(String name, InvocationContext ctx);
}
