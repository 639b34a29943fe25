package com.vmware.vapi.router.provider.impl;

import com.vmware.vapi.router.common.CisId;
import com.vmware.vapi.router.common.CisIdParser;
import com.vmware.vapi.router.is.InvServiceIdVisitor;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Modify the routing Identifier according to IS rules.
 */
public class ISRoutingIdProcessor implements RoutingIdProcessor {

    @Autowired
    private CisIdParser cisIdParser;

    @Autowired
    private InvServiceIdVisitor invServiceIdVisitor;

    /**
     * @see RoutingIdProcessor#processId(RoutingIdData)
     */
    @Override
    public RoutingIdData processId(RoutingIdData idData) {
        String id = idData.getId();
        String identifierType = idData.getIdentifierType();
        CisId cisId = idData.getCisId();

        // Parse the id
        if (cisId == null) {
            // Parse only when an earlier processor did not supply a CisId, so an id is not parsed
            // twice.
            cisId = cisIdParser.parseId(id, identifierType);
        }

        RoutingIdData retData = idData;

        // The visitor yields the id in the form the Inventory Service uses.
        String routingIdResource = cisId.accept(invServiceIdVisitor);

        // A changed id gets a new RoutingIdData instance without a parsed CisId
        if (!id.equals(routingIdResource)) {
            // The old CisId describes the previous string, so it is dropped and a later step
            // parses the new id. An unchanged id keeps the same instance and its CisId.
            retData = new RoutingIdData(routingIdResource, identifierType);
        }

        return retData;
    }
}
