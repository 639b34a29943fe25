/*
 * Holds, for one REST-exposed operation, the request template, the operation's metadata, a list of
 * identifier strings and a flag, all fixed at construction. The method identifier is not stored;
 * it is rebuilt on each call from the operation's service and operation identifiers.
 */
package com.vmware.vapi.rest.metadata;

import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.rest.dispatch.RestRequestTemplate;

import java.util.List;

/**
 * Immutable metadata about a REST method
 */
public class RestMethodMetadata {

    private final RestRequestTemplate restRequestTemplate;
    private final OperationInfo methodInfo;
    private final List<String> identifiers;
    private final boolean anyTypeId;

    public RestMethodMetadata(RestRequestTemplate restRequestTemplate,
                              OperationInfo methodInfo, List<String> identifiers,
                              boolean isAnyTypeId) {
        this.restRequestTemplate = restRequestTemplate;
        this.methodInfo = methodInfo;
        // The list reference is stored as given, so changes the caller makes to it later show
        // through getIdentifiers.
        this.identifiers = identifiers;
        this.anyTypeId = isAnyTypeId;
    }

    /**
     * Joins the service and operation identifiers with a dot, e.g. service "a.b.vm" and operation
     * "get" give "a.b.vm.get"; a new object is created on every call.
     */
    public MethodIdentifier getMethodIdentifier() {
        MethodIdentifier methodIdentifier = new MethodIdentifier(this.methodInfo.getServiceIdentifier()
                + '.' + this.methodInfo.getIdentifier());
        return methodIdentifier;
    }

    public RestRequestTemplate getRestRequestTemplate() {
        return restRequestTemplate;
    }

    @Override
    public String toString() {
        return "RestMethodMetadata [serviceIdentifier=" + methodInfo.getServiceIdentifier()
               + ",identifier=" + methodInfo.getIdentifier()
               + ", restRequestTemplate=" + restRequestTemplate
               + ", identifiers=" + identifiers
               + ",anyTypeId=" + anyTypeId
               + "]";
    }

    public OperationInfo getMethodInfo() {
        return methodInfo;
    }

    public List<String> getIdentifiers() {
        return identifiers;
    }

    public boolean isAnyTypeId() {
        return anyTypeId;
    }
}
