/*
 * Synchronous provider contract for the product service. Each method returns its result directly
 * and receives the InvocationContext of the call.
 */
package com.vmware.vapi.metadata.union;

import com.vmware.vapi.bindings.server.InvocationContext;

public interface ProductSyncProvider
        extends com.vmware.vapi.bindings.Service, ProductTypes {
    java.util.List<String> list(InvocationContext ctx);
    com.vmware.vapi.metadata.union.ProductData get(String name, InvocationContext ctx);
    String checksum(String name, InvocationContext ctx);
}
