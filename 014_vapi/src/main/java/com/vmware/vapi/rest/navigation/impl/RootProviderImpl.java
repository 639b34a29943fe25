package com.vmware.vapi.rest.navigation.impl;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.navigation.Link;
import com.vmware.vapi.rest.navigation.RootProvider;
import com.vmware.vapi.rest.navigation.RootTypes;

import org.springframework.beans.factory.annotation.Required;

/**
 * Implementation of {@link RootProvider}. This class is used to get the
 * <em>root</em> element of the REST Server navigation.
 */
public class RootProviderImpl implements RootProvider {

    private final static Logger LOGGER = Logger.get(RootProviderImpl.class);

    private NavigationUriUtil uriUtil;

    /**
     * Method used by the Spring IoC container to inject
     * {@link NavigationUriUtil} to this bean.
     *
     * @param uriUtil {@link NavigationUriUtil} instance.
     */
    @Required
    public void setUriUtil(NavigationUriUtil uriUtil) {
        this.uriUtil = uriUtil;
    }

    @Override
    public void get(String baseUrl, AsyncContext<RootTypes.Info> asyncContext) {
        LOGGER.debug("Getting root element.");

        LOGGER.trace("Creating components link.");
        Link components = this.uriUtil.createOperationLink("com.vmware.vapi.rest.navigation.component",
                "list", baseUrl);
        LOGGER.trace("Creating resources link.");
        Link resources = this.uriUtil.createOperationLink("com.vmware.vapi.rest.navigation.resource",
                "list", baseUrl);
        LOGGER.trace("Creating root element.");
        RootTypes.Info root = new RootTypes.Info();
        root.setComponents(components);
        root.setResources(resources);

        LOGGER.trace("Setting call result.");
        asyncContext.setResult(root);
        LOGGER.debug("Returning root element.");
    }
}
