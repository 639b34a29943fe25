package com.vmware.vapi.rest.resolve.impl;

import com.vmware.vapi.bindings.convert.impl.JavaBeanAdapter;
import com.vmware.vapi.data.DataType;
import com.vmware.vapi.metadata.FieldInfo;
import com.vmware.vapi.metadata.GenericTypeInfo;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.metadata.ReferenceTypeInfo;
import com.vmware.vapi.metadata.StructureInfo;
import com.vmware.vapi.metadata.TypeInfo;
import com.vmware.vapi.metadata.data.impl.ReferenceTypeInfoImpl;
import com.vmware.vapi.rest.convert.impl.TypeDataCache;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.route.impl.RestAnnotationUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Initializes a map that is used for data value type resolution during
 * request processing. It is used during the initialization phase.
 */
public class DataTypeMapInitializer {
    private static final Logger LOGGER = Logger.get(DataTypeMapInitializer.class);
    private Map<String, TypeDataCache> dataTypeMap;
    private static final String DELIMITER = ".";

    /**
     * Initialize the map which can be queried for resolving data value type.
     *
     * @param methodInfoMap map containing all the operations and their
     *                      corresponding metadata
     * @param structureMap map containing all the structures and their
     *                      corresponding metadata
     *
     * @return a map which can be queried for resolving data value type
     */
    public Map<String, TypeDataCache> init(
            Map<String, OperationInfo> methodInfoMap,
            Map<String, StructureInfo> structureMap) {

        // A new map is built on every call; a map returned by an earlier call is left as it was.
        dataTypeMap = new HashMap<String, TypeDataCache>();

        // Initialize structure fields
        initStructureFields(structureMap);

        // Initialize method params
        initMethodParams(methodInfoMap, structureMap);

        return dataTypeMap;
    }

    /**
     * Handle fields of all the structures.
     *
     * @param structureMap map containing all the structures and their
     *                      corresponding metadata
     */
    private void initStructureFields(Map<String, StructureInfo> structureMap) {
        // Each field is keyed as "<structure identifier>.<field name>". Structure entries are
        // written before method entries, so when two paths are equal the method entry stored later
        // wins.
        for (final StructureInfo structureInfo : structureMap.values()) {
            // Example structure name: ovf.OvfFault
            final String identifier = structureInfo.getIdentifier();
            for (final FieldInfo fieldInfo : structureInfo.getFieldMetadata()) {
                TypeInfo type = fieldInfo.getType();
                // Example field name: ovf, error, ...
                final String fieldName = fieldInfo.getFieldName();
                // Example path: ovf.OvfFault.errors
                final String path = String.format("%s%s%s",
                        identifier, ".", fieldName).intern();

                final TypeDataCache data = TypeDataCache
                        .createTypeDataCache(fieldInfo, structureMap);

                // Adds the "[]" element entries for list, set and map field types under the same
                // base path as the field.
                addArrayProperties(
                        path, type, fieldInfo.getIdentifierType(), structureMap);

                LOGGER.trace("Adding structure field: path = {0}, dataType = {1}",
                              path, data);
                dataTypeMap.put(path, data);
            }
        }
    }

    /**
     * Initialize method parameters and return types.
     *
     * @param methodInfoMap map containing all the operations and their
     *                      corresponding metadata
     * @param structureMap map containing all the structures and their
     *                      corresponding metadata
     */
    private void initMethodParams(
            Map<String, OperationInfo> methodInfoMap,
            Map<String, StructureInfo> structureMap) {
        for (final OperationInfo methodInfo : methodInfoMap.values()) {
            final String serviceIdentifier =
                    methodInfo.getServiceIdentifier();
            final String camelCaseIdentifier =
                    JavaBeanAdapter.underscoreToCamelCase(
                            methodInfo.getIdentifier());

            final String method = String.format("%s%s%s-Input",
                    serviceIdentifier, DELIMITER, camelCaseIdentifier).intern();

            final List<FieldInfo> parameters = methodInfo.getParameters();

            handleFields(structureMap, parameters, method);

            String path;

            // Verb operations map the result at "-Result" itself, while the others map it under a
            // trailing ".value" segment.
            final boolean isVerb = RestAnnotationUtil.isVerb(methodInfo);
            if (isVerb) {
                path = String.format("%s%s%s-Result", serviceIdentifier,
                    DELIMITER, camelCaseIdentifier).intern();
            } else {
                path = String.format("%s%s%s-Result.value", serviceIdentifier,
                        DELIMITER, camelCaseIdentifier).intern();
            }

            FieldInfo returnValue = methodInfo.getReturnValue();
            // For verb operations the mapped type may be the body-marked field of the returned
            // structure rather than the whole return value.
            if (isVerb) {
                returnValue = getReturnValue(returnValue, structureMap);
            }

            addArrayProperties(
                    path,
                    returnValue.getType(),
                    returnValue.getIdentifierType(),
                    structureMap);

            final TypeDataCache data =
                    TypeDataCache.createTypeDataCache(returnValue,
                                                      structureMap);
            // The internal name is always "value", whichever FieldInfo was chosen above.
            data.setInternalName("value");
            LOGGER.trace("Adding method result mapping: path = {0}, dataType = " +
                    "{1}", path, data);
            dataTypeMap.put(path, data);
        }
    }

    /**
     * Handle fields of all the parameters.
     *
     * @param structureMap map containing all the structures and their
     *                      corresponding metadata
     * @param parameters method parameters
     * @param method method name
     */
    private void handleFields(Map<String, StructureInfo> structureMap,
            List<FieldInfo> parameters, String method) {
        // An empty parameter list adds no entries for the operation.
        for (final FieldInfo fieldInfo : parameters) {
            final String path = String.format("%s%s%s",
                    method, DELIMITER, fieldInfo.getFieldName()).intern();

            addArrayProperties(path, fieldInfo.getType(),
                    fieldInfo.getIdentifierType(), structureMap);

            final TypeDataCache parentData =
                    TypeDataCache.createTypeDataCache(fieldInfo, structureMap);

            LOGGER.trace("Adding method parameter: path = {0}, dataType = {1}",
                          path, parentData);
            dataTypeMap.put(path, parentData);
        }
    }

    /**
     * Add mappings for all the properties of a generic type and add recursive
     * call for the element type.
     *
     * @param basePath the path to the generic type
     * @param type the generic type info
     * @param identifierType the identifier type of the field
     * @param structureMap map containing all the structures and their
     *                      corresponding metadata
     */
        private void addArrayProperties(
            String basePath, TypeInfo type, String identifierType,
            Map<String, StructureInfo> structureMap) {
        // Types that are not generic get no extra entries, which also ends the recursion.
        if (!(type instanceof GenericTypeInfo)) {
            return;
        }

        final GenericTypeInfo generic = (GenericTypeInfo) type;
        final TypeInfo elementType = getElementType(generic);
        final boolean isMap = generic.isMap();

        // The JSON specific properties that the generic type needs to have
        final boolean hasJsonSpecificProperties = generic.isList()
                || generic.isSet() || isMap;
        if (hasJsonSpecificProperties) {
            // Each list, set or map level appends one "[]". For example, a list of lists of
            // strings at path p gives "p[]" for the inner list and "p[][]" for the string.
            basePath = String.format("%s[]", basePath).intern();

            final TypeDataCache data = new TypeDataCache();
            data.setDataType(TypeDataCache.toDataType(elementType, structureMap));
            data.setOptional(TypeDataCache.isOptionalType(elementType));
            data.setName(TypeDataCache.getTypeName(elementType));

            LOGGER.trace("Adding array property: path = {0}, dataType = {1}",
                        basePath, data);

            // Map key and value entries are keyed by the map's type name, not by basePath. All
            // maps with the same type name therefore share these entries, and the last write wins.
            if (isMap) {
                addMapPropertiesMappings(generic.getMapKeyType(),
                                         generic.getMapValueType(),
                                         TypeDataCache.getTypeName(generic),
                                         identifierType, structureMap);
                data.setMap(true);
            }
            dataTypeMap.put(basePath, data);
        }
        // Generic types that are not list, set or map (optional, for example) add no "[]" and no
        // entry. Their element type is resolved under the same base path.
        addArrayProperties(basePath, elementType, identifierType, structureMap);
    }

    private FieldInfo getReturnValue(final FieldInfo returnValue,
            Map<String, StructureInfo> structureMap) {
        TypeInfo type = returnValue.getType();
        // Any number of nested optional wrappers is removed before checking for a structure
        // reference.
        while (type instanceof GenericTypeInfo && ((GenericTypeInfo) type).isOptional()) {
            type = ((GenericTypeInfo) type).getElementType();
        }

        if (!(type instanceof ReferenceTypeInfo)) {
            return returnValue;
        }

        final ReferenceTypeInfo ref = (ReferenceTypeInfo) type;
        if (!ref.isStructure()) {
            return returnValue;
        }

        // A structure that is absent from structureMap falls back to the declared return value.
        final StructureInfo struct = structureMap.get(ref.getName());
        if (struct == null) {
            return returnValue;
        }

        // The first field whose parent is marked as body wins. If there is none, the whole return
        // value is used.
        for (final FieldInfo field : struct.getFieldMetadata()) {
            if (RestAnnotationUtil.parentMarkedBody(field)) {
                return field;
            }
        }
        return returnValue;
    }

    /**
     * Add mappings for all the properties in the map.
     *
     * @param keyType the type of the keys in the map
     * @param valueType the type of the values in the map
     * @param keyValuePairName the name of the key-value pair structure used in
     *                         the JSON representation of the map
     * @param identifierType the identifier type of the field
     * @param structureMap map containing all the structures and their
     *                      corresponding metadata
     */
    private void addMapPropertiesMappings(TypeInfo keyType, TypeInfo valueType,
            String keyValuePairName, String identifierType,
            Map<String, StructureInfo> structureMap) {
        TypeDataCache keyCache = new TypeDataCache();
        keyCache.setDataType(TypeDataCache.toDataType(keyType, structureMap));
        keyCache.setInternalName("key");
        keyCache.setName(TypeDataCache.getTypeName(keyType));
        // The keys are "<pair name>.key" and "<pair name>.value", with the pair name taken from
        // the map's type name.
        String keyPath = keyValuePairName + "." + "key";
        dataTypeMap.put(keyPath.intern(), keyCache);

        TypeDataCache valueCache = new TypeDataCache();
        DataType dataType = TypeDataCache.toDataType(valueType, structureMap);
        valueCache.setDataType(dataType);
        valueCache.setOptional(TypeDataCache.isOptionalType(valueType));
        valueCache.setInternalName("value");
        valueCache.setName(TypeDataCache.getMapValueTypeName(valueType));
        String valuePath = keyValuePairName + "." + "value";
        dataTypeMap.put(valuePath.intern(), valueCache);

        // Recurses on the value type so that collections nested in map values get "[]" entries
        // under the value path.
        addArrayProperties(valuePath, valueType, identifierType, structureMap);
    }

    /**
     * A map's element is a structure reference named by the map's type name. This is the same name
     * used for the key/value entries, so the "[]" entry points to them.
     */
    private TypeInfo getElementType(final GenericTypeInfo genericType) {
        if (genericType.isMap()) {
            ReferenceTypeInfoImpl referenceTypeInfoImpl = new ReferenceTypeInfoImpl();
            referenceTypeInfoImpl.setIsStructure(true);
            referenceTypeInfoImpl.setName(TypeDataCache.getTypeName(genericType));
            return referenceTypeInfoImpl;
        }
        final TypeInfo elementType = genericType.getElementType();
        return elementType;
    }

}
