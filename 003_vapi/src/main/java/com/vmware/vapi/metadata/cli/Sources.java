package com.vmware.vapi.metadata.cli;

import com.vmware.vapi.metadata.SourceInfo;
import com.vmware.vapi.metadata.SourceType;

import java.util.List;

/**
 * The {code Sources} interface defines operations to configure metadata
 * sources.
 */
public interface Sources extends com.vmware.vapi.bindings.Service, com.vmware.vapi.metadata.cli.SourcesTypes {

    /**
     * Add a metadata source.
     *
     * @param sourceId User defined metadata source identifier. It must be
     * unique and will be used for cache file naming.
     * @param type Metadata source type.
     * @param fileName Source file name. Only applicable to FILE type.
     * @param remoteAddr Metadata provider remote address. Only applicable to
     * REMOTE type.
     * @param msgProtocol Metadata provider message protocol. Only applicable to
     * REMOTE type.
     * @throws com.vmware.vapi.std.errors.AlreadyExists If the metadata source
     * already exists.
     * @throws com.vmware.vapi.std.errors.InvalidArgument If any of the
     * arguments is invalid or the metadata source cannot be accessed.
     * @throws com.vmware.vapi.std.errors.NotFound If the metadata source
     * cannot be found.
     */
    public void add(String sourceId, SourceType type, String fileName, String remoteAddr, String msgProtocol);

    /**
     * Add a metadata source.
     *
     * @param sourceId User defined metadata source identifier. It must be
     * unique and will be used for cache file naming.
     * @param type Metadata source type.
     * @param fileName Source file name. Only applicable to FILE type.
     * @param remoteAddr Metadata provider remote address. Only applicable to
     * REMOTE type.
     * @param msgProtocol Metadata provider message protocol. Only applicable to
     * REMOTE type.
     * @param ctx Execution context to be passed to the operation
     * @throws com.vmware.vapi.std.errors.AlreadyExists If the metadata source
     * already exists.
     * @throws com.vmware.vapi.std.errors.InvalidArgument If any of the
     * arguments is invalid or the metadata source cannot be accessed.
     * @throws com.vmware.vapi.std.errors.NotFound If the metadata source
     * cannot be found.
     */
    public void add(String sourceId, SourceType type, String fileName, String remoteAddr, String msgProtocol, com.vmware.vapi.bindings.client.InvocationConfig ctx);

    /**
     * Add a metadata source.
     *
     * @param sourceId User defined metadata source identifier. It must be
     * unique and will be used for cache file naming.
     * @param type Metadata source type.
     * @param fileName Source file name. Only applicable to FILE type.
     * @param remoteAddr Metadata provider remote address. Only applicable to
     * REMOTE type.
     * @param msgProtocol Metadata provider message protocol. Only applicable to
     * REMOTE type.
     * @param completionHandler <code>CompletionHandler</code> to be called upon success or failure
     * @throws com.vmware.vapi.std.errors.AlreadyExists If the metadata source
     * already exists.
     * @throws com.vmware.vapi.std.errors.InvalidArgument If any of the
     * arguments is invalid or the metadata source cannot be accessed.
     * @throws com.vmware.vapi.std.errors.NotFound If the metadata source
     * cannot be found.
     */
    public void add(String sourceId, SourceType type, String fileName, String remoteAddr, String msgProtocol, com.vmware.vapi.bindings.client.AsyncCallback<java.lang.Void> completionHandler);

    /**
     * Add a metadata source.
     *
     * @param sourceId User defined metadata source identifier. It must be
     * unique and will be used for cache file naming.
     * @param type Metadata source type.
     * @param fileName Source file name. Only applicable to FILE type.
     * @param remoteAddr Metadata provider remote address. Only applicable to
     * REMOTE type.
     * @param msgProtocol Metadata provider message protocol. Only applicable to
     * REMOTE type.
     * @param completionHandler <code>CompletionHandler</code> to be called upon success or failure
     * @param ctx Execution context to be passed to the operation
     * @throws com.vmware.vapi.std.errors.AlreadyExists If the metadata source
     * already exists.
     * @throws com.vmware.vapi.std.errors.InvalidArgument If any of the
     * arguments is invalid or the metadata source cannot be accessed.
     * @throws com.vmware.vapi.std.errors.NotFound If the metadata source
     * cannot be found.
     */
    public void add(String sourceId, SourceType type, String fileName, String remoteAddr, String msgProtocol, com.vmware.vapi.bindings.client.AsyncCallback<java.lang.Void> completionHandler, com.vmware.vapi.bindings.client.InvocationConfig ctx);

    /**
     * Reload cached metadata from the metadata source.
     *
     * @param sourceId Metadata source identifier. If missing, all metadata will
     * be reloaded. If provided, only the corresponding metadata source will
     * be reloaded.
     * @throws com.vmware.vapi.std.errors.NotFound If the metadata source
     * cannot be found.
     */
    public void reload(String sourceId);

    /**
     * Reload cached metadata from the metadata source.
     *
     * @param sourceId Metadata source identifier. If missing, all metadata will
     * be reloaded. If provided, only the corresponding metadata source will
     * be reloaded.
     * @param ctx Execution context to be passed to the operation
     * @throws com.vmware.vapi.std.errors.NotFound If the metadata source
     * cannot be found.
     */
    public void reload(String sourceId, com.vmware.vapi.bindings.client.InvocationConfig ctx);

    /**
     * Reload cached metadata from the metadata source.
     *
     * @param sourceId Metadata source identifier. If missing, all metadata will
     * be reloaded. If provided, only the corresponding metadata source will
     * be reloaded.
     * @param completionHandler <code>CompletionHandler</code> to be called upon success or failure
     * @throws com.vmware.vapi.std.errors.NotFound If the metadata source
     * cannot be found.
     */
    public void reload(String sourceId, com.vmware.vapi.bindings.client.AsyncCallback<java.lang.Void> completionHandler);

    /**
     * Reload cached metadata from the metadata source.
     *
     * @param sourceId Metadata source identifier. If missing, all metadata will
     * be reloaded. If provided, only the corresponding metadata source will
     * be reloaded.
     * @param completionHandler <code>CompletionHandler</code> to be called upon success or failure
     * @param ctx Execution context to be passed to the operation
     * @throws com.vmware.vapi.std.errors.NotFound If the metadata source
     * cannot be found.
     */
    public void reload(String sourceId, com.vmware.vapi.bindings.client.AsyncCallback<java.lang.Void> completionHandler, com.vmware.vapi.bindings.client.InvocationConfig ctx);

    /**
     * Remove a metadata source.
     *
     * @param sourceId Metadata source identifier. Only user defined metadata
     * sources can be removed.
     * @throws com.vmware.vapi.std.errors.NotFound If the metadata source
     * cannot be found.
     */
    public void remove(String sourceId);

    /**
     * Remove a metadata source.
     *
     * @param sourceId Metadata source identifier. Only user defined metadata
     * sources can be removed.
     * @param ctx Execution context to be passed to the operation
     * @throws com.vmware.vapi.std.errors.NotFound If the metadata source
     * cannot be found.
     */
    public void remove(String sourceId, com.vmware.vapi.bindings.client.InvocationConfig ctx);

    /**
     * Remove a metadata source.
     *
     * @param sourceId Metadata source identifier. Only user defined metadata
     * sources can be removed.
     * @param completionHandler <code>CompletionHandler</code> to be called upon success or failure
     * @throws com.vmware.vapi.std.errors.NotFound If the metadata source
     * cannot be found.
     */
    public void remove(String sourceId, com.vmware.vapi.bindings.client.AsyncCallback<java.lang.Void> completionHandler);

    /**
     * Remove a metadata source.
     *
     * @param sourceId Metadata source identifier. Only user defined metadata
     * sources can be removed.
     * @param completionHandler <code>CompletionHandler</code> to be called upon success or failure
     * @param ctx Execution context to be passed to the operation
     * @throws com.vmware.vapi.std.errors.NotFound If the metadata source
     * cannot be found.
     */
    public void remove(String sourceId, com.vmware.vapi.bindings.client.AsyncCallback<java.lang.Void> completionHandler, com.vmware.vapi.bindings.client.InvocationConfig ctx);

    /**
     * List metadata sources.
     *
     * @return Metadata sources.
     */
    public List<String> list();

    /**
     * List metadata sources.
     *
     * @param ctx Execution context to be passed to the operation
     * @return Metadata sources.
     */
    public List<String> list(com.vmware.vapi.bindings.client.InvocationConfig ctx);

    /**
     * List metadata sources.
     *
     * @param completionHandler <code>CompletionHandler</code> to be called upon success or failure
     */
    public void list(com.vmware.vapi.bindings.client.AsyncCallback<java.util.List<java.lang.String>> completionHandler);

    /**
     * List metadata sources.
     *
     * @param completionHandler <code>CompletionHandler</code> to be called upon success or failure
     * @param ctx Execution context to be passed to the operation
     */
    public void list(com.vmware.vapi.bindings.client.AsyncCallback<java.util.List<java.lang.String>> completionHandler, com.vmware.vapi.bindings.client.InvocationConfig ctx);

    /**
     * Get metadata source details.
     *
     * @param sourceId Metadata source identifier.
     * @return Metadata source details.
     * @throws com.vmware.vapi.std.errors.NotFound If the metadata source
     * cannot be found.
     */
    public SourceInfo get(String sourceId);

    /**
     * Get metadata source details.
     *
     * @param sourceId Metadata source identifier.
     * @param ctx Execution context to be passed to the operation
     * @return Metadata source details.
     * @throws com.vmware.vapi.std.errors.NotFound If the metadata source
     * cannot be found.
     */
    public SourceInfo get(String sourceId, com.vmware.vapi.bindings.client.InvocationConfig ctx);

    /**
     * Get metadata source details.
     *
     * @param sourceId Metadata source identifier.
     * @param completionHandler <code>CompletionHandler</code> to be called upon success or failure
     * @throws com.vmware.vapi.std.errors.NotFound If the metadata source
     * cannot be found.
     */
    public void get(String sourceId, com.vmware.vapi.bindings.client.AsyncCallback<com.vmware.vapi.metadata.SourceInfo> completionHandler);

    /**
     * Get metadata source details.
     *
     * @param sourceId Metadata source identifier.
     * @param completionHandler <code>CompletionHandler</code> to be called upon success or failure
     * @param ctx Execution context to be passed to the operation
     * @throws com.vmware.vapi.std.errors.NotFound If the metadata source
     * cannot be found.
     */
    public void get(String sourceId, com.vmware.vapi.bindings.client.AsyncCallback<com.vmware.vapi.metadata.SourceInfo> completionHandler, com.vmware.vapi.bindings.client.InvocationConfig ctx);

    /**
     * Get cached metadata source checksum.
     *
     * @param sourceId Metadata source identifier.
     * @return Metadata source checksum.
     * @throws com.vmware.vapi.std.errors.NotFound If the metadata source
     * cannot be found.
     */
    public String checksum(String sourceId);

    /**
     * Get cached metadata source checksum.
     *
     * @param sourceId Metadata source identifier.
     * @param ctx Execution context to be passed to the operation
     * @return Metadata source checksum.
     * @throws com.vmware.vapi.std.errors.NotFound If the metadata source
     * cannot be found.
     */
    public String checksum(String sourceId, com.vmware.vapi.bindings.client.InvocationConfig ctx);

    /**
     * Get cached metadata source checksum.
     *
     * @param sourceId Metadata source identifier.
     * @param completionHandler <code>CompletionHandler</code> to be called upon success or failure
     * @throws com.vmware.vapi.std.errors.NotFound If the metadata source
     * cannot be found.
     */
    public void checksum(String sourceId, com.vmware.vapi.bindings.client.AsyncCallback<java.lang.String> completionHandler);

    /**
     * Get cached metadata source checksum.
     *
     * @param sourceId Metadata source identifier.
     * @param completionHandler <code>CompletionHandler</code> to be called upon success or failure
     * @param ctx Execution context to be passed to the operation
     * @throws com.vmware.vapi.std.errors.NotFound If the metadata source
     * cannot be found.
     */
    public void checksum(String sourceId, com.vmware.vapi.bindings.client.AsyncCallback<java.lang.String> completionHandler, com.vmware.vapi.bindings.client.InvocationConfig ctx);
}
