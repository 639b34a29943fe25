/*
 * Supplies the component-loading flow in AbstractComponentInfoService with data from the remote
 * privilege Component service: it lists component identifiers, reads fingerprints and fetches
 * per-component data. For each component, a new populater fetches ComponentData through its own
 * stub and parses it with a new PrivilegeModelTransformerUtil.
 */
package com.vmware.vapi.metadata.impl;

import com.vmware.vapi.bindings.StubFactory;
import com.vmware.vapi.metadata.ComponentDataParser;
import com.vmware.vapi.metadata.ConnectionManager;
import com.vmware.vapi.metadata.privilege.Component;
import com.vmware.vapi.metadata.privilege.ComponentData;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * uses the privilege model to resolve the privilege data for a component.
 */
public class PrivilegeComponentInfoService extends AbstractComponentInfoService {

    private static final Logger logger = LoggerFactory.getLogger(PrivilegeComponentInfoService.class);
    private final Component componentService;
    private final ConnectionManager connectionManager;

    /**
     * The connection manager is kept so that each populater created later can build its own stub
     * from it.
     */
    public PrivilegeComponentInfoService(ConnectionManager connectionManager) {
        StubFactory stubFactory = connectionManager.getStubFactory(Component.class);
        componentService = stubFactory.createStub(Component.class);
        this.connectionManager = connectionManager;
    }

    @Override
    protected Logger getLogger() {
        return logger;
    }

    @Override
    protected List<String> getComponentIdFilterIfNull() {
        // Supplies every component identifier that the remote privilege service lists.
        List<String> componentIds = componentService.list();
        return componentIds;
    }

    @Override
    protected ComponentInfoPopulater<ComponentData> getComponentInfoPopulater(String componentId) {
        // A new transformer and a new populater, with its own stub, are created on every call;
        // nothing is cached between components.
        return new PrivilegeComponentInfoPopulater(new PrivilegeModelTransformerUtil(),
                connectionManager, componentId);
    }

    @Override
    protected String getComponentInfoFingerprint(String componentIdentifier) {
        // The fingerprint comes straight from the remote service on each call, with no local
        // caching.
        return componentService.fingerprint(componentIdentifier);
    }

    private class PrivilegeComponentInfoPopulater extends ComponentInfoPopulater<ComponentData> {
        private final Logger logger = LoggerFactory.getLogger(PrivilegeComponentInfoPopulater.class);
        private final Component privComponentService;

        public PrivilegeComponentInfoPopulater(ComponentDataParser<ComponentData> dataParser,
                ConnectionManager connectionManager, String componentIdentifier) {
            super(dataParser, componentIdentifier);
            StubFactory stubFactory = connectionManager.getStubFactory(Component.class);
            privComponentService = stubFactory.createStub(Component.class);
        }

        @Override
        protected ComponentData getComponentData(String componentIdentifier) {
            // Remote fetch of the full privilege data for one component, through this populater's
            // own stub.
            return privComponentService.get(componentIdentifier);
        }

        @Override
        protected Logger getLogger() {
            return logger;
        }
    }
}
