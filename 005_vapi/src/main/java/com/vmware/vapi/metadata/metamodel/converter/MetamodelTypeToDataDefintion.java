package com.vmware.vapi.metadata.metamodel.converter;

import com.vmware.vapi.CoreException;
import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.data.AnyErrorDefinition;
import com.vmware.vapi.data.BlobDefinition;
import com.vmware.vapi.data.BooleanDefinition;
import com.vmware.vapi.data.DataDefinition;
import com.vmware.vapi.data.DoubleDefinition;
import com.vmware.vapi.data.DynamicStructDefinition;
import com.vmware.vapi.data.ErrorDefinition;
import com.vmware.vapi.data.IntegerDefinition;
import com.vmware.vapi.data.ListDefinition;
import com.vmware.vapi.data.OpaqueDefinition;
import com.vmware.vapi.data.OptionalDefinition;
import com.vmware.vapi.data.SecretDefinition;
import com.vmware.vapi.data.StringDefinition;
import com.vmware.vapi.data.StructDefinition;
import com.vmware.vapi.data.StructRefDefinition;
import com.vmware.vapi.data.VoidDefinition;
import com.vmware.vapi.internal.data.ReferenceResolver;
import com.vmware.vapi.metadata.metamodel.ErrorInfo;
import com.vmware.vapi.metadata.metamodel.FieldInfo;
import com.vmware.vapi.metadata.metamodel.GenericInstantiation;
import com.vmware.vapi.metadata.metamodel.StructureInfo;
import com.vmware.vapi.metadata.metamodel.Type;
import com.vmware.vapi.metadata.metamodel.UserDefinedType;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Converts {@link StructureInfo} or {@link Type} to a {@link DataDefinition} or {@link ErrorDefinition}.
 * Conversion is done with resolved references
 *
 */
public class MetamodelTypeToDataDefintion {

    private static final Logger logger = LoggerFactory
            .getLogger(MetamodelTypeToDataDefintion.class);

    private final MessageFactory factory =
            new MessageFactory(Constants.DYNAMIC_PROVIDER_BUNDLE);

    /**
     * Calls must not overlap on one instance, because ctx, seenStructures and structInfosInContext
     * are replaced and changed during each conversion.
     */
    private final UserDefinedDataDefinitions dataDefsInContext;
    // Structures available for conversion while getStructDefinitions runs.
    // This map will be reset to empty after getStructDefinitions returns
    private Map<String, StructureInfo> structInfosInContext = Collections.emptyMap();

    /**
     * Collects the struct definitions and forward references created during one toDataDefinition
     * call. resolveReferences links them at the end.
     */
    private ReferenceResolver ctx;

    /**
     * Holds the structures whose conversion has started in the current call. Meeting one again
     * means a cycle, which is answered with a reference instead of endless recursion.
     */
    private Set<String> seenStructures = new HashSet<String>();

    /**
     * Initialize this object
     *
     * @param dataDefsInContext {@link UserDefinedDataDefinitions} user defined data definitions
     */
    public MetamodelTypeToDataDefintion(UserDefinedDataDefinitions dataDefsInContext) {
        Validate.notNull(dataDefsInContext);
        // A new instance is built from the argument, and only that instance receives the
        // setLocalEnumTypes and unsetLocalEnumTypes calls made during conversion.
        this.dataDefsInContext = new UserDefinedDataDefinitions(dataDefsInContext);
    }

    /**
     * Initialize this object
     */
    public MetamodelTypeToDataDefintion() {
        this.dataDefsInContext = new UserDefinedDataDefinitions();
    }

    /**
     * Converts {@link ErrorInfo} to an {@link ErrorDefinition}.
     *
     * @param error the error info to transform
     *
     * @return the {@link ErrorDefinition} known for the error's structure
     */
    public ErrorDefinition toErrorDefinition(
            ErrorInfo error) {
        Validate.notNull(error);

        String errorName = error.getStructureId();

        // Errors are looked up only among the definitions in context. Structures passed to
        // getStructDefinitions are never consulted here.
        if (!dataDefsInContext.hasDefinitionFor(errorName)) {
            IllegalArgumentException ex
                    = new IllegalArgumentException(
                            "Unrecognized error type '" + errorName + "'");
            throw ex;
        }

        // A known name that maps to something other than an ErrorDefinition, such as a plain
        // structure, is rejected as well.
        if ((dataDefsInContext.getDefinition(errorName) instanceof ErrorDefinition) == false) {
            IllegalArgumentException ex
                    = new IllegalArgumentException(
                            "Error type '" + errorName + "'"
                            + "is not an instance of ErrorDefinition");
            throw ex;
        }

        return (ErrorDefinition) dataDefsInContext.getDefinition(errorName);
    }

    /**
     * Converts {@link StructureInfo}s to {@link DataDefinition}s.
     *
     * @param structInfos the structure infos to process, by structure name
     *
     * @return the transformed data definitions, by structure name
     */
    public Map<String, DataDefinition> getStructDefinitions(
            Map<String, StructureInfo> structInfos) {
        Validate.notNull(structInfos);

        // initialize context used by conversion
        this.structInfosInContext = new HashMap<String, StructureInfo>(structInfos);

        Map<String, DataDefinition> structures = new HashMap<String, DataDefinition>();

        for (Map.Entry<String, StructureInfo> entry : structInfos.entrySet()) {
            String structName = entry.getKey();
            // Each entry is wrapped as a USER_DEFINED structure Type so that it takes the same
            // path as a field reference, including cycle handling.
            Type structType = new Type.Builder(Type.Category.USER_DEFINED)
                    .setUserDefinedType(new UserDefinedType.Builder(
                            "com.vmware.vapi.structure", structName).build())
                    .build();


            try {
                // Each structure gets its own toDataDefinition call, so references are resolved
                // per structure. A structure reached from several entries is built again for each
                // of them.
                DataDefinition def = toDataDefinition(structType);
                structures.put(structName, def);
            } catch (Exception ex) {
                CoreException newException = new CoreException(factory.buildMessage(
                        "metamodel.runtime.type.converter.invalid",
                        new String[]{"structure", structName}), ex);

                logger.error("Invalid StructureInfo", newException);
                throw newException;
            }
        }

        // reset context
        this.structInfosInContext = Collections.emptyMap();

        return structures;
    }

    /**
     * Converts {@link Type} transfer object to a {@link DataDefinition}.
     * The type is either a built in primitive, a user defined type or
     * a generic instantiation (list, set, optional or map) of other types.
     *
     * When a {@link Type} contains a reference to a user defined structure,
     * references to dataDefsInContext need to be resolved..
     *
     * @param metamodelType {@link Type} the transfer object to be converted
     *
     * @return {@link DataDefinition} data definition type
     */
    public DataDefinition toDataDefinition(Type metamodelType) {
        Validate.notNull(metamodelType);
        // A fresh resolver and seen set for every call, so definitions and references from an
        // earlier call never carry over.
        ctx = new ReferenceResolver();
        seenStructures = new HashSet<String>();
        try {
            DataDefinition def = toDataDefinitionInt(metamodelType);
            // This must run after the whole tree is built, because references made inside a
            // recursive structure's fields exist before that structure's definition is added.
            ctx.resolveReferences();

            seenStructures.clear(); // to be on safe side

            return def;
        } catch (Exception ex) {
            // Any failure, including an unresolvable reference, is wrapped with the type's text,
            // logged and rethrown.
            CoreException newException = new CoreException(factory.buildMessage(
                    "metamodel.runtime.type.converter.invalid",
                    new String[]{"type", metamodelType.toString()}), ex);
            logger.error("Invalid metamodel type", newException);
            throw newException;
        }
    }

    private DataDefinition toDataDefinitionInt(Type metamodelType) {
        Type.Category category = metamodelType.getCategory();

        // Branches recurse through toDataDefinitionInt rather than toDataDefinition, which keeps
        // ctx and seenStructures shared across nesting.
        switch (category.getEnumValue()) {
            case GENERIC:
                return toGenericDataDefinition(metamodelType.getGenericInstantiation());
            case USER_DEFINED:
                return toReferenceDataDefinition(metamodelType.getUserDefinedType());
            case BUILTIN:
                return toPrimitiveDataDefinition(metamodelType.getBuiltinType());
            // A category outside these three drops through to the exception below.
            default:
                break;
        }

        // if we got to this point that means there are some unaccounted
        // type categories.
        IllegalArgumentException ex
                = new IllegalArgumentException(
                        "Unrecognized type category '" + category + "' found in type "
                        + metamodelType);
        throw ex;
    }

    private StructDefinition toStructDefinition(StructureInfo structInfo) {
        String structName = structInfo.getName();
        // Make the structure's own enumerations visible while its fields are converted.
        dataDefsInContext.setLocalEnumTypes(structInfo.getEnumerations().keySet());

        Map<String, DataDefinition> fields = new HashMap<String, DataDefinition>();

        List<FieldInfo> fieldInfos = structInfo.getFields();
        for (FieldInfo fInfo : fieldInfos) {
            String fname = fInfo.getName();
            try {
                // Fields use toDataDefinitionInt so that nested structures share the current
                // resolver and seen set.
                fields.put(fname, toDataDefinitionInt(fInfo.getType()));
            } catch (Exception ex) {
                CoreException newException = new CoreException(factory.buildMessage(
                        "metamodel.runtime.type.converter.invalid",
                        new String[]{"field", fname}), ex);
                throw newException;
            }


        }

        // reset temp context
        dataDefsInContext.unsetLocalEnumTypes();

        StructDefinition structDef;
        // ERROR structures become ErrorDefinition, which is what the instanceof check in
        // toErrorDefinition expects.
        if (structInfo.getType() == StructureInfo.Type.ERROR) {
            structDef = new ErrorDefinition(structName, fields);
        } else {
            structDef = new StructDefinition(structName, fields);
        }
        return structDef;
    }

    private DataDefinition toGenericDataDefinition(GenericInstantiation generic) {
        GenericInstantiation.GenericType genericType = generic.getGenericType();

        switch (genericType.getEnumValue()) {
            // Sets have no definition of their own, so both are encoded as a list of the element
            // type.
            case LIST:
            case SET:
                return new ListDefinition(toDataDefinitionInt(generic.getElementType()));
            case OPTIONAL:
                return new OptionalDefinition(toDataDefinitionInt(generic.getElementType()));
            // A map becomes a list of "map-entry" structs with "key" and "value" fields. For
            // example, map of string to long becomes List(map-entry{key: String, value: Integer}).
            case MAP: {
                Map<String, DataDefinition> fields = new HashMap<String, DataDefinition>();
                fields.put("key", toDataDefinitionInt(generic.getMapKeyType()));
                fields.put("value", toDataDefinitionInt(generic.getMapValueType()));

                return new ListDefinition(new StructDefinition("map-entry", fields));
            }
            default:
                break;
        }

        // if we got to this point that means we are missing some generic type
        IllegalArgumentException ex
                = new IllegalArgumentException(
                        "Unrecognized generic type '" + genericType + "' found in type "
                        + generic);
        throw ex;
    }

    private DataDefinition toReferenceDataDefinition(UserDefinedType userDefinedType) {
        String typeName = userDefinedType.getResourceId();

        switch (userDefinedType.getResourceType()) {
            case "com.vmware.vapi.structure": {
                // Because the order of structure definition creation is
                // not guaranteed, we need to account for the fact that the definition of
                // the struct may not be defined yet when we need to get a reference to it.
                // If this struct is in user defined structs, it has already been defined.
                if (dataDefsInContext.hasDefinitionFor(typeName)) {
                    return dataDefsInContext.getDefinition(typeName);
                }

                // if we have seen the corresponding structure before but
                // haven't yet found the definition, we need to create
                // a reference.
                if (seenStructures.contains(typeName)) {
                    // Struct may already have this reference created
                    if (ctx.isDefined(typeName)) {
                        return ctx.getDefinition(typeName);
                    } else {
                        // A new reference is created for each such encounter. resolveReferences
                        // binds all of them after the top-level conversion ends.
                        StructRefDefinition structRef = new StructRefDefinition(typeName);
                        ctx.addReference(structRef);
                        return structRef;
                    }
                }

                // The definition is not stored in dataDefsInContext, because that
                // context is shared by the other recursive calls.
                if (structInfosInContext.containsKey(typeName)) {
                    // Marked as seen before its fields are converted, so a self-reference takes
                    // the reference branch. For example, Node with field next: optional Node
                    // becomes Node{next: Optional(StructRef Node)}.
                    seenStructures.add(typeName);
                    StructDefinition structDef = toStructDefinition(
                            structInfosInContext.get(typeName));
                    // Added only after all fields are complete.
                    ctx.addDefinition(structDef);
                    return structDef;
                }

                // The name is found neither in dataDefsInContext nor in structInfosInContext, and
                // the latter is empty outside getStructDefinitions.
                IllegalArgumentException ex
                        = new IllegalArgumentException(
                                "Unrecognized structure type '" + typeName
                                + "' found in type " + userDefinedType);
                throw ex;
            }
            case "com.vmware.vapi.enumeration": {
                // If this enum type is not in user defined enums, either visible
                // enums have not been loaded yet or the reference is incorrect.
                if (dataDefsInContext.hasDefinitionFor(typeName)) {
                    return dataDefsInContext.getDefinition(typeName);
                }

                IllegalArgumentException ex
                        = new IllegalArgumentException(
                                "Unrecognized enumeration type '" + typeName
                                + "' found in type " + userDefinedType);
                throw ex;
            }
            default: {

                IllegalArgumentException ex
                        = new IllegalArgumentException(
                                "Unrecognized user defined resource type '"
                                + userDefinedType.getResourceType()
                                + "' found in type " + userDefinedType);

                throw ex;
            }
        }
    }

    private DataDefinition toPrimitiveDataDefinition(Type.BuiltinType primitiveType) {
        switch (primitiveType.getEnumValue()) {
            case ANY_ERROR:
                return AnyErrorDefinition.getInstance();
            case BINARY:
                return BlobDefinition.getInstance();
            case BOOLEAN:
                return BooleanDefinition.getInstance();
            // DATE_TIME, ID and URI all map to StringDefinition. Their specific meaning is not
            // kept in the data definition.
            case DATE_TIME:
                return StringDefinition.getInstance();
            case DOUBLE:
                return DoubleDefinition.getInstance();
            case ID:
                return StringDefinition.getInstance();
            // LONG maps to IntegerDefinition.
            case LONG:
                return IntegerDefinition.getInstance();
            case OPAQUE:
                return OpaqueDefinition.getInstance();
            case SECRET:
                return SecretDefinition.getInstance();
            case STRING :
                return StringDefinition.getInstance();
            case DYNAMIC_STRUCTURE :
                return DynamicStructDefinition.getInstance();
            case URI:
                return StringDefinition.getInstance();
            case VOID:
                return VoidDefinition.getInstance();
            case _UNKNOWN:
                // _UNKNOWN is logged and then rejected like any other unhandled value.
                logger.error("_UNKNOWN value for primitive type detected");
                // Will fall through to throw an exception
                break;
            default:
                break;
        }
        IllegalArgumentException ex
                = new IllegalArgumentException(
                        "Unrecognized primitive type '" + primitiveType + "'");
        throw ex;
    }
}
