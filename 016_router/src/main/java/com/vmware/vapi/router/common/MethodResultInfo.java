package com.vmware.vapi.router.common;

import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;

/**
 * The result of one operation call together with the call's input and the
 * identifiers of the service and operation that were called.
 */
public final class MethodResultInfo {

    private final MethodResult methodResult;
    private final DataValue input;
    private final String serviceId;
    private final String operationId;

    /**
     * @param methodResult result of the call
     * @param input input of the call
     * @param serviceId id of the called service
     * @param operationId id of the called operation
     */
    public MethodResultInfo(MethodResult methodResult, DataValue input, String serviceId,
            String operationId) {
        this.methodResult = methodResult;
        this.input = input;
        this.serviceId = serviceId;
        this.operationId = operationId;
    }

    public MethodResult getMethodResult() {
        return methodResult;
    }

    public DataValue getInput() {
        return input;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getOperationId() {
        return operationId;
    }

    @Override
    public String toString() {
        return "MethodResultInfo [serviceId=" + serviceId + ", operationId=" + operationId + "]";
    }
}
