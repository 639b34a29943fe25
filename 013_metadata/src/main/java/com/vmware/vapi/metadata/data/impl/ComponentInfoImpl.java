package com.vmware.vapi.metadata.data.impl;

import com.vmware.vapi.metadata.AnnotationInfo;
import com.vmware.vapi.metadata.ComponentInfo;
import com.vmware.vapi.metadata.PackageInfo;
import com.vmware.vapi.metadata.metamodel.ElementMap;

import java.util.Map;
import java.util.Set;

/**
 * Base implementation of ComponentInfo
 */
public class ComponentInfoImpl implements ComponentInfo {

    private String componentIdentifier;
    private Set<PackageInfo> packages;
    private String checksum;
    private String docString;
    private AnnotationSupport annotationSupport = AnnotationSupport.EMPTY;

    /**
     * @return identifier of the component
     */
    @Override
    public String getIdentifier() {
        return this.componentIdentifier;
    }

    /**
     * @return packages of the component
     */
    @Override
    public Set<PackageInfo> getPackages() {
        return this.packages;
    }

    /**
     * @return fingerprint of the component metadata
     */
    @Override
    public String getFingerprint() {
        return this.checksum;
    }

    /**
     * @return documentation of the component
     */
    @Override
    public String getDocumentation() {
        return this.docString;
    }

    /**
     * Sets the identifier of the component.
     *
     * @param componentIdentifier identifier of the component
     */
    public void setComponentIdentifier(String componentIdentifier) {
        this.componentIdentifier = componentIdentifier;
    }

    /**
     * Sets the packages of the component.
     *
     * @param packages packages of the component
     */
    public void setPackages(Set<PackageInfo> packages) {
        this.packages = packages;
    }

    /**
     * Sets the fingerprint of the component metadata.
     *
     * @param checksum fingerprint of the component metadata
     */
    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    /**
     * Sets the documentation of the component.
     *
     * @param docString documentation of the component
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
