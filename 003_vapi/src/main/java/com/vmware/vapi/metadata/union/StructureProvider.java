/*
 * Server-side contract for the structure service; each operation delivers its result through the
 * given AsyncContext.
 */
package com.vmware.vapi.metadata.union;

import com.vmware.vapi.bindings.server.AsyncContext;

import java.util.List;

public interface StructureProvider extends com.vmware.vapi.bindings.Service, StructureTypes {

    void list(AsyncContext<List<String>> ctx);

    void get(String name, AsyncContext<StructureInfo> ctx);

}
