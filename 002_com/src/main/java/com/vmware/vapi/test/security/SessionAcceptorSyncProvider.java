package com.vmware.vapi.test.security;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;

/**
 * The <code>SessionAcceptorSyncProvider</code> interface is the provider class
 * which needs to be implemented by the service. This interface
 * extends <code>com.vmware.vapi.bindings.Service</code>.
 * 
 */
public interface SessionAcceptorSyncProvider
        extends Service,
                SessionAcceptorTypes {

    /**
     * Method: <code>echo_session_id</code>
     * 
     * @param ctx_x Server method invocation context.
     * @return <code>java.lang.String</code> operation result.
     */
    public String echoSessionId(
            InvocationContext ctx_x);

    /**
     * Method: <code>login</code>
     * 
     * @param ctx_x Server method invocation context.
     * @return <code>java.lang.String</code> operation result.
     */
    public String login(
            InvocationContext ctx_x);

    /**
     * Method: <code>no_authn</code>
     * 
     * @param ctx_x Server method invocation context.
     */
    public void noAuthn(
            InvocationContext ctx_x);

    /**
     * Method: <code>logout</code>
     * 
     * @param ctx_x Server method invocation context.
     * @return <code>java.lang.String</code> operation result.
     */
    public String logout(
            InvocationContext ctx_x);

}
