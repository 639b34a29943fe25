package com.vmware.vapi.metadata;

/**
 * Encapsulates the authentication metadata information
 */
public interface AuthenticationScheme {

    /**
     * Returns the name of the authentication scheme
     *
     * @return authentication scheme name
     */
    public String getServiceName();

    /**
     * Returns a string identifier which uniquely identifies a service instance
     * of the authentication scheme.
     *
     * @return session manager string or null if not set
     */
    public String getSessionManager();

    /**
     * Returns the session type to be used for the authentication scheme.
     *
     * @return session type
     */
    public SessionType getSessionType();
}
