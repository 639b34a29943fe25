package com.vmware.vapi.rest.convert.impl;

import com.vmware.vapi.data.DataType;
import com.vmware.vapi.metadata.FieldInfo;
import com.vmware.vapi.metadata.GenericTypeInfo;
import com.vmware.vapi.metadata.PrimitiveType;
import com.vmware.vapi.metadata.PrimitiveTypeInfo;
import com.vmware.vapi.metadata.ReferenceTypeInfo;
import com.vmware.vapi.metadata.StructureInfo;
import com.vmware.vapi.metadata.TypeInfo;
import com.vmware.vapi.rest.log.Logger;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Model class for data invocation resolver cache.
 *
 */
public class TypeDataCache {
    /**
     * Given element name E, key K and value V, these produce "E[]", "K-V-map_entry" and "V!opt".
     */
    private static final String LIST_VALUE_FORMAT = "%s[]";
    private static final String MAP_ENTRY_FORMAT = "%s-%s-map_entry";
    private static final String OPTIONAL_MAP_VALUE_FORMAT = "%s!opt";
    private static final Logger LOGGER = Logger.get(TypeDataCache.class);
    
    /**
     * Filled once in the static block and only read afterwards. DATETIME, OPAQUE, URI and ID all
     * map to STRING. A PrimitiveType missing here makes toDataType return null.
     */
    private static final Map<PrimitiveType, DataType> primitiveNameToDataType =
        new HashMap<PrimitiveType, DataType>();
        
    
    static {
        primitiveNameToDataType.put(PrimitiveType.STRING, DataType.STRING);
        primitiveNameToDataType.put(PrimitiveType.LONG, DataType.INTEGER);
        primitiveNameToDataType.put(PrimitiveType.BOOLEAN,
                                    DataType.BOOLEAN);
        primitiveNameToDataType.put(PrimitiveType.DATETIME,
                                    DataType.STRING);
        primitiveNameToDataType.put(PrimitiveType.BINARY,
                                    DataType.BLOB);
        primitiveNameToDataType.put(PrimitiveType.DOUBLE,
                                    DataType.DOUBLE);
        primitiveNameToDataType.put(PrimitiveType.OPAQUE,
                                    DataType.STRING);
        primitiveNameToDataType.put(PrimitiveType.SECRET,
                                    DataType.SECRET);
        primitiveNameToDataType.put(PrimitiveType.STRUCTURE,
                                    DataType.DYNAMIC_STRUCTURE);
        primitiveNameToDataType.put(PrimitiveType.ANY_ERROR,
                                    DataType.ANY_ERROR);
        primitiveNameToDataType.put(PrimitiveType.URI, DataType.STRING);
        primitiveNameToDataType.put(PrimitiveType.ID, DataType.STRING);
    }
    
    private boolean isDateTime;
    private boolean isOptional;
    private boolean isIdentifier;
    private boolean isOpaque;
    private String serializationName;
    
    private DataType dataType;
    private String name;
    private String internalName;
    
    private String resourceType;
    private boolean polymorphicIdentifier;
    private String typeHolder;
    /**
     * createTypeDataCache never sets this, so it stays false unless setMap is called.
     */
    private boolean isMap;
    
    /**
     * Construct a new instance based on data from FieldInfo instance.
     * 
     * @param fieldInfo data for the cache
     * @param structureMap map of loaded structures
     * @return cache instance
     */
    public static TypeDataCache createTypeDataCache(FieldInfo fieldInfo,
            Map<String, StructureInfo> structureMap) {
        // The cached name drops optional wrappers and dataType gives LIST for maps, so neither
        // records the map-ness of the field.
        TypeDataCache result = new TypeDataCache();
        
        TypeInfo type = fieldInfo.getType();
        result.setDataType(toDataType(type, structureMap));
        result.setDateTime(isDateTime(type));
        result.setOptional(isOptionalType(type));
        result.setName(getTypeName(type));
        result.setInternalName(fieldInfo.getFieldName());
        result.setResourceType(fieldInfo.getIdentifierType());
        result.setTypeHolder(fieldInfo.getIdentifierTypeHolder());
        result.setPolymorphicIdentifier(fieldInfo.isIdentifierPolymorphic());
        result.setIdentifier(MetadataLibUtils.isParamIdentifier(fieldInfo)
            || fieldInfo.isIdentifierPolymorphic());
        
        return result;
    }
    
    /**
     * Check if TypeInfo instance represents an optional dateTime or dateTime.
     * 
     * @param type TypeInfo to operate on
     * @return true if the type represents a dateTime, which may or may not be
     *         optional
     */
    public static boolean isDateTime(TypeInfo type) {
        TypeInfo realType = type;
        if (isOptionalType(realType)) {
            // Nested optionals are followed to the end, so optional<optional<dateTime>> counts as
            // a dateTime. An optional list resolves to null and gives false.
            realType = derefOptional(realType);
        }
        
        if (realType != null && realType instanceof PrimitiveTypeInfo) {
            PrimitiveType primitiveType = ((PrimitiveTypeInfo)realType).getType();
            return PrimitiveType.DATETIME.equals(primitiveType);
        } else {
            // not dateTime
            return false;
        }

    }
    
    /**
     * Dereference optional TypeInfo, returning primitive type represented by
     * optional chain.
     * 
     * @param type optional TypeInfo or arbitrary TypeInfo
     * @return PrimitiveTypeInfo instance that the TypeInfo optional chain
     *         represents or null if not resolvable as a primitive type
     */
    private static PrimitiveTypeInfo derefOptional(TypeInfo type) {
        // Returns null for references, lists, sets, maps and any non-optional generic, even one
        // wrapping a primitive.
        PrimitiveTypeInfo result = null;
        
        if (type instanceof PrimitiveTypeInfo) {
            result = (PrimitiveTypeInfo)type;
        } else if (type instanceof GenericTypeInfo){
            GenericTypeInfo genericType = (GenericTypeInfo)type;
            if (genericType.isOptional()) {
                result = derefOptional(genericType.getElementType());
            } 
        }
        
        return result;
    }
    
    /**
     * For a TypeInfo instance, return a sanitized type name.
     * This type name will be a name of a primitive or reference type, possibly
     * with some suffixes. The type might be: Optional, List, Set or Map. All
     * Map types are combined into one type-name:
     *     <key-type-name>-<value-type-name>-map_entry
     * 
     * @param type type info to be processed
     * @return existing name or constructed from existing name
     */
    public static String getTypeName(TypeInfo type) {
        // Optional wrappers vanish in the name: optional<list<E>> and list<optional<E>> both give
        // "E[]", and a set gives the same suffix as a list.
        if (type instanceof GenericTypeInfo) {
            GenericTypeInfo genericType = (GenericTypeInfo) type;

            if (genericType.isMap()) {
                return getMapName(genericType);
            } else {
                String elementName = getTypeName(genericType.getElementType());
                if (genericType.isOptional()) {
                    return elementName;
                }

                if (isList(genericType)) {
                    // Composite names are interned, so equal names built by separate calls share
                    // one String instance.
                    return String.format(LIST_VALUE_FORMAT, elementName).intern();
                }
            }
        }

        // Primitives and references use their own name. So does a generic that is none of map,
        // optional, list or set.
        return type.getName();
    }

    /**
     * For a TypeInfo instance, return a sanitized type name.
     * This type name will be a name of a primitive, generic or reference type, possibly with some
     * suffixes. The type might be: Optional, List, Set or Map.
     * Map value types will have the format: <value-type-name>!opt for optional values
     * and <value-type-name>[] for list/set.
     * If the map value is another map we expect the full value to be passed into a Map Entry of that key/value pair.
     * 
     * @param type type info to be processed
     * @return existing name or constructed from existing name
     */
    public static String getMapValueTypeName(TypeInfo type) {
        // Unlike getTypeName, optionality is kept here: optional<list<E>> gives "E[]!opt", while
        // list<optional<E>> gives "E!opt[]".
        if (type instanceof GenericTypeInfo) {
            GenericTypeInfo genericType = (GenericTypeInfo) type;

            if (genericType.isMap()) {
                return getMapName(genericType);
            } else {
                TypeInfo elementType = genericType.getElementType();
                String elementName = getMapValueTypeName(elementType);
                if (genericType.isOptional()) {
                    return String.format(OPTIONAL_MAP_VALUE_FORMAT, elementName).intern();
                }

                if (isList(genericType)) {
                    return String.format(LIST_VALUE_FORMAT, elementName).intern();
                }
            }
        }

        return type.getName();
    }

    private static String getMapName(GenericTypeInfo genericType) {
        // The value keeps its optional marker but the key does not, because the key goes through
        // getTypeName. For example, map<K, optional<V>> gives "K-V!opt-map_entry", and a map value
        // nests as "K-K2-V2-map_entry-map_entry".
        TypeInfo mapValueType = genericType.getMapValueType();
        String mapValueName = getMapValueTypeName(mapValueType);

        String mapKeyName = getTypeName(genericType.getMapKeyType());
        return String.format(MAP_ENTRY_FORMAT, mapKeyName, mapValueName).intern();
    }

    private static boolean isList(GenericTypeInfo genericType) {
        return genericType.isList() || genericType.isSet();
    }
    
    /**
     * Converts a type into a dataType. The server structure map is passed in to check whether a
     * given structure represents an error or not. Optionals are resolved by considering the base type.
     */
    public static DataType toDataType(final TypeInfo type,
                                      final Map<String, StructureInfo> structureMap) {
        // Optionals resolve to their element's type, while maps, lists and sets all give LIST. A
        // non-enum reference absent from structureMap is treated as a plain STRUCTURE.
        // structureMap must not be null when a non-enum reference is passed.
        if (type instanceof PrimitiveTypeInfo) {
            PrimitiveType primitiveType = ((PrimitiveTypeInfo) type).getType();
            return primitiveNameToDataType.get(primitiveType);
        } else if (type instanceof ReferenceTypeInfo) {
            if (((ReferenceTypeInfo) type).isEnumeration()) {
                return DataType.STRING;
            } else {
                // Find out if we are going to encode an error struct or a
                // 'normal' one
                StructureInfo structure = structureMap.get(type.getName());

                if (structure != null && structure.isError()) {
                    return DataType.ERROR;
                } else {
                    return DataType.STRUCTURE;
                }
            }
        } else if (type instanceof GenericTypeInfo) {
            GenericTypeInfo genericType = (GenericTypeInfo) type;

            if (genericType.isOptional()) {
                return toDataType(genericType.getElementType(), structureMap);
            } else if (genericType.isMap()) {
                return DataType.LIST;
            } else {
                return DataType.LIST;
            }

        } else {
            LOGGER.warn("Unknown DataType: {0}", type);
        }

        // Reached only for an unrecognised TypeInfo subclass, which is logged. A primitive missing
        // from the map also returns null, but without a log entry.
        return null;
    }

    /**
     * {@link #toDataType(TypeInfo, Map)} without the structures of the server: every non-enum
     * reference gives STRUCTURE.
     */
    public static DataType toDataType(final TypeInfo type) {
        return toDataType(type, Collections.<String, StructureInfo>emptyMap());
    }

    /**
     * True for an ID type, possibly optional, that names a resource type.
     */
    public static boolean isIdentifierInt(final TypeInfo typeInfo, final String identifierType) {
        return MetadataLibUtils.isIdentifierInt(typeInfo, identifierType);
    }

    /**
     * True if the innermost element type of the field is an identifier.
     */
    public static boolean isArrayElementId(final FieldInfo fieldInfo) {
        return MetadataLibUtils.isArrayElementId(fieldInfo);
    }

    /**
     * True if the provided type represents an optional type. False otherwise.
     * 
     * @param type the TypeInfo to be checked
     */
    public static boolean isOptionalType(TypeInfo type) {
        // Only the outermost wrapper is checked, so a list of optionals is not optional.
        return type instanceof GenericTypeInfo && ((GenericTypeInfo)type).isOptional();
    }
    
    public boolean isIdentifier() {
        return isIdentifier;
    }

    public void setIdentifier(final boolean isIdentifier) {
        this.isIdentifier = isIdentifier;
    }

    public boolean isOpaque() {
        return isOpaque;
    }

    public void setOpaque(final boolean isOpaque) {
        this.isOpaque = isOpaque;
    }

    /**
     * The type name is kept as the name, see {@link #getName()}.
     */
    public void setTypeName(final String typeName) {
        setName(typeName);
    }

    /**
     * The field name is kept as the internal name, see {@link #getInternalName()}.
     */
    public void setFieldName(final String fieldName) {
        setInternalName(fieldName);
    }

    public void setSerializationName(final String serializationName) {
        this.serializationName = serializationName;
    }

    public boolean isPolymorphicIdentifier() {
        return polymorphicIdentifier;
    }

    public void setPolymorphicIdentifier(final boolean dynamicIdentifier) {
        this.polymorphicIdentifier = dynamicIdentifier;
    }

    public String getTypeHolder() {
        return typeHolder;
    }

    public void setTypeHolder(final String typeHolder) {
        this.typeHolder = typeHolder;
    }

    public boolean isOptional() {
        return isOptional;
    }

    public void setOptional(final boolean isOptional) {
        this.isOptional = isOptional;
    }

    public DataType getDataType() {
        return dataType;
    }

    public void setDataType(final DataType dataType) {
        this.dataType = dataType;
    }
    
    public void setName(final String name) {
        this.name = name;
    }
    
    public String getName() {
        return name;
    }
    
    public String getInternalName() {
        return internalName;
    }

    public void setInternalName(final String internalName) {
        this.internalName = internalName;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(final String resourceType) {
        this.resourceType = resourceType;
    }

    public boolean isMap() {
        return isMap;
    }

    public void setMap(final boolean isMap) {
        this.isMap = isMap;
    }

    public boolean isDateTime() {
        return isDateTime;
    }

    public void setDateTime(final boolean isDateTime) {
        this.isDateTime = isDateTime;
    }

    @Override
    public String toString() {
        return "TypeDataCache [isOptional=" + isOptional + ", dataType=" + dataType + ", name=" + name
                + ", internalName=" + internalName + ", resourceType=" + resourceType + ", polymorphicIdentifier="
                + polymorphicIdentifier + ", typeHolder=" + typeHolder + ", isMap=" + isMap + "]";
    }
}
