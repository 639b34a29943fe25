/*
 * Reads an XML body with a StAX reader and replays it as write calls on a DataValueWriter. The
 * root element is skipped, and its children become top-level properties. An element whose name
 * ends in "-array" becomes a list whose children are its items, and an item that itself contains
 * "array-item" elements becomes a nested list. xsi:nil="true" yields null, and a "class" attribute
 * supplies a struct type name. parseStruct and parseArray recurse through the handleNext methods,
 * and each returns with the reader on the closing tag of the element it was reading.
 */
package com.vmware.vapi.rest.convert.impl;

import com.vmware.vapi.rest.convert.DataValueDeserializer;
import com.vmware.vapi.rest.convert.DataValueWriter;
import com.vmware.vapi.rest.convert.ParseException;
import com.vmware.vapi.rest.log.Logger;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.commons.lang.StringUtils;

/**
 * Deserializer for XML data to data values.
 */
public class XmlDataValueDeserializer implements DataValueDeserializer {
    private final static Logger LOGGER = Logger.get(XmlDataValueDeserializer.class);
    private static final String NIL_ATTRIBUTE = "nil";
    private static final String TRUE = "true";
    private static final String W3_XML_SCHEMA = "http://www.w3.org/2001/XMLSchema-instance";
    /**
     * For example, <tags-array> is written as list property "tags".
     */
    private static final String SUFFIX = "-array";
    private static final String ARRAY_ITEM = "array-item";
    private static final int SUFFIX_LENGTH = SUFFIX.length();
    
    /**
     * setFactory must be called before deserialize. The same factory serves every call.
     */
    private XMLInputFactory factory;
    
    @Override
    public void deserialize(DataValueWriter writer, InputStream input)
            throws ParseException, IOException {
        LOGGER.trace("Deserializing...");
        // writer.start is issued before any reading. If parsing fails, ParseException propagates
        // and writer.end is not called.
        writer.start();
        try {
            XMLStreamReader reader = factory.createXMLStreamReader(input);
            boolean isEmptyRequest = true; 
            // If advancing to the root element fails, the body counts as empty and the writer
            // receives only start and end.
            try {
                // pass the request/response marker
                goToNext(reader);
                isEmptyRequest = false;
            } catch (XMLStreamException e) {
                LOGGER.trace(e, "Empty request body, ignoring...");
            }
            if (!isEmptyRequest) {
                // Moves inside the root, onto its first child or onto its closing tag when it has
                // no children.
                goToNext(reader);
                parseStruct(reader, writer);
            }
        } catch (XMLStreamException e) {
            LOGGER.trace(e, "Error deserializing.");
            throw new ParseException(e);
        }
        writer.end();
        LOGGER.trace("Deserializing finished.");
    }
    
    /**
     * The properties are set on the given factory instance itself, so other users of that same
     * instance see them too.
     */
    public void setFactory(XMLInputFactory factory) {
        this.factory = factory;
        // Coalescing merges adjacent text and entity content into a single
        // event, so getText() returns the whole value of an element.
        this.factory.setProperty("javax.xml.stream.isCoalescing", true); 
        // request bodies must not pull in external entities
        this.factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
    }

    /**
     * Starts on the first child event of a struct element. It stops at that struct's END_ELEMENT,
     * so callers advance past it. Events other than START_ELEMENT, such as stray text between
     * elements, are skipped.
     */
    private void parseStruct(XMLStreamReader reader, DataValueWriter writer) 
            throws XMLStreamException {

        int event = reader.getEventType();

        while (reader.hasNext() && event != XMLStreamConstants.END_ELEMENT) {
            // start of a property element
            if (event == XMLStreamConstants.START_ELEMENT) {
                String propertyName = reader.getLocalName();
                String structName = getStructName(reader);

                if (propertyName.endsWith(SUFFIX)) {
                    String arrayPropertyName = propertyName.substring(0, propertyName.length() - SUFFIX_LENGTH);
                    boolean isNull = isNull(reader);
                    if (isNull) {
                        // A nil list element becomes a null property, not an empty list.
                        writer.addProperty(arrayPropertyName, null);
                        goToNext(reader);
                    } else {
                        writer.startArray(arrayPropertyName);
                        goToNext(reader);
                        parseArray(reader, writer);
                        writer.endArray();
                    }
                } else {
                    boolean isNull = isNull(reader);
                    int nextEvent = goToNext(reader);
                    handleNextEventStruct(reader, writer, propertyName, isNull, nextEvent, structName);
                }
            }
            
            event = goToNext(reader);
        }
    }

    /**
     * Decides by the event after a start tag. Text followed by the end tag gives a string
     * property, and an immediate end tag gives null when nil, otherwise "". A child element makes
     * a struct whose fields parseStruct reads from that child onward.
     */
    private void handleNextEventStruct(XMLStreamReader reader,
            DataValueWriter writer, String propertyName, boolean isNull,
            int nextEvent, String structName) throws XMLStreamException {
        if (nextEvent == XMLStreamConstants.CHARACTERS) {

            String propertyValue = reader.getText();
            int afterCharactersEvent = goToNext(reader);
            if (afterCharactersEvent == XMLStreamConstants.END_ELEMENT) {
                writer.addProperty(propertyName, propertyValue);
            } else {
                // Text followed by something other than the end tag, such as indentation before a
                // child element, is discarded, and the following event is handled again.
                handleNextEventStruct(reader, writer, propertyName, isNull,
                        afterCharactersEvent, structName);
            }
        } else if (nextEvent == XMLStreamConstants.END_ELEMENT) {

            if (isNull) {
                writer.addProperty(propertyName, null);
            }
            else { 
                writer.addProperty(propertyName, "");
            }
        } else {
            // inner element it could be struct or array
            if (StringUtils.isEmpty(structName)) {
                writer.startStruct(propertyName);
            } else {
                writer.startStruct(propertyName, structName);
            }
            parseStruct(reader, writer);
            writer.endStruct();
        }

    }
    
    /**
     * Starts on the first item of a list element. Each START_ELEMENT is one item, and the loop
     * stops at the list element's END_ELEMENT.
     */
    private void parseArray(XMLStreamReader reader, DataValueWriter writer) 
            throws XMLStreamException {
        
        int event = reader.getEventType();

        while (reader.hasNext() && event != XMLStreamConstants.END_ELEMENT) {

            // start of an array item
            if (event == XMLStreamConstants.START_ELEMENT) {
                boolean isNull = isNull(reader);
                String structName = getStructName(reader);
                int nextEvent = goToNext(reader);

                handleNextElementArray(reader, writer, isNull, nextEvent, structName);
            }
            
            event = goToNext(reader);
        }
     }  
   
    /**
     * Works like handleNextEventStruct but adds list elements. For
     * <array-item><array-item>x</array-item></array-item>, the outer item becomes a nested list
     * holding "x".
     */
    private void handleNextElementArray(XMLStreamReader reader,
            DataValueWriter writer, boolean isNull, int nextEvent, String structName) throws XMLStreamException {
        if (nextEvent == XMLStreamConstants.CHARACTERS) {

            String propertyValue = reader.getText();
            int afterCharactersEvent = goToNext(reader);
            if (afterCharactersEvent == XMLStreamConstants.END_ELEMENT) {
                writer.addElement(propertyValue);
            } else {
                handleNextElementArray(reader, writer, isNull, afterCharactersEvent, structName);
            }
        } else if (nextEvent == XMLStreamConstants.END_ELEMENT) {

            if (isNull) {
                writer.addElement(null);
            }
            else { 
                writer.addElement("");
            }
        } else {
            // inner element it could be struct or array
            String innerPropertyName = reader.getLocalName();
            // An inner element named array-item means the enclosing item is itself a list.
            // parseArray then reads from that inner item.
            if (ARRAY_ITEM.equals(innerPropertyName)) {
                // we have an inner element which is an array, this is
                // valid because we can have list inside list
                writer.startArrayElement();
                parseArray(reader, writer);
                writer.endArray();
            } else {
                // structure inside list
                if (StringUtils.isEmpty(structName)) {
                    writer.startStructElement();
                } else {
                    writer.startStructElement(structName);
                }
                parseStruct(reader, writer);
                writer.endStruct();
            }
        }

    }
    
    /*
     * ignore spaces and comments when processing xml stream
     */
    private int goToNext(XMLStreamReader reader) throws XMLStreamException {
        // None of the skipped event kinds ever reaches the parsing methods. The loop keeps calling
        // next() until another kind appears.
        int result = reader.next();
        while(result == XMLStreamConstants.SPACE
                || result == XMLStreamConstants.CDATA
                || result == XMLStreamConstants.COMMENT
                || result == XMLStreamConstants.DTD
                || result == XMLStreamConstants.ENTITY_DECLARATION
                || result == XMLStreamConstants.ENTITY_REFERENCE
                || result == XMLStreamConstants.NAMESPACE
                || result == XMLStreamConstants.NOTATION_DECLARATION
                || result == XMLStreamConstants.PROCESSING_INSTRUCTION) {
            result = reader.next();
        }
        return result;
    }
    
    /**
     * Only the exact value "true" of nil in the XML Schema instance namespace counts as null.
     */
    private boolean isNull(XMLStreamReader reader) {
        // check if we have null element
        String nilValue = reader.getAttributeValue(W3_XML_SCHEMA, NIL_ATTRIBUTE);
        return TRUE.equals(nilValue);
    }
    
    /**
     * Returns the value of the first attribute whose local name is "class", in any namespace, or
     * null when there is none.
     */
    private String getStructName(XMLStreamReader reader) {
        for (int i = 0; i < reader.getAttributeCount(); i++) {
            if (reader.getAttributeName(i).getLocalPart().equals("class")) {
                return reader.getAttributeValue(i);
            }
        }
        return null;
    }
    
}
