/*
 * Server-side contract for managing sources, bound to SourceApiInterface by @ProviderFor. Every
 * operation returns void and hands its outcome to the AsyncContext argument, typed to the result,
 * so an implementation may complete after returning.
 */
package com.vmware.vapi.metadata.authentication;

import com.vmware.vapi.bindings.annotation.ProviderFor;
import com.vmware.vapi.bindings.server.AsyncContext;

import java.util.List;

/**
 * This interface provides ways to manage the source objects in the system.
 */
@ProviderFor(SourceApiInterface.class)
public interface SourceProvider
       extends com.vmware.vapi.bindings.Service, SourceTypes {
    public void create(String source_id, CreateSpec spec, AsyncContext<Void> ctx);
    public void delete(String source_id, AsyncContext<Void> ctx);
    public void get(String source_id, AsyncContext<Info> ctx);
    /**
     * Only operation without a source_id; completes with the list of identifiers.
     */
    public void list(AsyncContext<List<String>> ctx);
    public void reload(String source_id, AsyncContext<Void> ctx);
    public void fingerprint(String source_id, AsyncContext<String> ctx);
}
