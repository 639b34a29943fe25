package com.vmware.vapi.metadata.routing;

import com.vmware.vapi.bindings.server.InvocationContext;

import java.util.List;

/**
 * This interface defines the service interface of the <code>com.vmware.vapi.metadata.routing.component</code>
 * API interface that contains synchronous methods.
 */
public interface ComponentSyncProvider extends com.vmware.vapi.bindings.Service, ComponentTypes {

    /**
     * Returns the identifiers of all the component elements.
     */
    List<String> list(InvocationContext invocationContext);

    /**
     * Returns the routing information of the given component element.
     */
    ComponentData get(String componentId, InvocationContext invocationContext);

    /**
     * Returns the fingerprint of the routing information of the given component element.
     */
    String fingerprint(String componentId, InvocationContext invocationContext);
}
