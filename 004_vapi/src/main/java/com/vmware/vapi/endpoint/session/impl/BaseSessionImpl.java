/*
 * Provides shared state and helpers for login operations that issue master sessions: an enabled
 * flag, idle timeout, session lifespan bounds and a session cap, plus SSO token calls through
 * SecurityContextUtil. setErrorIfNotEnabled and setErrorIfMaxSessionCountIsReached report a
 * refusal on the async context and return true so the caller can stop. After a token is obtained,
 * TokenCallback builds a bearer-token execution context from it and requests an act-as token whose
 * validity is bounded by calculateTokenValidityMillis. ActAsTokenCallback then creates the master
 * session from both tokens and sets the session id as the async result. Every token failure
 * reaches the client as Unauthenticated, and the underlying error is only logged.
 */
package com.vmware.vapi.endpoint.session.impl;

import com.vmware.vapi.bindings.LocalizableMessageFactory;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.cis.authn.SecurityContextFactory;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.endpoint.common.Callback;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.endpoint.session.MasterSession;
import com.vmware.vapi.endpoint.session.MasterSessionManager;
import com.vmware.vapi.endpoint.sso.context.SecurityContextUtil;
import com.vmware.vapi.std.LocalizableMessage;
import com.vmware.vapi.std.errors.ServiceUnavailable;
import com.vmware.vapi.std.errors.Unauthenticated;
import com.vmware.vapi.std.errors.Unsupported;
import com.vmware.vim.sso.client.SamlToken;
import com.vmware.vim.sso.client.SecurityTokenService;
import com.vmware.vim.sso.client.TokenSpec;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Required;

public class BaseSessionImpl {

    private static final Logger LOGGER = Logger.get(BaseSessionImpl.class);
    
    /**
     * These feed createTokenSpec: the requested token is delegable and renewable, and its lifetime
     * is TOKEN_LIFETIME in the unit TokenSpec.Builder takes.
     */
    protected static final boolean IS_DELEGABLE = true;
    protected static final boolean IS_RENEWABLE = true;
    protected static final long TOKEN_LIFETIME = 180L; // lifetime used by createTokenSpec()

    protected static final String UNAUTH_MSG_ID = "com.vmware.vapi.endpoint.method.authentication.required";
    private static final String FAILED_LOGIN_MAX_SESSION_COUNT_ID = "com.vmware.vapi.endpoint.failedToLoginMaxSessionCountReached";

    /**
     * When this is false, setErrorIfNotEnabled rejects the call with Unsupported.
     */
    protected boolean enabled = true;
    /**
     * This is written by a setter and read on callback threads in getSessionId and
     * setErrorIfMaxSessionCountIsReached, so it is declared volatile.
     */
    protected volatile MasterSessionManager sessionManager;
    protected SecurityTokenService sts;
    protected SecurityContextUtil securityContextUtil;
    protected LocalizableMessageFactory localizableMessageFactory;

    /**
     * The idle timeout is passed to sessionManager.create for each new session. The two lifespan
     * bounds are only used to compute the act-as token validity requested in acquireActAsToken.
     */
    protected long maxSessionIdleMilliseconds = 1_800_000; // 30 minutes
    protected long minSessionLifespanMilliseconds = 7_200_000; // 2 hours
    protected long maxSessionLifespanMilliseconds = 86_400_000; // 24 hours

    /**
     * The check requires a value above 1, so both 0 and 1 leave the session count unlimited.
     */
    protected int maxSessionCount; // the default 0 disables the functionality

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Required
    public void setSts(SecurityTokenService sts) {
        this.sts = sts;
    }

    @Required
    public void setSecurityContextUtil(SecurityContextUtil securityContextUtil) {
        this.securityContextUtil = securityContextUtil;
    }
    
    @Required
    public void setLocalizableMessageFactory(
            LocalizableMessageFactory localizableMessageFactory) {
        this.localizableMessageFactory = localizableMessageFactory;
    }

    @Required
    public void setSessionManager(MasterSessionManager manager) {
        sessionManager = manager;
    }

    /**
     * The setters below only log and store their values. Nothing checks that the minimum lifespan
     * stays below the maximum.
     */
    public void setMaxSessionIdleMilliseconds(long maxSessionIdleMilliseconds) {
        LOGGER.info("Setting session idle timeout to {0} ms", maxSessionIdleMilliseconds);
        this.maxSessionIdleMilliseconds = maxSessionIdleMilliseconds;
    }

    public void setMinSessionLifespanMilliseconds(
            long minSessionLifespanMilliseconds) {
        LOGGER.info("Setting session minimum lifespan to {0} ms", minSessionLifespanMilliseconds);
        this.minSessionLifespanMilliseconds = minSessionLifespanMilliseconds;
    }

    public void setMaxSessionLifespanMilliseconds(
            long maxSessionLifespanMilliseconds) {
        LOGGER.info("Setting session maximum lifespan to {0} ms", maxSessionLifespanMilliseconds);
        this.maxSessionLifespanMilliseconds = maxSessionLifespanMilliseconds;
    }

    /**
     * Set limit for maximum supported session count. Login method will not issue
     * sessions that exceed this limit. Limiting is disabled for values less than
     * 2.
     *
     * @param maxSessionCount
     */
    @Required
    public void setMaxSessionCount(Integer maxSessionCount) {
        LOGGER.info("Setting maximum supported session count to {0}", maxSessionCount);
        // The Integer is unboxed here, so passing null throws a NullPointerException.
        this.maxSessionCount = maxSessionCount;
    }

    /**
     * Builds a new spec on each call: lifetime TOKEN_LIFETIME, delegation and renewal enabled, and
     * no subject confirmation.
     */
    protected TokenSpec createTokenSpec() {
        return new TokenSpec.Builder(TOKEN_LIFETIME)
                .delegationSpec(new TokenSpec.DelegationSpec(IS_DELEGABLE))
                .renewable(IS_RENEWABLE).confirmation(TokenSpec.Confirmation.NONE)
                .createTokenSpec();
    }

    /**
     * The token is nested as saml_token inside a security_processor_metadata map, under the
     * saml_bearer_token scheme. Because the scheme is not the session-id one,
     * SessionFacade.retrieveMasterSessionId returns null for this context.
     */
    protected ExecutionContext.SecurityContext createSecurityContextFromToken(SamlToken token) {
        Map<String, Object> authnData = new HashMap<>();
        authnData.put("saml_token", token);
        
        Map<String, Object> securityContextMap = new HashMap<>();
        securityContextMap.put(
                "security_processor_metadata", authnData);
        securityContextMap.put("authn_scheme_id",
                "com.vmware.vapi.std.security.saml_bearer_token");

        return SecurityContextFactory.createDefaultSecurityContext(
                securityContextMap);
    }

    protected ExecutionContext buildExecutionContextFromSamlToken(
            SamlToken samlToken) {
        // Each built context gets a fresh random opId in its application data, so every act-as
        // request carries its own operation id.
        String opId = UUID.randomUUID().toString();
        ExecutionContext.ApplicationData wireData = new ExecutionContext.ApplicationData(Collections.singletonMap("opId", opId));

        ExecutionContext.SecurityContext securityContext = createSecurityContextFromToken(samlToken);

        return new ExecutionContext(wireData, securityContext);
    }
    
    protected void acquireActAsToken(SamlToken samlToken,
            Callback<SamlToken> callback, ExecutionContext ctx) {
        // Example: with the defaults of 2 h minimum and 24 h maximum, a token expiring in 10
        // minutes gives a requested validity of now+2 h, and the debug line shows 7200 seconds.
        long validTillMillis = calculateTokenValidityMillis(samlToken,
                minSessionLifespanMilliseconds, maxSessionLifespanMilliseconds);
        LOGGER.debug("Attempting login for new session with duration of {0} seconds", 
                (validTillMillis - System.currentTimeMillis()) / 1000);
        securityContextUtil.acquireActAsToken(samlToken, validTillMillis, callback, ctx);
    }
    
    /**
     * The callback is passed through untyped exactly as received.
     */
    protected void acquireToken(String username, String password,
            TokenSpec tokenSpec, Callback callback, ExecutionContext ctx) {
        LOGGER.debug("Attempting login for new session with tokenLifetime {0} ", 
                tokenSpec.getTokenLifetime());
        securityContextUtil.acquireToken(username, password, tokenSpec, callback, ctx);
    }
    
    /**
     * Returns true after setting Unsupported on the async context, so the caller must not go on
     * with the login.
     */
    protected boolean setErrorIfNotEnabled(AsyncContext<?> asyncContext) {
        if (!enabled) {
            LOGGER.info("Basic authentication attempt made. Functionlity is disabled!");
            asyncContext.setError(new Unsupported());
            return true;
        }
        return false;
    }

    protected boolean setErrorIfMaxSessionCountIsReached(AsyncContext<?> asyncContext) {
        // The count is read before the check. Example: with maxSessionCount 100, 100 existing
        // sessions cause a ServiceUnavailable error and a return of true, while 99 pass.
        int currentSessionCount = sessionManager.getSessionCount();
        // Limiting can be disabled...
        if ((maxSessionCount > 1) && (currentSessionCount >= maxSessionCount)) {
            LOGGER.warn("Sessions count is limitted to {0}. Existing sessions are {1}. "
                    + "Please retry the login operation",
                    maxSessionCount, currentSessionCount);

            LocalizableMessage message = createErrorMessageTooManySessions(
                    currentSessionCount);

            asyncContext.setError(new ServiceUnavailable(
                    Arrays.asList(message), null));
            return true;
        }
        return false;
    }

    protected Unauthenticated createUnauthenticatedException() {
        // The Unauthenticated error carries one localizable message, UNAUTH_MSG_ID, with no
        // arguments and no data.
        return new Unauthenticated(Arrays.asList(localizableMessageFactory.getLocalizableMessage(UNAUTH_MSG_ID, new String[0])), null);
    }

    protected LocalizableMessage createErrorMessageTooManySessions(
            int currentSessionCount) {
        // The message arguments are, in order, the configured limit and then the current count,
        // both as decimal strings.
        return localizableMessageFactory.getLocalizableMessage(
                FAILED_LOGIN_MAX_SESSION_COUNT_ID, new String[]{Integer.toString(maxSessionCount),
                            Integer.toString(currentSessionCount)});
    }
    
    /**
     * Calculate validity period of the session: take into account the lifetime
     * of the SAML token and the minimum and maximum session lifespan
     * to calculate to required session validity.
     *
     * @param token Saml token to be used as a base for session validity
     * @param minSessionLifespanMilliseconds For how long will be the session valid at least?
     * @param maxSessionLifespanMilliseconds The session cannot be valid longer than this
     * @return time in epoch milliseconds when the session should expire
     */
    protected long calculateTokenValidityMillis(SamlToken token,
            long minSessionLifespanMilliseconds, long maxSessionLifespanMilliseconds) {

        long tokenExpiresAt = token.getExpirationTime().getTime();
        long now = System.currentTimeMillis();
        long minSessionValidity = now + minSessionLifespanMilliseconds;
        long maxSessionValidity = now + maxSessionLifespanMilliseconds;

        // The token expiry is clamped into [now+min, now+max]. With now=T, min 2 h and max 24 h:
        // expiry T+10 min gives T+2 h, T+5 h stays T+5 h, and T+30 h gives T+24 h. If min exceeds
        // max, the result is always now+max.
        long validTill = Math.min(maxSessionValidity,
                Math.max(minSessionValidity, tokenExpiresAt));

        return validTill;
    }
    
    /**
     * This is the first step of the login chain: it takes the newly acquired token and starts the
     * act-as request. The async context's char[] result is eventually the session id.
     */
    protected class TokenCallback implements Callback<SamlToken> {

        private final AsyncContext<char[]> asyncContext;

        public TokenCallback(AsyncContext<char[]> asyncContext) {
            this.asyncContext = asyncContext;
        }

        @Override
        public void onResult(SamlToken result) {
            acquireActAsTokenCallback(result);
        }

        @Override
        public void onError(RuntimeException error) {
            // The original error is only logged. The client gets a generic Unauthenticated.
            asyncContext.setError(onAcquireTokenFailed(error));
        }
        
        private void acquireActAsTokenCallback(SamlToken samlToken) {
            LOGGER.trace("Trying to get Act as Token based on the current token");
            // The act-as request runs under a new context authenticated by the freshly acquired
            // token, not under the login request's own context.
            ExecutionContext cntx = buildExecutionContextFromSamlToken(samlToken);

            Callback<SamlToken> callback = new ActAsTokenCallback(
                    samlToken, asyncContext);

            acquireActAsToken(samlToken, callback, cntx);
        }
        
        private Unauthenticated onAcquireTokenFailed(Throwable error) {
            LOGGER.info("Cannot authenticate user login request {0} with error {1}.",
                    asyncContext.getInvocationContext().getExecutionContext().retrieveSecurityContext(), error);
            return createUnauthenticatedException();
        }
    }
    
    /**
     * Keeps the first token because the master session is created from both it and the act-as
     * token.
     */
    protected class ActAsTokenCallback implements Callback<SamlToken> {

        private final SamlToken samlToken;
        private final AsyncContext<char[]> asyncContext;

        public ActAsTokenCallback(SamlToken samlToken, AsyncContext<char[]> asyncContext) {
            this.samlToken = samlToken;
            this.asyncContext = asyncContext;
        }

        @Override
        public void onResult(SamlToken result) {
            asyncContext.setResult(getSessionId(samlToken, result));
        }

        @Override
        public void onError(RuntimeException error) {
            asyncContext.setError(onActAsTokenFailed(error));
        }

        private char[] getSessionId(SamlToken samlToken, SamlToken actAsToken) {
            // The session's expiry is taken from the act-as token actually issued, which may
            // differ from the validity requested in acquireActAsToken.
            Date expirationTime = actAsToken.getExpirationTime();
            LOGGER.info("Created session is valid until {0}", expirationTime);
            // Each new session gets the configured idle timeout. The array returned by id()
            // becomes the login result.
            MasterSession session = sessionManager.create(samlToken,
                    actAsToken, maxSessionIdleMilliseconds,
                    expirationTime.getTime());

            return session.id();
        }

        private Unauthenticated onActAsTokenFailed(Throwable error) {
            LOGGER.info("Cannot authenticate user login request {0} with error {1}.",
                    asyncContext.getInvocationContext().getExecutionContext().retrieveSecurityContext(), error);
            return createUnauthenticatedException();
        }
    }
}
