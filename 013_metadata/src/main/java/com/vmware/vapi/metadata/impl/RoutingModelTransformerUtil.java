/*
 * Converts routing metadata for one component into the library's ComponentInfo tree and resolves
 * routing inheritance on the way down. A package keeps its own RoutingInfoImpl, or null. A service
 * or operation with empty routing data receives the enclosing level's RoutingInfo as it stands, so
 * whole branches can end up holding null. Unlike the privilege transformer, equal entries are not
 * rejected: HashSet.add silently keeps the first.
 */
package com.vmware.vapi.metadata.impl;

import com.vmware.vapi.internal.util.StringUtils;
import com.vmware.vapi.metadata.ComponentDataParser;
import com.vmware.vapi.metadata.ComponentInfo;
import com.vmware.vapi.metadata.data.impl.ComponentInfoImpl;
import com.vmware.vapi.metadata.data.impl.OperationInfoImpl;
import com.vmware.vapi.metadata.data.impl.PackageInfoImpl;
import com.vmware.vapi.metadata.data.impl.RoutingInfoImpl;
import com.vmware.vapi.metadata.data.impl.ServiceInfoImpl;
import com.vmware.vapi.metadata.routing.ComponentData;
import com.vmware.vapi.metadata.routing.OperationInfo;
import com.vmware.vapi.metadata.routing.PackageInfo;
import com.vmware.vapi.metadata.routing.RoutingInfo;
import com.vmware.vapi.metadata.routing.ServiceInfo;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Transforms the object model in routing model into object model in metadata
 * library.
 */
public class RoutingModelTransformerUtil implements ComponentDataParser<ComponentData> {

    @Override
    public ComponentInfo parse(ComponentData componentData, String componentId) {
        ComponentInfoImpl componentInfo = new ComponentInfoImpl();
        componentInfo.setChecksum(componentData.getFingerprint());
        componentInfo.setComponentIdentifier(componentId);
        // The checksum is the component's fingerprint, and componentData.getInfo() must be
        // non-null.
        componentInfo.setPackages(getPackageInfos(componentData.getInfo().getPackages()));
        return componentInfo;
    }

    /**
     * Public, so packages can be converted without a whole ComponentData. Each package's routing
     * info becomes the inherited default for its services.
     */
    public Set<com.vmware.vapi.metadata.PackageInfo> getPackageInfos(Map<String, PackageInfo> metaPackages) {
        Set<com.vmware.vapi.metadata.PackageInfo> packageInfos = new HashSet<com.vmware.vapi.metadata.PackageInfo>();
        for (Map.Entry<String, PackageInfo> metaPackageEntry : metaPackages.entrySet()) {
            PackageInfoImpl packageInfo = new PackageInfoImpl();
            packageInfo.setPackageIdentifier(metaPackageEntry.getKey());
            PackageInfo metaPackageInfo = metaPackageEntry.getValue();
            RoutingInfo metaRoutingInfo = metaPackageInfo.getRoutingInfo();
            // If the routing info is empty, the object model in metadata library will have routingInfo set
            // to null
            if (isRoutingInfoEmpty(metaRoutingInfo)) {
                // Packages have no parent to inherit from, so empty routing data means null, which
                // the services and operations below may then inherit.
                packageInfo.setRoutingInfo(null);
            } else {
                packageInfo.setRoutingInfo(createRoutingInfo(metaRoutingInfo));
            }
            // Reads the value just set, so services see either null or the new RoutingInfoImpl.
            packageInfo.setServices(getServiceInfos(packageInfo.getRoutingInfo(), metaPackageInfo.getServices()));
            packageInfos.add(packageInfo);
        }
        return packageInfos;
    }


    // If any of the attributes of the routingInfo is defined we assume that the object(or entity) mentioned has
    // some routing defined.
    private boolean isRoutingInfoEmpty(RoutingInfo metaRoutingInfo) {
        if (metaRoutingInfo == null) {
            return true;
        }

        Map<String, String> idTypes = metaRoutingInfo.getIdTypes();

        // Empty means a blank strategy, a blank path, no operation hints, and null or empty
        // idTypes; getOperationHints must be non-null. Example: strategy "STANDARD" with
        // everything else empty is not empty, so it gets its own RoutingInfoImpl, whose unset path
        // is not filled from the parent.
        if (StringUtils.isBlank(metaRoutingInfo.getRoutingStrategy()) && StringUtils.isBlank(metaRoutingInfo.getRoutingPath()) &&
            metaRoutingInfo.getOperationHints().isEmpty() && (idTypes == null || idTypes.isEmpty())) {
            return true;
        }
        return false;
    }


    private Set<com.vmware.vapi.metadata.ServiceInfo> getServiceInfos(com.vmware.vapi.metadata.RoutingInfo packageRoutingInfo,
                                             Map<String, ServiceInfo> metaServices) {
        Set<com.vmware.vapi.metadata.ServiceInfo> serviceInfos = new HashSet<com.vmware.vapi.metadata.ServiceInfo>();
        for (Map.Entry<String, ServiceInfo> metaServiceEntry : metaServices.entrySet()) {
            ServiceInfoImpl serviceInfo = new ServiceInfoImpl();
            ServiceInfo metaServiceInfo = metaServiceEntry.getValue();
            RoutingInfo metaRoutingInfo = metaServiceInfo.getRoutingInfo();
            // If routing info is not defined, it means that the service info inherits from the parent
            // package info
            if (isRoutingInfoEmpty(metaRoutingInfo)) {
                // A service with no routing data of its own takes the package's RoutingInfo as is,
                // which may be null.
                serviceInfo.setRoutingInfo(packageRoutingInfo);
            } else {
                serviceInfo.setRoutingInfo(createRoutingInfo(metaRoutingInfo));
            }
            serviceInfo.setIdentifier(metaServiceEntry.getKey());
            // Operations inherit from the service's resolved routing info, so an operation under a
            // service without routing data ends up with the package's value.
            serviceInfo.setOperations(getMethodInfos(serviceInfo.getRoutingInfo(),
                                                     metaServiceEntry.getKey(),
                                                     metaServiceInfo.getOperations()));
            serviceInfos.add(serviceInfo);
        }
        return serviceInfos;
    }

    private RoutingInfoImpl createRoutingInfo(RoutingInfo metaRoutingInfo) {
        // This class calls it only after isRoutingInfoEmpty returned false, so the null branch is
        // not taken from here.
        if (metaRoutingInfo == null) {
            return null;
        }

        // The fields are passed in the order strategy, path, idTypes, hints. No parent values are
        // merged, so an entity that defines only a strategy carries whatever path its own data
        // holds.
        return new RoutingInfoImpl(metaRoutingInfo.getRoutingStrategy(),
                                   metaRoutingInfo.getRoutingPath(),
                                   metaRoutingInfo.getIdTypes(),
                                   metaRoutingInfo.getOperationHints());
    }

    private Set<com.vmware.vapi.metadata.OperationInfo> getMethodInfos(com.vmware.vapi.metadata.RoutingInfo serviceRoutingInfo,
                                              String serviceName,
                                              Map<String, OperationInfo> operations) {
        Set<com.vmware.vapi.metadata.OperationInfo> methodInfos = new HashSet<com.vmware.vapi.metadata.OperationInfo>();
        for (Map.Entry<String, OperationInfo> operationInfoEntry : operations.entrySet()) {
            OperationInfoImpl methodInfo = new OperationInfoImpl();
            methodInfo.setServiceIdentifier(serviceName);
            methodInfo.setOperationIdentifier(operationInfoEntry.getKey());
            OperationInfo metaOperationInfo = operationInfoEntry.getValue();
            RoutingInfo metaRoutingInfo = metaOperationInfo.getRoutingInfo();

            // Example: a package with strategy "STANDARD", then a service and an operation with no
            // routing data, gives the operation the package's RoutingInfo. If the operation
            // defines only hints, it gets a new one whose strategy and path come solely from its
            // own data.
            if (isRoutingInfoEmpty(metaRoutingInfo)) {
                methodInfo.setRoutingInfo(serviceRoutingInfo);
            } else {
                methodInfo.setRoutingInfo(createRoutingInfo(metaRoutingInfo));
            }

            // An operation equal to one already added is dropped by the set without any error.
            methodInfos.add(methodInfo);
        }
        return methodInfos;
    }

}
