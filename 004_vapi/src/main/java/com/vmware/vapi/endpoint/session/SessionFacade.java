/*
 * Connects API method execution to the master session manager. loadSession reads a session id from
 * a session-id security context, starts a request on the matching session and reports the outcome
 * to a callback. createReleaseSessionDecorator wraps the method's async handle so that the request
 * is completed on that session once a result or an error arrives. Errors reaching the wrapper's
 * setError are turned into a service_unavailable error result for the client. The logging
 * diagnostic context is captured when the wrapper is built, reinstalled inside each callback and
 * removed afterwards.
 */
package com.vmware.vapi.endpoint.session;

import com.vmware.vapi.ErrorValueFactory;
import com.vmware.vapi.Message;
import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.cis.authn.SecurityContextFactory;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.diagnostics.LogDiagnosticUtil;
import com.vmware.vapi.diagnostics.LogDiagnosticsConfigurator;
import com.vmware.vapi.diagnostics.Slf4jMDCLogConfigurator;
import com.vmware.vapi.endpoint.common.Callback;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.security.SessionSecurityContext;
import com.vmware.vapi.util.async.DecoratorAsyncHandle;

import java.util.Map;

import org.springframework.beans.factory.annotation.Required;

/**
 * Facade for managing sessions
 */
public class SessionFacade {

    private final static Logger LOGGER = Logger.get(SessionFacade.class);

    /**
     * This restores the captured diagnostic map as the logging context inside the decorator
     * callbacks and clears those keys again afterwards.
     */
    private final LogDiagnosticsConfigurator logDiag =
            new Slf4jMDCLogConfigurator();

    private MasterSessionManager sessionManager;

    private MessageFactory messageFactory;

    /**
     * Loads the session identified in the security context from the local
     * session cache.
     *
     * @param security
     *            security context from which the session id will be
     *            extracted; may be <code>null</code>. The session id is read
     *            only if its "authn_scheme_id" property is
     *            "com.vmware.vapi.std.security.session_id".
     *
     * @param handle
     *            called with the session found, or with <code>null</code> if
     *            the request carries no session id; called with the error if
     *            the lookup fails.
     */
    public void loadSession(
            ExecutionContext.SecurityContext security, Callback<MasterSession> handle) {

        // Only RuntimeExceptions thrown during the lookup are sent to handle.onError. Any other
        // outcome reaches handle.onResult.
        LOGGER.trace("Looking up local cache for session...");

        try {
            final char[] sessionId = retrieveMasterSessionId(security);

            if (null != sessionId) {
                // A session returned here has a request started on it, and the decorator's
                // setResult or setError later completes it. A null from startRequest is passed on
                // unchanged, so the callback also receives null when no session id was sent.
                final MasterSession session = sessionManager.startRequest(sessionId);
                LOGGER.trace("Session found={0}.", session != null);
                handle.onResult(session);
            } else {
                handle.onResult(null);
            }
        } catch (RuntimeException error) {
            // Errors from retrieving the id or from startRequest are delivered to the callback
            // rather than thrown to the caller.
            handle.onError(error);
        }
    }

    /**
     * Create async handle that will release session during the last call of the
     * underlying handle.
     *
     * @return created async handle decorator
     */
    public AsyncHandle<MethodResult> createReleaseSessionDecorator(
            AsyncHandle<MethodResult> asyncHandle, final MasterSession masterSession,
            final MethodIdentifier method, final String uuid, ExecutionContext ctx) {
        // The map is taken now, on the calling thread, so that the callbacks, which run later, log
        // with the originating request's diagnostic keys.
        final Map<String, String> diag = LogDiagnosticUtil.getDiagnosticContext(ctx);
        
        return new DecoratorAsyncHandle<MethodResult>(asyncHandle) {

            @Override
            public void setResult(MethodResult result) {
                try {
                    logDiag.configureContext(diag);
                    // A sessionless call has no request to complete and only forwards the result.
                    if (masterSession != null) {
                        sessionManager.completeRequest(masterSession);
                    }
                    LOGGER.debug("Completing request for session {0} method {1} with uuid {2}.", masterSession, method, uuid);

                    // A null result is forwarded without logging. Only non-null failed results are
                    // logged at debug level.
                    if (result != null && !result.success()) {
                        LOGGER.debug("Operation completed with error {0}", result.getError());
                    }
                    // The decorated handle receives the original result unchanged, including error
                    // results.
                    decorated.setResult(result);
                } finally { 
                    // Cleanup runs in finally, so the diagnostic keys are removed even if the
                    // decorated handle throws.
                    logDiag.cleanUpContext(LogDiagnosticUtil.getDiagnosticKeys());
                }
            }

            @Override
            public void setError(RuntimeException error) {
                try {
                    logDiag.configureContext(diag);
                    // The error is logged with session, method and uuid before the session request
                    // is completed.
                    LOGGER.error(error, "Unexpected error occurred while executing the call with session {0} for method {1} with uuid {2}.", masterSession, method, uuid);

                    if (masterSession != null) {
                        sessionManager.completeRequest(masterSession);
                    }

                    // The client never sees the original exception. It receives a
                    // service_unavailable error carrying one localizable message that has no
                    // arguments.
                    final ErrorValue serviceUnavailable =
                            ErrorValueFactory.buildErrorValue(
                            "com.vmware.vapi.std.errors.service_unavailable",
                            new Message[]{
                                messageFactory.buildMessage(
                                "com.vmware.vapi.endpoint.cis.ServiceUnavailable", new String[0])});
                    MethodResult result = MethodResult.newErrorResult(serviceUnavailable);
                    decorated.setResult(result);
                } catch (RuntimeException ex) {
                    // This path is reached if completing the session request, building the
                    // replacement result or delivering it fails. As a fallback, the original error
                    // is handed to the decorated handle.
                    LOGGER.error(ex, "Unexpected error occurred while processing response for the client. Response can not be delivered.");
                    try {
                        decorated.setError(error);
                        LOGGER.info("Successfully set error to the client and possibly closed client connection");
                    } catch (RuntimeException e) {
                        // If the fallback also fails, the failure is only logged and nothing else
                        // reaches the client.
                        LOGGER.error(e, "Cannot emergency close the connection");
                    }
                } finally { 
                    logDiag.cleanUpContext(LogDiagnosticUtil.getDiagnosticKeys());
                }
            }
        };
    }

    @Required
    public void setMessageFactory(MessageFactory messageFactory) {
        this.messageFactory = messageFactory;
    }

    @Required
    public void setSessionManager(MasterSessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    /**
     * Returns null when the context is null or its authn_scheme_id is anything other than the
     * session-id scheme. The property is compared with equals against a String, so a non-String
     * value never matches. For example, a context built by BaseSessionImpl with the
     * saml_bearer_token scheme yields null.
     */
    char[] retrieveMasterSessionId(ExecutionContext.SecurityContext security) {

        LOGGER.trace("Reading session id from request");

        if (null != security) {
            Object authSchemeId = security.getProperty("authn_scheme_id");
            if (null != authSchemeId && authSchemeId.equals(
                    "com.vmware.vapi.std.security.session_id")) {
                SessionSecurityContext sessionSecurity = parseSessionSecurityContext(security);
                char[] sessionId = sessionSecurity.getSessionId();
                LOGGER.trace("Retrieved Session Id");
                return sessionId;
            } else {
                LOGGER.trace("Request secuity context is not sessionful");
            }
        } else {
            LOGGER.trace("No security context to fetch session from");
        }

        return null;
    }

    /**
     * This is a non-final, package-private step, so retrieveMasterSessionId parses through a
     * single overridable method backed by SecurityContextFactory.
     */
    SessionSecurityContext parseSessionSecurityContext(ExecutionContext.SecurityContext security) {
        SessionSecurityContext session_security = SecurityContextFactory.parseSessionSecurityContext(security);
        return session_security;
    }

}
