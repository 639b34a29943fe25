package com.vmware.vapi.metadata.identifier;

/**
 * Operation information
 */
public interface OperationTypes {
}
