package com.vmware.vapi.endpoint.cis;

import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.endpoint.common.EndpointConfiguration;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.endpoint.vapi.SecuritySchemeProvider;
import com.vmware.vapi.endpoint.vapi.context.SessionManagerFacadeImpl;
import com.vmware.vapi.endpoint.vapi.context.SessionManagerFacadeProxy;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import javax.servlet.http.HttpServlet;

/**
 * Makes the objects built by the state builders visible to the parts of the endpoint that live
 * across rebuilds: the servlets served through {@link com.vmware.vapi.endpoint.common.ProxyServlet}
 * (by servlet key) and the session manager facade used to close child sessions.
 */
public class Publisher {

    private static final Logger LOGGER = Logger.get(Publisher.class);

    private final AtomicReference<EndpointConfiguration> configuration =
            new AtomicReference<>(new EndpointConfiguration(new HashMap<String, Object>()));

    private SessionManagerFacadeProxy sessionManagerFacadeProxy;
    private Map<String, ApiProvider> mapUrlToApiProvider;
    private SecuritySchemeProvider securitySchemeProvider;

    /**
     * @return the published configuration; the reference is replaced on every publication
     */
    public AtomicReference<EndpointConfiguration> getConfiguration() {
        return configuration;
    }

    public void setSessionManagerFacadeProxy(SessionManagerFacadeProxy sessionManagerFacadeProxy) {
        this.sessionManagerFacadeProxy = sessionManagerFacadeProxy;
    }

    /**
     * Starts a configuration pass. Published objects stay served until replaced, so requests
     * arriving during the pass are still answered.
     */
    public void reset() {
        LOGGER.debug("New configuration pass, published servlets: {0}",
                configuration.get().getServlets().keySet());
    }

    /**
     * Serves the servlet under the given key, replacing the servlet published under it before.
     */
    public synchronized void publish(String servletKey, HttpServlet servlet) {
        LOGGER.debug("Publishing servlet {0}", servletKey);
        Map<String, Object> servlets = new HashMap<>(configuration.get().getServlets());
        servlets.put(servletKey, servlet);
        configuration.set(new EndpointConfiguration(servlets));
    }

    public synchronized void updateMapUrlToApiProvider(Map<String, ApiProvider> mapUrlToApiProvider) {
        this.mapUrlToApiProvider = mapUrlToApiProvider;
        updateSessionManagerFacade();
    }

    public synchronized void updateSecuritySchemeProvider(SecuritySchemeProvider securitySchemeProvider) {
        this.securitySchemeProvider = securitySchemeProvider;
        updateSessionManagerFacade();
    }

    private void updateSessionManagerFacade() {
        if (sessionManagerFacadeProxy == null || mapUrlToApiProvider == null
                || securitySchemeProvider == null) {
            return;
        }
        SessionManagerFacadeImpl impl = new SessionManagerFacadeImpl();
        impl.setMapUrlToApiProvider(mapUrlToApiProvider);
        impl.setSecuritySchemeProvider(securitySchemeProvider);
        sessionManagerFacadeProxy.setSessionManagerFacadeImpl(impl);
    }
}
