/*
 * Forwards closeSession to a SessionManagerFacadeImpl injected by a setter.
 */
package com.vmware.vapi.endpoint.vapi.context;

import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.endpoint.vapi.ApiMethodSession;

import org.springframework.beans.factory.annotation.Required;

public class SessionManagerFacadeProxy implements SessionManagerFacade {

    @Required
    public void setSessionManagerFacadeImpl(final SessionManagerFacadeImpl sessionManagerFacadeImpl) {
        this.sessionManagerFacadeImpl = sessionManagerFacadeImpl;
    }

    @Override
    public void closeSession(final ApiMethodSession session,
            final AsyncHandle<MethodResult> asyncHandle) {
        sessionManagerFacadeImpl.closeSession(session, asyncHandle);
    }

    /**
     * Volatile, so a reference set by the setter is seen by threads calling closeSession.
     */
    private volatile SessionManagerFacadeImpl sessionManagerFacadeImpl;
}
