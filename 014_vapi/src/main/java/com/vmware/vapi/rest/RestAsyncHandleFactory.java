/*
 * Builds the AsyncHandle that receives a vAPI method's outcome for one HTTP request and writes it
 * back to the servlet response. create picks a progress-reporting or a plain handle from what
 * mediaTypeHelper reads in the request. decorate then wraps that handle when the called method is
 * one of createSessionMethods, so a successful session id reaches the client as a cookie or as the
 * vmware-api-session-id header before the wrapped handle gets the result. The three @Required
 * collaborators must be set before create is called.
 */
package com.vmware.vapi.rest;

import com.vmware.vapi.bindings.convert.impl.JavaBeanAdapter;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.SecretValue;
import com.vmware.vapi.rest.dispatch.impl.VApiRequestHandler;
import com.vmware.vapi.rest.util.MediaTypeHelper;
import com.vmware.vapi.util.async.DecoratorAsyncHandle;

import java.util.Set;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Required;

/** Manages asynchronous operations for vAPI REST protocol support */
public class RestAsyncHandleFactory {
    /**
     * Methods whose successful output is a SecretValue session id; decorate matches the called
     * MethodIdentifier against this set.
     */
    protected Set<MethodIdentifier> createSessionMethods;

    private MediaTypeHelper mediaTypeHelper;

    private VApiRequestHandler vapiRequestHandler;

    /**
     * Defaults to false, so unless it is set the session id is always returned in the header.
     */
    private boolean enableCookieAuthentication;

    /**
     * This sets the 'Secure' flag on cookies using SSL/TLS protection
     */
    private boolean useSecureCookie = true;

    /**
     * This sets the 'Http Only' flag on cookies
     */
    protected boolean useHttpOnlyCookie = true;

    /**
     * This sets a custom path for cookies (in addition to the default).
     */
    private String alternativeCookiePath;

    /** Default constructor */
    public RestAsyncHandleFactory() {
    }

    /**
     * Copies only the three collaborators; enableCookieAuthentication, alternativeCookiePath and
     * both cookie flags keep their field defaults (false, null, true, true) on the new factory.
     */
    public RestAsyncHandleFactory(RestAsyncHandleFactory factory) {
        this.createSessionMethods = factory.createSessionMethods;
        this.vapiRequestHandler = factory.vapiRequestHandler;
        this.mediaTypeHelper = factory.mediaTypeHelper;
    }

    @Required
    public void setCreateSessionMethods(Set<MethodIdentifier> createSessionMethods) {
        this.createSessionMethods = createSessionMethods;
    }

    @Required
    public void setMediaTypeHelper(MediaTypeHelper mediaTypeHelper) {
        this.mediaTypeHelper = mediaTypeHelper;
    }

    @Required
    public void setVApiRequestHandler(VApiRequestHandler vapiRequestHandler) {
        this.vapiRequestHandler = vapiRequestHandler;
    }

    public void setEnableCookieAuthentication(boolean enableCookieAuthentication) {
        this.enableCookieAuthentication = enableCookieAuthentication;
    }

    public void setUseSecureCookie(boolean useSecureCookie) {
        this.useSecureCookie = useSecureCookie;
    }

    public void setUseHttpOnlyCookie(boolean useHttpOnlyCookie) {
        this.useHttpOnlyCookie = useHttpOnlyCookie;
    }

    public void setAlternativeCookiePath(String alternativeCookiePath) {
        this.alternativeCookiePath = alternativeCookiePath;
    }

    /** Create AsyncHandle instance */
    public AsyncHandle<MethodResult> create(String operationId,
            HttpServletRequest httpRequest,
            HttpServletResponse httpResponse,
            MethodIdentifier methodIdentifier) {
        AsyncHandle<MethodResult> restAsyncHandle;
        // A request that asks for progress updates gets a RestProgressAsyncHandle, which writes
        // each update to the response before the result; any other request gets a RestAsyncHandle.
        // Both get the same root context.
        if (mediaTypeHelper.requestProgressUpdates(httpRequest)) {
            restAsyncHandle = new RestProgressAsyncHandle(operationId, vapiRequestHandler,
                    httpRequest, httpResponse, getRootContext(methodIdentifier));
        } else {
            restAsyncHandle = new RestAsyncHandle(operationId, vapiRequestHandler,
                    httpRequest, httpResponse, getRootContext(methodIdentifier));
        }
        return decorate(restAsyncHandle, httpRequest, httpResponse, methodIdentifier);
    }

    /**
     * Returns the handle unchanged unless methodIdentifier is in createSessionMethods; in that
     * case the wrapper overrides only setResult.
     */
    AsyncHandle<MethodResult> decorate(AsyncHandle<MethodResult> asyncHandle,
            final HttpServletRequest httpRequest,
            final HttpServletResponse httpResponse,
            final MethodIdentifier methodIdentifier) {
        if (createSessionMethods.contains(methodIdentifier)) {
            return new DecoratorAsyncHandle<MethodResult>(asyncHandle) {
                @Override
                public void setResult(MethodResult result) {
                    if (result.success()) {
                        // A successful create-session result must carry a SecretValue; any other
                        // output type makes this cast throw ClassCastException before the wrapped
                        // handle sees the result.
                        char[] sessionId = ((SecretValue) result.getOutput()).getValue();
                        /*
                         * If cookie authentication is enabled and the client has not explicitly
                         * requested header (challenge) authentication for this particular request
                         * then session id is sent via session cookie.
                         */
                        if (enableCookieAuthentication && !isClientRequestingHeaderAuthn(httpRequest)) {
                            setSessionCookie(httpRequest, httpResponse, sessionId);
                        } else {
                            // Header path, used when cookie authentication is off or when the
                            // request carries vmware-use-header-authn.
                            httpResponse.setHeader("vmware-api-session-id",
                                    new String(sessionId));
                        }
                    }
                    // Runs for failed results too, and only after the cookie or header is set,
                    // because the wrapped handle writes the response and headers added after the
                    // body is committed are not sent.
                    decorated.setResult(result);
                }
            };
        }
        return asyncHandle;
    }

    /**
     * Check whether the client requested header authentication explicitly
     */
    private boolean isClientRequestingHeaderAuthn(HttpServletRequest req) {
        // Only the presence of the header counts; an empty value still selects header
        // authentication.
        return req.getHeader("vmware-use-header-authn") != null;
    }

    /**
     * Builds "<interface name>.<method name>", with the method name first passed through
     * underscoreToCamelCase.
     */
    private String getRootContext(MethodIdentifier methodIdentifier) {
        return String.format("%s.%s", methodIdentifier.getInterfaceIdentifier().getName(),
                JavaBeanAdapter.underscoreToCamelCase(methodIdentifier.getName()));
    }

    /*
     * Construct and set the 'vmware-api-session-id' cookie based on the default create session URI
     */
    private void setSessionCookie(HttpServletRequest httpRequest,
            HttpServletResponse httpResponse,
            char[] sessionId) {
        // Carries the same value the header branch would send; Secure and HttpOnly are set only
        // when their switches are true, which is the default.
        Cookie c = new Cookie("vmware-api-session-id", new String(sessionId));
        if (this.useSecureCookie) {
            c.setSecure(true);
        }
        if (this.useHttpOnlyCookie) {
            c.setHttpOnly(true);
        }
        String baseCookiePath = getCookiePath(httpRequest);
        c.setPath(baseCookiePath);
        httpResponse.addCookie(c);
        // A second cookie is added only for a non-null path that differs from the base, so one
        // path is never set twice; the clone keeps the value and flags and only its path changes.
        if (this.alternativeCookiePath != null &&
                !this.alternativeCookiePath.equals(baseCookiePath)) {
            Cookie alt = (Cookie) c.clone();
            alt.setPath(this.alternativeCookiePath);
            httpResponse.addCookie(alt);
        }
    }

    /**
     * Joins the context path and the servlet path: context "/api" with servlet "/rest" gives
     * "/api/rest", while context "" or "/" gives just "/rest" and avoids a "//rest" prefix.
     */
    private static String getCookiePath(HttpServletRequest httpRequest) {
        StringBuilder cookiePath = new StringBuilder();
        String contextPath = httpRequest.getContextPath();
        if (contextPath != null && !"".equals(contextPath) && !"/".equals(contextPath)) {
            cookiePath.append(contextPath);
        }
        cookiePath.append(httpRequest.getServletPath());
        return cookiePath.toString();
    }
}
