package com.vmware.vapi.rest.metadata.impl;

import com.vmware.vapi.rest.PackageMappingDetails;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.metadata.NamespaceConverter;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.SchemaOutputResolver;
import javax.xml.transform.Result;
import javax.xml.transform.stream.StreamResult;

import org.springframework.beans.factory.annotation.Required;

/**
 * This implementation resolves the xml targetNamespace to a file name for the
 * schema. The file names that we use are based on the package name
 * to which the URI is mapped.
 */
public class SchemaOutputResolverImpl extends SchemaOutputResolver {

    private static final Logger LOGGER = Logger.get(SchemaOutputResolverImpl.class);

    private NamespaceConverter namespaceConverter;

    /**
     * Gets one entry per createOutput call, in call order. Nothing here clears it, so entries
     * build up across every generation run on this instance.
     */
    private final List<PackageMappingDetails> namespaceMappings = new LinkedList<>();

    @Override
    public Result createOutput(String namespaceUri, String suggestedFileName)
            throws IOException {

        String packageName = namespaceConverter.lookupPackageName(namespaceUri);
        // The suggested file name is ignored, for example package "a.b" gives "a.b.xsd".
        String fileName = packageName + ".xsd";

        LOGGER.debug("Generating schema for namespace {0}, fileName = {1}",
                namespaceUri, fileName);

        PackageMappingDetails packageMappingDetails = new PackageMappingDetails();
        // The schema is written into the mapping details' writer.
        StreamResult streamResult = new StreamResult(packageMappingDetails.getXsdWriter());
        // JAXB uses the system id when other schemas import this one, so it must stay equal to the
        // recorded xsd file name.
        streamResult.setSystemId(fileName);

        packageMappingDetails.setPackageName(packageName);
        packageMappingDetails.setXmlNamespace(namespaceUri);
        packageMappingDetails.setXsdFilename(fileName);
        // The entry is recorded before JAXB writes into its writer, so its schema text is complete
        // only after generation ends.
        namespaceMappings.add(packageMappingDetails);

        LOGGER.info("Generting schema for {0}", packageMappingDetails);
        return streamResult;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<PackageMappingDetails> getXsdFiles() {
        return namespaceMappings;
    }

    @Required
    public void setNamespaceConverter(NamespaceConverter namespaceConverter) {
        this.namespaceConverter = namespaceConverter;
    }
}
