// Stand-in for the managed-object protocol's HTTP server library: a plain filter definition.
package com.vmware.vim.vmomi.server.http.impl;

import com.vmware.vim.vmomi.server.http.Filter;

import java.util.Map;

/**
 * Plain {@link Filter}.
 */
public class FilterImpl implements Filter {

    private javax.servlet.Filter filter;
    private String path;
    private Dispatcher[] dispatchers;
    private Map<String, String> initParameters;

    @Override
    public javax.servlet.Filter getFilter() {
        return filter;
    }

    @Override
    public void setFilter(javax.servlet.Filter filter) {
        this.filter = filter;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public Dispatcher[] getDispatchers() {
        return dispatchers;
    }

    @Override
    public void setDispatchers(Dispatcher[] dispatchers) {
        this.dispatchers = dispatchers;
    }

    @Override
    public Map<String, String> getInitParameters() {
        return initParameters;
    }

    @Override
    public void setInitParameters(Map<String, String> initParameters) {
        this.initParameters = initParameters;
    }
}
