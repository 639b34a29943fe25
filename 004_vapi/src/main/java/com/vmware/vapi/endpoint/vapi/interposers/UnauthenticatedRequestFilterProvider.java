/*
 * Checks that a call's credentials are allowed for the target method before forwarding it. First
 * the scheme must be accepted at all: session and SAML HoK always, bearer token and user-password
 * only when their flags are on. Then the scheme is matched against what SecuritySchemeProvider
 * reports for the method. A session id missing from the cache is handled as an anonymous call. Any
 * failure sets the unauthenticated error on the handle and returns without calling the wrapped
 * provider.
 */
package com.vmware.vapi.endpoint.vapi.interposers;

import com.vmware.vapi.cis.authn.SecurityContextFactory;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.DecoratorApiProvider;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.endpoint.auth.Constants;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.endpoint.session.impl.MasterSessionImpl;
import com.vmware.vapi.endpoint.vapi.SecuritySchemeProvider;
import com.vmware.vapi.security.SessionSecurityContext;

import java.util.Map;

/**
 * A filter that validates the provided context against the supported security schemes for the
 * requested method.
 */
public class UnauthenticatedRequestFilterProvider extends DecoratorApiProvider {

    private final static Logger LOGGER = Logger.get(UnauthenticatedRequestFilterProvider.class);
    /**
     * Answers, for each method, which schemes it accepts: anonymous, session, bearer, HoK or
     * user-password.
     */
    private final SecuritySchemeProvider securitySchemeProvider;
    /**
     * Session cache keyed by session id string, read to check that a session context names a live
     * session.
     */
    private final Map<String, MasterSessionImpl> sessions;
    /**
     * Unboxed from a Boolean in the constructor, so passing null there throws
     * NullPointerException.
     */
    private final boolean enabledUserPassAuthentication;
    private final boolean enabledBearerTokenAuthentication;

    /**
     * Constructor for UnauthenticatedRequestFilterProvider
     *
     * @param decoratedProvider Next provider that will handle request if
     *            requirements are satisfied
     * @param securitySchemeProvider The security scheme provider
     * @param sessions The session cache
     * @param enabledUserPassAuthentication Wheter user pass authentication scheme is enabled
     * @param enabledBearerTokenAuthentication Wheter bearer token authentication scheme is enabled
     */
    public UnauthenticatedRequestFilterProvider(
            ApiProvider decoratedProvider,
            SecuritySchemeProvider securitySchemeProvider,
            Map<String,MasterSessionImpl> sessions,
            Boolean enabledUserPassAuthentication,
            Boolean enabledBearerTokenAuthentication) {
        super(decoratedProvider);
        this.securitySchemeProvider = securitySchemeProvider;
        this.sessions = sessions;
        this.enabledUserPassAuthentication = enabledUserPassAuthentication;
        this.enabledBearerTokenAuthentication = enabledBearerTokenAuthentication;
    }

    @Override
    public void invoke(String serviceId, String operationId, DataValue input, ExecutionContext ctx,
            AsyncHandle<MethodResult> handle) {
        // Security context will be null in case of an anonymous call
        ExecutionContext.SecurityContext securityContext = ctx.retrieveSecurityContext();

        // isValidSecurityContext admits only the four schemes tested below, so the else-if chain
        // covers every context that passes it.
        if (securityContext != null) {
            // This is an user-provided security context

            if (!isValidSecurityContext(securityContext)) {
                // Reject calls if security context scheme is not supported.
                LOGGER.debug(
                        "Rejecting call with invalid security context {0}.{1}", serviceId,
                        operationId);
                // Rejected before any method lookup, for example a bearer token when bearer
                // authentication is turned off.
                setUnauthenticated(handle);
                return;
            } else if (isSessionContext(securityContext)) {
                // Session context received by user

                // Ensure securityContext contains valid information
                if (!validSessionId(securityContext)) {
                    // proceed like an anonymous call if the method supports anonymous calls
                    if (!anonymousCallSupported(serviceId, operationId)) {
                        LOGGER.debug(
                                "Rejecting call with invalid session id {0}.{1}", serviceId,
                                operationId);
                        setUnauthenticated(handle);
                        return;
                    }
                } else if (!anonymousCallSupported(serviceId, operationId) &&
                        !sessionCallSupported(serviceId, operationId) &&
                        !tokenCallSupported(serviceId, operationId) &&
                        !userPassCallSupported(serviceId, operationId)) {
                    LOGGER.debug(
                            "Rejecting call to method with unsupported security {0}.{1}",
                            serviceId, operationId);
                    setUnauthenticated(handle);
                    return;
                }
            } else if (isTokenContext(securityContext)) {
                // Token context received by user

                if (!tokenCallSupported(serviceId, operationId) &&
                        !anonymousCallSupported(serviceId, operationId)) {
                    LOGGER.debug(
                            "Rejecting call with SAML token to method that does not support "
                            + "tokens {0}.{1}", serviceId, operationId);
                    setUnauthenticated(handle);
                    return;
                }
            } else if (isUserPassContext(securityContext)) {
                // UserPass context received by user

                if (!userPassCallSupported(serviceId, operationId) &&
                        !anonymousCallSupported(serviceId, operationId)) {
                    LOGGER.debug(
                            "Rejecting call with UserPass Security Context to method "
                            + "that does not support direct username usage {0}.{1}",
                            serviceId, operationId);
                    setUnauthenticated(handle);
                    return;
                }
            }
        } else { // No security context - anonymous call

            // With no context, only methods that support anonymous calls go through.
            if (!anonymousCallSupported(serviceId, operationId)) {
                LOGGER.debug(
                        "Rejecting anonymous call to method that requires authentication "
                        + "{0}.{1}", serviceId, operationId);
                setUnauthenticated(handle);
                return;
            }
        }

        // Reached only when none of the branches above rejected the call.
        super.invoke(serviceId, operationId, input, ctx, handle);
    }

    private void setUnauthenticated(AsyncHandle<MethodResult> handle) {
        // Same error result for every rejection, so the caller cannot tell which check failed.
        MethodResult result = MethodResult.newErrorResult(Constants.UNAUTHENTICATED_ERROR);
        handle.setResult(result);
    }

    private boolean anonymousCallSupported(String serviceId, String operationId) {
        // Each support helper builds a new MethodIdentifier from the service and operation names
        // for the scheme provider lookup.
        MethodIdentifier methodId =
                new MethodIdentifier(new InterfaceIdentifier(serviceId), operationId);
        return securitySchemeProvider.supportsAnonymous(methodId);
    }

    private boolean sessionCallSupported(String serviceId, String operationId) {
        MethodIdentifier methodId =
                new MethodIdentifier(new InterfaceIdentifier(serviceId), operationId);
        return securitySchemeProvider.supportsSession(methodId);
    }

    private boolean tokenCallSupported(String serviceId, String operationId) {
        MethodIdentifier methodId =
                new MethodIdentifier(new InterfaceIdentifier(serviceId), operationId);
        // Token support counts as true if the method accepts either bearer or HoK tokens.
        return securitySchemeProvider.supportsBearer(methodId) ||
               securitySchemeProvider.supportsHoK(methodId);
    }

    private boolean userPassCallSupported(String serviceId, String operationId) {
        MethodIdentifier methodId =
                new MethodIdentifier(new InterfaceIdentifier(serviceId), operationId);
        return securitySchemeProvider.supportsUserPass(methodId);
    }

    private boolean isSessionContext(ExecutionContext.SecurityContext securityContext) {
        Object scheme = securityContext.getProperty(
                "authn_scheme_id");
        // Compares with a constant's equals, so a missing or non-string scheme property gives
        // false rather than an exception.
        return "com.vmware.vapi.std.security.session_id".equals(scheme);
    }

    private boolean isTokenContext(ExecutionContext.SecurityContext securityContext) {
        Object scheme = securityContext.getProperty(
                "authn_scheme_id");
        return "com.vmware.vapi.std.security.saml_bearer_token".equals(scheme) ||
               "com.vmware.vapi.std.security.saml_hok_token".equals(scheme);
    }

    private boolean isUserPassContext(ExecutionContext.SecurityContext securityContext) {
        Object scheme = securityContext.getProperty(
                "authn_scheme_id");
        return "com.vmware.vapi.std.security.user_pass".equals(scheme);
    }

    private boolean validSessionId(ExecutionContext.SecurityContext securityContext) {
        SessionSecurityContext sessionContext =
                SecurityContextFactory.parseSessionSecurityContext(securityContext);
        // This case should never happen. So when it does, we
        // can safely assume that the caller is trying to
        // perform a session-based operation and there for is
        // doing something wrong/suspicious
        if (sessionContext == null) {
            return false;
        }
        // The id must be in the cache. A well-formed but expired or unknown id still counts as
        // invalid.
        char[] sessionId = sessionContext.getSessionId();
        // The char[] id is turned into a String to match the cache keys.
        MasterSessionImpl session = sessions.get(new String(sessionId));
        if (session == null) {
            return false;
        }
        return true;
    }

    private boolean isValidSecurityContext(ExecutionContext.SecurityContext securityContext) {
        Object scheme = securityContext.getProperty(
                "authn_scheme_id");
        boolean isValid;
        // Session and HoK always pass. Bearer and user-password pass only with their flags on. For
        // example, a user_pass context with the user-password flag false gives false, and the call
        // is rejected.
        isValid = "com.vmware.vapi.std.security.session_id".equals(scheme)
                || "com.vmware.vapi.std.security.saml_hok_token".equals(scheme) // SAML HOK Authentication Scheme ID
                || ("com.vmware.vapi.std.security.saml_bearer_token".equals(scheme) && enabledBearerTokenAuthentication)
                || ("com.vmware.vapi.std.security.user_pass".equals(scheme) && enabledUserPassAuthentication);

        if (!isValid) {
            // The scheme value is logged as found, and may be null when the property is missing.
            LOGGER.info("Will reject a request with unsupported authentication method {0}", scheme);
        }

        return isValid;
    }
}
