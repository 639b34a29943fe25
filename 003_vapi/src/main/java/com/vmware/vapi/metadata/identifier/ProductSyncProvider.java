package com.vmware.vapi.metadata.identifier;

import java.util.List;

/**
 * Synchronous server contract used by ProductSyncApiInterface. Return values are converted with
 * the operation output types, and a RuntimeException thrown here becomes an error result.
 */
public interface ProductSyncProvider extends com.vmware.vapi.bindings.Service, ProductTypes {

    /**
     * Get the list of all the products
     * 
     * @param invocationContext invocation context
     */
    public List<String>  list(
            com.vmware.vapi.bindings.server.InvocationContext invocationContext
    );

    /**
     * Get metadata contained in a product
     * 
     * @param name Product identifier
     * @param invocationContext invocation context
     */
    public ProductData  get(
            String name, 
            com.vmware.vapi.bindings.server.InvocationContext invocationContext
    );

    /**
     * Get checksum for a product
     * 
     * @param name Product identifier
     * @param invocationContext invocation context
     */
    public String  checksum(
            String name, 
            com.vmware.vapi.bindings.server.InvocationContext invocationContext
    );
    
}
