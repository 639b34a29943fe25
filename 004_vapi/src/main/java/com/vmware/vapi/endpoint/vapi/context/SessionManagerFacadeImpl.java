/*
 * Closes a session by calling its session manager's logout or delete operation on the ApiProvider
 * the session came from. The provider is found by the session's URL in an injected map. The
 * operation is chosen through the injected SecuritySchemeProvider, and the call runs
 * asynchronously, reporting through the caller's handle.
 */
package com.vmware.vapi.endpoint.vapi.context;

import com.vmware.vapi.cis.authn.SecurityContextFactory;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.endpoint.common.RemoteCommunicationException;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.endpoint.vapi.ApiException;
import com.vmware.vapi.endpoint.vapi.ApiMethodSession;
import com.vmware.vapi.endpoint.vapi.SecuritySchemeProvider;

import java.util.Map;

import org.springframework.beans.factory.annotation.Required;

/**
 * Both setters must be called before closeSession; the fields are read without null checks.
 */
public class SessionManagerFacadeImpl implements SessionManagerFacade {

    /**
     * Set the map from ApiProvider URL to ApiProvider.
     *
     * @param mapUrlToApiProvider map from ApiProvider URL to ApiProvider to set.
     */
    @Required
    public void setMapUrlToApiProvider(Map<String, ApiProvider> mapUrlToApiProvider) {
        this.mapUrlToApiProvider = mapUrlToApiProvider;
    }

    @Required
    public void setSecuritySchemeProvider(SecuritySchemeProvider securitySchemeProvider) {
        this.securitySchemeProvider = securitySchemeProvider;
    }

    @Override
    public void closeSession(ApiMethodSession session,
            AsyncHandle<MethodResult> asyncHandle) throws ApiException,
            RemoteCommunicationException {
        final String apiProviderUrl = session.getApiProviderUrl();

        final ApiProvider apiProvider = mapUrlToApiProvider.get(apiProviderUrl);

        // An unknown URL completes the handle with a null result instead of failing, so callers
        // waiting on it are released and no remote call is made.
        if (apiProvider == null) {
            LOGGER.warn(
                    "Child session {0} was not logout as existing ApiProvider with URL {1} was not found in the list of ApiProviders.",
                    session, apiProviderUrl);
            asyncHandle.setResult(null);
            return;
        }

        LOGGER.trace("Found ApiProvider with URL {0}", apiProviderUrl);

        MethodIdentifier method = findLogoutOperation(session);
        ExecutionContext.ApplicationData appData = session.applicationData();
        ExecutionContext.SecurityContext securityCtx = SecurityContextFactory
                .createSessionSecurityContext(session.getId());
        ExecutionContext executionContext = new ExecutionContext(appData,
                securityCtx);
        // Logout and delete take no parameters, so an empty structure is sent.
        StructValue input = new StructValue("operation-input");
        // The outcome, including any error from the provider, arrives later through the same
        // asyncHandle.
        apiProvider.invoke(method.getInterfaceIdentifier().getName(),
                method.getName(), input, executionContext, asyncHandle);
    }

    /**
     * Find operation to logout or destroy
     *
     * @param session - session to look for operations
     * @return Method Identifier
     */
    protected MethodIdentifier findLogoutOperation(ApiMethodSession session) {
        // Given session manager "x.Session", this tries x.Session/logout. If that method is not
        // session-capable, x.Session/delete is returned without any check. With
        // SecuritySchemeProviderImpl, "session-capable" means a session-aware scheme for the
        // session-id service with a non-empty session manager.
        MethodIdentifier logoutMethod = new MethodIdentifier(
                session.sessionManager(), LOGOUT);
        if (securitySchemeProvider.supportsSession(logoutMethod)) {
            LOGGER.debug("Choosing method {0}", logoutMethod);
            return logoutMethod;
        }
        // if no logout method is found use delete method as default!
        MethodIdentifier delete = new MethodIdentifier(
                session.sessionManager(), DELETE);
        LOGGER.debug("Choosing method {0}", delete);
        return delete;
    }

    private Map<String, ApiProvider> mapUrlToApiProvider;
    private SecuritySchemeProvider securitySchemeProvider;
    private final static Logger LOGGER = Logger.get(SessionManagerFacadeImpl.class);

    /** Default logout operation name */
    private static final String LOGOUT = "logout";
    /** Default delete operation name */
    private static final String DELETE = "delete";
}
