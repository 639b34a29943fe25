package com.vmware.vapi.metadata.metamodel.resource;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;

import java.util.Set;

/**
 * Provides a list of Resource Model objects.
 */
public interface ModelProvider extends Service, ModelTypes {

    /**
     * Returns the list of fully qualified class names of the resource-specific metadata objects
     * associated with an API resource.
     * 
     * 
     * @param resourceId The identifier of a resource to list metadata objects for.
     * @return A list of fully qualified class names of resource-specific metadata objects associated
     *              with the resource.
     * @throws com.vmware.vapi.std.errors.NotFound
     *              if there is no resource associated with {@code resourceId}.
     */
    public void list(String resourceId, AsyncContext<Set<String>> handler);

}
