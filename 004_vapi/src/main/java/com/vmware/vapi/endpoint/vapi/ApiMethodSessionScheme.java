package com.vmware.vapi.endpoint.vapi;

import com.vmware.vapi.core.InterfaceIdentifier;

/**
 * How the sessions of a method are managed: the session manager interface that creates and closes
 * them, and the key under which they are kept in a master session.
 */
public class ApiMethodSessionScheme {

    private final InterfaceIdentifier sessionManager;
    private final String sessionKey;

    public ApiMethodSessionScheme(InterfaceIdentifier sessionManager, String sessionKey) {
        this.sessionManager = sessionManager;
        this.sessionKey = sessionKey;
    }

    public ApiMethodSessionScheme(String sessionManager, String sessionKey) {
        this(new InterfaceIdentifier(sessionManager), sessionKey);
    }

    public InterfaceIdentifier sessionManager() {
        return sessionManager;
    }

    public String sessionKey() {
        return sessionKey;
    }

    @Override
    public String toString() {
        return "ApiMethodSessionScheme [sessionManager=" + sessionManager + ", sessionKey="
                + sessionKey + "]";
    }
}
