package com.vmware.vapi.interposition.builder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Names an interposer operation and the operations it interposes on. Interposed operations are
 * given by their full name, {@code <service id>.<operation id>}.
 */
public final class InterposerSpec {

    private final String serviceId;
    private final String operationId;
    private final List<String> interposedOperations;

    /**
     * @param serviceId service of the interposer operation
     * @param operationId the interposer operation
     * @param interposedOperations full names of the operations to interpose on
     */
    public InterposerSpec(String serviceId, String operationId, List<String> interposedOperations) {
        if (serviceId == null || operationId == null || interposedOperations == null) {
            throw new IllegalArgumentException("Interposer service, operation and interposed operations are required");
        }
        this.serviceId = serviceId;
        this.operationId = operationId;
        this.interposedOperations = Collections.unmodifiableList(new ArrayList<String>(interposedOperations));
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getOperationId() {
        return operationId;
    }

    public List<String> getInterposedOperations() {
        return interposedOperations;
    }

    /**
     * @return whether the interposer applies to the given operation
     */
    public boolean appliesTo(String serviceId, String operationId) {
        return interposedOperations.contains(serviceId + "." + operationId);
    }
}
