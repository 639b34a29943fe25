package com.vmware.vapi.security;

/**
 * Security context of the session identifier scheme.
 */
public class SessionSecurityContext extends SecurityContextBase {

    /** Scheme identifier. */
    public static final String SESSION_SCHEME_ID = "com.vmware.vapi.std.security.session_id";
    /** Property holding the session identifier. */
    public static final String SESSION_ID_KEY = "sessionId";

    public SessionSecurityContext(char[] sessionId) {
        super(SESSION_SCHEME_ID, SESSION_ID_KEY, sessionId);
    }

    public char[] getSessionId() {
        return getChars(SESSION_ID_KEY);
    }
}
