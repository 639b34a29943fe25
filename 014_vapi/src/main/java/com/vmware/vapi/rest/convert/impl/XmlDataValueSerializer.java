/*
 * Serializes a root structure value to XML through a StAX XMLStreamWriter. write casts the input
 * to a StructValue, opens the document, takes the root tag and namespace from the structure's
 * dotted name, and declares the ns0 and xsi prefixes. It then hands off to writeValue, which
 * dispatches on the data type and recurses into optionals, lists and structures. During recursion
 * the injected resolver and uriProvider look up each value by a path of the form
 * "<structName>.<propName>", with "[]" appended for each list level. That path decides identifier
 * links, dynamic-structure class attributes and "-array" element names.
 */
package com.vmware.vapi.rest.convert.impl;

import com.vmware.vapi.bindings.convert.impl.JavaBeanAdapter;
import com.vmware.vapi.data.BlobValue;
import com.vmware.vapi.data.BooleanValue;
import com.vmware.vapi.data.DataType;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.DoubleValue;
import com.vmware.vapi.data.IntegerValue;
import com.vmware.vapi.data.ListValue;
import com.vmware.vapi.data.OptionalValue;
import com.vmware.vapi.data.SecretValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.rest.convert.DataValueSerializer;
import com.vmware.vapi.rest.convert.DataValueTypeResolver;
import com.vmware.vapi.rest.convert.FieldNameProvider;
import com.vmware.vapi.rest.convert.UriProvider;
import com.vmware.vapi.rest.convert.WriterConfig;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.metadata.NamespaceConverter;

import java.io.IOException;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.Map;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.codec.binary.Base64;
import org.springframework.beans.factory.annotation.Required;

/**
 * Stream implementation of the {@link DataValueSerializer} for XML format
 *
 */
public class XmlDataValueSerializer implements DataValueSerializer {

    private static final String NEW_LINE = "\n";

    /**
     * NEW_LINE and INDENT are used only when the writer config asks for pretty printing.
     */
    private static final String INDENT = "  ";

    private static final Logger LOGGER = Logger.get(XmlDataValueSerializer.class);
    /**
     * Bound to the namespace derived from the root structure's name, so the root element and its
     * declarations share this one prefix.
     */
    private static final String DEFAULT_PREFIX = "ns0";

    private DataValueTypeResolver resolver;
    private NamespaceConverter namespaceConverter;
    private XMLOutputFactory factory;
    private FieldNameProvider nameProvider;
    private UriProvider uriProvider;

    /** {@inheritDoc} */
    @Override
    public void write(DataValue dataValue, OutputStream outputStream,
            String baseUrl, WriterConfig writerConfig
    ) throws IOException {
        // Only structures are accepted as the document root; any other DataValue fails here with a
        // ClassCastException.
        StructValue value = (StructValue) dataValue;
        LOGGER.trace("Start writing result.");
        try {
            // A new writer is created for each call, so no writer state carries over between
            // responses.
            XMLStreamWriter writer = this.factory.createXMLStreamWriter(outputStream);
            if (writerConfig.isPrettyPrint()) {
                writer = new IndentingXmlStreamWriter(writer, INDENT, NEW_LINE);
            }
            writer.writeStartDocument();
            String rootTag = getRootTag(value.getName());
            String namespace = getNamespaceFromStructureName(value.getName());
            // The prefix is bound before the root start element is written, so the root element is
            // emitted as ns0:<rootTag> rather than with a generated prefix.
            writer.setPrefix(DEFAULT_PREFIX, namespace);
            writer.writeStartElement(namespace, rootTag);
            writer.writeNamespace(DEFAULT_PREFIX, namespace);
            // xsi is declared once on the root because writeNullAttribute may put xsi:nil on any
            // element below it.
            writer.writeNamespace("xsi", "http://www.w3.org/2001/XMLSchema-instance");
            // The root's own name is its path and isRoot is true, so unset optional fields at the
            // top level are still emitted, as xsi:nil elements.
            writeValue(writer, value, value.getName(), baseUrl, null, true);
            writer.writeEndElement();
            writer.writeEndDocument();
            // The writer is flushed every time so the output reaches the stream even when the
            // caller keeps it open and close is skipped.
            writer.flush();
            if (writerConfig.isCloseRequired()) {
                writer.close();
            }
        } catch (XMLStreamException e) {
            LOGGER.error(e, "Error writing xml stream.");
            // The checked XMLStreamException is wrapped in an unchecked exception because write
            // only declares IOException.
            throw new RuntimeException(e);
        }
        LOGGER.trace("End writing result.");
    }

    /**
     * Write a {@link DataValue} object to a {@link XMLStreamWriter}.
     * @param writer xml stream writer to write the value to
     * @param dataValue value to be written
     * @param path json path of the value
     * @param baseUrl base URL
     * @param parentStructValue Structure value that contains the data value being written
     * @param isRoot Flag that indicates if the data value is the root of the xml document
     * @throws XMLStreamException
     */
    private void writeValue(XMLStreamWriter writer, DataValue dataValue, String path,
            String baseUrl, StructValue parentStructValue, boolean isRoot
    ) throws XMLStreamException {
        // The caller has already opened the element for this value, so scalar cases write only
        // text and the caller closes the element.
        switch (dataValue.getType()) {
        case INTEGER:
            long value = ((IntegerValue) dataValue).getValue();
            writer.writeCharacters(Long.toString(value));
            break;

        case DOUBLE:
            double dobleValue = ((DoubleValue) dataValue).getValue();
            writer.writeCharacters(Double.toString(dobleValue));
            break;

        case BOOLEAN:
            boolean booleanValue = ((BooleanValue) dataValue).getValue();
            writer.writeCharacters(Boolean.toString(booleanValue));
            break;

        case BLOB:
            byte[] byteValue = ((BlobValue) dataValue).getValue();
            // Blob bytes are written as Base64 text because raw bytes cannot appear in XML
            // character data.
            writer.writeCharacters(Base64.encodeBase64String(byteValue));
            break;

        case STRING:
            // Attributes must be written before any character data of the open element, so href
            // and type come ahead of the identifier text.
            if (this.resolver.isIdentifier(path)) {
                String idValue = ((StringValue) dataValue).getValue();
                String identifierType = resolver.resolveIdentifierType(path, parentStructValue);
                // When the identifier type cannot be resolved, the value is written as plain text
                // with no link attributes.
                if (identifierType != null) {
                    writer.writeAttribute("href",
                            uriProvider.uriForResource(identifierType, idValue, baseUrl));
                    writer.writeAttribute("type", identifierType);
                }
                writer.writeCharacters(idValue);
            } else {
                writer.writeCharacters(((StringValue) dataValue).getValue());
            }
            break;

        // VOID writes nothing, which leaves an empty element.
        case VOID:
            break;

        // OPAQUE values produce no content; they are only logged.
        case OPAQUE:
            LOGGER.error("Encountered data value of unexpected type {0}",
                    dataValue.getType());
            break;

        case SECRET:
            char[] secretValue = ((SecretValue) dataValue).getValue();
            writer.writeCharacters(secretValue, 0, secretValue.length);
            break;

        // The optional is unwrapped with the same path, parent and isRoot values. An unset
        // optional marks the already open element with xsi:nil="true".
        case OPTIONAL:
            DataValue nestedValue = ((OptionalValue) dataValue).getValue();
            if (nestedValue != null) {
                writeValue(writer, nestedValue, path, baseUrl, parentStructValue, isRoot);
            } else {
                writeNullAttribute(writer);
            }
            break;

        // Each item gets its own array-item element, and the path gains "[]". For example,
        // "a.tags" becomes "a.tags[]" for the items, and "a.tags[][]" for a list nested inside a
        // list.
        case LIST:
            ListValue listValue = (ListValue) dataValue;
            for (DataValue nestedData : listValue) {
                writer.writeStartElement("array-item");
                writeValue(writer, nestedData, path + "[]",
                        baseUrl, parentStructValue, isRoot);
                writer.writeEndElement();
            }
            break;

        case STRUCTURE:
        case ERROR:
            StructValue structValue = (StructValue) dataValue;
            Map<String, DataValue> fields = structValue.getFields();
            // A dynamic structure records its concrete name in a class attribute. This must happen
            // before any child element is started.
            boolean isDynamic = this.resolver.resolvePropertyType(path)
                    == DataType.DYNAMIC_STRUCTURE;
            if (isDynamic) {
                writer.writeAttribute("class", structValue.getName());
            }

            for (Map.Entry<String, DataValue> entry : fields.entrySet()) {
                String fieldName = entry.getKey();
                DataValue fieldValue = entry.getValue();

                // Only an unset OptionalValue counts as empty; a set optional holding an empty
                // list or string is still written.
                boolean isEmpty = fieldValue instanceof OptionalValue
                        && ! ((OptionalValue) fieldValue).isSet();

                // Ignore empty optional values below the root
                if (! isRoot && isEmpty) {
                    continue;
                }

                String propName = this.nameProvider.nameFor(fieldName);
                // The path is built from this struct's own name and not from the incoming path, so
                // resolver lookups depend on the declaring structure rather than on nesting depth.
                String propertyPath = String.format("%s.%s", structValue.getName(),
                        propName);

                // List fields, including optional lists, get a "<propName>-array" element that
                // wraps their array-item children.
                if (isList(fieldValue, propertyPath)) {
                    writer.writeStartElement(propName + "-array");
                } else {
                    writer.writeStartElement(propName);
                }

                // Children are never the root, and this struct becomes their parent for
                // identifier-type resolution.
                writeValue(writer, fieldValue, propertyPath, baseUrl, structValue, false);
                writer.writeEndElement();
            }

            break;

        default:
            // Reached only for a type that no case handles; the error is logged and then thrown as
            // unchecked.
            LOGGER.fatal("Unrecognized DataType {0}", dataValue.getType());
            throw new RuntimeException(MessageFormat.format(
                    "Unrecognized DataType {0}", dataValue.getType()));
        }
    }

    private void writeNullAttribute(XMLStreamWriter writer) throws XMLStreamException {
        // Marks the currently open element as nil in the XML Schema instance namespace.
        writer.writeAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil", "true");
    }

    /**
     * Get the namespace from the structure name.
     * Example: If the input is com.vmware.cis.tagging.tag the namespace is derived
     *          from com.vmware.cis.tagging
     * @param methodPath Full structure name to be decomposed
     * @return The namespace (<code>xmlns</code>) attribute value for the input structure name
     */
    private String getNamespaceFromStructureName(String methodPath) {
        // For example, "a.b.c" passes "a.b" to the namespace converter; a name without a dot
        // yields "" and the converter is not called.
        int index = methodPath.lastIndexOf(".");
        if (index != -1) {
            String servicePath = methodPath.substring(0, index);
            return namespaceConverter.convertToXmlNamespace(servicePath);
        }
        return "";
    }

    /**
     * Get the root tag for the xml document. It will be the camel cased name of the structure
     * without a namespace.
     * Example: if structureName is com.vmware.path.test_structure, the return value
     *          will be testStructure.
     * @param structureName name of the structure being rendered
     * @return name of the root tag (without namespace)
     */
    private String getRootTag(String structureName) {
        int index = structureName.lastIndexOf(".");
        // A name without a dot is camel-cased whole.
        String result = structureName;
        if (index != -1) {
            result = structureName.substring(index + 1);
        }
        return JavaBeanAdapter.underscoreToCamelCase(result);
    }

    @Required
    public void setResolver(DataValueTypeResolver resolver) {
        this.resolver = resolver;
    }

    @Required
    public void setNamespaceConverter(NamespaceConverter namespaceConverter) {
        this.namespaceConverter = namespaceConverter;
    }

    @Required
    public void setFactory(XMLOutputFactory factory) {
        this.factory = factory;
    }

    @Required
    public void setNameProvider(FieldNameProvider nameProvider) {
        this.nameProvider = nameProvider;
    }

    @Required
    public void setUriProvider(UriProvider uriProvider) {
        this.uriProvider = uriProvider;
    }

    private boolean isList(DataValue dataValue, String path) {
        // An unset optional unwraps to null, which fails the instanceof test. Such a field is
        // still treated as a list when the resolver types its path as LIST.
        if (dataValue instanceof OptionalValue) {
            return isList(((OptionalValue) dataValue).getValue(), path);
        }
        return dataValue instanceof ListValue
                || this.resolver.resolvePropertyType(path) == DataType.LIST;
    }
}
