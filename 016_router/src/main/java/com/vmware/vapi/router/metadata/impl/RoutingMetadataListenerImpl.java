/*
 * Keeps one process-wide cache of component metadata results. The cache is refreshed through
 * onMetadataChanged and searched by getMethodInfo. Because the constructor is private, the only
 * instance comes from getMetadataListener. Updates replace cached results per component
 * identifier. Lookups walk component, package, service and operation in cache order.
 */
package com.vmware.vapi.router.metadata.impl;

import com.vmware.vapi.metadata.ComponentInfo;
import com.vmware.vapi.metadata.ComponentInfoResult;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.metadata.PackageInfo;
import com.vmware.vapi.metadata.ServiceInfo;
import com.vmware.vapi.router.metadata.RoutingMetadataListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation of {@code RoutingMetadataListener} that listens for changes of routing
 * metadata. It caches the changes in the product information.
 */
public class  RoutingMetadataListenerImpl implements RoutingMetadataListener {
    /**
     * This is the live list that getProductInfo returns, so callers see the cache and can change
     * it directly. Results are kept in arrival order, and that order decides which duplicate
     * operation getMethodInfo finds first.
     */
    private List<ComponentInfoResult> productInfo = new ArrayList<ComponentInfoResult>();
    private static RoutingMetadataListenerImpl routingMetadataListener;

    public List<ComponentInfoResult> getProductInfo() {
        return productInfo;
    }

    private RoutingMetadataListenerImpl() {
    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static RoutingMetadataListenerImpl getMetadataListener() {
        if (routingMetadataListener == null) {
            routingMetadataListener = new RoutingMetadataListenerImpl();
        }
        return routingMetadataListener;
    }

    @Override
    public void onMetadataChanged(Map<String, ComponentInfoResult> newProductInfo) {
        // Skips the update only when every incoming value is already cached; otherwise the
        // cached values of the incoming components are replaced, and other components stay.
        if (productInfo.containsAll(newProductInfo.values())) {
            return;
        }
        // Collects the incoming component identifiers so that cached results of the same
        // components can be dropped before the new ones are added. Results without component info
        // all map to a null identifier, so one such incoming result removes every such cached
        // result.
        Set<String> newComponentIds = new HashSet<String>();
        for (ComponentInfoResult newResult : newProductInfo.values()) {
            newComponentIds.add(getComponentId(newResult));
        }
        for (Iterator<ComponentInfoResult> cached = productInfo.iterator(); cached.hasNext();) {
            if (newComponentIds.contains(getComponentId(cached.next()))) {
                cached.remove();
            }
        }
        // Appended after the removal, so an updated component is kept with its latest result.
        productInfo.addAll(newProductInfo.values());
    }

    private static String getComponentId(ComponentInfoResult componentInfoResult) {
        ComponentInfo componentInfo = componentInfoResult.getComponentInfo();
        return componentInfo == null ? null : componentInfo.getIdentifier();
    }

    /**
     * Returns the first operation whose identifier equals the id. For example, if two components
     * both define get, the one cached earlier wins. Throws when nothing matches, which includes an
     * empty cache.
     */
    public OperationInfo getMethodInfo(String invokedMethodId) throws IllegalArgumentException {
        for (ComponentInfoResult productInfoResult : this.productInfo) {
            ComponentInfo productInfo = productInfoResult.getComponentInfo();
            for (PackageInfo packageInfo : productInfo.getPackages()) {
                for (ServiceInfo serviceInfo : packageInfo.getServices()) {
                    for (OperationInfo methodInfo : serviceInfo.getOperations()) {
                        if (methodInfo.getIdentifier().equals(invokedMethodId)) {
                            return methodInfo;
                        }
                    }
                }
            }
        }

        throw new IllegalArgumentException("No such method id is present in metadata.");
    }
}
