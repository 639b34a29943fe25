package com.vmware.vapi.router.metadata;

import com.vmware.vapi.metadata.ComponentInfoResult;

import java.util.Map;

/**
 * This interface is used to be implemented by listeners interested to receive
 * notifications and metadata objects when metadata is refreshed.
 */
public interface RoutingMetadataListener {
    /**
     * This callback is invoked when the metadata objects are changed.
     *
     * @param metadataHandles  updated metadata handles
     */
    public void onMetadataChanged(
            Map<String, ComponentInfoResult> metadataHandles);
}
