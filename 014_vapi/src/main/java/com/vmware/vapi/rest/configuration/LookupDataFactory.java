/*
 * Flattens component metadata into two lookup structures: a map from full operation name to
 * operation info, and a map from component identifier to that component's services. The overload
 * that takes a result map first drops results without component info, then walks components,
 * packages, services and operations in nested loops. Both outputs are new hash maps, so their
 * iteration order is not fixed.
 */
package com.vmware.vapi.rest.configuration;

import com.vmware.vapi.internal.util.Validate;
import com.vmware.vapi.metadata.ComponentInfo;
import com.vmware.vapi.metadata.ComponentInfoResult;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.metadata.PackageInfo;
import com.vmware.vapi.metadata.ServiceInfo;
import com.vmware.vapi.rest.log.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @exclude
 */
public class LookupDataFactory {
    private static final Logger LOGGER = Logger.get(LookupDataFactory.class);

    /**
     * Builds a collection containing every method's identifier mapped to the
     * respective method meta data instance.
     * @param products
     *            components whose operations are collected
     * @return map from full method identifier to operation info
     */
    public Map<String, OperationInfo> createMethodInfoMap(List<ComponentInfo> products) {

        LOGGER.debug("building method lookup map...");
        // Keys join the service identifier and the operation identifier with a dot; service a.b.vm
        // with operation get gives a.b.vm.get. A later operation with the same key replaces the
        // earlier one, so the size logged below can be smaller than the number of operations
        // visited.
        Map<String, OperationInfo> result = new HashMap<>();

        for (ComponentInfo componentInfo : products) {
            for (PackageInfo packageInfo : componentInfo.getPackages()) {
                for (ServiceInfo serviceInfo : packageInfo.getServices()) {
                    for (OperationInfo methodInfo : serviceInfo.getOperations()) {
                        String methodFullPath = methodInfo.getServiceIdentifier() + "."
                                + methodInfo.getIdentifier();
                        LOGGER.trace("Adding key {0}", methodFullPath);
                        result.put(methodFullPath, methodInfo);
                    }
                }
            }
        }

        LOGGER.debug("Building methods lookup structure. Number of methods: {0}", result.size());
        return result;
    }

    /**
     * Keeps only results whose component info is non-null, in the map's value iteration order; an
     * empty map gives an empty list, and the list may hold fewer entries than its initial
     * capacity.
     */
    public List<ComponentInfo> extractProducts(Map<String, ComponentInfoResult> componentsMap) {
        List<ComponentInfo> result = new ArrayList<>(componentsMap.size());
        for (ComponentInfoResult pir : componentsMap.values()) {
            if (pir.getComponentInfo() != null) {
                result.add(pir.getComponentInfo());
            }
        }
        return result;
    }

    public Map<String, OperationInfo> createMethodInfoMap(
            Map<String, ComponentInfoResult> products) {
        return createMethodInfoMap(extractProducts(products));
    }

    public Map<String, Set<ServiceInfo>> componentServices(Collection<ComponentInfo> components) {
        Validate.notNull(components, "Components collection must not be null.");
        Map<String, Set<ServiceInfo>> result = new HashMap<>();
        for (ComponentInfo component : components) {
            // Services from all packages of one component are merged into one set, so entries that
            // ServiceInfo equality treats as equal appear once.
            Set<ServiceInfo> componentServices = new HashSet<>();
            for (PackageInfo pack : component.getPackages()) {
                componentServices.addAll(pack.getServices());
            }
            String componentId = component.getIdentifier();
            // If two components share an identifier, the later one's service set replaces the
            // earlier one.
            result.put(componentId, componentServices);
            LOGGER.trace("Component {0} has {1} services.", componentId, componentServices.size());
        }
        return result;
    }

}
