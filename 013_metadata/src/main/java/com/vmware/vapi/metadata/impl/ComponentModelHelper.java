/*
 * Builds indexed metadata models for single components and merges the interface-definition model
 * of a component with its optional authorization, routing and authentication models into one
 * component info. getComponentModel walks packages, services, operations, structures, enumerations
 * and unions and registers each in a ComponentModelImpl. getMergedComponentInfo first rethrows
 * blocking errors, then applies the privilege, routing and authentication merges in that order,
 * each taking the previous step's output model. Every merge mutates the Impl objects reachable
 * from the idl component info in place and wraps the result with ComponentModelImpl.copy. A
 * checksum built from the fingerprint of each input that was used is stored on the final component
 * info.
 */
package com.vmware.vapi.metadata.impl;

import com.vmware.vapi.metadata.AuthenticationScheme;
import com.vmware.vapi.metadata.ComponentInfo;
import com.vmware.vapi.metadata.ComponentInfoResult;
import com.vmware.vapi.metadata.EnumInfo;
import com.vmware.vapi.metadata.FieldInfo;
import com.vmware.vapi.metadata.MetadataClientException;
import com.vmware.vapi.metadata.MetadataType;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.metadata.PackageInfo;
import com.vmware.vapi.metadata.PrimitiveType;
import com.vmware.vapi.metadata.PrimitiveTypeInfo;
import com.vmware.vapi.metadata.ReferenceTypeInfo;
import com.vmware.vapi.metadata.RoutingInfo;
import com.vmware.vapi.metadata.ServiceInfo;
import com.vmware.vapi.metadata.StructureInfo;
import com.vmware.vapi.metadata.TypeInfo;
import com.vmware.vapi.metadata.UnionInfo;
import com.vmware.vapi.metadata.data.impl.ComponentInfoImpl;
import com.vmware.vapi.metadata.data.impl.OperationInfoImpl;
import com.vmware.vapi.metadata.data.impl.PackageInfoImpl;
import com.vmware.vapi.metadata.data.impl.ServiceInfoImpl;
import com.vmware.vapi.std.errors.NotFound;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A Utility class that merges the metadata from separate components {@link ComponentModel}
 * objects and builds a merged {@link ComponentInfo} object and {@link ComponentModelImpl}.
 */
class ComponentModelHelper {

    /**
     * Package identifier looked up in the routing model; when present, that package is added as a
     * whole to the merged package set after routing has been merged.
     */
    private static final String ID_TYPES_PACKAGE = "com.vmware.vapi.routing.idTypes";

    /**
     * The starting index required for getting the {@link String#substring(int)}
     */
    private static final int PACKAGE_START_INDEX = 0;

    /**
     * A separator present in every package's FQCN
     */
    private static final String PACKAGE_SEPARATOR = ".";

    public static final String ILLEGAL_PRIVILEGE_ASSIGNMENT = "A privilege has been assigned to a non-id field %s";

    private final static Logger logger = LoggerFactory.getLogger(ComponentModelHelper.class);

    /**
     * Single shared instance that computes the routing info of each operation from its
     * service-level routing and the routing model's operation.
     */
    private static final RoutingInfoUtil routingInfoUtil = new RoutingInfoUtil();

    /**
     * Build the metadata model for an individual component by indexing its
     * packages, services, operations, structures, enumerations and unions.
     *
     * @param componentInfo component info
     * @return component model
     */
    public static ComponentModelImpl getComponentModel(
            ComponentInfo componentInfo) {
        ComponentModelImpl componentModel =
                new ComponentModelImpl(componentInfo);
        // Each package is registered before its own structures and enumerations, and each service
        // before its structures, enumerations and operations, so every entity is indexed under the
        // identifier it declares.
        for (PackageInfo pkgInfo : componentInfo.getPackages()) {
            componentModel.addPackage(pkgInfo.getIdentifier(), pkgInfo);
            processStructures(componentModel, pkgInfo.getStructures());
            processEnums(componentModel, pkgInfo.getEnumerations());

            for (ServiceInfo serviceInfo : pkgInfo.getServices()) {
                componentModel.addService(serviceInfo.getIdentifier(), serviceInfo);
                processStructures(componentModel, serviceInfo.getStructures());
                processEnums(componentModel, serviceInfo.getEnumerations());

                for (OperationInfo mi : serviceInfo.getOperations()) {
                    componentModel.addMethod(mi);
                    // Unions are indexed both here, from operations, and from structures in
                    // processStructures.
                    processUnions(componentModel, mi.getUnions());
                }
            }
        }
        return componentModel;
    }

    /**
     * A null set is ignored. Each structure is indexed together with the enumerations and unions
     * declared inside it, but its fields are not followed, so structures are only found where a
     * package or service lists them.
     */
    private static void processStructures(ComponentModelImpl componentModel,
            Set<StructureInfo> structures) {
        if (structures == null) {
            return;
        }
        for (StructureInfo structInfo : structures) {
            componentModel.addStructure(structInfo.getIdentifier(), structInfo);
            processEnums(componentModel, structInfo.getEnumerations());
            processUnions(componentModel, structInfo.getUnions());
        }
    }

    private static void processEnums(ComponentModelImpl componentModel,
            Set<EnumInfo> enums) {
        if (enums == null) {
            return;
        }
        for (EnumInfo enumInfo : enums) {
            componentModel.addEnum(enumInfo.getIdentifier(), enumInfo);
        }
    }

    private static void processUnions(ComponentModelImpl componentModel,
            Set<UnionInfo> unions) {
        if (unions == null) {
            return;
        }
        for (UnionInfo unionInfo : unions) {
            // Unions are keyed by their tag, not by an identifier as the other entity kinds are.
            componentModel.addUnion(unionInfo.getTag(), unionInfo);
        }
    }

    /**
     * Merges the metadata from idl, privilege info, routing info and
     * authentication into a single component info.
     *
     * @param metamodelIndex value index containing mapping of UniqueId strings to their
     *              valueInfo objects
     * @param idlcomponentModel component model representing the interface definition metadata
     * @param privilegeComponentModel component model representing the privilege metadata
     * @param routingComponentModel component model representing the routing data
     * @param authnComponentModel component model representing the authentication metadata
     * @return a {@link ComponentInfoResult} containing the component info corresponding
     * to the merged metadata
     * @throws Exception if there was an error while merging the interface definition,
     * privilege impl, routing impl and authentication metadata for the component
     */
    public static ComponentInfoResult getMergedComponentInfo(
            AggregatedMetamodel metamodelIndex,
            ComponentModel idlcomponentModel, ComponentModel privilegeComponentModel,
            ComponentModel routingComponentModel,
            ComponentModel authnComponentModel) throws Exception {
        // At a minimum, there must be metadata of type idl.
        if (idlcomponentModel == null) {
            // Returns null instead of a result when no idl model exists, even if the other models
            // are present.
            return null;
        }
        // Unlike the other three models, an idl error of any kind, NotFound included, is rethrown
        // unchanged.
        Exception ex = idlcomponentModel.getError();
        if (ex != null) {
            throw ex;
        }
        // Fingerprints are appended in a fixed order: idl first, then privilege, routing and
        // authentication for each model that is merged.
        List<String> individualChecksums = new ArrayList<String>();
        String idlChecksum = idlcomponentModel.getFingerprint();
        individualChecksums.add(idlChecksum);

        // Missing (NotFound) privilege, routing or authentication metadata is
        // skipped; any other error is rethrown. Available metadata is merged
        // into the idl.
        handleError(privilegeComponentModel, MetadataType.AUTHORIZATION);
        // These checks must run before the shouldProcess calls below. Any model whose error is not
        // NotFound aborts the merge here. A model with a NotFound error survives this point but is
        // skipped by shouldProcess.
        handleError(routingComponentModel, MetadataType.ROUTING);
        handleError(authnComponentModel, MetadataType.AUTHENTICATION);

        // METAMODEL is always reported. The other types are added only when their model is
        // actually merged.
        EnumSet<MetadataType> metadataTypes = EnumSet.of(MetadataType.METAMODEL);

        // Each merge takes the model returned by the previous one, so routing and authentication
        // are applied to the privilege-merged info.
        ComponentModel mergedComponentModel = idlcomponentModel;
        if (shouldProcess(privilegeComponentModel)) {
            String privChecksum = privilegeComponentModel.getFingerprint();
            individualChecksums.add(privChecksum);
            mergedComponentModel = getMergedPrivilegeModel(metamodelIndex, mergedComponentModel,
                    privilegeComponentModel);
            metadataTypes.add(MetadataType.AUTHORIZATION);
        }
        if (shouldProcess(routingComponentModel)) {
            String routingChecksum = routingComponentModel.getFingerprint();
            individualChecksums.add(routingChecksum);
            mergedComponentModel = getMergedRoutingModel(
                    mergedComponentModel, routingComponentModel);
            metadataTypes.add(MetadataType.ROUTING);
        }
        if (shouldProcess(authnComponentModel)) {
            String authnChecksum = authnComponentModel.getFingerprint();
            individualChecksums.add(authnChecksum);
            mergedComponentModel = getMergedAuthnModel(mergedComponentModel, authnComponentModel);
            metadataTypes.add(MetadataType.AUTHENTICATION);
        }

        String aggregatedChecksum = Utils.calculateChecksum(individualChecksums);
        ComponentInfo pi = mergedComponentModel.getComponentInfo();
        // The cast requires the merged component info to be a ComponentInfoImpl, which is the case
        // when the idl model's info is one, because every merge step keeps the same info object.
        ComponentInfoImpl piImpl = (ComponentInfoImpl) pi;
        piImpl.setChecksum(aggregatedChecksum);

        ComponentInfoResultImpl result = new ComponentInfoResultImpl();
        result.setComponentInfo(piImpl);
        result.setMetadataTypes(metadataTypes);
        return result;
    }

    private static boolean shouldProcess(ComponentModel model) {
        // True only for a present model without an error. A model that handleError tolerated
        // because of NotFound yields false here.
        return model != null && model.getError() == null;
    }

    /**
     * Tolerates only a NotFound error, which is logged at debug level. Any other error is
     * rethrown, and a null model or a model without an error passes silently.
     */
    private static void handleError(ComponentModel model,
            MetadataType type) throws Exception {
        if (model != null && model.getError() != null) {
            Exception error = model.getError();
            if (error instanceof NotFound) {
                if (logger.isDebugEnabled()) {
                    Utils.logError(logger,
                            "Missing metadata of type: " + type,
                            (NotFound) error);
                }
            } else {
                throw error;
            }
        }
    }

    /**
     * Merge the routing information to an existing componentInfoMerged and
     * return a new Component Info.
     *
     * @param componentModelMerged a :java:class:{@link ComponentModel} that will be updated with all the routing
     *                             information.
     * @param routingComponentModel a :java:class:{@link ComponentModel} that will be used to extract route information
     * @return merged component info with routing information
     */
    static ComponentModel getMergedRoutingModel(ComponentModel componentModelMerged,
                                                ComponentModel routingComponentModel) {

        ComponentInfo componentInfoMerged = componentModelMerged.getComponentInfo();
        Set<PackageInfo> packageInfosMerged = componentInfoMerged.getPackages();
        for (PackageInfo packageInfoMerged : packageInfosMerged) {
            // Package routing is taken from the routing model's package with the same identifier.
            // If that gives null, the nearest ancestor package in the routing model that has
            // routing is used instead.
            PackageInfo packageInfoRoutingModel = routingComponentModel.getPackageInfo(packageInfoMerged.getIdentifier());
            RoutingInfo packageLevelRouting = processPackageLevelMerge(packageInfoMerged, packageInfoRoutingModel);
            if (packageLevelRouting == null) {
                PackageInfoImpl packageInfoImpl = (PackageInfoImpl) packageInfoMerged;
                updateRoutingInfoIfChildPackage(packageInfoImpl, routingComponentModel);
                packageLevelRouting = packageInfoImpl.getRoutingInfo();
            }
            // Every service gets a routing info, its own or the package-level one, and that value
            // is then passed down as the default for its operations.
            for (ServiceInfo serviceInfoMerged : packageInfoMerged.getServices()) {
                ServiceInfo serviceInfoRoutingModel = routingComponentModel.getServices(serviceInfoMerged.getIdentifier());
                RoutingInfo serviceLevelRouting = processServiceLevelMerge(packageLevelRouting, serviceInfoMerged, serviceInfoRoutingModel);
                for (OperationInfo methodInfo : serviceInfoMerged.getOperations()) {
                    OperationInfo methodInfoRoutingModel = routingComponentModel.getOperations(methodInfo.getServiceIdentifier(), methodInfo.getIdentifier());
                    processMethodLevelMerge(serviceLevelRouting, methodInfo, methodInfoRoutingModel);
                }
            }
        }

        // The addition happens only after the loop, so the set is not changed while it is being
        // iterated, and the id-types package itself gets no routing merge.
        PackageInfo idTypesPackageInfo = routingComponentModel.getPackageInfo(ID_TYPES_PACKAGE);
        if (idTypesPackageInfo != null) {
            packageInfosMerged.add(idTypesPackageInfo);
        }

        return ComponentModelImpl.copy(componentModelMerged, componentInfoMerged);
    }

    /**
     * Collects the routing info of every package in the routing model, null values included. It
     * then strips trailing segments from the package identifier one at a time, for example "a.b.c"
     * checks "a.b" and then "a". It stops at the first ancestor whose routing is non-null and
     * copies that routing onto the package. If no ancestor matches, the package's routing is left
     * as it was.
     */
    private static void updateRoutingInfoIfChildPackage(PackageInfoImpl packageInfoImpl,
                                                        ComponentModel routingComponentModel) {
        Map<String, PackageInfo> packageIdentifierToPackageInfo = routingComponentModel.getAllPackages();
        Map<String, RoutingInfo> parentPackageIdentifierToRoutingInfo = new HashMap<String, RoutingInfo>();
        for (Map.Entry<String, PackageInfo> packageEntry : packageIdentifierToPackageInfo.entrySet()) {
            parentPackageIdentifierToRoutingInfo.put(packageEntry.getKey(), packageEntry.getValue().getRoutingInfo());
        }

        String currentPackageIdentifier = packageInfoImpl.getIdentifier();
        while (currentPackageIdentifier.contains(PACKAGE_SEPARATOR)) {
            int lastIndexOfSeparator = currentPackageIdentifier.lastIndexOf(PACKAGE_SEPARATOR);
            currentPackageIdentifier = currentPackageIdentifier.substring(PACKAGE_START_INDEX, lastIndexOfSeparator);
            if (processSubPackageMerge(packageInfoImpl, parentPackageIdentifierToRoutingInfo, currentPackageIdentifier)) {
                break;
            }
        }
    }

    /**
     * A null map value counts the same as an absent key, so an ancestor without routing does not
     * end the upward search.
     */
    private static boolean processSubPackageMerge(PackageInfoImpl packageInfoImpl, Map<String, RoutingInfo> packageIdentifierToRoutingInfo, String currentPackageIdentifier) {

        RoutingInfo routingInfo = packageIdentifierToRoutingInfo.get(currentPackageIdentifier);
        if (routingInfo == null) {
            return false;
        }
        packageInfoImpl.setRoutingInfo(routingInfo);
        return true;
    }

    private static void processMethodLevelMerge(RoutingInfo serviceLevelRouting, OperationInfo methodInfo, OperationInfo methodInfoRoutingModel) {
        OperationInfoImpl methodInfoImpl = (OperationInfoImpl) methodInfo;
        // The operation's routing is always overwritten with the value computed by RoutingInfoUtil
        // from the service-level default and the routing model's operation.
        RoutingInfo routingInfo = routingInfoUtil.defineRoutingInfoForMethod(serviceLevelRouting, methodInfoImpl, methodInfoRoutingModel);
        methodInfoImpl.setRoutingInfo(routingInfo);
    }

    /**
     * Three cases: the service is absent from the routing model, so package routing is used; the
     * service is present but has no routing, so package routing is also used; or the routing
     * model's own service routing is used. The chosen value is stored on the merged service and
     * returned.
     */
    private static RoutingInfo processServiceLevelMerge(RoutingInfo packageLevelRouting, ServiceInfo serviceInfoMerged, ServiceInfo serviceInfoRoutingModel) {
        RoutingInfo serviceLevelRouting;
        ServiceInfoImpl serviceInfoImplMerged = (ServiceInfoImpl) serviceInfoMerged;
        if (serviceInfoRoutingModel == null) {
            if (logger.isTraceEnabled()) {
                logger.trace("Metadata does not contain routing information about service " + serviceInfoMerged.getIdentifier()
                        + ". Package-level routing will be applied.");
            }
            serviceInfoImplMerged.setRoutingInfo(packageLevelRouting);
            return packageLevelRouting;
        }

        serviceLevelRouting = serviceInfoRoutingModel.getRoutingInfo();
        if (serviceLevelRouting == null) {
            serviceLevelRouting = packageLevelRouting;
        }
        serviceInfoImplMerged.setRoutingInfo(serviceLevelRouting);
        return serviceLevelRouting;
    }

    /**
     * When the routing model lacks the package, the merged package's existing routing is returned
     * unchanged. Otherwise the routing model's value overwrites it, even when that value is null.
     * A null result makes the caller fall back to an ancestor package.
     */
    private static RoutingInfo processPackageLevelMerge(PackageInfo packageInfoMerged, PackageInfo packageInfoRoutingModel) {
        RoutingInfo packageLevelRouting;
        if (packageInfoRoutingModel == null) {
            if (logger.isTraceEnabled()) {
                logger.trace("Metadata does not contain routing information about package "
                        + packageInfoMerged.getIdentifier() + ". All services and methods in this package won't have any " +
                        "routing information, unless defined explicitly, or metadata is defined at parent package.");
            }
            return packageInfoMerged.getRoutingInfo();
        }
        packageLevelRouting = packageInfoRoutingModel.getRoutingInfo();
        PackageInfoImpl packageInfoImpl = (PackageInfoImpl) packageInfoMerged;
        packageInfoImpl.setRoutingInfo(packageLevelRouting);
        return packageLevelRouting;
    }

    private static void parsePrivilegeStructureInfo(
            Map<String, Set<String>> paramPrivilege, AggregatedMetamodel metamodelIndex,
            String propertyPath, Set<String> packageLevelPrivilege,
            Set<String> processedStructs,
            String typeName) {

        // Every structure reached through a parameter must exist in the aggregated metamodel.
        // Otherwise the merge fails with a MetadataClientException.
        StructureInfo si = metamodelIndex.getStructure(typeName);
        if (si == null) {
            throw new MetadataClientException("Cannot find metadata for: "
                    + typeName);
        }

        // Structures can contain fields of the same type as itself. Maintain
        // a list of structures for which members have already been processed
        // so as to avoid endless recursion
        if (!processedStructs.contains(typeName)) {
            // The guard set is created fresh for each top-level parameter. Within one parameter, a
            // structure type met again on another field path is not expanded a second time.
            processedStructs.add(typeName);
            for (FieldInfo sfi : si.getFieldMetadata()) {
                applyPackagePrivilegesInt(paramPrivilege, metamodelIndex,
                        propertyPath,
                        sfi, packageLevelPrivilege, processedStructs);
            }
        }
    }

    private static void applyPackagePrivilegesInt(
            Map<String, Set<String>> paramPrivilege, AggregatedMetamodel metamodelIndex,
            String propertyPath, FieldInfo fi,
            Set<String> packageLevelPrivilege,
            Set<String> processedStructs) {
        // Builds dotted property paths to identifier fields. For example, a parameter "spec" whose
        // structure holds an identifier field "vm" yields "spec.vm", and an identifier parameter
        // "vm" yields "vm". Reassigning propertyPath only changes this call's local copy, so
        // sibling fields keep the caller's prefix.
        TypeInfo ti = fi.getType();
        if (PrimitiveTypeInfo.class.isInstance(ti)) {
            boolean isIdentifierField = fi.getIdentifierType() != null;
            PrimitiveTypeInfo pti = (PrimitiveTypeInfo) ti;
            // If it a field corresponding to a PrivilegePoint
            // apply package privilege for that.
            if (isIdentifierField) {
                propertyPath = propertyPath + fi.getFieldName();

                // Apply package privilege if definite privilege is not
                // already specified
                if (!paramPrivilege.containsKey(propertyPath)) {
                    paramPrivilege.put(propertyPath, packageLevelPrivilege);
                }
            } else {
                // Structure-valued fields appear either as a primitive STRUCTURE with a named
                // field type or as a structure reference. Both recurse with the field name and a
                // dot appended.
                if (pti.getType() == PrimitiveType.STRUCTURE) {
                    String typeName = fi.getHasFieldsOfTypeName();
                    // Check if typeName is null. For example, an optional struct
                    // field can contain a null typename
                    if (typeName != null) {
                        propertyPath = propertyPath + fi.getFieldName() + ".";
                        parsePrivilegeStructureInfo(paramPrivilege,
                                metamodelIndex, propertyPath, packageLevelPrivilege,
                                processedStructs, typeName);
                    }
                }
            }
        } else if (ReferenceTypeInfo.class.isInstance(ti)) {
            ReferenceTypeInfo rti = (ReferenceTypeInfo) ti;
            if (rti.isStructure()) {
                propertyPath = propertyPath + fi.getFieldName() + ".";
                parsePrivilegeStructureInfo(paramPrivilege, metamodelIndex,
                        propertyPath, packageLevelPrivilege, processedStructs,
                        rti.getName());
            }
        }
    }

    private static void applyPackagePrivileges(
        Map<String, Set<String>> paramPrivilege,
        AggregatedMetamodel metamodelIndex, OperationInfoImpl mi,
        Set<String> packageLevelPrivilege) {
        // Each top-level parameter starts from an empty path and its own recursion guard.
        for (FieldInfo fi : mi.getParameters()) {
            applyPackagePrivilegesInt(paramPrivilege, metamodelIndex, "",
                                      fi, packageLevelPrivilege,
                                      new HashSet<String>());
        }
    }

    /**
     * For each operation, the package level privilege will be applied only if Privilege Model does not contain
     * that operation. If it does contain the operation, then privileges are set by going over the
     * PrivilegeModel model
     *
     * @param metamodelIndex value index containing mapping of UniqueId strings to their
     *              valueInfo objects
     * @param mergedComponentModel A Component Model containing IDL Metadata
     * @param privilegeComponentModel A Component Model containing Privilege Metadata
     * @return Merged Component Info with IDL and Privilege Metadata
     */
    static ComponentModel getMergedPrivilegeModel(AggregatedMetamodel metamodelIndex,
                                                  ComponentModel mergedComponentModel,
                                                  ComponentModel privilegeComponentModel) {
        ComponentInfo pi = mergedComponentModel.getComponentInfo();
        // Operations in the privilege model are indexed by "service.operation", so matching is
        // independent of which package declares the operation.
        Map<String, OperationInfo> privilegedMethods = new HashMap<String, OperationInfo>();
        for (PackageInfo pkgInfo : privilegeComponentModel.getComponentInfo().getPackages()) {
            for (ServiceInfo svcInfo : pkgInfo.getServices()) {
                for (OperationInfo mi : svcInfo.getOperations()) {
                    privilegedMethods.put(buildFullOperationName(mi), mi);
                }
            }
        }

        for (PackageInfo pkgInfo : pi.getPackages()) {
            PackageInfo privPi = privilegeComponentModel.getPackageInfo(pkgInfo.getIdentifier());

            // Stays null when the privilege model has no package with this identifier. In that
            // case unmatched operations get null privileges and no parameter paths are filled.
            Set<String> packageLevelPrivilege = null;

            if (null != privPi) {
                PackageInfoImpl piImpl = (PackageInfoImpl) privPi;
                packageLevelPrivilege = piImpl.getPrivileges();
            }

            for (ServiceInfo svcInfo : pkgInfo.getServices()) {
                for (OperationInfo mi : svcInfo.getOperations()) {
                    OperationInfoImpl miImpl = (OperationInfoImpl) mi;
                    Map<String, Set<String>> paramPrivilege = new HashMap<String, Set<String>>();
                    String fullyQualifiedName = buildFullOperationName(mi);

                    if (privilegedMethods.containsKey(fullyQualifiedName)) {
                        if (logger.isDebugEnabled()) {
                            logger.debug(String.format("Computing Privilege Info for %s",
                                                       fullyQualifiedName));
                        }
                        OperationInfo privMi = privilegedMethods.get(fullyQualifiedName);
                        // An operation listed in the privilege model takes its operation
                        // privileges and its parameter-privilege map from there. The map is then
                        // completed with package-level privileges below.
                        miImpl.setPrivileges(privMi.getPrivileges());
                        paramPrivilege = privMi.getParameterPrivileges();
                    } else {
                        // Unlisted operations inherit the package-level privileges and start with
                        // an empty parameter map.
                        miImpl.setPrivileges(packageLevelPrivilege);
                    }

                    if (logger.isDebugEnabled()) {
                        logger.debug(String.format("Required privileges for operation '%s' : %s",
                                                   fullyQualifiedName, miImpl.getPrivileges()));
                    }

                    if (null != packageLevelPrivilege) {
                        applyPackagePrivileges(paramPrivilege, metamodelIndex,
                                               miImpl, packageLevelPrivilege);
                    }

                    // The parameter-privilege map is always replaced, so an operation that matches
                    // nothing ends with an empty map, not with earlier data.
                    miImpl.setParameterPrivileges(paramPrivilege);
                }
            }
        }
        ComponentModelImpl mergedModel =
                ComponentModelImpl.copy(mergedComponentModel, pi);
        return mergedModel;
    }

    private static String buildFullOperationName(OperationInfo mi) {
        // Joins service and operation identifiers with a dot, for example service "s.vm" and
        // operation "get" give "s.vm.get".
        return String.format("%s.%s",
                             mi.getServiceIdentifier(), mi.getIdentifier());
    }

    private static void setMethodAuthnInfo(ServiceInfo svcInfo,
            List<AuthenticationScheme> defaultSchemes,
            ComponentModel authnComponentModel) {
        // An operation found in the authentication model uses its own scheme list as-is, even when
        // that list is null or empty. Only an operation absent from that model falls back to the
        // given defaults.
        for (OperationInfo mi : svcInfo.getOperations()) {
            OperationInfo authnMi = authnComponentModel.getOperations(
                    mi.getServiceIdentifier(), mi.getIdentifier());
            List<AuthenticationScheme> authnSchemes = null;
            if (authnMi == null) {
                if (logger.isDebugEnabled()) {
                    logger.debug(String.format(
                            "No Authentication Scheme found for %s", mi.getIdentifier()));
                }
                authnSchemes = defaultSchemes;
            } else {
                authnSchemes = authnMi.getAuthenticationScheme();
            }
            OperationInfoImpl miImpl = (OperationInfoImpl) mi;
            miImpl.setAuthenticationScheme(authnSchemes);
        }
    }

    /**
     * Scans every package of the authentication model and skips any candidate for which
     * Utils.getPrefix returns null, whose prefix is not strictly longer than the current best,
     * that is not a PackageInfoImpl, or that has no schemes. An accepted candidate's identifier
     * becomes the length to beat, and null is returned when none qualifies.
     */
    private static PackageInfoImpl getLongestPrefixMatchedPackageInfo(
            ComponentModel authnComponentModel, String packageIdentifier) {
        Map<String, PackageInfo> packages = authnComponentModel.getAllPackages();
        String longestPrefixSoFar = "";
        PackageInfoImpl pkgInfo = null;

        for (String pkg : packages.keySet()) {
            String prefix = Utils.getPrefix(pkg, packageIdentifier);
            // The strict comparison keeps the first candidate met when two have equal length, so
            // ties depend on the map's iteration order.
            boolean newLogestPrefix = prefix != null && prefix.length() > longestPrefixSoFar.length();
            if (!newLogestPrefix) {
                continue;
            }
            PackageInfo pi = authnComponentModel.getPackageInfo(pkg);
            if (!(pi instanceof PackageInfoImpl)) {
                continue;
            }
            PackageInfoImpl pii = (PackageInfoImpl) pi;
            List<AuthenticationScheme> scheme = pii.getAuthenticationScheme();
            if (isEmpty(scheme)) {
                continue;
            }

            longestPrefixSoFar = pkg;
            pkgInfo = pii;
        }

        return pkgInfo;
    }

    private static ComponentModel getMergedAuthnModel(
            ComponentModel mergedComponentModel, ComponentModel authnComponentModel) {
        ComponentInfo pi = mergedComponentModel.getComponentInfo();

        for (PackageInfo pkgInfo : pi.getPackages()) {
            // The package default comes from the best-matching authentication package. Without a
            // match it is an empty list, and "<None>" appears in the log.
            PackageInfoImpl authnPkgInfo = getLongestPrefixMatchedPackageInfo(
                    authnComponentModel, pkgInfo.getIdentifier());
            List<AuthenticationScheme> defaultAuthnSchemes = null;
            String pkgId;
            if (null == authnPkgInfo) {
                defaultAuthnSchemes = Collections.<AuthenticationScheme> emptyList();
                pkgId = "<None>";
            } else {
                defaultAuthnSchemes = authnPkgInfo.getAuthenticationScheme();
                pkgId = authnPkgInfo.getIdentifier();
            }

            for (ServiceInfo svcInfo : pkgInfo.getServices()) {
                String svcId = svcInfo.getIdentifier();
                ServiceInfoImpl authnServiceInfo = (ServiceInfoImpl) authnComponentModel
                        .getServices(svcId);
                // A service that is absent or has no schemes falls back to the package default.
                // Otherwise its own schemes become the default for its operations, and each
                // operation may still override either default in setMethodAuthnInfo.
                if (authnServiceInfo == null
                        || isEmpty(authnServiceInfo.getAuthenticationScheme())) {
                    if (logger.isDebugEnabled()) {
                        logger.debug(String
                                .format("No Authentication Scheme found for %s, Checking package level %s",
                                        svcId, pkgId));
                    }
                    setMethodAuthnInfo(svcInfo, defaultAuthnSchemes, authnComponentModel);
                } else {
                    setMethodAuthnInfo(svcInfo, authnServiceInfo.getAuthenticationScheme(),
                            authnComponentModel);
                }
            }
        }

        ComponentModelImpl mergedModel =
                ComponentModelImpl.copy(mergedComponentModel, pi);
        return mergedModel;
    }

    private static boolean isEmpty(Collection<?> c) {
        // Treats null the same as an empty collection, so a missing scheme list never counts as a
        // match.
        return c == null || c.isEmpty();
    }
}
