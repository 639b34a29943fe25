package com.vmware.vapi.metadata.identifier;

import java.util.List;

/**
 * Client view of the product registry, implemented by ProductStub. Every operation comes in four
 * forms: blocking, blocking with an InvocationConfig, and the same two taking an AsyncCallback.
 * The callback forms return void, so the documented return value is what reaches the callback. The
 * shorter forms pass a null InvocationConfig to the longer ones. In ProductStub, get and checksum
 * declare notFound as their only error, and list declares none.
 */
public interface Product extends com.vmware.vapi.bindings.Service, ProductTypes {

    /**
     * Get the list of all the products
     * 
     * @return List of identifiers for all the products in the registry
     */
    public List<String> list(
    );

    /**
     * Get the list of all the products
     * 
     * @return List of identifiers for all the products in the registry
     */
    public List<String> list(
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig
    );

    /**
     * Get the list of all the products
     * 
     * @return List of identifiers for all the products in the registry
     */
    public void list(
            com.vmware.vapi.bindings.client.AsyncCallback<java.util.List<java.lang.String>> asyncCallback
    );

    /**
     * Get the list of all the products
     * 
     * @return List of identifiers for all the products in the registry
     */
    public void list(
            com.vmware.vapi.bindings.client.AsyncCallback<java.util.List<java.lang.String>> asyncCallback, 
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig
    );

    /**
     * Get metadata contained in a product
     * 
     * @param name Product identifier
     * @return Returns the metadata associated with the product
     */
    public ProductData get(
            String name
    );

    /**
     * Get metadata contained in a product
     * 
     * @param name Product identifier
     * @return Returns the metadata associated with the product
     */
    public ProductData get(
            String name, 
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig
    );

    /**
     * Get metadata contained in a product
     * 
     * @param name Product identifier
     * @return Returns the metadata associated with the product
     */
    public void get(
            String name, 
            com.vmware.vapi.bindings.client.AsyncCallback<com.vmware.vapi.metadata.identifier.ProductData> asyncCallback
    );

    /**
     * Get metadata contained in a product
     * 
     * @param name Product identifier
     * @return Returns the metadata associated with the product
     */
    public void get(
            String name, 
            com.vmware.vapi.bindings.client.AsyncCallback<com.vmware.vapi.metadata.identifier.ProductData> asyncCallback, 
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig
    );

    /**
     * Get checksum for a product
     * 
     * @param name Product identifier
     * @return Checksum for the product
     */
    public String checksum(
            String name
    );

    /**
     * Get checksum for a product
     * 
     * @param name Product identifier
     * @return Checksum for the product
     */
    public String checksum(
            String name, 
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig
    );

    /**
     * Get checksum for a product
     * 
     * @param name Product identifier
     * @return Checksum for the product
     */
    public void checksum(
            String name, 
            com.vmware.vapi.bindings.client.AsyncCallback<java.lang.String> asyncCallback
    );

    /**
     * Get checksum for a product
     * 
     * @param name Product identifier
     * @return Checksum for the product
     */
    public void checksum(
            String name, 
            com.vmware.vapi.bindings.client.AsyncCallback<java.lang.String> asyncCallback, 
            com.vmware.vapi.bindings.client.InvocationConfig invocationConfig
    );
    
}
