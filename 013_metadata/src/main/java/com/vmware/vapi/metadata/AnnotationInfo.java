package com.vmware.vapi.metadata;

import com.vmware.vapi.metadata.metamodel.ElementMap;
import com.vmware.vapi.metadata.metamodel.ElementValue;

import java.util.List;

/**
 * Encapsulates the annotation information
 */
public interface AnnotationInfo {

    /**
     * Returns the name of the annotation
     *
     * @return name of the annotation
     */
    String getName();

    /**
     * Returns the annotation's elements. If there are no elements the method
     * should return a valid {@link ElementMap} with null value for its
     * "elements" member variable.
     *
     * @return annotation elements
     */
    ElementMap getAllElements();

    /**
     * Returns the value for the named annotation element
     *
     * @param name name of the element
     * @return value for the element, or {@code null} if the element is not
     * present
     */
    ElementValue getElement(String name);

    /**
     * A convenience method to return the element value as {@link Long}.
     *
     * @param name name of the element
     * @return a {@link Long} value for the element value if
     * {@link ElementValue#getType()} is {@link ElementValue.Type#LONG}, else
     * {@code null}
     * @throws RuntimeException if {@link ElementValue#getType()} is other than
     * {@link ElementValue.Type#LONG} or {@link ElementValue.Type#NULL}
     */
    Long getElementLong(String name);

    /**
     * A convenience method to return the element value as {@link String}.
     *
     * @param name name of the element
     * @return a {@link String} value for the element value if
     * {@link ElementValue#getType()} is {@link ElementValue.Type#STRING}, else
     * {@code null}
     * @throws RuntimeException if {@link ElementValue#getType()} is other than
     * {@link ElementValue.Type#STRING} or {@link ElementValue.Type#NULL}
     */
    String getElementString(String name);

    /**
     * A convenience method to return the element value as {@link List} of
     * {@link String}.
     *
     * @param name name of the element
     * @return a {@link List} of {@link String} values for the element value if
     * {@link ElementValue#getType()} is
     * {@link ElementValue.Type#STRING_LIST} , else null
     * @throws RuntimeException if {@link ElementValue#getType()} is other than
     * {@link ElementValue.Type#STRING_LIST} or
     * {@link ElementValue.Type#NULL}
     */
    List<String> getElementListOfString(String name);

    /**
     * A convenience method to return a structure reference element value as
     * {@link String}.
     *
     * @param name name of the element
     * @return a {@link String} reference to the structure value if
     * {@link ElementValue#getType()} is
     * {@link ElementValue.Type#STRUCTURE_REFERENCE} , else null
     * @throws RuntimeException if {@link ElementValue#getType()} is other than
     * {@link ElementValue.Type#STRUCTURE_REFERENCE} or
     * {@link ElementValue.Type#NULL}
     */
    String getElementStructRef(String name);

    /**
     * A convenience method to return a {@link List} of structure reference
     * element value as {@link String}.
     *
     * @param name name of the element
     * @return a {@link List} of {@link String} references to structure values
     * if {@link ElementValue#getType()} is
     * {@link ElementValue.Type#STRUCTURE_REFERENCE_LIST} , else null
     * @throws RuntimeException if {@link ElementValue#getType()} is other than
     * {@link ElementValue.Type#STRUCTURE_REFERENCE_LIST} or
     * {@link ElementValue.Type#NULL}
     */
    List<String> getElementListOfStructRef(String name);
}
