package com.vmware.vapi.metadata.union;

/**
 * This interface defines the types used by this service.
 */
public interface SourcesTypes {
}
