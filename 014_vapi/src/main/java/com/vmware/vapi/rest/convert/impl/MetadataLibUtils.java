package com.vmware.vapi.rest.convert.impl;

import com.vmware.vapi.data.DataType;
import com.vmware.vapi.metadata.AnnotationInfo;
import com.vmware.vapi.metadata.AnnotationProvider;
import com.vmware.vapi.metadata.FieldInfo;
import com.vmware.vapi.metadata.GenericTypeInfo;
import com.vmware.vapi.metadata.PrimitiveType;
import com.vmware.vapi.metadata.PrimitiveTypeInfo;
import com.vmware.vapi.metadata.ReferenceTypeInfo;
import com.vmware.vapi.metadata.StructureInfo;
import com.vmware.vapi.metadata.TypeInfo;
import com.vmware.vapi.metadata.metamodel.ElementValue;
import com.vmware.vapi.rest.log.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Helper class to get various information from metadata{@link AnnotationProvider} property
 */
public class MetadataLibUtils {

    private static final Logger LOGGER = Logger.get(MetadataLibUtils.class);

    private static final String SERIALIZATION_NAME = "SerializationName";
    private static final String VALUE = "value";

    /**
     * Table behind toDataType for primitive types. A primitive with no entry makes toDataType
     * return null. DATETIME, OPAQUE, URI and ID all become STRING, so the DataType alone cannot
     * tell them apart, and createTypeDataCache keeps OPAQUE in its own flag.
     */
    private static final Map<PrimitiveType, DataType> primitiveNameToDataType = new HashMap<PrimitiveType, DataType>();

    static {
        primitiveNameToDataType.put(PrimitiveType.STRING, DataType.STRING);
        primitiveNameToDataType.put(PrimitiveType.LONG, DataType.INTEGER);
        primitiveNameToDataType.put(PrimitiveType.BOOLEAN, DataType.BOOLEAN);
        primitiveNameToDataType.put(PrimitiveType.DATETIME, DataType.STRING);
        primitiveNameToDataType.put(PrimitiveType.BINARY, DataType.BLOB);
        primitiveNameToDataType.put(PrimitiveType.DOUBLE, DataType.DOUBLE);
        primitiveNameToDataType.put(PrimitiveType.OPAQUE, DataType.STRING);
        primitiveNameToDataType.put(PrimitiveType.SECRET, DataType.SECRET);
        primitiveNameToDataType.put(PrimitiveType.STRUCTURE, DataType.DYNAMIC_STRUCTURE);
        primitiveNameToDataType.put(PrimitiveType.ANY_ERROR, DataType.ANY_ERROR);
        primitiveNameToDataType.put(PrimitiveType.URI, DataType.STRING);
        primitiveNameToDataType.put(PrimitiveType.ID, DataType.STRING);
    }

    /**
     * Look inside a type info. If is generic then recurse, if it's not
     * the {@link TypeInfo} will be returned
     *
     * @param typeInfo outer type
     * @return inner most type info
     */
    private static TypeInfo getInnerType(TypeInfo typeInfo) {
        // Strips every nested generic layer, so a list of optional IDs reaches the ID primitive.
        if (typeInfo instanceof GenericTypeInfo) {
            return getInnerType(((GenericTypeInfo) typeInfo).getElementType());
        }
        return typeInfo;
    }

    /**
     * Is identifier implementation. Checks if {@link PrimitiveType} of
     * provided {@link TypeInfo} is ID and it is optional when is
     * {@link GenericTypeInfo}
     *
     * @param typeInfo {@link TypeInfo} being checked
     * @param identifierType identifier type assigned to the field
     * @return true if the {@link TypeInfo} is an identifier
     */
    public static boolean isIdentifierInt(final TypeInfo typeInfo, final String identifierType) {
        TypeInfo ti = typeInfo;
        // Only one optional layer is unwrapped here. A list, set or map stays generic and yields
        // false, which is why isArrayElementId strips all layers before calling this.
        if (ti instanceof GenericTypeInfo
            && ((GenericTypeInfo) ti).isOptional())
        {
            ti = ((GenericTypeInfo) ti).getElementType();
        }
        if (ti instanceof PrimitiveTypeInfo) {
            final PrimitiveType type = ((PrimitiveTypeInfo) ti).getType();
            // A type counts as an identifier only when it is ID and an identifier type is given.
            // ID with no identifier type returns false without logging. An identifier type on any
            // other primitive logs a warning and also returns false.
            if (identifierType != null) {
                if (PrimitiveType.ID.equals(type)) {
                    return true;
                } else {
                    LOGGER.warn("Inconsistent metadata detected - identifier type assigned to non-id primitive type. "
                                + "type= {0}, IdentifierType={1}",
                                type, identifierType);
                }
            }
        }
        return false;
    }

    /**
     * Checks if the field is identifier parameter
     *
     * @param fieldInfo {@link FieldInfo}
     * @return true if field is identifier parameter
     */
    public static boolean isParamIdentifier(final FieldInfo fieldInfo) {
        return isIdentifierInt(fieldInfo.getType(), fieldInfo.getIdentifierType());
    }

    /**
     * Checks if the field is identifier array
     *
     * @param fieldInfo {@link FieldInfo}
     * @return true if field is array of identifier
     */
    public static boolean isArrayElementId(final FieldInfo fieldInfo) {
        // Unlike isParamIdentifier, this looks through list, set and optional layers, so a list of
        // IDs with an identifier type counts as an identifier.
        final TypeInfo typeInfo = getInnerType(fieldInfo.getType());
        return isIdentifierInt(typeInfo, fieldInfo.getIdentifierType());
    }

    /**
     * Create {@link TypeDataCache} from provided {@link FieldInfo}
     *
     * @param fieldInfo {@link FieldInfo} of the field being created
     * @param structureMap {@link Map} of {@link StructureInfo} where
     * key is the structure name
     * @return newly created {@link TypeDataCache}
     */
    public static TypeDataCache createTypeDataCache(final FieldInfo fieldInfo,
                                                    final Map<String, StructureInfo> structureMap) {
        final TypeDataCache result = new TypeDataCache();
        final TypeInfo typeInfo = fieldInfo.getType();
        result.setDataType(toDataType(typeInfo, structureMap));
        // Only the outer type is checked, so an optional opaque field leaves the opaque flag
        // false.
        result.setOpaque((typeInfo instanceof PrimitiveTypeInfo)
            && (((PrimitiveTypeInfo) typeInfo).getType() == PrimitiveType.OPAQUE));
        result.setOptional(isOptionalType(typeInfo));
        // Polymorphic identifiers are flagged as identifiers even when their type is not ID.
        result.setIdentifier(isParamIdentifier(fieldInfo)
            || fieldInfo.isIdentifierPolymorphic());
        result.setTypeName(getTypeName(typeInfo));
        result.setFieldName(fieldInfo.getFieldName());
        result.setSerializationName(getSerializationName(fieldInfo));
        result.setResourceType(fieldInfo.getIdentifierType());
        result.setTypeHolder(fieldInfo.getIdentifierTypeHolder());
        result.setPolymorphicIdentifier(fieldInfo.isIdentifierPolymorphic());
        return result;
    }

    /**
     * Get the type name of provided {@link TypeInfo}
     *
     * @param type {@link TypeInfo} to get name from
     * @return type name
     */
    public static String getTypeName(final TypeInfo type) {
        // Optional wrappers are transparent. For a map whose key and value are named "Foo" and
        // "Bar" this gives "Foo-Bar-map_entry". Lists and sets fall through to the generic type's
        // own name.
        if (type instanceof GenericTypeInfo) {
            final GenericTypeInfo genericType = (GenericTypeInfo) type;
            if (genericType.isOptional()) {
                return getTypeName(genericType.getElementType());
            } else if (genericType.isMap()) {
                return String.format("%s-%s-map_entry",
                                     getTypeName(genericType.getMapKeyType()),
                                     getTypeName(genericType.getMapValueType()));
            }
        }
        return type.getName();
    }

    /**
     * Get {@link DataType} from {@link TypeInfo} and {@link Map} of
     * {@link StructureInfo}
     *
     * @param type type of value being converted
     * @param structureMap {@link Map} with structure name as key and {@link StructureInfo}
     * @return DataType converted from provided type
     */
    public static DataType toDataType(final TypeInfo type,
                                      final Map<String, StructureInfo> structureMap) {
        if (type instanceof PrimitiveTypeInfo) {
            final PrimitiveType primitiveType = ((PrimitiveTypeInfo) type).getType();
            // Returns null for a primitive missing from the table.
            return primitiveNameToDataType.get(primitiveType);
        } else if (type instanceof ReferenceTypeInfo) {
            //Enumerations map to strings; otherwise look up the structure
            //to tell errors apart from plain structures.
            if (((ReferenceTypeInfo) type).isEnumeration()) {
                return DataType.STRING;
            }
            // A reference that is not in structureMap is treated as a plain STRUCTURE rather than
            // an ERROR.
            final StructureInfo structure = structureMap.get(type.getName());
            if (structure != null && structure.isError()) {
                return DataType.ERROR;
            }
            return DataType.STRUCTURE;
        } else if (type instanceof GenericTypeInfo) {
            final GenericTypeInfo genericType = (GenericTypeInfo) type;
            // Optional is transparent here, while lists, sets and maps all become LIST.
            if (genericType.isOptional()) {
                return toDataType(genericType.getElementType(), structureMap);
            } else if (genericType.isMap()) {
                return DataType.LIST;
            }
            return DataType.LIST;
        }
        // Null is returned for a null type or any other TypeInfo subclass, and createTypeDataCache
        // stores that null unchanged.
        LOGGER.warn("Unknow DataType: {0}", type);
        return null;
    }

    /**
     * Get the serialization name from the metadata
     *
     * @param metadata metadata used to get serialization name
     * @return serialization name, null if it can't get
     */
    public static String getSerializationName(final AnnotationProvider metadata) {
        String result = null;
        // Null results from a missing annotation, a missing "value" element, or an element that is
        // not a string.
        final AnnotationInfo annotation = metadata.getAnnotation(SERIALIZATION_NAME);
        if (annotation != null) {
            final ElementValue element = annotation.getElement(VALUE);
            if (element != null && element.getType() == ElementValue.Type.STRING) {
                result = element.getStringValue();
            }
        }
        return result;
    }

    /**
     * Checks if the type is optional
     *
     * @param type Metadata type info
     * @return true if the type is optional, otherwise false
     */
    public static boolean isOptionalType(final TypeInfo type) {
        return type instanceof GenericTypeInfo && ((GenericTypeInfo) type).isOptional();
    }

    /**
     * Checks that given type info is Structure/Dynamic Structure/Any Error
     *
     * @param typeInfo {@link TypeInfo} to check
     * @return true if the typeInfo is structure or any error or false otherwise
     */
    public static boolean isStructure(final TypeInfo typeInfo) {
        // Generic types, optional ones included, always give false. Dynamic structures and
        // ANY_ERROR count as structures.
        if (typeInfo instanceof ReferenceTypeInfo) {
            return ((ReferenceTypeInfo) typeInfo).isStructure();
        } else if (typeInfo instanceof PrimitiveTypeInfo) {
            return PrimitiveType.STRUCTURE.equals(
                        ((PrimitiveTypeInfo) typeInfo).getType()) ||
                    PrimitiveType.ANY_ERROR.equals(
                        ((PrimitiveTypeInfo) typeInfo).getType());
        }
        return false;
    }
}
