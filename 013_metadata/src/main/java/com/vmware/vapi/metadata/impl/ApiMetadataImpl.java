/*
 * Gathers component metadata from up to four metadata services and returns either merged component
 * info or one consolidated fingerprint per component id. The IDL service is always used; the
 * privilege, routing and authentication services are used only when the connection manager has a
 * stub factory for their Component service. getComponentInfo goes through getAllComponentInfo,
 * which fetches a ComponentModel map from each service for the same id set and merges them in
 * getMergedComponentInfo; getFingerprint builds its service list the same way and hands it to
 * calculateChecksum. A null or empty id set is replaced by the ids the IDL service lists. Failures
 * while creating services or listing ids abort the call with MetadataClientException, while
 * failures for one component are recorded in that component's result.
 */
package com.vmware.vapi.metadata.impl;

import com.vmware.vapi.internal.util.Validate;
import com.vmware.vapi.metadata.ApiMetadata;
import com.vmware.vapi.metadata.ComponentInfoResult;
import com.vmware.vapi.metadata.ConnectionManager;
import com.vmware.vapi.metadata.FingerprintResult;
import com.vmware.vapi.metadata.MetadataClientException;
import com.vmware.vapi.metadata.privilege.Component;
import com.vmware.vapi.std.errors.NotFound;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * API metadata implementation that can connect to metadata services and return
 * the metadata about api elements in the form of <code>ComponentInfo</code>
 *
 */
class ApiMetadataImpl implements ApiMetadata {

    /**
     * These messages serve both as the info log text and as the MetadataClientException message
     * for failures that abort a whole call.
     */
    private static final String COMPONENT_INFO_ERR =
            "Error getting component info";
    private static final String METADATA_SERVICE_CLIENT_ERR =
            "Error creating metadata service client";
    private static final String COMPONENTS_LIST_ERR =
            "Error getting components list";
    private static final Logger logger = LoggerFactory.getLogger(ApiMetadataImpl.class);

    /**
     * The only state kept between calls; every call builds fresh service clients from it and
     * caches none.
     */
    private final ConnectionManager connectionManager;

    public ApiMetadataImpl(ConnectionManager connectionManager) {
        // Rejecting a null manager here keeps later getStubFactory calls from failing in the
        // middle of a request.
        Validate.notNull(connectionManager);
        if (logger.isDebugEnabled()) {
            logger.debug("Initializing Client metadata library");
        }
        this.connectionManager = connectionManager;
    }

    /**
     * @see ApiMetadata#getComponentInfo(Set)
     */
    @Override
    public Map<String, ComponentInfoResult> getComponentInfo(Set<String> componentIdFilter) {
        return getAllComponentInfo(componentIdFilter);
    }

    /**
     * @see com.vmware.vapi.metadata.ApiMetadata#getFingerprint(Set)
     */
    @Override
    public Map<String, FingerprintResult> getFingerprint(Set<String> componentId) {
        // Services are added in a fixed order (IDL, privilege, routing, authentication), so each
        // component's individual checksums are collected in that order.
        List<AbstractComponentInfoService> checksumServices = new ArrayList<>();
        IdlComponentInfoService idlService = null;
        try {
            idlService = new IdlComponentInfoService(this.connectionManager);
            checksumServices.add(idlService);
            // A null stub factory means that kind of metadata is not served, so its service is not
            // built; the service constructors call createStub on the factory they get.
            if (this.connectionManager.getStubFactory(Component.class) != null) {
                checksumServices.add(new PrivilegeComponentInfoService(this.connectionManager));
            }
            if (this.connectionManager.getStubFactory(
                            com.vmware.vapi.metadata.routing.Component.class) != null) {
                checksumServices.add(new RoutingComponentInfoService(this.connectionManager));
            }
            if (this.connectionManager.getStubFactory(
                            com.vmware.vapi.metadata.authentication.Component.class) != null) {
                checksumServices.add(new AuthenticationComponentInfoService(this.connectionManager));
            }
        } catch (Exception e) {
            // Any failure while building the clients aborts the whole call, so no partial
            // fingerprint map is returned.
            if (logger.isInfoEnabled()) {
                logger.info(METADATA_SERVICE_CLIENT_ERR, e);
            }
            throw new MetadataClientException(METADATA_SERVICE_CLIENT_ERR, e);
        }

        List<String> componentIds = new ArrayList<>();
        // Null or empty input means all components; idlService is set by this point, because a
        // failure constructing it would already have thrown above.
        if (componentId == null || componentId.size() == 0) {
            componentIds = getAllComponentIds(idlService);
        } else {
            componentIds.addAll(componentId);
        }

        return calculateChecksum(componentIds, checksumServices);
    }

    /**
     * Get the complete list of available component ids
     *
     * @param service service instance used to list the component ids
     * @return list of component ids
     */
    private List<String> getAllComponentIds(AbstractComponentInfoService service) {
        List<String> componentIds = new ArrayList<>();
        try {
            // Any exception from listing, runtime ones included, is logged and rethrown as
            // MetadataClientException, which aborts the caller.
            componentIds = service.getComponentIdFilterIfNull();
            return componentIds;
        } catch (Exception e) {
            if (logger.isInfoEnabled()) {
                logger.info(COMPONENTS_LIST_ERR, e);
            }
            throw new MetadataClientException(COMPONENTS_LIST_ERR, e);
        }
    }

    /**
     * Calculate Checksum for all the component ids, recording errors
     * encountered if any in the result.
     *
     * @param componentIds The list of Component ids for which checksum need to be computed.
     * @param checksumServices  List of services implementing individual model checksum computation.
     *
     */
    private Map<String, FingerprintResult> calculateChecksum(
            List<String> componentIds, List<AbstractComponentInfoService> checksumServices) {
        Map<String, FingerprintResult> result = new HashMap<>();
        for (String pid : componentIds) {
            FingerprintResultImpl cr = new FingerprintResultImpl();
            try {
                List<String> individualChecksums = new ArrayList<>();

                for (AbstractComponentInfoService service : checksumServices) {
                    // Only NotFound is skipped per service; any other exception jumps to the outer
                    // catch, marks the whole component as failed and drops the checksums already
                    // gathered for it.
                    try {
                        individualChecksums.add(service.getComponentInfoFingerprint(pid));
                    } catch (NotFound nf) {
                        // Not all the models might provide fingerprint for the component.
                        // So ignore the error
                        if (logger.isDebugEnabled()) {
                            Utils.logError(logger, "Metadata not found", nf);
                        }
                    }
                }

                // The component gets an error when no service gave a fingerprint, for example when
                // every service threw NotFound. With IDL and privilege fingerprints present, those
                // two strings are combined into one checksum.
                if (individualChecksums.isEmpty()) {
                    cr.setError(new MetadataClientException("No checksum for component " + pid));
                } else {
                    // Calculate consolidated fingerprint for the component
                    cr.setChecksum(Utils.calculateChecksum(individualChecksums));
                }
            } catch (Exception e) {
                String checksumErr = String.format("Error geting checksum for %s", pid);
                if (logger.isDebugEnabled()) {
                    logger.debug(checksumErr, e);
                }
                cr.setError(new MetadataClientException(checksumErr, e));
            }
            // Each id in the list gets an entry, holding either a checksum or an error.
            result.put(pid, cr);
        }
        return result;
    }

    /**
     * Get all component information from all the providers for the filtered
     * set of component IDs
     *
     * @param componentIdFilter Set of component ids to retrieve. If null or
     *    empty, all available components are returned.
     * @return Map of component id to ComponentInfoResult items
     */
    private Map<String, ComponentInfoResult> getAllComponentInfo(Set<String> componentIdFilter) {
        Map<String, ComponentModel> idlComponentInfo = null;
        Map<String, ComponentModel> privilegeComponentInfo = null;
        Map<String, ComponentModel> routingComponentInfo = null;
        Map<String, ComponentModel> authnComponentInfo = null;
        try {
            IdlComponentInfoService idlService = new IdlComponentInfoService(this.connectionManager);
            // The same id set is then passed to every service, so all four maps are keyed by the
            // same requested ids.
            if (componentIdFilter == null || componentIdFilter.isEmpty()) {
                componentIdFilter = new HashSet<>(getAllComponentIds(idlService));
            }
            // getComponentsInfo stores a failure for one component inside that component's model,
            // so only failures outside its per-component loop reach the catch below.
            idlComponentInfo = idlService.getComponentsInfo(componentIdFilter);

            if (this.connectionManager.getStubFactory(Component.class) != null) {
                PrivilegeComponentInfoService privService = new PrivilegeComponentInfoService(this.connectionManager);
                privilegeComponentInfo = privService.getComponentsInfo(componentIdFilter);
            }

            if (this.connectionManager.getStubFactory(
                    com.vmware.vapi.metadata.routing.Component.class) != null) {
                RoutingComponentInfoService routingService = new RoutingComponentInfoService(this.connectionManager);
                routingComponentInfo = routingService.getComponentsInfo(componentIdFilter);
            }

            if (this.connectionManager.getStubFactory(
                    com.vmware.vapi.metadata.authentication.Component.class) != null) {
                AuthenticationComponentInfoService authnService =
                        new AuthenticationComponentInfoService(this.connectionManager);
                authnComponentInfo = authnService.getComponentsInfo(componentIdFilter);
            }
        } catch (Exception ex) {
            if (logger.isInfoEnabled()) {
                logger.info(COMPONENT_INFO_ERR, ex);
            }
            throw new MetadataClientException(COMPONENT_INFO_ERR, ex);
        }
        Map<String, ComponentInfoResult> mergedComponentInfoMap = getMergedComponentInfo(componentIdFilter, idlComponentInfo,
                privilegeComponentInfo, routingComponentInfo, authnComponentInfo);
        return mergedComponentInfoMap;
    }

    /**
     * Merge all the component info for each of the component id specified.
     *
     * @param componentIdFilter
     * @param idlComponentInfo
     * @param privilegeComponentInfo
     * @param routingComponentInfo
     * @param authnComponentInfo
     * @return Map of component id to merged ComponentInfoResult
     */
    private Map<String, ComponentInfoResult> getMergedComponentInfo(
            Set<String> componentIdFilter, Map<String, ComponentModel> idlComponentInfo,
            Map<String, ComponentModel> privilegeComponentInfo,
            Map<String, ComponentModel> routingComponentInfo,
            Map<String, ComponentModel> authnComponentInfo) {
        // Services that were skipped leave null maps; empty maps make the lookups below return
        // null models instead of throwing.
        if (privilegeComponentInfo == null) {
            privilegeComponentInfo = Collections.emptyMap();
        }

        if (routingComponentInfo == null) {
            routingComponentInfo = Collections.emptyMap();
        }

        if (authnComponentInfo == null) {
            authnComponentInfo = Collections.emptyMap();
        }

        Map<String, ComponentInfoResult> componentInfo = new HashMap<>();
        // The index holds the IDL models of all requested components, so merging one component can
        // resolve items that another component defines.
        AggregatedMetamodel metamodelIndex = new AggregatedMetamodel(new HashSet<ComponentModel>(idlComponentInfo.values()));
        for (String componentId : componentIdFilter) {
            ComponentInfoResult cir = null;
            ComponentModel idlComponentModel = idlComponentInfo.get(componentId);
            ComponentModel privilegeComponentModel = privilegeComponentInfo.get(componentId);
            ComponentModel routingComponentModel = routingComponentInfo.get(componentId);
            ComponentModel authnComponentModel = authnComponentInfo.get(componentId);
            try {
                cir = ComponentModelHelper.getMergedComponentInfo(metamodelIndex, idlComponentModel, privilegeComponentModel,
                        routingComponentModel, authnComponentModel);
            } catch (Exception e) {
                String componentInfoErr = String.format("Exception while computing ComponentInfo for %s", componentId);
                if (logger.isErrorEnabled()) {
                    logger.error(componentInfoErr, e);
                }
                // A failed merge yields a result holding only that error; the remaining components
                // are still merged.
                cir = new ComponentInfoResultImpl();
                ((ComponentInfoResultImpl)cir).setErrors(Arrays.asList(new MetadataClientException(componentInfoErr, e)));
            }
            componentInfo.put(componentId, cir);
        }
        return componentInfo;
    }
}
