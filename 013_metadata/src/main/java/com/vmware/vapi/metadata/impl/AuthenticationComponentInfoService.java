/*
 * Plugs the authentication metadata service into the shared flow of AbstractComponentInfoService:
 * listing ids, fingerprints and per-component data all go through stubs of the authentication
 * Component service. For each id, getComponentsInfo asks getComponentInfoPopulater for a
 * populater; it fetches ComponentData with get and parses it with a new
 * AuthenticationModelTransformerUtil. The constructor needs the connection manager to hold a stub
 * factory for this Component class.
 */
package com.vmware.vapi.metadata.impl;

import com.vmware.vapi.bindings.StubFactory;
import com.vmware.vapi.metadata.ComponentDataParser;
import com.vmware.vapi.metadata.ConnectionManager;
import com.vmware.vapi.metadata.authentication.Component;
import com.vmware.vapi.metadata.authentication.ComponentData;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This service extracts {@link com.vmware.vapi.metadata.ComponentInfo} for all
 * the endpoints using authentication Component service
 *
 */
public class AuthenticationComponentInfoService extends AbstractComponentInfoService {

    private final static Logger logger = LoggerFactory.getLogger(AuthenticationComponentInfoService.class);

    /**
     * Stub used for the id list and fingerprints; each populater creates its own stub for fetching
     * data.
     */
    private final Component componentService;
    private final ConnectionManager connectionManager;

    public AuthenticationComponentInfoService(ConnectionManager connectionManager) {
        // ApiMetadataImpl builds this service only after checking that this factory is non-null.
        StubFactory sf = connectionManager.getStubFactory(Component.class);
        this.componentService = sf.createStub(Component.class);
        this.connectionManager = connectionManager;
    }

    @Override
    protected Logger getLogger() {
        return logger;
    }

    @Override
    protected List<String> getComponentIdFilterIfNull() {
        return this.componentService.list();
    }

    @Override
    protected ComponentInfoPopulater<ComponentData> getComponentInfoPopulater(
            String componentId) {
        // A new populater and parser are made for each component id, so no parsing state is shared
        // between components.
        return new AuthenticationComponentInfoPopulater(
                new AuthenticationModelTransformerUtil(),
                this.connectionManager,
                componentId);
    }

    @Override
    protected String getComponentInfoFingerprint(String componentIdentifier) {
        // A NotFound thrown here is skipped by ApiMetadataImpl.calculateChecksum, which then
        // relies on the other services' fingerprints.
        return this.componentService.fingerprint(componentIdentifier);
    }

    private class AuthenticationComponentInfoPopulater extends ComponentInfoPopulater<ComponentData> {

        /**
         * Kept separate from the outer class's logger; the base getComponentInfo uses it for its
         * debug messages.
         */
        private final Logger logger = LoggerFactory.getLogger(AuthenticationComponentInfoPopulater.class);
        private final Component authnComponentService;

        public AuthenticationComponentInfoPopulater(ComponentDataParser<ComponentData> dataParser,
                ConnectionManager connectionManager, String componentIdentifier) {
            super(dataParser, componentIdentifier);
            StubFactory sf = connectionManager.getStubFactory(Component.class);
            this.authnComponentService = sf.createStub(Component.class);
        }

        @Override
        protected ComponentData getComponentData(String componentIdentifier) {
             // Returns the raw data unparsed; the base getComponentInfo passes it, with the
             // component id, to the parser given to the constructor.
             return this.authnComponentService.get(componentIdentifier);
        }

        @Override
        protected Logger getLogger() {
             return this.logger;
        }
    }
}
