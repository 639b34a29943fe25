package com.vmware.vapi.test.interposer;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

/**
 * The {@code VetoInterposerService} class provides a testing interface with a 
 * synchronous interpose() API that is used to specify interest in vetoing an 
 * invocation.
 * 
 */
public interface VetoInterposerService
    extends Service,
            VetoInterposerServiceTypes
{

    /**
     * Specifies interest in interposing an invocation
     * 
     * @param invocationRequest The details of the invocation for which interposition is required.
     * @throws NotAllowedInCurrentState If the interposer service can only interpose methods at specific times.
     * @throws ServiceUnavailable        
     * @throws Unauthenticated If the invocation requires authentication.
     * @throws InvalidRequest If the interposition request is invalid.
     * @throws InternalServerError If an unexpected internal error occurs while interposing the invocation
     */
    public void interpose(
            Structure invocationRequest
    )
    ;

    /**
     * Specifies interest in interposing an invocation
     * 
     * @param invocationRequest The details of the invocation for which interposition is required.
     * @param ctx Runtime configuration that will be used by the runtime to configure the
     *     invocation behavior.
     * @throws NotAllowedInCurrentState If the interposer service can only interpose methods at specific times.
     * @throws ServiceUnavailable        
     * @throws Unauthenticated If the invocation requires authentication.
     * @throws InvalidRequest If the interposition request is invalid.
     * @throws InternalServerError If an unexpected internal error occurs while interposing the invocation
     */
    public void interpose(
            Structure invocationRequest,
            InvocationConfig ctx
    )
    ;

    /**
     * Specifies interest in interposing an invocation
     * 
     * @param invocationRequest The details of the invocation for which interposition is required.
     * @param callback request callback.
     * @throws NotAllowedInCurrentState If the interposer service can only interpose methods at specific times.
     * @throws ServiceUnavailable        
     * @throws Unauthenticated If the invocation requires authentication.
     * @throws InvalidRequest If the interposition request is invalid.
     * @throws InternalServerError If an unexpected internal error occurs while interposing the invocation
     */
    public void interpose(
            Structure invocationRequest,
            AsyncCallback<java.lang.Void> callback
    )
    ;

    /**
     * Specifies interest in interposing an invocation
     * 
     * @param invocationRequest The details of the invocation for which interposition is required.
     * @param callback request callback.
     * @param ctx Runtime configuration that will be used by the runtime to configure the
     *     invocation behavior.
     * @throws NotAllowedInCurrentState If the interposer service can only interpose methods at specific times.
     * @throws ServiceUnavailable        
     * @throws Unauthenticated If the invocation requires authentication.
     * @throws InvalidRequest If the interposition request is invalid.
     * @throws InternalServerError If an unexpected internal error occurs while interposing the invocation
     */
    public void interpose(
            Structure invocationRequest,
            AsyncCallback<java.lang.Void> callback,
            InvocationConfig ctx
    )
    ;
}
