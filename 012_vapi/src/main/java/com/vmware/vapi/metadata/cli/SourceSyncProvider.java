package com.vmware.vapi.metadata.cli;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.annotation.ProviderFor;
import com.vmware.vapi.bindings.server.InvocationContext;

import java.util.List;

/**
 * Interface for the implementation class that can be provided to the
 * SourceSyncApiInterface constructor.
 * The implementation class for SourceSyncApiInterface should implement
 * this interface.
 */
@ProviderFor(SourceSyncApiInterface.class)
public interface SourceSyncProvider extends Service, SourceTypes {

    /**
     * Register a source.
     * @param sourceId The registration id. of the source to be registered (required)
     * @param spec The specification for the source to be registered (required)
     */
    public void create(String sourceId, SourceTypes.CreateSpec spec, InvocationContext ctx);

    /**
     * Unregister a source.
     * @param sourceId The registration id. of the source to be removed (required)
     */
    public void delete(String sourceId, InvocationContext ctx);

    /**
     * Retrieve.
     * @param sourceId The registration id. of the source to be retrieved (required)
     * @return The Info corresponding to the registered source (required)
     */
    public SourceTypes.Info get(String sourceId, InvocationContext ctx);

    /**
     * List.
     * @return The registration ids. of the sources
     */
    public List<String> list(InvocationContext ctx);

    /**
     * Reload.
     * @param sourceId The registration id. of the source to be reloaded (required)
     */
    public void reload(String sourceId, InvocationContext ctx);

    /**
     * Fingerprint.
     * Fetch the fingerprint of the source specified
     * @param sourceId The registration id. of the source for which the fingerprint
     * is requested (required)
     * @return The fingerprint of the source (required)
     */
    public String fingerprint(String sourceId, InvocationContext ctx);
}
