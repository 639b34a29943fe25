/*
 * Rebuilds a vAPI DataValue tree from an XML event stream in which each element carries its type
 * and optional flag as attributes. deserialize reads the root through parseElement, which
 * dispatches on the resolved type to text readers, parseList or parseStructure, and these recurse
 * back into parseElement for children. A list is written as repeated sibling elements of one name,
 * one item each, so the value built so far is passed back in as current and parseList appends to
 * it. Parse steps expect the stream on a START_ELEMENT and normally leave it on that element's
 * END_ELEMENT.
 */
package com.vmware.vapi.internal.is;

import com.vmware.vapi.data.BlobValue;
import com.vmware.vapi.data.BooleanValue;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.DoubleValue;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.data.IntegerValue;
import com.vmware.vapi.data.ListValue;
import com.vmware.vapi.data.OptionalValue;
import com.vmware.vapi.data.SecretValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.is.XmlInputSource;
import com.vmware.vapi.is.exception.DeserializationException;

import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamConstants;

import org.apache.commons.codec.binary.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ValueDeserializer implements
        com.vmware.vapi.is.ValueDeserializer {

    private static final Logger logger = LoggerFactory.getLogger(ValueDeserializer.class);

    public ValueDeserializer() {

    }

    @Override
    public DataValue deserialize(XmlInputSource inputSource) {
        // If the source isn't already on a start tag, nextTag advances it so the root element can
        // be read.
        if (inputSource.getEventType() != XMLStreamConstants.START_ELEMENT) {
            inputSource.nextTag();
        }

        // Captured before parsing moves the stream; following sibling elements with this same
        // local name are read as further items of the root list.
        final String currentElementLocalName = inputSource.getName()
                .getLocalPart();

        ListValue list = null;
        DataValue result = parseElement(inputSource, null, false);

        // An optional list is unwrapped so later items go into the same ListValue that result
        // already holds.
        if (result instanceof ListValue) {
            list = (ListValue) result;
        } else if (result instanceof OptionalValue
                && ((OptionalValue) result).getValue() instanceof ListValue) {
            list = (ListValue) ((OptionalValue) result).getValue();
        }

        if (list != null) {
            while (true) {
                /* ValueDeserializer always assumes that events are
                 * well balanced in the stream.
                 * Incase of encountering an unexpected stream configuration like
                 * </element>
                 * one_extra_</element>
                 * While reading all the list items, this handler would encounter a runtime exception
                 * from nextTag() call. Such an exception is ignored and the list
                 * elements read so far are returned.
                 */
                int next;
                try {
                    next = inputSource.nextTag();
                } catch (RuntimeException e) {
                    /*
                     * A document's list is well formed even if it's an empty documentElement
                     */
                    logger.debug("Unexpected XML document content while reading list elements", e);
                    return result;
                }
                // Stops at the first end tag or differently named element, leaving the stream on
                // it; e.g. three consecutive list elements of one name give a three-item list.
                if (next != XMLStreamConstants.START_ELEMENT
                        || !currentElementLocalName
                                .equals(inputSource.getName().getLocalPart())) {
                                break;
                }
                // The return value is dropped because parseList adds the new item straight into
                // list.
                parseElement(inputSource, list, false);
            }
        } else {
            /* If encountering a dangling
             * </element>
             * just after the root element's closing tag
             */
            try {
            // Moves the stream on from the root's END_ELEMENT; a failure is logged at debug level
            // only.
            inputSource.nextTag();
            } catch (RuntimeException e) {
                logger.debug("Unexpected XML document content while trying to set the stream position", e);
            }
        }
        return result;
    }

    private DataValue parseElement(XmlInputSource inputSource, DataValue current,
            boolean nested) {

        Map<QName, String> attributes = getCurrentElementAttributes(
                inputSource);

        // Boolean.valueOf yields true only for "true" in any case, so a missing or other value
        // means not optional; list items read the element-level flag instead.
        boolean isOptional = Boolean.valueOf(attributes
                .get(nested ? Constants.VAPI_ELEMENT_OPTIONAL
                        : Constants.VAPI_OPTIONAL));

        // Without its type attribute (vapi:elementType for a list item) the element must be
        // empty and optional, giving an unset OptionalValue; content or a missing optional flag
        // is an error.
        if (!attributes.containsKey(nested ? Constants.VAPI_ELEMENT_TYPE : Constants.VAPI_TYPE)) {
            inputSource.next();
            if (inputSource.getEventType() == XMLStreamConstants.END_ELEMENT
                    && isOptional) {
                // The stream now sits on the END_ELEMENT, as the callers' nextTag loops expect.
                return new OptionalValue();
            }
            throw new DeserializationException(
                    "XML element has no vapi:type attribute, but " +
                    "is not optional and empty");
        }

        Constants.Type elementType = resolveElementType(nested, attributes);
        String value;

        switch (elementType) {
        case STRING:
            value = getTextValue(inputSource);
            return wrapIfOptional(new StringValue(value), isOptional);
        case SECRET:
            value = getTextValue(inputSource);
            return wrapIfOptional(new SecretValue(value.toCharArray()), isOptional);
        case INTEGER:
            value = getTextValue(inputSource);
            // Long.parseLong throws NumberFormatException on empty or non-numeric text, which is
            // not turned into a DeserializationException.
            return wrapIfOptional(new IntegerValue(Long.parseLong(value)),
                    isOptional);
        case DOUBLE:
            value = getTextValue(inputSource);
            return wrapIfOptional(new DoubleValue(Double.parseDouble(value)),
                    isOptional);
        case BOOLEAN:
            value = getTextValue(inputSource);
            // Any text other than "true" in any case, including an empty element, gives FALSE.
            return wrapIfOptional(
                    Boolean.valueOf(value).booleanValue() ? BooleanValue.TRUE
                            : BooleanValue.FALSE,
                    isOptional);
        case VOID: {
            // Moves to the void element's end tag without reading any text.
            inputSource.nextTag();
            return wrapIfOptional(VoidValue.getInstance(), isOptional);
        }
        case BLOB:
            value = getTextValue(inputSource);
            return wrapIfOptional(new BlobValue(Base64.decodeBase64(value)), isOptional);
        case LIST: {
            ListValue listValue = parseList(inputSource, current, nested, attributes);

            return wrapIfOptional(listValue, isOptional);
        }
        case STRUCT:
        case ERROR: {
            StructValue structValue = parseStructure(inputSource,attributes, elementType);

            return wrapIfOptional(structValue, isOptional);
        }
        default:
            throw new DeserializationException(
                    "Unsupported element found:" + elementType);
        }
    }

    /**
     * current is the value already built for this field or root, so a repeated list element
     * appends to it instead of starting a new list; e.g. two sibling elements for one field, each
     * with a string item, give one two-item list.
     */
    private ListValue parseList(XmlInputSource inputSource, DataValue current, boolean nested, Map<QName, String> attributes) {
        ListValue listValue = null;
        if (current != null) {
            if (current instanceof ListValue) {
                listValue = (ListValue) current;
            } else if (current instanceof OptionalValue
                    && ((OptionalValue) current)
                            .getValue() instanceof ListValue) {
                listValue = (ListValue) ((OptionalValue) current).getValue();
            } else {
                throw new DeserializationException(
                        "Unexpected current DataValue (not a list)");
            }
        } else {
            listValue = new ListValue();
        }

        // If empty no need to parse for children
        if (Boolean.valueOf(attributes.get(Constants.VAPI_EMPTY))) {
            // list empty
            inputSource.nextTag();
        } else if (nested) {
            // A list nested inside a list item holds its items as child elements; each child is
            // parsed non-nested with this list as current, so its own item is appended here.
            while (inputSource.nextTag() != XMLStreamConstants.END_ELEMENT) {
                parseElement(inputSource,listValue, false);
            }
        } else {
            // The same element is parsed again with nested set, so its element-level type and
            // optional attributes describe the single item it contributes.
            listValue.add(parseElement(inputSource, null,
                    true));
        }
        return listValue;
    }

    private StructValue parseStructure(XmlInputSource inputSource, Map<QName, String> attributes, Constants.Type elementType) {
        String structName = attributes.get(Constants.VAPI_STRUCTURE_NAME);

        if (structName == null) {
            throw new DeserializationException(
                    "Missing or empty structure name attribute");
        }

        StructValue structure;
        // STRUCT and ERROR share this parser and differ only in whether a StructValue or an
        // ErrorValue is built.
        if (Constants.Type.STRUCT.equals(elementType)) {
            structure = new StructValue(structName);
        } else {
            structure =new ErrorValue(structName);
        }

        while (inputSource.nextTag() != XMLStreamConstants.END_ELEMENT) {
            Map<QName, String> childAttributes = getCurrentElementAttributes(
                    inputSource);
            String fieldName = childAttributes.get(Constants.VAPI_FIELD_NAME);

            if (fieldName == null) {
                fieldName = inputSource.getName().getLocalPart();
            }

            // Passing the field's existing value lets repeated list children for one field
            // accumulate; for any other type a later child simply replaces the earlier value.
            structure.setField(fieldName, parseElement(inputSource,
                    structure.getFields().get(fieldName), false));
        }
        return structure;
    }

    private Constants.Type resolveElementType(boolean nested,
            Map<QName, String> attributes) {
        QName attrName = nested ? Constants.VAPI_ELEMENT_TYPE
                : Constants.VAPI_TYPE;
        if (!attributes.containsKey(attrName)) {
            throw new DeserializationException(
                    "Expected type attribute not found: " + attrName);
        }

        try {
            // Matching is by upper-cased name, so e.g. "string" resolves to STRING; an unknown
            // name becomes a DeserializationException with the cause attached.
            return Constants.Type.valueOf(
                    attributes.get(attrName).toUpperCase());
        } catch (IllegalArgumentException ex) {
            throw new DeserializationException(
                    "Invalid element type detected: " + attributes.get(attrName), ex);
        }
    }

    private DataValue wrapIfOptional(DataValue value,
            boolean isOptional) {
        return isOptional ? new OptionalValue(value) : value;
    }

    private String getTextValue(XmlInputSource source) {

        if (source.getEventType() != XMLStreamConstants.START_ELEMENT) {
            throw new DeserializationException("stream must be on START_ELEMENT");
        }
        // On return the stream is on the element's END_ELEMENT.
        int eventType = source.next();

        // Empty element
        if (eventType == XMLStreamConstants.END_ELEMENT) {
            return "";
        }

        StringBuilder result = new StringBuilder();

        // A parser may split one text node into several CHARACTERS events, so consecutive ones are
        // joined; e.g. "ab" delivered as "a" then "b" gives "ab".
        while (eventType == XMLStreamConstants.CHARACTERS) {
            result.append(source.getText());
            eventType = source.next();
        }
        // Any other event, such as a comment, ends text collection; everything up to the end tag,
        // including later text, is skipped.
        while (eventType != XMLStreamConstants.END_ELEMENT) {
            eventType = source.next();
        }

        return result.toString();
    }

    private Map<QName, String> getCurrentElementAttributes(XmlInputSource source) {
        // Keys are full QNames, so a lookup matches only an attribute in the expected namespace.
        Map<QName, String> result = new HashMap<QName, String>();
        for (int i = 0; i < source.getAttributeCount(); i++) {
            result.put(source.getAttributeName(i), source.getAttributeValue(i));
        }

        return result;
    }
}
