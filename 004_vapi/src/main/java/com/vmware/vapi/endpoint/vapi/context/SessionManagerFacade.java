package com.vmware.vapi.endpoint.vapi.context;

import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.endpoint.vapi.ApiMethodSession;

/**
 * Closes sessions opened with remote API providers.
 */
public interface SessionManagerFacade {

    /**
     * Closes the session with the provider that opened it; the outcome is set on the handle.
     */
    void closeSession(ApiMethodSession session, AsyncHandle<MethodResult> asyncHandle);
}
