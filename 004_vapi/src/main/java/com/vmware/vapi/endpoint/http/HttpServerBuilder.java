/*
 * Supplies the base server builder with the server for each HTTP endpoint. A new ServerImpl is
 * created for the named endpoint and later started by calling its start method, whose failure
 * propagates to the caller as an exception.
 */
package com.vmware.vapi.endpoint.http;

import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vim.vmomi.server.http.Server;
import com.vmware.vim.vmomi.server.http.impl.ServerImpl;

import org.springframework.beans.factory.BeanFactory;

/**
 * Serves the configured HTTP endpoints with the embedded servlet container server.
 */
public class HttpServerBuilder extends BaseServerBuilder {

    private static final Logger LOGGER = Logger.get(HttpServerBuilder.class);

    @Override
    protected Server createServerImpl(HttpEndpointSettings endpoint, String name,
            BeanFactory stateBeansContext) {
        LOGGER.debug("Creating server for endpoint {0}", name);
        return new ServerImpl();
    }

    @Override
    protected void startServer(HttpEndpointSettings endpoint, Server server) throws Exception {
        server.start();
    }
}
