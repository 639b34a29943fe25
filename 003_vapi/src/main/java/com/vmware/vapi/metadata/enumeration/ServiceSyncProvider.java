/*
 * Synchronous server contract for the service operations: the methods return results directly and
 * receive the invocation context.
 */
package com.vmware.vapi.metadata.enumeration;

import com.vmware.vapi.bindings.server.InvocationContext;

import java.util.List;

/**
 * Synchronous version of the Service interface
 *
 */
public interface ServiceSyncProvider
    extends com.vmware.vapi.bindings.Service, ServiceTypes {

    public List<String> list(InvocationContext ctx);

    public ServiceInfo get(
            String name, InvocationContext ctx);
}
