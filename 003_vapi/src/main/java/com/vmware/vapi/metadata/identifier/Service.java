/*
 * Declares the client-side view of the identifier service: list returns service identifiers as
 * strings, and get returns a ServiceInfo for one of them. Each operation has four overloads:
 * blocking or callback-based, each with or without an InvocationConfig. ServiceStub implements
 * them by forwarding the shorter forms to the full ones.
 */
package com.vmware.vapi.metadata.identifier;

import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

import java.util.List;

/**
 * The Service interface provides methods to obtain metadata about the services
 * of the API Provider.
 *
 * @see com.vmware.vapi.metadata.identifier.ServiceProvider
 */
public interface Service extends com.vmware.vapi.bindings.Service,
        ServiceTypes {


    public List<String> list();

    public List<String> list(InvocationConfig invocationConfig);

    public void list(AsyncCallback<List<String>> asyncCallback);

    public void list(
            AsyncCallback<List<String>> asyncCallback,
            InvocationConfig invocationConfig);


    /**
     * name travels as the operation's single input field, typed as an identifier of the service
     * resource type.
     */
    public ServiceInfo get(String name);

    public ServiceInfo get(
            String name,
            InvocationConfig invocationConfig);

    public void get(String name, AsyncCallback<ServiceInfo> asyncCallback);

    public void get(
            String name,
            AsyncCallback<ServiceInfo> asyncCallback,
            InvocationConfig invocationConfig);

}
