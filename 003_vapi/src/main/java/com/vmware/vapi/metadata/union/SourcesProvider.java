package com.vmware.vapi.metadata.union;

import com.vmware.vapi.metadata.SourceInfo;
import com.vmware.vapi.metadata.SourceType;

/**
 * Provider of the operations that manage the metadata sources.
 */
public interface SourcesProvider
    extends com.vmware.vapi.bindings.Service, SourcesTypes {

    /**
     * Adds a source. A {@code FILE} source needs a file name, a
     * {@code REMOTE} source needs a remote address and a message protocol.
     *
     * @param id source id
     * @param type type of source to be added
     * @param fileName the file name of source
     * @param remoteAddr the remote address of source
     * @param msgProtocol the message protocol of source
     * @param ctx The AsyncContext instance for the method
     */
    void add(String id, SourceType type,
             String fileName,
             String remoteAddr,
             String msgProtocol,
             com.vmware.vapi.bindings.server.AsyncContext<Void> ctx);

    /**
     * Removes a source.
     *
     * @param id source id to be deleted
     * @param ctx The AsyncContext instance for the method
     */
    void remove(String id,
                com.vmware.vapi.bindings.server.AsyncContext<Void> ctx);

    /**
     * Get information about a source
     *
     * @param id source id
     * @param ctx The AsyncContext instance for the method
     */
    void get(String id,
             com.vmware.vapi.bindings.server.AsyncContext<SourceInfo> ctx);

    /**
     * List all the sources
     *
     * @param ctx The AsyncContext instance for the method
     */
    void list(
            com.vmware.vapi.bindings.server.AsyncContext<java.util.List<String>> ctx);

    /**
     * Reloads a source.
     *
     * @param id id of source to be reloaded, may be {@code null}
     * @param ctx The AsyncContext instance for the method
     */
    void reload(String id,
                com.vmware.vapi.bindings.server.AsyncContext<Void> ctx);

    /**
     * Calculates the checksum of a source.
     *
     * @param id source id
     * @param ctx The AsyncContext instance for the method
     */
    void checksum(String id,
                  com.vmware.vapi.bindings.server.AsyncContext<String> ctx);

}
