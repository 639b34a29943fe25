package com.vmware.vapi.metadata.authentication;

import com.vmware.vapi.bindings.annotation.ProviderFor;
import com.vmware.vapi.bindings.server.InvocationContext;

/**
 * Interface to manage identity sources.
 */
@ProviderFor(SourceSyncApiInterface.class)
public interface SourceSyncProvider extends com.vmware.vapi.bindings.Service, SourceTypes {

    /**
     * Add a new identity source.
     * 
     * @param sourceId
     *        Unique identifier for this new source.
     * @param spec
     *        Specification of the new source.
     * @param _ctx
     *        execution context
     * @throws com.vmware.vapi.std.errors.InvalidArgument
     * @throws com.vmware.vapi.std.errors.AlreadyExists if a source with a given
     * id already exists.
     * @throws com.vmware.vapi.std.errors.NotFound
     */
    public abstract void create(java.lang.String sourceId,
            com.vmware.vapi.metadata.authentication.SourceTypes.CreateSpec spec,
            InvocationContext _ctx);

    /**
     * Delete an existing identity source.
     * 
     * @param sourceId
     *        Unique identifier for this source.
     * @param _ctx
     *        execution context
     * @throws com.vmware.vapi.std.errors.NotFound If source_id does not
     * identify an existing source.
     */
    public abstract void delete(java.lang.String sourceId, InvocationContext _ctx);

    /**
     * Get information about a identity source.
     * 
     * @param sourceId
     *        Unique identifier for this source.
     * @param _ctx
     *        execution context
     * @return definition of a source.
     * @throws com.vmware.vapi.std.errors.NotFound If a source with a given ID
     * doesn't exist.
     */
    public abstract com.vmware.vapi.metadata.authentication.SourceTypes.Info get(java.lang.String sourceId, InvocationContext _ctx);

    /**
     * List IDs of all identity sources.
     * 
     * @param _ctx
     *        execution context
     * @return list of source IDs.
     */
    public abstract java.util.List<java.lang.String> list(InvocationContext _ctx);

    /**
     * Force source to update its state.
     * 
     * @param sourceId
     *        Unique identifier for this source.
     * @param _ctx
     *        execution context
     * @throws com.vmware.vapi.std.errors.NotFound if a source with a given id
     * doesn't exist.
     */
    public abstract void reload(java.lang.String sourceId, InvocationContext _ctx);

    /**
     * Retrieve digest of the source state.
     * 
     * @param sourceId
     *        Unique identifier for this source.
     * @param _ctx
     *        execution context
     * @return digest of the source state.
     * @throws com.vmware.vapi.std.errors.NotFound if a source with a given id
     * doesn't exist.
     */
    public abstract java.lang.String fingerprint(java.lang.String sourceId, InvocationContext _ctx);

}
