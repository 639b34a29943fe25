/*
 * Checks each call against rate limiters before passing it to the wrapped provider. A call with no
 * security context is counted against the anonymous limiter. User-password and SAML contexts are
 * counted against a per-user limiter, keyed by user name or SAML subject. Session contexts are
 * counted per user when the session is in the cache, and otherwise as anonymous if the method
 * allows that. After this, every method limiter whose pattern matches "service.operation" is
 * checked. A refusal sets a service_unavailable error and an identity problem sets an
 * unauthenticated error; either way the call stops there.
 */
package com.vmware.vapi.endpoint.vapi.interposers;

import com.vmware.vapi.ErrorValueFactory;
import com.vmware.vapi.Message;
import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.cis.authn.SecurityContextFactory;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.DecoratorApiProvider;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.endpoint.auth.Constants;
import com.vmware.vapi.endpoint.common.RequestRateLimiter;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.endpoint.session.impl.MasterSessionImpl;
import com.vmware.vapi.endpoint.sso.context.SecurityContextUtil;
import com.vmware.vapi.endpoint.vapi.SecuritySchemeProvider;
import com.vmware.vapi.security.SessionSecurityContext;
import com.vmware.vim.sso.client.SamlToken;

import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

/**
 * A filter that prevents individual users from sending too many requests.
 */
public class RequestRateLimitedProvider extends DecoratorApiProvider {

    /**
     * Message key passed to the message factory when the high-rate error is built.
     */
    private final static String MSG_HIGH_REQUEST_RATE = "com.vmware.vapi.endpoint.highRequestRate";
    private final static Logger LOGGER = Logger.get(RequestRateLimitedProvider.class);

    /**
     * Holds the anonymous limiter, the per-user limiters and the method-pattern limiters consulted
     * in invoke.
     */
    private final RequestRateLimitedProviderState state;
    private final SecurityContextUtil securityContextUtil;
    private final SecuritySchemeProvider securitySchemeProvider;
    /**
     * Session cache keyed by session id string, read on every session-scheme request to find the
     * owning user.
     */
    private final Map<String, MasterSessionImpl> sessions;
    /**
     * Built once here and reused for every rate-limit rejection.
     */
    private final ErrorValue highRequestRateError;

    /**
     * Construct a RequestRateLimitedProvider
     *
     * @param decoratedProvider Next provider that will handle request if
     *            requirements are satisfied
     * @param sessions The session cache
     * @param securityContextUtil Helper utility used to parse security context
     *            token data structures
     * @param securitySchemeProvider The security scheme provider
     * @param messageFactory The message factory
     * @param state The state of the provider
     */
    public RequestRateLimitedProvider(ApiProvider decoratedProvider,
            Map<String, MasterSessionImpl> sessions,
            SecurityContextUtil securityContextUtil,
            SecuritySchemeProvider securitySchemeProvider,
            MessageFactory messageFactory,
            RequestRateLimitedProviderState state) {
        super(decoratedProvider);
        this.state = state;
        this.sessions = sessions;
        this.securityContextUtil = securityContextUtil;
        this.securitySchemeProvider = securitySchemeProvider;
        // One service_unavailable error carrying a single message, returned by setError.
        this.highRequestRateError = ErrorValueFactory.buildErrorValue(
                "com.vmware.vapi.std.errors.service_unavailable",
                new Message[] { messageFactory.buildMessage(MSG_HIGH_REQUEST_RATE) });
    }

    @Override
    public void invoke(String serviceId, String operationId, DataValue input, ExecutionContext ctx,
                       AsyncHandle<MethodResult> asyncHandle) {
        // A null context means the caller sent no credentials, so only the anonymous limiter
        // applies.
        ExecutionContext.SecurityContext securityContext = ctx.retrieveSecurityContext();
        if (securityContext == null) {
            if (state.anonymousLimiter().canServe() == false) {
                LOGGER.info("Anonymous user rate limit reached. Rejecting request.");
                setError(asyncHandle);
                return;
            }
        } else {
            // We assume that if user is authenticated than he already has a user
            // name for logging and rate limiting purposes. This cannot be neither an Anonymous
            // user request, nor a special Operation one (which do not have a user yet)
            Object scheme = securityContext.getProperty("authn_scheme_id");
            // These three schemes carry the identity in the request itself, so the user name can
            // be read without a session lookup.
            if ("com.vmware.vapi.std.security.user_pass".equals(scheme)
                    || "com.vmware.vapi.std.security.saml_bearer_token".equals(scheme)
                    || "com.vmware.vapi.std.security.saml_hok_token".equals(scheme)) {
                String user;
                if ("com.vmware.vapi.std.security.user_pass".equals(scheme)) {
                    // With the null default, a missing userName property gives null rather than
                    // "null", so the blank check below rejects it.
                    user = Objects.toString(securityContext.getProperty("userName"), null);
                } else {
                    SamlToken samlToken = securityContextUtil.getSamlToken(securityContext);
                    if (samlToken == null) {
                        LOGGER.error(
                            "Rejecting call to operation that supplies SAML context but SAML token is not found.");
                        setUnauthenticatedError(asyncHandle);
                        return;
                    }

                    // The SAML subject NameID value is the key for the per-user limiter.
                    user = samlToken.getSubjectNameId().getValue();
                }

                // A null or blank name such as "  " is treated as unauthenticated, so no limiter
                // is charged.
                if (setUnauthenticatedErrorIfEmptyUser(user, asyncHandle)) {
                    return;
                }

                // The limiter is looked up by name alone, whichever of the three schemes supplied
                // it.
                RequestRateLimiter userRateLimiter = state.userLimiter(user);
                if (userRateLimiter.canServe() == false) {
                    LOGGER.info("User {0} rate limit reached. Rejecting request. (SAML token)",
                            user);
                    setError(asyncHandle);
                    return;
                }
            } else if ("com.vmware.vapi.std.security.session_id".equals(scheme)) {
                SessionSecurityContext sessionContext =
                        SecurityContextFactory.parseSessionSecurityContext(securityContext);
                char[] sessionId = sessionContext.getSessionId();
                // The char[] id is turned into a String to match the cache keys.
                MasterSessionImpl session = sessions.get(new String(sessionId));
                // An id not found in the cache is treated as anonymous, which is allowed only for
                // methods that accept anonymous calls.
                if (session == null) {
                    // case when a user calls a login operation
                    MethodIdentifier methodId =
                            new MethodIdentifier(new InterfaceIdentifier(serviceId), operationId);
                    boolean anonymousSupported =
                            securitySchemeProvider.supportsAnonymous(methodId);
                    if (!anonymousSupported) {
                        // Someone is using an invalid/non-existing session id
                        LOGGER.debug("Rejecting request due to invalid credentials. "
                            + "Authenticaiton is required but not supplied.");
                        setUnauthenticatedError(asyncHandle);
                        return;
                    } else if (!state.anonymousLimiter().canServe()) {
                        LOGGER.info("Anonymous user rate limit reached. Rejecting request. "
                            + "(session token was not present)");
                        setError(asyncHandle);
                        return;
                    }
                } else {
                    // The user recorded on the cached session keys the per-user limiter.
                    String user = session.user();
                    RequestRateLimiter userRateLimiter = state.userLimiter(user);
                    if (userRateLimiter.canServe() == false) {
                        LOGGER.info("User {0} rate limit reached. Rejecting request. (session)",
                                user);
                        setError(asyncHandle);
                        return;
                    }
                }
            } else {
                // Any scheme other than the four handled above is rejected as unauthenticated.
                LOGGER.error("Unsupported security scheme is provided by request servlet.");
                setUnauthenticatedError(asyncHandle);
                return;
            }
        }
        // For example, service "a.b" and operation "list" give "a.b.list".
        String methodFQDN = serviceId + "." + operationId;
        // Each pattern must match the whole name, because matches() is used. The loop stops at the
        // first matching limiter that refuses, so limiters after it are not checked for this
        // request.
        for (Map.Entry<Pattern, RequestRateLimiter> e : state.methodLimiters().entrySet()) {
            if (e.getKey().matcher(methodFQDN).matches() &&
                    !e.getValue().canServe()) {
                setError(asyncHandle);
                return;
            }
        }

        // Reached only after the identity check and every matching method limiter have allowed the
        // call.
        super.invoke(serviceId, operationId, input, ctx, asyncHandle);
    }

    /**
     * Returns true when it has already set the error result, which tells the caller to return at
     * once.
     */
    private boolean setUnauthenticatedErrorIfEmptyUser(String user, AsyncHandle<MethodResult> asyncHandle) {
        boolean result = false;
        if (StringUtils.isBlank(user)) {
            LOGGER.warn("Rejecting request for which user name cannot be obtained from SAML token.");
            setUnauthenticatedError(asyncHandle);
            result = true;
        }

        return result;
    }

    private void setUnauthenticatedError(AsyncHandle<MethodResult> asyncHandle) {
        LOGGER.info("User not authenticated - request rejected!");
        // Uses the shared unauthenticated error constant, the same one
        // UnauthenticatedRequestFilterProvider returns.
        MethodResult result = MethodResult.newErrorResult(Constants.UNAUTHENTICATED_ERROR);
        asyncHandle.setResult(result);
    }

    private void setError(AsyncHandle<MethodResult> asyncHandle) {
        LOGGER.info("Request rejected due to high request rate!");
        // Completes the handle with the prebuilt service_unavailable error. The wrapped provider
        // is not called.
        MethodResult result = MethodResult.newErrorResult(highRequestRateError);
        asyncHandle.setResult(result);
    }

}
