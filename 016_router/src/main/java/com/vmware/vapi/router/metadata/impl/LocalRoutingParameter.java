/*
 * Routing parameter for local routing: for any input it returns null instead of a value and
 * identifier type pair.
 */
package com.vmware.vapi.router.metadata.impl;

import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.router.common.Pair;
import com.vmware.vapi.router.metadata.RoutingMetadataInfo;
import com.vmware.vapi.router.metadata.RoutingParameter;

public class LocalRoutingParameter extends RoutingParameter {

    @Override
    public Pair<String, String> getValueAndIdentifierType(DataValue dataValue, RoutingMetadataInfo routingMetadataInfo) {
        return null;
    }
}
