package com.vmware.vapi.metadata.enumeration;

import com.vmware.vapi.metadata.SourceType;

import java.util.List;

/**
 * Server-side counterpart of {@link Sources}: each operation delivers its
 * result through the supplied {@link com.vmware.vapi.bindings.server.AsyncContext}.
 */
public interface SourcesProvider extends com.vmware.vapi.bindings.Service, SourcesTypes {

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
     * @param ctx Return {@link com.vmware.vapi.core.MethodResult} from an operation should be sent
     *    to the result sink in {@link com.vmware.vapi.bindings.server.AsyncContext} ctx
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
                    com.vmware.vapi.bindings.server.AsyncContext<Void> ctx);

    /**
     * Delete a metadata source with the specified identifier.
     *
     * @param id Unique identifier of the metadata source to delete.
     * @param ctx Return {@link com.vmware.vapi.core.MethodResult} from an operation should be sent
     *    to the result sink in {@link com.vmware.vapi.bindings.server.AsyncContext} ctx
     * @throws com.vmware.vapi.std.errors.NotFound if there is no metadata
     *     source with the specified identifier.
     */
    public void remove(String id,
                       com.vmware.vapi.bindings.server.AsyncContext<Void> ctx);

    /**
     * Get information for the metadata source with the specified identifier.
     *
     * @param id Unique identifier of the metadata source.
     * @param ctx Return {@link com.vmware.vapi.core.MethodResult} from an operation should be sent
     *    to the result sink in {@link com.vmware.vapi.bindings.server.AsyncContext} ctx
     * @throws com.vmware.vapi.std.errors.NotFound if there is no metadata
     *     source with the specified identifier.
     */
    public void get(String id,
                    com.vmware.vapi.bindings.server.AsyncContext<com.vmware.vapi.metadata.SourceInfo> ctx);

    /**
     * List identifiers of all metadata sources.
     *
     * @param ctx Return {@link com.vmware.vapi.core.MethodResult} from an operation should be sent
     *    to the result sink in {@link com.vmware.vapi.bindings.server.AsyncContext} ctx
     */
    public void list(com.vmware.vapi.bindings.server.AsyncContext<List<String>> ctx);

    /**
     * Reload all or one of the metadata sources.
     *
     * @param id Identifier of the metadata source to be reloaded. If null, all
     *     metadata sources are reloaded.
     * @param ctx Return {@link com.vmware.vapi.core.MethodResult} from an operation should be sent
     *    to the result sink in {@link com.vmware.vapi.bindings.server.AsyncContext} ctx
     * @throws com.vmware.vapi.std.errors.NotFound if there is no metadata
     *     source with the specified identifier.
     */
    public void reload(String id,
                       com.vmware.vapi.bindings.server.AsyncContext<Void> ctx);

    /**
     * Get the checksum for the specified metadata source.
     *
     * @param id Identifier of the metadata source whose checksum needs to be
     *     computed.
     * @param ctx Return {@link com.vmware.vapi.core.MethodResult} from an operation should be sent
     *    to the result sink in {@link com.vmware.vapi.bindings.server.AsyncContext} ctx
     * @throws com.vmware.vapi.std.errors.NotFound if there is no metadata
     *     source with the specified identifier.
     */
    public void checksum(String id,
                         com.vmware.vapi.bindings.server.AsyncContext<String> ctx);
}
