package com.vmware.vapi.metadata.impl;

import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.metadata.RoutingInfo;
import com.vmware.vapi.metadata.data.impl.RoutingInfoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoutingInfoUtil {

    private static final OperationHintsUtil operationHintsUtil = new OperationHintsUtil();

    /**
     * Strategy and path from the routing model override the parent's only where they are non-null.
     * A non-empty hint list in the model replaces the computed defaults. idTypes is always an
     * empty map.
     */
    public RoutingInfo defineRoutingInfoForMethod(RoutingInfo parentRoutingInfo,
                                                  OperationInfo methodInfo,
                                                  OperationInfo methodInfoRoutingModel) {
        List<String> defaultOperationHints = new ArrayList<String>();

        String parentRoutingStrategy = null;
        String parentRoutingPath = null;

        if (parentRoutingInfo != null) {
            parentRoutingStrategy = parentRoutingInfo.getRoutingStrategy();
            parentRoutingPath = parentRoutingInfo.getRoutingPath();
            // Defaults are computed only when a parent exists. Without a parent the hints stay
            // empty.
            defaultOperationHints = operationHintsUtil.getDefaultOperationHints(parentRoutingInfo, methodInfo);
        }

        // Check if there is an entry in routing model for this methodInfo
        if (methodInfoRoutingModel == null) {
            // With no model entry, the parent's strategy and path are inherited as they are.
            return new RoutingInfoImpl(parentRoutingStrategy, parentRoutingPath, Collections.<String, String>emptyMap(),
                                       defaultOperationHints);
        }

        // If there is, check if the routing strategy, the routing path
        // or the hints are defined
        // If these are not defined, use the value of the parent
        RoutingInfo methodRoutingInfo = methodInfoRoutingModel.getRoutingInfo();

        // methodRoutingInfo must be non-null because its getters are called without a check.
        String methodRoutingStrategy = methodRoutingInfo.getRoutingStrategy();

        if (methodRoutingStrategy == null) {
            // Use the routing strategy defined for the parent
            methodRoutingStrategy = parentRoutingStrategy;
        }

        String methodRoutingPath = methodRoutingInfo.getRoutingPath();

        if (methodRoutingPath == null) {
            //use the methodRoutingPath defined for the parent
            methodRoutingPath = parentRoutingPath;
        }

        List<String> methodOperationHints = methodRoutingInfo.getOperationHints();

        // Null and empty both count as undefined. For example, model hints [] and defaults
        // ["create"] give ["create"].
        if (isOperationHintsEmpty(methodOperationHints)) {
            return new RoutingInfoImpl(methodRoutingStrategy, methodRoutingPath, Collections.<String, String>emptyMap(),
                                       defaultOperationHints);
        }
        return new RoutingInfoImpl(methodRoutingStrategy, methodRoutingPath, Collections.<String, String>emptyMap(),
                                   methodOperationHints);
    }


    private boolean isOperationHintsEmpty(List<String> methodOperationHints) {
        return methodOperationHints == null || methodOperationHints.size() == 0;
    }

}
