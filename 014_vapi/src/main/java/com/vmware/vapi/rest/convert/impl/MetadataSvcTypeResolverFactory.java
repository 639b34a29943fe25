package com.vmware.vapi.rest.convert.impl;

import com.vmware.vapi.bindings.convert.impl.JavaBeanAdapter;
import com.vmware.vapi.data.DataType;
import com.vmware.vapi.metadata.metamodel.ComponentInfo;
import com.vmware.vapi.metadata.metamodel.FieldInfo;
import com.vmware.vapi.metadata.metamodel.GenericInstantiation;
import com.vmware.vapi.metadata.metamodel.OperationInfo;
import com.vmware.vapi.metadata.metamodel.OperationResultInfo;
import com.vmware.vapi.metadata.metamodel.PackageInfo;
import com.vmware.vapi.metadata.metamodel.ServiceInfo;
import com.vmware.vapi.metadata.metamodel.StructureInfo;
import com.vmware.vapi.metadata.metamodel.Type;
import com.vmware.vapi.metadata.metamodel.UserDefinedType;
import com.vmware.vapi.rest.convert.FieldNameProvider;
import com.vmware.vapi.rest.convert.ResultNamingStrategy;
import com.vmware.vapi.rest.log.Logger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.Validate;
import org.springframework.beans.factory.annotation.Required;

/**
 * DataValueTypeResolver initializer. This will load metadata of all operations
 * and it's supporting structure to facilitate conversion of REST payloads to
 * data bound DataValues. This will also initialize a map of field names in
 * the form (Operation Id/Structure Name).paramName to TypeDataParams which will
 * be stored in {@link TypeDataCache}
 */
public class MetadataSvcTypeResolverFactory {

    private static final Logger LOGGER = Logger.get(MetadataSvcTypeResolverFactory.class);

    /**
     * Factory wrapper class.
     */
    private class Operation {
        String serviceName;
        OperationInfo info;

        public Operation(String serviceName, OperationInfo info) {
            this.serviceName = serviceName;
            this.info = info;
        }

        public String getServiceName() {
            return serviceName;
        }

        public OperationInfo getOperationInfo() {
            return info;
        }
    }

    private FieldNameProvider nameProvider;
    private ResultNamingStrategy resultNamingStrategy;

    /**
     * Builds a DataValueTypeResolverImpl mostly by reading the metadata of
     * provided component, this is indifferent on how the metadata was loaded.
     *
     * @param components components to load the metadata from
     * @return the type resolver
     */
    public DataValueTypeResolverImpl build(List<ComponentInfo> components) {
        LOGGER.info("Initializing DataValueTypeResolver from Metadata service...");

        // A null list throws IllegalArgumentException. An empty list yields a resolver with empty
        // maps.
        Validate.notNull(components);
        //Initialize the data type cache
        Map<String, TypeDataCache> dataTypeMap = new HashMap<String, TypeDataCache>();
        // Names of the error structures
        Set<String> errors = new HashSet<String>();
        //Map containing qualified field names as keys, and serialization names as values
        Map<String, String> serializaitonNamesMap = new HashMap<String, String>();
        // The structure map must exist before either pass, since both look structures up to choose
        // ERROR versus STRUCTURE. Operation entries go in after structure fields and overwrite any
        // entry with the same key.
        Map<String, StructureInfo> structureMap = createStructureMap(components);
        initStructureFields(structureMap, dataTypeMap, errors, serializaitonNamesMap);
        initOperationParams(components, structureMap, dataTypeMap, serializaitonNamesMap);
        DataValueTypeResolverImpl result = new DataValueTypeResolverImpl(dataTypeMap,
                                                                         errors, serializaitonNamesMap,
                                                                         nameProvider);
        LOGGER.info("Initializing DataValueTypeResolver finished.");
        return result;
    }

    /**
     * Inject result naming strategy
     * @param resultNamingStrategy naming strategy
     */
    @Required
    public void setResultNamingStrategy(final ResultNamingStrategy resultNamingStrategy) {
        // build uses this to name result paths. A null argument throws IllegalArgumentException.
        Validate.notNull(resultNamingStrategy);
        this.resultNamingStrategy = resultNamingStrategy;
    }

    /**
     * Inject field name provider
     * @param nameProvider Naming provider used by this type resolver
     */
    @Required
    public void setNameProvider(final FieldNameProvider nameProvider) {
        // build uses this whenever a field has no SerializationName annotation. A null argument
        // throws IllegalArgumentException.
        Validate.notNull(nameProvider);
        this.nameProvider = nameProvider;
    }


    /**
     * Init operation data to lookup field metadata cache.
     *
     * @param components list of components
     * @param structureMap Map of structure info
     * @param dataTypeMap cache of field metadata
     * @param serializaitonNamesMap Map of serialization names, indexed by qualified field name.
     */
    private void initOperationParams(final List<ComponentInfo> components,
                                     final Map<String, StructureInfo> structureMap,
                                     final Map<String, TypeDataCache> dataTypeMap,
                                     final Map<String, String> serializaitonNamesMap) {

        for (Operation operationInfo : createOperationInfoMap(components).values()) {
            for (FieldInfo fieldInfo : operationInfo.getOperationInfo().getParams()) {
                final Type type = fieldInfo.getType();
                final String serializationName = computeSerializationName(fieldInfo);
                // The lookup key uses the wire name: "<service key>.<camel-cased operation
                // name>-Input.<serialization name>".
                final String path = String.format("%s.%s-Input.%s",
                        operationInfo.getServiceName(),
                        JavaBeanAdapter.underscoreToCamelCase(operationInfo.getOperationInfo().getName()),
                        serializationName);
                // The same form built with the metadata field name. serializaitonNamesMap maps
                // this canonical path to the wire name.
                final String canonicalPath = String.format("%s.%s-Input.%s",
                    operationInfo.getServiceName(),
                    JavaBeanAdapter.underscoreToCamelCase(operationInfo.getOperationInfo().getName()),
                    fieldInfo.getName());
                final TypeDataCache data = MetadataSvcUtils.createTypeDataCache(fieldInfo, structureMap);
                // Identifiers also get a "<path>.value" STRING entry.
                if (data.isIdentifier()) {
                    addMappingsForId(path, MetadataSvcUtils.isOptional(fieldInfo.getType()), dataTypeMap);
                }

                addArrayProperties(path, type,
                        MetadataSvcUtils.getIdentifierType(fieldInfo.getMetadata()),
                        structureMap, dataTypeMap);
                LOGGER.trace("Adding operation parameter: path = {0}, dataType = {1}", path, data);
                serializaitonNamesMap.put(canonicalPath, serializationName);
                dataTypeMap.put(path, data);
            }
            final OperationResultInfo fieldInfo = operationInfo.getOperationInfo().getOutput();
            // Result paths come entirely from resultNamingStrategy, which is told whether the
            // output is a structure.
            final String path = resultNamingStrategy.getResultPath(operationInfo.getServiceName(),
                operationInfo.getOperationInfo().getName(),
                MetadataSvcUtils.isStructure(fieldInfo.getType()));
            addArrayProperties(path, fieldInfo.getType(),
                    MetadataSvcUtils.getIdentifierType(fieldInfo.getMetadata()),
                    structureMap, dataTypeMap);
            final TypeDataCache data = MetadataSvcUtils.createTypeDataCache(operationInfo.getOperationInfo().getOutput(),
                                                                            structureMap);
            // Every result entry is named "value", whatever the output metadata says.
            data.setFieldName("value");
            if (data.isIdentifier()) {
                addMappingsForId(path, MetadataSvcUtils.isOptional(fieldInfo.getType()), dataTypeMap);
            }
            LOGGER.trace("Adding operation result mapping: path = {0}, dataType = {1}", path, data);
            dataTypeMap.put(path, data);
        }
    }

    private String computeSerializationName(final FieldInfo fieldInfo) {
        // StringUtils.isEmpty treats null and "" alike, so an empty annotation value also falls
        // back to nameProvider.
        final String serializationName = MetadataSvcUtils.getSerializationName(fieldInfo.getMetadata());
        return StringUtils.isEmpty(serializationName)
                ? nameProvider.nameFor(fieldInfo.getName())
                : serializationName;
    }

    /**
     * Add type properties of array and its inner elements recursively.
     *
     * @param basePath the base path to add the type properties mappings
     * @param type the type of array
     * @param identifier resource type of the identifer or null if not a identifier
     * @param structureMap the map of structure name to structure
     * @param dataTypeMap the data type map to add the type information into
     */
    private void addArrayProperties(final String basePath, final Type type,
                                    final String identifier,
                                    final Map<String, StructureInfo> structureMap,
                                    final Map<String, TypeDataCache> dataTypeMap) {
        // Non-generic types add nothing. Only list, set and map layers create "[]" entries.
        if (MetadataSvcUtils.isGeneric(type)) {
            final GenericInstantiation genericType = type.getGenericInstantiation();
            // If optional, skip to the subtype and don't add the mapping to the list
            if (!MetadataSvcUtils.isList(type)
                && !MetadataSvcUtils.isSet(type)
                && !MetadataSvcUtils.isMap(type)) {
                // Optional adds no path segment, so an optional list maps to "base[]" rather than
                // a nested path.
                addArrayProperties(basePath, getElementType(type),
                        identifier, structureMap, dataTypeMap);
            } else {
                //generic map can be only DataValue.List
                final Type elementType = getElementType(type);
                // Each collection layer appends "[]", so a list of lists gives both "base[]" and
                // "base[][]".
                final String path = String.format("%s[]", basePath);
                final TypeDataCache data = new TypeDataCache();
                data.setDataType(MetadataSvcUtils.toDataType(elementType, structureMap));
                data.setOptional(MetadataSvcUtils.isOptional(elementType));
                data.setTypeName(MetadataSvcUtils.getTypeName(elementType));
                // True only when the element is ID, optionally wrapped once, and an identifier
                // type was given.
                data.setIdentifier(MetadataSvcUtils.isIdentifierInt(elementType, identifier));
                if (data.isIdentifier()) {
                    data.setResourceType(identifier);
                    addMappingsForId(path, data.isOptional(), dataTypeMap);
                }
                LOGGER.trace("Adding array property: path = {0}, dataType = {1}", path, data);
                dataTypeMap.put(path, data);
                // For maps the element is the synthetic non-generic type from getElementType, so
                // recursion stops after one level.
                addArrayProperties(path, elementType, identifier, structureMap, dataTypeMap);

                if (MetadataSvcUtils.isMap(type)) {
                    //Generate map entries
                    addMapPropertiesMappings(genericType.getMapKeyType(),
                                             genericType.getMapValueType(),
                                             identifier,
                                             MetadataSvcUtils.getTypeName(type),
                                             structureMap,
                                             dataTypeMap);
                    // data is the same object already stored in dataTypeMap, so setting the flag
                    // after put still takes effect.
                    data.setMap(true);
                }
            }
        }
    }

    private void addMapPropertiesMappings(Type mapKeyType,
                                          Type mapValueType,
                                          String identifier,
                                          String typeName,
                                          Map<String, StructureInfo> structureMap,
                                          Map<String, TypeDataCache> dataTypeMap) {
        TypeDataCache keyCache = new TypeDataCache();
        keyCache.setDataType(MetadataSvcUtils.toDataType(mapKeyType, structureMap));
        keyCache.setFieldName("key");
        keyCache.setTypeName(MetadataSvcUtils.getTypeName(mapKeyType));
        // Key and value are both flagged as identifiers whenever any identifier type is given,
        // regardless of which side is an ID.
        keyCache.setIdentifier(identifier != null);
        keyCache.setResourceType(identifier);
        dataTypeMap.put(typeName+ "." + "key",
                        keyCache);

        TypeDataCache valueCache = new TypeDataCache();
        valueCache.setDataType(MetadataSvcUtils.toDataType(mapValueType, structureMap));
        valueCache.setFieldName("value");
        valueCache.setTypeName(MetadataSvcUtils.getTypeName(mapValueType));
        valueCache.setIdentifier(identifier != null);
        valueCache.setResourceType(identifier);
        dataTypeMap.put(typeName + "." + "value",
                        valueCache);
    }

    /**
     * Get the element type for a generic type. For maps, this will return a user defined
     * type with resource ID as typeName
     *
     * @param type type to get element from
     * @return element type
     */
    private Type getElementType(final Type type) {
        if (!MetadataSvcUtils.isGeneric(type)) {
            // Callers only reach this with generic types. Anything else throws
            // IllegalArgumentException.
            throw new IllegalArgumentException("getElementType is only valid on generic types");
        }
        if (MetadataSvcUtils.isMap(type)) {
            //Return a user defined type with Id of the type name
            final UserDefinedType userDefinedType = new UserDefinedType();
            userDefinedType.setResourceType("com.vmware.vapi.structure"); // NOI18N
            userDefinedType.setResourceId(MetadataSvcUtils.getTypeName(type));
            final Type result = new Type();
            result.setUserDefinedType(userDefinedType);
            result.setCategory(Type.Category.USER_DEFINED);
            return result;
        }
        final Type elementType = type.getGenericInstantiation().getElementType();
        return elementType;
    }

    /**
     * Add the value mapping for an identifier
     *
     * @param path the base path to the parameter
     * @param isOptional whether the field is optional
     * @param dataTypeMap the data type map to add the type information into
     */
    private void addMappingsForId(String path, boolean isOptional,
            Map<String, TypeDataCache> dataTypeMap) {
        final TypeDataCache valueData = new TypeDataCache();
        valueData.setDataType(DataType.STRING);
        valueData.setOptional(isOptional);
        valueData.setFieldName("value");
        // Overwrites any earlier entry at "<path>.value".
        dataTypeMap.put(
                String.format("%s.%s", path, "value"),
                valueData);
    }

    /**
     * Get a Map of structure info objects based on their names.
     *
     * @param components The list of components
     * @return Map of structure name to StructureInfo object
     */
    private Map<String, StructureInfo> createStructureMap(final List<ComponentInfo> components) {
        LOGGER.debug("Building structure name to structure info map.");
        final Map<String, StructureInfo> result = new HashMap<String, StructureInfo>();
        // Package-level and service-level structures share one namespace. For a duplicate name,
        // the one visited last is kept.
        for (ComponentInfo component : components) {
            for (PackageInfo packageInfo : component.getPackages().values()) {
                for (StructureInfo structureInfo : packageInfo.getStructures().values()) {
                    result.put(structureInfo.getName(), structureInfo);
                }
                for (ServiceInfo serviceInfo : packageInfo.getServices().values()) {
                    for (StructureInfo structureInfo : serviceInfo.getStructures().values()) {
                        result.put(structureInfo.getName(), structureInfo);
                    }
                }
            }
        }
        LOGGER.debug("Building Structure name map finished. Number of structures: {0}",
                     result.size());
        return result;
    }

    /**
     * Get a Map of OperationInfo objects based on their operation identifiers (service.operation).
     * @param components The list of components
     * @return Map of service.operation string to a OperationInfo objects.
     */
    private Map<String, Operation> createOperationInfoMap(final List<ComponentInfo> components) {
        LOGGER.debug("building operation lookup map...");
        final Map<String, Operation> result = new HashMap<String, Operation>();
        for (ComponentInfo component : components) {
            for (Map.Entry<String, PackageInfo> packageEntry : component.getPackages().entrySet()) {
                for (Map.Entry<String, ServiceInfo> serviceEntry : packageEntry.getValue().getServices().entrySet()) {
                    final String serviceName = serviceEntry.getKey();
                    for (Map.Entry<String, OperationInfo> operationEntry : serviceEntry.getValue()
                            .getOperations().entrySet()) {
                        // Keys are "<service key>.<operation key>". Only the values are used
                        // later, so the key just collapses operations whose service and operation
                        // keys repeat across packages or components.
                        final String operationFullPath = serviceEntry.getKey() + "."
                                + operationEntry.getKey();
                        LOGGER.trace("Adding key {0}", operationFullPath);
                        final Operation operation = new Operation(serviceName, operationEntry.getValue());
                        result.put(operationFullPath, operation);
                    }
                }
            }
        }
        LOGGER.debug("Building operation lookup structure. Number of opertions: {0}", result.size());
        return result;
    }

    /**
     * Init the type data cache with structure fields. This allow lookup of
     * data type information based on the structure name and structure field
     *
     * @param structureMap map of structure name and structure objects
     * @param dataTypeMap - the data type map to add the structure field information into
     * @param errors set of error names for which the error structures are added
     * @param serializaitonNamesMap Map of serialization names indexed by qualified field names
     */
    private void initStructureFields(Map<String, StructureInfo> structureMap,
                                     Map<String, TypeDataCache> dataTypeMap,
                                     Set<String> errors,
                                     Map<String, String> serializaitonNamesMap) {
        for (StructureInfo structureInfo : structureMap.values()) {
            for (FieldInfo fieldInfo : structureInfo.getFields()) {
                final Type type = fieldInfo.getType();
                String serializationName = computeSerializationName(fieldInfo);
                // Lookup key is "<structure name>.<serialization name>". The canonical key uses
                // the metadata field name instead.
                final String path = String.format("%s.%s",
                        structureInfo.getName(),
                        serializationName);
                String canonicalPath = String.format("%s.%s", structureInfo.getName(), fieldInfo.getName());
                final TypeDataCache data = MetadataSvcUtils.createTypeDataCache(fieldInfo, structureMap);
                if (data.isIdentifier()) {
                    addMappingsForId(path, MetadataSvcUtils.isOptional(fieldInfo.getType()), dataTypeMap);
                }
                addArrayProperties(path, type,
                        MetadataSvcUtils.getIdentifierType(fieldInfo.getMetadata()), structureMap,
                        dataTypeMap);
                LOGGER.trace("Adding structure field: path = {0}, dataType = {1}", path, data);
                serializaitonNamesMap.put(canonicalPath, serializationName);
                dataTypeMap.put(path, data);
            }
            // The error set is filled in the same pass. A structure without fields is still
            // recorded here.
            if (structureInfo.getType() == StructureInfo.Type.ERROR) {
                errors.add(structureInfo.getName());
            }
        }
    }
}
