// Stand-in for the managed-object protocol's HTTP server library: an HTTP server.
package com.vmware.vim.vmomi.server.http;

/**
 * An HTTP server serving services, behind filters, on endpoints. Configured before start.
 */
public interface Server {

    void setEndpoints(Endpoint[] endpoints);

    void setServices(Service[] services);

    void setFilters(Filter[] filters);

    void start() throws Exception;

    void stop() throws Exception;
}
