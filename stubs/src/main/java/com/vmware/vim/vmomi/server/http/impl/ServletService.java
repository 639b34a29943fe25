// Stand-in for the managed-object protocol's HTTP server library: a plain servlet service.
package com.vmware.vim.vmomi.server.http.impl;

import com.vmware.vim.vmomi.server.http.Service;

import javax.servlet.Servlet;

/**
 * Plain {@link Service}.
 */
public class ServletService implements Service {

    private final String name;
    private final String path;
    private final Servlet servlet;

    public ServletService(String name, String path, Servlet servlet) {
        this.name = name;
        this.path = path;
        this.servlet = servlet;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public Servlet getServlet() {
        return servlet;
    }
}
