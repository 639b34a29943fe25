package com.vmware.vapi.metadata.identifier;

import com.vmware.vapi.bindings.server.AsyncContext;

import java.util.List;

/**
 * The <code>Operation</code> interface provides methods to list implementation
 * specific identifier information for API operations.
 */
public interface OperationProvider
    extends com.vmware.vapi.bindings.Service, com.vmware.vapi.metadata.identifier.OperationTypes {

    /**
     * Lists all the API operations having metadata in the system. The identi-
     * fier definitions for these are queried using other methods in this
     * interface.
     *
     * @param _ctx A context object, that can be used to query any details about
     * the invocation context inside the method implementation; it receives the
     * list of service identifiers.
     */
    public void list(AsyncContext<List<com.vmware.vapi.metadata.identifier.OperationIdentity>> _ctx);

    /**
     * Returns information about implementation specific identifiers
     * ({@link OperationInfo}) for the API operation with the specified
     * identifier ({@link OperationIdentity}).
     *
     * @param id Service identifier
     * @param _ctx A context object, that can be used to query any details about
     * the invocation context inside the method implementation; it receives the
     * implementation specific identifier information.
     */
    public void get(com.vmware.vapi.metadata.identifier.OperationIdentity id, AsyncContext<com.vmware.vapi.metadata.identifier.OperationInfo> _ctx);
}
