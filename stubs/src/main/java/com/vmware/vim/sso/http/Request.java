// Stand-in for the sign-in service's HTTP request verification library: the request to verify.
package com.vmware.vim.sso.http;

import java.io.InputStream;

/**
 * The parts of an HTTP request that a signed request covers.
 */
public abstract class Request {

    /** HTTP methods. */
    public enum Method {
        GET, HEAD, POST, PUT, PATCH, DELETE, OPTIONS, TRACE
    }

    public abstract Method method();

    public abstract String requestURI();

    public abstract String hostName();

    public abstract int port();

    public abstract InputStream payload();
}
