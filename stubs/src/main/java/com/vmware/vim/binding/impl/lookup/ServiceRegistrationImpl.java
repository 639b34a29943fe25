// Stand-in for the lookup service: a registry read from a file on this machine.
package com.vmware.vim.binding.impl.lookup;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.vmware.vim.binding.lookup.ServiceRegistration;
import com.vmware.vim.binding.vmodl.RuntimeFault;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Answers searches over the registry file named by the system property {@code ls.registry},
 * read anew on each search. The file is a JSON array of services:
 * <pre>
 * [{"serviceId": "...", "nodeId": "...", "product": "com.vmware.cis", "type": "cs.vapi",
 *   "version": "6.0", "endpoints": [{"url": "http://localhost:8080/api",
 *   "protocol": "vapi.json.http", "type": "com.vmware.vapi.endpoint",
 *   "attributes": {"key": "value"}}]}]
 * </pre>
 */
public class ServiceRegistrationImpl implements ServiceRegistration {

    public static final String REGISTRY = "ls.registry";

    @Override
    public Info[] list(Filter filter) {
        List<Info> result = new ArrayList<>();
        for (JsonNode service : readRegistry()) {
            Info info = toInfo(service);
            if (matches(filter, info)) {
                result.add(info);
            }
        }
        return result.toArray(new Info[0]);
    }

    /**
     * Reads the registry from a local JSON file on every search, where the real lookup service
     * answers list over the network; with the property unset, every search throws a RuntimeFault.
     */
    private static JsonNode readRegistry() {
        String path = System.getProperty(REGISTRY);
        if (path == null) {
            throw new RuntimeFault("No registry file set in system property " + REGISTRY, null);
        }
        try {
            return new ObjectMapper().readTree(new File(path));
        } catch (IOException e) {
            throw new RuntimeFault("Cannot read registry file " + path, e);
        }
    }

    private static Info toInfo(JsonNode service) {
        List<Endpoint> endpoints = new ArrayList<>();
        for (JsonNode ep : service.path("endpoints")) {
            List<Attribute> attributes = new ArrayList<>();
            for (Iterator<Map.Entry<String, JsonNode>> it = ep.path("attributes").fields(); it.hasNext();) {
                Map.Entry<String, JsonNode> attribute = it.next();
                attributes.add(new Attribute(attribute.getKey(), attribute.getValue().asText()));
            }
            endpoints.add(new Endpoint(URI.create(ep.path("url").asText()),
                    new EndpointType(text(ep, "protocol"), text(ep, "type")),
                    attributes.toArray(new Attribute[0])));
        }
        return new Info(text(service, "serviceId"), text(service, "nodeId"),
                new ServiceType(text(service, "product"), text(service, "type")),
                text(service, "version"), endpoints.toArray(new Endpoint[0]));
    }

    private static String text(JsonNode node, String field) {
        JsonNode value = node.get(field);
        return value == null || value.isNull() ? null : value.asText();
    }

    private static boolean matches(Filter filter, Info info) {
        if (filter == null) {
            return true;
        }
        ServiceType type = filter.getServiceType();
        if (type != null && !(matches(type.getProduct(), info.getServiceType().getProduct())
                && matches(type.getType(), info.getServiceType().getType()))) {
            return false;
        }
        if (!matches(filter.getNodeId(), info.getNodeId())) {
            return false;
        }
        EndpointType epType = filter.getEndpointType();
        if (epType == null) {
            return true;
        }
        for (Endpoint ep : info.getServiceEndpoints()) {
            if (matches(epType.getProtocol(), ep.getEndpointType().getProtocol())
                    && matches(epType.getType(), ep.getEndpointType().getType())) {
                return true;
            }
        }
        return false;
    }

    private static boolean matches(String wanted, String actual) {
        return wanted == null || wanted.equals(actual);
    }
}
