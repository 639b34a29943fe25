package com.vmware.vapi.endpoint.diagnostic;

import javax.management.ObjectName;

/**
 * Builds the names of diagnostic counters, which are also their JMX object names.
 */
public class DiagnosticHelper {

    private static final String DOMAIN = "ENDPOINT";

    /**
     * @return the counter name of an operation in a request phase
     */
    public String generateOperationLoggingKey(String phase, String serviceId, String operationId) {
        return DOMAIN + ":type=" + ObjectName.quote(phase) + ",service="
                + ObjectName.quote(serviceId) + ",name=" + ObjectName.quote(operationId);
    }

    /**
     * @return the counter name of a state builder
     */
    public String generateBuilderLoggingKey(String builderName) {
        return DOMAIN + ":type=stateBuilder,name=" + ObjectName.quote(builderName);
    }
}
