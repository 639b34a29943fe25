package com.vmware.vapi.is;

import javax.xml.namespace.QName;

/**
 * Interface, which is used by other classes in this library to read XML data.
 * This interface is designed so that clients of the library can use their own
 * implementation for parsing the input XML documents. If the client does not
 * have a preferred XML parser, they can use
 * {@link XmlInputSourceUtil#getDefaultXmlInputSource(java.io.InputStream) }
 * which returns an implementation for this interface, which uses the default
 * Java parser. <br/>
 * The implementation of this interface should start parsing from a START_DOCUMENT of an
 * {@link XMLStreamConstants} event, and the methods in this interface should work
 * the same as their counterparts in {@link XMLStreamReader}.
 */
public interface XmlInputSource {

    /**
     * Read the next XMLStreamConstants event from the underlying inputSource,
     * ignoring any CHARACTERS events and throwing on any other event. This
     * method works the same way as
     * {@link XMLStreamReader#nextTag()}.
     *
     * @return An integer code of the next {@link XMLStreamConstants} START_TAG
     *         or END_TAG event.
     * @throws RuntimeException In case of any error reading
     *         the underlying inputSource.
     *
     * @throws IllegalStateException If the reader is not currently positioned
     *         to a tag or if this method a CHARACTERS event is encountered.
     */
    public int nextTag() throws RuntimeException;

    /**
     * Read the type of the current underlying inputSource XMLStreamConstants event.
     * This method works the same way as
     * {@link XMLStreamReader#getEventType() }.
     *
     * @return An integer code of the current {@link XMLStreamConstants} event.
     * @throws RuntimeException In case of any error reading
     *         the underlying inputSource.
     */
    public int getEventType() throws RuntimeException;

    /**
     * Return the name of the current XMLStreamConstants event. If the current
     * event is not a START_TAG or END_TAG, then null must be returned and this
     * method should not fail. This method is useful for determining which tag
     * needs to be parsed and is while reading the contents of a StructValue.
     * This method works the same way as
     * {@link XMLStreamReader#getName() }.
     *
     * @return The {@link QName} of the current TAG or null if this
     *         method is called for any other XMLStreamConstants event.
     */
    public QName getName();

    /**
     * Return the next event type of the underlying inputSource. This method
     * works the same way as
     * {@link XMLStreamReader#next() }.
     *
     * @return An integer specifying the next {@link XMLStreamConstants} event.
     * @throws RuntimeException In case of any error reading
     *         the underlying inputSource.
     */
    public int next() throws RuntimeException;

    /**
     * Get the text value of a CHARACTERS event. This method works the same way
     * as {@link XMLStreamReader#getText() }.
     *
     * @return The String corresponding to the CHARACTERS event.
     */
    public String getText();

    /**
     * Get the number of attributes on the current START_TAG event.
     * This method works the same way as
     * {@link XMLStreamReader#getAttributeCount() }.
     *
     * @return The number of attributes on the current tag or zero if the
     *         current event is not a START_TAG.
     */
    public int getAttributeCount();

    /**
     * Get the name of the attribute at 'index' on the current START_TAG. This
     * method works the same way as
     * {@link XMLStreamReader#getAttributeName(int) }.
     *
     * @param index The index of the desired attribute. It could be at most
     *              (getAttributeCount() - 1).
     * @return The {@link QName} of the attribute at the index.
     */
    public QName getAttributeName(int index);

    /**
     * Get the String value of the attribute at 'index' on the current START_TAG
     * element. This method works the same way as
     * {@link XMLStreamReader#getAttributeValue(int) }.
     *
     * @param index The index of the desired attribute. It could be at most
     * (getAttributeCount() - 1).
     * @return The String representation of the attribute located at the index.
     */
    public String getAttributeValue(int index);
}
