/*
 * Holds the enumeration type names and structure data definitions known while API metadata is
 * converted into interfaces, and resolves a type name to a data definition. The static factories
 * collect enum names and structure infos, copy an existing context, add the enum names first and
 * then store the structure definitions built by a converter that is handed the same instance. A
 * separate stack of local enum sets lets callers push and pop scoped enum names, which are checked
 * together with the global sets. Enum names always resolve to the string definition and structures
 * to their stored definition.
 */
package com.vmware.vapi.metadata.metamodel.converter;

import com.vmware.vapi.data.DataDefinition;
import com.vmware.vapi.data.StringDefinition;
import com.vmware.vapi.metadata.metamodel.ComponentInfo;
import com.vmware.vapi.metadata.metamodel.EnumerationInfo;
import com.vmware.vapi.metadata.metamodel.PackageInfo;
import com.vmware.vapi.metadata.metamodel.StructureInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import org.apache.commons.lang.Validate;

/**
 * A mutatable object which holds the user defined data definitions created
 * while converting API metadata into API interfaces
 */
public class UserDefinedDataDefinitions {

    /**
     * Global enum type names; only names are kept because every enum resolves to the same string
     * definition.
     */
    private final Set<String> enumSet;
    private final Map<String, DataDefinition> structDefinitions;

    /**
     * Starts as an immutable empty set and is only ever replaced, never modified, by
     * setLocalEnumTypes and unsetLocalEnumTypes.
     */
    private Set<String> localEnumSet = Collections.emptySet();
    /**
     * Each push saves the local set being replaced. For example, set A, then set B, then unset
     * restores A, a second unset restores the initial empty set, and a third unset finds the stack
     * empty and changes nothing.
     */
    private Stack<Set<String>> localEnumSetBacklogStack = new Stack<Set<String>>();

    /**
     * Flattens the structures and enumerations of every package of every component into two maps
     * keyed by type name. If two packages use the same name, the one visited later wins through
     * putAll. Packages whose structure or enumeration map is null are skipped.
     */
    public static UserDefinedDataDefinitions getDefinitionsExportedByComponents(
            List<ComponentInfo> componentInfoList) {
        Validate.notNull(componentInfoList);
        Map<String, StructureInfo> componentLevelStructInfos = new HashMap<String, StructureInfo>();
        Map<String, EnumerationInfo> componentLevelEnums = new HashMap<String, EnumerationInfo>();

        for (ComponentInfo compInfo : componentInfoList) {
            for (PackageInfo packageInfo : compInfo.getPackages().values()) {
                if (packageInfo.getStructures() != null) {
                    componentLevelStructInfos.putAll(packageInfo.getStructures());
                }
                if (packageInfo.getEnumerations() != null) {
                    componentLevelEnums.putAll(packageInfo.getEnumerations());
                }
            }
        }
        return createExtendedContext(new UserDefinedDataDefinitions(),
                componentLevelEnums, componentLevelStructInfos);
    }

    /**
     * The context passed in is copied, not modified, so callers can extend a shared base without
     * changing it.
     */
    public static UserDefinedDataDefinitions createExtendedContext(
            UserDefinedDataDefinitions dataDefsAlreadyInContext,
            Map<String, EnumerationInfo> enumInfos,
            Map<String, StructureInfo> structInfos) {
        Validate.notNull(dataDefsAlreadyInContext);
        Validate.notNull(enumInfos);
        Validate.notNull(structInfos);

        UserDefinedDataDefinitions dataDefs = new UserDefinedDataDefinitions(
                dataDefsAlreadyInContext);
        // Enum names are added before the converter is created, so they are already in dataDefs
        // when the converter, which receives dataDefs, builds the structure definitions.
        dataDefs.addAllEnumTypeNames(enumInfos.keySet());
        MetamodelTypeToDataDefintion metamodelTypeConverter = new MetamodelTypeToDataDefintion(
                dataDefs);
        dataDefs.addAllStructDefinition(metamodelTypeConverter
                .getStructDefinitions(structInfos));
        return dataDefs;
    }

    /**
     * The given set and map are stored as they are, so later add calls write into the caller's
     * collections.
     */
    public UserDefinedDataDefinitions(Set<String> enumSet,
            Map<String, DataDefinition> structDefinitions) {

        Validate.notNull(enumSet);
        Validate.notNull(structDefinitions);

        this.enumSet = enumSet;
        this.structDefinitions = structDefinitions;
    }

    public UserDefinedDataDefinitions(Set<String> enumSet) {
        this(enumSet, new HashMap<String, DataDefinition>());
    }

    public UserDefinedDataDefinitions() {
        this(new HashSet<String>(), new HashMap<String, DataDefinition>());
    }

    /**
     * Copies the global enum names and structure map into new collections. The local enum set and
     * its stack are not copied, so the new instance starts with no local enums.
     */
    public UserDefinedDataDefinitions(
            UserDefinedDataDefinitions dataDefsInContext) {
        Validate.notNull(dataDefsInContext);
        this.enumSet = new HashSet<String>(dataDefsInContext.enumSet);
        this.structDefinitions = new HashMap<String, DataDefinition>(dataDefsInContext.structDefinitions);
    }

    public void addAllEnumTypeNames(Set<String> newEnumSet) {
        Validate.notNull(newEnumSet);
        this.enumSet.addAll(newEnumSet);
    }

    public void addAllStructDefinition(Map<String, DataDefinition> structDefinitionsMap) {
        Validate.notNull(structDefinitionsMap);
        this.structDefinitions.putAll(structDefinitionsMap);
    }

    /**
     * Set the local enum types which should override if any mapping at global level.
     * Calling this method will replace any local enum type set already set.
     *
     * All set of local enum types set using this method are contained in a
     * backlog stack. This allows overriding local type by a new set of local enum type
     * and later resetting to previous locl enum type set by unsetLocalEnumTypes method.
     *
     * @param newEnumSet set of enum type names to be set locally, should not be null
     */
    public void setLocalEnumTypes(Set<String> newEnumSet) {
        Validate.notNull(newEnumSet);
        // The previous set is pushed before it is replaced, so each call must be matched by one
        // unsetLocalEnumTypes to return to the earlier scope.
        localEnumSetBacklogStack.push(localEnumSet);
        localEnumSet = newEnumSet;
    }

    public void unsetLocalEnumTypes() {
        if (!localEnumSetBacklogStack.isEmpty()) {
            localEnumSet = localEnumSetBacklogStack.pop();
        }
    }

    /**
     * A pending entry on the backlog stack also counts as non-empty. For example, after
     * setLocalEnumTypes with an empty set, this returns false even if nothing else is defined.
     */
    public boolean isEmpty() {
        return localEnumSet.isEmpty() && localEnumSetBacklogStack.isEmpty() && enumSet.isEmpty()
                && structDefinitions.isEmpty();
    }

    public boolean hasDefinitionFor(String typeName) {
        Validate.notNull(typeName);
        return (localEnumSet.contains(typeName)
                || enumSet.contains(typeName)
                || structDefinitions.containsKey(typeName));
    }

    /**
     * Enums are checked before structures, so a name present in both resolves to the string
     * definition. A name found in none of the three sources returns null.
     */
    public DataDefinition getDefinition(String typeName) {
        Validate.notNull(typeName);
        if (localEnumSet.contains(typeName)
                || enumSet.contains(typeName)) {
            return StringDefinition.getInstance();
        } else if (structDefinitions.containsKey(typeName)) {
            return structDefinitions.get(typeName);
        }
        return null;
    }
}
