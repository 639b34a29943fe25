package com.vmware.vapi.metadata.impl;

import com.vmware.vapi.bindings.StubFactory;
import com.vmware.vapi.metadata.ComponentDataParser;
import com.vmware.vapi.metadata.ConnectionManager;
import com.vmware.vapi.metadata.metamodel.Component;
import com.vmware.vapi.metadata.metamodel.ComponentData;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of the {@link ComponentInfoService} interface, which
 * is based on querying the Component services on the server side for all
 * the necessary information.
 *
 */
class IdlComponentInfoService extends AbstractComponentInfoService {

    /** Logger instance */
    private static final Logger logger = LoggerFactory.getLogger(IdlComponentInfoService.class);

    /**
     * This class is responsible for pulling the information from the component
     * service and parsing it.
     *
     */
    private class IdlComponentInfoPopulater extends ComponentInfoPopulater<ComponentData> {

        /** Logger instance for the class */
        private final Logger logger = LoggerFactory.getLogger(IdlComponentInfoPopulater.class);

        /**
         * Each populater holds its own stub for the Component service. It does not use the outer
         * service's stub.
         */
        private final Component idlComponentService;

        /**
         * Constructs the populater
         *
         * @param dataParser parsers the information
         * @param connectionManager provides the connections to the services
         * @param componentIdentifier identifier of the component, which should
         * be the information gathered
         */
        public IdlComponentInfoPopulater(final ComponentDataParser<ComponentData> dataParser,
                                         final ConnectionManager connectionManager,
                                         final String componentIdentifier) {
            super(dataParser, componentIdentifier);
            // The connection manager must have a provider for Component.class.
            // ConnectionManagerImpl returns null for an unregistered type, and the next line then
            // throws a NullPointerException.
            StubFactory sf = connectionManager.getStubFactory(Component.class);
            this.idlComponentService = sf.createStub(Component.class);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected ComponentData getComponentData(final String componentIdentifier) {
            // Each call makes one request to the Component service for this identifier.
            return this.idlComponentService.get(componentIdentifier);

        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected Logger getLogger() {
            return this.logger;
        }
    }

    /** Connection to the component service */
    private final Component componentService;

    /** Contains all the service stubs */
    private final ConnectionManager connectionManager;

    /**
     * Constructor responsible for instantiating the connection to the
     * Component service, which is standard for IDL Components.
     * @param connectionManager Provides connections to the services
     */
    public IdlComponentInfoService(final ConnectionManager connectionManager) {

        // The same precondition applies here: a provider for Component.class must be registered,
        // or sf is null under ConnectionManagerImpl.
        StubFactory sf = connectionManager.getStubFactory(Component.class);
        this.componentService = sf.createStub(Component.class);
        this.connectionManager = connectionManager;

    }


    /**
     * {@inheritDoc}
     */
    @Override
    protected Logger getLogger() {
        return logger;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected List<String> getComponentIdFilterIfNull() {
        // Every call queries the Component service again; the list is not cached in this class.
        List<String> componentIds = this.componentService.list();
        return componentIds;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected ComponentInfoPopulater<ComponentData> getComponentInfoPopulater(
                                           final String componentId) {

        // A new parser and a new populater, each with its own stub, are created for every
        // component id.
        return new IdlComponentInfoPopulater(new IdlModelTransformerUtil(),
                                             this.connectionManager,
                                             componentId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getComponentInfoFingerprint(final String componentId) {
        // Every call asks the Component service for the fingerprint; the result is not cached
        // here.
        return this.componentService.fingerprint(componentId);
    }

}
