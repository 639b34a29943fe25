package com.vmware.vapi.metadata.identifier;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;

import java.util.List;

/**
 * List operation data supported by the provider where each provider
 * represents a package. Query provider for operation details.
 */
public interface OperationSyncProvider
        extends Service,
        OperationTypes {
    /**
     * List of operation identifiers.
     * @param ctx input argument {@link InvocationContext}
     */
    public List<OperationIdentity> list(InvocationContext ctx);

    /**
     * Get operation information.
     * @param id Operation identifier
     * @param ctx input argument {@link InvocationContext}
     * @return com.vmware.vapi.metadata.identifier.OperationInfo
     *         operation details
     * @throws NotFound
     *     if the requested operation does not exist by an identifier
     */
    public OperationInfo get(OperationIdentity id, InvocationContext ctx);
}
