package com.vmware.vapi.rest.configuration;

import com.vmware.vapi.metadata.ComponentInfo;
import com.vmware.vapi.rest.PackageMappingDetails;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.metadata.impl.SchemaOutputResolverImpl;
import com.vmware.vapi.rest.xsd.XsdGenerator;

import java.io.IOException;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.stream.XMLStreamException;
import javax.xml.transform.TransformerException;

import org.springframework.beans.factory.annotation.Required;

/**
 * This is a factory for all the XSD files (JAXB context is used for the
 * generation) that should be available after the initialization process.
 */
public class XsdFilesFactory {

    private static final Logger LOGGER = Logger.get(XsdFilesFactory.class);

    /** The jaxb context. */
    private JAXBContext jaxbContext;
    /** The JAXB context XSD generator. */
    private SchemaOutputResolverImpl outputResolver;
    /** The VAPI models XSD generator. */
    private XsdGenerator xsdGenerator;

    /** The list of vapi products, used by the VAPI xsd generator. */
    private List<ComponentInfo> products;

    /**
     * Generates the XSDs.
     *
     * @return A list that can be passed to the FileContentServlet to
     * make the xsds available; empty if the generation fails.
     */
    public Collection<PackageMappingDetails> createXsdFiles() {
        LOGGER.debug("Start generating VAPI XSDs.");

        // All or nothing: a failure in either step discards the VAPI schemas already generated,
        // and the caller gets an empty list rather than a partial set.
        try {
            // Generate the enums, operations, services... etc.
            List<PackageMappingDetails> result = xsdGenerator.generate(products);
            LOGGER.debug("Successfully generated VAPI xsds.");

            // Generate the other models ...
            LOGGER.trace("Creating XSD files ...");
            // Runs after the VAPI generation, and its schemas are appended to the same list, so
            // VAPI schemas come first. The generator's list must be mutable; otherwise addAll
            // throws UnsupportedOperationException, which is caught below and turns into the empty
            // result.
            jaxbContext.generateSchema(outputResolver);
            result.addAll(outputResolver.getXsdFiles());
            LOGGER.debug("Successfully created JAXB schemas: {0}.", result);
            return result;
        } catch (TransformerException e) {
            LOGGER.error(e, "Problem generating the default endpoint schemas.");
        } catch (XMLStreamException e) {
            LOGGER.error(e, "Problem generating the default endpoint schemas.");
        } catch (IOException e) {
            LOGGER.error(e, "Problem generating the default endpoint schemas.");
        } catch (RuntimeException e) {
            LOGGER.error(e, "Problem generating the default endpoint schemas.");
        }

        // A new mutable list on every failure, so callers may add to it.
        return new LinkedList<PackageMappingDetails>();
    }

    /** @see com.vmware.vapi.rest.configuration.XsdFilesFactory#jaxbContext */
    @Required
    public void setJaxbContext(JAXBContext jaxbContext) {
        this.jaxbContext = jaxbContext;
    }

    /** @see com.vmware.vapi.rest.configuration.XsdFilesFactory#outputResolver */
    @Required
    public void setOutputResolver(SchemaOutputResolverImpl outputResolver) {
        this.outputResolver = outputResolver;
    }

    /** @see com.vmware.vapi.rest.configuration.XsdFilesFactory#xsdGenerator */
    @Required
    public void setXsdGenerator(XsdGenerator xsdGenerator) {
        this.xsdGenerator = xsdGenerator;
    }

    /** @see com.vmware.vapi.rest.configuration.XsdFilesFactory#products */
    @Required
    public void setProducts(List<ComponentInfo> products) {
        this.products = products;
    }
}
