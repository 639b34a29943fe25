package com.vmware.vapi.metadata.service;

/**
 * The type of a data source.
 *
 *
 */
public enum SourceType {
    /**
     * Data source contained in local file.
     */
    FILE,
    /**
     * Data source located on remote server.
     */
    REMOTE;
}
