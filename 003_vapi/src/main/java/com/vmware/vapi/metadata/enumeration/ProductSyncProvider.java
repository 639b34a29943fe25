/*
 * Server contract for the product operations, called synchronously: each method returns its result
 * directly and receives the caller's invocation context.
 */
package com.vmware.vapi.metadata.enumeration;

import com.vmware.vapi.bindings.server.InvocationContext;

import java.util.List;

/**
 * Synchronous version of the Product interface
 *
 */
public interface ProductSyncProvider
    extends com.vmware.vapi.bindings.Service, ProductTypes {

    public List<String> list(InvocationContext ctx);

    public ProductData get(
            String name, InvocationContext ctx);

    public String checksum(
            String name, InvocationContext ctx);
}
