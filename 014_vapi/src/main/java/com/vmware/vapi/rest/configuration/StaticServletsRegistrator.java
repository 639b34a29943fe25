package com.vmware.vapi.rest.configuration;

import com.vmware.vapi.rest.dispatch.RestRequestLocator;
import com.vmware.vapi.rest.dispatch.RestRequestTemplate;
import com.vmware.vapi.rest.log.Logger;

import java.util.Map;

import javax.servlet.Servlet;

import org.springframework.beans.factory.annotation.Required;

/**
 * This class' purpose is the registration of servlets that should be registered
 * in the rest locator but should not be mapped to vAPI operations.
 */
public class StaticServletsRegistrator {
    @SuppressWarnings("all")
    private static final Logger LOGGER = Logger.get(StaticServletsRegistrator.class);

    /** specifies which static operations should be registered in the rest locator. */
    private Map<RestRequestTemplate, Servlet> staticServletsMap;
    /** the rest locator where the static operations will be registered. */
    private RestRequestLocator<Object> locator;

    /**
     * Both setters must have run first, or this throws NullPointerException. Every call registers
     * each template again, so one call per locator is expected.
     */
    public void register() {
        LOGGER.debug("Registering static servlets...");
        // Each entry's servlet is looked up by its template key; an entry mapped to null is passed
        // to the locator as null.
        for (RestRequestTemplate template: staticServletsMap.keySet()) {
            locator.registerRequest(template, staticServletsMap.get(template));
        }
        LOGGER.debug("Registering static servlets finished.");
    }

    /** Maps a RestRequestTemplate to a Servlet implementation. */
    @Required
    public void setStaticServletsMap(Map<RestRequestTemplate, Servlet> staticServlets) {
        this.staticServletsMap = staticServlets;
    }

    /** Where the servlets should be registered. */
    @Required
    public void setLocator(RestRequestLocator<Object> locator) {
        this.locator = locator;
    }

}
