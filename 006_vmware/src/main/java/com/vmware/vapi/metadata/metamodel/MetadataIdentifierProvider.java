package com.vmware.vapi.metadata.metamodel;

/**
 * This interface defines the service interface of the metadata_identifier API
 * interface. It provides the methods declared in
 * <code>com.vmware.vapi.metadata.metamodel.metadata_identifier</code> API
 * interface to implement the service operations.
 */
public interface MetadataIdentifierProvider
        extends
            com.vmware.vapi.bindings.Service,
            MetadataIdentifierTypes {
    // metadata_identifier has no operations
}
