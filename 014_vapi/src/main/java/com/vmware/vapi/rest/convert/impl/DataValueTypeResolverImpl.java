/*
 * Answers type questions about dotted property paths by looking each path up in one map from path
 * to TypeDataCache. That map is filled either by copying a prebuilt map in the constructor or by
 * setProducts walking component metadata. setProducts first indexes every structure by identifier,
 * then adds entries for each structure field, then for each operation parameter and result. Each
 * such entry can also bring extra entries for array dimensions, map key and value, and identifier
 * ".value" wrappers. Lookups for unmapped paths fall back to defaults (STRING, false, null or
 * "unknown") instead of failing.
 */
package com.vmware.vapi.rest.convert.impl;

import com.vmware.vapi.bindings.convert.impl.JavaBeanAdapter;
import com.vmware.vapi.data.DataType;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.OptionalValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.metadata.ComponentInfo;
import com.vmware.vapi.metadata.FieldInfo;
import com.vmware.vapi.metadata.GenericTypeInfo;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.metadata.PackageInfo;
import com.vmware.vapi.metadata.ServiceInfo;
import com.vmware.vapi.metadata.StructureInfo;
import com.vmware.vapi.metadata.TypeInfo;
import com.vmware.vapi.metadata.data.impl.ReferenceTypeInfoImpl;
import com.vmware.vapi.rest.convert.DataValueTypeResolver;
import com.vmware.vapi.rest.convert.FieldNameProvider;
import com.vmware.vapi.rest.log.Logger;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Required;

public class DataValueTypeResolverImpl implements DataValueTypeResolver {

    @SuppressWarnings("all")
    private static final Logger LOGGER = Logger.get(DataValueTypeResolverImpl.class);

    /**
     * Keys look like Struct.field, service.operation-Input.param or
     * service.operation-Result.value, with "[]" appended once per array dimension and ".value" for
     * identifier wrappers. A later put with an equal key replaces the earlier entry.
     */
    private final Map<String, TypeDataCache> dataTypeMap = new HashMap<String, TypeDataCache>();

    /**
     * Must be set before setProducts, because every field and parameter path is built with it.
     */
    private FieldNameProvider nameProvider;

    /**
     * While false, isIdentifier answers false for every path, even ones recorded as identifiers.
     * isPolymorphicIdentifier is not gated by this flag.
     */
    private boolean linksEnabled = false;

    /**
     * Read only by the resolveInternalName fallback for unmapped paths.
     */
    private boolean shouldFixCamelCaseName = false;

    /**
     * An empty resolver, to be filled by setProducts.
     */
    public DataValueTypeResolverImpl() {
    }

    /**
     * A resolver over a map built elsewhere, e.g. from the metamodel service. The error names and
     * the serialization names are already part of the entries of the map (their data types and
     * internal names), so they are not kept apart.
     *
     * @param dataTypeMap entries by path
     * @param errors names of the error structures
     * @param serializationNames serialization names by qualified field name
     * @param nameProvider provider of the property names
     */
    public DataValueTypeResolverImpl(Map<String, TypeDataCache> dataTypeMap, Set<String> errors,
            Map<String, String> serializationNames, FieldNameProvider nameProvider) {
        // Copies the entries into this resolver's own map, so later changes to the caller's map do
        // not alter lookups; the TypeDataCache objects themselves are the same instances.
        this.dataTypeMap.putAll(dataTypeMap);
        this.nameProvider = nameProvider;
    }

    @Override
    public DataType resolvePropertyType(String path) {
        final TypeDataCache dataTypeData = dataTypeMap.get(path);
        if (dataTypeData != null) {
            LOGGER.trace("resolvePropertyType, path = {0}, value={1}", path, dataTypeData.getDataType());
            return dataTypeData.getDataType();
        }
        LOGGER.trace("Unable to find data type for path - {0}", path);
        // An unmapped path resolves to STRING rather than null, so callers treat unknown
        // properties as text; isUnknown tells the two cases apart.
        return DataType.STRING;
    }

    @Override
    public boolean isOptional(String path) {
        final TypeDataCache dataTypeData = dataTypeMap.get(path);
        if (dataTypeData != null) {
            LOGGER.trace("isOptional = {1}, path = {0}", path, dataTypeData.isOptional());
            return dataTypeData.isOptional();
        }
        LOGGER.trace("Unable to find data type for path - {0}", path);
        return false;
    }

    @Override
    public boolean isIdentifier(String path) {
        // The links flag is checked first, so with links disabled the map is not consulted at all.
        if (!linksEnabled) {
            return false;
        }

        final TypeDataCache dataTypeData = dataTypeMap.get(path);
        if (dataTypeData != null) {
            LOGGER.trace("isIdentifier, path = {0}, value={1}",
                    path, dataTypeData.isIdentifier());
            return dataTypeData.isIdentifier();
        }
        LOGGER.trace("Unable to find info if property with path - {0} is identifier", path);

        return false;
    }

    @Override
    public boolean isPolymorphicIdentifier(String path) {
        final TypeDataCache dataTypeData = dataTypeMap.get(path);
        if (dataTypeData != null) {
            LOGGER.trace("isPolymorphicIdentifier, path = {0}, value={1}",
                    path, dataTypeData.isPolymorphicIdentifier());
            return dataTypeData.isPolymorphicIdentifier();
        }
        LOGGER.trace("Unable to find info if property with path - {0} is polymorphic identifier", path);

        return false;
    }

    @Override
    public String resolveStructName(String path) {
        final TypeDataCache dataTypeData = dataTypeMap.get(path);
        if (dataTypeData != null) {
            LOGGER.trace("resolveStructName, path = {0}, value={1}", path, dataTypeData.getName());
            return dataTypeData.getName();
        }
        LOGGER.trace("Unable to find data type for path - {0}", path);
        // An unmapped path yields the literal "unknown", never null.
        return "unknown";
    }

    @Override
    public String resolveInternalName(String path) {
        LOGGER.trace("resolveInternalName, path = {0}", path);
        final TypeDataCache dataTypeData = dataTypeMap.get(path);
        if (dataTypeData != null) {
            // A mapped path returns its stored internal name as is. Entries built by setProducts
            // for results, map keys and values, and identifier wrappers carry "value" or "key"
            // here.
            return dataTypeData.getInternalName();
        }
        LOGGER.trace("Unable to find internal name for path: {0}.", path);

        // Fallback for unmapped paths: take the text after the last dot, or the whole path if
        // there is no dot. For example, "vm.memorySize" gives "memorySize", which becomes
        // "memory_size" when shouldFixCamelCaseName is true.
        int index = path.lastIndexOf(".");
        String propertyName = path;
        if (index != -1) {
            propertyName = path.substring(index + 1);
        }
        return shouldFixCamelCaseName ? camelCaseToUnderScore(propertyName) : propertyName;
    }

    @Override
    public String resolveIdentifierType(String path, StructValue parentStructValue) {
        String identifierType = null;
        // A polymorphic identifier takes its type from a sibling field of the parent struct's
        // current value. Any other identifier uses the resource type stored with its map entry.
        if (this.isPolymorphicIdentifier(path)) {
            identifierType = resolvePolymorphicIdentifierType(path, parentStructValue);
        } else {
            identifierType = getIdentifierType(path);
        }
        return identifierType;
    }

    @Override
    public boolean isMap(String path) {
        LOGGER.trace("isMap, path = {0}", path);
        final TypeDataCache dataTypeData = dataTypeMap.get(path);
        if (dataTypeData != null) {
            LOGGER.trace("Unable to find data for path: {0}.", path);
            return dataTypeData.isMap();
        }
        return false;
    }

    @Override
    public boolean isOpaque(String path) {
        final TypeDataCache dataTypeData = dataTypeMap.get(path);
        // A missing entry counts as not opaque, and the same holds for isDateTime below.
        return dataTypeData != null && dataTypeData.isOpaque();
    }

    @Override
    public boolean isDateTime(String path) {
        final TypeDataCache dataTypeData = dataTypeMap.get(path);
        return dataTypeData != null && dataTypeData.isDateTime();
    }

    @Override
    public boolean isUnknown(String path) {
        // True exactly when no entry exists, which is the case where the lookups above return
        // their defaults.
        return dataTypeMap.get(path) == null;
    }

    /**
     * This resolver carries no response mappings: no extra headers, default success and error
     * codes, no body parameters and no request processors.
     */
    @Override
    public Map<String, String> getResponseHeaders(String accessPath) {
        return Collections.emptyMap();
    }

    @Override
    public Integer getSuccessCode(String accessPath) {
        return null;
    }

    @Override
    public boolean isResponseBodyParameter(String accessPath) {
        return false;
    }

    @Override
    public Integer getErrorCode(String accessPath) {
        return null;
    }

    @Override
    public RequestProcessor getProcessor(String accessPath) {
        return null;
    }

    public void setProducts(List<ComponentInfo> products) {
        LOGGER.info("Initializing...");
        // The structure map is built first because both steps below need it to resolve structure
        // references when they compute data types. Calling setProducts again adds to the existing
        // entries without clearing them.
        final Map<String, StructureInfo> structureMap = createStructureMap(products);
        initStructureFields(products, structureMap);
        initMethodParams(products, structureMap);
        LOGGER.info("Initializing finished.");
    }

    /**
     * @param nameProvider the nameProvider to set
     */
    @Required
    public void setNameProvider(FieldNameProvider nameProvider) {
        this.nameProvider = nameProvider;
    }

    /**
     * Enable or disable links.
     *
     * @param linksEnabled  true to enable otherwise false
     */
    public void setLinksEnabled(boolean linksEnabled) {
        this.linksEnabled = linksEnabled;
    }

    /**
     * Set whether property names without a known mapping should be converted
     * from camel case into underscore form when resolving the internal name.
     *
     * @param fixCamelCaseName true to convert, otherwise false
     */
    public void setFixCamelCaseName(boolean fixCamelCaseName) {
        this.shouldFixCamelCaseName = fixCamelCaseName;
    }

    /**
     * Adds mapping entries for the parameters and the result of each operation,
     * including the entries for their array dimensions.
     */

    private void initMethodParams(List<ComponentInfo> products, Map<String, StructureInfo> structureMap) {
        // Operations are keyed by serviceIdentifier + "." + identifier, so two operations with the
        // same pair collapse into one and only the last is processed.
        final Map<String, OperationInfo> methodMap = createMethodInfoMap(products);
        for (OperationInfo methodInfo: methodMap.values()) {
            for (FieldInfo fieldInfo: methodInfo.getParameters()) {
                final TypeInfo type = fieldInfo.getType();
                // A service S, an operation op and a parameter p yield "S.<op after
                // underscoreToCamelCase>-Input.<nameProvider name of p>", the same form the
                // request converter must use when it looks up parameters.
                final String path = String.format("%s.%s-Input.%s",
                        methodInfo.getServiceIdentifier(),
                        JavaBeanAdapter.underscoreToCamelCase(methodInfo.getIdentifier()),
                        nameProvider.nameFor(fieldInfo.getFieldName()));

                final TypeDataCache data = TypeDataCache.createTypeDataCache(fieldInfo, structureMap);
                if (data.isIdentifier()) {
                    // An identifier parameter also gets a "<path>.value" STRING entry whose
                    // optional flag follows the parameter's type.
                    addMappingsForId(path, TypeDataCache.isOptionalType(fieldInfo.getType()));
                }

                addArrayProperties(path, type, fieldInfo.getIdentifierType(), structureMap);
                LOGGER.trace("Adding method parameter: path = {0}, dataType = {1}", path, data);
                dataTypeMap.put(path, data);
            }

            final FieldInfo fieldInfo = methodInfo.getReturnValue();
            // Every result is stored under the fixed property name "value", as in
            // S.<op>-Result.value.
            final String path = String.format("%s.%s%s.%s", methodInfo.getServiceIdentifier(),
                    JavaBeanAdapter.underscoreToCamelCase(methodInfo.getIdentifier()), "-Result", "value");
            addArrayProperties(path, fieldInfo.getType(), fieldInfo.getIdentifierType(), structureMap);
            final TypeDataCache data = TypeDataCache.createTypeDataCache(methodInfo.getReturnValue(), structureMap);
            // The internal name is forced to "value", so resolveInternalName on a result path
            // returns "value" whatever the result's own field name is.
            data.setInternalName("value");
            if (data.isIdentifier()) {
                addMappingsForId(path, TypeDataCache.isOptionalType(fieldInfo.getType()));
            }
            LOGGER.trace("Adding method result mapping: path = {0}, dataType = {1}", path, data);
            dataTypeMap.put(path, data);
        }
    }

    /**
     * Explore the type info and add one mapping entry for each array it finds. After the call there will be one entry
     * for each dimension. For each dimension the path will be appended with one more '[]'. For example, if we call it
     * with path testResult it will add the next entries at most: testResult[]; testResult[][]; testResult[][][].
     * This chain continues as long as it discovers more arrays.
     *
     * @param basePath the path of the property, for example service.operation-Result.value
     * @param type the type of the property
     * @param identifier identifier
     * @param structureMap structure name to structure info map
     */

    private void addArrayProperties(String basePath, final TypeInfo type, final String identifier,
            final Map<String, StructureInfo> structureMap) {
        // Types that are not generic add no entries, which ends the recursion.
        if (type instanceof GenericTypeInfo) {
            final GenericTypeInfo genericType = (GenericTypeInfo) type;

            // A generic that is neither list, set nor map (such as an optional) adds no dimension.
            // The recursion continues on its element type with the same path, so an optional list
            // at p still yields p[].
            if (!(genericType.isList() || genericType.isSet() || genericType.isMap())) {
                addArrayProperties(basePath, getElementType(genericType), identifier, structureMap);
                return;
            }

            final TypeInfo elementType = getElementType(genericType);
            // Each list, set or map adds one "[]" level. For list<list<string>> at p, the first
            // pass stores p[] with element list<string>, the next stores p[][] with element
            // string, and string then stops the chain.
            final String path = String.format("%s[]", basePath);
            final TypeDataCache data = new TypeDataCache();
            data.setDataType(TypeDataCache.toDataType(elementType, structureMap));
            data.setOptional(TypeDataCache.isOptionalType(elementType));
            data.setName(TypeDataCache.getTypeName(elementType));
            // when the property is a resource we should add resource type.
            data.setIdentifier(TypeDataCache.isIdentifierInt(elementType, identifier));
            if (data.isIdentifier()) {
                data.setResourceType(identifier);
                addMappingsForId(path, data.isOptional());
            }
            LOGGER.trace("Adding array property: path = {0}, dataType = {1}", path, data);
            dataTypeMap.put(path, data);
            addArrayProperties(path, elementType, identifier, structureMap);

            // setMap is called after the put, but data is the same object held in the map, so the
            // stored entry is still marked as a map.
            if (genericType.isMap()) {
                // Key and value entries are keyed by the map's type name rather than by the
                // property path, so all properties whose map type has the same name share, and
                // overwrite, one pair of entries.
                addMapPropertiesMappings(genericType.getMapKeyType(), genericType.getMapValueType(),
                        identifier, TypeDataCache.getTypeName(genericType), structureMap);
                data.setMap(true);
            }
        }
    }

    /**
     * Add mapping entries for 'key' and 'value' properties.
     */
    private void addMapPropertiesMappings(TypeInfo mapKeyType, TypeInfo mapValueType,
            String identifier, String typeName, Map<String, StructureInfo> structureMap) {
        // 'key' property
        TypeDataCache keyCache = new TypeDataCache();
        keyCache.setDataType(TypeDataCache.toDataType(mapKeyType, structureMap));
        keyCache.setInternalName("key");
        keyCache.setName(TypeDataCache.getTypeName(mapKeyType));
        // Both key and value are flagged as identifiers whenever the field has any identifier
        // type, without the per-type check used for array elements.
        keyCache.setIdentifier(identifier != null);
        keyCache.setResourceType(identifier);
        dataTypeMap.put(typeName + "." + "key", keyCache);

        // 'value' property
        TypeDataCache valueCache = new TypeDataCache();
        valueCache.setDataType(TypeDataCache.toDataType(mapValueType, structureMap));
        valueCache.setInternalName("value");
        valueCache.setName(TypeDataCache.getTypeName(mapValueType));
        valueCache.setIdentifier(identifier != null);
        valueCache.setResourceType(identifier);
        dataTypeMap.put(typeName + "." + "value", valueCache);
    }

    /**
     * Returns the element type; for maps a structure reference named after the map type.
     */
    private TypeInfo getElementType(GenericTypeInfo genericType) {
        // A map has no single element type. Its elements are modeled as a structure reference
        // named after the map type, which matches the typeName.key and typeName.value entries.
        if (genericType.isMap()) {
            ReferenceTypeInfoImpl referenceTypeInfoImpl = new ReferenceTypeInfoImpl();
            referenceTypeInfoImpl.setIsStructure(true);
            referenceTypeInfoImpl.setName(TypeDataCache.getTypeName(genericType));
            return referenceTypeInfoImpl;
        }
        final TypeInfo elementType = genericType.getElementType();
        return elementType;
    }

    /**
     * Registers the inner "value" of an identifier at "<path>.value" as a STRING with internal
     * name "value". For example, the path "vm.host" gives the entry "vm.host.value".
     */
    private void addMappingsForId(String path, boolean isOptional) {
        final TypeDataCache valueData = new TypeDataCache();
        valueData.setDataType(DataType.STRING);
        valueData.setOptional(isOptional);
        valueData.setInternalName("value");

        dataTypeMap.put(String.format("%s.%s", path, "value"), valueData);
    }

    /**
     * Collects structures declared directly in packages and those nested in services into one map.
     * A repeated identifier keeps the structure seen last.
     */
    private Map<String, StructureInfo> createStructureMap(List<ComponentInfo> products) {
        LOGGER.debug("Building structure name to structure info map.");
        final Map<String, StructureInfo> result = new HashMap<String, StructureInfo>();

        for (final ComponentInfo productInfo: products) {
            for (final PackageInfo packageInfo: productInfo.getPackages()) {
                for (final StructureInfo structureInfo: packageInfo.getStructures()) {
                    result.put(structureInfo.getIdentifier(), structureInfo);
                }

                for (final ServiceInfo serviceInfo: packageInfo.getServices()) {
                    for (final StructureInfo structureInfo: serviceInfo.getStructures()) {
                        result.put(structureInfo.getIdentifier(), structureInfo);
                    }
                }
            }
        }

        LOGGER.debug("Building Structure name map finished. Number of structures: {0}", result.size());
        return result;
    }

    private Map<String, OperationInfo> createMethodInfoMap(List<ComponentInfo> products) {
        LOGGER.debug("building method lookup map...");
        final Map<String, OperationInfo> result = new HashMap<String, OperationInfo>();

        for (final ComponentInfo productInfo: products) {
            for (final PackageInfo packageInfo: productInfo.getPackages()) {
                for (final ServiceInfo serviceInfo: packageInfo.getServices()) {
                    for (final OperationInfo methodInfo: serviceInfo.getOperations()) {
                        final String methodFullPath = methodInfo.getServiceIdentifier()
                                + "." + methodInfo.getIdentifier();
                        LOGGER.trace("Adding key {0}", methodFullPath);
                        result.put(methodFullPath, methodInfo);
                    }
                }
            }
        }

        LOGGER.debug("Building method lookup structure. Number of methods: {0}", result.size());

        return result;
    }

    private void initStructureFields(List<ComponentInfo> products, Map<String, StructureInfo> structureMap) {
        // Walks structureMap values, so each structure identifier is processed once even if
        // several components declare it.
        for (final StructureInfo structureInfo: structureMap.values()) {
            for (final FieldInfo fieldInfo: structureInfo.getFieldMetadata()) {
                final TypeInfo type = fieldInfo.getType();
                // Field paths have the form "<structure identifier>.<nameProvider name>", with no
                // "-Input" or "-Result" part.
                final String path = String.format("%s.%s", structureInfo.getIdentifier(),
                        nameProvider.nameFor(fieldInfo.getFieldName()));

                final TypeDataCache data = TypeDataCache.createTypeDataCache(fieldInfo, structureMap);

                if (data.isIdentifier()) {
                    addMappingsForId(path, TypeDataCache.isOptionalType(fieldInfo.getType()));
                }

                addArrayProperties(path, type, fieldInfo.getIdentifierType(), structureMap);
                LOGGER.trace("Adding structure field: path = {0}, dataType = {1}", path, data);
                dataTypeMap.put(path, data);
            }
        }
    }

    private String getIdentifierType(final String path) {
        LOGGER.trace("getIdentifierType, path = {0}", path);
        final TypeDataCache dataTypeData = dataTypeMap.get(path);
        // Gives the stored resource type, or null when the path is unmapped or the entry has none.
        return dataTypeData != null ? dataTypeData.getResourceType() : null;
    }

    private String getPolymorphicIdentifierHolder(final String path) {
        LOGGER.trace("getPolymorphicIdentifierHolder, path = {0}", path);
        final TypeDataCache dataTypeData = dataTypeMap.get(path);
        // Gives the name of the sibling field that holds the type of a polymorphic identifier, or
        // null if the path is unmapped.
        return dataTypeData != null ? dataTypeData.getTypeHolder() : null;
    }

    private String resolvePolymorphicIdentifierType(String path, StructValue parentStructValue) {
        String identifierTypeHolder = getPolymorphicIdentifierHolder(path);
        // parentStructValue must not be null; the value of the holder field it names decides the
        // identifier type.
        final Map<String, DataValue> fields = parentStructValue.getFields();
        DataValue identifierTypeDataValue = fields.get(identifierTypeHolder);
        if (identifierTypeDataValue == null) {
            return null;
        }
        String identifierTypeValueString = null;
        // An optional holder that has a value is unwrapped, while an empty one stays optional and
        // so fails the string check below.
        if (DataType.OPTIONAL.equals(identifierTypeDataValue.getType())) {
            DataValue nestedValue = ((OptionalValue) identifierTypeDataValue).getValue();
            if (nestedValue != null) {
                identifierTypeDataValue = nestedValue;
            }
        }
        // Only a string holder yields a type; a missing holder, an empty optional or any other
        // data type gives null.
        if (DataType.STRING.equals(identifierTypeDataValue.getType())) {
            identifierTypeValueString = ((StringValue) identifierTypeDataValue).getValue();
        }
        return identifierTypeValueString;
    }

    private String camelCaseToUnderScore(String propertyName) {
        final StringBuilder builder = new StringBuilder();
        // Scans from the last character to the first, inserting at the front. Each uppercase
        // letter is lowercased and gets a leading underscore unless it is the first character. For
        // example, "memorySize" gives "memory_size" and "ID" gives "i_d".
        for (int i = propertyName.length() - 1; i != -1; i--) {
            final char currentChar = propertyName.charAt(i);
            if (Character.isUpperCase(currentChar)) {
                builder.insert(0, Character.toLowerCase(currentChar));
                if (i != 0) {
                    builder.insert(0, '_');
                }
            } else {
                builder.insert(0, currentChar);
            }
        }
        return builder.toString();
    }
}
