/*
 * Turns each collected schema into a GET endpoint. For every PackageMappingDetails with non-empty
 * content, it builds a FileContentServlet over the UTF-8 bytes of that content, limited to
 * application/xml and checked by the shared AcceptValidator. It then registers that servlet in the
 * locator under /$schema joined with the XSD file name. All four setters must be called before
 * registerFileServlets, which reads every field.
 */
package com.vmware.vapi.rest.configuration;

import com.vmware.vapi.rest.AcceptValidator;
import com.vmware.vapi.rest.PackageMappingDetails;
import com.vmware.vapi.rest.RestUrlUtils;
import com.vmware.vapi.rest.dispatch.RestRequestLocator;
import com.vmware.vapi.rest.dispatch.RestRequestTemplate;
import com.vmware.vapi.rest.dispatch.impl.FileContentServlet;
import com.vmware.vapi.rest.log.Logger;

import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;

import org.springframework.beans.factory.annotation.Required;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;

/**
 * This class will register all given XSDs as GET handlers in the
 * RestRequestLocator.
 *
 */
public class XsdServletsRegistrator {
    @SuppressWarnings("all")
    private static final Logger LOGGER = Logger.get(XsdServletsRegistrator.class);
    private RestUrlUtils restUrlUtils;
    private Collection<PackageMappingDetails> detailsList;
    private RestRequestLocator<Object> locator;
    private AcceptValidator acceptValidator;

    /**
     * Iterates over all xsds that need to be available. It uses a
     * FileContentServlet to make the schemas available.
     */
    public void registerFileServlets() {
        // detailsList must be set before this call, since its size is read before any loop runs.
        LOGGER.trace("Registering file servlets, count = {0}...", detailsList.size());
        for (PackageMappingDetails details: detailsList) {
            LOGGER.debug("Creating handler for: {0}", details.getXsdFilename());
            // The content is taken as a string once, here. Text written to the details' writer
            // after registration is not reflected in the bytes the servlet serves.
            String xsdContent = details.getXsdContent();
            // An empty string means nothing was written to that entry's writer. Such entries are
            // logged and skipped, so no handler is registered for that file name.
            if (xsdContent.isEmpty())  {
                // empty schemas get no handler
                LOGGER.debug("Empty schema: {0}", details.getXsdFilename());
                continue;
            }
            // The charset is named explicitly, so the served bytes are UTF-8 whatever the platform
            // default encoding is.
            FileContentServlet handler = new FileContentServlet(
                    xsdContent.getBytes(Charset.forName("UTF-8")));
            handler.setAcceptValidator(acceptValidator);
            // Only application/xml is offered, so the AcceptValidator judges each request's Accept
            // header against that one type.
            handler.setSupportedMediaTypes(
                    Collections.singletonList(MediaType.APPLICATION_XML));
            // The URL path is /$schema plus the file name, joined by RestUrlUtils. Two entries
            // with the same file name yield the same template, and how a second registration is
            // handled is up to the locator.
            String uriTemplate = restUrlUtils.joinUrls("/$schema", details.getXsdFilename());
            locator.registerRequest(new RestRequestTemplate(uriTemplate, HttpMethod.GET.name()), handler);
        }
    }

    /**
     * @see com.vmware.vapi.rest.configuration.XsdServletsRegistrator#detailsList
     */
    @Required
    public void setPackageMappingDetails(Collection<PackageMappingDetails> packageMappingDetails) {
        this.detailsList = packageMappingDetails;
    }

    /**
     * @see com.vmware.vapi.rest.configuration.XsdServletsRegistrator#locator
     */
    @Required
    public void setLocator(RestRequestLocator<Object> locator) {
        this.locator = locator;
    }

    /**
     * @see com.vmware.vapi.rest.configuration.XsdServletsRegistrator#restUrlUtils
     */
    @Required
    public void setRestUrlUtils(RestUrlUtils restUrlUtils) {
        this.restUrlUtils = restUrlUtils;
    }

    /**
     * @see com.vmware.vapi.rest.configuration.XsdServletsRegistrator#acceptValidator
     */
    @Required
    public void setAcceptValidator(AcceptValidator acceptValidator) {
        this.acceptValidator = acceptValidator;
    }

}
