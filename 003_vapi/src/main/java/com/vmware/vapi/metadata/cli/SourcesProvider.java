package com.vmware.vapi.metadata.cli;

/**
 * This interface defines the abstract methods corresponding to the 'com.vmware.vapi.metadata.cli.sources' namespace.
 */
public interface SourcesProvider extends com.vmware.vapi.bindings.Service, com.vmware.vapi.metadata.cli.SourcesTypes {

    /**
     * Add a metadata source.
     *
     * @param sourceId User defined metadata source identifier. It must be unique and will be used for cache file naming.
     * @param type Metadata source type.
     * @param fileName Source file name. Only applicable to FILE type.
     * @param remoteAddr Metadata provider remote address. Only applicable to REMOTE type.
     * @param msgProtocol Metadata provider message protocol. Only applicable to REMOTE type.
     * @param ctx Execution context to be passed to the operation, use <code>AsyncContext.failure</code> to indicate
     * exceptions.
     */
    public void add(String sourceId, com.vmware.vapi.metadata.SourceType type, String fileName, String remoteAddr, String msgProtocol, com.vmware.vapi.bindings.server.AsyncContext<java.lang.Void> ctx);

    /**
     * Reload cached metadata from the metadata source.
     *
     * @param sourceId Metadata source identifier. If missing, all metadata will be reloaded. If provided, only the corresponding metadata source will
     * be reloaded.
     * @param ctx Execution context to be passed to the operation, use <code>AsyncContext.failure</code> to indicate
     * exceptions.
     */
    public void reload(String sourceId, com.vmware.vapi.bindings.server.AsyncContext<java.lang.Void> ctx);

    /**
     * Remove a metadata source.
     *
     * @param sourceId Metadata source identifier. Only user defined metadata sources can be removed.
     * @param ctx Execution context to be passed to the operation, use <code>AsyncContext.failure</code> to indicate
     * exceptions.
     */
    public void remove(String sourceId, com.vmware.vapi.bindings.server.AsyncContext<java.lang.Void> ctx);

    /**
     * List metadata sources.
     *
     * @param ctx Execution context to be passed to the operation, use <code>AsyncContext.failure</code> to indicate
     * exceptions.
     */
    public void list(com.vmware.vapi.bindings.server.AsyncContext<java.util.List<java.lang.String>> ctx);

    /**
     * Get metadata source details.
     *
     * @param sourceId Metadata source identifier.
     * @param ctx Execution context to be passed to the operation, use <code>AsyncContext.failure</code> to indicate
     * exceptions.
     */
    public void get(String sourceId, com.vmware.vapi.bindings.server.AsyncContext<com.vmware.vapi.metadata.SourceInfo> ctx);

    /**
     * Get cached metadata source checksum.
     *
     * @param sourceId Metadata source identifier.
     * @param ctx Execution context to be passed to the operation, use <code>AsyncContext.failure</code> to indicate
     * exceptions.
     */
    public void checksum(String sourceId, com.vmware.vapi.bindings.server.AsyncContext<java.lang.String> ctx);
}
