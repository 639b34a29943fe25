package com.vmware.vapi.router.metadata;

import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.router.common.Pair;
import com.vmware.vapi.router.common.errors.RouterMetadataException;

import java.util.Map;

/**
 * Class responsible to determine the identifier type string and
 * routing parameter value. This routing parameter is dependent of the
 * routing strategy, calculated based on the metadata.
 */
public class RoutingParameterResolver {

    /**
     * Keyed by the routing method precalculated for each operation. A method with no entry fails
     * at request time, not when metadata is loaded.
     */
    private Map<RoutingMethod, RoutingParameter> routingMethodsToParameters;

    /**
     *
     * Gets the Routing parameter value that the request should be routed based
     * on and its identifier type.
     *
     * @param dataValue             invocation first parameter in the Data
     *                              Definition framework representation
     * @param routingMetadataInfo   information about service and operation
     *                              metadata structures
     * @return routing parameter value and identifier type
     */
    public Pair<String, String> getRoutingParameterValueAndIdentifierType(
            DataValue dataValue, RoutingMetadataInfo routingMetadataInfo) {
        // The value is read by the implementation registered for the operation's routing method,
        // so the same input can be read differently per operation.
        RoutingParameter routingParameter = getRoutingParameter(routingMetadataInfo);
        return routingParameter.getValueAndIdentifierType(dataValue,
                routingMetadataInfo);
    }

    private RoutingParameter getRoutingParameter(RoutingMetadataInfo routingMetadataElement) {
        RoutingMethod routingMethod = routingMetadataElement.getRoutingMethod();
        RoutingParameter routingParameter = routingMethodsToParameters.get(routingMethod);
        // Also reached when the routing method is null because the metadata named an unrecognized
        // routing strategy.
        if (routingParameter == null) {
            String msg = String.format("Unknown routing method %s", routingMethod);
            throw new RouterMetadataException(msg);
        }
        return routingParameter;
    }

    /**
     * @param routingMethodsToParameters the routingMethodsToParameters to set
     */
    public void setRoutingMethodsToParameters(
            Map<RoutingMethod, RoutingParameter> routingMethodsToParameters) {
        this.routingMethodsToParameters = routingMethodsToParameters;
    }

}
