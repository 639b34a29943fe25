package com.vmware.vapi.metadata.data.impl;

import com.vmware.vapi.metadata.RoutingInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Base implementation of RoutingInfo. Several routing paths are given as one comma separated path.
 */
public class RoutingInfoImpl implements RoutingInfo {

    private String routingStrategy;
    private String routingPath;
    private Map<String, String> idTypes;
    private List<String> operationHints;

    /**
     * @param routingStrategy routing strategy
     * @param routingPath routing path, several paths separated by commas
     * @param idTypes identifier types of the routing parameters
     * @param operationHints operation hints
     */
    public RoutingInfoImpl(String routingStrategy, String routingPath,
                           Map<String, String> idTypes, List<String> operationHints) {
        this.routingStrategy = routingStrategy;
        this.routingPath = routingPath;
        this.idTypes = idTypes;
        this.operationHints = operationHints;
    }

    /**
     * @return routing strategy
     */
    @Override
    public String getRoutingStrategy() {
        return this.routingStrategy;
    }

    /**
     * @return routing path
     */
    @Deprecated
    public String getRoutingPath() {
        return this.routingPath;
    }

    /**
     * @return identifier types of the routing parameters
     */
    @Override
    public Map<String, String> getIdTypes() {
        return this.idTypes;
    }

    /**
     * @return operation hints
     */
    @Override
    public List<String> getOperationHints() {
        return this.operationHints;
    }

    /**
     * @see com.vmware.vapi.metadata.RoutingInfo#getRoutingPaths()
     */
    @Override
    public List<String> getRoutingPaths() {
        if (this.routingPath == null || this.routingPath.trim().isEmpty()) {
            return Collections.emptyList();
        }
        List<String> paths = new ArrayList<String>();
        for (String path : this.routingPath.split(",")) {
            paths.add(path.trim());
        }
        return paths;
    }
}
