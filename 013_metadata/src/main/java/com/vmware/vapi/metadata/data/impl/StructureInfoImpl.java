package com.vmware.vapi.metadata.data.impl;

import com.vmware.vapi.metadata.AnnotationInfo;
import com.vmware.vapi.metadata.EnumInfo;
import com.vmware.vapi.metadata.FieldInfo;
import com.vmware.vapi.metadata.StructureInfo;
import com.vmware.vapi.metadata.UnionInfo;
import com.vmware.vapi.metadata.metamodel.ElementMap;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Base implementation of StructureInfo
 */
public class StructureInfoImpl implements StructureInfo {

    /**
     * All fields stay null until their setter runs, except isError (false) and annotationSupport
     * (EMPTY). The setters store the given references, so the getters return those same
     * collections.
     */
    private String identifier;
    private List<FieldInfo> fieldMetadata;
    private Set<EnumInfo> enumerations;
    private Set<UnionInfo> unions;
    private String docString;
    private Set<String> privileges;
    /**
     * Only setErrorType changes this flag. It can become true but never go back to false.
     */
    private boolean isError;
    /**
     * Support classes to provide {@link AnnotationInfo}
     */
    private AnnotationSupport annotationSupport = AnnotationSupport.EMPTY;

    /**
     * @see com.vmware.vapi.metadata.StructureInfo#getIdentifier()
     */
    @Override
    public String getIdentifier() {
        return this.identifier;
    }

    /**
     * @see com.vmware.vapi.metadata.StructureInfo#getFieldMetadata()
     */
    @Override
    public List<FieldInfo> getFieldMetadata() {
        return this.fieldMetadata;
    }

    /**
     * @see com.vmware.vapi.metadata.StructureInfo#getEnumerations()
     */
    @Override
    public Set<EnumInfo> getEnumerations() {
        return this.enumerations;
    }

    /**
     * @see com.vmware.vapi.metadata.StructureInfo#getPrivileges()
     */
    @Override
    public Set<String> getPrivileges() {
        return this.privileges;
    }

    /**
     * @see com.vmware.vapi.metadata.StructureInfo#getUnions()
     */
    @Override
    public Set<UnionInfo> getUnions() {
        return this.unions;
    }

    /**
     * @see com.vmware.vapi.metadata.StructureInfo#getDocumentation()
     */
    @Override
    public String getDocumentation() {
        return this.docString;
    }

    /**
     * @see com.vmware.vapi.metadata.StructureInfo#isError()
     */
    @Override
    public boolean isError() {
        return this.isError;
    }

    /**
     * @see com.vmware.vapi.metadata.EntityInfo#getAnnotation(java.lang.String)
     */
    @Override
    public AnnotationInfo getAnnotation(String name) {
        // This never hits a null reference, because annotationSupport starts as
        // AnnotationSupport.EMPTY and setAnnotations always assigns a new instance.
        return this.annotationSupport.getAnnotation(name);
    }

    /**
     * Sets the identifier for the structure
     *
     * @param identifier identifier for the structure
     */
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     * Sets the field metadata for the structure
     *
     * @param fieldMetadata field metadata for the structure
     */
    public void setFieldMetadata(List<FieldInfo> fieldMetadata) {
        this.fieldMetadata = fieldMetadata;
    }

    /**
     * Sets the enums which are nested within the structure
     *
     * @param enumerations enums which are nested within the structure
     */
    public void setEnumerations(Set<EnumInfo> enumerations) {
        this.enumerations = enumerations;
    }

    /**
     * Sets the documentation string for the structure
     *
     * @param docString documentation string for the structure
     */
    public void setDocString(String docString) {
        this.docString = docString;
    }

    /**
     * Sets the privileges required for the structure
     *
     * @param privileges set of privileges
     */
    public void setPrivileges(Set<String> privileges) {
        this.privileges = privileges;
    }

    /**
     * Sets the Unions which are nested inside the Structure
     *
     * @param unions unions nested inside the structure
     */
    public void setUnions(Set<UnionInfo> unions) {
        this.unions = unions;
    }

    /**
     * Sets error flag
     */
    public void setErrorType() {
        // This is one-way. No setter clears the flag.
        this.isError = true;
    }

    /**
     * Sets structure annotation
     *
     * @param annotations structure annotations
     */
    public void setAnnotations(Map<String, ElementMap> annotations) {
        // Replaces the whole annotation support. Annotations set by an earlier call are not kept.
        this.annotationSupport = new AnnotationSupport(annotations);
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Must hash exactly the fields that equals compares, or equal objects could land in
        // different hash buckets. A null field adds 0, and 1231/1237 are the values
        // Boolean.hashCode uses for true/false.
        final int prime = 31;
        int result = 1;
        result = prime * result
                + (annotationSupport == null ? 0 : annotationSupport.hashCode());
        result = prime * result + (docString == null ? 0 : docString.hashCode());
        result = prime * result + (enumerations == null ? 0 : enumerations.hashCode());
        // A List hash depends on element order, so the same fields in a different order hash and
        // compare as unequal. The Sets above ignore order.
        result = prime * result + (fieldMetadata == null ? 0 : fieldMetadata.hashCode());
        result = prime * result + (identifier == null ? 0 : identifier.hashCode());
        result = prime * result + (isError ? 1231 : 1237);
        result = prime * result + (privileges == null ? 0 : privileges.hashCode());
        result = prime * result + (unions == null ? 0 : unions.hashCode());
        return result;
    }


    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // This uses getClass rather than instanceof, so an instance of a subclass is never equal
        // to a plain StructureInfoImpl.
        if (getClass() != obj.getClass()) {
            return false;
        }
        StructureInfoImpl other = (StructureInfoImpl) obj;
        // The null branch is kept for symmetry with hashCode. Equality of annotations rests on
        // AnnotationSupport.equals.
        if (annotationSupport == null) {
            if (other.annotationSupport != null) {
                return false;
            }
        } else if (!annotationSupport.equals(other.annotationSupport)) {
            return false;
        }
        if (docString == null) {
            if (other.docString != null) {
                return false;
            }
        } else if (!docString.equals(other.docString)) {
            return false;
        }
        if (enumerations == null) {
            if (other.enumerations != null) {
                return false;
            }
        } else if (!enumerations.equals(other.enumerations)) {
            return false;
        }
        if (fieldMetadata == null) {
            if (other.fieldMetadata != null) {
                return false;
            }
        } else if (!fieldMetadata.equals(other.fieldMetadata)) {
            return false;
        }
        if (identifier == null) {
            if (other.identifier != null) {
                return false;
            }
        } else if (!identifier.equals(other.identifier)) {
            return false;
        }
        // The flag is compared directly, so an error structure never equals an otherwise identical
        // non-error one.
        if (isError != other.isError) {
            return false;
        }
        if (privileges == null) {
            if (other.privileges != null) {
                return false;
            }
        } else if (!privileges.equals(other.privileges)) {
            return false;
        }
        if (unions == null) {
            if (other.unions != null) {
                return false;
            }
        } else if (!unions.equals(other.unions)) {
            return false;
        }
        return true;
    }

}
