/*
 * Wraps another ApiProvider and, for each invocation, either forwards it unchanged, answers with
 * an unauthenticated error result, or forwards it after an asynchronous authentication. invoke
 * looks up the accepted schemes through AuthenticationConfig, reads the scheme property of the
 * caller's security context and picks a matching AuthenticationHandler. On success it rebuilds the
 * execution context with the authentication result added. Rejections reach the caller through its
 * AsyncHandle as a result, not as an error.
 */
package com.vmware.vapi.security;

import com.vmware.vapi.Message;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.internal.util.AuthenticationUtil;
import com.vmware.vapi.std.StandardDataFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provider which lets an invocation through only if its security context passes an
 * authentication handler of a scheme the operation accepts. The authentication result is
 * added to the security context under {@link AuthenticationUtil#AUTHN_DATA_ID}.
 */
public class AuthenticationFilter implements ApiProvider {

    /** Scheme which lets invocations without credentials through. */
    public static final String NO_AUTHENTICATION = "com.vmware.vapi.std.security.no_authentication";

    private static final Logger LOGGER = LoggerFactory.getLogger(AuthenticationFilter.class);
    private static final String UNAUTHENTICATED = "com.vmware.vapi.std.errors.unauthenticated";

    private final ApiProvider provider;
    private final AuthenticationConfig config;
    /**
     * findHandler searches this list in order, so when two handlers support the same scheme the
     * earlier one wins.
     */
    private final List<AuthenticationHandler> handlers;

    /**
     * @param provider receives the authenticated invocations
     * @param config accepted schemes per operation
     * @param handlers authentication handlers
     */
    public AuthenticationFilter(ApiProvider provider, AuthenticationConfig config,
                                List<AuthenticationHandler> handlers) {
        this.provider = provider;
        this.config = config;
        this.handlers = handlers;
    }

    @Override
    public void invoke(final String serviceId, final String operationId, final DataValue input,
                       final ExecutionContext ctx, final AsyncHandle<MethodResult> asyncHandle) {
        // A null list means no rule applies; an empty list is not null and ends in the rejection
        // below.
        List<String> schemes = config.getAuthenticationSchemes(serviceId, operationId);
        final ExecutionContext.SecurityContext security =
                (ctx == null) ? null : ctx.retrieveSecurityContext();
        Object scheme = (security == null)
                ? null : security.getProperty(SecurityContextBase.SCHEME_ID_KEY);
        // Example: with accepted [no_authentication, user_pass], a session_id context is forwarded
        // here untouched, while a user_pass context goes on to authentication and is rejected if
        // no handler supports user_pass.
        if (schemes == null || (schemes.contains(NO_AUTHENTICATION)
                && (scheme == null || !schemes.contains(scheme)))) {
            provider.invoke(serviceId, operationId, input, ctx, asyncHandle);
            return;
        }
        AuthenticationHandler handler = (scheme == null || !schemes.contains(scheme))
                ? null : findHandler(scheme.toString());
        if (handler == null) {
            asyncHandle.setResult(unauthenticated("No accepted credentials for "
                    + serviceId + "." + operationId));
            return;
        }
        // Reaching this call implies ctx and security are non-null, since a null security context
        // leaves scheme and handler null; the callback relies on this.
        handler.authenticate(security,
                             new AsyncHandle<AuthenticationHandler.AuthenticationResult>() {
            @Override
            public void updateProgress(DataValue progress) {
            }

            @Override
            public void setResult(AuthenticationHandler.AuthenticationResult result) {
                // The new property map keeps the original scheme and credentials and adds the
                // handler's result under AUTHN_DATA_ID; the application data is carried over.
                Map<String, Object> properties =
                        new HashMap<String, Object>(security.getAllProperties());
                properties.put(AuthenticationUtil.AUTHN_DATA_ID, result);
                // The caller's asyncHandle is passed on, so the downstream result or error reaches
                // the caller directly.
                provider.invoke(serviceId, operationId, input,
                        new ExecutionContext(ctx.retrieveApplicationData(),
                                             new SecurityContextBase(properties)),
                        asyncHandle);
            }

            @Override
            public void setError(RuntimeException error) {
                LOGGER.debug("Authentication for {}.{} failed", serviceId, operationId, error);
                // String.valueOf turns a missing error message into the text "null" instead of
                // failing.
                asyncHandle.setResult(unauthenticated(String.valueOf(error.getMessage())));
            }
        });
    }

    private AuthenticationHandler findHandler(String scheme) {
        for (AuthenticationHandler handler : handlers) {
            if (handler.supportedAuthenticationSchemes().contains(scheme)) {
                return handler;
            }
        }
        return null;
    }

    /**
     * Builds an error result of the unauthenticated error type with one message whose argument is
     * the reason.
     */
    private static MethodResult unauthenticated(String reason) {
        Message message = new Message("vapi.security.authentication.failed",
                "Authentication failed: " + reason, new String[] { reason });
        return MethodResult.newErrorResult(StandardDataFactory.createErrorValueForMessages(
                UNAUTHENTICATED, Collections.singletonList(message)));
    }
}
