package com.vmware.vapi.metadata.identifier;

import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

import java.util.List;

/**
 * The <code>Operation</code> interface provides methods to list implementation
 * specific identifier information for API operations.
 */
public interface Operation
    extends com.vmware.vapi.bindings.Service, com.vmware.vapi.metadata.identifier.OperationTypes {

    /**
     * Lists all the API operations having metadata in the system. The identi-
     * fier definitions for these are queried using other methods in this
     * interface.
     *
     * @return List of service identifiers.
     */
    public java.util.List<com.vmware.vapi.metadata.identifier.OperationIdentity> list();

    /**
     * Lists all the API operations having metadata in the system. The identi-
     * fier definitions for these are queried using other methods in this
     * interface.
     *
     * @param _ctx InvocationConfigData instance that can be used to set
     * additional context specific information during method invocation.
     * This config can be used to override the ExecutionContext security config
     * inherited from the ApplicationContext
     * @return List of service identifiers.
     */
    public java.util.List<com.vmware.vapi.metadata.identifier.OperationIdentity> list(InvocationConfig _ctx);

    /**
     * Asynchronous form of list: returns at once and hands the identities or the failure to _cb.
     */
    public void list(AsyncCallback<List<com.vmware.vapi.metadata.identifier.OperationIdentity>> _cb);

    /**
     * Asynchronous list with a per-call InvocationConfig; the outcome is delivered only through
     * _cb.
     */
    public void list(AsyncCallback<List<com.vmware.vapi.metadata.identifier.OperationIdentity>> _cb, InvocationConfig _ctx);

    /**
     * Returns information about implementation specific identifiers
     * ({@link OperationInfo}) for the API operation with the specified
     * identifier ({@link OperationIdentity}).
     *
     * @param id Service identifier
     * @return An object that encapsulates implementation specific identifier
     *         information.
     * @throws NotFound Operation with the specified identifier does not exist in
     *                  the system.
     */
    public com.vmware.vapi.metadata.identifier.OperationInfo get(com.vmware.vapi.metadata.identifier.OperationIdentity id);

    /**
     * Returns information about implementation specific identifiers
     * ({@link OperationInfo}) for the API operation with the specified
     * identifier ({@link OperationIdentity}).
     *
     * @param id Service identifier
     * @param _ctx InvocationConfigData instance that can be used to set
     * additional context specific information during method invocation.
     * This config can be used to override the ExecutionContext security config
     * inherited from the ApplicationContext
     * @return An object that encapsulates implementation specific identifier
     *         information.
     * @throws NotFound Operation with the specified identifier does not exist in
     *                  the system.
     */
    public com.vmware.vapi.metadata.identifier.OperationInfo get(com.vmware.vapi.metadata.identifier.OperationIdentity id, InvocationConfig _ctx);

    /**
     * Asynchronous form of get. The OperationInfo, or the failure when no operation matches id, is
     * passed to _cb instead of being returned.
     */
    public void get(com.vmware.vapi.metadata.identifier.OperationIdentity id, AsyncCallback<com.vmware.vapi.metadata.identifier.OperationInfo> _cb);

    /**
     * Asynchronous get with a per-call InvocationConfig; the outcome is delivered only through
     * _cb.
     */
    public void get(com.vmware.vapi.metadata.identifier.OperationIdentity id, AsyncCallback<com.vmware.vapi.metadata.identifier.OperationInfo> _cb, InvocationConfig _ctx);
}
