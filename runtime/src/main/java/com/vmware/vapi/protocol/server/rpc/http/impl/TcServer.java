/*
 * Builds and runs an embedded Tomcat from endpoints and services given through setters before
 * start. Each start creates a fresh Tomcat with a temporary base directory, one NIO connector per
 * endpoint (with TLS attributes for HTTPS endpoints) and one root context in which each service's
 * servlet is mapped to its path with asynchronous support. A non-null tomcat field marks the
 * running state; start and stop are synchronized and repeat calls do nothing, and stop discards
 * Tomcat entirely so a later start builds it again. An optional shared thread pool is started and
 * stopped along with it.
 */
package com.vmware.vapi.protocol.server.rpc.http.impl;

import com.vmware.vapi.protocol.server.rpc.http.Endpoint;
import com.vmware.vapi.protocol.server.rpc.http.Service;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.apache.catalina.Context;
import org.apache.catalina.LifecycleException;
import org.apache.catalina.Wrapper;
import org.apache.catalina.connector.Connector;
import org.apache.catalina.core.StandardContext;
import org.apache.catalina.core.StandardThreadExecutor;
import org.apache.catalina.startup.Tomcat;
import org.apache.coyote.AbstractProtocol;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Embedded Tomcat which publishes the servlets of its services on its endpoints.
 */
public class TcServer {

    private static final Logger LOGGER = LoggerFactory.getLogger(TcServer.class);
    private static final String PROTOCOL = "org.apache.coyote.http11.Http11NioProtocol";

    private StandardThreadExecutor threadPool;
    /**
     * Start refuses an empty endpoint list, while an empty service list starts a server with no
     * servlets mapped.
     */
    private Endpoint[] endpoints = new Endpoint[0];
    private Service[] services = new Service[0];
    private Tomcat tomcat;

    /**
     * @param threadPool pool shared by the connectors; <code>null</code> for a pool per
     *        connector
     */
    public void setThreadPool(StandardThreadExecutor threadPool) {
        this.threadPool = threadPool;
    }

    public void setEndpoints(Endpoint[] endpoints) {
        // The array is copied, so later changes to the caller's array do not reach the server,
        // though the Endpoint objects themselves are shared.
        this.endpoints = endpoints.clone();
    }

    public void setServices(Service[] services) {
        this.services = services.clone();
    }

    /**
     * Starts listening on all endpoints.
     *
     * @throws IllegalStateException if the server cannot start, e.g. a port is in use
     */
    public synchronized void start() {
        // A second start on a running server returns without doing anything.
        if (tomcat != null) {
            return;
        }
        if (endpoints.length == 0) {
            throw new IllegalStateException("No endpoints configured");
        }
        // Built in a local and stored in the field only after every connector is confirmed
        // available, so any failed start leaves the server in the stopped state.
        Tomcat t = new Tomcat();
        try {
            // A new temporary directory on every start, also used as the document base of the root
            // context.
            File baseDir = Files.createTempDirectory("tcserver").toFile();
            t.setBaseDir(baseDir.getAbsolutePath());
            if (threadPool != null) {
                // The shared pool is started here rather than by the Tomcat service, so that
                // destroying the service leaves it usable for the next start.
                threadPool.start();
            }
            for (Endpoint endpoint : endpoints) {
                Connector connector = createConnector(endpoint);
                t.getService().addConnector(connector);
                // Keeps Tomcat from adding its default connector on port 8080.
                t.setConnector(connector);
            }
            Context context = t.addContext("", baseDir.getAbsolutePath());
            // Servlets come from the application class path, so there are no web application
            // references to clear; clearing them needs reflection that newer JREs refuse.
            ((StandardContext) context).setClearReferencesObjectStreamClassCaches(false);
            ((StandardContext) context).setClearReferencesRmiTargets(false);
            // Servlet names are numbered by array position ("service0", "service1", ...), which
            // keeps them unique even when two services use the same servlet class.
            for (int i = 0; i < services.length; i++) {
                String name = "service" + i;
                Wrapper wrapper = Tomcat.addServlet(context, name, services[i].getServlet());
                // Required for servlets that call startAsync, as HttpStreamingServlet does; the
                // servlet API rejects that call on a servlet without async support.
                wrapper.setAsyncSupported(true);
                context.addServletMapping(services[i].getPath(), name);
            }
            t.start();
        } catch (IOException | LifecycleException ex) {
            destroy(t);
            throw new IllegalStateException("Cannot start the HTTP server", ex);
        }
        // Catches connectors that did not reach an available state, such as one whose port could
        // not be bound; the whole server is then torn down, so no endpoint stays open on its own.
        for (Connector connector : t.getService().findConnectors()) {
            if (!connector.getState().isAvailable()) {
                destroy(t);
                throw new IllegalStateException("Cannot listen on port " + connector.getPort());
            }
        }
        tomcat = t;
        LOGGER.info("HTTP server started on {} endpoint(s)", endpoints.length);
    }

    /**
     * Stops listening and releases the ports.
     */
    public synchronized void stop() {
        // Only a running server is torn down; stop before start or a second stop does nothing.
        if (tomcat != null) {
            destroy(tomcat);
            tomcat = null;
            if (threadPool != null) {
                try {
                    // The shared pool is stopped after Tomcat, once no connector uses it; a
                    // failure is only logged because the server is already down.
                    threadPool.stop();
                } catch (LifecycleException ex) {
                    LOGGER.warn("Error while stopping the HTTP server thread pool", ex);
                }
            }
        }
    }

    private Connector createConnector(Endpoint endpoint) {
        Connector connector = new Connector(PROTOCOL);
        connector.setPort(endpoint.getPort());
        // With no shared pool each connector keeps the executor its protocol creates; the
        // instanceof check guards the cast.
        if (threadPool != null && connector.getProtocolHandler() instanceof AbstractProtocol) {
            ((AbstractProtocol<?>) connector.getProtocolHandler()).setExecutor(threadPool);
        }
        // A plain HttpEndpoint yields an http connector; an HttpsEndpoint adds TLS attributes read
        // from its properties at this moment.
        if (endpoint instanceof HttpsEndpoint) {
            HttpsEndpoint https = (HttpsEndpoint) endpoint;
            connector.setScheme("https");
            connector.setSecure(true);
            connector.setAttribute("SSLEnabled", "true");
            connector.setAttribute("keystoreFile", https.getKeyStorePath());
            connector.setAttribute("keystorePass", https.getKeyStorePassword());
            connector.setAttribute("keystoreType", https.getKeyStoreType());
            // Optional settings left null are not set at all, so the connector keeps its own
            // defaults for them.
            if (https.getKeyAlias() != null) {
                connector.setAttribute("keyAlias", https.getKeyAlias());
            }
            if (https.getEnabledProtocols() != null) {
                connector.setAttribute("sslEnabledProtocols", https.getEnabledProtocols());
            }
            connector.setAttribute("clientAuth", https.getClientAuth());
            if (https.getTrustStorePath() != null) {
                connector.setAttribute("truststoreFile", https.getTrustStorePath());
                connector.setAttribute("truststorePass", https.getTrustStorePassword());
                connector.setAttribute("truststoreType", https.getTrustStoreType());
            }
        }
        return connector;
    }

    private static void destroy(Tomcat t) {
        // Stop then destroy releases the ports; a LifecycleException from either is logged, not
        // thrown, so failure paths in start can still throw their own exception.
        try {
            t.stop();
            t.destroy();
        } catch (LifecycleException ex) {
            LOGGER.warn("Error while stopping the HTTP server", ex);
        }
    }
}
