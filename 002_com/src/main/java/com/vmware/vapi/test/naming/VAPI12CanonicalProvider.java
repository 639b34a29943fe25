package com.vmware.vapi.test.naming;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;

/**
 * Provider interface for the <code>com.vmware.vapi.test.naming.vAPI_1_2_canonical</code> interface
 */
public interface VAPI12CanonicalProvider extends Service, VAPI12CanonicalTypes {

    /**
     * Method corresponding to <code>vAPI_1_2_canonical.echo_3_D</code> operation.
     *
     * @param isCDRom Parameter corresponding to <code>is_CD_rom</code> field in the operation input.
     * @param vDSPort12 Parameter corresponding to <code>vDS_port_1_2</code> field in the operation input.
     *
     * @param _ctx Async context for the operation
     */
    void echo3D(boolean isCDRom, Boolean vDSPort12,
            AsyncContext<VAPI12CanonicalTypes.Sample12> _ctx);
}
