package com.vmware.vapi.metadata.metamodel;

import com.vmware.vapi.bindings.server.AsyncContext;

import java.util.List;

/**
 * This interface defines the service interface of the <code>com.vmware.vapi.metadata.metamodel.structure</code>
 * API interface. Results are delivered through the asynchronous context of each call.
 */
public interface StructureProvider extends com.vmware.vapi.bindings.Service, StructureTypes {

    /**
     * Returns the identifiers of all the structure elements.
     */
    void list(AsyncContext<List<String>> asyncContext);

    /**
     * Returns the metamodel information of the given structure element.
     */
    void get(String structureId, AsyncContext<StructureInfo> asyncContext);
}
