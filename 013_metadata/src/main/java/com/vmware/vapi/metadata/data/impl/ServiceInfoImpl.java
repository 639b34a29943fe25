package com.vmware.vapi.metadata.data.impl;

import com.vmware.vapi.metadata.AnnotationInfo;
import com.vmware.vapi.metadata.AuthenticationScheme;
import com.vmware.vapi.metadata.EnumInfo;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.metadata.RoutingInfo;
import com.vmware.vapi.metadata.ServiceInfo;
import com.vmware.vapi.metadata.StructureInfo;
import com.vmware.vapi.metadata.metamodel.ElementMap;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Base implementation of ServiceInfo
 */
public class ServiceInfoImpl implements ServiceInfo {

    private String identifier;
    private Set<OperationInfo> operations;
    private Set<StructureInfo> structures;
    private Set<EnumInfo> enumerations;
    private RoutingInfo routingInfo;
    private List<AuthenticationScheme> authenticationScheme;
    private String docString;
    private AnnotationSupport annotationSupport = AnnotationSupport.EMPTY;

    /**
     * @return identifier of the service
     */
    @Override
    public String getIdentifier() {
        return this.identifier;
    }

    /**
     * @return operations of the service
     */
    @Override
    public Set<OperationInfo> getOperations() {
        return this.operations;
    }

    /**
     * @return structures of the service
     */
    @Override
    public Set<StructureInfo> getStructures() {
        return this.structures;
    }

    /**
     * @return enumerations of the service
     */
    @Override
    public Set<EnumInfo> getEnumerations() {
        return this.enumerations;
    }

    /**
     * @return routing information of the service
     */
    @Override
    public RoutingInfo getRoutingInfo() {
        return this.routingInfo;
    }

    /**
     * @return default authentication schemes of the operations of the service
     */
    public List<AuthenticationScheme> getAuthenticationScheme() {
        return this.authenticationScheme;
    }

    /**
     * @return documentation of the service
     */
    @Override
    public String getDocumentation() {
        return this.docString;
    }

    /**
     * Sets the identifier of the service.
     *
     * @param identifier identifier of the service
     */
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     * Sets the operations of the service.
     *
     * @param operations operations of the service
     */
    public void setOperations(Set<OperationInfo> operations) {
        this.operations = operations;
    }

    /**
     * Sets the structures of the service.
     *
     * @param structures structures of the service
     */
    public void setStructures(Set<StructureInfo> structures) {
        this.structures = structures;
    }

    /**
     * Sets the enumerations of the service.
     *
     * @param enumerations enumerations of the service
     */
    public void setEnumerations(Set<EnumInfo> enumerations) {
        this.enumerations = enumerations;
    }

    /**
     * Sets the routing information of the service.
     *
     * @param routingInfo routing information of the service
     */
    public void setRoutingInfo(RoutingInfo routingInfo) {
        this.routingInfo = routingInfo;
    }

    /**
     * Sets the default authentication schemes of the operations of the service.
     *
     * @param authenticationScheme default authentication schemes of the operations of the service
     */
    public void setAuthenticationScheme(List<AuthenticationScheme> authenticationScheme) {
        this.authenticationScheme = authenticationScheme;
    }

    /**
     * Sets the documentation of the service.
     *
     * @param docString documentation of the service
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
}
