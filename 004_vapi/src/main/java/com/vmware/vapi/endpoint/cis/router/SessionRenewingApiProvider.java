/*
 * Wraps another ApiProvider so that each call runs under a session security context built from a
 * cached session id, and logs in again when that session is rejected. invoke uses the cached id
 * when one exists; otherwise it first calls login, which calls the Session service through the
 * same wrapped provider using the shared SAML token and private key. The session-created callback
 * stores the new id in sessionIdHolder so later calls reuse it, then replays the original call. A
 * first attempt that ends in an Unauthenticated error causes one login and one replay, and the
 * replay's outcome goes straight to the caller's handle.
 */
package com.vmware.vapi.endpoint.cis.router;

import com.vmware.cis.Session;
import com.vmware.vapi.bindings.StubFactory;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.cis.authn.SecurityContextFactory;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.ExecutionContext.ApplicationData;
import com.vmware.vapi.core.ExecutionContext.SecurityContext;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.std.Progress;
import com.vmware.vapi.std.errors.Unauthenticated;
import com.vmware.vim.sso.client.SamlToken;

import java.security.PrivateKey;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Api provider that renews the session and executes the request again
 * if it fails with an {@link Unauthenticated} error.
 */
public class SessionRenewingApiProvider implements ApiProvider {

    private static final Logger LOGGER = Logger.get(SessionRenewingApiProvider.class);

    private String id;
    /**
     * Receives both the caller's requests and the Session create call made by login.
     */
    private ApiProvider aggregated;
    /**
     * Owned by the caller; login reads the current token on every login, so a token replaced in
     * this holder is used by the next session creation.
     */
    private AtomicReference<SamlToken> samlTokenHolder;
    /**
     * A null value means there is no session yet, and invoke logs in before making the call;
     * sessionCreateHandle writes it from callback code.
     */
    private AtomicReference<char[]> sessionIdHolder;
    /**
     * Used together with the SAML token to build the security context for session creation.
     */
    private PrivateKey privateKey;

    public SessionRenewingApiProvider(String id,
                                      ApiProvider aggregated,
                                      char[] sessionId,
                                      AtomicReference<SamlToken> samlTokenHolder,
                                      PrivateKey privateKey) {
        this.id = id;
        this.aggregated = aggregated;
        this.samlTokenHolder = samlTokenHolder;
        // The starting id may be null, which makes the first invoke log in.
        this.sessionIdHolder = new AtomicReference<char[]>(sessionId);
        this.privateKey = privateKey;
    }

    @Override
    public void invoke(final String serviceId,
                       final String operationId,
                       final DataValue input,
                       final ExecutionContext ctx,
                       final AsyncHandle<MethodResult> asyncHandle) {
        LOGGER.trace("Invoking with retry {0} {1} on {2}", serviceId,
                operationId, id);

        // The holder is read once, so both the null check and the security context use the same id
        // even if a callback replaces it meanwhile.
        final char[] sessionId = this.sessionIdHolder.get();
        // The caller's application data is carried into every context built below, while the
        // caller's own security context is replaced with a session one.
        final ApplicationData wireData = ctx.retrieveApplicationData();
        if (sessionId != null) {
            final SecurityContext securityContext =
                    SecurityContextFactory.createSessionSecurityContext(sessionId);
            final ExecutionContext executionCtx =
                    new ExecutionContext(wireData, securityContext);
            aggregated.invoke(serviceId,
                    operationId,
                    input,
                    executionCtx,
                    firstAttemptHandle(serviceId, operationId, input,
                            wireData, asyncHandle));
        } else {
            login(sessionCreateHandle(serviceId, operationId, input,
                    wireData, asyncHandle));
        }
    }

    private void login(final AsyncCallback<char[]> asyncCallback) {
        // The stub calls the wrapped provider directly, not this class, so a failed session
        // creation is never itself retried.
        final StubFactory sf = new StubFactory(aggregated);
        final Session session = sf.createStub(Session.class);

        // The SAML token is read at call time, so each login uses whatever token the holder holds
        // then.
        final SecurityContext securityContext =
                SecurityContextFactory.createSamlSecurityContext(samlTokenHolder.get(), privateKey);
        final ExecutionContext executionContext = new ExecutionContext(securityContext);
        final InvocationConfig invocationConfig = new InvocationConfig(executionContext);

        session.create(asyncCallback, invocationConfig);
    }

    /**
     * Creates {@link AsyncHandle} for the initial request invocation. In case
     * there is {@link Unauthenticated} error, session is created and the request
     * is retried.
     */
    AsyncHandle<MethodResult> firstAttemptHandle(
            final String serviceId,
            final String operationId,
            final DataValue input,
            final ApplicationData wireData,
            final AsyncHandle<MethodResult> decorated) {
        return new AsyncHandle<MethodResult>() {
            @Override
            public void setResult(MethodResult result) {
                // Only a failed result whose error name equals the Unauthenticated canonical type
                // name starts a re-login; successes and every other error go to the caller
                // unchanged.
                if (!result.success() &&
                        Unauthenticated._getCanonicalTypeName().equals(
                            result.getError().getName())) {
                    LOGGER.info("Unauthenticated error received. Re-creating session for {0}", id);
                    // The replay is given the caller's handle rather than another first-attempt
                    // handle, so a second Unauthenticated error reaches the caller and each call
                    // is retried at most once.
                    login(sessionCreateHandle(
                           serviceId, operationId, input, wireData, decorated));
                } else {
                    decorated.setResult(result);
                }
            }

            @Override
            public void updateProgress(DataValue progress) {
                decorated.updateProgress(progress);
            }

            @Override
            public void setError(RuntimeException error) {
                LOGGER.debug(error, "Call completed with error.");
                decorated.setError(error);
            }
        };
    }

    /**
     * Handle for the callback that creates a session.
     */
    private AsyncCallback<char[]> sessionCreateHandle(
            final String serviceId,
            final String operationId,
            final DataValue input,
            final ApplicationData wireData,
            final AsyncHandle<MethodResult> decorated) {
        return new AsyncCallback<char[]>() {
            @Override
            public void onResult(char[] result) {
                LOGGER.info("Re-created session for {0}", id);
                // The new id is stored before the replay, so invocations that start after this
                // point skip the login.
                sessionIdHolder.set(result);
                final SecurityContext securityContext =
                        SecurityContextFactory.createSessionSecurityContext(result);
                final ExecutionContext ctx =
                        new ExecutionContext(wireData, securityContext);
                aggregated.invoke(serviceId,
                        operationId,
                        input,
                        ctx,
                        decorated);
            }

            @Override
            public void onProgress(Progress progress) {

            }

            @Override
            public void onError(RuntimeException error) {
                // If login fails, the caller's handle receives that error and the original request
                // is not sent again.
                LOGGER.warn(error, "Failed to re-create session for {0}", id);
                decorated.setError(error);
            }
        };
    }
}
