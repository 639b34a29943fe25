package com.vmware.vapi.rest.cis.authn.saml;

import java.io.InputStream;

/**
 * The parts of an HTTP request that a signed request is verified against.
 */
public interface Request {

    /**
     * HTTP methods of a request.
     */
    enum Method {
        GET, HEAD, POST, PUT, PATCH, DELETE, OPTIONS
    }

    /**
     * @return the request URI: the path without the query
     */
    String requestURI();

    /**
     * @return the port the request was sent to
     */
    int port();

    /**
     * @return the request body
     */
    InputStream payload();

    /**
     * @return the HTTP method
     */
    Method method();

    /**
     * @return the host name the request was sent to
     */
    String hostName();
}
