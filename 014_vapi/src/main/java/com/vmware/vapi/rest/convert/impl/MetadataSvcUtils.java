package com.vmware.vapi.rest.convert.impl;

import com.vmware.vapi.data.DataType;
import com.vmware.vapi.internal.rest.client.MetamodelMetadataWrapper;
import com.vmware.vapi.metadata.metamodel.ElementMap;
import com.vmware.vapi.metadata.metamodel.FieldInfo;
import com.vmware.vapi.metadata.metamodel.GenericInstantiation;
import com.vmware.vapi.metadata.metamodel.GenericInstantiation.GenericType;
import com.vmware.vapi.metadata.metamodel.OperationResultInfo;
import com.vmware.vapi.metadata.metamodel.StructureInfo;
import com.vmware.vapi.metadata.metamodel.Type;
import com.vmware.vapi.metadata.metamodel.Type.BuiltinType;
import com.vmware.vapi.rest.log.Logger;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Utility class to build TypeDataCache from mm.metadata.service.
 */
public class MetadataSvcUtils {

    private static final String SERIALIZATION_NAME = "SerializationName";
    private static final String VALUE = "value";
    private static final String TYPE_HOLDER = "typeHolder";
    private static final String RESOURCE = "Resource";

    private static final Logger LOGGER =
                        Logger.get(MetadataSvcUtils.class);

    /**
     * Several builtins collapse to STRING here: DATE_TIME, OPAQUE, URI and ID. LONG maps to
     * INTEGER. A builtin with no entry makes toDataType return null.
     */
    private static final Map<Type.BuiltinType, DataType> builtInTypeToDataType;

    // The builtInTypeToDataType map initialization
    static {
        builtInTypeToDataType = new HashMap<Type.BuiltinType, DataType>();

        // STRING
        builtInTypeToDataType.put(Type.BuiltinType.STRING, DataType.STRING);

        // LONG
        builtInTypeToDataType.put(Type.BuiltinType.LONG, DataType.INTEGER);

        // BOOLEAN
        builtInTypeToDataType.put(Type.BuiltinType.BOOLEAN, DataType.BOOLEAN);

        // DATE_TIME
        builtInTypeToDataType.put(Type.BuiltinType.DATE_TIME, DataType.STRING);

        // BINARY
        builtInTypeToDataType.put(Type.BuiltinType.BINARY, DataType.BLOB);

        // DOUBLE
        builtInTypeToDataType.put(Type.BuiltinType.DOUBLE, DataType.DOUBLE);

        // OPAQUE
        builtInTypeToDataType.put(Type.BuiltinType.OPAQUE, DataType.STRING);

        // SECRET
        builtInTypeToDataType.put(Type.BuiltinType.SECRET, DataType.SECRET);

        // DYNAMIC_STRUCTURE
        builtInTypeToDataType.put(Type.BuiltinType.DYNAMIC_STRUCTURE, DataType.DYNAMIC_STRUCTURE);

        // ANY_ERROR
        builtInTypeToDataType.put(Type.BuiltinType.ANY_ERROR, DataType.ANY_ERROR);

        // URI
        builtInTypeToDataType.put(Type.BuiltinType.URI, DataType.STRING);

        // ID
        builtInTypeToDataType.put(Type.BuiltinType.ID, DataType.STRING);
    }

    /**
     * Returns the type of which all other types are defined in terms of
     *
     * @param type Type
     * @return Inner type
     */
    private static Type getInnerType(Type type) {
        // Strips optional, list and set wrappers until a non-generic type or a map is reached. For
        // example, optional of list of ID gives ID. A map is kept whole because it has a key and a
        // value type, not a single element type.
        while (isGeneric(type) && !isMap(type)) {
            type = type.getGenericInstantiation().getElementType();
        }
        return type;
    }

    /**
     * Return true if the type is marked with associated resolver string.
     * false otherwise.
     */
    public static boolean isIdentifierInt(Type type, String identifierType) {
        // Unwrapping is idempotent, so callers may pass a type that is already unwrapped.
        type = getInnerType(type);
        if (isBuiltIn(type)) {
            BuiltinType builtInType = type.getBuiltinType();
            // A non-builtin inner type, such as a structure or a map, returns false without a
            // warning. A warning is logged only when a Resource annotation sits on a builtin other
            // than ID.
            if (identifierType != null) {
                if (BuiltinType.ID == builtInType) {
                    return true;
                }
                LOGGER.warn(
                        "Inconsistent metadata detected - identifier type "
                                + "assigned to non-id primitive type. "
                                + "type= {0}, IdentifierType={1}", type,
                        identifierType);
            }
        }
        return false;
    }

    /**
     * Return the resolver string associated with the metadata
     */
    public static String getIdentifierType(
            Map<String, ElementMap> metadata) {
        return new MetamodelMetadataWrapper(metadata)
                .getStringValueOfAnnotationElement(RESOURCE, VALUE);
    }

    /**
     * Return true if the array element type is an id primitive.
     */
    public static boolean isArrayElementId(FieldInfo fieldInfo) {
        // isIdentifierInt unwraps again. That is harmless because getInnerType stops at the same
        // type.
        Type type = getInnerType(fieldInfo.getType());
        return isIdentifierInt(type, getIdentifierType(fieldInfo.getMetadata()));
    }

    /**
     * Create TypeDataCache for Structure field info from mm.metadata.services
     *
     * @param fieldInfo {@link FieldInfo} to retrieve the field metadata from
     * @param structureMap {@link Map} containing StructureInfos metadata for
     *                     looking up field or function name
     *
     * @return {@link TypeDataCache} representation of the field
     */
    public static TypeDataCache createTypeDataCache(
            FieldInfo fieldInfo,
            Map<String, StructureInfo> structureMap) {
        Type type = fieldInfo.getType();
        Map<String, ElementMap> metadata = fieldInfo.getMetadata();
        return createTypeDataCache(type, fieldInfo.getName(), metadata, structureMap);
    }

    /**
     * Create TypeDataCache for Operation result info from mm.metadata.services
     *
     * @param fieldInfo {@link OperationResultInfo} to retrieve the result metadata from
     *
     * @return {@link TypeDataCache} representation of the result
     */
    public static TypeDataCache createTypeDataCache(
            OperationResultInfo fieldInfo,
            Map<String, StructureInfo> structureMap) {
        Type type = fieldInfo.getType();
        Map<String, ElementMap> metadata = fieldInfo.getMetadata();
        // A null field name marks the cache entry as an operation result rather than a structure
        // field.
        return createTypeDataCache(type, null, metadata, structureMap);
    }

    /**
     * Create TypeDataCache for a type and its metadata from mm.metadata.services
     *
     * @param type Type representation its field
     * @param fieldName name of the field, or null for an operation result
     * @param metadata metadata for the type
     * @param structureMap {@link Map} containing StructureInfos metadata for
     *                     looking up field or function name
     * @return {@link TypeDataCache} representation of the field
     */
    private static TypeDataCache createTypeDataCache(
            Type type,
            String fieldName,
            Map<String, ElementMap> metadata,
            Map<String, StructureInfo> structureMap) {
        TypeDataCache result = new TypeDataCache();
        // A typeHolder is read only when the inner type is ID, so a polymorphic identifier always
        // has an ID inner type.
        String identifierTypeHolder = getIdentifierTypeHolder(type, metadata);
        String identifierType = getIdentifierType(metadata);

        final boolean identifierPolymorphic
                = identifierTypeHolder != null;
        final boolean paramIdentifier
                = isIdentifierInt(type, identifierType);

        // The data type comes from the outer type. Optional is unwrapped, while list, set and map
        // all become LIST.
        result.setDataType(toDataType(type, structureMap));
        result.setOpaque(isBuiltIn(type) &&
                type.getBuiltinType() == BuiltinType.OPAQUE);
        result.setOptional(isOptional(type));
        // A value is an identifier if it is an ID carrying a Resource annotation or if it names a
        // typeHolder.
        result.setIdentifier(paramIdentifier || identifierPolymorphic);
        result.setTypeName(getTypeName(type));
        result.setFieldName(fieldName);
        result.setSerializationName(getSerializationName(metadata));
        result.setResourceType(identifierType);
        result.setTypeHolder(identifierTypeHolder);
        result.setPolymorphicIdentifier(identifierPolymorphic);

        return result;
    }

    /**
     * Return Type name as defined in metadata for a type in metadata.
     *
     * @param type Type
     * @return TypeName TypeName as defined in metadata
     */
    public static String getTypeName(Type type) {
        // Optional takes the element's name. A map is named "K-V-map_entry", built from the key
        // name K and the value name V. A list or set key or value yields null, which String.format
        // writes as "null".
        if (isGeneric(type)) {
            GenericInstantiation genericType =
                    type.getGenericInstantiation();
            if (isOptional(type)) {
                return getTypeName(genericType.getElementType());
            } else if (isMap(type)) {
                return String.format("%s-%s-map_entry",
                                     getTypeName(genericType.getMapKeyType()),
                                     getTypeName(genericType.getMapValueType()));
            } else if (isList(type) || isSet(type)) {
                // Lists and sets have no type name of their own
                return null;
            } else {
                // Any generic kind other than optional, map, list or set is rejected instead of
                // getting a null name.
                throw new IllegalArgumentException(
                        MessageFormat.format("Unkown generic type {0}", type.getGenericInstantiation().getGenericType()));
            }
        } else if (isUserDefined(type)) {
            return type.getUserDefinedType().getResourceId();
        } else {
            return type.getBuiltinType().toString();
        }
    }

    /**
     * Convert the metadata type to a DataType which is used in the data
     * model representation
     *
     * @param type For conversion
     * @return DataType representation
     */
    public static DataType toDataType(Type type, Map<String,
            StructureInfo> structureMap) {
        // A builtin missing from builtInTypeToDataType returns null here, not an exception.
        if (isBuiltIn(type)) {
            Type.BuiltinType builtInType = type.getBuiltinType();
            return builtInTypeToDataType.get(builtInType);
        } else if (isUserDefined(type)) {
            if (isEnum(type)) {
                return DataType.STRING;
            } else {
                // structureMap must be non-null for non-enum user types. A resource id missing
                // from it defaults to STRUCTURE, not ERROR.
                StructureInfo structure = structureMap.get(type.getUserDefinedType().getResourceId());
                if (structure != null && structure.getType() == StructureInfo.Type.ERROR) {
                    return DataType.ERROR;
                }
                return  DataType.STRUCTURE;
            }
        } else {
            // Optional unwraps recursively. Every other generic, including map and set, is treated
            // as LIST.
            if (isOptional(type)) {
                return toDataType(type.getGenericInstantiation().getElementType(), structureMap);
            } else if (isGeneric(type)) {
                return DataType.LIST;
            } else {
                // Only a category other than builtin, user-defined or generic reaches this branch.
                LOGGER.warn("Unknown DataType: {0}", type);
                return null;
            }
        }
    }

    /**
     * Read the @SerializationName annotation from the metadta
     *
     * @param metadata metadata for the type
     * @return serialized form defined in metadata
     */
    public static String getSerializationName(
            Map<String, ElementMap> metadata) {
        return new MetamodelMetadataWrapper(metadata)
                .getStringValueOfAnnotationElement(SERIALIZATION_NAME, VALUE);
    }

    /**
     * Read the typeHolder member of the @Resource annotation.
     * Returns null if annotation or submember does not exist.
     *
     * @param fieldType Field Type
     * @param metadata metadata for the field
     * @return membername to readout as DynamicID type.
     */
    private static String getIdentifierTypeHolder(Type fieldType,
            Map<String, ElementMap> metadata) {
        Type type = getInnerType(fieldType);
        if (isBuiltIn(type) && type.getBuiltinType() == BuiltinType.ID) {
            return new MetamodelMetadataWrapper(metadata)
                    .getStringValueOfAnnotationElement(RESOURCE, TYPE_HOLDER);
        }
        return null;
    }

    // Mappings
    public static boolean isBuiltIn (Type type) {
        return type.getCategory().equals(Type.Category.BUILTIN);
    }

    public static boolean isGeneric(Type type) {
        return type.getCategory().equals(Type.Category.GENERIC);
    }

    public static boolean isUserDefined(Type type) {
        return type.getCategory().equals(Type.Category.USER_DEFINED);
    }

    public static boolean isEnum(Type type) {
        // Enums and structures are told apart only by the resource type string of the user-defined
        // type.
        return isUserDefined(type) ? type.getUserDefinedType()
                .getResourceType().equals("com.vmware.vapi.enumeration")
                : false;
    }

    public static boolean isList(Type type) {
        return isGeneric(type) ? type.getGenericInstantiation()
                .getGenericType() == GenericType.LIST : false;
    }

    public static boolean isSet(Type type) {
        return isGeneric(type) ? type.getGenericInstantiation()
                .getGenericType() == GenericType.SET : false;
    }

    public static boolean isOptional(Type type) {
        return isGeneric(type) ? type.getGenericInstantiation()
                .getGenericType() == GenericType.OPTIONAL : false;
    }

    public static boolean isMap(Type type) {
        return isGeneric(type) ? type.getGenericInstantiation()
                .getGenericType() == GenericType.MAP : false;
    }

    public static boolean isStructure(Type type) {
        if (isUserDefined(type)) {
            return type.getUserDefinedType().getResourceType()
                    .equals("com.vmware.vapi.structure");
        } else if (isBuiltIn(type)) {
            // DYNAMIC_STRUCTURE and ANY_ERROR count as structures even though they are builtins.
            BuiltinType.Values typeBuiltin =
                    type.getBuiltinType().getEnumValue();
            return typeBuiltin == BuiltinType.Values.DYNAMIC_STRUCTURE
                    || typeBuiltin == BuiltinType.Values.ANY_ERROR;
        }
        return false;
    }

}
