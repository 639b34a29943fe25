/*
 * Adapts a TcServer to the ProtocolHandler lifecycle: start and stop pass straight to the server,
 * which builds, runs and tears down the embedded HTTP stack.
 */
package com.vmware.vapi.protocol.server.rpc.http.impl;

import com.vmware.vapi.protocol.ProtocolHandler;

/**
 * {@link ProtocolHandler} over an embedded {@link TcServer}.
 */
public class HttpServer implements ProtocolHandler {

    private final TcServer server;

    public HttpServer(TcServer server) {
        this.server = server;
    }

    @Override
    public void start() {
        server.start();
    }

    @Override
    public void stop() {
        server.stop();
    }
}
