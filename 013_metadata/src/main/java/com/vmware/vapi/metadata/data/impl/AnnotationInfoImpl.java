/*
 * Wraps one annotation's name and its element map, and answers typed lookups on those elements.
 * Each typed getter goes through getElement, which yields null when the map holds no elements or
 * lacks the name. For a present element, the getter returns the value when its type matches the
 * one requested, and otherwise throws an IllegalStateException built by a single helper. Equality
 * and hashing use only the name and the element map, both required to be non-null at construction.
 */
package com.vmware.vapi.metadata.data.impl;

import com.vmware.vapi.internal.util.Validate;
import com.vmware.vapi.metadata.AnnotationInfo;
import com.vmware.vapi.metadata.metamodel.ElementMap;
import com.vmware.vapi.metadata.metamodel.ElementValue;

import java.util.List;

/**
 * Encapsulates the annotation information
 */
public class AnnotationInfoImpl implements AnnotationInfo {

    private final String name;
    private final ElementMap elements;

    /**
     * Constructs an {@link AnnotationInfoImpl} using the specified name and
     * elements.
     *
     * @param name name of the annotation
     * @param elements elements of the annotation
     */
    public AnnotationInfoImpl(String name, ElementMap elements) {
        // Both arguments must be non-null because hashCode and equals dereference the fields
        // without null guards.
        Validate.notNull(name);
        Validate.notNull(elements);
        this.name = name;
        this.elements = elements;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public ElementMap getAllElements() {
        return elements;
    }

    @Override
    public ElementValue getElement(String elemName) {
        Validate.notNull(elemName);
        // An ElementMap with no elements carries a null inner map, so calling get on it would
        // throw; treat that case as every name being absent.
        if (elements.getElements() == null) {
            return null;
        }
        return elements.getElements().get(elemName);
    }

    @Override
    public Long getElementLong(String elemName) {
        ElementValue elemValue = this.getElement(elemName);
        // An absent element gives null rather than an error; only a present element of another
        // type throws, for example an element holding a STRING value asked for through
        // getElementLong.
        if (elemValue == null) {
            return null;
        } else if (elemValue.getType() == ElementValue.Type.LONG) {
            return elemValue.getLongValue();
        } else {
            throw newRuntimeExceptionForTypeMismatch(elemName, elemValue.getType(),
                    ElementValue.Type.LONG);
        }
    }

    @Override
    public String getElementString(String elemName) {
        ElementValue elemValue = this.getElement(elemName);
        if (elemValue == null) {
            return null;
        } else if (elemValue.getType() == ElementValue.Type.STRING) {
            return elemValue.getStringValue();
        } else {
            throw newRuntimeExceptionForTypeMismatch(elemName, elemValue.getType(),
                    ElementValue.Type.STRING);
        }
    }

    @Override
    public List<String> getElementListOfString(String elemName) {
        ElementValue elemValue = this.getElement(elemName);
        if (elemValue == null) {
            return null;
        } else if (elemValue.getType() == ElementValue.Type.STRING_LIST) {
            // The list is returned as the ElementValue gives it, so the caller sees the same list
            // the element holds.
            return elemValue.getListValue();
        } else {
            throw newRuntimeExceptionForTypeMismatch(elemName, elemValue.getType(),
                    ElementValue.Type.STRING_LIST);
        }
    }

    @Override
    public String getElementStructRef(String elemName) {
        ElementValue elemValue = this.getElement(elemName);
        if (elemValue == null) {
            return null;
        } else if (elemValue.getType() == ElementValue.Type.STRUCTURE_REFERENCE) {
            return elemValue.getStructureId();
        } else {
            throw newRuntimeExceptionForTypeMismatch(elemName, elemValue.getType(),
                    ElementValue.Type.STRUCTURE_REFERENCE);
        }
    }

    @Override
    public List<String> getElementListOfStructRef(String elemName) {
        ElementValue elemValue = this.getElement(elemName);
        if (elemValue == null) {
            return null;
        } else if (elemValue.getType() == ElementValue.Type.STRUCTURE_REFERENCE_LIST) {
            return elemValue.getStructureIds();
        } else {
            throw newRuntimeExceptionForTypeMismatch(elemName, elemValue.getType(),
                    ElementValue.Type.STRUCTURE_REFERENCE_LIST);
        }
    }

    /**
     * Only builds the exception; each typed getter throws it. For element "x" holding a STRING
     * asked for as LONG, the message reads "Value of element 'x' is of 'STRING' type, but 'LONG'
     * was requested".
     */
    private IllegalStateException newRuntimeExceptionForTypeMismatch(String elemName,
            ElementValue.Type actualType, ElementValue.Type requestedType) {
        return new IllegalStateException(
                String.format("Value of element '%s' is of '%s' type, but '%s' was requested",
                        elemName, actualType, requestedType));
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Combines the two field hashes with the usual 31 multiplier; no null guard is needed
        // because the constructor rejects null for both.
        result = prime * result + name.hashCode();
        result = prime * result + elements.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires an exact class match, so an instance of a subclass never equals an
        // AnnotationInfoImpl.
        if (getClass() != obj.getClass())
            return false;
        AnnotationInfoImpl other = (AnnotationInfoImpl) obj;
        if (!name.equals(other.name))
            return false;
        if (!elements.equals(other.elements))
            return false;
        return true;
    }
}
