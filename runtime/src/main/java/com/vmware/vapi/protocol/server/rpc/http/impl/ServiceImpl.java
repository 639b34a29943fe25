/*
 * Mutable holder pairing a URL mapping path with the servlet that serves it; TcServer reads both
 * only while starting, so changing them on a running server does not change the mapping.
 */
package com.vmware.vapi.protocol.server.rpc.http.impl;

import com.vmware.vapi.protocol.server.rpc.http.Service;

import javax.servlet.Servlet;

/**
 * Bean form of {@link Service}.
 */
public class ServiceImpl implements Service {

    private String path;
    private Servlet servlet;

    @Override
    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public void setServlet(Servlet servlet) {
        this.servlet = servlet;
    }

    @Override
    public Servlet getServlet() {
        return servlet;
    }
}
