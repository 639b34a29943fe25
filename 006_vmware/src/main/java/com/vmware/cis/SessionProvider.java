package com.vmware.cis;

import com.vmware.vapi.bindings.server.AsyncContext;

/**
 * This interface defines the service interface of the <code>com.vmware.cis.session</code>
 * API interface. Results are delivered through the asynchronous context of each call.
 */
public interface SessionProvider extends com.vmware.vapi.bindings.Service, SessionTypes {

    /**
     * Creates a session with the API.
     */
    void create(AsyncContext<char[]> asyncContext);

    /**
     * Terminates the validity of a session token.
     */
    void delete(AsyncContext<Void> asyncContext);

    /**
     * Returns information about the current session.
     */
    void get(AsyncContext<Info> asyncContext);
}
