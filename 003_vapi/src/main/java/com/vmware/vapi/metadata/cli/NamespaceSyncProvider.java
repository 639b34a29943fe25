package com.vmware.vapi.metadata.cli;

import java.util.List;

/**
 * This interface defines the abstract methods corresponding to the 'com.vmware.vapi.metadata.cli.namespace_sync' namespace.
 */
public interface NamespaceSyncProvider extends com.vmware.vapi.bindings.Service, com.vmware.vapi.metadata.cli.NamespaceTypes {

    /**
     * List namespaces and meta-data needed for synchronization.
     *
     * @param ctx invocation context
     * @return List of list of the namespaces needed for synchronization
     */
    public List<NamespaceTypes.NamespaceIdentity> list(com.vmware.vapi.bindings.server.InvocationContext ctx);

    /**
     * Get the namespace information
     *
     * @param namespace namespace
     * @param ctx invocation context
     * @return The {code NamespaceInformation} for the given {code namespace}
     * @throws com.vmware.vapi.std.errors.NotFound if provided namespace cannot be found
     */
    public NamespaceInfo get(NamespaceTypes.NamespaceIdentity namespace, com.vmware.vapi.bindings.server.InvocationContext ctx);

    /**
     * Get a checksum for the meta-data. This can be used to check if recompilation of the client libraries is
     * necessary.
     *
     * @param ctx invocation context
     * @return checksum
     */
    public String checksum(com.vmware.vapi.bindings.server.InvocationContext ctx);
}
