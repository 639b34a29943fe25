/*
 * Narrows CLI command metadata to what the metamodel data source reports as released. A command's
 * operation is looked up by service and operation id, and a command whose operation cannot be
 * found counts as filtered. Options are kept when their field name matches a parameter name from
 * the operation, with structure parameters flattened recursively into dotted names. Output infos
 * keep only the fields their structure still lists, and are then dropped unless their structure id
 * is named by the operation's output type or by a field type of a structure found during that
 * pass. All lookups go through the one data source, and a DataNotFound from it becomes null after
 * a debug log.
 */
package com.vmware.vapi.internal.metadata.service.cli;

import com.vmware.vapi.internal.metadata.service.metamodel.JsonMetamodelSource;
import com.vmware.vapi.metadata.cli.CommandTypes;
import com.vmware.vapi.metadata.cli.CommandTypes.Info;
import com.vmware.vapi.metadata.cli.CommandTypes.OptionInfo;
import com.vmware.vapi.metadata.cli.CommandTypes.OutputFieldInfo;
import com.vmware.vapi.metadata.cli.CommandTypes.OutputInfo;
import com.vmware.vapi.metadata.metamodel.ElementMap;
import com.vmware.vapi.metadata.metamodel.ElementValue;
import com.vmware.vapi.metadata.metamodel.FieldInfo;
import com.vmware.vapi.metadata.metamodel.GenericInstantiation;
import com.vmware.vapi.metadata.metamodel.OperationInfo;
import com.vmware.vapi.metadata.metamodel.StructureInfo;
import com.vmware.vapi.metadata.metamodel.Type;
import com.vmware.vapi.metadata.service.DataNotFound;
import com.vmware.vapi.metadata.service.FilterRule;
import com.vmware.vapi.metadata.service.metamodel.DataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FilteringHelper {

    /**
     * Shared source for every operation and structure lookup made by this helper.
     */
    private final DataSource metamodelDataSource;
    private static final Logger LOGGER = LoggerFactory.getLogger(FilteringHelper.class);

    public FilteringHelper(DataSource metamodelDataSource) {
        this.metamodelDataSource = metamodelDataSource;
    }

    /**
     * True when the lookup below fails with DataNotFound, or when the source itself returns no
     * operation.
     */
    public boolean isFiltered(CommandTypes.Info cmdInfo) {
        if (getOperationInfo(cmdInfo) == null) {
            return true;
        }
        return false;
    }

    /**
     * Returns null when nothing would change, so callers can keep the original command; otherwise
     * it returns a rebuilt command that holds only released options and outputs.
     */
    public CommandTypes.Info getReleasedCommandInfo(CommandTypes.Info cmd) {

        // With a JSON source whose rule is FILTER_NONE_RULE, nothing is filtered, so the command
        // is reported as unchanged without any lookups.
        if (metamodelDataSource instanceof JsonMetamodelSource) {
            FilterRule filterRule = ((JsonMetamodelSource) metamodelDataSource).getFilterRule();
            if (filterRule.equals(FilterRule.FILTER_NONE_RULE)) {
                return null;
            }
        }
        OperationInfo releasedOpInfo = getOperationInfo(cmd);
        List<OptionInfo> releasedOptions = getReleasedOptions(cmd, releasedOpInfo);
        List<OutputInfo> allOuputInfos = cmd.getOutputFieldList();
        List<OutputInfo> releasedOuputInfos = getReleasedOutputFields(allOuputInfos, releasedOpInfo);

        // Options can only be removed, so a smaller count means some were filtered. Output lists
        // are compared with List.equals, element by element.
        if (releasedOptions.size() < cmd.getOptions().size()
                || !releasedOuputInfos.equals(allOuputInfos)) {
            CommandTypes.Info releasedCmd = new Info.Builder(cmd.getIdentity(), cmd.getDescription(),
                    cmd.getServiceId(), cmd.getOperationId(), releasedOptions, releasedOuputInfos).build();
            // The builder is not given the formatter, so it is copied here; without this the
            // released command would lose it.
            releasedCmd.setFormatter(cmd.getFormatter());
            return releasedCmd;
        }
        // neither options nor output infos are filtered
        return null;
    }

    /**
     * Keeps the command's own option order and drops every option whose field name is not among
     * the flattened parameter names.
     */
    public List<CommandTypes.OptionInfo> getReleasedOptions(
            CommandTypes.Info cmd, OperationInfo releasedOpInfo) {
        List<OptionInfo> allOptions = cmd.getOptions();
        List<OptionInfo> releasedOptionInfos = new ArrayList<OptionInfo>();

        // Starts the recursion with an empty path set, and copies the result into a set for fast
        // membership tests.
        Set<String> releasedOptions = new HashSet<String>(getReleasedOptionNames(
                releasedOpInfo.getParams(), new HashSet<String>()));
        for (OptionInfo option : allOptions) {
            if (releasedOptions.contains(option.getFieldName())) {
                releasedOptionInfos.add(option);
            }
        }
        return releasedOptionInfos;
    }

    /**
     * Get a list of option names for the given operation params.
     *
     * @param fields fields of the struct
     * @param processedStructures set of structures that are already traversed
     *                            in recursion on the current path
     * @return list of option names
     */
    private List<String> getReleasedOptionNames(List<FieldInfo> fields,
            Set<String> processedStructures) {

        List<String> optionNames = new ArrayList<>();

        for (FieldInfo field : fields) {
            String fieldName = field.getName();
            // Passing true makes list, set or map parameters come back as an empty name, so they
            // map to a single option instead of being flattened.
            String structureId = getStructName(field.getType(), true);

            // Map simple field names to the top-level fields
            if (structureId.isEmpty()) {
                optionNames.add(fieldName);
                continue;
            }

            // A dynamic structure has no fields of its own, so the structures named in its
            // HasFieldsOf metadata are flattened under the field name, and the field itself is
            // also kept as an option.
            if (structureId.equals(Type.BuiltinType.DYNAMIC_STRUCTURE.name())) {

                ElementMap hasFieldsOf = (ElementMap) field
                        .getMetadata().get("HasFieldsOf");
                if (hasFieldsOf != null) {
                    ElementValue val = hasFieldsOf.getElements().get("value");
                    List<String> hasFieldsOfStructs = val.getListValue();
                    // The metadata value may hold a list or a single string, and a single id is
                    // wrapped so both cases share one loop.
                    if (hasFieldsOfStructs == null) {
                        hasFieldsOfStructs = Collections.singletonList(val.getStringValue());
                    }

                    for (String structId : hasFieldsOfStructs) {
                        optionNames.addAll(
                                getFieldsAsFlatOptions(
                                        structId, fieldName, processedStructures));
                    }
                }

                optionNames.add(fieldName);
                continue;
            }

            // A structure parameter "spec" whose structure has fields "name" and "size" yields
            // "spec.name" and "spec.size".
            optionNames.addAll(getFieldsAsFlatOptions(
                    structureId, fieldName, processedStructures));
        }

        return optionNames;
    }

    /**
     * Prepend {@code rootField} to all fields in the structure tree indicated
     * by {@code structureId}.
     *
     * @param structureId string id of the structure
     * @param rootField prefix for structure nested fields
     * @param processedStructures set of structures that are already traversed
     *                            in recursion on the current path
     * @return list of fields as flat options name(s)
     */
    List<String> getFieldsAsFlatOptions(String structureId,
            String rootField, Set<String> processedStructures) {

        // The set tracks structures on the current recursion path, so a structure that contains
        // itself stops at the second visit with no options instead of recursing forever.
        if (processedStructures.contains(structureId)) {
            return Collections.emptyList();
        }
        processedStructures.add(structureId);

        List<String> optionNames = new ArrayList<>();
        StructureInfo structInfo = getStructureInfo(structureId);
        // An unknown structure adds no options, and the caller does not add the bare field name in
        // that case either.
        if (structInfo != null) {
            final List<FieldInfo> innerFields = structInfo.getFields();

            List<String> innerOptions = getReleasedOptionNames(
                    innerFields, processedStructures);
            for (String innerOption : innerOptions) {
                optionNames.add(rootField + "." + innerOption);
            }
        }

        // Removing the id on the way out lets the same structure be expanded again under a sibling
        // field, since only cycles must be cut.
        processedStructures.remove(structureId);

        return optionNames;
    }

    /**
     * Get the name of the structure which defines the field.
     * DYNAMIC_STRUCTURE as a field type will return DYNAMIC_STRUCTURE as
     * struct name but its fields cannot be evaluated. It will be decided
     * what to do in the calling method.
     *
     * @param type type of the field
     * @param noComplex flag for ignoring complex types
     * @return name of the Struct which defines the field
     */
    private String getStructName(Type type, boolean noComplex) {
        Type.Category category = type.getCategory();
        String structTypeName = "";
        boolean complex = false;

        // Unwraps generic layers down to the element type, or the map value type when there is no
        // element type. Any layer that is not OPTIONAL marks the type as complex, so
        // optional<Struct> gives the structure id while optional<list<Struct>> is complex.
        for (; (category == Type.Category.GENERIC); category = type.getCategory()) {
            GenericInstantiation generic = type.getGenericInstantiation();
            if (generic.getGenericType() != GenericInstantiation.GenericType.OPTIONAL) {
                complex = true;
            }
            type = generic.getElementType();
            type = (type != null) ? type : generic.getMapValueType();
        }

        // A dynamic structure is reported by its builtin name even for complex types, so the
        // caller can read its HasFieldsOf metadata.
        if ((category == Type.Category.BUILTIN)
                && (type.getBuiltinType() == Type.BuiltinType.DYNAMIC_STRUCTURE)) {
            return Type.BuiltinType.DYNAMIC_STRUCTURE.name();
        }

        if (category == Type.Category.USER_DEFINED
                && type.getUserDefinedType().getResourceType().equals("com.vmware.vapi.structure")) {
            structTypeName = type.getUserDefinedType().getResourceId();
        }

        // Builtin and non-structure user types leave the name empty, as do complex types when the
        // caller asks for them to be ignored.
        if (complex && noComplex) {
            return "";
        }

        return structTypeName;
    }

    /**
     * An empty input list is returned as the same instance.
     */
    public List<CommandTypes.OutputInfo> getReleasedOutputFields(
            List<CommandTypes.OutputInfo> allOutputInfos, OperationInfo releasedOpInfo) {
        if (allOutputInfos.size() == 0) {
            return allOutputInfos;
        }
        List<OutputInfo> releasedOutputInfos = new ArrayList<OutputInfo>();
        Set<String> typeOfReleasedFields = new HashSet<String>();
        // Seeds the reachable set with the operation output's structure; passing false keeps
        // structures inside lists or maps, so list<Struct> still contributes its id.
        typeOfReleasedFields.add(getStructName(releasedOpInfo.getOutput().getType(), false));

        // add all fields of released structures
        for (OutputInfo output : allOutputInfos) {
            String structId = output.getStructureId();
            StructureInfo releasedStructInfo = getStructureInfo(structId);
            if (releasedStructInfo != null) {
                Set<String> releasedFields = new HashSet<String>();
                for (FieldInfo field : releasedStructInfo.getFields()) {
                    releasedFields.add(field.getName());
                    typeOfReleasedFields.add(getStructName(field.getType(), false));
                    // Map types are detected through the type's string form, and "map-entry" is
                    // added so map entry outputs survive the second pass.
                    if (field.getType().toString().contains("genericType = MAP")) {
                        typeOfReleasedFields.add("map-entry");
                    }
                }
                List<OutputFieldInfo> releasedFieldInfos = new ArrayList<OutputFieldInfo>();
                for (OutputFieldInfo field : output.getOutputFields()) {
                    if (releasedFields.contains(field.getFieldName())) {
                        releasedFieldInfos.add(field);
                    }
                }

                OutputInfo releasedOutputInfo = new OutputInfo.Builder(
                        output.getStructureId(), releasedFieldInfos).build();
                releasedOutputInfos.add(releasedOutputInfo);
            } else if (structId.contains("com.vmware.vapi.std")
                    || structId.equals("map-entry")) {
                // std structures and map entries are retained
                releasedOutputInfos.add(output);
            }
        }

        // Second pass: any output whose structure is not named by the operation output or by a
        // field type collected above is removed.
        Iterator<OutputInfo> outputInfos = releasedOutputInfos.iterator();
        while (outputInfos.hasNext()) {
            String structId = outputInfos.next().getStructureId();
            if (!typeOfReleasedFields.contains(structId)) {
                outputInfos.remove();
                LOGGER.debug("Filtering out '{}' from outputInfos", structId);
            }
        }

        return releasedOutputInfos;
    }

    /**
     * Converts DataNotFound into null after logging the command and the service and operation ids
     * it maps to.
     */
    private OperationInfo getOperationInfo(CommandTypes.Info cmdInfo) {
        try {
            OperationInfo opInfo = metamodelDataSource.getOperationInfo(
                    cmdInfo.getServiceId(), cmdInfo.getOperationId(), null);
            return opInfo;
        } catch (DataNotFound e) {
            LOGGER.debug("Metamodel metadata not available for the '{}' "
                    + "operation mapped from the '{}.{}' operation",
                    AbstractCliSource.fullName(cmdInfo.getIdentity()),
                    cmdInfo.getServiceId(), cmdInfo.getOperationId());
        }
        return null;
    }

    /**
     * Returns null when the structure id is not known to the data source, and callers treat that
     * as no fields.
     */
    private StructureInfo getStructureInfo(String typeName) {
        StructureInfo structInfo;
        try {
            structInfo = metamodelDataSource.getStructureInfo(typeName, null);
            return structInfo;
        } catch (DataNotFound e) {
            LOGGER.debug("Metamodel metadata not available for the '{}' type", typeName);
        }
        return null;
    }
}
