/*
 * Rewrites a routing ID through the injected AuthzIdUtil's extractRes; a non-null result replaces
 * the ID and keeps the original identifier type.
 */
package com.vmware.vapi.router.provider.plugins;

import com.vmware.vapi.router.common.AuthzIdUtil;
import com.vmware.vapi.router.provider.impl.RoutingIdData;
import com.vmware.vapi.router.provider.impl.RoutingIdProcessor;

import org.springframework.beans.factory.annotation.Autowired;

public class AuthzRoutingIdProcessor implements RoutingIdProcessor {

    @Autowired
    private AuthzIdUtil authzIdUtil;

    @Override
    public RoutingIdData processId(RoutingIdData idData) {
        String id = idData.getId();
        String authzId = authzIdUtil.extractRes(id);

        RoutingIdData ret = idData;
        // On a null result, the caller's own RoutingIdData object is returned as is, not a copy.
        if (authzId != null) {
            ret = new RoutingIdData(authzId, idData.getIdentifierType());
        }
        return ret;
    }
}
