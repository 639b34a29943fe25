// Stand-in for the managed-object protocol's HTTP server library: a servlet served at a path.
package com.vmware.vim.vmomi.server.http;

import javax.servlet.Servlet;

/**
 * A servlet with the name and URL pattern it is served under.
 */
public interface Service {

    String getName();

    String getPath();

    Servlet getServlet();
}
