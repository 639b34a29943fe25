/*
 * Attaches a PositionedVApiId to routing data whose identifier type PositionedVapiIdUtil reports
 * as positioned, taking the server GUID from the text after the ID's last colon. Data of other
 * types passes through unchanged. The util must be set through its setter before processId runs.
 */
package com.vmware.vapi.router.provider.plugins;

import com.vmware.vapi.router.common.Logger;
import com.vmware.vapi.router.common.PositionedVApiId;
import com.vmware.vapi.router.provider.impl.RoutingIdData;
import com.vmware.vapi.router.provider.impl.RoutingIdProcessor;

public class PositionedRoutingIdProcessor implements RoutingIdProcessor {

    private static final Logger LOGGER = Logger.get(PositionedRoutingIdProcessor.class);

    private static final char ID_SEPARATOR = ':';
    private PositionedVapiIdUtil positionedVapiIdUtil;

    @Override
    public RoutingIdData processId(RoutingIdData idData) {
        String identifierType = idData.getIdentifierType();

        RoutingIdData ret = idData;
        if (positionedVapiIdUtil.isPositionedVapiId(identifierType)) {
            String id = idData.getId();
            // lastIndexOf picks the final colon, so for "a:b:guid" the GUID is "guid" and earlier
            // colons are not treated as separators.
            int lastSep = id.lastIndexOf(ID_SEPARATOR);
            PositionedVApiId positionedVApiId;
            if (lastSep >= 0) {
                String serverGuid = id.substring(lastSep + 1);
                positionedVApiId = new PositionedVApiId(identifierType, id, null, serverGuid);

            } else {
                LOGGER.debug("Received the ID {0} of type {1} that should contain a serverGuid, but it does not",
                        id, identifierType);
                // Without a colon, the ID is still wrapped, with a null GUID, so a positioned type
                // always gets a PositionedVApiId.
                positionedVApiId = new PositionedVApiId(identifierType, id, null, null);
            }

            ret = new RoutingIdData(id, identifierType, positionedVApiId);
        }
        return ret;
    }

    public void setPositionedVapiIdUtil(PositionedVapiIdUtil positionedVapiIdUtil) {
        this.positionedVapiIdUtil = positionedVapiIdUtil;
    }
}
