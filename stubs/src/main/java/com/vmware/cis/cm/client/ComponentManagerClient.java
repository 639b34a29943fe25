// Stand-in for the component manager client library: searches the registry of services.
package com.vmware.cis.cm.client;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.vmware.vim.binding.cis.cm.SearchCriteria;
import com.vmware.vim.binding.cis.cm.ServiceEndPoint;
import com.vmware.vim.binding.cis.cm.ServiceEndPointData;
import com.vmware.vim.binding.cis.cm.ServiceEndPointType;
import com.vmware.vim.binding.cis.cm.ServiceInfo;
import com.vmware.vim.binding.cis.cm.ServiceType;
import com.vmware.vim.binding.impl.cis.cm.SearchCriteriaImpl;
import com.vmware.vim.binding.impl.cis.cm.ServiceEndPointTypeImpl;
import com.vmware.vim.binding.impl.cis.cm.ServiceTypeImpl;
import com.vmware.vim.binding.impl.cis.cm.site.FolderImpl;
import com.vmware.vim.sso.client.ConfirmationType;
import com.vmware.vim.sso.client.SamlToken;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.CertStore;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.net.ssl.HostnameVerifier;

/**
 * Client of the component manager. Searches run over the registry file named by the system
 * property {@code cm.registry}, read anew on each search; the file is a JSON array of services:
 * <pre>
 * [{"serviceId": "...", "nodeId": "folder id", "product": "com.vmware.cis", "type": "cs.vapi",
 *   "version": "6.0", "descriptionKey": "...", "endpoints": [{"url": "http://localhost:8080/api",
 *   "protocol": "vapi.json.http", "type": "com.vmware.vapi.endpoint", "data": {"key": "value"}}]}]
 * </pre>
 * The sign-in service is the service of type {@link CisServiceType#SSO}.
 */
public class ComponentManagerClient {

    public static final String REGISTRY = "cm.registry";

    private final URI serverUri;
    private volatile SamlToken token;

    public ComponentManagerClient(URI serverUri, KeyStore trustStore,
            HostnameVerifier hostnameVerifier, CertStore crlStore) {
        this.serverUri = serverUri;
    }

    /**
     * Signs in with a token. A holder-of-key token is accepted only with the private key of its
     * confirmation certificate.
     *
     * @throws ExecutionException when the token is expired or the key does not match
     */
    public void login(SamlToken samlToken, PrivateKey privateKey)
            throws ExecutionException, InterruptedException {
        if (samlToken == null || samlToken.getExpirationTime().getTime() <= System.currentTimeMillis()) {
            throw new ExecutionException(new SecurityException("The token is missing or expired"));
        }
        if (samlToken.getConfirmationType() == ConfirmationType.HOLDER_OF_KEY) {
            try {
                if (!ConfirmationType.isKeyOf(privateKey, samlToken.getConfirmationCertificate())) {
                    throw new ExecutionException(new SecurityException("The key does not match the token"));
                }
            } catch (GeneralSecurityException e) {
                throw new ExecutionException(e);
            }
        }
        this.token = samlToken;
    }

    /** True after a login whose token has not expired yet. */
    public boolean isAuthenticated() {
        SamlToken current = token;
        return current != null && current.getExpirationTime().getTime() > System.currentTimeMillis();
    }

    /**
     * @return the services matching every criterion set, with all their endpoints
     * @throws ExecutionException when the registry cannot be read
     */
    public ServiceInfo[] lookup(SearchCriteria criteria) throws ExecutionException, InterruptedException {
        List<ServiceInfo> result = new ArrayList<>();
        for (JsonNode service : readRegistry()) {
            ServiceInfo info = toServiceInfo(service);
            if (matches(criteria, info)) {
                result.add(info);
            }
        }
        return result.toArray(new ServiceInfo[0]);
    }

    /**
     * The sign-in service; the registry is read anew on every call, whatever {@code forceRefresh}.
     *
     * @return the first registered sign-in service, or null when none is registered
     */
    public ServiceInfo lookupSso(boolean forceRefresh) throws ExecutionException, InterruptedException {
        SearchCriteriaImpl criteria = new SearchCriteriaImpl();
        criteria.setServiceType(CisServiceType.SSO.getServiceType());
        ServiceInfo[] found = lookup(criteria);
        return found.length == 0 ? null : found[0];
    }

    public URI getServerUri() {
        return serverUri;
    }

    private static JsonNode readRegistry() throws ExecutionException {
        String path = System.getProperty(REGISTRY);
        if (path == null) {
            throw new ExecutionException(new IOException("No registry file set in system property " + REGISTRY));
        }
        try {
            return new ObjectMapper().readTree(new File(path));
        } catch (IOException e) {
            throw new ExecutionException(e);
        }
    }

    private static ServiceInfo toServiceInfo(JsonNode service) {
        List<ServiceEndPoint> endpoints = new ArrayList<>();
        for (JsonNode ep : service.path("endpoints")) {
            List<ServiceEndPointData> data = new ArrayList<>();
            for (Iterator<Map.Entry<String, JsonNode>> it = ep.path("data").fields(); it.hasNext();) {
                Map.Entry<String, JsonNode> datum = it.next();
                data.add(new ServiceEndPointData(datum.getKey(), datum.getValue().asText()));
            }
            endpoints.add(new ServiceEndPoint(URI.create(ep.path("url").asText()),
                    new ServiceEndPointTypeImpl(text(ep, "protocol"), text(ep, "type")),
                    data.toArray(new ServiceEndPointData[0])));
        }
        String nodeId = text(service, "nodeId");
        return new ServiceInfo(text(service, "serviceId"),
                new ServiceTypeImpl(text(service, "product"), text(service, "type")),
                text(service, "version"), nodeId == null ? null : new FolderImpl(nodeId, nodeId, null),
                text(service, "descriptionKey"), endpoints.toArray(new ServiceEndPoint[0]));
    }

    private static String text(JsonNode node, String field) {
        JsonNode value = node.get(field);
        return value == null || value.isNull() ? null : value.asText();
    }

    private static boolean matches(SearchCriteria criteria, ServiceInfo info) {
        if (criteria == null) {
            return true;
        }
        ServiceType type = criteria.getServiceType();
        if (type != null && !(matches(type.getProductId(), info.getServiceType().getProductId())
                && matches(type.getTypeId(), info.getServiceType().getTypeId()))) {
            return false;
        }
        if (criteria.getFolder() != null && !matches(criteria.getFolder().getId(),
                info.getFolder() == null ? null : info.getFolder().getId())) {
            return false;
        }
        ServiceEndPointType epType = criteria.getEndPointType();
        if (epType == null) {
            return true;
        }
        for (ServiceEndPoint ep : info.getServiceEndPoints()) {
            if (matches(epType.getEndPointProtocol(), ep.getEndPointType().getEndPointProtocol())
                    && matches(epType.getTypeId(), ep.getEndPointType().getTypeId())) {
                return true;
            }
        }
        return false;
    }

    /** A null or empty criterion matches anything. */
    private static boolean matches(String wanted, String actual) {
        return wanted == null || wanted.isEmpty() || wanted.equals(actual);
    }
}
