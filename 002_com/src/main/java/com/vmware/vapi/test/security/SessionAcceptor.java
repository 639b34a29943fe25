package com.vmware.vapi.test.security;

import com.vmware.vapi.bindings.Service;

/**
 * Service definition for /test/security/session_acceptor .
 *
 * The <code>com.vmware.vapi.test.security.session_acceptor</code> interface
 * defines a set of session related operations.
 */
public interface SessionAcceptor extends Service, SessionAcceptorTypes {

    /**
     * Echoes the session id back from server
     *
     * @return <code>String</code> The return value.
     */
    public String echoSessionId();

    /**
     * Echoes the session id back from server
     *
     * @param invocationConfig Invocation configuration.
     * @return <code>String</code> The return value.
     */
    public String echoSessionId(
        com.vmware.vapi.bindings.client.InvocationConfig invocationConfig);

    /**
     * Echoes the session id back from server
     *
     * @param asyncCallback Callback object.
     */
    public void echoSessionId(final com.vmware.vapi.bindings.client.AsyncCallback<String> asyncCallback);

    /**
     * Echoes the session id back from server
     *
     * @param asyncCallback Callback object.
     * @param invocationConfig Invocation configuration.
     */
    public void echoSessionId(final com.vmware.vapi.bindings.client.AsyncCallback<String> asyncCallback,
        com.vmware.vapi.bindings.client.InvocationConfig invocationConfig);

    /**
     * Returns session id from login request
     *
     * @return <code>String</code> The return value.
     */
    public String login();

    /**
     * Returns session id from login request
     *
     * @param invocationConfig Invocation configuration.
     * @return <code>String</code> The return value.
     */
    public String login(
        com.vmware.vapi.bindings.client.InvocationConfig invocationConfig);

    /**
     * Returns session id from login request
     *
     * @param asyncCallback Callback object.
     */
    public void login(final com.vmware.vapi.bindings.client.AsyncCallback<String> asyncCallback);

    /**
     * Returns session id from login request
     *
     * @param asyncCallback Callback object.
     * @param invocationConfig Invocation configuration.
     */
    public void login(final com.vmware.vapi.bindings.client.AsyncCallback<String> asyncCallback,
        com.vmware.vapi.bindings.client.InvocationConfig invocationConfig);

    /**
     * Invokes the no_authn operation
     *
     */
    public void noAuthn();

    /**
     * Invokes the no_authn operation
     *
     * @param invocationConfig Invocation configuration.
     */
    public void noAuthn(
        com.vmware.vapi.bindings.client.InvocationConfig invocationConfig);

    /**
     * Invokes the no_authn operation
     *
     * @param asyncCallback Callback object.
     */
    public void noAuthn(final com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback);

    /**
     * Invokes the no_authn operation
     *
     * @param asyncCallback Callback object.
     * @param invocationConfig Invocation configuration.
     */
    public void noAuthn(final com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback,
        com.vmware.vapi.bindings.client.InvocationConfig invocationConfig);

    /**
     * Returns the session id on logout request
     *
     * @return <code>String</code> The return value.
     */
    public String logout();

    /**
     * Returns the session id on logout request
     *
     * @param invocationConfig Invocation configuration.
     * @return <code>String</code> The return value.
     */
    public String logout(
        com.vmware.vapi.bindings.client.InvocationConfig invocationConfig);

    /**
     * Returns the session id on logout request
     *
     * @param asyncCallback Callback object.
     */
    public void logout(final com.vmware.vapi.bindings.client.AsyncCallback<String> asyncCallback);

    /**
     * Returns the session id on logout request
     *
     * @param asyncCallback Callback object.
     * @param invocationConfig Invocation configuration.
     */
    public void logout(final com.vmware.vapi.bindings.client.AsyncCallback<String> asyncCallback,
        com.vmware.vapi.bindings.client.InvocationConfig invocationConfig);
}
