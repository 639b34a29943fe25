/*
 * Builds and starts an embedded HTTP protocol handler that serves JSON vAPI requests for a
 * provider. The port overload wraps the port in one HttpEndpoint and delegates to the array
 * overload. That overload chains provider, JSON server connection, streaming servlet, a service
 * mounted at apiPath, a TcServer container and an HttpServer handler. The handler is already
 * started on return, so callers only stop it.
 */
package com.vmware.vapi.integration.util;

import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.protocol.ProtocolHandler;
import com.vmware.vapi.protocol.server.msg.json.JsonServerConnection;
import com.vmware.vapi.protocol.server.rpc.http.Endpoint;
import com.vmware.vapi.protocol.server.rpc.http.Service;
import com.vmware.vapi.protocol.server.rpc.http.impl.HttpEndpoint;
import com.vmware.vapi.protocol.server.rpc.http.impl.HttpServer;
import com.vmware.vapi.protocol.server.rpc.http.impl.HttpStreamingServlet;
import com.vmware.vapi.protocol.server.rpc.http.impl.MediaTypeResolverImpl;
import com.vmware.vapi.protocol.server.rpc.http.impl.ServiceImpl;
import com.vmware.vapi.protocol.server.rpc.http.impl.TcServer;

import java.util.Collections;

import javax.servlet.Servlet;

import org.apache.catalina.core.StandardThreadExecutor;

/**
 * Class that contains server helper methods
 *
 */
public final class ServerUtil {

    public static final String HTTP_PATH = "/vapi";

    /**
     * Private constructor, because the class only offers static helpers.
     */
    private ServerUtil() {
    }

    /**
     * @param provider
     * @param apiPath
     * @param httpPort
     * @return http protocol handler
     */
    public static ProtocolHandler createHttpHandler(
            ApiProvider provider,
            String apiPath,
            int httpPort) {
        HttpEndpoint httpEndpoint = new HttpEndpoint(httpPort);
        return createHttpHandler(provider, apiPath,
                                 new Endpoint[] {
            httpEndpoint
        });
    }

    /**
     * @param provider ApiProvider
     * @param apiPath Api Path
     * @param endpoints Embedded HTTP Endpoint array
     * @return http protocol handler
     */
    public static ProtocolHandler createHttpHandler(
            ApiProvider provider,
            String apiPath,
            Endpoint[] endpoints) {
        // Create a JSON server connection
        Servlet servlet = new HttpStreamingServlet(
                MediaTypeResolverImpl.newJsonResolver(new JsonServerConnection(provider, Collections.emptyList())));
        Service vapiService = new ServiceImpl();
        vapiService.setPath(apiPath);
        vapiService.setServlet(servlet);

        TcServer servletContainer = new TcServer();
        // The pool is capped at two threads, both prestarted as spare, so at most two requests are
        // handled concurrently.
        StandardThreadExecutor containerThreadPool = new StandardThreadExecutor();
        containerThreadPool.setName("HttpThreadPool");
        containerThreadPool.setNamePrefix("Test-vAPI-tcserver-");
        containerThreadPool.setMaxThreads(2);
        containerThreadPool.setMinSpareThreads(2);
        containerThreadPool.setPrestartminSpareThreads(true);
        servletContainer.setThreadPool(containerThreadPool);
        servletContainer.setEndpoints(endpoints);
        servletContainer.setServices(new Service[] {
            vapiService
        });
        ProtocolHandler handler = new HttpServer(servletContainer);
        // Started here, so a caller that starts the returned handler again starts it a second
        // time.
        handler.start();

        return handler;
    }
}
