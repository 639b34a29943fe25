package com.vmware.vapi.internal.metadata.service.routing;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.bindings.StubFactory;
import com.vmware.vapi.internal.metadata.service.IOUtil;
import com.vmware.vapi.internal.metadata.service.ParserUtils;
import com.vmware.vapi.metadata.routing.Component;
import com.vmware.vapi.metadata.routing.ComponentData;
import com.vmware.vapi.metadata.routing.ComponentInfo;
import com.vmware.vapi.metadata.routing.OperationInfo;
import com.vmware.vapi.metadata.routing.PackageInfo;
import com.vmware.vapi.metadata.routing.RoutingInfo;
import com.vmware.vapi.metadata.routing.ServiceInfo;
import com.vmware.vapi.metadata.service.DataNotFound;
import com.vmware.vapi.metadata.service.ParserException;
import com.vmware.vapi.metadata.service.routing.DataSource;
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
import java.util.Map.Entry;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.Validate;

/**
 * A special type of <code>DataSource</code> that retrieves metadata from
 * metadata source that contains metadata in a simplified routing format.
 */
public final class JsonRoutingSource implements DataSource {

    /** Empty string */
    final private static String EMPTY_STRING = "";

    /** Space */
    final private static String SPACE = " ";

    /** Error message if a data source cannot be parsed */
    private static final String CANNOT_PARSE_DATA_SOURCE = "routing.parser.json.error";

    /** Error message for invalid JSON */
    private static final String INVALID_JSON = "routing.parser.json.invalid";

    /** The regex used for parsing strategies */
    private static final String ROUTING_REGEX = "^([a-zA-Z]+)(\\((.*?)\\))?(,HINTS\\((.*?)\\))?$";

    /** Special characters used in hints for splitting */
    private static Set<Character> HINT_SPECIAL_CHARS = new HashSet<Character>();

    /** Plain routing strategies */
    private static Set<String> PLAIN_ROUTING_STRATEGIES = new HashSet<String>();

    /** Default components nodes */
    private static Set<String> DEFAULT_COMPONENT_NODES = new HashSet<String>();

    static {
        // Add special hint characters
        HINT_SPECIAL_CHARS.add(',');
        // Parentheses are special so that a comma inside them stays part of one hint instead of
        // splitting it.
        HINT_SPECIAL_CHARS.add('(');
        HINT_SPECIAL_CHARS.add(')');

        // Add plain routing strategies
        PLAIN_ROUTING_STRATEGIES.add("FIRSTIDROUTE");
        // These strategies take no path in parentheses; IDROUTE is handled separately and requires
        // one.
        PLAIN_ROUTING_STRATEGIES.add("STANDARD");
        PLAIN_ROUTING_STRATEGIES.add("LOCAL");
        PLAIN_ROUTING_STRATEGIES.add("BROADCAST");

        // Component nodes
        DEFAULT_COMPONENT_NODES.add("name");
        // These keys are the structural sections of a component node; every other key in it is
        // treated as a service.
        DEFAULT_COMPONENT_NODES.add("packages");
        DEFAULT_COMPONENT_NODES.add("services");
        DEFAULT_COMPONENT_NODES.add("types");
    }

    /**
     * Package id under which the parsed id types are published.
     */
    private static String ID_TYPES_PACKAGE = "com.vmware.vapi.routing.idTypes";

    /** <code>MessageFactory</code> used to build error messages */
    private final MessageFactory messageFactory;

    /** Packages information store */
    private final Map<String, PackageInfo> packageInfo = new HashMap<String, PackageInfo>();

    /** Services information store */
    private final Map<String, ServiceInfo> serviceInfo = new HashMap<String, ServiceInfo>();

    /** Component data store */
    private final Map<String, ComponentData> componentData = new HashMap<String, ComponentData>();

    /** IdType information store */
    private final Map<String, String> idTypes = new HashMap<String, String>();

    /** Pattern used for parsing routing strategies, paths and hints */
    private final Pattern routingPattern;

    /**
     * Constructor.
     *
     * @param metadataSource
     *            The reader providing the data
     * @param messageFactory
     *            The <code>MessageFactory</code>
     */
    public JsonRoutingSource(final Reader metadataSource,
            final MessageFactory messageFactory) {

        // Compiled before loading because parseRoutingInfo uses it while the constructor runs.
        this.routingPattern = Pattern.compile(ROUTING_REGEX);

        // Checked outside the try, so the finally block only ever closes a non-null reader.
        Validate.notNull(metadataSource);
        try {
            Validate.notNull(messageFactory);
            // Assigned before loading because every parse error builds its message with it.
            this.messageFactory = messageFactory;
            this.loadMetadata(metadataSource);
        } finally {
            // The reader is closed here whether loading succeeds or throws, so the caller must not
            // reuse it.
            IOUtil.silentClose(metadataSource);
        }
    }

    /**
     * Constructor for remote metadata.
     *
     * @param connection
     *            A connection to a remote endpoint
     * @param messageFactory
     *            <code>MessageFactory</code>
     */
    public JsonRoutingSource(final ProtocolConnection connection,
            final MessageFactory messageFactory) {

        routingPattern = Pattern.compile(ROUTING_REGEX);

        Validate.notNull(connection);
        try {
            Validate.notNull(messageFactory);
            this.messageFactory = messageFactory;
            StubFactory stubFactory = new StubFactory(
                    connection.getApiProvider());

            Component componentStub =
                    stubFactory.createStub(Component.class);

            // All remote metadata is fetched now; every lookup afterwards is answered from the
            // local maps.
            loadRemoteMetadata(componentStub);

        } finally {
            // Always disconnects, even when fetching fails.
            connection.disconnect();
        }
    }

    @Override
    public List<String> listIdentifiers(final DataType dataType) {
        Validate.notNull(dataType);
        switch (dataType) {
            case COMPONENT:
                // Returns a copy of the keys that callers cannot modify; the order follows HashMap
                // iteration and is not defined.
                return Collections.unmodifiableList(new ArrayList<String>(
                    this.componentData.keySet()));
            case PACKAGE:
                return Collections.unmodifiableList(new ArrayList<String>(
                    this.packageInfo.keySet()));
            case SERVICE:
                return Collections.unmodifiableList(new ArrayList<String>(
                    this.serviceInfo.keySet()));
            // Only filled from a local "types" section; a source built from a connection returns
            // an empty list here.
            case ID_TYPES:
                return Collections.unmodifiableList(new ArrayList<String>(this.idTypes.keySet()));
            default:
                // Never reach here.
                throw new IllegalStateException();
        }
    }

    @Override
    public List<String> listOperations(final String serviceId) {
        // An unknown service raises DataNotFound before any operation is looked at.
        final ServiceInfo service = getServiceInfo(serviceId);
        return Collections.unmodifiableList(new ArrayList<String>(
            service.getOperations().keySet()));
    }

    @Override
    public ComponentData getComponentData(final String componentId) {
        // A null or unknown id is reported as DataNotFound, not returned as null.
        final ComponentData data = this.componentData.get(componentId);
        validateDataIsFound(componentId, data);
        return data;
    }

    @Override
    public PackageInfo getPackageInfo(final String packageId) {
        final PackageInfo pi = this.packageInfo.get(packageId);
        validateDataIsFound(packageId, pi);
        return pi;
    }

    @Override
    public OperationInfo getOperationInfo(final String serviceId,
            final String operationId) {
        final ServiceInfo service = getServiceInfo(serviceId);
        // An unknown operation is reported as DataNotFound naming the operation id, not the
        // service id.
        final OperationInfo operation = service.getOperations().get(operationId);
        validateDataIsFound(operationId, operation);
        return operation;
    }

    @Override
    public ServiceInfo getServiceInfo(final String serviceId) {
        final ServiceInfo service = this.serviceInfo.get(serviceId);
        validateDataIsFound(serviceId, service);
        return service;
    }

    /**
     * Load metadata from a reader.
     *
     * @param metadata
     *            A reader from which to read metadata
     */
    private void loadMetadata(final Reader metadata) {

        final ObjectMapper mapper = new ObjectMapper();

        // Read the metadata into a JsonNode
        try {
            JsonNode rootNode = mapper.readTree(metadata);
            // A document without a "routing" key passes null to fillMaps, whose Validate check
            // throws IllegalArgumentException and surfaces as INVALID_JSON. Malformed JSON raises
            // an IOException in Jackson and surfaces as CANNOT_PARSE_DATA_SOURCE.
            this.fillMaps(rootNode.get("routing"));
        } catch (IOException e) {
            throw new ParserException(messageFactory.buildMessage(
                    CANNOT_PARSE_DATA_SOURCE), e);
        } catch (IllegalArgumentException e) {
            throw new ParserException(messageFactory.buildMessage(INVALID_JSON),
            e);
        }
    }

    /**
     * Populate the maps.
     *
     * @param node
     *            The routing node
     */
    private void fillMaps(final JsonNode node) {
        Validate.notNull(node);

        JsonNode componentNode = node.get("component");

        // Fall back to the "product" node.
        if (componentNode == null) {
            // "component" takes precedence; "product" is read only when "component" is absent.
            componentNode = node.get("product");
        }

        String componentId = ParserUtils.parseName(componentNode);

        ComponentInfo componentInfo = new ComponentInfo();

        // Parse child nodes -> packages|services|types
        if (componentNode.size() > 1) {
            // A component node with more than one field has sections besides its name, and only
            // then is routing data parsed.
            parseRoutingData(componentNode);
            // Update the component entry with the renewed packages info.
            componentInfo.setPackages(packageInfo);
        } else {
            // A component holding only its name gets an empty package map, and the service and
            // package stores stay empty.
            componentInfo.setPackages(new HashMap<String, PackageInfo>());
        }


        // Taken after the packages are attached, so it is computed over the final component info.
        String componentFingerprint = ParserUtils.fingerprint(componentInfo.toString());

        ComponentData data = new ComponentData();
        data.setInfo(componentInfo);
        data.setFingerprint(componentFingerprint);

        // Assign in the map
        this.componentData.put(componentId, data);
    }

    /**
     * Parses the component routing data.
     */
    private void parseRoutingData(JsonNode node) {

        // Order matters. Declared packages and services come first, so later steps extend them
        // instead of replacing them. Id types are parsed after the packages, so a declared
        // id-types package keeps its routing and only gains the id types. Packages are built last,
        // once every service is known.
        parseDefaultPackagesStrategy(node);
        parseDefaultServicesStrategy(node);

        // Parse identifier section
        parseIdTypesSection(node);

        // Parse services
        parseServices(node);

        // Arrange services in packages
        parsePackages();
    }

    /**
     * Aggregates services in packages.
     */
    private void parsePackages() {

        // Covers both services declared under "services" and those found only as operation nodes.
        for (String serviceName : this.serviceInfo.keySet()) {

            // Get package id
            ParserUtils.Tokenizer tokenizer =
                    new ParserUtils.Tokenizer(serviceName,
                            "metadata.parser.json.invalid.format.service",
                            messageFactory);
            // The package id is the tokenizer's prefix of the service name; a name it cannot split
            // fails with the given message key.
            PackageInfo pkgInfo = this.packageInfo.get(tokenizer.getPrefix());

            // A service whose package was not declared gets a new package with empty routing info.
            if (pkgInfo == null) {
                pkgInfo = new PackageInfo();
                pkgInfo.setRoutingInfo(createEmptyRoutingInfo());
                pkgInfo.setServices(new HashMap<String, ServiceInfo>());
                this.packageInfo.put(tokenizer.getPrefix(), pkgInfo);
            }

            // Register the service ID with the package
            pkgInfo.getServices().put(serviceName,
                    this.serviceInfo.get(serviceName));
        }
    }

    /**
     * Parse services.
     */
    private void parseServices(JsonNode node) {

        final Iterator<Entry<String, JsonNode>> rootNodes = node.fields();

        while (rootNodes.hasNext()) {
            final Entry<String, JsonNode> rootNode = rootNodes.next();

            // Get service name
            final String serviceName = rootNode.getKey();

            // Skips name, packages, services and types.
            if (isServiceNode(serviceName) == false) {
                continue;
            }

            // A service declared under "services" keeps that routing info; an undeclared one
            // starts with empty routing info.
            ServiceInfo service = this.serviceInfo.get(serviceName);

            // Create ServiceInfo instance for current service
            if (service == null) {
                service = new ServiceInfo();
                service.setOperations(new HashMap<String, OperationInfo>());
                service.setRoutingInfo(createEmptyRoutingInfo());
                this.serviceInfo.put(serviceName, service);
            }

            // Replaces the operation map as a whole rather than merging into it.
            service.setOperations(parseOperations(rootNode.getValue()));

        }
    }

    /**
     * Creates an empty RoutingInfo instance.
     *
     * @return <code>RoutingInfo</code> instance
     */
    private RoutingInfo createEmptyRoutingInfo() {
        // Uses empty strings and empty collections, never nulls, for every field.
        RoutingInfo routingInfo = new RoutingInfo();
        routingInfo.setOperationHints(new ArrayList<String>());
        routingInfo.setIdTypes(new HashMap<String, String>());
        routingInfo.setRoutingPath(EMPTY_STRING);
        routingInfo.setRoutingStrategy(EMPTY_STRING);
        return routingInfo;
    }

    /**
     * Parse operations in a service node.
     *
     * @param node
     *            The service node
     * @return The OperationInfo of each operation, by operation name
     */
    private Map<String, OperationInfo> parseOperations(final JsonNode node) {

        Validate.notNull(node);

        final Map<String, OperationInfo> result = new HashMap<String, OperationInfo>();

        final Iterator<Entry<String, JsonNode>> operations = node.fields();

        while (operations.hasNext()) {
            final Entry<String, JsonNode> operation = operations.next();

            final OperationInfo operationInfo = new OperationInfo();
            // Each operation value must be a routing string in the same format as packages and
            // services.
            operationInfo.setRoutingInfo(parseRoutingInfo(operation.getValue()));
            result.put(operation.getKey(), operationInfo);
        }

        return result;
    }

    /**
     * Checks if the JsonNode represents a service (not
     * name/packages/services/types).
     *
     * @param nodeKey
     *            The node name
     * @return
     *      True if the node represents a service, false otherwise
     */
    private boolean isServiceNode(String nodeKey) {
        return DEFAULT_COMPONENT_NODES.contains(nodeKey) == false;
    }

    /**
     * Parse package nodes.
     *
     * @param node
     *            The root node
     */
    private void parseDefaultPackagesStrategy(JsonNode node) {

        // Parse "packages" node
        JsonNode packageNodes = ParserUtils.parseRequiredNode(node, "packages");

        // "packages" is required; each key becomes a package id with its own routing info.
        final Iterator<Entry<String, JsonNode>> packages =
                packageNodes.fields();
        while (packages.hasNext()) {
            final Entry<String, JsonNode> pckg = packages.next();

            final PackageInfo pckgInfo = new PackageInfo();

            pckgInfo.setRoutingInfo(parseRoutingInfo(pckg.getValue()));
            pckgInfo.setServices(new HashMap<String, ServiceInfo>());
            this.packageInfo.put(pckg.getKey(), pckgInfo);
        }
    }

    /**
     * Parse service nodes.
     *
     * @param node
     *            The whole json node
     */
    private void parseDefaultServicesStrategy(JsonNode node) {

        // Parse "services" node
        JsonNode serviceNodes = ParserUtils.parseRequiredNode(node, "services");

        final Iterator<Entry<String, JsonNode>> services =
                serviceNodes.fields();

        while (services.hasNext()) {
            final Entry<String, JsonNode> serviceNode = services.next();

            final ServiceInfo service = new ServiceInfo();

            service.setRoutingInfo(parseRoutingInfo(serviceNode.getValue()));
            service.setOperations(new HashMap<String, OperationInfo>());
            // Operations start empty and are filled in by parseServices.
            this.serviceInfo.put(serviceNode.getKey(), service);

            // Further processing will be done when traversing operation bindings
        }
    }

    /**
     * Parses the identifier section.
     */
    private void parseIdTypesSection(final JsonNode node) {

        // The "types" section is optional.
        final JsonNode idTypesNode = node.get("types");

        if (idTypesNode == null) {
            return;
        }

        Iterator<Entry<String, JsonNode>> idTypesNodeIterator = idTypesNode.fields();

        while (idTypesNodeIterator.hasNext()) {
            final Entry<String, JsonNode> idTypeNode = idTypesNodeIterator.next();
            // Each id type value must be a string node.
            this.idTypes.put(idTypeNode.getKey(), ParserUtils.parseStringNode(idTypeNode.getValue()));
        }

        // An empty "types" object creates no id-types package.
        if (this.idTypes.isEmpty()) {
            return;
        }

        RoutingInfo routingInfo = new RoutingInfo();
        routingInfo.setOperationHints(new ArrayList<String>());
        routingInfo.setRoutingPath(EMPTY_STRING);
        routingInfo.setRoutingStrategy(EMPTY_STRING);
        // Shares this.idTypes itself, not a copy.
        routingInfo.setIdTypes(idTypes);

        PackageInfo idTypesPackage = this.packageInfo.get(
                ID_TYPES_PACKAGE);

        if (idTypesPackage == null) {
            // Doesn't exist yet
            PackageInfo packageInfoIdTypes = new PackageInfo();
            packageInfoIdTypes.setRoutingInfo(routingInfo);
            packageInfoIdTypes.setServices(new HashMap<String, ServiceInfo>());
            this.packageInfo.put(ID_TYPES_PACKAGE, packageInfoIdTypes);
        } else {
            // An existing package keeps its strategy, path and hints; only its id types are set.
            if (idTypesPackage.getRoutingInfo() != null) {
                idTypesPackage.getRoutingInfo().setIdTypes(this.idTypes);
            } else {
                idTypesPackage.setRoutingInfo(routingInfo);
            }
        }
    }

    /**
     * Extract strategy, path and hints from a JsonNode.
     *
     * @param node
     *            The JsonNode
     * @return The result
     */
    private RoutingInfo parseRoutingInfo(final JsonNode node) {

        Validate.notNull(node);

        RoutingInfo result = new RoutingInfo();

        String strategy = ParserUtils.parseStringNode(node);

        // Normalize input (remove whitespace)
        strategy = strategy.replace(SPACE, EMPTY_STRING);

        // Only the space character is stripped before matching. Example:
        // "IDROUTE(vm.id),HINTS(a,b)" gives group 1 "IDROUTE", group 3 "vm.id" and group 5 "a,b".
        // The reluctant groups still grow when the end anchor requires it, so "IDROUTE(a(b))"
        // gives the path "a(b)".
        final Matcher m = routingPattern.matcher(strategy);

        // Extract strategies, path and hints
        boolean validStragegy = m.matches();

        if (validStragegy) {

            // 1st group: strategy
            final String rStragegy = m.group(1);
            // 3rd group: path
            final String rPath = m.group(3);
            // 5th group: hints
            final String opHints = m.group(5);

            // Parse hints if any
            List<String> hintsList = null;

            // "HINTS(...)" on its own puts the parenthesized text into the hints and leaves
            // strategy and path empty; a trailing ",HINTS(...)" after it is ignored.
            if (rStragegy.equals("HINTS")) {

                // Extract hints from rPath
                hintsList = rPath == null || rPath.isEmpty() ? Collections.<String>emptyList()
                        : parseHints(rPath);

                result.setOperationHints(hintsList);
                result.setRoutingPath(EMPTY_STRING);
                result.setRoutingStrategy(EMPTY_STRING);
                result.setIdTypes(new HashMap<String, String>());

            }  else {

                // Process hint
                hintsList = opHints == null || opHints.isEmpty() ? Collections.<String>emptyList()
                        : parseHints(opHints);

                result = parseRoutingStrategy(rStragegy, rPath, hintsList);
            }

            return result;
        }

        // Any string that does not match the pattern is rejected and reported with its
        // space-stripped form.
        throw new ParserException(messageFactory.buildMessage(
                "routing.parser.json.invalid.strategy.format", strategy));
    }

    /**
     * Creates a new RoutingInfo instance.
     *
     * @param strategy the rStrategy string
     * @param path the rPath string (may be <code>null</code>)
     * @param hints the hints list
     *
     * @return RoutingInfo instance
     */
    private RoutingInfo parseRoutingStrategy(String strategy, String path, List<String> hints) {

        // Strategy names are matched exactly and case-sensitively.
        if (PLAIN_ROUTING_STRATEGIES.contains(strategy)) {

            // Only absent parentheses count as no path. "LOCAL()" gives an empty, non-null path
            // and is rejected.
            if (path == null) {
                RoutingInfo result = new RoutingInfo();
                result.setOperationHints(hints);
                result.setRoutingPath(EMPTY_STRING);
                result.setRoutingStrategy(strategy);
                result.setIdTypes(new HashMap<String, String>());
                return result;
            } else {
                throw new ParserException(messageFactory.buildMessage(
                        "routing.parser.json.invalid.format.plain.strategy"));
            }
        } else if (strategy.equals("IDROUTE")) {
            // IDROUTE requires parentheses. "IDROUTE()" is accepted with an empty path.
            if (path == null) {
                throw new ParserException(messageFactory.buildMessage(
                        "routing.parser.json.invalid.format.param.strategy"));
            } else {
                RoutingInfo result = new RoutingInfo();
                result.setOperationHints(hints);
                result.setRoutingPath(path);
                result.setRoutingStrategy(strategy);
                result.setIdTypes(new HashMap<String, String>());
                return result;
            }
        } else {

            // Unknown names, including lower-case spellings of known ones, are rejected.
            throw new ParserException(messageFactory.buildMessage(
                    "routing.parser.json.invalid.strategy", strategy));
        }
    }

    /**
     * Parses a hints section.
     *
     * @param opHints
     *            The string containing the section
     * @return A list of hints
     */
    private List<String> parseHints(final String opHints) {

        final List<String> result = new ArrayList<String>();

        // Set up a StringBuilder
        final StringBuilder word = new StringBuilder();

        // Is there any open parantheses?
        int level = 0;

        // Splits only on top-level commas. Example: "a,b(c,d),e" gives [a, b(c,d), e].
        for (int i = 0; i < opHints.length(); i++) {

            final char currentChar = opHints.charAt(i);

            if (HINT_SPECIAL_CHARS.contains(currentChar)) {

                if (currentChar == '(') {
                    level++;
                }

                // A closing parenthesis that returns to top level ends the hint, so "b(c)x" gives
                // "b(c)" and "x".
                if (currentChar == ')') {
                    level--;
                    word.append(currentChar);

                } else if (level > 0) {
                    word.append(currentChar);
                }

                // Push a hint
                if ((level == 0) && (word.length() > 0)) {
                    // Empty segments are dropped, so "a,,b" gives [a, b].
                    result.add(word.toString());
                    word.setLength(0);
                }
            } else {
                word.append(currentChar);
            }
        }

        // Adds the last hint, which has no trailing separator.
        if (word.length() > 0) {
            result.add(word.toString());
        }
        return result;
    }

    /**
     * Validates that requested data was found.
     *
     * @param id
     *            The requested id
     * @param data
     *            The requested data
     */
    private void validateDataIsFound(final String id, final Object data) {
        if (data == null) {
            // The message carries the requested id, which may itself be null.
            throw new DataNotFound(
                    this.messageFactory.buildMessage(
                            "metadata.general.id.notfound", new String[]{id}));
        }
    }

    /**
     * Builds packages index for remote metadata.
     *
     * @param packages
     *            The retrieved packages store
     */
    private void buildRemotePackagesIndex(final Map<String, PackageInfo> packages) {
        for (String packageName : packages.keySet()) {
            final PackageInfo pkgInfo = packages
                    .get(packageName);
            final Map<String, ServiceInfo> services = pkgInfo.getServices();
            for (String serviceName : services.keySet()) {
                // If a service id appears in two packages, the one iterated later wins, and that
                // order is not defined.
                this.serviceInfo.put(serviceName,
                        services.get(serviceName));
            }
            this.packageInfo.put(packageName, pkgInfo);
        }
    }

    /**
     * Load a fully populated metadata source from a component.
     *
     * @param componentStub
     *            The stub used to communicate with the component
     */
    private void loadRemoteMetadata(final Component componentStub) {
        // Every component is fetched, and all their packages and services are merged into the same
        // shared maps.
        for (String componentId : componentStub.list()) {
            ComponentData data = componentStub.get(componentId);
            this.componentData.put(componentId, data);
            // Id types are never filled from remote data.
            buildRemotePackagesIndex(data.getInfo().getPackages());
        }
    }
}
