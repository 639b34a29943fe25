package com.vmware.vapi.internal.metadata.service.metamodel;

import com.vmware.vapi.internal.metadata.service.MergeRule;
import com.vmware.vapi.metadata.metamodel.ComponentInfo;
import com.vmware.vapi.metadata.metamodel.ConstantInfo;
import com.vmware.vapi.metadata.metamodel.ElementMap;
import com.vmware.vapi.metadata.metamodel.EnumerationInfo;
import com.vmware.vapi.metadata.metamodel.EnumerationValueInfo;
import com.vmware.vapi.metadata.metamodel.FieldInfo;
import com.vmware.vapi.metadata.metamodel.OperationInfo;
import com.vmware.vapi.metadata.metamodel.PackageInfo;
import com.vmware.vapi.metadata.metamodel.ServiceInfo;
import com.vmware.vapi.metadata.metamodel.StructureInfo;
import com.vmware.vapi.metadata.service.FilterRule;

import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  Helper utility class that holds utility methods for filtering the data sources returned.
 *
 */
public class FilteringHelper {
    /**
     * Every instance check dereferences the rule, so a null rule only fails on first use.
     */
    private final FilterRule filterRule;
    private static final Logger LOGGER = LoggerFactory.getLogger(FilteringHelper.class);

    /**
     * Constructor
     *
     * @param filterRule {@link FilterRule}
     */
    public  FilteringHelper(FilterRule filterRule) {
        this.filterRule = filterRule;
    }

    // Methods for filtering shallow structures

    /**
     * Checks if the {@link ComponentInfo} is filtered.
     *
     * @param info {@link ComponentInfo}
     * @return true if the {@link ComponentInfo} is filtered
     */
    public boolean isFiltered(ComponentInfo info, String componentName, Set<String> internalComponents) {
        // An internal component is matched by exact name. Otherwise a component is filtered only
        // when every package is, so a component with no packages counts as filtered.
        if (filterRule.isFilterInternal() && internalComponents.contains(componentName)) {
            return true;
        }

        // A single visible package is enough to keep the component.
        for (PackageInfo pkg : info.getPackages().values()) {
            if(!isFiltered(pkg, internalComponents)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Checks if the {@link PackageInfo} is filtered.
     *
     * @param info {@link PackageInfo}
     * @return true if the {@link PackageInfo} is filtered
     */
    public boolean isFiltered(PackageInfo info, Set<String> internalComponents) {
        // Internal components match packages by name prefix; for example, internal "x" filters
        // package "x.y".
        if (filterRule.isFilterInternal()) {
            for (String component : internalComponents) {
                if (info.getName().equals(component) || info.getName().startsWith(component + ".")) {
                    return true;
                }
            }
        }

        // Any unfiltered service, enumeration or structure keeps the package. A package holding
        // none of them counts as filtered.
        for (ServiceInfo service : info.getServices().values()) {
            if(!isFiltered(service)) {
                return false;
            }
        }

        for (EnumerationInfo enumeration : info.getEnumerations().values()) {
            if(!isFiltered(enumeration)) {
                return false;
            }
        }

        for (StructureInfo struct : info.getStructures().values()) {
            if(!isFiltered(struct)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Checks if the {@link ServiceInfo} is filtered.
     *
     * @param info {@link ServiceInfo}
     * @return true if the {@link ServiceInfo} is filtered
     */
    public boolean isFiltered(ServiceInfo info) {
        // The per-element checks below defer entirely to the rule, passing it the element's
        // metadata map.
        return filterRule.isFiltered(info.getMetadata());
    }

    /**
     * Checks if the {@link OperationInfo} is filtered.
     *
     * @param info {@link OperationInfo}
     * @return true if the {@link OperationInfo} is filtered
     */
    public boolean isFiltered(OperationInfo info) {
        return filterRule.isFiltered(info.getMetadata());
    }

    /**
     * Checks if the {@link StructureInfo} is filtered.
     *
     * @param info {@link StructureInfo}
     * @return true if the {@link StructureInfo} is filtered
     */
    public boolean isFiltered(StructureInfo info) {
        return filterRule.isFiltered(info.getMetadata());
    }

    /**
     * Checks if the {@link ConstantInfo} is filtered.
     *
     * @param info {@link ConstantInfo}
     * @return true if the {@link ConstantInfo} is filtered
     */
    public boolean isFiltered(ConstantInfo info) {
        // A rule equal to FILTER_NONE_RULE filters nothing.
        if(filterRule.equals(FilterRule.FILTER_NONE_RULE)) {
            // No filtering
            return false;
        }

        // Constants carry no metadata for the rule to check, so they are not filtered
        return false;
    }

    /**
     * Checks if the {@link FieldInfo} is filtered.
     *
     * @param info {@link FieldInfo}
     * @return true if the {@link FieldInfo} is filtered
     */
    public boolean isFiltered(FieldInfo info) {
        return filterRule.isFiltered(info.getMetadata());
    }

    /**
     * Checks if the {@link EnumerationInfo} is filtered.
     *
     * @param info {@link EnumerationInfo}
     * @return true if the {@link EnumerationInfo} is filtered
     */
    public boolean isFiltered(EnumerationInfo info) {
        return filterRule.isFiltered(info.getMetadata());
    }

    /**
     * Checks if the {@link EnumerationValueInfo} is filtered.
     *
     * @param info {@link EnumerationValueInfo}
     * @return true if the {@link EnumerationValueInfo} is filtered
     */
    public boolean isFiltered(EnumerationValueInfo info) {
        return filterRule.isFiltered(info.getMetadata());
    }

    // Methods for checking if the entire structure has been filtered

    /**
     * Checks if the {@link ComponentInfo} should not be returned on a get operation.
     *
     * @param info {@link ComponentInfo}
     * @return true if the {@link ComponentInfo} should not be included
     */
    public static boolean isWholeComponentFiltered(ComponentInfo info) {
        // The static checks use the default filter rule on the element's metadata.
        return isWholeElementFiltered(info.getMetadata());
    }

    /**
     * Checks if the {@link PackageInfo} should not be returned on a get operation.
     *
     * @param info {@link PackageInfo}
     * @return true if the {@link PackageInfo} should not be included
     */
    public static boolean isWholePackageFiltered(PackageInfo info) {
        return isWholeElementFiltered(info.getMetadata());
    }

    /**
     * Checks if the {@link ServiceInfo} should not be returned on a get operation.
     *
     * @param info {@link ServiceInfo}
     * @return true if the {@link ServiceInfo} should not be included
     */
    public static boolean isWholeServiceFiltered(ServiceInfo info) {
        return isWholeElementFiltered(info.getMetadata());
    }

    /**
     * Checks if the {@link OperationInfo} should not be returned on a get operation.
     *
     * @param info {@link OperationInfo}
     * @return true if the {@link OperationInfo} should not be included
     */
    public static boolean isWholeOperationFiltered(OperationInfo info) {
        return isWholeElementFiltered(info.getMetadata());
    }

    /**
     * Checks if the {@link StructureInfo} should not be returned on a get operation.
     *
     * @param info {@link StructureInfo}
     * @return true if the {@link StructureInfo} should not be included
     */
    public static boolean isWholeStructFiltered(StructureInfo info) {
        return isWholeElementFiltered(info.getMetadata());
    }

    /**
     * Checks if the {@link EnumerationInfo} should not be returned on a get operation.
     *
     * @param info {@link EnumerationInfo}
     * @return true if the {@link EnumerationInfo} should not be included
     */
    public static boolean isWholeEnumFiltered(EnumerationInfo info) {
        return isWholeElementFiltered(info.getMetadata());
    }

    /**
     * Checks whether the merge rule asks for no filtered element at all: no rule, or a rule that
     * neither merges all nor names any feature.
     *
     * @param mergeRule merge rule, may be <code>null</code>
     * @return true if nothing filtered is to be merged
     */
    public static boolean isNoMerging(MergeRule mergeRule) {
        return mergeRule == null
                || (!mergeRule.isMergeAll() && mergeRule.getFeaturesToMerge().isEmpty());
    }

    // Private utility methods.

    private static boolean isWholeElementFiltered(Map<String, ElementMap> metadata) {
        // Null metadata means the element is kept.
        if (metadata == null) {
            return false;
        }

        // An element with metadata is wholly filtered when the default filter rule filters it
        return FilterRule.getDefaultFilterRule().isFiltered(metadata);
    }
}
