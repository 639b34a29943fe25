package com.vmware.cis;

import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

/**
 * The Session interface allows API clients to manage session tokens.
 */
public interface Session extends com.vmware.vapi.bindings.Service, SessionTypes {

    /**
     * Creates a session with the API.
     */
    char[] create();

    /**
     * Creates a session with the API.
     */
    char[] create(InvocationConfig invocationConfig);

    /**
     * Creates a session with the API.
     */
    void create(AsyncCallback<char[]> asyncCallback);

    /**
     * Creates a session with the API.
     */
    void create(AsyncCallback<char[]> asyncCallback, InvocationConfig invocationConfig);

    /**
     * Terminates the validity of a session token.
     */
    void delete();

    /**
     * Terminates the validity of a session token.
     */
    void delete(InvocationConfig invocationConfig);

    /**
     * Terminates the validity of a session token.
     */
    void delete(AsyncCallback<Void> asyncCallback);

    /**
     * Terminates the validity of a session token.
     */
    void delete(AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig);

    /**
     * Returns information about the current session.
     */
    Info get();

    /**
     * Returns information about the current session.
     */
    Info get(InvocationConfig invocationConfig);

    /**
     * Returns information about the current session.
     */
    void get(AsyncCallback<Info> asyncCallback);

    /**
     * Returns information about the current session.
     */
    void get(AsyncCallback<Info> asyncCallback, InvocationConfig invocationConfig);
}
