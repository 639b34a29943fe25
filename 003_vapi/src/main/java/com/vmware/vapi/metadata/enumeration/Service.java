package com.vmware.vapi.metadata.enumeration;

import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

import java.util.List;

/**
 * Provides operations for retrieving information about the API framework
 * implementation for OSs such as Linux and Windows. It also retrieves
 * information about specific services.
 *  (Stub Definition)
 *
 */
public interface Service extends com.vmware.vapi.bindings.Service, ServiceTypes {

    /**
     * Overloads without an InvocationConfig pass null for it. The callback forms deliver the
     * result or the error through the callback and return nothing.
     */
    public List<String> list();
    public List<String> list(
            InvocationConfig invocationConfig);
    public void list(
            AsyncCallback<List<String>> callback);
    public void list(
            AsyncCallback<List<String>> callback,
            InvocationConfig invocationConfig);
    /**
     * Fails with the notFound error when no service matches the given name.
     */
    public ServiceInfo get(
            String name);
    public ServiceInfo get(
            String name,
            InvocationConfig invocationConfig);
    public void get(
            String name,
            AsyncCallback<ServiceInfo> callback);
    public void get(
            String name,
            AsyncCallback<ServiceInfo> callback,
            InvocationConfig invocationConfig);
}
