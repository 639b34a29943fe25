package com.vmware.vapi.metadata.data.impl;

import com.vmware.vapi.metadata.AnnotationInfo;
import com.vmware.vapi.metadata.AuthenticationScheme;
import com.vmware.vapi.metadata.EnumInfo;
import com.vmware.vapi.metadata.PackageInfo;
import com.vmware.vapi.metadata.RoutingInfo;
import com.vmware.vapi.metadata.ServiceInfo;
import com.vmware.vapi.metadata.StructureInfo;
import com.vmware.vapi.metadata.metamodel.ElementMap;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Base implementation of PackageInfo
 */
public class PackageInfoImpl implements PackageInfo {

    private String packageIdentifier;
    private Set<ServiceInfo> services;
    private Set<StructureInfo> structures;
    private Set<EnumInfo> enumerations;
    private RoutingInfo routingInfo;
    private Set<String> privileges;
    private List<AuthenticationScheme> authenticationScheme;
    private String docString;
    private AnnotationSupport annotationSupport = AnnotationSupport.EMPTY;

    /**
     * @return identifier of the package
     */
    @Override
    public String getIdentifier() {
        return this.packageIdentifier;
    }

    /**
     * @return services of the package
     */
    @Override
    public Set<ServiceInfo> getServices() {
        return this.services;
    }

    /**
     * @return structures of the package
     */
    @Override
    public Set<StructureInfo> getStructures() {
        return this.structures;
    }

    /**
     * @return enumerations of the package
     */
    @Override
    public Set<EnumInfo> getEnumerations() {
        return this.enumerations;
    }

    /**
     * @return routing information of the package
     */
    @Override
    public RoutingInfo getRoutingInfo() {
        return this.routingInfo;
    }

    /**
     * @return default privileges of the operations of the package
     */
    public Set<String> getPrivileges() {
        return this.privileges;
    }

    /**
     * @return default authentication schemes of the operations of the package
     */
    public List<AuthenticationScheme> getAuthenticationScheme() {
        return this.authenticationScheme;
    }

    /**
     * @return documentation of the package
     */
    @Override
    public String getDocumentation() {
        return this.docString;
    }

    /**
     * Sets the identifier of the package.
     *
     * @param packageIdentifier identifier of the package
     */
    public void setPackageIdentifier(String packageIdentifier) {
        this.packageIdentifier = packageIdentifier;
    }

    /**
     * Sets the services of the package.
     *
     * @param services services of the package
     */
    public void setServices(Set<ServiceInfo> services) {
        this.services = services;
    }

    /**
     * Sets the structures of the package.
     *
     * @param structures structures of the package
     */
    public void setStructures(Set<StructureInfo> structures) {
        this.structures = structures;
    }

    /**
     * Sets the enumerations of the package.
     *
     * @param enumerations enumerations of the package
     */
    public void setEnumerations(Set<EnumInfo> enumerations) {
        this.enumerations = enumerations;
    }

    /**
     * Sets the routing information of the package.
     *
     * @param routingInfo routing information of the package
     */
    public void setRoutingInfo(RoutingInfo routingInfo) {
        this.routingInfo = routingInfo;
    }

    /**
     * Sets the default privileges of the operations of the package.
     *
     * @param privileges default privileges of the operations of the package
     */
    public void setPrivileges(Set<String> privileges) {
        this.privileges = privileges;
    }

    /**
     * Sets the default authentication schemes of the operations of the package.
     *
     * @param authenticationScheme default authentication schemes of the operations of the package
     */
    public void setAuthenticationScheme(List<AuthenticationScheme> authenticationScheme) {
        this.authenticationScheme = authenticationScheme;
    }

    /**
     * Sets the documentation of the package.
     *
     * @param docString documentation of the package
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
