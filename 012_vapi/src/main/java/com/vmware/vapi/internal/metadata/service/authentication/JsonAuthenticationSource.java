/*
 * Reads one component's authentication metadata from a JSON reader into the inherited package,
 * service and component maps. The constructor loads everything eagerly and closes the reader
 * afterwards, even when parsing fails; read errors and argument errors become ParserException.
 * Parsing first builds a table of named schemes, then reads packages, services and operations that
 * refer to those schemes by name. Operations are then attached to services, and services to
 * packages, by splitting their qualified names. An optional duplicates checker lets the whole
 * component be skipped when another source already knows it, which leaves all three maps empty.
 */
package com.vmware.vapi.internal.metadata.service.authentication;

import com.fasterxml.jackson.databind.JsonNode;
import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.internal.metadata.service.IOUtil;
import com.vmware.vapi.internal.metadata.service.ParserUtils;
import com.vmware.vapi.internal.util.JacksonUtil;
import com.vmware.vapi.internal.util.Validate;
import com.vmware.vapi.metadata.authentication.AuthenticationInfo;
import com.vmware.vapi.metadata.authentication.ComponentData;
import com.vmware.vapi.metadata.authentication.ComponentInfo;
import com.vmware.vapi.metadata.authentication.OperationInfo;
import com.vmware.vapi.metadata.authentication.PackageInfo;
import com.vmware.vapi.metadata.authentication.ServiceInfo;
import com.vmware.vapi.metadata.service.DataNotFound;
import com.vmware.vapi.metadata.service.ParserException;
import com.vmware.vapi.metadata.service.authentication.DataSource;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * JsonLibrary DataSource implementation for Authentication information
 *
 */
public final class JsonAuthenticationSource extends AbstractAuthenticationSource {

    /**
     * Message keys for a reader that cannot be read and for JSON rejected with
     * IllegalArgumentException; both are built with no arguments.
     */
    private static final String CANNOT_PARSE_DATA_SOURCE = "authentication.parser.json.error";
    private static final String INVALID_JSON = "authentication.parser.json.invalid";

    private static final Logger LOGGER = LoggerFactory.getLogger(
                                             JsonAuthenticationSource.class);

    /**
     * Null means no duplicate check. Otherwise it is consulted once, before any of the component's
     * contents are parsed.
     */
    private final DataSource duplicatesChecker;

    /**
     * Creates a new instance of the Data source.
     *
     * @param reader          Reader for metadata information
     * @param messageFactory  message factory
     */
    public JsonAuthenticationSource(final Reader reader, final MessageFactory messageFactory) {
        this(reader, messageFactory, null);
    }

    /**
     * Creates a new instance of the Data source.
     *
     * @param reader          Reader for metadata information
     * @param messageFactory  message factory
     * @param duplicatesChecker used to check for duplicates. If duplicatesChecker is null,
     *                          no check would be performed.
     */
    public JsonAuthenticationSource(final Reader reader,
                                    final MessageFactory messageFactory,
                                    final DataSource duplicatesChecker) {
        super(messageFactory);
        Validate.notNull(reader);
        // Assigned before loadMetadata runs, because fillMaps reads it during construction.
        this.duplicatesChecker = duplicatesChecker;
        try {
            loadMetadata(reader);
        } finally {
            // Closing in finally releases the reader whether loading succeeded or threw.
            IOUtil.silentClose(reader);
        }
    }

    private void loadMetadata(final Reader metadata) {
        try {
            // The node read from the authentication field is handed to fillMaps, which rejects a
            // null node.
            JsonNode authnNode = JacksonUtil.readObjectFieldValue(metadata,
                    "authentication");
            fillMaps(authnNode);
            return;
        } catch (final IOException ex) {
            // I/O and JSON read failures become a ParserException with the parse-error key, and
            // the IOException is kept as the cause.
            throw new ParserException(messageFactory.buildMessage(
                    CANNOT_PARSE_DATA_SOURCE, new String[0]),
                    ex);
        } catch (final IllegalArgumentException ex) {
            // IllegalArgumentException from reading or filling the maps is reported with the
            // invalid-JSON key instead.
            throw new ParserException(messageFactory.buildMessage(INVALID_JSON, new String[0]), ex);
        }
    }

    private void fillMaps(JsonNode node) {
        Validate.notNull(node);
        // To support old marshalled JSONs
        JsonNode componentNode = node.get("component");
        // If neither component nor product is present, componentNode stays null and is handed to
        // parseName as is.
        if (componentNode == null) {
            componentNode = node.get("product");
        }
        String componentId = ParserUtils.parseName(componentNode);
        // A lookup that succeeds means another source already has this component, so nothing from
        // this JSON is stored; DataNotFound is the normal path for a new component.
        if (duplicatesChecker != null) {
            try {
                duplicatesChecker.getComponentData(componentId);
                LOGGER.debug("Duplicate component {} skipped", componentId);
                return;
            } catch (DataNotFound e) {
                // This exception is expected, just continue
            }
        }
        ComponentInfo componentInfo = new ComponentInfo();
        // A component node holding only its name (size 1) gets an empty package map and no
        // authentication parsing. Any further field means the schemes, packages, services and
        // operations sections are all required.
        if (componentNode.size() > 1) {
            // After parsing, the component is given this source's packageInfo map, which by then
            // includes the packages created in addServicesToPackages.
            parseAuthenticationData(componentNode);
            // Add the packages
            componentInfo.setPackages(packageInfo);
        } else {
            componentInfo.setPackages(Collections.<String, PackageInfo>emptyMap());
        }

        // The fingerprint is computed over the finished ComponentInfo, so it must come after its
        // packages are set.
        final String componentFingerprint = ParserUtils.fingerprint(componentInfo);
        final ComponentData data = new ComponentData();
        data.setFingerprint(componentFingerprint);
        data.setInfo(componentInfo);
        componentData.put(componentId, data);
    }

    private void parseAuthenticationData(JsonNode node) {
        // Order matters. Schemes must exist before the other sections resolve names against them,
        // and operations must be attached before services are grouped, so that services created
        // only from operation keys also land in a package.
        Map<String, AuthenticationInfo> schemeMap = parseSchemes(node);
        parsePackages(node, schemeMap);
        parseServices(node, schemeMap);
        addOperationsToServices(parseOperations(node, schemeMap));
        addServicesToPackages();
    }

    private void addOperationsToServices(Map<String, OperationInfo> operationMap) {
        // Each operation key is split into a service prefix and an operation suffix. If the prefix
        // names a service the services section did not declare, that service is created with no
        // schemes and the operation is stored under it by its suffix.
        for (final String opName : operationMap.keySet()) {
            final ParserUtils.Tokenizer tokenizer = new ParserUtils.Tokenizer(
                                        opName,
                                        "authentication.parser.json.invalid.format.operation",
                                        messageFactory);
            final String serviceName = tokenizer.getPrefix();
            ServiceInfo service = serviceInfo.get(serviceName);
            if (service == null) {
                service = new ServiceInfo();
                service.setOperations(new HashMap<String, OperationInfo>());
                service.setSchemes(new ArrayList<AuthenticationInfo>());
                serviceInfo.put(serviceName, service);
            }
            final String operationName = tokenizer.getSuffix();
            service.getOperations().put(operationName, operationMap.get(opName));
        }
    }

    private void addServicesToPackages() {
        // Runs over every service, including those created only from operation keys, and puts each
        // into the package named by its prefix. Undeclared packages are created with no schemes.
        // The package's service map is keyed by the full service name, not the suffix.
        for (final String serviceName : serviceInfo.keySet()) {
            final ParserUtils.Tokenizer tokenizer = new ParserUtils.Tokenizer(
                                        serviceName,
                                        "metadata.parser.json.invalid.format.service",
                                        messageFactory);
            final String packageName = tokenizer.getPrefix();
            PackageInfo pckg = packageInfo.get(packageName);
            if (pckg == null) {
                pckg = new PackageInfo();
                pckg.setSchemes(new ArrayList<AuthenticationInfo>());
                pckg.setServices(new HashMap<String, ServiceInfo>());
                packageInfo.put(packageName, pckg);
            }
            pckg.getServices().put(serviceName, serviceInfo.get(serviceName));
        }
    }

    private Map<String, AuthenticationInfo> parseSchemes(final JsonNode node) {
        // Scheme names are the keys of the schemes object, and every scheme list elsewhere in the
        // document refers to entries by these names.
        final Map<String, AuthenticationInfo> schemeMap = new HashMap<String, AuthenticationInfo>();
        final JsonNode schemes = ParserUtils.parseRequiredNode(
                                         node, "schemes");
        final Iterator<Map.Entry<String, JsonNode>> schemesIterator =
                                                                    schemes.fields();
        while (schemesIterator.hasNext()) {
            final Map.Entry<String, JsonNode> scheme = schemesIterator.next();
            schemeMap.put(scheme.getKey(), parseScheme(scheme.getValue()));
        }
        return schemeMap;
    }

    private AuthenticationInfo parseScheme(final JsonNode scheme) {
        Validate.notNull(scheme);
        final AuthenticationInfo result = new AuthenticationInfo();
        result.setScheme(ParserUtils.parseStringNode(
                                 ParserUtils.parseRequiredNode(
                                         scheme, "authenticationScheme")));
        final String type = ParserUtils.parseStringNode(
                                  ParserUtils.parseRequiredNode(
                                          scheme, "type"));
        // Only the exact, case-sensitive strings SessionAware and SessionLess are accepted.
        // SessionAware also requires a sessionManager field, and any other type fails the whole
        // load.
        if (type.equals("SessionAware")) {
            result.setSchemeType(AuthenticationInfo.SchemeType.SESSION_AWARE);
            final String sessionManager =
                      ParserUtils.parseStringNode(
                              ParserUtils.parseRequiredNode(
                                      scheme, "sessionManager"));
            result.setSessionManager(sessionManager);
        } else if (type.equals("SessionLess")) {
            result.setSchemeType(AuthenticationInfo.SchemeType.SESSIONLESS);
        } else {
            throw new ParserException(messageFactory.buildMessage(
                                              "authentication.parser.json.invalid.type.scheme",
                                              new String[] { type }));
        }
        return result;
    }

    private void parsePackages(final JsonNode node,
                                 final Map<String, AuthenticationInfo> schemeMap) {
        final JsonNode packages = ParserUtils.parseRequiredNode(
                                          node, "packages");
        final Iterator<Map.Entry<String, JsonNode>> packagesIterator =
                                                                     packages.fields();
        while (packagesIterator.hasNext()) {
            final Map.Entry<String, JsonNode> pckg = packagesIterator.next();
            final String packageId = pckg.getKey();
            // Each declared package starts with an empty services map, which addServicesToPackages
            // fills later.
            final PackageInfo pckgInfo = new PackageInfo();
            pckgInfo.setSchemes(parseSchemesList(pckg.getValue(), schemeMap));
            pckgInfo.setServices(new HashMap<String, ServiceInfo>());
            packageInfo.put(packageId, pckgInfo);
        }
    }

    private void parseServices(final JsonNode node,
                                 final Map<String, AuthenticationInfo> schemeMap) {
        final JsonNode services = ParserUtils.parseRequiredNode(node, "services");
        final Iterator<Map.Entry<String, JsonNode>> servicesIterator =
                                                                     services.fields();
        while (servicesIterator.hasNext()) {
            final Map.Entry<String, JsonNode> serviceNode =
                                              servicesIterator.next();
            // Each declared service starts with an empty operations map, which
            // addOperationsToServices fills later.
            final ServiceInfo service = new ServiceInfo();
            service.setSchemes(parseSchemesList(serviceNode.getValue(), schemeMap));
            service.setOperations(new HashMap<String, OperationInfo>());
            serviceInfo.put(serviceNode.getKey(), service);
        }
    }

    private Map<String, OperationInfo> parseOperations(final JsonNode node,
                                 final Map<String, AuthenticationInfo> schemeMap) {
        final Map<String, OperationInfo> operationMap =
                                              new HashMap<String, OperationInfo>();
        final JsonNode operations = ParserUtils.parseRequiredNode(
                                            node, "operations");
        final Iterator<Map.Entry<String, JsonNode>> operationsIterator =
                                                                        operations.fields();
        while (operationsIterator.hasNext()) {
            final Map.Entry<String, JsonNode> operationNode =
                                              operationsIterator.next();
            // Operations go into a local map keyed by their full name rather than straight into a
            // service, because their service is only known once the name is split.
            final OperationInfo operation = new OperationInfo();
            operation.setSchemes(parseSchemesList(operationNode.getValue(), schemeMap));
            operationMap.put(operationNode.getKey(), operation);
        }
        return operationMap;
    }

    private List<AuthenticationInfo> parseSchemesList(
            final JsonNode schemes,
            final Map<String, AuthenticationInfo> schemeMap) {
        Validate.notNull(schemes);
        final List<AuthenticationInfo> result = new ArrayList<AuthenticationInfo>();
        // Each element must name a scheme from the schemes section, otherwise a ParserException
        // names the unknown scheme. Order and repeats are kept as in the JSON: [a, a] gives two
        // references to the same AuthenticationInfo object, which is also shared with every other
        // list naming a.
        for (final JsonNode scheme : schemes) {
            final String schemeName = ParserUtils.parseStringNode(scheme);
            final AuthenticationInfo schemeInfo = schemeMap.get(schemeName);
            if (schemeInfo == null) {
                throw new ParserException(messageFactory.buildMessage(
                        "authentication.parser.json.invalid.scheme",
                        new String[] { schemeName }));
            }
            result.add(schemeInfo);
        }
        return result;
    }
}
