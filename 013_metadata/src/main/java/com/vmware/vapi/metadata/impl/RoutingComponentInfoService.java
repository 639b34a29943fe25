/*
 * Plugs routing metadata into the component-loading flow of AbstractComponentInfoService. The
 * remote routing Component service lists component identifiers, returns fingerprints and supplies
 * per-component data. For each component, a new populater with its own stub fetches ComponentData
 * and parses it with a new RoutingModelTransformerUtil.
 */
package com.vmware.vapi.metadata.impl;

import com.vmware.vapi.bindings.StubFactory;
import com.vmware.vapi.metadata.ComponentDataParser;
import com.vmware.vapi.metadata.ConnectionManager;
import com.vmware.vapi.metadata.routing.Component;
import com.vmware.vapi.metadata.routing.ComponentData;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fetches the routing component from the routingComponent service and converts the componentData
 * to object model in metadata library.
 */
public class RoutingComponentInfoService extends AbstractComponentInfoService {

    private static final Logger loggerService = LoggerFactory.getLogger(RoutingComponentInfoService.class);
    private final Component componentService;
    private final ConnectionManager connectionManager;


    /**
     * This stub serves listing and fingerprints. The connection manager is kept so that each
     * populater can build its own stub.
     */
    public RoutingComponentInfoService(ConnectionManager connectionManager) {
        StubFactory stubFactory = connectionManager.getStubFactory(Component.class);
        componentService = stubFactory.createStub(Component.class);
        this.connectionManager = connectionManager;
    }

    @Override
    protected Logger getLogger() {
        return loggerService;
    }

    @Override
    protected List<String> getComponentIdFilterIfNull() {
        // Supplies every component identifier that the remote routing service lists.
        List<String> componentIds = componentService.list();
        return componentIds;
    }

    @Override
    protected ComponentInfoPopulater<ComponentData> getComponentInfoPopulater(String componentId) {
        // Nothing is shared between components: each call creates a fresh transformer and a
        // populater with its own stub.
        return new RoutingComponentInfoPopulater(new RoutingModelTransformerUtil(), connectionManager, componentId);
    }

    private class RoutingComponentInfoPopulater extends ComponentInfoPopulater<ComponentData> {
        private final Logger logger = LoggerFactory.getLogger(RoutingComponentInfoPopulater.class);
        /**
         * Shadows the outer class's componentService; inside this populater the name refers to the
         * stub built in its own constructor.
         */
        private final Component componentService;


        public RoutingComponentInfoPopulater(ComponentDataParser<ComponentData> dataParser,
                ConnectionManager connectionManager, String componentIdentifier) {
            super(dataParser, componentIdentifier);
            StubFactory stubFactory = connectionManager.getStubFactory(Component.class);
            componentService = stubFactory.createStub(Component.class);
        }

        @Override
        protected ComponentData getComponentData(String componentIdentifier) {
            // Remote fetch of the full routing data for one component.
            return componentService.get(componentIdentifier);
        }

        @Override
        protected Logger getLogger() {
            return logger;
        }
    }

    @Override
    protected String getComponentInfoFingerprint(String componentIdentifier) {
        // Uses the outer service's stub, not a populater's, and fetches the value fresh on each
        // call.
        return componentService.fingerprint(componentIdentifier);
    }
}
