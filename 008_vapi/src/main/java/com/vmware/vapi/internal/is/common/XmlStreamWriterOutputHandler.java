/*
 * Adapts a caller-supplied XMLStreamWriter to the XmlOutputHandler interface, forwarding each call
 * and rethrowing checked XMLStreamException as RuntimeException with the cause kept. Unlike the
 * DOM handler, the document-level calls, flush and close all reach the writer. Start and end calls
 * must therefore pair up in order.
 */
package com.vmware.vapi.internal.is.common;

import com.vmware.vapi.is.XmlOutputHandler;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Implementation of {@link XmlOutputHandler} that wraps an XMLStreamWriter
 */
public class XmlStreamWriterOutputHandler implements XmlOutputHandler {

  private XMLStreamWriter _writer;

  /**
   * Constructor
   *
   * @param writer XML stream writer to which the content will be written.
   */
  public XmlStreamWriterOutputHandler(XMLStreamWriter writer) {
    _writer = writer;
  }

  @Override
  public void writeStartDocument() throws RuntimeException {
    try {
      // Writes the XML declaration with the writer's default version and encoding.
      _writer.writeStartDocument();
    } catch (XMLStreamException e) {
      throw new RuntimeException(
          "Unable to write XML declaration", e);
    }
  }

  @Override
  public void writeEndDocument() throws RuntimeException {
    try {
      _writer.writeEndDocument();
    } catch (XMLStreamException e) {
      throw new RuntimeException(
          "Unable to end document", e);
    }
  }

  @Override
  public void writeStartElement(String namespaceURI, String localName)
      throws RuntimeException {
    try {
      // StAX takes prefix, local name and namespace in that order; the empty prefix asks for an
      // unprefixed element in namespaceURI.
      _writer.writeStartElement("", localName, namespaceURI);
    } catch (XMLStreamException e) {
      throw new RuntimeException(
          String.format("Unable to create element %1$s", localName), e);
    }
  }

  @Override
  public void writeCharacters(String text) throws RuntimeException {
    try {
      _writer.writeCharacters(text);
    } catch (XMLStreamException e) {
      throw new RuntimeException(
          String.format("Unable to append text element %1$s", text), e);
    }
  }

  @Override
  public void writeEndElement() throws RuntimeException {
    try {
      _writer.writeEndElement();
    } catch (XMLStreamException e) {
      throw new RuntimeException(
          "Unable to write end element", e);
    }
  }

  @Override
  public void writeNamespace(String namespaceURI, String prefix) {
    try {
      if (prefix.isEmpty()) {
        // setDefaultNamespace only records the binding in the writer's namespace context and emits
        // no attribute itself, whereas writeNamespace writes an xmlns:prefix declaration on the
        // open start tag.
        _writer.setDefaultNamespace(namespaceURI);
      } else {
        _writer.writeNamespace(prefix, namespaceURI);
      }
    } catch (XMLStreamException e) {
      throw new RuntimeException(
          String.format("Unable to write namespace %1$s", namespaceURI), e);
    }
  }

  @Override
  public void writeAttribute(String namespace, String prefix,
      String localName, String value) throws RuntimeException {
    try {
      // The arguments are reordered because StAX expects the prefix first, then namespace, local
      // name and value.
      _writer.writeAttribute(prefix, namespace, localName, value);
    } catch (XMLStreamException e) {
      throw new RuntimeException(
          String.format("Unable to write attribute %1$s", localName), e);
    }

  }

  @Override
  public void flush() throws RuntimeException {
    try {
      _writer.flush();
    } catch (XMLStreamException e) {
      throw new RuntimeException(
          "Unable to flush writer", e);
    }
  }

  @Override
  public void close() throws RuntimeException {
    try {
      // Per StAX, closing frees the writer's resources but does not close the underlying output
      // stream, which stays with the caller.
      _writer.close();
    } catch (XMLStreamException e) {
      throw new RuntimeException(
          "Unable to close writer", e);
    }
  }

}
