/*
 * Converts privilege metadata for one component into the library's ComponentInfo tree of packages,
 * services and operations with their privilege sets. parse sets the checksum from the fingerprint
 * and then walks down the tree. toPackageInfo builds each package and passes the package privilege
 * list to toServiceInfo, which forwards it to toOperationInfo as the default for operations that
 * have no list of their own. Each level collects its entries in a HashSet and throws a
 * RuntimeException when an equal entry is already present. The methods keep no state between
 * calls.
 */
package com.vmware.vapi.metadata.impl;

import com.vmware.vapi.metadata.ComponentDataParser;
import com.vmware.vapi.metadata.ComponentInfo;
import com.vmware.vapi.metadata.data.impl.ComponentInfoImpl;
import com.vmware.vapi.metadata.data.impl.OperationInfoImpl;
import com.vmware.vapi.metadata.data.impl.PackageInfoImpl;
import com.vmware.vapi.metadata.data.impl.ServiceInfoImpl;
import com.vmware.vapi.metadata.privilege.ComponentData;
import com.vmware.vapi.metadata.privilege.OperationInfo;
import com.vmware.vapi.metadata.privilege.PackageInfo;
import com.vmware.vapi.metadata.privilege.PrivilegeInfo;
import com.vmware.vapi.metadata.privilege.ServiceInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility class that is used to transform data from the privilege metadata service into the object model in the
 * metadata library. The object model in the metadata library associates service-level and
 * field-level privileges with the entities in the metadata, and not just collections of package info,
 * service info etc. as described in the interface metadata classes of the metadata library.
 */
public class PrivilegeModelTransformerUtil implements ComponentDataParser<ComponentData> {

    private static final Logger logger = LoggerFactory.getLogger(PrivilegeModelTransformerUtil.class);

    @Override
    public ComponentInfo parse(ComponentData componentData, String componentId) {
        // componentData.getInfo() must be non-null. The component identifier comes from the
        // caller, not from the data.
        ComponentInfoImpl componentInfo = new ComponentInfoImpl();
        componentInfo.setChecksum(componentData.getFingerprint());
        componentInfo.setComponentIdentifier(componentId);
        componentInfo.setPackages(toPackageInfo(componentData.getInfo().getPackages()));
        return componentInfo;
    }

    /* Below methods will help us to convert object model exposed in provider service to object model in
     * metadata library
     *
     *                                       --------------------
     *                                       | PackageInfoImpl  |
     *                                       --------------------
     *                                       / privileges                       \ services
     *                              ----------------      -------------------
     *                              | privileges         |ServiceInfoImpl  |*
     *                              ----------                -------------------
     *                                                           / ops                             \ privileges
     *                                            --------------------       ---------
     *                                            |OperationInfoImpl |       |
     *                                            |                   |        ---------
     *                                            --------------------              \ parameterPrivileges
     *                             ------------------------
     *                             | Map<propName, Privileges>          |
     *                             --------------------------
     */
    private static Set<com.vmware.vapi.metadata.PackageInfo> toPackageInfo(Map<String, com.vmware.vapi.metadata.privilege.PackageInfo> packages){
        Set<com.vmware.vapi.metadata.PackageInfo> packageInfo = new HashSet<com.vmware.vapi.metadata.PackageInfo>();
        for (Map.Entry<String, com.vmware.vapi.metadata.privilege.PackageInfo> entry : packages.entrySet()) {
            PackageInfoImpl piImpl = new PackageInfoImpl();
            piImpl.setPackageIdentifier(entry.getKey());
            com.vmware.vapi.metadata.privilege.PackageInfo privPi = entry.getValue();

            // Copying into a HashSet drops repeated privilege names. The package privilege list
            // must be non-null, because addAll on null throws NullPointerException.
            Set<String> privileges = new HashSet<>();
            privileges.addAll(privPi.getPrivileges());
            piImpl.setPrivileges(privileges);

            // The raw package list, not the copied set, is passed down as the operations' default;
            // repeated names are removed only when it is copied again at operation level.
            piImpl.setServices(toServiceInfo(privPi.getServices(), privPi.getPrivileges()));
            // Equality is decided by PackageInfoImpl's equals. A match aborts the whole parse, so
            // no partial ComponentInfo is returned.
            if(packageInfo.contains(piImpl)) {
                if(logger.isDebugEnabled()) {
                    logger.debug(String.format("Duplicate package found for %s", piImpl.getIdentifier()));
                }
                throw new RuntimeException("Duplicate Package");
            }
            packageInfo.add(piImpl);
        }
        return packageInfo;
    }

    private static Set<com.vmware.vapi.metadata.ServiceInfo> toServiceInfo(Map<String, com.vmware.vapi.metadata.privilege.ServiceInfo> services, List<String> defaultPrivilege){
        Set<com.vmware.vapi.metadata.ServiceInfo> serviceInfo = new HashSet<com.vmware.vapi.metadata.ServiceInfo>();
        for (Map.Entry<String, com.vmware.vapi.metadata.privilege.ServiceInfo> entry : services.entrySet()) {
            ServiceInfoImpl siImpl = new ServiceInfoImpl();
            // Only the operations of each privilege service entry are read; the identifier comes
            // from the map key.
            com.vmware.vapi.metadata.privilege.ServiceInfo privSi = entry.getValue();
            siImpl.setIdentifier(entry.getKey());
            siImpl.setOperations(toOperationInfo(entry.getKey(), privSi.getOperations(), defaultPrivilege));
            // As at package level, an equal service already in the set aborts the conversion with
            // a RuntimeException.
            if(serviceInfo.contains(siImpl)) {
                if(logger.isDebugEnabled()) {
                    logger.debug(String.format("Duplicate service found for %s", siImpl.getIdentifier()));
                }
                throw new RuntimeException("Duplicate Service");
            }
            serviceInfo.add(siImpl);
        }
        return serviceInfo;
    }

    private static Set<com.vmware.vapi.metadata.OperationInfo> toOperationInfo(String serviceName, Map<String, com.vmware.vapi.metadata.privilege.OperationInfo> operations,
            List<String> defaultPrivilege) {
        Set<com.vmware.vapi.metadata.OperationInfo> operationInfo = new HashSet<com.vmware.vapi.metadata.OperationInfo>();

        for (Map.Entry<String, com.vmware.vapi.metadata.privilege.OperationInfo> entry : operations.entrySet()) {
            OperationInfoImpl mi = new OperationInfoImpl();
            mi.setServiceIdentifier(serviceName);
            mi.setOperationIdentifier(entry.getKey());
            com.vmware.vapi.metadata.privilege.OperationInfo oi = entry.getValue();
            Set<String> privileges = new HashSet<>();
            // Fall back to the package-level privileges when the operation defines none
            if(oi.getPrivileges() != null) {
                privileges.addAll(oi.getPrivileges());
            } else {
                privileges.addAll(defaultPrivilege);
            }
            mi.setPrivileges(privileges);
            // Parameter privileges are keyed by property path and do not inherit the package
            // privileges.
            mi.setParameterPrivileges(toPrivilegeFieldInfo(oi.getPrivilegeInfo()));
            // An equal operation already in the set aborts the conversion with a RuntimeException.
            if (operationInfo.contains(mi)) {
                if (logger.isDebugEnabled()) {
                    logger.debug(String.format("Duplicate method found for %s", mi.getIdentifier()));
                }
                throw new RuntimeException("Duplicate Method");
            }
            operationInfo.add(mi);
        }

        return operationInfo;

    }

    private static Map<String, Set<String>> toPrivilegeFieldInfo(List<PrivilegeInfo> fieldPrivileges){
        // A null list gives an empty, mutable map rather than null.
        if(fieldPrivileges == null) {
            return new HashMap<String, Set<String>>();
        }

        Map<String, Set<String>> paramPrivileges = new HashMap<>();
        for (PrivilegeInfo pi : fieldPrivileges) {
            Set<String> privileges = new HashSet<String>();
            privileges.addAll(pi.getPrivileges());
            // When two entries share a property path, the later one replaces the earlier, and
            // their privilege sets are not merged. Example: [("spec.name", [P1]), ("spec.name",
            // [P2])] gives {spec.name=[P2]}.
            paramPrivileges.put(pi.getPropertyPath(), privileges);
        }

        return paramPrivileges;
    }
}
