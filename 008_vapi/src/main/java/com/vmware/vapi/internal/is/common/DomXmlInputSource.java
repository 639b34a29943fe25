/*
 * Serializes a DOM Document to an in-memory string with an identity Transformer, then re-parses
 * that string with a StAX XMLStreamReader, so a DOM tree can be read through the same pull-event
 * interface as a stream. All conversion happens in the constructor, and every later method
 * delegates to that one reader, whose cursor moves only through nextTag and next. Checked
 * XMLStreamException and TransformerException are rethrown as RuntimeException with the cause
 * attached.
 */
package com.vmware.vapi.internal.is.common;

import com.vmware.vapi.is.XmlInputSource;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

/**
 * Implementation of {@link XmlInputSource} that wraps Document XML as an
 * XMLStreamReader
 */
public class DomXmlInputSource implements XmlInputSource {

  /**
   * Built once in the constructor and never replaced; its current event is the only state the
   * getters read.
   */
  private XMLStreamReader _reader;

  /**
   * Constructor
   *
   * @param doc XML document
   * @exception RuntimeException (internal) if any error occurred during
   *            conversion of XML document to stream reader
   */
  public DomXmlInputSource(Document doc) throws RuntimeException {
    try {
      TransformerFactory factory = TransformerFactory.newInstance();
      // A Transformer created without a stylesheet copies the source tree unchanged into the
      // result.
      Transformer transformer = factory.newTransformer();

      /**
       * Get only the root element i.e. discard the xml declaration
       */
      transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");

      DOMSource source = new DOMSource(doc);
      StringWriter writer = new StringWriter();
      StreamResult result = new StreamResult(writer);

      // After this call the StringWriter holds the whole document as text, so memory use grows
      // with document size.
      transformer.transform(source, result);
      // The reader starts on the START_DOCUMENT event even though the declaration was omitted;
      // callers must advance with nextTag or next before reading names or attributes.
      _reader = XMLInputFactory
                .newFactory()
                .createXMLStreamReader(new StringReader(writer.toString()));
    } catch (XMLStreamException e) {
      throw new RuntimeException(
          "Unable to parse input document", e);
    } catch (TransformerException e) {
      throw new RuntimeException(
          "Unable to parse input document", e);
    }
  }

  /**
   * Per StAX, nextTag skips whitespace, comments and processing instructions up to the next
   * START_ELEMENT or END_ELEMENT, and fails on non-whitespace text.
   */
  @Override
  public int nextTag() throws RuntimeException {
    try {
      return _reader.nextTag();
    } catch (XMLStreamException e) {
      throw new RuntimeException(
          "Unable to read next tag", e);
    }
  }

  @Override
  public QName getName() {
    return _reader.getName();
  }

  @Override
  public int next() throws RuntimeException {
    try {
      return _reader.next();
    } catch (XMLStreamException e) {
      throw new RuntimeException(
          "Unable to get next parsing event", e);
    }
  }

  @Override
  public String getText() {
    return _reader.getText();
  }

  @Override
  public int getAttributeCount() {
    return _reader.getAttributeCount();
  }

  @Override
  public QName getAttributeName(int index) {
    return _reader.getAttributeName(index);
  }

  @Override
  public String getAttributeValue(int index) {
    return _reader.getAttributeValue(index);
  }

  @Override
  public int getEventType() throws RuntimeException {
    return _reader.getEventType();
  }

}
