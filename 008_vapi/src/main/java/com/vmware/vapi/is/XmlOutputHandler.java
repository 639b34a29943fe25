package com.vmware.vapi.is;

/**
 * Provide API for writing {@link DynamicStructure} to XML using the
 * {@link com.vmware.vapi.is.internal.XmlOutputHandlerImpl} default
 * implementation or use client's own implementation.
 *
 * This interface is designed so that clients of the library can use their own
 * implementation for producing the XML data. If the client does not have a
 * preferred library, they can use
 * {@link XmlOutputHandlerUtil#getDefaultXmlOutputHandler} which returns an
 * implementation for this interface, which uses the default Java library for
 * producing XML.
 *
 * <pre>
 * Sample usage:
 * <code>
 * {
 *     XmlOutputHandler handler = XmlOutputHandlerUtil.getDefaultXmlOutputHandler(new StringBuilder());
 *     handler.writeStartDocument();
 *     ValueSerializer serializer = new ValueSerializerImpl();
 *     serializer.serialize(value, docInfo, handler);
 *     handler.writeEndDocument();
 *     handler.flush();
 *     handler.close();
 * }
 * </code>
 * </pre>
 *
 * Please note that this interface gives clients of the library the ability to
 * completely change the XML generated. For example, the clients can choose to
 * not produce an XML declaration and not invoke
 * {@link XmlOutputHandler#writeEndDocument()} or to use a different
 * set of prefixes.
 */
public interface XmlOutputHandler {

    /**
     * Add the start of an XML Document. This method MUST be called if the XML
     * document needs to contain an XML declaration.
     *
     * @throws RuntimeException
     */
    public void writeStartDocument() throws RuntimeException;

    /**
     * Add the end of the XML document. This method MUST be called if the client
     * wants to close an already started XML document.
     *
     * @throws RuntimeException
     */
    public void writeEndDocument() throws RuntimeException;

    /**
     * Add the start of an XML element.
     *
     * @param prefix The prefix of the element "QName.getPrefix()", must not be
     * null
     * @param name - The name of the element, must not be null "QName.getName()"
     * @throws RuntimeException
     */
    public void writeStartElement(String prefix, String name)
            throws RuntimeException;

    /**
     * Adds a value inside the current start element or an attribute.
     *
     * @param value - The value of the element or the attribute
     * @throws RuntimeException
     */
    public void writeCharacters(String value)
            throws RuntimeException;

    /**
     * Add the end of an XML element.
     *
     * @throws RuntimeException
     */
    public void writeEndElement()
            throws RuntimeException;

    /**
     * Add a non-namespace attribute to the current element.
     *
     * @param prefix The prefix for the attribute name, may be null
     * @param namespaceUri The Uri of the attribute name, may be null
     * @param attrName The local name of the attribute name, must not be null
     * @param value - The value of the current attribute, must not be null
     * @throws RuntimeException
     */
    public void writeAttribute(String prefix,
                               String namespaceUri,
                               String attrName,
                               String value)
            throws RuntimeException;

    /**
     * Flush the underlying stream to write the data.
     *
     * @throws RuntimeException
     */
    public void flush()
            throws RuntimeException;

    /**
     * Close the output stream.
     *
     * @throws RuntimeException
     */
    public void close()
            throws RuntimeException;

    /**
     * Write the supplied namespaceUri or prefix to the underlying handler.
     * Note that this method should set the defaultNs when the prefix is null.
     *
     * @param prefix The namespace prefix, null for the default namespace
     * @param namespaceUri The namespace URI
     */
    public void writeNamespace(String prefix, String namespaceUri);
}
