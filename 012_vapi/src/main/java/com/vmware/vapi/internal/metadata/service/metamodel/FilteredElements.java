package com.vmware.vapi.internal.metadata.service.metamodel;

import com.vmware.vapi.internal.metadata.service.MergeRule;
import com.vmware.vapi.internal.metadata.service.ParserUtils;
import com.vmware.vapi.metadata.metamodel.ComponentData;
import com.vmware.vapi.metadata.metamodel.ComponentInfo;
import com.vmware.vapi.metadata.metamodel.ConstantInfo;
import com.vmware.vapi.metadata.metamodel.EnumerationInfo;
import com.vmware.vapi.metadata.metamodel.EnumerationValueInfo;
import com.vmware.vapi.metadata.metamodel.FieldInfo;
import com.vmware.vapi.metadata.metamodel.OperationInfo;
import com.vmware.vapi.metadata.metamodel.PackageInfo;
import com.vmware.vapi.metadata.metamodel.ServiceInfo;
import com.vmware.vapi.metadata.metamodel.StructureInfo;
import com.vmware.vapi.metadata.service.FilterRule;
import com.vmware.vapi.metadata.service.metamodel.DataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holder for
 * {@link FilterRule}
 * filtering results. The class implements data structures and algorithms for
 * extracting results from the meta modelling elements to filter
 *
 */
public class FilteredElements {
    private final FilteringHelper filteringHelper;

    // Filtered elements indexes:
    private final Map<String, PackageInfo> packageInfoIndex = new HashMap<>();
    private final Map<String, ServiceInfo> serviceInfoIndex = new HashMap<>();
    private final Map<String, StructureInfo> structureInfoIndex = new HashMap<>();
    private final Map<String, EnumerationInfo> enumerationInfoIndex = new HashMap<>();
    private final Map<String, ComponentData> componentDataIndex = new HashMap<>();

    private static final Logger LOGGER = LoggerFactory.getLogger(FilteredElements.class);


    /**
     * Initialize the class for search of elements to filter. The default
     * filter rule will be applied
     *
     * @param componentDataIndex component data indexed by its identifier
     */
    @SuppressWarnings("javadoc")
	public FilteredElements(Map<String, ComponentData> componentDataIndex) {
        this(componentDataIndex, null);
    }

    /**
     * Initialize the class for search of elements to filter. Filtering based on
     * the supplied rule will be applied
     *
     * @param componentDataIndex component data indexed by its identifier
     * @param filterRule         rule to apply
     */
    public FilteredElements(Map<String, ComponentData> componentDataIndex,
			FilterRule filterRule) {
        // A null rule is replaced by the default rule, so filteringHelper always has a rule to
        // work with.
        if (filterRule == null) {
            filterRule = FilterRule.getDefaultFilterRule();
        }

        filteringHelper = new FilteringHelper(filterRule);

        // Return early if there is nothing to filter
        if (filterRule.equals(FilterRule.FILTER_NONE_RULE)) {
            return;
        }

        // Every component is scanned. Only components with at least one matching element end up in
        // componentDataIndex.
        for (Map.Entry<String, ComponentData> co : componentDataIndex.entrySet()) {
            LOGGER.debug("Extracting filtered elements for component: " + co.getKey());
            extractFiltered(co.getKey(), co.getValue());
        }
    }

    /**
     * Scan for filtered elements from the component info and create
     * placeholder ComponentInfo that contains it.
     *
     * @param compId identifier of the component to scan for
     * @param releasedCompData released component data
     */
    private void extractFiltered(String compId, ComponentData releasedCompData) {
        ComponentInfo releasedCompInfo = releasedCompData.getInfo();

        ComponentData filteredCompData = null;
        // A fully matching component is stored by reference, with no copy. Its descendants are not
        // scanned separately, because addWholeComponentToIndex indexes them all.
        if (filteringHelper.isFiltered(releasedCompInfo, compId, Collections.<String>emptySet())) {
            LOGGER.debug("Found whole component to filter: " + compId);
            filteredCompData = releasedCompData;
        } else {
            Map<String, PackageInfo> filteredPackages = getFilteredPackages(
                    releasedCompInfo.getPackages());
            if (!filteredPackages.isEmpty()) {
                LOGGER.debug("Adding placeholder component: " + compId);
                // The placeholder carries only the name and the matching packages. Documentation
                // and metadata are not copied, and getMergedComponentData takes them from the
                // released side.
                ComponentInfo filteredCompInfo = new ComponentInfo();
                filteredCompInfo.setName(releasedCompInfo.getName());
                filteredCompInfo.setPackages(filteredPackages);

                filteredCompData = new ComponentData();
                filteredCompData.setInfo(filteredCompInfo);
            }
        }

        if (filteredCompData != null) {
            // The placeholder component's packages are indexed as well as fully filtered ones. So
            // packageInfoIndex and the indexes below it can hold placeholders that carry only a
            // name and the matching children.
            addWholeComponentToIndex(compId, filteredCompData);
        }
    }

    /**
     * Filter the processed packages for whole or filtered elements and return
     * them by cloning their parents. If no descendant element is found for
     * filtering the package itself will also not be included in the filtered
     * data. If the package itself is filtered then it will be returned directly
     *
     * @param packages
     *            surviving packages
     * @return filtered packages
     */
    private Map<String, PackageInfo> getFilteredPackages(Map<String, PackageInfo> packages) {
        HashMap<String, PackageInfo> filteredPackages = new HashMap<>();

        for (Map.Entry<String, PackageInfo> pkg : packages.entrySet()) {
            String pkgId = pkg.getKey();
            PackageInfo pkgInfo = pkg.getValue();
            PackageInfo filteredPkgInfo = null;
            // The same pattern repeats at each level. An element that matches as a whole is kept
            // by reference and its children are not scanned. Otherwise a placeholder holding only
            // the name and matching children is built, and the element is dropped when no child
            // matches.
            if (filteringHelper.isFiltered(pkgInfo, Collections.<String>emptySet())) {
                LOGGER.debug("Found whole package to filter: " + pkgId);
                filteredPkgInfo = pkgInfo;
            } else {
                Map<String, ServiceInfo> filteredServices = getFilteredServices(
                        pkgInfo.getServices());
                Map<String, StructureInfo> filteredStructs = getFilteredStructs(
                        pkgInfo.getStructures());
                Map<String, EnumerationInfo> filteredEnums = getFilteredEnums(
                        pkgInfo.getEnumerations());

                if (!filteredServices.isEmpty() || !filteredStructs.isEmpty()
                        || !filteredEnums.isEmpty()) {
                    LOGGER.debug("Adding placeholder package: " + pkgId);
                    filteredPkgInfo = new PackageInfo();
                    filteredPkgInfo.setName(pkgInfo.getName());
                    filteredPkgInfo.setServices(filteredServices);
                    filteredPkgInfo.setStructures(filteredStructs);
                    filteredPkgInfo.setEnumerations(filteredEnums);
                }
            }

            if (filteredPkgInfo != null) {
                filteredPackages.put(pkgId, filteredPkgInfo);
            }
        }

        return filteredPackages;
    }

    /**
     * Filter the processed services for whole or filtered elements and return
     * them filtered and cloned their parents. If no descendant element is found for
     * filtering the service itself will also not be included in the filtered
     * data. If the service itself is filtered then it will be returned directly
     *
     * @param services surviving services
     * @return filtered services
     */
    private Map<String, ServiceInfo> getFilteredServices(Map<String, ServiceInfo> services) {
        Map<String, ServiceInfo> filteredServices = new HashMap<>();

        for (Map.Entry<String, ServiceInfo> service : services.entrySet()) {
            String serviceId = service.getKey();
            ServiceInfo serviceInfo = service.getValue();
            ServiceInfo filteredService = null;
            if (filteringHelper.isFiltered(serviceInfo)) {
                LOGGER.debug("Found whole service to filter: " + serviceId);
                filteredService = serviceInfo;
            } else {
                // Constants are checked individually, with no nested scan. A service counts as
                // holding filtered content if any one of the four child maps is non-empty.
                Map<String, ConstantInfo> filteredConsts = getFilteredConstants(serviceInfo.getConstants());
                Map<String, OperationInfo> filteredOps = getFilteredOperations(serviceInfo.getOperations());
                Map<String, StructureInfo> filteredStructures = getFilteredStructs(
                        serviceInfo.getStructures());
                Map<String, EnumerationInfo> filteredEnums = getFilteredEnums(
                        serviceInfo.getEnumerations());

                if (!filteredOps.isEmpty() || !filteredStructures.isEmpty() ||
                        !filteredEnums.isEmpty() || !filteredConsts.isEmpty()) {
                    LOGGER.debug("Adding placeholder service: " + serviceId);
                    filteredService = new ServiceInfo();
                    filteredService.setName(serviceInfo.getName());
                    filteredService.setConstants(filteredConsts);
                    filteredService.setOperations(filteredOps);
                    filteredService.setStructures(filteredStructures);
                    filteredService.setEnumerations(filteredEnums);
                }
            }

            if (filteredService != null) {
                filteredServices.put(serviceId, filteredService);
            }
        }

        return filteredServices;
    }

    /**
     * Filter the processed operations for whole or filtered elements and return
     * them filtered and cloned their parents. If no descendant element is found for
     * filtering the operation itself will also not be included in the filtered
     * data. If the operation itself is filtered then it will be returned directly
     *
     * @param ops surviving operations
     * @return filtered operations
     */
    private Map<String, OperationInfo> getFilteredOperations(
			Map<String, OperationInfo> ops) {
        Map<String, OperationInfo> filteredOps = new HashMap<>();

        for (Map.Entry<String, OperationInfo> op : ops.entrySet()) {
            String opId = op.getKey();
            OperationInfo opInfo = op.getValue();
            OperationInfo filteredOp = null;
            if (filteringHelper.isFiltered(opInfo)) {
                LOGGER.debug("Found whole operation to filter: " + opId);
                filteredOp = opInfo;
            } else {
                List<FieldInfo> filteredParams = getFilteredFields(
                        opInfo.getParams());
                if (!filteredParams.isEmpty()) {
                    LOGGER.debug("Adding placeholder op: " + opId);
                    filteredOp = new OperationInfo();
                    // The placeholder op is named by its map key, and only matching params are
                    // kept. Output and errors are not scanned or copied.
                    filteredOp.setName(opId);
                    filteredOp.setParams(filteredParams);
                }
            }

            if (filteredOp != null) {
                filteredOps.put(opId, filteredOp);
            }
        }

        return filteredOps;
    }

    /**
     * Filter the processed structures for whole or filtered elements and return
     * them filtered and cloned their parents. If no descendant element is found for
     * filtering the structure itself will also not be included in the filtered
     * data. If the structure itself is filtered then it will be returned directly
     *
     * @param structs surviving structures
     * @return filtered structures
     */
    private Map<String, StructureInfo> getFilteredStructs(Map<String, StructureInfo> structs) {
        Map<String, StructureInfo> filteredStructs = new HashMap<>();

        for (Map.Entry<String, StructureInfo> struct : structs.entrySet()) {
            String structId = struct.getKey();
            StructureInfo structInfo = struct.getValue();
            StructureInfo filteredStruct = null;
            if (filteringHelper.isFiltered(structInfo)) {
                LOGGER.debug("Found whole struct to filter: " + structId);
                filteredStruct = structInfo;
            } else {
                Map<String, ConstantInfo> filteredConsts = getFilteredConstants(structInfo.getConstants());
                List<FieldInfo> filteredFields = getFilteredFields(
                		structInfo.getFields());
                Map<String, EnumerationInfo> filteredEnums = getFilteredEnums(
                		structInfo.getEnumerations());

                // Unlike services, structures are only checked for fields, enums and constants.
                // Fields are checked individually, not as nested structures.
                if (!filteredFields.isEmpty() || !filteredEnums.isEmpty() || !filteredConsts.isEmpty()) {
                    LOGGER.debug("Adding placeholder struct: " + structId);
                    filteredStruct = new StructureInfo();
                    filteredStruct.setName(structInfo.getName());
                    filteredStruct.setConstants(filteredConsts);
                    filteredStruct.setFields(filteredFields);
                    filteredStruct.setEnumerations(filteredEnums);
                }
            }

            if (filteredStruct != null) {
                filteredStructs.put(structId, filteredStruct);
            }
        }

        return filteredStructs;
    }

    /**
     * Filter the processed enumerations for whole or filtered elements and return
     * them filtered and cloned their parents. If no descendant element is found for
     * filtering the enumeration itself will also not be included in the filtered
     * data. If the enumeration itself is filtered then it will be returned directly
     *
     * @param enums surviving enumerations
     * @return filtered enumerations
     */
    private Map<String, EnumerationInfo> getFilteredEnums(
            Map<String, EnumerationInfo> enums) {
        Map<String, EnumerationInfo> filteredEnums = new HashMap<>();

        for (Map.Entry<String, EnumerationInfo> en : enums.entrySet()) {
            String enumId = en.getKey();
            EnumerationInfo enumInfo = en.getValue();
            EnumerationInfo filteredEnum = null;
            if (filteringHelper.isFiltered(enumInfo)) {
                LOGGER.debug("Found whole enum to filter: " + enumId);
                filteredEnum = enumInfo;
            } else {
                // Enum values are matched one by one. A placeholder enum keeps only the matching
                // values, in their original order.
                List<EnumerationValueInfo> filteredEnumValues = getFilteredEnumValues(enumInfo);
                if (!filteredEnumValues.isEmpty()) {
                    LOGGER.debug("Adding placeholder enum: " + enumId);
                    filteredEnum = new EnumerationInfo();
                    filteredEnum.setName(enumInfo.getName());
                    filteredEnum.setValues(filteredEnumValues);
                }
            }

            if (filteredEnum != null) {
                filteredEnums.put(enumId, filteredEnum);
            }
        }

        return filteredEnums;
    }
    
    /**
     * Return the constants which qualify for filtering
     *
     * @param constants component|service|structure constants
     * @return filtered constants
     */
    private Map<String, ConstantInfo> getFilteredConstants(Map<String, ConstantInfo> constants) {
    	// Only constants whose own value matches are kept. Their ConstantInfo objects are shared,
    	// not copied.
    	Map<String, ConstantInfo> filteredConstants = new HashMap<>();
    	for (Map.Entry<String, ConstantInfo> constant : constants.entrySet()) {
    		if (filteringHelper.isFiltered(constant.getValue())) {
    			LOGGER.debug("Found constant to filter: " + constant.getKey());
    			filteredConstants.put(constant.getKey(), constant.getValue());
    		}
    	}
    	return filteredConstants;
    }
    

    /**
     * Filter field|param|error fields
     *
     * @param fields fields to scan
     * @return filtered fields
     */
    private List<FieldInfo> getFilteredFields(List<FieldInfo> fields) {
        // The original order is kept. An empty input list yields an empty result.
        List<FieldInfo> filteredFields = new ArrayList<>();
        for (FieldInfo field : fields) {
            if (filteringHelper.isFiltered(field)) {
                LOGGER.debug("Found field to filter: " + field.getName());
                filteredFields.add(field);
            }
        }
        return filteredFields;
    }

    /**
     * Filter enum values
     *
     * @param enumInfo containing enum values
     * @return filtered enum values
     */
    private List<EnumerationValueInfo> getFilteredEnumValues(EnumerationInfo enumInfo) {
        List<EnumerationValueInfo> filteredEnumValues = new ArrayList<>();
        for (EnumerationValueInfo val : enumInfo.getValues()) {
            if (filteringHelper.isFiltered(val)) {
                LOGGER.debug("Found enum value to filter: " + val.getValue());
                filteredEnumValues.add(val);
            }
        }

        return filteredEnumValues;
    }

    /**
     * Add component to the lookup tables of whole filtered
     * elements
     *
     * @param compId identifier of the component
     * @param data component data to store
     */
    private void addWholeComponentToIndex(String compId, ComponentData data) {
        LOGGER.debug("Adding filtered component to index: " + compId);

        for (Entry<String, PackageInfo> pkg : data.getInfo().getPackages().entrySet()) {
            addWholePackageToIndex(pkg.getKey(), pkg.getValue());
        }
        // Indexes are keyed by identifier alone, with no component prefix. If two components hold
        // an element with the same id, the one visited later in this HashMap iteration replaces
        // the earlier entry.
        componentDataIndex.put(compId, data);
    }

    /**
     * Add package to the lookup tables for whole filtered
     * elements under package
     *
     * @param pkgId identifier of the package
     * @param pkgInfo package to store
     */
    private void addWholePackageToIndex(String pkgId, PackageInfo pkgInfo) {
        LOGGER.debug("Adding filtered package to index: " + pkgId);
        // The package is put before its children are walked, so its entry exists even when it has
        // no services, structures or enums.
        packageInfoIndex.put(pkgId, pkgInfo);

        for (Entry<String, ServiceInfo> service : pkgInfo.getServices().entrySet()) {
            addWholeServiceToIndex(service.getKey(), service.getValue());
        }
        for (Entry<String, StructureInfo> struct : pkgInfo.getStructures().entrySet()) {
            addWholeStructToIndex(struct.getKey(), struct.getValue());
        }
        // Enumerations from packages, services and structures all land in the same
        // enumerationInfoIndex. A package-level enum and a nested enum with the same id overwrite
        // each other.
        addWholeEnumerationsToIndex(pkgInfo.getEnumerations());
    }
    /**
     * Add service to the lookup tables for whole filtered elements under
     * service
     *
     * @param sId identifier of the service
     * @param serviceInfo service to store
     */
    private void addWholeServiceToIndex(String sId, ServiceInfo serviceInfo) {
        LOGGER.debug("Adding filtered service to index: " + sId);
        serviceInfoIndex.put(sId, serviceInfo);
        // Structures nested in a service share structureInfoIndex with package-level structures.
        for (Entry<String, StructureInfo> struct : serviceInfo.getStructures().entrySet()) {
            addWholeStructToIndex(struct.getKey(), struct.getValue());
        }
        addWholeEnumerationsToIndex(serviceInfo.getEnumerations());
    }

    /**
     * Add struct to the lookup tables for whole filtered elements under
     * struct
     *
     * @param sId identifier of the struct
     * @param structInfo struct to store
     */
    private void addWholeStructToIndex(String sId, StructureInfo structInfo) {
        LOGGER.debug("Adding filtered struct to index: " + sId);
        structureInfoIndex.put(sId, structInfo);
        // Nested structures inside a structure are not walked. Only its enumerations are indexed.
        addWholeEnumerationsToIndex(structInfo.getEnumerations());
    }

    /**
     * Add all enums to the lookup tables for filtered
     * elements (enumeration can be filtered or not but it should always be
     * defined as whole to be included in the filtered data)
     *
     * @param ens all enums to store
     */
    private void addWholeEnumerationsToIndex(Map<String, EnumerationInfo> ens) {
        for (Entry<String, EnumerationInfo> en : ens.entrySet()) {
            String enumId = en.getKey();
            EnumerationInfo enumInfo = en.getValue();
            LOGGER.debug("Adding filtered enum to index: " + enumId);
            enumerationInfoIndex.put(enumId, enumInfo);
        }
    }

    /**
     * Return merged identifiers list. If the mergeRule tells nothing
     * should be merged then the same data set is returned.
     * If elements from one are to be merged in the other they should be of the
     * same types so that group together
     *
     * @param releasedIds identifiers of the processed unfiltered
     *   elements of the same type as the filtered
     * @param dataType type of data stored in the lists
     * @param mr merge rule
     * @return merged set of identifiers returned as a list
     */
    public List<String> getMergedIdentifiersList(
    		Set<String> releasedIds,
            DataSource.DataType dataType,
            MergeRule mr) {
        if (FilteringHelper.isNoMerging(mr)) {
            // The set is copied into a list, so the order follows the set's iteration order. On
            // the merge path the HashSet both removes duplicate ids and discards any ordering.
            return new ArrayList<>(releasedIds);
        }

        HashSet<String> mergedIds = new HashSet<>(releasedIds);

        // Data types not listed here, such as operations, have no index of their own and fall
        // through to the exception.
        switch (dataType) {
            case COMPONENT:
                mergedIds.addAll(componentDataIndex.keySet());
                break;
            case PACKAGE:
                mergedIds.addAll(packageInfoIndex.keySet());
                break;
            case SERVICE:
                mergedIds.addAll(serviceInfoIndex.keySet());
                break;
            case STRUCTURE:
                mergedIds.addAll(structureInfoIndex.keySet());
                break;
            case ENUMERATION:
                mergedIds.addAll(enumerationInfoIndex.keySet());
                break;
            default:
                // All possible names should be covered here
                throw new IllegalStateException();
        }

        return new ArrayList<>(mergedIds);
    }

	/**
     * Return merged list of operation names from the filtered index of services
     * and the released services
     *
     * @param serviceId identifier of the service to check for filtered
     *   operations
     * @param releasedService processed unfiltered service
     * @param mr merge rule
     * @return merged list of operation names
     */
    @SuppressWarnings("javadoc")
	public Set<String> getMergedOperationNamesList(String serviceId,
			ServiceInfo releasedService, MergeRule mr) {
        Set<String> releasedOps = releasedService == null
                ? null
                : releasedService.getOperations().keySet();
        if (FilteringHelper.isNoMerging(mr)) {
            // This can be null: when releasedService is null, the no-merge branch and the
            // no-filtered-service branch both return null. When it is not null, the value is the
            // keySet() view of the released operations map, not a copy.
            return releasedOps;
        }

        ServiceInfo filteredService = serviceInfoIndex.get(serviceId);
        if (filteredService == null) {
            return releasedOps;
        }

        Set<String> filteredOps = filteredService.getOperations().keySet();

        if (releasedOps == null) {
            // This is the filtered service's live key-set view. Callers that change it change the
            // indexed service.
            return filteredOps;
        }

        // A copy is needed here because adding to releasedOps would write through to the released
        // service's operations map.
        Set<String> mergedOps = new HashSet<>(releasedOps);
        mergedOps.addAll(filteredOps);
        return mergedOps;
    }

    /**
     * Return merged component data. Merging is run only if there is filtered
     * component and mergeRule hints that doing so is permitted. Otherwise the
     * released object or the filtered is returned
     *
     * @param compId identifier of the component
     * @param releasedCompData processed released unfiltered component
     * @param mr merge rule
     * @return merged data
     */
    @SuppressWarnings("javadoc")
	public ComponentData getMergedComponentData(String compId,
			ComponentData releasedCompData, MergeRule mr) {
        ComponentData filteredCompData = componentDataIndex.get(compId);
        if (FilteringHelper.isNoMerging(mr) || filteredCompData == null) {
            return releasedCompData;
        }

        if (releasedCompData == null) {
            return filteredCompData;
        }

        ComponentInfo releasedCompInfo = releasedCompData.getInfo();

        Map<String, PackageInfo> releasedPkgs = releasedCompInfo.getPackages();
        HashMap<String, PackageInfo> mergedPkgs = new HashMap<>();
        for (Entry<String, PackageInfo> pkg : releasedPkgs.entrySet()) {
            String pkgId = pkg.getKey();
            LOGGER.debug("Merging filtered elements of released package " + pkgId);
            // This looks each package up in the shared packageInfoIndex by pkgId. It does not use
            // filteredCompData's own packages, so a package id indexed under another component
            // also takes part in the merge.
            mergedPkgs.put(pkgId, getMergedPackageInfo(pkgId, pkg.getValue(), mr));
        }

        Map<String, PackageInfo> filteredPkgs = filteredCompData.getInfo().getPackages();
        for (Entry<String, PackageInfo> pkg : filteredPkgs.entrySet()) {
            String pkgId = pkg.getKey();
            // A package found only on the filtered side is added as is. It may be a placeholder
            // without documentation or metadata.
            if (!releasedPkgs.containsKey(pkgId)) {
                LOGGER.debug("Merging new package " + pkgId);
                mergedPkgs.put(pkgId, pkg.getValue());
            }
        }

        ComponentData mergedCompData = new ComponentData();
        ComponentInfo mergedCompInfo = new ComponentInfo();
        // The name is set to compId, not the released name.
        mergedCompInfo.setName(compId);
        mergedCompInfo.setDocumentation(releasedCompInfo.getDocumentation());
        mergedCompInfo.setMetadata(releasedCompInfo.getMetadata());
        mergedCompInfo.setPackages(mergedPkgs);

        mergedCompData.setInfo(mergedCompInfo);
        // The fingerprint is recomputed from the merged info's toString(), so it follows the
        // merged content. The released fingerprint is never reused, and the placeholder
        // ComponentData built in extractFiltered has none set at all.
        String mergedFingerprint = ParserUtils.fingerprint(mergedCompInfo.toString());
        mergedCompData.setFingerprint(mergedFingerprint);

        return mergedCompData;
    }

    /**
     * Return merged package info. Merging is run only if there is filtered
     * package and mergeRule hints that doing so is permitted. Otherwise the
     * released object or the filtered is returned
     *
     * @param pkgId identifier of the package
     * @param releasedPkgInfo processed unfiltered package
     * @param mr merge rule
     * @return merged data
     */
    @SuppressWarnings("javadoc")
	public PackageInfo getMergedPackageInfo(String pkgId,
			PackageInfo releasedPkgInfo, MergeRule mr) {
        PackageInfo filteredPkgInfo = packageInfoIndex.get(pkgId);
        if (FilteringHelper.isNoMerging(mr) || filteredPkgInfo == null) {
            return releasedPkgInfo;
        }

        if (releasedPkgInfo == null) {
            return filteredPkgInfo;
        }

        // mr is passed down so that each nested getMerged*Info call applies the same merge rule.
        Map<String, ServiceInfo> mergedServices = getMergedServices(
                filteredPkgInfo.getServices(),
                releasedPkgInfo.getServices(),
                mr);
        Map<String, StructureInfo> mergedStructs = getMergedStructures(
                filteredPkgInfo.getStructures(),
                releasedPkgInfo.getStructures(),
                mr);
        Map<String, EnumerationInfo> mergedEnums = getMergedEnumerations(
                filteredPkgInfo.getEnumerations(),
                releasedPkgInfo.getEnumerations(),
                mr);

        PackageInfo mergedPkgInfo = new PackageInfo();
        mergedPkgInfo.setName(pkgId);
        mergedPkgInfo.setDocumentation(releasedPkgInfo.getDocumentation());
        mergedPkgInfo.setMetadata(releasedPkgInfo.getMetadata());
        mergedPkgInfo.setServices(mergedServices);
        mergedPkgInfo.setStructures(mergedStructs);
        mergedPkgInfo.setEnumerations(mergedEnums);

        return mergedPkgInfo;
    }

    /**
     * Return merged service info. Merging is run only if there is filtered
     * service and mergeRule hints that doing so is permitted. Otherwise the
     * released object or the filtered is returned
     *
     * @param serviceId identifier of the service
     * @param releasedService processed unfiltered service
     * @param mr merge rule
     * @return merged data
     */
    @SuppressWarnings("javadoc")
	public ServiceInfo getMergedServiceInfo(String serviceId,
			ServiceInfo releasedService, MergeRule mr) {
        ServiceInfo filteredService = serviceInfoIndex.get(serviceId);
        if (FilteringHelper.isNoMerging(mr) || filteredService == null) {
            return releasedService;
        }

        if (releasedService == null) {
            return filteredService;
        }

        // No MergeRule is passed. The no-merge case has already returned above, so operations are
        // always merged from here on.
        Map<String, OperationInfo> mergedOps = getMergedOperations(
                filteredService.getOperations(),
                releasedService.getOperations());

        Map<String, StructureInfo> mergedStructs = getMergedStructures(
                filteredService.getStructures(),
                releasedService.getStructures(),
                mr);

        Map<String, EnumerationInfo> mergedEnums = getMergedEnumerations(
                filteredService.getEnumerations(),
                releasedService.getEnumerations(),
                mr);
        
        // Keys present on both sides take the filtered ConstantInfo; see getMergedConstants.
        Map<String, ConstantInfo> mergedConstants = getMergedConstants(filteredService.getConstants(),
                releasedService.getConstants());

        ServiceInfo mergedServiceInfo = new ServiceInfo();
        mergedServiceInfo.setName(serviceId);
        mergedServiceInfo.setDocumentation(releasedService.getDocumentation());
        mergedServiceInfo.setMetadata(releasedService.getMetadata());
        mergedServiceInfo.setOperations(mergedOps);
        mergedServiceInfo.setStructures(mergedStructs);
        mergedServiceInfo.setEnumerations(mergedEnums);
        mergedServiceInfo.setConstants(mergedConstants);
        return mergedServiceInfo;
    }

    /**
     * Return merged operation info. Merging is run only if mergeRule hints
     * that doing so is permitted. Otherwise the released object is returned
     *
     * @param opId identifier of the operation
     * @param serviceId identifier of the service owning the operation
     * @param releasedService processed unfiltered service
     * @param mr merge rule
     * @return merged data
     */
    @SuppressWarnings("javadoc")
	public OperationInfo getMergedOperationInfo(String opId, String serviceId,
			ServiceInfo releasedService, MergeRule mr) {
        // With no merging, a missing service or a missing opId gives null.
        OperationInfo releasedOp = (releasedService == null) ?
                null :
                releasedService.getOperations().get(opId);
        if (FilteringHelper.isNoMerging(mr)) {
            return releasedOp;
        }

        ServiceInfo filteredService = serviceInfoIndex.get(serviceId);
        OperationInfo filteredOp = (filteredService == null) ?
                null :
                filteredService.getOperations().get(opId);

        // If neither side holds the op, the result is null. If only one side holds it, that object
        // is returned unchanged.
        return getMergedParamsOperation(filteredOp, releasedOp);
    }

    /**
     * Return merged structure info. Merging is run only if there is filtered
     * structure and mergeRule hints that doing so is permitted. Otherwise the
     * released object or the filtered is returned
     *
     * @param structId identifier of the structure
     * @param releasedStruct processed unfiltered structure
     * @param mr merge rule
     * @return merged data
     */
    @SuppressWarnings("javadoc")
	public StructureInfo getMergedStructureInfo(String structId,
			StructureInfo releasedStruct, MergeRule mr) {
        StructureInfo filteredStruct = structureInfoIndex.get(structId);
        if (FilteringHelper.isNoMerging(mr) || filteredStruct == null) {
            return releasedStruct;
        }

        if (releasedStruct == null) {
            return filteredStruct;
        }

        // The lists are concatenated, released fields first. Nothing is de-duplicated by field
        // name.
        List<FieldInfo> mergedFields = new ArrayList<>(releasedStruct.getFields());
        mergedFields.addAll(filteredStruct.getFields());
        
        Map<String, ConstantInfo> mergedConstants = getMergedConstants(filteredStruct.getConstants(),
                releasedStruct.getConstants());

        Map<String, EnumerationInfo> mergedEnums = getMergedEnumerations(
                filteredStruct.getEnumerations(),
                releasedStruct.getEnumerations(),
                mr);

        StructureInfo mergedStructInfo = new StructureInfo();
        mergedStructInfo.setName(structId);
        mergedStructInfo.setDocumentation(releasedStruct.getDocumentation());
        mergedStructInfo.setMetadata(releasedStruct.getMetadata());
        // Type, documentation and metadata come only from the released struct. A placeholder
        // struct built in getFilteredStructs has none of them set.
        mergedStructInfo.setType(releasedStruct.getType());
        mergedStructInfo.setFields(mergedFields);
        mergedStructInfo.setEnumerations(mergedEnums);
        mergedStructInfo.setConstants(mergedConstants);
        
        return mergedStructInfo;
    }

    /**
     * Return merged enumeration info. Merging is run only if there is filtered
     * enumeration and mergeRule hints that doing so is permitted. Otherwise the
     * released object or the filtered is returned
     *
     * @param enumId identifier of the enumeration
     * @param releasedEnum processed unfiltered enumeration
     * @param mr merge rule
     * @return merged data
     */
    @SuppressWarnings("javadoc")
	public EnumerationInfo getMergedEnumerationInfo(String enumId,
			EnumerationInfo releasedEnum, MergeRule mr) {
        EnumerationInfo filteredEnum = enumerationInfoIndex.get(enumId);
        if (FilteringHelper.isNoMerging(mr) || filteredEnum == null) {
            return releasedEnum;
        }

        if (releasedEnum == null) {
            return filteredEnum;
        }

        // Values are concatenated, released first, without de-duplication.
        List<EnumerationValueInfo> mergedFields = new ArrayList<>(releasedEnum.getValues());
        mergedFields.addAll(filteredEnum.getValues());

        EnumerationInfo mergedEnumInfo = new EnumerationInfo();
        mergedEnumInfo.setName(enumId);
        mergedEnumInfo.setDocumentation(releasedEnum.getDocumentation());
        mergedEnumInfo.setMetadata(releasedEnum.getMetadata());
        mergedEnumInfo.setValues(mergedFields);

        return mergedEnumInfo;
    }

    /**
     * Return merged combination of services
     *
     * @param filteredServices filtered services to merge in the other
     * @param releasedServices services to have the filtered services merged
     * @param mr merge rule
     * @return a combined map of services
     */
    private Map<String, ServiceInfo> getMergedServices(
            Map<String, ServiceInfo> filteredServices,
            Map<String, ServiceInfo> releasedServices,
            MergeRule mr) {
        Map<String, ServiceInfo> mergedServices = new HashMap<>();
        for (Entry<String, ServiceInfo> service : releasedServices.entrySet()) {
            LOGGER.debug("Merging filtered elements of released service "
                    + service.getKey());
            // The lookup goes through serviceInfoIndex by id. filteredServices is used only below,
            // to add services the released side lacks.
            mergedServices.put(service.getKey(), getMergedServiceInfo(
                    service.getKey(), service.getValue(), mr));
        }

        for (Entry<String, ServiceInfo> service : filteredServices.entrySet()) {
            String serviceId = service.getKey();
            if (!releasedServices.containsKey(serviceId)) {
                LOGGER.debug("Merging new service " + serviceId);
                mergedServices.put(serviceId, service.getValue());
            }
        }

        return mergedServices;
    }

    /**
     * Return combined operations
     *
     * @param filteredOps filtered operations to merge in the other
     * @param releasedOps operations to have the filtered operations merged
     * @return a combination of operations
     */
    private Map<String, OperationInfo> getMergedOperations(
            Map<String, OperationInfo> filteredOps,
            Map<String, OperationInfo> releasedOps) {
        // If either side is null, the other map is returned itself, not a copy.
        if (releasedOps == null) {
            return filteredOps;
        }

        if (filteredOps == null) {
            return releasedOps;
        }

        HashMap<String, OperationInfo> mergedOps = new HashMap<>();
        for (Entry<String, OperationInfo> op : releasedOps.entrySet()) {
            LOGGER.debug("Merging filtered elements of released op " +
                    op.getKey());
            // There is no operation index. Operations are only reachable through their owning
            // service, so the filtered op comes from the service map passed in. When filteredOps
            // has no such key, get() returns null and the released op is kept.
            OperationInfo mergedOp = getMergedParamsOperation(
                    filteredOps.get(op.getKey()),
                    op.getValue());
            mergedOps.put(op.getKey(), mergedOp);
        }

        // Operations that exist only on the filtered side are added unchanged.
        for (Entry<String, OperationInfo> op : filteredOps.entrySet()) {
            String opId = op.getKey();
            if (!releasedOps.containsKey(opId)) {
                LOGGER.debug("Merging new operation " + opId);
                mergedOps.put(opId, op.getValue());
            }
        }

        return mergedOps;
    }

    /**
     * Return merged descriptions of a filtered and released operations
     *
     * @param filteredOp filtered operation to merge in the other operation
     * @param releasedOp operation to have the filtered operation merged
     * @return a combined operation
     */
    private OperationInfo getMergedParamsOperation(OperationInfo filteredOp, OperationInfo releasedOp) {
        if (filteredOp == null) {
            return releasedOp;
        }

        if (releasedOp == null) {
            return filteredOp;
        }

        // Params are concatenated, released first, without de-duplication.
        List<FieldInfo> mergedParams = new ArrayList<>(releasedOp.getParams());
        mergedParams.addAll(filteredOp.getParams());

        OperationInfo mergedOpInfo = new OperationInfo();
        mergedOpInfo.setName(releasedOp.getName());
        mergedOpInfo.setDocumentation(releasedOp.getDocumentation());
        mergedOpInfo.setMetadata(releasedOp.getMetadata());
        mergedOpInfo.setParams(mergedParams);
        // Output and errors are taken from the released op only. A placeholder op built in
        // getFilteredOperations carries just its name and matching params, so only params are
        // combined here.
        mergedOpInfo.setOutput(releasedOp.getOutput());
        mergedOpInfo.setErrors(releasedOp.getErrors());

        return mergedOpInfo;
    }

    /**
     * Return combined structures
     *
     * @param filteredStructs filtered structures to merge in the other
     * @param releasedStructs structures to have the filtered structures merged
     * @param mr merge rule
     * @return a combined map of structures
     */
    private Map<String, StructureInfo> getMergedStructures(
            Map<String, StructureInfo> filteredStructs,
            Map<String, StructureInfo> releasedStructs,
            MergeRule mr) {
        HashMap<String, StructureInfo> mergedStructs = new HashMap<>();
        for (Entry<String, StructureInfo> struct : releasedStructs.entrySet()) {
            LOGGER.debug("Merging filtered elements of released struct "
                    + struct.getKey());
            mergedStructs.put(struct.getKey(), getMergedStructureInfo(
                    struct.getKey(), struct.getValue(), mr));
        }

        for (Entry<String, StructureInfo> struct : filteredStructs.entrySet()) {
            String structId = struct.getKey();
            // Filtered-only structures are added as is. Released ones were already merged through
            // structureInfoIndex in the loop above.
            if (!releasedStructs.containsKey(structId)) {
                LOGGER.debug("Merging new structure " + structId);
                mergedStructs.put(structId, struct.getValue());
            }
        }

        return mergedStructs;
    }

    /**
     * Merge enumerations
     *
     * @param filteredEnums filtered enumerations to merge in the other
     * @param releasedEnums enumerations to have the filtered enumerations merged
     * @param mr merge rule
     * @return a combined map of enumerations
     */
    private Map<String, EnumerationInfo> getMergedEnumerations(
            Map<String, EnumerationInfo> filteredEnums,
            Map<String, EnumerationInfo> releasedEnums,
            MergeRule mr) {
        HashMap<String, EnumerationInfo> mergedEnums = new HashMap<>();
        for (Entry<String, EnumerationInfo> en : releasedEnums.entrySet()) {
            LOGGER.debug("Merging filtered elements of released enum "
                    + en.getKey());
            mergedEnums.put(en.getKey(),
                    getMergedEnumerationInfo(en.getKey(), en.getValue(), mr));
        }

        // Filtered-only enumerations are added unchanged.
        for (Entry<String, EnumerationInfo> en : filteredEnums.entrySet()) {
            String enumId = en.getKey();
            if (!releasedEnums.containsKey(enumId)) {
                LOGGER.debug("Merging new enum " + enumId);
                mergedEnums.put(enumId, en.getValue());
            }
        }

        return mergedEnums;
    }
    
	/**
	 * Return combined constants
	 *
	 * @param filteredConsts filtered constants to merge in the other
	 * @param releasedConsts constants to have the filtered constants merged
	 * @return a combined map of constants
	 */
	private Map<String, ConstantInfo> getMergedConstants(
			Map<String, ConstantInfo> filteredConsts,
			Map<String, ConstantInfo> releasedConsts) {
		Map<String, ConstantInfo> mergedConstants = new HashMap<>();
		// first add all released constants and then all filtered ones, leaving filtered ones to override released ones
		mergedConstants.putAll(releasedConsts);
		mergedConstants.putAll(filteredConsts);
		return mergedConstants;
	}
	
    @SuppressWarnings("javadoc")
	public Map<String, PackageInfo> getPackageInfoIndex() {
        return packageInfoIndex;
    }

    @SuppressWarnings("javadoc")
	public Map<String, ServiceInfo> getServiceInfoIndex() {
        return serviceInfoIndex;
    }

    @SuppressWarnings("javadoc")
	public Map<String, StructureInfo> getStructureInfoIndex() {
        return structureInfoIndex;
    }

    @SuppressWarnings("javadoc")
	public Map<String, EnumerationInfo> getEnumerationInfoIndex() {
        return enumerationInfoIndex;
    }

    @SuppressWarnings("javadoc")
	public Map<String, ComponentData> getComponentDataIndex() {
        return componentDataIndex;
    }
}
