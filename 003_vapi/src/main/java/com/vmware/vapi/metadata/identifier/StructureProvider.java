package com.vmware.vapi.metadata.identifier;

import com.vmware.vapi.bindings.server.AsyncContext;

import java.util.List;

/**
 * The <code>StructureProvider</code> interface provides methods to retrieve the
 * information of a structure registered in the API provider.
 *
 * This class defines the skeleton (server-side stub) for a service. It includes
 * auxiliary classes for the data types defined in the scope of this service.
 */
public interface StructureProvider extends com.vmware.vapi.bindings.Service, StructureTypes {

    /**
     * Lists the structures in the API provider.
     *
     * <p>The return value will be an instance of {@link java.util.List<String>}. 
     * @param ctx The asynchronous context.
     */
    void list(AsyncContext<List<String>> ctx);

    /**
     * Returns the {@link StructureInfo} data for a given structure.
     *
     * <p>The return value will be an instance of {@link StructureInfo}. 
     * @param name The name of the structure.
     * @param ctx The asynchronous context.
     */
    void get(String name, AsyncContext<StructureInfo> ctx);

}
