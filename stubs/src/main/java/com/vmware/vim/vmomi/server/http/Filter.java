// Stand-in for the managed-object protocol's HTTP server library: a servlet filter to install.
package com.vmware.vim.vmomi.server.http;

import java.util.Map;

/**
 * A servlet filter with the path it covers, the dispatches it sees and its init parameters.
 */
public interface Filter {

    /** Request dispatch kinds. */
    enum Dispatcher {
        REQUEST, FORWARD, INCLUDE, ERROR, ASYNC
    }

    javax.servlet.Filter getFilter();

    void setFilter(javax.servlet.Filter filter);

    String getPath();

    void setPath(String path);

    Dispatcher[] getDispatchers();

    void setDispatchers(Dispatcher[] dispatchers);

    Map<String, String> getInitParameters();

    void setInitParameters(Map<String, String> initParameters);
}
