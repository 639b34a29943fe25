package com.vmware.vapi.std.introspection;

import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

import java.util.Set;

/**
 * Client view of {@code com.vmware.vapi.std.introspection.service}: the services a provider serves.
 */
public interface Service extends com.vmware.vapi.bindings.Service, ServiceTypes {

    /**
     * Returns the identifiers of all the services of the provider.
     */
    public Set<String> list();
    public Set<String> list(InvocationConfig invocationConfig);
    public void list(AsyncCallback<Set<String>> asyncCallback);
    public void list(AsyncCallback<Set<String>> asyncCallback, InvocationConfig invocationConfig);

    /**
     * Returns the operations of a service; reports not_found for an unknown service.
     */
    public ServiceTypes.Info get(String id);
    public ServiceTypes.Info get(String id, InvocationConfig invocationConfig);
    public void get(String id, AsyncCallback<ServiceTypes.Info> asyncCallback);
    public void get(String id, AsyncCallback<ServiceTypes.Info> asyncCallback, InvocationConfig invocationConfig);
}
