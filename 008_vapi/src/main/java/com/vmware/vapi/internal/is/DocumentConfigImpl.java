/*
 * Holds the revision and server id of a document configuration, returned unchanged by its getters.
 */
package com.vmware.vapi.internal.is;

import com.vmware.vapi.is.DocumentConfig;

public class DocumentConfigImpl implements DocumentConfig {
    /**
     * These fields are not final but have no setters, so they keep their constructor values.
     */
    private Long revision;
    private String serverId;


    public DocumentConfigImpl(Long revision, String serverId) {
        this.revision = revision;
        this.serverId = serverId;
    }

    @Override
    public Long getRevision() {
        return revision;
    }

    @Override
    public String getServerId() {
        return serverId;
    }

}
