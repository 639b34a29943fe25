package com.vmware.vapi.internal.metadata.service.metamodel;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.bindings.StubFactory;
import com.vmware.vapi.internal.metadata.service.IOUtil;
import com.vmware.vapi.internal.metadata.service.ParserUtils;
import com.vmware.vapi.metadata.metamodel.Component;
import com.vmware.vapi.metadata.metamodel.ComponentData;
import com.vmware.vapi.metadata.metamodel.ComponentInfo;
import com.vmware.vapi.metadata.metamodel.ConstantInfo;
import com.vmware.vapi.metadata.metamodel.ConstantValue;
import com.vmware.vapi.metadata.metamodel.ElementMap;
import com.vmware.vapi.metadata.metamodel.ElementValue;
import com.vmware.vapi.metadata.metamodel.EnumerationInfo;
import com.vmware.vapi.metadata.metamodel.EnumerationValueInfo;
import com.vmware.vapi.metadata.metamodel.ErrorInfo;
import com.vmware.vapi.metadata.metamodel.FieldInfo;
import com.vmware.vapi.metadata.metamodel.GenericInstantiation;
import com.vmware.vapi.metadata.metamodel.OperationInfo;
import com.vmware.vapi.metadata.metamodel.OperationResultInfo;
import com.vmware.vapi.metadata.metamodel.PackageInfo;
import com.vmware.vapi.metadata.metamodel.PrimitiveValue;
import com.vmware.vapi.metadata.metamodel.ServiceInfo;
import com.vmware.vapi.metadata.metamodel.StructureInfo;
import com.vmware.vapi.metadata.metamodel.Type;
import com.vmware.vapi.metadata.metamodel.UserDefinedType;
import com.vmware.vapi.internal.metadata.service.MergeRule;
import com.vmware.vapi.metadata.service.DataNotFound;
import com.vmware.vapi.metadata.service.FilterRule;
import com.vmware.vapi.metadata.service.ParserException;
import com.vmware.vapi.metadata.service.metamodel.DataSource;
import com.vmware.vapi.protocol.ProtocolConnection;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * A DataSource built once, in the constructor, from JSON, from a remote metamodel service, or from
 * ready ComponentData objects. Lookups then use flat maps keyed by identifier across all
 * components, so a later element with the same name replaces an earlier one in the global map
 * while its parent keeps its own copy.
 */
public class JsonMetamodelSource implements DataSource {
    private static final String METADATA_RESOURCE_KEY = "Resource";

    private static final String CANNOT_PARSE_DATA_SOURCE = "metamodel.parser.json.error";
    private static final String INVALID_JSON = "metamodel.parser.json.invalid";

    /**
     * These are case-sensitive lookup tables from JSON spelling to metamodel values. They are
     * filled once in the static block and only read afterwards, so they are shared by all
     * instances.
     */
    private static final Map<String, Type.BuiltinType> buildInTypeMap = new HashMap<>();
    private static final Map<String, GenericInstantiation.GenericType> genericTypeMap = new HashMap<>();
    private static final Map<String, String> userDefinedTypeMap = new HashMap<>();
    /**
     * Constant types use capitalised names ("Long"), while field types in buildInTypeMap use
     * lowercase ones ("long").
     */
    private static final Map<String, Type> constantTypeMap = new HashMap<>();

    // Represents a map from a package identifier to its package info
    private final Map<String, PackageInfo> packageInfoIndex = new HashMap<>();

    // Represents a map from a service identifier to its service info
    private final Map<String, ServiceInfo> serviceInfo = new HashMap<>();

    // Represents a map from a structure identifier to its structure info
    private final Map<String, StructureInfo> structureInfo = new HashMap<>();

    // Represents a map from a enumeration identifier to its enumeration info
    private final Map<String, EnumerationInfo> enumerationInfo = new HashMap<>();

    // Represents a map from a component identifier to its component metadata
    private final Map<String, ComponentData> componentData = new HashMap<>();

    // Represents a map from a resource identifier to a set of its model names
    private final Map<String,Set<String>> resourceToModel = new HashMap<>();

    // Message Factory
    private final MessageFactory messageFactory;

    // Rule that decides which elements are unreleased; their merging is driven by the merge rule
    private FilterRule filterRule = FilterRule.getDefaultFilterRule();

    // When set, components it already knows are not loaded again
    private DataSource duplicatesChecker;

    // Unreleased elements, built on first use from the loaded components
    private FilteredElements filteredElements;

    static {
        buildInTypeMap.put("boolean", Type.BuiltinType.BOOLEAN);
        buildInTypeMap.put("long", Type.BuiltinType.LONG);
        buildInTypeMap.put("double", Type.BuiltinType.DOUBLE);
        buildInTypeMap.put("string", Type.BuiltinType.STRING);
        buildInTypeMap.put("void", Type.BuiltinType.VOID);
        buildInTypeMap.put("opaque", Type.BuiltinType.OPAQUE);
        buildInTypeMap.put("binary", Type.BuiltinType.BINARY);
        buildInTypeMap.put("date_time", Type.BuiltinType.DATE_TIME);
        buildInTypeMap.put("secret", Type.BuiltinType.SECRET);
        buildInTypeMap.put("URI", Type.BuiltinType.URI);
        buildInTypeMap.put("ID", Type.BuiltinType.ID);
        buildInTypeMap.put("dynamic_structure", Type.BuiltinType.DYNAMIC_STRUCTURE);
        buildInTypeMap.put("exception", Type.BuiltinType.ANY_ERROR);

        genericTypeMap.put("List", GenericInstantiation.GenericType.LIST);
        genericTypeMap.put("Optional", GenericInstantiation.GenericType.OPTIONAL);
        genericTypeMap.put("Set", GenericInstantiation.GenericType.SET);
        genericTypeMap.put("Map", GenericInstantiation.GenericType.MAP);

        userDefinedTypeMap.put("Structure", "com.vmware.vapi.structure");
        userDefinedTypeMap.put("Enumeration", "com.vmware.vapi.enumeration");

        final Type booleanType = new Type();
        booleanType.setCategory(Type.Category.BUILTIN);
        booleanType.setBuiltinType(Type.BuiltinType.BOOLEAN);
        constantTypeMap.put("Boolean", booleanType);

        final Type doubleType = new Type();
        doubleType.setCategory(Type.Category.BUILTIN);
        doubleType.setBuiltinType(Type.BuiltinType.DOUBLE);
        constantTypeMap.put("Double", doubleType);

        final Type longType = new Type();
        longType.setCategory(Type.Category.BUILTIN);
        longType.setBuiltinType(Type.BuiltinType.LONG);
        constantTypeMap.put("Long", longType);

        final Type stringType = new Type();
        stringType.setCategory(Type.Category.BUILTIN);
        stringType.setBuiltinType(Type.BuiltinType.STRING);
        constantTypeMap.put("String", stringType);
    }

    /**
     * Constructor taking a <code>Reader</code> object as a parameter, which is used
     * to parse the data source and to create internal data structures.
     *
     * @param reader  The <code>Reader</code> object which has been used to read
     * the data source.
     * @param messageFactory - message factory
     */
    public JsonMetamodelSource(java.io.Reader reader, MessageFactory messageFactory) {
        this(reader, messageFactory, null, null);
    }

    /**
     * Constructor taking a <code>Reader</code> object, the filter rule for unreleased elements
     * and an optional checker; components the checker already knows are skipped.
     *
     * @param reader  The <code>Reader</code> object which has been used to read
     * the data source.
     * @param messageFactory - message factory
     * @param filterRule - filter rule, <code>null</code> for the default rule
     * @param duplicatesChecker - data source of the components to skip, may be <code>null</code>
     */
    public JsonMetamodelSource(java.io.Reader reader, MessageFactory messageFactory,
            FilterRule filterRule, DataSource duplicatesChecker) {
        // The reader is checked outside the try so that a null reader never reaches silentClose.
        // The message factory is checked inside it, so the reader is still closed when that check
        // fails.
        Validate.notNull(reader);
        try {
            Validate.notNull(messageFactory);
            this.messageFactory = messageFactory;
            if (filterRule != null) {
                this.filterRule = filterRule;
            }
            this.duplicatesChecker = duplicatesChecker;
            loadMetadata(reader);
        } finally {
            // The reader is always closed, whether parsing succeeds or throws.
            IOUtil.silentClose(reader);
        }
    }

    /**
     * Constructor reading the metamodel of a remote provider with the given filter rule.
     *
     * @param pc  The <code>ProtocolConnection</code> object to read the data source through.
     * @param messageFactory - message factory
     * @param filterRule - filter rule, <code>null</code> for the default rule
     */
    public JsonMetamodelSource(ProtocolConnection pc, MessageFactory messageFactory,
            FilterRule filterRule) {
        this(pc, messageFactory);
        if (filterRule != null) {
            this.filterRule = filterRule;
        }
    }

    /**
     * Constructor taking a <code>ProtocolConnection</code> object as a parameter, which is
     * used to parse the data source and to create internal data structures.
     *
     * @param pc  The <code>ProtocolConnection</code> object which has been used to read
     * the data source.
     * @param messageFactory - message factory
     */
    public JsonMetamodelSource(ProtocolConnection pc, MessageFactory messageFactory) {
        Validate.notNull(pc);
        try {
            Validate.notNull(messageFactory);
            this.messageFactory = messageFactory;
            StubFactory stubFactory = new StubFactory(pc.getApiProvider());
            final Component componentStub = stubFactory.createStub(com.vmware.vapi.metadata.metamodel.Component.class);
            loadRemoteMetadata(componentStub);
        } finally {
            // The connection is used only during construction. All metadata is fetched eagerly and
            // the connection is dropped even if fetching fails.
            pc.disconnect();
        }
    }

    /**
     * Constructor taking a set of <code>ComponentData</code> objects used to parse
     * the data and to create internal data structures.
     *
     * @param componentDataSet  The set of <code>ComponentData</code> objects.
     * @param messageFactory - message factory
     */
    public JsonMetamodelSource(Set<ComponentData> componentDataSet, MessageFactory messageFactory) {
        Validate.notNull(componentDataSet);
        Validate.notNull(messageFactory);
        this.messageFactory = messageFactory;
        for (final ComponentData data : componentDataSet) {
            // Components are keyed by the name in their info, so two entries with the same name
            // leave only the last one. Fingerprints are taken as given.
            componentData.put(data.getInfo().getName(), data);
            buildRemotePackagesIndex(data.getInfo().getPackages());
        }
    }

    public List<String> listIdentifiers(DataType dataType) {
        Validate.notNull(dataType);
        switch (dataType) {
        case COMPONENT:
            // The key set is copied, so the returned list is unaffected by later map changes; its
            // order follows HashMap iteration and is not stable.
            return Collections.unmodifiableList(new ArrayList<>(componentData.keySet()));
        case ENUMERATION:
            return Collections.unmodifiableList(new ArrayList<>(enumerationInfo.keySet()));
        case PACKAGE:
            return Collections.unmodifiableList(new ArrayList<>(packageInfoIndex.keySet()));
        case SERVICE:
            return Collections.unmodifiableList(new ArrayList<>(serviceInfo.keySet()));
        case STRUCTURE:
            return Collections.unmodifiableList(new ArrayList<>(structureInfo.keySet()));
        default:
            // Every DataType constant is handled above, so only a newly added constant would reach
            // this.
            throw new IllegalStateException(); // Should not happen.
        }
    }

    public List<String> listOperations(String serviceId) {
        final ServiceInfo service = serviceInfo.get(serviceId);
        validateDataIsFound(serviceId, service);
        // Unlike listIdentifiers, this returns a new modifiable list.
        return new ArrayList<>(service.getOperations().keySet());
    }

    /**
     * @return the filter rule of this source
     */
    public FilterRule getFilterRule() {
        return filterRule;
    }

    private FilteredElements getFilteredElements() {
        if (filteredElements == null) {
            filteredElements = new FilteredElements(componentData, filterRule);
        }
        return filteredElements;
    }

    @Override
    public List<String> listIdentifiers(DataType dataType, MergeRule mergeRule) {
        return getFilteredElements().getMergedIdentifiersList(
                new HashSet<>(listIdentifiers(dataType)), dataType, mergeRule);
    }

    @Override
    public List<String> listOperations(String serviceId, MergeRule mergeRule) {
        final Set<String> result = getFilteredElements().getMergedOperationNamesList(
                serviceId, serviceInfo.get(serviceId), mergeRule);
        validateDataIsFound(serviceId, result);
        return new ArrayList<>(result);
    }

    @Override
    public ComponentData getComponentData(String componentId, MergeRule mergeRule) {
        final ComponentData result = getFilteredElements().getMergedComponentData(
                componentId, componentData.get(componentId), mergeRule);
        validateDataIsFound(componentId, result);
        return result;
    }

    @Override
    public PackageInfo getPackageInfo(String packageId, MergeRule mergeRule) {
        final PackageInfo result = getFilteredElements().getMergedPackageInfo(
                packageId, packageInfoIndex.get(packageId), mergeRule);
        validateDataIsFound(packageId, result);
        return result;
    }

    @Override
    public OperationInfo getOperationInfo(String serviceId, String operationId, MergeRule mergeRule) {
        final OperationInfo result = getFilteredElements().getMergedOperationInfo(
                operationId, serviceId, serviceInfo.get(serviceId), mergeRule);
        validateDataIsFound(operationId, result);
        return result;
    }

    @Override
    public ServiceInfo getServiceInfo(String serviceId, MergeRule mergeRule) {
        final ServiceInfo result = getFilteredElements().getMergedServiceInfo(
                serviceId, serviceInfo.get(serviceId), mergeRule);
        validateDataIsFound(serviceId, result);
        return result;
    }

    @Override
    public StructureInfo getStructureInfo(String structureId, MergeRule mergeRule) {
        final StructureInfo result = getFilteredElements().getMergedStructureInfo(
                structureId, structureInfo.get(structureId), mergeRule);
        validateDataIsFound(structureId, result);
        return result;
    }

    @Override
    public EnumerationInfo getEnumerationInfo(String enumerationId, MergeRule mergeRule) {
        final EnumerationInfo result = getFilteredElements().getMergedEnumerationInfo(
                enumerationId, enumerationInfo.get(enumerationId), mergeRule);
        validateDataIsFound(enumerationId, result);
        return result;
    }

    @Override
    public Set<String> listResources() {
        // This is an unmodifiable view of the live key set, not a copy.
        return Collections.unmodifiableSet(resourceToModel.keySet());
    }

    public ComponentData getComponentData(String componentId) {
        final ComponentData result = componentData.get(componentId);
        validateDataIsFound(componentId, result);
        return result;
    }

    public PackageInfo getPackageInfo(String packageId) {
        final PackageInfo result = packageInfoIndex.get(packageId);
        validateDataIsFound(packageId, result);
        return result;
    }

    public OperationInfo getOperationInfo(String serviceId, String operationId) {
        // A missing service is reported under the service id and a missing operation under the
        // operation id alone.
        final ServiceInfo service = getServiceInfo(serviceId);
        final OperationInfo operationInfo = service.getOperations().get(operationId);
        validateDataIsFound(operationId, operationInfo);
        return operationInfo;
    }

    public ServiceInfo getServiceInfo(String serviceId) {
        final ServiceInfo service = serviceInfo.get(serviceId);
        validateDataIsFound(serviceId, service);
        return service;
    }

    public StructureInfo getStructureInfo(String structureId) {
        final StructureInfo structure = structureInfo.get(structureId);
        validateDataIsFound(structureId, structure);
        return structure;
    }

    public EnumerationInfo getEnumerationInfo(String enumerationId) {
        final EnumerationInfo enumeration = enumerationInfo.get(enumerationId);
        validateDataIsFound(enumerationId, enumeration);
        return enumeration;
    }

    @Override
    public Set<String> listModels(String resourceType) {
        // A resource that was registered but never referenced by a model returns an empty set, not
        // DataNotFound; only unknown resources throw.
        final Set<String> models = resourceToModel.get(resourceType);
        validateDataIsFound(resourceType, models);
        return models;
    }

    /**
     * This method parses the Json representation of the metamodel metadata
     * in the given <code>metadata</code> <code>Reader</code>.
     *
     * @param metadata  The metamodel metadata in Json.
     */
    private void loadMetadata(java.io.Reader metadata) {
        ObjectMapper mapper = new ObjectMapper();
        try {
            JsonNode rootNode = mapper.readTree(metadata);
            // The document must have a top-level "metamodel" object. When it is missing, get
            // returns null and fillMaps fails its notNull check, which is reported as
            // INVALID_JSON.
            fillMaps(rootNode.get("metamodel"));
        } catch (IOException e) {
            throw new ParserException(messageFactory.buildMessage(
                    CANNOT_PARSE_DATA_SOURCE), e);
        } catch (IllegalArgumentException e) {
            // JSON file not following the schema
            throw new ParserException(messageFactory.buildMessage(
                    INVALID_JSON), e);
        }
    }

    /**
     * This method initiates a recursively parsing of the Json representation
     * of the metamodel.
     *
     * @param node  Json node used to iterate through the components data.
     */
    private void fillMaps(JsonNode node) {
        Validate.notNull(node);
        // "component" is the preferred key; "product" is accepted only when "component" is absent.
        JsonNode componentNode = node.get("component");
        if (componentNode == null) {
            componentNode = node.get("product");
        }

        // A component the checker already holds is not parsed, so none of its elements is indexed.
        if (duplicatesChecker != null) {
            try {
                duplicatesChecker.getComponentData(ParserUtils.parseName(componentNode), null);
                return;
            } catch (DataNotFound e) {
                // Not a duplicate
            }
        }
        final ComponentInfo componentInfo = getComponent(componentNode);
        final String componentId = componentInfo.getName();
        // The fingerprint is derived from the string form of the whole parsed ComponentInfo. Any
        // change to what gets parsed into it changes the fingerprint.
        final String componentFingerprint = ParserUtils.fingerprint(componentInfo.toString());

        final ComponentData data = new ComponentData();
        data.setInfo(componentInfo);
        data.setFingerprint(componentFingerprint);
        // A JSON source always yields exactly one component.
        componentData.put(componentId, data);
    }

    /**
     * This method builds the <code>ComponentInfo</code> of a component,
     * including all of its packages.
     *
     * @param node  Json node used to iterate through the component data.
     * @return <code>ComponentInfo</code> with data
     */
    private ComponentInfo getComponent(JsonNode node) {
        Validate.notNull(node);
        final ComponentInfo result = new ComponentInfo();
        result.setDocumentation(parseDocumentation(node));
        result.setName(ParserUtils.parseName(node));
        // Component-level metadata is always an empty map; no "metadata" entry of the component
        // node is read.
        result.setMetadata(new HashMap<String, ElementMap>());
        result.setPackages(parsePackages(node));
        return result;
    }

    /**
     * This method populates a <code>Map</code> from <code>PackageInfo</code>
     * for each package from the global metamodel metadata.
     *
     * @param node  Json node used to iterate through packages.
     * @return map of <code>PackageInfo</code>
     */
    private Map<String, PackageInfo> parsePackages(JsonNode node) {
        final Map<String, PackageInfo> packageMap = new HashMap<>();
        final JsonNode packages = ParserUtils.parseRequiredNode(node, "packages");
        for (JsonNode packageNode : packages) {
            final PackageInfo packageInfo = parsePackage(packageNode);
            // A package is recorded both in the global index and in the map returned for its
            // component; a duplicate name replaces the earlier entry in both.
            packageInfoIndex.put(packageInfo.getName(), packageInfo);
            packageMap.put(packageInfo.getName(), packageInfo);
        }
        return packageMap;
    }

    /**
     * This method parses a package from the metamodel metadata.
     *
     * @param node  Json node used to iterate through each package metadata.
     * @return  The parsed package.
     */
    private PackageInfo parsePackage(JsonNode node) {
        final PackageInfo result = new PackageInfo();
        result.setDocumentation(parseDocumentation(node));
        result.setName(ParserUtils.parseName(node));
        result.setMetadata(parseMetadata(node));
        result.setEnumerations(parseEnumerations(node));
        result.setStructures(parseStructures(node));
        result.setServices(parseServices(node));
        return result;
    }

    /**
     * This method parses the metadata represented as a <code>Map</code> from
     * element identifier to <code>ElementMap</code> map.
     *
     * @param node  Json node used to iterate through metadata.
     * @return  Metadata of package/service/constant/etc. as a map.
     */
    private Map<String, ElementMap> parseMetadata(JsonNode node) {
        final Map<String, ElementMap> metadataMap = new HashMap<>();
        final JsonNode metadata = ParserUtils.parseRequiredNode(node, "metadata");
        // iterate through the fields of metadata JsonNode
        Iterator<Map.Entry<String, JsonNode>> iterator = metadata.fields();
        while (iterator.hasNext()) {
            Map.Entry<String, JsonNode> entry = iterator.next();
            final ElementMap elementMap = new ElementMap();
            // The outer entry is passed down so that the annotation name, not the element name,
            // decides whether values are registered as resources.
            elementMap.setElements(parseMetadataElements(entry, entry.getValue()));
            metadataMap.put(entry.getKey(), elementMap);
        }
        return metadataMap;
    }

    /**
     * This method parses the metadata elements represented as a <code>Map</code>
     * from element identifier to <code>ElementValue</code>.
     *
     * @param entry  Entry with data
     * @param value  Json node used to iterate through metadata elements.
     * @return  The metadata elements of a type/operation as a map.
     */
    private Map<String, ElementValue> parseMetadataElements(
            Map.Entry<String, JsonNode> entry, JsonNode value) {
        Validate.notNull(value);
        final Map<String, ElementValue> elementValueMap = new HashMap<>();
        // iterate through the fields of metadata JsonNode
        Iterator<Map.Entry<String, JsonNode>> innerIterator = value.fields();
        while (innerIterator.hasNext()) {
            // each element value could be an array or single value
            Map.Entry<String, JsonNode> innerEntry = innerIterator.next();
            JsonNode innerValue = innerEntry.getValue();
            Validate.notNull(innerValue);
            elementValueMap.put(innerEntry.getKey(), parseElementValue(entry, innerValue));
        }
        return elementValueMap;
    }

    /**
     * This method parses the metadata element value.
     *
     * @param entry  Entry with metadata data
     * @param innerValue  Json node used to get metadata data
     * @return  The metadata element value.
     */
    private ElementValue parseElementValue(Map.Entry<String, JsonNode> entry, JsonNode innerValue) {
        final ElementValue elementValue = new ElementValue();
        // JSON arrays become STRING_LIST and every other node is read as a single STRING.
        if (innerValue.isArray()) {
            elementValue.setType(ElementValue.Type.STRING_LIST);
            List<String> elementValueList = new ArrayList<>();
            // for the current element value iterate through its elements
            for (JsonNode innerValueNode : innerValue) {
                elementValueList.add(ParserUtils.parseStringNode(innerValueNode));
            }
            elementValue.setListValue(elementValueList);
            // if multiple resources are specified
            if (entry.getKey().equals(METADATA_RESOURCE_KEY)) {
                addResources(elementValueList);
            }
        } else {
            elementValue.setType(ElementValue.Type.STRING);
            elementValue.setStringValue(ParserUtils.parseStringNode(innerValue));
            // if a single resource is specified
            if (entry.getKey().equals(METADATA_RESOURCE_KEY)) {
                addResource(ParserUtils.parseStringNode(innerValue));
            }
        }
        return elementValue;
    }

    /**
     * This method adds concrete resources specified by resource entity from
     * resourceElementList list to the list of all resources in the source.
     *
     * @param resourceIds A list of resource identifiers.
     */
    private void addResources(List<String> resourceIds) {
        for (String resourceId : resourceIds) {
            addResource(resourceId);
        }
    }

    /**
     * This method adds resource to resourcesToModel map if model
     * entity refers to a concrete resource.
     *
     * @param resourceId A Resource identifier.
     */
    private void addResource(String resourceId) {
        // An already known resource keeps its existing model set, so registering the same resource
        // again never discards models added earlier.
        if (!resourceToModel.containsKey(resourceId)) {
            resourceToModel.put(resourceId, new HashSet<String>());
        }
    }

    /**
     * This method adds model name to resourcesToModel map if model
     * key entity refers to a concrete resource.
     *
     * @param resourceId A Resource identifier.
     * @param modelName A Model Name for the resource.
     */
    private void addModel(String resourceId, String modelName) {
        // Ensures the set exists before adding. Model names are kept in a HashSet, so the same
        // structure listed twice for a resource is stored once.
        addResource(resourceId);
        resourceToModel.get(resourceId).add(modelName);
    }

    /**
     * This function converts the component services from the global metamodel
     * metadata into a <code>Map</code> containing <code>ServiceInfo</code>
     * details.
     *
     * @param node  Json node used to iterate through the services.
     * @return  Map of services
     */
    private Map<String, ServiceInfo> parseServices(JsonNode node) {
        final Map<String, ServiceInfo> serviceMap = new HashMap<>();
        final JsonNode services = ParserUtils.parseRequiredNode(node, "services");
        for (JsonNode service : services) {
            final ServiceInfo parsedService = parseService(service);
            serviceInfo.put(parsedService.getName(), parsedService);
            serviceMap.put(parsedService.getName(), parsedService);
        }
        return serviceMap;
    }

    /**
     * This function converts a component service from the global metamodel
     * metadata to a <code>ServiceInfo</code> object.
     *
     * @param node  Json node use d to iterate through each service metadata.
     * @return  <code>ServiceInfo</code> with metadata
     */
    private ServiceInfo parseService(JsonNode node) {
        final ServiceInfo result = new ServiceInfo();
        result.setName(ParserUtils.parseName(node));
        result.setDocumentation(parseDocumentation(node));
        result.setMetadata(parseMetadata(node));
        result.setEnumerations(parseEnumerations(node));
        result.setConstants(parseConstants(node));
        result.setStructures(parseStructures(node));
        result.setOperations(parseOperations(node));
        return result;
    }

    /**
     * This function converts all the constants from the component metamodel
     * metadata into <code>Map</code> containing <code>ConstantInfo</code> details.
     *
     * @param node  Json node used to iterate through the constants.
     * @return  map of constants
     */
    private Map<String, ConstantInfo> parseConstants(JsonNode node) {
        final Map<String, ConstantInfo> result = new HashMap<>();
        final JsonNode contants = ParserUtils.parseRequiredNode(node, "constants");
        for (JsonNode constant : contants) {
            final ConstantInfo ci = new ConstantInfo();
            ci.setDocumentation(parseDocumentation(constant));

            final JsonNode constTypeNode = ParserUtils.parseRequiredNode(constant, "type");
            final JsonNode constValueNode = ParserUtils.parseRequiredNode(constant, "value");

            final String category = ParserUtils.parseStringNode(
                    ParserUtils.parseRequiredNode(constTypeNode, "category"));
            final String constType = ParserUtils.parseStringNode(
                    ParserUtils.parseRequiredNode(constTypeNode, "type"));
            // check against a valid constant type
            if (!constantTypeMap.keySet().contains(constType)) {
                throw new ParserException(this.messageFactory.buildMessage(
                        "metamodel.parser.json.invalid.const.type", constType));
            }
            final ConstantValue constValue = new ConstantValue();
            // Constant categories are capitalised ("Primitive", "List"), unlike the lowercase
            // categories of field and result types.
            if (category.equals("Primitive")) {
                constValue.setCategory(ConstantValue.Category.PRIMITIVE);
                constValue.setPrimitiveValue(parsePrimitiveValue(constType, constValueNode));
                // The Type taken from constantTypeMap is the same object for every constant of
                // that type.
                ci.setType(constantTypeMap.get(constType));
            } else if (category.equals("List")) {
                final List<PrimitiveValue> primitiveValues = new ArrayList<>();
                // Each array element must match constType. A scalar value node has no elements, so
                // it yields an empty list.
                for (JsonNode value : constValueNode) {
                    primitiveValues.add(parsePrimitiveValue(constType, value));
                }
                // add list constant type list<constType>
                final Type type = new Type();
                type.setCategory(Type.Category.GENERIC);
                final GenericInstantiation gi = new GenericInstantiation();
                gi.setGenericType(GenericInstantiation.GenericType.LIST);
                gi.setElementType(constantTypeMap.get(constType));
                type.setGenericInstantiation(gi);
                ci.setType(type);
                constValue.setCategory(ConstantValue.Category.LIST);
                constValue.setListValue(primitiveValues);
            } else {
                throw new ParserException(this.messageFactory.buildMessage(
                        "metamodel.parser.json.invalid.const.category", category));
            }
            ci.setValue(constValue);
            result.put(ParserUtils.parseName(constant), ci);
        }
        return result;
    }

    /**
     * This function converts primitive type from the component metamodel
     * metadata into <code>PrimitiveValue</code> details.
     *
     * @param constType - constant type
     * @param constValue - constant value
     * @return parsed primitive value
     */
    private PrimitiveValue parsePrimitiveValue(String constType, JsonNode constValue) {
        final PrimitiveValue result = new PrimitiveValue();
        if (constType.equals("String")) {
            result.setType(PrimitiveValue.Type.STRING);
            result.setStringValue(ParserUtils.parseStringNode(constValue));
        } else if (constType.equals("Long")) {
            result.setType(PrimitiveValue.Type.LONG);
            // Jackson's asLong, asDouble and asBoolean convert leniently. For example, the text
            // "12" gives 12 and "abc" gives 0; asBoolean gives false for anything but true or
            // "true".
            result.setLongValue(constValue.asLong());
        } else if (constType.equals("Double")) {
            result.setType(PrimitiveValue.Type.DOUBLE);
            result.setDoubleValue(constValue.asDouble());
        } else if (constType.equals("Boolean")) {
            result.setType(PrimitiveValue.Type.BOOLEAN);
            result.setBooleanValue(constValue.asBoolean());
        } else {
            throw new ParserException(this.messageFactory.buildMessage(
                    "metamodel.parser.json.invalid.const.type", constType));
        }
        return result;
    }

    /**
     * This function takes an entry of type operation from the global metamodel
     * metadata and converts to <code>Map</code> containing <code>OperationInfo</code> details.
     *
     * @param node  Json node used to iterate through each operations metadata.
     * @return  The operations of a service as a map
     */
    private Map<String, OperationInfo> parseOperations(JsonNode node) {
        final Map<String, OperationInfo> operationMap = new HashMap<>();
        final JsonNode operations = ParserUtils.parseRequiredNode(node, "operations");
        for (JsonNode operation : operations) {
            final OperationInfo operationInfo = new OperationInfo();
            operationInfo.setDocumentation(parseDocumentation(operation));
            operationInfo.setName(ParserUtils.parseName(operation));
            operationInfo.setErrors(parseErrors(operation));
            operationInfo.setMetadata(parseMetadata(operation));
            operationInfo.setOutput(parseOperationResult(operation));
            // Params are read with get, not as a required node; a missing "params" is caught by
            // parseFields' notNull check.
            operationInfo.setParams(parseFields(operation.get("params")));
            operationMap.put(operationInfo.getName(), operationInfo);
        }
        return operationMap;
    }

    /**
     * This function takes an entry of type operation from the global metamodel
     * metadata and converts its result to <code>OperationResultInfo</code>.
     *
     * @param node  Json node used to get operation result in each operation metadata.
     * @return  The result of an operation in <code>OperationResultInfo</code>
     */
    private OperationResultInfo parseOperationResult(JsonNode node) {
        final JsonNode operationResult = ParserUtils.parseRequiredNode(node, "result");
        final OperationResultInfo result = new OperationResultInfo();
        result.setDocumentation(parseDocumentation(operationResult));
        result.setMetadata(parseMetadata(operationResult));
        result.setType(parseType(operationResult.get("type")));
        return result;
    }

    /**
     * This function takes an entry of category type from the global metamodel
     * metadata and converts to <code>Type</code>.
     *
     * @param typeNode Json node used to get type entry.
     * @return  The type represented as a <code>Type</code> object.
     */
    private Type parseType(JsonNode typeNode) {
        // Field and result type categories are lowercase: "primitive", "generic" and
        // "user_defined"; anything else is rejected.
        final String category = ParserUtils.parseStringNode(typeNode.get("category"));
        final Type result = new Type();
        if (category.equals("primitive")) {
            result.setCategory(Type.Category.BUILTIN);
            final String primitiveType = ParserUtils.parseStringNode(typeNode.get("primitive_type"));
            if (!buildInTypeMap.containsKey(primitiveType)) {
                    throw new ParserException(this.messageFactory.buildMessage(
                            "metamodel.parser.json.invalid.type.primitive", primitiveType));
            }
            result.setBuiltinType(buildInTypeMap.get(primitiveType));
        } else if (category.equals("generic")) {
            result.setCategory(Type.Category.GENERIC);
            final String genericType = ParserUtils.parseStringNode(typeNode.get("generic_type"));
            if (!genericTypeMap.containsKey(genericType)) {
                throw new ParserException(this.messageFactory.buildMessage(
                        "metamodel.parser.json.invalid.type.generic", genericType));
            }
            result.setGenericInstantiation(
                    parseGenericInstantiation(typeNode, genericTypeMap.get(genericType)));
        } else if (category.equals("user_defined")) {
            result.setCategory(Type.Category.USER_DEFINED);
            final String userDefinedType = ParserUtils.parseStringNode(
                    typeNode.get("user_defined_type"));
            if (!userDefinedTypeMap.containsKey(userDefinedType)) {
                throw new ParserException(this.messageFactory.buildMessage(
                        "metamodel.parser.json.invalid.type.userdefined", userDefinedType));
            }
            final UserDefinedType userType = new UserDefinedType();
            // The resource type comes from userDefinedTypeMap and the resource id is the
            // referenced type's name as written. Whether that type exists is not checked.
            userType.setResourceType(userDefinedTypeMap.get(userDefinedType));
            userType.setResourceId(ParserUtils.parseStringNode(
                    typeNode.get("user_defined_type_name")));
            result.setUserDefinedType(userType);
        } else {
            throw new ParserException(this.messageFactory.buildMessage(
                    "metamodel.parser.json.invalid.type.category", category));
        }
        return result;
    }

    /**
     * This function takes an entry of type category from the global metamodel
     * metadata and converts to <code>GenericInstantiation</code>
     *
     * @param node Json node used to get type entry.
     * @param type Generic type information.
     * @return  The generic instantiation represented as
     *      a <code>GenericInstantiation</code> object.
     */
    private GenericInstantiation parseGenericInstantiation(JsonNode node, GenericInstantiation.GenericType type) {
        final GenericInstantiation result = new GenericInstantiation();
        result.setGenericType(type);
        // Only MAP reads key and value types; List, Optional and Set read a single element_type.
        // The recursion allows nesting, for example a Map of string to List of long.
        if (type == GenericInstantiation.GenericType.MAP) {
            result.setMapKeyType(parseType(ParserUtils.parseRequiredNode(node, "map_key_type")));
            result.setMapValueType(parseType(ParserUtils.parseRequiredNode(node, "map_value_type")));
        } else {
            result.setElementType(parseType(ParserUtils.parseRequiredNode(node, "element_type")));
        }
        return result;
    }

    /**
    * This function takes an entry of type operation from the global metamodel
    * metadata and converts to <code>List</code> containing <code>ErrorInfo</code>
    * details.
    *
    * @param node Json node used to iterate through each operations metadata.
    * @return  The errors of an operation represented as a list
    * of <code>ErrorInfo</code> objects.
    */
    private List<ErrorInfo> parseErrors(JsonNode node) {
        final List<ErrorInfo> result = new ArrayList<>();
        final JsonNode errors = ParserUtils.parseRequiredNode(node, "errors");
        for (JsonNode error : errors) {
            final ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.setDocumentation(parseDocumentation(error));
            // An error refers to its structure by name only, and the name is not resolved against
            // the structure index.
            errorInfo.setStructureId(ParserUtils.parseStringNode(error.get("user_defined_type_name")));
            result.add(errorInfo);
        }
        return result;
    }

    /**
     * This method reads model info from StructureInfo object and save it.
     * Only structures with "Model" metadata are considered.
     *
     * @param structInfo - struct info from which model is read
     */
    private void parseModelInfo(StructureInfo structInfo) {
        // Only structures carrying a "Model" annotation register models. Each field needing both
        // "ModelKey" and "Resource" contributes, and only a single string "value" is used; a
        // list-valued resource on a model key adds no model.
        if (!structInfo.getMetadata().keySet().contains("Model")) {
            return;
        }
        // register the model for each field that is a model key referring to a resource
        for (FieldInfo fieldInfo : structInfo.getFields()) {
            if (fieldInfo.getMetadata().containsKey("ModelKey") &&
                    fieldInfo.getMetadata().containsKey("Resource")) {
                ElementValue resourceId = fieldInfo.getMetadata().get("Resource").getElements().get("value");
                if (resourceId.getType() == ElementValue.Type.STRING) {
                    addModel(resourceId.getStringValue(), structInfo.getName());
                }
            }
        }
    }

    /**
     * This function takes an entry of type structures from the global metamodel
     * metadata and converts to <code>Map</code> containing <code>StructureInfo</code>
     * details.
     *
     * @param node  Jason node used to iterate through structures metadata.
     * @return  Structures of a service as a <code>Map[id,StructureInfo]</code>.
     */
    private Map<String, StructureInfo> parseStructures(JsonNode node) {
        final Map<String, StructureInfo> structureMap = new HashMap<>();
        final JsonNode structures = ParserUtils.parseRequiredNode(node, "structures");
        for (JsonNode structure : structures) {
            StructureInfo structInfo = parseStructure(structure);
            // This must run after parseStructure, because it reads the structure's metadata and
            // fields. Running it in the same pass also means a resource can appear in
            // resourceToModel before any "Resource" annotation elsewhere registers it.
            parseModelInfo(structInfo);
            // The global index is flat, so a structure name reused in another package or service
            // replaces the earlier entry here while each parent keeps its own.
            this.structureInfo.put(structInfo.getName(), structInfo);
            structureMap.put(structInfo.getName(), structInfo);
        }
        return structureMap;
    }

    /**
     * This function converts a structure from the global metamodel
     * metadata to a <code>StructureInfo</code> object.
     *
     * @param node  Json node used to iterate through each structure metadata.
     * @return  Information about a structure as a <code>StructureInfo</code> object.
     */
    private StructureInfo parseStructure(JsonNode node) {
        final StructureInfo result = new StructureInfo();
        result.setName(ParserUtils.parseName(node));
        result.setDocumentation(parseDocumentation(node));
        result.setType(parseStructureType(ParserUtils.parseStringNode(node.get("type"))));
        result.setMetadata(parseMetadata(node));
        result.setEnumerations(parseEnumerations(node));
        result.setConstants(parseConstants(node));
        // "fields" must be present; a missing node fails the notNull check in parseFields.
        result.setFields(parseFields(node.get("fields")));
        return result;
    }

    /**
     * This function converts a list of fields from the global metamodel
     * metadata to a list of <code>FieldInfo</code> objects.
     *
     * @param fieldList Json node used to iterate through field metadata.
     * @return  List of field information.
     */
    private List<FieldInfo> parseFields(JsonNode fieldList) {
        Validate.notNull(fieldList);
        final List<FieldInfo> result = new ArrayList<>();
        for (JsonNode field : fieldList) {
            final FieldInfo fieldInfo = new FieldInfo();
            fieldInfo.setName(ParserUtils.parseName(field));
            fieldInfo.setDocumentation(parseDocumentation(field));
            fieldInfo.setType(parseType(field.get("type")));
            fieldInfo.setMetadata(parseMetadata(field));

            result.add(fieldInfo);
        }
        return result;
    }

    /*
     * This function converts enumerations from the global metamodel
     * metadata into <code>Map</code> containing <code>EnumerationInfo</code> details.
     *
     * @param node  Jason node used to iterate through the enumerations.
     * @return  Map of enumerations
     */
    private Map<String, EnumerationInfo> parseEnumerations(JsonNode node) {
        final Map<String, EnumerationInfo> enumMap = new HashMap<>();
        final JsonNode enums = ParserUtils.parseRequiredNode(node, "enumerations");
        for (JsonNode enumNode : enums) {
            final EnumerationInfo enumInfo = parseEnumeration(enumNode);
            enumerationInfo.put(enumInfo.getName(), enumInfo);
            enumMap.put(enumInfo.getName(), enumInfo);
        }
        return enumMap;
    }

    /**
     * This function converts an enumeration type from the global metamodel metadata to an
     * <code>EnumerationInfo</code> object.
     *
     * @param node  Json node used to iterate through enumeration metadata.
     * @return  The enumeration represented as an <code>EnumerationInfo</code> object.
     */
    private EnumerationInfo parseEnumeration(JsonNode node) {
        Validate.notNull(node);
        final EnumerationInfo result = new EnumerationInfo();
        result.setName(ParserUtils.parseName(node));
        result.setDocumentation(parseDocumentation(node));
        result.setMetadata(parseMetadata(node));
        result.setValues(parseEnumValues(node));
        return result;
    }

    /**
     * This function converts a list of enumeration values from the global metamodel
     * metadata to a list of <code>EnumerationValueInfo</code> objects.
     *
     * @param node  Json node used to iterate through each enum metadata.
     * @return  List of information about the enumeration values as
     *      a list of <code>EnumerationValueInfo</code> objects.
     */
    private List<EnumerationValueInfo> parseEnumValues(JsonNode node) {
        final List<EnumerationValueInfo> result = new ArrayList<>();
        final JsonNode valueList = ParserUtils.parseRequiredNode(node, "values");
        for (JsonNode enumValue : valueList) {
            final EnumerationValueInfo enumValueInfo = new EnumerationValueInfo();
            // The enumeration value is taken from the node's "name" entry.
            enumValueInfo.setValue(ParserUtils.parseName(enumValue));
            enumValueInfo.setDocumentation(parseDocumentation(enumValue));
            enumValueInfo.setMetadata(parseMetadata(enumValue));
            result.add(enumValueInfo);
        }
        return result;
    }

    /**
     * This function extracts the structure type from the global metamodel metadata.
     *
     * @param type  Attribute of the structure metadata that contain the structure type.
     * @return  Structure type information.
     */
    private StructureInfo.Type parseStructureType(String type) {
        final StructureInfo.Type structType;
        // Only "Error" and "Structure" are accepted as structure kinds; any other spelling,
        // including lowercase, is rejected.
        if (type.equals("Error")) {
            structType = StructureInfo.Type.ERROR;
        } else if (type.equals("Structure")) {
            structType = StructureInfo.Type.STRUCTURE;
        } else {
            throw new ParserException(this.messageFactory.buildMessage(
                    "metamodel.parser.json.invalid.type.structure", type));
        }
        return structType;
    }

    /**
     * This function extracts the documentation from the global metadata.
     *
     * @param node  Json node holding the documentation entry.
     * @return  Information about metadata documentation.
     */
    private String parseDocumentation(JsonNode node) {
        return ParserUtils.parseStringNode(node.get("documentation"));
    }

    /**
     * This function checks the availability of the identifiers in the data source.
     *
     * @param id  Identifier to search for in the <code>data</code> structure.
     * @param data  A data structure that contain all the identifiers in the data source.
     */
    private void validateDataIsFound(String id, Object data) {
        // A null lookup result means the identifier is unknown; the message carries the identifier
        // that was searched for.
        if (data == null) {
            throw new DataNotFound(this.messageFactory.buildMessage(
                    "metadata.general.id.notfound", id));
        }
    }

    /**
     * This method builds the resources index from the given metadata.
     *
     * @param metadata  The meta data map
     */
    private void buildResourcesIndex(Map<String, ElementMap> metadata) {
        // Only the "value" element of a "Resource" annotation is indexed. STRING and STRING_LIST
        // values are handled, and other element types are ignored.
        for (final String metadataKey : metadata.keySet()) {
            // if "Resource" key  is presented in the metadata
            if (metadataKey.equals("Resource")) {
                final Map<String, ElementValue> elements = metadata.get(metadataKey).getElements();
                for (final String elementKey : elements.keySet()) {
                    // match key "value" inside metadata Resource entry
                    if (elementKey.equals("value")) {
                        final ElementValue elementValue = elements.get(elementKey);
                        if (elementValue.getType() == ElementValue.Type.STRING) {
                            addResource(elementValue.getStringValue());
                        } else if (elementValue.getType() == ElementValue.Type.STRING_LIST) {
                            addResources(elementValue.getListValue());
                        }
                    }
                }
            }
        }
    }

    /**
     * This function converts {@literal a} <code>Map<String, ServiceInfo</code> to internal data
     * structures.
     *
     * @param services  Map of services
     */
    private void buildRemoteServicesIndex(final Map<String, ServiceInfo> services) {
        // For ComponentData input, resources come only from operation parameters, operation
        // results and structure fields (through buildRemoteStructuresIndex); the metadata of
        // services and packages is not indexed.
        for (final String serviceId : services.keySet()) {
            final ServiceInfo serviceInfo = services.get(serviceId);
            // fill maps with enumerationInfo, structureInfo maps
            buildRemoteEnumsIndex(serviceInfo.getEnumerations());
            buildRemoteStructuresIndex(serviceInfo.getStructures());
            // index the resources referenced by parameters and results of each operation
            final Map<String, OperationInfo> operations = serviceInfo.getOperations();
            for (final String opId : operations.keySet()) {
                final OperationInfo operationInfo = operations.get(opId);
                for (final FieldInfo fieldInfo : operationInfo.getParams()) {
                    buildResourcesIndex(fieldInfo.getMetadata());
                }
                buildResourcesIndex(operationInfo.getOutput().getMetadata());
            }
            // Enumerations and structures of the service are indexed before the service itself.
            this.serviceInfo.put(serviceId, serviceInfo);
        }
    }

    /**
     * This function converts {@literal a} <code>Map<String, StructureInfo</code> to internal data
     * structures.
     *
     * @param structures  Map of <code>StructureInfo</code>
     */
    private void buildRemoteStructuresIndex(Map<String, StructureInfo> structures) {
        for (final String structureId : structures.keySet()) {
            StructureInfo structureInfo = structures.get(structureId);
            // fill in the enumerationInfo map
            buildRemoteEnumsIndex(structureInfo.getEnumerations());
            for (final FieldInfo fieldInfo : structureInfo.getFields()) {
                buildResourcesIndex(fieldInfo.getMetadata());
            }
            // Models are registered for structures from ComponentData input in the same way as for
            // structures parsed from JSON.
            parseModelInfo(structureInfo);
            this.structureInfo.put(structureId, structures.get(structureId));
        }
    }

    /**
     * This function converts {@literal a} <code>Map<String, EnumerationInfo</code>
     * to internal data structures.
     *
     * @param enums  Map of enumerations
     */
    private void buildRemoteEnumsIndex(Map<String, EnumerationInfo> enums) {
        for (final String enumId : enums.keySet()) {
            enumerationInfo.put(enumId, enums.get(enumId));
        }
    }

    /**
     * This function converts {@literal a} <code>Map<String, PackageInfo</code>
     * to internal data structures.
     *
     * @param packages  Map of packages
     */
    private void buildRemotePackagesIndex(Map<String, PackageInfo> packages) {
        // The package's own metadata is not scanned for resources here.
        for (final String packageId : packages.keySet()) {
            final PackageInfo packageInfo = packages.get(packageId);
            packageInfoIndex.put(packageId, packageInfo);
            // fill maps with enumerationInfo, structureInfo, serviceInfo entities
            buildRemoteEnumsIndex(packageInfo.getEnumerations());
            buildRemoteStructuresIndex(packageInfo.getStructures());
            buildRemoteServicesIndex(packageInfo.getServices());
        }
    }

    /**
     * This function fetches the <code>componentStub</code> metadata.
     *
     * @param componentStub The remote component stub
     */
    private void loadRemoteMetadata(Component componentStub) {
        // This makes one list call and then one get call per component while the connection is
        // open. Nothing is fetched lazily later.
        for (final String componentId : componentStub.list()) {
            final ComponentData data = componentStub.get(componentId);
            componentData.put(componentId, data);
            // fill packageInfoIndex - a map from package identifiers to their information
            buildRemotePackagesIndex(data.getInfo().getPackages());
        }
    }
}
