// Stand-in for the managed-object protocol's HTTP server library: an HTTP server on embedded Tomcat.
package com.vmware.vim.vmomi.server.http.impl;

import com.vmware.vim.vmomi.server.http.Endpoint;
import com.vmware.vim.vmomi.server.http.Filter;
import com.vmware.vim.vmomi.server.http.Server;
import com.vmware.vim.vmomi.server.http.Service;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.apache.catalina.Context;
import org.apache.catalina.connector.Connector;
import org.apache.catalina.core.StandardContext;
import org.apache.catalina.startup.Tomcat;
import org.apache.tomcat.util.descriptor.web.FilterDef;
import org.apache.tomcat.util.descriptor.web.FilterMap;

/**
 * Serves the services in one root context of an embedded Tomcat, with one connector per
 * endpoint. Only plain HTTP endpoints are supported.
 */
public class ServerImpl implements Server {

    private Endpoint[] endpoints = new Endpoint[0];
    private Service[] services = new Service[0];
    private Filter[] filters = new Filter[0];
    private Tomcat tomcat;

    @Override
    public void setEndpoints(Endpoint[] endpoints) {
        this.endpoints = endpoints;
    }

    @Override
    public void setServices(Service[] services) {
        this.services = services;
    }

    @Override
    public void setFilters(Filter[] filters) {
        this.filters = filters;
    }

    @Override
    public synchronized void start() throws Exception {
        if (tomcat != null) {
            throw new IllegalStateException("The server is already started");
        }
        File baseDir = Files.createTempDirectory("http-server").toFile();
        Tomcat server = new Tomcat();
        server.setBaseDir(baseDir.getAbsolutePath());
        for (int i = 0; i < endpoints.length; i++) {
            Endpoint endpoint = endpoints[i];
            if (endpoint.getProtocol() != Endpoint.Protocol.HTTP) {
                throw new IllegalArgumentException("Unsupported protocol " + endpoint.getProtocol());
            }
            Connector connector = new Connector(endpoint.getEndpointType() == Endpoint.EndpointType.BLOCKING_IO
                    ? "org.apache.coyote.http11.Http11Protocol" : "org.apache.coyote.http11.Http11NioProtocol");
            connector.setPort(endpoint.getPort());
            connector.setAttribute("address", endpoint.getHost());
            if (i == 0) {
                server.setConnector(connector);
            }
            server.getService().addConnector(connector);
        }
        Context context = server.addContext("", baseDir.getAbsolutePath());
        if (context instanceof StandardContext) {
            // These leak cleaners reach into JDK internals that Java 17 keeps closed.
            ((StandardContext) context).setClearReferencesObjectStreamClassCaches(false);
            ((StandardContext) context).setClearReferencesRmiTargets(false);
        }
        for (Service service : services) {
            Tomcat.addServlet(context, service.getName(), service.getServlet()).setAsyncSupported(true);
            context.addServletMapping(service.getPath(), service.getName());
        }
        for (int i = 0; i < filters.length; i++) {
            Filter filter = filters[i];
            String name = "filter" + i;
            FilterDef def = new FilterDef();
            def.setFilterName(name);
            def.setFilter(filter.getFilter());
            def.setFilterClass(filter.getFilter().getClass().getName());
            def.setAsyncSupported("true");
            if (filter.getInitParameters() != null) {
                for (Map.Entry<String, String> param : filter.getInitParameters().entrySet()) {
                    def.addInitParameter(param.getKey(), param.getValue());
                }
            }
            context.addFilterDef(def);
            FilterMap map = new FilterMap();
            map.setFilterName(name);
            map.addURLPattern(filter.getPath());
            if (filter.getDispatchers() != null) {
                for (Filter.Dispatcher dispatcher : filter.getDispatchers()) {
                    map.setDispatcher(dispatcher.name());
                }
            }
            context.addFilterMap(map);
        }
        server.start();
        tomcat = server;
    }

    @Override
    public synchronized void stop() throws Exception {
        if (tomcat != null) {
            tomcat.stop();
            tomcat.destroy();
            tomcat = null;
        }
    }
}
