package com.vmware.vapi.test.interposer;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.server.InvocationContext;

/**
 * The {@code VetoInterposerService} class provides a testing interface with a
 * synchronous interpose() API that is used to specify interest in vetoing an
 * invocation.
 * 
 */
public interface VetoInterposerServiceSyncProvider
        extends Service,
                VetoInterposerServiceTypes {

    /**
     * Specifies interest in interposing an invocation
     * 
     * @param invocationRequest The details of the invocation for which
     *            interposition is required.
     * @throws InvalidRequest If the interposition request is invalid.
     * @throws InternalServerError If an unexpected internal error occurs while
     *             interposing the invocation
     * @throws NotAllowedInCurrentState If the interposer service can only
     *             interpose methods at specific times.
     * @throws ServiceUnavailable ServiceUnavailable
     * @throws Unauthenticated If the invocation requires authentication.
     */
    public void interpose(
            Structure invocationRequest,
            InvocationContext ctx)
            ;
}
