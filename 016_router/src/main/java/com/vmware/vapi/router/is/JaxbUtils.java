package com.vmware.vapi.router.is;

import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Helper class to read IS query responses
 */
public class JaxbUtils {

    /**
     * Un-marshall query response into an object.
     *
     * @param inStream inputstream being query response.
     * @param clazz type of response
     * @return instance of response object.
     * @throws JAXBException failure to read response.
     */
    public <T> T readQueryResponse(InputStream inStream,
            Class<T> clazz) throws JAXBException {
        JAXBContext ctx = JAXBContext.newInstance(clazz);
        Unmarshaller un = ctx.createUnmarshaller();
        // Parse without DTDs or external entities
        XMLInputFactory xif = XMLInputFactory.newFactory();
        // Set before the reader is created, since the reader takes the factory settings at
        // creation.
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        try {
            XMLStreamReader reader = xif.createXMLStreamReader(inStream);
            // T is erased here, so a root element of another type fails with ClassCastException at
            // the caller, not on this line.
            return (T)un.unmarshal(reader);
        } catch (XMLStreamException e) {
            // Wrapped so callers deal only with JAXBException.
            throw new JAXBException(e);
        }
    }
}
