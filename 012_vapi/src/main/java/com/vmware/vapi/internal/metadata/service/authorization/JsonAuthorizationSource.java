/*
 * Builds an in-memory, read-only index of privilege metadata from one of two inputs: a JSON
 * document read from a Reader, or the Component service of a remote connection. The JSON path
 * reads the "privilege" object and parses its component (or "product") entry into package
 * privileges, services and operations. It then fingerprints the resulting ComponentInfo. The
 * remote path copies the data of each remote component and flattens its packages and services into
 * the same maps. Both constructors load everything and release their input before returning;
 * afterwards the public methods only look up the three maps and throw DataNotFound for unknown
 * ids.
 */
package com.vmware.vapi.internal.metadata.service.authorization;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.bindings.StubFactory;
import com.vmware.vapi.internal.metadata.service.IOUtil;
import com.vmware.vapi.internal.metadata.service.ParserUtils;
import com.vmware.vapi.metadata.privilege.Component;
import com.vmware.vapi.metadata.privilege.ComponentData;
import com.vmware.vapi.metadata.privilege.ComponentInfo;
import com.vmware.vapi.metadata.privilege.OperationInfo;
import com.vmware.vapi.metadata.privilege.PackageInfo;
import com.vmware.vapi.metadata.privilege.PrivilegeInfo;
import com.vmware.vapi.metadata.privilege.ServiceInfo;
import com.vmware.vapi.metadata.service.DataNotFound;
import com.vmware.vapi.metadata.service.ParserException;
import com.vmware.vapi.metadata.service.authorization.DataSource;
import com.vmware.vapi.protocol.ProtocolConnection;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.Validate;

/**
 * Parses JSON data about privileges into structures that are suitable for use
 * by the runtime.
 *
 */
public final class JsonAuthorizationSource implements DataSource {

    /**
     * Message keys passed to the MessageFactory: the first for I/O failures while reading JSON,
     * the second for JSON whose structure fails validation.
     */
    private static final String CANNOT_PARSE_DATA_SOURCE =
            "authorization.parser.json.error";
    private static final String INVALID_JSON =
            "authorization.parser.json.invalid";

    private final MessageFactory messageFactory;
    /**
     * Keyed by package name. It is filled from the "default" object, from the prefixes of service
     * names, or from remote package maps.
     */
    private final Map<String, PackageInfo> packageInfo =
            new HashMap<String, PackageInfo>();
    /**
     * Keyed by full service name such as "a.b.Service"; each value is also held in the services
     * map of its package.
     */
    private final Map<String, ServiceInfo> serviceInfo =
            new HashMap<String, ServiceInfo>();
    /**
     * Keyed by component id. A JSON source adds exactly one entry, and a remote source adds one
     * per listed component.
     */
    private final Map<String, ComponentData> componentData =
            new HashMap<String, ComponentData>();

    public JsonAuthorizationSource(Reader reader,
                                   MessageFactory messageFactory) {
        Validate.notNull(reader);
        // The factory is checked inside the try so that a null factory still leaves the reader
        // closed by the finally block.
        try {
            Validate.notNull(messageFactory);
            this.messageFactory = messageFactory;
            loadMetadata(reader);
        } finally {
            IOUtil.silentClose(reader);
        }
    }

    public JsonAuthorizationSource(final ProtocolConnection connection,
            MessageFactory messageFactory) {
        Validate.notNull(connection);
        try {
            Validate.notNull(messageFactory);
            this.messageFactory = messageFactory;
            StubFactory stubFactory = new StubFactory(connection.getApiProvider());
            Component componentStub = (Component)stubFactory.createStub(Component.class);
            loadRemoteMetadata(componentStub);
        } finally {
            // The connection is disconnected whether loading succeeds or throws, so the source
            // keeps no open link to the remote side.
            connection.disconnect();
        }
    }

    @Override
    public List<String> listIdentifiers(DataType dataType) {
        Validate.notNull(dataType);
        switch (dataType) {
        case COMPONENT:
            // Each call copies the key set into a new unmodifiable list, so callers get a snapshot
            // they cannot modify.
            return Collections.unmodifiableList(
                    new ArrayList<String>(componentData.keySet()));
        case PACKAGE:
            return Collections.unmodifiableList(
                    new ArrayList<String>(packageInfo.keySet()));
        case SERVICE:
            return Collections.unmodifiableList(
                    new ArrayList<String>(serviceInfo.keySet()));
        default:
            // Can never be reached
            throw new IllegalStateException();
        }
    }

    @Override
    public List<String> listOperations(String serviceId) {
        // An unknown service id throws DataNotFound from getServiceInfo before the operations map
        // is read.
        ServiceInfo service = getServiceInfo(serviceId);
        return Collections.unmodifiableList(
            new ArrayList<String>(service.getOperations().keySet()));
    }

    @Override
    public ComponentData getComponentData(String componentId) {
        ComponentData result = componentData.get(componentId);
        validateDataIsFound(componentId, result);
        return result;
    }

    @Override
    public PackageInfo getPackageInfo(String packageId) {
        PackageInfo pi = packageInfo.get(packageId);
        validateDataIsFound(packageId, pi);
        return pi;
    }

    @Override
    public OperationInfo getOperationInfo(String serviceId,
            String operationId) {
        ServiceInfo service = getServiceInfo(serviceId);
        OperationInfo operation = service.getOperations().get(operationId);
        // A known service without this operation fails here, and the not-found message names only
        // the operation id.
        validateDataIsFound(operationId, operation);
        return operation;
    }

    @Override
    public ServiceInfo getServiceInfo(String serviceId) {
        ServiceInfo service = serviceInfo.get(serviceId);
        validateDataIsFound(serviceId, service);
        return service;
    }

    private void loadMetadata(Reader metadata) {
        ObjectMapper mapper = new ObjectMapper();
        try {
            JsonNode rootNode = mapper.readTree(metadata);
            // A document without a "privilege" field passes null to fillMaps. Its Validate.notNull
            // then throws IllegalArgumentException, which the catch below reports as a
            // ParserException with the invalid-JSON message.
            fillMaps(rootNode.get("privilege"));
        } catch (IOException e) {
            // Report any IOExceptions during JSON parsing
            throw new ParserException(
                messageFactory.buildMessage(CANNOT_PARSE_DATA_SOURCE), e);
        } catch (IllegalArgumentException e) {
            // Report all semantic errors raised due to wrong
            // JSON data.
            throw new ParserException(
                messageFactory.buildMessage(INVALID_JSON), e);
        }
    }

    /**
     * Fills all three maps from the component node of the privilege object and records one
     * ComponentData for it.
     */
    private void fillMaps(JsonNode node) {
        Validate.notNull(node);
        JsonNode componentNode = node.get("component");
        // "product" is read only when "component" is absent.
        if (componentNode == null) {
            componentNode = node.get("product");
        }
        String componentId = ParserUtils.parseName(componentNode);
        ComponentInfo componentInfo = new ComponentInfo();
        // A component node with a single field, such as only its name, gets an empty package map,
        // and no services are parsed. With more fields, the privilege data is parsed and the
        // component's package map is the same instance as the packageInfo field.
        if (componentNode.size() > 1) {
            parsePrivilegeData(componentNode);
            componentInfo.setPackages(packageInfo);
        } else {
            componentInfo.setPackages(Collections.<String, PackageInfo>emptyMap());
        }
        // The fingerprint comes from the string form of the ComponentInfo, so it changes whenever
        // its packages, services or privileges render differently.
        String componentFingerprint =
                ParserUtils.fingerprint(componentInfo.toString());
        ComponentData data = new ComponentData();
        data.setFingerprint(componentFingerprint);
        data.setInfo(componentInfo);
        componentData.put(componentId, data);
    }

    /**
     * Order matters: packages listed under "default" are created first, so parseServices attaches
     * services to those entries and creates packages only for prefixes not listed there.
     */
    private void parsePrivilegeData(JsonNode node) {
        parsePackagePrivileges(node);
        parseServices(node);
    }

    private void parsePackagePrivileges(JsonNode node) {
        // The component must carry a "default" object, read through ParserUtils.parseRequiredNode;
        // it maps each package name to that package's privileges.
        JsonNode packagesNode = ParserUtils.parseRequiredNode(node,
                "default");
        Iterator<Map.Entry<String, JsonNode>> packagesPriv =
                packagesNode.fields();
        while (packagesPriv.hasNext()) {
            Map.Entry<String, JsonNode> packagePriv = packagesPriv.next();
            PackageInfo pi = new PackageInfo();
            pi.setPrivileges(parsePrivileges(packagePriv.getValue()));
            // Each package starts with an empty services map, which parseServices fills later.
            pi.setServices(new HashMap<String, ServiceInfo>());
            packageInfo.put(packagePriv.getKey(), pi);
        }
    }

    private void parseServices(JsonNode node) {
        Iterator<Map.Entry<String, JsonNode>> services =
                node.fields();
        while (services.hasNext()) {
            Map.Entry<String, JsonNode> service = services.next();
            String serviceName = service.getKey();
            // Only service definitions must be parsed, others could contain data
            // like service name, package name.
            if (notService(serviceName)) {
                // Ignore the name of the component/service attribute or
                // other attributes that do not contain service definitions.
                continue;
            }
            // The package is found or created from the prefix of the service name. A key without a
            // dot fails Validate.isTrue in getPackageName, and loadMetadata turns the resulting
            // IllegalArgumentException into a ParserException.
            PackageInfo pi = getPackageInfoData(serviceName);
            ServiceInfo si = parseService(service.getValue());
            pi.getServices().put(serviceName, si);
            // The same ServiceInfo object goes into both the package's services and the flat
            // serviceInfo map, so both lookup paths return one instance.
            serviceInfo.put(serviceName, si);
        }
    }

    /**
     * Groups a service's keys into operations: a plain key holds the operation's own privileges,
     * and a dotted key holds privileges for one property path of that operation.
     */
    private ServiceInfo parseService(JsonNode node) {
        Validate.notNull(node);
        Map<String, OperationInfo> operationInfo =
                new HashMap<String, OperationInfo>();
        Iterator<Map.Entry<String, JsonNode>> operations =
                node.fields();
        while (operations.hasNext()) {
            Map.Entry<String, JsonNode> operation = operations.next();
            String idPath = operation.getKey();
            int nameSeparatorIndex = idPath.indexOf('.');
            // The string before the first '.' represents the operation identifier.
            // If '.' is missing, idPath contains the operation identifier.
            String operationName =
                    nameSeparatorIndex != -1 ?
                            idPath.substring(0, nameSeparatorIndex) : idPath;
            // Keys for the same operation share one OperationInfo. For example, keys "get" and
            // "get.spec.id" give one operation "get" with its own privileges plus a PrivilegeInfo
            // for the path "spec.id".
            OperationInfo oi = operationInfo.get(operationName);
            if (oi == null) {
                oi = new OperationInfo();
                oi.setPrivilegeInfo(new ArrayList<PrivilegeInfo>());
                oi.setPrivileges(new ArrayList<String>());
            }
            // A plain key replaces the operation's privilege list, while each dotted key appends a
            // new PrivilegeInfo, so property entries pile up in the order the keys are read.
            if (nameSeparatorIndex == -1) {
                oi.setPrivileges(parsePrivileges(operation.getValue()));
            } else {
                // Everything after the first dot is kept, so "get.spec.id" gives the path
                // "spec.id", inner dots included.
                String propertyPath = idPath.substring(nameSeparatorIndex + 1);
                PrivilegeInfo pi = new PrivilegeInfo();
                pi.setPropertyPath(propertyPath);
                pi.setPrivileges(parsePrivileges(operation.getValue()));
                oi.getPrivilegeInfo().add(pi);
            }
            // Putting the entry back on every key registers a new operation the first time and has
            // no further effect later.
            operationInfo.put(operationName, oi);
        }
        ServiceInfo result = new ServiceInfo();
        result.setOperations(operationInfo);
        return result;
    }

    /**
     * Iterates the node's child elements and converts each one with ParserUtils.parseStringNode; a
     * node with no children yields an empty list.
     */
    private List<String> parsePrivileges(JsonNode privilegeList) {
        Validate.notNull(privilegeList);
        List<String> result = new ArrayList<String>();
        for (JsonNode privilege: privilegeList) {
            result.add(ParserUtils.parseStringNode(privilege));
        }
        return result;
    }

    /**
     * A package not listed under "default" is created on demand with no privileges and an empty
     * services map.
     */
    private PackageInfo getPackageInfoData(String serviceName) {
        String packageName = getPackageName(serviceName);
        PackageInfo pi = packageInfo.get(packageName);
        if (pi == null) {
            pi = new PackageInfo();
            pi.setPrivileges(new ArrayList<String>());
            pi.setServices(new HashMap<String, ServiceInfo>());
            packageInfo.put(packageName, pi);
        }
        return pi;
    }

    /**
     * The package is everything before the last dot, so "a.b.Service" belongs to package "a.b".
     */
    private String getPackageName(String serviceName) {
        Validate.isTrue(serviceName.lastIndexOf('.') != -1);
        return serviceName.substring(0, serviceName.lastIndexOf('.'));
    }

    /**
     * These keys of a component object hold its name and its package privileges, not service
     * definitions.
     */
    private boolean notService(String name) {
        return name.equals("name") ||
                name.equals("default");
    }

    /**
     * Shared not-found check for every lookup: a null map result becomes DataNotFound carrying the
     * given id.
     */
    private void validateDataIsFound(String id, Object data) {
        if (data == null) {
            throw new DataNotFound(
                    messageFactory.buildMessage(
                        "metadata.general.id.notfound", id));
        }
    }

    /**
     * Copies each remote package into packageInfo and each of its services into serviceInfo. If a
     * package or service name repeats across components, the one seen last is kept.
     */
    private void buildRemotePackagesIndex(Map<String, PackageInfo> packages) {
        for(String packageName : packages.keySet()) {
            PackageInfo pkgInfo = packages.get(packageName);
            Map<String, ServiceInfo> services = pkgInfo.getServices();
            for (String serviceName : services.keySet()) {
                serviceInfo.put(serviceName, services.get(serviceName));
            }
            packageInfo.put(packageName, pkgInfo);
        }
    }

    /**
     * Each listed component is fetched whole and stored under its id with the fingerprint it
     * carries, and then its packages are indexed.
     */
    private void loadRemoteMetadata(Component componentStub) {
        for (String componentId : componentStub.list()) {
            ComponentData data = componentStub.get(componentId);
            componentData.put(componentId, data);
            buildRemotePackagesIndex(data.getInfo().getPackages());
        }
    }
}
