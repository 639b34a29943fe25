package com.vmware.vapi.metadata.data.impl;

import com.vmware.vapi.data.ErrorDefinition;
import com.vmware.vapi.metadata.AnnotationInfo;
import com.vmware.vapi.metadata.AuthenticationScheme;
import com.vmware.vapi.metadata.FieldInfo;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.metadata.RoutingInfo;
import com.vmware.vapi.metadata.UnionInfo;
import com.vmware.vapi.metadata.metamodel.ElementMap;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Base implementation of OperationInfo
 */
public class OperationInfoImpl implements OperationInfo {

    private String operationIdentifier;
    private String serviceIdentifier;
    private Set<String> privileges;
    private Map<String, Set<String>> parameterPrivileges;
    private RoutingInfo routingInfo;
    private Set<ErrorDefinition> errors;
    private List<FieldInfo> parameters;
    private Set<UnionInfo> unions;
    private FieldInfo returnValue;
    private List<AuthenticationScheme> authenticationScheme;
    private String docString;
    private AnnotationSupport annotationSupport = AnnotationSupport.EMPTY;

    /**
     * @return identifier of the operation
     */
    @Override
    public String getIdentifier() {
        return this.operationIdentifier;
    }

    /**
     * @return identifier of the service of the operation
     */
    @Override
    public String getServiceIdentifier() {
        return this.serviceIdentifier;
    }

    /**
     * @return privileges required by the operation
     */
    @Override
    public Set<String> getPrivileges() {
        return this.privileges;
    }

    /**
     * @return privileges required by the parameters, keyed by property path
     */
    @Override
    public Map<String, Set<String>> getParameterPrivileges() {
        return this.parameterPrivileges;
    }

    /**
     * @return routing information of the operation
     */
    @Override
    public RoutingInfo getRoutingInfo() {
        return this.routingInfo;
    }

    /**
     * @return errors the operation reports
     */
    @Override
    public Set<ErrorDefinition> getErrors() {
        return this.errors;
    }

    /**
     * @return parameters of the operation
     */
    @Override
    public List<FieldInfo> getParameters() {
        return this.parameters;
    }

    /**
     * @return unions of the parameters
     */
    @Override
    public Set<UnionInfo> getUnions() {
        return this.unions;
    }

    /**
     * @return return value of the operation
     */
    @Override
    public FieldInfo getReturnValue() {
        return this.returnValue;
    }

    /**
     * @return authentication schemes of the operation
     */
    @Override
    public List<AuthenticationScheme> getAuthenticationScheme() {
        return this.authenticationScheme;
    }

    /**
     * @return documentation of the operation
     */
    @Override
    public String getDocumentation() {
        return this.docString;
    }

    /**
     * Sets the identifier of the operation.
     *
     * @param operationIdentifier identifier of the operation
     */
    public void setOperationIdentifier(String operationIdentifier) {
        this.operationIdentifier = operationIdentifier;
    }

    /**
     * Sets the identifier of the service of the operation.
     *
     * @param serviceIdentifier identifier of the service of the operation
     */
    public void setServiceIdentifier(String serviceIdentifier) {
        this.serviceIdentifier = serviceIdentifier;
    }

    /**
     * Sets the privileges required by the operation.
     *
     * @param privileges privileges required by the operation
     */
    public void setPrivileges(Set<String> privileges) {
        this.privileges = privileges;
    }

    /**
     * Sets the privileges required by the parameters, keyed by property path.
     *
     * @param parameterPrivileges privileges required by the parameters, keyed by property path
     */
    public void setParameterPrivileges(Map<String, Set<String>> parameterPrivileges) {
        this.parameterPrivileges = parameterPrivileges;
    }

    /**
     * Sets the routing information of the operation.
     *
     * @param routingInfo routing information of the operation
     */
    public void setRoutingInfo(RoutingInfo routingInfo) {
        this.routingInfo = routingInfo;
    }

    /**
     * Sets the errors the operation reports.
     *
     * @param errors errors the operation reports
     */
    public void setErrors(Set<ErrorDefinition> errors) {
        this.errors = errors;
    }

    /**
     * Sets the parameters of the operation.
     *
     * @param parameters parameters of the operation
     */
    public void setParameters(List<FieldInfo> parameters) {
        this.parameters = parameters;
    }

    /**
     * Sets the unions of the parameters.
     *
     * @param unions unions of the parameters
     */
    public void setUnions(Set<UnionInfo> unions) {
        this.unions = unions;
    }

    /**
     * Sets the return value of the operation.
     *
     * @param returnValue return value of the operation
     */
    public void setReturnValue(FieldInfo returnValue) {
        this.returnValue = returnValue;
    }

    /**
     * Sets the authentication schemes of the operation.
     *
     * @param authenticationScheme authentication schemes of the operation
     */
    public void setAuthenticationScheme(List<AuthenticationScheme> authenticationScheme) {
        this.authenticationScheme = authenticationScheme;
    }

    /**
     * Sets the documentation of the operation.
     *
     * @param docString documentation of the operation
     */
    public void setDocString(String docString) {
        this.docString = docString;
    }

    /**
     * @see com.vmware.vapi.metadata.AnnotationProvider#getAnnotation(java.lang.String)
     */
    @Override
    public AnnotationInfo getAnnotation(String name) {
        return this.annotationSupport.getAnnotation(name);
    }

    /**
     * Sets the annotations of the element.
     *
     * @param annotations annotations keyed by name
     */
    public void setAnnotations(Map<String, ElementMap> annotations) {
        // Replaces the whole annotation support. Annotations set by an earlier call are not kept.
        this.annotationSupport = new AnnotationSupport(annotations);
    }

    /**
     * @see com.vmware.vapi.metadata.OperationInfo#getAnnotationInfos()
     */
    @Override
    public Map<String, AnnotationInfo> getAnnotationInfos() {
        return this.annotationSupport.getAnnotationInfos();
    }
}
