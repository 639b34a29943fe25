package com.vmware.vapi.metadata.union;

import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

/**
 * 
 * Collection of service information
 */
public interface Service extends com.vmware.vapi.bindings.Service,
                                      ServiceTypes {

    /**
     * 
     * List all service types
     * 
     * @return list of all service types
     */
    public java.util.List<String> list();
    /**
     * Each operation has four overloads: plain, with an InvocationConfig, with a callback, and
     * with a callback and an InvocationConfig.
     */
    public java.util.List<String> list(InvocationConfig ctx);
    public void list(
        AsyncCallback<java.util.List<String>> callback);
    public void list(
        AsyncCallback<java.util.List<String>> callback,
        InvocationConfig ctx);



    /**
     * Retrieve service info
     * 
     * @param serviceId Service ID
     * @return All info for given service ID
     */
    public com.vmware.vapi.metadata.union.ServiceInfo get(String serviceId);
    public com.vmware.vapi.metadata.union.ServiceInfo get(String serviceId, InvocationConfig ctx);
    /**
     * The extended interface is written fully qualified because this interface is itself named
     * Service.
     */
    public void get(
        String serviceId,
        AsyncCallback<com.vmware.vapi.metadata.union.ServiceInfo> callback);
    public void get(
        String serviceId,
        AsyncCallback<com.vmware.vapi.metadata.union.ServiceInfo> callback,
        InvocationConfig ctx);


}
