package com.vmware.vapi.endpoint.vapi.context;

import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.endpoint.vapi.ApiMethodSessionScheme;
import com.vmware.vapi.endpoint.vapi.SecuritySchemeProvider;

/**
 * Implementation of the {@link SecuritySchemeProvider} interface for the endpoint.
 * For login method session is not supported, for all other methods only session is supported.
 */
public class EndpointSecuritySchemeProvider implements SecuritySchemeProvider {

    private final static Logger LOGGER = Logger.get(EndpointSecuritySchemeProvider.class);

    // The login method
    private MethodIdentifier loginMethod;
    // The session key
    private String sessionKey;


    /**
     * Set the login method.
     *
     * @param loginMethod Login method to set
     */
    public void setLoginMethod(MethodIdentifier loginMethod) {
        this.loginMethod = loginMethod;
    }

    /**
     * Set the session key.
     *
     * @param sessionKey Session key to set
     */
    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    @Override
    public boolean supportsSession(final MethodIdentifier methodId) {
        // loginMethod must be set before any call, or this throws NullPointerException. The login
        // method accepts only HoK, and every other method accepts only a session.
        return !(loginMethod.equals(methodId));
    }

    @Override
    public boolean supportsHoK(final MethodIdentifier methodId) {
        return loginMethod.equals(methodId);
    }

    @Override
    public boolean supportsBearer(final MethodIdentifier methodId) {
        LOGGER.trace("Returning false for supportsBearer");
        return false;
    }

    @Override
    public boolean supportsAnonymous(final MethodIdentifier methodId) {
        LOGGER.trace("Returning false for supportsAnonymous");
        return false;
    }

    @Override
    public boolean supportsUserPass(final MethodIdentifier methodId) {
        LOGGER.trace("Returning false for supportsUserPass");
        return false;
    }

    @Override
    public boolean isLocal(MethodIdentifier methodId) {
        LOGGER.trace("Returning false for isLocal");
        return false;
    }

    @Override
    public ApiMethodSessionScheme getSessionScheme(final MethodIdentifier methodId) {
        // The login method has no session scheme. Every other method gets one built on the login
        // method's interface with the configured sessionKey.
        if (loginMethod.equals(methodId)) {
            return null;
        }
        final ApiMethodSessionScheme sessionScheme = new ApiMethodSessionScheme(
                loginMethod.getInterfaceIdentifier(), sessionKey);
        return sessionScheme;
    }
}
