/*
 * Supplies operation metadata for a service and operation pair that has none of its own. Every
 * collection getter returns an immutable empty collection, and the return value and annotation
 * lookups return null. Routing info is a shared EmptyRoutingInfo that reports the LOCAL strategy.
 * Only the two constructor arguments carry data, and they feed the service identifier and the
 * composed operation identifier.
 */
package com.vmware.vapi.router.metadata.impl;

import com.vmware.vapi.data.ErrorDefinition;
import com.vmware.vapi.metadata.AnnotationInfo;
import com.vmware.vapi.metadata.AuthenticationScheme;
import com.vmware.vapi.metadata.FieldInfo;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.metadata.RoutingInfo;
import com.vmware.vapi.metadata.UnionInfo;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EmptyOperationInfo implements OperationInfo {

    /**
     * One instance serves every operation, since EmptyRoutingInfo holds no state.
     */
    private static final EmptyRoutingInfo EMPTY_ROUTING_INFO = new EmptyRoutingInfo();
    private final String serviceId;
    private final String operationId;

    public EmptyOperationInfo(final String serviceId, final String operationId) {
        this.serviceId = serviceId;
        this.operationId = operationId;
    }

    public String getDocumentation() {
        return "";
    }

    @Override
    public String getIdentifier() {
        // Joins the two ids with a dot, so service "svc" and operation "list" give "svc.list"; a
        // null argument is rendered as the text "null".
        String operationIdentifier = String.format("%s.%s", serviceId, operationId);
        return operationIdentifier;
    }

    public List<AuthenticationScheme> getAuthenticationScheme() {
        return Collections.emptyList();
    }

    public Set<ErrorDefinition> getErrors() {
        return Collections.emptySet();
    }

    public Map<String, Set<String>> getParameterPrivileges() {
        return Collections.emptyMap();
    }

    @Override
    public List<FieldInfo> getParameters() {
        return Collections.emptyList();
    }

    public Set<String> getPrivileges() {
        return Collections.emptySet();
    }

    public FieldInfo getReturnValue() {
        return null;
    }

    @Override
    public RoutingInfo getRoutingInfo() {
        return EMPTY_ROUTING_INFO;
    }

    public String getServiceIdentifier() {
        return serviceId;
    }

    public Set<UnionInfo> getUnions() {
        return Collections.emptySet();
    }

    public AnnotationInfo getAnnotation(String id) {
        return null;
    }

    @Override
    public Map<String, AnnotationInfo> getAnnotationInfos() {
        return Collections.emptyMap();
    }
}
