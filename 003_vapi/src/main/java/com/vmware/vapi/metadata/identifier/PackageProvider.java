package com.vmware.vapi.metadata.identifier;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;

import java.util.List;

/**
 * List identifiers available in the provider (each provider represents a package).
 * Get the identifier definition.
 */
public interface PackageProvider
        extends Service,
        PackageTypes {
    /**
     * List of package identifiers
     * @param ctx Asynchronous operation context
     */
    public void list(AsyncContext<List<String>> ctx);

    /**
     * Get package details
     * @param ctx Asynchronous operation context
     */
    public void get(String name,
                     AsyncContext<PackageInfo> ctx);
}
