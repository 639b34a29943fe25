package com.vmware.vapi.metadata.identifier;

/**
 * Asynchronous server contract used by ProductApiInterface. Methods return void, and each delivers
 * its result or error through the AsyncContext, which is typed to the operation's output.
 */
public interface ProductProvider extends com.vmware.vapi.bindings.Service, ProductTypes {

    /**
     * Get the list of all the products
     * 
     * @param asyncContext
     */
    public void list(
            com.vmware.vapi.bindings.server.AsyncContext<java.util.List<java.lang.String>> asyncContext
    );

    /**
     * Get metadata contained in a product
     * 
     * @param name Product identifier
     * @param asyncContext
     */
    public void get(
            String name, 
            com.vmware.vapi.bindings.server.AsyncContext<com.vmware.vapi.metadata.identifier.ProductData> asyncContext
    );

    /**
     * Get checksum for a product
     * 
     * @param name Product identifier
     * @param asyncContext
     */
    public void checksum(
            String name, 
            com.vmware.vapi.bindings.server.AsyncContext<java.lang.String> asyncContext
    );
    
}
