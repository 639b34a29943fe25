/*
 * Holds the string names, namespace URIs and qualified names used to read and write binding values
 * as XML. It also holds a set of intermediate serialization types and the mapping from data-value
 * kinds onto them.
 */
package com.vmware.vapi.internal.is;

import com.vmware.vapi.data.DataType;

import java.util.EnumMap;
import java.util.Map;

import javax.xml.namespace.QName;

public class Constants {
    public static final String XMLNS_PREFIX = "xmlns";
    public static final String XMLNS_NAMESPACE = "http://www.w3.org/2000/xmlns/";

    public static final String URN_PREFIX = "urn";
    /**
     * Concatenates to "urn:vim25". Every QName declared below lives in this namespace.
     */
    public static final String VAPI_NAMESPACE = URN_PREFIX + ":vim25";
    public static final String VAPI_NAMESPACE_PREFIX = "vapi";

    public static final String QS_NAMESPACE = URN_PREFIX + ":vmware:queryservice";
    public static final String QS_NAMESPACE_PREFIX = "qs";

    public static final String QS_ID = "id";
    public static final String QS_REVISION = "revision";
    public static final String QS_RESOURCE = "resource";
    public static final String QS_RESOURCE_TYPE = "resourceType";
    public static final String QS_MODEL = "model";

    public static final String VAPI_NSID = "vapi";

    public static final String XLINK_NAMESPACE = "http://www.w3.org/1999/xlink";
    public static final String XLINK_PREFIX = "xlink";
    public static final String XLINK_HREF_ATTR = "href";
    public static final String XLINK_TYPE_ATTR = "type";
    public static final String XLINK_TYPE_SIMPLE = "simple";

    /**
     * These are the local parts of the QNames below, and they can also be used alone as
     * unqualified attribute names.
     */
    public static final String NAME_ATTR = "name";
    public static final String TYPE_ATTR = "type";
    public static final String FIELD_ATTR = "field";
    public static final String ELEMENT_TYPE_ATTR = "elementType";
    public static final String OPTIONAL_ATTR = "isOptional";
    public static final String ELEMENT_OPTIONAL_ATTR = "isElementOptional";
    public static final String EMPTY_ATTR = "isEmpty";

    // Note: all attributes declared here MUST not have a namespace prefix
    public static final QName VAPI_TYPE = new QName(VAPI_NAMESPACE, TYPE_ATTR);
    /**
     * Each is built with the two-argument QName constructor, so its prefix is empty. It compares
     * equal to any QName with the same namespace and local part, whatever prefix the XML used.
     */
    public static final QName VAPI_ELEMENT_TYPE = new QName(VAPI_NAMESPACE, ELEMENT_TYPE_ATTR);
    public static final QName VAPI_OPTIONAL = new QName(VAPI_NAMESPACE, OPTIONAL_ATTR);
    public static final QName VAPI_ELEMENT_OPTIONAL = new QName(VAPI_NAMESPACE, ELEMENT_OPTIONAL_ATTR);
    public static final QName VAPI_EMPTY = new QName(VAPI_NAMESPACE, EMPTY_ATTR);
    public static final QName VAPI_STRUCTURE_NAME = new QName(VAPI_NAMESPACE, NAME_ATTR);
    public static final QName VAPI_FIELD_NAME = new QName(VAPI_NAMESPACE, FIELD_ATTR);
    public static final QName XLINK_HREF = new QName(XLINK_NAMESPACE, XLINK_HREF_ATTR);

    public static final String OPTIONAL_VALUE_ELEMENT = "val";
    public static final String LIST_ITEM_ELEMENT = "elem";

    /**
     * Intermediate serialization types
     */
    public enum Type {
        VOID,
        BOOLEAN,
        INTEGER,
        DOUBLE,
        STRING,
        SECRET,
        BLOB,
        STRUCT,
        LIST,
        OPTIONAL,
        ERROR
    }

    /**
     * Lookup table from DataType to the serialization Type. Because it is an EnumMap, get returns
     * null for any DataType not put in the static block.
     */
    public static Map<DataType, Type> DATATYPE_TYPES = new EnumMap<>(DataType.class);

    static {
        DATATYPE_TYPES.put(DataType.VOID, Type.VOID);
        DATATYPE_TYPES.put(DataType.INTEGER, Type.INTEGER);
        DATATYPE_TYPES.put(DataType.DOUBLE, Type.DOUBLE);
        DATATYPE_TYPES.put(DataType.BOOLEAN, Type.BOOLEAN);
        DATATYPE_TYPES.put(DataType.BLOB, Type.BLOB);
        DATATYPE_TYPES.put(DataType.STRING, Type.STRING);
        DATATYPE_TYPES.put(DataType.ERROR, Type.ERROR);
        DATATYPE_TYPES.put(DataType.OPTIONAL, Type.OPTIONAL);
        DATATYPE_TYPES.put(DataType.LIST, Type.LIST);
        DATATYPE_TYPES.put(DataType.STRUCTURE, Type.STRUCT);
        DATATYPE_TYPES.put(DataType.SECRET, Type.SECRET);
        // Both STRUCTURE and DYNAMIC_STRUCTURE map to STRUCT, so this table cannot be inverted to
        // a unique DataType.
        DATATYPE_TYPES.put(DataType.DYNAMIC_STRUCTURE, Type.STRUCT);
    }

    // Constants used for mapping bindings to the XML data.
    public static final String ARRAY_FIELD_NAME = "array";
    /**
     * MetadataBuilder appends these segments to dotted field paths. An optional id field "id"
     * becomes "id.optional", and a list field "tags" becomes "tags.array".
     */
    public static final String OPTIONAL_FIELD_NAME = "optional";
    public static final String DEFAULT_ROOT_ELEMENT_NAME = "value";
    /**
     * For a map field "m", MetadataBuilder visits the key type under "m.array.key" and each value
     * under "m.array.value".
     */
    public static final String MAP_KEY_FIELD_NAME = "key";
    public static final String MAP_VALUE_FIELD_NAME = "value";
    /**
     * Formatting with two arguments joins them with a hyphen, e.g. "a" and "b" give "a-b".
     */
    public static final String MAP_ENTRY_NAME_FORMAT = "%s-%s";
}
