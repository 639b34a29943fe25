package com.vmware.vapi.protocol.server.rpc.http;

import javax.servlet.Servlet;

/**
 * A servlet published by an HTTP server under a path.
 */
public interface Service {

    /**
     * @param path the path, e.g. "/api"
     */
    void setPath(String path);

    String getPath();

    void setServlet(Servlet servlet);

    Servlet getServlet();
}
