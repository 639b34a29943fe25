package com.vmware.vapi.metadata.data.impl;

import com.vmware.vapi.metadata.AnnotationInfo;
import com.vmware.vapi.metadata.FieldInfo;
import com.vmware.vapi.metadata.TypeInfo;
import com.vmware.vapi.metadata.metamodel.ElementMap;

import java.util.List;
import java.util.Map;

/**
 * Structural information about a field composed together the set of
 * attributes and their types. For example, the field may be the input
 * parameter of an operation or the return type of an operation if there
 * is a result, or a field of a structure.
 *
 */
public class FieldInfoImpl implements FieldInfo {

    private String fieldName;
    private String docString;
    /**
     * Defaults to false until set. No setter checks it against identifierTypes or
     * identifierTypeHolder.
     */
    private boolean isIdentifierPolymorphic;
    private String identifierType;
    private List<String> identifierTypes;
    private String identifierTypeHolder;
    private TypeInfo type;
    private String hasFieldsOfTypeName;
    /**
     * Starts as the shared empty support, so getAnnotation needs no null check before
     * setAnnotations is called.
     */
    private AnnotationSupport annotationSupport = AnnotationSupport.EMPTY;

    @Override
    public String getFieldName() {
        return fieldName;
    }

    @Override
    public String getDocString() {
        return docString;
    }

    @Override
    public boolean isIdentifierPolymorphic() {
        return isIdentifierPolymorphic;
    }

    @Override
    public String getIdentifierType() {
        return identifierType;
    }

    @Override
    public List<String> getIdentifierTypes() {
        // Returns the stored list itself, not a copy.
        return identifierTypes;
    }

    @Override
    public String getIdentifierTypeHolder() {
        return identifierTypeHolder;
    }

    @Override
    public TypeInfo getType() {
        return type;
    }

    @Override
    public String getHasFieldsOfTypeName() {
        return hasFieldsOfTypeName;
    }

    @Override
    public AnnotationInfo getAnnotation(String name) {
        // A null name is rejected by AnnotationSupport rather than returning null.
        return annotationSupport.getAnnotation(name);
    }

    /**
     * Sets field name.
     *
     * @param fieldName name of the field
     */
    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    /**
     * Sets the documentation string for the field.
     *
     * @param docString documentation string to be set.
     */
    public void setDocString(String docString) {
        this.docString = docString;
    }

    /**
     * Sets whether the field is an identifier whose type can be any member of a
     * set of known types.
     *
     * @param isIdentifierPolymorphic
     */
    public void setIdentifierPolymorphic(boolean isIdentifierPolymorphic) {
        this.isIdentifierPolymorphic = isIdentifierPolymorphic;
    }

    /**
     * Sets identifier type.
     *
     * @param identifierType
     */
    public void setIdentifierType(String identifierType) {
        this.identifierType = identifierType;
    }

    /**
     * Sets identifier types.
     *
     * @param identifierTypes
     */
    public void setIdentifierTypes(List<String> identifierTypes) {
        // The caller's list is kept as is; later changes to it change this object's hash and
        // equality.
        this.identifierTypes = identifierTypes;
    }

    /**
     * Sets identifier type holder.
     *
     * @param identifierTypeHolder
     */
    public void setIdentifierTypeHolder(String identifierTypeHolder) {
        this.identifierTypeHolder = identifierTypeHolder;
    }

    /**
     * Sets the type association with the field.
     *
     * @param type
     */
    public void setType(TypeInfo type) {
        // Equality of two fields depends on the equals of the TypeInfo implementation stored here.
        this.type = type;
    }

    /**
     * Sets name of the underlying type if the field's type name is a synthetic
     * type alias.
     *
     * @param hasFieldsOfTypeName
     */
    public void setHasFieldsOfTypeName(String hasFieldsOfTypeName) {
        this.hasFieldsOfTypeName = hasFieldsOfTypeName;
    }

    /**
     * Sets annotations.
     *
     * @param annotations
     */
    public void setAnnotations(Map<String, ElementMap> annotations) {
        // Replaces all earlier annotations rather than merging with them. A null map is rejected
        // by AnnotationSupport.
        this.annotationSupport = new AnnotationSupport(annotations);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Every field, including annotations, is hashed here and compared in equals. Adding a
        // field means updating both methods. Because all fields are mutable, do not change an
        // instance held in a hash-based set or map.
        result = prime * result + ((annotationSupport == null) ? 0 : annotationSupport.hashCode());
        result = prime * result + ((docString == null) ? 0 : docString.hashCode());
        result = prime * result + ((fieldName == null) ? 0 : fieldName.hashCode());
        result = prime * result
                + ((hasFieldsOfTypeName == null) ? 0 : hasFieldsOfTypeName.hashCode());
        result = prime * result + ((identifierType == null) ? 0 : identifierType.hashCode());
        result = prime * result
                + ((identifierTypeHolder == null) ? 0 : identifierTypeHolder.hashCode());
        result = prime * result + ((identifierTypes == null) ? 0 : identifierTypes.hashCode());
        // The constants 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        result = prime * result + (isIdentifierPolymorphic ? 1231 : 1237);
        result = prime * result + ((type == null) ? 0 : type.hashCode());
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
        FieldInfoImpl other = (FieldInfoImpl) obj;
        // Fields are compared null-safely in the same order as in hashCode.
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
        if (fieldName == null) {
            if (other.fieldName != null)
                return false;
        } else if (!fieldName.equals(other.fieldName))
            return false;
        if (hasFieldsOfTypeName == null) {
            if (other.hasFieldsOfTypeName != null)
                return false;
        } else if (!hasFieldsOfTypeName.equals(other.hasFieldsOfTypeName))
            return false;
        if (identifierType == null) {
            if (other.identifierType != null)
                return false;
        } else if (!identifierType.equals(other.identifierType))
            return false;
        if (identifierTypeHolder == null) {
            if (other.identifierTypeHolder != null)
                return false;
        } else if (!identifierTypeHolder.equals(other.identifierTypeHolder))
            return false;
        if (identifierTypes == null) {
            if (other.identifierTypes != null)
                return false;
        } else if (!identifierTypes.equals(other.identifierTypes))
            return false;
        // The primitive flag needs no null handling.
        if (isIdentifierPolymorphic != other.isIdentifierPolymorphic)
            return false;
        if (type == null) {
            if (other.type != null)
                return false;
        } else if (!type.equals(other.type))
            return false;
        return true;
    }
}
