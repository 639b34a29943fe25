/*
 * Defines how master sessions are created, looked up and destroyed by their char[] id. Each
 * request on a session is bracketed by startRequest and completeRequest, and the live session
 * count can be read.
 */
package com.vmware.vapi.endpoint.session;

import com.vmware.vim.sso.client.SamlToken;

/**
 * Manages the lifecycle of master sessions.
 */
public interface MasterSessionManager {

    public MasterSession startRequest(char[] sessionId);

    public void completeRequest(MasterSession session);

    public MasterSession find(char[] sessionId);

    public MasterSession create(SamlToken samlToken, SamlToken actAsToken, long sessionTimeout, long sessionExpiration);

    public int getSessionCount();

    public void destroy(char[] sessionId);
}
