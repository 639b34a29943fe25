package com.vmware.vapi.endpoint.metadata.util;

import java.util.List;

/**
 * The source operations of one metadata service.
 */
public interface MetadataServiceAdapter {

    /** Reloads the source with the given id. */
    void reload(String sourceId);

    /** Adds a source read from a file. */
    void addFile(String fileName, String sourceId);

    /** @return the ids of the sources of the service */
    List<String> list();

    /** Removes the source with the given id. */
    void remove(String sourceId);

    /** Adds a source read from a remote provider. */
    void addRemoteSource(String remoteAddress, String sourceId);
}
