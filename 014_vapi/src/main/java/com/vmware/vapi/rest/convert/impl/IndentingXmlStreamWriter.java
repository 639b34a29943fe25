/*
 * Wraps another XMLStreamWriter and passes every call straight through, except that starting,
 * empty and end element calls first run a small step that may write a line separator and
 * indentation. That step uses two pieces of shared state: the nesting depth and a flag telling
 * whether the innermost open element already has a child element. The layout is written with
 * writeCharacters on the wrapped writer, so it ends up as whitespace text in the document. Depth
 * is only correct when every writeStartElement is matched by one writeEndElement.
 */
package com.vmware.vapi.rest.convert.impl;

import javax.xml.namespace.NamespaceContext;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * {@link XMLStreamWriter} decorator for pretty printing: each element starts on a new line,
 * indented by its depth, and the end tag of an element that has child elements goes on a line of
 * its own. Elements holding only text stay on one line.
 */
public class IndentingXmlStreamWriter implements XMLStreamWriter {

    private final XMLStreamWriter writer;
    private final String indent;
    private final String newLine;

    /**
     * Goes up by one for each start tag and down by one for each end tag, so it equals the number
     * of currently open elements and sets how many indent strings precede the next tag.
     */
    private int depth = 0;
    /**
     * Whether the element currently open has child elements.
     */
    private boolean hasChildElement = false;

    /**
     * @param writer  the writer to decorate
     * @param indent  text written once per depth level, e.g. four spaces
     * @param newLine line separator
     */
    public IndentingXmlStreamWriter(XMLStreamWriter writer, String indent, String newLine) {
        this.writer = writer;
        this.indent = indent;
        this.newLine = newLine;
    }

    private void beforeStart() throws XMLStreamException {
        // The new element is indented at the depth of its parent. With no element open the level
        // is 0, so the root element is preceded by a bare line separator.
        writeIndent(depth);
        depth++;
        // The element just opened has no children yet. If it only receives text, its end tag stays
        // on the same line.
        hasChildElement = false;
    }

    private void beforeEmpty() throws XMLStreamException {
        // Empty elements never get an end call, so depth is left unchanged. The flag is set so
        // that the parent's end tag is moved onto its own line.
        writeIndent(depth);
        hasChildElement = true;
    }

    private void beforeEnd() throws XMLStreamException {
        // Depth is decremented first so that the end tag lines up with its own start tag, not with
        // its children.
        depth--;
        // Example with four spaces of indent: start a, start b, text x, end, end. This writes
        // "\n<a>\n    <b>x" and then "</b>" with no break, because b had no child. The end of a
        // then sees the flag that b's end set, so it writes "\n</a>".
        if (hasChildElement) {
            writeIndent(depth);
        }
        // One flag is enough because, once an element closes, its parent is the innermost open
        // element, and that parent now certainly has a child.
        hasChildElement = true;
    }

    private void writeIndent(int level) throws XMLStreamException {
        // Starting from the separator means every indent begins a new line. At level 0 only the
        // separator is written.
        StringBuilder sb = new StringBuilder(newLine);
        for (int i = 0; i < level; i++) {
            sb.append(indent);
        }
        writer.writeCharacters(sb.toString());
    }

    @Override
    public void writeStartElement(String localName) throws XMLStreamException {
        beforeStart();
        writer.writeStartElement(localName);
    }

    @Override
    public void writeStartElement(String namespaceURI, String localName) throws XMLStreamException {
        beforeStart();
        writer.writeStartElement(namespaceURI, localName);
    }

    @Override
    public void writeStartElement(String prefix, String localName, String namespaceURI)
            throws XMLStreamException {
        beforeStart();
        writer.writeStartElement(prefix, localName, namespaceURI);
    }

    @Override
    public void writeEmptyElement(String namespaceURI, String localName) throws XMLStreamException {
        beforeEmpty();
        writer.writeEmptyElement(namespaceURI, localName);
    }

    @Override
    public void writeEmptyElement(String prefix, String localName, String namespaceURI)
            throws XMLStreamException {
        beforeEmpty();
        writer.writeEmptyElement(prefix, localName, namespaceURI);
    }

    @Override
    public void writeEmptyElement(String localName) throws XMLStreamException {
        beforeEmpty();
        writer.writeEmptyElement(localName);
    }

    @Override
    public void writeEndElement() throws XMLStreamException {
        beforeEnd();
        writer.writeEndElement();
    }

    @Override
    public void writeEndDocument() throws XMLStreamException {
        // No separator or indentation is added after the last end tag.
        writer.writeEndDocument();
    }

    @Override
    public void close() throws XMLStreamException {
        writer.close();
    }

    @Override
    public void flush() throws XMLStreamException {
        writer.flush();
    }

    @Override
    public void writeAttribute(String localName, String value) throws XMLStreamException {
        writer.writeAttribute(localName, value);
    }

    @Override
    public void writeAttribute(String prefix, String namespaceURI, String localName, String value)
            throws XMLStreamException {
        writer.writeAttribute(prefix, namespaceURI, localName, value);
    }

    @Override
    public void writeAttribute(String namespaceURI, String localName, String value)
            throws XMLStreamException {
        writer.writeAttribute(namespaceURI, localName, value);
    }

    @Override
    public void writeNamespace(String prefix, String namespaceURI) throws XMLStreamException {
        writer.writeNamespace(prefix, namespaceURI);
    }

    @Override
    public void writeDefaultNamespace(String namespaceURI) throws XMLStreamException {
        writer.writeDefaultNamespace(namespaceURI);
    }

    @Override
    public void writeComment(String data) throws XMLStreamException {
        writer.writeComment(data);
    }

    @Override
    public void writeProcessingInstruction(String target) throws XMLStreamException {
        writer.writeProcessingInstruction(target);
    }

    @Override
    public void writeProcessingInstruction(String target, String data) throws XMLStreamException {
        writer.writeProcessingInstruction(target, data);
    }

    @Override
    public void writeCData(String data) throws XMLStreamException {
        writer.writeCData(data);
    }

    @Override
    public void writeDTD(String dtd) throws XMLStreamException {
        writer.writeDTD(dtd);
    }

    @Override
    public void writeEntityRef(String name) throws XMLStreamException {
        writer.writeEntityRef(name);
    }

    @Override
    public void writeStartDocument() throws XMLStreamException {
        writer.writeStartDocument();
    }

    @Override
    public void writeStartDocument(String version) throws XMLStreamException {
        writer.writeStartDocument(version);
    }

    @Override
    public void writeStartDocument(String encoding, String version) throws XMLStreamException {
        writer.writeStartDocument(encoding, version);
    }

    @Override
    public void writeCharacters(String text) throws XMLStreamException {
        writer.writeCharacters(text);
    }

    @Override
    public void writeCharacters(char[] text, int start, int len) throws XMLStreamException {
        writer.writeCharacters(text, start, len);
    }

    @Override
    public String getPrefix(String uri) throws XMLStreamException {
        return writer.getPrefix(uri);
    }

    @Override
    public void setPrefix(String prefix, String uri) throws XMLStreamException {
        writer.setPrefix(prefix, uri);
    }

    @Override
    public void setDefaultNamespace(String uri) throws XMLStreamException {
        writer.setDefaultNamespace(uri);
    }

    @Override
    public void setNamespaceContext(NamespaceContext context) throws XMLStreamException {
        writer.setNamespaceContext(context);
    }

    @Override
    public NamespaceContext getNamespaceContext() {
        return writer.getNamespaceContext();
    }

    @Override
    public Object getProperty(String name) throws IllegalArgumentException {
        return writer.getProperty(name);
    }
}
