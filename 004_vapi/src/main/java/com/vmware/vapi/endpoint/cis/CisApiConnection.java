/*
 * Value object pairing a registry API connection with the ids of the service and deployment unit
 * that registered it. Equality, hashing and toString cover all three fields.
 */
package com.vmware.vapi.endpoint.cis;

import com.vmware.vapi.endpoint.api.ApiConnection;

import java.util.Objects;

/**
 * An API connection found in the component registry, with the service and the deployment unit
 * that registered it.
 */
public class CisApiConnection {

    private final ApiConnection connection;
    private final String serviceId;
    private final String lduId;

    public CisApiConnection(ApiConnection connection, String serviceId, String lduId) {
        this.connection = connection;
        this.serviceId = serviceId;
        this.lduId = lduId;
    }

    public ApiConnection getConnection() {
        return connection;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getLduId() {
        return lduId;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal instances hash alike. Null fields are
        // allowed.
        return Objects.hash(connection, serviceId, lduId);
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument gives false. Subclass instances may compare equal.
        if (!(obj instanceof CisApiConnection)) {
            return false;
        }
        CisApiConnection other = (CisApiConnection) obj;
        // Whether two connections match depends on ApiConnection's own equals.
        return Objects.equals(connection, other.connection)
                && Objects.equals(serviceId, other.serviceId) && Objects.equals(lduId, other.lduId);
    }

    @Override
    public String toString() {
        return "CisApiConnection [connection=" + connection + ", serviceId=" + serviceId
                + ", lduId=" + lduId + "]";
    }
}
