/*
 * Represents one session opened with a remote API provider on behalf of a master session, holding
 * what is needed to close it later. That is its id at the provider, the session manager interface,
 * the provider URL, the application data and the facade. close hands the session itself to the
 * facade together with a handle whose callbacks only log the outcome. close does not report the
 * result to its caller.
 */
package com.vmware.vapi.endpoint.vapi;

import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.endpoint.session.MethodSession;
import com.vmware.vapi.endpoint.vapi.context.SessionManagerFacade;

/**
 * A session opened with a remote API provider for a master session: its identifier there, the
 * session manager that created it and the provider URL. Closing it logs out of the provider.
 */
public class ApiMethodSession implements MethodSession {

    private static final Logger LOGGER = Logger.get(ApiMethodSession.class);

    private final String key;
    private final char[] id;
    private final InterfaceIdentifier sessionManager;
    private final String apiProviderUrl;
    private final ExecutionContext.ApplicationData applicationData;
    private final SessionManagerFacade sessionManagerFacade;

    public ApiMethodSession(String key, char[] id, InterfaceIdentifier sessionManager,
            String apiProviderUrl, ExecutionContext.ApplicationData applicationData,
            SessionManagerFacade sessionManagerFacade) {
        this.key = key;
        // The id array is stored as passed and returned as is by getId, so the caller and this
        // session share it.
        this.id = id;
        this.sessionManager = sessionManager;
        this.apiProviderUrl = apiProviderUrl;
        this.applicationData = applicationData;
        this.sessionManagerFacade = sessionManagerFacade;
    }

    @Override
    public String getKey() {
        return key;
    }

    public char[] getId() {
        return id;
    }

    public InterfaceIdentifier sessionManager() {
        return sessionManager;
    }

    public String getApiProviderUrl() {
        return apiProviderUrl;
    }

    public ExecutionContext.ApplicationData applicationData() {
        return applicationData;
    }

    @Override
    public void close() {
        sessionManagerFacade.closeSession(this, new AsyncHandle<MethodResult>() {
            @Override
            public void updateProgress(DataValue progress) {
            }

            @Override
            public void setResult(MethodResult result) {
                // A null result counts as success; only a result that reports failure is logged as
                // a warning together with its error.
                if (result != null && !result.success()) {
                    LOGGER.warn("Closing session {0} failed: {1}", ApiMethodSession.this,
                            result.getError());
                } else {
                    LOGGER.debug("Session {0} closed.", ApiMethodSession.this);
                }
            }

            @Override
            public void setError(RuntimeException error) {
                // An error raised while closing is logged, not rethrown.
                LOGGER.warn(error, "Closing session {0} failed.", ApiMethodSession.this);
            }
        });
    }

    @Override
    public String toString() {
        // The session id is left out of the text.
        return "ApiMethodSession [key=" + key + ", sessionManager=" + sessionManager
                + ", apiProviderUrl=" + apiProviderUrl + "]";
    }
}
