/*
 * Adapts a caller-supplied XMLStreamReader to the XmlInputSource interface by delegating each call
 * to it. The checked XMLStreamException from nextTag and next is rethrown as RuntimeException with
 * the cause kept. The caller owns the reader: this class neither creates nor closes it, so it
 * shares the cursor with any other code holding the same reader.
 */
package com.vmware.vapi.internal.is.common;

import com.vmware.vapi.is.XmlInputSource;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Implementation of {@link XmlInputSource} that wraps an XMLStreamReader
 */
public class XmlStreamReaderInputSource implements XmlInputSource {

  /**
   * The getters report whatever event this cursor is on, so StAX rules decide when they are valid;
   * for example, getName works only on element events.
   */
  private XMLStreamReader _reader;

  /**
   * Constructor
   *
   * @param reader XML stream reader
   */
  public XmlStreamReaderInputSource(XMLStreamReader reader) {
    _reader = reader;
  }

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
