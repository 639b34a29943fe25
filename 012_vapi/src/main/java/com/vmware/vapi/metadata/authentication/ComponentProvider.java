package com.vmware.vapi.metadata.authentication;

import com.vmware.vapi.bindings.server.AsyncContext;

import java.util.List;

/**
 * This interface defines the service interface of the <code>com.vmware.vapi.metadata.authentication.component</code>
 * API interface. Results are delivered through the asynchronous context of each call.
 */
public interface ComponentProvider extends com.vmware.vapi.bindings.Service, ComponentTypes {

    /**
     * Returns the identifiers of all the component elements.
     */
    void list(AsyncContext<List<String>> asyncContext);

    /**
     * Returns the authentication information of the given component element.
     */
    void get(String componentId, AsyncContext<ComponentData> asyncContext);

    /**
     * Returns the fingerprint of the authentication information of the given component element.
     */
    void fingerprint(String componentId, AsyncContext<String> asyncContext);
}
