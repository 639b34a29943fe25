/*
 * Mutable holder for one enumeration's identifier, documentation, case names and annotations,
 * filled through setters and read through the EnumInfo getters. Annotation lookups delegate to an
 * AnnotationSupport that starts as the shared empty instance, so getAnnotation returns null for
 * any name until setAnnotations replaces it. Equality and hashing cover all four fields and treat
 * two nulls as equal.
 */
package com.vmware.vapi.metadata.data.impl;

import com.vmware.vapi.metadata.AnnotationInfo;
import com.vmware.vapi.metadata.EnumInfo;
import com.vmware.vapi.metadata.metamodel.ElementMap;

import java.util.Map;
import java.util.Set;

/**
 * Structural information about an enumeration type.
 *
 */
public class EnumInfoImpl implements EnumInfo {

    private String identifier;
    private String docString;
    private Set<String> enumValues;
    /**
     * Starts as the shared EMPTY instance rather than null, so getAnnotation works before
     * setAnnotations is called; mutating it through addAnnotationInfos would affect every entity
     * still holding it.
     */
    private AnnotationSupport annotationSupport = AnnotationSupport.EMPTY;

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public Set<String> getEnumValues() {
        return enumValues;
    }

    /**
     * Sets Identifier.
     *
     * @param identifier
     */
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     * Sets Doc string.
     *
     * @param docString
     */
    public void setDocString(String docString) {
        this.docString = docString;
    }

    /**
     * Sets Enum values.
     *
     * @param enumValues
     */
    public void setEnumValues(Set<String> enumValues) {
        // Stores the caller's set itself, so later changes the caller makes to it show up in
        // getEnumValues, hashCode and equals.
        this.enumValues = enumValues;
    }

    @Override
    public AnnotationInfo getAnnotation(String name) {
        return annotationSupport.getAnnotation(name);
    }

    /**
     * Sets Annotations.
     *
     * @param annotations
     */
    public void setAnnotations(Map<String, ElementMap> annotations) {
        // Builds a fresh AnnotationSupport that wraps each entry as an AnnotationInfoImpl keyed by
        // annotation name. A second call replaces the earlier annotations instead of merging with
        // them, and a null map is rejected by the AnnotationSupport constructor.
        this.annotationSupport = new AnnotationSupport(annotations);
    }

    @Override
    public String getDocumentation() {
        return docString;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Matches equals field for field, so instances equal under equals hash alike; because
        // enumValues is held by reference, changing that set after storing this object in a
        // hash-based collection changes its hash.
        result = prime * result + ((annotationSupport == null) ? 0 : annotationSupport.hashCode());
        result = prime * result + ((docString == null) ? 0 : docString.hashCode());
        result = prime * result + ((enumValues == null) ? 0 : enumValues.hashCode());
        result = prime * result + ((identifier == null) ? 0 : identifier.hashCode());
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
        EnumInfoImpl other = (EnumInfoImpl) obj;
        // Each field is compared null-safely, so two fresh instances with no setter called are
        // equal: both share EMPTY and have null for the other fields.
        if (annotationSupport == null) {
            if (other.annotationSupport != null)
                return false;
        } else if (!annotationSupport.equals(other.annotationSupport))
            return false;
        if (docString == null) {
            if (other.docString != null)
                return false;
        } else if (!docString.equals(other.docString))
            return false;
        if (enumValues == null) {
            if (other.enumValues != null)
                return false;
        } else if (!enumValues.equals(other.enumValues))
            return false;
        if (identifier == null) {
            if (other.identifier != null)
                return false;
        } else if (!identifier.equals(other.identifier))
            return false;
        return true;
    }
}
