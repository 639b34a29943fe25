/*
 * Registers route servlets by reusing the base registrar's loop with two overrides: the builder it
 * creates is a VerbRestServlet builder, and every servlet gets the same injected verb request
 * handler. The handler setter must run before registration, because buildServlet reads the field
 * at that time.
 */
package com.vmware.vapi.rest.configuration;

import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.rest.dispatch.RestRequestTemplate;
import com.vmware.vapi.rest.route.impl.VerbRequestHandler;
import com.vmware.vapi.rest.servlet.RestServlet;
import com.vmware.vapi.rest.servlet.VerbRestServlet;

import org.springframework.beans.factory.annotation.Required;

/**
 * Configures the route servlets
 *
 */
public class VerbRestMetadataRegistrar extends MetadataRegistrar {

    private VerbRequestHandler requestHandler;


    @Override
    protected RestServlet.Builder buildServlet(MethodIdentifier mthdId, RestRequestTemplate template) {
        RestServlet.Builder buildServlet = super.buildServlet(mthdId, template);
        buildServlet.handler(requestHandler);
        return buildServlet;
    }


    @Override
    protected RestServlet.Builder createRestServletBuilder() {
        return new VerbRestServlet.Builder();
    }


    @Override
    public void registerRestMetadataHandlers() {
        // Adds nothing to the base loop; each method entry is still registered under its own
        // template.
        super.registerRestMetadataHandlers();
    }


    @Required
    public void setRequestHandler(VerbRequestHandler requestHandler) {
        this.requestHandler = requestHandler;
    }

}
