package com.vmware.vapi.test.security;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;

/**
 * The <code>SessionAcceptorProvider</code> interface is the provider class
 * which needs to be implemented by the service. This interface
 * extends <code>com.vmware.vapi.bindings.Service</code>.
 * 
 */
public interface SessionAcceptorProvider
        extends Service,
                SessionAcceptorTypes {

    /**
     * Method: <code>echo_session_id</code>
     * 
     * @param ctx_x <code>com.vmware.vapi.bindings.server.AsyncContext</code> 
     *        operation context info. The server implementation of an operation can 
     *        pass the result of the operation to this object.
     */
    public void echoSessionId(
            AsyncContext<String> ctx_x);

    /**
     * Method: <code>login</code>
     * 
     * @param ctx_x <code>com.vmware.vapi.bindings.server.AsyncContext</code> 
     *        operation context info. The server implementation of an operation can 
     *        pass the result of the operation to this object.
     */
    public void login(
            AsyncContext<String> ctx_x);

    /**
     * Method: <code>no_authn</code>
     * 
     * @param ctx_x <code>com.vmware.vapi.bindings.server.AsyncContext</code> 
     *        operation context info. The server implementation of an operation can 
     *        pass the result of the operation to this object.
     */
    public void noAuthn(
            AsyncContext<Void> ctx_x);

    /**
     * Method: <code>logout</code>
     * 
     * @param ctx_x <code>com.vmware.vapi.bindings.server.AsyncContext</code> 
     *        operation context info. The server implementation of an operation can 
     *        pass the result of the operation to this object.
     */
    public void logout(
            AsyncContext<String> ctx_x);

}
