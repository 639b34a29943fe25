package com.vmware.vapi.endpoint.vapi;

import com.vmware.vapi.core.MethodIdentifier;

/**
 * Interface for providing authentication schemes for vAPI services.
 */
public interface SecuritySchemeProvider {

    /**
     * Is a given method identifier supports session-type of authentication.
     * @param methodId Method identifier
     * @return true if session type is supported
     */
    boolean supportsSession(MethodIdentifier methodId);

    /**
     * Is a given method identifier supports HoK SAML token authentication.
     * @param methodId Method identifier
     * @return true if SAML HoK type is supported.
     */
    boolean supportsHoK(MethodIdentifier methodId);

    /**
     * Is a given method identifier supports SAML Bearer SAML token authentication.
     * @param methodId Method identifier
     * @return true if SAML Bearer type is supported.
     */
    boolean supportsBearer(MethodIdentifier methodId);

    /**
     * Is a given method identifier supports anonymous authentication.
     * @param methodId Method identifier
     * @return true if anonymous type is supported.
     */
    boolean supportsAnonymous(MethodIdentifier methodId);

    /**
     * Is a given method identifier supports userpass authentication.
     * @param methodId Method identifier
     * @return true if userpass type is supported.
     */
    boolean supportsUserPass(MethodIdentifier methodId);

    /**
     * Is a local method.
     * @param methodId method identifier.
     * @return true if local.
     */
    boolean isLocal(MethodIdentifier methodId);

    /**
     * Return the session scheme, required for closing the session.
     * @param methodId method identifier
     * @return session scheme, required for closing the session.
     */
    ApiMethodSessionScheme getSessionScheme(MethodIdentifier methodId);


}
