/*
 * Builds lookup tables once, in the constructor, from a map of component metadata results, and
 * answers routing queries from them. Operations are keyed by service identifier and operation
 * identifier joined with a dot. Structure field lists are keyed by structure identifier, and
 * identifier types map to the routing hints of the id-types package. getRoutingMetadataInfo pairs
 * the operation, or an empty placeholder when it is unknown, with the structure table.
 * getMetadataPositionedVapiIdTypes filters the hint table.
 */
package com.vmware.vapi.router.metadata.impl;

import com.vmware.vapi.metadata.ComponentInfo;
import com.vmware.vapi.metadata.ComponentInfoResult;
import com.vmware.vapi.metadata.FieldInfo;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.metadata.PackageInfo;
import com.vmware.vapi.metadata.RoutingInfo;
import com.vmware.vapi.metadata.ServiceInfo;
import com.vmware.vapi.metadata.StructureInfo;
import com.vmware.vapi.router.common.Logger;
import com.vmware.vapi.router.common.errors.RouterInternalError;
import com.vmware.vapi.router.metadata.RoutingMetadataInfo;
import com.vmware.vapi.router.metadata.RoutingMetadataSource;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

/**
 * Implementation for obtaining method metadata that is involved in the routing
 * functionality of vAPI
 */
public class RoutingMetadataSourceImpl implements RoutingMetadataSource {
    private static final Logger LOGGER = Logger.get(RoutingMetadataSourceImpl.class);
    /**
     * Package identifier, matched case-insensitively, whose routing info supplies the
     * identifier-type hints.
     */
    public static final String ID_TYPES_PACKAGE = "com.vmware.vapi.routing.idTypes"; //$NON-NLS-1$
    /**
     * Hint value, compared case-insensitively, that marks an identifier type as positioned.
     */
    private static final String POSITIONED = "positioned"; //$NON-NLS-1$
    // Key is the structure identifier
    private Map<String, List<FieldInfo>> structureToFieldInfos = new HashMap<String, List<FieldInfo>>();

    // Key is the plain id; service.method
    private Map<String, OperationInfo> methodIdentifierToMethodInfo = new HashMap<String, OperationInfo>();
    /**
     * Maps identifier type to hint. initIdentifierTypeToHint fills this map in place rather than
     * replacing it.
     */
    private Map<String, String> identifierTypeToHint = new HashMap<String, String>();

    /**
     * With a null map all three tables stay empty. Every operation lookup then yields an empty
     * placeholder, and no types are positioned.
     */
    public RoutingMetadataSourceImpl(Map<String, ComponentInfoResult> productInfo) {
        if (productInfo == null) {
            LOGGER.warn("No metadata loaded for class."); //$NON-NLS-1$
            return;
        }

        Collection<ComponentInfoResult> componentInfosResult = productInfo.values();
        methodIdentifierToMethodInfo = initMethodIdentifierToMethodInfo(componentInfosResult);
        structureToFieldInfos = initStructureToFieldInfo(componentInfosResult);
        identifierTypeToHint = initIdentifierTypeToHint(componentInfosResult);
    }

    /**
     * Adds into the existing field map and returns it, so a second call merges with earlier hints.
     * When several components declare the same identifier type, the one iterated last wins.
     * Components without info, and id-types packages without routing info, are skipped.
     */
    Map<String, String> initIdentifierTypeToHint(Collection<ComponentInfoResult> componentInfosResult) {
        for (ComponentInfoResult componentInfoResult : componentInfosResult) {
            ComponentInfo componentInfo = componentInfoResult.getComponentInfo();
            if (componentInfo == null) {
                continue;
            }
            Set<PackageInfo> packages = componentInfo.getPackages();
            for (PackageInfo packageInfo : packages) {
                if (!RoutingMetadataSourceImpl.ID_TYPES_PACKAGE.equalsIgnoreCase(packageInfo.getIdentifier())) {
                    continue;
                }

                RoutingInfo routingInfo = packageInfo.getRoutingInfo();
                if (routingInfo == null) {
                    LOGGER.warn("Wrong definition of [types] section in metadata file for component {0}. "
                                + "There is no routing info in package {1}", componentInfo.getIdentifier(),
                                RoutingMetadataSourceImpl.ID_TYPES_PACKAGE);
                    continue;
                }

                Map<String, String> idTypeToHint = routingInfo.getIdTypes();
                for (Map.Entry<String, String> entry : idTypeToHint.entrySet()) {
                    String identifierType = entry.getKey();
                    String identifierHint = entry.getValue();
                    identifierTypeToHint.put(identifierType, identifierHint);
                    LOGGER.debug(
                            "Populating router product model with [types] definition for identifier "
                                    + "type {0} and hint {1}",
                            identifierType, identifierHint);
                }
            }
        }
        return this.identifierTypeToHint;
    }

    /**
     * Package-level structures are added before the service-level structures of that package. A
     * later structure with the same identifier replaces the earlier field list, so the result
     * depends on iteration order.
     */
    private Map<String, List<FieldInfo>> initStructureToFieldInfo(Collection<ComponentInfoResult> componentInfosResult) {
        Map<String, List<FieldInfo>> tempStructureToFieldInfos = new HashMap<String, List<FieldInfo>>();
        for (ComponentInfoResult productInfoResult : componentInfosResult) {
            ComponentInfo productInfo = productInfoResult.getComponentInfo();
            if (productInfo == null) {
                continue;
            }

            LOGGER.debug("Processing metadata on product {0}.", productInfo.getIdentifier()); //$NON-NLS-1$

            for (PackageInfo packageInfo : productInfo.getPackages()) {
                Set<StructureInfo> packageStructures = packageInfo.getStructures();
                addStructures(tempStructureToFieldInfos, packageStructures);

                for (ServiceInfo serviceInfo : packageInfo.getServices()) {
                    Set<StructureInfo> structures = serviceInfo.getStructures();
                    addStructures(tempStructureToFieldInfos, structures);
                }
            }
        }
        return tempStructureToFieldInfos;
    }

    private void addStructures(Map<String, List<FieldInfo>> tempStructureToFieldInfos,
            Set<StructureInfo> structures) {
        // Packages or services without structures are skipped.
        if (structures == null) {
            return;
        }
        for (StructureInfo structure : structures) {
            List<FieldInfo> fieldInfos = structure.getFieldMetadata();
            String identifier = structure.getIdentifier();
            tempStructureToFieldInfos.put(identifier, fieldInfos);
        }
    }

    private Map<String, OperationInfo> initMethodIdentifierToMethodInfo(
            Collection<ComponentInfoResult> componentInfosResult) {
        Map<String, OperationInfo> tempOperationIdentifierToOperationInfo = new HashMap<String, OperationInfo>();
        if (componentInfosResult.isEmpty()) {
            return tempOperationIdentifierToOperationInfo;
        }

        for (ComponentInfoResult productInfoResult : componentInfosResult) {
            ComponentInfo componentInfo = productInfoResult.getComponentInfo();
            if (componentInfo == null) {
                continue;
            }

            for (PackageInfo packageInfo : componentInfo.getPackages()) {
                for (ServiceInfo serviceInfo : packageInfo.getServices()) {
                    String serviceIdentifier = serviceInfo.getIdentifier();
                    for (OperationInfo operationInfo : serviceInfo.getOperations()) {
                        // For example, service svc.vm and operation get give the key svc.vm.get. A
                        // later operation with the same key overwrites the earlier one.
                        String operationFullyQualifiedName = getOperationFullyQualifiedName(serviceIdentifier,
                                operationInfo.getIdentifier());
                        tempOperationIdentifierToOperationInfo.put(operationFullyQualifiedName, operationInfo);
                    }
                }
            }
        }

        return tempOperationIdentifierToOperationInfo;
    }

    @Override
    public RoutingMetadataInfo getRoutingMetadataInfo(String serviceIdentifier,
            String methodIdentifier) {
        // Rejects the call only when both identifiers are blank. If just one is blank, a name is
        // still formed; for example, a null service with method list becomes null.list. That name
        // normally finds nothing and yields the placeholder.
        if (StringUtils.isBlank(methodIdentifier) && StringUtils.isBlank(serviceIdentifier)) {
            throw new RouterInternalError("Service and method identifiers must not be null.");
        }
        String fullyQualifiedName = getOperationFullyQualifiedName(serviceIdentifier, methodIdentifier);

        OperationInfo operationInfo = getOperationInfo(fullyQualifiedName);
        if (operationInfo == null) {
            LOGGER.error("Could not find operation {0} in metadata service definitions", fullyQualifiedName);
            // An unknown operation is not an error for the caller. It gets an EmptyOperationInfo
            // carrying the requested identifiers, together with the full structure table.
            return new RoutingMetadataInfo(new EmptyOperationInfo(
                    serviceIdentifier, methodIdentifier), structureToFieldInfos);
        }
        return new RoutingMetadataInfo(operationInfo, structureToFieldInfos);
    }

    /**
     * Returns null for an unknown structure identifier.
     */
    public List<FieldInfo> getFieldsForStructure(String structureIdentifier) {
        return structureToFieldInfos.get(structureIdentifier);
    }

    private OperationInfo getOperationInfo(String invokedMethodFullyQualifiedName) {
        return methodIdentifierToMethodInfo.get(invokedMethodFullyQualifiedName);
    }

    private String getOperationFullyQualifiedName(String serviceIdentifier, String methodIdentifier) {
        // Because %s is used, a null part appears as the text null.
        return String.format("%s.%s", serviceIdentifier, methodIdentifier);
    }

    /**
     * Builds a new set from the hint table on each call. For example, hints vm to POSITIONED and
     * host to other give the set containing only vm.
     */
    public Set<String> getMetadataPositionedVapiIdTypes() {
        Set<String> poistionedTypes = new HashSet<String>();
        for (Map.Entry<String, String> idTypeToHint : identifierTypeToHint.entrySet()) {
            String identifierType = idTypeToHint.getKey();
            String identifierHint = idTypeToHint.getValue();
            if (POSITIONED.equalsIgnoreCase(identifierHint)) {
                poistionedTypes.add(identifierType);
            }
        }

        return poistionedTypes;
    }
}
