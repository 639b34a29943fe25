package com.vmware.vapi.endpoint.session;

import com.vmware.vim.sso.client.SamlToken;

/**
 * Represents the session state that is used across multiple methods, usually
 * tied to a single client.
 */
public interface MasterSession {

    /**
     * Session identifier
     */
    public char[] id();

    /**
     * Authenticated user
     */
    public String user();

    /**
     * Session creation time
     */
    public long createdTime();

    /**
     * Session last access time
     */
    public long lastAccessedTime();

    /**
     * Session valid time
     */
    public long validUntilTime();

    /**
     * Session max idle milliseconds
     */
    public long maxIdleMilliseconds();

    /**
     * lookupActAsToken returns whatever was cached last, or null if nothing has been cached.
     */
    public void cacheActAsToken(SamlToken actAsToken);

    public SamlToken lookupActAsToken();

    /**
     * Method sessions are keyed by their key. Adding a session with a key already in use replaces
     * the earlier entry.
     */
    public void addMethodSession(MethodSession session);

    public void removeMethodSession(String sessionKey);

    public MethodSession lookupMethodSession(String key);

    /**
     * Sessions move from ACTIVE to INACTIVE to DESTROYING and never go back.
     */
    public static enum State {
        /**
         * Session is ready to process requests.
         */ACTIVE,
        /**
         * Further requests must be rejected.
         */INACTIVE,
        /**
         * The session is being destroyed; new requests must be rejected.
         */DESTROYING
    };

}
