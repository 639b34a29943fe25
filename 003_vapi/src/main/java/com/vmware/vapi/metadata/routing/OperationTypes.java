package com.vmware.vapi.metadata.routing;

/**
 * The Operation vAPI service provides ways to read metadata of an
 * operation exposed on the API provider.
 */
public interface OperationTypes {
}
