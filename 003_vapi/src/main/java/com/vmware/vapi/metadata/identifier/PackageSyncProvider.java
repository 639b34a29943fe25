package com.vmware.vapi.metadata.identifier;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;

import java.util.List;

/**
 * List identifiers available in the provider (each provider represents a package).
 * Get the identifier definition.
 */
public interface PackageSyncProvider
        extends Service,
        PackageTypes {
    /**
     * List of package identifiers
     * @param ctx input argument {@link InvocationContext}
     */
    public List<String> list(InvocationContext ctx);

    /**
     * Get package details
     * @param ctx input argument {@link InvocationContext}
     */
    public PackageInfo get(String name,
                     InvocationContext ctx);
}
