package com.vmware.vapi.metadata.metamodel;

/**
 * This class is the skeleton for the <code>com.vmware.vapi.metadata.metamodel
 * .metadata_identifier</code> API interface. It implements the
 * {@link com.vmware.vapi.core.ApiInterface}
 * interface for <code>com.vmware.vapi.metadata.metamodel
 * .metadata_identifier</code> API interface that contains synchronous methods.
 * <p>
 * The skeleton classes bridge between the vAPI programming model and vAPI
 * runtime programming model for service invocation.
 *
 */
public class MetadataIdentifierSyncApiInterface
        extends com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton {

    /**
     * Constructor
     */
    public MetadataIdentifierSyncApiInterface() {
        // The cast picks the Class overload. A bare null would be ambiguous between the two
        // single-argument constructors.
        this((Class<? extends MetadataIdentifierSyncProvider>) null);
    }

    /**
     * Constructor
     */
    public MetadataIdentifierSyncApiInterface(
            Class<? extends MetadataIdentifierSyncProvider> implClass) {
        // The created instance must implement MetadataIdentifierSyncProvider, or this cast throws
        // ClassCastException.
        this((MetadataIdentifierSyncProvider) createImplInstance(
                implClass,
                "com.vmware.vapi.metadata.metamodel.impl.MetadataIdentifierImpl",
                MetadataIdentifierSyncProvider.class));
    }

    /**
     * Constructor
     */
    public MetadataIdentifierSyncApiInterface(
            MetadataIdentifierSyncProvider impl) {
        super("com.vmware.vapi.metadata.metamodel.metadata_identifier");
        // No operations exist, so no method is registered. A null provider is still rejected with
        // IllegalArgumentException.
        org.apache.commons.lang.Validate.notNull(impl);
    }

}
