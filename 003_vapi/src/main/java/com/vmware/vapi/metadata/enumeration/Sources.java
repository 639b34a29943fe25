package com.vmware.vapi.metadata.enumeration;

import com.vmware.vapi.metadata.SourceType;

import java.util.List;

/**
 * The <code>Sources</code> interface provides methods to manage metadata
 * sources. Each metadata source is identified by a unique identifier.
 */
public interface Sources extends com.vmware.vapi.bindings.Service, SourcesTypes {

    /**
     * Add a metadata source with the specified identifier.
     *
     * @param id Unique identifier of the metadata source to add.
     * @param type Type of the metadata source that is being added.
     * @param fileName Name of the file that contains the metadata information.
     *     This attribute is optional if the value of type is REMOTE.
     * @param remoteAddr Address of the remote endpoint from which the metadata
     *     information must be retrieved. This attribute is optional if the
     *     value of type is FILE.
     * @param msgProtocol Message protocol of the remote endpoint from which
     *     the metadata information must be retrieved when the value of type is
     *     REMOTE. This attribute is optional if the value of type is FILE.
     * @throws com.vmware.vapi.std.errors.AlreadyExists if a metadata source
     *     with the specified identifier already exists.
     * @throws com.vmware.vapi.std.errors.NotFound if the metadata could not
     *     be found.
     * @throws com.vmware.vapi.std.errors.InvalidArgument if the input argument
     *     is invalid.
     */
    public void add(String id,
                    SourceType type,
                    String fileName,
                    String remoteAddr,
                    String msgProtocol);

    /**
     * Add a metadata source with the specified identifier.
     *
     * @param id Unique identifier of the metadata source to add.
     * @param type Type of the metadata source that is being added.
     * @param fileName Name of the file that contains the metadata information.
     *     This attribute is optional if the value of type is REMOTE.
     * @param remoteAddr Address of the remote endpoint from which the metadata
     *     information must be retrieved. This attribute is optional if the
     *     value of type is FILE.
     * @param msgProtocol Message protocol of the remote endpoint from which
     *     the metadata information must be retrieved when the value of type is
     *     REMOTE. This attribute is optional if the value of type is FILE.
     * @param ctx Invocation context of type {@link com.vmware.vapi.bindings.client.InvocationConfig}.
     * @throws com.vmware.vapi.std.errors.AlreadyExists if a metadata source
     *     with the specified identifier already exists.
     * @throws com.vmware.vapi.std.errors.NotFound if the metadata could not
     *     be found.
     * @throws com.vmware.vapi.std.errors.InvalidArgument if the input argument
     *     is invalid.
     */
    public void add(String id,
                    SourceType type,
                    String fileName,
                    String remoteAddr,
                    String msgProtocol,
                    com.vmware.vapi.bindings.client.InvocationConfig ctx);

    /**
     * Add a metadata source with the specified identifier.
     *
     * @param id Unique identifier of the metadata source to add.
     * @param type Type of the metadata source that is being added.
     * @param fileName Name of the file that contains the metadata information.
     *     This attribute is optional if the value of type is REMOTE.
     * @param remoteAddr Address of the remote endpoint from which the metadata
     *     information must be retrieved. This attribute is optional if the
     *     value of type is FILE.
     * @param msgProtocol Message protocol of the remote endpoint from which
     *     the metadata information must be retrieved when the value of type is
     *     REMOTE. This attribute is optional if the value of type is FILE.
     * @param callback Callback that will be invoked upon completion of the
     *     operation.
     * @throws com.vmware.vapi.std.errors.AlreadyExists if a metadata source
     *     with the specified identifier already exists.
     * @throws com.vmware.vapi.std.errors.NotFound if the metadata could not
     *     be found.
     * @throws com.vmware.vapi.std.errors.InvalidArgument if the input argument
     *     is invalid.
     */
    public void add(String id,
                    SourceType type,
                    String fileName,
                    String remoteAddr,
                    String msgProtocol,
                    com.vmware.vapi.bindings.client.AsyncCallback<Void> callback);

    /**
     * Add a metadata source with the specified identifier.
     *
     * @param id Unique identifier of the metadata source to add.
     * @param type Type of the metadata source that is being added.
     * @param fileName Name of the file that contains the metadata information.
     *     This attribute is optional if the value of type is REMOTE.
     * @param remoteAddr Address of the remote endpoint from which the metadata
     *     information must be retrieved. This attribute is optional if the
     *     value of type is FILE.
     * @param msgProtocol Message protocol of the remote endpoint from which
     *     the metadata information must be retrieved when the value of type is
     *     REMOTE. This attribute is optional if the value of type is FILE.
     * @param callback Callback that will be invoked upon completion of the
     *     operation.
     * @param ctx Invocation context of type {@link com.vmware.vapi.bindings.client.InvocationConfig}.
     * @throws com.vmware.vapi.std.errors.AlreadyExists if a metadata source
     *     with the specified identifier already exists.
     * @throws com.vmware.vapi.std.errors.NotFound if the metadata could not
     *     be found.
     * @throws com.vmware.vapi.std.errors.InvalidArgument if the input argument
     *     is invalid.
     */
    public void add(String id,
                    SourceType type,
                    String fileName,
                    String remoteAddr,
                    String msgProtocol,
                    com.vmware.vapi.bindings.client.AsyncCallback<Void> callback,
                    com.vmware.vapi.bindings.client.InvocationConfig ctx);

    /**
     * Delete a metadata source with the specified identifier.
     *
     * @param id Unique identifier of the metadata source to delete.
     * @throws com.vmware.vapi.std.errors.NotFound if there is no metadata
     *     source with the specified identifier.
     */
    public void remove(String id);

    /**
     * Delete a metadata source with the specified identifier.
     *
     * @param id Unique identifier of the metadata source to delete.
     * @param ctx Invocation context of type {@link com.vmware.vapi.bindings.client.InvocationConfig}.
     * @throws com.vmware.vapi.std.errors.NotFound if there is no metadata
     *     source with the specified identifier.
     */
    public void remove(String id,
                       com.vmware.vapi.bindings.client.InvocationConfig ctx);

    /**
     * Delete a metadata source with the specified identifier.
     *
     * @param id Unique identifier of the metadata source to delete.
     * @param callback Callback that will be invoked upon completion of the
     *     operation.
     * @throws com.vmware.vapi.std.errors.NotFound if there is no metadata
     *     source with the specified identifier.
     */
    public void remove(String id,
                       com.vmware.vapi.bindings.client.AsyncCallback<Void> callback);

    /**
     * Delete a metadata source with the specified identifier.
     *
     * @param id Unique identifier of the metadata source to delete.
     * @param callback Callback that will be invoked upon completion of the
     *     operation.
     * @param ctx Invocation context of type {@link com.vmware.vapi.bindings.client.InvocationConfig}.
     * @throws com.vmware.vapi.std.errors.NotFound if there is no metadata
     *     source with the specified identifier.
     */
    public void remove(String id,
                       com.vmware.vapi.bindings.client.AsyncCallback<Void> callback,
                       com.vmware.vapi.bindings.client.InvocationConfig ctx);

    /**
     * Get information for the metadata source with the specified identifier.
     *
     * @param id Unique identifier of the metadata source.
     * @throws com.vmware.vapi.std.errors.NotFound if there is no metadata
     *     source with the specified identifier.
     * @return Information for the specified metadata source.
     */
    public com.vmware.vapi.metadata.SourceInfo get(String id);

    /**
     * Get information for the metadata source with the specified identifier.
     *
     * @param id Unique identifier of the metadata source.
     * @param ctx Invocation context of type {@link com.vmware.vapi.bindings.client.InvocationConfig}.
     * @throws com.vmware.vapi.std.errors.NotFound if there is no metadata
     *     source with the specified identifier.
     * @return Information for the specified metadata source.
     */
    public com.vmware.vapi.metadata.SourceInfo get(String id,
                                                   com.vmware.vapi.bindings.client.InvocationConfig ctx);

    /**
     * Get information for the metadata source with the specified identifier.
     *
     * @param id Unique identifier of the metadata source.
     * @param callback Callback that will be invoked upon completion of the
     *     operation.
     * @throws com.vmware.vapi.std.errors.NotFound if there is no metadata
     *     source with the specified identifier.
     */
    public void get(String id,
                    com.vmware.vapi.bindings.client.AsyncCallback<com.vmware.vapi.metadata.SourceInfo> callback);

    /**
     * Get information for the metadata source with the specified identifier.
     *
     * @param id Unique identifier of the metadata source.
     * @param callback Callback that will be invoked upon completion of the
     *     operation.
     * @param ctx Invocation context of type {@link com.vmware.vapi.bindings.client.InvocationConfig}.
     * @throws com.vmware.vapi.std.errors.NotFound if there is no metadata
     *     source with the specified identifier.
     */
    public void get(String id,
                    com.vmware.vapi.bindings.client.AsyncCallback<com.vmware.vapi.metadata.SourceInfo> callback,
                    com.vmware.vapi.bindings.client.InvocationConfig ctx);

    /**
     * List identifiers of all metadata sources.
     *
     * @return The <code>List</code> of identifiers of all metadata sources.
     */
    public List<String> list();

    /**
     * List identifiers of all metadata sources.
     *
     * @param ctx Invocation context of type {@link com.vmware.vapi.bindings.client.InvocationConfig}.
     * @return The <code>List</code> of identifiers of all metadata sources.
     */
    public List<String> list(com.vmware.vapi.bindings.client.InvocationConfig ctx);

    /**
     * List identifiers of all metadata sources.
     *
     * @param callback Callback that will be invoked upon completion of the
     *     operation.
     */
    public void list(com.vmware.vapi.bindings.client.AsyncCallback<List<String>> callback);

    /**
     * List identifiers of all metadata sources.
     *
     * @param callback Callback that will be invoked upon completion of the
     *     operation.
     * @param ctx Invocation context of type {@link com.vmware.vapi.bindings.client.InvocationConfig}.
     */
    public void list(com.vmware.vapi.bindings.client.AsyncCallback<List<String>> callback,
                     com.vmware.vapi.bindings.client.InvocationConfig ctx);

    /**
     * Reload all or one of the metadata sources.
     *
     * @param id Identifier of the metadata source to be reloaded. If null, all
     *     metadata sources are reloaded.
     * @throws com.vmware.vapi.std.errors.NotFound if there is no metadata
     *     source with the specified identifier.
     */
    public void reload(String id);

    /**
     * Reload all or one of the metadata sources.
     *
     * @param id Identifier of the metadata source to be reloaded. If null, all
     *     metadata sources are reloaded.
     * @param ctx Invocation context of type {@link com.vmware.vapi.bindings.client.InvocationConfig}.
     * @throws com.vmware.vapi.std.errors.NotFound if there is no metadata
     *     source with the specified identifier.
     */
    public void reload(String id,
                       com.vmware.vapi.bindings.client.InvocationConfig ctx);

    /**
     * Reload all or one of the metadata sources.
     *
     * @param id Identifier of the metadata source to be reloaded. If null, all
     *     metadata sources are reloaded.
     * @param callback Callback that will be invoked upon completion of the
     *     operation.
     * @throws com.vmware.vapi.std.errors.NotFound if there is no metadata
     *     source with the specified identifier.
     */
    public void reload(String id,
                       com.vmware.vapi.bindings.client.AsyncCallback<Void> callback);

    /**
     * Reload all or one of the metadata sources.
     *
     * @param id Identifier of the metadata source to be reloaded. If null, all
     *     metadata sources are reloaded.
     * @param callback Callback that will be invoked upon completion of the
     *     operation.
     * @param ctx Invocation context of type {@link com.vmware.vapi.bindings.client.InvocationConfig}.
     * @throws com.vmware.vapi.std.errors.NotFound if there is no metadata
     *     source with the specified identifier.
     */
    public void reload(String id,
                       com.vmware.vapi.bindings.client.AsyncCallback<Void> callback,
                       com.vmware.vapi.bindings.client.InvocationConfig ctx);

    /**
     * Get the checksum for the specified metadata source.
     *
     * @param id Identifier of the metadata source whose checksum needs to be
     *     computed.
     * @throws com.vmware.vapi.std.errors.NotFound if there is no metadata
     *     source with the specified identifier.
     * @return Checksum for the specified metadata source.
     */
    public String checksum(String id);

    /**
     * Get the checksum for the specified metadata source.
     *
     * @param id Identifier of the metadata source whose checksum needs to be
     *     computed.
     * @param ctx Invocation context of type {@link com.vmware.vapi.bindings.client.InvocationConfig}.
     * @throws com.vmware.vapi.std.errors.NotFound if there is no metadata
     *     source with the specified identifier.
     * @return Checksum for the specified metadata source.
     */
    public String checksum(String id,
                           com.vmware.vapi.bindings.client.InvocationConfig ctx);

    /**
     * Get the checksum for the specified metadata source.
     *
     * @param id Identifier of the metadata source whose checksum needs to be
     *     computed.
     * @param callback Callback that will be invoked upon completion of the
     *     operation.
     * @throws com.vmware.vapi.std.errors.NotFound if there is no metadata
     *     source with the specified identifier.
     */
    public void checksum(String id,
                         com.vmware.vapi.bindings.client.AsyncCallback<String> callback);

    /**
     * Get the checksum for the specified metadata source.
     *
     * @param id Identifier of the metadata source whose checksum needs to be
     *     computed.
     * @param callback Callback that will be invoked upon completion of the
     *     operation.
     * @param ctx Invocation context of type {@link com.vmware.vapi.bindings.client.InvocationConfig}.
     * @throws com.vmware.vapi.std.errors.NotFound if there is no metadata
     *     source with the specified identifier.
     */
    public void checksum(String id,
                         com.vmware.vapi.bindings.client.AsyncCallback<String> callback,
                         com.vmware.vapi.bindings.client.InvocationConfig ctx);
}
