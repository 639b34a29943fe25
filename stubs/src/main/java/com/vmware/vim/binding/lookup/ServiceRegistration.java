// Stand-in for the lookup service's client bindings: the registry of services and their endpoints.
package com.vmware.vim.binding.lookup;

import java.net.URI;
import java.util.Arrays;

/**
 * Lists registered services matching a filter.
 */
public interface ServiceRegistration {

    /**
     * @return the services matching every criterion set in the filter, with all their endpoints
     */
    Info[] list(Filter filter);

    /** Product and type of a service; a null part matches anything in a filter. */
    class ServiceType {
        private String product;
        private String type;

        public ServiceType() {
        }

        public ServiceType(String product, String type) {
            this.product = product;
            this.type = type;
        }

        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return product + "/" + type;
        }
    }

    /** Protocol and type of an endpoint; a null part matches anything in a filter. */
    class EndpointType {
        private String protocol;
        private String type;

        public EndpointType() {
        }

        public EndpointType(String protocol, String type) {
            this.protocol = protocol;
            this.type = type;
        }

        public String getProtocol() {
            return protocol;
        }

        public void setProtocol(String protocol) {
            this.protocol = protocol;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return protocol + "/" + type;
        }
    }

    /** A key-value attribute of an endpoint. */
    class Attribute {
        private final String key;
        private final String value;

        public Attribute(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    /** An endpoint of a service. */
    class Endpoint {
        /**
         * Endpoints in this stub carry no sslTrust certificates, unlike the real lookup endpoint,
         * which also holds them.
         */
        private URI url;
        private final EndpointType endpointType;
        private final Attribute[] endpointAttributes;

        public Endpoint(URI url, EndpointType endpointType, Attribute[] endpointAttributes) {
            this.url = url;
            this.endpointType = endpointType;
            this.endpointAttributes = endpointAttributes;
        }

        public URI getUrl() {
            return url;
        }

        public void setUrl(URI url) {
            this.url = url;
        }

        public EndpointType getEndpointType() {
            return endpointType;
        }

        public Attribute[] getEndpointAttributes() {
            return endpointAttributes;
        }

        @Override
        public String toString() {
            return endpointType + " " + url;
        }
    }

    /** A registered service. */
    class Info {
        /**
         * Info here has fixed fields and no setters; the real one also carries ownerId, siteId,
         * service attributes and vendor name and description keys.
         */
        private final String serviceId;
        private final String nodeId;
        private final ServiceType serviceType;
        private final String serviceVersion;
        private final Endpoint[] serviceEndpoints;

        public Info(String serviceId, String nodeId, ServiceType serviceType, String serviceVersion,
                Endpoint[] serviceEndpoints) {
            this.serviceId = serviceId;
            this.nodeId = nodeId;
            this.serviceType = serviceType;
            this.serviceVersion = serviceVersion;
            this.serviceEndpoints = serviceEndpoints;
        }

        public String getServiceId() {
            return serviceId;
        }

        public String getNodeId() {
            return nodeId;
        }

        public ServiceType getServiceType() {
            return serviceType;
        }

        public String getServiceVersion() {
            return serviceVersion;
        }

        public Endpoint[] getServiceEndpoints() {
            return serviceEndpoints;
        }

        @Override
        public String toString() {
            return serviceId + " (" + serviceType + ", node " + nodeId + ") " + Arrays.toString(serviceEndpoints);
        }
    }

    /** Search criteria; criteria left null are not applied. */
    class Filter {
        /**
         * The real filter also has siteId, endpointTrustAnchor and searchAllSsoDomains; this stub
         * offers only these three criteria.
         */
        private ServiceType serviceType;
        private EndpointType endpointType;
        private String nodeId;

        public ServiceType getServiceType() {
            return serviceType;
        }

        public void setServiceType(ServiceType serviceType) {
            this.serviceType = serviceType;
        }

        public EndpointType getEndpointType() {
            return endpointType;
        }

        public void setEndpointType(EndpointType endpointType) {
            this.endpointType = endpointType;
        }

        public String getNodeId() {
            return nodeId;
        }

        public void setNodeId(String nodeId) {
            this.nodeId = nodeId;
        }
    }
}
