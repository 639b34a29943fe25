package com.vmware.vapi.internal.rest.client;

import com.vmware.vapi.metadata.metamodel.ElementMap;
import com.vmware.vapi.metadata.metamodel.ElementValue;

import java.util.Map;

/**
 * Read access to the annotations of a metamodel element: a map from annotation name to the
 * annotation's elements.
 */
public class MetamodelMetadataWrapper {

    private final Map<String, ElementMap> metadata;

    /**
     * @param metadata annotations by name; may be null
     */
    public MetamodelMetadataWrapper(Map<String, ElementMap> metadata) {
        this.metadata = metadata;
    }

    /**
     * Returns the string value of an element of an annotation, e.g. the "value" of
     * "@Resource(value=...)".
     *
     * @return the value, or null when the annotation or the element is missing or the element is
     *         not a string
     */
    public String getStringValueOfAnnotationElement(String annotation, String element) {
        if (metadata == null) {
            return null;
        }
        ElementMap elementMap = metadata.get(annotation);
        if (elementMap == null || elementMap.getElements() == null) {
            return null;
        }
        ElementValue value = elementMap.getElements().get(element);
        if (value == null || value.getType() != ElementValue.Type.STRING) {
            return null;
        }
        return value.getStringValue();
    }
}
