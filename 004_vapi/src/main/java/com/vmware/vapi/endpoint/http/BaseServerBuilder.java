/*
 * Starts one HTTP server for each named endpoint in the "httpSettings" bean when the state is
 * first built. Subclasses supply how a server is made and started. createServer takes the server
 * from the subclass, gives it listen endpoints from the comma-separated hosts (filtered by local
 * validity) and gives it services built by servlet factories chosen by service type. Startup is
 * all or nothing: if any endpoint fails, the servers already started are stopped and a fatal
 * configuration error is thrown. Otherwise they are recorded as running, and later builds and
 * rebuilds leave them alone.
 */
package com.vmware.vapi.endpoint.http;

import com.vmware.vapi.endpoint.common.ServletServiceFactory;
import com.vmware.vapi.endpoint.config.ConfigurationException;
import com.vmware.vapi.endpoint.config.FatalConfigurationException;
import com.vmware.vapi.endpoint.http.HttpService.Type;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.state.StateBuilder;
import com.vmware.vapi.state.StateBuilder.RebuildResult;
import com.vmware.vim.vmomi.server.http.Endpoint;
import com.vmware.vim.vmomi.server.http.Filter;
import com.vmware.vim.vmomi.server.http.Filter.Dispatcher;
import com.vmware.vim.vmomi.server.http.Server;
import com.vmware.vim.vmomi.server.http.Service;
import com.vmware.vim.vmomi.server.http.impl.FilterImpl;
import com.vmware.vim.vmomi.server.http.impl.HttpEndpoint;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.NotImplementedException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.context.support.GenericApplicationContext;

public abstract class BaseServerBuilder implements StateBuilder {

    private static final Logger LOGGER = Logger.get(BaseServerBuilder.class);
    /**
     * Holds servers only after every endpoint has started; while it is non-empty, buildInitial
     * does nothing.
     */
    private final Map<HttpEndpointSettings, Server> runningInstances = new ConcurrentHashMap<>();
    /**
     * Must be set before buildInitial, because createServer passes it to createService, which
     * throws for any service type with no factory.
     */
    private Map<Type, ServletServiceFactory> servletFactories;

    @Override
    public void buildInitial(GenericApplicationContext stateBeansContext) throws ConfigurationException {
        if (!runningInstances.isEmpty()) {
            LOGGER.info("Server instances already started. Do nothing.");
            return;
        }

        // The bean maps endpoint names to their settings; the cast is unchecked, so entries of
        // another type fail only when they are used.
        @SuppressWarnings("unchecked")
        final Map<String, HttpEndpointSettings> httpEndpoints = (Map<String, HttpEndpointSettings>) stateBeansContext.getBean("httpSettings", Map.class);
        if (httpEndpoints.isEmpty()) {
            throw new FatalConfigurationException("HTTP settings not found. Not enough information to start Server.");
        }

        // Successes are kept locally, so a partial startup is never published to runningInstances.
        final Map<HttpEndpointSettings, Server> started = new HashMap<>(httpEndpoints.size());
        for (Entry<String, HttpEndpointSettings> endpointPair : httpEndpoints.entrySet()) {
            final HttpEndpointSettings e = endpointPair.getValue();
            // For name "api", host "a,b" and port 80 this gives "endpoint with name 'api' on
            // address(es): a,b with port: 80".
            final String endpointLogMessageSuffix = String.format("endpoint with name '%s' on address(es): %s with port: %s",
                    endpointPair.getKey(), e.getHost(), e.getPort());
            LOGGER.info("Creating {0}", endpointLogMessageSuffix);
            final Server server;
            try {
                server = createServer(e, endpointPair.getKey(), stateBeansContext);
                LOGGER.info("Starting {0}", endpointLogMessageSuffix);
                startServer(e, server);
                LOGGER.info("Started {0}.", endpointLogMessageSuffix);
            } catch (Exception t) {
                LOGGER.error(t, "Failed to start {0}.", endpointLogMessageSuffix);
                break;
            }
            started.put(e, server);
        }

        // The sizes differ only when the loop broke early, which triggers stopping the servers
        // started so far.
        if (started.size() != httpEndpoints.size()) {
            LOGGER.error("Failed to start all http endpoints, shutting down started servers ...");
            // We were not able to fire up all HTTP endpoints. Stop the ones
            // we already fired up and then throw an exception.
            stop(started);
            throw new FatalConfigurationException("Failed to start all http endpoints.");
        } else {
            runningInstances.putAll(started);
        }
    }

    /**
     * Running servers are not reconfigured; a settings change takes effect only through a fresh
     * buildInitial on an empty instance map.
     */
    @Override
    public RebuildResult rebuild(BeanFactory active, GenericApplicationContext stateBeansContext) throws Exception {
        LOGGER.debug("Reconfiguration of Server instances is not supported. Do nothing.");
        return RebuildResult.NONE;
    }

    @Override
    public String name() {
        return "http-server";
    }

    public void setServletFactories(Map<Type, ServletServiceFactory> servletFactories) {
        this.servletFactories = servletFactories;
    }

    protected abstract Server createServerImpl(HttpEndpointSettings endpoint, String name, BeanFactory stateBeansContext);

    protected abstract void startServer(HttpEndpointSettings endpoint, Server server) throws Exception;

    Map<HttpEndpointSettings, Server> getRunningInstances() {
        return Collections.unmodifiableMap(runningInstances);
    }

    List<Endpoint> translateEndpointSettings(HttpEndpointSettings endpoint) {
        if (endpoint.isSecure()) {
            throw new NotImplementedException("API Endpoint does not support HTTPS listeners.");
        }
        String[] hosts = endpoint.getHost().split(",");
        List<Endpoint> translatedEndpoints = new ArrayList<>();
        for (String host : hosts) {
            Endpoint translatedEndpoint = new HttpEndpoint(host.trim(), endpoint.getPort(), Endpoint.Protocol.HTTP);
            translatedEndpoint.setEndpointType(Endpoint.EndpointType.NON_BLOCKING_NIO);
            translatedEndpoints.add(translatedEndpoint);
        }

        return translatedEndpoints;
    }

    /**
     * An endpoint is kept if its address belongs to a local network interface; if not, it is kept
     * only if a socket can bind to that address and port. A host that fails to resolve is dropped
     * with a warning.
     */
    List<Endpoint> trimInvalidEndpoints(List<Endpoint> endpoints) {
        List<Endpoint> trimmedEndpoints = new ArrayList<>();
        for (Endpoint endpoint : endpoints) {
            InetAddress address;
            try {
                address = InetAddress.getByName(endpoint.getHost());
                // Check if the host is found locally on a network interface,
                // and if it is not, try to bind to it in order to check its address validity
                if (isNetworkInterfaceAvailable(address) || isPortAccessible(address, endpoint.getPort())) {
                    trimmedEndpoints.add(endpoint);
                }
            } catch (Exception e) {
                LOGGER.warn(e, "Unable to get the address for {0} while testing the endpoint validity", endpoint.getHost());
            }
        }
        return trimmedEndpoints;
    }

    private boolean isNetworkInterfaceAvailable(InetAddress address) {
        try {
            return NetworkInterface.getByInetAddress(address) != null;
        } catch (Exception e) {
            LOGGER.warn(e, "Failed to get a network interface for {0} while testing the endpoint validity", address);
            return false;
        }
    }

    /**
     * The probe socket is closed by try-with-resources, so the port is free again for the real
     * server. A bind failure, such as a port already in use, yields false.
     */
    private boolean isPortAccessible(InetAddress address, int port) {
        try (Socket s = new Socket();) {
            s.bind(new InetSocketAddress(address, port));
            return true;
        } catch (Exception e) {
            LOGGER.warn(e, "Failed to bind {0}:{1} while testing the endpoint validity", address, Integer.toString(port));
            return false;
        }
    }

    /**
     * With hosts "a,b,c" where only b is valid, the result is [b] and warnings are logged for a
     * and c.
     */
    Endpoint[] populateEndpointSettings(HttpEndpointSettings endpoint) {
	    // There is no possibility to check whether a host needs to be resolved through DNS or not according to
	    // current implementation because it relies on the InetAddress resolver of the JVM. This is mitigated
	    // by removal of hostnames in case they could not be retrieved through getByName method

        List<Endpoint> initialEndpoints = translateEndpointSettings(endpoint);

        List<Endpoint> trimmedEndpoints = trimInvalidEndpoints(initialEndpoints);

        List<Endpoint> endpoints = trimmedEndpoints;
        // If no host passes, all the original endpoints are kept so the server still tries, and
        // may fail, to start with them.
        if (endpoints.size() == 0) {
            endpoints = initialEndpoints;
            LOGGER.warn("All hostnames in '{0}' are invalid. Still, passing the original configuration to the servlet-container to try to start with it", endpoint.getHost());
        } else if (trimmedEndpoints.size() < initialEndpoints.size()) {
            // No need to change anything, except warn
            initialEndpoints.removeAll(trimmedEndpoints);
            for (Endpoint ep : initialEndpoints) {
                LOGGER.warn("Hostname {0} was found to be invalid and removed from the configuration", ep.getHost());
            }
        }

        return endpoints.toArray(new Endpoint[] {});
    }

    /**
     * Services keep the order of the settings list.
     */
    Service[] translateServiceSettings(List<HttpService> services, Map<Type, ServletServiceFactory> servletFactories) {
        List<Service> translatedServices = new ArrayList<>();
        for (HttpService service : services) {
            Service translatedService = createService(service, servletFactories);
            translatedServices.add(translatedService);
        }

        return translatedServices.toArray(new Service[] {});
    }

    Service createService(HttpService service, Map<Type, ServletServiceFactory> servletFactories) {
        LOGGER.trace("Creating servlet with path {0} and type {1}", service.getPath(), service.getType());
        ServletServiceFactory servletServiceFactory = servletFactories.get(service.getType());
        if (servletServiceFactory == null) {
            String msg = MessageFormat.format(
                "Cannot find servlet factory for service type {0}",
                service.getType());
            throw new IllegalArgumentException(msg);
        }
        Service translatedService = servletServiceFactory.createService(service);
        return translatedService;
    }

    /**
     * The subclass creates the server first; endpoints and services are then set on the result, so
     * createServerImpl must not depend on them.
     */
    Server createServer(HttpEndpointSettings endpoint, String name, GenericApplicationContext stateBeansContext) {
        final Server result = createServerImpl(endpoint, name, stateBeansContext);

        final Endpoint[] endpoints = populateEndpointSettings(endpoint);

        result.setEndpoints(endpoints);

        final Service[] services = translateServiceSettings(endpoint.getServices(), servletFactories);

        result.setServices(services);

        return result;
    }

    /**
     * Wraps a servlet filter so it applies to every path for REQUEST and FORWARD dispatches, with
     * no init parameters.
     */
    protected Filter createFilterImpl(javax.servlet.Filter filter) {
        final Filter result = new FilterImpl();
        result.setDispatchers(new Dispatcher[] {
                Dispatcher.FORWARD,
                Dispatcher.REQUEST,
        });
        result.setPath("/*");

        final Map<String, String> initParams = new HashMap<>();
        result.setInitParameters(initParams);

        result.setFilter(filter);

        return result;
    }

    /**
     * Each server's stop failure is only logged, so one failing server does not keep the others
     * from being stopped.
     */
    private void stop(Map<HttpEndpointSettings, Server> servers) {
        for (Entry<HttpEndpointSettings, Server> e : servers.entrySet()) {
            LOGGER.info("Stopping {0}...", e.getKey());
            try {
                e.getValue().stop();
            } catch (Exception ex) {
                LOGGER.warn(ex, "Error while stopping {0}.", e.getKey());
            }
        }
    }

}
