package com.vmware.vapi.metadata;

import java.util.List;
import java.util.Map;

/**
 * Routing information for a package/service/operation.
 *
 */
public interface RoutingInfo {

    /**
     * Returns the routing strategy for the operation.
     *
     * @return routing strategy of the operation
     */
    String getRoutingStrategy();

    /**
     * Returns the API provider routing information of the operation.
     *
     * @deprecated replaced by {@link #getRoutingPaths()}
     * 
     * @return routing information of the operation
     */
    @Deprecated
    String getRoutingPath();

    /**
     * Returns the API provider routing information of the operation.
     *
     * @return routing information of the operation
     */
    List<String> getRoutingPaths();

    /**
     * Returns the operation hints used to determine the action performed by the operation.
     *
     * @return hint information of the operation is CRUD action
     */
    List<String> getOperationHints();

    /**
     * Returns the names of the parameter types used as routing keys.
     *
     * @return the names of the parameter types used as routing keys
     */
    Map<String, String> getIdTypes();
}
