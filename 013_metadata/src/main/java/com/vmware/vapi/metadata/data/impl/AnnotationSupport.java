package com.vmware.vapi.metadata.data.impl;

import com.vmware.vapi.internal.util.Validate;
import com.vmware.vapi.metadata.AnnotationInfo;
import com.vmware.vapi.metadata.AnnotationProvider;
import com.vmware.vapi.metadata.metamodel.ElementMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Encapsulates the annotations present in an entity. Since each annotation
 * uses multiple structures, this class provides support for all the annotations.
 */
class AnnotationSupport implements AnnotationProvider {

    /**
     * Keyed by annotation name. Each value's getName() equals its key when built by the map
     * constructor.
     */
    private final Map<String, AnnotationInfo> annotationInfos = new HashMap<String, AnnotationInfo>();

    /**
     * Shared default for every entity without annotations. It must never receive
     * addAnnotationInfos, or the added entries would appear on all of those entities.
     */
    static final AnnotationSupport EMPTY = new AnnotationSupport(
            Collections.<String, ElementMap>emptyMap());

    /**
     * Constructs an {@link AnnotationSupport} using the specified list of
     * annotations.
     *
     * @param annotations list of annotations
     */
    AnnotationSupport(Map<String, ElementMap> annotations) {
        Validate.notNull(annotations);
        // Each key becomes the annotation name. A null ElementMap value is rejected by
        // AnnotationInfoImpl.
        for (Map.Entry<String, ElementMap> entry : annotations.entrySet()) {
            annotationInfos.put(entry.getKey(),
                    new AnnotationInfoImpl(entry.getKey(), entry.getValue()));
        }
    }

    /**
     * Default constructor to instantiate an empty AnnotationSupport.
     */
    AnnotationSupport() {
    }

    @Override
    public AnnotationInfo getAnnotation(String name) {
        Validate.notNull(name);
        // Returns null when no annotation has that name.
        return annotationInfos.get(name);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + annotationInfos.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        AnnotationSupport other = (AnnotationSupport) obj;
        if (!annotationInfos.equals(other.annotationInfos))
            return false;
        return true;
    }

    Map<String, AnnotationInfo> getAnnotationInfos() {
        // Returns the live map, so changes made through it alter this instance's equality and
        // hash.
        return annotationInfos;
    }

    void addAnnotationInfos(Map<String, AnnotationInfo> annotationInfos) {
        // Entries whose names already exist are overwritten by the incoming ones.
        this.annotationInfos.putAll(annotationInfos);
    }
}
