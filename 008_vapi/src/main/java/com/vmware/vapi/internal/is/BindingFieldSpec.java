/*
 * Immutable pair of a field's revision and server id, each returned exactly as passed in.
 */
package com.vmware.vapi.internal.is;

public class BindingFieldSpec implements com.vmware.vapi.is.BindingFieldSpec {
    private final Long revision;
    private final String serverId;

    /**
     * There are no null checks, so either value may be null. DocInfo.setRevision relies on this by
     * passing a null server id.
     */
    public BindingFieldSpec(Long revision, String serverId) {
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
