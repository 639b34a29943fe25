package com.vmware.vapi.router.metadata;

import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.router.common.Pair;

/**
 * This class is responsible to determine the routing parameter value and
 * its identifier type. The way this value is obtained depends on the
 * parameter type. In our case (based on routing strategy) there are two
 * routing parameter types:
 *    - ID (LocalObjectID)
 *    - String  (inner/nested string (possibly nested in optional/s))
 *
 * Making the mapping between this class's implementations and the list of
 * parameter types, is responsibility of the
 * {@link RoutingParameterResolver#routingMethodsToParameters}
 */
public abstract class RoutingParameter {

    /**
     * Gets the routing parameter value and its identifier type.
     *
     * @param firstParamDataValue   first field value
     * @param routingMetadataInfo routing metadata of the operation
     * @return routing parameter value and identifier type
     */
    public abstract Pair<String, String> getValueAndIdentifierType(
            DataValue firstParamDataValue,
            RoutingMetadataInfo routingMetadataInfo);

    /**
     * @param methodParameter the methodParameter to set
     */
    public void setMethodParameter(MethodParameter methodParameter) {
        // The same instance may be shared by several routing parameter types.
        this.methodParameter = methodParameter;
    }

    /**
     * Set from outside through setMethodParameter. Subclasses read it, so it must be set before
     * getValueAndIdentifierType is called.
     */
    protected MethodParameter methodParameter;
}
