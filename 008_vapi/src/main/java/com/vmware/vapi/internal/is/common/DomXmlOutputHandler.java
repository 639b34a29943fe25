/*
 * Builds a DOM tree inside a caller-supplied Document from a sequence of start-element, text,
 * attribute, namespace and end-element calls. _node is the element currently open for content and
 * _stack holds its open ancestors; appendChild descends into a new element and writeEndElement
 * climbs back up. Text, attribute and namespace calls therefore land on the most recently started
 * element not yet ended. Document-level calls, flush and close do nothing, since the Document
 * already exists.
 */
package com.vmware.vapi.internal.is.common;

import com.vmware.vapi.is.XmlOutputHandler;

import java.util.Stack;

import org.w3c.dom.Attr;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Implementation of {@link XmlOutputHandler} that wraps a Document
 */
public class DomXmlOutputHandler implements XmlOutputHandler {

  private Document _doc;

  /**
   * Null before the first element and again after the outermost one ends; while null, appendChild
   * attaches the next element to the Document itself.
   */
  private Node _node;

  /**
   * Holds only the ancestors of _node: after starting a then b, the stack is [a] and _node is b.
   */
  private Stack<Node> _stack = new Stack<Node>();

  /**
   * Constructor
   *
   * @param doc XML document
   */
  public DomXmlOutputHandler(Document doc) throws RuntimeException {
    _doc = doc;
  }

  @Override
  public void writeStartDocument() {
  }

  @Override
  public void writeEndDocument() {
  }

  @Override
  public void writeStartElement(String namespaceURI, String localName)
      throws RuntimeException {
    try {
      appendChild(_doc.createElementNS(namespaceURI, localName));
    } catch (DOMException e) {
      throw new RuntimeException(
          String.format("Unable to create element %1$s", localName),
          e);
    }
  }

  @Override
  public void writeCharacters(String text) throws RuntimeException {
    try {
      _node.appendChild(_doc.createTextNode(text));
    } catch (DOMException e) {
      throw new RuntimeException(
          String.format("Unable to append text element %1$s", text),
          e);
    }
  }

  @Override
  public void writeEndElement() {
    // Continuing the example, the first end restores a, and the second finds the stack empty and
    // sets _node to null.
    if (_stack.size() > 0) {
      _node = _stack.pop();
    } else {
      _node = null;
    }
  }

  @Override
  public void writeNamespace(String namespaceURI, String prefix) {
    // An empty prefix means a default namespace, written as a plain xmlns attribute with no
    // namespace URI of its own.
    if (prefix.isEmpty()) {
      Attr attr = null;
      attr = _doc.createAttribute("xmlns");
      attr.setValue(namespaceURI);

      ((Element) _node).setAttributeNode(attr);
    } else {
      // Passing prefix in the local-name slot makes prefix qs produce the qualified name xmlns:qs,
      // whose value is the namespace URI.
      writeAttribute("http://www.w3.org/2000/xmlns/",
                     "xmlns", prefix, namespaceURI);
    }
  }

  @Override
  public void writeAttribute(String namespaceURI, String prefix,
      String localName, String value) throws RuntimeException {
    try {
      Attr attr = null;

      attr = _doc.createAttributeNS(namespaceURI, prefix + ":" + localName);
      attr.setValue(value);

      ((Element) _node).setAttributeNode(attr);
    } catch (DOMException e) {
      throw new RuntimeException(
          String.format("Unable to write attribute %1$s", localName),
          e);
    }
  }

  @Override
  public void flush() {
  }

  @Override
  public void close() throws RuntimeException {
  }

  /**
   * Helper method to append the given child to the current node
   *
   * @param element New child node to be appended
   */
  protected void appendChild(Element element) {
    if (_node != null) {
      _stack.push(_node);
      _node.appendChild(element);
    } else {
      _doc.appendChild(element);
    }
    _node = element;
  }

}
