package com.vmware.vapi.metadata.identifier;

/**
 * The <code>Structure</code> interface provides methods to retrieve the
 * information of a structure registered in the API provider.
 *
 * This class defines the static bindings (client-side stubs) for a service. It
 * also includes auxiliary classes for the data types defined in the scope of
 * this service.
 */
public interface Structure extends com.vmware.vapi.bindings.Service, StructureTypes {

    /**
     * Lists the structures in the API provider.
     *
     * @return The list of structures in the API provider.
     */
    java.util.List<String> list();

    /**
     * Lists the structures in the API provider.
     *
     * @param ctx The context for the invocation. If the operation defines
     *      parameters, {@link com.vmware.vapi.bindings.client.InvocationConfig}
     *      can be used to set the parameters which will be passed to
     *      {@link com.vmware.vapi.core.ExecutionContext.InvocationContext}.
     * @return The list of structures in the API provider.
     */
    java.util.List<String> list(com.vmware.vapi.bindings.client.InvocationConfig ctx);

    /**
     * Asynchronously lists the structures in the API provider.
     *
     * @param callback Callback to be called when the operation is complete. The
     *      <code>Output</code> parameter of the callback will contain the
     *      return value for this operation.
     */
    void list(com.vmware.vapi.bindings.client.AsyncCallback<java.util.List<String>> callback);

    /**
     * Asynchronously lists the structures in the API provider.
     *
     * @param ctx The context for the invocation. If the operation defines
     *      parameters, {@link com.vmware.vapi.bindings.client.InvocationConfig}
     *      can be used to set the parameters which will be passed to
     *      <code>ExecutionContext.InvocationContext</code>.
     * @param callback Callback to be called when the operation is complete. The
     *      <code>Output</code> parameter of the callback will contain the
     *      return value for this operation.
     */
    void list(com.vmware.vapi.bindings.client.AsyncCallback<java.util.List<String>> callback,
                 com.vmware.vapi.bindings.client.InvocationConfig ctx);

    /**
     * Returns the {@link StructureInfo} data for a given structure.
     *
     * @param name The name of the structure.
     * @return {@link StructureInfo} data for the requested structure.
     * @throws com.vmware.vapi.std.errors.NotFound if the <code>name</code> does
     *      not identify an existing structure.
     */
    StructureInfo get(String name);

    /**
     * Returns the {@link StructureInfo} data for a given structure.
     *
     * @param name The name of the structure.
     * @param ctx The context for the invocation. If the operation defines
     *      parameters, {@link com.vmware.vapi.bindings.client.InvocationConfig}
     *      can be used to set the parameters which will be passed to
     *      {@link com.vmware.vapi.core.ExecutionContext.InvocationContext}.
     * @return {@link StructureInfo} data for the requested structure.
     * @throws com.vmware.vapi.std.errors.NotFound if the <code>name</code> does
     *      not identify an existing structure.
     */
    StructureInfo get(String name, com.vmware.vapi.bindings.client.InvocationConfig ctx);

    /**
     * Asynchronously returns the {@link StructureInfo} data for a given
     * structure.
     *
     * @param name The name of the structure.
     * @param callback Callback to be called when the operation is complete. The
     *      <code>Output</code> parameter of the callback will contain the
     *      return value for this operation.
     * @throws com.vmware.vapi.std.errors.NotFound The callback will throw this
     *      if the <code>name</code> does not identify an existing structure.
     */
    void get(String name,
                 com.vmware.vapi.bindings.client.AsyncCallback<StructureInfo> callback);

    /**
     * Asynchronously returns the {@link StructureInfo} data for a given
     * structure.
     *
     * @param name The name of the structure.
     * @param ctx The context for the invocation. If the operation defines
     *      parameters, {@link com.vmware.vapi.bindings.client.InvocationConfig}
     *      can be used to set the parameters which will be passed to
     *      <code>ExecutionContext.InvocationContext</code>.
     * @param callback Callback to be called when the operation is complete. The
     *      <code>Output</code> parameter of the callback will contain the
     *      return value for this operation.
     * @throws com.vmware.vapi.std.errors.NotFound The callback will throw this
     *      if the <code>name</code> does not identify an existing structure.
     */
    void get(String name,
                 com.vmware.vapi.bindings.client.AsyncCallback<StructureInfo> callback,
                 com.vmware.vapi.bindings.client.InvocationConfig ctx);

}
