package com.vmware.vapi.metadata.metamodel;

/**
 * This class is the skeleton for the <code>com.vmware.vapi.metadata.metamodel
 * .metadata_identifier</code> API interface. It implements the
 * {@link com.vmware.vapi.core.ApiInterface}
 * interface for <code>com.vmware.vapi.metadata.metamodel
 * .metadata_identifier</code> API interface.
 * <p>
 * The skeleton classes bridge between the vAPI programming model and vAPI
 * runtime programming model for service invocation.
 *
 */
public class MetadataIdentifierApiInterface
        extends com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton {

    /**
     * Constructor
     */
    public MetadataIdentifierApiInterface() {
        // The cast picks the Class overload. A bare null would be ambiguous between the two
        // single-argument constructors.
        this((Class<? extends MetadataIdentifierProvider>) null);
    }

    /**
     * Constructor
     */
    public MetadataIdentifierApiInterface(
            Class<? extends MetadataIdentifierProvider> implClass) {
        this((MetadataIdentifierProvider) createImplInstance(
                implClass,
                "com.vmware.vapi.metadata.metamodel.impl.MetadataIdentifierImpl",
                MetadataIdentifierProvider.class));
    }

    /**
     * Constructor
     */
    public MetadataIdentifierApiInterface(
            MetadataIdentifierProvider impl) {
        super("com.vmware.vapi.metadata.metamodel.metadata_identifier");
        // The provider declares no operations, so nothing is stored or registered. A null provider
        // is still rejected with IllegalArgumentException.
        org.apache.commons.lang.Validate.notNull(impl);
    }

}
