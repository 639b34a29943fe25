/*
 * Declares the operations a sources implementation must provide, one for each method
 * SourcesApiInterface registers; each returns void and completes through its AsyncContext
 * parameter, typed by its result (Void, SourceInfo, List<String> or String).
 */
package com.vmware.vapi.metadata.identifier;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.metadata.SourceInfo;
import com.vmware.vapi.metadata.SourceType;

import java.util.List;

public interface SourcesProvider
        extends com.vmware.vapi.bindings.Service, SourcesTypes {
    public void add(
            String id,
            SourceType type,
            String fileName,
            String remoteAddr,
            String msgProtocol,
            AsyncContext<Void> _ctx);

    public void remove(
            String id,
            AsyncContext<Void> _ctx);

    public void get(
            String id,
            AsyncContext<SourceInfo> _ctx);

    public void list(
            AsyncContext<List<String>> _ctx);

    public void reload(
            String id,
            AsyncContext<Void> _ctx);

    public void checksum(
            String id,
            AsyncContext<String> _ctx);
}
