/*
 * Turns REST method metadata into servlets and registers each one in a request locator under its
 * request template. registerRestMetadataHandlers walks the method list; buildServlet fills a
 * servlet builder with the method's security parsers, its identifier, its URI template and the
 * shared collaborators held in the fields; registerRestServlet hands the built servlet to the
 * locator. Subclasses change the result by overriding createRestServletBuilder to supply another
 * builder type, or buildServlet to add settings. Setters marked Required must run before
 * registration, while the security parsers factory, event listener and auxiliary data parser may
 * stay unset.
 */
package com.vmware.vapi.rest.configuration;

import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.rest.RestAsyncHandleFactory;
import com.vmware.vapi.rest.RestUrlUtils;
import com.vmware.vapi.rest.convert.AuxiliaryDataParser;
import com.vmware.vapi.rest.dispatch.RestRequestLocator;
import com.vmware.vapi.rest.dispatch.RestRequestTemplate;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.metadata.RestMethodMetadata;
import com.vmware.vapi.rest.security.SecurityContextParser;
import com.vmware.vapi.rest.security.SecurityContextParsersFactory;
import com.vmware.vapi.rest.servlet.RestServlet;
import com.vmware.vapi.rest.servlet.RestServletEventListener;

import java.util.Collection;
import java.util.List;

import javax.servlet.Servlet;

import org.springframework.beans.factory.annotation.Required;

/**
 * @exclude
 */
public abstract class MetadataRegistrar {

    private static final Logger LOGGER = Logger.get(MetadataRegistrar.class);
    private List<RestMethodMetadata> methodData;
    private RestRequestLocator<Servlet> locator;
    private SecurityContextParsersFactory securityContextParsersFactory;
    private ApiProvider apiProvider;
    private RestAsyncHandleFactory factory;
    private RestUrlUtils utils;
    private RestServletEventListener restServletEventListener;
    private AuxiliaryDataParser auxiliaryDataParser;


    /**
     * Builds a servlet for each method meta data and registers it in the
     * request locator under the method's request template.
     */
    public void registerRestMetadataHandlers() {
        LOGGER.debug("Registering metadata handlers...");
        // Servlets are registered in the order of the injected list, so the locator receives
        // templates in that order.
        for (RestMethodMetadata restMethodMetadata : getMethodData()) {
            RestRequestTemplate restRequestTemplate = restMethodMetadata.getRestRequestTemplate();
            registerRestServlet(restMethodMetadata.getMethodIdentifier(), restRequestTemplate);
        }
        LOGGER.debug("Registering metadata handlers finished.");
    }


    public void registerRestServlet(MethodIdentifier mthdId, RestRequestTemplate template) {
        // Goes through the overridable buildServlet, so settings added by a subclass apply to
        // servlets registered this way too.
        RestServlet buildServlet = buildServlet(mthdId, template).build();
        registerRestServlet(template, buildServlet);
    }


    public void registerRestServlet(RestRequestTemplate template, RestServlet servlet) {
        ((RestRequestLocator) locator).registerRequest(template, servlet);
    }


    @Required
    public void setMethodData(List<RestMethodMetadata> methodData) {
        this.methodData = methodData;
    }


    @Required
    public void setLocator(RestRequestLocator<Servlet> locator) {
        this.locator = locator;
    }


    /**
     * Set securityContextParsersFactory property
     *
     * @param securityContextParsersFactory
     *            factory creating the security context parsers of a method
     */
    public void setSecurityContextParsersFactory(
                                                 SecurityContextParsersFactory securityContextParsersFactory) {
        this.securityContextParsersFactory = securityContextParsersFactory;
    }


    @Required
    public void setApiProvider(ApiProvider apiProvider) {
        this.apiProvider = apiProvider;
    }


    @Required
    public void setFactory(RestAsyncHandleFactory factory) {
        this.factory = factory;
    }


    public RestAsyncHandleFactory getFactory() {
        return factory;
    }


    @Required
    public void setUtils(RestUrlUtils utils) {
        this.utils = utils;
    }


    public void setRestServletEventListener(RestServletEventListener restServletEventListener) {
        this.restServletEventListener = restServletEventListener;
    }


    public void setAuxiliaryDataParser(AuxiliaryDataParser auxiliaryDataParser) {
        this.auxiliaryDataParser = auxiliaryDataParser;
    }


    protected RestServlet.Builder buildServlet(MethodIdentifier mthdId,
            RestRequestTemplate template) {
        // Parsers are created per method identifier, so each servlet can get its own set; this is
        // null when no factory is set.
        Collection<SecurityContextParser> secParsers = createSecurityParsers(mthdId);
        RestServlet.Builder restServletBuilder = createRestServletBuilder();
        restServletBuilder.securityContextParsers(secParsers);
        restServletBuilder.methodIdentifier(mthdId);
        restServletBuilder.uriTemplate(template.getUriTemplate());
        restServletBuilder.apiProvider(apiProvider);
        restServletBuilder.urlUtils(utils);
        restServletBuilder.asyncFactory(factory);
        // Optional collaborators that were never set are passed to the builder as null. This base
        // version sets no request handler; subclasses add one after calling it.
        restServletBuilder.eventListener(restServletEventListener);
        restServletBuilder.dataParser(auxiliaryDataParser);

        return restServletBuilder;
    }


    /**
     * Subclasses return a builder subtype here, so buildServlet configures that servlet type
     * without any other change.
     */
    protected RestServlet.Builder createRestServletBuilder() {
        return new RestServlet.Builder();
    }


    /**
     * Creates the security context parsers for the given method
     *
     * @return the parsers, or null when no parsers factory is set
     */
    private Collection<SecurityContextParser> createSecurityParsers(
            MethodIdentifier methodIdentifier) {
        if (securityContextParsersFactory != null) {
            return securityContextParsersFactory.create(methodIdentifier);
        } else {
            return null;
        }
    }


    /**
     * Subclasses that replace the registration loop read the list through this accessor because
     * the field is private.
     */
    protected List<RestMethodMetadata> getMethodData() {
        return methodData;
    }
}
