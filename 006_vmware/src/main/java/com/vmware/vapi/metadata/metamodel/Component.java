package com.vmware.vapi.metadata.metamodel;

import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

import java.util.List;

/**
 * The Component interface provides operations to retrieve metamodel information of a component element.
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
     * Returns the metamodel information of the given component element.
     */
    ComponentData get(String componentId);

    /**
     * Returns the metamodel information of the given component element.
     */
    ComponentData get(String componentId, InvocationConfig invocationConfig);

    /**
     * Returns the metamodel information of the given component element.
     */
    void get(String componentId, AsyncCallback<ComponentData> asyncCallback);

    /**
     * Returns the metamodel information of the given component element.
     */
    void get(String componentId, AsyncCallback<ComponentData> asyncCallback, InvocationConfig invocationConfig);

    /**
     * Returns the fingerprint of the metamodel metadata of the given component element.
     */
    String fingerprint(String componentId);

    /**
     * Returns the fingerprint of the metamodel metadata of the given component element.
     */
    String fingerprint(String componentId, InvocationConfig invocationConfig);

    /**
     * Returns the fingerprint of the metamodel metadata of the given component element.
     */
    void fingerprint(String componentId, AsyncCallback<String> asyncCallback);

    /**
     * Returns the fingerprint of the metamodel metadata of the given component element.
     */
    void fingerprint(String componentId, AsyncCallback<String> asyncCallback, InvocationConfig invocationConfig);
}
