package com.vmware.vapi.metadata.routing;

import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

import java.util.List;

/**
 * The Component interface provides operations to retrieve the routing information of component elements.
 */
public interface Component extends com.vmware.vapi.bindings.Service, ComponentTypes {

    /**
     * Returns the identifiers of all the component elements.
     */
    List<String> list();

    /**
     * Returns the identifiers of all the component elements.
     */
    List<String> list(InvocationConfig invocationConfig);

    /**
     * Returns the identifiers of all the component elements.
     */
    void list(AsyncCallback<List<String>> asyncCallback);

    /**
     * Returns the identifiers of all the component elements.
     */
    void list(AsyncCallback<List<String>> asyncCallback, InvocationConfig invocationConfig);

    /**
     * Returns the routing information of the given component element.
     */
    ComponentData get(String componentId);

    /**
     * Returns the routing information of the given component element.
     */
    ComponentData get(String componentId, InvocationConfig invocationConfig);

    /**
     * Returns the routing information of the given component element.
     */
    void get(String componentId, AsyncCallback<ComponentData> asyncCallback);

    /**
     * Returns the routing information of the given component element.
     */
    void get(String componentId, AsyncCallback<ComponentData> asyncCallback, InvocationConfig invocationConfig);

    /**
     * Returns the fingerprint of the routing information of the given component element.
     */
    String fingerprint(String componentId);

    /**
     * Returns the fingerprint of the routing information of the given component element.
     */
    String fingerprint(String componentId, InvocationConfig invocationConfig);

    /**
     * Returns the fingerprint of the routing information of the given component element.
     */
    void fingerprint(String componentId, AsyncCallback<String> asyncCallback);

    /**
     * Returns the fingerprint of the routing information of the given component element.
     */
    void fingerprint(String componentId, AsyncCallback<String> asyncCallback, InvocationConfig invocationConfig);
}
