/*
 * Loads authentication rules from a JSON class path resource into three maps keyed by package,
 * service and operation name, each mapping to scheme identifiers resolved through the "schemes"
 * section. The constructor fills the maps once; getAuthenticationSchemes only reads them, trying
 * the operation key, then the service, then ever shorter package prefixes.
 */
package com.vmware.vapi.security;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * {@link AuthenticationConfig} read from a JSON class path resource in the format of the
 * authentication metadata:
 * <pre>
 * {"authentication": {"component": ..., "schemes": {"name": {"authenticationScheme": "id",
 *  ...}}, "packages": {"pkg": ["name"]}, "services": {"pkg.svc": ["name"]},
 *  "operations": {"pkg.svc.op": ["name"]}}}
 * </pre>
 * An operation rule wins over a service rule, which wins over a package rule.
 */
public class JsonAuthenticationConfig implements AuthenticationConfig {

    private final Map<String, List<String>> packages = new HashMap<String, List<String>>();
    private final Map<String, List<String>> services = new HashMap<String, List<String>>();
    private final Map<String, List<String>> operations = new HashMap<String, List<String>>();

    /**
     * @param resource class path resource with the configuration
     * @throws IllegalArgumentException if the resource is missing or invalid
     */
    public JsonAuthenticationConfig(String resource) {
        // ClassLoader resource names take no leading slash, so one is stripped.
        String name = resource.startsWith("/") ? resource.substring(1) : resource;
        try (InputStream in = Thread.currentThread().getContextClassLoader()
                .getResourceAsStream(name)) {
            // Thrown inside the try, but not an IOException, so it escapes unwrapped.
            if (in == null) {
                throw new IllegalArgumentException("Resource not found: " + resource);
            }
            // path() yields a missing node instead of null, so an absent object or section adds no
            // rules rather than failing; with no rules every lookup returns null.
            JsonNode root = new ObjectMapper().readTree(in).path("authentication");
            // With a "component" member present, schemes and rules are read from inside it;
            // otherwise from the authentication object itself.
            JsonNode component = root.has("component") ? root.get("component") : root;
            Map<String, String> schemeIds = new HashMap<String, String>();
            Iterator<Map.Entry<String, JsonNode>> it = component.path("schemes").fields();
            while (it.hasNext()) {
                Map.Entry<String, JsonNode> e = it.next();
                schemeIds.put(e.getKey(), e.getValue().path("authenticationScheme").asText());
            }
            readRules(component.path("packages"), schemeIds, packages);
            readRules(component.path("services"), schemeIds, services);
            readRules(component.path("operations"), schemeIds, operations);
        } catch (IOException ex) {
            throw new IllegalArgumentException("Cannot read " + resource, ex);
        }
    }

    private static void readRules(JsonNode node, Map<String, String> schemeIds,
                                  Map<String, List<String>> rules) {
        Iterator<Map.Entry<String, JsonNode>> it = node.fields();
        while (it.hasNext()) {
            Map.Entry<String, JsonNode> e = it.next();
            List<String> ids = new ArrayList<String>();
            // Every name must be declared under "schemes" or the whole configuration is rejected;
            // an empty array stores an empty list, which stops the fallback to broader rules.
            for (JsonNode scheme : e.getValue()) {
                String id = schemeIds.get(scheme.asText());
                if (id == null) {
                    throw new IllegalArgumentException("Unknown scheme " + scheme.asText());
                }
                ids.add(id);
            }
            rules.put(e.getKey(), ids);
        }
    }

    @Override
    public List<String> getAuthenticationSchemes(String serviceId, String operationId) {
        List<String> schemes = operations.get(serviceId + "." + operationId);
        if (schemes == null) {
            schemes = services.get(serviceId);
        }
        // Example: service "pkg.sub.svc" with operation "op" tries "pkg.sub.svc.op", then service
        // "pkg.sub.svc", then packages "pkg.sub" and "pkg", stopping at the first hit or when no
        // dot remains.
        for (String pkg = serviceId; schemes == null && pkg.lastIndexOf('.') > 0; ) {
            pkg = pkg.substring(0, pkg.lastIndexOf('.'));
            schemes = packages.get(pkg);
        }
        return schemes;
    }
}
